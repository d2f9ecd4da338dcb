/*
 * Null-tolerant String? extensions for checking emptiness, trimming and digit-or-hyphen content.
 */
package com.obvadex.utils

import java.util.regex.Pattern

/**
 * Compiled on first use; the anchors make find() match the whole string, so "12-3" and "-" pass
 * but "1.5" fails.
 */
private val numericPattern = lazy { Pattern.compile("^[0-9\\-]+$") }

fun String?.verifyNumeric(): Boolean {
    return if (isEmpty()) {
        false
    } else numericPattern.value.matcher(this!!).find()
}

fun String?.isEmpty(): Boolean {
    return this == null || this.length == 0
}

fun String?.isNullOrEmpty(): Boolean {
    // Strings made only of whitespace or control characters (code at most ' ') also count as
    // empty, so "\t " returns true.
    return this == null || this.length == 0 || this.trim { it <= ' ' }.isEmpty()
}

fun String?.trim(): String? {
    // Null or empty input yields "" rather than null; otherwise characters at most ' ' are
    // stripped from both ends.
    return if (isEmpty()) EMPTY else this!!.trim { it <= ' ' }
}

private val EMPTY: String? = ""
