/*
 * Shows a page in a WebView whose URL comes from the "loadUrl" intent extra. An error panel
 * becomes visible when the loaded page's title lacks the expected about-page title. initData sets
 * the layout, status bar and title before initViews looks up the views and starts loading. A
 * switch button reloads the same URL, followed links open inside the same WebView, and onDestroy
 * detaches and tears down the WebView.
 */
package com.drareNix.tingche.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;
import com.renmevik.tingche.R;

public class AboutActivity extends BaseActivity {

    private String url;
    private WebView webView;
    private TextView defaultTextView;
    private LinearLayout mainLayout2;

    private void initViews() {
        showNavigationBar(false);
        url = IntentUtils.getStringExtra(getIntent(), "loadUrl");
        webView = (WebView) findViewById(R.id.business_webview);
        defaultTextView = (TextView) findViewById(R.id.defaultText);
        mainLayout2 = (LinearLayout) findViewById(R.id.mainLayout);
        Button btn = (Button) findViewById(R.id.switchButton);

        webView.loadUrl(url);
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(0);
        btn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retries by loading the URL from the intent again, not the page currently shown.
                webView.loadUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // 标题不符时视为加载失败，显示错误提示
                if (!title.contains("关于我们")) {
                    mainLayout2.setVisibility(View.VISIBLE);
                    defaultTextView.setText(getString(R.string.network_anomaly));
                } else {
                    mainLayout2.setVisibility(View.GONE);
                }
            }

        });
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL here and returning true keeps every followed link inside this
                // WebView instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        setContentLayout(R.layout.activity_about1);
        StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.app_themeColor));
        showNavigationBar(false);
        navigationBar.setTitle("关于我们");
        initViews();
    }

    @Override
    public void finish() {
        super.finish();
        // Zero enter and exit animations make the screen close without a transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            // The WebView is removed from its parent before it is stopped, cleared and destroyed.
            // Teardown runs only while it still has a parent, and any failure in destroy is
            // printed rather than thrown.
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
                webView.stopLoading();
                webView.clearHistory();
                webView.clearView();
                webView.removeAllViews();

                try {
                    webView.destroy();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }

        }
    }

}
