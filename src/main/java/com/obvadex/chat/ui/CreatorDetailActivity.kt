/*
 * Shows a creation category's detail page as a four-column grid. initView reads an optional
 * CategoryBean, sets up the title bar and attaches a GridLayoutManager. That manager's span lookup
 * gives full-width rows to group and edit item types. It then requests the category detail by id
 * and observes it with a PageObserver, and it binds CreatorDetailAdapter to groupList. groupList
 * is shared by the adapter and the span lookup, so both see the same items.
 */
package com.obvadex.chat.ui

import app.chat.support.ui.callback.observer.PageObserver
import app.chat.module.feature.shared.listener.CreatorDetailClickListener
import app.chat.module.feature.shared.listener.CreatorItemClickListener
import app.base.support.core.common.click.ViewClickDispatcher
import android.annotation.SuppressLint
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.base.BaseActivity
import com.obvadex.chat.R
import com.obvadex.chat.adapter.CreatorDetailAdapter
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.bean.DetailBean.SampleBean.SelectedListBean
import com.obvadex.chat.databinding.ActivityCreatorDetailBinding
import com.obvadex.chat.viewmodel.CreatorDetailViewModel
import com.gyf.immersionbar.ImmersionBar

class CreatorDetailActivity :
    BaseActivity<ActivityCreatorDetailBinding, CreatorDetailViewModel>() {

    /**
     * Stays 0 when no CategoryBean is passed, and the detail request is then made with "0".
     */
    var categoryId = 0
    var title: String? = ""
    var subtitle: String? = ""
    var role: String? = ""
    var classify: String? = ""
    var question: String? = null

    val itemList = ArrayList<SelectedListBean>()
    val groupList = ArrayList<CreatorDetailBean>()

    //这些类型占满整行(4列)，其余占1列
    private val mSpanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
        // For example, with three items in groupList, position 5 gets 1 column. A DETAIL_EDIT item
        // at position 0 gets all 4.
        override fun getSpanSize(position: Int): Int {
            // Positions at or past groupList.size fall back to one column. The 4 must match the
            // span count of the GridLayoutManager.
            if (groupList.size > position && (groupList[position].creationsType == CreatorDetailBean.DETAIL_GROUP || groupList[position].creationsType == CreatorDetailBean.DETAIL_EDIT || groupList[position].creationsType == CreatorDetailBean.DETAIL_CUSTOM_EDIT || groupList[position].creationsType == CreatorDetailBean.DETAIL_NUMBER_EDIT)
            ) {
                return 4
            }
            return 1
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_creator_detail
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        val categoryBean = intent.getSerializableExtra("creations")
        // Only a CategoryBean extra is read. Any other extra leaves the defaults above in place.
        if (categoryBean is CategoryBean) {
            categoryId = categoryBean.id
            title = categoryBean.title
            role = categoryBean.role
        }

        val titleBar = mDataBinding.titleBar
        // A null or blank title leaves the title bar's own title unchanged.
        if (!title.isNullOrBlank()) titleBar.setTitle(title)

        titleBar.setTitleTextColor(R.color.white)
        titleBar.setTitleBarBackgroundColor("#00151822")
        titleBar.setBackImageView(R.drawable.icon_back_img)
        // Four columns, which matches the full-row value returned by mSpanSizeLookup.
        val gridLayoutManager = GridLayoutManager(this, 4)
        gridLayoutManager.orientation = RecyclerView.VERTICAL
        gridLayoutManager.spanSizeLookup = mSpanSizeLookup
        mDataBinding.rv.layoutManager = gridLayoutManager

        // The id is sent as a string, and the returned data is observed for this activity's
        // lifecycle.
        mViewModel.getCategoryDetail(categoryId.toString())
            .observe(this, PageObserver(this, 3))

        // The span lookup reads groupList directly, so it must stay in step with this adapter's
        // data.
        val adapter: BaseQuickAdapter<CreatorDetailBean, BaseViewHolder> =
            CreatorDetailAdapter(groupList)
        mDataBinding.rv.adapter = adapter
        // The item click listener receives the adapter itself along with the activity.
        adapter.setOnItemClickListener(
            CreatorItemClickListener(
                adapter,
                this
            )
        )

        mDataBinding.aiCreateBtn.setOnClickListener(
            ViewClickDispatcher(
                this,
                17
            )
        )

        mDataBinding.sampleTitle.setOnClickListener(
            CreatorDetailClickListener(
                this,
                0
            )
        )
    }

}
