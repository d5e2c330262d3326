package com.elrabex.door;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetDecoder;

import org.kobjects.base64.Base64;

/**
 * Static helpers for files, connectivity and text. msLastCharset holds the charset name from the
 * most recent readFileDecode or decodeString call, and every caller shares it.
 */
public class FileUtil {
    public static String msLastCharset = null;

    public final static boolean isExternalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Returns true whenever an active network exists, even if it is not yet connected. Any
     * exception, such as a null context, gives false.
     */
    public final static boolean isNetworkConnected(Context context) {
        try {
            ConnectivityManager cm =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm.getActiveNetworkInfo();
            if (info != null)
                return true;
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * The buffer size comes from File.length() cast to int. A missing file has length 0, and
     * opening it then throws FileNotFoundException.
     */
    public final static byte[] readFileData(String path) throws IOException {
        File file = new File(path);
        byte[] buff = new byte[(int) file.length()];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(buff);
        }
        return buff;
    }

    public final static String readFile(String path)
            throws IOException {
        /* Open the file. */
        File file = new File(path);
        int size = (int) file.length();
        byte[] buffer = new byte[size];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(buffer);
        }
        System.out.println("readFileDecode(Charset-" + size + ")" + path);
        // Decodes with the platform default charset and does no byte order mark handling.
        return new String(buffer);
    }

    /**
     * A null encoding means the default charset, and an unknown name makes Charset.forName throw.
     * newDecoder reports malformed input, so bad bytes throw CharacterCodingException instead of
     * being replaced.
     */
    public final static String readFileDecode(String path, String aEncoding)
            throws IOException {
        /* Open the file. */
        File file = new File(path);
        int size = (int) file.length();
        byte[] buffer = new byte[size];
        try (FileInputStream in = new FileInputStream(file)) {
            in.read(buffer);
        }
        // a byte order mark overrides the given encoding and is skipped
        int bomLen = 0;
        String encoding = aEncoding;
        // Marks are looked for only in files longer than 4 bytes. A file of 4 bytes or fewer is
        // decoded whole with the given encoding.
        if (size > 4) {
            // The UTF-32 test must come before the UTF-16 tests, because the UTF-32LE mark FF FE
            // 00 00 begins with the UTF-16LE mark FF FE.
            if (size > 3 && buffer[0] == (byte) 0xef && buffer[1] == (byte) 0xbb
                    && buffer[2] == (byte) 0xbf) {
                size -= 3;
                bomLen = 3;
                encoding = "UTF-8";
            } else if (buffer[0] == 0 && buffer[1] == 0 && buffer[2] == (byte) 0xfe
                    && buffer[3] == (byte) 0xff || buffer[0] == (byte) 0xff && buffer[1] == (byte) 0xfe
                    && buffer[2] == 0 && buffer[3] == 0) {
                size -= 4;
                bomLen = 4;
                encoding = buffer[0] == 0 ? "UTF-32BE" : "UTF-32LE";
            } else if (buffer[0] == (byte) 0xfe && buffer[1] == (byte) 0xff) {
                size -= 2;
                bomLen = 2;
                encoding = "UTF-16BE";
            } else if (buffer[0] == (byte) 0xff && buffer[1] == (byte) 0xfe) {
                size -= 2;
                bomLen = 2;
                encoding = "UTF-16LE";
            }
        }
        // size has already been reduced by the mark length. For example, a 10-byte file with a
        // UTF-8 mark is decoded from offset 3 for 7 bytes.
        ByteBuffer recvBuf = ByteBuffer.wrap(buffer, bomLen, size);
        Charset charset = null;
        if (encoding == null) {
            charset = Charset.defaultCharset();
        } else {
            charset = Charset.forName(encoding);
        }
        msLastCharset = charset.toString();
        System.out.println("readFileDecode(Charset-" + msLastCharset + " " + size + ")" + path);
        CharsetDecoder decoder = charset.newDecoder();
        CharBuffer cbuf = decoder.decode(recvBuf);
        String ret = cbuf.toString();
        return ret;
    }

