/*
 * Stand-in for the Facebook SDK (a sign-in and share service, not rebuilt): posts nothing anywhere.
 * When the app's own flow asks it to share, it keeps the content and reports the share as done to
 * the registered callback.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.share.Sharer;
import com.facebook.share.model.SharePhotoContent;

public class ShareDialog {
    public static SharePhotoContent lastShared;
    private FacebookCallback<Sharer.Result> callback;

    public ShareDialog(Activity activity) {
    }

    public static boolean canShow(Class<?> contentType) {
        return true;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<Sharer.Result> callback) {
        this.callback = callback;
    }

    /**
     * Posts nothing and reports success at once with a null post id, unlike the SDK's dialog,
     * which opens the share screen and reports the user's result.
     */
    public void show(SharePhotoContent content) {
        lastShared = content;
        if (callback != null) {
            callback.onSuccess(new Sharer.Result(null));
        }
    }
}
