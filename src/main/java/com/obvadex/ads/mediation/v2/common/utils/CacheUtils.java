/*
 * Stores and reads single typed values in one private SharedPreferences file named obvadex_cache.
 * The file is opened through the context held by DnGlobalVariableParams, which must be set before
 * any call. get picks the typed getter from the runtime type of the default value, and put picks
 * the typed setter from the value's type and saves through EditorCompat.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;

import java.lang.reflect.Method;

public class CacheUtils {

    public static Object get(Context context, String key, Object defaultObject) {

        SharedPreferences sp = DnGlobalVariableParams.getInstance().context.getSharedPreferences(
                "obvadex_cache", Context.MODE_PRIVATE);

        // The default value alone decides the getter, so get(ctx, "n", 0) calls getInt. A default
        // of any other type, such as a Double or null, returns null without reading.
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            return null;
        }
    }

    public static void put(Context context, String key, Object object) {

        SharedPreferences sp = DnGlobalVariableParams.getInstance().context.getSharedPreferences(
                "obvadex_cache", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();

        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is saved as its toString() text, so it must be read back with a
            // String default. A null object throws NullPointerException here.
            editor.putString(key, object.toString());
        }

        EditorCompat.apply(editor);

    }

    public static class EditorCompat {

        /**
         * Looked up once when the class loads, and stays null if the Editor has no apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {

            try {
                Class<SharedPreferences.Editor> cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (Exception ignored) {
            }

            return null;

        }

        // Uses apply() when available, otherwise falls back to commit()
        public static void apply(SharedPreferences.Editor editor) {

            try{

                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }

            }catch (Exception ignored){
            }

            // Reached when the lookup failed or invoking apply threw. commit writes synchronously.
            editor.commit();

        }
    }

}
