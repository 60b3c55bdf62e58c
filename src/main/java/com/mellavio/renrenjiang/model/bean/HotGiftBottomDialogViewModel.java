package com.mellavio.renrenjiang.model.bean;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.mellavio.renrenjiang.mvp.model.HotGiftModel;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.pingplusplus.android.PaymentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * State of the hot gift sheet: the gift list, the chosen pay channel, and the activity (the
 * course being watched) that a gift is paid for. pingPay asks the server for a charge and opens
 * the payment screen on the activity set through getActivity().
 */
public class HotGiftBottomDialogViewModel extends ViewModel {
    private static final String GIFT_PAYMENT_URL = AppContext.apiUrl + "/api/v3/activities/gift/payment";
    private static final int REQUEST_CODE_PAYMENT = 4371;

    private MutableLiveData<List<HotGiftBean>> mHotGiftBeanList = new MutableLiveData<>();
    private MutableLiveData<Activity> activity = new MutableLiveData<>();
    private String payChannel = "alipay";
    private int activityId;

    public MutableLiveData<List<HotGiftBean>> getmHotGiftBeanList() {
        return mHotGiftBeanList;
    }

    public MutableLiveData<Activity> getActivity() {
        return activity;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Loads the gift list; a failed request leaves the current list.
     */
    public void getGiftList() {
        new HotGiftModel().loadHotGifts(new Callback<List<HotGiftBean>>() {
            @Override
            public void onResponse(Call<List<HotGiftBean>> call, Response<List<HotGiftBean>> response) {
                if (response.body() != null) {
                    mHotGiftBeanList.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<HotGiftBean>> call, Throwable t) {
            }
        });
    }

    /**
     * Creates the gift charge for the current activity and the chosen channel, then opens the
     * payment screen with it. A reply without a charge shows its message instead.
     */
    public void pingPay(final HotGiftBean gift) {
        final Activity host = activity.getValue();
        if (gift == null || host == null) {
            return;
        }
        final String channel = payChannel;
        final int targetId = activityId;
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = HttpUtils.createGiftPayment(GIFT_PAYMENT_URL, targetId, "activity",
                        channel, String.valueOf(gift.getId()));
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        startPayment(activity.getValue(), result);
                    }
                });
            }
        }).start();
    }

    private void startPayment(Activity host, String result) {
        if (host == null) {
            return;
        }
        if (host.isFinishing() || host.isDestroyed()) {
            activity.setValue(null);
            return;
        }
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showToast("支付请求出错");
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            String charge = jsonObject.optString("charge");
            if (TextUtils.isEmpty(charge)) {
                ToastUtil.showToast(jsonObject.optString("message"));
                return;
            }
            Intent intent = new Intent(host, PaymentActivity.class);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            host.startActivityForResult(intent, REQUEST_CODE_PAYMENT);
        } catch (JSONException e) {
            ToastUtil.showToast("支付请求出错");
        }
    }
}
