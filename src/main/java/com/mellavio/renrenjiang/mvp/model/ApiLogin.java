/*
 * Declares the account endpoints. These cover third-party auth and account login under a platform
 * path segment, phone binding, flash-mobile login and binding, token refresh, SMS codes, push
 * token update, and a phone existence check. The login and refresh calls return LoginfoBean and
 * carry device details in the query string.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.LoginfoBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiLogin {

    /**
     * The Java parameter osVersion is sent under the query name os_vision, since only annotation
     * names reach the server. A null value such as appleToken is dropped from the URL, but a null
     * platform fails when the call is built.
     */
    @POST("/api/v3/account/{platform}/auth")
    Call<LoginfoBean> authenticateWithPlatform(
            @Path("platform") String platform,
            @Query("app") String app,  // app id
            @Query("uuid") String uuid, // 手机唯一id
            @Query("openid") String openid, // 平台open id
            @Query("access_token") String accessToken,
            @Query("version") String version,
            @Query("mobile_type") String mobileType,
            @Query("os_vision") String osVersion,
            @Query("apple_token") String appleToken,// ios token
            @Query("apptype") String appType
    );

    /**
     * Shares the app, device and apptype parameters of authenticateWithPlatform, replacing uuid,
     * openid and access_token with account and password.
     */
    @POST("/api/v3/account/{platform}/login")
    Call<LoginfoBean> loginWithAccount(
            @Path("platform") String platform,
            @Query("app") String app, // app id
            @Query("account") String account,
            @Query("password") String password,
            @Query("version") String version,
            @Query("mobile_type") String mobileType,
            @Query("os_vision") String osVersion,
            @Query("apple_token") String appleToken,// ios token
            @Query("apptype") String appType
    );

    /**
     * The only path in this interface without a leading "/", so it resolves against the base URL's
     * path.
     */
    @POST("api/v3/account/bind/phone")
    Call<ResultBean> bindPhone(
            @Query("phone") String phone,
            @Query("vcode") String vcode,
            @Query("apptype") String apptype

    );

    // 闪验登录专用接口
    @POST("/api/v3/account/{android}/flashmobile/login")
    Call<LoginfoBean> loginWithFlashMobile(
            @Path("android") String platform,
            @Query("app") String appId,
            @Query("version") String version,
            @Query("mobile_type") String mobileType,
            @Query("os_vision") String osVersion,
            @Query("apple_token") String appleToken,
            @Query("apptype") String appType,
            @Query("token") String token);


    // 闪验绑定专用接口
    @POST("/api/v3/account/bind/phone/flashmobile")
    Call<LoginfoBean> bindPhoneFlashMobile(
            @Query("platform") String platform,
            @Query("token") String token);

    /**
     * A GET that sends refreshToken and device details in the URL. Its last query key is spelled
     * platfrom, exactly as written.
     */
    @GET("/api/v3/account/refresh_token")
    Call<LoginfoBean> refreshToken(
            @Query("refresh_token") String refreshToken,
            @Query("apptype") String apptype,
            @Query("version") String version,
            @Query("mobile_type") String mobile_type,
            @Query("os_vision") String os_vision,
            @Query("platfrom") String platfrom
    );

    /**
     * Takes phone and apptype as query values and returns a ResultBean.
     */
    @POST("/api/v2/users/sendSms")
    Call<ResultBean> sendSmsCode(@Query("phone") String phone, @Query("apptype") String apptype);

    /**
     * Same parameters and reply type as sendSmsCode, but on the v3 account route.
     */
    @POST("/api/v3/account/phone/sendSms")
    Call<ResultBean> sendSmsToPhone(@Query("phone") String phone, @Query("apptype") String apptype);

    /**
     * userId is an int path segment, so 42 gives /api/v3/users/42/update_push_token. The reply is
     * read as a raw String.
     */
    @POST("/api/v3/users/{id}/update_push_token")
    Call<String> updatePushToken(
            @Path("id") int userId,
            @Query("os_type") String osType,
            @Query("push_token") String pushToken
    );

        /**
         * Returns the raw body as a String, so callers parse the answer themselves.
         */
        @GET("/api/v3/account/phone/exist")
    Call<String> isPhoneRegistered(@Query("phone") String phone);

}
