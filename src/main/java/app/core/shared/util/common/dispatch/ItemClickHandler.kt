/*
 * Routes list clicks, impression events and a received string to one of several screens or ad
 * objects, casting the untyped target according to the kind code given at construction. The caller
 * must pair each kind with a matching target type. onItemClick treats kind 2 as HistoryActivity
 * and any other kind as HistoryDrawActivity. onItemChildClick treats 4 as
 * PaintingImagePreviewActivity, 5 as AssistantFragment and the rest as ChatView. onStringReceived
 * and onViewImpression ignore kind and always cast to DeviceInfo and WallAdHolder, so a mismatched
 * pair fails with a ClassCastException at the cast.
 */
package app.core.shared.util.common.dispatch

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvadex.ads.mediation.integral.mid.DeviceInfo
import com.obvadex.ads.mediation.integral.mid.IntegralEventReporter
import com.obvadex.ads.mediation.integral.mid.StringCallback
import com.obvadex.ads.mediation.integral.mid.ViewEventHolder
import com.obvadex.ads.mediation.integral.mid.WallAdHolder
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.HistoryActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.chat.ui.HistoryInfoActivity
import com.obvadex.chat.ui.ImageActivity
import com.obvadex.chat.ui.PaintingImagePreviewActivity
import com.obvadex.chat.ui.assistant.AssistantFragment
import com.obvadex.chat.view.ChatView
import com.obvadex.utils.checkAntiShake

/**
 * Shared listener for several screens; [kind] selects how [target] is handled
 * in the click callbacks.
 */
class ItemClickHandler(@JvmField val target: Any, @JvmField val kind: Int) : OnItemClickListener, OnItemChildClickListener, ViewEventHolder.Listener, StringCallback {

    /**
     * Copies the received string into the platform field of the DeviceInfo target.
     */
    override fun onStringReceived(value: String) {
        (target as DeviceInfo).platform = value
    }

    override fun onViewImpression(view: View) {
        val holder = target as WallAdHolder
        // Report the wall impression only once, and only while the view is visible
        if (view.visibility == View.VISIBLE && holder.adInfo != null && !holder.impressed) {
            // The flag is set before the listener and report run, so a repeated impression
            // callback for the same holder skips this whole branch.
            holder.impressed = true
            val adInfo = holder.adInfo
            // The ad listener is optional; the WALL_IMPRESSION report below runs whether or not it
            // is set.
            adInfo.listener?.onAdShow()
            IntegralEventReporter.reportEvent(adInfo.reportTarget, "WALL_IMPRESSION", null)
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            2 -> {
                val activity = target as HistoryActivity
                // Position indexes the activity's own historyList, so that list must stay in step
                // with what the adapter shows; a null list leaves data null.
                val list = activity.historyList
                var data: HistoryBean? = null
                if (list != null) {
                    data = list.get(position)
                }
                // In select mode a tap toggles the row's selected flag and redraws only that row;
                // otherwise the tapped item opens in the detail screen.
                if (activity.isSelectMode) {
                    if (data != null) {
                        data.isSelected = !data.isSelected!!
                    }
                    activity.adapter?.notifyItemChanged(position)
                    // The all-selected state is recomputed after every toggle so the bound
                    // select-all control follows the rows; for example, selecting the last
                    // unselected row of three makes it true.
                    activity.selectedAll = activity.adapter?.isAllSelected() == true
                    activity.mDataBinding.selectedAll = activity.selectedAll
                } else {
                    val intent = Intent()
                    val bundle = Bundle()
                    // The item travels as a Serializable under the key historyBean; it is null
                    // here when historyList is null.
                    bundle.putSerializable("historyBean", data)
                    intent.putExtras(bundle)
                    intent.setClass(activity, HistoryInfoActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            else -> {
                val activity = target as HistoryDrawActivity
                val list = activity.drawList
                var data: HistoryBean? = null
                if (list != null) {
                    data = list.get(position)
                }
                // Outside select mode, taps on this list do nothing.
                if (activity.isSelectMode) {
                    if (data != null) {
                        data.isSelected = !data.isSelected!!
                    }
                    // Runs after the toggle above, so the choice between selectedAll and
                    // selectedCancelAll follows the new value of isSelected.
                    if (data!!.isSelected == true) {
                        data.selectedAll()
                    } else {
                        data.selectedCancelAll()
                    }
                    // Unlike the history branch, this branch does not recompute selectedAll; it
                    // posts the activity's current value, which LiveData delivers to observers
                    // asynchronously on the main thread.
                    activity.selectedLiveData.postValue(activity.selectedAll)
                    activity.adapter?.notifyItemChanged(position)
                }
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            4 -> {
                val activity = target as PaintingImagePreviewActivity
                val id = view.id
                // checkAntiShake is keyed by the view id; when it returns true the tap is dropped.
                if (!checkAntiShake(id)) {
                    // Position indexes imageUrls directly, so the adapter must show the same URLs
                    // in the same order.
                    val url = activity.imageUrls[position]
                    val intent = Intent()
                    intent.putExtra("imagePath", url)
                    intent.setClass(activity, ImageActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            5 -> {
                val fragment = target as AssistantFragment
                val id = view.id
                if (!checkAntiShake(id)) {
                    // The item comes from the adapter, so this cast requires that adapter to hold
                    // CategoryBean items.
                    val item = adapter.getItem(position) as CategoryBean
                    // The event name embeds the item id; for example, id 7 gives
                    // personal_homepage_7.
                    AnalysisUtils.onEvent(fragment.context, "personal_homepage_${item.id}")
                    val bundle = Bundle()
                    bundle.putSerializable("assistant", item)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    val ctx = fragment.context
                    // The ChatActivity target is set only when the fragment still has a context.
                    if (ctx != null) {
                        intent.setClass(ctx, ChatActivity::class.java)
                    }
                    fragment.startActivity(intent)
                }
            }
            else -> ChatView.onItemChildClick(target as ChatView, adapter, view, position)
        }
    }
}
