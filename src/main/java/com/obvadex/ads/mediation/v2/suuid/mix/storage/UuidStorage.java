/*
 * Persists and retrieves an install identifier in two places: "UUID.txt" in a hidden ".DNUUID"
 * folder under external storage, and keys in the preferences managed by CacheStore. getUuid tries
 * the "MyUUID" preference, then the cached "SDCardSUUID", then the external file, and only then
 * creates a new ID through loadOrCreateUuid. Every external-storage access first checks access for
 * the platform level: the all-files-access grant when both the target and the running SDK are R or
 * later, otherwise the write permission plus a mounted, non-removable volume. Values read from the
 * file are copied into "SDCardSUUID", so later lookups skip the file.
 */
package com.obvadex.ads.mediation.v2.suuid.mix.storage;

import app.common.runtime.support.helpers.text.LogStringUtils;
import app.common.runtime.support.helpers.text.StringHelpers;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;

public class UuidStorage {

    private final static String FILE_NAME = "UUID.txt";
    /**
     * The directory path is built once, at class load, from the external storage root plus
     * ".DNUUID". FILE_NAME is placed inside it.
     */
    private static String cacheDir = StringHelpers.appendTwoStrings(
            new StringBuilder().append(Environment.getExternalStorageDirectory().getAbsolutePath()),
            File.separator, ".DNUUID");

    /**
     * Generates a prefixed random ID and stores it in one place: the external file when it can be
     * written and read back, otherwise the "MyUUID" preference. Any exception falls back to a new ID kept in preferences,
     * so a non-empty ID is always returned.
     */
    public static String loadOrCreateUuid(Context application) {
        String suuid;
        try {
            suuid = "Acme" + UUID.randomUUID().toString();
            int targetSdkVersion;
            try {
                targetSdkVersion = application.getApplicationInfo().targetSdkVersion;
            } catch (Throwable e) {
                e.printStackTrace();
                // If the target SDK cannot be read, 26 is assumed. That is below R, so the check
                // goes through the legacy permission branch.
                targetSdkVersion = 26;
            }
            boolean canWriteSdCard;
            // The all-files-access rule applies only when both the app's target and the device are
            // at R (API 30) or later. Otherwise the runtime write permission and the storage state
            // decide.
            if (targetSdkVersion >= Build.VERSION_CODES.R && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                canWriteSdCard = Environment.isExternalStorageManager()
                        && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            } else {
                canWriteSdCard = hasWriteStoragePermission(application) && isExternalStorageWritable();
            }
            if (canWriteSdCard) {
                writeUuidFile(suuid);
            }
            // The preference is written when the file path was not usable, or when the file still
            // reads empty after the write attempt. If the file already held an ID, writeUuidFile
            // leaves it unchanged and nothing is stored in preferences here.
            if (!canWriteSdCard || TextUtils.isEmpty(readUuidFile())) {
                CacheStore.putValue(application, "MyUUID", suuid);
            }
        } catch (Throwable e) {
            try {
                suuid = "Acme" + UUID.randomUUID().toString();
                CacheStore.putValue(application, "MyUUID", suuid);
            } catch (Throwable e1) {
                suuid = LogStringUtils.startBuilder("Acme").append(UUID.randomUUID().toString()).toString();
                CacheStore.putValue(application, "MyUUID", suuid);
            }
        }
        return suuid;
    }

    /**
     * 缓存已读取的sdcard suuid
     *
     * @param suuid sd 中喊的suuid 值
     */
    private static void saveSdCardUuid(Context ctx, String suuid) {
        // Empty values are skipped, so a missing or unreadable file never caches "" under
        // "SDCardSUUID".
        if (!TextUtils.isEmpty(suuid)) {
            CacheStore.putValue(ctx, "SDCardSUUID", suuid);
        }
    }

