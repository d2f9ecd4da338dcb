// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.adapter.pangle;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class PangleNetworkRequestInfo extends TTNetworkRequestInfo {
    public PangleNetworkRequestInfo(String appId, String adnSlotId) {
        super(appId, adnSlotId);
    }
}
