package app.storage;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Promotion logging (AppsFlyer, GAID, Firehose) is on when the manifest's SET_PROMOTION_LOG
 * meta-data is true.
 */
public class ChannelConfig {
    private static boolean enabled = false;

    public static void init(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            enabled = info.metaData != null && info.metaData.getBoolean("SET_PROMOTION_LOG");
        } catch (PackageManager.NameNotFoundException e) {
            enabled = false;
        }
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
