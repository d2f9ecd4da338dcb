/*
 * Loads one GDT native express (template) feed ad, renders it and hands the rendered view to the
 * caller's DnTemplateProxyListener. loadAndShowTemplateAd only sets up and starts the request. The
 * work happens later in the anonymous listener: a video ad is rendered once its video is cached,
 * and any other ad is rendered at once. A successful render delivers the view. The flags
 * mIsHaveError and mIsHaveShow are shared across the callbacks and decide whether a no-ad result
 * counts as a load failure or as a later error.
 */
package com.obvadex.ads.mediation.v2.gdt.template;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.app.Activity;
import android.view.View;

import com.obvadex.ads.mediation.v2.common.utils.DnGDTInitUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.base.DnBaseTemplateAd;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.proxy.DnTemplateProxyListener;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.ads.nativ.NativeExpressMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

/**
 * description ： 优量汇信息流模板广告加载
 */
public class DnGdtTemplate extends DnBaseTemplateAd {

    @Override
    public void loadAndShowTemplateAd(Activity activity, ObvaDexAD mObvaDexAd, Object data,
                                      final DnTemplateProxyListener templateListener) {
        // Runs before any inherited field is read below (mDataBean, mAppId, mPositionId, mAdWidth,
        // mAdHeight), so it is given the activity, ad and data those fields come from.
        initDnData(activity, mObvaDexAd, data);
        //开始进行模板广告请求
        platFormAdStart(templateListener, mDataBean, 1);
        // The SDK singleton's flag keeps GDT initialisation to the first request in the process;
        // later requests skip it.
        if (!DnGDTInitUtils.getInstance().isAlreadInit) {
            DnGDTInitUtils.getInstance().initGDT(activity, mAppId);
        }
        // An unset height of 0 becomes -2 before ADSize is built; any other value, negatives
        // included, is passed through unchanged.
        if (mAdHeight == 0) {
            mAdHeight = -2;
        }
        // Likewise an unset width of 0 becomes -1; for example, width 0 and height 300 give
        // ADSize(-1, 300).
        if (mAdWidth == 0){
            mAdWidth = -1;
        }
        ADSize adSize = new ADSize(mAdWidth, mAdHeight); //模板广告 设置信息流广告尺寸
        // The listener is only registered here; none of its callbacks run until loadAD is called
        // at the end of the method.
        NativeExpressAD nativeExpressAD = new NativeExpressAD(activity, adSize, mPositionId, new NativeExpressAD.NativeExpressADListener() {
            @Override
            public void onNoAD(AdError adError) {
                // A null adError is reported as code 0 with an empty message rather than skipped.
                int errCode = 0;
                String errMsg = "";
                if (adError != null) {
                    errCode = adError.getErrorCode();
                    errMsg = adError.getErrorMsg();
                }
                LogStringUtils.printDebug("DnSdk YLH FeedTemplate NoAD: ", errMsg);
                // The first no-ad result before any click or exposure sets mIsHaveError and is
                // reported with 1. For example, a second no-ad result, or one after a click, goes
                // to the else branch, is reported with 2 and is also forwarded through tempError.
                if (!mIsHaveError && !mIsHaveShow) {
                    mIsHaveError = true;
                    platFormAdError(templateListener, mDataBean, 1, 1, errCode, errMsg);
                } else {
                    platFormAdError(templateListener, mDataBean, 1, 2, errCode, errMsg);
                    tempError(errCode, errMsg, templateListener);
                }
            }

            @Override
            public void onADLoaded(List<NativeExpressADView> list) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate load success");
                // Only the first view is used, matching the single ad requested by loadAD(1).
                NativeExpressADView nativeExpressADView = list.get(0);
                // Pattern type 2 takes the video path, where render is deferred until
                // onVideoCached; every other type renders immediately.
                if (nativeExpressADView.getBoundData().getAdPatternType() == 2) {
                    DnLogUtils.dPrint("DnSdk YLH FeedTemplate adtype is video");
                    nativeExpressADView.setMediaListener(new NativeExpressMediaListener() {
                        @Override
                        public void onVideoInit(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoInit：" );
                        }

                        @Override
                        public void onVideoLoading(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoLoading");
                        }

                        @Override
                        public void onVideoCached(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate video cacheSuccess");
                            // Rendering waits for the cached video, so onRenderSuccess or
                            // onRenderFail follows this call on the video path.
                            if(nativeExpressADView != null){
                                nativeExpressADView.render();
                            }
                        }

                        @Override
                        public void onVideoReady(NativeExpressADView nativeExpressADView, long l) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoReady：" );
                        }

                        @Override
                        public void onVideoStart(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoStart：");
                        }

                        @Override
                        public void onVideoPause(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoPause");
                        }

                        @Override
                        public void onVideoComplete(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoComplete");
                        }

                        @Override
                        public void onVideoError(NativeExpressADView nativeExpressADView, AdError adError) {
                            DnLogUtils.dPrint(LogStringUtils.startBuilder("DnSdk YLH FeedTemplate  onVideoError：").append(adError.getErrorMsg()).append(" :code ").append(adError.getErrorCode()).toString());
                            // Video errors skip the mIsHaveError/mIsHaveShow check and are always
                            // reported as type 2 plus tempError.
                            platFormAdError(templateListener, mDataBean, 1, 2, adError.getErrorCode(), adError.getErrorMsg());
                            tempError(adError.getErrorCode(), adError.getErrorMsg(), templateListener);
                        }

                        @Override
                        public void onVideoPageOpen(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoPageOpen");
                        }

                        @Override
                        public void onVideoPageClose(NativeExpressADView nativeExpressADView) {
                            DnLogUtils.dPrint("DnSdk YLH FeedTemplate  onVideoPageClose");
                        }
                    });
                    // Starts the caching that leads to onVideoCached and then to render; without
                    // it a video ad is never rendered.
                    nativeExpressADView.preloadVideo();
                } else {
                    DnLogUtils.dPrint("DnSdk YLH FeedTemplate adType is image or txt");
                    nativeExpressADView.render();
                }
            }

            @Override
            public void onRenderFail(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate renderFail");
                // Render failures use the fixed code 10006 on both the platform report and the
                // tempError path.
                platFormAdError(templateListener, mDataBean, 1, 2, 10006, "信息流模板广告渲染错误！");
                tempError(10006, "信息流模板广告渲染错误！", templateListener);
            }

            @Override
            public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate renderSuccess");
                // Success is reported before the null check, so the listener argument reaches
                // platFormAdSuccess even when it is null. onAdLoad then receives a one-element
                // list holding the rendered view.
                platFormAdSuccess(templateListener, mDataBean, 1);
                ArrayList<View> viewList = new ArrayList<>();
                viewList.add(nativeExpressADView);
                if (templateListener != null) {
                    templateListener.onAdLoad(viewList);
                }
            }

