package com.obvadex.base.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.obvadex.base.R
import com.obvadex.utils.dp2px

/**
 * Binding adapters the layouts use to show remote images and to set click listeners. A null or
 * failing url shows the base error image.
 */
object CommonBindingAdapters {

    @JvmStatic
    @BindingAdapter("loadImage")
    fun loadImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .placeholder(R.drawable.base_loading_cicre_img)
            .error(R.drawable.base_image_error_icon)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("loadCircleImage")
    fun loadCircleImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .circleCrop()
            .error(R.drawable.base_icon_error_img)
            .into(imageView)
    }

    /** The image at its own proportions, fitted into the view. */
    @JvmStatic
    @BindingAdapter("loadWrapImage")
    fun loadWrapImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .fitCenter()
            .error(R.drawable.base_image_error_icon)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("loadWrapCenterCropImage")
    fun loadWrapCenterCropImage(imageView: ImageView, url: String?) {
        Glide.with(imageView).load(url)
            .centerCrop()
            .error(R.drawable.base_image_error_icon)
            .into(imageView)
    }

    /** The image as the view's background; the background stays as it is while loading. */
    @JvmStatic
    @BindingAdapter("loadBgImage")
    fun loadBgImage(view: View, url: String?) {
        Glide.with(view).load(url).into(object : CustomViewTarget<View, Drawable>(view) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                view.background = resource
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
            }

            override fun onResourceCleared(placeholder: Drawable?) {
            }
        })
    }

    /** The image center-cropped with its top corners rounded by [radius] dp. */
    @JvmStatic
    @BindingAdapter("loadImageUrl", "topRadius")
    fun imageTopRadius(imageView: ImageView, url: String?, radius: Int) {
        val px = dp2px(radius).toFloat()
        Glide.with(imageView).load(url)
            .transform(CenterCrop(), GranularRoundedCorners(px, px, 0f, 0f))
            .error(R.drawable.base_image_error_icon)
            .into(imageView)
    }

    @JvmStatic
    @BindingAdapter("setOnClick")
    fun setOnClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
    }
}