    /**
     * Besides dropping empty lines, this turns CRLF into LF and unescapes \:, \\ and \] in that
     * order. Order matters: a\\: ends as a\:, whereas collapsing \\ first would give a:.
     */
    public final static String removeEmptyLine(String text) {
        if (text == null) {
            return null;
        }
        text = text.replace("\r\n", "\n");
        text = text.replace("\\:", ":");
        text = text.replace("\\\\", "\\");
        text = text.replace("\\]", "]");
        // split drops trailing empty strings. Every kept line ends with "\n", lines of only spaces
        // are kept, and text that is entirely empty lines gives "".
        String[] array = text.split("\n");
        String nText = "";
        for (String c : array) {
            if (!TextUtils.isEmpty(c)) {
                nText += c + "\n";
            }
        }
        return nText;
    }

    /**
     * Returns null when the bytes fail to decode. An unknown encoding name still throws, because
     * forName runs outside the try. Decoding advances the buffer's position.
     */
    public final static String decodeString(ByteBuffer recvBuf, String encoding) {
        Charset charset = null;
        if (encoding == null) {
            charset = Charset.defaultCharset();
        } else {
            charset = Charset.forName(encoding);
        }
        msLastCharset = charset.toString();
        CharsetDecoder decoder = charset.newDecoder();
        CharBuffer cbuf = null;
        try {
            cbuf = decoder.decode(recvBuf);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        String ret = cbuf.toString();
        return ret;
    }

    /**
     * Uses the same mark tests as readFileDecode but strips nothing. Returns null when no mark is
     * found or the buffer has 4 bytes or fewer.
     */
    public final static String checkBOM(byte[] buffer) {
        String encoding = null;
        if (buffer.length > 4) {
            if (buffer.length > 3 && buffer[0] == (byte) 0xef && buffer[1] == (byte) 0xbb
                    && buffer[2] == (byte) 0xbf) {
                encoding = "UTF-8";
            } else if (buffer[0] == 0 && buffer[1] == 0 && buffer[2] == (byte) 0xfe
                    && buffer[3] == (byte) 0xff || buffer[0] == (byte) 0xff && buffer[1] == (byte) 0xfe
                    && buffer[2] == 0 && buffer[3] == 0) {
                encoding = buffer[0] == 0 ? "UTF-32BE" : "UTF-32LE";
            } else if (buffer[0] == (byte) 0xfe && buffer[1] == (byte) 0xff) {
                encoding = "UTF-16BE";
            } else if (buffer[0] == (byte) 0xff && buffer[1] == (byte) 0xfe) {
                encoding = "UTF-16LE";
            }
        }
        return encoding;
    }

    /**
     * XORs each byte with the key repeated cyclically, then applies Base64. With key "ab" and a
     * 3-byte input, key bytes 0, 1, 0 are used. An empty key with non-empty input divides by zero.
     */
    public final static String encodePassword(String key, String orig) {
        byte[] keyb = key.getBytes();
        byte[] buf = orig.getBytes();
        int bufLen = buf.length;
        int kLen = keyb.length;
        for (int x = 0; x < bufLen; x++) {
            buf[x] = (byte) (buf[x] ^ keyb[x % kLen]);
        }
        return Base64.encode(buf);
    }

    /**
     * Reverses encodePassword only with the same key and the same platform default charset, which
     * both methods use for getBytes and decoding.
     */
    public final static String decodePassword(String key, String d) {
        byte[] k = key.getBytes();
        byte[] b = Base64.decode(d);
        int dLen = b.length;
        int kLen = k.length;
        for (int x = 0; x < dLen; x++) {
            b[x] = (byte) (b[x] ^ k[x % kLen]);
        }
        ByteBuffer buf = ByteBuffer.wrap(b);
        Charset charset = Charset.defaultCharset();
        return charset.decode(buf).toString();
    }
}
