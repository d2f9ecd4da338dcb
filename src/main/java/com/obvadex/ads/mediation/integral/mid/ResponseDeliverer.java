package com.obvadex.ads.mediation.integral.mid;

/**
 * The delivery type ExecutorDelivery implements.
 */
public interface ResponseDeliverer extends ResponseDelivery {
}
