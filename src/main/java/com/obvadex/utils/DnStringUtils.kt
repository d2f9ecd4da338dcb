package com.obvadex.utils

import java.util.Locale

/**
 * Plain-call form of [String.isNullOrEmpty] in this package: true for null, empty or blank text.
 */
fun isNullOrEmpty(content: String?): Boolean {
    return content.isNullOrEmpty()
}

/**
 * Seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05".
 */
fun formatSeconds(seconds: Long): String {
    return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60)
}

@JvmName("formatSecondsOf")
fun Long.formatSeconds(): String {
    return formatSeconds(this)
}
