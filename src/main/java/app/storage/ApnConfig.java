/*
 * Holds a default APN id and parses the preferred-APN content URI at class load.
 */
package app.storage;

import android.net.Uri;

public class ApnConfig {

    public static final int DEFAULT_APN_ID = 0;

    static {
        Uri.parse("content://telephony/carriers/preferapn");
    }
}
