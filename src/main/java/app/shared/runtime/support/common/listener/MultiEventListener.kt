/*
 * Routes two unrelated callbacks through one object, casting its untyped payload and receiver to
 * match how it was built. As an item click listener it branches on kind: a hot-list click fills
 * the search box of a NewSearchActivity and runs its search, and any other kind opens
 * CreatorDetailActivity for the clicked creator. As an identifier listener it hands the result to
 * OaidHelper, treating payload as a Context and receiver as a DnOaidCallBack.
 */
package app.shared.runtime.support.common.listener

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.bun.miitmdid.interfaces.IIdentifierListener
import com.bun.miitmdid.interfaces.IdSupplier
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.obvadex.ads.mediation.v2.common.utils.OaidHelper
import com.obvadex.ads.mediation.v2.framework.listener.DnOaidCallBack
import com.obvadex.chat.adapter.HotListAdapter
import com.obvadex.chat.adapter.SearchCreatorAdapter
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.NewSearchActivity
import com.obvadex.utils.checkAntiShake

/**
 * 多事件监听
 */
class MultiEventListener(val payload: Any, val receiver: Any, val kind: Int) : IIdentifierListener, OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only kind 1 takes the hot-list branch. Every other value, including 0 or negatives,
        // falls to the creator branch, so payload must match that branch's adapter or the cast
        // throws ClassCastException.
        when (kind) {
            1 -> {
                val hotAdapter: HotListAdapter = payload as HotListAdapter
                val activity: NewSearchActivity = receiver as NewSearchActivity
                //告知搜索框
                val keyword: String = hotAdapter.getItem(position)
                activity.mDataBinding.etSearch.setText(keyword)
                activity.performSearch()
            }
            else -> {
                val creatorAdapter: SearchCreatorAdapter = payload as SearchCreatorAdapter
                val activity: NewSearchActivity = receiver as NewSearchActivity
                // The activity is launched only when checkAntiShake returns false for this view's
                // id.
                if (!checkAntiShake(view.id)) {
                    val category: CategoryBean = creatorAdapter.getItem(position)
                    val intent = Intent()
                    val bundle: Bundle = Bundle()
                    // The clicked CategoryBean travels as a Serializable extra under the key
                    // "creations", so the receiving screen must read that same key.
                    bundle.putSerializable("creations", category)
                    intent.putExtras(bundle)
                    intent.setClass(activity, CreatorDetailActivity::class.java)
                    activity.startActivity(intent)
                }
            }
        }
    }

    override fun OnSupport(isSupported: Boolean, supplier: IdSupplier?) {
        OaidHelper.onSupplierReady(payload as Context, receiver as DnOaidCallBack, isSupported, supplier)
    }
}
