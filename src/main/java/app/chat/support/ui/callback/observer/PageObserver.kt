/*
 * Routes LiveData emissions to one of several screens, using the integer type given at
 * construction to choose both the cast applied to target and the cast applied to each emitted
 * value. Each branch writes the value straight into that screen's fields, bindings or adapters, so
 * a type and target that do not match fail with a ClassCastException on the first emission. Branch
 * 3 flattens a DetailBean into the flat groupList shown by CreatorDetailActivity's RecyclerView.
 * Branches 7 and 8 drive paging and tab setup for the assistant fragments. Any type above 9 falls
 * through to the ChatView speech branch.
 */
package app.chat.support.ui.callback.observer

import android.graphics.Color
import android.os.Build
import android.view.View

import androidx.fragment.app.FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.obvadex.chat.MainActivity
import com.obvadex.chat.adapter.ChatPageAdapter
import com.obvadex.chat.adapter.HotListAdapter
import com.obvadex.chat.bean.AppUpdateBean
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.bean.DetailBean
import com.obvadex.chat.bean.HistoryBean
import com.obvadex.chat.bean.SizesBean
import com.obvadex.chat.dialog.UpdateDialog
import com.obvadex.chat.ui.ChatActivity
import com.obvadex.chat.ui.CreationPaintingActivity
import com.obvadex.chat.ui.CreatorDetailActivity
import com.obvadex.chat.ui.HistoryDrawActivity
import com.obvadex.chat.ui.NewSearchActivity
import com.obvadex.chat.ui.SearchActivity
import com.obvadex.chat.ui.assistant.AssistantFragment
import com.obvadex.chat.ui.assistant.AssistantNewFragment
import com.obvadex.chat.ui.home.HomeFragment
import com.obvadex.chat.view.ChatView
import com.obvadex.speech.speechContentAssistLiveData
import com.obvadex.utils.dnLogD
import app.chat.module.feature.shared.listener.CreatorDetailClickListener
import app.shared.runtime.support.common.listener.MultiEventListener

