package com.dn.sdk.listener;

import android.view.View;

/**
 * Interaction events of one draw video feed ad.
 */
public interface DnOptimizeExpressAdInteractionListener {

    void onAdClicked();

    void onAdShow();

    void onAdStatus(int code, Object object);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
}
