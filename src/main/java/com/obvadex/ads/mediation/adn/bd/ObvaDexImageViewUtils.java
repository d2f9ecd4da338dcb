/*
 * Decodes image bytes into a Bitmap. setBitmap opens a file, passes the stream to
 * getCompressBitmap, reports the result through DnGetBitCallBack, and closes the stream
 * afterwards.
 */
package com.obvadex.ads.mediation.adn.bd;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnGetBitCallBack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ObvaDexImageViewUtils {
    /**
     * 将输入流解码为 bitmap
     */
    public static Bitmap getCompressBitmap(InputStream stream) {
        // The stream is copied fully into memory so the same bytes can be decoded twice. If a read
        // fails, the copy stops and whatever was read so far is still decoded.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            // 将inputstream 转为byteArrayOutputStream
            byte[] buffer = new byte[1024];
            int len;
            while ((len = stream.read(buffer)) > -1) {
                out.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                out.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        BitmapFactory.Options newOpts = new BitmapFactory.Options();
        // This first pass only fills the size fields of newOpts and returns no bitmap. The second
        // pass decodes the pixels at inSampleSize 1, which is full size, from a fresh stream over
        // the same bytes.
        newOpts.inJustDecodeBounds = true;
        //只解析图片尺寸
        ByteArrayInputStream isBitmap = new ByteArrayInputStream(out.toByteArray());
        BitmapFactory.decodeStream(isBitmap, null, newOpts);
        //采样率
        newOpts.inSampleSize = 1;
        //BitmapFactory工厂类进行创建bitmap
        newOpts.inJustDecodeBounds = false;
        ByteArrayInputStream isBitmap2 = new ByteArrayInputStream(out.toByteArray());
        // BitmapFactory returns null for bytes that are not a decodable image, and that null is
        // returned to the caller.
        return BitmapFactory.decodeStream(isBitmap2, null, newOpts);
    }

    /**
     * 设置Bitmap
     */
    public static void setBitmap(File file, DnGetBitCallBack callBack) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // A null bitmap still goes to success. fail is called only if opening the file,
            // decoding, or the success callback itself throws.
            callBack.success(getCompressBitmap(in));
        } catch (Throwable e) {
            e.printStackTrace();
            callBack.fail();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
