package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * A failed request: the server's or the transport's code and message.
 */
public class DnErrorInfo {

    private final int code;
    private final String message;

    public DnErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
