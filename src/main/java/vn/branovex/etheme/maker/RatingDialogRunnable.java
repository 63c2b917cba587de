package vn.branovex.etheme.maker;

import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.dialog.RateDialog;

class RatingDialogRunnable implements Runnable {
    final MakeThemeActivity activity;

    /**
     * Instantiates a new rating dialog runnable.
     * 
     * @param activity
     *            the activity
     */
    RatingDialogRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RateDialog rateDialog = new RateDialog(
                activity, R.string.rating_description_theme);
        rateDialog.setCanceledOnTouchOutside(true);
        // The dialog is always built, but it is shown and recorded as shown only while the
        // activity is alive. Otherwise the preference stays unset.
        if (!activity.isFinishing()) {
            rateDialog.show();
            MakeThemePrefs.setShowRatingApplied(activity, true);
        }

    }
}
