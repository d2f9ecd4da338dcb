package com.obvadex.network.callback;

import com.obvadex.network.exception.ApiException;

/**
 * Result of an EasyHttp request, on the main thread. T, the type of the envelope's data, is read
 * from the subclass's type argument.
 */
public abstract class SimpleCallBack<T> {

    public abstract void onSuccess(T t);

    public abstract void onError(ApiException e);

    /**
     * code 0 without data.
     */
    public void onCompleteOk() {
    }

    /**
     * One line of a streamed response.
     */
    public void onFlow(int id, String chunk) {
    }

    /**
     * End of a streamed response.
     */
    public void onFlowCompleted(int id) {
    }
}
