/*
 * Builds and shows a PopupWindow anchored to a target view, using settings collected through
 * chained setters. Subclasses supply initView and may override getLayoutId and startAnim. show
 * applies the stored settings, measures the content and calls initView. It then positions the
 * popup by the mGravity code and finally calls startAnim. setTarget must be called before show,
 * because show reads the target's screen position and size without a null check.
 */
package com.obvadex.base.view.mpopupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * T is the subclass type, so each setter casts this to T and chained calls keep the subclass's own
 * methods available.
 */
public abstract class BasePopupWindow<T extends BasePopupWindow> {

    public Context context;
    public View   mRootView;
    public PopupWindow   mPopupWindow;
    public View   contentView;
    public int    width;
    public int    height;
    public boolean  outsideTouchable;
    public Drawable backgroundDrawable;
    public PopupWindow.OnDismissListener dismissListener;
    public int    animationStyle;
    public boolean  touchable;
    public View   mTarget;
    public int    mGravity;
    public int    offsetX;
    public int    offsetY;
    /**
     * Refilled from the target's current size on every show, so these stay zero until show has run
     * once.
     */
    public int    mTargetWidth = 0;
    public int    mTargetHeight = 0;

    public T setOutsideTouchable(boolean outsideTouchable) {
        this.outsideTouchable = outsideTouchable;
        return (T) this;
    }

    public T setBackgroundDrawable(Drawable backgroundDrawable) {
        this.backgroundDrawable = backgroundDrawable;
        return (T) this;
    }

    public T setOnDismissListener(PopupWindow.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        return (T) this;
    }

    public T setAnimationStyle(int animationStyle) {
        this.animationStyle = animationStyle;
        return (T) this;
    }

    public T setContentView(View contentView) {
        this.contentView = contentView;
        return (T) this;
    }

    public T setWidth(int width) {
        this.width = width;
        return (T) this;
    }


    public T setHeight(int height) {
        this.height = height;
        return (T) this;
    }


    public T setOffsetX(int offsetX) {
        this.offsetX = offsetX;
        return (T) this;
    }

    public T setOffsetY(int offsetY) {
        this.offsetY = offsetY;
        return (T) this;
    }


    public T setTarget(View target) {
        this.mTarget = target;
        return (T) this;
    }

    public T setGravity(int gravity) {
        this.mGravity = gravity;
        return (T) this;
    }

    public T setTouchable(boolean touchable) {
        this.touchable = touchable;
        return (T) this;
    }

    /**
     * Layout resource that show inflates when no content view was set; show skips inflation only
     * when this returns -1.
     */
    public int getLayoutId(){
        return 0;
    }

    /**
     * Defaults are outsideTouchable and touchable true, a transparent background, zero size and
     * offsets, and gravity code 7, which centres the popup on the target.
     */
    public BasePopupWindow(Context context) {
        this.context = context;
        mPopupWindow = new PopupWindow(context);
        outsideTouchable = true;
        touchable = true;
        backgroundDrawable = new ColorDrawable(Color.TRANSPARENT);
        this.width = 0;
        this.height = 0;
        this.offsetX = 0;
        this.offsetY = 0;
        this.mGravity = 7;
    }

    public void dismiss() {
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
    }

    /**
     * 在回调里做初始化操作
     */
    public abstract void initView();

