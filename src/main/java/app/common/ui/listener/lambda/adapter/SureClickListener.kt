package app.common.ui.listener.lambda.adapter

import android.view.View
import com.obvadex.chat.adapter.CreationPaintingSizeAdapter
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.bean.SizesBean
import com.obvadex.chat.extend.copyContentToClipBoard
import com.obvadex.chat.ui.DetailResultActivity

/**
 * Click listener shared by three places; [kind] picks the job:
 * 4 selects the size [target] in the size list [extra] (only one size is selected),
 * 7 copies the generated text of the result page [target],
 * 8 copies the article content of the history bean [extra].
 */
class SureClickListener(
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            4 -> {
                val bean = target as SizesBean
                val adapter = extra as CreationPaintingSizeAdapter
                if (bean.isSelected) {
                    return
                }
                adapter.data.forEach { it.isSelected = it === bean }
                adapter.notifyDataSetChanged()
                adapter.selectedLiveData?.postValue(bean)
            }
            7 -> {
                val activity = target as DetailResultActivity
                activity.copyContentToClipBoard(activity.text)
            }
            else -> {
                val bean = extra as HistoryBean
                v.context.copyContentToClipBoard(bean.content)
            }
        }
    }
}
