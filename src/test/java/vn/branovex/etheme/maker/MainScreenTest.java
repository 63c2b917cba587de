package vn.branovex.etheme.maker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import server.AppHosts;
import server.ReplacementServer;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @BeforeClass
    public static void serverUp() throws Exception {
        ReplacementServer.start();
    }

    static MakeThemeActivity launch() {
        AppHosts.pointAtThisMachine();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        ActivityController<MakeThemeActivity> controller = Robolectric.buildActivity(MakeThemeActivity.class, launcher);
        return controller.setup().get();
    }

    static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensWithTheSavedCategoryFromTheServer() throws Exception {
        MakeThemeActivity activity = launch();
        waitFor(() -> activity.themeManager.getThemes().size() == 12);
        assertEquals(1002, activity.currentCategory);
        assertEquals(12, activity.themeManager.getThemes().size());
        assertEquals("101", activity.themeManager.getThemes().get(0).id);
        assertEquals(12, activity.wallpaperPagerAdapter.getCount());
    }
}
