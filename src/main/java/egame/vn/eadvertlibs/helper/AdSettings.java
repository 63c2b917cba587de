/*
 * Stores and reads the ad display settings in one shared preferences file: whether ads are shown
 * or enabled, the strip position for portrait and landscape, and the time of the last ad-list
 * load. Except for setShowAd, every setter hands its value to a PreferenceHelper save method that
 * commits on a new thread. A getter called straight after such a setter can therefore still return
 * the previous value.
 */
package egame.vn.eadvertlibs.helper;

import android.content.Context;

import egame.vn.eadvertlibs.util.AdUtils;

/**
 * Lớp cấu hình quảng cáo.
 */
public class AdSettings extends PreferenceHelper {

    // Saved before returning: the ad strip reads it as soon as the ad list has loaded.
    public static void setShowAd(Context context, boolean value) {
        getPreferences(context).edit().putBoolean("isShowAd", value).commit();
    }

    /**
     * The key string must match the one getPosAd reads; the setter and getter share no constant.
     */
    public static void setPosAd(Context context, int value) {
        saveIntPreference(context,"getPosAd",value);
    }

    public static void setLastLoadTime(Context context, long value) {
        saveLongPreference(context,"getLastLoadAdApp", value);
    }

    public static int getPosAd(Context context) {
        // With nothing saved, the default is 300 scaled by screen density and truncated by the
        // cast, e.g. density 2.0 gives 600 and density 1.33 gives 399.
        return getIntPreference(context,"getPosAd", (int) (300 * AdUtils.getDensity(context)));
    }

    public static void setEnableAd(Context context, boolean value) {
        saveBooleanPreference(context,"isEnableAd", value);
    }

    public static void setPosAdLandscape(Context context, int value) {
        saveIntPreference(context,"getPosAdLandscape", value);
    }

    public static int getPosAdLandscape(Context context) {
        // With nothing saved, the default is 400 scaled by density, e.g. density 1.5 gives 600.
        return getIntPreference(context, "getPosAdLandscape", (int) (400 * AdUtils.getDensity(context)));
    }

    public static boolean isShowAd(Context context) {
        return getBooleanPreference(context, "isShowAd", false);
    }

    public static long getLastLoadTime(Context context) {
        // Returns 0 until a load time has been saved.
        return getLongPreference(context,"getLastLoadAdApp", 0);
    }

    public static boolean isEnableAd(Context context) {
        // Defaults to true, while isShowAd defaults to false.
        return getBooleanPreference(context,"isEnableAd", true);
    }
}
