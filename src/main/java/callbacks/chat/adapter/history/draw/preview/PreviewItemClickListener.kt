package callbacks.chat.adapter.history.draw.preview

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvadex.chat.adapter.HistoryDrawAdapter
import com.obvadex.chat.adapter.HistoryImagePreviewAdapter
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.bean.ImageUrlBean
import com.obvadex.chat.databinding.HistoryItemDrawLayoutBinding
import com.obvadex.chat.ui.ImageActivity

/**
 * Click on one image of a drawing-history row. In manage mode it picks or unpicks that image: the
 * row counts as picked once all its images are, and the screen is told the selection changed.
 * Otherwise the image opens full screen.
 */
class PreviewItemClickListener(
    private val list: List<ImageUrlBean>,
    private val historyAdapter: HistoryDrawAdapter,
    private val item: HistoryBean,
    private val binding: HistoryItemDrawLayoutBinding,
    private val previewAdapter: HistoryImagePreviewAdapter
) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val image = list[position]
        if (historyAdapter.isShowSelectedClick) {
            image.isSelected = image.isSelected != true
            item.picIndex = item.selectedCount() ?: 0
            item.isSelected = item.picIndex == list.size
            previewAdapter.notifyItemChanged(position)
            binding.bean = item
            binding.executePendingBindings()
            historyAdapter.mSelectedLiveData?.postValue(historyAdapter.isAllSelected() == true)
        } else {
            val intent = Intent(view.context, ImageActivity::class.java)
            intent.putExtra("imagePath", image.path)
            view.context.startActivity(intent)
        }
    }
}
