/*
 * Reads an image file fully into memory and decodes it into a Bitmap, reporting the outcome
 * through a callback. setBitmap opens the file and lets getCompressBitmap copy the stream into a
 * byte array and decode it, then closes the file and calls success or fail.
 */
package com.obvadex.ads.mediation.adn.gdt;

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
    public static void setBitmap(File img, final DnGetBitCallBack callBack) {
        try {
            InputStream fis = new FileInputStream(img);
            Bitmap compressBitmap;
            try {
                compressBitmap = getCompressBitmap(fis);
            } finally {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            // A file that is not a decodable image still reaches success with a null bitmap, since
            // decodeStream returns null instead of throwing.
            callBack.success(compressBitmap);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            // Any throwable, such as a missing file, leads to fail instead of success.
            callBack.fail();
        }
    }

    public static Bitmap getCompressBitmap(InputStream inputStream) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buf = new byte[1024];
            int len = -1;
            // read returns -1 at end of stream; if a read throws, copying stops and whatever bytes
            // were read so far are decoded.
            while ((len = inputStream.read(buf)) > -1) {
                baos.write(buf, 0, len);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                baos.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                baos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds-only pass fills in the image dimensions in options without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.decodeStream(isBm, null, options);
        // A sample size of 1 decodes at full resolution, one output pixel per source pixel.
        options.inSampleSize = 1;
        options.inJustDecodeBounds = false;
        // A fresh stream over the same bytes is needed because the first decode consumed the
        // previous one.
        InputStream isBm2 = new ByteArrayInputStream(baos.toByteArray());
        return BitmapFactory.decodeStream(isBm2, null, options);
    }
}
