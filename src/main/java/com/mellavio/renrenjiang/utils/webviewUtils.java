package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows the rich-text descriptions of courses and columns in a WebView: the HTML is fitted to the
 * screen width, and a tapped link opens in the browser.
 */
public class webviewUtils {

    private static final String PAGE_HEAD = "<html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
            + "<style>body{margin:0;padding:0;word-wrap:break-word;}"
            + "img,video{max-width:100%;height:auto;}</style></head><body>";
    private static final String PAGE_TAIL = "</body></html>";

    public void initWebView(WebView webView, final Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    context.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
    }

    /**
     * Shows an HTML fragment; null shows an empty page.
     */
    public void loadContent(WebView webView, String html) {
        String body = html == null ? "" : html;
        webView.loadDataWithBaseURL(null, PAGE_HEAD + body + PAGE_TAIL, "text/html", "utf-8", null);
    }

    /**
     * Empties the view, takes it out of its parent and frees it.
     */
    public void destroyWebView(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.clearHistory();
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }
}
