/*
 * Holds the signed-in user in memory and keeps the token, user id and open id in key-value
 * storage. The login, WeChat bind and refresh requests all send successful responses through
 * setHttpToken. That method saves the user data and replaces the common Authorization header that
 * later requests carry. login either requests a new token or reuses the stored one and then
 * refreshes it, and deleteUserInfo clears the storage and resets the header.
 */
package com.obvadex.chat.login

import app.core.shared.util.common.dispatch.RunnableTask

import android.content.Context
import android.text.TextUtils

import com.obvadex.ads.mediation.v2.suuid.api.DnSuuid
import com.obvadex.adsdk.ad.DnAdHelper
import com.obvadex.adsdk.utils.DnAdSpUtils
import com.obvadex.base.const_.JsonUtils
import com.obvadex.chat.bean.UserBean
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.wxapi.ISWXSuccessCallBack
import com.obvadex.chat.wxapi.WXHolderHelp
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.network.model.HttpHeaders
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.DnThreadUtils
import com.obvadex.utils.dnLogD

object UserInfoManage {

    private var currentUserInfo: UserBean.UserInfoBean? = null


    /**
     * Uses the stored token when the argument is empty, then adds the "Bearer " prefix unless it
     * is already there. For example, "abc" becomes "Bearer abc", while "Bearer abc" is returned
     * unchanged.
     */
    fun getHttpHeadersToken(token: String?): String? {
        var httpToken = token
        if (TextUtils.isEmpty(httpToken)) {
            httpToken =
                DnSPUtils.getInformation("key_mm_kv_token", "")
        }
        return if (TextUtils.isEmpty(httpToken) || !httpToken!!.startsWith("Bearer")) {
            "Bearer $httpToken"
        } else {
            httpToken
        }
    }

    /**
     * currentUserInfo is assigned first because every later line reads from it. A missing token is
     * saved as an empty string and a missing id as 0L, which isLogin treats as logged out.
     */
    private fun setHttpToken(userBean: UserBean) {
        //保存用户信息
        currentUserInfo = userBean.userInfo
        DnSPUtils.setInformation(
            "key_mm_kv_token",
            currentUserInfo?.token ?: ""
        )
        DnSPUtils.setInformation("key_mm_kv_user_id", currentUserInfo?.id ?: 0L)
        DnAdHelper.getInstance().setUserInfo(currentUserInfo?.id.toString(),currentUserInfo?.createdTs ?: "")

        DnAdSpUtils.setInformain(
             DnAdSpUtils.USER_VIP,
             userBean.chatSendCount
        )
        // The open id is written only for WeChat logins. For any other login, the value already in
        // storage is left as it is.
        if (currentUserInfo?.isWXLogin() == true) {
            DnSPUtils.setInformation(
                "key_mm_kv_open_id",
                currentUserInfo?.wechatExtra?.openId ?: ""
            )
        }
        DataSupply.getInstance.userBean = userBean
        // Passes the bean to a RunnableTask on the shared executor, so that work runs off the
        // calling thread.
        DnThreadUtils.executor.execute(RunnableTask(userBean, 13))
        addHeader(currentUserInfo?.token)
    }


    /**
     * Builds a header set that holds only Authorization and merges it into the common headers. A
     * null or empty token falls back to the stored one.
     */
    fun addHeader(token: String?) {
        val headers = HttpHeaders()
        headers.put("Authorization", getHttpHeadersToken(token))
        EasyHttp.addCommonHeaders(headers)
    }

    /**
     * 清除用户信息
     *
     */
    fun deleteUserInfo(context: Context) {
        // Storage is cleared before addHeader(null), so the fallback in getHttpHeadersToken cannot
        // pick up the old token.
        DnSPUtils.clearAll()
        currentUserInfo = null
        addHeader(null)
        DnSuuid.getInstance().resetSuuid(context)
    }

    fun getUserInfoBean(): UserBean.UserInfoBean? {
        return currentUserInfo
    }

    fun setUserInfoBean(userInfoBean: UserBean.UserInfoBean?) {
        currentUserInfo = userInfoBean
    }

    /**
     * 判断是否登录
     */
    val isLogin: Boolean
        get() = !(currentUserInfo == null || TextUtils.isEmpty(currentUserInfo!!.id.toString()) || java.lang.Long.valueOf(
            currentUserInfo!!.id
        ) == 0L)


    /**
     * With no stored token, this posts a login request; a successful response is saved through
     * setHttpToken and errors are ignored. With a stored token, it installs the header first and
     * then asks the server for a refresh.
     */
    fun login() {
        val dataStr =
            JsonUtils.getNetDataStr(
                "",
                "",
                ""
            )
        dnLogD("onLoadNetUserInfo: $dataStr")
        var token: String? = DnSPUtils.getInformation(
            "key_mm_kv_token", ""
        )
        if (token.isNullOrEmpty()) {
            EasyHttp.post("https://api.example/app/ctmoss/v1/login")
                .upJson(dataStr)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : SimpleCallBack<UserBean>() {

                    override fun onSuccess(bean: UserBean?) {
                        if (bean != null) {
                            setHttpToken(bean)
                        }
                    }

                    override fun onError(e: ApiException) {
                    }

                })
        } else {
            addHeader(token)
            refreshToken()
        }

    }

    /**
     * 第三方登录
     */
    fun onLoadBindUserInfo(params: String) {
        // Runs the bind request with a callback that does nothing.
        onLoadBindUserInfo(params){

        }
    }


    /**
     * onResult always runs exactly once. It gets null on error and also on a success that returns
     * no bean.
     */
    fun onLoadBindUserInfo(params: String?,onResult: (UserBean?)->Unit) {
        EasyHttp.post("https://api.example/app/ctmoss/v1/user/bind/wechat")
            .upJson(params)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<UserBean>() {


                override fun onSuccess(bean: UserBean?) {
                    dnLogD("onLoadBindUserInfo onSuccess")
                    if (bean != null) {
                        dnLogD(bean.toString())
                        setHttpToken(bean)
                    }
                    onResult(bean)
                }

                override fun onError(e: ApiException) {
                    dnLogD(e.code.toString() + e.message)
                    onResult(null)
                }

            })
    }


    /**
     * 请求刷新token
     */
    fun refreshToken() {
        refreshToken(null)
    }
    /**
     * 请求刷新token
     */
    fun refreshToken(onResult: ((userBean: UserBean?) -> Unit)? ) {
        val dataStr =
            JsonUtils.getNetDataStr(
                "",
                "",
                ""
            )
        EasyHttp.post("https://api.example/app/ctmoss/v1/refresh")
            .upJson(dataStr)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<UserBean>() {

                override fun onSuccess(bean: UserBean?) {
                    if (bean != null) {
                        setHttpToken(bean)
                    }
                    onResult?.let { it(bean) }
                }
                override fun onError(e: ApiException) {
                    dnLogD(e.code.toString() + e.message)
                    onResult?.let { it(null) }
                }
            })
    }

    /**
     * Starts the WeChat bind flow, and on success puts the returned code into the bind request
     * body. The failure callback is empty, so onResult is never called when the WeChat step fails.
     */
    fun weChatBind(onResult: (UserBean?) -> Unit) {
        WXHolderHelp.onBind(
                WXHolderHelp.STATE_BINDING,
                object : ISWXSuccessCallBack {
                    override fun onFailed(msg: String?) {
                    }

                    override fun onSuccess(state: Int, code: String?) {
                        onLoadBindUserInfo(
                                JsonUtils.getNetDataStr("", "", code ?: "")
                        ) {
                                    onResult(it)
                        }
                    }
                }
        )
    }
}
