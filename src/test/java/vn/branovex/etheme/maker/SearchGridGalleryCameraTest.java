/*
 * Drives MakeThemeActivity under Robolectric through search, search history, the grid overview,
 * the device gallery and the camera, playing the host's part in each hand-off. A screen the app
 * opens for a result is popped from the main activity's shadow by startRequested and built from a
 * parcelled copy of the request. Its result goes back through returnResult, so extras cross a real
 * Parcel as they do on a phone. Search is expected under request code 300 and the grid under 500.
 * The server is started before every test and restarted after it, and MediaStoreImages backs the
 * "media" authority for the gallery and camera flows.
 */
package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static vn.branovex.etheme.maker.MainScreenTest.ids;
import static vn.branovex.etheme.maker.MainScreenTest.items;
import static vn.branovex.etheme.maker.MainScreenTest.launch;
import static vn.branovex.etheme.maker.MainScreenTest.tapMenuRow;
import static vn.branovex.etheme.maker.MainScreenTest.waitFor;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import host.MediaStoreImages;
import server.ReplacementServer;
import vn.branovex.etheme.maker.ui.activity.PagerGridActivity;
import vn.branovex.etheme.maker.ui.activity.SearchImageActivity;

/** Jobs J5-J8 and J10: search, history and tags, grid overview, gallery and camera, from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SearchGridGalleryCameraTest {

    /**
     * Registering MediaStoreImages under "media" makes
     * MediaStore.Images.Media.EXTERNAL_CONTENT_URI resolve to its in-memory table. addDevicePhoto
     * fills that table, and the app's gallery and camera code read and write it.
     */
    @Before
    public void hostsUp() throws Exception {
        ReplacementServer.start();
        Robolectric.setupContentProvider(MediaStoreImages.class, "media");
    }

    /**
     * Stops and starts the server again after every test, including the one that changed its
     * catalogue through AboutRateUpdateTest.serverWithCatalogueLine.
     */
    @After
    public void usualCatalogue() throws Exception {
        ReplacementServer.stop();
        ReplacementServer.start();
    }

    /**
     * Returns the item view at an adapter position, laid out as on a 720 by 1280 screen. A
     * RecyclerView only binds the rows a layout pass puts on screen, and scrollToPosition only
     * takes effect on the next layout. So the list is laid out once to get a size, scrolled, then
     * laid out again. Without the second pass, a row beyond the first screen, such as result 9 of
     * 10, has no view holder, and the last line throws a NullPointerException.
     */
    static View laidOutRow(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** An intent as it arrives in another activity on a phone: written to a parcel and read back. */
    static Intent parcelled(Intent intent) {
        // A child that finished without a result intent hands null on unchanged.
        if (intent == null) return null;
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Reading has to start from the beginning of the parcel that writing just filled.
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        // Extras that hold the app's own Parcelable classes can only be read back with a class
        // loader that knows those classes.
        copy.setExtrasClassLoader(MakeThemeActivity.class.getClassLoader());
        return copy;
    }

    /** The host's part: start the activity the app asked for, and hand its result back. */
    static <T extends Activity> T startRequested(MakeThemeActivity main, Class<T> type, int requestCode) {
        // Takes the next activity started for a result that has not been taken yet, so each call
        // consumes one request. A wrong request code fails here rather than later.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // setup() runs the new activity through create, start, resume and visible, so its views
        // exist before the test touches them.
        return Robolectric.buildActivity(type, parcelled(started.intent)).setup().get();
    }

    static void returnResult(MakeThemeActivity main, Activity finished, int requestCode) {
        // The child must have called finish(); only then are its result code and intent final.
        assertTrue(finished.isFinishing());
        ShadowActivity child = shadowOf(finished);
        // Robolectric finds the original request code by matching this component intent against
        // the requests the main activity made. It then calls the main activity's onActivityResult
        // with the child's result code and a parcelled copy of its result intent.
        shadowOf(main).receiveResult(new Intent().setComponent(finished.getComponentName()),
                child.getResultCode(), parcelled(child.getResultIntent()));
    }

    static SearchImageActivity openSearch(MakeThemeActivity main) throws InterruptedException {
        main.findViewById(R.id.bt_menu_wallpaper).performClick();
        // The same 300 is passed to tapMenuRow and then expected back as the request code of the
        // started search.
        tapMenuRow(main, MainScreenTest.menu(main, R.id.recycle_menu_wallpaper), items(main, "menuItems"), 300);
        return startRequested(main, SearchImageActivity.class, 300);
    }

    static RecyclerView results(SearchImageActivity search) {
        return (RecyclerView) search.findViewById(R.id.recycler_search_image);
    }

    @Test
    public void j7SearchShowsTheServersResultsAndAPickLandsInTheMainPager() throws Exception {
        MakeThemeActivity main = launch();
        SearchImageActivity search = openSearch(main);
        ((EditText) search.findViewById(R.id.editauto)).setText("blue");
        search.findViewById(R.id.txtSearch).performClick();
        // Search results arrive asynchronously from the server, so the count is polled until all
        // ten "blue" results are in.
        waitFor(() -> results(search).getAdapter().getItemCount() == 10);
        assertEquals(10, results(search).getAdapter().getItemCount());

        // Position 9 is the last of the ten results. Picking it must make the main pager open on
        // "blue-10", with all ten results as pages and page 0 current.
        laidOutRow(results(search), 9).findViewById(R.id.view_thumb).performClick();
        returnResult(main, search, 300);
        waitFor(() -> "blue-10".equals(ids(main).get(0)));
        assertEquals("blue-10", ids(main).get(0));
        assertEquals(10, main.wallpaperPagerAdapter.getCount());
        assertEquals(0, main.contentPager.getCurrentItem());

        // Back from a new search returns to the default category
        SearchImageActivity again = openSearch(main);
        again.onBackPressed();
        returnResult(main, again, 300);
        // Backing out without a pick restores the default category: twelve wallpapers, starting
        // with id "101".
        waitFor(() -> ids(main).size() == 12 && ids(main).get(0).equals("101"));
        assertEquals("101", ids(main).get(0));
    }

    @Test
    public void j7PicturesTheHostHasLostLeaveThePagerAndTheOthersStay() throws Exception {
        AboutRateUpdateTest.serverWithCatalogueLine(
                "image blue-3 #3c2dc0 blue shade number 3\nimage blue-4 #503cc0 blue shade number 4",
                "image blue-3 lost blue shade number 3\nimage blue-4 lost blue shade number 4");
        MakeThemeActivity main = launch();
        SearchImageActivity search = openSearch(main);
        ((EditText) search.findViewById(R.id.editauto)).setText("number");
        search.findViewById(R.id.txtSearch).performClick();
        waitFor(() -> results(search).getAdapter().getItemCount() == 8);
        laidOutRow(results(search), 0).findViewById(R.id.view_thumb).performClick();
        returnResult(main, search, 300);
        waitFor(() -> ids(main).size() == 6);
        // The search for "number" listed eight results, yet only the six from blue-5 to blue-10
        // reach the pager, in order. blue-3 and blue-4 are the two entries that the second
        // catalogue line marks lost.
        assertEquals(List.of("blue-5", "blue-6", "blue-7", "blue-8", "blue-9", "blue-10"), ids(main));
    }

    @Test
    public void j8HistoryKeepsQueriesNewestFirstWithTheServersTagsAndClears() throws Exception {
        MakeThemeActivity main = launch();
        SearchImageActivity search = openSearch(main);
        RecyclerView history = (RecyclerView) search.findViewById(R.id.recycler_history);
        // Before any search there are five rows: a header row, then four stored queries, newest
        // first: cat, sea, city, flower.
        waitFor(() -> history.getAdapter().getItemCount() == 5);
        ((EditText) search.findViewById(R.id.editauto)).setText("sky");
        search.findViewById(R.id.txtSearch).performClick();
        ((EditText) search.findViewById(R.id.editauto)).setText("");
        // The new query "sky" makes the sixth row.
        waitFor(() -> history.getAdapter().getItemCount() == 6);
        // Row 0 is the header that holds the clear button used below, so query i sits at row i +
        // 1.
        List<String> expected = List.of("sky", "cat", "sea", "city", "flower");
        for (int i = 0; i < expected.size(); i++) {
            android.widget.TextView name = laidOutRow(history, i + 1).findViewById(R.id.txtName);
            assertEquals(expected.get(i), name.getText().toString());
        }
        // a history row searches again
        laidOutRow(history, 3).findViewById(R.id.txtName).performClick();
        assertEquals("sea", ((EditText) search.findViewById(R.id.editauto)).getText().toString());
        waitFor(() -> results(search).getAdapter().getItemCount() == 2);
        assertEquals(2, results(search).getAdapter().getItemCount());
        // the header's clear empties it
        ((EditText) search.findViewById(R.id.editauto)).setText("");
        // Clearing must empty both the stored table, read straight through the provider, and the
        // list on screen.
        laidOutRow(history, 0).findViewById(R.id.txtclear_history).performClick();
        try (Cursor c = search.getContentResolver().query(
                vn.branovex.etheme.maker.base.data.MakeThemeDatabase.searchHistoryUri, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
        assertEquals(0, history.getAdapter().getItemCount());
    }

    @Test
    public void j10GridPickAfterLoadMoreReturnsThatWallpaper() throws Exception {
        MakeThemeActivity main = launch();
        waitFor(() -> ids(main).size() == 12);
        main.findViewById(R.id.bt_action_grid).performClick();
        PagerGridActivity grid = startRequested(main, PagerGridActivity.class, 500);
        android.support.v4.view.ViewPager pager = (android.support.v4.view.ViewPager) grid.findViewById(R.id.pager_content);
        // Two grid pages for twelve wallpapers means six per page. Turning to the last page loads
        // the next twelve, giving 24 wallpapers on four pages.
        assertEquals(2, pager.getAdapter().getCount());
        pager.setCurrentItem(1, false);
        waitFor(() -> pager.getAdapter().getCount() == 4);
        assertEquals(4, pager.getAdapter().getCount());
        // Page 2 is the third page and holds wallpapers 13 to 18, so its sixth cell is the 18th.
        // The main pager must come back holding all 24, with that wallpaper, id "118", current.
        pager.setCurrentItem(2, false);
        // Lets the pager finish the layout and any work posted by the page change before its
        // children are read.
        shadowOf(Looper.getMainLooper()).idle();
        View page = null;
        // ViewPager keeps neighbouring pages as children too, so the page on show is the child
        // whose left edge equals the scroll offset.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) page = pager.getChildAt(i);
        }
        page.findViewById(R.id.img_grid_six).performClick();
        returnResult(main, grid, 500);
        // Runs the work the delivered result posted before the main pager is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(24, ids(main).size());
        assertEquals("118", ids(main).get(main.contentPager.getCurrentItem()));
    }

    /** A photo as a camera leaves it: a noisy JPEG of the given size (over 100 kB), with an EXIF orientation. */
    static void writePhoto(File file, int width, int height, int orientation) throws Exception {
        file.getParentFile().mkdirs();
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(width, height, java.awt.image.BufferedImage.TYPE_INT_RGB);
        // Seeding with the width makes the pixels repeat for a given size. The random noise keeps
        // the JPEG from compressing small.
        java.util.Random random = new java.util.Random(width);
        for (int y = 0; y < height; y++) for (int x = 0; x < width; x++) image.setRGB(x, y, random.nextInt());
        javax.imageio.ImageIO.write(image, "jpg", file);
        // ImageIO writes no EXIF orientation, so it is added afterwards with ExifInterface, which
        // rewrites the file when saving.
        ExifInterface exif = new ExifInterface(file.getPath());
        exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(orientation));
        exif.saveAttributes();
    }

    /**
     * Writes a 600 by 800 upright photo and records it in MediaStore with its path, time taken and
     * size in bytes.
     */
    static void addDevicePhoto(File file, long taken) throws Exception {
        writePhoto(file, 600, 800, ExifInterface.ORIENTATION_NORMAL);
        android.content.ContentValues row = new android.content.ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.DATE_TAKEN, taken);
        row.put(MediaStore.Images.Media.SIZE, file.length());
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    @Test
    public void j6GalleryPickShowsThatImageInTheMainPager() throws Exception {
        File camera = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        // The photos are inserted out of time order: taken at 1000, 2000 and 1500.
        addDevicePhoto(new File(camera, "old.jpg"), 1000L);
        addDevicePhoto(new File(camera, "new.jpg"), 2000L);
        addDevicePhoto(new File(camera, "middle.jpg"), 1500L);
        MakeThemeActivity main = launch();
        main.findViewById(R.id.bt_menu_wallpaper).performClick();
        tapMenuRow(main, MainScreenTest.menu(main, R.id.recycle_menu_wallpaper), items(main, "menuItems"), 200);
        // Here the tapped menu row shows a dialog instead of starting an activity for a result.
        Dialog gallery = ShadowDialog.getLatestDialog();
        assertTrue(gallery.isShowing());
        RecyclerView photos = (RecyclerView) gallery.findViewById(R.id.recycle_gallery);
        assertEquals(3, photos.getAdapter().getItemCount());
        assertEquals(3, ((android.support.v7.widget.GridLayoutManager) photos.getLayoutManager()).getSpanCount());

        // Sorted by time in either direction, middle.jpg (taken at 1500) lands at position 1. The
        // main pager must then show it as page 1, whose category holds the photo's path.
        laidOutRow(photos, 1).findViewById(R.id.view_thumb).performClick();
        // Runs the main looper 500 ms on, so the dialog's dismissal and the pager change have
        // taken place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(!gallery.isShowing());
        assertEquals(1, main.contentPager.getCurrentItem());
        assertEquals(new File(camera, "middle.jpg").getPath(), main.themeManager.getThemes().get(1).category);
    }

    @Test
    public void j5CameraResultAddsThePhotoToMediaStoreAndThePagerTurnedUpright() throws Exception {
        MakeThemeActivity main = launch();
        main.findViewById(R.id.bt_menu_wallpaper).performClick();
        tapMenuRow(main, MainScreenTest.menu(main, R.id.recycle_menu_wallpaper), items(main, "menuItems"), 100);
        // The row tapped with 100 starts the camera for a result.
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // the camera app's part: the photo at EXTRA_OUTPUT, held sideways, and RESULT_OK
        File photo = new File(((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        // A 1200 by 1600 portrait frame tagged ROTATE_90, as a phone held sideways leaves it.
        writePhoto(photo, 1200, 1600, ExifInterface.ORIENTATION_ROTATE_90);
        // Passing the camera's own request intent lets Robolectric match it to the pending
        // request.
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        waitFor(() -> main.themeManager.getThemes().size() == 1);
        assertEquals(photo.getPath(), main.themeManager.getThemes().get(0).category);
        // MediaStoreImages.call only hands a URI back and inserts nothing, so this row must come
        // from the app itself.
        try (Cursor c = main.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                null, "_data = ?", new String[] {photo.getPath()}, null)) {
            assertEquals(1, c.getCount());
        }
        // Runs the main looper 3.5 s on, then polls until the file on disk decodes wider than
        // tall, which is 1600 by 1200: the photo rewritten upright.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        waitFor(() -> {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(photo.getPath(), bounds);
            return bounds.outWidth > bounds.outHeight;
        });
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(photo.getPath(), bounds);
        assertTrue(bounds.outWidth > bounds.outHeight);
    }

    @Test
    public void startingInGalleryModeShowsTheDevicePhotos() throws Exception {
        File camera = new File(android.os.Environment.getExternalStorageDirectory(), "DCIM/Camera");
        addDevicePhoto(new File(camera, "a.jpg"), 1000L);
        addDevicePhoto(new File(camera, "b.jpg"), 2000L);
        // 200 is the number tapped for the gallery row in
        // j6GalleryPickShowsThatImageInTheMainPager. Stored as the category before launch, it
        // makes the main screen open on the device photos.
        vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.setCategoryWallpaperId(RuntimeEnvironment.getApplication(), 200);
        waitFor(() -> vn.branovex.etheme.maker.manager.preferences.MakeThemePrefs.getCategoryWallpaperId(RuntimeEnvironment.getApplication()) == 200);
        MakeThemeActivity main = launch();
        // b.jpg, taken at 2000, is the newer photo and comes first, and the pager holds just the
        // two photos.
        assertEquals(new File(camera, "b.jpg").getPath(), main.themeManager.getThemes().get(0).category);
        assertEquals(2, main.wallpaperPagerAdapter.getCount());
    }
}
