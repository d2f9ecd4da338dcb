/*
 * Single-method callback that receives one string value.
 */
package com.obvadex.ads.mediation.integral.mid;

public interface StringCallback {
    void onStringReceived(String url);
}
