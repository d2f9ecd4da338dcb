package com.obvadex.base.view.webview;

import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WebUtils {

    private WebUtils() {
    }

    /**
     * Whether text is a JSON object or array, which a JavaScript call can take as it is.
     */
    public static boolean isJson(String text) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            new JSONObject(text);
            return true;
        } catch (JSONException e) {
            try {
                new JSONArray(text);
                return true;
            } catch (JSONException ignored) {
                return false;
            }
        }
    }
}
