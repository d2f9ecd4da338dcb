/*
 * Builds ad-event telemetry payloads as nested insertion-ordered maps and posts them as JSON to
 * one of three endpoints under a shared base path. The public report* methods all end in a
 * ThreadPoolManager task, so payload assembly and posting run off the caller's thread. All except
 * reportVoiceRedPacket first drop the call, with a log line, when their required bean is null.
 * Single-event builders share the user, aggregate, union_info and static_metrics blocks and end in
 * sendReport. Its failure callback serializes the payload again and queues it through
 * ReportRunnable, to be written to a local file named by its hash. Batch and voice reports post to
 * their own endpoints and only log failures.
 */
package com.obvadex.ads.mediation.v2.mix.report;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.common.utils.FileUtils;
import com.obvadex.ads.mediation.v2.common.utils.HashHelper;
import com.obvadex.ads.mediation.v2.common.utils.JsonWrapper;
import com.obvadex.ads.mediation.v2.common.utils.ReportParamsBuilder;
import com.obvadex.ads.mediation.v2.common.utils.ThreadPoolManager;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;
import com.obvadex.ads.mediation.v2.framework.bean.DnErrorInfo;
import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;
import com.obvadex.ads.mediation.v2.framework.listener.DnHttpCallBack;
import com.obvadex.ads.mediation.v2.framework.proxy.DnEventType;
import com.obvadex.ads.mediation.v2.framework.proxy.DnPlaceAttribute;
import com.obvadex.ads.mediation.v2.safe.init.DnSafeInit;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 数据上报
 */
public class ReportUtils {

    /**
     * Base URL for all three endpoints; sendReport, postBatchReport and sendExtraReport each
     * append their own path to it. It is static, so every instance posts to the same place.
     */
    private static String path = "https://report.example";

    public void reportGroMoreEvent(DnAdSdkBean.Aggregate aggregate, DnGroMoreBean unionData, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId, String errMsg) {
        // Passes reportType 1, so reportAggregate omits the floor block. Ad and touch data are
        // null, so no extra_info is added either.
        reportMaterialEvent(aggregate, unionData, dnEventType, dnPlaceAttribute, positionId, null, null, 1, errMsg);
    }

    public void reportMaterialEvent(DnAdSdkBean.Aggregate aggregate, DnGroMoreBean unionData, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId, String adData, String touchData, int reportType, String errMsq) {
        if (aggregate == null) {
            DnLogUtils.dProxy("DnReportUtils adReport：Aggregate is empty");
            return;
        }
        // Only the null check runs on the caller's thread. Building the maps, reading the security
        // flags and the clock for event_time, and posting all happen later on the pool thread.
        ThreadPoolManager.getInstance().execute(() -> reportAggregate(aggregate, unionData, dnPlaceAttribute, adData, touchData, dnEventType, errMsq, positionId, reportType));

    }

    public void reportEvent(DnAdSdkBean.Aggregate aggregate, DnEventType dnEventType, int placeType, String positionId, String errMsg) {
        DnPlaceAttribute dnPlaceAttribute = null;
        // Maps numeric place types to attributes: 1 splash, 2 rewarded video, 3 and 4 both feed, 5
        // interstitial, 6 banner. Any other value leaves dnPlaceAttribute null, which
        // reportAggregate tolerates by writing a null place_attribute. For example, placeType 7
        // still reports, with place_attribute null.
        switch (placeType) {
            case 1:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_SPLASH;
                break;
            case 2:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_REWARDED_VIDEO;
                break;
            case 3:
            case 4:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_FEED;
                break;
            case 5:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_INTERSTITIAL;
                break;
            case 6:
                dnPlaceAttribute = DnPlaceAttribute.PLACE_ATTRIBUTE_BANNER;
                break;
            default:
                break;
        }
        reportAggregateEvent(aggregate, dnEventType, dnPlaceAttribute, positionId, errMsg);
    }

