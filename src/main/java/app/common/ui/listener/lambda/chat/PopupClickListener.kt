package app.common.ui.listener.lambda.chat

import android.view.View

import com.obvadex.chat.dialog.ChatRecordOperatePopupWindow
import com.obvadex.utils.checkAntiShake

class PopupClickListener(val popupWindow: ChatRecordOperatePopupWindow, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // The copy and multiple-choice codes are sent only when checkAntiShake returns
                // false for the hash of the clicked view's id.
                if (!v.id.hashCode().checkAntiShake()) {
                    popupWindow.mClickListener(ChatRecordOperatePopupWindow.CLICK_TYPE_COPY)
                }
            }

            else -> {
                if (!v.id.hashCode().checkAntiShake()) {
                    popupWindow.mClickListener(ChatRecordOperatePopupWindow.CLICK_TYPE_MULTIPLE_CHOICE)
                }
            }
        }
    }

}
