/*
 * Renders the chat transcript with two row layouts, left and right, chosen by each bean's
 * itemType. Copy and play-voice buttons report through child-click ids, and long presses on the
 * message text report through child-long-click ids. Left rows drive three animated states (loading
 * indicator, voice playback and streaming indicator); right rows drive only voice playback. Each
 * state is set in both directions, so a recycled row drops the animation of the item it showed
 * before.
 */
package com.obvadex.chat.adapter

import android.graphics.drawable.AnimationDrawable
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvadex.chat.R
import com.obvadex.chat.bean.ChatContentBean
import com.obvadex.chat.databinding.ChatItemChatContentLeftBinding
import com.obvadex.chat.databinding.ChatItemChatContentRightBinding

/**
 * 首页聊天适配器
 */
class ChatHomeChartAdapter(data: MutableList<ChatContentBean>) : BaseMultiItemQuickAdapter<ChatContentBean, BaseViewHolder>(data) {
    init {
        addItemType(ChatContentBean.CHAT_TYPE_LEFT, R.layout.chat_item_chat_content_left)
        addItemType(ChatContentBean.CHAT_TYPE_RIGHT, R.layout.chat_item_chat_content_right)
        // Ids for both sides are registered because one listener serves left and right rows.
        addChildClickViewIds(
            R.id.fl_left_copy,
            R.id.fl_left_play_voice,
            R.id.fl_right_copy,
            R.id.fl_right_play_voice
        )
        addChildLongClickViewIds(R.id.tv_chat_content_left,R.id.tv_chat_content_right)
    }

    override fun convert(holder: BaseViewHolder, item: ChatContentBean) {
        when (item.itemType) {
            ChatContentBean.CHAT_TYPE_LEFT -> {
                // The binding comes from onItemViewHolderCreated; without one the row is skipped.
                val binding: ChatItemChatContentLeftBinding? = DataBindingUtil.getBinding(holder.itemView)
                if (null == binding) {
                    return
                }
                binding.bean = (item)
                if (item.isLoading) {
                    // Setting the resource and then casting requires chat_indicator_anim to
                    // inflate to an AnimationDrawable, or the cast throws.
                    binding.ivIndicator.setImageResource(R.drawable.chat_indicator_anim)
                    val animationDrawable: AnimationDrawable = binding.ivIndicator.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                } else {
                    // Resource 0 clears the image, hiding the indicator once loading ends.
                    binding.ivIndicator.setImageResource(0)
                    binding.ivIndicator.clearAnimation()
                }
                // playStatus 0 shows the static icon; any other value, for example 1, starts the
                // playing animation.
                if (item.playStatus == 0) {
                    binding.ivLeftPlayVoice.clearAnimation()
                    binding.ivLeftPlayVoice.setImageResource(R.drawable.chat_icon_voice_play3)
                } else {
                    binding.ivLeftPlayVoice.setImageResource(R.drawable.chat_voice_play_anim)
                    val animationDrawable: AnimationDrawable = binding.ivLeftPlayVoice.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                }
                // When isStartLoading is false the streaming indicator is removed from layout with
                // GONE, not just stopped.
                if (!item.isStartLoading) {
                    binding.ivFlowIndicator.clearAnimation()
                    binding.ivFlowIndicator.setVisibility(View.GONE)
                } else {
                    binding.ivFlowIndicator.setVisibility(View.VISIBLE)
                    binding.ivFlowIndicator.setImageResource(R.drawable.chat_indicator_anim)
                    val animationDrawable: AnimationDrawable = binding.ivFlowIndicator.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                }
                binding.executePendingBindings()
            }

            ChatContentBean.CHAT_TYPE_RIGHT -> {
                // bind returns the view's existing binding when it has one and creates one
                // otherwise, so it yields the same binding getBinding would.
                val rightBinding: ChatItemChatContentRightBinding? = DataBindingUtil.bind(holder.itemView)
                if (null == rightBinding) {
                    return
                }
                rightBinding.bean = item
                if (item.playStatus == 0) {
                    rightBinding.ivRightPlayVoice.clearAnimation()
                    rightBinding.ivRightPlayVoice.setImageResource(R.drawable.chat_icon_voice_play3)
                } else {
                    rightBinding.ivRightPlayVoice.setImageResource(R.drawable.chat_voice_play_anim)
                    val animationDrawable: AnimationDrawable =
                        rightBinding.ivRightPlayVoice.getDrawable() as AnimationDrawable
                    animationDrawable.start()
                }
                rightBinding.executePendingBindings()
            }
        }
    }

    /**
     * Binding once per created holder lets convert look the binding up instead of binding again on
     * every rebind.
     */
    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        super.onItemViewHolderCreated(viewHolder, viewType)
        DataBindingUtil.bind<ViewDataBinding>(viewHolder.itemView)
    }
}
