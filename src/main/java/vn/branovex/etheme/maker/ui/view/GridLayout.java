/*
 * Child views are created only in rebuild, which clears the group and asks the adapter for a new
 * view at each position; setAdapter, setGridConfig and the data observer all call it. onMeasure
 * sizes each child to at most one cell's width and adds up row heights, and onLayout places
 * children row by row, centring each one in its cell.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Lays the views of an adapter out in a grid, row by row. The grid is rebuilt when the adapter is
 * set and whenever its data changes.
 */
public class GridLayout extends ViewGroup {
	private BaseAdapter adapter;
	/**
	 * rows 0 shows every item; a positive value caps the items at rows × columns.
	 */
	private int columns = 4;
	private int rows = 0;
	private int horizontalSpacing = 0;
	private int verticalSpacing = 0;

	private final DataSetObserver observer = new DataSetObserver() {
		@Override
		public void onChanged() {
			rebuild();
		}

		@Override
		public void onInvalidated() {
			rebuild();
		}
	};

	public GridLayout(Context context) {
		super(context);
	}

	public GridLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdapter(BaseAdapter adapter) {
		// The old adapter's observer comes off first, so that adapter's later changes no longer
		// rebuild this grid.
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
		}
		rebuild();
	}

	/**
	 * Columns, the most rows shown (0 for all), and the spacing in pixels between columns and rows.
	 */
	public void setGridConfig(int columns, int rows, int horizontalSpacing, int verticalSpacing) {
		this.columns = columns;
		this.rows = rows;
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = verticalSpacing;
		rebuild();
	}

	private void rebuild() {
		removeAllViews();
		if (adapter == null) {
			return;
		}
		int count = adapter.getCount();
		if (rows > 0) {
			// Example: 10 items with rows 2 and columns 4 give 8 views.
			count = Math.min(count, rows * columns);
		}
		for (int i = 0; i < count; i++) {
			// getView gets no convertView, so each rebuild creates new views and drops the old
			// ones.
			addView(adapter.getView(i, null, this));
		}
	}

	private int cellWidth(int width) {
		// Width left after padding and gaps, split evenly with the remainder dropped: width 400,
		// padding 10 each side, 4 columns and spacing 8 give (400 - 20 - 24) / 4 = 89. columns is
		// a divisor here and in both passes, so it must be at least 1.
		return (width - getPaddingLeft() - getPaddingRight() - (columns - 1) * horizontalSpacing) / columns;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// AT_MOST lets a child be narrower than its cell; max(0, …) keeps the size valid when
		// padding and gaps exceed the width.
		int cellSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cellWidth(width)), MeasureSpec.AT_MOST);
		int height = getPaddingTop() + getPaddingBottom();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			child.measure(cellSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			// A row closes at its last column or at the last child, so a part-filled last row
			// still counts.
			if (i % columns == columns - 1 || i == getChildCount() - 1) {
				// Spacing goes only above rows after the first: 6 children in 4 columns with row
				// heights 50 and 40 and spacing 8 give 50 + 8 + 40 = 98, plus padding.
				height += rowHeight + (i >= columns ? verticalSpacing : 0);
				rowHeight = 0;
			}
		}
		setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int cell = cellWidth(r - l);
		int top = getPaddingTop();
		int rowHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			int column = i % columns;
			// Centres the child in its cell: a 60 px child in an 89 px cell starts 14 px in.
			int left = getPaddingLeft() + column * (cell + horizontalSpacing) + (cell - child.getMeasuredWidth()) / 2;
			child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
			if (column == columns - 1) {
				top += rowHeight + verticalSpacing;
				rowHeight = 0;
			}
		}
	}
}
