/*
 * Reads and writes values in one private preferences file shared by all the ad settings. Reads run
 * on the caller's thread. Each save starts a fresh thread running a saver task that commits one
 * key. Saves are therefore unordered relative to each other and to later reads.
 */
package egame.vn.eadvertlibs.helper;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

   public static SharedPreferences getPreferences(Context context){
       // A null context yields null here; the getters then return their default, and the savers
       // skip the write.
       if (context == null)
           return null;
       return context.getSharedPreferences("egame.vn.eadvertlibs.helper",Context.MODE_PRIVATE);
   }

   public static void saveIntPreference(Context context,String tag,int value){
    // Each call starts its own thread, so two quick saves to the same key can finish in either
    // order.
    new Thread(new IntPrefSaver(context,tag,value),"save-int-preferences").start();
   }

    public static void saveLongPreference(Context context,String tag,long value){
        new Thread(new LongPrefSaver(context,tag,value),"save-long-preferences").start();
    }

    public static boolean getBooleanPreference(Context context,String tag,boolean defaultVal){
        SharedPreferences prefs = getPreferences(context);
        if (prefs != null)
            return prefs.getBoolean(tag, defaultVal);
        return defaultVal;
    }

    public static int getIntPreference(Context context,String tag,int defaultVal){
        SharedPreferences prefs = getPreferences(context);
        if (prefs != null)
            return prefs.getInt(tag,defaultVal);
        return defaultVal;
    }

    public static long getLongPreference(Context context,String tag,long defaultVal){
        SharedPreferences prefs = getPreferences(context);
        if (prefs != null)
            return prefs.getLong(tag,defaultVal);
        return defaultVal;
    }

    public static void saveBooleanPreference(Context context,String tag,boolean value){
        new Thread(new BooleanPrefSaver(context,tag,value),"save-boolean-preferences").start();
    }
}
