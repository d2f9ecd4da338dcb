// Stand-in for the outside channel-reading SDK (com.bytedance.hume): it finds no channel.
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {
    // No channel is written into the package this stand-in sees.
    public static String getChannel(Context context) {
        return null;
    }
}
