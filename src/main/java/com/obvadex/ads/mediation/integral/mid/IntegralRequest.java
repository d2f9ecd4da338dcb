package com.obvadex.ads.mediation.integral.mid;

/**
 * The delivery side of a request: what ExecutorDelivery calls when a result or an error is handed
 * back. Request adds the wire side.
 */
public abstract class IntegralRequest<T> {
    public final Object lock = new Object();
    public boolean responseDelivered;
    /**
     * true: the result is posted to the delivery's handler (the main thread); false: it is
     * delivered on the network thread.
     */
    public boolean deliverOnHandler = true;

    public void addMarker(String marker) {
        ConfigHolder.logDebug(marker);
    }

    public void onPreDelivery() {
        addMarker("pre-delivery");
    }

    public abstract void deliverResponse(T response);

    public abstract void deliverError(NetworkError error);

    /**
     * Called once the final result has been delivered.
     */
    public abstract void finish(String marker);
}
