/*
 * Wraps one KS native feed ad as native data for the mediation layer. The getters expose title,
 * description, icon, images, duration and a pattern type derived from the material type. bindView
 * registers the container and click views with the SDK and bridges click, exposure and video-error
 * events to a DnNativeAdProxyListener. For material type 1 it also places the SDK's video view
 * into the given container. Exposure events carry ids copied in the constructor, together with
 * fixed platform values.
 */
package com.obvadex.ads.mediation.v2.ks.feed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnUnionBean;
import com.obvadex.ads.mediation.v2.framework.bean.ObvaDexAD;
import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexAdNativeData;
import com.obvadex.ads.mediation.v2.framework.listener.NativeAdListener;
import com.obvadex.ads.mediation.v2.framework.proxy.DnNativeAdProxyListener;
import com.kwad.sdk.api.KsAdVideoPlayConfig;
import com.kwad.sdk.api.KsNativeAd;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Adapts one KsNativeAd to ObvaDexAdNativeData. The getters read from the ad and fall back to empty
 * or null values when it is missing.
 */
public class DnKSFeedAdProxy implements ObvaDexAdNativeData {
    /**
     * Read by every ad-backed getter. validate guards the title, description, icon and image
     * getters.
     */
    private KsNativeAd mKsNativeAd;
    private DnAdSdkBean.DataBean mDataBean;
    /**
     * Position id from the ObvaDexAD, reported on each exposure next to mPositionId, which comes
     * from the data bean.
     */
    private String mCodeId;
    private String mReqid;
    private String mAppId;
    private String mPositionId;

    /**
     * dataBean and obvaDexAd must be non-null. The request id comes from dataBean here, whereas the
     * draw proxy receives it as an argument.
     */
    public DnKSFeedAdProxy(KsNativeAd ksContainer, ObvaDexAD obvaDexAd, DnAdSdkBean.DataBean dataBean) {
        mKsNativeAd = ksContainer;
        mDataBean = dataBean;
        mReqid = mDataBean.reqId;
        mCodeId = obvaDexAd.getPositionId();
        mAppId = mDataBean.unionAppId;
        mPositionId = mDataBean.unionPositionId;
    }

    private boolean validate() {
        return mKsNativeAd != null;
    }

