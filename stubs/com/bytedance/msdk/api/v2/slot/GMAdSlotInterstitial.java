// Stand-in for the outside mediation ad SDK (com.bytedance.msdk): it serves no ads.
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotInterstitial {
    private GMAdSlotBaiduOption baiduOption;
    private GMAdSlotGDTOption gdtOption;
    private int width;
    private int height;
    private float volume;
    private boolean muted;

    private GMAdSlotInterstitial() {
    }

    public static class Builder {
        private final GMAdSlotInterstitial slot = new GMAdSlotInterstitial();

        public Builder setGMAdSlotBaiduOption(GMAdSlotBaiduOption baiduOption) {
            slot.baiduOption = baiduOption;
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdSlotGDTOption gdtOption) {
            slot.gdtOption = gdtOption;
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setVolume(float volume) {
            slot.volume = volume;
            return this;
        }

        public Builder setMuted(boolean muted) {
            slot.muted = muted;
            return this;
        }

        public GMAdSlotInterstitial build() {
            return slot;
        }
    }
}
