/*
 * Encodes bytes as URL-safe Base64 on one line, without padding; null passes through.
 */
package app.util2;

import android.util.Base64;

public final class Base64Encoder {

    public static String encodeBase64(byte[] bytes) {
        return bytes == null ? null : Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
