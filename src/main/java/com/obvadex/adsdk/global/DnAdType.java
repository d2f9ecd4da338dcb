/*
 * Ad formats the SDK reports on; DnReportUmUtils.report sends each constant's name().
 */
package com.obvadex.adsdk.global;

public enum DnAdType {
    SPLASH,
    INTERSTITIALFULL,
}
