package com.zendesk.service;

/** Stand-in for the help-desk SDK's error answer, handed to ZendeskCallback.onError. */
public interface ErrorResponse {
    String getReason();
}
