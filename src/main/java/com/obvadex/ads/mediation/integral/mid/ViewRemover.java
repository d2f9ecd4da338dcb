/*
 * Runnable that removes the owner dialog's ad view from its container when it runs.
 */
package com.obvadex.ads.mediation.integral.mid;

public class ViewRemover implements Runnable{

    public final AdDialog owner;


    public ViewRemover(AdDialog owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.container.removeView(owner.adView);
    }
}
