/*
 * Presents the base floor of an ad bean as a native feed ad. Its getters return the floor's title,
 * description, icon and image, or empty strings once the floor is null. registerViewForInteraction
 * wraps the caller's root view in a DnBaseNativeFeedContainer, reports exposure on the first
 * attach, and routes taps on the given click views through the fast-click check to the shared
 * click handler. The container is reused on later registrations, and the exposure flag lives in
 * the proxy, so exposure is reported at most once per proxy.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obvadex.ads.mediation.v2.basesdk.bean.DnBaseNativeFeed;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseViewStatusListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

import java.util.ArrayList;
import java.util.List;

public class DnBaseNativeFeedProxy implements DnBaseNativeFeed {

    private Context mContext;
    private DnAdSdkBean mDnAdSdkBean;
    private String mPositionId;
    private DnAdSdkBean.Floor mBaseFloor;
    /**
     * Set on the first attach and never reset, so exposure is reported once per proxy.
     */
    private boolean mIsAlreadyExpose = false;

    public DnBaseNativeFeedProxy(Context context, DnAdSdkBean dnAdSdkBean, String positionId) {
        this.mBaseFloor = dnAdSdkBean.baseFloor;
        this.mDnAdSdkBean = dnAdSdkBean;
        this.mPositionId = positionId;
        this.mContext = context;
    }

    /**
     * 提交点击上报
     */
    private void handleClick(AdInteractionListener adInteractionListener, View view) {
        // Reports onAdClicked and starts the click flow only when isFastClick returns true; the
        // stored context is cast to Activity for the click handler.
        if (DnBaseClickHandler.isFastClick()) {
            if (null != adInteractionListener) {
                adInteractionListener.onAdClicked();
            }
            DnLogUtils.dBase("DnSdk BaseSdk DnBaseNativeFeed onAdClicked");
            DnBaseClickHandler.handleClickWithListener((Activity) mContext, mDnAdSdkBean, mPositionId, 4, new DnBaseDialogListener() {
                @Override
                public void cancel() {
                    DnLogUtils.dBase("DnSdk base Feed click cancel event");
                }

                @Override
                public void sure() {
                    DnLogUtils.dBase("DnSdk base Feed click sure event");
                }
            });
        }
    }


    /**
     * False after destroy or when the bean had no base floor; the floor getters and registration
     * all check it.
     */
    private boolean validate() {
        return mBaseFloor != null;
    }

    @Override
    public void destroy() {
        // After this, validate is false, so the getters return empty strings and registration does
        // nothing.
        if (null != mBaseFloor) {
            mBaseFloor = null;
        }
    }

    /**
     * Fixed values that do not depend on the floor.
     */
    @Override
    public int getAdFrom() {
        return 99;
    }

    @Override
    public int getAdPatternType() {
        return 1;
    }

    @Override
    public String getDesc() {
        if (validate()) {
            return mBaseFloor.description;
        }
        return "";
    }

    @Override
    public String getIconUrl() {
        if (validate()) {
            return mBaseFloor.icon_url;
        }
        return "";
    }

    /**
     * Always a new empty list; only the single image URL is offered.
     */
    @Override
    public List<String> getImgList() {
        return new ArrayList<>();
    }

    @Override
    public String getImgUrl() {
        if (validate()) {
            return mBaseFloor.image_url;
        }
        return "";
    }

    @Override
    public String getLogoUrl() {
        return "https://ad-static.example/ad-material/file/ea5e1fac930a40b4e62d2c1a6f270c39.png";
    }

    @Override
    public String getTitle() {
        if (validate()) {
            return mBaseFloor.title;
        }
        return "";
    }

    @Override
    public void registerViewForInteraction(ViewGroup root, List<View> clickViews, AdInteractionListener adInteractionListener) {
        if (!validate()) {    // 校验拉取的广告是否有效
            return;
        }
        if (root == null) {
            return;
        }
        try {
            DnBaseNativeFeedContainer nativeFeedContainer;
            // A root already wrapped by an earlier call reuses its container instead of nesting
            // another one.
            if (root.getParent() instanceof DnBaseNativeFeedContainer) {
                nativeFeedContainer = (DnBaseNativeFeedContainer) root.getParent();
            } else {
                nativeFeedContainer = new DnBaseNativeFeedContainer(mContext);
                ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
                // root must already have a parent here. With none, parent is null, the next call
                // throws, and the catch below prints the exception with nothing registered.
                ViewGroup parent = (ViewGroup) root.getParent();
                int index = parent.indexOfChild(root);
                parent.removeView(root);
                // The wrapper takes root's old index and root's own layout params, while root
                // gets the container's default params.
                parent.addView(nativeFeedContainer, index, layoutParams);
                nativeFeedContainer.addView(root);
                DnLogUtils.dBase("DnSdk BaseSdk Feed DnBaseNativeFeed first bindView");
            }
            // Replaces the container's previous listener. If the container is already attached,
            // this call replays onAttachToWindow at once, which can report exposure right away.
            nativeFeedContainer.setViewStatusListener(new DnBaseViewStatusListener() {
                @Override
                public void onWindowVisibilityChanged(int visibility) {
                }

                @Override
                public void onWindowFocusChanged(boolean hasWindowFocus) {
                }

                @Override
                public void onAttachToWindow() {
                    DnLogUtils.dBase("DnSdk BaseSdk Feed DnBaseNativeFeed onAttachToWindow:");
                    // The guard stops repeated attaches, and replays from re-registration, from
                    // reporting exposure again.
                    if (!mIsAlreadyExpose) {
                        mIsAlreadyExpose = true;
                        DnLogUtils.dBase("DnSdk BaseSdk DnBaseNativeFeed onAdExposed");
                        if (null != adInteractionListener) {
                            adInteractionListener.onAdExposed();
                        }
                    }
                }

                @Override
                public void onDetachFromWindow() {
                    DnLogUtils.dBase("DnSdk BaseSdk Feed DnBaseNativeFeed onDetachFromWindow：");
                }

                @Override
                public void onDispatchTouchEvent(MotionEvent event) {

                }
            });
            // A null click list registers no click listeners, but exposure tracking still applies.
            int size = (clickViews == null ? 0 : clickViews.size());
            for (int i = 0; i < size; i++) {
                View cv = clickViews.get(i);
                // Replaces any click listener the view already had.
                cv.setOnClickListener(view -> handleClick(adInteractionListener, view));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resume() {
    }
}
