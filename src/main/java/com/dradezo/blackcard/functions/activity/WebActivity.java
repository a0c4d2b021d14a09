/*
 * Shows a web page in a WebView, with a title taken from the launching intent. When the intent
 * carries a url, initTitle loads it straight away. Otherwise it first sends the type extra to the
 * user-info endpoint and hands the answer to WebPageCallback. loadPage shows the loading
 * indicator, resolves the url through HttpHelper and configures the WebView. WebPageClient keeps
 * link navigation inside the view and hides the indicator when a page finishes.
 */
package com.dradezo.blackcard.functions.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dradezo.blackcard.R;
import com.dradezo.blackcard.functions.common.AppUtils;
import com.dradezo.blackcard.functions.utils.HttpHelper;

public class WebActivity extends BaseActivity {

    public static final String URL_EXTRA = "url";
    public static final String TITLE_EXTRA = "title";
    public static final String TYPE_EXTRA = "type";

    /**
     * loadPage reads this field, and it is package-private, so classes in this package can set it.
     */
    String url;

    @BindView(R.id.webView)
    WebView mWebView;

    private String title;

    @Override
    protected void initTitle() {
        url = getIntent().getStringExtra(URL_EXTRA);
        title = getIntent().getStringExtra(TITLE_EXTRA);
        if (AppUtils.isNotEmpty(title)) setTitle(title);
        // initTitle also decides what to load: a missing or empty url falls back to the user-info
        // request.
        if (AppUtils.isNotEmpty(url)) {
            loadPage();
        } else {
            requestUserInfo(getIntent().getStringExtra(TYPE_EXTRA));
        }
    }

    @Override
    protected void initView() {

    }

    final void loadPage() {
        showLoading();
        // The page is requested before the settings and clients below are applied.
        mWebView.loadUrl(HttpHelper.resolveUrl(url));
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setUseWideViewPort(true);//设置此属性，可任意比例缩放
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);//禁用网页密码功能

        webSettings.setSaveFormData(false);//禁用网页表单数据保存功能
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(false); //隐藏缩放按钮
        mWebView.setWebChromeClient(new WebChromeHandler());
        mWebView.setWebViewClient(new WebPageClient(WebActivity.this));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {

    }

    /**
     * The page loads once the info request answers with its url.
     */
    private void requestUserInfo(final String type) {
        showLoading();
        // The parameters are cleared first, so this request does not reuse parameters from an
        // earlier one.
        clearParams();
        putParam("type", type);
        requestWithCallback(activity, "https://server.example/api/user/info", getRequestParams(), new WebPageCallback(this));
    }


    class WebChromeHandler extends WebChromeClient {

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }

    }

    public class WebPageClient extends WebViewClient {

        public String lastUrl;
        private Activity activity;

        public WebPageClient(Activity activity) {
            this.activity = activity;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // This returns true for every url, so the system never hands a link to another app. A
            // non-null url loads in this same view, and a null one is ignored.
            if (url != null) view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            super.onPageFinished(view, url);
            // This ends the loading shown in loadPage, and runs for each page that finishes, not
            // only the first.
            hideLoading();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

    }
}
