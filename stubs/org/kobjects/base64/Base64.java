// Replacement for kobjects' Base64 (not served by any registry): the two members FileUtil calls,
// handing on to java.util.Base64.
package org.kobjects.base64;

public class Base64 {

    public static String encode(byte[] data) {
        return java.util.Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String s) {
        return java.util.Base64.getDecoder().decode(s);
    }
}
