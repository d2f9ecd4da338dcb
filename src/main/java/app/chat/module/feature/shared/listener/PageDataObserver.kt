package app.chat.module.feature.shared.listener

import androidx.lifecycle.Observer
import com.obvadex.chat.R
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.chat.ui.CreateRoleActivity
import com.obvadex.chat.ui.CustomRoleActivity
import com.obvadex.chat.ui.HistoryDrawActivity

/**
 * Observer for the custom-role and drawing-history pages; [kind] picks the page [target] is:
 * 0 the create-role form (a saved role opens its chat), 1 the custom-role list (the roles fill
 * the list), 2 the drawing history (the select-all state follows the rows).
 */
class PageDataObserver(private val target: Any, private val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = target as CreateRoleActivity
                val bean = value as CategoryBean?
                if (bean != null) {
                    activity.startChat(bean, 1)
                }
            }
            1 -> {
                val activity = target as CustomRoleActivity
                val list = (value as List<*>?)?.filterIsInstance<CategoryBean>()
                val adapter = activity.mAssistantAdapter
                adapter.setList(list)
                if (list.isNullOrEmpty()) {
                    adapter.setEmptyView(R.layout.empty_layout)
                }
            }
            else -> {
                val activity = target as HistoryDrawActivity
                val selectedAll = value as Boolean? ?: false
                activity.selectedAll = selectedAll
                activity.mDataBinding.selectedAll = selectedAll
            }
        }
    }
}
