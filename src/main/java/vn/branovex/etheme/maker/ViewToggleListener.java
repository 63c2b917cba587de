package vn.branovex.etheme.maker;

import android.view.View;

import vn.branovex.etheme.maker.manager.listener.CompletionListener;
import vn.branovex.etheme.maker.ui.animation.ViewAnimations;

class ViewToggleListener implements CompletionListener {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new view toggle listener.
     * 
     * @param activity
     *            the activity
     */
    ViewToggleListener(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // Nothing happens while backExitEnabled is false, which SaveThemeTask holds during a save.
        if (activity.backExitEnabled) {
            // There are three states: an open icon panel slides back and restores the buttons, a
            // visible grid fades out, otherwise the grid fades in.
            if (activity.iconContentView.getVisibility() == View.VISIBLE) {
                ViewAnimations
                        .slideViewsBack(
                                activity.iconContentView,
                                activity.contentView,
                                activity.iconPanelHeight);
                activity.wallpaperMenuButton.setVisibility(View.VISIBLE);
                activity.saveThemeButton.setVisibility(View.VISIBLE);
                activity.iconMenuButton.setVisibility(View.VISIBLE);
                activity.iconContentView.setVisibility(View.GONE);
                activity.contentPager.enableSwipe();
                activity.iconMenuButton.setSelected(false);
                activity.updateBottomPadding();
            } else if (activity.iconGridLayout.getVisibility() == View.VISIBLE) {
                ViewAnimations
                        .fadeOut(activity.iconGridLayout);
                // Only the container is hidden here; the grid itself is left to fadeOut.
                activity.iconGridContainer.setVisibility(View.GONE);
            } else {
                activity.iconGridLayout.setVisibility(View.VISIBLE);
                activity.iconGridContainer.setVisibility(View.VISIBLE);
                ViewAnimations.fadeIn(activity.iconGridLayout);
            }
        }
    }
}
