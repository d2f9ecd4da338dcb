/*
 * Starts WeChat login, bind and payment requests through one lazily created SDK API object. Each
 * request method stores its callback, and for login and bind a state code, in
 * WXCustomEntryActivity's companion before sendReq, so onResp can report them later. pay also
 * builds its sign locally from the app id, timestamp, nonce and prepay id.
 */
package com.obvadex.chat.wxapi

import android.util.Base64
import com.obvadex.base.util.glide.MD5
import com.obvadex.utils.ContextHolder
import com.obvadex.utils.DnToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID

object WXHolderHelp {

    const val STATE_BINDING = 3

    const val STATE_LOGIN = 4

    private var wxApi: IWXAPI? = null

    /**
     * Created on first call with the application context and registered once; later calls reuse
     * the same instance.
     */
    private fun getWxApi(): IWXAPI? {
        if (wxApi == null) {
            wxApi =
                WXAPIFactory.createWXAPI(ContextHolder.application, "YOUR_WX_APP_ID", true)
            wxApi?.registerApp("YOUR_WX_APP_ID")
        }
        return wxApi
    }

    /**
     * 是否安装微信
     */
    fun isWXAppInstalled() = getWxApi()?.isWXAppInstalled

    fun login(successCallBack: ISWXSuccessCallBack? = null) {
        // Throws if the API object could not be created; if WeChat is not installed, only a toast
        // is shown and nothing is sent.
        if (getWxApi()!!.isWXAppInstalled) {
            DnToastUtils.showShort("启动微信中")
            WXCustomEntryActivity.state = STATE_LOGIN

            WXCustomEntryActivity.mSuccessCallBack = successCallBack
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            getWxApi()?.sendReq(req)
        } else {
            DnToastUtils.showShort("微信没有安装！")
        }
    }



    /**
     * 微信支付
     */
    fun pay(partnerID: String, prepayID: String, successCallBack: ISWXSuccessCallBack? = null) {
        val appId = "YOUR_WX_APP_ID"
        // Nonce is the MD5 of a random UUID, or an empty string when encode returns null.
        val nonceStrArray = MD5.encode(UUID.randomUUID().toString())
        val nonceStr: String = nonceStrArray ?: ""
        // Seconds, not milliseconds: 12345678 ms becomes "12345".
        val millis = System.currentTimeMillis() / 1000
        val timeStamp = millis.toString()

        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerID
        req.prepayId = prepayID
        req.packageValue = "Sign=WXPay"
        req.nonceStr = nonceStr
        req.timeStamp = timeStamp

        // State is not set here, so onSuccess reports whatever state the last login or bind left.
        WXCustomEntryActivity.mSuccessCallBack = successCallBack

        val sign = (appId + "\n"
                + timeStamp + "\n" + nonceStr + "\n" + prepayID + "\n")

        var signResult = ""
        // If SHA-256 is unavailable, the error is only printed and signResult stays empty.
        try {
            val digest = MessageDigest.getInstance("SHA-256")
            val hashBytes: ByteArray = digest.digest(sign.toByteArray(Charset.forName("UTF-8")))
            signResult = bytesToHex(hashBytes)
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        // Encodes the hex text itself, not the raw hash; Base64.DEFAULT wraps long output and
        // appends a newline.
        val result = Base64.encodeToString((signResult.toByteArray()), Base64.DEFAULT)
        req.sign = result

        getWxApi()?.sendReq(req)

    }

    /**
     * 微信支付
     */
    fun pay(partnerID: String, prepayID: String) {
        pay(partnerID, prepayID, null)
    }


    /**
     * 绑定微信
     */
    fun onBind(type: Int, successCallBack: ISWXSuccessCallBack? = null) {
        // Same as login but with the caller's state, such as STATE_BINDING, and no launch toast.
        if (getWxApi()!!.isWXAppInstalled) {

            WXCustomEntryActivity.state = type

            WXCustomEntryActivity.mSuccessCallBack = successCallBack
            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"
            getWxApi()?.sendReq(req)
        } else {
            DnToastUtils.showShort("微信没有安装！")
        }
    }


    /**
     * 操作字节，输出十六进制数
     */
    private fun bytesToHex(bytes: ByteArray): String {
        val result = StringBuffer()
        for (b in bytes) {
            // Masking with 0xFF turns signed bytes positive, so -1 gives "ff"; single digits are
            // padded, so 10 gives "0a".
            var firstBytes = Integer.toHexString(b.toInt() and 0xFF)
            if (firstBytes.length == 1) {
                result.append("0")
            }
            result.append(firstBytes)
        }
        return result.toString()
    }

}
