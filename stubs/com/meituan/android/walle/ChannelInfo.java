package com.meituan.android.walle;

/** Stand-in for Walle's channel info (com.meituan.android.walle): the channel read from the APK. */
public class ChannelInfo {
    private final String channel;

    public ChannelInfo(String channel) {
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }
}
