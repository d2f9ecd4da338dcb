/*
 * Key-value storage over a single MMKV instance. Call init or initAndMigrate first to open the
 * store; setInformation then writes by key and the typed getInformation overloads read it back.
 * Strings, primitives and byte arrays use MMKV's matching encode calls. Any other value is turned
 * into bytes with Java serialization and read back by the generic getter, which deserializes.
 * Every later call uses whichever store the most recent init call opened.
 */
package com.obvadex.utils

import android.content.Context
import android.text.TextUtils
import com.tencent.mmkv.MMKV
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

/**
 * 通过key将对象以 Key-Value的形式存储
 */
internal object DnSPUtils {

    /**
     * Replaced by every init or initAndMigrate call and null until one of them runs, so the !! in
     * each method throws NullPointerException before that; the getters catch only
     * ClassCastException, so that exception reaches their caller.
     */
    private var mmkv: MMKV? = null

    /**
     * Guards MMKV.initialize so it runs only once even when both init methods are called or one is
     * called repeatedly.
     */
    private var initialized = false

    /**
     * JvmOverloads gives Java callers a version without isCanProcess. An empty or null name opens
     * MMKV's default store; otherwise the store with that ID opens, in multi-process mode when
     * isCanProcess is true.
     */
    @JvmOverloads
    fun init(context: Context, name: String, isCanProcess: Boolean = false) {
        if (!initialized) {
            MMKV.initialize(context)
            initialized = true
        }
        if (TextUtils.isEmpty(name)) {
            mmkv = MMKV.defaultMMKV()
        } else {
            mmkv = if (isCanProcess) MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE) else MMKV.mmkvWithID(name)
        }
    }

    /**
     * Opens the store named key in multi-process mode and copies every entry of the private
     * SharedPreferences file walk_sp into it. It then clears that file, so a second call finds
     * nothing left to import and the values remain only in MMKV.
     */
    fun initAndMigrate(context: Context, key: String) {
        if (!initialized) {
            MMKV.initialize(context)
            initialized = true
        }
        mmkv = MMKV.mmkvWithID(key, MMKV.MULTI_PROCESS_MODE)
        val sharedPreferences = context.getSharedPreferences("walk_sp", Context.MODE_PRIVATE)
        sharedPreferences?.let {
            mmkv!!.importFromSharedPreferences(it)
            it.edit().clear().apply()
        }
    }

    /**
     * @param key 将对象用key标记存放
     * @param obj 保存对象到SP
     */
    fun setInformation(key: String, obj: Any) {
        // Each branch smart-casts obj so the matching typed encode overload is chosen; read the
        // value back with the getter whose default has the same type, e.g. an Int with
        // getInformation(key, 0).
        try {
            if (obj is String) {
                mmkv!!.encode(key, obj)
            } else if (obj is Int) {
                mmkv!!.encode(key, obj)
            } else if (obj is Boolean) {
                mmkv!!.encode(key, obj)
            } else if (obj is Float) {
                mmkv!!.encode(key, obj)
            } else if (obj is Long) {
                mmkv!!.encode(key, obj)
            } else if (obj is Double) {
                mmkv!!.encode(key, obj)
            } else if (obj is ByteArray) {
                // A ByteArray is stored as raw bytes, not serialized, while the generic getter
                // always deserializes, so that getter returns null for such a value unless the
                // bytes already form a Java serialization stream.
                mmkv!!.encode(key, obj)
            } else {
                try {
                    // Other types go through Java serialization, so obj must implement
                    // java.io.Serializable; otherwise serialize throws and the exception is
                    // printed here whatever allowLog says.
                    mmkv!!.encode(key, serialize(obj))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Throwable) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
    }

    fun remove(key: String?) {
        try {
            mmkv!!.removeValueForKey(key)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 通过key获取SP中的对象,如果不存在或者转换错误返回默认值
     *
     * @param key      存储的string类型键值
     * @param defValue String类型默认值，当不存在key或类型强转错误返回
     * @return 返回SP中存储的String类型值
     */
    fun getInformation(key: String, defValue: String?): String? {
        // MMKV returns defValue itself when the key is absent, so the return after the catch is
        // reached only on a ClassCastException; the other typed getters follow the same pattern.
        try {
            return mmkv!!.decodeString(key, defValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * 通过key获取SP中的对象,如果不存在或者转换错误返回默认值
     *
     * @param key      存储的long类型键值
     * @param defValue long类型默认值，当不存在key或类型强转错误返回
     * @return 返回SP中存储的long类型值
     */
    fun getLongInformation(key: String?, defValue: Long): Long {
        try {
            return mmkv!!.decodeLong(key, defValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * 通过key获取SP中的对象,如果不存在或者转换错误返回默认值
     *
     * @param key      存储的int类型键值
     * @param defValue int类型默认值，当不存在key或类型强转错误返回
     * @return 返回SP中存储的int类型值
     */
    fun getInformation(key: String, defValue: Int): Int {
        try {
            return mmkv!!.decodeInt(key, defValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * 通过key获取SP中的对象,如果不存在或者转换错误返回默认值
     *
     * @param key          存储的boolean类型键值
     * @param defaultValue boolean类型默认值，当不存在key或类型强转错误返回
     * @return 返回SP中存储的boolean类型值
     */
    fun getInformation(key: String, defaultValue: Boolean): Boolean {
        try {
            return mmkv!!.decodeBool(key, defaultValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defaultValue
    }

    fun getInformation(key: String, defValue: Float): Float {
        try {
            return mmkv!!.decodeFloat(key, defValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    fun getInformation(key: String, defValue: Double): Double {
        try {
            return mmkv!!.decodeDouble(key, defValue)
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return defValue
    }

    /**
     * The default is passed to decodeBytes, so for a missing key defValue itself is deserialized.
     * Any failure while reading, such as a corrupt stream or an unknown class, is caught below and
     * ends in null.
     */
    fun <T> getInformation(key: String, defValue: ByteArray): T? {
        try {
            val information = mmkv!!.decodeBytes(key, defValue)
            if (information == null) {
                return null
            } else {
                var ois: ObjectInputStream? = null
                try {
                    val byteArrayInputStream = ByteArrayInputStream(information)
                    ois = ObjectInputStream(byteArrayInputStream)
                    // T is erased, so this cast is unchecked; a wrong type is not caught here but
                    // fails later where the caller uses the result as T.
                    val `object` = ois.readObject() as T
                    byteArrayInputStream.close()
                    ois.close()
                    return `object`
                } catch (e: Exception) {
                    throw e
                }

            }
        } catch (e: Exception) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Removes every key from the currently opened store only, not from stores opened by earlier
     * init calls.
     */
    fun clearAll() {
        try {
            mmkv!!.clearAll()
        } catch (e: ClassCastException) {
            if (allowLog) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Produces the Java serialization bytes that the generic getInformation turns back into an
     * object.
     */
    @Throws(Exception::class)
    private fun serialize(`object`: Any?): ByteArray {
        var baos: ByteArrayOutputStream? = null
        var oos: ObjectOutputStream? = null
        try {
            baos = ByteArrayOutputStream()
            oos = ObjectOutputStream(baos)
            oos.writeObject(`object`)
            val bytes = baos.toByteArray()
            baos.close()
            oos.close()
            return bytes
        } catch (e: Exception) {
            throw e
        }

    }
}
