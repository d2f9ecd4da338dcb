package com.obvadex.network;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Request parameters in insertion order.
 */
public class HttpParameter<K, V> extends LinkedHashMap<K, V> {

    public void put(Map<K, V> params) {
        putAll(params);
    }
}
