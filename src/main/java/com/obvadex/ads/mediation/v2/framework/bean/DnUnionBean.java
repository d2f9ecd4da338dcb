/*
 * Carries the identifiers of one ad request and of the ad currently chosen for it: the requested
 * appId and positionId, the matching groMore position, the current position, the platform type and
 * id, and the current ecpm. It is Serializable, with private fields behind plain getters and
 * setters, and toString prints all eight fields for logging.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import java.io.Serializable;

/**
 * 广告信息实体(联运的bean)
 */
public class DnUnionBean implements Serializable {
    //currentECPM
    private String currentEcpm = "0";
    //请求上来的reqId
    private String reqId;
    //请求上来的appId
    private String appId;
    //请求上来的positionId
    private String positionId;
    //该广告的groMorePostionId
    private String groMorePostionId;
    //当前的广告position
    private String currentPostionId;
    //当前广告的平台类型
    private String platFormType;
    //当前广告的realAppId
    private String unionPlatFormId;

    @Override
    public String toString() {
        // Lists currentEcpm last even though it is declared first, and null values print as 'null'
        // inside quotes.
        return "DnUnionBean{" +
                "reqId='" + reqId + '\'' +
                ", appId='" + appId + '\'' +
                ", positionId='" + positionId + '\'' +
                ", groMorePostionId='" + groMorePostionId + '\'' +
                ", currentPostionId='" + currentPostionId + '\'' +
                ", platFormType='" + platFormType + '\'' +
                ", unionPlatFormId='" + unionPlatFormId + '\'' +
                ", currentEcpm='" + currentEcpm + '\'' +
                '}';
    }

    public String getReqId() {
        return reqId;
    }

    public String getAppId() {
        return appId;
    }

    public String getPositionId() {
        return positionId;
    }

    public String getGroMorePostionId() {
        return groMorePostionId;
    }

    public String getCurrentPostionId() {
        return currentPostionId;
    }

    public String getPlatFormType() {
        return platFormType;
    }

    public String getUnionPlatFormId() {
        return unionPlatFormId;
    }

    public void setReqId(String reqId) {
        this.reqId = reqId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setGroMorePostionId(String groMorePostionId) {
        this.groMorePostionId = groMorePostionId;
    }

    public void setCurrentPostionId(String currentPostionId) {
        this.currentPostionId = currentPostionId;
    }

    public void setPlatFormType(String platFormType) {
        this.platFormType = platFormType;
    }

    public void setUnionPlatFormId(String unionPlatFormId) {
        this.unionPlatFormId = unionPlatFormId;
    }

    /**
     * Returns the text "0" until set, while every other field here starts null. Calling the setter
     * with null replaces that default.
     */
    public String getCurrentEcpm() {
        return currentEcpm;
    }

    /**
     * No check is made that the value is numeric, so callers that parse it must handle bad text.
     */
    public void setCurrentEcpm(String currentEcpm) {
        this.currentEcpm = currentEcpm;
    }
}
