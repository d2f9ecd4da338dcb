/*
 * Fetches the user's custom roles with a GET request that takes no parameters. The list is
 * delivered through a LiveData created for each call.
 */
package com.obvadex.chat.model

import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.CategoryBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException

class CustomRoleModel : BaseModel() {


    /**
     * 获取用户自定义角色数据
     * @return MutableLiveData<List<CategoryBean>>
     */
    fun getCustomRoleList(): MutableLiveData<List<CategoryBean>> {
        val data = MutableLiveData<List<CategoryBean>>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/user/custom/role/list")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<List<CategoryBean>>() {
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    // onCompleteOk and onError both post null, so null is the only failure signal
                    // observers get.
                    data.postValue(null)

                }

                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                // Here the list parameter is declared non-null, unlike the nullable beans in the
                // other callbacks.
                override fun onSuccess(roles: List<CategoryBean>) {
                    data.postValue(roles)
                }
            })
        return data
    }

}
