package com.obvadex.base.util.glide

import com.obvadex.utils.md5Encrypt

/**
 * MD5 of a string as 32 lowercase hex characters; null when hashing fails.
 */
object MD5 {
    fun encode(content: String): String? {
        return md5Encrypt(content)
    }
}
