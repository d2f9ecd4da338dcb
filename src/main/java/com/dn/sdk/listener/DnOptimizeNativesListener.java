package com.dn.sdk.listener;

import java.util.List;

/**
 * Result of one self-render feed request of the Optimize loader.
 */
public interface DnOptimizeNativesListener {

    void onAdLoad(List<DnOptimizeAdNativeData> list);

    void onAdError(int code, String msg);
}
