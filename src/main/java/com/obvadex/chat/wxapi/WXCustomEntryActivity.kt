/*
 * Receives responses that the WeChat SDK delivers to this activity and passes them to a callback
 * held in the companion object. onCreate and onNewIntent give the launching intent to the SDK,
 * which calls back into onResp. onResp branches on the error code, then on the response type, and
 * usually finishes the page. The companion fields are static, so they carry the state and callback
 * that WXHolderHelp stores just before each sendReq, and a later request replaces them.
 */
package com.obvadex.chat.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

open class WXCustomEntryActivity : Activity(), IWXAPIEventHandler{

    var wxApi: IWXAPI? = null

    companion object{
        /**
         * Passed back unchanged as the state argument of onSuccess.
         */
        var state = 0
        var cmd: Int = 0
        var mSuccessCallBack: ISWXSuccessCallBack? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        try {
            wxApi?.handleIntent(intent, this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Assumes onCreate already created wxApi; setIntent keeps getIntent in step with the new
        // response.
        wxApi!!.handleIntent(intent, this)
    }


    override fun onReq(req: BaseReq) {
        // 微信发来的请求不做处理
    }

    override fun onResp(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
                    var authCode = (resp as SendAuth.Resp).code
                    mSuccessCallBack?.onSuccess(state, authCode)
                } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                    Toast.makeText(this, "分享成功", Toast.LENGTH_LONG).show()
                } else if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                    Toast.makeText(this, "支付成功", Toast.LENGTH_LONG).show()
                    var extData = (resp as PayResp).extData
                    mSuccessCallBack?.onSuccess(state, extData)
                } else {
                    return
                }
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Toast.makeText(this, "用户取消", Toast.LENGTH_LONG).show()
                mSuccessCallBack?.onFailed("取消")
            }
            // Unsupported-version errors close the page only for shares; other types return early
            // and leave it open.
            BaseResp.ErrCode.ERR_UNSUPPORT -> if (resp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                return
            }
            else -> if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH || resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
                mSuccessCallBack?.onFailed(resp.errStr ?: "失败")
            }
        }
        // 其余结果直接关闭页面
        finish()
    }
}
