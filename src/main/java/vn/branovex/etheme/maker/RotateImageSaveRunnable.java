package vn.branovex.etheme.maker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import vn.branovex.etheme.maker.util.BitmapWorkerTask;

class RotateImageSaveRunnable implements Runnable {
    final MakeThemeActivity activity;
    private final String path;
    private final int rotation;

    /**
     * Instantiates a new rotate image save runnable.
     * 
     * @param activity
     *            the activity
     * @param path
     *            the path
     * @param rotation
     *            the rotation
     */
    RotateImageSaveRunnable(MakeThemeActivity activity, String path,
            int rotation) {
        this.activity = activity;
        this.path = path;
        this.rotation = rotation;
    }

    @Override
    public void run() {
        // A failure while decoding or rotating ends the run silently before the file is opened.
        try {
            Bitmap bitmap = BitmapWorkerTask.decodeScaledFile(path);
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            Matrix matrix = new Matrix();
            // The image rotates about its centre. A rotation of 0 leaves an identity matrix, so
            // the bitmap is copied unchanged.
            if (rotation != 0) {
                matrix.setRotate(rotation, width / 2, height / 2);
            }
            final Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix,
                    true);
            // The rotated image overwrites the source file at the same path, as JPEG at quality
            // 100.
            File image = new File(path);
            try {
                image.createNewFile();
                OutputStream out = new FileOutputStream(image);
                try {
                    rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            out);
                } catch (Exception e) {

                }
                out.flush();
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {

        }

    }
}
