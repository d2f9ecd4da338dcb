/*
 * A request whose reply body is decoded to a String and handed to a listener. The constructor
 * copies the method, URL, body, interceptors and cache flag from a RequestBuilder.
 * parseNetworkResponse decodes the bytes with the charset named in Content-Type and attaches a
 * cache entry built from the HTTP caching headers. deliverResponse and deliverError read the
 * listener under the lock and call it outside the lock.
 */
package com.obvadex.ads.mediation.integral.mid;

import androidx.annotation.GuardedBy;
import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class StringRequest extends Request {
  /**
   * Guards listener; the delivery methods copy the reference under this lock so the callback
   * itself runs without holding it.
   */
  public final Object lock;
  @GuardedBy("lock")
  @Nullable
  public IntegralResponse.ResponseListener<String> listener;
  public Map<String, String> headers;
  public String body;

  public StringRequest(RequestBuilder builder) {
    super(RequestBuilder.getMethod(builder), RequestBuilder.getUrl(builder));
    this.lock = new Object();
    this.body = RequestBuilder.getBody(builder);
    // The retry-policy accessor only checks the builder for null, and its result is not kept.
    RequestBuilder.getRetryPolicy(builder);
    // headers starts as null, which getHeaders turns into an empty map.
    this.headers = null;
    this.interceptors = RequestBuilder.getInterceptors(builder);
    this.shouldCache = RequestBuilder.shouldCache(builder);
  }


  @Override
  public IntegralResponse<String> parseNetworkResponse(NetworkResponse response) {
    String parsed;
    try {
      // An unknown charset name throws UnsupportedEncodingException, and the platform default
      // charset then decodes the bytes.
      parsed = new String(response.data, parseCharset(response.headers));
    } catch (UnsupportedEncodingException e) {
      parsed = new String(response.data);
    }

    return new IntegralResponse<>(parsed, parseCacheHeaders(response));
  }

  // Charset named in the Content-Type header, UTF-8 when none is given
  private static String parseCharset(Map<String, String> headers) {
    if (headers != null) {
      String contentType = headers.get("Content-Type");
      if (contentType != null) {
        // Parameters after the first ';' are checked in order; for example, "application/json;
        // charset=ISO-8859-1" gives ISO-8859-1. The key must be exactly "charset", and a quoted
        // value keeps its quotes.
        String[] params = contentType.split(";", 0);
        for (int i = 1; i < params.length; i++) {
          String[] pair = params[i].trim().split("=", 0);
          if (pair.length == 2 && pair[0].equals("charset")) {
            return pair[1];
          }
        }
      }
    }
    return "UTF-8";
  }

  // Builds the cache entry from the response headers; null when the response may not be cached
  private static Cache.Entry parseCacheHeaders(NetworkResponse response) {
    long now = System.currentTimeMillis();
    Map<String, String> headers = response.headers;
    if (headers == null) {
      return null;
    }
    // Missing Date, Expires or Last-Modified headers count as 0.
    String dateHeader = headers.get("Date");
    long serverDate = dateHeader != null ? Utils.parseDateAsEpoch(dateHeader) : 0L;
    String cacheControl = headers.get("Cache-Control");
    boolean hasCacheControl = false;
    boolean mustRevalidate = false;
    long maxAge = 0L;
    long staleWhileRevalidate = 0L;
    if (cacheControl != null) {
      String[] tokens = cacheControl.split(",", 0);
      for (int i = 0; i < tokens.length; i++) {
        String token = tokens[i].trim();
        // Any no-cache or no-store token ends parsing with no entry; an unparsable max-age or
        // stale-while-revalidate number keeps 0. The substring offsets 8 and 23 are the lengths of
        // those two prefixes.
        if (token.equals("no-cache") || token.equals("no-store")) {
          return null;
        }
        if (token.startsWith("max-age=")) {
          try {
            maxAge = Long.parseLong(token.substring(8));
          } catch (Exception ignored) {
          }
        } else if (token.startsWith("stale-while-revalidate=")) {
          try {
            staleWhileRevalidate = Long.parseLong(token.substring(23));
          } catch (Exception ignored) {
          }
        } else if (token.equals("must-revalidate") || token.equals("proxy-revalidate")) {
          mustRevalidate = true;
        }
      }
      // Set whenever the header exists, even if no token was recognised, so Expires is then
      // ignored.
      hasCacheControl = true;
    }
    String expiresHeader = headers.get("Expires");
    long serverExpires = expiresHeader != null ? Utils.parseDateAsEpoch(expiresHeader) : 0L;
    String lastModifiedHeader = headers.get("Last-Modified");
    long lastModified = lastModifiedHeader != null ? Utils.parseDateAsEpoch(lastModifiedHeader) : 0L;
    String serverEtag = headers.get("eTag");
    long softExpire;
    long finalExpire;
    // Worked example: max-age=60 and stale-while-revalidate=30 give softTtl of now plus 60000 ms
    // and ttl of now plus 90000 ms; with must-revalidate, ttl equals softTtl.
    if (hasCacheControl) {
      softExpire = now + maxAge * 1000L;
      if (mustRevalidate) {
        finalExpire = softExpire;
      } else {
        finalExpire = staleWhileRevalidate * 1000L + softExpire;
      }
    } else {
      // Without Cache-Control, the span from Date to Expires is added to the local clock: Expires
      // 300 s after Date gives now plus 300000 ms for both TTLs. An absent Date or an Expires
      // earlier than Date leaves 0.
      finalExpire = 0L;
      if (serverDate > 0L && serverExpires >= serverDate) {
        finalExpire = serverExpires - serverDate + now;
      }
      softExpire = finalExpire;
    }
    Cache.Entry entry = new Cache.Entry();
    entry.data = response.data;
    entry.etag = serverEtag;
    entry.softTtl = softExpire;
    entry.ttl = finalExpire;
    entry.serverDate = serverDate;
    entry.lastModified = lastModified;
    entry.responseHeaders = headers;
    entry.allResponseHeaders = response.allHeaders;
    return entry;
  }

  @Override
  public void deliverError(NetworkError error) {
    IntegralResponse.ResponseListener<String> listener;
    synchronized (this.lock) {
      listener = this.listener;
    }

    if (listener != null) {
      listener.onError(error);
    }
  }

  @Override
  public void deliverResponse(Object response) {
    String parsed = (String) response;
    IntegralResponse.ResponseListener<String> listener;
    synchronized (this.lock) {
      listener = this.listener;
    }

    if (listener != null) {
      listener.onSuccess(parsed);
    }
  }

  @Override
  public byte[] getBody() {
    // The body is the JSON that the callers of ApiClient.sendRequest pass.
    return this.body == null ? null : this.body.getBytes(StandardCharsets.UTF_8);
  }

  @Override
  public String getBodyContentType() {
    return "application/json; charset=UTF-8";
  }

  @Override
  public Map<String, String> getHeaders() {
    return this.headers == null ? Collections.emptyMap() : this.headers;
  }

  @Override
  @Nullable
  public ParamsMap<String, String> getParams() {
    // Returns a new empty map on each call.
    return new ParamsMap();
  }

  /**
   * Collects the settings that the constructor reads through the static accessors; shouldCache
   * starts as true unless the caller clears it.
   */
  public static class RequestBuilder {
    public final String url;

    public boolean shouldCache;
    public List<Interceptor> interceptors;
    public String body;

    public int method;

    public RequestBuilder(int method, String url) {
      this.shouldCache = true;
      this.method = method;
      this.url = url;
    }

    public static int getMethod(RequestBuilder builder) {
      return builder.method;
    }

    public static String getUrl(RequestBuilder builder) {
      return builder.url;
    }

    public static String getBody(RequestBuilder builder) {
      return builder.body;
    }

    /**
     * Only checks the builder for null, and always returns null.
     */
    public static ParamsMap getRetryPolicy(RequestBuilder builder) {
      Objects.requireNonNull(builder);
      return null;
    }

    public static List<Interceptor> getInterceptors(RequestBuilder builder) {
      return builder.interceptors;
    }

    public static boolean shouldCache(RequestBuilder builder) {
      return builder.shouldCache;
    }

  }
}
