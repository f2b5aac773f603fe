/*
 * Round-trips values through PreferenceUtils and checks HexUtils and CodecUtil against known
 * inputs. For preferences, each supported type goes in and must come back with the same type and
 * value. Other types are kept as their text, and a removed key falls back to the default. For
 * codecs, the test encrypts a JSON message itself with DESede/CBC and prefixes a 16-byte IV. It
 * expects decryptDes to return the plain text under the right key and null under another key.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.util.Base64;

import com.loopj.android.http.RequestParams;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PreferencesAndCodecsTest {

    @Test
    public void preferencesRoundTripEachType() {
        Context context = RuntimeEnvironment.getApplication();
        // One value each of String, Integer, Boolean, Float and Long. 1L << 40 is beyond int
        // range, so it only survives if kept as a long.
        Object[] values = {"text", 7, Boolean.FALSE, 1.5f, 1L << 40};
        // Each default has its value's boxed type, and assertEquals on boxed numbers also compares
        // classes: an Integer 7 would not equal a Long 7. Boolean.TRUE as default against a stored
        // FALSE shows the stored value was read, not the default.
        Object[] defaults = {"", 0, Boolean.TRUE, 0f, 0L};
        for (int i = 0; i < values.length; i++) {
            PreferenceUtils.putPreference(context, "key" + i, values[i]);
            assertEquals(values[i], PreferenceUtils.getPreference(context, "key" + i, defaults[i]));
        }
        // Other types are kept as text.
        PreferenceUtils.putPreference(context, "double", 2.5d);
        // A double stored as text is read back with a String default, giving "2.5".
        assertEquals("2.5", PreferenceUtils.getPreference(context, "double", ""));
        assertTrue(PreferenceUtils.hasPreference(context, "key0"));
        PreferenceUtils.removePreference(context, "key0");
        assertFalse(PreferenceUtils.hasPreference(context, "key0"));
        assertEquals("gone", PreferenceUtils.getPreference(context, "key0", "gone"));
    }

    @Test
    public void hexAndCodecsConvertKnownValues() throws Exception {
        byte[] bytes = {0x0A, (byte) 0xFF, 0x00};
        // 0xFF is a negative byte yet is expected as "FF", with no sign extension. toHexString
        // separates uppercase pairs with colons, bytesToHex joins them, and intToHex(21) gives
        // "0x15".
        assertEquals("0A:FF:00", HexUtils.toHexString(bytes));
        assertEquals("0AFF00", HexUtils.bytesToHex(bytes));
        assertEquals("0x15", HexUtils.intToHex(21));

        RequestParams params = CodecUtil.parseJsonObject(new JSONObject("{\"t\":\"fences\",\"vehicle_type\":2}"));
        String text = params.toString();
        // RequestParams' toString order is not relied on, so each pair is checked with contains.
        assertTrue(text, text.contains("t=fences") && text.contains("vehicle_type=2"));

        // 24 bytes, the DESede key length: three 8-byte DES keys.
        String sessionKey = "0123456789abcdefghijklmn";
        byte[] iv = "ivivivivIVIVIVIV".getBytes();
        Cipher cipher = Cipher.getInstance("DESede/CBC/PKCS5Padding");
        // DESede has an 8-byte block, so only the first 8 bytes of iv serve as the CBC IV.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sessionKey.getBytes(), "DESede"), new IvParameterSpec(iv, 0, 8));
        // The 15-byte JSON is padded by PKCS5 to one 16-byte block of ciphertext.
        byte[] sealed = cipher.doFinal("{\"lock\":\"open\"}".getBytes());
        // The message is 16 bytes of IV followed by the ciphertext. This is the layout decryptDes
        // is expected to read, with its IV taken from that prefix.
        byte[] message = new byte[16 + sealed.length];
        System.arraycopy(iv, 0, message, 0, 16);
        System.arraycopy(sealed, 0, message, 16, sealed.length);
        assertEquals("{\"lock\":\"open\"}", CodecUtil.decryptDes(Base64.encodeToString(message, Base64.DEFAULT), sessionKey));
        // A wrong key gives null, not text.
        assertNull(CodecUtil.decryptDes(Base64.encodeToString(message, Base64.DEFAULT), "nmlkjihgfedcba9876543210"));
    }
}
