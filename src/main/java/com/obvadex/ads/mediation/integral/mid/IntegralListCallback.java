/*
 * Receives the outcome of the task-list request and posts its handling to the main thread through
 * the event reporter. A success posts an ArgRunnable of kind 2 with the callback and the raw body.
 * A failure posts a lambda that reports the HTTP status. deliverResponse parses the JSON envelope
 * into one WallAd per element of data.
 */
package com.obvadex.ads.mediation.integral.mid;

import com.obvadex.ads.mediation.v2.integral.api.DnIntegralHttpCallBack;
import com.obvadex.ads.mediation.v2.integral.api.DnIntegralIntegralError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.shared.ui.event.listener.dispatch.ArgRunnable;

/**
 * Turns the wall server's task-list answer into the caller's callback, on the main thread: code 0
 * gives the tasks of "data", any other code, an unreadable answer or a network failure gives
 * onError.
 */
public class IntegralListCallback implements IntegralResponse.ResponseListener<String> {
    public final IntegralEventReporter reporter;
    public final DnIntegralHttpCallBack callBack;

    public IntegralListCallback(IntegralEventReporter reporter, DnIntegralHttpCallBack callBack) {
        this.reporter = reporter;
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(String response) {
        IntegralEventReporter.runOnMainThread(reporter, new ArgRunnable(callBack, response, 2));
    }

    @Override
    public void onError(NetworkError networkError) {
        // An error with no answer attached gives code -1. An answer, such as a 404 that Network
        // rejected, passes its status on.
        RawResponse response = networkError.networkResponse;
        int code = response == null ? -1 : response.statusCode;
        IntegralEventReporter.runOnMainThread(reporter, () -> {
            // The callback may be null, and then the error is dropped.
            if (callBack != null) {
                callBack.onError(new DnIntegralIntegralError(code, networkError.getMessage()));
            }
        });
    }

    public static void deliverResponse(DnIntegralHttpCallBack callBack, String response) {
        if (callBack == null) {
            return;
        }
        List<WallAd> tasks = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(response);
            // A missing code reads as 1, so an envelope without one is treated as an error.
            int code = json.optInt("code", 1);
            if (code != 0) {
                callBack.onError(new DnIntegralIntegralError(code, json.optString("msg")));
                return;
            }
            JSONArray data = json.optJSONArray("data");
            // A missing data array gives success with an empty list. A single element that is not
            // an object throws, and the whole list becomes onError.
            for (int i = 0; data != null && i < data.length(); i++) {
                tasks.add(WallAd.fromJson(data.getJSONObject(i)));
            }
        } catch (JSONException e) {
            // Parse failures report -1, the same code as a failure without an HTTP answer.
            callBack.onError(new DnIntegralIntegralError(-1, e.getMessage()));
            return;
        }
        // Reached only after the whole loop has finished, so the callback gets either the full
        // list or one error, never both.
        callBack.onSuccess(tasks);
    }
}
