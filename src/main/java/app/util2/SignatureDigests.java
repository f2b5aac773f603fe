package app.util2;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.wrappers.PackageManagerWrapper;

public class SignatureDigests {
    /**
     * Returns the SHA1 digest of the package's signature, or null unless it has exactly one.
     */
    public static byte[] getSignatureDigest(Context context, String str) throws PackageManager.NameNotFoundException {

        // Flag 64 is PackageManager.GET_SIGNATURES. Without it the signatures field is not filled
        // in.
        PackageInfo packageInfo  =PackageManagerWrapper.getPackageManager(context).getPackageInfo(str, 64);
        Signature[] signatureArr =packageInfo.signatures;
        // A package with no signatures or with several signatures yields null, not a digest of one
        // of them.
        if (!(signatureArr==null || signatureArr.length !=1)) {
            MessageDigest messageDigest =getMessageDigest("SHA1");
            if (messageDigest!=null) {
                return messageDigest.digest(packageInfo.signatures[0].toByteArray());
            }
        }
        return null;
    }

    /**
     * Tries twice to obtain a MessageDigest for the given algorithm; returns null on failure.
     */
    public static MessageDigest getMessageDigest(String str) {
        // Two attempts are made. If both fail, the method returns null, so callers must check for
        // null.
        for (int i=0; i<2; i++) {
            try {
                MessageDigest instance=MessageDigest.getInstance(str);
                if (instance!=null) {
                    return instance;
                }
            } catch (NoSuchAlgorithmException unused) {
            }
        }
        return null;
    }
}
