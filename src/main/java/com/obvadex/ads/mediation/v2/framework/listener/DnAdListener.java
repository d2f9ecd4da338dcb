package com.obvadex.ads.mediation.v2.framework.listener;

/**
 * Told by the proxy listeners whether the current platform ad loaded, so a helper can end its
 * waterfall or go on to the next source.
 */
public interface DnAdListener {

    void onSuccess();

    void onError(int errCode, String errMsg);
}
