/*
 * A click listener built with the web view activity and one dialog; each tap on the view it is
 * attached to dismisses that dialog.
 */
package com.obvadex.ads.mediation.integral.mid;

import android.app.Dialog;
import android.view.View;

import com.obvadex.ads.mediation.v2.integral.IntegralWebViewActivity;

/**
 * Closes the hint dialog of IntegralWebViewActivity when its content is tapped.
 */
public class DialogClickListener implements View.OnClickListener {
    public final IntegralWebViewActivity activity;
    public final Dialog dialog;

    public DialogClickListener(IntegralWebViewActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
