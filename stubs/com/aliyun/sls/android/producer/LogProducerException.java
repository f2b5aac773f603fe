package com.aliyun.sls.android.producer;

/**
 * Stand-in for the log service SDK's producer error (the log service can't be reached here),
 * which app.util.LogHelper catches around a log send.
 */
public class LogProducerException extends Exception {
    public LogProducerException(String message) {
        super(message);
    }
}
