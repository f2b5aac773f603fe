package q2;

/**
 * Stand-in for the Facebook SDK's error type, handed to a callback's onError.
 */
public class i_2 extends RuntimeException {

    public i_2(String message) {
        super(message);
    }
}
