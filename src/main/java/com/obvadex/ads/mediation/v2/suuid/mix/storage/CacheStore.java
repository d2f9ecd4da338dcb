/*
 * Wraps one private SharedPreferences file, "obvadex_cache", with get and put helpers that choose
 * the typed accessor from a value's runtime type. getValue picks the getter from the type of the
 * default it is given. putValue picks the setter from the value and hands the editor to
 * EditorApplier, which applies it asynchronously when it can and commits otherwise. commitValue
 * writes synchronously. Failures are printed and swallowed, so callers get null or no write
 * instead of an exception.
 */
package com.obvadex.ads.mediation.v2.suuid.mix.storage;

import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Method;

public class CacheStore {
    /**
     * The default also selects the type, so passing "" reads a String with "" as fallback and
     * passing 0 reads an int. A null default, a type outside these five, or any exception returns
     * null.
     */
    public static Object getValue(Context context, String key, Object valueType) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("obvadex_cache", Context.MODE_PRIVATE);
            if (valueType instanceof String) {
                return preferences.getString(key, (String) valueType);
            }

            if (valueType instanceof Integer) {
                return preferences.getInt(key, (Integer) valueType);
            }

            if (valueType instanceof Boolean) {
                return preferences.getBoolean(key, (Boolean) valueType);
            }

            if (valueType instanceof Float) {
                return preferences.getFloat(key, (Float) valueType);
            }

            if (valueType instanceof Long) {
                return preferences.getLong(key, (Long) valueType);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return null;
    }

    public static void putValue(Context context, String key, Object value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("obvadex_cache", Context.MODE_PRIVATE).edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else {
                // Any other non-null type is stored as its toString text. A null value throws at
                // this call, the catch swallows it, and nothing is written.
                editor.putString(key, value.toString());
            }

            EditorApplier.applyEditor(editor);
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Only String values are put. For any other type the commit still runs but stores nothing.
     * Unlike putValue, this blocks until the write finishes.
     */
    public static void commitValue(Context context, String key, Object value) {
        try {
            SharedPreferences.Editor editor = context.getSharedPreferences("obvadex_cache", Context.MODE_PRIVATE).edit();
            if (value instanceof String) {
                editor.putString(key, (String) value);
            }

            editor.commit();
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    public static class EditorApplier {
        /**
         * apply is looked up by reflection once, when the class loads. applyEditor falls back to
         * commit when the lookup returned null or the invoke throws.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                return SharedPreferences.Editor.class.getMethod("apply");
            } catch (Exception e) {
                return null;
            }
        }

        public static void applyEditor(SharedPreferences.Editor editor) {
            try {
                if (applyMethod != null) {
                    applyMethod.invoke(editor);
                    return;
                }
            } catch (Exception e) {
            }

            editor.commit();
        }
    }
}
