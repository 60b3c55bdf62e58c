/*
 * Wraps the ApiLogin calls used for login, registration and phone checks. Every method builds an
 * ApiLogin proxy from the RetrofitManager singleton, fills in the request and enqueues it. The
 * result therefore reaches only the supplied callback, asynchronously, and the class keeps no
 * state between calls. Most methods add the literal "android" to the arguments themselves, and
 * several pass their parameters to ApiLogin in a different order than they receive them.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import retrofit2.Callback;

public class LoginModelImp {

    /**
     * Sends phone and password through ApiLogin.bindPhone, followed by "android".
     */
    public void loginByPassword(String phone, String password,
                                Callback<ResultBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .bindPhone(phone, password,"android")
                .enqueue(callback);
    }

    public void sendVerifyCode(String phone,
                               Callback<ResultBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .sendSmsToPhone(phone,"android")
                .enqueue(callback);
    }

    /**
     * Goes through ApiLogin.sendSmsCode, not sendSmsToPhone as sendVerifyCode does; both send the
     * phone plus "android".
     */
    public void checkPhoneRegistered(String phone, Callback<ResultBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .sendSmsCode(phone,"android")
                .enqueue(callback);
    }

    /**
     * Sends only the phone, through ApiLogin.isPhoneRegistered, and hands the raw String body to
     * the callback.
     */
    public void logout(String phone, Callback<String> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .isPhoneRegistered(phone)
                .enqueue(callback);
    }

    /**
     * Unlike the other methods, the callback comes first here; age, smsCode and password go to
     * updatePushToken in that order, with no "android" added.
     */
    public void bindAccount(Callback<String> callback,int age ,String smsCode , String password ) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .updatePushToken(age,smsCode,password)
                .enqueue(callback);
    }
    public void registerAccount(String openid, String token, String phone, String mgt,String name, String avatar, String password, String smsCode, Callback<LoginfoBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .loginWithAccount(openid, token, phone,mgt, name, avatar, password,smsCode,"android")
                .enqueue(callback);
    }
    /**
     * The order differs from the call below: phone moves to the front and token follows mgt, so a
     * change to either parameter list must keep this mapping.
     */
    public void registerWithProfile(String openid,
                                    String mgt,
                                    String token,
                                    String name,
                                    String phone,
                                    String avatar,
                                    String password,
                                    String sms_code,
                                    String genderCode,
                                    Callback<LoginfoBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .authenticateWithPlatform(phone,openid, mgt,token,name,avatar,password,sms_code,genderCode,"android")
                .enqueue(callback);
    }
    /**
     * ticket goes after "android", the reverse of where it sits in this method's own parameters.
     */
    public void loginByTicket(String ticket, Callback<LoginfoBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .bindPhoneFlashMobile("android", ticket)
                .enqueue(callback);
    }

    /**
     * "android" is inserted both second and last, around openid, token and refresh_token.
     */
    public void loginByThirdParty(String mgt, String openid, String token, String refresh_token, Callback<LoginfoBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .refreshToken(mgt, "android", openid, token, refresh_token, "android")
                .enqueue(callback);
    }
    public void loginWithOpenId(String openid, String mgt, String token, String refresh_token,String name,String avatar, Callback<LoginfoBean> callback) {
        RetrofitManager
                .getInstance()
                .create(ApiLogin.class)
                .loginWithFlashMobile("android", openid, mgt, token, refresh_token, name, "android", avatar)
                .enqueue(callback);
    }
}
