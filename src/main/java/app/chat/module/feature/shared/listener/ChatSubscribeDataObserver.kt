package app.chat.module.feature.shared.listener

import androidx.lifecycle.Observer
import com.obvadex.chat.adapter.ChatSubscribeContentAdapter
import com.obvadex.chat.adapter.ChatSubscribeUserAdapter
import com.obvadex.chat.bean.SubscribeBean
import com.obvadex.chat.ui.ChatSubscribeActivity

/**
 * Fills the subscribe page from the subscribe config: the tips, the benefits, the price cards
 * (the first one selected unless the config selects one, with their countdown) and the user
 * comments.
 */
class ChatSubscribeDataObserver(
    private val activity: ChatSubscribeActivity,
    private val contentAdapter: ChatSubscribeContentAdapter,
    private val userAdapter: ChatSubscribeUserAdapter
) : Observer<SubscribeBean?> {

    override fun onChanged(value: SubscribeBean?) {
        val bean = value ?: return
        activity.mDataBinding.tips = bean.tips
        contentAdapter.setList(bean.informations)
        val priceTags = bean.priceTags
        if (!priceTags.isNullOrEmpty()) {
            val selected = priceTags.firstOrNull { it.isSelected } ?: priceTags[0]
            selected.isSelected = true
            activity.priceTag = selected
            activity.payAdapter?.setList(priceTags)
            activity.payAdapter?.dataCountDown(bean.countDown)
        }
        userAdapter.setList(bean.evaluations)
    }
}
