// Stand-in for the ad SDK that ships without source (com.obvadex.ad.sdk): it serves no ads.
package com.obvadex.ad.sdk.api;

public class AdError {

    public int errorCode;
    public String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
