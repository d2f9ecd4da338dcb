/*
 * Gives each tracker an id made from the app package name plus the current time in milliseconds,
 * MD5-hashed to lowercase hex. Every event for it goes to the manager's track listener along with
 * the ad type name and a position id.
 */
package com.dn.sdk.optimize.track;

import android.text.TextUtils;

import com.dn.sdk.loadAd.OptimizeAdLoadManager;
import com.dn.sdk.loadAd.RequestInfo;

import java.security.MessageDigest;

/**
 * 创建时把广告事件上报给 track listener
 */
public class AdEventTracker implements AdTracker {

    public final AdType adType;
    public final String trackId;
    public final RequestInfo requestInfo;


    public AdEventTracker(RequestInfo requestInfo, AdType adType, String event) {
        this.adType = adType;
        // mApplication must be set before any tracker is built; two trackers created in the same
        // millisecond get the same id.
        String id = OptimizeAdLoadManager.getInstance().mApplication.getPackageName() + System.currentTimeMillis();
        this.trackId = md5Hex(id.getBytes());
        this.requestInfo = requestInfo;
        track(event);
    }

    @SuppressWarnings("SameParameterValue")
    public static String md5Hex(byte[] bytes) {
        MessageDigest md5;
        if (bytes == null) {
            return null;
        }
        StringBuffer md5str = new StringBuffer("");
        try {
            md5 = MessageDigest.getInstance("MD5");
            md5.update(bytes, 0, bytes.length);
            byte[] digest = md5.digest();
            for (byte b : digest) {
                // Turns the signed byte into 0..255, so -1 becomes 255 and prints as ff. Values
                // below 16 get a leading zero, so 10 prints as 0a, and the result is always 32
                // characters.
                int i = b;
                if (i < 0) {
                    i += 256;
                }
                if (i < 16) {
                    md5str.append("0");
                }
                md5str.append(Integer.toHexString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return md5str.toString();
    }

    public final void track(String event) {
        // With no track listener set, the event is dropped.
        if (OptimizeAdLoadManager.getInstance().getTrackListener() != null) {
            String pid = TextUtils.isEmpty(requestInfo.getPositionIdMain()) ? requestInfo.getPositionIdSecondary() : requestInfo.getPositionIdMain();
            OptimizeAdLoadManager.getInstance().getTrackListener().event(event, "obvaDex", adType.typeName, pid, trackId);
        }
    }
}
