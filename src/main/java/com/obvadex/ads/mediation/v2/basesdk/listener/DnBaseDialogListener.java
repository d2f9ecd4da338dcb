package com.obvadex.ads.mediation.v2.basesdk.listener;

/**
 * Answer of the download confirm dialog (DnBaseDownloadSureDialog).
 */
public interface DnBaseDialogListener {

    void sure();

    void cancel();
}
