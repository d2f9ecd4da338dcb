/*
 * Shows an ad landing page in a full-screen WebView under a code-built title bar with back and
 * close buttons and a thin progress bar. onCreate builds the views in addView and attaches them.
 * initView then reads adType, positionId and the serialized DnAdSdkBean from the launching Intent
 * and loads the bean's base floor target URL. http and https links stay inside the WebView, other
 * schemes are handed to the system as browsable intents, and downloads are posted through
 * FileDispatchRunnable to startDownload, which passes them to DnBaseClickHandler. addView must run
 * before initView, because initView configures the mWebView, progressBar and tvTextView that
 * addView creates.
 */
package com.obvadex.ads.mediation.v2.basesdk.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseClickHandler;
import com.obvadex.ads.mediation.v2.basesdk.utils.DnBaseResUtils;
import com.obvadex.ads.mediation.v2.common.utils.DnLogUtils;
import com.obvadex.ads.mediation.v2.framework.bean.DnAdSdkBean;

public class DnBaseWebActivity extends Activity {

    private WebView mWebView;
    private WebSettings webSetting;
    private LinearLayout llLayout;
    private RelativeLayout rlTopTitle;
    private TextView tvTextView;
    private ImageView imageViewBack;
    private ImageView imageViewClose;
    private ProgressBar progressBar;
    private Activity mContext;
    /**
     * Keeps this empty initial value when the bean has no baseFloor; it is set to null in
     * onDestroy.
     */
    private String webUrl = "";

    /**
     * These three are read from the launching Intent in initView and passed unchanged to
     * DnBaseClickHandler.downloadLandingPage when a download starts.
     */
    private String mPositionId;
    private int adType;
    private DnAdSdkBean mDnAdSdkBean;

    /**
     * Static entry point so that FileDispatchRunnable, posted from onDownload, can reach the
     * private startDownload.
     */
    public static void handleDownloadStart(DnBaseWebActivity activity, String url) {
        activity.startDownload(url);
    }

    private void startDownload(String url) {
        DnLogUtils.dBase("DnSdk landing page onDownloadStart: ====>" + url);
        // The file name is everything after the last slash, so a URL ending in /files/app.apk
        // gives app.apk and a query string stays attached; a URL with no slash gives the whole
        // string, since lastIndexOf returns -1 and the substring starts at 0.
        String fileName = url.substring(url.lastIndexOf("/") + 1);
        DnLogUtils.dBase("DnSdk landing page DownLoadFileName" + fileName);
        DnBaseClickHandler.downloadLandingPage(
                mContext,
                mDnAdSdkBean,
                mPositionId,
                adType,
                url,
                fileName
        );
        //返回上一页
        if (mWebView.canGoBack()) {
            // Leaves the page that triggered the download for the page before it; with no history
            // the WebView stays where it is.
            mWebView.goBack();
        }
    }

