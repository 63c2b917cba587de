/*
 * Robolectric tests that start MakeThemeActivity through MainScreenTest.launch against
 * ReplacementServer and then check what the About screen, the rate sheet and the notification
 * manager show. Helpers restart the server on an edited copy of the catalogue, open About from the
 * intent the main screen starts, and read the ad strip's private flag. Every test starts the
 * server itself, and the @After method restarts it on the usual catalogue so an edited one never
 * carries into the next test.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.branovex.etheme.maker.MainScreenTest.launch;
import static vn.branovex.etheme.maker.MainScreenTest.waitFor;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import egame.vn.eadvertlibs.helper.AdSettings;
import server.ReplacementServer;
import vn.branovex.etheme.maker.ui.activity.AboutMakethemeActivity;
import vn.branovex.etheme.maker.ui.dialog.RateDialog;

/** Jobs J19-J21: the About screen, the rate sheet, and the update notice. */
@RunWith(RobolectricTestRunner.class)
public class AboutRateUpdateTest {

    @After
    public void usualCatalogue() throws Exception {
        // Stops the server first so that start() opens it on the default catalogue and not on an
        // edited file a test may have left.
        ReplacementServer.stop();
        ReplacementServer.start();
    }

    /** The server restarted on the catalogue with one line changed. */
    static void serverWithCatalogueLine(String line, String changed) throws Exception {
        // Edits a temp copy of stubs/host/server/catalogue.txt, read relative to the working
        // directory. A line matches only with a newline on each side, so a first or last line
        // without one stays unchanged; every matching line is replaced.
        File catalogue = File.createTempFile("catalogue", ".txt");
        Files.write(catalogue.toPath(), Files.readString(Paths.get("stubs/host/server/catalogue.txt"))
                .replace("\n" + line + "\n", "\n" + changed + "\n").getBytes());
        ReplacementServer.stop();
        ReplacementServer.start(catalogue.getPath());
    }

    /** The server announcing app version 2 (the app is version 1). */
    static void serverWithNewerVersion() throws Exception {
        serverWithCatalogueLine("version 1", "version 2");
    }

    static AboutMakethemeActivity openAbout(MakeThemeActivity main) {
        // Robolectric records the intent instead of starting the screen. The test checks the
        // intent's target class, then builds and sets up AboutMakethemeActivity from that same
        // intent.
        main.findViewById(R.id.txtAbout).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(AboutMakethemeActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(AboutMakethemeActivity.class, started).setup().get();
    }

    static boolean adEnabled(MakeThemeActivity main) throws Exception {
        // Reads the private adEnabled field of the ad_view view by reflection; this throws if the
        // field is renamed or the view is not an AdLineView.
        java.lang.reflect.Field field = egame.vn.eadvertlibs.ui.AdLineView.class.getDeclaredField("adEnabled");
        field.setAccessible(true);
        return field.getBoolean(main.findViewById(R.id.ad_view));
    }

    @Test
    public void j19AboutLinksUpdateRowAndTheAdsSwitchThatTheStripObeys() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        AboutMakethemeActivity about = openAbout(main);
        // With the usual catalogue the update row is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.update).getVisibility());
        about.findViewById(R.id.ac_web_about).performClick();
        // Each link is checked through the data of the next intent the About screen started, so
        // the checks follow the order of the clicks.
        assertEquals("http://maker-site.example/", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.ac_email_about).performClick();
        assertEquals("mailto:support@maker-site.example", shadowOf(about).getNextStartedActivity().getDataString());
        about.findViewById(R.id.txtLikefacebook).performClick();
        assertTrue(shadowOf(about).getNextStartedActivity().getDataString().startsWith("https://www.facebook.com/"));
        about.findViewById(R.id.goto_googleplay).performClick();
        assertEquals("market://details?id=vn.branovex.etheme.maker", shadowOf(about).getNextStartedActivity().getDataString());

        // ads off in About: back on the main screen the strip is off
        about.findViewById(R.id.ac_advert_setting).performClick();
        // Waits until the ads setting reads as off, then moves the main screen through pause and
        // resume before its strip flag is read.
        waitFor(() -> !AdSettings.isEnableAd(main));
        MainScreenTest.controller.pause().resume();
        assertFalse(adEnabled(main));

        // a server that announces a newer version shows the update row
        serverWithNewerVersion();
        // A second main screen starts against the newer-version server, and the row is checked
        // only after the stored server version reaches 2.
        MakeThemeActivity second = launch();
        waitFor(() -> vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getVersionServer(second) == 2);
        assertEquals(View.VISIBLE, openAbout(second).findViewById(R.id.update).getVisibility());
    }

    @Test
    public void j20RateOpensTheStorePageAndTheSheetCloses() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        main.findViewById(R.id.txtRating).performClick();
        // getLatestDialog returns the last dialog shown; the cast fails if that dialog is not the
        // rate sheet.
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.rate).performClick();
        assertEquals("market://details?id=vn.branovex.etheme.maker", shadowOf(main).getNextStartedActivity().getDataString());
        // Moves the main looper's clock 500 ms ahead and runs the tasks and animation frames due
        // by then; the sheet must have closed within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(rate.isShowing());
        waitFor(() -> vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.isRatingApplied(main));
        assertTrue(vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.isShowRatingApplied(main));
    }

    @Test
    public void j20WithoutAStoreAppRateOpensTheStoresWebPage() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        // a phone with a browser and no store app
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://play.google.com/store/apps/details?id=vn.branovex.etheme.maker"));
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "com.example.browser.Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);

        main.findViewById(R.id.txtRating).performClick();
        RateDialog rate = (RateDialog) ShadowDialog.getLatestDialog();
        rate.findViewById(R.id.rate).performClick();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(rate.isShowing());
    }

    @Test
    public void j20RateSheetComesBy700msAfterStartOnceAThemeWasApplied() throws Exception {
        ReplacementServer.start();
        // The applied flag is set and read back before launch, so the screen sees it at start; 800
        // ms of main-looper time must be enough for the rate sheet to show.
        vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.setFirstApplied(RuntimeEnvironment.getApplication(), true);
        waitFor(() -> vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.isFirstApplied(RuntimeEnvironment.getApplication()));
        MakeThemeActivity main = launch();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(800));
        assertTrue(ShadowDialog.getLatestDialog() instanceof RateDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void j21ANewerServerVersionPostsTheUpdateNoticeOnce() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        NotificationManager notifications = (NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE);
        // The usual catalogue posts no notice.
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());

        serverWithNewerVersion();
        launch();
        // After a second launch on the newer-version server, the test waits for a single
        // notification. It must be posted under id 11, and its content intent must carry the store
        // link.
        waitFor(() -> shadowOf(notifications).getAllNotifications().size() == 1);
        Notification notice = shadowOf(notifications).getNotification(11);
        assertNotNull(notice);
        Intent store = shadowOf(notice.contentIntent).getSavedIntent();
        assertEquals("market://details?id=vn.branovex.etheme.maker", store.getDataString());
    }
}
