/*
 * Immutable pair holding a g_2 and an h_2, both typed on a_2.b_2, kept in fields named as register
 * and unregister methods.
 */
package app.apiclient;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.internal.g_2;
import com.google.android.gms.common.api.internal.h_2;

public final class RegistrationPair {
    public final g_2<a_2.b_2, ?> registerMethod;
    public final h_2<a_2.b_2, ?> unregisterMethod;

    public RegistrationPair(g_2<a_2.b_2, ?> registerMethod, h_2<a_2.b_2, ?> unregisterMethod) {
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
    }
}
