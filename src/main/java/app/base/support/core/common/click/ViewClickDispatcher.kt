/*
 * Routes a View click to one of 21 numbered behaviours, or a fallback, chosen by the integer
 * clickId given at construction, and acts on the target object passed with it. Each branch casts
 * target to the one screen, dialog, popup, ad holder or fragment it serves. It then updates views,
 * dismisses dialogs, invokes that target's callbacks, fires analytics or starts an activity. The
 * listener keeps no state of its own; the counters and step values it advances live on the target.
 */
package app.base.support.core.common.click

import app.chat.module.feature.shared.listener.PageDataObserver

import android.content.Intent
import android.view.View

import com.dn.sdk.OptimizeLoadingDialog
import com.obvadex.ads.mediation.integral.mid.IntegralEventReporter
import com.obvadex.ads.mediation.integral.mid.WallAdHolder
import com.obvadex.ads.mediation.v2.safe.captcha.DnCaptchaView
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.GuideActivity
import com.obvadex.chat.SettingActivity
import com.obvadex.chat.UserInfoActivity
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.dialog.ChatRecordOperatePopupWindow
import com.obvadex.chat.dialog.ClearChatDialog
import com.obvadex.chat.dialog.ClearHistoryDialog
import com.obvadex.chat.dialog.CreateInfoDialog
import com.obvadex.chat.dialog.DelUserDialog
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.dialog.SubscribeNonMemberDialog
import com.obvadex.chat.dialog.SubscribePaySuccessDialog
import com.obvadex.chat.dialog.UserAgreementDialog
import com.obvadex.chat.dialog.VoiceActorDialog
import com.obvadex.chat.extend.hideKeyBoard
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.ui.BackDoorActivity
import com.obvadex.chat.ui.ChatSubscribeActivity
import com.obvadex.chat.ui.CreateRoleActivity
import com.obvadex.chat.ui.CreationPaintingActivity
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.CreatorResultObserver
import com.obvadex.chat.ui.CustomRoleActivity
import com.obvadex.chat.ui.DetailResultActivity
import com.obvadex.chat.ui.ImageActivity
import com.obvadex.chat.ui.NewSearchActivity
import com.obvadex.chat.ui.WXBindActivity
import com.obvadex.chat.ui.assistant.AssistantNewFragment
import com.obvadex.utils.checkAntiShake
import com.obvadex.utils.DnToastUtils

import kotlin.jvm.internal.Ref

/**
 * The pairing of clickId and target type is a precondition: every branch uses an unchecked cast,
 * so a target of the wrong type throws ClassCastException on the first click, not at construction.
 */
