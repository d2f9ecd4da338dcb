package com.obvadex.ads.mediation.v2.framework.proxy;

/**
 * Kind of ad position; the name is sent to the ad server as position_type.
 */
public enum DnPlaceAttribute {
    PLACE_ATTRIBUTE_SPLASH,
    PLACE_ATTRIBUTE_REWARDED_VIDEO,
    PLACE_ATTRIBUTE_BANNER,
    PLACE_ATTRIBUTE_FEED,
    PLACE_ATTRIBUTE_INTERSTITIAL,
    PLACE_ATTRIBUTE_DRAW,
    PLACE_ATTRIBUTE_INTERSTITIAL_FULL_SCREEN
}
