package com.obvadex.ads.mediation.v2.network;

import android.text.TextUtils;

import com.obvadex.network.InfinitiesHttp;

import okhttp3.HttpUrl;

/**
 * The one place the ad client sends requests from. When the base-URL setting (system property
 * obvadex.baseUrl) is set, every request goes to that server instead: an absolute URL keeps its
 * path and query.
 */
public class RequestSender {

    public static final String BASE_URL_PROPERTY = "obvadex.baseUrl";

    private final InfinitiesHttp http;

    public RequestSender(InfinitiesHttp http) {
        this.http = http;
    }

    public static void performRequest(RequestSender sender, BaseRequest request) {
        request.setResolvedUrl(resolve(request.getUrl()));
        sender.http.execute(request);
    }

    public static String resolve(String url) {
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            return url;
        }
        HttpUrl absolute = HttpUrl.parse(url);
        String base = baseUrl.endsWith("/") ? baseUrl.substring(0, baseUrl.length() - 1) : baseUrl;
        if (absolute == null) {
            return base + "/" + (url.startsWith("/") ? url.substring(1) : url);
        }
        String query = absolute.encodedQuery();
        return base + absolute.encodedPath() + (query == null ? "" : "?" + query);
    }
}
