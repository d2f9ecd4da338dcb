/*
 * Inflates the title bar layout into this FrameLayout and looks up its views once, in init; every
 * setter after that writes straight to one of the four cached views, so they can only be used
 * after construction ends. The spacer height comes from the platform's status bar dimension and is
 * read at construction only.
 */
package com.obvadex.base.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.obvadex.base.R

/**
 * Title bar of the app's screens: a back button that acts as the back key, a centred title and an
 * optional submit button on the right. Its top spacer is as tall as the status bar, which the
 * screens draw under.
 */
class BaseTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val root: View
    private val backView: ImageView
    private val titleView: TextView
    private val submitView: TextView

    /**
     * attachToRoot is true, so the layout's views become children of this view and the
     * findViewById calls below search them; each !! makes a missing id fail here rather than in a
     * later setter.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.common_base_title_bar, this, true)
        root = findViewById<View>(R.id.title_bar_root)!!
        backView = findViewById<ImageView>(R.id.title_bar_back)!!
        titleView = findViewById<TextView>(R.id.title_bar_title)!!
        submitView = findViewById<TextView>(R.id.title_bar_right)!!
        // getIdentifier returns 0 when the platform has no such dimension; the spacer then keeps
        // the height set in the layout.
        val statusBarId = resources.getIdentifier("status_bar_height", "dimen", "android")
        if (statusBarId > 0) {
            findViewById<View>(R.id.translate_header)!!.layoutParams.height =
                resources.getDimensionPixelSize(statusBarId)
        }
        // The listener sits on title_bar_left, not on backView; if the context is not an Activity,
        // the safe cast yields null and a tap does nothing.
        findViewById<View>(R.id.title_bar_left)!!.setOnClickListener {
            (context as? Activity)?.onBackPressed()
        }
    }

    fun setBackImageView(@DrawableRes resId: Int) {
        backView.setImageResource(resId)
    }

    /** [color] as "#RRGGBB" or "#AARRGGBB". */
    fun setTitleBarBackgroundColor(color: String) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, so a bad
        // string fails here.
        root.setBackgroundColor(Color.parseColor(color))
    }

    fun setTitleBarBackgroundColor(@ColorRes colorRes: Int) {
        root.setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    fun setTitle(title: String?) {
        titleView.text = title
    }

    fun setTitleTextColor(color: String) {
        titleView.setTextColor(Color.parseColor(color))
    }

    fun setTitleTextColor(@ColorRes colorRes: Int) {
        titleView.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    fun showSubmitButton() {
        submitView.visibility = View.VISIBLE
    }

    fun setSubmitButtonText(text: String) {
        submitView.text = text
    }

    fun setSubmitTextColor(@ColorInt color: Int) {
        submitView.setTextColor(color)
    }

    fun setSubmitOnClick(listener: View.OnClickListener) {
        submitView.setOnClickListener(listener)
    }
}