    /**
     * Called by the DownloadListener set in initView. Only the URL is used, and it is posted to
     * the UI thread as a type 2 FileDispatchRunnable, which ends in startDownload.
     */
    private void onDownload(
            String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength
    ) {
        runOnUiThread(new FileDispatchRunnable(this, url, 2));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {
        // Called from initView, after addView has created mWebView.
        webSetting = mWebView.getSettings();
        //自适应屏幕
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // A wide viewport with overview mode lays the page out at its declared width and then
        // zooms out to fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setSupportZoom(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSaveFormData(true);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setAllowFileAccess(true);
        webSetting.setTextZoom(100);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setDisplayZoomControls(false);
        // Network images are blocked during loading; onProgressChanged unblocks them once progress
        // reaches 100.
        webSetting.setBlockNetworkImage(true);
        // Every load goes to the network and ignores cached copies.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSetting.setDomStorageEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * Builds the view tree in code: a vertical LinearLayout that holds a 45dp black title bar,
     * then a 2dp progress bar, then the WebView. Each dp size is converted to pixels once, up
     * front, through DnBaseResUtils.dip2px. onCreate relies on llLayout being set here before it
     * calls setContentView.
     */
    public void addView() {
        // 2dp
        int px2dp                           = DnBaseResUtils.dip2px(mContext, 2);
        // 8dp
        int px8dp                           = DnBaseResUtils.dip2px(mContext, 8);
        // 15 dp
        int px15dp                          = DnBaseResUtils.dip2px(mContext, 15);
        // 35 dp
        int px35dp                          = DnBaseResUtils.dip2px(mContext, 35);
        // 45 dp
        int px45dp                          = DnBaseResUtils.dip2px(mContext, 45);
        // 60 dp
        int px60dp                          = DnBaseResUtils.dip2px(mContext, 60);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        //初始化整个webView布局 包含titLayout和webView
        llLayout = new LinearLayout(mContext);
        llLayout.setOrientation(LinearLayout.VERTICAL);
        // The alpha byte is 00, so this background is fully transparent.
        llLayout.setBackgroundColor(Color.parseColor("#00000000"));
        llLayout.setLayoutParams(layoutParams);
        //初始化top布局
        RelativeLayout.LayoutParams titleBarParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                px45dp
        );
        //初始化Top的 RelativeLayout
        rlTopTitle = new RelativeLayout(mContext);
        rlTopTitle.setLayoutParams(titleBarParams);
        rlTopTitle.setBackgroundColor(Color.parseColor("#000000"));

        //初始化titLayout左边返回图片
        RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
                // 15 dp
                px15dp,
                // 25 dp
                DnBaseResUtils.dip2px(mContext, 25));
        imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The back icon is 15dp wide and starts 15dp from the left, so it ends at 30dp, well
        // before the close icon, which starts at 60dp.
        imageViewParams.leftMargin = px15dp;
        imageViewBack = new ImageView(mContext);
        imageViewBack.setLayoutParams(imageViewParams);
        imageViewBack.setPadding(px8dp, px8dp, px8dp, px8dp);
        rlTopTitle.addView(imageViewBack);
        // The drawable is looked up by name at runtime through DnBaseResUtils rather than through
        // a generated resource id.
        imageViewBack.setBackgroundResource(DnBaseResUtils.getDrawable(
                "dn_base_back_iv",
                mContext
        ));

        //设置close图标
        RelativeLayout.LayoutParams layoutParamsClose = new RelativeLayout.LayoutParams(
                px35dp,
                px35dp
        );
        layoutParamsClose.addRule(RelativeLayout.CENTER_VERTICAL);
        layoutParamsClose.leftMargin = px60dp;
        imageViewClose = new ImageView(mContext);
        imageViewClose.setLayoutParams(layoutParamsClose);
        imageViewClose.setPadding(px8dp, px8dp, px8dp, px8dp);
        rlTopTitle.addView(imageViewClose);
        imageViewClose.setBackgroundResource(DnBaseResUtils.getDrawable(
                "dn_base_close_iv",
                mContext
        ));
        //设置中间的text
        RelativeLayout.LayoutParams layoutParamText = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The title is centred in the whole bar, independent of the two icons on its left.
        layoutParamText.addRule(RelativeLayout.CENTER_IN_PARENT);
        tvTextView = new TextView(mContext);
        tvTextView.setLayoutParams(layoutParamText);
        tvTextView.setTextColor(Color.parseColor("#ffffff"));
        rlTopTitle.addView(tvTextView);
        // 创建进度条
        llLayout.addView(rlTopTitle);
        LinearLayout.LayoutParams layoutParamsProgress = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                px2dp
        );
        // The horizontal style with a max of 100 matches the 0 to 100 progress values reported to
        // onProgressChanged.
        progressBar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        progressBar.setIndeterminate(false);
        progressBar.setIndeterminateDrawable(mContext.getResources().getDrawable(
                android.R.drawable.progress_indeterminate_horizontal
        ));
        // The ClipDrawable shows a share of the solid blue fill from the start edge in proportion
        // to progress, so progress 40 of 100 shows the left 40 percent.
        Drawable drawable = new ClipDrawable(
                new ColorDrawable(Color.BLUE),
                Gravity.START,
                ClipDrawable.HORIZONTAL
        );
        progressBar.setProgressDrawable(drawable);
        // This 20 is in raw pixels, unlike the dp-converted sizes used elsewhere.
        progressBar.setMinimumHeight(20);   //设置进度条高度
        progressBar.setLayoutParams(layoutParamsProgress);
        llLayout.addView(progressBar);

        //创建webView
        ViewGroup.LayoutParams webViewParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        // The WebView is added last, so under MATCH_PARENT it fills the space left below the title
        // bar and progress bar.
        mWebView = new WebView(mContext);
        mWebView.setLayoutParams(webViewParams);
        mWebView.setVisibility(View.VISIBLE);
        llLayout.addView(mWebView);

