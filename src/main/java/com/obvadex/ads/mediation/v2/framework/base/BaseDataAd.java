/*
 * Holds the shared state of one ad request and fills it from one of two config shapes: initDnData
 * reads a per-platform DataBean, and initGroMoreData reads an Aggregate with an optional GroMore
 * floor. Both take the position id, sizes and timeout from the ObvaDexAD request. Both replace a
 * zero refresh interval with 30, a zero orientation with 1 and a zero timeout with the global one,
 * then map the platform string to mAdType. Neither method clears the fields that only the other
 * one sets.
 */
package com.obvadex.ads.mediation.v2.framework.base;

import android.app.Activity;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;

/**
 * <p>Description:广告基类</p>
 */
public abstract class BaseDataAd {
    public boolean mLoadAdSuccess = false;
    public boolean mIsHaveError = false;
    public boolean mIsHaveDisMiss = false;
    public boolean mIsHaveShow = false;
    public boolean mIsLoadSuccess = false;
    public boolean mIsHaveReward = false;
    public boolean mIsHaveClose = false;
    public String mCodeId;
    public String mPositionId;
    public String mBasePositionId;
    public String mBaseAppId;
    public String mPlatForm = "";
    public DnAdSdkBean.DataBean mDataBean;
    public ObvaDexAD mObvaDexAd;
    public int mRefreshInterval;
    public int mRequestAdTimeOut;
    public DnAdSdkBean.Aggregate mAggregate;
    public DnAdSdkBean.Aggregate.GroMoreFloor mGroMoreFloor;
    public String mCurrentEcpm = "0";
    public String mCurrentPlatFormName = "";
    public String mAppId;
    public String mReqid;
    public String mCurrentUnionPositionId = "";
    public int mOrientation;
    public boolean mIsReportClickData;
    public boolean mIsReportDisPlayData;
    public String mRewardName;
    public String mDownLoadTip;
    public Activity mActivity;
    public int mAdcount;
    public int mCurrentPlatFormId = 0;
    public int mAdWidth;
    public int mAdHeight;
    /**
     * Set only by the platform switch in each init method. If no case matches, it keeps its
     * earlier value, which is 0 on a new object.
     */
    public int mAdType;

    /**
     * Fills the shared fields from a direct-platform config. The data argument must be a
     * DnAdSdkBean.DataBean, or the cast throws ClassCastException. obvaDexAd must be non-null,
     * because it is read on the next line.
     */
    public void initDnData(Activity activity, ObvaDexAD obvaDexAd, Object data) {
        mDataBean = (DnAdSdkBean.DataBean) data;
        mObvaDexAd = obvaDexAd;
        mActivity = activity;
        // mCodeId comes from the request and mPositionId from the config, so the two can differ.
        mCodeId = mObvaDexAd.getPositionId();

        mAppId = mDataBean.unionAppId;
        mPositionId = mDataBean.unionPositionId;
        mRefreshInterval = mDataBean.refreshInterval;
        mDownLoadTip = mDataBean.downloadTip;
        mReqid = mDataBean.reqId;
        // Appending "" yields a string even for a null platform, which becomes "null", so the
        // switch below cannot throw on null.
        mPlatForm = mDataBean.platform + "";
        // Example: 0 becomes 30, while 45 stays 45.
        if (mRefreshInterval == 0) {
            mRefreshInterval = 30;
        }
        mRequestAdTimeOut = mObvaDexAd.getTimeOut();
        // A timeout of 0 falls back to the global request timeout. Any other value from obvaDexAd
        // is used directly.
        if (mRequestAdTimeOut == 0) {
            mRequestAdTimeOut = DnGlobalConfigParams.getInstance().requestAdTimeOut;
        }
        // Direct-platform names carry the OPT_ prefix. For example, "OPT_CHUANSHANJIA" gives 12,
        // and any other string leaves mAdType unchanged.
        switch (mPlatForm) {
            //快手//穿山甲//有量汇
            case "OPT_KUAISHOU":
                mAdType = 17;
                break;
            case "OPT_CHUANSHANJIA":
                mAdType = 12;
                break;
            case "OPT_YOULIANGHUI":
                mAdType = 11;
                break;
            default:
                break;
        }
        // If the size is fractional, the cast truncates it; for example, 320.9 becomes 320.
        mAdWidth = (int) mObvaDexAd.getExpressViewWidth();
        mAdHeight = (int) mObvaDexAd.getExpressViewHeight();
        mOrientation = mObvaDexAd.getOrientation();
        mAdcount = mObvaDexAd.getAdCount();
        mRewardName = mObvaDexAd.getRewardName();
        if (mOrientation == 0) {
            mOrientation = 1;
        }
    }

    /**
     * Fills the shared fields from a GroMore config. data must be a DnAdSdkBean.Aggregate, or the
     * cast throws ClassCastException. It leaves mDataBean, mAdcount and mRewardName as they were.
     */
    public void initGroMoreData(Activity activity, ObvaDexAD obvaDexAd, Object data) {
        mAggregate = (DnAdSdkBean.Aggregate) data;
        mObvaDexAd = obvaDexAd;
        mActivity = activity;
        mCodeId = mObvaDexAd.getPositionId();

        mAppId = mAggregate.groMoreAppId;
        mPositionId = mAggregate.groMorePositionId;
        mDownLoadTip = mAggregate.groMoreDownloadTip;
        mGroMoreFloor = mAggregate.groMoreFloor;
        mAdWidth = (int) mObvaDexAd.getExpressViewWidth();
        mAdHeight = (int) mObvaDexAd.getExpressViewHeight();
        mRequestAdTimeOut = mObvaDexAd.getTimeOut();
        mReqid = mAggregate.reqId;

        // Without a floor, the interval, base ids and platform keep their earlier values. On a new
        // object that means an interval of 0, which becomes 30 below, and a platform of "", which
        // matches no case.
        if (mGroMoreFloor != null) {
            mRefreshInterval = mGroMoreFloor.refreshInterval;
            mBaseAppId = mGroMoreFloor.unionAppId;
            mBasePositionId = mGroMoreFloor.unionPositionId;
            // The platform is taken as is, without initDnData's string conversion, so a null
            // platform here makes the switch below throw NullPointerException.
            mPlatForm = mGroMoreFloor.platform;
        }
        if (mRefreshInterval == 0) {
            mRefreshInterval = 30;
        }

        mOrientation = mObvaDexAd.getOrientation();
        if (mOrientation == 0) {
            mOrientation = 1;
        }

        if (mRequestAdTimeOut == 0) {
            mRequestAdTimeOut = DnGlobalConfigParams.getInstance().requestAdTimeOut;
        }

        // Names here lack the OPT_ prefix and map to other numbers. For example, "CHUANSHANJIA"
        // gives 1, while initDnData maps "OPT_CHUANSHANJIA" to 12.
        switch (mPlatForm) {
            case "CHUANSHANJIA":
                mAdType = 1;
                break;
            case "YOULIANGHUI":
                mAdType = 2;
                break;
            case "KUAISHOU":
                mAdType = 3;
                break;
            default:
                break;
        }

    }

}
