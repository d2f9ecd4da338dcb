/*
 * Gathers static helpers that join strings, ints and longs into a new String, a new StringBuilder
 * or a builder the caller passes in, plus a few wrappers for canvas restore, map insertion, hash
 * mixing and debug logging. Methods that take a builder change it in place, and those that also
 * return text give a snapshot of the whole builder, not just the part they added. startBuilder and
 * putNewListInMap repeat helpers of the same shape in LogStringUtils.
 */
package app.common.runtime.support.helpers.text

import android.graphics.Canvas
import androidx.fragment.app.Fragment
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.t
import com.bytedance.msdk.adapter.util.TTLogUtil
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils
import com.kwad.sdk.core.e.b
import com.umeng.commonsdk.debug.UMLogUtils
import java.util.LinkedHashMap

object StringHelpers {
    @JvmStatic
    fun getStackTraceText(): String {
        val stack = Thread.currentThread().stackTrace
        return t.a(stack)
    }

    // startMarker and endMarker are inline finally-block markers and carry no data.
    @JvmStatic
    fun restoreCanvas(startMarker: Int, canvas: Canvas, value: Int, endMarker: Int) {
        // Pops saves until the canvas's save count equals value, which should be a count returned
        // by an earlier save; Android throws IllegalArgumentException for a count below 1.
        canvas.restoreToCount(value)
    }

    @JvmStatic
    fun newBuilderFromFive(prefix: String, child: String, delete: String, mute: String, step: String): StringBuilder {
        return StringBuilder(prefix)
            .append(child)
            .append(delete)
            .append(mute)
            .append(step)
    }

    @JvmStatic
    fun concatThreeStrings(prefix: String, childDesc: String, deleteDesc: String): String {
        return prefix + childDesc + deleteDesc
    }

    @JvmStatic
    fun appendTwoStrings(builder: StringBuilder, delete: String?, show: String?): String {
        // Null arguments are appended as the text null.
        builder.append(delete).append(show)
        return builder.toString()
    }

    @JvmStatic
    fun replaceAndAppendChar(builder: StringBuilder, start: Int, wx: Int, date: String, separator: Char): String {
        // Replaces the characters from start up to but not including wx, then appends separator:
        // on abXYcd, start 2, wx 4, Q and '-' give abQcd-. A wx past the end is clamped to the
        // length, while a start beyond the length or past wx throws
        // StringIndexOutOfBoundsException.
        return builder.replace(start, wx, date).append(separator).toString()
    }

    @JvmStatic
    fun putNewListInMap(map: LinkedHashMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        // Storing over an existing key replaces its list but keeps that key's original place in
        // the LinkedHashMap's insertion order.
        map[key] = list
        return list
    }

    @JvmStatic
    fun appendFourStrings(sb: StringBuilder, prefix: String, noEffect: String, follow: String, suffix: String) {
        sb.append(prefix)
            .append(noEffect)
            .append(follow)
            .append(suffix)
    }

    @JvmStatic
    fun concatFragment(prefix: String, fragment: Fragment, suffix: String): String {
        // The fragment contributes its toString text.
        return prefix + fragment + suffix
    }

    @JvmStatic
    fun logIntTagged(prefix: String, value: Int, tag: String) {
        DnLogUtils.d(tag, prefix + value)
    }

    @JvmStatic
    fun appendStringCharString(sb: StringBuilder, s1: String, ch: Char, s2: String) {
        sb.append(s1).append(ch).append(s2)
    }

    @JvmStatic
    fun noImplException(): Nothing {
        // The Nothing return type tells the compiler every call throws, so code after a call is
        // treated as unreachable.
        throw UnsupportedOperationException("Not implemented, should not be called")
    }

    @JvmStatic
    fun appendStringAndChars(sb: StringBuilder, source: String, separator: Char, hash: Char): String {
        sb.append(source).append(separator).append(hash)
        return sb.toString()
    }

    @JvmStatic
    fun concatStringIntString(prefix: String, value: Int, suffix: String): String {
        return prefix + value + suffix
    }

    @JvmStatic
    fun concatStringInt(prefix: String, value: Int): String {
        return prefix + value
    }

    @JvmStatic
    fun appendTagSecondLevel(tagSuffix: String, builder: StringBuilder, message: String) {
        builder.append(TTLogUtil.getTagSecondLevel(tagSuffix)).append(message)
    }

    @JvmStatic
    fun appendUrl(url: String, sb: StringBuilder): String {
        sb.append(UMLogUtils.makeUrl(url))
        return sb.toString()
    }

    @JvmStatic
    fun concatMixed(a: String, b: Int, c: String, d: Int): String {
        // Evaluation runs left to right from a String, so the ints are appended as text and never
        // summed: a, 1, b, 2 give a1b2.
        return a + b + c + d
    }

    @JvmStatic
    fun logBuilderInt(builder: StringBuilder, value: Int, tag: String) {
        // The int stays in the caller's builder after logging.
        builder.append(value)
        b.d(tag, builder.toString())
    }

    @JvmStatic
    fun newBuilderIntString(prefix: String, value: Int, suffix: String?): StringBuilder {
        // A null suffix appears as null in the built text.
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun newBuilderWithInts(prefix: String, value1: Int, middle: String, value2: Int, suffix: String): StringBuilder {
        return StringBuilder(prefix).append(value1).append(middle).append(value2).append(suffix)
    }

    @JvmStatic
    fun hashCombine(list: List<Any?>, seed: Int, prime: Int): Int {
        // The arithmetic is plain Int and wraps on overflow; an empty list hashes to 1, so seed 17
        // and prime 31 give (1 + 17) × 31 = 558.
        return (list.hashCode() + seed) * prime
    }

    @JvmStatic
    fun concatLong(prefix: String, value: Long): String {
        return prefix + value
    }

    @JvmStatic
    fun newBuilderWithLong(prefix: String, value: Long, suffix: String?): StringBuilder {
        return StringBuilder(prefix).append(value).append(suffix)
    }

    @JvmStatic
    fun concatStrings(prefix: String, suffix: String?): String {
        return prefix + suffix
    }

    @JvmStatic
    fun concat(prefix: String, value: String?): String {
        return prefix + value
    }

    @JvmStatic
    fun concat(prefix: String, value: Int): String {
        return prefix + value
    }

    @JvmStatic
    fun startBuilder(initial: String): StringBuilder {
        return StringBuilder(initial)
    }
}
