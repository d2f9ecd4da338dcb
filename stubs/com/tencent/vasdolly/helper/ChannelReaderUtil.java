package com.tencent.vasdolly.helper;

import android.content.Context;

import com.meituan.android.walle.ApkSigningBlock;

/**
 * Stand-in for VasDolly's channel reader (com.tencent.vasdolly), a small replacement: reads the
 * channel text written under VasDolly's id in the signing block of the installed APK
 * (applicationInfo.sourceDir). No such value gives null.
 */
public final class ChannelReaderUtil {
    private static final int CHANNEL_BLOCK_ID = 0x881155ff;

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return ApkSigningBlock.readText(context.getApplicationInfo().sourceDir, CHANNEL_BLOCK_ID);
    }
}
