// Stand-in for Easemob's EMOptions (the fitting Easemob SDK is not served): chat settings.
package com.hyphenate.chat;

public class EMOptions {
    private boolean autoLogin = true;

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAcceptInvitationAlways(boolean accept) {
    }

    public void setRequireAck(boolean require) {
    }

    public void setRequireDeliveryAck(boolean require) {
    }

    public void setMipushConfig(String appId, String appKey) {
    }

    public void setHuaweiPushAppId(String appId) {
    }
}