            @Override
            public void onADClosed(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate close event");
                tempClose(templateListener);
            }

            @Override
            public void onADClicked(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate click event");
                // Marks the ad as shown, so any later onNoAD is treated as a runtime error (2)
                // rather than a load failure.
                mIsHaveShow = true;
                tempClick(templateListener);
            }

            @Override
            public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate onADLeftApplication event");
            }

            @Override
            public void onADExposure(NativeExpressADView nativeExpressADView) {
                DnLogUtils.dPrint("DnSdk YLH FeedTemplate exposure event");
                mIsHaveShow = true;

                // Status bean sent with code 10 before the exposure callback: platform type "1",
                // union platform id "3", and both the code id and the position id actually
                // requested.
                DnUnionBean bean = new DnUnionBean();
                bean.setPositionId(mCodeId);
                bean.setAppId(mAppId);
                bean.setCurrentPostionId(mPositionId);
                bean.setReqId(mReqid);
                bean.setPlatFormType("1");
                bean.setUnionPlatFormId("3");
                tempStatus(templateListener, bean, 10);
                tempExposure(templateListener);
            }
        });
        //视频播放参数控制
        VideoOption videoOption =
                new VideoOption.Builder()
                        //播放控制。设置视频播放策略
                        .setAutoPlayPolicy(0)
                        //静音控制。设置进入视频详情页后是否默认静音
                        .setAutoPlayMuted(true)
                        .build();
        nativeExpressAD.setVideoOption(videoOption);
        // Requests exactly one ad. The video option is set just before so it applies to this
        // request.
        nativeExpressAD.loadAD(1);
    }
}
