package com.obvadex.ads.mediation.v2.framework.listener;

import android.view.MotionEvent;

/**
 * Window and touch events of an ad container view.
 */
public interface ObvaDexViewStatusListener {

    void onAttachToWindow();

    void onDetachFromWindow();

    void onWindowFocusChanged(boolean hasWindowFocus);

    void onWindowVisibilityChanged(int visibility);

    void onDispatchTouchEvent(MotionEvent ev);
}
