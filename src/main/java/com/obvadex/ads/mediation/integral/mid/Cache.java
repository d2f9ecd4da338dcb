package com.obvadex.ads.mediation.integral.mid;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * In-memory response cache of an HttpClient, keyed by URL.
 */
public class Cache {
    private final Map<String, Entry> entries = new ConcurrentHashMap<>();

    public Entry get(String key) {
        return entries.get(key);
    }

    public void put(String key, Entry entry) {
        entries.put(key, entry);
    }

    /**
     * A cached answer. The times are absolute, in epoch milliseconds.
     */
    public static class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        /**
         * Until then the entry is served without asking the network.
         */
        public long softTtl;
        public long ttl;
        public Map<String, String> responseHeaders;
        public Map<String, List<String>> allResponseHeaders;

        public boolean refreshNeeded() {
            return softTtl < System.currentTimeMillis();
        }
    }
}
