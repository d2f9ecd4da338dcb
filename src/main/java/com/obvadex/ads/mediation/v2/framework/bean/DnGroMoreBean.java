/*
 * Holds one ad network's appId, positionId, platform number, ecpm text and failure details behind
 * getters and setters, and toString formats all six fields for logging. Unlike DnAdSdkBean and
 * DnUnionBean, it does not implement Serializable.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

/**
 * 广告信息实体（广告配置所需的信息）
 */
public class DnGroMoreBean {
    //ECPM
    private String ecpm;
    //广告的AppId
    private String appId;
    //广告的PositionId
    private String positionId;

    //广告平台的枚举值
    private int platFrom;
    //广告具体的失败原因
    private String errMsg = "UnKnown";
    //广告失败的code
    private int errCode;

    @Override
    public String toString() {
        return "DnGroMoreBean{" +
                "ecpm='" + ecpm + '\'' +
                ", appId='" + appId + '\'' +
                ", positionId='" + positionId + '\'' +
                ", platFrom=" + platFrom +
                ", errMsg='" + errMsg + '\'' +
                ", errCode=" + errCode +
                '}';
    }

    public String getEcpm() {
        return ecpm;
    }

    public String getAppId() {
        return appId;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPlatFrom() {
        return platFrom;
    }

    public String getErrMsg() {
        return errMsg;
    }

    /**
     * Returns 0 until setErrCode is called. errMsg likewise starts as UnKnown rather than null,
     * while ecpm, appId and positionId start null.
     */
    public int getErrCode() {
        return errCode;
    }

    /**
     * ecpm is kept as text, with no numeric parsing or format check here.
     */
    public void setEcpm(String ecpm) {
        this.ecpm = ecpm;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public void setPlatFrom(int platFrom) {
        this.platFrom = platFrom;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setErrCode(int errCode) {
        this.errCode = errCode;
    }
}
