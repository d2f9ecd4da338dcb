/*
 * Turns one task object from the wall server's JSON into plain public fields, using fromJson. Each
 * JSON key is the snake_case form of its field name.
 */
package com.obvadex.ads.mediation.integral.mid;

import org.json.JSONObject;

/**
 * One task of the wall, as the wall server lists it (getWallTask) and as the wall reports
 * name it ("wall_element").
 */
public class WallAd {
    public String wallRequestId;
    public String sourceRequestId;
    public String sourceAdType;
    public String packageName;
    public String appName;
    public String icon;
    public String deepLink;
    public String sourcePlatform;
    public String desc;
    public String taskType;
    public double price;
    public String apkUrl;
    public String type;
    public String mid;

    /**
     * Every field is read with an opt getter, so a missing key gives an empty string rather than
     * an exception. No String field comes back null.
     */
    public static WallAd fromJson(JSONObject json) {
        WallAd ad = new WallAd();
        ad.wallRequestId = json.optString("wall_request_id");
        ad.sourceRequestId = json.optString("source_request_id");
        ad.sourceAdType = json.optString("source_ad_type");
        ad.packageName = json.optString("package_name");
        ad.appName = json.optString("app_name");
        ad.icon = json.optString("icon");
        ad.deepLink = json.optString("deep_link");
        ad.sourcePlatform = json.optString("source_platform");
        ad.desc = json.optString("desc");
        ad.taskType = json.optString("task_type");
        // A price that is missing or can't be read as a number becomes 0.
        ad.price = json.optDouble("price", 0);
        ad.apkUrl = json.optString("apk_url");
        ad.type = json.optString("type");
        ad.mid = json.optString("mid");
        return ad;
    }
}