    /**
     * Same as reportMaterialEvent with no union, ad or touch data, and reportType 2. The payload
     * therefore carries "floor" built from aggregate.baseId.
     */
    public void reportAggregateEvent(DnAdSdkBean.Aggregate aggregate, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId, String errMsg) {
        reportMaterialEvent(aggregate, null, dnEventType, dnPlaceAttribute, positionId, null, null, 2, errMsg);
    }

    // report
    public void reportGroMoreBatch(DnAdSdkBean.Aggregate aggregate, List<DnGroMoreBean> unionDataList, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId) {
        if (aggregate == null) {
            DnLogUtils.dProxy("DnReportUtils adReport：Aggregate is empty");
            return;
        }
        // Each element of unionDataList becomes one entry of the batches array. The list is
        // iterated later on the pool thread, so changes the caller makes after this call can still
        // show up in the report.
        ThreadPoolManager.getInstance().execute(() -> reportBatchInternal(unionDataList, aggregate, dnPlaceAttribute, dnEventType, positionId));
    }

    // report data proxy
    public void reportDataBeanEvent(DnAdSdkBean.DataBean dataBean, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId, String adSdkSource) {
        // Only dataBean is checked here. reportDataBeanInternal also calls name() on
        // dnPlaceAttribute, so callers must pass a non-null attribute.
        if (dataBean == null) {
            DnLogUtils.dProxy("DnReportUtils adReport: DataBean is empty");
            return;
        }
        // 上报并填充 extra_info
        ThreadPoolManager.getInstance().execute(() -> reportDataBeanInternal(dataBean, dnPlaceAttribute, adSdkSource, dnEventType, positionId));
    }

    // report sdk
    public void reportEvent(DnAdSdkBean dnAdSdkBean, DnEventType dnEventType, DnPlaceAttribute dnPlaceAttribute, String positionId) {
        if (dnAdSdkBean == null) {
            DnLogUtils.dProxy("DnReportUtils adReport：dnAdSdkBean is empty");

            return;
        }
        if (dnAdSdkBean.aggregate == null) {
            DnLogUtils.dProxy("DnReportUtils adReport：Aggregate is empty");

            return;
        }
        // Both the bean and its aggregate are checked because reportAdSdkInternal reads several
        // aggregate fields. Its safety field and dnPlaceAttribute are used without a check, so
        // callers must supply them.
        ThreadPoolManager.getInstance().execute(() -> reportAdSdkInternal(dnAdSdkBean, dnPlaceAttribute, dnEventType, positionId));
    }

    // report voice
    public void reportVoiceRedPacket(String eventType, String aggregateId, int position, String layerId, String reqId,
                            float playbackRatio, int volumeIndex, String source, String errMsg) {
        // No argument is checked. All of them go straight to reportVoiceEvent on the pool thread,
        // and eventType is sent as the given string rather than as an enum name.
        ThreadPoolManager.getInstance().execute(() -> reportVoiceEvent(aggregateId, position, layerId, reqId, playbackRatio, volumeIndex, source, eventType, errMsg));
    }

