package app.common.runtime.support.helpers.text

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.t
import com.bytedance.msdk.adapter.util.TTLogUtil
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils
import com.kwad.sdk.core.e.b
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.LinkedHashMap
import kotlinx.coroutines.flow.noImpl

object StringHelpers {
    fun getStackTraceText(): String {
        val stack = Thread.currentThread().stackTrace
        return t.a(stack)
    }

    // startMarker and endMarker are inline finally-block markers and carry no data.
    fun restoreCanvas(startMarker: Int, canvas: Canvas, value: Int, endMarker: Int) {
        canvas.restoreToCount(value)
    }

    fun newBuilderFromFive(prefix: String, child: String, delete: String, mute: String, step: String): StringBuilder {
        return StringBuilder(prefix)
            .append(child)
            .append(delete)
            .append(mute)
            .append(step)
    }

    fun concatThreeStrings(prefix: String, childDesc: String, deleteDesc: String): String {
        return prefix + childDesc + deleteDesc
    }

    fun appendTwoStrings(builder: StringBuilder, delete: String, show: String): String {
        builder.append(delete).append(show)
        return builder.toString()
    }

    fun replaceAndAppendChar(builder: StringBuilder, start: Int, wx: Int, date: String, separator: Char): String {
        return builder.replace(start, wx, date).append(separator).toString()
    }

    fun putNewListInMap(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    fun appendFourStrings(sb: StringBuilder, prefix: String, noEffect: String, follow: String, suffix: String) {
        sb.append(prefix)
            .append(noEffect)
            .append(follow)
            .append(suffix)
    }

    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        return prefix + fragment + suffix
    }

    fun logIntTagged(prefix: String, value: Int, tag: String) {
        DnLogUtils.d(tag, prefix + value)
    }

    fun appendStringCharString(sb: StringBuilder, s1: String, ch: Char, s2: String) {
        sb.append(s1).append(ch).append(s2)
    }

    fun noImplException(): Nothing {
        noImpl()
    }

    fun appendStringAndChars(sb: StringBuilder, source: String, separator: Char, hash: Char): String {
        sb.append(source).append(separator).append(hash)
        return sb.toString()
    }

    fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
        return prefix + value + suffix
    }

    fun concatStringInt(prefix: String, value: Int): String {
        return prefix + value
    }

    fun appendTagSecondLevel(tagSuffix: String, builder: StringBuilder, message: String) {
        builder.append(TTLogUtil.getTagSecondLevel(tagSuffix)).append(message)
    }

    fun appendUrl(url: String, sb: StringBuilder): String {
        sb.append(UMLogUtils.makeUrl(url))
        return sb.toString()
    }

    fun concatMixed(a: String, b: Int, c: String, d: Int): String {
        return a + b + c + d
    }

    fun logBuilderInt(builder: StringBuilder, value: Int, tag: String) {
        builder.append(value)
        b.d(tag, builder.toString())
    }

    fun newBuilderIntString(prefix: String, value: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun newBuilderWithInts(prefix: String, value1: Int, middle: String, value2: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value1).append(middle).append(value2).append(suffix)
    }

    fun hashCombine(list: List<Any?>, seed: Int, prime: Int): Int {
        return (list.hashCode() + seed) * prime
    }

    fun concatLong(prefix: String, value: Long): String {
        return prefix + value
    }

    fun newBuilderWithLong(prefix: String, value: Long, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    fun concatStrings(prefix: String, suffix: String): String {
        return prefix + suffix
    }
}
