package com.zendesk.service;

/**
 * Stand-in for the help-desk SDK's result callback: the SDK's providers answer each call with
 * onSuccess or onError.
 */
public abstract class ZendeskCallback<T> {
    public abstract void onSuccess(T result);

    public abstract void onError(ErrorResponse errorResponse);
}