    private void reportAggregate(DnAdSdkBean.Aggregate aggregate, DnGroMoreBean unionData, DnPlaceAttribute dnPlaceAttribute, String adData, String touchData, DnEventType dnEventType, String errMsq, String positionId, int reportType) {
        // Passed only to buildExtraInfo, and only when adData is non-empty.
        Context context = DnGlobalVariableParams.getInstance().context;

        // 基础参数
        Map<String, Object> eventData = ReportParamsBuilder.buildExtendedParams();

        // 添加用户数据
        eventData.put("user", ReportParamsBuilder.buildUserParams());

        // 添加聚合信息
        eventData.put("aggregate", buildAggregate(aggregate));

        // 添加联盟信息
        eventData.put("union_info", buildUnionInfo(unionData, aggregate.layerId, dnPlaceAttribute == null ? null : dnPlaceAttribute.name()));


        // The security flags are read from DnSafeInit when this task runs, not when the report was
        // requested, so a report carries whatever values are current on the pool thread.
        eventData.put("static_metrics", buildStaticMetrics());

        // 广告数据不为空，才上报对应信息
        if (!TextUtils.isEmpty(adData)) {
            // touchData is parsed only inside this branch, so touch coordinates are dropped
            // whenever adData is null or empty.
            eventData.put("extra_info", buildExtraInfo(context, adData, touchData));
        }

        // 添加其他信息
        eventData.put("transparent", aggregate.transparent);
        // name() is called on dnEventType without a check, so a null event type throws on the pool
        // thread and nothing is sent.
        eventData.put("event_type", dnEventType.name());

        // 异常信息
        if (TextUtils.isEmpty(errMsq)) {
            // err_msg is always present in this payload; null and "" both become an empty string.
            eventData.put("err_msg", "");
        } else {
            eventData.put("err_msg", errMsq);
        }


        // Here event_time is a string of epoch milliseconds, whereas batch items store it as a
        // number.
        eventData.put("event_time", String.valueOf(System.currentTimeMillis()));
        eventData.put("position_id", positionId);
        // Among the methods here, only reportAggregateEvent passes 2. reportGroMoreEvent passes 1
        // and gets no floor block.
        if (reportType == 2) {

            // 添加楼层信息
            eventData.put("floor", buildFloorInfo(aggregate));
        }
        // 执行上报操作
        sendReport(eventData);
    }


    /**
     * Reports from a DataBean instead of an Aggregate. The aggregate block is fixed to mediation
     * type OBVADEX plus the bean's reqId, and union_info comes from the bean's own fields. This
     * payload has no "err_msg" or "floor" keys.
     */
    private void reportDataBeanInternal(DnAdSdkBean.DataBean dataBean, DnPlaceAttribute dnPlaceAttribute, String adSdkNewPageSource, DnEventType dnEventType, String positionId) {
        Context context = DnGlobalVariableParams.getInstance().context;
        // 基础参数
        Map<String, Object> eventData = ReportParamsBuilder.buildExtendedParams();

        // 添加用户数据
        eventData.put("user", ReportParamsBuilder.buildUserParams());

        // 添加聚合信息
        Map<String, Object> aggregate = new LinkedHashMap<>();
        // A fixed mediation type is used instead of buildAggregate, so no app or position ids from
        // an aggregate appear in this block.
        aggregate.put("mediation_type", "OBVADEX");
        aggregate.put("reqid", dataBean.reqId);
        eventData.put("aggregate", aggregate);

        // 添加联盟信息
        eventData.put("union_info", buildUnionMap(dataBean.platform, dataBean.unionAppId, dataBean.unionPositionId, dataBean.price, dataBean.obvaDexPrice, dataBean.layerId, dnPlaceAttribute.name(), dataBean.interstitialVersion));

        // 静态安全数据上报
        eventData.put("static_metrics", buildStaticMetrics());

        // 广告数据不为空，才上报对应信息
        if (!TextUtils.isEmpty(adSdkNewPageSource)) {
            // touchData is null here, so buildExtraInfo adds only material fields, and only when
            // the source JSON has a non-empty metaId.
            eventData.put("extra_info", buildExtraInfo(context, adSdkNewPageSource, null));

        }

        // 添加其他信息
        eventData.put("transparent", dataBean.transparent);
        eventData.put("event_type", dnEventType.name());
        eventData.put("event_time", String.valueOf(System.currentTimeMillis()));
        eventData.put("position_id", positionId);

        // 执行上报操作
        sendReport(eventData);

    }

