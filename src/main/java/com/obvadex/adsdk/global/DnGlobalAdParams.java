/*
 * Holds one process-wide instance with default position IDs and turns a JSON ad configuration into
 * stored settings. setDnSdkAdConfig reads switches, a timeout and position IDs from the JSON and
 * writes each one through DnAdSpUtils into SharedPreferences rather than into this object's
 * fields. DnAdSpUtils drops writes until it has been initialized, so its init must run before a
 * config is applied.
 */
package com.obvadex.adsdk.global;

import com.obvadex.adsdk.utils.DnAdSdkLogUtils;
import com.obvadex.adsdk.utils.DnAdSpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全局变量
 */

public class DnGlobalAdParams {


    /**
     * Fills the three ID fields with fixed defaults; nothing in this class changes them
     * afterwards.
     */
    public DnGlobalAdParams(){
        mainPositionId = "7922";
        dnPositionId = "7924";
        interstitialFullId = "7923";
    }

    /**
     * Holder class: the JVM creates the instance only on the first getInstance call, and class
     * initialization makes that thread-safe.
     */
    public static final class InstanceHolder {
        public static final DnGlobalAdParams instance = new DnGlobalAdParams();
    }

    public static DnGlobalAdParams getInstance(){

        return InstanceHolder.instance;
    }

    /**
     * 主动广告 ID
     */
    public String mainPositionId;

    /**
     * 备用广告 ID
     */
    public String dnPositionId;


    /**
     * 插屏ID
     */
    public String interstitialFullId;


    public void setDnSdkAdConfig(String config){

        try {
            final JSONObject jsonObject = new JSONObject(config);

            // Each missing flag defaults to true and a missing timeout to 3 * 1000, i.e. 3000, so
            // even an empty object {} stores all four values.
            final boolean isOpenAD = jsonObject.optBoolean("openAD", true);
            final boolean dn_splash_ad_switch = jsonObject.optBoolean("splashADSwitch", true);
            final boolean interstitialFullADSwitch = jsonObject.optBoolean("interstitialFullADSwitch", true);
            final int splash_time_out = jsonObject.optInt("splashTimeOut", 3 * 1000);
            DnAdSpUtils.setInformain(DnAdSpUtils.OPEN_AD, isOpenAD);
            DnAdSpUtils.setInformain(DnAdSpUtils.SPLASH_AD_SWITCH, dn_splash_ad_switch);
            DnAdSpUtils.setInformain(DnAdSpUtils.INTERSTITIAL_FULL_AD_SWITCH, interstitialFullADSwitch);
            DnAdSpUtils.setInformain(DnAdSpUtils.SPLASH_AD_TIMEOUT, splash_time_out);
            DnAdSdkLogUtils.d("App Splash Ad openAD: " + isOpenAD);
            DnAdSdkLogUtils.d("App Splash Ad splash_time_out: " + splash_time_out);
            DnAdSdkLogUtils.d("App Splash Ad Dn splashADSwitch: " + dn_splash_ad_switch);
            DnAdSdkLogUtils.d("App Splash Ad Dn interstitialFullADSwitch: " + interstitialFullADSwitch);

            // optJSONArray yields null when the key is absent or not an array, and the stored
            // interstitial ID then keeps its previous value.
            JSONArray fullInterstitialArray = null;
            try {
                fullInterstitialArray = jsonObject.optJSONArray("fullInterstitial");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (fullInterstitialArray != null && fullInterstitialArray.length() > 0){
                // Only the first entry's id is stored.
                final JSONObject dnObject = (JSONObject) fullInterstitialArray.get(0);
                final String positionId = dnObject.optString("id");
                DnAdSdkLogUtils.d("App InterstitialFull Ad positionId: " + positionId);
                DnAdSpUtils.setInformain(DnAdSpUtils.INTERSTITIAL_FULL_POSITION_KEY, positionId);
            }

            JSONArray spreadAdArray = null;
            try {
                spreadAdArray = jsonObject.optJSONArray("spread");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (spreadAdArray != null && spreadAdArray.length() > 0) {

                // Index 1, when present, is the backup position and index 0 the main one; e.g.
                // spread [{"id":"a","interValTime":30},{"id":"b"}] stores b as the backup ID, a as
                // the main ID and 30 as the interval, while a single entry leaves the stored
                // backup ID as it was.
                if (spreadAdArray.length() > 1) {
                    final JSONObject dnObject = (JSONObject) spreadAdArray.get(1);
                    final String positionId = dnObject.optString("id");
                    DnAdSdkLogUtils.d("App Splash Ad Dn PositionId: " + positionId);
                    DnAdSpUtils.setInformain(DnAdSpUtils.DN_SPLASH_POSITION_KEY, positionId);
                }

                final JSONObject adObject = (JSONObject) spreadAdArray.get(0);
                final String positionId = adObject.optString("id");
                DnAdSdkLogUtils.d("App Splash Ad Main PositionId: " + positionId);
                DnAdSpUtils.setInformain(DnAdSpUtils.MAIN_SPLASH_POSITION_KEY, positionId);
                // A missing interValTime gives 0, which is still stored.
                final int intervalTime = adObject.optInt("interValTime");
                DnAdSdkLogUtils.d("App Splash Ad Main interValTime: " + intervalTime);
                DnAdSpUtils.setInformain(DnAdSpUtils.INTERVAL_TIME, intervalTime);

            }
        } catch (JSONException e) {
            // Malformed JSON fails at the JSONObject constructor, before any value is stored.
            e.printStackTrace();
        }
    }


}
