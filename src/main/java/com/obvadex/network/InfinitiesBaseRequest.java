package com.obvadex.network;

import com.obvadex.network.cache.model.CacheMode;
import com.obvadex.network.error.InfinitiesError;
import com.obvadex.network.interceptor.InfinitiesInterceptor;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A request run by InfinitiesHttp: method, URL, headers, body and how its result is delivered.
 * Methods: 0 GET, 1 POST, 2 PUT, 3 DELETE.
 */
public abstract class InfinitiesBaseRequest<T> {

    private final int mMethod;
    private final String mUrl;
    private volatile boolean mCanceled;
    private CacheMode mCacheMode = CacheMode.NO_CACHE;

    /**
     * Run once per request, in order, before it is sent and over its response.
     */
    public List<InfinitiesInterceptor> interceptors;

    /**
     * Whether results are delivered on the main thread (else on the network thread).
     */
    public boolean isRunMainUiThread = true;

    /**
     * Handed back with each chunk of a streamed response.
     */
    public int implicitId = -1;

    /**
     * Whether the body is streamed line by line to deliverFlowResponse.
     */
    public boolean flowResponse;

    public InfinitiesBaseRequest(int method, String url) {
        mMethod = method;
        mUrl = url;
    }

    public int getMethod() {
        return mMethod;
    }

    /**
     * @return the URL with getParams() appended as its query string
     */
    public String getUrl() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return mUrl;
        }
        StringBuilder url = new StringBuilder(mUrl).append(mUrl.contains("?") ? '&' : '?');
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                url.append(URLEncoder.encode(entry.getKey(), getParamsEncoding())).append('=');
                if (entry.getValue() != null) {
                    url.append(URLEncoder.encode(entry.getValue(), getParamsEncoding()));
                }
                url.append('&');
            }
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        return url.substring(0, url.length() - 1);
    }

    public void cancel() {
        mCanceled = true;
    }

    public boolean isCanceled() {
        return mCanceled;
    }

    public void setShouldCache(CacheMode cacheMode) {
        mCacheMode = cacheMode;
    }

    public Map<String, String> getParams() {
        return null;
    }

    public String getBodyContent() {
        return null;
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public String getParamsEncoding() {
        return "UTF-8";
    }

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=" + getParamsEncoding();
    }

    /**
     * @return getBodyContent() in getParamsEncoding(), or null when there is no body
     */
    public byte[] getBody() {
        String body = getBodyContent();
        if (body == null) {
            return null;
        }
        try {
            return body.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public abstract Response<T> parseNetworkResponse(NetworkResponse response);

    public abstract void deliverResponse(T response);

    public abstract void deliverError(InfinitiesError error);

    /**
     * One line of a streamed body, or (isEnd) the end of the stream. Requests that never stream
     * ignore it.
     */
    public void deliverFlowResponse(T response, boolean isEnd) {
    }
}
