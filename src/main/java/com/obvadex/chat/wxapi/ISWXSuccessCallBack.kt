/*
 * Receives the result of a WeChat login, bind or payment request.
 */
package com.obvadex.chat.wxapi

interface ISWXSuccessCallBack {
    fun onFailed(msg: String?)
    fun onSuccess(state: Int, code: String?)
}
