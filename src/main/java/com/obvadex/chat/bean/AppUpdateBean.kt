/*
 * Holds an app update record that Gson reads from JSON, each annotated property taking the key
 * named in its annotation, and renders itself as text through toString.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class AppUpdateBean : BaseBean() {
    @SerializedName(value = "package_name")
    var packageName: String? = null
    var channel: String? = null

    @SerializedName(value = "apk_url")
    var apkUrl: String? = null

    @SerializedName(value = "version_code")
    var versionCode: Int = 0

    @SerializedName(value = "version_name")
    var versionName: String? = null

    @SerializedName(value = "force_upgrade")
    var forceUpgrade = 0

    @SerializedName(value = "upgrade_info")
    var updateContent: String? = null

    /**
     * Has no annotation, so under Gson's default naming it reads a key literally named progress,
     * and stays 0 otherwise.
     */
    var progress = 0

    /**
     * Labels each value with its JSON key rather than the property name, so updateContent prints
     * as upgrade_info; versionName and progress are not printed.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("ApplyUpdataBean{")
        sb.append("package_name='").append(packageName).append('\'')
        sb.append(", channel='").append(channel).append('\'')
        sb.append(", apk_url='").append(apkUrl).append('\'')
        sb.append(", version_code=").append(versionCode)
        sb.append(", force_upgrade=").append(forceUpgrade)
        sb.append(", upgrade_info='").append(updateContent).append('\'')
        sb.append('}')
        return sb.toString()
    }
}
