/*
 * Converts data for network use: it copies a JSONObject's top-level entries into HTTP
 * RequestParams, and unpacks a Base64 payload whose first 16 bytes and remainder go to
 * CipherHelper.decrypt with a DESede key built from the session key.
 */
package app.util;

import android.util.Base64;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.Iterator;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import com.loopj.android.http.RequestParams;
import sb.CipherHelper;

public class CodecUtil {
    public static RequestParams parseJsonObject(JSONObject jsonObject){
        RequestParams jsonParams =new RequestParams();
        Iterator iterator = jsonObject.keys();
        while (iterator.hasNext()) {
            String k = iterator.next().toString();
            try {
                // A key whose value cannot be read is printed and skipped; the rest are still
                // copied.
                jsonParams.put(k, jsonObject.get(k));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return jsonParams;
    }
    public static String decryptDes(String input, String sessionKey) {
        String plainText = "";
        byte[] decodedKeyBytes = Base64.decode(input,Base64.DEFAULT);
        byte[] V = new byte[16];
        // Decoded input shorter than 16 bytes makes this arraycopy throw
        // IndexOutOfBoundsException.
        System.arraycopy(decodedKeyBytes, 0, V, 0, 16);
        byte[] K = new byte[decodedKeyBytes.length-16];
        System.arraycopy(decodedKeyBytes, 16, K, 0, K.length);
        SecretKey key = new SecretKeySpec(sessionKey.getBytes(),"DESede");
        try {
            byte[] decryptedBytes = CipherHelper.decrypt(key,V,K);
            plainText = new String(decryptedBytes);
            Log.d("","");
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
            // Security failures return null, while success returns text decoded with the platform
            // default charset.
            return null;
        }
        return plainText;
    }
}
