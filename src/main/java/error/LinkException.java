package error;

public class LinkException extends RuntimeException {

    public final int code;

    public LinkException(int code, String message) {
        super(message);
        this.code = code;
    }
}
