// Stand-in for the ad SDK that ships without source (com.obvadex.ad.sdk): it serves no ads.
package com.obvadex.ad.sdk.api;

import android.content.Context;
import android.view.ViewGroup;

public class AdRequest {

    final String codeId;

    private AdRequest(Builder builder) {
        codeId = builder.codeId;
    }

    public static class Builder {

        private String codeId;

        public Builder(Context context) {
        }

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setAdContainer(ViewGroup container) {
            return this;
        }

        public Builder setTimeout(int timeout) {
            return this;
        }

        public Builder setViewAcceptedWidth(float width) {
            return this;
        }

        public Builder setViewAcceptedHeight(float height) {
            return this;
        }

        public Builder setAdData(String adData) {
            return this;
        }

        public Builder setRewardName(String name) {
            return this;
        }

        public Builder setRewardAmount(int amount) {
            return this;
        }

        public Builder setRewardOrientation(int orientation) {
            return this;
        }

        public Builder setRewardExtra(String extra) {
            return this;
        }

        public Builder setRewardUserID(String userId) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
