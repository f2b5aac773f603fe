/*
 * Derives the next input for Chain.applyRepeatedly from the current input and its result;
 * returning null ends the repetition after the current call.
 */
package app.retry;

public interface Combiner<TInput, TResult> {
    TInput combine(TInput input, TResult output);
}
