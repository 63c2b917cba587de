/*
 * Runs LinearLayoutManager's layout pass inside a try block. An IndexOutOfBoundsException is
 * printed and swallowed, which ends that pass early; any other exception still propagates.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * LinearLayoutManager that skips a layout pass when the list changed under it between a change
 * and its notification, instead of failing.
 */
public class WrapLinearLayoutManager extends LinearLayoutManager {

	public WrapLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
		super(context, orientation, reverseLayout);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			e.printStackTrace();
		}
	}
}
