/*
 * A confirmation dialog that clears chat caches. Confirming disables the button, shows a loading
 * view and clears the app cache. It then removes the cached chat entry for every id in DataSupply
 * on an IO thread. Back on the main thread it sets the clear flag, dismisses the dialog and calls
 * btnSureListener. Cancelling dismisses the dialog first and then calls btnCancelListener.
 */
package com.obvadex.chat.dialog

import android.view.View
import app.base.support.core.common.click.ViewClickDispatcher
import androidx.fragment.app.FragmentActivity
import com.obvadex.base.dialog.AbstractFragmentDialog
import com.obvadex.chat.R
import com.obvadex.chat.databinding.DialogClearChatLayoutBinding
import com.obvadex.chat.manager.DataSupply
import com.obvadex.utils.DnSPUtils
import com.obvadex.utils.clearAllCache
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 清除聊天记录
 */
class ClearChatDialog : AbstractFragmentDialog<DialogClearChatLayoutBinding>(false, false) {
    override val layoutId: Int = R.layout.dialog_clear_chat_layout
    var btnSureListener: () -> Unit = {}
    var btnCancelListener: () -> Unit = {}
    override fun initView() {
        mDataBinding?.run {
            ivClose.setOnClickListener(ViewClickDispatcher(this@ClearChatDialog, 7))
            tvBtnNo.setOnClickListener {
                dismissDialog()
                btnCancelListener()
            }
            tvBtn.setOnClickListener {
                // Disabling the button stops a second tap from launching another clearing run
                // while the first is still going.
                it.isEnabled = false
                loadingView.visibility = View.VISIBLE
                context?.clearAllCache()
                // The id list is read on the main thread before the coroutine starts.
                val idList = DataSupply.getInstance.chatKindIdList
                // The work runs on GlobalScope, so it is not tied to the dialog's lifecycle. It
                // finishes its steps even if the fragment goes away.
                GlobalScope.launch(Dispatchers.Main) {
                    withContext(Dispatchers.IO) {
                        //获取所有辅聊id 并清空缓存
                        if (idList.isNotEmpty()) {
                            idList.forEach {
                                // Each key is the prefix joined to the id; an id of 3, for
                                // example, gives "key_cache_assist_chat3".
                                DnSPUtils.remove("key_cache_assist_chat" + it)
                            }
                        }
                        DnSPUtils.remove("key_cache_home_chat")
                    }
                    // This is set only after every removal on IO has finished, so readers of the
                    // flag see the caches already gone.
                    DataSupply.getInstance.isClearChatData = true
                    dismissDialog()
                    btnSureListener.invoke()
                }
            }
        }
    }

    override val isUseDataBinding: Boolean = true

    companion object {

        /**
         * 显示弹窗
         */
        fun show(activity: FragmentActivity?, btnSureListener: () -> Unit) {
            // A null or finishing activity makes this return quietly, with no dialog and no
            // callback.
            if (activity == null || activity.isFinishing) {
                return
            }
            val dialog = ClearChatDialog()
            dialog.btnSureListener = btnSureListener
            dialog.show(activity.supportFragmentManager, "userAgreementDialog")
        }
    }
}
