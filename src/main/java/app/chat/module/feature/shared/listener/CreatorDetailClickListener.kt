package app.chat.module.feature.shared.listener

import android.content.Intent
import android.view.View
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.utils.checkAntiShake

class CreatorDetailClickListener(private val activity: CreatorDetailActivity, private val type:Int)  :View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                var i = activity.groupList.size - 1
                while (i > -1) {
                    if (activity.groupList[i].itemType == 2) {
                        activity.groupList[i].isSelect = false
                    }
                    if (activity.groupList[i].itemType == 4) {
                        activity.groupList.removeAt(i)
                    }
                    i--
                }
                var customGroupIndex = 0
                for (sampleBean in activity.itemList) {
                    val customGroupIndex1 = customGroupIndex++
                    for (i in activity.groupList) {
                        if (i.groupIndex == customGroupIndex1) {
                            val customCreationItemIndex = sampleBean.index
                            if (i.itemIndex == customCreationItemIndex && (i.itemType == 2 || i.itemType == 3 || i.itemType == 5)) {
                                i.isSelect = true
                                if (sampleBean.text != null && sampleBean.text.toString().length > 0) {
                                    i.title = sampleBean.text.toString()
                                    i.sampleText = sampleBean.text.toString()
                                }
                                if (i.itemType == 5) {
                                    activity.subtitle = sampleBean.text
                                }
                            }
                        }
                    }
                }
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
