/*
 * Serves as the shared base for ad proxy listeners. It holds the state flags, the position id and
 * the place type, and turns ad lifecycle events into reports through one ReportUtils per instance.
 * checkBeanByPlatFormType records which platform is serving and stores the matching bean; adReport
 * and adReportOpt then choose the report call from that recorded type, so a report made before it
 * uses the NONE path with whatever aggregate is set. startCountDown and cancelCountDown run an
 * optional request timeout that sets isTimeOut and calls the subclass's countDownOver.
 * waterfallStart and waterfallSuccess forward mediation outcomes to an optional DnAdListener.
 */
package com.obvadex.ads.mediation.v2.framework.proxy;

import android.os.CountDownTimer;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalConfigParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnAdListener;
import com.obvadex.ads.mediation.v2.mix.report.ReportUtils;

import java.util.List;

/**
 * 代理监听基类
 */
public abstract class DnBaseProxyListener {

    public boolean adShowed = false;
    public boolean adClosed = false;
    public boolean adSkipped = false;
    public boolean adExposure = false;
    public boolean adError = false;
    public boolean adDismissed = false;
    public final String mPositionId;
    /**
     * Holds the first material URL that adReportOpt receives; it is kept and reused for every
     * later material report.
     */
    public String material;
    //广告平台
    public DnGroMoreBean mCurrentGroMoreBean;
    public DnAdSdkBean.Aggregate mAggregate;
    public DnAdSdkBean.DataBean mDataBean;
    //广告是否超时
    public volatile boolean isTimeOut = false;
    private CountDownTimer mCountDownTimer;
    /**
     * The 15000 ms default is replaced by the global config value every time startCountDown runs.
     */
    public int timeOutPeriod = 15000;
    //广告位类型
    private final DnPlaceAttribute mPlaceAttribute;
    /**
     * Starts as NONE, so adReport sends to the aggregate path until checkBeanByPlatFormType has
     * run.
     */
    private int mPlatFromType = NONE_PLAT_FORM;
    private static final int NONE_PLAT_FORM = 0;
    protected static final int DN_PLAT_FORM = 1;
    private static final int GRO_MORE_PLAT_FORM = 2;//groMore广告平台

    public final ReportUtils mReportUtils = new ReportUtils();
    private DnAdListener mDnAdListener;

    public DnBaseProxyListener(DnPlaceAttribute placeAttribute, String positionId, DnAdListener dnAdListener) {
        this.mPlaceAttribute = placeAttribute;
        this.mPositionId = positionId;
        mDnAdListener = dnAdListener;
    }

    /**
     * 开始倒计时
     */
    @SuppressWarnings("all")
    public void startCountDown() {

        // The configured period overrides the default. For example, a config value of 5000 makes
        // onFinish fire after about 5 s.
        timeOutPeriod = DnGlobalConfigParams.getInstance().timeOutPeriod;

        // The 1000 ms tick interval is unused because onTick is empty; only onFinish has an
        // effect.
        mCountDownTimer = new CountDownTimer(timeOutPeriod, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {

                isTimeOut = true;
                countDownOver();
            }
        };
        mCountDownTimer.start();
    }

    public abstract void countDownOver();

