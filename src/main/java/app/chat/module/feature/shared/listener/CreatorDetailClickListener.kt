/*
 * Type 0 resets the creator detail form to the sample values in activity.itemList; any other type
 * opens the drawing history screen after the repeated-click check. The reset edits
 * activity.groupList in place. It first clears every selection and custom edit row, then reselects
 * the rows that match each sample, and finally refreshes the whole RecyclerView adapter.
 */
package app.chat.module.feature.shared.listener

import android.content.Intent
import android.view.View
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.utils.checkAntiShake

class CreatorDetailClickListener(private val activity: CreatorDetailActivity, private val type:Int)  :View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                // The walk goes backwards so that removeAt(i) does not shift indexes still to be
                // visited. Each DETAIL_ITEM is deselected and each DETAIL_CUSTOM_EDIT row is
                // dropped.
                var i = activity.groupList.size - 1
                while (i > -1) {
                    if (activity.groupList[i].itemType == CreatorDetailBean.DETAIL_ITEM) {
                        activity.groupList[i].isSelect = false
                    }
                    if (activity.groupList[i].itemType == CreatorDetailBean.DETAIL_CUSTOM_EDIT) {
                        activity.groupList.removeAt(i)
                    }
                    i--
                }
                // The nth sample in itemList belongs to group n. An item, edit or number-edit row
                // is selected when its groupIndex is n and its itemIndex equals the sample's
                // index. For example, the third sample with index 1 selects the row with
                // groupIndex 2 and itemIndex 1.
                var customGroupIndex = 0
                for (sampleBean in activity.itemList) {
                    val customGroupIndex1 = customGroupIndex++
                    for (i in activity.groupList) {
                        if (i.groupIndex == customGroupIndex1) {
                            val customCreationItemIndex = sampleBean.index
                            if (i.itemIndex == customCreationItemIndex && (i.itemType == CreatorDetailBean.DETAIL_ITEM || i.itemType == CreatorDetailBean.DETAIL_EDIT || i.itemType == CreatorDetailBean.DETAIL_NUMBER_EDIT)) {
                                i.isSelect = true
                                // A non-empty sample text overwrites both title and sampleText; a
                                // null or empty text leaves them unchanged.
                                if (sampleBean.text != null && sampleBean.text.toString().length > 0) {
                                    i.title = sampleBean.text.toString()
                                    i.sampleText = sampleBean.text.toString()
                                }
                                if (i.itemType == CreatorDetailBean.DETAIL_NUMBER_EDIT) {
                                    // A number-edit match also copies the sample text, which may
                                    // be null, into the activity's subtitle.
                                    activity.subtitle = sampleBean.text
                                }
                            }
                        }
                    }
                }
                // A full refresh is needed because rows were both removed and changed.
                if (activity.mDataBinding.rv.adapter != null) {
                    activity.mDataBinding.rv.adapter!!.notifyDataSetChanged()
                }
            }

            else -> if (checkAntiShake(v.id)) {
                return
            } else {
                val intent = Intent(activity, HistoryDrawActivity::class.java)
                activity.startActivity(intent)
            }
        }
    }
}
