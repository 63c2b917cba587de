/*
 * A theme-apply dialog that reports the user's choice through a DialogInterface.OnClickListener,
 * passing 0 for cancel and 1 for accept, and then closes itself with an animation. Its caption,
 * accept colour and download button depend on whether ThemeManager reports a compatible launcher.
 * A share checkbox appears only when one fixed package is installed, and its state is kept in
 * MakeThemePrefs through ShareToggleListener. show() and dismiss() each replace the shared
 * animatorSet field after cancelling the old set. AnimatorStarter and AnimationListener read that
 * field, so whichever animation was built last wins.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckedTextView;

import java.util.List;

import egame.launcher.dev.emakerlib.c.FontUtil;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.view.RTextView;

public class ApplyThemeDialog extends Dialog implements View.OnClickListener {

    /**
     * The animation currently running or waiting to run. AnimatorStarter compares against it, so
     * reassigning it stops a queued show animation from starting.
     */
    AnimatorSet animatorSet;
    View rootView;
    private int mode = 0;
    private RTextView captionView;
    CheckedTextView shareCheckBox;
    protected DialogInterface.OnClickListener callback;
    private View container;
    private RTextView cancelButton;
    private RTextView downloadButton;
    private RTextView acceptButton;

    private Typeface typeface;

    public ApplyThemeDialog(Context context, DialogInterface.OnClickListener callback) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        // Touches outside the dialog window go to the windows behind it instead of being consumed
        // by this dialog.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        typeface = FontUtil.getTypeface(context, "vn.evui.launcher.font.ev_0");

        // The view is inflated with no parent, so it only gets layout parameters when
        // setContentView attaches it.
        rootView = LayoutInflater.from(context).inflate(R.layout.popup_apply_maketheme, null);
        container = rootView.findViewById(R.id.container);
        setContentView(rootView);
        this.callback = callback;

        cancelButton = (RTextView) rootView.findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(this);
        acceptButton = (RTextView) rootView.findViewById(R.id.btnAccept);
        acceptButton.setOnClickListener(this);
        downloadButton = (RTextView) rootView.findViewById(R.id.btnDownload);
        downloadButton.setOnClickListener(this);

        captionView = (RTextView) rootView.findViewById(R.id.caption);
        captionView.setTextColor(context.getResources().getColor(R.color.maketheme_text_color_share));

        // Without a compatible launcher the download button is shown and the caption points to it.
        // Otherwise the button is hidden and accept gets the blue colour.
        if (!ThemeManager.isLauncherCompatible(context)) {
            downloadButton.setVisibility(View.VISIBLE);
            captionView.setText(R.string.caption_apply_not_launcher);
            acceptButton.setTextColor(context.getResources().getColor(R.color.maketheme_text_color_share));
        } else {
            downloadButton.setVisibility(View.GONE);
            captionView.setText(R.string.caption_apply_have_launcher);
            acceptButton.setTextColor(context.getResources().getColor(R.color.maketheme_blue));
        }

        boolean share = MakeThemePrefs.isShared(context);
        shareCheckBox = (CheckedTextView) rootView.findViewById(R.id.isShare);
        shareCheckBox.setTextColor(context.getResources().getColor(R.color.maketheme_text_color_share));
        shareCheckBox.setTypeface(typeface);
        if (hasFacebookInstalled(context)) {
            shareCheckBox.setChecked(share);
            shareCheckBox.setVisibility(View.VISIBLE);
        } else {
            shareCheckBox.setVisibility(View.GONE);
            shareCheckBox.setChecked(false);
            MakeThemePrefs.setShareEnabled(context, false);
        }
        updateApplyText(share);
        shareCheckBox.setOnClickListener(new ShareToggleListener(this, context));
        findViewById(R.id.btnAccept).setOnClickListener(this);
    }

    /**
     * Calls the base dismiss directly and skips the animated override. AnimationListener calls it
     * when the closing animation ends.
     */
    final void finishDismiss() {
        super.dismiss();
    }

    void updateApplyText(boolean isShare) {
        acceptButton.setText(getContext().getString(R.string.apply_theme));
    }

    /**
     * Lists installed applications with no extra flags and returns true on the first exact
     * package-name match. If nothing matches, including on an empty list, it returns false.
     */
    public boolean hasFacebookInstalled(Context context) {
        List<ApplicationInfo> packages;
        PackageManager pm;
        pm = context.getPackageManager();
        packages = pm.getInstalledApplications(0);
        for (ApplicationInfo packageInfo : packages) {
            if (packageInfo.packageName.equals("com.facebook.katana")) return true;
        }
        return false;
    }

    @Override
    public void dismiss() {
        // Cancels any running show or dismiss animation so two sets never drive the same
        // properties at once.
        if (null != animatorSet) {
            animatorSet.cancel();
            animatorSet = null;
        }

        animatorSet = new AnimatorSet();

        // The fade (200 ms) and the slide (250 ms) are added with separate play() calls and no
        // ordering, so they start together. The window closes after about 250 ms.
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 1.0f, 0.f).setDuration(200);
        alphaAnim.setInterpolator(new AccelerateInterpolator(1.5f));

        // The container slides down by its own current height. For example, a 400 px tall
        // container moves from 0 to 400 and ends just off its resting place.
        ObjectAnimator anim = ObjectAnimator.ofFloat(container, "translationY", 0, container.getHeight()).setDuration(250);
        anim.setInterpolator(new AccelerateInterpolator(1.5f));

        animatorSet.addListener(new AnimationListener(this));
        animatorSet.play(alphaAnim);
        animatorSet.play(anim);
        // Starts immediately, unlike show(), because the layout already exists and getHeight() is
        // valid.
        animatorSet.start();
    }

    @Override
    public void onClick(View v) {

        // The download button calls no callback. Every branch, including an unknown id, falls
        // through to the animated dismiss below.
        if (v.getId() == R.id.btnCancel) {
            if (null != callback) callback.onClick(this, 0);
        } else if (v.getId() == R.id.btnAccept) {

            if (null != callback) callback.onClick(this, 1);


        } else if (v.getId() == R.id.btnDownload) {

            // Opens the store details page for the launcher package, or its web page without a
            // store app.
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=vn.branovex.etheme.launcher"));
            // If no app handles the market scheme, the same details page is opened as a web page.
            // A failure of that second start is not caught here.
            try {
                v.getContext().startActivity(browserIntent);
            } catch (ActivityNotFoundException e) {
                v.getContext().startActivity(new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=vn.branovex.etheme.launcher")));
            }

        }
        dismiss();
    }

    @Override
    @TargetApi(value = 11)
    public void onContentChanged() {
        super.onContentChanged();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch reported as outside triggers the animated close, and the event is still passed
        // to the base class.
        if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
            dismiss();
        }
        return super.onTouchEvent(event);
    }

    @Override
    @TargetApi(value = 11)
    public void show() {
        // The base show runs first so the window and its views exist before the animation is
        // built.
        super.show();

        if (null != animatorSet) {
            animatorSet.cancel();
            animatorSet = null;
        }

        animatorSet = new AnimatorSet();
        // If rootView is null the new set stays empty and is never started, but it still replaces
        // the old one.
        if (null != rootView) {
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(rootView, "alpha", 0.f, 1.0f).setDuration(200);
            alphaAnim.setInterpolator(new DecelerateInterpolator());

            // The container rises from 300 px below its resting place to 0 over 350 ms while the
            // root fades in over 200 ms.
            ObjectAnimator anim = ObjectAnimator.ofFloat(container, "translationY", 300, 0).setDuration(350);
            anim.setInterpolator(new DecelerateInterpolator());

            animatorSet.addListener(new ShowAnimationListener(this));
            animatorSet.play(alphaAnim);
            animatorSet.play(anim);

            // Posting with no delay defers the start until the current message finishes, after
            // layout. If dismiss() replaces animatorSet in between, AnimatorStarter skips this
            // set.
            rootView.postDelayed(new AnimatorStarter(this, animatorSet), 0);
        }
    }
}
