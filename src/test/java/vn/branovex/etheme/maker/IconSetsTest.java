/*
 * Exercises the icon panel: picking an icon category, paging the icon-set strip, downloading,
 * applying and deleting a set, and keeping the chosen category across launches. The strip
 * RecyclerView is measured and laid out at a fixed 720 by 180 each time it is fetched, so view
 * holders exist for the positions asked for. Downloads are recorded as started services and run
 * here through runStartedServices. Results are read from the MakeThemeDatabase URIs, from files
 * under AppConfig.makeThemeDir, and from the centre pixel of the first icon in the grid.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.branovex.etheme.maker.MainScreenTest.items;
import static vn.branovex.etheme.maker.MainScreenTest.launch;
import static vn.branovex.etheme.maker.MainScreenTest.rowCount;
import static vn.branovex.etheme.maker.MainScreenTest.waitFor;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import egame.launcher.dev.emakerlib.b.AppConfig;
import egame.libs.download.services.DownloadService;
import server.ReplacementServer;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.model.MenuItem;

/** The icon panel's jobs J11-J14 from the main screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class IconSetsTest {

    @Before
    public void serverUp() throws Exception {
        ReplacementServer.start();
    }

    /**
     * Fetched again wherever a fresh layout is needed, because after a scroll or an adapter
     * change, holders for new positions exist only once layout has run again.
     */
    static RecyclerView strip(MakeThemeActivity activity) {
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recycle_icon_list);
        strip.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(180, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 720, 180);
        return strip;
    }

    /** The strip's row of an icon set, laid out and bound. */
    static View row(MakeThemeActivity activity, int position) {
        RecyclerView strip = strip(activity);
        // scrollToPosition only records the target. The layout pass from the second strip call is
        // what binds that row, so findViewHolderForAdapterPosition can return it.
        strip.scrollToPosition(position);
        strip(activity);
        return strip.findViewHolderForAdapterPosition(position).itemView;
    }

    static void openIconCategory(MakeThemeActivity activity, int categoryId) throws InterruptedException {
        // The 400 ms of looper time lets the menu panel's posted work run before its row is
        // tapped.
        activity.findViewById(R.id.btMoreIcon).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        MainScreenTest.tapMenuRow(activity, (RecyclerView) activity.findViewById(R.id.recycle_menu_icon),
                items(activity, "iconMenuItems"), categoryId);
    }

    /** The host's part: once the app has started a service, run it, as Android would. */
    static void runStartedServices() throws InterruptedException {
        // Blocks until at least one service start is recorded, then drains them all. Each Intent
        // gets its own DownloadService, created and given one startCommand with flags 0 and start
        // id 1.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService() != null);
        Intent started;
        while ((started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
        }
    }

    /**
     * The centre pixel of the first grid icon serves as a fingerprint to tell whether the icons
     * were redrawn. The cast assumes the icon's drawable is a BitmapDrawable.
     */
    static int firstIconPixel(MakeThemeActivity activity) {
        ViewGroup grid = (ViewGroup) activity.findViewById(R.id.gr_icon);
        ImageButton icon = (ImageButton) grid.getChildAt(0).findViewById(R.id.img_icon);
        Bitmap bitmap = ((BitmapDrawable) icon.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void j11CategoryRowLoadsItsSetsAndScrollingLoadsTheNextPage() throws Exception {
        MakeThemeActivity activity = launch();
        openIconCategory(activity, 3);
        RecyclerView strip = strip(activity);
        // The first page brings 20 sets. Scrolling 5000 px to the right reaches the end and asks
        // for the next page, which brings category 3 to 24.
        waitFor(() -> strip.getAdapter().getItemCount() == 20);
        assertEquals(20, strip.getAdapter().getItemCount());
        strip.scrollBy(5000, 0);
        waitFor(() -> strip.getAdapter().getItemCount() == 24);
        assertEquals(24, strip.getAdapter().getItemCount());
        // Every loaded set of category 3 must also be stored in themeOnUri with countdown 100.
        waitFor(() -> rowCount(MakeThemeDatabase.themeOnUri, "category = '3' AND countdown = 100") == 24);
        assertEquals(24, rowCount(MakeThemeDatabase.themeOnUri, "category = '3' AND countdown = 100"));

        // offline the stored rows of the icon-set list are shown
        ReplacementServer.stop();
        // The active network is cleared as well as the server stopped, so the app sees itself as
        // offline.
        shadowOf((android.net.ConnectivityManager) activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        openIconCategory(activity, 1);
        // Compares against all stored themeOnUri rows with no category filter: offline, the strip
        // shows every stored set, so at least the 24 stored above.
        waitFor(() -> strip(activity).getAdapter().getItemCount() == rowCount(MakeThemeDatabase.themeOnUri, null));
        assertTrue(strip.getAdapter().getItemCount() >= 24);
    }

    @Test
    public void j12j13j14DownloadPreviewAndDeleteAnIconSet() throws Exception {
        MakeThemeActivity activity = launch();
        openIconCategory(activity, 2);
        // Category 2 holds two sets. Below, row 0 is checked as id 513 and row 1 as id 514.
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 2);
        TextView status = (TextView) row(activity, 0).findViewById(R.id.status_label);
        assertEquals(activity.getString(R.string.icon_set_get), status.getText().toString());

        // J12: with the icon host down the download fails; once it is back, Get clears the failed try and the next Get downloads
        ReplacementServer.stop();
        status.performClick();
        runStartedServices();
        // The set's URL is the icon base URL with its id appended. The test waits until the
        // tracker reports status 0 for it before bringing the server back.
        String url = vn.branovex.etheme.maker.manager.download.IconDownloader.getIconBaseUrl() + 513;
        waitFor(() -> egame.libs.download.services.DownloadTracker.getStatus(url) == 0);
        ReplacementServer.start();
        // This first Get after the failure only removes the themeOff row for 513; the next Get
        // starts the download, so services are run only after that one.
        row(activity, 0).findViewById(R.id.status_label).performClick();
        waitFor(() -> rowCount(MakeThemeDatabase.themeOffUri, "_id = 513") == 0);
        row(activity, 0).findViewById(R.id.status_label).performClick();
        runStartedServices();
        File zip = new File(AppConfig.makeThemeDir + "setIcon/513");
        // Waits on both the zip and the label, since the file can land before the row is bound
        // again with icon_set_use.
        waitFor(() -> zip.exists() && activity.getString(R.string.icon_set_use).equals(
                ((TextView) row(activity, 0).findViewById(R.id.status_label)).getText().toString()));
        assertTrue(zip.exists());
        assertEquals(1, rowCount(MakeThemeDatabase.themeOffUri, "_id = 513"));
        assertEquals(activity.getString(R.string.icon_set_use),
                ((TextView) row(activity, 0).findViewById(R.id.status_label)).getText().toString());

        // J13: tapping the downloaded set redraws the grid's icons in its style
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.gr_icon)).getChildCount() > 0);
        int before = firstIconPixel(activity);
        // Tapping the preview applies the set. The wait needs the pref to read 513, the grid to
        // hold children again and the first pixel to differ, since the grid can be empty while it
        // is rebuilt.
        row(activity, 0).findViewById(R.id.image_horizontal_scroll).performClick();
        waitFor(() -> "513".equals(vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getIconValue(activity))
                && ((ViewGroup) activity.findViewById(R.id.gr_icon)).getChildCount() > 0 && firstIconPixel(activity) != before);
        assertNotEquals(before, firstIconPixel(activity));
        assertEquals(30, ((ViewGroup) activity.findViewById(R.id.gr_icon)).getChildCount());

        // J14: a long press on another downloaded set asks first; cancel keeps it, confirm deletes it
        row(activity, 1).findViewById(R.id.status_label).performClick();
        runStartedServices();
        File second = new File(AppConfig.makeThemeDir + "setIcon/514");
        waitFor(() -> second.exists() && activity.getString(R.string.icon_set_use).equals(
                ((TextView) row(activity, 1).findViewById(R.id.status_label)).getText().toString()));
        // Here btn_right keeps the set, so the file survives. The second long press and btn_left
        // then delete both the zip and its themeOff row.
        row(activity, 1).findViewById(R.id.image_horizontal_scroll).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(egame.launcher.dev.emakerlib.IdRes.btn_right).performClick();
        assertTrue(second.exists());
        row(activity, 1).findViewById(R.id.image_horizontal_scroll).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(egame.launcher.dev.emakerlib.IdRes.btn_left).performClick();
        assertFalse(second.exists());
        assertEquals(0, rowCount(MakeThemeDatabase.themeOffUri, "_id = 514"));
        // Lets the row bind again so its label returns to icon_set_get.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.icon_set_get),
                ((TextView) row(activity, 1).findViewById(R.id.status_label)).getText().toString());
    }

    /**
     * Native graphics mode makes bitmaps hold real decoded pixels, which the pixel comparisons in
     * this test rely on.
     */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void j13ASetWhoseZipWasCutShortShowsTheBuiltInSetInstead() throws Exception {
        MakeThemeActivity activity = launch();
        openIconCategory(activity, 2);
        waitFor(() -> strip(activity).getAdapter().getItemCount() == 2);
        row(activity, 0).findViewById(R.id.status_label).performClick();
        runStartedServices();
        File zip = new File(AppConfig.makeThemeDir + "setIcon/513");
        waitFor(() -> zip.exists() && activity.getString(R.string.icon_set_use).equals(
                ((TextView) row(activity, 0).findViewById(R.id.status_label)).getText().toString()));
        byte[] whole = java.nio.file.Files.readAllBytes(zip.toPath());
        // Cutting the zip to half its bytes makes it unreadable. Choosing the set must then fall
        // back to icon value 1 and leave the grid's pixel as it was.
        java.nio.file.Files.write(zip.toPath(), java.util.Arrays.copyOf(whole, whole.length / 2));
        waitFor(() -> ((ViewGroup) activity.findViewById(R.id.gr_icon)).getChildCount() > 0);
        int builtIn = firstIconPixel(activity);

        row(activity, 0).findViewById(R.id.image_horizontal_scroll).performClick();
        waitFor(() -> "1".equals(vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getIconValue(activity)));
        assertEquals("1", vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getIconValue(activity));
        assertEquals(builtIn, firstIconPixel(activity));
        // After the fallback, the recommend line shows the screen's current title again.
        assertEquals(activity.currentTitle, activity.recommendText.getText().toString());
    }

    @Test
    public void thePickedIconCategoryStaysHighlightedAfterARestart() throws Exception {
        MakeThemeActivity activity = launch();
        openIconCategory(activity, 3);
        // The second launch builds a new activity, so only the saved pref can carry the choice.
        // Exactly the item with id 3 must then be marked visible.
        waitFor(() -> vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getCategoryIconId(activity) == 3);
        MakeThemeActivity again = launch();
        for (MenuItem item : items(again, "iconMenuItems")) {
            assertEquals(item.getId() == 3, item.isVisible());
        }
    }
}
