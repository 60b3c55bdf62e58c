/*
 * Hosts the wallet withdrawal web page in a JS-bridge WebView and gives that page the signed-in
 * user's token and id on request. initViews builds and configures the WebView. initData registers
 * the bridge handler, the chrome client and the toolbar buttons, then loads the page. onResume
 * attaches the WebView to its container each time the screen is shown. File-selection requests
 * from the page go to the shared WebCameraHelper singleton, and its results come back through
 * onActivityResult; back navigation walks the WebView history before closing, and onDestroy
 * detaches and destroys the WebView.
 */
package com.mellavio.renrenjiang.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.JSGsonUserInfo;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.lang.reflect.Field;

public class ApplyWithdrawalActivity extends BaseActivity {

    /**
     * Used both as the page loaded at start and as the reference host that isWithdrawalPage
     * compares against, so changing the host here also changes which pages can receive the token.
     */
    private static final String WITHDRAWAL_URL = "https://html.renrenjiang.cn/wallet/withdrawals.html?from=app";


    private RelativeLayout rl_container_framework;
    /**
     * Created in code rather than inflated from the layout, so it has no parent until onResume
     * adds it to the container.
     */
    public BridgeWebView myWebView;
    private ImageView mTvBack;
    private ImageView mTvClose;
    private ProgressBar mPbProgress;

    @Override
    protected void initViews() {
        // Built before the views are looked up so that initWebview, at the end of this method, and
        // later initData can use it.
        myWebView = new BridgeWebView(this);
        setContentView(R.layout.activity_apply_withdrawal);
        rl_container_framework=(RelativeLayout) findViewById(R.id.rl_withdrawal_web_container);
        mTvBack=(ImageView) findViewById(R.id.iv_withdrawal_web_back);
        mTvClose=(ImageView) findViewById(R.id.iv_withdrawal_web_close);
        mPbProgress=(ProgressBar) findViewById(R.id.pb_withdrawal_web_progress);

        // 初始化Webview
        initWebview();
    }

    private void initWebview() {
        WebSettings webSetting = myWebView.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets the https page load some http subresources such as images
            // while still blocking others.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置是否允许在WebView使用JavaScript
        webSetting.setJavaScriptEnabled(true);
        //设置webview插件
        webSetting.setPluginState(WebSettings.PluginState.ON);
        // 设置WebView是否使用预览模式加载界面
        webSetting.setUseWideViewPort(true);
        // Together with the wide viewport, lays the page out at its declared width and zooms out
        // until it fits the screen.
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        // 设置是否使用支持屏幕缩放工具
        webSetting.setBuiltInZoomControls(true);
        // 设置是否显示缩放按钮
        webSetting.setDisplayZoomControls(false);
        // 设置是否开启DOM存储API权限
        webSetting.setDomStorageEnabled(true);
        // 不使用缓存
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 允许WebView访问文件数据
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置是否自动加载图片
        webSetting.setLoadsImagesAutomatically(true);
        // 默认文本编码
        webSetting.setDefaultTextEncodingName("utf-8");
    }

