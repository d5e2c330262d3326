package app.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences: first-open time, attribution, counters and queued logs.
 */
public class AppDataHelper {
    protected static Context appContext;
    protected static SharedPreferences sharedPreferences;

    /**
     * Preferences are opened only once; ApkDownloadStorage shares the same handle.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        if (sharedPreferences == null && appContext != null) {
            sharedPreferences = appContext.getSharedPreferences("apk_download_save_data", Context.MODE_PRIVATE);
        }
    }

    public static String getString(String key, String def) {
        return sharedPreferences.getString(key, def);
    }

    public static void putString(String key, String value) {
        sharedPreferences.edit().putString(key, value).apply();
    }

    public static int getInt(String key, int def) {
        return sharedPreferences.getInt(key, def);
    }

    public static void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long def) {
        return sharedPreferences.getLong(key, def);
    }

    public static void putLong(String key, long value) {
        sharedPreferences.edit().putLong(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean def) {
        return sharedPreferences.getBoolean(key, def);
    }

    public static void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    /** The af_status that the AppsFlyer conversion listener stores as media_source. */
    public static String getMediaSource() {
        return getString("media_source", "");
    }

    /** The first-open time that GameApp stores as app_open. */
    public static long getInstallTime() {
        return getLong("app_open", 0L);
    }
}
