/*
 * Sends analytics events through the Umeng MobclickAgent. onEvent turns its varargs into a string
 * map, and report builds an event for one ad action, adding the ad type name, the position ID and
 * a per-call MD5 tag made from the package name and the current time.
 */
package com.obvadex.adsdk.utils;

import app.common.runtime.support.helpers.text.StringHelpers;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.obvadex.adsdk.ad.DnAdHelper;
import com.obvadex.adsdk.global.DnAdType;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

/**
 *
 * 埋点上报
 */
public class DnReportUmUtils {


    /**
     * @param eventName 事件名
     * @param args      事件参数
     */
    public static void onEvent(@NonNull String eventName, Object...args) {
        /**
         *dms 表示字符串类型的参数
         * dmn 表示number类型的参数
         */
        HashMap<String,String> eventData = new HashMap<>();

        // Strings and numbers get separate counters, each starting at 1, which feed the map keys.
        int dms = 1;
        int dmn = 1;
        if (args != null && args.length > 0){
            for (int i = 0;i < args.length; i ++){
                // Null arguments are skipped without using up a counter number; values that are
                // neither String, Integer nor Long are dropped as well.
                if (args[i] == null){
                    continue;
                }

                if (args[i] instanceof String) {
                    eventData.put(StringHelpers.concat("dms", dms), (String) args[i]);
                    dms ++;
                } else if (args[i] instanceof Integer || args[i] instanceof Long){
                    eventData.put(StringHelpers.concat("dmn", dmn),String.valueOf(args[i]) );
                    dmn ++;
                }
            }
        }

        try {
            DnAdSdkLogUtils.d("UM SDK onEvent eventName: " + eventName + ",eventData: " + eventData.toString() );
            MobclickAgent.onEvent(DnAdHelper.getInstance().mContext, eventName, eventData);
        } catch (Exception e) {
            e.printStackTrace();
            DnAdSdkLogUtils.d("UM SDK Exception: " + e.getMessage());
        }
    }


    public static void report(String positionId, String action, DnAdType dnAdType){
        if (TextUtils.isEmpty(action) || TextUtils.isEmpty(positionId)){
            return;
        }

        String source = null;
        try {
            // Exceptions from the context lookup are caught, and the resulting null source ends
            // the report without sending anything.
            source = DnAdHelper.getInstance().mContext.getPackageName() + System.currentTimeMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (source == null) {
            return;
        }
        String md5 = DnMd5Utils.getFileMD5(source.getBytes());
        // All four extras are strings, so they fill the dms keys in this order.
        onEvent(action,"exampleAds",dnAdType.name(),positionId,md5);

    }

}
