/*
 * Two entry points lead to IM login: login reuses the identifier and sig kept in TMUserInfo when
 * they match the requested user, and fetchLoginInfo gets a new sig from the backend; both end in
 * imLogin. imLogin initialises the SDK and installs a user config whose listeners open
 * DialogActivity on a forced offline and refetch the sig when it expires, then logs in unless the
 * SDK already has that user. A successful login keeps the identity for reuse and creates PushUtil
 * so notifications begin.
 */
package com.mellavio.renrenjiang.tximcore.utils;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LoginInfoResponse;
import com.mellavio.renrenjiang.mvp.model.ApiRecordV3;
import com.mellavio.renrenjiang.tximcore.model.TMUserInfo;
import com.mellavio.renrenjiang.tximcore.ui.DialogActivity;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.qcloud.presentation.event.FriendshipEvent;
import com.tencent.qcloud.presentation.event.GroupEvent;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs the app's user into IM with the user sig the backend hands out
 * (GET /api/v3/users/{id}/get_user_sig), and out again. After a login the IM events reach the
 * app: new messages (PushUtil, the chat screens), friends, a forced offline (DialogActivity) and an
 * expired sig (fetched anew).
 */
public class TXImLoginUtils {

    private static final String TAG = "TXImLoginUtils";

    /**
     * Fetches the user sig of userId from the backend and logs into IM with it.
     */
    public void fetchLoginInfo(final String userId) {
        int id;
        try {
            id = Integer.parseInt(userId);
        } catch (NumberFormatException e) {
            Log.w(TAG, "no IM login for user " + userId);
            return;
        }
        if (id <= 0) {
            return;
        }
        RetrofitManager.getInstance().create(ApiRecordV3.class).getUserSig(id).enqueue(new Callback<LoginInfoResponse>() {
            @Override
            public void onResponse(Call<LoginInfoResponse> call, Response<LoginInfoResponse> response) {
                LoginInfoResponse body = response.body();
                // Retrofit gives a null body for a non-2xx answer; a body with a non-zero code or
                // an empty sig also stops here, and nothing is retried.
                if (body == null || body.getCode() != 0 || TextUtils.isEmpty(body.getUserSig())) {
                    Log.w(TAG, "no user sig for " + userId + ": HTTP " + response.code());
                    return;
                }
                // The backend's own IM user id is preferred; when it sends none, the numeric id
                // that was requested is used.
                String identifier = TextUtils.isEmpty(body.getUserID()) ? userId : body.getUserID();
                imLogin(identifier, body.getUserSig());
            }

            @Override
            public void onFailure(Call<LoginInfoResponse> call, Throwable t) {
                Log.w(TAG, "user sig request failed: " + t);
            }
        });
    }

    /**
     * Logs into IM as userId with the sig kept from that user's last login, or a fetched one.
     */
    public void login(String userId) {
        TMUserInfo account = TMUserInfo.getInstance();
        // The kept sig is used only for the same identifier; a null id or another user goes to a
        // fetch, where a null id fails parsing and is logged.
        if (userId != null && userId.equals(account.getIdentifier()) && !TextUtils.isEmpty(account.getUserSig())) {
            imLogin(userId, account.getUserSig());
        } else {
            fetchLoginInfo(userId);
        }
    }

    public void logout(TIMCallBack callback) {
        // The kept identity and sig are cleared first, so a later login fetches anew; the
        // notification and its count are cleared before the SDK logs out, and the callback
        // receives the SDK's result.
        TMUserInfo.getInstance().clear();
        PushUtil.getInstance().reset();
        TIMManager.getInstance().logout(callback);
    }

    private void imLogin(final String identifier, final String userSig) {
        // Init and config run on every call, so the listeners below are installed even when the
        // user turns out to be logged in already.
        TIMManager.getInstance().init(MellavioApplication.getContext());
        TIMManager.getInstance().setUserConfig(userConfig());
        if (identifier.equals(TIMManager.getInstance().getLoginUser())) {
            // Already logged in as this user: no second login, but PushUtil is still created so
            // alerts run.
            PushUtil.getInstance();
            return;
        }
        TIMManager.getInstance().login(identifier, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.w(TAG, "IM login of " + identifier + " failed: " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                // Stored only after success, so login() never reuses a sig that failed.
                TMUserInfo.getInstance().setIdentifier(identifier);
                TMUserInfo.getInstance().setUserSig(userSig);
                PushUtil.getInstance();
            }
        });
    }

    private TIMUserConfig userConfig() {
        TIMUserConfig config = new TIMUserConfig();
        config.setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                Intent intent = new Intent(MellavioApplication.getContext(), DialogActivity.class);
                // The application context has no task, so starting an activity from it needs
                // NEW_TASK.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                MellavioApplication.getContext().startActivity(intent);
            }

            @Override
            public void onUserSigExpired() {
                // A new sig is fetched for the app's stored user id and goes through the same
                // login path.
                fetchLoginInfo(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
            }
        });
        config.setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
            }

            @Override
            public void onDisconnected(int code, String desc) {
                Log.w(TAG, "IM disconnected: " + code + " " + desc);
            }

            @Override
            public void onWifiNeedAuth(String name) {
            }
        });
        // Each event singleton takes the config and returns the one passed to the next, and the
        // config MessageEvent returns is the one used.
        config = RefreshEvent.getInstance().init(config);
        config = FriendshipEvent.getInstance().init(config);
        config = GroupEvent.getInstance().init(config);
        return MessageEvent.getInstance().init(config);
    }
}
