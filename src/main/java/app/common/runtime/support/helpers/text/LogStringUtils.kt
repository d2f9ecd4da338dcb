/*
 * Collects small static helpers that join values, often through a StringBuilder, and pass the
 * result to one of several logging back-ends, chosen per method. Many methods take the caller's
 * builder, append to it in place and then log it or return its current text, so the builder keeps
 * what was added and grows further if reused. The rest are one-line wrappers around a map, an
 * iterator, a JSON lookup, a file check or a channel cancellation.
 */
package app.common.runtime.support.helpers.text

import androidx.recyclerview.widget.RecyclerView
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_new1.t
import com.baidu.mobads.sdk.internal.c
import com.bytedance.msdk.adapter.util.Logger
import com.bytedance.msdk.adapter.util.TTLogUtil
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils
import com.kwad.sdk.c_2
import com.kwad.sdk.core.e.b
import com.tencent.mm.opensdk.utils.Log
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import org.json.JSONObject

object LogStringUtils {

    @JvmStatic
    fun logPrefixed(message: String, prefix: String, tag: String) {
        b.d(tag, prefix + message)
    }

    @JvmStatic
    fun logBooleanMessage(flag: Boolean, prefix: String, tag: String) {
        b.d(tag, prefix + flag.toString())
    }

    @JvmStatic
    fun logIntMessage(value: Int, prefix: String, tag: String) {
        b.d(tag, prefix + value.toString())
    }

    /**
     * startBuilder, newBuilder and builderOf behave the same: each returns a new builder holding
     * initial.
     */
    @JvmStatic
    fun startBuilder(initial: String): StringBuilder {
        return StringBuilder(initial)
    }

    @JvmStatic
    fun newBuilder(initial: String): StringBuilder {
        return StringBuilder(initial)
    }

    @JvmStatic
    fun builderOf(initial: String): StringBuilder {
        return StringBuilder(initial)
    }

    /**
     * The returned text is a snapshot; the passed builder keeps the int and the char, so later
     * appends build on them.
     */
    @JvmStatic
    fun appendIntAndChar(sb: StringBuilder, value: Int, ch: Char): String {
        sb.append(value).append(ch)
        return sb.toString()
    }

    /**
     * A null suffix is appended as the four letters null, as StringBuilder does for any null
     * string.
     */
    @JvmStatic
    fun appendIntAndString(sb: StringBuilder, value: Int, suffix: String?): String {
        sb.append(value).append(suffix)
        return sb.toString()
    }

    @JvmStatic
    fun logBuilderMessage(sb: StringBuilder, message: String, tag: String) {
        sb.append(message)
        b.d(tag, sb.toString())
    }

    /**
     * The text from c_2.qK() goes in ahead of message, and both stay in the caller's builder.
     */
    @JvmStatic
    fun appendSdkPrefix(sb: StringBuilder, message: String): String {
        sb.append(c_2.qK())
            .append(message)
        return sb.toString()
    }

    @JvmStatic
    fun appendThree(sb: StringBuilder, s1: String, s2: String, s3: String) {
        sb.append(s1)
            .append(s2)
            .append(s3)
    }

    /**
     * Any list already stored under key is replaced and dropped from the map; the returned empty
     * list is the same instance the map now holds, so filling it fills the map's entry.
     */
    @JvmStatic
    fun putNewList(map: MutableMap<Any?, Any?>, key: Any?): ArrayList<Any?> {
        val list = ArrayList<Any?>()
        map[key] = list
        return list
    }

    @JvmStatic
    fun concatToBuilder(prefix: String, rest: String): StringBuilder {
        return StringBuilder(prefix).append(rest)
    }

    @JvmStatic
    fun concatThreeToBuilder(first: String, second: String, third: String): StringBuilder {
        return StringBuilder(first).append(second).append(third)
    }

    @JvmStatic
    fun <T> iterateSequence(
        sequence: Sequence<T>,
        sequenceName: String,
        predicate: (T) -> Boolean,
        predicateName: String
    ): Iterator<T> {
        return sequence.iterator()
    }

    /**
     * Both ends are included, so 1 and 3 yield 1, 2, 3; a first value greater than last yields an
     * empty iterator.
     */
    @JvmStatic
    fun rangeIterator(first: Int, last: Int): IntIterator {
        return (first..last).iterator()
    }

    /**
     * A null exception message is appended as null, so the logged line still carries whatever the
     * builder already held.
     */
    @JvmStatic
    fun logException(throwable: Exception, sb: StringBuilder, tag: String) {
        sb.append(throwable.message)
        Log.e(tag, sb.toString())
    }

    @JvmStatic
    fun printDebug(prefix: String, message: String?) {
        DnLogUtils.dPrint(prefix + message)
    }

    @JvmStatic
    fun concatObject(prefix: String, obj: Any?): String {
        return prefix + obj
    }

    @JvmStatic
    fun logErrorWithTag(tagSuffix: String, sb: StringBuilder, message: String, tag: String) {
        sb.append(TTLogUtil.getTagSecondLevel(tagSuffix))
            .append(message)
        Logger.e(tag, sb.toString())
    }

    // startMarker and endMarker are inline finally-block markers and carry no data.
    @JvmStatic
    fun cancelChannelConsumed(startMarker: Int, channel: ReceiveChannel<*>, original: Throwable?, endMarker: Int) {
        // With no failure the channel is cancelled with null, the default cancellation; a
        // CancellationException is passed on as it is, and any other throwable is wrapped in a new
        // one with it as cause.
        channel.cancel(original?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
    }

    @JvmStatic
    fun getIntOrDefault(message: String, container: JSONObject, key: String): Int {
        // The default is parsed from message before the lookup, so a message that is not a decimal
        // int throws NumberFormatException even when key is present. optInt returns that default
        // when key is missing or its value cannot be coerced to a number.
        return container.optInt(key, message.toInt())
    }

    @JvmStatic
    fun applyToCharAt(s: CharSequence, i: Int, intensity: (Char) -> Any?): Any? {
        // i must lie in 0 until s.length; otherwise the index throws before intensity is called.
        return intensity(s[i])
    }

    @JvmStatic
    fun getAdSdkValue(source: String): Any? {
        return c.a().a(source).a()
    }

    @JvmStatic
    fun currentStackTrace(): String {
        return t.b(Thread.currentThread().stackTrace)
    }

    @JvmStatic
    fun logDebugTagged(prefix: String, message: String?, tag: String) {
        DnLogUtils.d(tag, prefix + message)
    }

    @JvmStatic
    fun interpolate(fraction: Float, position: Float, scale: Float, offset: Float): Float {
        // Shifts fraction by position, then scales and offsets it: fraction 0.75, position 0.5,
        // scale 2 and offset 1 give 0.25 × 2 + 1 = 1.5.
        return (fraction - position) * scale + offset
    }

    @JvmStatic
    fun fileExists(path: String): Boolean {
        // A relative path resolves against the process's working directory.
        return File(path).exists()
    }

    @JvmStatic
    fun appendExceptionLabel(view: RecyclerView, sb: StringBuilder): String {
        // Each part goes through its toString, so an unset adapter or layout manager appears as
        // null.
        sb.append(" ").append(view).append(", adapter:").append(view.adapter).append(", layout:").append(view.layoutManager).append(", context:").append(view.context)
        return sb.toString()
    }
}
