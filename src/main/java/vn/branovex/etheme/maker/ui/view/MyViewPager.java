/*
 * One flag, set by enableSwipe and disableSwipe, guards both touch entry points. While it is false
 * they return false without calling ViewPager, so the pager neither starts nor follows a drag and
 * its children still get their touches.
 */
package vn.branovex.etheme.maker.ui.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be turned off, as while a theme is being saved.
 */
public class MyViewPager extends ViewPager {
	private boolean swipeEnabled = true;

	public MyViewPager(Context context) {
		super(context);
	}

	public MyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void enableSwipe() {
		swipeEnabled = true;
	}

	public void disableSwipe() {
		swipeEnabled = false;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return swipeEnabled && super.onInterceptTouchEvent(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return swipeEnabled && super.onTouchEvent(event);
	}
}
