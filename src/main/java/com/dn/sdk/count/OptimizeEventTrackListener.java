package com.dn.sdk.count;

/**
 * Receives the Optimize loader's tracking events (OptimizeAdLoadManager.registerEventTrackListener).
 */
public interface OptimizeEventTrackListener {

    /**
     * @param event   adLoading, adShow, adClick, adClose ...
     * @param sdk     the ad SDK name
     * @param adType  the AdType's type name
     * @param pid     the position id
     * @param trackId the id shared by the events of one request
     */
    void event(String event, String sdk, String adType, String pid, String trackId);
}
