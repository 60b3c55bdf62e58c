/*
 * Loads the page from the "banner_url" extra into a web view with JavaScript on, and keeps each
 * link the page follows inside that same view. initViews sets the layout, binds the view and
 * starts a 1000 ms fade-in. initData then reads the URL and loads it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

public class BannerWebViewActivity extends BaseActivity {

    @BindView(R.id.wv_banner)
    WebView bannerWV;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // The fade starts in initViews, before initData has loaded any URL.
        CustomAnimationHelper.fadeIn(bannerWV, 1000);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        final String bannerUrl = intent.getStringExtra("banner_url");
        WebSettings webSettings = bannerWV.getSettings();
        webSettings.setJavaScriptEnabled(true);
        bannerWV.loadUrl(bannerUrl);
        // Loading the link in the same view and returning true keeps navigation inside this web
        // view.
        bannerWV.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }
}
