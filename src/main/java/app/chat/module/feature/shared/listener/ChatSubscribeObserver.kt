package app.chat.module.feature.shared.listener

import androidx.lifecycle.Observer
import com.obvadex.chat.bean.PriceTagsBean
import com.obvadex.chat.ui.ChatSubscribeActivity

/**
 * Follows the selected price card of the subscribe page (kind 0): it becomes the tag that the pay
 * button buys.
 */
class ChatSubscribeObserver(
    private val activity: ChatSubscribeActivity,
    private val kind: Int
) : Observer<PriceTagsBean?> {

    override fun onChanged(value: PriceTagsBean?) {
        if (kind == 0 && value != null) {
            activity.priceTag = value
        }
    }
}
