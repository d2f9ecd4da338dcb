/*
 * Shows a web page in a WebView with a reward banner and an optional hint dialog, in one of two
 * modes chosen by the ad_type extra. In interactive mode the URL and act_second come from the
 * intent, an H5Listener is looked up by that URL, and a countdown of act_second seconds starts
 * once the first page finishes. Otherwise the URL and the UrlListener are looked up in
 * ObvaDexIntegralHolder by the package_name extra. In that mode the first download the page starts
 * is stored back in the holder, reported to the listener, and closes the activity. onDestroy
 * removes this activity's entries from the holder's three maps and stops the timer and the dialog.
 */
package com.obvadex.ads.mediation.v2.integral;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvadex.ads.mediation.adsdk.R;
import com.obvadex.ads.mediation.integral.mid.H5Listener;
import com.obvadex.ads.mediation.integral.mid.UrlListener;
import com.obvadex.ads.mediation.integral.mid.DialogClickListener;
import com.obvadex.ads.mediation.integral.mid.AwardCountDownTimer;

public class IntegralWebViewActivity extends Activity {
    public FrameLayout awardLayout;
    public ImageView awardImageView;
    public TextView awardHintView;
    public TextView rewardView;
    public UrlListener urlListener;
    public H5Listener h5Listener;
    public String packageName;
    public String url;
    public String adType;
    /**
     * Fallback for a missing act_second extra, which makes the countdown zero milliseconds long.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created in onPageFinished only in interactive mode and cancelled in onDestroy; it stays null
     * otherwise.
     */
    public CountDownTimer countDownTimer;
    public int actSecond = 0;
    public boolean interactive = false;
    /**
     * Set before the hint dialog is built, so later page loads never show a second dialog, even if
     * building the first one threw.
     */
    public boolean dialogShown = false;
    /**
     * Copied from the holder once in onCreate, so later changes to the holder do not affect an
     * activity that is already open.
     */
    public boolean showDialogHint = true;
    public DnIntegralRewardBean rewardBean;
    /**
     * Kept only so onDestroy can dismiss the dialog. It stays null if the dialog was never shown
     * or building it failed.
     */
    private Dialog hintDialog;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dn_integral_web_view);
        packageName = getIntent().getStringExtra("package_name");
        adType = getIntent().getStringExtra("ad_type");
        rewardBean = (DnIntegralRewardBean) getIntent().getSerializableExtra("reward_bean");
        // Any ad_type other than the exact string TYPE_INTERACTIVE, including a missing extra,
        // selects download mode.
        interactive = "TYPE_INTERACTIVE".equals(adType);
        showDialogHint = ObvaDexIntegralHolder.getInstance().isH5ShowDialogHint();
        if (interactive) {
            actSecond = getIntent().getIntExtra("act_second", DEFAULT_VALUE);
            url = getIntent().getStringExtra("url");
            h5Listener = ObvaDexIntegralHolder.getInstance().h5ListenerHashMap.get(url);
        } else {
            // In download mode both the listener and the page URL must already be in the holder
            // under packageName. A missing URL entry ends the activity just below.
            urlListener = ObvaDexIntegralHolder.getInstance().urlListenerHashMap.get(packageName);
            url = ObvaDexIntegralHolder.getInstance().urlManager.get(packageName);
        }
        // A null or empty URL finishes the activity at once. onDestroy still runs and removes map
        // entries keyed by a possibly null packageName or url, which HashMap accepts.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        awardLayout = findViewById(R.id.fl_award_hint);
        // Each reward field is applied only when set. A blank title, a reward of zero or less, or
        // a source id of zero or less leaves the layout's own content in place.
        if (null != rewardBean) {
            if (!TextUtils.isEmpty(rewardBean.getTitle())) {
                awardHintView = findViewById(R.id.tv_award_hint);
                awardHintView.setText(rewardBean.getTitle());
            }
            if (rewardBean.getReward() > 0) {
                rewardView = findViewById(R.id.tv_reward);
                rewardView.setText(String.valueOf(rewardBean.getReward()));
            }
            if (rewardBean.getSourceId() > 0) {
                awardImageView = findViewById(R.id.iv_award);
                // A source id that is not a drawable resource throws here; the image then keeps
                // its layout default.
                try {
                    awardImageView.setImageDrawable(getDrawable(rewardBean.getSourceId()));
                } catch (Exception ignored) {
                }
            }
        }
        ImageView closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WebView webView = findViewById(R.id.web_view);
        final WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSavePassword(false);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        webSettings.setTextZoom(100);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setSupportMultipleWindows(false);
        webSettings.setBlockNetworkImage(false);
        webSettings.setAllowFileAccess(true);
        // 禁止 file 协议的跨域访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setUseWideViewPort(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setNeedInitialFocus(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setDefaultFontSize(16);
        webSettings.setMinimumFontSize(12);
        webSettings.setGeolocationEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The banner slides down from its own measured height above its place to 0 while
                // fading from 0 to 1 over 600 ms. For example, a measured height of 120 px makes
                // it start at translationY -120.
                awardLayout.setVisibility(View.VISIBLE);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(ObjectAnimator.ofFloat(awardLayout, "translationY", -awardLayout.getMeasuredHeight(), 0),
                        ObjectAnimator.ofFloat(awardLayout, "alpha", 0, 1));
                set.setDuration(600);
                set.start();
                // onPageFinished can fire for several pages in one visit. The null check keeps a
                // single timer, so later pages neither restart it nor add another. For example,
                // actSecond 30 gives 30000 ms with a tick every 1000 ms.
                if (interactive && countDownTimer == null) {
                    countDownTimer = new AwardCountDownTimer(IntegralWebViewActivity.this, actSecond * 1000, 1000L);
                    countDownTimer.start();
                }
                // The dialog appears at most once per activity, and only when the holder had it
                // enabled when this activity was created.
                if (showDialogHint && !dialogShown) {
                    dialogShown = true;
                    try {
                        final Dialog dialog = new Dialog(IntegralWebViewActivity.this,
                                R.style.DnIntegralDialogStyle);
                        dialog.setContentView(R.layout.dn_integral_dialog);
                        // Outside taps do not close the dialog. The back key still can, since
                        // cancelable is left at its default.
                        dialog.setCanceledOnTouchOutside(false);
                        LinearLayout linearLayout = dialog.findViewById(R.id.dn_integral_ll_content);
                        linearLayout.setOnClickListener(new DialogClickListener(IntegralWebViewActivity.this, dialog));
                        // Without a reward bean, the dialog keeps the title and description from
                        // its layout. Blank strings in the bean also leave them unchanged.
                        if (null != rewardBean) {
                            TextView titleView = dialog.findViewById(R.id.dn_integral_tv_title);
                            if (!TextUtils.isEmpty(rewardBean.getDialogTitle())) {
                                titleView.setText(rewardBean.getDialogTitle());
                            }
                            if (!TextUtils.isEmpty(rewardBean.getDialogDescription())) {
                                TextView descriptionView = dialog.findViewById(R.id.dn_integral_tv_description);
                                descriptionView.setText(rewardBean.getDialogDescription());
                            }
                        }
                        dialog.show();
                        hintDialog = dialog;
                    } catch (Exception ignored) {
                    }
                }
                // Runs after every finished page and hides only the first element with class
                // disclaimer. If the page has no such element, the script fails inside the page
                // without affecting Java.
                String js = "javascript:(function() { document.getElementsByClassName('disclaimer')[0].style.display='none'; })()";
                webView.loadUrl(js);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the request, so a page with an SSL error does not
                // load.
                handler.cancel();
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads in interactive mode are ignored and the page stays open.
                if (!interactive) {
                    // 记录下载的链接
                    ObvaDexIntegralHolder.getInstance().urlManager.put(packageName, url);
                    //url是下载连接
                    if (urlListener != null) {
                        urlListener.onDownloadStarted(packageName);
                    }
                    // Finishing leads to onDestroy, which removes the holder's urlManager and
                    // urlListener entries for packageName, including the link put just above.
                    finish();
                }
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Entries are removed by the same keys used to look them up in onCreate. An exception here
        // skips the remaining steps without being reported.
        try {
            ObvaDexIntegralHolder.getInstance().urlListenerHashMap.remove(packageName);
            ObvaDexIntegralHolder.getInstance().urlManager.remove(packageName);
            ObvaDexIntegralHolder.getInstance().h5ListenerHashMap.remove(url);
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
            if (hintDialog != null && hintDialog.isShowing()) {
                hintDialog.dismiss();
            }
        } catch (Exception ignored) {
        }
    }
}
