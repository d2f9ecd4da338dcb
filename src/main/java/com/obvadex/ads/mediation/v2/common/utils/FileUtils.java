/*
 * Groups file helpers for the SDK: choosing storage directories for downloads and BI data, reading
 * a file whole into a callback, and writing a JSON string once into the failure-file directory
 * held in DnGlobalVariableParams. It also refreshes memory figures into that same global object.
 * Each helper catches its own errors and prints them rather than throwing, so callers get an empty
 * path, a fail callback or no file instead of an exception.
 */
package com.obvadex.ads.mediation.v2.common.utils;

import android.content.Context;
import android.os.Environment;

import com.obvadex.ads.mediation.v2.common.global.DnGlobalVariableParams;
import com.obvadex.ads.mediation.v2.framework.listener.DnReadFileListener;

import dnsdk.core.base.internal.support.tasks.ContextRunnable;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtils {

    public static String getDownloadPath(Context context){

        String downloadPath="";

        try {
            // App-specific external storage is used only when it is mounted and not removable.
            // Otherwise the path falls back to a Download folder under the internal cache dir. If
            // getExternalFilesDir returns null, the NullPointerException is caught and the empty
            // string is returned.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
                downloadPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
            } else {
                downloadPath = context.getCacheDir().getPath() + File.separator + "Download";
            }

        }catch (Throwable e){
            e.printStackTrace();
        }

        return downloadPath;

    }

    public static void readFile(File file,DnReadFileListener callBack){

        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;

        try {

            inputStream = new FileInputStream(file);
            inputStreamReader = new InputStreamReader(inputStream);
            reader = new BufferedReader(inputStreamReader);
            StringBuilder stringBuilder = new StringBuilder();

            String line = "";

            // readLine strips line terminators and nothing is added back, so a file holding "a\nb"
            // is delivered as "ab".
            while ((line = reader.readLine()) != null) {
                stringBuilder.append(line);
            }

            String content = stringBuilder.toString();

            if (callBack != null) {
                callBack.success(content);
            }

        } catch (Throwable e) {

            e.printStackTrace();

            if (callBack != null) {
                // The message passed to fail is the exception's message, which can be null.
                callBack.fail(e.getMessage());
            }

        } finally {

            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (IOException ioException) {
                    ioException.printStackTrace();
                }
            }

        }

    }

    public static void writeFile(String fileName,String json){

        String dnFailFilePath= DnGlobalVariableParams.getInstance().dnFailFilePath;

        File fileDir = new File(dnFailFilePath);

        // Creates the whole directory chain on first use. The result of mkdirs is not checked, so
        // a failure shows up as an exception from createNewFile below, which is caught and
        // printed.
        if (!fileDir.exists()){
            fileDir.mkdirs();
        }

        File file = new File(dnFailFilePath, fileName);

        // A file that already exists is left untouched, so writing the same name twice keeps the
        // first content.
        if (!file.exists()){

            FileOutputStream fileOutputStream = null;

            try{

                file.createNewFile();

                fileOutputStream = new FileOutputStream(file);

                // getBytes encodes with the platform default charset.
                fileOutputStream.write(json.getBytes());

            }catch (Throwable throwable) {
                throwable.printStackTrace();
            } finally {
                if (fileOutputStream != null) {
                    try {
                        fileOutputStream.close();
                        fileOutputStream.flush();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    public static String getBiDataPath(Context context) {

        String biPath = "";

        try {
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) && !Environment.isExternalStorageRemovable()) {
                // Makes the same storage choice as getDownloadPath, with a DnSdkBI subfolder added
                // in both branches. The directory itself is not created here.
                biPath = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + File.separator + "DnSdkBI";
            } else {
                biPath = context.getCacheDir().getPath() + File.separator + "Download" + File.separator + "DnSdkBI";
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

        return biPath;

    }

    private static void updateMemoryInfo(Context context) {
        try {

            // Both figures are stored as strings by concatenating with an empty string. A failure
            // stops at the failing step and leaves any field not yet assigned at its previous
            // value.
            DnGlobalVariableParams.getInstance().availMemory = DeviceUtils.getAvailMemory(context) + "";

            DnGlobalVariableParams.getInstance().totalMemory = DeviceUtils.getTotalMemory(context) + "";

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Hands the context task to the shared thread pool
    public static void runInBackground(final Context context) {

        ThreadPoolManager.getInstance().execute(new ContextRunnable(context, 0));
    }

    public static void refreshMemoryInfo(Context context) {
        updateMemoryInfo(context);
    }

}
