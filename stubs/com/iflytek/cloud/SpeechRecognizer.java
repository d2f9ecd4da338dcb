package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud), an outside recognition service on a
 * device this host lacks. Creating a recognizer succeeds (onInit(SUCCESS), posted to the main
 * thread). Listening hears nothing: after the start-of-speech timeout (VAD_BOS), or at once when
 * stopped, it ends with ERROR_NO_SPEECH on the main thread. It never produces text.
 */
public class SpeechRecognizer {
    private static final long DEFAULT_VAD_BOS_MS = 4000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> params = new HashMap<>();
    private final Runnable endOfListening = this::endListening;
    private RecognizerListener listener;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener initListener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (initListener != null) {
            recognizer.handler.post(() -> initListener.onInit(ErrorCode.SUCCESS));
        }
        return recognizer;
    }

    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Starts listening; a session already running is dropped without callbacks. */
    public int startListening(RecognizerListener listener) {
        handler.removeCallbacks(endOfListening);
        this.listener = listener;
        long silence = DEFAULT_VAD_BOS_MS;
        try {
            silence = Long.parseLong(params.get(SpeechConstant.VAD_BOS));
        } catch (NumberFormatException e) {
            // no or a malformed setting: the default
        }
        handler.postDelayed(endOfListening, silence);
        return ErrorCode.SUCCESS;
    }

    /** Stops recording: with nothing heard, the session ends with ERROR_NO_SPEECH. */
    public void stopListening() {
        if (listener != null) {
            handler.removeCallbacks(endOfListening);
            handler.post(endOfListening);
        }
    }

    private void endListening() {
        RecognizerListener current = listener;
        listener = null;
        if (current != null) {
            current.onEndOfSpeech();
            current.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH, "no speech heard"));
        }
    }
}
