// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api;

public class AdError {
    public final int code;
    public final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
