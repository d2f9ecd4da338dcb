/*
 * Handles taps on the creator fragment's category list and its load-more requests. Unless
 * checkAntiShake blocks the tap for that view id, it reads the CategoryBean at the tapped position
 * from the fragment's adapter and logs an analytics event keyed by the bean's id. It then opens
 * CreatorDetailActivity with the bean serialized under "creations". Load-more asks the fragment to
 * search again.
 */
package app.base.support.core.common.creator

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.creator.CreatorFragment
import com.obvadex.utils.checkAntiShake

class CreatorCategoryClickListener(@JvmField val fragment: CreatorFragment) : OnItemClickListener,
    OnLoadMoreListener {
    override fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        if (checkAntiShake(view.id)) {
            return
        }
        // The bean comes from fragment.mAdapter rather than the adapter argument, so positions
        // line up only while both show the same list.
        val bean: CategoryBean = fragment.mAdapter.getItem(position)
        AnalysisUtils.onEvent(
            fragment.context,
            "creator_homepage_top_category_" + bean.id
        )
        val intent = Intent()
        val bundle = Bundle()
        bundle.putSerializable("creations", bean)
        intent.putExtras(bundle)
        fragment.context?.let {
            intent.setClass(
                it,
                CreatorDetailActivity::class.java
            )
        }
        fragment.startActivity(intent)
    }

    override fun onLoadMore() {
        fragment.search()
    }
}
