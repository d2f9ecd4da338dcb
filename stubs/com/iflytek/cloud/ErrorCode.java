package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK (com.iflytek.cloud): result codes. */
public final class ErrorCode {
    public static final int SUCCESS = 0;
    /** Listening ended without hearing any speech. */
    public static final int ERROR_NO_SPEECH = 10118;

    private ErrorCode() {
    }
}
