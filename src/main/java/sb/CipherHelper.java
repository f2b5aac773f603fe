package sb;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

/**
 * CBC decryption with PKCS5 padding in the key's algorithm; the IV's first block-size bytes are
 * used.
 */
public class CipherHelper {
    public static byte[] decrypt(SecretKey key, byte[] iv, byte[] data) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(key.getAlgorithm() + "/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(iv, 0, cipher.getBlockSize()));
        return cipher.doFinal(data);
    }
}
