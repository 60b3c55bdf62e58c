/*
 * Asks the server whether the app_multi_channel_show switch is on for the user's channel and
 * reports the answer through a two-method callback. The request sends the channel id and the
 * switch name. The reply is parsed as a JSON object and the switch value is read from it. A value
 * of 1 calls onShown, and any other value, or a failed request, calls onHidden. One shared
 * instance is created lazily through double-checked locking on a volatile field.
 */
package com.mellavio.renrenjiang.utils;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserChannelStatue {
    public interface ChannelStatue{
        void onShown();
        void onHidden();
    }
    /**
     * 查询用户所在渠道的 app_multi_channel_show 开关并回调结果
     * @param context 上下文
     * @param callback 结果回调
     */
    public void checkMultiChannelShow(Context context , ChannelStatue callback){
        new AppSwitchIml().postSwitchValue(String.valueOf(AppContext.getChannelId(context)), "app_multi_channel_show", new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // If the body is empty or the switch key is missing, neither callback fires, so
                // the caller is never told.
                if (response != null && response.body() != null && !TextUtils.isEmpty(response.body())) {
                    JSONObject jsonObject = JSON.parseObject(response.body());
                    if (jsonObject != null && jsonObject.containsKey("app_multi_channel_show")) {
                        int status = jsonObject.getIntValue("app_multi_channel_show");
                        if (status == 1) {
                            // 开关开启
                            callback.onShown();
                        } else {
                            // 开关关闭
                            callback.onHidden();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is treated the same as the switch being off.
                callback.onHidden();
            }
        });
    }
    static volatile UserChannelStatue instance;

    public static UserChannelStatue getInstance(){
        if (instance == null){
            synchronized (UserChannelStatue.class){
                if (instance == null){
                    instance = new UserChannelStatue();
                }
            }
        }
        return instance;
    }
}
