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
            // The rotated image replaces the source file at the same path, as JPEG at quality
            // 100. It is written beside it first, so a failed write leaves the photo whole.
            File image = new File(path);
            File rotated = new File(path + ".rotated");
            try {
                rotated.createNewFile();
                OutputStream out = new FileOutputStream(rotated);
                boolean written = false;
                try {
                    if (rotateBitmap.compress(Bitmap.CompressFormat.JPEG, 100,
                            out)) {
                        out.flush();
                        written = true;
                    }
                } catch (Exception e) {

                } finally {
                    out.close();
                }
                if (!written || !rotated.renameTo(image)) {
                    rotated.delete();
                }
            } catch (IOException e) {
                e.printStackTrace();
                rotated.delete();
            }

        } catch (Exception e) {

        }

    }
}
