package com.iflytek.cloud;

/** Stand-in for the iFlytek speech SDK (com.iflytek.cloud): the parameter names the app sets. */
public final class SpeechConstant {
    public static final String APPID = "appid";
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String LANGUAGE = "language";
    public static final String RESULT_TYPE = "result_type";
    /** Milliseconds of silence at the start after which listening gives up. */
    public static final String VAD_BOS = "vad_bos";
    /** Milliseconds of silence after speech that end listening. */
    public static final String VAD_EOS = "vad_eos";

    private SpeechConstant() {
    }
}
