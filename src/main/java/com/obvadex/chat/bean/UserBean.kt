/*
 * User account payload parsed by Gson: send count, VIP type, expiry time and nested user info that
 * may carry WeChat data. Display getters choose between the WeChat fields and the plain ones, so
 * callers read headImageUrl and userName rather than the raw fields.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.obvadex.utils.isNullOrEmpty
import com.google.gson.annotations.SerializedName

class UserBean : BaseBean() {

    @SerializedName("chat_send_count")
    var chatSendCount: Int = 0


    @SerializedName("user_info")
    var userInfo: UserInfoBean? = null

    @SerializedName("vip_type")
    var vipType: Int = 0

    @SerializedName("subscription_expiration_time")
    var subscriptionExpirationTime: String = ""


    /**
     * Computed on every read, ignoring its backing field. vipType 1 gives the lifetime text;
     * otherwise, when isNullOrEmpty holds for the expiry, the not-a-member text; otherwise the
     * expiry followed by 到期.
     */
    var subTime: String = ""
        get() {
            if (vipType == 1) {
                return "VIP会员  终身会员永久有效"
            } else if (subscriptionExpirationTime.isNullOrEmpty()) {
                return "您暂时还不是会员"
            } else {
                return "VIP会员 $subscriptionExpirationTime" + "到期"
            }
        }

    class UserInfoBean : BaseBean() {

        var id: Long = 0L

        @SerializedName("created_ts")
        var createdTs: String? = null

        var user_name: String? = null

        var token: String? = null


        var head_img: String? = null

        @SerializedName("is_new")
        var isNew: Boolean = false

        @SerializedName("wechat_extra")
        var wechatExtra: WechatExtraBean? = null


        /**
         * True only when wechatExtra exists and its openId is non-null and non-empty. This decides
         * which source both display getters use.
         */
        fun isWXLogin(): Boolean {
            return wechatExtra?.openId?.isNotEmpty() ?: false
        }

        /**
         * 统一返回的头像
         */
        val headImageUrl: String?
            get() {
                // Under WeChat login the URL comes from wechatExtra and head_img is ignored, even
                // when the WeChat value is null.
                return if (isWXLogin()) {
                    wechatExtra?.headimgurl
                } else {
                    head_img
                }
            }


        /**
         * 统一 用户名称
         */
        val userName: String?
            get() {
                return if (isWXLogin()) {
                    wechatExtra?.nickName
                } else {
                    user_name
                }
            }

        class WechatExtraBean : BaseBean() {

            @SerializedName("access_token")
            var accessToken: String? = null

            @SerializedName("expires_in")
            var expiresIn: String? = null

            @SerializedName("refresh_token")
            var refreshToken: String? = null

            @SerializedName("open_id")
            var openId: String? = null

            var scope: String? = null

            @SerializedName("nick_name")
            var nickName: String? = null

            @SerializedName("headimgurl")
            var headimgurl: String? = null
        }
    }
}
