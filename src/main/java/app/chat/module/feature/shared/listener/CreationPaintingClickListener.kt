/*
 * Handles two click kinds on the painting screen: type 0 opens the drawing history screen after
 * the repeated-click check, and any other type copies one of the activity's keywords into the key
 * edit field.
 */
package app.chat.module.feature.shared.listener

import android.content.Intent
import android.view.View
import com.obvadex.chat.ui.CreationPaintingActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.utils.checkAntiShake

class CreationPaintingClickListener(private val activity: CreationPaintingActivity?, private val type:Int)  :View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                if (checkAntiShake(v.id)) {
                    return
                }
                val intent = Intent(activity, HistoryDrawActivity::class.java)
                // The activity is nullable in the constructor, so a null activity throws here.
                activity!!.startActivity(intent)
            }

            else -> {
                // The clicked view's tag holds the keyword index as text, e.g. tag "2" selects
                // keywords[2]. A tag that is not a number throws NumberFormatException.
                val number = v.tag.toString().toInt()
                activity!!.mDataBinding.keyEdit.setText(
                    activity.keywords[number].trim()
                )
                activity.mDataBinding.keyEdit.setSelection(activity.keywords.get(number).length)
            }
        }
    }
}
