/*
 * Base activity for dialog-style screens: onCreate hides the title bar, then runs the subclass
 * hooks setDataBinding and initView in that order. The companion check rejects a repeated launch
 * of the same target within 500 ms, and passes any intent that has neither a component nor an
 * action.
 */
package com.obvadex.base.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.view.Window

import androidx.appcompat.app.AppCompatActivity

/**
 * 用于dialog的基础activity
 */
@SuppressLint("Registered")
abstract class BaseDialogActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because window features have to be requested before any
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        setDataBinding()
        initView()
    }

    /**
     * 快速点击操作，拦截
     */
    companion object {
        private var lastClickTarget: String? = null
        private var lastClickTime: Long = 0

        fun checkDoubleClick(intent: Intent): Boolean {
            val clickTarget =
                if (intent.component != null) intent.component!!.className else if (intent.action != null) intent.action else return true
            var result = true
            // Example: the same target at 1000 ms and again at 1400 ms gives 1000 >= 900, so it
            // returns false. The time is still updated, so rapid repeats keep being rejected.
            if (clickTarget == lastClickTarget && lastClickTime >= SystemClock.uptimeMillis() - 500) result =
                false
            lastClickTarget = clickTarget
            lastClickTime = SystemClock.uptimeMillis()
            return result
        }
    }

    abstract fun setDataBinding()

    abstract fun initView()
}
