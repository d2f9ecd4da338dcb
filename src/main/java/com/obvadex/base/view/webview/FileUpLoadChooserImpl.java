/*
 * Each instance serves one requester, because each constructor sets only one of the three callback
 * fields. openFileChooser starts the picker under REQUEST_CODE. The host later feeds the activity
 * result to fetchFilePathFromIntent, which reads the Uri or ClipData and passes them to the first
 * non-null callback in a fixed order: Uri[], then Uri, then upload.
 */
package com.obvadex.base.view.webview;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * Opens the system file picker for a page and hands the pick to whoever asked: the page's file
 * input (one Uri, or the Uri[] of FileChooserParams) or the page's JavaScript upload (the Uri as
 * text). A cancelled pick hands over null, so the page can ask again. The host activity passes
 * its onActivityResult on through WebViewManager.uploadFileResult.
 */
public class FileUpLoadChooserImpl implements IFileUploadChooser {

    /**
     * fetchFilePathFromIntent ignores results with any other request code, so the host can forward
     * every activity result.
     */
    public static final int REQUEST_CODE = 0x254;

    public interface UploadCallback {
        void call(String path);
    }

    private final Activity activity;
    private UploadCallback uploadCallback;
    private ValueCallback<Uri> uriCallback;
    private ValueCallback<Uri[]> urisCallback;
    private WebChromeClient.FileChooserParams fileChooserParams;

    public FileUpLoadChooserImpl(Activity activity, UploadCallback uploadCallback) {
        this.activity = activity;
        this.uploadCallback = uploadCallback;
    }

    /**
     * The raw ValueCallback is stored as ValueCallback<Uri> without a check.
     */
    @SuppressWarnings("unchecked")
    public FileUpLoadChooserImpl(Activity activity, ValueCallback valueCallback) {
        this.activity = activity;
        this.uriCallback = valueCallback;
    }

    public FileUpLoadChooserImpl(WebView webView, Activity activity, ValueCallback<Uri[]> valueCallback,
                                 WebChromeClient.FileChooserParams fileChooserParams) {
        this.activity = activity;
        this.urisCallback = valueCallback;
        this.fileChooserParams = fileChooserParams;
    }

    @Override
    public void openFileChooser() {
        Intent intent;
        if (fileChooserParams != null) {
            // With chooser params, the picker intent is built from what the page's file input
            // asked for; otherwise it accepts any openable file of any type.
            intent = fileChooserParams.createIntent();
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
        }
        try {
            activity.startActivityForResult(intent, REQUEST_CODE);
        } catch (ActivityNotFoundException e) {
            // Having no app that can handle the intent is reported as a cancel, so the waiting
            // callback still receives null instead of never being answered.
            fetchFilePathFromIntent(REQUEST_CODE, Activity.RESULT_CANCELED, null);
        }
    }

    @Override
    public void fetchFilePathFromIntent(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE) {
            return;
        }
        // Any result code other than RESULT_OK, or a null intent, leaves both uri and clip null
        // and is handled as a cancel.
        Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
        ClipData clip = resultCode == Activity.RESULT_OK && data != null ? data.getClipData() : null;
        // A multi-select returns ClipData; with three items, the Uri[] callback gets an array of
        // three Uris in clip order, and getData is not used.
        if (urisCallback != null && clip != null && clip.getItemCount() > 0) {
            Uri[] uris = new Uri[clip.getItemCount()];
            for (int i = 0; i < uris.length; i++) {
                uris[i] = clip.getItemAt(i).getUri();
            }
            urisCallback.onReceiveValue(uris);
        } else if (urisCallback != null) {
            urisCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
        } else if (uriCallback != null) {
            uriCallback.onReceiveValue(uri);
        } else if (uploadCallback != null && uri != null) {
            uploadCallback.call(uri.toString());
        }
    }
}
