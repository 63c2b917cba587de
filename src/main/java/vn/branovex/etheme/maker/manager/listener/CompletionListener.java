/*
 * Callback with one method, invoked to signal that some work has finished.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface CompletionListener {
    void onComplete();
}
