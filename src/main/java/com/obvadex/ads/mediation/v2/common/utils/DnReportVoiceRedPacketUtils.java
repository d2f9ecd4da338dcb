/*
 * A singleton that forwards one kind of event to its own ReportUtils. The private constructor
 * creates the static dnReportUtils when the holder class is first loaded. reportYYHB passes its
 * nine arguments unchanged and in the same order to ReportUtils.reportVoiceRedPacket.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import androidx.annotation.Keep;

import com.obvadex.ads.mediation.v2.mix.report.ReportUtils;

@Keep
public class DnReportVoiceRedPacketUtils {
    @Keep
    private static ReportUtils dnReportUtils = null;

    @Keep
    private DnReportVoiceRedPacketUtils(){
        // Because of the null check, a second construction would reuse the existing ReportUtils.
        // It is a different object from DnGlobalVariableParams.dnReportUtils.
        if(dnReportUtils == null){
            dnReportUtils = new ReportUtils();
        }
    }

    @Keep
    public static class ThreadPoolUtilsHolder {
        /**
         * getInstance returns whatever this field holds; it is set when ThreadPoolUtilsHolder is
         * first loaded.
         */
        public static DnReportVoiceRedPacketUtils dnReportVoiceRedPacketUtils = new DnReportVoiceRedPacketUtils();

        private ThreadPoolUtilsHolder() {}
    }

    @Keep
    public static DnReportVoiceRedPacketUtils getInstance(){
        return ThreadPoolUtilsHolder.dnReportVoiceRedPacketUtils;
    }

    @Keep
    public void reportYYHB(String dns_event_utc,
                           String dns_app_id,
                           int dns_ad_at_type,
                           String dns_ad_at_name,
                           String dns_ad_shop_id,
                           float dns_ad_at_price,
                           int dns_ad_rs_code,
                           String dns_ad_at_dg_code,
                           String dns_ad_at_dg_msg){

        dnReportUtils.reportVoiceRedPacket(dns_event_utc,
                dns_app_id,
                dns_ad_at_type,
                dns_ad_at_name,
                dns_ad_shop_id,
                dns_ad_at_price,
                dns_ad_rs_code,
                dns_ad_at_dg_code,
                dns_ad_at_dg_msg);
    }
}
