/*
 * Shows a confirmation dialog whose layout, title view and two buttons are looked up by resource
 * name at creation, and passes the user's choice to a DnBaseDialogListener. Each button dismisses
 * the dialog before calling sure or cancel. When no listener was given, as with the first two
 * constructors, the buttons do nothing at all.
 */
package com.obvadex.ads.mediation.v2.basesdk.baseview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.listener.DnBaseDialogListener;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;

public class DnBaseDownloadSureDialog extends Dialog {

    private Context mContext;
    private DnBaseDialogListener confirmDialogCallBack;
    private String mTitle;
    private Button tvAdSure;
    private TextView tvAdtitle;
    private Button tvAdNo;

    public DnBaseDownloadSureDialog(Context context) {
        super(context);
        mContext = context;
    }

    public DnBaseDownloadSureDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Only this constructor sets the title and the callback. onCreate resolves every
     * resource through mContext.
     */
    public DnBaseDownloadSureDialog(Context context, String title, DnBaseDialogListener confirmDialogCallBack) {
        super(context);
        mContext = context;
        mTitle = title;
        this.confirmDialogCallBack = confirmDialogCallBack;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any failure while resolving or binding resources is printed and swallowed, which can
        // leave a dialog with no title or no button handlers.
        try {
            setContentView(DnBaseResUtils.getLayout("dn_base_download_dialog", mContext));
            // A ColorDrawable of 0 makes the window background fully transparent, so only the
            // inflated layout shows.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // Touches outside the dialog do not close it.
            setCanceledOnTouchOutside(false);
            tvAdSure = findViewById(DnBaseResUtils.getId("dn_base_ad_sure_btn", mContext));
            tvAdtitle = findViewById(DnBaseResUtils.getId("dn_base_ad_title_tv", mContext));
            tvAdNo = findViewById(DnBaseResUtils.getId("dn_base_ad_no_btn", mContext));
            tvAdtitle.setText(mTitle);
            tvAdSure.setOnClickListener(v -> onSureClick(v));
            tvAdNo.setOnClickListener(v -> onCancelClick(v));
            // The window attributes are read and written back unchanged.
            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            getWindow().setAttributes(attributes);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public void onSureClick(View view) {
        if (confirmDialogCallBack != null) {
            // Dismisses before the callback, so the listener runs while the dialog is already
            // closing.
            dismiss();
            confirmDialogCallBack.sure();
        }
    }

    private void onCancelClick(View view) {
        if (confirmDialogCallBack != null) {
            dismiss();
            confirmDialogCallBack.cancel();
        }
    }

}