    /**
     * Writes only when the directory did not exist yet, in which case it is created first, or when
     * the existing file reads empty. An ID already on external storage is therefore never
     * replaced. Errors are printed, and the stream is closed in finally.
     */
    public static void writeUuidFile(String suuid) {
        FileOutputStream fos = null;
        try {
            File cacheFile = new File(cacheDir);
            String FilePath = cacheDir + File.separator + FILE_NAME;
            if (!cacheFile.exists()) {
                // The result of mkdirs is not checked. If creation fails, the FileOutputStream
                // constructor throws, and the catch below swallows it.
                cacheFile.mkdirs();
                fos = new FileOutputStream(FilePath);
                fos.write(suuid.getBytes());
            } else {
                String cacheUuid = readUuidFile();
                if (TextUtils.isEmpty(cacheUuid)) {
                    // 额外非空判定，避免覆盖写入
                    fos = new FileOutputStream(FilePath);
                    fos.write(suuid.getBytes());
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private static boolean canManageExternalStorage() {
        boolean flag;
        try {
            // isExternalStorageManager exists only from R onward, so older devices report false
            // without calling it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                flag = Environment.isExternalStorageManager();
            } else {
                flag = false;
            }
        } catch (Throwable e) {
            flag = false;
        }
        return flag;
    }

    /**
     * Returns the first non-empty value from four sources, tried in order. Each later source is
     * reached only when every earlier one is empty. Step 3 also caches what it reads under
     * "SDCardSUUID", and step 4 always yields a non-empty ID.
     */
    public static String getUuid(Context context) {
        // 1 检查是否已生成suuid  优先取本地文件。
        String suuid = (String) CacheStore.getValue(context, "MyUUID", "");
        if (!TextUtils.isEmpty(suuid)) {
            return suuid;
        }
        // 2 检查是否已有生成的sd卡uuid  已经存在本机保存。
        String cacheSdCardUuid = (String) CacheStore.getValue(context, "SDCardSUUID", "");
        if (!TextUtils.isEmpty(cacheSdCardUuid)) {
            return cacheSdCardUuid;
        }
        // 3 如果还没有，则重新从sd卡去读取，且自动缓存到上面。
        String sdCacheSuuid = getSdCardUuid(context);
        if (!TextUtils.isEmpty(sdCacheSuuid)) {
            return sdCacheSuuid;
        }
        // 4 如果上面都没有，则要新生成一个suuid.
        String newSuuid = loadOrCreateUuid(context);
        if (!TextUtils.isEmpty(newSuuid)) {

        }
        return newSuuid;
    }

    /**
     * 检查sd存储是否可用
     *
     * @return sd写是否可用
     */
    private static boolean isExternalStorageWritable() {
        try {
            String state = Environment.getExternalStorageState();
            // Removable volumes are rejected, so only non-removable shared storage counts as
            // writable.
            return state.equals(Environment.MEDIA_MOUNTED) && !Environment.isExternalStorageRemovable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * synchronized so that concurrent reads are serialized. Lines are joined without separators,
     * so a file containing "abc" then "def" on two lines reads as "abcdef". A missing or
     * unreadable file returns "".
     */
    private static synchronized String readUuidFile() {
        String buss = "";
        File canonicalFile = new File(cacheDir, FILE_NAME);
        if (canonicalFile.exists() && canonicalFile.canRead()) {
            FileInputStream fis = null;
            InputStreamReader isr = null;
            BufferedReader br = null;
            try {
                fis = new FileInputStream(canonicalFile);
                isr = new InputStreamReader(fis);
                br = new BufferedReader(isr);
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = br.readLine()) != null) {
                    sb.append(line);
                }
                buss = sb.toString();
            } catch (Throwable e) {
                e.printStackTrace();
            } finally {
                try {
                    if (fis != null) {
                        fis.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (br != null) {
                        br.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
                try {
                    if (isr != null) {
                        isr.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return buss;
        }
        return buss;
    }

    /**
     * 读取并尝试缓存读取到的suuid
     */
    private static String readAndCacheSdCardUuid(Context ctx) {
        String sdUuid = readUuidFile();
        if (!TextUtils.isEmpty(sdUuid)) {
            // 将sd中读到的值也额外缓存下，避免下次启动又去读取。
            CacheStore.putValue(ctx, "SDCardSUUID", sdUuid);
        }
        return sdUuid;
    }

    /**
     * Checks the WRITE_EXTERNAL_STORAGE grant for the current process and uid. A null context
     * counts as not granted.
     */
    public static boolean hasWriteStoragePermission(Context context) {
        boolean canUse;
        if (context != null) {
            int res = context.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    android.os.Process.myPid(), android.os.Process.myUid());
            canUse = res == PackageManager.PERMISSION_GRANTED;
        } else {
            canUse = false;
        }
        return canUse;
    }

    /**
     * 获取sdcard中记录的suuid
     *
     * @return 获取到的sd卡存储的suuid,未获取失败则返回空字符串。
     */
    public static String getSdCardUuid(Context context) {
        // Unlike loadSdCardUuid, this reads the file whenever access is allowed, without first
        // consulting the "SDCardSUUID" cache. Every denied branch returns "".
        int targetSdkVersion;
        try {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        } catch (Throwable e) {
            e.printStackTrace();
            targetSdkVersion = 26;
        }
        int sdkVersion = Build.VERSION.SDK_INT;
        if (targetSdkVersion >= Build.VERSION_CODES.R && sdkVersion >= Build.VERSION_CODES.R) {
            //Android11适配外部文件存储权限
            if (canManageExternalStorage()) {
                return readAndCacheSdCardUuid(context);
            } else {
                return "";
            }
        } else {
            //Android6适配外部文件存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasStoragePermission = hasWriteStoragePermission(context);
                if (hasStoragePermission) {
                    if (isExternalStorageWritable()) {
                        return readAndCacheSdCardUuid(context);
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                if (isExternalStorageWritable()) {
                    return readAndCacheSdCardUuid(context);
                } else {
                    return "";
                }
            }
        }
    }

    /**
     * 获取sdcard中记录的suuid
     */
    public static String loadSdCardUuid(Context context) {
        // 已读取并缓存，直接返回缓存值
        String cacheSdCardUuid = (String) CacheStore.getValue(context, "SDCardSUUID", "");
        if (!TextUtils.isEmpty(cacheSdCardUuid)) {
            return cacheSdCardUuid;
        }
        int targetSdkVersion;
        try {
            targetSdkVersion = context.getApplicationInfo().targetSdkVersion;
        } catch (Throwable e) {
            e.printStackTrace();
            targetSdkVersion = 26;
        }
        int sdkVersion = Build.VERSION.SDK_INT;

        // The empty branches let execution fall through to the file read below. Only the failing
        // checks return "" early.
        if (targetSdkVersion >= Build.VERSION_CODES.R && sdkVersion >= Build.VERSION_CODES.R) {
            //Android11适配外部文件存储权限
            if (canManageExternalStorage()) {
            } else {
                return "";
            }
        } else {
            //Android6适配外部文件存储权限
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                boolean hasStoragePermission = hasWriteStoragePermission(context);
                if (hasStoragePermission) {
                    if (isExternalStorageWritable()) {
                    } else {
                        return "";
                    }
                } else {
                    return "";
                }
            } else {
                if (isExternalStorageWritable()) {
                } else {
                    return "";
                }
            }
        }
        // 尝试从sd卡中读取并缓存
        String sdCacheUuid = readUuidFile();
        // 绿色渠道，自动缓存下次直接读取
        saveSdCardUuid(context, sdCacheUuid);
        return sdCacheUuid;
    }
}
