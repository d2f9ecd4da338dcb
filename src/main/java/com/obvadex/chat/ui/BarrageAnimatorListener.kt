/*
 * On every repeat of the animation, it steps the shared index through barrageList, wrapping past
 * the end to zero, and binds that entry to the activity.
 */
package com.obvadex.chat.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.obvadex.chat.bean.BroadcastsBean
import kotlin.jvm.internal.Ref

class BarrageAnimatorListener(
    private val index: Ref.IntRef, private val barrageList: List<BroadcastsBean>,
    private val activity: ChatSubscribeActivity
) : AnimatorListenerAdapter() {
    //无限轮询动画数据
    override fun onAnimationRepeat(animation: Animator) {
        index.element++
        if (index.element >= barrageList.size) {
            index.element = 0
        }
        // Guards the empty list, where the index resets to 0 yet there is nothing to bind.
        if (index.element < barrageList.size) {
            val broadcastsBean = barrageList[index.element]
            activity.mDataBinding.bean = broadcastsBean
        }
    }
}
