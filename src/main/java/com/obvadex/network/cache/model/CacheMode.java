package com.obvadex.network.cache.model;

/**
 * Cache policy of a request; every request here goes to the network.
 */
public enum CacheMode {
    NO_CACHE
}
