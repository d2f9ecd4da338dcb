/*
 * Keeps at most one loading dialog in a static field: showing a new one dismisses the previous
 * one, and cancelDialog dismisses and forgets it. The dialog is centred, wraps its content, does
 * not dim the screen, and holds a spinner image that rotates until the image is detached from its
 * window.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;

public class DnBaseLoadingDialog {

    /**
     * Shared by all callers, so only one loading dialog is tracked at a time.
     */
    private static Dialog mDialog;

    public static void cancelDialog(Activity context) {
        try {
            if (mDialog == null) {
                return;
            }
            // The dialog is released and dismissed even while the activity is finishing.
            Dialog dialog = mDialog;
            // Cleared before dismiss, so a dismiss that throws still leaves no stale reference
            // behind.
            mDialog = null;
            dialog.dismiss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void rotateAnimator(View view) {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotation", 0f, 360f);
        animator.setInterpolator(new LinearInterpolator());
        // A repeat count of -1 repeats without end; one full turn takes 1000 ms at constant speed.
        animator.setRepeatCount(-1);
        animator.setDuration(1000);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Stops the endless animation once the view leaves its window, and the listener
                // removes itself so it runs once.
                animator.cancel();
                v.removeOnAttachStateChangeListener(this);
            }
        });
        animator.start();
    }

    public static void showDialog(Activity context) {
        // Defaults to empty tips and to closing on touches outside the dialog.
        showDialog(context, "", true);
    }

    public static void showDialog(Activity context, String tips, boolean outside) {
        if (context == null) {
            return;
        }
        try {
            if (mDialog != null) {
                // Any earlier dialog is dismissed first and then replaced by the one built below.
                mDialog.dismiss();
            }
            RelativeLayout contentView = (RelativeLayout) LayoutInflater.from(context).inflate(DnBaseResUtils.getLayout("dn_base_video_loading", context), null);
            ImageView rotateIv = contentView.findViewById(DnBaseResUtils.getId("dn_base_loading_iv", context));
            rotateIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_loading", context));
            ImageView playIv = contentView.findViewById(DnBaseResUtils.getId("dn_base_dialog_iv", context));
            playIv.setBackgroundResource(DnBaseResUtils.getDrawable("dn_base_play_video", context));
            rotateAnimator(rotateIv);
            mDialog = new Dialog(context, DnBaseResUtils.getStyle("dnBaseRewardAnimDialogStyle", context));
            mDialog.setCanceledOnTouchOutside(outside);
            mDialog.getWindow().setContentView(contentView);
            mDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // No dimming behind the spinner.
            lp.dimAmount = 0.0f;
            mDialog.getWindow().setAttributes(lp);
            mDialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }
}
