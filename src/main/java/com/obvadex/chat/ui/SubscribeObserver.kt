/*
 * Observes two kinds of data for ChatSubscribeActivity, chosen by type. Type 0 takes a list of
 * broadcast beans and scrolls them across the screen as a looping barrage. Any other type takes an
 * order result and, when the order status is 3, refreshes the token and logs a payment event. The
 * barrage binds the first bean, then hands the shared index ref and the list to an animator
 * listener.
 */
package com.obvadex.chat.ui

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.BroadcastsBean
import com.obvadex.chat.bean.SubscribeOrderBean
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dp2px
import com.obvadex.utils.getScreenWidth
import kotlin.jvm.internal.Ref

class SubscribeObserver(private val activity: ChatSubscribeActivity, private val type: Int) :
    Observer<Any?> {

    override fun onChanged(t: Any?) {
        when (type) {
            0 -> {
                val dataList = t as List<BroadcastsBean>?
                if (dataList != null && activity.fromType != 101) {
                    if (dataList.isNotEmpty()) {
                        // 当前展示的弹幕下标，与动画监听共享
                        val index = Ref.IntRef()
                        val width = getScreenWidth()
                        // A new ref starts at 0, so with a non-empty list the first bean is bound.
                        if (index.element >= dataList.size) {
                            index.element = 0
                        }
                        if (index.element < dataList.size) {
                            activity.mDataBinding.bean = dataList[index.element]
                        }
                        //开启属性动画
                        val ani = ObjectAnimator.ofFloat(
                            activity.mDataBinding.barrageLayout,
                            "translationX",
                            0f, -(width + dp2px(220)).toFloat()
                        )
                        // 10000 / 10 * 7 gives 7000 ms per pass, during which the layout moves
                        // left by the screen width plus 220 dp.
                        ani.duration = (10000 / 10 * 7).toLong()
                        // Infinite repeats with a linear interpolator keep the barrage moving at a
                        // constant pace.
                        ani.repeatCount = ValueAnimator.INFINITE
                        ani.interpolator = LinearInterpolator()
                        ani.addListener(
                            BarrageAnimatorListener(
                                index,
                                dataList,
                                activity
                            )
                        )
                        ani.start()
                    }
                }
            }

            else -> {
                val userVipBean = t as SubscribeOrderBean?
                if (userVipBean == null) {
                    DnToastUtils.showShort("支付数据出错，请稍后重试")
                } else {
                    val orderStatus = userVipBean.orderStatus
                    // Only status 3 triggers the token refresh and the analytics event; other
                    // statuses do nothing here.
                    if (orderStatus == 3) {
                        //刷新一下token
                        UserInfoManage.refreshToken(
                            PaySuccessUserAction(activity, userVipBean)
                        )
                        // A fromType of 101 reports the guide page payment event instead of the
                        // normal one.
                        val mobInfoId = if (activity.fromType == 101) {
                            "guide_page_member_pay_success"
                        } else {
                            "member_pay_success"
                        }
                        AnalysisUtils.onEvent(activity, mobInfoId)
                    }
                }
            }
        }
    }
}
