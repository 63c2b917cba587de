/*
 * The app's start here (the host, Robolectric, stands in for a phone): brings the replacement
 * server up, launches MakeThemeActivity through the manifest's launcher intent with MakerApplication,
 * runs its looper until the first category has loaded, saves a screenshot and prints a short account.
 * Run: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import server.AppHosts;
import server.ReplacementServer;
import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.model.Theme;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ReplacementServer.start();
        AppHosts.pointAtThisMachine();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        MakeThemeActivity activity = Robolectric.buildActivity(MakeThemeActivity.class, launcher).setup().get();
        for (int i = 0; i < 400 && activity.themeManager.getThemes().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        String file = System.getProperty("start.screenshot", "target/start-screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder ids = new StringBuilder();
        for (Theme theme : activity.themeManager.getThemes()) {
            ids.append(ids.length() == 0 ? "" : ", ").append(theme.id);
        }
        System.out.println("Category: " + activity.currentCategory);
        System.out.println("Wallpapers loaded: " + activity.wallpaperPagerAdapter.getCount()
                + " (pages of the pager), page shown: " + (activity.contentPager.getCurrentItem() + 1));
        System.out.println("Wallpaper ids: " + ids);
        System.out.println("Screenshot: " + file);
        ReplacementServer.stop();
    }
}
