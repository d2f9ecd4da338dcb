/*
 * The okhttp request is built once and reused for every try. Each try copies the status, body and
 * headers into a NetworkResponse and lets the interceptors see it. Only a 2xx answer is returned;
 * only an IOException leads to another try.
 */
package com.obvadex.ads.mediation.integral.mid;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sends a request over okhttp. A transport failure is tried again up to maxRetries times; a
 * non-2xx answer is a NetworkError carrying that answer. When the system property
 * "obvadex.baseUrl" is set, every URL goes to that base instead, keeping its path and query.
 */
public class Network {
    public final OkHttpClient client;
    public final int maxRetries;

    public Network(HttpClient.Builder builder) {
        client = new OkHttpClient.Builder()
                .connectTimeout(builder.connectTimeout, TimeUnit.MILLISECONDS)
                .readTimeout(builder.readTimeout, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(builder.retryOnFailure)
                .build();
        maxRetries = builder.maxRetries;
    }

    public NetworkResponse performRequest(Request<?> request) throws NetworkError {
        okhttp3.Request httpRequest;
        try {
            httpRequest = toHttpRequest(request);
        } catch (IllegalArgumentException e) {
            // A malformed URL or header makes the okhttp builders throw. It is reported as a
            // NetworkError before any call is made.
            throw new NetworkError(e);
        }
        // With maxRetries 2, attempts 0, 1 and 2 may fail; the third IOException is thrown, so at
        // most three calls are made.
        for (int attempt = 0; ; attempt++) {
            try (Response response = client.newCall(httpRequest).execute()) {
                // header(name) gives the last value when a name repeats, and the case-insensitive
                // map stores that value.
                Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                for (String name : response.headers().names()) {
                    headers.put(name, response.header(name));
                }
                Map<String, List<String>> allHeaders = response.headers().toMultimap();
                NetworkResponse networkResponse = new NetworkResponse(response.code(),
                        response.body().bytes(), headers, allHeaders);
                // Interceptors run before the status check, so they also see error answers.
                if (request.interceptors != null) {
                    for (Interceptor interceptor : request.interceptors) {
                        interceptor.intercept(request, networkResponse);
                    }
                }
                if (!response.isSuccessful()) {
                    // A status outside 200–299 is thrown at once with its answer and is never
                    // retried.
                    throw new NetworkError(networkResponse);
                }
                return networkResponse;
            } catch (IOException e) {
                if (attempt >= maxRetries) {
                    throw new NetworkError(e);
                }
                // The same request is sent again immediately, with no delay.
                request.addMarker("retry " + (attempt + 1) + ": " + e);
            }
        }
    }

    private static okhttp3.Request toHttpRequest(Request<?> request) {
        Headers.Builder headers = new Headers.Builder();
        for (Map.Entry<String, String> header : request.getHeaders().entrySet()) {
            headers.add(header.getKey(), header.getValue());
        }
        byte[] body = request.getBody();
        // A null body becomes empty bytes. GET then drops the body, because okhttp rejects a body
        // on GET.
        RequestBody requestBody = RequestBody.create(body == null ? new byte[0] : body,
                MediaType.parse(request.getBodyContentType()));
        String method;
        // Method codes: 1 POST, 2 PUT, 3 DELETE; any other value, 0 included, is sent as GET.
        switch (request.method) {
            case 1:
                method = "POST";
                break;
            case 2:
                method = "PUT";
                break;
            case 3:
                method = "DELETE";
                break;
            default:
                method = "GET";
                requestBody = null;
        }
        return new okhttp3.Request.Builder().url(com.obvadex.ads.mediation.v2.network.RequestSender.resolve(request.url)).headers(headers.build())
                .method(method, requestBody).build();
    }
}
