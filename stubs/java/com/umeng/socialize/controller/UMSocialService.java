// Stand-in for the old Umeng social SDK's UMSocialService (Umeng share is not served): sign-in
// reports cancel unless a test has set an account with UMShareAPI.setTestAccount.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMSocialService {
    private final String descriptor;

    UMSocialService(String descriptor) {
        this.descriptor = descriptor;
    }

    public void doOauthVerify(Context context, SHARE_MEDIA platform, UMAuthListener listener) {
        UMShareAPI.get(context).doOauthVerify(null, platform, listener);
    }
}
