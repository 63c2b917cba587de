/*
 * Tests what follows the save button. saveOnPage launches the main screen, waits until the chosen
 * page's theme is selected, taps save and waits for ApplyThemeDialog; accept then taps its accept
 * button. Before saving, tests register a launcher package with a chosen versionCode, or none.
 * They then check the branch the app takes: a home intent plus a LauncherThemeStore row, a
 * tutorial screen, a broadcast plus an alarm, or only the wallpaper. The share tests check the
 * card and the shared bitmap, and that resuming through MainScreenTest.controller applies the
 * theme once. Native graphics mode lets the colours of saved images be compared.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.branovex.etheme.maker.MainScreenTest.launch;
import static vn.branovex.etheme.maker.MainScreenTest.waitFor;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import egame.launcher.dev.emakerlib.b.AppConfig;
import host.LauncherThemeStore;
import host.WallpaperManagerStandIn;
import server.ReplacementServer;
import vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs;
import vn.branovex.etheme.maker.ui.dialog.ApplyThemeDialog;
import vn.branovex.etheme.maker.ui.dialog.ShareThemeDialog;
import com.facebook.share.widget.ShareDialog;

/** Jobs J16-J18 and J24's close broadcast: save, apply, share, from the main screen's save button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SaveApplyShareTest {
    static final String LAUNCHER = "vn.branovex.etheme.launcher";

    @Before
    public void hostsUp() throws Exception {
        ReplacementServer.start();
        // Registers LauncherThemeStore under the launcher.etheme.settings.store authority before
        // each test, so the app's queries and inserts on the mythemes URI reach it.
        Robolectric.setupContentProvider(LauncherThemeStore.class, "launcher.etheme.settings.store");
    }

    /** Another app on the phone: its package and versionCode. */
    static void install(String packageName, int versionCode) {
        // The versionCode set here decides which apply branch the tests below expect; 240, 233 and
        // 200 each lead to a different one.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** Main screen on a page whose picture is ready, save tapped, until the apply sheet shows. */
    static MakeThemeActivity saveOnPage(int page) throws Exception {
        MakeThemeActivity main = launch();
        waitFor(() -> main.themeManager.getThemes().size() == 12);
        main.contentPager.setCurrentItem(page, false);
        // The theme's selected flag is taken as the sign that its picture is ready; saving earlier
        // would have nothing to write.
        waitFor(() -> main.themeManager.getThemes().get(page).isSelected());
        main.saveThemeButton.performClick();
        // Checks both the type and isShowing, because the latest dialog may still be an earlier
        // one.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ApplyThemeDialog && ShadowDialog.getLatestDialog().isShowing());
        return main;
    }

    static void accept() throws InterruptedException {
        ShadowDialog.getLatestDialog().findViewById(R.id.btnAccept).performClick();
        // The 300 ms of looper time lets the accept handler's posted work start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static Map<String, byte[]> unzip(File file) throws Exception {
        Map<String, byte[]> entries = new HashMap<>();
        try (ZipFile zip = new ZipFile(file)) {
            // Reads every entry fully into memory, keyed by name; if a name repeats, the last
            // entry with it is kept.
            for (ZipEntry entry : java.util.Collections.list(zip.entries())) {
                try (InputStream in = zip.getInputStream(entry)) {
                    entries.put(entry.getName(), in.readAllBytes());
                }
            }
        }
        return entries;
    }

    static File deployed() {
        return new File(AppConfig.makeThemeDir + "make/temp/deploy/xhd/99");
    }

    static boolean isColour(Bitmap bitmap, int colour) {
        int pixel = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        // Compares only the centre pixel, channel by channel, allowing a difference of up to 11.
        // For example, red 200 against 210 passes, while 200 against 212 fails.
        return Math.abs(Color.red(pixel) - Color.red(colour)) < 12 && Math.abs(Color.green(pixel) - Color.green(colour)) < 12
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) < 12;
    }

    /**
     * On each poll this drains every started activity and keeps the last one that matches. Intents
     * that don't match are used up and lost to later checks. The one-element array lets the lambda
     * store its result, and null is returned if nothing matched within waitFor's rounds.
     */
    static Intent nextStartedWith(MakeThemeActivity main, java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (wanted.test(next)) found[0] = next;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void j16SaveWritesTheThemeZipWithThePagesWallpaperAndTheThumbnail() throws Exception {
        MakeThemeActivity main = saveOnPage(2);
        // Waits for both the deployed zip and the thumbnail, since they may be written at
        // different times.
        waitFor(() -> deployed().exists() && new File(AppConfig.makeThemeDir + "thumbTheme/thumb.png").exists());
        Map<String, byte[]> zip = unzip(deployed());
        assertNotNull(zip.get("media.xml"));
        assertTrue(new String(zip.get("media.xml")).contains("Scale="));
        assertNotNull(zip.get("res/drawable-hdpi/ev_playstore.png"));
        byte[] wallpaper = zip.get("res/drawable-hdpi/wallpaper_la.jpg");
        // The wallpaper inside the zip must carry page 2's colour at its centre.
        assertTrue(isColour(BitmapFactory.decodeByteArray(wallpaper, 0, wallpaper.length), Color.parseColor("#e53935")));
        assertNotNull(BitmapFactory.decodeFile(AppConfig.makeThemeDir + "thumbTheme/thumb.png"));
        ApplyThemeDialog sheet = (ApplyThemeDialog) ShadowDialog.getLatestDialog();
        // With no launcher registered, the sheet shows caption_apply_not_launcher and hides the
        // share option.
        assertEquals(main.getString(R.string.caption_apply_not_launcher),
                ((android.widget.TextView) sheet.findViewById(R.id.caption)).getText().toString());
        assertEquals(android.view.View.GONE, sheet.findViewById(R.id.isShare).getVisibility());
    }

    @Test
    public void j17NewLauncherGetsTheStoreRowAndTheHomeIntent() throws Exception {
        install(LAUNCHER, 240);
        MakeThemeActivity main = saveOnPage(0);
        accept();
        // With versionCode 240, accept starts a home intent aimed at the launcher package, with
        // the action extra and a packageName built from the new store row's id.
        Intent home = nextStartedWith(main, i -> i.hasCategory(Intent.CATEGORY_HOME) && LAUNCHER.equals(i.getPackage()));
        assertEquals("android.intent.action.APPLY", home.getStringExtra("action"));
        int id;
        try (Cursor row = main.getContentResolver().query(Uri.parse("content://launcher.etheme.settings.store/mythemes"),
                null, null, null, null)) {
            assertTrue(row.moveToFirst());
            id = row.getInt(row.getColumnIndexOrThrow("_id"));
            // The row's name is t followed by its own id, which also names the theme file; for
            // example, id 7 gives t7 and the file 7_t7_0_3.
            assertEquals("t" + id, row.getString(row.getColumnIndexOrThrow("name")));
        }
        assertEquals("vn.evui.launcher.theme.ev_" + id, home.getStringExtra("packageName"));
        assertTrue(new File(AppConfig.themeDir + id + "_t" + id + "_0_3").exists());
        assertTrue(new File(AppConfig.thumbsDir + "egtheme_" + id + ".0.jpg").exists());
        assertTrue(MakeThemePrefs.isFirstApplied(main));
    }

    @Test
    public void j17Launcher233GetsItsTutorialScreen() throws Exception {
        install(LAUNCHER, 233);
        MakeThemeActivity main = saveOnPage(0);
        accept();
        // versionCode 233 leads to the launcher's TutorialActivity with a type extra of 1.
        Intent tutorial = nextStartedWith(main, i -> i.getComponent() != null
                && (LAUNCHER + ".TutorialActivity").equals(i.getComponent().getClassName()));
        assertEquals(1, tutorial.getIntExtra("type", 0));
    }

    @Test
    public void j17OlderLauncherGetsTheApplyBroadcastAndTheAlarmReportsAnError() throws Exception {
        install(LAUNCHER, 200);
        MakeThemeActivity main = saveOnPage(0);
        accept();
        // versionCode 200 gets the apply broadcast in place of an intent, and an alarm must be
        // scheduled alongside it.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.APPLY".equals(i.getAction())));
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        assertNotNull(alarm);
        // fifteen seconds on, the alarm reaches HideLoadingReceiver, which tells the screen through its messenger
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.error_applytheme), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j17WithoutLauncherOnlyTheWallpaperIsSet() throws Exception {
        MakeThemeActivity main = saveOnPage(4);
        accept();
        // With no launcher, the wallpaper is set through WallpaperManagerStandIn, and its centre
        // pixel must match page 4's colour.
        waitFor(() -> WallpaperManagerStandIn.wallpaperBitmap() != null);
        assertTrue(isColour(WallpaperManagerStandIn.wallpaperBitmap(), Color.parseColor("#8e24aa")));
        assertNotNull(nextStartedWith(main, i -> i.hasCategory(Intent.CATEGORY_HOME)));
        // The success notice is looked for among the views added to the window manager, matched by
        // the text in its toast_msg view.
        assertTrue(((ShadowWindowManagerImpl) Shadow.extract(main.getApplicationContext().getSystemService(Context.WINDOW_SERVICE)))
                .getViews().stream().anyMatch(notice -> notice.findViewById(R.id.toast_msg) != null && main.getString(R.string.apply_wallpaper_success)
                        .equals(((android.widget.TextView) notice.findViewById(R.id.toast_msg)).getText().toString())));
        try (Cursor rows = main.getContentResolver().query(Uri.parse("content://launcher.etheme.settings.store/mythemes"),
                null, null, null, null)) {
            // No store row is written when no launcher is registered.
            assertEquals(0, rows.getCount());
        }
    }

    @Test
    public void j18ShareHandsThePictureToFacebookAndTheThemeIsAppliedOnReturn() throws Exception {
        install(LAUNCHER, 240);
        // Registering com.facebook.katana is what makes the sheet show its share option.
        install("com.facebook.katana", 70000000);
        // lastShared is static, so it is cleared so that a value left by an earlier test cannot
        // satisfy the wait.
        ShareDialog.lastShared = null;
        android.location.LocationManager location = (android.location.LocationManager)
                RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The network provider is enabled so the share card can ask for locations; the card must
        // then be the only update listener.
        shadowOf(location).setProviderEnabled(android.location.LocationManager.NETWORK_PROVIDER, true);
        MakeThemeActivity main = saveOnPage(1);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals(android.view.View.VISIBLE, sheet.findViewById(R.id.isShare).getVisibility());
        accept();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareThemeDialog);
        ShareThemeDialog share = (ShareThemeDialog) ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        assertEquals(List.of(share), shadowOf(location).getLocationUpdateListeners());
        // This is today's date in the default locale, formatted as weekday, month and day, which
        // the card must show.
        String today = new java.text.SimpleDateFormat("EEE',' MMM dd").format(java.util.Calendar.getInstance().getTime());
        assertEquals(today, ((android.widget.TextView) share.findViewById(R.id.txtTime)).getText().toString());
        ((android.widget.EditText) share.findViewById(R.id.thumb_capture).findViewById(R.id.content_share)).setText("My new theme");
        share.findViewById(R.id.share).performClick();
        waitFor(() -> ShareDialog.lastShared != null);
        Bitmap shared = ShareDialog.lastShared.getPhotos().get(0).getBitmap();
        assertNotNull(shared);
        assertTrue(new File(ShareThemeDialog.thumbPath).exists());
        assertTrue(!share.isShowing());
        // the closed card asks for no more locations
        assertTrue(shadowOf(location).getLocationUpdateListeners().isEmpty());
        // back from Facebook, the screen applies the theme
        MainScreenTest.controller.pause().resume();
        Intent home = nextStartedWith(main, i -> i.hasCategory(Intent.CATEGORY_HOME) && LAUNCHER.equals(i.getPackage()));
        assertNotNull(home);
    }

    @Test
    public void j18WithoutLauncherTheReturnAfterAShareSetsTheWallpaperOnce() throws Exception {
        install("com.facebook.katana", 70000000);
        ShareDialog.lastShared = null;
        MakeThemeActivity main = saveOnPage(3);
        accept();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareThemeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.share).performClick();
        waitFor(() -> ShareDialog.lastShared != null);
        // The first resume after the share starts a home intent. The second resume, plus 2 s of
        // looper time, must start nothing, so the apply runs only once.
        MainScreenTest.controller.pause().resume();
        assertNotNull(nextStartedWith(main, i -> i.hasCategory(Intent.CATEGORY_HOME)));
        MainScreenTest.controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void j24CloseBroadcastFinishesTheScreenAndCancelsTheAlarm() throws Exception {
        install(LAUNCHER, 200);
        MakeThemeActivity main = saveOnPage(0);
        accept();
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        waitFor(() -> shadowOf(alarms).peekNextScheduledAlarm() != null);
        // Uses the version-200 branch because it schedules an alarm. The close broadcast must both
        // finish the screen and cancel that alarm.
        main.sendBroadcast(new Intent("android.intent.action.CLOSE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
        assertNull(shadowOf(alarms).peekNextScheduledAlarm());
    }
}
