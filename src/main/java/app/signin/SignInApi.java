/*
 * Gives the sign-in step's client builder, which ignores the context, settings, options and
 * failure listener.
 */
package app.signin;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

/**
 * The account sign-in step's client builder.
 */
public final class SignInApi {

    public static final a_2.a_3<SignInServiceClient, SignInOptions> CLIENT_BUILDER = new a_2.a_3<SignInServiceClient, SignInOptions>() {
        @Override
        public SignInServiceClient for_(Context context, Looper looper, com.google.android.gms.common.internal.b_2 settings,
                                        SignInOptions options, d_2.b_2 callbacks, d_2.c_2 failedListener) {
            // Only the looper and the connection callbacks reach the client.
            return new SignInServiceClient(looper, callbacks);
        }
    };
}
