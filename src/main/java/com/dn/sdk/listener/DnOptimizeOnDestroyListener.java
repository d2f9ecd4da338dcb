package com.dn.sdk.listener;

/**
 * Registered with OptimizeAdLoadManager.registerAssistActivityOnDestroyListener; the loader only
 * keeps it.
 */
public interface DnOptimizeOnDestroyListener {
}
