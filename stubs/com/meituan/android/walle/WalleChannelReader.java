package com.meituan.android.walle;

import android.content.Context;

import org.json.JSONObject;

/**
 * Stand-in for Walle's channel reader (com.meituan.android.walle), a small replacement: reads the
 * JSON written under Walle's id in the signing block of the installed APK
 * (applicationInfo.sourceDir), {"channel": ...}. No such value gives null.
 */
public final class WalleChannelReader {
    private static final int CHANNEL_BLOCK_ID = 0x71777777;

    private WalleChannelReader() {
    }

    public static String getChannel(Context context, String defaultChannel) {
        ChannelInfo info = getChannelInfo(context);
        return info == null ? defaultChannel : info.getChannel();
    }

    public static ChannelInfo getChannelInfo(Context context) {
        String json = ApkSigningBlock.readText(context.getApplicationInfo().sourceDir, CHANNEL_BLOCK_ID);
        if (json == null) {
            return null;
        }
        try {
            return new ChannelInfo(new JSONObject(json).optString("channel", null));
        } catch (Exception e) {
            return null;
        }
    }
}
