package account.service;

import app.gms.result.Result;

/**
 * Drops the result, for tasks that only report success or failure.
 */
final class VoidResultConverter<R extends Result> implements ResultTasks.ResultConverter<R, Void> {
    @Override
    public Void convert(R result) {
        return null;
    }
}
