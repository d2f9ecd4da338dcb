package com.obvadex.speech

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.speech.tts.UtteranceProgressListener
import com.obvadex.utils.DnSPUtils
import android.speech.tts.TextToSpeech as AndroidTextToSpeech

/**
 * Reads chat replies aloud through Android's TextToSpeech, in the voice chosen in Settings
 * (key_voice_actor: 0 male, otherwise female, told apart by pitch). One item plays at a time:
 * start stops the item playing, and each item's callback runs on the main thread once it ends or
 * is stopped.
 */
class TextToSpeech {
    private var tts: AndroidTextToSpeech? = null
    private var ready = false
    private var failed = false
    private val handler = Handler(Looper.getMainLooper())
    private var utteranceId = 0
    private var pendingText: String? = null
    private var onEnd: (() -> Unit)? = null

    fun init(context: Context) {
        if (tts != null) {
            return
        }
        tts = AndroidTextToSpeech(context.applicationContext) { status ->
            ready = status == AndroidTextToSpeech.SUCCESS
            failed = !ready
            val text = pendingText
            pendingText = null
            if (ready && text != null) {
                speak(text)
            } else if (text != null) {
                finish("$utteranceId")
            }
        }.apply {
            setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(id: String?) {
                }

                override fun onDone(id: String?) {
                    handler.post { finish(id) }
                }

                @Deprecated("Deprecated in Java")
                override fun onError(id: String?) {
                    handler.post { finish(id) }
                }
            })
        }
    }

    fun start(text: String?, callback: () -> Unit) {
        stop()
        onEnd = callback
        utteranceId++
        if (text.isNullOrEmpty()) {
            finish("$utteranceId")
        } else if (ready) {
            speak(text)
        } else if (failed) {
            finish("$utteranceId")
        } else {
            // Android's engine binds asynchronously: the text is read once it is ready.
            pendingText = text
        }
    }

    fun stop() {
        pendingText = null
        tts?.stop()
        finish("$utteranceId")
    }

    private fun speak(text: String) {
        val voiceActor = DnSPUtils.getInformation("key_voice_actor", 0)
        tts?.setPitch(if (voiceActor == 0) 0.8f else 1.2f)
        tts?.speak(text, AndroidTextToSpeech.QUEUE_FLUSH, null, "$utteranceId")
    }

    /** Ends the current item; the end of an earlier, replaced item changes nothing. */
    private fun finish(id: String?) {
        if (id == "$utteranceId") {
            val callback = onEnd
            onEnd = null
            callback?.invoke()
        }
    }
}
