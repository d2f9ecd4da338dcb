// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.ad.custom.reward;

import android.app.Activity;
import android.content.Context;

import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.GMAdConstant;
import com.bytedance.msdk.api.v2.ad.custom.GMCustomBaseAdapter;
import com.bytedance.msdk.api.v2.ad.custom.bean.GMCustomServiceConfig;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;

public abstract class GMCustomRewardAdapter extends GMCustomBaseAdapter {
    public abstract void load(Context context, GMAdSlotRewardVideo adSlot, GMCustomServiceConfig serviceConfig);

    public abstract GMAdConstant.AdIsReadyStatus isReadyStatus();

    public abstract void showAd(Activity activity);

    public void callRewardedAdShow() {
        event("rewardedAdShow", null);
    }

    public void callRewardClick() {
        event("rewardClick", null);
    }

    public void callRewardedAdClosed() {
        event("rewardedAdClosed", null);
    }

    public void callRewardVideoComplete() {
        event("rewardVideoComplete", null);
    }

    public void callRewardVideoError() {
        event("rewardVideoError", null);
    }

    public void callRewardSkippedVideo() {
        event("rewardSkippedVideo", null);
    }

    public void callAdVideoCache() {
        event("adVideoCache", null);
    }

    public void callRewardVerify(RewardItem rewardItem) {
        event("rewardVerify", rewardItem);
    }
}
