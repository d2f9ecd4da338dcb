package com.obvadex.ads.mediation.v2.basesdk.listener;

import android.view.MotionEvent;

/**
 * Window events of a house-ad container (DnBaseNativeFeedContainer), used for exposure.
 */
public interface DnBaseViewStatusListener {

    void onWindowVisibilityChanged(int visibility);

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onAttachToWindow();

    void onDetachFromWindow();

    void onDispatchTouchEvent(MotionEvent event);
}
