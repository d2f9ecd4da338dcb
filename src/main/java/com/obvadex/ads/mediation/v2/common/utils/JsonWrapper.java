/*
 * Wraps org.json objects so that no read throws. If the string constructor fails to parse, the
 * wrapped object stays null and every getter returns its default or null. Typed getters call the
 * strict get methods and turn any JSONException into the caller's default, whether the key is
 * missing or the value can't be converted. optObject and optArray wrap nested values, and
 * JsonArrayWrapper does the same for array elements. A caller can therefore walk a tree and only
 * check results for null.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {
    private JSONObject json;

    /**
     * Malformed text leaves json null instead of throwing. Every getter checks for that null first
     * and returns its default or null.
     */
    public JsonWrapper(String jsonStr) {
        try {
            json = new JSONObject(jsonStr);
        } catch (JSONException e) {
        }
    }

    public JsonWrapper(JSONObject obj) {
        json = obj;
    }

    private boolean isNull() {
        return json == null;
    }

    public double optDouble(String key, double def) {
        if (isNull()) return def;

        try {
            // getDouble also converts numeric strings: {"a":"1.5"} gives 1.5, while {"a":"x"}
            // throws and def is returned.
            return json.getDouble(key);
        } catch (JSONException e) {
            return def;
        }
    }

    public int optInt(String key, int def) {
        if (isNull()) return def;

        try {
            // A double value is truncated by getInt, so 2.9 gives 2; a non-numeric value falls
            // back to def.
            return json.getInt(key);
        } catch (JSONException e) {
            return def;
        }

    }

    public long optLong(String key, long def) {
        if (isNull()) return def;

        try {
            return json.getLong(key);
        } catch (JSONException e) {
            return def;
        }
    }

    public String optString(String key, String def) {
        if (isNull()) return def;

        try {
            return json.getString(key);
        } catch (JSONException e) {
            return def;
        }
    }

    public boolean optBoolean(String key) {
        return optBoolean(key, false);
    }

    public boolean optBoolean(String key, boolean def) {
        if (isNull()) return def;

        try {
            return json.getBoolean(key);
        } catch (JSONException e) {
            return def;
        }
    }

    /**
     * Despite the boxed return type, a missing key gives 0.0, never null.
     */
    public Double optBoxedDouble(String key) {
        return optDouble(key, 0d);
    }

    public int optIntValue(String key) {
        return optInt(key, 0);
    }

    public JsonArrayWrapper optArray(String key) {
        if (isNull()) return null;
        try {
            JSONArray jsonArray = json.getJSONArray(key);
            return new JsonArrayWrapper(jsonArray);
        } catch (JSONException e) {
            return null;
        }
    }

    public JsonWrapper optObject(String key) {
        if (isNull()) return null;
        try {
            JSONObject object = json.getJSONObject(key);
            return new JsonWrapper(object);
        } catch (JSONException e) {
            return null;
        }
    }

    public Long optBoxedLong(String key) {
        return optLong(key, 0L);
    }

    /**
     * Returns null rather than an empty string when the key is absent or nothing was parsed.
     */
    public String optStringValue(String key) {
        return optString(key, null);
    }

    @Override
    public String toString() {
        return json == null ? null : json.toString();
    }

    public static class JsonArrayWrapper {
        public JSONArray array;

        public JsonArrayWrapper(JSONArray arr) {
            array = arr;
        }

        public int length() {
            return array == null ? 0 : array.length();
        }

        public JsonWrapper getObjectAt(int i) {
            if (array == null) {
                return null;
            }
            // An index at or past the end returns null. An element that is not an object makes
            // getJSONObject throw, which also returns null.
            if (i < array.length()) {
                try {
                    return new JsonWrapper(array.getJSONObject(i));
                } catch (JSONException e) {
                    return null;
                }
            }
            return null;
        }
    }
}
