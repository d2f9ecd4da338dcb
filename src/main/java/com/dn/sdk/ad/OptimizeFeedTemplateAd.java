/*
 * Connects one template feed ad request to the shared AdCache and to an optional caller listener.
 * The loader is given the listener from getObvaDexTemplateListener. A non-null onAdLoad result
 * stores the views and adds this object to AdCache feedTemplateAds. Other events go to the
 * listener set with setListener, and errors are only logged.
 */
package com.dn.sdk.ad;

import android.view.View;

import com.dn.sdk.listener.DnOptimizeFeedTemplateAdListener;
import com.dn.sdk.optimize.cache.AdCache;
import com.dn.sdk.optimize.log.Logger2;
import com.obvadex.ads.mediation.v2.api.ObvaDexAdNative;

import java.util.List;

public class OptimizeFeedTemplateAd {

    /**
     * May be null. Each callback checks it when the event fires, so events that arrive before
     * setListener are dropped.
     */
    private DnOptimizeFeedTemplateAdListener listener;

    /**
     * Stays null until onAdLoad delivers a non-null list.
     */
    private List<View> view;

    private final ObvaDexAdNative.ObvaDexTemplateListener obvaDexTemplateListener = new ObvaDexAdNative.ObvaDexTemplateListener() {
        @Override
        public void onAdClicked() {
            if (listener != null) {
                listener.onAdClicked();
            }
        }

        @Override
        public void onAdClose() {
            if (listener != null) {
                listener.onAdClose();
            }
        }

        @Override
        public void onAdError(int code, String msg) {
            // An error is neither forwarded nor cached, so a failed request leaves no entry in
            // AdCache.
            Logger2.log(String.format("%s preLoad  onAdError", "OptimizeLoadFeedTemplateAd"));

        }

        @Override
        public void onAdExposure() {
            if (listener != null) {
                listener.onAdExposure();
            }
        }

        @Override
        public void onAdLoad(List<View> list) {
            Logger2.log(String.format("%s  pre onAdLoad, 内部回调", "OptimizeLoadFeedTemplateAd"));
            // A null list stores nothing and adds nothing to the cache. A second non-null load
            // calls add again with this same object.
            if (list != null) {
                setView(list);
                // The qualified this refers to the outer ad, because a plain this would be the
                // anonymous listener.
                AdCache.Holder.INSTANCE.feedTemplateAds.add(OptimizeFeedTemplateAd.this);
            }
        }

        @Override
        public void onAdShow() {
            if (listener != null) {
                listener.onAdShow();
            }
        }

        @Override
        public void onAdStatus(int status, Object obj) {
            if (listener != null) {
                listener.onAdStatus(status, obj);
            }
        }
    };

    public ObvaDexAdNative.ObvaDexTemplateListener getObvaDexTemplateListener() {
        return obvaDexTemplateListener;
    }

    public DnOptimizeFeedTemplateAdListener getListener() {
        return listener;
    }

    public List<View> getView() {
        return view;
    }

    public void setListener(DnOptimizeFeedTemplateAdListener listener) {
        this.listener = listener;
    }

    public void setView(List<View> view) {
        this.view = view;
    }

}