    public void show() {
        // An explicit content view takes priority over the inflated layout.
        if (contentView == null) {
            if(getLayoutId() != -1){
                mRootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
                mPopupWindow.setContentView(mRootView);
            }
        }else {
            mRootView = contentView;
            mPopupWindow.setContentView(mRootView);
        }

        // Zero means not set, so the PopupWindow keeps its own width and height rather than
        // receiving 0.
        if (width != 0) {
            mPopupWindow.setWidth(width);
        }

        if (height != 0) {
            mPopupWindow.setHeight(height);
        }

        mPopupWindow.setBackgroundDrawable(backgroundDrawable);
        mPopupWindow.setOutsideTouchable(outsideTouchable);
        mPopupWindow.setOnDismissListener(dismissListener);
        mPopupWindow.setAnimationStyle(animationStyle);
        mPopupWindow.setTouchable(touchable);

        // Screen coordinates of the target's top-left corner; codes 0 to 7 offset from this point
        // with showAtLocation.
        int[] location = new int[2];
        mTarget.getLocationOnScreen(location);
        //得到 x 轴的坐标
        int x = location[0];
        //得到 y 轴的坐标
        int y = location[1];

        // Measuring with UNSPECIFIED specs gives the content's natural size, which the centre,
        // right and bottom alignments below subtract from the target's size.
        mPopupWindow.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View
                .MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredWidth = mPopupWindow.getContentView().getMeasuredWidth();
        int measuredHeight = mPopupWindow.getContentView().getMeasuredHeight();
        mTargetWidth = mTarget.getWidth();
        mTargetHeight = mTarget.getHeight();

        // initView runs after the content is set and measured but before the popup is shown, so
        // its views exist, yet size changes made here do not affect the position computed below.
        initView();

        // Example for code 1: a target at x=100, y=500 with width 200 and a popup measured 80 by
        // 60 gives x = 100 + (200 - 80) / 2 = 160 and y = 500 - 60 = 440, so the popup sits just
        // above the target, centred. Offsets are added last in every case, and a code outside 0 to
        // 12 shows nothing.
        switch (mGravity) {
            // above the target, left aligned
            case 0:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, x + offsetX, y - measuredHeight + offsetY);
                break;
            // above the target, horizontally centered
            case 1:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, x + (mTargetWidth - measuredWidth) / 2 + offsetX,
                        y - measuredHeight + offsetY);
                break;
            // above the target, right aligned
            case 2:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, x + mTargetWidth - measuredWidth + offsetX,
                        y - measuredHeight + offsetY);
                break;
            // inside the target, top left
            case 3:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, x + offsetX, y + offsetY);
                break;
            // inside the target, top right
            case 4:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, mTargetWidth - measuredWidth + x + offsetX,
                        y + offsetY);
                break;
            // inside the target, bottom left
            case 5:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, x + offsetX,
                        mTargetHeight - measuredHeight + y + offsetY);
                break;
            // inside the target, bottom right
            case 6:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, mTargetWidth - measuredWidth + x + offsetX,
                        mTargetHeight - measuredHeight + y + offsetY);
                break;
            // centered on the target
            case 7:
                mPopupWindow.showAtLocation(mTarget, Gravity.NO_GRAVITY, (mTargetWidth - measuredWidth) / 2 + x + offsetX,
                        (mTargetHeight - measuredHeight) / 2 + y + offsetY);
                break;
            // below the target, left aligned
            case 8:
                // For codes 8 to 10, showAsDropDown places the popup below the target, so only the
                // horizontal shift is computed here; code 10 with target width 200 and popup width
                // 80 shifts by 120 to line up the right edges.
                mPopupWindow.showAsDropDown(mTarget, offsetX, offsetY);
                break;
            // below the target, horizontally centered
            case 9:
                mPopupWindow.showAsDropDown(mTarget,
                        (mTargetWidth - measuredWidth) / 2 + offsetX, offsetY);
                break;
            // below the target, right aligned
            case 10:
                mPopupWindow.showAsDropDown(mTarget, mTargetWidth - measuredWidth + offsetX, offsetY);
                break;
            // bottom of the window
            case 11:
                // With no explicit width, a popup at the bottom or top of the window spans the
                // full window width.
                if(width == 0){
                    mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mPopupWindow.showAtLocation(mTarget, Gravity.BOTTOM,
                        offsetX, offsetY);
                break;
            // top of the window
            case 12:
                if(width == 0){
                    mPopupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                }
                mPopupWindow.showAtLocation(mTarget, Gravity.TOP,
                        offsetX, offsetY);
                break;
            default:
                break;
        }
        // Empty hook called after every show, whether or not a code matched, for subclasses to
        // start an animation.
        startAnim();
    }

    public void startAnim() {

    }
}
