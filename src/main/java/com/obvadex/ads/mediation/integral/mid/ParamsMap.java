package com.obvadex.ads.mediation.integral.mid;

import java.util.LinkedHashMap;

/**
 * Form parameters of a request, in insertion order.
 */
public class ParamsMap<K, V> extends LinkedHashMap<K, V> {
}
