/*
 * Wraps one private SharedPreferences file behind static typed getters and setters, plus the key
 * names used for the ad settings. init opens the file once; until then every setter returns
 * without writing and every getter returns the default passed in, so calls made before init are
 * lost. Setters commit each value synchronously, and the int, long and float overloads store
 * different types, so a value must be read back with the getter for the type it was written as.
 */
package com.obvadex.adsdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * sharedPreferences 封装
 */
public class DnAdSpUtils {

    /**
     * Null until the first init call.
     */
    public static SharedPreferences sharedPreferences;
    /**
     * Set by the first init; later init calls then do nothing.
     */
    public static boolean initialized;

    /**
     * File name used by init(Context); the two-argument init replaces it with its own argument.
     */
    public static String spFileName = "dn_sdk_ad_sp";

    /**
     * OPEN_AD, SPLASH_AD_SWITCH, SPLASH_AD_TIMEOUT, INTERVAL_TIME and INTERSTITIAL_FULL_AD_SWITCH
     * reuse the JSON field names DnGlobalAdParams reads them from; the position keys use names of
     * their own.
     */
    public static String DN_SPLASH_POSITION_KEY = "dn_splash_position_key";

    public static String OPEN_AD = "openAD";

    public static String USER_VIP = "user_vip";

    public static String SPLASH_AD_SWITCH = "splashADSwitch";

    public static String SPLASH_AD_TIMEOUT = "splashTimeOut";

    public static String MAIN_SPLASH_POSITION_KEY = "main_splash_position_key";

    public static String INTERVAL_TIME = "interValTime";


    public static String INTERSTITIAL_FULL_AD_SWITCH = "interstitialFullADSwitch";
    public static String INTERSTITIAL_FULL_POSITION_KEY = "interstitial_full_position_key";



    /**
     * 初始化
     */
    public static void init(Context context) {
        init(spFileName, context);
    }

    /**
     * 初始化
     */
    public static void init(String fileName, Context context) {
        // Only the first call opens a file; a later call with another file name leaves the first
        // file in use.
        if (initialized == false) {
            initialized = true;
            spFileName = fileName;
            sharedPreferences = context.getSharedPreferences(spFileName,
                    Context.MODE_PRIVATE);

        }
    }

    public static boolean isInit() {
        return initialized;
    }

    /**
     * 添加相关信息
     */
    public static void setInformain(String key, float value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putFloat(key, value);
        // commit writes to disk on the calling thread and blocks until done; its boolean result is
        // ignored.
        editor.commit();
    }

    public static void setInformain(String key, String value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * DnGlobalAdParams passes int values here, e.g. a splashTimeOut of 3000, so reading them
     * through getLongInformain or getFloatInformain meets a type mismatch and yields the default.
     */
    public static void setInformain(String key, int value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * 写入 int，appkey 不参与存储
     */
    public static void setInformain(String appkey, String key, int value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }


    public static void setInformain(String key, boolean value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public static void setInformain(String key, long value) {
        if (initialized == false) {
            return;
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * 获取 float
     */
    public static float getFloatInformain(String key, float initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        try {
            // SharedPreferences throws ClassCastException when the key holds another type, e.g.
            // the int INTERVAL_TIME read as a float, and the catch turns that into initialValue.
            return sharedPreferences.getFloat(key, initialValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return initialValue;
    }

    /**
     * 获取int
     */
    public static int getInformain(String key, int initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        try {
            return sharedPreferences.getInt(key, initialValue);
        } catch (ClassCastException e) {
        }
        return initialValue;
    }

    /**
     * 获取int，appkey 不参与读取
     */
    public static int getInformain(String appkey, String key, int initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        try {
            return sharedPreferences.getInt(key, initialValue);

        } catch (ClassCastException e) {
        }
        return initialValue;
    }

    /**
     * 获取long
     */
    public static long getLongInformain(String key, long initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        try {
            return sharedPreferences.getLong(key, initialValue);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return initialValue;
    }

    /**
     * 获取boolean
     */
    public static boolean getInformain(String key, boolean initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        return sharedPreferences.getBoolean(key, initialValue);
    }

    /**
     * 获取string
     */
    public static String getInformain(String key, String initialValue) {
        if (initialized == false) {
            return initialValue;
        }
        try {
            return sharedPreferences.getString(key, initialValue);
        } catch (ClassCastException e) {

        }
        return initialValue;
    }

    /**
     * Deletes the key so later reads return their default; does nothing before init.
     */
    public static void remove(String key) {
        if (initialized == false) {
            return;
        }
        sharedPreferences.edit().remove(key).commit();
    }


}
