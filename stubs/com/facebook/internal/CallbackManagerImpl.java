package com.facebook.internal;

/**
 * Stand-in for the Facebook SDK's callback registry: only its request codes, one for each kind of
 * screen, all in the 16 bits that a fragment's request code may use.
 */
public final class CallbackManagerImpl {

    public enum RequestCodeOffset {
        DeviceShare;

        public int toRequestCode() {
            return 0xFB00 + ordinal();
        }
    }
}
