package com.dn.sdk.optimize.track;

/**
 * Tracks the events of one ad request; see AdEventTracker.
 */
public interface AdTracker {
}
