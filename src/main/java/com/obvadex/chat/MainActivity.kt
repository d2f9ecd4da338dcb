/*
 * Main screen with three fragment pages in a ViewPager, kept in sync with a radio-group tab bar.
 * Selecting a page checks the matching tab. Checking a tab moves the pager and redraws every tab's
 * icons. Tab visibility is decoded from DataSupply's tabShowPositionCount, and is applied again
 * after the global config loads when none was cached. Start-up also wires the delete bar to
 * ChatView's shared LiveData, hides the tabs while the soft keyboard is up, checks for updates and
 * preloads an interstitial ad.
 */
package com.obvadex.chat

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.RadioButton

import androidx.core.view.get
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.obvadex.adsdk.ad.DnAdHelper
import com.obvadex.adsdk.global.DnGlobalAdParams
import com.obvadex.adsdk.listener.DnInterstitialFullListener
import com.obvadex.adsdk.utils.DnAdSpUtils
import com.obvadex.base.BaseActivity
import com.obvadex.base.viewmodel.BaseViewModel
import com.obvadex.chat.adapter.ChatMainTabPageAdapter
import com.obvadex.chat.databinding.ActivityMainBinding
import com.obvadex.chat.extend.softKeyboardListener
import com.obvadex.chat.login.UserInfoManage
import com.obvadex.chat.manager.DataSupply
import com.obvadex.chat.model.HomeModel
import com.obvadex.chat.ui.assistant.AssistantNewFragment
import com.obvadex.chat.ui.creator.CreatorNewsFragment
import com.obvadex.chat.ui.home.HomeFragment
import com.obvadex.chat.view.ChatView
import com.obvadex.utils.dp2px
import com.obvadex.utils.getScreenWidth
import com.gyf.immersionbar.ImmersionBar
import app.chat.support.ui.callback.observer.PageObserver

class MainActivity : BaseActivity<ActivityMainBinding, BaseViewModel<*>>() {

    val tabIcons =
        intArrayOf(R.drawable.chat_tab_main, R.drawable.chat_tab_creator, R.drawable.chat_tab_assistant)


    /**
     * Rebuilds the drawables of every tab on each call. Only the checked tab gets a bottom
     * indicator, and unchecked tabs get null, which clears an older one. The indicator width is an
     * equal share of the screen minus dp2px(30): a 1080px screen with three tabs and dp2px(30) of
     * 90 gives 360 - 90 = 270px. tabIcons is indexed by child position, so rgTab must not have
     * more than three children.
     */
    fun updateTabIcons() {
        val childCount = mDataBinding.rgTab.childCount
        for (i in 0 until childCount) {
            val tab: RadioButton = mDataBinding.rgTab[i] as RadioButton
            var bottomDrawable: Drawable? = null
            if (tab.isChecked) {
                val indicatorWidth =
                    getScreenWidth() / mDataBinding.rgTab.childCount - dp2px(30)
                bottomDrawable =
                    resources.getDrawable(R.drawable.chat_tab_bottom_indicator, null)
                bottomDrawable.setBounds(0, 0, indicatorWidth, dp2px(5))
            }
            val topDrawable = resources.getDrawable(tabIcons[i], null)
            val intrinsicHeight = topDrawable.intrinsicHeight
            // Bounds must be set by hand because setCompoundDrawables draws with the drawable's
            // existing bounds; without them the icon has zero size.
            topDrawable.setBounds(0, 0, topDrawable.intrinsicWidth, intrinsicHeight)
            tab.setCompoundDrawables(null, topDrawable, null, bottomDrawable)
        }
    }