    private void reportAdSdkInternal(DnAdSdkBean dnAdSdkBean, DnPlaceAttribute dnPlaceAttribute, DnEventType dnEventType, String positionId) {

        // 基础参数
        Map<String, Object> eventData = ReportParamsBuilder.buildExtendedParams();

        // 添加用户数据
        eventData.put("user", ReportParamsBuilder.buildUserParams());

        // 添加聚合信息
        eventData.put("aggregate", buildAggregate(dnAdSdkBean.aggregate));

        // 添加联盟信息
        eventData.put("union_info", buildUnionInfo(null, dnAdSdkBean.aggregate.layerId, dnPlaceAttribute.name()));

        // 静态安全数据上报
        eventData.put("static_metrics", buildStaticMetrics());

        // 添加其他信息
        eventData.put("transparent", dnAdSdkBean.aggregate.transparent);
        eventData.put("event_type", dnEventType.name());
        // err_msg is always empty on this path, unlike reportAggregate, which copies the caller's
        // message.
        eventData.put("err_msg", "");
        eventData.put("event_time", String.valueOf(System.currentTimeMillis()));
        // safety_id appears only in this payload. Reading it requires dnAdSdkBean.safety to be
        // non-null.
        eventData.put("position_id", positionId);
        // safety 信息
        eventData.put("safety_id", dnAdSdkBean.safety.id);
        // 执行上报操作
        sendReport(eventData);
    }

    // 失败数据落库
    private void saveFailData(String failData) {
        // 为空的数据，不上报
        if (TextUtils.isEmpty(failData)) {
            // TextUtils.isEmpty is true for null as well, so neither null nor "" reaches hashing.
            // Any other payload is written by a separate ReportRunnable task of kind 4, under a
            // file name derived from its hash, so identical payloads map to the same name.
            return;
        }
        // 使用散列生成文件名
        String fileName = HashHelper.hash(failData.getBytes());
        // 上报数据落库为失败数据本地
        ThreadPoolManager.getInstance().execute(new ReportRunnable(fileName, failData));
    }

    /**
     * The voice payload starts from buildBaseParams rather than buildExtendedParams and has no
     * aggregate, union_info or static_metrics blocks. Its ad fields are grouped under voice_data.
     */
    private void reportVoiceEvent(String aggregateId, int position, String layerId, String reqId,
                                  float playbackRatio, int volumeIndex, String source,
                                  String eventType, String errMsg) {
        // 基础参数
        Map<String, Object> eventData = ReportParamsBuilder.buildBaseParams();
        // 获取用户信息
        LinkedHashMap<String, String> userParams = ReportParamsBuilder.buildUserParams();
        // 获取广告信息
        LinkedHashMap<String, Object> aggregateParams = ReportParamsBuilder.buildAdParams(
                aggregateId, position, layerId, reqId, playbackRatio, volumeIndex, source);
        eventData.put("user", userParams);
        eventData.put("event_time", String.valueOf(System.currentTimeMillis()));
        eventData.put("voice_data", aggregateParams);
        // event_type
        eventData.put("event_type", eventType);
        // err_msg
        eventData.put("err_msg", errMsg);
        // Posts to the ExtraReport endpoint, whose failures are only logged, so a failed voice
        // report is never written to disk.
        sendExtraReport(eventType, eventData);
    }

    private static void writeToFile(String fileName, String data) {
        FileUtils.writeFile(fileName, data);

    }

    // 失败数据写入本地文件
    public static void writeFailData(String fileName, String data) {
        // Entry point for ReportRunnable's default branch. It runs on whichever thread executes
        // that runnable, which is a pool thread when the task is queued by saveFailData.
        writeToFile(fileName, data);
    }

