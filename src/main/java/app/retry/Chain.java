/*
 * Calls a throwing function repeatedly, letting a Combiner turn each input and its result into the
 * next input, and returns the last result.
 */
package app.retry;

public final class Chain {
    public static <TInput, TResult, TException extends Throwable> TResult
        applyRepeatedly(
            int times,
            TInput state,
            ThrowingFunction<TInput, TResult, TException> function,
            Combiner<TInput, TResult> combiner
        ) throws TException {

        // A times value below 1 still runs the function once and never calls the combiner.
        if (times < 1) {
            return function.apply(state);
        }
        for (;;) {
            TResult result = function.apply(state);
            state = combiner.combine(state, result);
            // With times 3, the function runs three times unless combine returns null first, which
            // stops the loop after the current call. Any exception from apply propagates at once.
            if (state == null || --times < 1) {
                return result;
            }
        }
    }
}
