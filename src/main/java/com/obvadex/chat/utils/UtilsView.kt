/*
 * Creates and immediately starts a CountDownTimer for time milliseconds that ticks once a second,
 * logging each remaining time and passing it to onTick, then passes 0 on finish.
 */
package com.obvadex.chat.utils

import android.os.CountDownTimer

import com.obvadex.utils.dnLogD

/**
 * 倒计时方法
 * time -> 倒计时时间
 */
fun getCountDownTimer(
    time: Long, onTick: (Long) -> Unit
): CountDownTimer? {
    val countdownTimer by lazy {
        object : CountDownTimer(time, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                dnLogD("时间数据：t=$millisUntilFinished")
                onTick.invoke(millisUntilFinished)
            }

            override fun onFinish() {
                onTick.invoke(0)
            }
        }
    }
    countdownTimer.start()
    return countdownTimer
}
