/*
 * Builds an ad client request through Builder and adapts the ad client's interceptor and listener
 * types to the types of the app network layer this class extends. The constructor wraps each added
 * interceptor in an adapter. On the way out, that adapter casts the outgoing request back to
 * Request. On the way in, it copies the incoming response into the ad client's NetworkResponse.
 * setCallBack wraps the listener the same way, so errors reach it as the ad client's
 * InfinitiesError. Builder fields are read once, when build calls the private constructor.
 */
package com.obvadex.ads.mediation.v2.network.toolbox;

import com.obvadex.ads.mediation.v2.network.BaseRequest;
import com.obvadex.ads.mediation.v2.network.NetworkResponse;
import com.obvadex.ads.mediation.v2.network.Response;
import com.obvadex.ads.mediation.v2.network.error.InfinitiesError;
import com.obvadex.ads.mediation.v2.network.interceptor.InfinitiesInterceptor;

import java.util.ArrayList;

/**
 * A JSON request of the ad client. Its interceptors and listener take the ad client's types; they
 * are handed to the app network layer, which runs them.
 */
public class Request extends BaseRequest {

    private Request(Builder builder) {
        super(builder.method, builder.url);
        setBodyContent(builder.body);
        isRunMainUiThread = builder.runMainUiThread;
        // The interceptor list is created only when at least one interceptor was added; otherwise
        // the field is not assigned here.
        if (!builder.interceptors.isEmpty()) {
            interceptors = new ArrayList<>();
            for (InfinitiesInterceptor interceptor : builder.interceptors) {
                interceptors.add(new com.obvadex.network.interceptor.InfinitiesInterceptor() {
                    @Override
                    public com.obvadex.network.toolbox.InfinitiesRequest request(com.obvadex.network.toolbox.InfinitiesRequest request) {
                        // The cast back to Request lets the ad client interceptor see its own
                        // type, and whatever it returns goes back to the network layer as the
                        // request.
                        return interceptor.request((Request) request);
                    }

                    @Override
                    public com.obvadex.network.NetworkResponse response(com.obvadex.network.NetworkResponse response) {
                        // Status code, body and headers are copied into a new ad client
                        // NetworkResponse, and the interceptor's result, possibly with replaced
                        // data, is returned to the network layer.
                        return interceptor.response(new NetworkResponse(response.statusCode, response.data, response.headers));
                    }
                });
            }
        }
    }

    public void setCallBack(Response.Listener<String> listener) {
        // A null listener clears the callback instead of being wrapped.
        super.setCallBack(listener == null ? null : new com.obvadex.network.Response.Listener<String>() {
            @Override
            public void onSuccess(String response) {
                listener.onSuccess(response);
            }

            @Override
            public void onError(com.obvadex.network.error.InfinitiesError error) {
                listener.onError(new InfinitiesError(error));
            }
        });
    }

    public static class Builder {

        private final int method;
        private final String url;
        /**
         * Defaults to true, so listeners run on the main thread unless runMainUiThread(false) is
         * called.
         */
        private boolean runMainUiThread = true;
        private String body;
        private final ArrayList<InfinitiesInterceptor> interceptors = new ArrayList<>();

        /**
         * @param method 0 GET, 1 POST, 2 PUT, 3 DELETE
         */
        public Builder(int method, String url) {
            this.method = method;
            this.url = url;
        }

        /**
         * Whether the listener is called on the main thread (else on a network thread).
         */
        public Builder runMainUiThread(boolean runMainUiThread) {
            this.runMainUiThread = runMainUiThread;
            return this;
        }

        public Builder addBody(String body) {
            this.body = body;
            return this;
        }

        public Builder addInterceptor(InfinitiesInterceptor interceptor) {
            // Interceptors keep the order they are added in, and one added twice is wrapped and
            // run twice.
            interceptors.add(interceptor);
            return this;
        }

        public Request build() {
            return new Request(this);
        }
    }
}
