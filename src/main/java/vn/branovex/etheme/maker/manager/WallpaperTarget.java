/*
 * Glide target that sets a loaded bitmap as the system wallpaper, then opens the home screen and
 * shows a success toast. If setting the wallpaper throws IOException, it shows an error toast
 * instead and stays on the current screen.
 */
package vn.branovex.etheme.maker.manager;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import egame.launcher.dev.emakerlib.c.ToastUtil;

import java.io.IOException;

import vn.branovex.etheme.maker.R;

class WallpaperTarget extends SimpleTarget<Bitmap> {
    private final Context context;
    private final WallpaperManager wallpaperManager;

    /**
     * Width and height go to SimpleTarget, which gives Glide the size to deliver the bitmap at.
     */
    WallpaperTarget(int width, int height, WallpaperManager wallpaperManager, Context context) {
        super(width, height);
        this.wallpaperManager = wallpaperManager;
        this.context = context;
    }

    @Override
    public void onResourceReady(Bitmap resource, GlideAnimation transition) {
        try {
            wallpaperManager.setBitmap(resource);
            // The home screen and the toast follow only if setBitmap succeeded. FLAG_ACTIVITY_NEW_TASK
            // is needed because the context need not be an Activity.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            ToastUtil.showShareToast(context, context.getResources().getString(R.string.apply_wallpaper_success), 5);
        } catch (IOException e) {
            e.printStackTrace();
            Toast.makeText(context, context.getResources().getString(R.string.error_applytheme),
                    Toast.LENGTH_LONG).show();
        }
    }
}
