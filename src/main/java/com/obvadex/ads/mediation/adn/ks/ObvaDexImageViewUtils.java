/*
 * Reads an image file fully into memory and decodes it into a Bitmap for the feed template's
 * download callbacks. setBitmap opens the file, hands the stream to getCompressBitmap and reports
 * the result through the callback, calling fail if a Throwable escapes, and closes the stream in
 * every case.
 */
package com.obvadex.ads.mediation.adn.ks;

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
    public static void setBitmap(final File file, final DnGetBitCallBack callBack) {
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // success can receive null when the bytes do not form a decodable image, since the
            // decodeStream result is passed on unchecked.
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

    public static Bitmap getCompressBitmap(InputStream localInputStream) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[1024];
            int len;
            // Read errors are logged and swallowed, so a partly read file is still decoded from
            // whatever bytes arrived.
            while ((len = localInputStream.read(buffer)) > -1) {
                output.write(buffer, 0, len);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            try {
                output.flush();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                output.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The first pass reads only the bounds; with inSampleSize fixed at 1, the second pass
        // decodes the image at full resolution.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, opts);
        opts.inSampleSize = 1;
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeStream(new ByteArrayInputStream(output.toByteArray()), null, opts);
    }
}
