package a5;

/**
 * Receives the result of a call; a BasePendingResult is one.
 */
public interface b_2<R> {
    void setResult(R result);
}
