/*
 * Shows the account cancellation agreement in a web view with the user's nickname. After a typed
 * confirmation it asks the server to cancel the account and then logs the user out locally.
 * initViews configures the web view, creates an AccountPresenter with this activity as its
 * listener and requests cash info. onCashLoaded stores that info in cashBean, which the confirm
 * dialog reads to show the balances the user would give up. Confirming calls requestAccountInfo,
 * and the presenter's onAccountLoaded callback runs logoutAccount. logoutAccount clears stored
 * login data and caches, logs out of the IM service and finishes with result code 113.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.CashBean;
import com.mellavio.renrenjiang.mvp.presenter.AccountPresenter;
import com.mellavio.renrenjiang.tximcore.utils.TXImLoginUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.emhelper.RVTimeHelper;
import com.tencent.imsdk.TIMCallBack;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class CancellationAccountActivity extends BaseActivity implements AccountPresenter.AccountListener {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webview)
    BridgeWebView webview;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    AccountPresenter presenter;
    private CashBean cashBean;
    /**
     * Kept as a field so the anonymous dialog callbacks built in onViewClicked can dismiss it. It
     * is reassigned on every tap of tv_ok.
     */
    AlertDialog dialog;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_cancellation_account);
        tvTitle.setText("注销协议");
        // With the back arrow hidden, the on-screen way out is the cancel button, which just
        // finishes the activity.
        ivTitleBackButton.setVisibility(View.GONE);
        WebSettings webSetting = webview.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setSupportZoom(true);
        webSetting.setBuiltInZoomControls(true);
        webSetting.setDisplayZoomControls(false);
        webSetting.setDomStorageEnabled(true);
        // LOAD_CACHE_ELSE_NETWORK serves a cached copy of the agreement page whenever one exists,
        // even a stale one, and only uses the network otherwise.
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setAllowFileAccess(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setLoadsImagesAutomatically(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        // The base URL comes from the app.api.url system property and falls back to the given
        // default when the property is unset.
        webview.loadUrl(System.getProperty("app.api.url", "http://app.example") + "/unregister.html");
        webview.setWebChromeClient(new WebChromeClient());
        presenter = new AccountPresenter(this);
        // An empty CashBean is installed first, so the confirm dialog has an object to read if the
        // user taps before onCashLoaded delivers the real values.
        cashBean = new CashBean();
        presenter.loadCashInfo();
        tvName.setText(AppContext.getNickName(this));
    }


    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


    @Override
    public void onAccountLoaded() {
        // This always passes true, so the full local cleanup branch in logoutAccount runs.
        logoutAccount(true);
    }

    @Override
    public void onCashLoaded(CashBean cashBean) {
        this.cashBean = cashBean;
    }

    /**
     * With isTvLogout true, stored login data and caches are cleared before the IM logout. With
     * false, it goes straight to the IM logout. Both paths end with setResult and finish.
     */
    private void logoutAccount(boolean isTvLogout) {
        if (isTvLogout) {
            // 通过unionid判断是否为第三方登录用户，是则删除各平台授权，否则清空本地登录信息
            SharedPreferences userInfo = MellavioApplication.getContext().getSharedPreferences("userInfo", MODE_PRIVATE);
            // "###" is the default returned when no unionid is stored, so a user counts as
            // third-party only if a non-empty value other than that default is saved. For example,
            // an unset key reads as "###" and takes the local branch, while "abc" deletes the
            // Sina, WeChat and QQ authorizations.
            if (!TextUtils.isEmpty(userInfo.getString("unionid", "###")) && !userInfo.getString("unionid", "###").equals("###")) {
                // This branch does not clear the stored user info directly. Each deletion's
                // onComplete callback does that instead.
                deleteThirdPartyAuth(SHARE_MEDIA.SINA);
                deleteThirdPartyAuth(SHARE_MEDIA.WEIXIN);
                deleteThirdPartyAuth(SHARE_MEDIA.QQ);
            } else {
                SharedPreferences pref = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
                if (pref != null) {
                    SharedPreferences.Editor editor = pref.edit();
                    String versionName = SysUtil.getVersionName(this);
                    editor.putString("userpassword", "");
                    editor.putBoolean("connect_change_notice", true);
                    // These keys are prefixed with the current version name, so resetting them to
                    // false makes the home and short-video first-run screens show again for this
                    // version.
                    editor.putBoolean(versionName + "home_already_shown", false);
                    editor.putBoolean(versionName + "shortvideo_already_shown", false);
                    // commit writes synchronously, so the cleared password is persisted before the
                    // activity finishes.
                    editor.commit();
                }
                RVTimeHelper.deleteAllRecordVideoTimes();

            }
            AppContext.setLoginType("");
            // 清除ppt缓存
            SysUtil.clearPptCache();
            // 清除图片缓存
            SysUtil.clearImageSelectorCache();
            SysUtil.setSettingValue("1");
            SysUtil.setScheduleValue("1");
        }
        TXImLoginUtils txImLoginUtils = new TXImLoginUtils();
        // Both callbacks are empty, so the activity finishes whether or not the IM logout
        // succeeds.
        txImLoginUtils.logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess() {

            }
        });
        try {
            // runOnUiThread runs the block at once on the main thread and posts it from any other
            // thread. Either way the caller receives 113 with this activity's intent, whichever
            // thread invoked onAccountLoaded.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    setResult(113, getIntent());
                    finish();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @OnClick({R.id.tv_cancel, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_ok:
                // The message is HTML: both amounts are wrapped in font tags for colour. Their
                // values come from cashBean, either as loaded or from the empty placeholder if
                // nothing has arrived yet.
                dialog = DialogUtil.showTipsDialog2(this,
                        new StringBuffer().
                                append("当前账号未提现金额")
                                .append("<font color='#FA5D5C'>"
                                        + cashBean.getMoney_income() + "元</font>" +
                                        " ，IOS设备的奖学金" +
                                        "<font color='#FA5D5C'>"
                                        + cashBean.getMoney_virtual() + "个</font>" +
                                        " 。如果您想继续注销此账号，" +
                                        "将视为自愿放弃以上权益，" +
                                        "及该账号所订阅的全部课程。" +
                                        "如果您确认注销，请在此手动输入“我同意”。")
                                .toString(), new DialogUtil.OnCancellationListener() {
                            @Override
                            public void OnCancellationSuccess(String str) {
                                // Only the exact text "我同意" dismisses the dialog and sends the
                                // cancellation request. Any other input leaves the dialog open and
                                // sends nothing.
                                if (str.equals("我同意")) {
                                    dialog.dismiss();
                                    presenter.requestAccountInfo();
                                }

                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                break;
        }
    }

    /**
     * 调用友盟SDK删除第三方平台授权
     *
     * @param platform 平台 SINA,WEIXIN,QQ
     */
    private void deleteThirdPartyAuth(SHARE_MEDIA platform) {
        // deleteOauth reports back asynchronously per platform. For one third-party logout,
        // clearUserInfo can therefore run up to three times, or not at all if every deletion
        // errors or is cancelled.
        UMShareAPI.get(this).deleteOauth(this, platform, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                AppContext.clearUserInfo();
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
            }
        });
    }

    @Override
    public void onWithdrawSuccess() {

    }

    @Override
    public void onBindSuccess() {

    }
}
