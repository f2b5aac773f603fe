package com.google.android.gms.common.internal;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.signin.SignInOptions;

/**
 * ClientSettings: the account, scopes and sign-in options a GoogleApiClient hands to each of
 * its clients.
 */
public final class b_2 {

    public final Account account;
    public final Set<Scope> requiredScopes;
    public final Set<Scope> allRequestedScopes;
    public final SignInOptions signInOptions;
    public Integer sessionId;

    public b_2(Account account, Set<Scope> requiredScopes, Set<Scope> impliedScopes, SignInOptions signInOptions) {
        this.account = account;
        this.requiredScopes = requiredScopes == null ? Collections.emptySet() : Collections.unmodifiableSet(requiredScopes);
        Set<Scope> all = new HashSet<>(this.requiredScopes);
        all.addAll(impliedScopes);
        this.allRequestedScopes = Collections.unmodifiableSet(all);
        this.signInOptions = signInOptions == null ? SignInOptions.DEFAULT : signInOptions;
    }

    /** The scopes every client is asked for. */
    public final Set<Scope> new_() {
        return requiredScopes;
    }

    /** The required scopes and those the APIs' options imply. */
    public final Set<Scope> break_() {
        return allRequestedScopes;
    }

    /** Sets the id of the sign-in session. */
    public final void const_(int sessionId) {
        this.sessionId = sessionId;
    }

    public final SignInOptions catch_() {
        return signInOptions;
    }
}
