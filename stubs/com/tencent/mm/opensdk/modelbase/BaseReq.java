package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (sign-in and pay service, not rebuilt): a request to WeChat. */
public abstract class BaseReq {
    public abstract int getType();
}
