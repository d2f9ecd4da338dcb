package com.obvadex.utils

import android.content.Context
import java.io.File

/**
 * Property form of [getPackageName].
 */
val packageName: String
    get() = getPackageName()

/**
 * Deletes what the app keeps in its internal and external cache directories.
 */
fun Context.clearAllCache() {
    deleteChildren(cacheDir)
    deleteChildren(externalCacheDir)
}

private fun deleteChildren(dir: File?) {
    dir?.listFiles()?.forEach { it.deleteRecursively() }
}
