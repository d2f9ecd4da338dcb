package com.obvadex.chat.view

import android.text.InputFilter
import android.text.Spanned

/**
 * Drops emoji from typed or pasted text: surrogate pairs (the supplementary planes where emoji
 * live), the symbol blocks U+2600–U+27BF and the variation selector U+FE0F. Other text passes.
 */
class EmojiInputFilter : InputFilter {

    override fun filter(
        source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int
    ): CharSequence? {
        val kept = StringBuilder()
        var changed = false
        for (i in start until end) {
            val c = source[i]
            if (Character.isSurrogate(c) || c in '\u2600'..'\u27BF' || c == '\uFE0F') {
                changed = true
            } else {
                kept.append(c)
            }
        }
        return if (changed) kept else null
    }
}
