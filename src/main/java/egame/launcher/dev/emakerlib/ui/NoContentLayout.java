/*
 * FrameLayout that inflates no_content_layout into itself. show and hide post runnables to the
 * view's queue, so they run later on the UI thread.
 */
package egame.launcher.dev.emakerlib.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import egame.launcher.dev.emakerlib.LayoutRes;

/**
 * Container layout shown when there is no content.
 */
public class NoContentLayout extends FrameLayout {

	public NoContentLayout(Context context) {
		this(context, null);
	}

	public NoContentLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public NoContentLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LayoutInflater.from(context).inflate(LayoutRes.no_content_layout, this);
	}

	public void show() {
		// The runnable runs only when the message queue reaches it, not during this call.
		post(new ShowNoContentRunnable(this));
	}

	public void hide() {
		post(new HideNoContentRunnable(this));

	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
	}
}
