package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

/**
 * Stand-in for the MSA device-id SDK (com.bun.miitmdid, a device service, not rebuilt): this host
 * has no OAID provider, so InitSdk answers "device not supported" and never calls the listener.
 */
public final class MdidSdkHelper {
    /** The result code for a device without OAID support. */
    public static final int DEVICE_NOT_SUPPORTED = 1008612;

    private MdidSdkHelper() {
    }

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        return DEVICE_NOT_SUPPORTED;
    }
}
