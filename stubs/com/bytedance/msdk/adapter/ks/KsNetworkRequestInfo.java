// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.adapter.ks;

import com.bytedance.msdk.api.TTNetworkRequestInfo;

public class KsNetworkRequestInfo extends TTNetworkRequestInfo {
    public KsNetworkRequestInfo(String appId, String adnSlotId) {
        super(appId, adnSlotId);
    }
}
