/*
 * Carries everything one ad request needs: position ids, optional size and count, timeout, user
 * and reward details, orientation and an extra string. It also holds the activity and views used
 * to display the result. Each constructor sets the main position id and one subset of the other
 * values. Everything else keeps the Java default of null or 0, except orientation, which starts at
 * 1, and dialogTimeout, which starts at 10000. Setters fill the rest before the object is handed
 * to a loader, which reads it only through the getters, as InterstitialLoader.buildObvaDexAd and
 * AdEventTracker.track do.
 */
package com.dn.sdk.loadAd;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public class RequestInfo implements Serializable {

    /**
     * 广告位id
     */
    private String positionIdMain;
    /**
     * 广告位Id,可选数据, 对应 positionIdMain 部分线上无数据情况,使用这个参数作为广告位id
     */
    private String positionIdSecondary;
    /**
     * 广告容器
     */
    private ViewGroup adContainer;
    /**
     * Like activity and loadingContent, this is set only through its setter; no constructor takes
     * it.
     */
    private View dialogView;
    /**
     * Left out of toString, unlike adContainer and dialogView.
     */
    private Activity activity;
    /**
     * 广告位宽度, 可选数据
     */
    private int width;
    /**
     * 广告位高度, 可选数据
     */
    private int height;
    /**
     * 请求广告数量, 可选数据
     */
    private int adCount;
    /**
     * 请求广告超时时间
     */
    private int timeOut;
    /**
     * 用户id
     */
    private String userId;
    /**
     * 奖品名
     */
    private String rewardName;
    private String loadingContent;
    /**
     * 奖品数量
     */
    private int rewardNum;
    /**
     * 0：Unspecified 1：Portrait垂直 2：Landscape水平。默认垂直
     */
    private int orientation = 1;
    /**
     * 请求传递的额外信息
     */
    private String ext;
    /**
     * 广告展示会话超时时间
     */
    private long dialogTimeout = 10 * 1000L;

    /**
     * Leaves timeOut, width, height and adCount at 0 and adContainer null; callers that need them
     * must use a setter or another constructor.
     */
    public RequestInfo(String positionIdMain) {
        this.positionIdMain = positionIdMain;
    }

    /**
     * The lifecycle handler uses this form with 6000 for the splash request and 15 * 1000 for the
     * reward video preload.
     */
    public RequestInfo(String positionIdMain, int timeOut) {
        this.positionIdMain = positionIdMain;
        this.timeOut = timeOut;
    }

    /**
     * @param positionIdMain 广告位id
     * @param width          广告位宽
     * @param height         广告位高
     */
    public RequestInfo(String positionIdMain, int width, int height) {
        // A zero width or height is kept as given, and buildObvaDexAd forwards it unchanged as the
        // express view size.
        this.positionIdMain = positionIdMain;
        this.width = width;
        this.height = height;
    }

    /**
     * @param positionIdMain 广告位id
     * @param width          广告位宽
     * @param height         广告位高
     * @param adCount        请求数量
     */
    public RequestInfo(String positionIdMain, int width, int height, int adCount) {
        // Only this constructor and setAdCount set adCount; otherwise it stays 0.
        this.positionIdMain = positionIdMain;
        this.width = width;
        this.height = height;
        this.adCount = adCount;
    }

    /**
     * @param positionIdMain 广告位id
     * @param adContainer    广告容器
     * @param timeOut        请求广告超时时间
     */
    public RequestInfo(String positionIdMain, ViewGroup adContainer, int timeOut) {
        // Width and height stay 0 with this form.
        this.positionIdMain = positionIdMain;
        this.adContainer = adContainer;
        this.timeOut = timeOut;
    }

    /**
     * @param positionIdMain 广告位id
     * @param adContainer    广告容器
     * @param width          广告位的宽度
     * @param height         广告位的高度
     */
    public RequestInfo(String positionIdMain, ViewGroup adContainer, int width, int height) {
        this.positionIdMain = positionIdMain;
        this.adContainer = adContainer;
        this.width = width;
        this.height = height;
    }

    public Activity getActivity() {
        return activity;
    }

    public ViewGroup getAdContainer() {
        return adContainer;
    }

    public int getAdCount() {
        return adCount;
    }

    /**
     * Defaults to 10 * 1000; unlike timeOut, this is a long.
     */
    public long getDialogTimeout() {
        return dialogTimeout;
    }

    public View getDialogView() {
        return dialogView;
    }

    public String getExt() {
        return ext;
    }

    public int getHeight() {
        return height;
    }

    public String getLoadingContent() {
        return loadingContent;
    }

    /**
     * Returns 1 unless setOrientation changed it, since no constructor sets it.
     */
    public int getOrientation() {
        return orientation;
    }

    /**
     * AdEventTracker reports the secondary id when this value is null or empty.
     * InterstitialLoader.buildObvaDexAd passes this value as it is, with no fallback.
     */
    public String getPositionIdMain() {
        return positionIdMain;
    }

    public String getPositionIdSecondary() {
        return positionIdSecondary;
    }

    public String getRewardName() {
        return rewardName;
    }

    public int getRewardNum() {
        return rewardNum;
    }

    /**
     * Returns 0 when a constructor without a timeOut argument was used and setTimeOut was never
     * called.
     */
    public int getTimeOut() {
        return timeOut;
    }

    public String getUserId() {
        return userId;
    }

    public int getWidth() {
        return width;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setAdContainer(ViewGroup adContainer) {
        this.adContainer = adContainer;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setDialogTimeout(long dialogTimeout) {
        this.dialogTimeout = dialogTimeout;
    }

    public void setDialogView(View dialogView) {
        this.dialogView = dialogView;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setLoadingContent(String loadingContent) {
        this.loadingContent = loadingContent;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public void setPositionIdMain(String positionIdMain) {
        this.positionIdMain = positionIdMain;
    }

    /**
     * The only way to give a secondary id, since every constructor leaves it null, so
     * AdEventTracker's fallback reports null unless this was called.
     */
    public void setPositionIdSecondary(String positionIdSecondary) {
        this.positionIdSecondary = positionIdSecondary;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    @Override
    public String toString() {
        // Prints the two views through their own toString and leaves out activity.
        return "RequestInfo{" +
                "positionIdMain='" + positionIdMain + '\'' +
                ", positionIdSecondary='" + positionIdSecondary + '\'' +
                ", adContainer=" + adContainer +
                ", dialogView=" + dialogView +
                ", width=" + width +
                ", height=" + height +
                ", adCount=" + adCount +
                ", timeOut=" + timeOut +
                ", userId='" + userId + '\'' +
                ", rewardName='" + rewardName + '\'' +
                ", loadingContent='" + loadingContent + '\'' +
                ", rewardNum=" + rewardNum +
                ", orientation=" + orientation +
                ", ext='" + ext + '\'' +
                ", dialogTimeout=" + dialogTimeout +
                '}';
    }
}
