package com.obvadex.ads.mediation.v2.framework.listener;

import com.obvadex.ads.mediation.v2.framework.bean.DnGroMoreBean;

import java.util.List;

/**
 * Report events the platform adapters hand to a proxy listener. platformType is the proxy's
 * platform kind (aggregate or data bean); stage 1 means a request failure, any other a show
 * failure.
 */
public interface DnProxyPostDataListener {

    void optDataReport(String material, int type);

    void platFormAdStart(Object bean, int platformType);

    void platFormAdSuccess(Object bean, int platformType);

    void platFormAdError(Object bean, int platformType, int stage, int errorCode, String errorMsg);

    void groMoreCurrentAd(DnGroMoreBean bean);

    void groMoreDataFailReport(List<DnGroMoreBean> beans);

    void groMoreDataSuccessReport(List<DnGroMoreBean> beans);
}
