package app.retry;

/**
 * A function that may throw; Chain.applyRepeatedly calls it.
 */
public interface ThrowingFunction<TInput, TResult, TException extends Throwable> {
    TResult apply(TInput input) throws TException;
}
