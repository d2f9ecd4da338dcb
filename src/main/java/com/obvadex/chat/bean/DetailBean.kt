/*
 * Models a detail form read from JSON: a classify label, a sample with its selected entries, and a
 * list of items. Each item describes one field: its title, hint, tags, size options, and flags for
 * edit text, radio box, number entry, required and custom tags. The nested classes mirror the JSON
 * nesting, and snake_case keys are bound with SerializedName.
 */
package com.obvadex.chat.bean

import com.obvadex.base.bean.BaseBean
import com.google.gson.annotations.SerializedName

class DetailBean : BaseBean() {

    var classify: String? = null

    var sample: SampleBean? = null

    var items: List<ItemsBean>? = null

    class SampleBean : BaseBean() {

        var title: String? = null

        @SerializedName("selected_list")
        var selectedList: List<SelectedListBean>? = null

        class SelectedListBean : BaseBean() {

            /**
             * index and text pair a position with its label in the sample's selected list.
             */
            var index: Int = 0

            var text: String? = null
        }
    }

    class ItemsBean : BaseBean() {

        var title: String? = null

        @SerializedName("is_edit_text")
        var isEditText = false

        @SerializedName("edit_text_hint")
        var editTextHint: String? = null

        var sample: String? = null

        /**
         * Plain Int that starts at 0 rather than null, so an item with nothing chosen cannot be
         * told from one whose choice is 0.
         */
        var selected: Int = 0

        var tags: List<String>? = null

        @SerializedName("pics_size")
        var picsSize: List<PicsSizeBean>? = null

        @SerializedName("is_radio_box")
        var isRadioBox = false

        @SerializedName("is_enter_num")
        var isEnterNum = false

        var required = false

        @SerializedName("can_custom")
        var canCustom = false

        @SerializedName("custom_tag_limit")
        var customTagLimit : Int = 0

        class PicsSizeBean : BaseBean() {
            var height: Int = 0
            var weight: Int = 0

        }
    }
}
