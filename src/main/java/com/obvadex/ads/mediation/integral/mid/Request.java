package com.obvadex.ads.mediation.integral.mid;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * One HTTP exchange of the task-wall client: method, URL, headers and body going out, and the
 * parsing of the answer. Requests of one HttpClient run in the order they were added.
 */
public abstract class Request<T> extends IntegralRequest<T> implements Comparable<Request<T>> {
    /**
     * Request event passed to the queue's finished listeners.
     */
    public static final int EVENT_FINISHED = 5;

    /**
     * 0 GET, 1 POST, 2 PUT, 3 DELETE.
     */
    public final int method;
    public final String url;
    public List<Interceptor> interceptors;
    public boolean shouldCache = true;
    public int sequence;
    public IntegralRequestQueue requestQueue;

    public Request(int method, String url) {
        this.method = method;
        this.url = url;
    }

    public abstract IntegralResponse<T> parseNetworkResponse(NetworkResponse response);

    public String getBodyContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    public Map<String, String> getHeaders() {
        return Collections.emptyMap();
    }

    public ParamsMap<String, String> getParams() {
        return null;
    }

    /**
     * The params, form-encoded; null when there are none.
     */
    public byte[] getBody() {
        Map<String, String> params = getParams();
        if (params == null || params.isEmpty()) {
            return null;
        }
        StringBuilder body = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (body.length() > 0) {
                    body.append('&');
                }
                body.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            return body.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void finish(String marker) {
        addMarker(marker);
        IntegralRequestQueue queue = requestQueue;
        if (queue != null) {
            synchronized (queue.mCurrentRequests) {
                queue.mCurrentRequests.remove(this);
            }
            queue.finish(this, EVENT_FINISHED);
        }
    }

    @Override
    public int compareTo(Request<T> other) {
        return Integer.compare(sequence, other.sequence);
    }
}
