package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.ui.BackDoorActivity

/**
 * Long press on the user-id row of the back door: copies the user id.
 */
class BackDoorLongClickListener(private val activity: BackDoorActivity) : View.OnLongClickListener {

    override fun onLongClick(v: View): Boolean {
        activity.copyContentToClipBoard(
            "" + activity.mDataBinding.tvUserIdValue.text
        )
        return false
    }
}
