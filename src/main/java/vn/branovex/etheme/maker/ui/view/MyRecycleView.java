/*
 * On each ACTION_DOWN it sees in onInterceptTouchEvent, it passes the Activity set through
 * setContext, and itself, to FontUtil.hideKeyboard. It then returns RecyclerView's own decision,
 * so scrolling and item taps work as before.
 */
package vn.branovex.etheme.maker.ui.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import egame.launcher.dev.emakerlib.c.FontUtil;

/**
 * RecyclerView of the search screen: touching the list hides the keyboard of its screen.
 */
public class MyRecycleView extends RecyclerView {
	/**
	 * Separate from the view's own getContext(); until setContext gives an Activity, nothing is
	 * passed to FontUtil.
	 */
	private Context context;

	public MyRecycleView(Context context) {
		super(context);
	}

	public MyRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN && context instanceof Activity) {
			FontUtil.hideKeyboard((Activity) context, this);
		}
		return super.onInterceptTouchEvent(event);
	}
}