    /**
     * Static because it reads only the DnSafeInit singleton, calling getInstance once per field.
     * The flags are stored as three nested groups: app, device and geek.
     */
    private static LinkedHashMap<String, Object> buildStaticMetrics() {
        LinkedHashMap<String, Object> eventData = new LinkedHashMap<>();

        LinkedHashMap<String, Object> appMap = new LinkedHashMap<>();
        // 安全检测
        appMap.put("is_debug_connected", DnSafeInit.getInstance().appIsDebugConnected);
        appMap.put("is_debug_version", DnSafeInit.getInstance().appIsDebugVersion);
        appMap.put("is_traced", DnSafeInit.getInstance().appIsTraced);
        appMap.put("signature", DnSafeInit.getInstance().appSignature);

        eventData.put("app", appMap);

        LinkedHashMap<String, Object> deviceMap = new LinkedHashMap<>();
        // 安全检测
        deviceMap.put("is_root", DnSafeInit.getInstance().deviceIsRoot);
        deviceMap.put("adb_enable", DnSafeInit.getInstance().deviceAdbEnable);
        deviceMap.put("wifi_proxy", DnSafeInit.getInstance().deviceWifiProxy);
        deviceMap.put("vpn_enable", DnSafeInit.getInstance().deviceVpnEnable);
        deviceMap.put("is_emulator_by_scan", DnSafeInit.getInstance().deviceIsEmulatorByScan);
        deviceMap.put("running_in_emulator", DnSafeInit.getInstance().deviceRunningInEmulator);

        eventData.put("device", deviceMap);

        LinkedHashMap<String, Object> geekMap = new LinkedHashMap<>();
        // 安全检测
        geekMap.put("xposed", DnSafeInit.getInstance().hasXposed);
        geekMap.put("virtual_so", DnSafeInit.getInstance().hasVirtualSO);
        geekMap.put("virtual_file_path", DnSafeInit.getInstance().hasVirtualFilePath);
        geekMap.put("virtual_pkg", DnSafeInit.getInstance().hasVirtualPkg);
        geekMap.put("virtual_apk", DnSafeInit.getInstance().isRunningInVirtualApk);
        geekMap.put("virtual_double", DnSafeInit.getInstance().isVirtualDoubleOpen);
        geekMap.put("open_wg", DnSafeInit.getInstance().isOpenWG);

        eventData.put("geek", geekMap);

        return eventData;
    }

    /**
     * 构建额外信息
     */
    private Map<String, Object> buildExtraInfo(Context context, String adSdkNewPageSource, String touchData) {
        // 构建 extra_info
        Map<String, Object> extraInfo = new LinkedHashMap<>();

        // A null source means there is no ad data, and the result is an empty map. The callers
        // here only reach this method with a non-empty string.
        if (adSdkNewPageSource != null) {
            // 触摸数据上报
            if (!TextUtils.isEmpty(touchData)) {
                // The four click coordinates are read as boxed doubles and narrowed to float; for
                // example, 120.75 is stored as 120.75f.
                JsonWrapper jsonWrapper = new JsonWrapper(touchData);
                // 视图点击坐标x
                extraInfo.put("view_click_x", jsonWrapper.optBoxedDouble("view_click_x").floatValue());
                // 视图点击坐标y
                extraInfo.put("view_click_y", jsonWrapper.optBoxedDouble("view_click_y").floatValue());
                // 屏幕点击坐标x
                extraInfo.put("screen_click_x", jsonWrapper.optBoxedDouble("screen_click_x").floatValue());
                // 屏幕点击坐标y
                extraInfo.put("screen_click_y", jsonWrapper.optBoxedDouble("screen_click_y").floatValue());
                // Always 0.0f; screen_z_ms takes its value from the touch data's sTime field
                // instead.
                extraInfo.put("view_click_z_ms", 0.0f);
                extraInfo.put("screen_z_ms", jsonWrapper.optIntValue("sTime"));
                extraInfo.put("rvTotalTime", jsonWrapper.optBoxedLong("rvTotalTime"));
                extraInfo.put("rvb", jsonWrapper.optBoxedDouble("rvb"));
                extraInfo.put("rtb", jsonWrapper.optBoxedDouble("rtb"));
                // 广告行为
                extraInfo.put("action", jsonWrapper.optIntValue("action"));
                // 广告平台
                extraInfo.put("ad_platform", jsonWrapper.optIntValue("adPlatform"));
            }


            JsonWrapper dataBean = new JsonWrapper(adSdkNewPageSource);

            // Material fields are added only when metaId is non-empty. Otherwise extra_info holds
            // at most the touch fields.
            if (!TextUtils.isEmpty(dataBean.optStringValue("metaId"))) {
                // 广告数据上报
                if (dataBean.optStringValue("metaData") != null) {
                    // raw_data holds the whole ad source string, not just the metaData value.
                    extraInfo.put("raw_data", adSdkNewPageSource);
                }
                extraInfo.put("package_name", dataBean.optStringValue("pkgName"));
                // isApk defaults to false when it is absent, so a missing flag reports
                // ADTYPE_UNKNOWN.
                extraInfo.put("ad_type", dataBean.optBoolean("isApk", false) ? "ADTYPE_DOWNLOADABLE" : "ADTYPE_UNKNOWN");
                extraInfo.put("material_id", dataBean.optStringValue("metaId"));
            }

        }

        return extraInfo;
    }

