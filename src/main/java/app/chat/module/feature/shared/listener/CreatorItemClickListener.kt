/*
 * One object serves two adapters. Item clicks expect the held adapter to be a CreatorDetailAdapter
 * and the activity a CreatorDetailActivity; child clicks expect an AssistantAdapter. The adapter
 * passed in by each callback is ignored in favour of the constructor's adapter, so positions are
 * only meaningful if the listener is registered on that same adapter.
 */
package app.chat.module.feature.shared.listener

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvadex.base.BaseActivity
import com.obvadex.chat.adapter.AssistantAdapter
import com.obvadex.chat.adapter.CreatorDetailAdapter
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.utils.checkAntiShake

class CreatorItemClickListener(private val adapter: BaseQuickAdapter<*, *>, private val activity: BaseActivity<*, *>) : OnItemClickListener, OnItemChildClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = this.adapter as CreatorDetailAdapter
        val item = adapter.getItem(position)
        // Only DETAIL_ITEM rows change selection; other row types just get the refresh at the end.
        if (item!!.creationsType == CreatorDetailBean.DETAIL_ITEM) {
            if (item.canCustom) {
                // For a customizable item, selecting it inserts a DETAIL_CUSTOM_EDIT row just
                // after it, and deselecting it removes the row at position + 1, which must be that
                // custom row.
                if (item.isSelect) {
                    adapter.removeAt(position + 1)
                } else {
                    val bean = CreatorDetailBean()
                    bean.creationsType = CreatorDetailBean.DETAIL_CUSTOM_EDIT
                    bean.title = "${item.customTagLimit}）"
                    bean.groupIndex = item.groupIndex
                    bean.itemIndex = 10000
                    bean.customTagLimit = item.customTagLimit
                    bean.required = item.required
                    adapter.addData(position + 1, bean)
                }
                adapter.notifyItemChanged(position + 1)
            }
            // The toggle comes after the insert-or-remove choice, which reads the old isSelect
            // value.
            item.isSelect = !item.isSelect
            // Makes the group single-choice: other selected rows of the same type and group are
            // cleared. For a non-customizable item, the group's custom edit rows are also removed.
            // Walking backwards keeps removeAt from shifting unvisited indexes.
            var i = (activity as CreatorDetailActivity).groupList.size - 1
            while (i >= 0) {
                val bean = activity.groupList[i]
                if (item.creationsType == bean.creationsType && item.groupIndex == bean.groupIndex && item.itemIndex != bean.itemIndex && bean.isSelect) {
                    bean.isSelect = false
                }
                if (item.groupIndex == bean.groupIndex && !item.canCustom && bean.itemType == CreatorDetailBean.DETAIL_CUSTOM_EDIT) {
                    activity.groupList.removeAt(i)
                }
                i--
            }
        }
        // A full refresh follows every item click and also covers the removals from groupList
        // above.
        adapter.notifyDataSetChanged()
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val adapter = this.adapter as AssistantAdapter
        if (checkAntiShake(view.id)) { //防止多次点击
            return
        }
        val intent = Intent()
        val bundle = Bundle()
        // The tapped CategoryBean, possibly null, is passed to ChatActivity as a Serializable
        // extra under the key "assistant".
        bundle.putSerializable("assistant", adapter.getItem(position) as CategoryBean?)
        intent.putExtras(bundle)
        intent.setClass(activity, ChatActivity::class.java)
        activity.startActivity(intent)
    }
}
