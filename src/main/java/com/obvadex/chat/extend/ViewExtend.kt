package com.obvadex.chat.extend

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.obvadex.utils.DnToastUtils

/**
 * Hides the soft keyboard that [view] (or, without it, the focused view of [activity]) holds.
 */
fun hideKeyBoard(activity: Activity, view: View?) {
    val target = view ?: activity.currentFocus ?: return
    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(target.windowToken, 0)
}

@JvmName("hideKeyBoardOf")
fun Activity.hideKeyBoard(view: View?) = hideKeyBoard(this, view)

/**
 * Puts [content] on the clipboard and says so in a toast. Null or empty content copies nothing.
 */
fun copyContentToClipBoard(context: Context, content: String?) {
    if (content.isNullOrEmpty()) {
        return
    }
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText("content", content))
    DnToastUtils.showShort("复制成功")
}

@JvmName("copyContentToClipBoardOf")
fun Context.copyContentToClipBoard(content: String?) = copyContentToClipBoard(this, content)

/** Puts the cursor after the last character. */
fun cursorMoveToEnd(editText: EditText) {
    editText.setSelection(editText.text?.length ?: 0)
}

/** Scrolls smoothly so that adapter position [position] (clamped to the list) comes into view. */
fun RecyclerView.smoothToPosition(position: Int) {
    val count = adapter?.itemCount ?: 0
    if (count <= 0) {
        return
    }
    smoothScrollToPosition(position.coerceIn(0, count - 1))
}

/**
 * Calls [listener] with true when the soft keyboard comes up over [activity] and with false when
 * it goes down: the keyboard counts as shown while the window's visible frame is more than a
 * quarter of the screen shorter than the screen.
 */
fun softKeyboardListener(activity: Activity, listener: (Boolean) -> Unit) {
    val decor = activity.window.decorView
    var shown = false
    decor.viewTreeObserver.addOnGlobalLayoutListener {
        val frame = Rect()
        decor.getWindowVisibleDisplayFrame(frame)
        val screenHeight = decor.rootView.height
        val visible = screenHeight - frame.bottom > screenHeight / 4
        if (visible != shown) {
            shown = visible
            listener(visible)
        }
    }
}

@JvmName("softKeyboardListenerOf")
fun Activity.softKeyboardListener(listener: (Boolean) -> Unit) = softKeyboardListener(this, listener)