    /**
     * The caller must pass a non-null aggregate. Its four fields are copied in a fixed key order,
     * and values are stored as they are, so null ids stay null.
     */
    private Map<String, String> buildAggregate(DnAdSdkBean.Aggregate aggregate) {
        // 构建 aggregate_id
        Map<String, String> aggregateMap = new LinkedHashMap<>();

        aggregateMap.put("mediation_type", aggregate.mediationType);
        aggregateMap.put("gromore_app_id", aggregate.groMoreAppId);
        aggregateMap.put("gromore_position_id", aggregate.groMorePositionId);
        aggregateMap.put("reqid", aggregate.reqId);

        return aggregateMap;
    }

    // 批量上报使用的 union_info
    private Map<String, Object> buildBatchUnionInfo(DnGroMoreBean unionData, String layerId, String placeAttribute) {
        // Same as buildUnionInfo except that codes go through getPlatformName. union_app_id is
        // always "" and obvadex_price is always 0.
        String platform = unionData == null ? "UNKNOWN_PLATFORM" : getPlatformName(unionData.getPlatFrom());

        // ecpm is parsed as a decimal and truncated toward zero: "12.9" gives 12, "-3.7" gives -3,
        // and an unparsable value such as "abc" falls back to 0.
        int price = 0;
        if (unionData != null && !TextUtils.isEmpty(unionData.getEcpm())) {
            try {
                price = (int) Double.parseDouble(unionData.getEcpm());
                DnLogUtils.dProxy("GroMoreUnionMap Ecpm price: " + price);
            } catch (Exception e) {
                price = 0;
                DnLogUtils.dProxy("GroMoreUnionMap Ecpm NumberFormatException");
            }
        }
        // getPlatformName has no case for code 0. A batch item with code 0 therefore gets
        // UNKNOWN_PLATFORM, while the single-event path reports the name listed for 0 in
        // getGroMorePlatformName.
        return buildUnionMap(
                platform,
                "",
                unionData == null ? "" : unionData.getPositionId(),
                price,
                0,
                layerId,
                placeAttribute,
                "PLACE_ATTRIBUTE_INTERSTITIAL_UNKNOWN");
    }

    /**
     * Maps platform codes for single-event union_info. Unlike getPlatformName, it also maps code
     * 0. Any unlisted code, including a negative one, yields UNKNOWN_PLATFORM.
     */
    private String getGroMorePlatformName(int platformCode) {
        switch (platformCode) {

            case 7:
                return "KUAISHOU";
            case 22:
                return "YOUKEYING";
            case 1:
                return "CHUANSHANJIA";
            case 2:
                return "BAIDU";
            case 3:
                return "YOULIANGHUI";
            case 18:
                return "SIGMOB";
            case 0:
                return "ZHIKE";
            case 19:
                return "MINTEGRAL";
            case 34:
                return "YOULIANGHUI_FEED_ADN";
            case 32:
                return "KUAISHOU_ADN";
            case 31:
                return "BAIDU_ADN";
            case 30:
                return "YOULIANGHUI_ADN";
            case 35:
                return "SIGMOB_ADN";
            case 36:
                return "KUAISHOU_ADN2";
            case 37:
                return "BAIDU_FULL_ADN";
            case 38:
                return "BAIDU_INTERSTITIAL_ADN";
            default:
                return "UNKNOWN_PLATFORM";
        }
    }

