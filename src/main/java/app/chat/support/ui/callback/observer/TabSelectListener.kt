/*
 * Maps the checked bottom radio button to a ViewPager page (home 0, creator 1, assistant 2) and
 * logs a matching analytics event, then refreshes the tab icons.
 */
package app.chat.support.ui.callback.observer

import android.widget.RadioGroup

import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.MainActivity
import com.obvadex.chat.R

class TabSelectListener(val activity: MainActivity) : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
            when (checkedId) {
                R.id.rb_home -> {
                    activity.mDataBinding.viewPage.currentItem = 0
                    AnalysisUtils.onEvent(activity,"bottom_navbar_1")

                }

                R.id.rb_creator -> {
                    activity.mDataBinding.viewPage.currentItem = 1
                    AnalysisUtils.onEvent(activity,"bottom_navbar_2")

                }

                R.id.rb_assistant -> {
                    activity.mDataBinding.viewPage.currentItem = 2
                    AnalysisUtils.onEvent(activity,"bottom_navbar_3")
                }
            }
        // updateTabIcons runs on every checked change. This includes ids that match none of the
        // three buttons, which leave the current page unchanged.
        activity.updateTabIcons()
    }

}
