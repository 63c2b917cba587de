/*
 * Builds an ad popup dialog around one shared inflated layout, rootView. The constructor sizes the
 * app icon from the screen and finds the layout's views. Subclasses then pass a body view to
 * setContentView, which adds it into contentLayout and only then makes rootView the dialog's
 * content. setButtons chooses which buttons show and stores the listener. onClick turns a press
 * into 0 or 1 for that listener and then dismisses. showAd fills in the app name and starts an
 * ImageLoadTask that later replaces the placeholder icon. Every dismissal reports
 * onCollapsed(false) to the callback, if one is set.
 */
package egame.vn.eadvertlibs.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import egame.vn.eadvertlibs.ColorRes;
import egame.vn.eadvertlibs.DrawableRes;
import egame.vn.eadvertlibs.IdRes;
import egame.vn.eadvertlibs.LayoutRes;
import egame.vn.eadvertlibs.StringRes;
import egame.vn.eadvertlibs.StyleRes;
import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.ui.AdLineStateListener;
import vn.branovex.etheme.log.Logger;

public abstract class BaseAlertDialog extends Dialog
implements android.view.View.OnClickListener{

    protected Button centerButton;

    protected TextView titleView;
    protected View rootView;
    protected LinearLayout contentLayout;
    protected LinearLayout buttonContainer;
    protected TextView leftButton;
    protected Button rightButton;
    protected ImageView iconView;
    protected DialogInterface.OnClickListener clickListener;
    protected Context context;

    // Button modes; any other value hides the button bar
    protected final static int BTN_CENTER_CANCEL = 0;
    protected final static int BTN_CENTER_OK = 1;
    protected final static int BTN_LEFT_RIGHT = 2;


    /**
     * Read by onClick to decide what the center button reports; it stays BTN_CENTER_CANCEL until
     * setButtons changes it.
     */
    private int buttonMode = 0;
    protected Typeface typeface = null;
    /**
     * Side of the square app icon in pixels, fixed in the constructor and applied by showAd.
     */
    private int iconSize;
    protected TextView appNameView;
    private AdLineStateListener callback;
    protected LinearLayout titleLayout;
    protected LinearLayout titleImageLayout;

    /**
     * initViews reads this flag, so the constructor must set it before calling initViews.
     */
    boolean useTitleImage;

    public BaseAlertDialog(Context context, boolean isFullIcon){
        super(context, StyleRes.CustomAlertDialog);
        this.context = context;
        final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        final int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
        // The shorter screen side sets the size: 1080x1920 gives 1080 * 0.3 = 324 px, and
        // 1920x1080 gives 1080 * 0.25 = 270 px.
        if (screenWidth < screenHeight) {
            iconSize = (int) (screenWidth * 0.3f);
        } else {
            iconSize = (int) (screenHeight * 0.25f);
        }
        // Inflated with no parent, so it is not yet the dialog's content; setContentView installs
        // it.
        rootView = LayoutInflater.from(context).inflate(LayoutRes.popup_default_layout_ad, null);
        this.useTitleImage = true;
        initViews();
    }

    private void initViews() {
        // A window feature must be requested before any content is set, which holds because the
        // content is only set later, in setContentView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // Uses a system window type instead of the normal dialog type, so the dialog can show
        // above other windows.
        this.getWindow().setType(WindowManager.LayoutParams.TYPE_PHONE);

        titleLayout = (LinearLayout) rootView.findViewById(IdRes.layout_title);
        titleImageLayout = (LinearLayout) rootView.findViewById(IdRes.layout_title_image);
        titleView = (TextView) rootView.findViewById(IdRes.title);
        contentLayout = (LinearLayout) rootView.findViewById(IdRes.content);
        buttonContainer = (LinearLayout) rootView.findViewById(IdRes.container_btn);
        leftButton = (TextView) rootView.findViewById(IdRes.btn_left);
        rightButton = (Button) rootView.findViewById(IdRes.btn_right);
        centerButton = (Button) rootView.findViewById(IdRes.btn_center);

        iconView = (ImageView)rootView.findViewById(IdRes.img_icon_app);
        appNameView = (TextView)rootView.findViewById(IdRes.tv_name_app);

        // With useTitleImage true, as the constructor sets it, the text title layout is hidden and
        // the image title layout stays visible.
        if(!useTitleImage){
            titleImageLayout.setVisibility(View.GONE);
        }
        else{
            titleLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Only BTN_CENTER_CANCEL and BTN_CENTER_OK set a caption on the center button; BTN_LEFT_RIGHT
     * keeps whatever text the layout gives the two side buttons. The typeface is applied here, so
     * a typeface assigned after this call does not reach the buttons.
     */
    public void setButtons(int btnMode, final DialogInterface.OnClickListener handler){
        this.buttonMode = btnMode;
        // Shown again for every known mode, after an unknown one has hidden it.
        this.buttonContainer.setVisibility(View.VISIBLE);
        switch (btnMode){
            default : {
                this.buttonContainer.setVisibility(View.GONE);
            }
            break;

            case BTN_CENTER_CANCEL:{
                if(typeface != null){
                    centerButton.setTypeface(typeface);
                }
                this.leftButton.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.GONE);
                this.centerButton.setVisibility(View.VISIBLE);
                this.centerButton.setText(StringRes.dialog_cancel_action);
                this.centerButton.setOnClickListener(this);
            }
            break;

            case BTN_CENTER_OK : {
                if(typeface != null){
                    centerButton.setTypeface(typeface);
                }
                this.leftButton.setVisibility(View.GONE);
                this.rightButton.setVisibility(View.GONE);
                this.centerButton.setVisibility(View.VISIBLE);
                this.centerButton.setText(StringRes.dialog_okie_action);
                this.centerButton.setOnClickListener(this);
            }
            break;

            case BTN_LEFT_RIGHT : {
                if(typeface != null){
                    this.leftButton.setTypeface(typeface);
                    this.rightButton.setTypeface(typeface);
                }
                this.leftButton.setVisibility(View.VISIBLE);
                this.rightButton.setVisibility(View.VISIBLE);
                this.centerButton.setVisibility(View.GONE);
                this.leftButton.setOnClickListener(this);
                this.rightButton.setOnClickListener(this);
            }
        }

        // A null handler is allowed: onClick then only dismisses.
        this.clickListener = handler;
    }

    /*
    * Shows the advertised app's name and loads its full icon
    * */
    public void showAd(AdIcon ad){
        // The cast requires iconView to sit directly in a LinearLayout in the inflated layout.
        LinearLayout.LayoutParams fullIconLayout = (LinearLayout.LayoutParams)iconView.getLayoutParams();

        fullIconLayout.width = iconSize;
        fullIconLayout.height = iconSize;
        // These margins are raw pixels and do not scale with density.
        fullIconLayout.topMargin = 50;
        fullIconLayout.bottomMargin = 25;

        iconView.setLayoutParams(fullIconLayout);

        appNameView.setVisibility(View.VISIBLE);
        appNameView.setText(ad.title);

        // load full icon
        iconView.setImageResource(DrawableRes.bg_image_load);
        Logger.log("DialogDefault" , "setIcon:   Kai => load full icon\t" + ad.fullIconUrl);
        // The task holds this dialog and sets the bitmap on iconView once the download finishes;
        // if the download fails, the placeholder stays.
        new ImageLoadTask(this, ad).execute(ad.fullIconUrl);

    }

    public void setCallback(AdLineStateListener callback) {
        this.callback = callback;
    }

    @SuppressLint("ResourceAsColor")
    public void setCenterText(final String text){
        // Call this after setButtons, because the center modes there overwrite the button's text.
        centerButton.setTextColor(context.getResources().getColor(ColorRes.text_try_etheme));
        this.centerButton.setText(text);
    }

    @Override
    public void dismiss() {
        // Every dismissal path, including the one at the end of onClick, reaches the callback
        // here.
        super.dismiss();
        if (callback != null){
            callback.onCollapsed(false);
        }
    }

    @Override
    public void onClick(View v) {
        if(clickListener != null) {
            if(v == rightButton){
                clickListener.onClick(this, 0);
            }
            else if(v == leftButton){
                clickListener.onClick(this, 1);
            }
            else if(v == centerButton){
                if(buttonMode == BTN_CENTER_CANCEL){
                    clickListener.onClick(this, 0);
                }
                else if(buttonMode == BTN_CENTER_OK){
                    clickListener.onClick(this, 1);
                }
            }
        }
        // Runs whether or not a listener is set or a known button was pressed.
        dismiss();
    }



    @Override
    public void setContentView(View view) {
        if(contentLayout != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            contentLayout.addView(view, params);
            super.setContentView(rootView);
        }
    }

    @Override
    public void setTitle(int titleId) {
        if (this.titleView != null) {
            if (typeface != null) {
                this.titleView.setTypeface(typeface);
            }
            this.titleView.setText(titleId);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (this.titleView != null) {
            if (typeface != null) {
                this.titleView.setTypeface(typeface);
            }
            this.titleView.setText(title);
        }
    }

}
