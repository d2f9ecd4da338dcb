/*
 * Shows one centered toast at a time using the application context from ContextHolder. showLong
 * and showShort post to dnGlobalHandler when called off the main thread, so the toast is always
 * created on the main thread when going through them.
 */
package com.obvadex.utils

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.Toast

object DnToastUtils {
    private var toast: Toast? = null

    /**
     * A null context or empty text does nothing. Otherwise cancel() dismisses and clears the
     * previous toast, which makes the null check always pass, so each call builds and shows a new
     * toast.
     */
    fun showToast(context: Context?, str: String?, duration: Int) {
        try {
            if (context != null && !TextUtils.isEmpty(str)) {
                //先取消之前显示的toast
                cancel()
                if (toast == null) {
                    toast = Toast.makeText(context, str, duration)
                    toast?.setGravity(Gravity.CENTER, 0, 0)
                    toast?.setDuration(duration)
                    toast?.show()
                }
            }
        } catch (err: Exception) {
            err.printStackTrace()
        }
    }

    fun cancel() {
        toast?.run {
            cancel()
            toast = null
        }
    }

    fun showLong(msg: String) {
        if (isMainThread()) {
            showToast(ContextHolder.application, msg, Toast.LENGTH_LONG)
        } else {
            dnGlobalHandler.post {
                showToast(ContextHolder.application, msg, Toast.LENGTH_LONG)
            }
        }
    }

    fun showShort(msg: String) {
        if (isMainThread()) {
            showToast(ContextHolder.application, msg, Toast.LENGTH_SHORT)
        } else {
            dnGlobalHandler.post {
                showToast(ContextHolder.application, msg, Toast.LENGTH_SHORT)
            }
        }
    }
}
