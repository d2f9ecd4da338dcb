package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek speech SDK (com.iflytek.cloud): one piece of recognized text, as JSON
 * {"ws":[{"cw":[{"w":"..."}]}]}. The stand-in recognizer never hears anything, so it makes none.
 */
public class RecognizerResult {
    private final String json;

    public RecognizerResult(String json) {
        this.json = json;
    }

    public String getResultString() {
        return json;
    }
}
