/*
 * Sets up the phenotype API objects in static fields and a static block, and builds content URIs
 * under the phenotype authority. The static objects are a client key and a factory that builds
 * x5.e_2.
 */
package app.experiments;

import android.net.Uri;

public final class PhenotypeApi {

    public static final com.google.android.gms.common.api.a_2.g_2<x5.e_2> CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();

    public static final com.google.android.gms.common.api.a_2.a_3<x5.e_2, Object> FACTORY = new PhenotypeClientFactory();

    static {
        new com.google.android.gms.common.api.a_2<>("Phenotype.API", FACTORY, CLIENT_KEY);
        new x5.d_2();
    }

    public static Uri buildUri(String segment) {
        // Uri.encode escapes reserved characters, so the argument stays a single path segment; for
        // example, "a/b" becomes "a%2Fb".
        String encoded = Uri.encode(segment);
        // The capacity is only a sizing hint; StringBuilder grows if the text is longer.
        StringBuilder stringBuilder = new StringBuilder(46 + String.valueOf(encoded).length());
        stringBuilder.append("content://com.google.android.gms.phenotype/");
        stringBuilder.append(encoded);
        return Uri.parse(stringBuilder.toString());
    }
}
