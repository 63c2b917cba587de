/*
 * Dialog click handler that deletes the icon set at a fixed list position through the fragment's
 * manager, then refreshes the adapter.
 */
package vn.branovex.etheme.maker.ui.icons;

import android.content.DialogInterface;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final IconListFragment fragment;
    private final int position;

    DeleteConfirmListener(IconListFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Acts only when which is 1; any other value leaves the list unchanged.
        if (which == 1) {
            fragment.iconManager.deleteIconSet(fragment.getActivity(), position);
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
