/*
 * Callback reporting progress as an amount together with a total size.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface ProgressListener {
    void onProgress(int progress, int size);
}
