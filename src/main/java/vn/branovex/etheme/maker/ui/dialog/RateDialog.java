/*
 * A transparent full-window dialog that asks the user to rate the app and offers rate and later
 * buttons, both of which close it. Showing and closing are animated through one shared AnimatorSet
 * field. Each of show and dismiss cancels the running set before building its own. The overridden
 * dismiss only animates, and dismissDialog is what closes the window. The show set is started
 * later by a posted StartAnimationRunnable, which checks that the set is still the current one, so
 * a dismiss that arrives first wins. Taps on the touchOut view and outside touches on the window
 * also start the close animation.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.TextView;

import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;

@TargetApi(11)
public class RateDialog extends Dialog implements View.OnClickListener {

    /**
     * The part that slides, while contentView as a whole fades.
     */
    private View containerView;
    View contentView;
    /**
     * The show or close animation in progress, or null. StartAnimationRunnable compares against
     * this field to drop a show set that has been replaced.
     */
    AnimatorSet animatorSet;
    private View touchOutView;


    public RateDialog(Context context, int messageResId) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        // Touch-modal off lets touches outside the dialog's window pass to the windows behind it
        // instead of being swallowed here.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        this.contentView = LayoutInflater.from(context).inflate(R.layout.rate_layout, null);
        containerView = contentView.findViewById(R.id.container);
        touchOutView = contentView.findViewById(R.id.touchOut);
        // The touchOut view in the layout acts as the outside area: a click on it starts the
        // animated close.
        touchOutView.setOnClickListener(new RateOutsideClickListener(this));
        setContentView(contentView);
        ((TextView) findViewById(R.id.description)).setText(messageResId);
        findViewById(R.id.rate).setOnClickListener(this);
        findViewById(R.id.later).setOnClickListener(this);

    }

    /**
     * Closes the window at once through Dialog.dismiss, bypassing the animated override below; it
     * is package-visible for callers in this package.
     */
    final void dismissDialog() {
        super.dismiss();
    }

    @Override
    public void dismiss() {

        // A show set still running would fight the close over alpha and translationY, so it is
        // cancelled first.
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        animatorSet = new AnimatorSet();
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 1f, 0f).setDuration(200);
        alphaAnimator.setInterpolator(new AccelerateInterpolator(1.5f));
        // Slides the container down by its own height. If it has not been laid out, getHeight is 0
        // and only the fade shows.
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(containerView, "translationY", 0f, containerView.getHeight()).setDuration(250);
        translateAnimator.setInterpolator(new AccelerateInterpolator(1.5f));
        animatorSet.addListener(new ShowAnimationListener(this));
        animatorSet.play(alphaAnimator);
        animatorSet.play(translateAnimator);
        animatorSet.start();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The rate button opens the store and the later button only closes the dialog, since its
        // id matches no branch here.
        if (id == R.id.rate) {
            String appID = getContext().getPackageName();
            String marketUrl = "market://details?id=" + appID;
            try {
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse(marketUrl)));
                // This is recorded only when the store intent starts. The fallback, the store's
                // web page for a fixed package id, does not record it.
                MakeThemePrefs.setRatingApplied(view.getContext(), true);
            } catch (ActivityNotFoundException anfe) {
                // Opened when no app handles the market scheme.
                getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=vn.branovex.etheme.maker")));
            }
        }
        // Both buttons end in the animated close, whether or not the store opened.
        dismiss();
    }

    @Override
    @TargetApi(11)
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Outside touches start the animated close; the event is still passed to Dialog's own
        // handling.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    @TargetApi(11)
    public void show() {
        // super.show comes first so the content view is attached before the animation is posted on
        // it.
        super.show();
        if (animatorSet != null) {
            animatorSet.cancel();
            animatorSet = null;
        }
        animatorSet = new AnimatorSet();
        if (contentView != null) {
            ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(contentView, "alpha", 0f, 1f).setDuration(200);
            alphaAnimator.setInterpolator(new DecelerateInterpolator());
            // The container starts 300 px below its place and rises over 350 ms while the content
            // fades in over 200 ms.
            ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(containerView, "translationY", 300f, 0f).setDuration(350);
            translateAnimator.setInterpolator(new DecelerateInterpolator());
            animatorSet.addListener(new ShowStartListener(this));
            animatorSet.play(alphaAnimator);
            animatorSet.play(translateAnimator);
            // A zero delay still defers the start to a later pass of the view's message queue; by
            // then a dismiss may have replaced animatorSet, and the runnable then does not start
            // this set.
            contentView.postDelayed(new StartAnimationRunnable(this, animatorSet), 0);
        }
    }
}