    /**
     * Required because the helper's result handling uses FileChooserParams.parseResult, which
     * exists only from Lollipop.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded, and the helper acts only on its own camera and gallery
        // request codes.
        WebCameraHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }

    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {

        // The page calls getRrjAccessToken to get login data; the reply is JSGsonUserInfo
        // serialised by Gson, holding the HTTP token and the user id.
        myWebView.registerHandler("getRrjAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only an https page on the withdrawal host gets the data; for any other URL the
                // callback is never invoked, so the page's request goes unanswered.
                if (!isWithdrawalPage(myWebView.getUrl())) {
                    return;
                }
                JSGsonUserInfo jsGsonUserInfo = new JSGsonUserInfo();
                jsGsonUserInfo.setToken(AppContext.getHttpToken());
                jsGsonUserInfo.setUser_id(AppContext.getUserId(ApplyWithdrawalActivity.this));
                Log.i("TAGATR", "handler: " + AppContext.getUserId(ApplyWithdrawalActivity.this));
                function.onCallBack(new Gson().toJson(jsGsonUserInfo));
            }
        });
        myWebView.setWebChromeClient(new WebChromeClient() {
            // Not part of the public WebChromeClient API; matched by signature by older WebView
            // versions that pass a single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                WebCameraHelper.getInstance().uploadMessage = valueCallback;
                WebCameraHelper.getInstance().showPicker(ApplyWithdrawalActivity.this);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                WebCameraHelper.getInstance().uploadMessage = uploadMsg;
                WebCameraHelper.getInstance().showPicker(ApplyWithdrawalActivity.this);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                WebCameraHelper.getInstance().uploadMessageArray = filePathCallback;
                WebCameraHelper.getInstance().showPicker(ApplyWithdrawalActivity.this);
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 means the load has finished, so the bar is hidden; any lower
                // value shows the bar and updates it.
                if (newProgress == 100) {
                    mPbProgress.setVisibility(View.GONE);
                } else {
                    mPbProgress.setVisibility(View.VISIBLE);
                    mPbProgress.setProgress(newProgress);
                }
            }
        });
        mTvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClick(v);
            }
        });
        mTvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCloseClick(v);
            }
        });
        myWebView.loadUrl(WITHDRAWAL_URL);
    }

    private boolean isWithdrawalPage(String url) {
        if (url == null) {
            return false;
        }
        Uri page = Uri.parse(url);
        String host = Uri.parse(WITHDRAWAL_URL).getHost();
        return "https".equalsIgnoreCase(page.getScheme())
                && host != null && host.equalsIgnoreCase(page.getHost());
    }

    private void onCloseClick(View v) {
        finish();
    }

    /**
     * Mirrors the hardware back key in onKeyDown: step back in page history if possible, otherwise
     * close.
     */
    private void onBackClick(View v) {
        Log.i("TAGFINSH", "onClick: 返回上一级");
        if (myWebView.canGoBack()) {
            myWebView.goBack();
        } else {
            finish();
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myWebView !=null){
            // Detaches the WebView from the view tree before it is destroyed.
            rl_container_framework.removeAllViews();
            myWebView.clearCache(true);

            // Runs before destroy, while the WebView is still alive.
            injectWindowManager(getWindowManager());
            myWebView.destroy();

        }
    }


    /**
     * Uses reflection to walk the private fields mWebViewCore, mBrowserFrame and the static
     * sConfigCallback, then sets that callback's mWindowManager to wm. Only the field types are
     * needed until the static callback, so only the last two fields are made accessible. On
     * platforms without these fields an exception is thrown and swallowed, so the method does
     * nothing there.
     */
    public void injectWindowManager(WindowManager wm) {
        try {
            Field wvc = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> wt = wvc.getType();
            Field bf = wt.getDeclaredField("mBrowserFrame");

            Class<?> bft = bf.getType();
            Field scb = bft.getDeclaredField("sConfigCallback");
            scb.setAccessible(true);
            Object cb = scb.get(null);
            // The field is static, so it is read with a null receiver; if no callback instance
            // exists, there is nothing to patch.
            if (cb == null) return;
            Class<?> cbt = scb.getType();
            Field mwm = cbt.getDeclaredField("mWindowManager");
            mwm.setAccessible(true);
            mwm.set(cb, wm);
        } catch (Exception e) {
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the history case consumes the event; after finish the key still falls through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (this.myWebView.canGoBack()) {
                this.myWebView.goBack();
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing first is required because addView throws if the WebView still has a parent from
        // an earlier resume; this also removes any other children of the container.
        rl_container_framework.removeAllViews();
        ViewGroup.LayoutParams layoutParams=new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        //动态添加到容器
        rl_container_framework.addView(myWebView,layoutParams);




    }
}
