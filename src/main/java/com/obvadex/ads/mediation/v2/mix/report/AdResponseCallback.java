/*
 * Turns the raw reply of the ad control request into a DnAdSdkBean and hands it to the caller's
 * callback on the global handler. A reply whose code is 0 is parsed into aggregate settings, an
 * optional base floor, an optional safety block and a list of network entries. Entries are dropped
 * when isPlatformAvailable rejects them. Any other code, or a missing one, is reported as an error
 * carrying the same JSON, and transport failures arriving in onError are forwarded too. The static
 * notify helpers call the callback directly without a null check.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.JsonWrapper;
import com.obvadex.ads.mediation.v2.common.utils.JsonWrapper.JsonArrayWrapper;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;

import java.util.ArrayList;

final class AdResponseCallback implements DnHttpCallBack<String> {

    /**
     * Raw type, so both the parsed DnAdSdkBean and error objects can be passed to whatever
     * callback getAd received.
     */
    private final DnHttpCallBack callback;
    private final String positionId;

    public AdResponseCallback(DnHttpCallBack dnHttpCallBack, String positionId) {
        this.callback = dnHttpCallBack;
        this.positionId = positionId;
    }

    @Override
    public void onSuccess(String response) {
        DnAdSdkBean dnAdSdkBean = new DnAdSdkBean();
        JsonWrapper json = new JsonWrapper(response);
        // A missing code defaults to 1, so a reply without it takes the error branch instead of
        // being parsed as a success.
        int code = json.optInt("code", 1);
        if (code == 0) {
            JsonWrapper aggregate = json.optObject("aggregate");

            String transparent = json.optStringValue("transparent");

            // An Aggregate is always created and attached, even when the aggregate key is absent.
            // In that case only transparent, groMoreFloor and layerId are set, and the other
            // fields keep the Aggregate defaults.
            DnAdSdkBean.Aggregate aggregateTemp = new DnAdSdkBean.Aggregate();
            aggregateTemp.transparent = transparent;

            final DnAdSdkBean.Aggregate.GroMoreFloor groMoreFloor = new DnAdSdkBean.Aggregate.GroMoreFloor();
            if (aggregate != null) {
                aggregateTemp.mediationType = aggregate.optStringValue("mediation_type");
                aggregateTemp.groMoreAppId = aggregate.optStringValue("gromore_app_id");
                aggregateTemp.groMorePositionId = aggregate.optStringValue("gromore_position_id");
                aggregateTemp.reqId = aggregate.optStringValue("reqid");
                aggregateTemp.groMoreDownloadTip = aggregate.optStringValue("gromore_download_tip");

                AdMediator.parseGroMoreFloor(groMoreFloor, aggregate.optObject("gromore_floor"));

                // adn_list.
                final JsonArrayWrapper adnListJA = aggregate.optArray("adn_list");
                final ArrayList<DnAdSdkBean.Aggregate.Adn> adnList = new ArrayList<>();
                // A null or zero-length array leaves adnList empty but non-null. Null elements and
                // entries whose id isPlatformAvailable rejects are skipped, so the list can be
                // shorter than adn_list.
                if (adnListJA != null && adnListJA.length() > 0) {
                    for (int j = 0; j < adnListJA.length(); j++) {
                        final JsonWrapper adnJson = adnListJA.getObjectAt(j);
                        if (adnJson != null) {
                            final DnAdSdkBean.Aggregate.Adn adn = AdMediator.createAdn(adnJson);
                            final boolean available = AdMediator.isPlatformAvailable(adn.id);
                            if (available) {
                                adnList.add(adn);
                            }
                        }
                    }
                }
                aggregateTemp.adnList = adnList;
            }

            aggregateTemp.groMoreFloor = groMoreFloor;
            // layerId is copied from the GroMore floor, so without a gromore_floor object it holds
            // whatever GroMoreFloor starts with.
            aggregateTemp.layerId = groMoreFloor.layerId;

            dnAdSdkBean.aggregate = aggregateTemp;

            // floor
            final JsonWrapper floorJson = json.optObject("floor");
            final DnAdSdkBean.Floor floor = new DnAdSdkBean.Floor();
            // baseFloor, and safety below, are set to null rather than to an empty object when
            // their keys are missing, so consumers must null-check them.
            if (floorJson != null) {
                AdMediator.parseFloor(floor, floorJson);
                dnAdSdkBean.baseFloor = floor;
            } else {
                dnAdSdkBean.baseFloor = null;
            }

            // safety
            final JsonWrapper safetyJson = json.optObject("safety");
            final DnAdSdkBean.SafeVerify safeVerify = new DnAdSdkBean.SafeVerify();
            if (safetyJson != null) {
                AdMediator.parseSafeVerify(safeVerify, safetyJson);
                dnAdSdkBean.safety = safeVerify;
            } else {
                dnAdSdkBean.safety = null;
            }


            final JsonArrayWrapper unionInfoJA = json.optArray("union_info");
            final ArrayList<DnAdSdkBean.DataBean> dataList = new ArrayList<>();
            if (unionInfoJA != null) {
                int length = unionInfoJA.length();
                for (int i = 0; i < length; i++) {
                    final JsonWrapper unionInfoJson = unionInfoJA.getObjectAt(i);
                    if (unionInfoJson != null) {
                        final DnAdSdkBean.DataBean dataBean = AdMediator.createDataBean(unionInfoJson);
                        // Every kept entry carries the reply-wide transparent value and the
                        // aggregate's reqId. aggregate was assigned above, so reqId is copied even
                        // when the aggregate key was absent, and it then holds the default.
                        dataBean.transparent = transparent;

                        if (dnAdSdkBean.aggregate != null) {
                            dataBean.reqId = dnAdSdkBean.aggregate.reqId;
                        }

                        boolean available = AdMediator.isPlatformAvailable(dataBean.platform);
                        if (available) {
                            dataList.add(dataBean);
                        }
                    }
                }
            }

            dnAdSdkBean.data = dataList;
            // Posted to the global handler as a ReportRunnable with argument 1 even when dataList
            // ends up empty, since filtering alone does not turn the reply into an error.
            AdMediator.runOnMainThread(new ReportRunnable(callback, dnAdSdkBean, 1));
        } else {
            DnLogUtils.dProxy(" getAd onError positionId " + positionId);

            // Non-zero codes hand the parsed JSON itself to a CallbackRunnable with argument 1 on
            // the global handler; positionId is logged first to tie the failure to its slot.
            AdMediator.runOnMainThread(new CallbackRunnable(callback, json, 1));
        }
    }

    /**
     * Unlike the helpers in InitCallback and RequestListener, these have no null check, so a null
     * callback passed to getAd throws here.
     */
    static void notifySuccess(DnHttpCallBack callback, DnAdSdkBean dnAdSdkBean) {
        callback.onSuccess(dnAdSdkBean);
    }

    /**
     * Maps an error reply to a DnErrorInfo built from its code and message keys.
     */
    static void notifyParseError(DnHttpCallBack callback, JsonWrapper json) {
        callback.onError(new DnErrorInfo(json.optIntValue("code"), json.optStringValue("message")));
    }

    static void notifyError(DnHttpCallBack callback, DnErrorInfo dnErrorInfo) {
        callback.onError(dnErrorInfo);
    }

    @Override
    public void onError(DnErrorInfo dnErrorInfo) {
        // Transport errors reach the callback through a ReportRunnable with argument 2, also on
        // the global handler.
        AdMediator.runOnMainThread(new ReportRunnable(callback, dnErrorInfo, 2));
    }
}
