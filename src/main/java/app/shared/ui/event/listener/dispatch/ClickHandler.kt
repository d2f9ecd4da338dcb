/*
 * Handles a click by picking one branch from kind, casting target to the object that branch
 * expects and calling into it with the clicked view where needed. Most branches forward to a
 * single method on a dialog, view or activity. The two delete branches first pass the view id to
 * checkAntiShake and go on only when it returns false. They then show a short toast if nothing is
 * selected, and otherwise start a delete request whose result goes to a callback or observer built
 * around the activity.
 */
package app.shared.ui.event.listener.dispatch

import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.dn.sdk.optimize.loader.ActivityLifecycleHandler
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseBannerView
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseDownloadSureDialog
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseInterstitialView
import com.obvadex.ads.mediation.v2.basesdk.baseview.DnBaseSplashView
import com.obvadex.ads.mediation.v2.basesdk.baseview.DoFeedTemplateView
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.SettingActivity
import com.obvadex.chat.dialog.ClearHistoryDialog
import com.obvadex.chat.dialog.DelUserDialog
import com.obvadex.chat.dialog.DialogLoading
import com.obvadex.chat.dialog.SubscribeNonMemberDialog
import com.obvadex.chat.dialog.SubscribePaySuccessDialog
import com.obvadex.chat.dialog.UpdateDialog
import com.obvadex.chat.dialog.UserAgreementDialog
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.extend.hideKeyBoard
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.CreateRoleActivity
import com.obvadex.chat.ui.CreationInfoActivity
import com.obvadex.chat.ui.HistoryActivityDeleteHistoryCallback
import com.obvadex.chat.ui.DrawResultObserver
import com.obvadex.chat.ui.HistoryActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.utils.checkAntiShake
import com.obvadex.utils.dnLogD
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.isNullOrEmpty

/**
 * Click listener shared by several call sites: [kind] selects the handler,
 * [target] is the object the handler works on.
 */
class ClickHandler(@JvmField val target: Any?, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val module = target as BaseLoadMoreModule
                val status = module.loadMoreStatus
                // && binds tighter than ||, so End only counts when end clicks are enabled. Fail
                // and Complete always retry.
                if (status == LoadMoreStatus.Fail || status == LoadMoreStatus.Complete ||
                    module.enableLoadMoreEndClick && status == LoadMoreStatus.End
                ) {
                    // Retries load more after a failure, or loads more on request, by switching
                    // the module back to loading.
                    module.loadMoreToLoading()
                }
            }
            1 -> ActivityLifecycleHandler.hideLayout(target as FrameLayout, v)
            2 -> (target as DnBaseBannerView).onBannerClick(v)
            3 -> (target as DnBaseDownloadSureDialog).onSureClick(v)
            4 -> (target as DnBaseInterstitialView).onCloseClick(v)
            5 -> DnBaseSplashView.callHandleClick(target as DnBaseSplashView?, v)
            6 -> (target as DoFeedTemplateView).onBigImageClick(v)
            7 -> (target as AbstractFragmentDialog<*>).dismissDialog()
            8 -> SettingActivity.onVoiceActorClick(target as SettingActivity, v)
            9 -> {
                val dialog = target as ClearHistoryDialog
                // The dialog is dismissed before its sure listener runs; kinds 10 and 12 run the
                // listener first and dismiss after.
                dialog.dismissDialog()
                dialog.btnSureListener.invoke()
            }
            10 -> {
                val dialog = target as DelUserDialog
                dialog.btnSureListener.invoke()
                dialog.dismissDialog()
            }
            11 -> (target as SubscribeNonMemberDialog).dismissDialog()
            12 -> {
                val dialog = target as SubscribePaySuccessDialog
                dialog.btnSureListener.invoke()
                dialog.dismissDialog()
            }
            13 -> (target as UpdateDialog).dismissDialog()
            14 -> {
                val dialog = target as UserAgreementDialog
                dialog.dismissDialog()
                // activity may be null, in which case only the dialog is dismissed.
                dialog.activity?.finish()
            }
            15 -> {
                val activity = target as ChatActivity
                // Stores an empty session id, then asks the view model to reset it, passing the
                // clicked view and 1.
                activity.saveSessionId("")
                activity.mViewModel.resetSessionId(v, 1)
            }
            16 -> {
                val activity = target as CreateRoleActivity
                // Copies the description field's current text to the clipboard.
                activity.copyContentToClipBoard(
                    activity.mDataBinding.editDes.text.toString()
                )
            }
            17 -> {
                val activity = target as CreationInfoActivity
                activity.hideKeyBoard(activity.mDataBinding.clCreation)
            }
            18 -> {
                val activity = target as HistoryActivity
                if (!checkAntiShake(v.id)) {
                    // adapter may be null, which makes ids null and leads to the toast branch.
                    val ids = activity.adapter?.selectedId()
                    if (ids.isNullOrEmpty()) {
                        DnToastUtils.showShort("\u8bf7\u9009\u62e9\u9700\u8981\u5220\u9664\u7684\u6587\u7ae0")
                    } else {
                        EasyHttp.get("https://api.example/app/ctmoss/v1/chat/deleted")
                            .params("ids", ids ?: "").cacheMode(CacheMode.NO_CACHE)
                            .execute(HistoryActivityDeleteHistoryCallback(activity))
                    }
                }
            }
            else -> {
                // Handles every kind other than 0 to 18.
                val activity = target as HistoryDrawActivity
                if (!checkAntiShake(v.id)) {
                    val selected = activity.adapter?.selectedStr()
                    if (selected.isNullOrEmpty()) {
                        DnToastUtils.showShort("\u8bf7\u9009\u62e9\u9700\u8981\u5220\u9664\u7684\u7ed8\u753b")
                    } else {
                        dnLogD("mIsStr:" + selected)
                        // The loading dialog is handed to the observer along with the activity and
                        // 1, so the observer receives it when the delete result arrives.
                        val loading = DialogLoading.show(activity, "\u5220\u9664\u4e2d\uff0c\u8bf7\u7a0d\u540e...")
                        activity.mViewModel.deleteDrawHistory(selected)
                            .observe(activity, DrawResultObserver(loading, activity, 1))
                    }
                }
            }
        }
    }
}
