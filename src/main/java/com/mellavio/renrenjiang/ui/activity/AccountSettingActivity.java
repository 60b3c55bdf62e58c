/*
 * Account settings screen where the SINA and WEIXIN rows start an OAuth authorisation through the
 * Umeng social service and the exit row logs the user out. logout uses the stored unionid to tell
 * a third-party login from an email login and clears the matching saved credentials. It then
 * reopens SplashActivity with AutoLoginFlag false and finishes both MainActivity.instance and this
 * screen. Resume and pause are forwarded to Umeng analytics and JPush in matching pairs.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;

import java.util.Map;

/**
 * 用户账号设置界面
 */

public class AccountSettingActivity extends BaseActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    private RelativeLayout wechatLayout;
    private RelativeLayout sinaLayout;
    private RelativeLayout exitLayout;

    /**
     * Umeng social controller looked up with the descriptor "com.umeng.login"; authorize sends
     * every OAuth request from this screen through it.
     */
    UMSocialService socialService = UMServiceFactory.getUMSocialService("com.umeng.login");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.account_activity);

        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) findViewById(R.id.rl_layout_user4statusbar).getLayoutParams();
        int screenHeight = ScreenUtil.getStatusBarHeight(this);
        // A top margin equal to the status bar height moves the title bar below the status bar.
        titleParams.setMargins(0, screenHeight, 0, 0);

        titleText = (TextView)findViewById(R.id.tv_title_name);
        titleText.setText("账号设置");
        backButton = (ImageView)findViewById(R.id.iv_title_signup_back_button);

        sinaLayout = (RelativeLayout)findViewById(R.id.rl_sina_account);
        wechatLayout = (RelativeLayout)findViewById(R.id.rl_wechat_account);
        exitLayout = (RelativeLayout)findViewById(R.id.rl_exit);

        backButton.setOnClickListener(this);
        sinaLayout.setOnClickListener(this);
        wechatLayout.setOnClickListener(this);
        // The exit row is looked up by id and can come back null, so its listener is set only when
        // the row is found.
        if (exitLayout != null) {
            exitLayout.setOnClickListener(this);
        }
    }

    private void authorize(SHARE_MEDIA medium){

        // The authorisation result goes to a SocialLoginListener built with this activity and the
        // chosen platform.
        socialService.doOauthVerify(this, medium, new SocialLoginListener(this, medium));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each call here has its counterpart in onPause, so both SDKs see matching resume and
        // pause events.
        com.umeng.analytics.MobclickAgent.onResume(this);
        JPushInterface.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPause(this);
        JPushInterface.onPause(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.rl_wechat_account:
                authorize(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.rl_sina_account:
                authorize(SHARE_MEDIA.SINA);
                break;
            case R.id.rl_exit:
                logout();
                break;
            case R.id.iv_title_signup_back_button:
                finish();
                break;

        }
    }



    /**
     * 用户登出方法
     */
    final void logout() {
        //判断是三方登录还是邮箱账号登录
        SharedPreferences sharePre = this.getSharedPreferences("userInfo", MODE_PRIVATE);
        // "###" is the default returned for a missing key, so this branch runs only when a unionid
        // was stored and is neither empty nor "###". A missing key yields "###" and falls through
        // to the email branch.
        if((!TextUtils.isEmpty(sharePre.getString("unionid","###"))) && (!sharePre.getString("unionid","###").equals("###"))){

            // Third-party accounts remove the authorization for both platforms and clear userInfo.
            UMAuthListener deleteListener = new UMAuthListener() {
                @Override
                public void onStart(SHARE_MEDIA platform) {
                }

                @Override
                public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                }

                @Override
                public void onError(SHARE_MEDIA platform, int action, Throwable t) {
                }

                @Override
                public void onCancel(SHARE_MEDIA platform, int action) {
                }
            };
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.SINA, deleteListener);
            UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, deleteListener);
            // commit writes synchronously, so userInfo is already empty when the splash screen
            // starts.
            sharePre.edit().clear().commit();
        }else {
            // For email logins the "pref" file is kept, but the saved address and password are
            // overwritten with empty strings.
            SharedPreferences preferences = getSharedPreferences("pref", MODE_PRIVATE);
             if (preferences != null) {
                 SharedPreferences.Editor editor = preferences.edit();
                 editor.putString("usermail", "");
                 editor.putString("userpassword", "");
                 editor.commit();
             }
        }
        Intent intent = new Intent(AccountSettingActivity.this, SplashActivity.class);
        intent.putExtra("AutoLoginFlag", false);
        startActivity(intent);
        // Both the main screen and this one are finished, so back navigation from the splash
        // screen does not return to either.
        MainActivity.instance.finish();
        this.finish();
    }
}
