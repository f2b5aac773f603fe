package a5;

/**
 * Told when a client's pending sign-in is done (GoogleApiClient.throw_).
 */
public interface e_2 {
    void do__2();
}
