/*
 * Turns a file or stream into a Bitmap by copying every byte into memory first and then decoding
 * them with BitmapFactory at full resolution. decodeFile opens and closes the file and hands the
 * stream to decodeStream; both return null instead of throwing when reading fails.
 */
package com.obvadex.ads.mediation.v2.basesdk.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class BitmapLoader {

    public static Bitmap decodeFile(File file) {
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        try {
            // decodeStream never closes its input, so the file stream is closed here in finally
            // once decoding ends.
            return decodeStream(fin);
        } finally {
            if (fin != null) {
                try {
                    fin.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

    }

    public static Bitmap decodeStream(InputStream in) {

        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        try {
            //把文件读到缓存区
            byte[] buffer = new byte[1024];
            int len;
            // Reads until read returns -1; the whole image sits in memory, so a large file needs
            // matching heap.
            while ((len = in.read(buffer)) > -1) {
                outStream.write(buffer, 0, len);
            }
        } catch (Throwable t) {
            t.printStackTrace();
            // Any Throwable while reading, runtime errors included, yields null.
            return null;
        } finally {
            try {
                outStream.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                outStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }


        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(outStream.toByteArray()), null, opt);
        // A sample size of 1 decodes every pixel; BitmapFactory returns null for empty or
        // non-image bytes.
        opt.inSampleSize = 1;
        opt.inJustDecodeBounds = false;

        return BitmapFactory.decodeStream(new ByteArrayInputStream(outStream.toByteArray()), null, opt);
    }


}
