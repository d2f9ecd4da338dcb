package vendor.network.http.core.parser;

import com.obvadex.network.NetworkResponse;

import java.util.Map;

/**
 * Reads the charset and the cache headers of a response.
 */
public class HttpHeaderParser {

    /**
     * Body and validators of a response, as a cache would keep them.
     */
    public static class Entry {
        public byte[] data;
        public String etag;
        public Map<String, String> responseHeaders;
    }

    /**
     * @return the charset named in Content-Type, UTF-8 when there is none
     */
    public static String parseCharset(Map<String, String> headers) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1].trim();
                }
            }
        }
        return "UTF-8";
    }

    public static Entry parseCacheHeaders(NetworkResponse response) {
        Entry entry = new Entry();
        entry.data = response.data;
        entry.responseHeaders = response.headers;
        entry.etag = response.headers == null ? null : response.headers.get("ETag");
        return entry;
    }
}