    @Override
    public void bindView(Context activity, ViewGroup container, FrameLayout videoContainer, List<View> clickViews, NativeAdListener onNativeListener) {
        // Only DnNativeAdProxyListener is bridged. For other listener types nativeReport is
        // skipped and no events are forwarded.
        DnNativeAdProxyListener nativeAdListener = null;
        if (onNativeListener instanceof DnNativeAdProxyListener) {
            nativeAdListener = (DnNativeAdProxyListener) onNativeListener;
        }
        if (nativeAdListener != null) {
            // nativeReport with 1 is sent at bind time, before any exposure.
            nativeAdListener.nativeReport(mDataBean, 1);
        }
        // The container maps to 1 and each click view to 2. For example, container plus [title,
        // button] gives container→1, title→2, button→2. If a click view is the container itself,
        // its entry is overwritten with 2, since keys are unique.
        Map<View, Integer> clickViewMap = new HashMap<>();
        clickViewMap.put(container, 1);
        if (clickViews != null && clickViews.size() > 0) {
            for (int i = 0; i < clickViews.size(); i++) {
                clickViewMap.put(clickViews.get(i), 2);
            }
        }
        DnNativeAdProxyListener finalNativeAdListener = nativeAdListener;
        // The context passed in must be an Activity, because it is cast for this registration
        // call.
        mKsNativeAd.registerViewForInteraction((Activity) activity, container, clickViewMap, new KsNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                // Events that arrive with a null ad are ignored entirely, including the log line.
                if (ksNativeAd != null) {
                    DnLogUtils.dPrint("DnSdk KS FeedAd click event");
                    if (finalNativeAdListener != null) {
                        finalNativeAdListener.onAdClicked();
                    }
                }
            }

            @Override
            public void onAdShow(KsNativeAd ksNativeAd) {
                if (ksNativeAd != null) {
                    DnLogUtils.dPrint("KS FeedAd exposure event");
                    if (finalNativeAdListener != null) {
                        // As in the draw proxy: copied ids, platform type "1", union id "7", and
                        // status 10 sent before onAdExposure.
                        DnUnionBean dnUnionBean = new DnUnionBean();
                        dnUnionBean.setPositionId(mCodeId);
                        dnUnionBean.setAppId(mAppId);
                        dnUnionBean.setCurrentPostionId(mPositionId);
                        dnUnionBean.setReqId(mReqid);
                        dnUnionBean.setPlatFormType("1");
                        dnUnionBean.setUnionPlatFormId("7");
                        finalNativeAdListener.onAdStatus(10, dnUnionBean);
                        finalNativeAdListener.onAdExposure();
                    }
                }
            }

            @Override
            public void onDownloadTipsDialogShow() {
            }

            @Override
            public void onDownloadTipsDialogDismiss() {
            }

            @Override
            public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                return false;
            }
        });
        // Only material type 1 gets a play listener and a video view here. For any other type,
        // videoContainer is left unchanged.
        if (mKsNativeAd.getMaterialType() == 1) {
            mKsNativeAd.setVideoPlayListener(new KsNativeAd.VideoPlayListener() {
                @Override
                public void onVideoPlayStart() {
                }

                @Override
                public void onVideoPlayPause() {
                }

                @Override
                public void onVideoPlayResume() {
                }

                @Override
                public void onVideoPlayComplete() {
                }

                @Override
                public void onVideoPlayError(int i, int i1) {
                    // A playback error is reported twice, first with nativeReportError and code
                    // 10001, then with onAdError using the same message. Other playback events are
                    // ignored.
                    DnLogUtils.dPrint("KS VideoPlayError");
                    if (finalNativeAdListener != null) {
                        finalNativeAdListener.nativeReportError(mDataBean, 1, 10001, "视频广告播放发生了错误！");
                    }
                    if (finalNativeAdListener != null) {
                        finalNativeAdListener.onAdError("视频广告播放发生了错误！");
                    }
                }

                @Override
                public void onVideoPlayReady() {
                }
            });
            // Sound starts disabled. Autoplay type 2 is passed to the SDK as is.
            KsAdVideoPlayConfig videoConfig = new KsAdVideoPlayConfig.Builder()
                    .videoAutoPlayType(2)
                    .videoSoundEnable(false)
                    .build();
            View videoView = mKsNativeAd.getVideoView(activity, videoConfig);
            // The view is added only when it has no parent. A view already attached elsewhere is
            // left in place, and videoContainer is not cleared in that case.
            if (videoView != null && videoView.getParent() == null) {
                videoContainer.removeAllViews();
                videoContainer.addView(videoView);
            }
        }
    }

    @Override
    public void bindImageViews(List<ImageView> list, int defaultImageRes) {

    }

    @Override
    public void resume() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public boolean isAPP() {
        // Returns true for every ad, whatever its content.
        return true;
    }

    @Override
    public int getAdPatternType() {
        // Maps material type to pattern type: 1 → 3, 2 → 1, any other value → 2.
        if (mKsNativeAd.getMaterialType() == 1) {
            return 3;
        } else if (mKsNativeAd.getMaterialType() == 2) {
            return 1;
        }
        return 2;
    }

    @Override
    public String getTitle() {
        // Falls back to "", whereas getDesc and getIconUrl fall back to null.
        String title = "";
        if (validate()) {
            title = mKsNativeAd.getProductName();
        }
        return title;
    }

    @Override
    public String getDesc() {
        if (validate()) {
            return mKsNativeAd.getAdDescription();
        }
        return null;
    }

    @Override
    public String getIconUrl() {
        if (validate()) {
            return mKsNativeAd.getAppIconUrl();
        }
        return null;
    }

    @Override
    public String getLogoUrl() {
        // The same fixed logo address is returned for every ad.
        return "https://cdn.example/ad-material/file/8748dd9208d4458f4330d0b5fafc63ec.png";
    }

    @Override
    public String getImgUrl() {
        // Returns only the first image's URL. With no ad, a null list or an empty list, the result
        // is "".
        if (validate()) {
            if (mKsNativeAd.getImageList() != null && !mKsNativeAd.getImageList().isEmpty()) {
                return mKsNativeAd.getImageList().get(0).getImageUrl();
            }
        }
        return "";
    }

    @Override
    public List<String> getImgList() {
        // Always returns a new list, with one URL per image in SDK order. It is empty when there
        // is no ad or no image list; both return paths give the same list.
        List<String> list = new ArrayList<>();
        if (validate()) {
            if (mKsNativeAd.getImageList() != null) {
                for (int i = 0; i < mKsNativeAd.getImageList().size(); i++) {
                    list.add(mKsNativeAd.getImageList().get(i).getImageUrl());
                }
            }
            return list;
        }
        return list;
    }

    @Override
    public int getVideoDuration() {
        // Read straight from the SDK ad with no fallback.
        return mKsNativeAd.getVideoDuration();
    }

    @Override
    public int getAdFrom() {
        // Fixed source value 16, the same as adFrom in the draw proxy.
        return 16;
    }
}
