/*
 * Talks to the drawer and category-config endpoints: it checks a generation task, loads a
 * category's detail, posts a label report and submits a create request. Results reach callers
 * through a LiveData made for each call and filled from EasyHttp callbacks. Null, or a bean tagged
 * with a statusCode, stands for failure. The report call returns nothing.
 */
package com.obvadex.chat.model

import android.annotation.SuppressLint
import androidx.lifecycle.MutableLiveData
import com.obvadex.base.model.BaseModel
import com.obvadex.chat.bean.CreationResultBean
import com.obvadex.chat.bean.DetailBean
import com.obvadex.chat.bean.ImageSizeBean
import com.obvadex.network.EasyHttp
import com.obvadex.network.cache.model.CacheMode
import com.obvadex.network.callback.SimpleCallBack
import com.obvadex.network.exception.ApiException
import com.obvadex.utils.dnLogD

class CreatorDetailModel : BaseModel() {

    /**
     * 查询作品生成状态
     * @return MutableLiveData<ImageSizeBean>
     */
    fun getDataWork(
        id: String?
    ): MutableLiveData<ImageSizeBean> {
        val data = MutableLiveData<ImageSizeBean>()
        // The id is put into hand-built JSON under the key taskid; for example, id "42" sends
        // {"taskid": "42"}.
        val json = "{\n \"taskid\": \"$id\"\n}"
        EasyHttp.post("https://api.example/app/ctmoss/v1/drawer/query")
            .upJson(json)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<ImageSizeBean>() {
                override fun onError(e: ApiException) {
                    // Observers get null as the only sign that the query failed.
                    data.postValue(null)
                }

                @SuppressLint("NotifyDataSetChanged")
                override fun onSuccess(bean: ImageSizeBean?) {
                    dnLogD("bean=$bean")
                    data.postValue(bean)
                }
            })
        return data
    }

    fun getCategoryDetail(id: String?): MutableLiveData<DetailBean> {
        val data = MutableLiveData<DetailBean>()
        EasyHttp.get("https://api.example/app/ctmoss/v1/config/category/detail")
            .params("id", id ?: "")
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<DetailBean>() {
                override fun onError(e: ApiException) {
                    data.postValue(null)
                }

                override fun onSuccess(detailBean: DetailBean?) {
                    data.postValue(detailBean)
                }
            })
        return data
    }

    /**
     * The caller gets nothing back, and both callbacks ignore the outcome of the report.
     */
    fun getCommonLabelReport(data: String?) {
        EasyHttp.post("https://api.example/app/ctmoss/v1/common/label/report")
            .upJson(data)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<DetailBean>() {
                override fun onError(e: ApiException) {

                }

                override fun onSuccess(detailBean: DetailBean?) {

                }
            })
    }

    /**
     * 重新生成
     * @param dataJson String
     * @return MutableLiveData<CreationResultBean>
     */
    fun onCreationPaintingData(dataJson: String): MutableLiveData<CreationResultBean> {
        val data = MutableLiveData<CreationResultBean>()
        EasyHttp.post("https://api.example/app/ctmoss/v1/drawer/create")
            .upJson(dataJson)
            .isShowToast(true)
            .cacheMode(CacheMode.NO_CACHE)
            .execute(object : SimpleCallBack<CreationResultBean>() {

                // Posts statusCode -1 with a fixed retry message, keeping this path distinct from
                // 200 success and from server codes.
                override fun onCompleteOk() {
                    super.onCompleteOk()
                    val bean = CreationResultBean()
                    bean.statusCode = -1
                    bean.msg = "生成数据出错啦，请重新一下！"
                    data.postValue(bean)
                }

                override fun onError(e: ApiException) {
                    val bean = CreationResultBean()
                    bean.statusCode = e.code
                    // Uses the same pass-through list as CreationInfoModel's create call, plus
                    // codes 215 and 216. For example, code 215 keeps the server text, while code
                    // 500 gets the network-error text.
                    bean.msg =
                        if (e.code == 1 || e.code == 202 || e.code == 201 || e.code == 400 || e.code == 204 || e.code == 203 || e.code==215 || e.code==216) e.msg else "网络异常！"
                    data.postValue(bean)

                }

                override fun onSuccess(bean: CreationResultBean?) {
                    // statusCode is forced to 200 to mark success; a null bean is still posted as
                    // null.
                    bean?.statusCode = 200
                    data.postValue(bean)
                }
            })
        return data
    }

}
