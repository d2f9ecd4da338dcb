package com.dn.sdk.optimize.log;

public final class Logger2 {
    /**
     * log() never reads this flag, so messages are dropped whatever its value.
     */
    public static boolean enabled;

    /**
     * 日志输出已关闭, 消息被丢弃
     * @param logString
     */
    public static void log(String logString) {
    }

}
