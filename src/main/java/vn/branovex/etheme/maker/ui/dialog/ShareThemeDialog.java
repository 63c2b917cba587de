/*
 * A full-screen dialog that builds a preview from the theme thumbnail, today's date and time, the
 * nearby city, a random backdrop and icons from MakeThemeActivity.iconObjectMap, then offers to
 * share it to Facebook or close. The constructor inflates the layout and initViews wires it up.
 * initViews reads a last known location synchronously and, if both coordinates are nonzero, starts
 * AddressLookupTask on a new thread, which posts the city back through AddressUpdateRunnable. The
 * share button shows the loading layout, hands off to ShareImageTask and schedules an
 * AutoDismissRunnable 8 s later. The helper classes in this package read and write the dialog's
 * package-visible fields. Close and back both hand off to ThemeManager.
 */
package vn.branovex.etheme.maker.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.launcher.dev.emakerlib.c.FontUtil;
import egame.launcher.dev.emakerlib.ui.LoadingLayout;

import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;
import java.util.Random;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.R;
import vn.branovex.etheme.maker.base.BaseApplication;
import vn.branovex.etheme.maker.manager.ThemeManager;
import vn.branovex.etheme.maker.model.IconObject;
import vn.branovex.etheme.maker.util.BitmapWorkerTask;