    /**
     * The is flag is the constant true; nothing in this class ever writes false for it.
     */
    private Map<String, Object> buildFloorInfo(DnAdSdkBean.Aggregate unionData) {
        // 构建 floor
        Map<String, Object> floorMap = new LinkedHashMap<>();

        floorMap.put("id", unionData.baseId);
        floorMap.put("is", true);

        return floorMap;
    }

    private Map<String, Object> buildUnionInfo(DnGroMoreBean unionData, String layerId, String placeAttribute) {
        // 构建 union_info
        String platform = unionData == null ? "UNKNOWN_PLATFORM" : getGroMorePlatformName(unionData.getPlatFrom());

        // Uses the same truncating parse as the batch path. A value beyond int range is clamped by
        // the cast; for example, "3e10" becomes 2147483647.
        int price = 0;
        if (unionData != null && !TextUtils.isEmpty(unionData.getEcpm())) {
            try {
                price = (int) Double.parseDouble(unionData.getEcpm());
                DnLogUtils.dProxy("GroMoreUnionMap Ecpm price: " + price);
            } catch (Exception e) {
                price = 0;
                DnLogUtils.dProxy("GroMoreUnionMap Ecpm NumberFormatException");
            }
        }
        // On this path union_app_id is always empty and obvadex_price always 0. Only
        // reportDataBeanInternal supplies real values for them through buildUnionMap.
        return buildUnionMap(
                platform,
                "",
                unionData == null ? "" : unionData.getPositionId(),
                price,
                0,
                layerId,
                placeAttribute,
                "PLACE_ATTRIBUTE_INTERSTITIAL_UNKNOWN");
    }

    /**
     * Used only by buildBatchUnionInfo. Codes not listed here, including 0, yield
     * UNKNOWN_PLATFORM.
     */
    private String getPlatformName(int platformCode) {
        switch (platformCode) {
            // 返回对应的字符串
            case 1:
                return "CHUANSHANJIA";
            case 2:
                return "BAIDU";
            case 3:
                return "YOULIANGHUI";
            case 7:
                return "KUAISHOU";
            case 18:
                return "SIGMOB";
            case 19:
                return "MINTEGRAL";
            case 22:
                return "YOUKEYING";
            case 30:
                return "YOULIANGHUI_ADN";
            case 31:
                return "BAIDU_ADN";
            case 32:
                return "KUAISHOU_ADN";
            case 34:
                return "YOULIANGHUI_FEED_ADN";
            case 35:
                return "SIGMOB_ADN";
            case 36:
                return "KUAISHOU_ADN2";
            case 37:
                return "BAIDU_FULL_ADN";
            case 38:
                return "BAIDU_INTERSTITIAL_ADN";
            default:
                return "UNKNOWN_PLATFORM"; // 如果平台代码不在已知范围内，返回一个默认值
        }
    }

    /**
     * Every union_info map gets these same eight keys in this order. Values are stored as given,
     * so a null position id or layer id stays null.
     */
    private Map<String, Object> buildUnionMap(String platform, String unionAppId, String unionPositionId,
                                              int price, int obvaDexPrice , String layerId, String placeAttribute, String interstitialVersion) {
        Map<String, Object> unionMap = new LinkedHashMap<>();

        unionMap.put("platform", platform);
        unionMap.put("union_app_id", unionAppId);
        unionMap.put("union_position_id", unionPositionId);
        unionMap.put("price", price);
        unionMap.put("obvadex_price",obvaDexPrice);
        unionMap.put("layer_id", layerId);
        unionMap.put("place_attribute", placeAttribute);
        unionMap.put("interstitial_version", interstitialVersion);

        return unionMap;
    }


