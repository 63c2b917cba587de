/*
 * Loads a theme's icons for ThemeManager and reports completion through the owner's loadListener.
 * Ids 1 through 99 load default icons under that id. Any other id loads an icon-set zip, falling
 * back to default set 1 when reading the zip throws IOException. Nothing runs when the context is
 * null.
 */
package vn.branovex.etheme.maker.manager;

import android.content.Context;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

class ThemeLoadRunnable implements Runnable {
    private final int themeId;
    private final boolean showResult;
    private final Context context;
    final ThemeManager owner;

    ThemeLoadRunnable(ThemeManager themeManager, Context context, int themeId, boolean showResult) {
        owner = themeManager;
        this.context = context;
        this.themeId = themeId;
        this.showResult = showResult;
    }

    @Override
    public void run() {
        if (context != null) {
            // Example: id 5 takes the default-icon path below; ids 0, 100 or 10003 take the zip
            // path.
            if (themeId < 1 || themeId >= 100) {
                try {
                    owner.loadIconSetZip(context, String.valueOf(themeId), ThemeManager.defaultParams);
                    if (owner.loadListener != null) {
                        // showResult only picks which callback fires. Either call is made only
                        // after the load returned normally.
                        if (showResult) {
                            owner.loadListener.onApplySuccess();
                        } else {
                            owner.loadListener.onApplyFailure();
                        }
                    }
                } catch (IOException e) {
                    // The fallback to set 1 logs its own errors and does not call the listener,
                    // even when it succeeds.
                    try {
                        owner.loadDefaultIcons(context, String.valueOf(1), ThemeManager.defaultParams);
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (XmlPullParserException e1) {
                        e1.printStackTrace();
                    } catch (OutOfMemoryError e1) {
                        e1.printStackTrace();
                    }
                    e.printStackTrace();
                }
                // Returns here so the default-icon path below does not also run for a zip id.
                return;
            }
            try {
                owner.loadDefaultIcons(context, String.valueOf(themeId), ThemeManager.defaultParams);
                if (owner.loadListener != null) {
                    if (showResult) {
                        owner.loadListener.onApplySuccess();
                    } else {
                        owner.loadListener.onApplyFailure();
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XmlPullParserException e) {
                e.printStackTrace();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
        }
    }
}
