package com.obvadex.ads.mediation.v2.basesdk.listener;

import android.graphics.Bitmap;

/**
 * Result of decoding a downloaded image (ObvaDexImageViewUtils.setBitmap).
 */
public interface DnGetBitCallBack {

    void success(Bitmap bitmap);

    void fail();
}
