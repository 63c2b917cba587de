/*
 * FrameLayout overlay that inflates loading_layout into itself and swallows every touch.
 * onInterceptTouchEvent returning true keeps events from its children, and onTouchEvent returning
 * true keeps them from views beneath it. show and hide post runnables to the view's message queue.
 */
package egame.launcher.dev.emakerlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import egame.launcher.dev.emakerlib.LayoutRes;

/**
 * Loading overlay that consumes all touch events.
 */
public class LoadingLayout extends FrameLayout implements View.OnClickListener {

	public LoadingLayout(Context context) {
		this(context, null);
	}

	public LoadingLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(LayoutRes.loading_layout, this);
		// The empty listener makes the layout clickable, which adds to the touch blocking.
		setOnClickListener(this);
	}

	public void show() {
		// Posting defers the visibility change to the UI thread, so show and hide may be called
		// from any thread.
		post(new ShowLoadingRunnable(this));
	}

	public void hide() {
		post(new HideLoadingRunnable(this));
	}

	@Override
	public void onClick(View v) {
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return true;
	}
}
