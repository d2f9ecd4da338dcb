/*
 * Holds configuration that Gson reads from the JSON keys named in each SerializedName: agreement
 * texts, a tab setting, subscribe and ad switches, and lists of assistants, ad position ids,
 * creations and chat examples.
 */
package com.obvadex.chat.bean;

import com.obvadex.base.bean.BaseBean;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatConfigBean extends BaseBean {
    @SerializedName("privacy_agreement")
    public String privacyAgreement;
    @SerializedName("user_agreement")
    public String userAgreement;
    /**
     * An absent key leaves showTab at 0.
     */
    @SerializedName("show_tab")
    public int showTab;

    @SerializedName("isShowSubscribe")
    public boolean isShowSubscribe = true;

    /**
     * false 全局关闭广告
     */
    @SerializedName("openAD")
    public boolean openAD = true;

    /**
     * false 关闭开屏广告
     */
    @SerializedName("splashADSwitch")
    public boolean splashADSwitch = true;

    /**
     * false 关闭插屏广告
     */
    @SerializedName("interstitialFullADSwitch")
    public boolean interstitialFullADSwitch = true;

    /**
     * The list fields have no initializer, so each is null when its key is missing; check for null
     * before iterating.
     */
    @SerializedName("assistants")
    public List<CategoryBean> assistants;

    @SerializedName("spread")
    public List<DnAdPositionIdBean> spread;
    @SerializedName("fullInterstitial")
    public List<DnAdPositionIdBean> fullInterstitial;

    @SerializedName("creations")
    public List<CreationsBean> creations;

    @SerializedName(value = "chat_examples")
    public List<ChatExamplesBean> chatExamples;
}
