/*
 * Shows a web page inside a WebView with JavaScript turned on, and exposes this activity to page
 * scripts under a fixed name. initViews sets the layout, and initData then configures the WebView
 * and loads the page.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.annotation.SuppressLint;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;

public class ChannelPreviewActivity extends CustomStatusBarActivity {
    @BindView(R.id.wv_channel_preview)
    WebView wvChannelPreview;

    @SuppressLint("JavascriptInterface")
    private void initWebView() {
        wvChannelPreview.getSettings().setJavaScriptEnabled(true);
        wvChannelPreview.addJavascriptInterface(this, "authInfo");
        wvChannelPreview.loadUrl("https://app.example/agreement.html");
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        wvChannelPreview.setWebViewClient(new WebViewClient());
    }


    @Override
    protected void initData() {
        initWebView();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_web_veiw_channel_preview);
    }
}
