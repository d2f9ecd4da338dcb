/*
 * Loads the global app config and checks for an APK update, each through an uncached GET whose
 * result is posted to a new MutableLiveData that is returned at once. The config response is also
 * stored in the DataSupply singleton and handed to a background executor, so other code can read
 * it from there and not only from the LiveData.
 */
package com.obvadex.chat.model

import app.shared.ui.event.listener.dispatch.RunnableHandler
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.const_.JsonUtils
import com.obvadex.chat.bean.AppUpdateBean
import com.obvadex.chat.bean.ChatConfigBean
import com.obvadex.chat.manager.DataSupply
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnThreadUtils
import com.obvadex.utils.channelName
import com.obvadex.utils.packageName

class HomeModel : ChatSayModel() {

    /**
     * 获取公共配置
     */
    fun getGlobalConfig(): MutableLiveData<Int> {
        val data = MutableLiveData<Int>()
        // commonQuery is appended straight onto the URL string.
        EasyHttp.get("https://api.example/app/ctmoss/v1/config" + JsonUtils.commonQuery)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<ChatConfigBean?>() {
                override fun onError(e: ApiException) {
                    data.postValue(-1)
                }
                // The config is stored even when it is null, but 1 is posted and background work
                // started only for a non-null config. A null body posts nothing, while an error
                // posts -1.
                override fun onSuccess(t: ChatConfigBean?) {
                    DataSupply.getInstance.configBean = t
                    t?.let{
                        data.postValue(1)
                        // 在后台线程处理配置
                        DnThreadUtils.executor.execute(RunnableHandler(t, 8))
                    }
                }
            })
        return data
    }

    /**
     * APP更新检测
     */
    fun checkUpdate(): MutableLiveData<AppUpdateBean> {
        val data = MutableLiveData<AppUpdateBean>()
        // Errors and null bodies post nothing, so observers hear back only when update info
        // arrives. A null channel name is sent as an empty parameter.
        EasyHttp.get("https://update.example/xtasks/apk/info")
            .params("package_name",packageName)
            .params("channel", channelName ?: "")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<AppUpdateBean>() {
                override fun onError(e: ApiException) {}
                /**
                 * 成功回调
                 */
                override fun onSuccess(updateBean: AppUpdateBean?) {
                    updateBean?.let {
                        data.postValue(it)
                    }
                }
            })
        return data
    }
}
