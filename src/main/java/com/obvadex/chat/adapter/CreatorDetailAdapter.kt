/*
 * Builds an editable detail form from CreatorDetailBean rows of five kinds: group titles, plain
 * items, free text edits, length-limited custom edits and numeric edits. Each itemType is mapped
 * to its own layout in init, and convert picks the matching binding class for that type, sets the
 * bean and, for edit rows, attaches a TextWatcher that copies the typed text back into the bean.
 * The bean fields sampleText, title and isSelect are thus the state a caller reads after editing.
 * Holders are created non-recyclable and bound generically, so convert only fetches the existing
 * binding.
 */
package com.obvadex.chat.adapter

import app.shared.common.ui.listener.touch.NumberEditTouchListener
import app.shared.common.ui.listener.touch.SpeakTouchListener
import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.CreatorDetailBean
import com.obvadex.chat.databinding.CreatorDetailItemContentBinding
import com.obvadex.chat.databinding.CreatorDetailItemCustomEditBinding
import com.obvadex.chat.databinding.CreatorDetailItemEditBinding
import com.obvadex.chat.databinding.CreatorDetailItemNumberEditBinding
import com.obvadex.chat.databinding.CreatorDetailItemTitleBinding
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref

class CreatorDetailAdapter(data: MutableList<CreatorDetailBean>) :
    BaseMultiItemQuickAdapter<CreatorDetailBean, BaseViewHolder>(data) {
    /**
     * Each constant here must match a branch in convert, which picks the binding class for the
     * same type.
     */
    init {
        addItemType(CreatorDetailBean.DETAIL_GROUP, R.layout.creator_detail_item_title)
        addItemType(CreatorDetailBean.DETAIL_ITEM, R.layout.creator_detail_item_content)
        addItemType(CreatorDetailBean.DETAIL_EDIT, R.layout.creator_detail_item_edit)
        addItemType(CreatorDetailBean.DETAIL_CUSTOM_EDIT, R.layout.creator_detail_item_custom_edit)
        addItemType(CreatorDetailBean.DETAIL_NUMBER_EDIT, R.layout.creator_detail_item_number_edit)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun convert(holder: BaseViewHolder, item: CreatorDetailBean) {
        // Each branch returns its binding so one executePendingBindings call at the end covers all
        // types; an unknown type gives null and nothing is flushed.
        val viewBinding = when (item.itemType) {
            CreatorDetailBean.DETAIL_GROUP -> {
                val binding = DataBindingUtil.getBinding<CreatorDetailItemTitleBinding>(holder.itemView)
                binding?.run {
                    this.bean = item
                    this
                }
            }
            CreatorDetailBean.DETAIL_ITEM -> {
                val binding = DataBindingUtil.getBinding<CreatorDetailItemContentBinding>(holder.itemView)
                binding?.run {
                    this.bean = item
                    this
                }
            }
            CreatorDetailBean.DETAIL_EDIT -> {
                val binding = DataBindingUtil.getBinding<CreatorDetailItemEditBinding>(holder.itemView)
                binding?.run {
                    this.bean = item
                    val editTextChangeListener = object : TextWatcher {

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(changeText: Editable?) {
                            // The whole current text goes to both sampleText and title, and the
                            // row counts as selected only when it holds a non-whitespace
                            // character, e.g. "  " gives false and "a" gives true.
                            item.sampleText = editTextTv.text.toString()
                            item.title = editTextTv.text.toString()
                            item.isSelect = item.title.toString().isNotBlank()
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                    }

                    this.editTextTv.addTextChangedListener(editTextChangeListener)
                    // A new FloatRef, starting at 0f, is made on each bind and handed to the touch
                    // listener together with this binding and 0.
                    val lastY = Ref.FloatRef()
                    this.editTextTv.setOnTouchListener(SpeakTouchListener(lastY, this, 0))
                    this
                }
            }
            CreatorDetailBean.DETAIL_CUSTOM_EDIT -> {
                val binding = DataBindingUtil.getBinding<CreatorDetailItemCustomEditBinding>(holder.itemView)
                binding?.run {
                    this.bean = item

                    // Assigning a new array replaces any input filters set earlier on the field,
                    // so the text is then capped at customTagLimit characters.
                    this.editTextTv.filters = arrayOf( InputFilter.LengthFilter(item.customTagLimit) );

                    val editTextChangeListener = object : TextWatcher {

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(changeText: Editable?) {
                            item.sampleText = editTextTv.text.toString()
                            item.title = editTextTv.text.toString()
                            item.isSelect = item.title.toString().isNotBlank()
                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                    }

                    this.editTextTv.addTextChangedListener(editTextChangeListener)
                    this
                }
            }

            CreatorDetailBean.DETAIL_NUMBER_EDIT -> {
                val binding = DataBindingUtil.getBinding<CreatorDetailItemNumberEditBinding>(holder.itemView)
                binding?.run {
                    this.bean = item
                    val editTextChangeListener = object : TextWatcher {

                        @SuppressLint("SetTextI18n")
                        override fun afterTextChanged(changeText: Editable?) {
                            item.sampleText = editTextTv.text.toString()
                            item.title = editTextTv.text.toString()
                            // An all-zero or empty entry counts as not selected: "", "0" and "000"
                            // give false, while "10" and "05" give true.
                            if (isZero(item.title.toString())) {
                                item.isSelect = false
                            } else {
                                item.isSelect = item.title.toString().isNotBlank()
                            }

                        }

                        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                        }

                        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        }

                    }

                    this.editTextTv.addTextChangedListener(editTextChangeListener)
                    val lastY = Ref.FloatRef()
                    this.editTextTv.setOnTouchListener(NumberEditTouchListener(lastY,this,0))
                    this
                }
            }
            else -> null
        }

        viewBinding?.executePendingBindings()

    }

    /**
     * 当Item创建完成之后，在ViewHolder中使用统一的方式处理
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        // Holders are kept out of the recycled pool, so each row keeps the views and listeners
        // attached to it in convert; binding as ViewDataBinding lets one call serve all five
        // layouts, and convert then asks for the concrete class.
        viewHolder.setIsRecyclable(false)
        //创建ViewHolder时，ViewHolder的Item的View肯定存在，将View作为Tag
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }

    /**
     * 文本是否只由0组成（空串也算）
     */
    private fun isZero(str: String): Boolean {
        val p = Pattern.compile("[0]*")
        val m = p.matcher(str)
        // matches() must cover the whole input, so "0a" and "01" fail while "" and "00" pass.
        return m.matches()
    }
    companion object{
        const val defaultType =0
    }
}
