/*
 * Handles the two network steps of binding a phone number: sending an SMS code to the number, then
 * validating that code. Both steps post a fastjson-serialized JSON body through
 * HttpUtils.enqueueJsonPost and read the reply into a PhoneBean. Its result decides the listener
 * call: "ok" moves the flow on, "fail" shows the server's message, and anything else or an
 * exception shows a coded error. Codes 5111 to 5115 tell apart which step and which case failed.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.mellavio.renrenjiang.model.bean.PhoneBean;
import com.mellavio.renrenjiang.mvp.iview.RequestCallbackable;
import com.mellavio.renrenjiang.mvp.listener.OnBindPhoneListener;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.net.NetContext;

import java.util.HashMap;
import java.util.Map;

public class BindPhoneModelImpl implements IBindPhoneModel {

    @Override
    public void verifyPhone(final OnBindPhoneListener listener, String phone) {
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);

        JSON json = new JSONObject(map);

        HttpUtils.enqueueJsonPost(HttpUtils.sendSmsUrl(), json.toJSONString(), new RequestCallbackable<Object>() {
            @Override
            public void onFailure(Object error) {
                // Transport failures pass the error's text through, or null when there is no error
                // object.
                listener.onBindMessage(error != null ? error.toString() : null);
            }

            @Override
            public void onSuccess(Object response) {
                try {
                    // onSuccess expects an org.json.JSONObject. Any other response type throws
                    // ClassCastException and ends in code 5112, as does a null result.
                    org.json.JSONObject jsonObject = (org.json.JSONObject) response;
                    PhoneBean phoneBean = PhoneBean.createBeanFromString(jsonObject.toString());
                    if (phoneBean.getResult().equals("ok")) {
                        listener.onBindStart();
                    } else if (phoneBean.getResult().equals("fail")) {
                        listener.onBindMessage(phoneBean.getMessage());
                    } else {
                        listener.onBindMessage(NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5111));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onBindMessage(NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5112));
                }
            }
        });
    }

    @Override
    public void bindPhone(final OnBindPhoneListener listener, Map<String, Object> parameters, String vcode) {
        if (parameters == null) {
            listener.onBindMessage(NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5115));
            return;
        }
        // The code is written into the caller's own map, so the map must be mutable and is changed
        // after the call.
        parameters.put("vcode", vcode);
        JSON json = new JSONObject(parameters);

        HttpUtils.enqueueJsonPost(HttpUtils.validateSmsUrl(), json.toJSONString(), new RequestCallbackable<Object>() {
            @Override
            public void onFailure(Object error) {
                listener.onBindMessage(error != null ? error.toString() : null);
            }

            @Override
            public void onSuccess(Object response) {
                // Unlike verifyPhone, the response is turned into a string with toString, so any
                // response type is accepted. A null result makes equals throw, which is caught and
                // reported as code 5114.
                String sendResult = response.toString();
                LogUtil.logDebugWithPrefix("sendResult 222 body=> " + sendResult);
                PhoneBean phoneBean = PhoneBean.createBeanFromString(sendResult);
                try {
                    if (phoneBean.getResult().equals("ok")) {
                        listener.onBindProgress();
                    } else if (phoneBean.getResult().equals("fail")) {
                        listener.onBindMessage(phoneBean.getMessage());
                    } else {
                        listener.onBindMessage(NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5113));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onBindMessage(NetContext.showCodedErrorForMessage("验证码发送失败，请重试!", 5114));
                }
            }
        });
    }
}