    private void reportBatchInternal(List<DnGroMoreBean> dnRewardDataList, DnAdSdkBean.Aggregate aggregate, DnPlaceAttribute dnPlaceAttribute,
                                     DnEventType dnEventType, String positionId) {
        //基础参数
        Map<String, Object> eventData = ReportParamsBuilder.buildExtendedParams();
        // 添加用户数据
        eventData.put("user", ReportParamsBuilder.buildUserParams());

        //组装数据
        List<Map<String, Object>> batchesList = new ArrayList<>();
        // One item per bean. Each item rebuilds the same aggregate map and reads the clock on its
        // own, so timestamps within one batch can differ. The loop reads getErrCode and the other
        // fields from each bean, so the list must not contain null elements.
        for (DnGroMoreBean dnRewardData : dnRewardDataList) {
            Map<String, Object> itemBean = new LinkedHashMap<>();
            // 添加聚合信息
            itemBean.put("aggregate", buildAggregate(aggregate));
            // 添加联盟信息
            itemBean.put("union_info", buildBatchUnionInfo(dnRewardData, aggregate.layerId, dnPlaceAttribute.name()));
            int errCode = dnRewardData.getErrCode();
            // 联盟异常信息
            if (errCode == 400002 || errCode == 400000) {
                itemBean.put("err_code", String.valueOf(errCode));
                itemBean.put("err_msg", dnRewardData.getErrMsg());
            }
            // 埋点事件
            itemBean.put("event_type", dnEventType.name());
            // 事件时间
            itemBean.put("event_time", System.currentTimeMillis());

            batchesList.add(itemBean);
        }

        // 上报数据列表
        eventData.put("batches", batchesList);

        // 添加其他信息
        eventData.put("transparent", aggregate.transparent);
        // The batch envelope has no top-level event_type or event_time; those are set on each item
        // instead.
        eventData.put("position_id", positionId);

        // 执行上报操作
        postBatchReport(eventData);
    }

    private void sendReport(Map<String, Object> eventData) {
        // Endpoint for single events. A post that fails here is saved through saveFailData, unlike
        // the batch and extra endpoints.
        String url = path + "/twirp/mediation.report.Report/report";

        JSONObject jsonParam = new JSONObject(eventData);
        String jsonEventData = jsonParam.toString();

        HttpClient.getInstance().post(url, jsonEventData, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(DnErrorInfo dnErrorInfo) {
                // On failure, the map is serialized again rather than reusing jsonEventData and is
                // handed to saveFailData, which writes it to a hash-named file in another pool
                // task. Success needs no action.
                String positionId = (String) eventData.get("position_id");
                if (eventData != null) {
                    DnLogUtils.dPrint("DnSdk Report Fail Data PositionId:" + positionId + "," + "errMsg: " + dnErrorInfo.getMessage());
                    // 数据落库缓存
                    String failData = new JSONObject(eventData).toString();
                    saveFailData(failData);
                }
            }
        });
    }

    private void postBatchReport(Map<String, Object> eventData) {
        // Batch failures are logged and then dropped; they are neither saved nor retried.
        String url = path + "/twirp/mediation.report.Report/batchReport";

        JSONObject jsonParam = new JSONObject(eventData);
        String jsonEventData = jsonParam.toString();

        HttpClient.getInstance().post(url, jsonEventData, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(DnErrorInfo dnErrorInfo) {
                // 上报异常，则舍弃数据
                DnLogUtils.dPrint("DnSdk dataBatchReport 并行上报失败, errMsg: " + dnErrorInfo.getMessage());
            }
        });
    }

    private void sendExtraReport(String eventType, Map<String, Object> eventData) {
        String url = path + "/twirp/mediation.report.Report/ExtraReport";

        JSONObject jsonParam = new JSONObject(eventData);
        String jsonEventData = jsonParam.toString();

        // Logs the start, the success body and the failure message. Nothing is retried or saved.
        DnLogUtils.dPrint("DnSdk Begin Report Extra Data,type: " + eventType);
        HttpClient.getInstance().post(url, jsonEventData, new DnHttpCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                DnLogUtils.dPrint("DnSdk Report Extra Data onSuccess:" + data);
            }


            @Override
            public void onError(DnErrorInfo dnErrorInfo) {
                DnLogUtils.dPrint("DnSdk Report Extra Data onError:" + dnErrorInfo.getMessage());
            }
        });
    }

}