    /**
     * 取消倒计时
     */
    public void cancelCountDown() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        // Clears the flag so that a result arriving after cancellation is no longer treated as
        // timed out.
        isTimeOut = false;
    }

    //聚合批量上报
    public void groMoreBatchReport(DnEventType eventType, List<DnGroMoreBean> groMoreBeans) {
        mReportUtils.reportGroMoreBatch(mAggregate, groMoreBeans, eventType, mPlaceAttribute, mPositionId);
    }

    /**
     * 区分广告平台
     */
    public void checkBeanByPlatFormType(Object adBean, int platformType) {
        // The type is recorded even when the bean's class doesn't match it. For example, DN with
        // an Aggregate switches reports to the data-bean path but keeps the old mDataBean.
        mPlatFromType = platformType;
        switch (platformType) {
            // NONE and GRO_MORE both store the bean as the aggregate.
            case NONE_PLAT_FORM:
            case GRO_MORE_PLAT_FORM:
                if (adBean instanceof DnAdSdkBean.Aggregate) {
                    mAggregate = ((DnAdSdkBean.Aggregate) adBean);
                }
                break;
            case DN_PLAT_FORM:
                if (adBean instanceof DnAdSdkBean.DataBean) {
                    mDataBean = ((DnAdSdkBean.DataBean) adBean);
                }
                break;
        }
    }


    public void adReport(DnEventType eventType, DnGroMoreBean groMoreBean) {
        DnLogUtils.dProxy("DnBaseProxy: adReport mPlatForm list : " + mPlatFromType);

        // This overload always takes the groMore path, whatever platform is recorded, and it sends
        // an empty error message and the mapped event type.
        mReportUtils.reportGroMoreEvent(mAggregate, groMoreBean, replaceEventType(eventType), mPlaceAttribute, mPositionId, "");

    }


    //加入拦截器，替换eventType
    private DnEventType replaceEventType(DnEventType eventType) {
        // Maps plain request events to their mediation variants and returns any other event
        // unchanged. For example, REQUEST_FAIL becomes REQUEST_MEDIATION_FAIL, and CLICK stays
        // CLICK.
        switch (eventType) {
            case REQUEST:
                eventType = DnEventType.REQUEST_MEDIATION;
                break;
            case REQUEST_SUCCESS:
                eventType = DnEventType.REQUEST_MEDIATION_SUCCESS;
                break;
            case REQUEST_FAIL:
                eventType = DnEventType.REQUEST_MEDIATION_FAIL;
                break;
            default:
                break;
        }
        return eventType;
    }

    /**
     * 缓存上报
     */
    public void adCacheReport(DnEventType eventType, DnAdSdkBean.Aggregate aggregate, String adErrorMsg) {
        DnLogUtils.dProxy("DnBaseProxy: adReport mPlatForm " + mPlatFromType);
        // Uses the aggregate passed in rather than mAggregate, paired with the current groMore
        // bean.
        mReportUtils.reportGroMoreEvent(aggregate, mCurrentGroMoreBean, eventType, mPlaceAttribute, mPositionId, adErrorMsg);

    }

    /**
     * 上报
     */
    public void adReport(DnEventType eventType, String adErrorMsg) {
        DnLogUtils.dProxy("DnBaseProxy: adReport mPlatForm " + mPlatFromType);
        // A platform type other than the three constants matches no case, and no report is sent.
        switch (mPlatFromType) {
            case NONE_PLAT_FORM:
                mReportUtils.reportAggregateEvent(mAggregate, eventType, mPlaceAttribute, mPositionId, adErrorMsg);
                break;
            case DN_PLAT_FORM:
                mReportUtils.reportDataBeanEvent(mDataBean, eventType, mPlaceAttribute, mPositionId, adErrorMsg);
                break;
            case GRO_MORE_PLAT_FORM:
                //加入拦截器，替换eventType
                eventType = replaceEventType(eventType);
                mReportUtils.reportGroMoreEvent(mAggregate, mCurrentGroMoreBean, eventType, mPlaceAttribute, mPositionId, adErrorMsg);
                break;
        }
    }

    /**
     * 素材上报，类型为1时为接收，否则为点击
     */
    public void adReportOpt(String materialUrl, int listPosition) {

        // Only the first URL is kept. Later calls still pass their own URL as a separate argument
        // on the non-DN path.
        if (this.material == null) {
            this.material = materialUrl;
        }

        DnLogUtils.dProxy("DnBaseProxy: adReportOpt platForm " + mPlatFromType
                + " material type: " + listPosition
                + ",material:" + this.material);

        // A value of 1 means received, and any other value means clicked; for example, 0 and 2
        // both report MATERIAL_CLICKED.
        DnEventType eventType = listPosition == 1 ? DnEventType.MATERIAL_RECEIVED : DnEventType.MATERIAL_CLICKED;

        switch (mPlatFromType) {
            case DN_PLAT_FORM:
                mReportUtils.reportDataBeanEvent(mDataBean, eventType, mPlaceAttribute, mPositionId, this.material);
                break;
            default:
                // Both NONE and GRO_MORE take this path.
                mReportUtils.reportMaterialEvent(mAggregate, mCurrentGroMoreBean, eventType, mPlaceAttribute, mPositionId,
                        this.material, materialUrl, 1, "");
                break;
        }

    }

    public void waterfallStart(int mediationResult, int errorCode, String adErrorMsg) {

        // Only mediationResult 1 triggers onError; any other value produces no callback.
        if (mediationResult == 1) {
            if (mDnAdListener != null) {
                mDnAdListener.onError(errorCode, adErrorMsg);
            }
        }

    }

    /**
     * Without a DnAdListener this does nothing.
     */
    public void waterfallSuccess() {
        if (mDnAdListener != null) {
            mDnAdListener.onSuccess();
        }
    }
}
