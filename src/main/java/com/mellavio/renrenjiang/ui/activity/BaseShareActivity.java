package com.mellavio.renrenjiang.ui.activity;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the course, service and lecturer pages that can be shared. It runs initViews and
 * initData in onCreate and initPageTag and onPageResume on every resume, shows the share panel
 * (whose tapped items go to the page's onClick) and sends the share itself: a web page or a
 * WeChat mini program, described by JSON keyed by channel ("wechat", "group", "weibo"), each
 * entry holding title, description and url.
 */
public abstract class BaseShareActivity extends FragmentActivity implements View.OnClickListener {

    /** Name of this page, added as an intent category to the pages it opens. */
    protected String pageTag;
    /** Description that goes with a shared web page. */
    protected String shareSummary;
    /** Whether the course shown is live now. */
    protected boolean living;
    /** Log tag of the page; a page may set its own. */
    protected String TAG = getClass().getSimpleName();
    /** The share JSON of the page's last share; null until the page has shared. */
    private String shareConfig;

    private boolean customStatusBarEnabled = true;
    private ShareBottomPopUpWindow sharePopup;
    private WXAndWeiboShare shareApi;

    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.fontScale = 1;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initPageTag();
        onPageResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        stopAsyncTask();
    }

    @Override
    protected void onDestroy() {
        dismissSharePopup();
        onShareCleanup();
        releaseResources();
        super.onDestroy();
    }

    /**
     * Turned off by pages that draw their own top bar, before calling super.initViews().
     */
    protected void setCustomStatusBarEnabled(boolean enabled) {
        customStatusBarEnabled = enabled;
    }

    /**
     * Gives the page a white status bar with dark icons; subclasses set their layout after it.
     */
    protected void initViews() {
        if (!customStatusBarEnabled) {
            return;
        }
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }
    }

    protected void initData() {
        init();
    }

    /**
     * Binds the page's views once initData's setup has run; initData calls it last.
     */
    protected void init() {
    }

    protected void initPageTag() {
    }

    protected void onPageResume() {
    }

    /**
     * Stops the page's running loads when it leaves the screen.
     */
    protected void stopAsyncTask() {
    }

    /**
     * Builds the page's share JSON; runs before the share panel opens.
     */
    protected void initShareJson() {
    }

    protected void onShareCleanup() {
    }

    protected void releaseResources() {
    }

    /**
     * Handles the page's clicks, including the share panel's items.
     */
    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the share panel at the bottom of the screen; a tapped item goes to onClick.
     */
    public void showSharePopup(View anchor) {
        initShareJson();
        dismissSharePopup();
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        sharePopup = builder.create();
        sharePopup.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View v) {
                onClick(v);
            }
        });
        sharePopup.show(anchor);
    }

    public void dismissSharePopup() {
        if (sharePopup != null) {
            sharePopup.dismiss();
            sharePopup = null;
        }
    }

    /**
     * Dims (below 1) or restores (1) the page behind a panel.
     */
    protected void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = alpha;
        getWindow().setAttributes(params);
    }

    /**
     * Shares the web page that shareJson describes for the platform's channel, with the image at
     * imagePath as its picture.
     */
    protected void share(SHARE_MEDIA platform, String shareJson, String imagePath, UMShareListener listener) {
        shareConfig = shareJson;
        getShareApi().shareWebpage(this, shareJson, channelOf(platform), imagePath);
    }

    /**
     * Shares url as a web page titled with the page's title and described by shareSummary.
     */
    protected void shareWeb(SHARE_MEDIA platform, UMShareListener listener, String imagePath, String url) {
        share(platform, buildShareJson(url), imagePath, listener);
    }

    /**
     * Shares the WeChat mini program page at path, with url for WeChat versions that can't open
     * mini programs.
     */
    protected void shareMiniProgram(SHARE_MEDIA platform, UMShareListener listener, String imagePath, String url, String path) {
        shareConfig = buildShareJson(url);
        getShareApi().shareMiniProgram(this, shareConfig, channelOf(platform), imagePath, path);
    }

    protected String getShareConfig() {
        return shareConfig;
    }

    private WXAndWeiboShare getShareApi() {
        if (shareApi == null) {
            shareApi = new WXAndWeiboShare();
        }
        return shareApi;
    }

    private static String channelOf(SHARE_MEDIA platform) {
        if (platform == SHARE_MEDIA.SINA) {
            return "weibo";
        }
        if (platform == SHARE_MEDIA.WEIXIN_CIRCLE) {
            return "group";
        }
        return "wechat";
    }

    private String buildShareJson(String url) {
        try {
            JSONObject entry = new JSONObject();
            entry.put("title", String.valueOf(getTitle()));
            entry.put("description", shareSummary == null ? "" : shareSummary);
            entry.put("url", url);
            JSONObject json = new JSONObject();
            json.put("wechat", entry);
            json.put("group", entry);
            json.put("weibo", entry);
            return json.toString();
        } catch (JSONException e) {
            return null;
        }
    }
}
