package com.obvadex.ads.mediation.v2.network;

import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;

/**
 * Outcome callbacks of an ad client request.
 */
public class Response {

    public interface Listener<T> {

        void onSuccess(T response);

        void onError(InfinitiesError error);
    }
}
