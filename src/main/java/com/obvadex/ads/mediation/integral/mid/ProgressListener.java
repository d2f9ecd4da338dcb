/*
 * Reports transfer progress for a URL as total, loaded and elapsed values. The nested marker
 * annotation on methods is kept at runtime for reflection.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

public interface ProgressListener {
    void onProgress(String url, long total, long loaded, long elapsed);

    @Target({ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @interface ProgressTracked {
    }
}
