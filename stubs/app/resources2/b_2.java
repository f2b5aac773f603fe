package app.resources2;

import com.facebook.AccessToken;

/**
 * Stand-in for the Facebook SDK's login result: the access token the login gave (do__2()).
 */
public final class b_2 {

    private final AccessToken accessToken;

    public b_2(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public AccessToken do__2() {
        return accessToken;
    }
}
