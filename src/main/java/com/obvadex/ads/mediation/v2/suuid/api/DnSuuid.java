/*
 * Serves an install identifier through a process-wide singleton and keeps in-memory copies in
 * static fields, so repeated calls skip storage. getSuuid and readSDCardSuuid fill their cache
 * only while it is empty and delegate the lookup to UuidStorage. resetSuuid clears the main cache
 * and commits a new prefixed random ID under "MyUUID", so the next getSuuid call reads that value
 * back from preferences.
 */
package com.obvadex.ads.mediation.v2.suuid.api;

import app.common.runtime.support.helpers.text.LogStringUtils;

import android.content.Context;
import android.text.TextUtils;

import com.obvadex.ads.mediation.v2.suuid.mix.storage.CacheStore;
import com.obvadex.ads.mediation.v2.suuid.mix.storage.UuidStorage;

import java.util.UUID;

public class DnSuuid {

    private static String mSuuid = "";// 当前运行期，suuid的内存缓存
    private static String mOldSuuid = "";
    private static String mSdCardSuuid = "";

    /**
     * mSuuid is cleared before the synchronous commit so that the next getSuuid call misses the
     * cache and reads the new preference value instead of the old one.
     */
    public void resetSuuid(Context application) {
        mSuuid = "";
        CacheStore.commitValue(application, "MyUUID", LogStringUtils.startBuilder("Acme").append(UUID.randomUUID().toString()).toString());
    }

    private DnSuuid() {
    }

    /**
     * Holder idiom: the instance is created when getInstance first touches this class.
     */
    public static class SingletonHolder {
        private static final DnSuuid sInstance = new DnSuuid();

        private SingletonHolder() {
        }
    }

    public static DnSuuid getInstance() {
        return SingletonHolder.sInstance;
    }

    public String getSuuid(Context context) {
        if (TextUtils.isEmpty(mSuuid)) {
            mSuuid = UuidStorage.getUuid(context);
        }
        return mSuuid;
    }

    /**
     * 从sd卡读取SUUID。
     */
    public String obtainSdCardSUUID(Context context) {
        return UuidStorage.getSdCardUuid(context);
    }

    /**
     * 获取sdcard记录的标识
     */
    public String readSDCardSuuid(Context context) {
        if (TextUtils.isEmpty(mSdCardSuuid)) {
            mSdCardSuuid = UuidStorage.loadSdCardUuid(context);
        }
        return mSdCardSuuid;
    }

    /**
     * 将已持有的suuid记录到sdcard
     *
     * @param cachedSuuid 当前使用的suuid
     */
    public void writeSdCardToSUUID(String cachedSuuid) {
        UuidStorage.writeUuidFile(cachedSuuid);
    }
}
