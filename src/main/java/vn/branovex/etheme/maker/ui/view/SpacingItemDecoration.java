/*
 * Splits one margin per row among that row's cells, so each cell gets the same total side inset
 * and every gap equals the margin. Layout managers other than GridLayoutManager count as one
 * column.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even spacing around the cells of a grid: the margin on both sides of each row and between its
 * cells, and below each row.
 */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
	private final int margin;

	public SpacingItemDecoration(Context context, int dimenResId) {
		margin = context.getResources().getDimensionPixelOffset(dimenResId);
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int spanCount = 1;
		if (parent.getLayoutManager() instanceof GridLayoutManager) {
			spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
		}
		int position = parent.getChildAdapterPosition(view);
		int column = position % spanCount;
		// Margin 12 with 3 columns gives left/right insets of 12/4, 8/8 and 4/12: each gap is 4 +
		// 8 = 12, and both edges are 12.
		outRect.left = margin - column * margin / spanCount;
		outRect.right = (column + 1) * margin / spanCount;
		// Only the first row gets a top margin, and every row gets one below, so rows are one
		// margin apart.
		if (position < spanCount) {
			outRect.top = margin;
		}
		outRect.bottom = margin;
	}
}
