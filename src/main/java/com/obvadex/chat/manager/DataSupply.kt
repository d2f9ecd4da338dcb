/*
 * Process-wide singleton for the signed-in user, the global chat config and a few session lists.
 * The user and config getters rebuild their values from JSON cached in shared preferences through
 * DnSPUtils and DnGsonUtil, but only while the field is still null. Several display settings are
 * read through configBean, so they follow whichever config was last set or restored from the
 * cache. Callers reach the one instance through the companion's getInstance.
 */
package com.obvadex.chat.manager

import com.obvadex.chat.bean.ChatConfigBean
import com.obvadex.chat.bean.ChatExamplesBean
import com.obvadex.chat.bean.CreationsBean
import com.obvadex.chat.bean.UserBean
import com.obvadex.utils.DnGsonUtil
import com.obvadex.utils.DnSPUtils
import kotlin.LazyThreadSafetyMode

class DataSupply {
    var userBean: UserBean? = null
        get() {
            // The lookup is retried on every access while the field is null, so if the cached
            // string is missing or empty, each read goes back to preferences.
            if (field == null) {
                val user = DnSPUtils.getInformation("key_mm_user_bean", "")
                if (!user.isNullOrEmpty()) {
                    field = DnGsonUtil.stringToBean(user, UserBean::class.java)
                }
            }
            return field
        }

    val sessionIdManager: HashMap<String, String> =
        HashMap() // 根据 实现id 创建的 sessionId ，用于 续聊

    var isClearChatData = false;
    var configBean: ChatConfigBean? = null
        get() {
            if (field == null) {
                val cacheConfig =
                    DnSPUtils.getInformation("key_mm_cache_global_config", "")
                if (!cacheConfig.isNullOrEmpty()) {
                    field = DnGsonUtil.stringToBean(cacheConfig, ChatConfigBean::class.java)
                }
            }
            return field
        }
        set(value) {
            // Only the two agreement values are written to preferences here, not the whole config
            // JSON. Setting null clears the field but leaves both stored agreement values as they
            // were.
            if (value != null) {
                DnSPUtils.setInformation(
                    "key_mm_kv_privacy_agreement",
                    value.privacyAgreement
                )
                DnSPUtils.setInformation(
                    "key_mm_kv_user_agreement",
                    value.userAgreement
                )
            }
            field = value
        }

    var creations: MutableList<CreationsBean>? = null
        get() = configBean?.creations

    /**
     * 是否需要展示支付弹窗
     */
    var isShowSubscribe: Boolean = true
        get() {
            val config = configBean
            // With no config, the last value is kept, which starts as true. Once a config exists,
            // each read copies its flag into the field.
            if (config != null) {
                field = config.isShowSubscribe
            }
            return field
        }


    /**
     * 首页是示例列表
     */
    val chatExampleBeans: MutableList<ChatExamplesBean>?
        get() = configBean?.chatExamples

    /**
     * 聊天分类界面展示的数量
     */
    var tabShowPositionCount = 7
        get() {
            // Falls back to 7 until a config is available, then takes showTab from it on every
            // read.
            val config = configBean
            if (config != null) {
                field = config.showTab
            }
            return field
        }

    val chatKindIdList: MutableList<String> by lazy { mutableListOf() }


    /**
     * getInstance is built once under synchronized lazy initialization, so threads that race on
     * first access all get the same instance.
     */
    companion object {
        /**
         * 单例
         */
        val getInstance: DataSupply by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DataSupply() }
    }
}
