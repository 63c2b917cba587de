package vn.branovex.etheme.maker;

import android.os.Environment;

import java.io.IOException;

import vn.branovex.etheme.maker.manager.ThemeManager;

class ScreenshotSaveRunnable implements Runnable {
    /** The activity. */
    final MakeThemeActivity activity;

    /**
     * Instantiates a new screenshot save runnable.
     * 
     * @param activity
     *            the activity
     */
    ScreenshotSaveRunnable(MakeThemeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without a capture name there is no file to look for.
        if (activity.captureName != null
                && activity.captureName.length() > 0) {
            String imageUrl = "maketheme_" + activity.captureName;
            // For example, the name "123" gives DCIM/Camera/maketheme_123.jpg under external
            // storage.
            String imagePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath()
                    + "/DCIM/Camera/"
                    + imageUrl
                    + ".jpg";
            // If the EXIF rotation cannot be read, the image is not loaded.
            try {
                int rotate = ThemeManager
                        .getExifRotation(imagePath);
                activity.startLoadThread(imagePath, rotate);
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

}
