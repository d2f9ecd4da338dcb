package app.common.ui.listener.lambda.chat

import android.view.View

import com.obvadex.chat.dialog.VoiceActorDialog

/**
 * Kind 0 only dismisses the dialog; other kinds notify the dialog's listener with 1 first.
 */
class DialogClickListener(val dialog: VoiceActorDialog, val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                dialog.dismissDialog()
            }

            else -> {
                // The listener receives 1 before dismissDialog is called; kind 0 skips the
                // notification.
                dialog.selectListener(1)
                dialog.dismissDialog()
            }
        }
    }
}
