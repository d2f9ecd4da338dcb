package com.tencent.mm.opensdk.modelbase;

/** Stand-in for the WeChat open SDK (sign-in and pay service, not rebuilt): WeChat's answer. */
public abstract class BaseResp {
    public interface ErrCode {
        int ERR_OK = 0;
        int ERR_USER_CANCEL = -2;
        int ERR_UNSUPPORT = -5;
    }

    public int errCode;
    public String errStr;

    public abstract int getType();
}
