/*
 * Static wiring for the common service: a client key, the factory that builds CommonServiceClient,
 * the "Common.API" object built from both, and the sign-out operation.
 */
package app.common;

public final class CommonApi {

    public static final com.google.android.gms.common.api.a_2.g_2<CommonServiceClient> CLIENT_KEY = new com.google.android.gms.common.api.a_2.g_2<>();

    public static final com.google.android.gms.common.api.a_2.a_3<CommonServiceClient, Object> FACTORY = new CommonClientFactory();

    /**
     * Declared below FACTORY and CLIENT_KEY because static fields initialize in textual order;
     * placed above them, it would receive nulls.
     */
    public static final com.google.android.gms.common.api.a_2<Object> API = new com.google.android.gms.common.api.a_2<>("Common.API", FACTORY, CLIENT_KEY);

    public static final SignOutOperation OPERATION = new SignOutOperationImpl();
}
