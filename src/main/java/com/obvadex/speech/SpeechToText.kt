package com.obvadex.speech

import android.content.Context
import android.os.Bundle
import app.core.shared.util.common.dispatch.UiCallbackHandler
import com.iflytek.cloud.ErrorCode
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechConstant
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.obvadex.utils.DnToastUtils
import com.obvadex.utils.dnLogE
import org.json.JSONObject

/**
 * Dictation through the iFlytek recognizer, one session at a time. start listens and hands the
 * recognized text to its callback once the session ends (an empty text when nothing was
 * recognized); a new start replaces the callback of a session still running.
 */
class SpeechToText private constructor() : RecognizerListener {

    companion object {
        val getInstance: SpeechToText by lazy { SpeechToText() }
    }

    private var recognizer: SpeechRecognizer? = null
    private var callback: ((String) -> Unit)? = null
    private val text = StringBuilder()

    /** Creates the recognizer once; UiCallbackHandler reports a failed init to notifyError. */
    fun init(context: Context?) {
        if (recognizer != null || context == null) {
            return
        }
        recognizer = SpeechRecognizer.createRecognizer(context.applicationContext, UiCallbackHandler(this, 0))?.apply {
            setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD)
            setParameter(SpeechConstant.RESULT_TYPE, "json")
            setParameter(SpeechConstant.LANGUAGE, "zh_cn")
            setParameter(SpeechConstant.VAD_BOS, "4000")
            setParameter(SpeechConstant.VAD_EOS, "1000")
        }
    }

    fun start(callback: (String) -> Unit) {
        this.callback = callback
        text.setLength(0)
        val code = recognizer?.startListening(this)
        if (code != ErrorCode.SUCCESS) {
            notifyError("$code")
            finish()
        }
    }

    fun stop() {
        recognizer?.stopListening()
    }

    fun notifyError(error: String) {
        dnLogE("SpeechToText error: $error")
        DnToastUtils.showShort("语音识别失败：$error")
    }

    override fun onResult(results: RecognizerResult, isLast: Boolean) {
        // {"ws":[{"cw":[{"w":"..."}]}]}: the first candidate of each word.
        val words = JSONObject(results.resultString).optJSONArray("ws")
        for (i in 0 until (words?.length() ?: 0)) {
            text.append(words!!.getJSONObject(i).getJSONArray("cw").getJSONObject(0).optString("w"))
        }
        if (isLast) {
            finish()
        }
    }

    override fun onError(error: SpeechError) {
        // Hearing nothing is no failure: the callback just gets an empty text.
        if (error.errorCode != ErrorCode.ERROR_NO_SPEECH) {
            notifyError(error.errorDescription)
        }
        finish()
    }

    private fun finish() {
        val current = callback
        callback = null
        current?.invoke(text.toString())
    }

    override fun onVolumeChanged(volume: Int, data: ByteArray?) {
    }

    override fun onBeginOfSpeech() {
    }

    override fun onEndOfSpeech() {
    }

    override fun onEvent(eventType: Int, arg1: Int, arg2: Int, obj: Bundle?) {
    }
}
