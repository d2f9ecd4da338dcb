/*
 * A frame layout that records whether it is attached to a window and forwards touch, attach,
 * detach, focus and visibility events to one listener. A listener set after the view has been
 * attached or detached is told that state at once, so a late listener still learns where the
 * container stands.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseViewStatusListener;

public class DnBaseNativeFeedContainer extends FrameLayout {

    private DnBaseViewStatusListener mViewStatusListener;
    /**
     * Starts as INIT in every constructor and changes only on attach and detach.
     */
    private ViewStatus mViewStatus;

    public DnBaseNativeFeedContainer(Context context) {
        super(context);
        mViewStatus = ViewStatus.INIT;
    }

    public DnBaseNativeFeedContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewStatus = ViewStatus.INIT;
    }

    public DnBaseNativeFeedContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewStatus = ViewStatus.INIT;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewStatusListener != null) {
            // The listener sees every touch before the children do; the return value still comes
            // from normal dispatch.
            mViewStatusListener.onDispatchTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recorded even without a listener, so setViewStatusListener can replay it later.
        mViewStatus = ViewStatus.ATTACHED;
        if (mViewStatusListener != null) {
            mViewStatusListener.onAttachToWindow();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mViewStatus = ViewStatus.DETACHED;
        if (mViewStatusListener != null) {
            mViewStatusListener.onDetachFromWindow();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowFocusChanged(hasWindowFocus);
        }
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (mViewStatusListener != null) {
            mViewStatusListener.onWindowVisibilityChanged(visibility);
        }
    }

    /**
     * Replaces any earlier listener. Only attach and detach are replayed; focus and visibility are
     * not, and INIT triggers nothing. For example, setting a listener on an already attached
     * container calls onAttachToWindow immediately.
     */
    public void setViewStatusListener(DnBaseViewStatusListener viewListener) {
        mViewStatusListener = viewListener;
        if (mViewStatusListener != null) {
            switch (mViewStatus) {
                case INIT:
                    break;
                case ATTACHED:
                    mViewStatusListener.onAttachToWindow();
                    break;
                case DETACHED:
                    mViewStatusListener.onDetachFromWindow();
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * 当前容器的状态
     */
    public enum ViewStatus {
        INIT, ATTACHED, DETACHED;
    }

}