    override fun initView() {
        val fragments = arrayListOf<Fragment>(
            HomeFragment.getInstance(),
            CreatorNewsFragment.getInstance(),
            AssistantNewFragment.getInstance()
        )
        // With this behavior only the visible fragment is moved to RESUMED; the other pages stay
        // at STARTED.
        mDataBinding.viewPage.adapter =
            ChatMainTabPageAdapter(
                supportFragmentManager,
                FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                fragments
            )
        // A limit equal to the page count keeps all three fragments alive, so switching tabs never
        // recreates a page.
        mDataBinding.viewPage.offscreenPageLimit = fragments.size
        mDataBinding.viewPage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Only the matching tab is checked here and the radio group unchecks the rest. Its
            // checked-change listener then sets currentItem to the page already shown and redraws
            // the icons.
            override fun onPageSelected(position: Int) {
                val childCount = mDataBinding.rgTab.childCount
                for (i in 0 until childCount) {
                    val tab: RadioButton = mDataBinding.rgTab[i] as RadioButton
                    if (i == position) {
                        tab.isChecked = true
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        // The first draw is explicit because the checked-change listener is attached only further
        // down.
        updateTabIcons()
        mDataBinding.viewPage.currentItem = 0

        mDataBinding.rgTab.setOnCheckedChangeListener { group, checkedId ->
            mDataBinding.viewPage.currentItem = group.indexOfChild(group.findViewById<View>(checkedId))
            updateTabIcons()
        }


        HomeModel().checkUpdate().observe(this, PageObserver(this, 0))

        updateTabVisibility()

        // The earlier updateTabVisibility call used whatever count DataSupply held. When no config
        // is cached yet, it runs again each time the fetched config emits.
        if (DataSupply.getInstance.configBean == null) {
            val globalLiveData =
                HomeModel().getGlobalConfig()
            globalLiveData.observe(this) { updateTabVisibility() }
        }
        // A true value hides the tab bar and false shows it again.
        softKeyboardListener {
            mDataBinding.rgTab.visibility = if (it) View.GONE else View.VISIBLE
        }
        mDataBinding.rgTab.postDelayed({ updateTabIcons() }, 200)
        // Observed with this activity's lifecycle. True shows the delete bar and false hides it.
        ChatView.delLayoutListener.observe(this) {
            mDataBinding.inDelLayout.root.visibility = if (it) View.VISIBLE else View.GONE
        }
        // The home chat leaves delete mode (0) or deletes the selected records (1).
        mDataBinding.inDelLayout.tvCancel.setOnClickListener { ChatView.delLayoutBtnListener.postValue(0) }
        mDataBinding.inDelLayout.tvDel.setOnClickListener { ChatView.delLayoutBtnListener.postValue(1) }

        val interstitialFullListener = object : DnInterstitialFullListener {
            override fun onAdLoad() {}
            override fun onAdShow() {}
            override fun onAdShowFail(code: Int, message: String) {}
            override fun onAdVideoError(code: Int, msg: String) {}
            override fun onAdError(code: Int, message: String) {}
            override fun onAdExposure() {}
            override fun onAdClicked() {

            }

            override fun onAdStatus(type: Int, obj: Any?) {
            }

            override fun onAdClose() {}
            override fun onAdComplete() {}
            override fun onAdClosed() {}

            ///激励广告验证回调，客户端不做处理
            override fun onRewardVerify(verify: Boolean) {

            }

            ///视频跳过
            override fun onSkippedVideo() {}

            ///广告加载好，
            override fun onAdCached() {
            }
        }
        // The interstitial id is read from the ad preferences with the global default as the
        // fallback argument, the same lookup MyApplication makes.
        val interstitialFullId: String = DnAdSpUtils.getInformain(
            DnAdSpUtils.INTERSTITIAL_FULL_POSITION_KEY,
            DnGlobalAdParams.getInstance().interstitialFullId
        )
        DnAdHelper.getInstance()
            .preloadAndShowInterstitialFullAd(this, interstitialFullId, interstitialFullListener)
    }

    /**
     * Hides every tab, then reads the count as a sum of 4 (assistant), 2 (creator) and 1 (home),
     * taking the largest first. For example, 5 shows the assistant and leaves 1; the creator is
     * skipped because 1 - 2 < 0; home is shown since 1 - 1 = 0. A value of 7 or more shows all
     * three, and 0 or less shows none.
     */
    fun updateTabVisibility() {
        val childCount = mDataBinding.rgTab.childCount
        for (i in 0 until childCount) {
            (mDataBinding.rgTab[i] as RadioButton).visibility = View.GONE
        }
        var tabShowPositionCount = DataSupply.getInstance.tabShowPositionCount
        val withoutAssistant = tabShowPositionCount - 4
        if (withoutAssistant >= 0) {
            mDataBinding.rbAssistant.visibility = View.VISIBLE
            tabShowPositionCount = withoutAssistant
        }
        val withoutCreator = tabShowPositionCount - 2
        if (withoutCreator >= 0) {
            mDataBinding.rbCreator.visibility = View.VISIBLE
            tabShowPositionCount = withoutCreator
        }
        if (tabShowPositionCount - 1 >= 0) {
            mDataBinding.rbHome.visibility = View.VISIBLE
        }
    }

    override fun getLayoutId(): Int {
        ImmersionBar.with(this).init()
        return R.layout.activity_main
    }

    /**
     * True from onPause until the next onResume.
     */
    var isPaused = false

    override fun onPause() {
        super.onPause()
        isPaused = true
    }

    override fun onResume() {
        super.onResume()
        isPaused = false
    }

    /**
     * 请求权限的请求码
     */
    val permissionRequestCode = 100
    /**
     * Acts only on request code 100 and looks only at the first result. An empty result array, as
     * from a cancelled request, triggers no token refresh.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == permissionRequestCode) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UserInfoManage.refreshToken()
            }
        }
    }
}
