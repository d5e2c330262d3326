/*
 * Checks FileUtil's helpers on a plain Application: reading files raw, as text, and decoded by
 * byte-order mark; the mark detector itself; line cleanup; strict decoding; the XOR-and-Base64
 * password codec; and the storage and network checks. Test files are written byte by byte into a
 * temporary folder that the rule deletes after each test.
 */
package com.elrabex.door;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Environment;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // the game app is not needed
public class FileUtilTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private String file(int... bytes) throws Exception {
        byte[] b = new byte[bytes.length];
        // The cast keeps only the low eight bits, so values from 0x80 to 0xff become negative
        // bytes with the same bit pattern.
        for (int i = 0; i < b.length; i++) b[i] = (byte) bytes[i];
        File f = tmp.newFile();
        Files.write(f.toPath(), b);
        return f.getPath();
    }

    @Test
    public void readsRawAndDecoded() throws Exception {
        String path = file(0xef, 0xbb, 0xbf, 'h', 0xc3, 0xa9, '!');
        assertEquals("\ufeffh\u00e9!", FileUtil.readFile(path));
        assertArrayEquals(Files.readAllBytes(new File(path).toPath()), FileUtil.readFileData(path));
        // a mark overrides the given encoding and is skipped
        assertEquals("h\u00e9!", FileUtil.readFileDecode(path, "ISO-8859-1"));
        // msLastCharset holds the encoding chosen by the latest readFileDecode call.
        assertEquals("UTF-8", FileUtil.msLastCharset);
        // each read closes the file again
        String name = new File(path).getCanonicalPath();
        // Lists this process's open descriptors under /proc, which exists only on Linux, and
        // checks that none still points at the file.
        for (File fd : new File("/proc/self/fd").listFiles()) {
            assertNotEquals(name, fd.getCanonicalPath());
        }
    }

    @Test
    public void byteOrderMarksChooseTheEncoding() throws Exception {
        assertEquals("hi", FileUtil.readFileDecode(file(0xfe, 0xff, 0, 'h', 0, 'i'), "ISO-8859-1"));
        assertEquals("UTF-16BE", FileUtil.msLastCharset);
        assertEquals("hi", FileUtil.readFileDecode(file(0xff, 0xfe, 'h', 0, 'i', 0), "ISO-8859-1"));
        assertEquals("UTF-16LE", FileUtil.msLastCharset);
        assertEquals("h", FileUtil.readFileDecode(file(0, 0, 0xfe, 0xff, 0, 0, 0, 'h'), "ISO-8859-1"));
        assertEquals("UTF-32BE", FileUtil.msLastCharset);
        assertEquals("h", FileUtil.readFileDecode(file(0xff, 0xfe, 0, 0, 'h', 0, 0, 0), "ISO-8859-1"));
        // no mark: the given encoding
        assertEquals("ab\u00e9", FileUtil.readFileDecode(file('a', 'b', 0xe9), "ISO-8859-1"));
        assertEquals("ISO-8859-1", FileUtil.msLastCharset);
        // 4 bytes or fewer: a mark is neither read nor skipped
        assertEquals("\u00ef\u00bb\u00bfA", FileUtil.readFileDecode(file(0xef, 0xbb, 0xbf, 'A'), "ISO-8859-1"));
        assertEquals("ISO-8859-1", FileUtil.msLastCharset);

        assertEquals("UTF-8", FileUtil.checkBOM(new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf, 'a', 'b'}));
        assertEquals("UTF-16BE", FileUtil.checkBOM(new byte[]{(byte) 0xfe, (byte) 0xff, 0, 'a', 0}));
        assertEquals("UTF-16LE", FileUtil.checkBOM(new byte[]{(byte) 0xff, (byte) 0xfe, 'a', 0, 'b'}));
        assertEquals("UTF-32BE", FileUtil.checkBOM(new byte[]{0, 0, (byte) 0xfe, (byte) 0xff, 0}));
        // The same two leading bytes as the UTF-16LE case, followed by two zeros, give UTF-32LE,
        // so the four-byte mark is tested before the two-byte one.
        assertEquals("UTF-32LE", FileUtil.checkBOM(new byte[]{(byte) 0xff, (byte) 0xfe, 0, 0, 'h'}));
        // A three-byte mark plus one byte is four bytes in all and yields null, so checkBOM needs
        // at least five bytes.
        assertNull(FileUtil.checkBOM(new byte[]{(byte) 0xef, (byte) 0xbb, (byte) 0xbf, 'a'}));
        assertNull(FileUtil.checkBOM("plain".getBytes()));
    }

    @Test
    public void removeEmptyLineJoinsLinesAndUnescapes() {
        // Carriage returns go, runs of newlines collapse to one, and a backslash before a colon, a
        // backslash or ] is removed, leaving a single trailing newline.
        assertEquals("a:b\nc\\d]\n", FileUtil.removeEmptyLine("a\\:b\r\n\r\n\nc\\\\d\\]\n\n"));
        assertNull(FileUtil.removeEmptyLine(null));
    }

    @Test
    public void decodeStringGivesNullForBadBytes() {
        assertEquals("\u00e9", FileUtil.decodeString(ByteBuffer.wrap(new byte[]{(byte) 0xc3, (byte) 0xa9}), "UTF-8"));
        // 0xc3 followed by 0x28 is not valid UTF-8, and the result is null instead of replacement
        // characters.
        assertNull(FileUtil.decodeString(ByteBuffer.wrap(new byte[]{(byte) 0xc3, 0x28}), "UTF-8"));
    }

    @Test
    public void passwordRoundTripWithShortKey() {
        String encoded = FileUtil.encodePassword("k7", "secret pass");
        byte[] plain = "secret pass".getBytes(StandardCharsets.UTF_8);
        // Builds the expected value independently: each UTF-8 byte is XORed with the key character
        // at i % 2, cycling the two-character key, then Base64-encoded.
        for (int i = 0; i < plain.length; i++) plain[i] ^= "k7".charAt(i % 2);
        assertEquals(java.util.Base64.getEncoder().encodeToString(plain), encoded);
        assertEquals("secret pass", FileUtil.decodePassword("k7", encoded));
    }

    @Test
    public void mountedAndNetworkChecks() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        assertTrue(FileUtil.isExternalMounted());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED_READ_ONLY);
        // A read-only mount counts as not mounted.
        assertFalse(FileUtil.isExternalMounted());

        Context context = RuntimeEnvironment.getApplication();
        // Robolectric starts with an active network; clearing it, or passing a null context, gives
        // false.
        assertTrue(FileUtil.isNetworkConnected(context));
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertFalse(FileUtil.isNetworkConnected(context));
        assertFalse(FileUtil.isNetworkConnected(null));
    }
}
