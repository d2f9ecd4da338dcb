package com.obvadex.ads.mediation.v2.integral;

import java.io.Serializable;

/**
 * What IntegralWebViewActivity shows of a task's reward (extra "reward_bean").
 */
public class DnIntegralRewardBean implements Serializable {
    private String title;
    private int reward;
    /**
     * Drawable resource id of the reward image; 0 keeps the layout's image.
     */
    private int sourceId;
    private String dialogTitle;
    private String dialogDescription;

    public String getTitle() {
        return title;
    }

    public int getReward() {
        return reward;
    }

    public int getSourceId() {
        return sourceId;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogDescription() {
        return dialogDescription;
    }
}
