/*
 * Shows a web page inside the one WebView held in MellavioApplication.webView and answers the
 * page's JsBridge calls. initData takes the url and title from the intent, which a deep link may
 * rewrite first. It then registers five named handlers on the shared view (a token lookup, three
 * navigation targets and a share request) and loads the page. onResume attaches the shared view to
 * rlWeb and onPause detaches it; onDestroy removes the chrome client and the five handlers. A
 * share request stores sharedInfo and opens a bottom popup whose items build the share JSON and
 * run the two share actions on a background executor.
 */
package com.mellavio.renrenjiang.web;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.JSGsonUserInfo;
import com.mellavio.renrenjiang.model.bean.JsGsonSharedInfo;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.widget.JsShareBottomPopupWindow;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ActionWebActivity extends BaseActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.rl_web)
    RelativeLayout rlWeb;
    @BindView(R.id.pb_horizontal_progress)
    ProgressBar pb;
    /**
     * Created lazily on the first popup item click and reused for later shares from this activity.
     */
    ExecutorService executor;
    /**
     * Written by the shareThisPage handler and read by the popup actions; Gson returns null for
     * empty data, so every reader checks for null.
     */
    JsGsonSharedInfo sharedInfo;
    /**
     * Anchor view for the share popup, captured in initData before any handler can fire.
     */
    View decorView;
    /**
     * One bean reused across goToTeacherHomePage calls; only its user id is overwritten each time.
     */
    private UserItemBean userItem;

    /**
     * IUiListener whose three callbacks do nothing, so any result reported to it is dropped.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onCancel() {

        }

        @Override
        public void onComplete(Object arg0) {

        }

        @Override
        public void onError(UiError arg0) {


        }
    }

    /**
     * Expects sharedInfo to be set; both callers check it before calling on the executor thread.
     */
    public String getSharePicUrl() {
        return HttpUtils.uploadAvatarImage(sharedInfo.getPic());
    }

    /**
     * 拼接js分享的信息json字符串
     */
    public String buildShareJson() {
        // Stays empty when no share data has arrived yet.
        String json = "";
        if (sharedInfo != null) {
            // The same title, description and url go under the three keys wechat, group and weibo,
            // each value escaped so quotes or backslashes in page data keep the JSON valid.
            json = "{" +
                    "\"wechat\":{\"title\":\"" + escapeJson(sharedInfo.getTitle()) + "\"," +
                    "\"description\":\"" + escapeJson(sharedInfo.getDesc()) + "\"," +
                    "\"url\":\"" + escapeJson(sharedInfo.getUrl()) + "\"}," +
                    "\"group\":{\"title\":\"" + escapeJson(sharedInfo.getTitle()) + "\"," +
                    "\"description\":\"" + escapeJson(sharedInfo.getDesc()) + "\"," +
                    "\"url\":\"" + escapeJson(sharedInfo.getUrl()) + "\"}," +
                    "\"weibo\":{\"title\":\"" + escapeJson(sharedInfo.getTitle()) + "\"," +
                    "\"description\":\"" + escapeJson(sharedInfo.getDesc()) + "\"," +
                    "\"url\":\"" + escapeJson(sharedInfo.getUrl()) + "\"}" + "}";
        }
        return json;
    }

    /**
     * 转义json字符串值中的特殊字符（不含两侧引号）
     */
    private static String escapeJson(String value) {
        // fastjson serializes the string with its surrounding quotes, and the substring strips
        // them: a"b becomes "a\"b" and then a\"b. String.valueOf turns a null value into the text
        // null.
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_action_web);
    }

    @SuppressLint("JavascriptInterface")
    @Override
    protected void initData() {
        // A deep link is handled first because handlePushIntent writes url and title extras onto
        // this same intent, which the next lines then read.
        Intent intent = getIntent();
        if (intent.getData() != null) {
            handlePushIntent(intent);
        }
        String title = intent.getStringExtra("title");
        String url = intent.getStringExtra("url");
        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }
        decorView = getWindow().getDecorView();

        // Replies with the HTTP token and user id as Gson JSON through the page's callback; the
        // request data is not read.
        MellavioApplication.webView.registerHandler("getRrjAccessToken", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                JSGsonUserInfo jsGsonUserInfo = new JSGsonUserInfo();
                jsGsonUserInfo.setToken(AppContext.getHttpToken());
                jsGsonUserInfo.setUser_id(AppContext.getUserId(ActionWebActivity.this));
                function.onCallBack(new Gson().toJson(jsGsonUserInfo));
            }
        });


        // Empty data is ignored; otherwise the page's activityId is passed on as the activity_id
        // extra.
        MellavioApplication.webView.registerHandler("goToActivityPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("aaa", "指定Handler接收来自web的数据：" + data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    int activity_id = jsonObject.getInteger("activityId");
                    MobclickAgent.onEvent(ActionWebActivity.this, "classdes_from_h5act", MellavioApplication.extraParams);
                    Intent intent = new Intent(ActionWebActivity.this, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", activity_id);
                    startActivity(intent);
                }
            }
        });


        // Progress below 100 shows the bar at that value, and 100 hides it, so each new load shows
        // the bar again.
        MellavioApplication.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    pb.setVisibility(View.GONE);
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);
                }
            }

        });
        // The column screen receives a bean holding only the id from the page and a creator whose
        // user id is 0; every other field keeps its default.
        MellavioApplication.webView.registerHandler("goToColumnPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("aaa", "指定Handler接收来自web的数据：" + data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    int columnId = jsonObject.getInteger("columnId");

                    Intent intent = new Intent(ActionWebActivity.this, UserColumnDetailActivity.class);
                    ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
                    creator.setUser_id(0);
                    columnsBean.setId(columnId);
                    columnsBean.setCreator(creator);

                    intent.putExtra("columnBean", columnsBean);
                    startActivity(intent);
                }
            }
        });


        // Opens the user home page for the userId sent by the page, passing the reused userItem as
        // the userBean extra.
        MellavioApplication.webView.registerHandler("goToTeacherHomePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Log.e("aaa", "指定Handler接收来自web的数据：" + data);
                if (!TextUtils.isEmpty(data)) {
                    JSONObject jsonObject = JSON.parseObject(data);
                    int userId = jsonObject.getInteger("userId");
                    if (userItem == null) {
                        userItem = new UserItemBean();
                    }
                    userItem.setUserId(userId);
                    if (userItem != null && ActionWebActivity.this != null) {
                        MobclickAgent.onEvent(ActionWebActivity.this, "mine_homepage", "我的_个人主页");
                        Intent intent = new Intent(ActionWebActivity.this, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", userItem);
                        ActionWebActivity.this.startActivity(intent);
                    }
                }
            }
        });


        // Parses the page's share data into sharedInfo before opening the popup, so the popup
        // actions read the latest request.
        MellavioApplication.webView.registerHandler("shareThisPage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Gson gson = new Gson();
                sharedInfo = gson.fromJson(data, JsGsonSharedInfo.class);
                showSharePopup(decorView);
            }
        });


        // Loaded only after every handler is registered, so bridge calls made while the page loads
        // find their handler.
        MellavioApplication.webView.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through ActionWebActivity$$ViewBinder and wires the back
        // button.
        ButterKnife.bind(this);
    }

    /**
     * The WebView is shared and outlives this activity, so the chrome client and each handler that
     * captures ActionWebActivity.this are removed before destruction.
     */
    @Override
    protected void onDestroy() {
        if (MellavioApplication.webView != null) {
            MellavioApplication.webView.setWebChromeClient(null);
            MellavioApplication.webView.unregisterHandler("getRrjAccessToken");
            MellavioApplication.webView.unregisterHandler("goToActivityPage");
            MellavioApplication.webView.unregisterHandler("goToColumnPage");
            MellavioApplication.webView.unregisterHandler("goToTeacherHomePage");
            MellavioApplication.webView.unregisterHandler("shareThisPage");
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (MellavioApplication.webView != null) {
            // Detaching here lets onResume, or another screen, add the shared view to a new
            // parent; a view with a parent cannot be added again.
            rlWeb.removeAllViews();
            // Passing true also clears the cache files on disk, not only memory.
            MellavioApplication.webView.clearCache(true);
            fixWebViewWindowManager(getWindowManager());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears rlWeb first so the WebView is never added twice to the same container.
        rlWeb.removeAllViews();
        rlWeb.addView(MellavioApplication.webView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }


    /**
     * 针对外链对推送消息进行的处理
     */
    private void handlePushIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null) {
            // The link must be non-empty and start with the API base plus a slash or with the
            // share page base. The slash keeps a host that only begins with the same text from
            // matching. On failure a toast shows and the extras stay as the intent sent them.
            String typeValue = data.getQueryParameter("link");
            String titleValue = data.getQueryParameter("title");
            // the bridged page gets the user's token: an outside link opens only the app's own pages
            if (!TextUtils.isEmpty(typeValue) && !TextUtils.isEmpty(titleValue)
                    && (typeValue.startsWith(AppContext.apiUrl + "/") || typeValue.startsWith(AppContext.SHARE_WEBPAGE_URL))) {
                intent.putExtra("url", typeValue);
                intent.putExtra("title", titleValue);
            } else {
                ToastUtil.showToast("推送信息异常！");
            }
        }
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onViewClicked() {
        finish();
    }

    /**
     * A new popup is built on each share request; its click listener holds that popup, so each
     * window dismisses itself.
     */
    private void showSharePopup(View v) {
        JsShareBottomPopupWindow.Builder builder = new JsShareBottomPopupWindow.Builder();
        builder.setWindow(getWindow());
        final JsShareBottomPopupWindow window = builder.create();
        window.setOnItemClickListener(new JsShareBottomPopupWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View v) {
                // Refreshes the popup text from the latest share data before acting on the clicked
                // item.
                if (sharedInfo != null) {
                    window.setDescription(sharedInfo.getDesc());
                }
                if (executor == null) {
                    executor = Executors.newCachedThreadPool();
                }
                switch (v.getId()) {
                    case R.id.ll_share_wechat:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (sharedInfo != null) {
                                    window.shareToWechat(ActionWebActivity.this, buildShareJson(), getSharePicUrl());
                                }
                            }
                        });

                        break;

                    case R.id.ll_share_group:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                if (sharedInfo != null) {
                                    window.shareToCircle(ActionWebActivity.this, buildShareJson(), getSharePicUrl());
                                }
                            }
                        });
                        break;

                    // Copying runs on the calling thread, unlike the two share actions.
                    case R.id.ll_copy_address:
                        if (sharedInfo != null) {
                            SysUtil.copyToClipboard(sharedInfo.getUrl());
                        }
                        break;
                }


                // Runs after any item click, including ids the switch does not handle.
                window.dismiss();
            }
        });
        window.show(v);

    }

    /**
     * Follows WebView.mWebViewCore, then the mBrowserFrame field of its type, then the static
     * sConfigCallback of that type, and sets that callback's mWindowManager to the given one. If
     * the callback is null nothing is set. Any missing field or access failure lands in the empty
     * catch, so on a WebView without these fields the call does nothing.
     */
    public void fixWebViewWindowManager(WindowManager windowManager) {
        try {
            Field mWebViewCoreField = null;
            mWebViewCoreField = WebView.class.getDeclaredField("mWebViewCore");
            Class<?> mWebViewCoreClass = mWebViewCoreField.getType();
            Field mBrowserFrameField = mWebViewCoreClass.getDeclaredField("mBrowserFrame");
            Class<?> mBrowserFrameClass = mBrowserFrameField.getType();
            Field sConfigCallbackField = mBrowserFrameClass.getDeclaredField("sConfigCallback");
            sConfigCallbackField.setAccessible(true);
            Object sConfigCallback = sConfigCallbackField.get(null);
            if (sConfigCallback == null) {
                return;
            }
            Class<?> sConfigCallbackClass = sConfigCallbackField.getType();
            Field mWindowManagerField = sConfigCallbackClass.getDeclaredField("mWindowManager");
            mWindowManagerField.setAccessible(true);
            mWindowManagerField.set(sConfigCallback, windowManager);
        } catch (Exception e) {
        }
    }

}
