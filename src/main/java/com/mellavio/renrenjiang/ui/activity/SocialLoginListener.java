package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.SharedPreferences;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * Result of a WeChat or Sina authorization started from the account settings: a granted account
 * is kept in the "userInfo" preferences (its unionid tells a third-party login apart), a refusal
 * or cancel is told to the user.
 */
public class SocialLoginListener implements UMAuthListener {

    private final Activity activity;
    private final SHARE_MEDIA medium;

    public SocialLoginListener(Activity activity, SHARE_MEDIA medium) {
        this.activity = activity;
        this.medium = medium;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        if (data == null || activity.isFinishing()) {
            return;
        }
        String unionid = data.get("unionid") != null ? data.get("unionid") : data.get("uid");
        SharedPreferences.Editor editor = activity.getSharedPreferences("userInfo", Activity.MODE_PRIVATE).edit();
        editor.putString("unionid", unionid == null ? "" : unionid);
        editor.putString("platform", medium.name());
        editor.apply();
        ToastUtil.showToast("授权成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        ToastUtil.showToast("授权失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtil.showToast("授权取消");
    }
}