// The type selects which screen's LiveData this observer handles; target is that screen
class PageObserver(val target: Any, val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                val activity = target as MainActivity
                // The value must be a non-null AppUpdateBean and is passed unchanged to
                // UpdateDialog.show.
                val data = value as AppUpdateBean
                UpdateDialog.show(activity, data)
            }

            1 -> {
                val activity = target as ChatActivity
                // True shows the delete layout and false hides it. This branch has no paused check
                // and leaves the tab bar alone.
                val deleteStatus = value as Boolean
                activity.mDataBinding.inDelLayout.clDelLayout.visibility =
                    if (deleteStatus) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            }

            2 -> {
                val activity = target as CreationPaintingActivity
                // A null emission clears the selected size.
                activity.selectedSize = value as SizesBean?
            }

            3 -> {
                val activity = target as CreatorDetailActivity
                val detail = value as DetailBean?
                if (detail != null) {
                    activity.classify = detail.classify
                    // Only the classify value "paint" adds the title bar's submit button, labelled
                    // with the history text and wired to CreatorDetailClickListener with mode 1.
                    if (activity.classify != null && activity.classify!!.isNotEmpty() && activity.classify.equals("paint")) {
                        activity.mDataBinding.titleBar.showSubmitButton()
                        activity.mDataBinding.titleBar.setSubmitButtonText("历史记录")
                        activity.mDataBinding.titleBar.setSubmitTextColor(Color.parseColor("#02E77F"))
                        activity.mDataBinding.titleBar.setSubmitOnClick(
                            CreatorDetailClickListener(
                                activity,
                                1
                            )
                        )
                    }
                    activity.mDataBinding.sampleTitle.text = detail.sample?.title
                    val selectedList = detail.sample?.selectedList
                    if (selectedList != null) {
                        // selectedList entries are appended to itemList, so earlier entries stay
                        // in place.
                        activity.itemList.addAll(selectedList)
                    }
                    // Each item becomes a group header followed by its options. groupIndex is the
                    // item's position i, and itemIndex is the option's position inside that item,
                    // with -1 reserved for the header.
                    for (i in detail.items!!.indices) {
                        val item = detail.items!![i]
                        val groupBean = CreatorDetailBean()
                        groupBean.creationsType = CreatorDetailBean.DETAIL_GROUP
                        groupBean.title = item.title
                        groupBean.groupIndex = i
                        groupBean.itemIndex = -1
                        // Headers are always marked selected and copy the item's required flag.
                        groupBean.isSelect = true
                        groupBean.required = item.required
                        activity.groupList.add(groupBean)
                        val bean: CreatorDetailBean
                        // An edit item produces exactly one bean, at itemIndex 0. When isEnterNum
                        // is set, that bean is typed as a number field and its hint also becomes
                        // the activity's subtitle.
                        if (item.isEditText) {
                            bean = CreatorDetailBean()
                            bean.title = item.editTextHint
                            bean.groupIndex = i
                            bean.itemIndex = 0
                            bean.customTagLimit = item.customTagLimit
                            bean.required = item.required
                            if (item.isEnterNum) {
                                activity.subtitle = item.editTextHint
                                bean.creationsType = CreatorDetailBean.DETAIL_NUMBER_EDIT
                            } else {
                                bean.creationsType = CreatorDetailBean.DETAIL_EDIT
                            }
                        } else {
                            // Size options are built first. An item with picsSize of 512 by 768
                            // and 1024 by 1024 and selected 1 yields beans titled "512x768" and
                            // "1024x1024" at itemIndex 0 and 1, with the second one selected.
                            if (item.picsSize != null && item.picsSize!!.isNotEmpty()) {
                                for (j in item.picsSize!!.indices) {
                                    val sizesBean = CreatorDetailBean()
                                    sizesBean.creationsType = CreatorDetailBean.DETAIL_ITEM
                                    sizesBean.title =
                                        item.picsSize!![j].weight.toString() + "x" + item.picsSize!![j].height
                                    sizesBean.groupIndex = i
                                    sizesBean.itemIndex = j
                                    sizesBean.required = item.required
                                    sizesBean.isPicsSize = true
                                    if (sizesBean.itemIndex == item.selected) {
                                        sizesBean.isSelect = true
                                    }
                                    activity.groupList.add(sizesBean)
                                }
                                // The custom size entry takes the next index after the sizes, so
                                // with two sizes it gets itemIndex 2. It is added before the tag
                                // check, so the continue below does not drop it.
                                if (item.canCustom) {
                                    val customSizeBean = CreatorDetailBean()
                                    customSizeBean.creationsType = CreatorDetailBean.DETAIL_ITEM
                                    customSizeBean.title = "自定义"
                                    customSizeBean.customTagLimit = item.customTagLimit
                                    customSizeBean.canCustom = true
                                    customSizeBean.groupIndex = i
                                    customSizeBean.itemIndex = item.picsSize!!.size
                                    customSizeBean.required = item.required
                                    activity.groupList.add(customSizeBean)
                                }
                            }
                            // Without tags the loop skips to the next item, so the trailing add
                            // for bean is not reached.
                            if (item.tags == null || item.tags!!.isEmpty()) {
                                continue
                            }
                            for (k in item.tags!!.indices) {
                                val tagBean = CreatorDetailBean()
                                tagBean.creationsType = CreatorDetailBean.DETAIL_ITEM
                                tagBean.title = item.tags!![k]
                                tagBean.groupIndex = i
                                tagBean.itemIndex = k
                                tagBean.required = item.required
                                // Tags are compared against the same item.selected used for sizes,
                                // because both tag and size positions start at 0.
                                if (tagBean.itemIndex == item.selected) {
                                    tagBean.isSelect = true
                                }
                                activity.groupList.add(tagBean)
                            }
                            // Items that disallow custom input end after their tags.
                            if (!item.canCustom) {
                                continue
                            }
                            // The custom tag entry takes itemIndex equal to the tag count, which
                            // is one past the last tag.
                            bean = CreatorDetailBean()
                            bean.creationsType = CreatorDetailBean.DETAIL_ITEM
                            bean.title = "自定义"
                            bean.customTagLimit = item.customTagLimit
                            bean.canCustom = true
                            bean.groupIndex = i
                            bean.itemIndex = item.tags!!.size
                            bean.required = item.required
                        }
                        // Only edit items and tag items that allow custom input reach this add.
                        // Every other path has already continued.
                        activity.groupList.add(bean)
                    }
                    // The adapter is refreshed once, after all beans are built, rather than on
                    // each insert.
                    activity.mDataBinding.rv.adapter?.notifyDataSetChanged()
                }
            }

            4 -> {
                val activity = target as HistoryDrawActivity
                val listData = value as List<*>?
                dnLogD("mListData=$listData")
                if (listData != null) {
                    // Clearing in place keeps the list object that was earlier handed to the
                    // adapter through setNewInstance. A new list is handed over only when none
                    // existed.
                    if (activity.drawList != null) {
                        activity.drawList!!.clear()
                    } else {
                        activity.drawList = ArrayList<HistoryBean>()
                        activity.adapter?.setNewInstance(activity.drawList)
                    }
                    // A non-null list is copied in, creating drawList when it is missing. A null value
                    // drops drawList. The adapter is notified in every case.
                    activity.drawList?.addAll(listData as List<HistoryBean>)
                } else {
                    activity.drawList = null
                }
                activity.adapter?.notifyDataSetChanged()
            }

            5 -> {
                val activity = target as NewSearchActivity
                // A null or empty list leaves isEmpty true.
                val listData = value as List<String>?
                var isEmpty = true
                if (listData != null && listData.isNotEmpty()) {
                    // A new layout manager and HotListAdapter replace the previous ones on every
                    // non-empty emission. Item clicks go through MultiEventListener with mode 1.
                    activity.mDataBinding.hotRv.layoutManager = LinearLayoutManager(activity)
                    val hotAdapter = HotListAdapter(listData.toMutableList())
                    activity.mDataBinding.hotRv.adapter = hotAdapter
                    activity.mDataBinding.hotRv.adapter?.notifyDataSetChanged()
                    hotAdapter.setOnItemClickListener(
                        MultiEventListener(hotAdapter,activity,1)
                    )
                    // This branch only ever shows hotView. On an empty list it just records
                    // hotEmpty before updateEmptyView runs.
                    activity.mDataBinding.hotView.visibility = View.VISIBLE
                    isEmpty = false
                }
                activity.hotEmpty = isEmpty
                activity.updateEmptyView()
            }

            6 -> {
                val activity = target as SearchActivity
                val showMine = value as Boolean
                // The flag enables or disables mineTitle rather than changing its visibility.
                activity.mDataBinding.mineTitle.isEnabled = showMine
            }

            7 -> {
                val fragment = target as AssistantFragment
                val listData = value as List<CategoryBean>?
                fragment.mDataBinding.refreshLayout.isRefreshing = false
                if (listData != null && listData.isNotEmpty()) {
                    // The first page replaces the list and later pages append to it. With
                    // PAGE_SIZE 20, a page of 12 marks the end and shows the no-more-data text,
                    // while a full page of 20 completes the load and allows another request.
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(listData)
                    } else {
                        fragment.mAdapter.addData(listData)
                    }
                    if (listData.size < fragment.pageInfo.PAGE_SIZE) {
                        fragment.loadMoreView.setEndStr("已无更多数据")
                        fragment.mAdapter.loadMoreModule.loadMoreEnd(false)
                    } else {
                        fragment.mAdapter.loadMoreModule.loadMoreComplete()
                    }
                    // The page advances only after a non-empty result.
                    fragment.pageInfo.nextPage()
                } else {
                    // An empty or null result clears the list only on the first page, and it
                    // always ends load-more.
                    if (fragment.pageInfo.isFirstPage) {
                        fragment.mAdapter.setList(ArrayList())
                    }
                    fragment.mAdapter.loadMoreModule.loadMoreEnd(false)
                }
            }

            8 -> {
                val fragment = target as AssistantNewFragment
                val list = value as List<String>?
                if (list != null) {
                    fragment.categories = list
                    // titles mirrors categories and is filled in the loop, which adds one tab and
                    // one AssistantFragment for CHAT_CLASS per category in the same order. This
                    // keeps tab i, page i and title i aligned.
                    val titles = Array(list.size) { "" }

                    for (i in fragment.categories.indices) {
                        titles[i] = fragment.categories[i]
                        fragment.mDataBinding.tabLayout.addTab(
                            fragment.mDataBinding.tabLayout.newTab().setText(titles[i])
                        )
                        fragment.items.add(AssistantFragment.getInstance(AssistantFragment.CHAT_CLASS, titles[i]))
                    }
                    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment
                    // is moved to the resumed state.
                    fragment.mDataBinding.vp.adapter = ChatPageAdapter(
                        fragment.childFragmentManager,
                        BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                        fragment.items,
                        titles
                    )
                    // Long-press is turned off on every tab. tooltipText exists only from API 26,
                    // which is why the version check guards it.
                    for (i in 0 until fragment.mDataBinding.tabLayout.tabCount) {
                        val tab = fragment.mDataBinding.tabLayout.getTabAt(i)
                        if (tab != null) {
                            tab.view.isLongClickable = false
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                tab.view.tooltipText = null
                            }
                        }
                    }
                }
            }

            9 ->{
                val fragment = target as HomeFragment
                val isReload  = value as Int?
                if(null != isReload && isReload == 1){
                    fragment.addExampleHeaders()
                }
                fragment.updateSubscribeVisibility()
            }
            else -> {
                // Every type outside 0 to 9 lands here and expects a non-null String.
                val chatView = target as ChatView
                val speechContent = value as String
                // Non-empty speech text is sent through sendMsgCallBack, and then the shared
                // speechContentAssistLiveData is reset to an empty string. An empty value reaching
                // this branch sends nothing.
                if (speechContent.isNotEmpty()) {
                    chatView.sendMsgCallBack.invoke(speechContent)
                    speechContentAssistLiveData.value = ""
                }
            }
        }
    }


}
