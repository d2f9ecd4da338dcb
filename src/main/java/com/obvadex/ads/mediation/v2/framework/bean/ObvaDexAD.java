package com.obvadex.ads.mediation.v2.framework.bean;

import android.view.ViewGroup;

/**
 * One ad request: the position, the container and size to fill, the timeout, and the reward
 * details of reward-video and full-screen ads. Built with {@link Builder}.
 */
public class ObvaDexAD {

    private String positionId;
    private ViewGroup view;
    private int timeOut;
    private float expressViewWidth;
    private float expressViewHeight;
    private int adCount;
    private int rewardAmount;
    private String rewardName;
    private String userID;
    private int orientation;
    private String extendExtra;

    private ObvaDexAD() {
    }

    public String getPositionId() {
        return positionId;
    }

    /**
     * The container the ad is shown in; splash and banner loads refuse a null one.
     */
    public ViewGroup getView() {
        return view;
    }

    /**
     * Milliseconds; 0 when not set.
     */
    public int getTimeOut() {
        return timeOut;
    }

    public float getExpressViewWidth() {
        return expressViewWidth;
    }

    public float getExpressViewHeight() {
        return expressViewHeight;
    }

    public int getAdCount() {
        return adCount;
    }

    public int getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardName() {
        return rewardName;
    }

    public String getUserID() {
        return userID;
    }

    /**
     * 1 portrait, 2 landscape.
     */
    public int getOrientation() {
        return orientation;
    }

    public String getExtendExtra() {
        return extendExtra;
    }

    public static class Builder {

        private final ObvaDexAD ad = new ObvaDexAD();

        public Builder setPositionId(String positionId) {
            ad.positionId = positionId;
            return this;
        }

        public Builder setView(ViewGroup view) {
            ad.view = view;
            return this;
        }

        public Builder setTimeOut(int timeOut) {
            ad.timeOut = timeOut;
            return this;
        }

        public Builder setExpressViewWidth(float expressViewWidth) {
            ad.expressViewWidth = expressViewWidth;
            return this;
        }

        public Builder setExpressViewHeight(float expressViewHeight) {
            ad.expressViewHeight = expressViewHeight;
            return this;
        }

        public Builder setAdCount(int adCount) {
            ad.adCount = adCount;
            return this;
        }

        public Builder setRewardAmount(int rewardAmount) {
            ad.rewardAmount = rewardAmount;
            return this;
        }

        public Builder setRewardName(String rewardName) {
            ad.rewardName = rewardName;
            return this;
        }

        public Builder setUserID(String userID) {
            ad.userID = userID;
            return this;
        }

        public Builder setOrientation(int orientation) {
            ad.orientation = orientation;
            return this;
        }

        /**
         * Returns a copy, so a builder reused for a second request (as the cold splash does for its
         * two position ids) leaves the first request unchanged.
         */
        public ObvaDexAD build() {
            ObvaDexAD copy = new ObvaDexAD();
            copy.positionId = ad.positionId;
            copy.view = ad.view;
            copy.timeOut = ad.timeOut;
            copy.expressViewWidth = ad.expressViewWidth;
            copy.expressViewHeight = ad.expressViewHeight;
            copy.adCount = ad.adCount;
            copy.rewardAmount = ad.rewardAmount;
            copy.rewardName = ad.rewardName;
            copy.userID = ad.userID;
            copy.orientation = ad.orientation;
            copy.extendExtra = ad.extendExtra;
            return copy;
        }
    }
}
