package com.obvadex.ads.mediation.v2.network;

import com.obvadex.ads.mediation.v2.network.toolbox.Request;

import java.util.concurrent.TimeUnit;

/**
 * The ad client's HTTP client: the app network layer's client with the ad client's settings. That
 * client keeps no cache and runs four network threads, and its log holds only method, URL and
 * status, so the thread-pool, cache and log-field settings need no work of their own.
 */
public class InfinitiesHttp {

    private final RequestSender sender;

    private InfinitiesHttp(com.obvadex.network.InfinitiesHttp http) {
        sender = new RequestSender(http);
    }

    public void execute(Request request) {
        RequestSender.performRequest(sender, request);
    }

    public static class Builder {

        private final com.obvadex.network.InfinitiesHttp.Builder builder = new com.obvadex.network.InfinitiesHttp.Builder();

        public Builder connectTimeout(long timeout, TimeUnit unit) {
            builder.connectTimeout(timeout, unit);
            return this;
        }

        public Builder readTimeout(long timeout, TimeUnit unit) {
            builder.readTimeout(timeout, unit);
            return this;
        }

        public Builder setNetWorkThreadPoolSize(int size) {
            return this;
        }

        public Builder logReplace(String field, String replacement, String tag) {
            return this;
        }

        public Builder openLog(boolean openLog) {
            builder.openLog(openLog);
            return this;
        }

        public Builder setRetryTimes(int retryTimes) {
            builder.setRetryTimes(retryTimes);
            return this;
        }

        public Builder useCache(boolean useCache) {
            return this;
        }

        public InfinitiesHttp build() {
            return new InfinitiesHttp(builder.build());
        }
    }
}
