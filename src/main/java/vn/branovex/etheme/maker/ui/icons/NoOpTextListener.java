/*
 * Id listener for the fragment's adapter that ignores every selected id.
 */
package vn.branovex.etheme.maker.ui.icons;

import vn.branovex.etheme.maker.manager.listener.ThemeIdListener;

class NoOpTextListener implements ThemeIdListener {
    final IconListFragment fragment;

    NoOpTextListener(IconListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIdSelected(String id) {

    }
}
