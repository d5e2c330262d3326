/*
 * Opens the private preferences file "apk_download_save_data" through the static context and
 * preferences fields that AppDataHelper provides.
 */
package app.storage;

import android.content.Context;

import app.common.AppDataHelper;

public class ApkDownloadStorage extends AppDataHelper {

    public static void init(Context context) {
        // Keeps the application context, whatever kind of context the caller passes.
        appContext = context.getApplicationContext();

        // Preferences are opened only once
        if (sharedPreferences == null && appContext != null) {
            sharedPreferences = appContext.getSharedPreferences("apk_download_save_data", Context.MODE_PRIVATE);
        }
    }
}