public class ShareThemeDialog extends Dialog implements LocationListener,
        View.OnClickListener {

    private View layoutView;
    private FrameLayout.LayoutParams thumbLayoutParams;
    private ImageView thumbImage;

    /**
     * The PNG written by saveBitmapToFile and read back for the share, so each share overwrites
     * the previous capture at this one path.
     */
    public static final String thumbPath = AppConfig.makeThemeDir + "thumbTheme/thumb_share.png";
    Context context;
    private TextView timeText;
    private TextView hourText;
    TextView cityText;
    private TextView shareText;
    private TextView closeText;

    private ImageButton phoneButton;
    private ImageButton contactButton;
    private ImageButton browserButton;
    private ImageButton allAppButton;
    private ImageButton messageButton;


    private View goShareView;
    private View phoneView;
    /**
     * The view rendered into the shared image. It also carries the random backdrop and the shuffle
     * and keyboard listeners.
     */
    View thumbCapture;

    EditText contentEdit;
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * Set true whenever a provider is enabled, even when no fix is then found.
     */
    boolean locationFound = false;
    /**
     * Latitude and longitude stay 0 until requestLocation gets a last known fix; initViews treats
     * 0 in either as having no location.
     */
    double latitude = 0;
    double longitude = 0;
    Location lastLocation;

    protected LocationManager locationManager;
    /**
     * Built by ShareImageTask only on the older-app path, and launched in its finishShare.
     */
    Intent shareIntent;
    LoadingLayout loadingLayout;
    /**
     * The first digit of the Facebook version code, written by ShareImageTask and read again in
     * its finishShare to choose the same path.
     */
    int facebookVersion;
    /**
     * Built by ShareImageTask only on the SDK path, when facebookVersion is at least 7.
     */
    SharePhotoContent sharePhotoContent;
    boolean shared = false;
    /**
     * Reset in the constructor and set after a share click; this class never reads it.
     */
    public boolean shareClicked = false;


    public ShareThemeDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layoutView = LayoutInflater.from(context).inflate(R.layout.popup_share,
                null);
        Typeface themeTypeface = FontUtil.getTypeface(context,
                "vn.evui.launcher.font.ev_0");
        // context must be assigned before initViews, which reads it for display metrics, location
        // and resources.
        this.context = context;
        initViews(layoutView);
        // The typeface goes on after initViews because that is where these views are looked up.
        contentEdit.setTypeface(themeTypeface);
        shareText.setTypeface(themeTypeface);
        closeText.setTypeface(themeTypeface);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(layoutView);
        this.shareClicked = false;
    }

    /**
     * Returns the installed Facebook app's versionCode, or 0 when the app is not installed or
     * context is null. ShareImageTask keeps only its first digit.
     */
    public static int getFacebookVersionCode(Context context) {
        int versionCode = 0;
        try {
            if (context != null) {
                versionCode = context.getPackageManager().getPackageInfo(
                        "com.facebook.katana", 0).versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * Each of the five buttons gets the bitmap stored in iconObjectMap under its drawable path. If
     * that entry is missing, the button's current bitmap is recycled and a bundled drawable is set
     * instead. Nothing changes when the map itself is null, and a button missing from the layout
     * is skipped.
     */
    private void loadButtonIcons(Context context, View root) {
        phoneButton = (ImageButton) root.findViewById(R.id.bt_phone);
        contactButton = (ImageButton) root.findViewById(R.id.bt_contact);
        allAppButton = (ImageButton) root.findViewById(R.id.bt_all_app);
        messageButton = (ImageButton) root.findViewById(R.id.bt_message);
        browserButton = (ImageButton) root.findViewById(R.id.bt_browser);

        Map<String, IconObject> iconObjectMap = MakeThemeActivity.iconObjectMap;

        if (iconObjectMap != null) {
            if (phoneButton != null) {

                // The map keys are backslash-separated resource paths, and the phone button takes
                // the camera entry.
                if (iconObjectMap.get("res\\drawable-hdpi\\ev_camera.png") != null) {
                    phoneButton.setImageBitmap(iconObjectMap.get("res\\drawable-hdpi\\ev_camera.png").bitmap);
                } else {
                    Drawable drawable = phoneButton.getDrawable();
                    if (drawable != null) {
                        // The cast holds only while the button's current drawable is a
                        // BitmapDrawable.
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    // A sample size of 1 decodes the camera drawable at full size.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inSampleSize = 1;
                    Bitmap bmImg = BitmapFactory.decodeResource(context.getResources(), R.drawable.ev_camera, options);
                    phoneButton.setImageBitmap(bmImg);
                }
            }

            if (contactButton != null) {
                if (iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_0_phone.png") != null) {
                    contactButton.setImageBitmap(iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_0_phone.png").bitmap);
                } else {
                    Drawable drawable = contactButton.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    contactButton.setImageResource(R.drawable.shortcut_0_0_phone);
                }
            }

            if (allAppButton != null) {
                if (iconObjectMap.get("res\\drawable-hdpi\\all_apps_button.png") != null) {
                    allAppButton.setImageBitmap(iconObjectMap.get("res\\drawable-hdpi\\all_apps_button.png").bitmap);
                } else {
                    Drawable drawable = allAppButton.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    allAppButton.setImageResource(R.drawable.all_apps_button);
                }
            }

            if (messageButton != null) {
                if (iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_3_sms.png") != null) {
                    messageButton.setImageBitmap(iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_3_sms.png").bitmap);
                } else {
                    Drawable drawable = messageButton.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    messageButton.setImageResource(R.drawable.shortcut_0_3_sms);
                }
            }

            if (browserButton != null) {
                if (iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_4_browser.png") != null) {
                    browserButton.setImageBitmap(iconObjectMap.get("res\\drawable-hdpi\\shortcut_0_4_browser.png").bitmap);
                } else {
                    Drawable drawable = browserButton.getDrawable();
                    if (drawable != null) {
                        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    browserButton.setImageResource(R.drawable.shortcut_0_4_browser);
                }
            }
        }
    }

    /**
     * Looks up the views and sizes the thumbnail. It also fills in the date and time, starts the
     * thumbnail load and the location lookup, and sets the icons.
     */
    @SuppressLint("SimpleDateFormat")
    private void initViews(View root) {
        // Half the screen width, in integer pixels, times 1.6. For example, 1080 px gives 540 and
        // then 864 px; 1081 px also gives 864.
        int thumbHeight = (int) (context.getResources().getDisplayMetrics().widthPixels / 2 * 1.6f);
        thumbLayoutParams = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, thumbHeight);
        thumbCapture = root.findViewById(R.id.thumb_capture);
        // thumbCapture is found on the line above because setRandomThumb sets its background.
        setRandomThumb(context);
        timeText = (TextView) root.findViewById(R.id.txtTime);
        hourText = (TextView) root.findViewById(R.id.txtHour);
        cityText = (TextView) root.findViewById(R.id.txtCity);
        closeText = (TextView) root.findViewById(R.id.txtClose);
        shareText = (TextView) root.findViewById(R.id.share);
        contentEdit = (EditText) root.findViewById(R.id.content_share);
        phoneView = root.findViewById(R.id.viewPhone);

        // Keeps only the screen-size bucket bits of screenLayout.
        int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        if (screenSize == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, thumbHeight);
            // Only large screens give phoneView 80 px side margins and the thumbnail height.
            param.setMargins(80, 0, 80, 0);
            phoneView.setLayoutParams(param);
        }

        thumbCapture.setOnClickListener(new ShuffleThumbClickListener(this));
        contentEdit.addTextChangedListener(new ContentTextWatcher(this));
        loadingLayout = (LoadingLayout) root.findViewById(R.id.loading_layout);

        goShareView = root.findViewById(R.id.goShare);
        goShareView.setOnClickListener(this);
        shareText.setOnClickListener(this);
        closeText.setOnClickListener(this);

        // This pattern gives text such as "Mon, Jan 05", and the hour pattern gives "14 : 05", in
        // the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("EEE',' MMM dd");

        SimpleDateFormat hourFormat = new SimpleDateFormat("HH : mm");

        String date = dateFormat.format(Calendar.getInstance().getTime());

        String hour = hourFormat.format(Calendar.getInstance().getTime());

        hourText.setText(hour);
        timeText.setText(date);

        thumbImage = (ImageView) root.findViewById(R.id.imgthumb);
        thumbImage.setLayoutParams(thumbLayoutParams);

        String thumbFile = AppConfig.makeThemeDir + "thumbTheme/thumb.png";
        // The thumbnail file is loaded off the main thread into thumbImage.
        new BitmapWorkerTask(thumbImage).execute(thumbFile);

        thumbCapture.setOnTouchListener(new ThumbTouchListener(this));

        // Fills latitude and longitude at once from a last known fix; the update callbacks below
        // do nothing.
        requestLocation();
        // A fix exactly on the equator or the prime meridian also counts as no location here, so
        // no city is looked up.
        if (longitude != 0 && latitude != 0) {
            Thread addressLookupThread = new Thread(new AddressLookupTask(this));

            addressLookupThread.start();
        }

        loadButtonIcons(context, root);
    }

    /**
     * The static entry point ShuffleThumbClickListener uses to pick a new backdrop.
     */
    static void shuffleThumb(ShareThemeDialog dialog, Context context) {
        dialog.setRandomThumb(context);
    }

    private void setRandomThumb(Context context) {

        // nextInt(8) yields 0 to 7, which indexes into the name array below.
        int randomNum = new Random().nextInt(8);
        String[] numbers = new String[]{"mot", "hai", "ba", "bon", "nam",
                "sau", "bay", "tam"};

        // For example, 2 picks "ba".
        String fileIcon = numbers[randomNum];

        // The drawable is looked up by name at run time, so each of the eight names must exist as
        // a drawable in this package.
        int resId = context.getResources().getIdentifier(fileIcon, "drawable",
                context.getPackageName());
        thumbCapture.setBackgroundResource(resId);
    }

    /**
     * shareView's context must be MakeThemeActivity, both for the cast here and in ShareImageTask.
     * The callback goes on that activity's callbackManager.
     */
    private void shareToFacebook(final View shareView) {
        if (shareView != null) {
            ShareDialog shareDialog = new ShareDialog(
                    (MakeThemeActivity) shareView.getContext());

            shareDialog.registerCallback(MakeThemeActivity.callbackManager,
                    new ShareCallback(this));
            new ShareImageTask(this, shareView, shareDialog).execute();

            // 8000 ms later the dialog closes unless the SDK share set shared. The Handler is
            // bound to the calling thread's looper, here the main thread from onClick.
            new Handler().postDelayed(new AutoDismissRunnable(this), 8000);
        }
    }


    /**
     * Renders the view with ThemeManager.viewToArgbBitmap and writes it as PNG to thumbPath. The
     * quality argument does not matter for lossless PNG. Write failures, and a null bitmap, end in
     * the logged catch. The bitmap is recycled afterwards, so it cannot be used again.
     */
    final void saveBitmapToFile(final View view) {
        Bitmap bitmap = ThemeManager.viewToArgbBitmap(view);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(thumbPath);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }

    /**
     * Tries the network provider first and asks GPS only when the network gave no last known fix.
     * Updates are requested every 60000 ms or 10 m, and onStop removes them. Any exception, such
     * as a missing permission, is logged and leaves the coordinates at 0.
     */
    public void requestLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

            gpsEnabled = locationManager
                    .isProviderEnabled(LocationManager.GPS_PROVIDER);

            networkEnabled = locationManager
                    .isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gpsEnabled || networkEnabled) {
                this.locationFound = true;
                if (networkEnabled) {
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000 * 60, 10, this);
                    if (locationManager != null) {
                        lastLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (lastLocation != null) {
                            latitude = lastLocation.getLatitude();
                            longitude = lastLocation.getLongitude();
                        }
                    }
                }
                // If GPS enabled, get latitude/longitude using GPS Services
                if (gpsEnabled) {
                    // Only when the network provider produced no last known fix.
                    if (lastLocation == null) {
                        locationManager.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                1000 * 60, 10, this);
                        if (locationManager != null) {
                            lastLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                            if (lastLocation != null) {
                                latitude = lastLocation.getLatitude();
                                longitude = lastLocation.getLongitude();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog is built anew for each share, so the updates asked for in requestLocation end
     * when it closes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (locationManager != null) {
            locationManager.removeUpdates(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Dialog's back handling closes the dialog before the theme extraction starts.
        super.onBackPressed();
        ThemeManager.extractInBackground(context, MakeThemeActivity.themeTag);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share:
                BaseApplication
                        .sendEvent(v.getContext(), "Click", "Share facebook");
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                shareToFacebook(v);
                // Set after the share task and the auto-dismiss timer have been started.
                this.shareClicked = true;
                break;
            case R.id.txtClose:
                if (loadingLayout != null) {
                    loadingLayout.setVisibility(View.VISIBLE);
                }
                BaseApplication.sendEvent(v.getContext(), "Click", "Don't share");
                dismiss();
                // If the launcher check fails, the wallpaper is applied; otherwise the theme is
                // extracted in the background, as on back.
                if (!ThemeManager.isLauncherCompatible(v.getContext())) {
                    ThemeManager.applyWallpaperWithCallback(v.getContext());
                } else {
                    ThemeManager.extractInBackground(v.getContext(), MakeThemeActivity.themeTag);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The dialog uses only the last known location read in requestLocation, so the update
     * callbacks are left empty.
     */
    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }
}
