/*
 * Describes one row of a multi-type list. itemType returns creationsType, so an adapter built on
 * MultiItemEntity picks the row kind from one of the DETAIL_ constants. groupIndex and itemIndex
 * tie the row back to its group and item.
 */
package com.obvadex.chat.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.obvadex.base.bean.BaseBean

class CreatorDetailBean : BaseBean(), MultiItemEntity {

    companion object {

        //分组
        const val DETAIL_GROUP = 1
        //传过来的数据
        const val DETAIL_ITEM = 2
        //区单选编辑框
        const val DETAIL_EDIT = 3
        //用户自定义编辑框
        const val DETAIL_CUSTOM_EDIT = 4

        //编辑模式item图片尺寸
        const val DETAIL_NUMBER_EDIT = 5

    }

    //分组下标
    var groupIndex : Int = 0
    //item下标
    var itemIndex : Int = 0

    var title : String? = null
    var sampleText : String? = null
    var isPicsSize : Boolean = false
    var isSelect: Boolean = false
    var canCustom: Boolean = false
    var required: Boolean = false
    var customTagLimit : Int = 0

    /**
     * Defaults to 1, the DETAIL_GROUP value, so a row whose type is never set reports itself as a
     * group.
     */
    var creationsType: Int = 1//创建列表类型
    override val itemType: Int
        get() = creationsType

}