class ViewClickDispatcher(@JvmField val target: Any, @JvmField val clickId: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (clickId) {
            0 -> {
                OptimizeLoadingDialog.onLoadingViewClick(target as OptimizeLoadingDialog, v)
            }
            1 -> {
                // Nothing happens when the holder has no ad info. The listener call is skipped
                // when no listener is set, but the WALL_CLICK report is still sent whenever ad
                // info exists.
                val adInfo = (target as WallAdHolder).adInfo
                if (adInfo != null) {
                    val adListener = adInfo.listener
                    adListener?.onAdClick()
                    IntegralEventReporter.reportEvent(adInfo.reportTarget,
                        "WALL_CLICK", null)
                }
            }
            2 -> {
                DnCaptchaView.onCaptchaViewClick(target as DnCaptchaView, v)
            }
            3 -> {
                val activity = target as GuideActivity
                // Post-increment, so step is the value before this click: the first tap sees 0 and
                // leaves guideStep at 1. Steps 0 and 1 swap the visible background, step 2 leaves
                // the guide, and any later value matches no branch.
                val step = activity.guideStep++
                when(step) {
                    0 -> {
                        activity.mDataBinding.guideBg1.visibility =
                            View.GONE
                        activity.mDataBinding.guideBg2.visibility =
                            View.VISIBLE
                    }
                    1 -> {
                        activity.mDataBinding.guideBg2.visibility =
                            View.GONE
                        activity.mDataBinding.guideBg3.visibility =
                            View.VISIBLE
                    }
                    2 -> {
                        //是否显示购买界面
                        if (DataSupply.getInstance.isShowSubscribe) {
                            val userBean = DataSupply.getInstance.userBean
                            if (userBean != null && userBean.vipType == 1) { //会员，直接进入
                                activity.openMainActivity()
                            } else {
                                //未登录直接进入主页
                                if (UserInfoManage.getUserInfoBean() == null) {
                                    activity.openMainActivity()
                                } else { //未开通会员进去购买界面
                                    activity.startActivity(
                                        Intent(
                                            activity,
                                            ChatSubscribeActivity::class.java
                                        ).putExtra("from_type", 101)
                                    )
                                }
                            }
                        } else {
                            activity.openMainActivity()
                        }
                        // finish runs after whichever of the three destinations was chosen, so
                        // every step 2 path closes the guide screen.
                        activity.finish()
                    }
                }
            }
            4    -> {
                val activity = target as SettingActivity
                activity.backDoorClickCount++
                if (activity.backDoorClickCount == 10) {
                    activity.startActivity(
                        Intent(
                            activity,
                            BackDoorActivity::class.java
                        )
                    )
                }
            }
            5    -> {
                val activity = target as UserInfoActivity
                // Proceeds only when checkAntiShake returns false for the clicked view's id; cases
                // 6 and 15 use the same guard.
                if (!checkAntiShake(v.id)) {
                    activity.startActivity(Intent(activity, WXBindActivity::class.java))
                }
            }
            6    -> {
                val popup = target as ChatRecordOperatePopupWindow
                if (!checkAntiShake(v.id)) {
                    // Reports a delete action through the popup's own callback instead of acting
                    // on the record here.
                    popup.mClickListener.invoke(ChatRecordOperatePopupWindow.CLICK_TYPE_DEL)
                }
            }
            7 -> {
                // Cases 7 to 10 only close their dialog.
                val dialog = target as ClearChatDialog
                dialog.dismissDialog()
            }
            8 -> {
                val dialog = target as ClearHistoryDialog
                dialog.dismissDialog()
            }
            9 -> {
                val dialog = target as CreateInfoDialog
                dialog.dismissDialog()
            }
            10 -> {
                val dialog = target as DelUserDialog
                dialog.dismissDialog()
            }
            11 -> {
                val dialog = target as SubscribeNonMemberDialog
                // The dialog is dismissed before the subscribe screen starts, and the intent is
                // built from the dialog's context.
                dialog.dismissDialog()
                dialog.startActivity(Intent(dialog.context, ChatSubscribeActivity::class.java))
            }
            12 -> {
                val dialog = target as SubscribePaySuccessDialog
                // Order differs between cases: 12 dismisses before invoking its callback, while 13
                // and 14 invoke the callback first and dismiss after.
                dialog.dismissDialog()
                dialog.btnSureListener.invoke()
            }
            13 -> {
                val dialog = target as UserAgreementDialog
                dialog.confirmListener.invoke()
                dialog.dismissDialog()
            }
            14 -> {
                val dialog = target as VoiceActorDialog
                dialog.selectListener.invoke(0)
                dialog.dismissDialog()
            }
            15 -> {
                val activity = target as CreateRoleActivity
                if (!checkAntiShake(v.id)) {
                    val name = activity.mDataBinding.editName.text.toString()
                    val des = activity.mDataBinding.editDes.text.toString()
                    // Either field blank, meaning empty or whitespace only, shows a toast and
                    // returns without any request.
                    if (name.isBlank() || des.isBlank()) {
                        DnToastUtils.showShort("角色名称相关信息未输入完整。")
                        return
                    }
                    //和机器人的问题描述一样 不修改
                    if (name == activity.title && des == activity.question) {
                        activity.startChat(activity.category,0)
                    } else {
                        // Edited text triggers a custom-role request, and its result goes to
                        // PageDataObserver with code 0, observed with the activity as lifecycle
                        // owner.
                        activity.mViewModel.getUserCustomRole(name, des, activity.categoryId)
                            .observe(
                                activity,
                                PageDataObserver(
                                    activity,
                                    0
                                )
                            )
                    }
                }
            }
            16 -> {
                val activity = target as CreationPaintingActivity
                activity.hideKeyBoard(v)
            }
            17 -> {
                val activity = target as CreatorDetailActivity
                // required holds the title of the latest required group seen while walking
                // groupList in order. list gets "title、" for each required group, and that entry
                // is removed again once a selected, non-custom item of a detail type follows.
                // Example: with required groups A and B and a selected item only under A, list
                // ends as ["B、"].
                var required: String? = ""
                val list = ArrayList<String>()
                for (item in activity.groupList) {
                    if ((item.creationsType == CreatorDetailBean.DETAIL_ITEM || item.creationsType == CreatorDetailBean.DETAIL_EDIT || item.creationsType == CreatorDetailBean.DETAIL_NUMBER_EDIT || item.creationsType == CreatorDetailBean.DETAIL_CUSTOM_EDIT) && item.isSelect && !item.canCustom && item.required) {
                        // remove drops only the first equal entry and does nothing when none
                        // matches, so several selected items under one group are harmless.
                        list.remove("$required、")
                    }
                    if (item.creationsType == CreatorDetailBean.DETAIL_GROUP && item.required) {
                        required = item.title.toString()
                        list.add("$required、")
                    }
                }
                var notInputTips = ""
                for (str in list) {
                    notInputTips += str
                }
                // Strips the trailing separator: "A、B、" becomes "A、B" for the prompt. An empty
                // list skips this step and counts as complete.
                if (notInputTips.isNotEmpty()) {
                    notInputTips = notInputTips.substring(0, notInputTips.length - 1)
                }
                if (notInputTips.isBlank()) {
                    val type = activity.classify
                    // When every required group is filled but classify is null or empty, the click
                    // ends silently, before the analytics event.
                    if (type.isNullOrEmpty()) {
                        return
                    }
                    AnalysisUtils.onEvent(
                        activity,
                        "creator_twopage_consult_" + activity.categoryId
                    )
                    // IntRef boxes are used because the same objects are handed to
                    // CreatorResultObserver, which reads the size later. Both stay 0 when no
                    // selected size item is found.
                    val imagesW = Ref.IntRef()
                    val imagesH = Ref.IntRef()
                    var findlabels = ""
                    var labelItems = ""
                    var questionBuilder = ""
                    for (item in activity.groupList) {
                        if (item.isSelect && !item.canCustom) {
                            // Selected group titles end with "：" and other selected items with
                            // "；", so group Style followed by item Oil gives "Style：Oil；". Each
                            // selected group title is also kept in findlabels for the label text
                            // below.
                            val text =
                                if (item.creationsType == CreatorDetailBean.DETAIL_GROUP) "${item.title}：".also { findlabels = it } else "${item.title}；"
                            questionBuilder += text
                        }
                        // 获取问题
                        if (item.itemType == CreatorDetailBean.DETAIL_NUMBER_EDIT) {
                            // The last item whose itemType is DETAIL_NUMBER_EDIT overwrites
                            // activity.question, which both branches below read.
                            activity.question = item.title
                        }
                        // 标签
                        if (item.itemType == CreatorDetailBean.DETAIL_CUSTOM_EDIT) {
                            // Prefixes each custom label with the most recent selected group
                            // title, for example "Style：Retro；". Before any group is selected, the
                            // prefix is empty.
                            labelItems =
                                "$labelItems$findlabels${item.title}；"
                        }
                        if (item.isPicsSize && item.isSelect) {
                            // A title such as "512x768" gives width 512 and height 768. A title
                            // without an "x" splits into one part and leaves both sizes unchanged,
                            // and a null title is skipped.
                            val size = item.title?.split("x")
                            if (!size.isNullOrEmpty() && size.size > 1) {
                                imagesW.element = size[0].toInt()
                                imagesH.element = size[1].toInt()
                            }
                        }
                    }
                    // Only a classify of "paint" shows a loading dialog and requests generation
                    // here, passing height before width. The observer receives that dialog and the
                    // same size boxes.
                    if (activity.classify.equals("paint")) {
                        val dialogLoading = DialogLoading.show(activity)
                        activity.mViewModel.onCreationPaintingData(
                            activity.categoryId,
                            questionBuilder,
                            activity.question,
                            imagesH.element,
                            imagesW.element,
                            activity.classify,
                        )
                            .observe(
                                activity,
                                CreatorResultObserver(
                                    dialogLoading,
                                    activity,
                                    imagesW,
                                    imagesH
                                )
                            )
                    } else {
                        // Any other classify opens the result screen directly, sending a null
                        // question as an empty string.
                        DetailResultActivity.start(
                            activity,
                            activity.title,
                            activity.question ?: "",
                            questionBuilder,
                            activity.categoryId,
                            activity.role,
                            )
                    }
                    // The label report is sent after either branch, but only when some custom
                    // label text was built.
                    if (labelItems.isNotEmpty()) {
                        activity.mViewModel.getCommonLabelReport(activity.categoryId, labelItems)
                    }
                } else {
                    CreateInfoDialog.show(
                        activity,
                        "您还未输入 $notInputTips 信息哦，请输入后点开始AI生成",
                    )
                }
            }
            18 -> {
                val activity = target as CustomRoleActivity
                activity.startActivity(Intent(activity, NewSearchActivity::class.java))
            }
            19 -> {
                (target as ImageActivity).onSaveClick(v)
            }
            20 -> {
                val activity = target as NewSearchActivity
                // Clears the query text, then sets the search screen's view state to 0.
                activity.mDataBinding.etSearch.setText(null)
                activity.updateViewState(0)
            }
            else -> {
                // Any clickId outside 0 to 20 lands here and treats target as the assistant
                // fragment. The intent uses fragment.activity, while analytics uses
                // fragment.context.
                val fragment = target as AssistantNewFragment
                AnalysisUtils.onEvent(fragment.context, "personal_custom_button")
                fragment.startActivity(
                    Intent(
                        fragment.activity,
                        CustomRoleActivity::class.java
                    )
                )
            }
        }
    }


}
