/*
 * Tests the main screen's wallpaper flow and provides the helpers the other test classes import:
 * launch, waitFor, rowCount, items, tapMenuRow and drag. launch builds MakeThemeActivity from the
 * package's launcher intent with the hosts pointed at this machine. It keeps the controller in a
 * static field so later code can pause and resume the screen, and returns once the first themes
 * are loaded. waitFor is the polling loop every test uses so background threads and the main
 * looper can catch up. State is read from the activity's package-visible fields, its private menu
 * lists by reflection, and row counts on the app's content URIs.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppHosts;
import server.ReplacementServer;
import vn.branovex.etheme.maker.base.data.MakeThemeDatabase;
import vn.branovex.etheme.maker.model.MenuItem;
import vn.branovex.etheme.maker.model.Theme;

/** The main screen's jobs J1-J4, J9 and J15, from the launcher intent, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void serverUp() throws Exception {
        ReplacementServer.start();
    }

    /**
     * Starts the server again after each test, as serverUp does before, so a stop inside a test is
     * undone for whatever runs next.
     */
    @After
    public void serverStaysUp() throws Exception {
        ReplacementServer.start();
    }

    /**
     * Holds only the controller of the most recent launch; each launch overwrites it, and
     * SaveApplyShareTest pauses and resumes the screen through it.
     */
    static org.robolectric.android.controller.ActivityController<MakeThemeActivity> controller;

    static MakeThemeActivity launch() throws InterruptedException {
        AppHosts.pointAtThisMachine();
        Context app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup takes the activity through create, start and resume. The wait below returns only
        // after themeManager holds at least one theme.
        controller = Robolectric.buildActivity(MakeThemeActivity.class, launcher).setup();
        MakeThemeActivity activity = controller.get();
        waitFor(() -> !activity.themeManager.getThemes().isEmpty());
        return activity;
    }

    /**
     * Polls up to 200 rounds. Each round moves the main looper 50 ms of fake time and sleeps 20 ms
     * of real time for other threads, so the total is at most 10 s of looper time and about 4 s of
     * real time. A timeout is not an error here; the caller's asserts catch it. The closing 500 ms
     * idle always runs, even when done holds at once, to flush work posted by whatever just
     * finished.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static List<String> ids(MakeThemeActivity activity) {
        List<String> ids = new ArrayList<>();
        for (Theme theme : activity.themeManager.getThemes()) ids.add(theme.id);
        return ids;
    }

    /** Taps the row of a menu id as a user would: open the panel, scroll to the row, tap it. */
    static void tapMenuRow(MakeThemeActivity activity, RecyclerView menu, List<MenuItem> items, int id)
            throws InterruptedException {
        int position = -1;
        // The last matching index wins. An id that is absent leaves position at -1, so no row is
        // found to tap.
        for (int i = 0; i < items.size(); i++) if (items.get(i).getId() == id) position = i;
        menu.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        // The menu is laid out at 720 by 640 after the scroll, so the target row has a bound view
        // holder.
        menu.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 720, 640);
        menu.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtItem).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** A finger down at (x, y), moved dx to the side in five steps within 50 ms, then lifted: dx 0 is a tap. */
    static void drag(MakeThemeActivity activity, float x, float y, float dx) {
        View window = activity.getWindow().getDecorView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            // Step i puts the finger at x + dx * i / 5 at 10 ms intervals; for example, dx -150
            // gives offsets of -30, -60, -90, -120 and -150.
            window.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x + dx * i / 5, y, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x + dx, y, 0));
        // Lets work posted by the gesture, such as a page change or a click, run before the caller
        // checks the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static RecyclerView menu(MakeThemeActivity activity, int id) {
        return (RecyclerView) activity.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    static List<MenuItem> items(MakeThemeActivity activity, String field) {
        try {
            java.lang.reflect.Field f = MakeThemeActivity.class.getDeclaredField(field);
            f.setAccessible(true);
            // The unchecked cast assumes the named field holds a List of MenuItem.
            return (List<MenuItem>) f.get(activity);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Passing null for where counts every row; try-with-resources closes the cursor.
     */
    static int rowCount(android.net.Uri uri, String where) {
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, where, null, null)) {
            return c.getCount();
        }
    }

    @Test
    public void j1OpensWithTheSavedCategoryFromTheServer() throws Exception {
        MakeThemeActivity activity = launch();
        waitFor(() -> activity.themeManager.getThemes().size() == 12);
        // The screen opens on category 1002 and shows the server's first page of it, ids 101 to
        // 112.
        assertEquals(1002, activity.currentCategory);
        assertEquals(List.of("101", "102", "103", "104", "105", "106", "107", "108", "109", "110", "111", "112"),
                ids(activity));
        assertEquals(12, activity.wallpaperPagerAdapter.getCount());
        assertEquals(View.VISIBLE, activity.contentPager.getVisibility());
    }

    @Test
    public void j2CategoryRowLoadsItAndOfflineShowsItsCachedRows() throws Exception {
        MakeThemeActivity activity = launch();
        activity.findViewById(R.id.bt_menu_wallpaper).performClick();
        tapMenuRow(activity, menu(activity, R.id.recycle_menu_wallpaper), items(activity, "menuItems"), 6);
        waitFor(() -> ids(activity).equals(List.of("201", "202", "203")));
        assertEquals(List.of("201", "202", "203"), ids(activity));
        waitFor(() -> rowCount(MakeThemeDatabase.wallpaperUri, "category = '6'") == 3);
        // Rows stored from the list carry no name.
        assertEquals(3, rowCount(MakeThemeDatabase.wallpaperUri, "category = '6' AND name IS NULL"));

        // the device goes offline: the same row shows the category's stored rows
        ReplacementServer.stop();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no network, asking for category 1002 again must bring back its 12 themes from the
        // stored rows.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.bt_menu_wallpaper).performClick();
        tapMenuRow(activity, menu(activity, R.id.recycle_menu_wallpaper), items(activity, "menuItems"), 1002);
        waitFor(() -> activity.themeManager.getThemes().size() == 12);
        assertEquals(12, activity.themeManager.getThemes().size());
        assertEquals(1002, activity.currentCategory);
    }

    @Test
    public void j3LastPageLoadsTheNextSliceAndPagesCarryLikeAndSaveState() throws Exception {
        MakeThemeActivity activity = launch();
        waitFor(() -> activity.themeManager.getThemes().size() == 12);
        // Jumping to the last page, index 11, is what loads the next slice, which brings 12 more
        // themes, ids 113 to 124.
        activity.contentPager.setCurrentItem(11, false);
        waitFor(() -> activity.themeManager.getThemes().size() == 24);
        assertEquals(List.of("113", "114", "124"), List.of(ids(activity).get(12), ids(activity).get(13), ids(activity).get(23)));
        assertEquals(24, activity.wallpaperPagerAdapter.getCount());
        // Loading the slice does not move the current page.
        assertEquals(11, activity.currentWallpaperIndex);

        // The like state follows the page: selected on page 11, clear on page 12, and selected
        // again on return.
        activity.likeButton.performClick();
        assertTrue(activity.likeButton.isSelected());
        activity.contentPager.setCurrentItem(12, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.likeButton.isSelected());
        activity.contentPager.setCurrentItem(11, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.likeButton.isSelected());

        // the icon grid is up: a swipe that starts on an icon turns the page, a tap on one hides the grid, a next tap there shows it
        assertEquals(View.VISIBLE, activity.iconGridContainer.getVisibility());
        View icon = ((ViewGroup) activity.findViewById(R.id.gr_icon)).getChildAt(5).findViewById(R.id.img_icon);
        int[] at = new int[2];
        icon.getLocationInWindow(at);
        // This is the centre of the sixth icon in window coordinates, because drag sends its
        // events to the decor view.
        float x = at[0] + icon.getWidth() / 2, y = at[1] + icon.getHeight() / 2;
        // A 150 px drag to the left that starts on an icon turns to page 12 instead of counting as
        // a tap on the icon.
        drag(activity, x, y, -150);
        assertEquals(12, activity.contentPager.getCurrentItem());
        drag(activity, x, y, 0);
        assertEquals(View.GONE, activity.iconGridContainer.getVisibility());
        drag(activity, x, y, 0);
        assertEquals(View.VISIBLE, activity.iconGridContainer.getVisibility());
    }

    @Test
    public void j4CategoriesTheServerHidesLeaveTheMenu() throws Exception {
        MakeThemeActivity activity = launch();
        // Waits until the server's answer has removed category 21; category 3 must be gone as
        // well.
        waitFor(() -> items(activity, "menuItems").stream().noneMatch(item -> item.getId() == 21));
        List<Integer> menuIds = new ArrayList<>();
        for (MenuItem item : items(activity, "menuItems")) menuIds.add(item.getId());
        assertFalse(menuIds.contains(3));
        assertFalse(menuIds.contains(21));
        assertTrue(menuIds.containsAll(List.of(100, 200, 300, 400, 1002, 1, 2, 4, 20, 22, 23)));
        List<Integer> iconIds = new ArrayList<>();
        for (MenuItem item : items(activity, "iconMenuItems")) iconIds.add(item.getId());
        assertFalse(iconIds.contains(9));
        assertTrue(iconIds.containsAll(List.of(1, 2, 8, 10)));
    }

    @Test
    public void j9LikeAndUnlikeChangeTheTableAndRow400ListsTheLiked() throws Exception {
        MakeThemeActivity activity = launch();
        waitFor(() -> activity.themeManager.getThemes().size() == 12);
        // Page 2 is liked with bt_action_like and page 4 with vAction_Like, while page 5 is liked
        // and then unliked. The like table therefore ends with two rows and page 5's button clear.
        activity.contentPager.setCurrentItem(2, false);
        activity.findViewById(R.id.bt_action_like).performClick();
        activity.contentPager.setCurrentItem(4, false);
        activity.findViewById(R.id.vAction_Like).performClick();
        activity.contentPager.setCurrentItem(5, false);
        activity.findViewById(R.id.bt_action_like).performClick();
        activity.findViewById(R.id.bt_action_like).performClick();
        assertEquals(2, rowCount(MakeThemeDatabase.likeUri, null));
        assertFalse(activity.likeButton.isSelected());

        activity.findViewById(R.id.bt_menu_wallpaper).performClick();
        tapMenuRow(activity, menu(activity, R.id.recycle_menu_wallpaper), items(activity, "menuItems"), 400);
        waitFor(() -> activity.themeManager.getThemes().size() == 2);
        // Row 400 lists the liked themes, 103 and 105, which are the themes of pages 2 and 4.
        assertEquals(List.of("103", "105"), ids(activity));
    }

    @Test
    public void j15BackClosesAPanelThenExitsOnASecondPressWithinTwoSeconds() throws Exception {
        MakeThemeActivity activity = launch();
        activity.findViewById(R.id.bt_menu_wallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_wallpaper).getVisibility());
        // The first back press closes the open panel and does not finish the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(activity.findViewById(R.id.layout_wallpaper).getVisibility() != View.VISIBLE);
        assertFalse(activity.isFinishing());

        // This press arms the exit. After 2.5 s it has lapsed, so the next press only arms it
        // again, and the press right after that finishes the activity.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
