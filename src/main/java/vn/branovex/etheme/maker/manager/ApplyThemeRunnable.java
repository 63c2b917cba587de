/*
 * Prepares a made theme for the launcher and hands delivery to ApplyResultRunnable on the UI
 * thread. It takes a new index one above ThemeManager's largest icon index, but at least 10000. It
 * copies the thumbnail and the deployed theme file into the launcher directories under names built
 * from that index. It then builds an apply intent whose form depends on the launcher version
 * checks. A failed thumbnail copy is only logged, while a failed theme copy reports an apply
 * failure and sends no intent.
 */
package vn.branovex.etheme.maker.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import egame.launcher.dev.emakerlib.b.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import vn.branovex.etheme.maker.MakeThemeActivity;
import vn.branovex.etheme.maker.util.StreamUtils;

class ApplyThemeRunnable implements Runnable {
    private final String themeId;
    private final Context context;

    ApplyThemeRunnable(String themeId, Context context) {
        this.themeId = themeId;
        this.context = context;
    }

    @Override
    public void run() {
        // Example: a largest index of 42 gives 43, which is raised to 10000; a largest index of
        // 10005 gives 10006.
        int idx = ThemeManager.getMaxIconIndex() + 1;
        if (idx < 10000) {
            idx = 10000;
        }
        File thumb = new File(AppConfig.makeThemeDir + "thumbTheme/thumb.png");
        File themeThumbDir = new File(AppConfig.thumbsDir);
        // The directory is created first so FileOutputStream can create the thumbnail file inside
        // it.
        if (!themeThumbDir.exists()) {
            themeThumbDir.mkdirs();
        }
        try {
            // Index 10000 gives egtheme_10000.0.jpg. The same index appears in the theme file name
            // and in the packageName extra, which ties the three together.
            StreamUtils.copyStream(new FileInputStream(thumb), new FileOutputStream(AppConfig.thumbsDir + "egtheme_" + idx + ".0.jpg"), 1024);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        File theme = new File(String.format(ThemeManager.deployPathFormat, "99"));
        try {
            File themeDir = new File(AppConfig.themeDir);
            if (!themeDir.exists()) {
                themeDir.mkdirs();
            }
            // Example: index 10000 and themeId "abc" give the file name 10000_abc_0_3 in themeDir.
            StreamUtils.copyStream(new FileInputStream(theme), new FileOutputStream(AppConfig.themeDir + idx + "_" + themeId + "_0_3"), 1024);
            Intent applyIntent;
            // Three forms of intent are built. With isLauncherVersion233 it is an explicit start
            // of TutorialActivity. With isLauncherVersionAtLeast234 it is a home intent restricted
            // to the launcher package. Otherwise it is a bare APPLY action. Each form carries type
            // 1 and packageName ending in ev_ plus the index.
            if (ThemeManager.isLauncherVersion233(context)) {
                applyIntent = new Intent();
                applyIntent.setComponent(new ComponentName("vn.branovex.etheme.launcher", "vn.branovex.etheme.launcher.TutorialActivity"));
                applyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applyIntent.setAction(Intent.ACTION_MAIN);
                applyIntent.putExtra("action", "android.intent.action.APPLY");
                applyIntent.putExtra("type", 1);
                applyIntent.putExtra("packageName", "vn.evui.launcher.theme.ev_" + idx);
            } else if (ThemeManager.isLauncherVersionAtLeast234(context)) {
                applyIntent = new Intent(Intent.ACTION_MAIN);
                applyIntent.addCategory(Intent.CATEGORY_HOME);
                applyIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                applyIntent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
                applyIntent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                applyIntent.addFlags(Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                applyIntent.addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY);
                applyIntent.setPackage("vn.branovex.etheme.launcher");
                applyIntent.putExtra("type", 1);
                applyIntent.putExtra("action", "android.intent.action.APPLY");
                applyIntent.putExtra("packageName", "vn.evui.launcher.theme.ev_" + idx);

            } else {
                applyIntent = new Intent();
                applyIntent.setAction("android.intent.action.APPLY");
                applyIntent.putExtra("type", 1);
                applyIntent.putExtra("packageName", "vn.evui.launcher.theme.ev_" + idx);
            }
            // runOnUiThread needs an Activity. With any other context, nothing is delivered and no
            // failure is reported.
            if (context != null && (context instanceof MakeThemeActivity)) {
                ((MakeThemeActivity)context).runOnUiThread(new ApplyResultRunnable(this,context, applyIntent, idx));
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            // Either copy failure of the theme file reports the failure and skips building and
            // delivering the intent.
            ThemeManager.reportApplyFailure(context);
        } catch (IOException e) {
            e.printStackTrace();
            ThemeManager.reportApplyFailure(context);
        }
    }
}
