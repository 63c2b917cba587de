package vn.branovex.etheme.maker;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.ViewTreeObserver;

import vn.branovex.etheme.maker.ui.animation.ViewAnimations;

class ThemeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final MakeThemeActivity activity;
    private final ViewTreeObserver observer;

    /**
     * Instantiates a new theme layout listener.
     * 
     * @param activity
     *            the activity
     * @param observer
     *            the observer
     */
    ThemeLayoutListener(MakeThemeActivity activity,
            ViewTreeObserver observer) {
        this.activity = activity;
        this.observer = observer;
    }

    @SuppressLint("NewApi")
    @Override
    public void onGlobalLayout() {
        // Detaching first makes this run only once. removeOnGlobalLayoutListener exists only from
        // Jelly Bean on, so older releases use the deprecated name.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeGlobalOnLayoutListener(this);
        } else {
            observer.removeOnGlobalLayoutListener(this);
        }

        // The height is read here because views have no size before the first layout pass. It is
        // truncated to int.
        activity.iconPanelHeight = (int) activity
                .getViewHeight(activity.iconContentView);
        ViewAnimations
                .slideViews(activity.iconContentView,
                        activity.contentView,
                        activity.iconPanelHeight);
    }
}
