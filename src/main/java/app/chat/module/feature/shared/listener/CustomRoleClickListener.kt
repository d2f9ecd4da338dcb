/*
 * Both type values log the same add-role event and open CreateRoleActivity with null as its second
 * argument, so the type does not change what a click does.
 */
package app.chat.module.feature.shared.listener

import android.view.View
import com.obvadex.base.analysis.AnalysisUtils
import com.obvadex.chat.ui.CreateRoleActivity
import com.obvadex.chat.ui.CustomRoleActivity

class CustomRoleClickListener(private val activity: CustomRoleActivity, private val type:Int)  :View.OnClickListener{
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                AnalysisUtils.onEvent(activity.applicationContext, "personal_role_add")
                CreateRoleActivity.start(activity, null)
            }

            else -> {
                AnalysisUtils.onEvent(activity.applicationContext, "personal_role_add")
                CreateRoleActivity.start(activity, null)
            }
        }
    }
}
