package com.obvadex.base.util.glide

import android.content.Context
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide

object GlideUtils {

    /**
     * Loads [url] into [imageView], showing [placeholder] while it loads and when it fails. A
     * null context loads nothing.
     */
    fun loadImageView(context: Context?, url: String?, imageView: ImageView, @DrawableRes placeholder: Int) {
        if (context == null) {
            return
        }
        Glide.with(context).load(url).placeholder(placeholder).error(placeholder).into(imageView)
    }
}
