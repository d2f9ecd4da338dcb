/*
 * Carries either a result with its optional cache entry, or a network error. The unused side is
 * null, so a null error marks success. intermediate is the only mutable field and starts false.
 */
package com.obvadex.ads.mediation.integral.mid;

import androidx.annotation.Nullable;

public class IntegralResponse<T> {
    @Nullable
    public final Cache.Entry cacheEntry;
    @Nullable
    public final NetworkError error;
    public boolean intermediate = false;
    @Nullable
    public final T result;

    public interface ResponseListener<T> {
        void onError(NetworkError networkError);

        void onSuccess(T t);
    }

    public IntegralResponse(@Nullable T t, @Nullable Cache.Entry entry) {
        this.result = t;
        this.cacheEntry = entry;
        this.error = null;
    }

    public IntegralResponse(NetworkError networkError) {
        this.result = null;
        this.cacheEntry = null;
        this.error = networkError;
    }
}