        // 添加后退按钮监听
        imageViewBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 如果mWebView可以返回
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    mContext.finish();
                }
            }
        });

        //添加关闭按钮监听
        imageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close finishes the activity at once, whatever the history.
                mContext.finish();
            }
        });
    }

    @Override
    public void finish() {
        // Clears the decor view's children before the normal finish, so the page content leaves
        // the window straight away.
        ViewGroup view = (ViewGroup) getWindow().getDecorView();
        view.removeAllViews();
        super.finish();
    }
    /**
     * 初始化WebView
     */
    public void initView() {
        // Any failure during setup is caught and printed instead of crashing the activity. When
        // the failure happens early, the remaining WebView setup and the load are skipped.
        try {
            // mContext is this activity, so this checks the same Intent that getIntent() reads
            // below.
            if (mContext.getIntent() != null) {
                adType = getIntent().getIntExtra("adType", 0);
                mPositionId = getIntent().getStringExtra("positionId");
                mDnAdSdkBean = (DnAdSdkBean) getIntent().getSerializableExtra("DnAdSdkBean");
                // A null bean throws here and skips the rest of setup through the outer catch; a
                // null baseFloor only leaves webUrl empty.
                DnAdSdkBean.Floor baseFloor = mDnAdSdkBean.baseFloor;
                if (baseFloor != null) {
                    webUrl = baseFloor.target_url;
                }
            }
            DnLogUtils.dBase("DnSdk landing page WebView url: " + webUrl);
            initWebSetting();
            // Compatibility mode lets an https page load some http subresources.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(
                        WebView webView, SslErrorHandler sslErrorHandler, SslError sslError
                ) {
                    // Any SSL error cancels the load instead of proceeding.
                    sslErrorHandler.cancel();

                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    DnLogUtils.dBase("DnSdk landing page  shouldOverrideUrlLoading: url:" + url);

                    // Returning false lets the WebView load web links itself; any other scheme
                    // falls through and is treated as a deeplink to another app.
                    if (url.startsWith("http:") || url.startsWith("https:")) {
                        return false;
                    }

                    //拉起或者跳转相应app的代码
                    try {
                        DnLogUtils.dBase("DnSdk landing page Deeplink跳转: url:" + url);
                        // Clearing the component and selector and adding the browsable category
                        // leave the target to be resolved from the URI alone, among activities
                        // that accept links from a browser.
                        Intent intent = new Intent();
                        intent.setData(Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        mContext.startActivity(intent);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return true;
                }
            });

            // The WebView never downloads by itself; every download request goes to onDownload.
            mWebView.setDownloadListener(
                    (url, userAgent, contentDisposition, mimetype, contentLength)
                            -> onDownload(
                            url,
                            userAgent,
                            contentDisposition,
                            mimetype,
                            contentLength
                    )
            );

            mWebView.setWebChromeClient(new WebChromeClient() {

                @Override
                public boolean onJsAlert(
                        WebView view, String url, String message, JsResult result
                ) {
                    return super.onJsAlert(view, url, message, result);
                }

                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // At 100 the bar hides and the images blocked in initWebSetting are allowed to
                    // load. Any lower value shows the bar again, so a new navigation brings it
                    // back.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                        webSetting.setBlockNetworkImage(false);
                    } else {
                        if (progressBar.getVisibility() == View.GONE) {
                            progressBar.setVisibility(View.VISIBLE);

                        }
                        progressBar.setProgress(newProgress);//设置进度值
                    }
                }

                //设置标题
                @Override
                public void onReceivedTitle(WebView view, String title) {
                    super.onReceivedTitle(view, title);
                    if (tvTextView != null) {
                        // An empty title shows a fixed fallback label. Titles of 10 or more
                        // characters are cut to their first 10 followed by an ellipsis, so a
                        // 12-character title shows 10 characters plus "...", and a title of
                        // exactly 10 keeps all 10 plus "...".
                        if ("".equals(title)) {
                            tvTextView.setText("obvadex");
                        }
                        else{
                            if(title.length()<10){
                                tvTextView.setText(title);
                            }else{
                                tvTextView.setText(title.substring(0,10)+"...");
                            }
                        }
                    }
                }

                @Override
                public boolean onShowFileChooser(
                        WebView webView,
                        ValueCallback<Uri[]> filePathCallback,
                        FileChooserParams fileChooserParams
                ) {
                    return true;
                }
            });
            // Loads whatever webUrl holds at this point, which is the empty initial value when no
            // floor was found.
            mWebView.loadUrl(webUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before any content is set, so it runs first in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // mContext must be set before addView, which creates and sizes every view with it.
        mContext = this;
        addView();
        setContentView(llLayout);
        // initView runs after setContentView, so the WebView is already attached when its clients
        // are set and the URL is loaded.
        initView();

        mContext.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Detaches the WebView from its parent, stops loading, turns off JavaScript and clears
        // history before calling destroy. destroy is wrapped so that a failure there still lets
        // super.onDestroy run.
        if (mWebView != null) {

            //释放掉webView 及相关的资源
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ViewGroup viewGroup = (ViewGroup) parent;
                viewGroup.removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
            mWebView = null;
        }
        super.onDestroy();
        // Drops the remaining view, context and URL fields after the activity is destroyed;
        // mWebView was already cleared above.
        try {
            webUrl = null;
            mContext = null;
            progressBar = null;
            llLayout = null;
            rlTopTitle = null;
            imageViewBack = null;
            tvTextView = null;
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }
}
