package com.obvadex.ads.mediation.integral.mid;

import android.view.View;

/**
 * A view whose impression a Listener is told of.
 */
public class ViewEventHolder {
    public final View view;
    public final Listener listener;

    public interface Listener {
        void onViewImpression(View view);
    }

    public ViewEventHolder(View view, Listener listener) {
        this.view = view;
        this.listener = listener;
    }
}
