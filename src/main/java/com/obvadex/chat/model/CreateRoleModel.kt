/*
 * Posts a caller-built JSON body to the custom-role endpoint and returns a LiveData that later
 * receives the parsed CategoryBean. The network call finishes after the method has already
 * returned.
 */
package com.obvadex.chat.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.DnToastUtils

class CreateRoleModel : BaseModel() {

    /**
     * 创建个性化分类
     * @return MutableLiveData<CategoryBean>
     */
    fun getUserCustomRole(json: String): MutableLiveData<CategoryBean> {
        // Each call gets its own LiveData, and it stays empty until a callback posts.
        val data = MutableLiveData<CategoryBean>()
        EasyHttp.post("https://api.example/app/ctmoss/v1/config/user/custom/role")
            .upJson(json)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<CategoryBean>() {
                override fun onError(e: ApiException) {
                    // Only code 203 with a non-null message shows a toast; every error then posts
                    // null.
                    if (e.code == 203) e.msg?.let { DnToastUtils.showShort(it) }
                    data.postValue(null)
                }

                override fun onSuccess(bean: CategoryBean?) {
                    data.postValue(bean)
                }
            })
        return data
    }
}
