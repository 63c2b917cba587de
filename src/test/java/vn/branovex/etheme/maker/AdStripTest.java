/*
 * Drives the main screen's ad strip through Robolectric and reads the strip's private state by
 * reflection. shown reports the AdLineView's currentAd only while its visible flag is true, and
 * showing also needs that ad's icon. Tests poll with MainScreenTest.waitFor, which advances the
 * main looper and sleeps, so background loading can finish. Stored ads are counted through
 * EgAdAppsContract.egAppsUri. Several tests stop the server midway, so the @After hook brings it
 * back for the next test.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.branovex.etheme.maker.MainScreenTest.launch;
import static vn.branovex.etheme.maker.MainScreenTest.rowCount;
import static vn.branovex.etheme.maker.MainScreenTest.waitFor;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import egame.vn.eadvertlibs.model.AdIcon;
import egame.vn.eadvertlibs.ui.AdLineView;
import server.ReplacementServer;
import vn.branovex.etheme.maker.base.data.EgAdAppsContract;

/** Job J22 and J24's connectivity part: the maker's own ad strip against the replacement ad server. */
@RunWith(RobolectricTestRunner.class)
public class AdStripTest {
    static final List<String> TITLES = List.of("Ball Game", "Quick Notes", "Sky Today");

    /**
     * Stops and then starts the server after every test, so a test that ended with it stopped, as
     * the connectivity tests do, still hands the next test a running server.
     */
    @After
    public void serverUp() throws Exception {
        ReplacementServer.stop();
        ReplacementServer.start();
    }

    /**
     * Reads a private AdLineView field by name, so a renamed field fails the test with
     * NoSuchFieldException.
     */
    static Object field(AdLineView strip, String name) throws Exception {
        Field field = AdLineView.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(strip);
    }

    /**
     * Returns null while the strip's visible flag is false, so callers can treat null as nothing
     * hung; the cast assumes visible holds a Boolean.
     */
    static AdIcon shown(MakeThemeActivity main) throws Exception {
        AdLineView strip = (AdLineView) main.findViewById(R.id.ad_view);
        return (Boolean) field(strip, "visible") ? (AdIcon) field(strip, "currentAd") : null;
    }

    /**
     * Used inside waitFor lambdas, which cannot throw checked exceptions, so a reflection failure
     * is rethrown as AssertionError and fails the test.
     */
    static boolean showing(MakeThemeActivity main) {
        try {
            return shown(main) != null && shown(main).icon != null;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen from the launcher intent, without waiting for its wallpapers. */
    static MakeThemeActivity open() {
        // Unlike launch, this returns before any theme has loaded, so a test can look at the strip
        // while the server is still down.
        server.AppHosts.pointAtThisMachine();
        return org.robolectric.Robolectric.buildActivity(MakeThemeActivity.class, RuntimeEnvironment.getApplication()
                .getPackageManager().getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()))
                .setup().get();
    }

    @Test
    public void j22StripHangsAnAppFromTheServerAndStoresTheList() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        waitFor(() -> showing(main));
        assertTrue(TITLES.contains(shown(main).title));
        // The strip can show as soon as one ad arrives while the list of three is still being
        // stored, so the row count needs its own wait.
        waitFor(() -> rowCount(EgAdAppsContract.egAppsUri, null) == 3);
        assertEquals(3, rowCount(EgAdAppsContract.egAppsUri, null));

        // a tap on the hanging icon opens the app's dialog; its button opens the app's link
        AdLineView strip = (AdLineView) main.findViewById(R.id.ad_view);
        Point bubble = (Point) field(strip, "endPoint");
        // The tap point sits radius below endPoint; for example, endPoint (300, 400) with radius
        // 40 gives a tap at (300, 440).
        float y = bubble.y + (Float) field(strip, "radius");
        // The strip spans the window's full height, so the window-sized coordinates above also
        // fall inside the strip.
        assertEquals(main.getWindow().getDecorView().getHeight(), strip.getHeight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart make a tap, not a drag.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bubble.x, y, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, bubble.x, y, 0));
        // The link is read before the button is pressed, so it can be compared with the data of
        // the intent that gets started.
        String link = shown(main).link;
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(egame.vn.eadvertlibs.IdRes.btn_center).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }

    @Test
    public void j22WithTheServerDownTheStoredAppsAreShown() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity first = open();
        // Waits for both an ad and the three stored rows, so the update below has rows to rename.
        waitFor(() -> showing(first) && rowCount(EgAdAppsContract.egAppsUri, null) == 3);
        ContentValues stored = new ContentValues();
        stored.put("name", "Stored App");
        // The update has no where clause, so every stored row is renamed. Whichever row the second
        // start picks, its title is then Stored App, a title only the table can supply.
        RuntimeEnvironment.getApplication().getContentResolver().update(EgAdAppsContract.egAppsUri, stored, null, null);
        // six minutes on, with the server down, the next start falls back to the stored list
        ReplacementServer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(6));
        MakeThemeActivity second = open();
        waitFor(() -> showing(second));
        assertEquals("Stored App", shown(second).title);
    }

    @Test
    public void j22TheServersShowadFlagTurnsTheStripOff() throws Exception {
        // The catalogue is served through the AboutRateUpdateTest helper with these two lines as
        // its arguments. The ad list is still stored, but the strip must stay hidden.
        AboutRateUpdateTest.serverWithCatalogueLine("showad 1", "showad 0");
        MakeThemeActivity main = launch();
        waitFor(() -> rowCount(EgAdAppsContract.egAppsUri, null) == 3);
        // Runs anything queued after the rows were stored, so a late show would still be caught by
        // the null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shown(main));
    }

    @Test
    public void j24AConnectivityChangeStartsTheStripAgain() throws Exception {
        ReplacementServer.stop();
        MakeThemeActivity main = open();
        // Uses a fixed wait instead of waitFor because the expected result is that nothing shows.
        // Twenty rounds give 1 s of looper time and 0.5 s of real time for the failed load to
        // settle.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(25);
        }
        assertFalse(showing(main));
        ReplacementServer.start();
        // The broadcast is the only change between the assertFalse and this wait, so the strip
        // showing afterwards proves the receiver started the load again.
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> showing(main));
        assertTrue(TITLES.contains(shown(main).title));
    }

    @Test
    public void j24OnASlowNetworkTheConnectivityCheckLeavesTheScreenFree() throws Exception {
        ReplacementServer.start();
        MakeThemeActivity main = launch();
        waitFor(() -> showing(main));
        // the network answers the check only after two seconds
        egame.vn.eadvertlibs.util.AdUtils.pingCommand = "sleep 2";
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // If the check ran on the main thread, idle would block for about two seconds; the
        // one-second limit shows that it does not.
        long start = System.nanoTime();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(System.nanoTime() - start < 1_000_000_000L);
        // Gives the background check 2.5 s of real time to end, then lets the main looper handle
        // its result; the strip must still be showing.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(showing(main));
    }
}
