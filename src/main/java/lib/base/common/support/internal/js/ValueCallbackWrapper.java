package lib.base.common.support.internal.js;

import android.webkit.ValueCallback;

/**
 * Passes a JavaScript result on to a callback that may be null.
 */
public class ValueCallbackWrapper implements ValueCallback<String> {

    private final ValueCallback<String> callback;

    public ValueCallbackWrapper(ValueCallback<String> callback) {
        this.callback = callback;
    }

    @Override
    public void onReceiveValue(String value) {
        if (callback != null) {
            callback.onReceiveValue(value);
        }
    }
}
