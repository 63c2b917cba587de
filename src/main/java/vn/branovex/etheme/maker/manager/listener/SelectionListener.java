/*
 * Callbacks reporting a selection either by index or by id and name.
 */
package vn.branovex.etheme.maker.manager.listener;

public interface SelectionListener {
    void onIndexSelected(int index);

    void onItemSelected(int id, String name);
}
