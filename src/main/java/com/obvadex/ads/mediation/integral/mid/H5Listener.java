package com.obvadex.ads.mediation.integral.mid;

/**
 * Told when an interactive task's page has been shown for its award time.
 */
public interface H5Listener {
    void onAwardFinished(String url);
}
