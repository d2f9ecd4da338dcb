package com.obvadex.ads.mediation.integral.mid;

/**
 * The element type of TaskQueue. Only ArgRunnable (kind 4) names the two; nothing in the project
 * creates either.
 */
public class CacheEntry extends Cache.Entry {
}
