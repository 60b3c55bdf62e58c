/*
 * Requests a payment charge in the background, then passes the charge string to the callback and
 * opens the payment SDK's PaymentActivity with it. doInBackground reads a positional array: user
 * id, price string, the Activity to start from, order number, channel int, subject, body and an
 * optional eighth activity id. It turns the price into a two-decimal string of price × 100. It
 * posts either that amount or the activity id to the charge URL.
 */
package com.mellavio.renrenjiang.ui.task;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.pingplusplus.android.PaymentActivity;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

public class PayReordTask extends AsyncTask<Object, Void, String> {

    private Executable<String> callback;
    private Activity activity;

    public PayReordTask(Executable<String> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(String result) {
        // A null reply ends the task silently; no toast, callback or payment screen.
        if (result == null) {
            return;
        }

        LogUtil.logDebugMessage("charge=> " + result);
        String charge = "";
        try {
            JSONObject json = new JSONObject(result);
            charge = json.getString("charge");
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        // If "charge" is missing or the reply is malformed, neither the callback nor
        // PaymentActivity runs.
        callback.execute(charge);
        Intent intent = new Intent(activity, PaymentActivity.class);
        Log.d("charge","-"+charge);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE",
                charge);
        // The starting Activity receives the payment result in onActivityResult under request code
        // 4371.
        activity.startActivityForResult(intent, 4371);
    }


    @Override
    protected String doInBackground(Object... params) {

        String userId = (String) params[0];
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
            if (TextUtils.isEmpty(userId)) {
                userId = "没有取到用户的ID";
            }
        } else if (userId.length() > 128) {
            userId.substring(0, 128);
        }
        final String price = (String) params[1];
        this.activity = (Activity) params[2];
        String orderNo = (String) params[3];
        if (orderNo.length() > 32) {
            orderNo.substring(0, 32);
        }
        // The cast unboxes, so params[4] must be an Integer, or a ClassCastException is thrown.
        final int channel = (int) params[4];
        final String subject = (String) params[5];
        final String body = (String) params[6];

        String activityId = null;
        // Only an array of exactly eight elements carries an activity id.
        if (params.length == 8) {
            activityId = (String) params[7];
        }

        // Example: "12.5" gives 1250.0, then the string "1250.00". A non-numeric price throws
        // NumberFormatException out of the task.
        Double tempPrice = Double.parseDouble(price) * 100;
        String targetPrice = null;
        BigDecimal priceTem = null;
        try {
            priceTem = new BigDecimal(String.valueOf(tempPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
            targetPrice = priceTem.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(targetPrice)) {
            // With no activity id the amount is posted; otherwise the activity id is sent in that
            // same argument position.
            if (TextUtils.isEmpty(activityId)) {
                return HttpUtils.postChargePay(HttpUtils.payChargeUrl(), channel, subject, body, targetPrice);
            }
            if (!TextUtils.isEmpty(activityId)) {
                return HttpUtils.postChargePay(HttpUtils.payChargeUrl(), channel, subject, body, activityId);
            }
        }
        return null;
    }
}
