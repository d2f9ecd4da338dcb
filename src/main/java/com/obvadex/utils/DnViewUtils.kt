package com.obvadex.utils

import android.content.res.Resources
import android.os.SystemClock
import kotlin.math.roundToInt

/** Clicks on one view id closer together than this are repeats. */
private const val ANTI_SHAKE_TIME = 1000L

private var lastClickId: Int? = null

private var lastClickTime = 0L

/**
 * True when [id] was last let through less than a second ago: the click is a repeat and must be
 * dropped. A click that passes starts a new window.
 */
fun checkAntiShake(id: Int): Boolean {
    val now = SystemClock.elapsedRealtime()
    if (id == lastClickId && now - lastClickTime < ANTI_SHAKE_TIME) {
        return true
    }
    lastClickId = id
    lastClickTime = now
    return false
}

@JvmName("checkAntiShakeOf")
fun Int.checkAntiShake(): Boolean {
    return checkAntiShake(this)
}

/**
 * dp to pixels, rounded.
 */
fun dp2px(dp: Int): Int {
    return (dp * Resources.getSystem().displayMetrics.density).roundToInt()
}

@JvmName("dp2pxOf")
fun Int.dp2px(): Int {
    return dp2px(this)
}

/**
 * Screen width in pixels.
 */
fun getScreenWidth(): Int {
    return Resources.getSystem().displayMetrics.widthPixels
}
