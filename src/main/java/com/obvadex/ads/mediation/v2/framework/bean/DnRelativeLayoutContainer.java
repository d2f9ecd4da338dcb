/*
 * Acts as a LinearLayout that reports its touch dispatch, window attach and detach, focus changes
 * and visibility changes to one optional ObvaDexViewStatusListener. It records whether it is
 * attached, so a listener set after attachment or detachment still receives that last state. The
 * Keep annotations ask shrinking tools to keep these constructors and overrides under their names.
 */
package com.obvadex.ads.mediation.v2.framework.bean;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.obvadex.ads.mediation.v2.framework.listener.ObvaDexViewStatusListener;

@Keep
public class DnRelativeLayoutContainer extends LinearLayout {

    @Keep
    public DnRelativeLayoutContainer(Context context) {
        super(context);
    }

    @Keep
    public DnRelativeLayoutContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Keep
    public DnRelativeLayoutContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts at INIT and changes only in the attach and detach callbacks, so it never returns to
     * INIT once the view has been attached.
     */
    private ViewStatus viewStatus = ViewStatus.INIT;

    @Keep
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The listener sees each event before the children do but cannot consume it, because the
        // result always comes from the superclass.
        if (viewStatusListener != null) {
            viewStatusListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Keep
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        viewStatus = ViewStatus.ATTACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onAttachToWindow();
        }
    }

    @Keep
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        viewStatus = ViewStatus.DETACHED;
        if (viewStatusListener != null) {
            viewStatusListener.onDetachFromWindow();
        }
    }

    @Keep
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        // Focus and visibility changes are forwarded but not recorded, so a listener set later
        // never learns the current focus or visibility.
        super.onWindowFocusChanged(hasWindowFocus);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Keep
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (viewStatusListener != null) {
            viewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }


    private ObvaDexViewStatusListener viewStatusListener;

    @Keep
    public void setViewStatusListener(ObvaDexViewStatusListener viewStatusListener) {
        // Replaces any previous listener, and passing null stops all forwarding.
        this.viewStatusListener = viewStatusListener;
        if (viewStatusListener != null) {
            // Replay the current attach state to a listener set late
            switch (viewStatus) {
                case ATTACHED:
                    viewStatusListener.onAttachToWindow();
                    break;
                case INIT:
                    break;
                case DETACHED:
                    viewStatusListener.onDetachFromWindow();
                    break;
                default:
                    break;
            }
        }
    }

    @Keep
    public enum ViewStatus {
        INIT,
        ATTACHED,
        DETACHED
    }
}
