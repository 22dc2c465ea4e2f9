/*
 * Shows a web page whose URL and title arrive as intent extras, keeping link navigation inside the
 * WebView. The navigation bar's back button and the hardware back key both step back through
 * WebView history and close the activity without a transition once no history is left. An error
 * panel appears when the main page fails to load or when the page title does not contain the
 * expected title, and the retry button reloads the starting URL.
 */
package com.drareNix.tingche.ui;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amap.api.navi.R;
import com.drareNix.tingche.ui.base.BaseActivity;
import com.drareNix.tingche.utils.IntentUtils;
import com.drareNix.tingche.utils.StatusBarUtils;

public class BusinessWebActivity extends BaseActivity {
    private String url;
    private String title;
    private WebView webView;
    private LinearLayout errorLayout;
    private TextView errorText;

    @Override
    protected void initData() {
        setContentLayout(com.renmevik.tingche.R.layout.activity_business_web);
        StatusBarUtils.setColor(this, getResources().getColor(com.renmevik.tingche.R.color.app_themeColor));
        initViews();
        setupBackButton();
    }

    /**
     * Sets the back handler on the navigation bar; it replaces any listener set earlier, so this
     * call decides the behaviour.
     */
    private void setupBackButton() {
        navigationBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
    }

    private void initViews() {
        showNavigationBar(false);
        title = IntentUtils.getStringExtra(getIntent(), "title");
        url = IntentUtils.getStringExtra(getIntent(), "loadUrl");
        navigationBar.setTitle(title);
        webView = (WebView) findViewById(com.renmevik.tingche.R.id.business_webview);
        errorText = (TextView) findViewById(com.renmevik.tingche.R.id.defaultText);
        errorLayout = (LinearLayout) findViewById(com.renmevik.tingche.R.id.mainLayout);
        Button switchLan = (Button) findViewById(com.renmevik.tingche.R.id.switchButton);
        webView.loadUrl(url);
        // Page scripts stay disabled, so pages needing JavaScript may not render fully.
        webView.getSettings().setJavaScriptEnabled(false);
        webView.setVerticalScrollBarEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        navigationBar.setBackButtonOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finish();
                    overridePendingTransition(0, 0);
                }
            }
        });
        // Retry always reloads the URL from the intent, not the page the user navigated to.
        switchLan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.loadUrl(url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page title must contain the intent title; e.g. an expected title "X" with
                // page title "X - Help" hides the panel, while any other title shows the network
                // error text.
                if(!title.contains(BusinessWebActivity.this.title)){
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText(getString(com.renmevik.tingche.R.string.network_anomaly));
                }else{
                    errorLayout.setVisibility(View.GONE);
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Failures of images, scripts and other subresources are ignored; only a
                // main-frame failure shows the panel.
                if (!request.isForMainFrame()) {
                    return;
                }
                errorLayout.setVisibility(View.VISIBLE);
                errorText.setText(getString(com.renmevik.tingche.R.string.network_anomaly));
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return  true;
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            } else {
                finish();
                overridePendingTransition(0, 0);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
