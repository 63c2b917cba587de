/*
 * Prepares and launches a Facebook share of the dialog's captured preview. On the worker thread it
 * renders the capture view to the PNG at ShareThemeDialog.thumbPath. Then, by the installed
 * Facebook app's version, it builds either SDK photo content or a send intent aimed at that app,
 * and stores it in the dialog. Back on the main thread it restores the caption box, launches
 * whichever share was built, hides the loading layout and closes the dialog. Before any of this,
 * onPreExecute hides an empty caption box and clears its background.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import java.io.File;

import vn.branovex.etheme.maker.R;

class ShareImageTask extends AsyncTask<Void, Void, Void> {
    final ShareThemeDialog dialog;
    private final View view;
    private final ShareDialog shareDialog;

    ShareImageTask(ShareThemeDialog dialog, View shareView,
                   ShareDialog shareDialog) {
        this.dialog = dialog;
        view = shareView;
        this.shareDialog = shareDialog;
    }

    protected Void prepareShare(Void... voids) {
        final File file = new File(ShareThemeDialog.thumbPath);
        // The PNG must be written before the SDK branch below decodes it from the same path.
        dialog.saveBitmapToFile(dialog.thumbCapture);

        String versionShareCode = String.valueOf(
                ShareThemeDialog.getFacebookVersionCode(view.getContext()))
                .trim();

        // Only the first digit of the version code is kept. For example, 123456 gives "1", so 1
        // and the intent path; 0 for a missing app gives 0. Any code starting with 7 to 9 takes
        // the SDK path.
        dialog.facebookVersion = Integer.parseInt(versionShareCode.substring(0, 1));

        if (dialog.facebookVersion >= 7) {
            Bitmap image = BitmapFactory
                    .decodeFile(ShareThemeDialog.thumbPath);
            SharePhoto sharePhoto = new SharePhoto.Builder().setBitmap(image)
                    .build();
            dialog.sharePhotoContent = new SharePhotoContent.Builder()
                    .addPhoto(sharePhoto).build();
        } else {
            dialog.shareIntent = new Intent(Intent.ACTION_SEND);
            dialog.shareIntent.setPackage("com.facebook.katana");
            dialog.shareIntent.setType("image/*");
            dialog.shareIntent.putExtra(Intent.EXTRA_STREAM, Uri
                    .fromFile(file));
        }
        return null;
    }

    protected void finishShare(final Void result) {
        super.onPostExecute(result);
        String captionShare = dialog.context.getResources().getString(
                R.string.caption_share_edit);
        dialog.contentEdit.setHint(captionShare);
        dialog.contentEdit.setBackground(dialog.context.getResources()
                .getDrawable(R.drawable.bg_sharecontent));
        dialog.contentEdit.setVisibility(View.VISIBLE);

        if (dialog.facebookVersion >= 7) {

            // If the SDK cannot show photo content, nothing is shared and shared stays false.
            if (ShareDialog.canShow(SharePhotoContent.class)) {
                shareDialog.show(dialog.sharePhotoContent);
                // Only this path sets shared, which AutoDismissRunnable checks; the intent path
                // leaves it false.
                dialog.shared = true;
            }
        } else {
            try {
                view.getContext().startActivity(dialog.shareIntent);
            } catch (ActivityNotFoundException e) {
                // No Facebook app takes the picture: the dialog closes unshared.
                e.printStackTrace();
            }
        }
        if (dialog.loadingLayout != null) {
            dialog.loadingLayout.setVisibility(View.GONE);
        }
        // The dialog closes after every attempt, whether a share was launched or not.
        dialog.dismiss();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        return prepareShare(voids);
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        finishShare(aVoid);
    }

    @Override
    protected void onPreExecute() {
        // Runs on the main thread before the capture is rendered. An empty caption box is hidden,
        // and every caption box loses its background; finishShare later puts back the hint,
        // background and visibility.
        if (dialog.contentEdit.length() == 0) {
            dialog.contentEdit.setHint("");
            dialog.contentEdit.setVisibility(View.INVISIBLE);
        }
        dialog.contentEdit.setBackground(dialog.context.getResources()
                .getDrawable(android.R.color.transparent));
        super.onPreExecute();
    }
}
