/*
 * Closes the share dialog when it runs, unless a share has already been marked done in the shared
 * flag.
 */
package vn.branovex.etheme.maker.ui.dialog;

class AutoDismissRunnable implements Runnable {
    final ShareThemeDialog dialog;

    AutoDismissRunnable(ShareThemeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        if (!dialog.shared)
            dialog.dismiss();
    }
}
