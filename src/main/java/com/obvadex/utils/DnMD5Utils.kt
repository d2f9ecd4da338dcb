/*
 * Computes MD5 digests and renders them as 32-character lowercase hex strings, from a byte array
 * or from a string. getFileMD5 creates a fresh MessageDigest on each call. md5Encrypt and
 * string2MD5 share one lazily created instance and lock on its Lazy holder, so concurrent calls
 * can't interleave their update and digest steps.
 */
package com.obvadex.utils

import android.text.TextUtils
import java.security.MessageDigest

/**
 * md5类
 */
private val sDigest = lazy {
    MessageDigest.getInstance("MD5")
}

/**
 * 十六进制
 */
private val hexDigits = charArrayOf(
    '0', '1', '2', '3', '4', '5', '6',
    '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
)

/**
 * 获取文件的MD5指纹
 */
public fun getFileMD5(b: ByteArray?): String? {
    if (b == null) {
        return null
    }
    val buffer = StringBuffer("")
    try {
        MessageDigest.getInstance("MD5").run {
            update(b, 0, b.size)
            digest().forEach {
                var number = it.toInt()
                if (number < 0)
                    // Maps the signed byte into 0..255; for example, -1 becomes 255, which is
                    // written as "ff".
                    number = 256 + number
                if (number < 16)
                    buffer.append("0")
                buffer.append(Integer.toHexString(number))
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
    return buffer.toString()
}


/**
 * MD5加密
 */
fun md5Encrypt(content: String): String? {
    var hex: String? = null
    try {
        val srcBytes: ByteArray = content.toByteArray(Charsets.UTF_8)
        // digest() resets the shared instance, so the next caller starts from an empty state.
        val resultBytes: ByteArray = synchronized(sDigest) {
            sDigest.value.update(srcBytes)
            sDigest.value.digest()
        }
        val chars = CharArray(resultBytes.size * 2)
        var k = 0
        for (byte in resultBytes) {
            // The high nibble is written first; for example, byte 0xAB yields 'a' then 'b'.
            chars[k++] = hexDigits[byte.toInt().ushr(4) and 0xf]
            chars[k++] = hexDigits[byte.toInt() and 0xf]
        }
        hex = String(chars)
    } catch (e: Exception) {
    }

    return hex
}


/**
 * 将字符串转成md5值
 */
fun string2MD5(inStr: String): String? {
    // Empty input returns null instead of the MD5 of zero bytes.
    if (TextUtils.isEmpty(inStr)) {
        return null
    }
    val inStrBytes = ByteArray(inStr.toCharArray().size)
    var index = 0
    for (c in inStr.toCharArray()) {
        // Only the low 8 bits of each char are kept. ASCII input hashes the same as in md5Encrypt,
        // but characters above 0x7F give a different result.
        inStrBytes[index] = c.code.toByte()
        index++
    }
    val outStrBytes: ByteArray = synchronized(sDigest) { sDigest.value.digest(inStrBytes) }
    val outStr = StringBuilder()
    for (outStrByte in outStrBytes) {
        val i = outStrByte.toInt() and 0xff
        if (i < 0x10) {
            //小于0F的数需要在前面补0
            outStr.append("0")
        }
        outStr.append(Integer.toHexString(i))
    }
    return outStr.toString()
}
