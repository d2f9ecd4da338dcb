package com.obvadex.base.view.webview;

import android.content.Intent;

/**
 * Picks a file for the page and hands the pick back once the chooser screen returns.
 */
public interface IFileUploadChooser {

    void openFileChooser();

    void fetchFilePathFromIntent(int requestCode, int resultCode, Intent data);
}
