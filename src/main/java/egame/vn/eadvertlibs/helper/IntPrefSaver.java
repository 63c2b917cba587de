package egame.vn.eadvertlibs.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Writes one int preference. It is meant to run on its own thread because commit blocks until the
 * value is on disk.
 */
class IntPrefSaver implements Runnable {


    private final Context context;
    private final String key;
    private final int value;

    /**
     * Xây dựng một đối tượng IntPrefSaver
     *
     * @param context Context.
     * @param key     Khóa cần lưu.
     * @param value   Giá trị cần lưu.
     */
    IntPrefSaver(Context context, String key, int value) {
        this.context = context;
        this.key = key;
        this.value = value;
    }

    /**
     * Thực hiện lưu một SharedPreferences.
     */
    @Override
    public void run() {
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(key, value);
            // commit is synchronous. That is acceptable here because this runs on a separate
            // thread.
            editor.commit();
        }
    }

}
