/*
 * Posts a payment order in the background and passes the server's raw reply to the callback on the
 * main thread, or shows a short toast when the reply is null. Arguments are a positional Object
 * array: user id, price string, Activity, order number, channel, subject and body, then an
 * optional type code that selects one of two longer layouts. The user id falls back to the stored
 * id and is capped at 128 characters, and the order number at 32. The price is sent as price × 100
 * rounded to two decimals.
 */
package com.mellavio.renrenjiang.ui.task;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.math.BigDecimal;

public class PaymentTask extends AsyncTask<Object, Void, String> {

    public static final int TYPE_STANDARD = 100;
    public static final int TYPE_EXTENDED = 101;
    private Executable<String> callback;
    private Activity activity;

    public PaymentTask(Executable<String> callback) {
        this.callback = callback;
    }

    @Override
    protected void onPostExecute(String result) {
        // Null comes from the HTTP helper, from a price that could not be formatted, or from a
        // type code that is neither 100 nor 101.
        if (result == null) {
            Toastor.showShort("支付请求出错");
            return;
        }

        LogUtil.logDebugMessage("charge=> " + result);
        callback.execute(result);
    }


    @Override
    protected String doInBackground(Object... params) {

        String userId = (String) params[0];
        if (TextUtils.isEmpty(userId)) {
            userId = String.valueOf(AppContext.getUserId(MellavioApplication.getContext()));
            if (TextUtils.isEmpty(userId)) {
                // Reached only when both the passed id and the stored id are empty.
                userId = "没有取到用户的ID";
            }
        } else if (userId.length() > 128) {
            userId = userId.substring(0, 128);
        }
        final String price = (String) params[1];
        this.activity = (Activity) params[2];
        String orderNo = (String) params[3];
        if (orderNo.length() > 32) {
            orderNo = orderNo.substring(0, 32);
        }
        final int channel = (int) params[4];
        final String subject = (String) params[5];
        final String body = (String) params[6];

        // Example: "9.9" gives about 990.0. Half-up rounding to two places then gives "990.00", so
        // a product a hair off a whole number still comes out whole.
        Double tempPrice = Double.parseDouble(price) * 100;
        BigDecimal priceTem = null;
        String targetPrice = null;
        try {
            priceTem = new BigDecimal(String.valueOf(tempPrice)).setScale(2, BigDecimal.ROUND_HALF_UP);
            targetPrice = priceTem.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (!TextUtils.isEmpty(targetPrice)) {
            LogUtil.logDebugWithPrefix("price=> " + targetPrice);
            // Seven or fewer elements means a plain order; with more, params[7] must be an Integer
            // type code.
            if (params.length <= 7) {
                return HttpUtils.postPayOrder(HttpUtils.payChargeUrl(), channel,
                        subject, body, targetPrice, orderNo, userId);
            }

            int type = (int) params[7];
            switch (type) {
                // Standard layout: indexes 8 to 12 are strings (teacher, room, course, class hour,
                // extra) and 13 and 14 are ints.
                case TYPE_STANDARD:
                    String teahcerId = (String) params[8];
                    String roomId = (String) params[9];
                    String courseId = (String) params[10];
                    String classHour = (String) params[11];
                    String extra = (String) params[12];
                    int messageType = (int) params[13];
                    int vod = (int) params[14];
                    return HttpUtils.createCouponPayment(HttpUtils.payChargeUrl(), channel,
                            subject, body, targetPrice, orderNo, userId,
                            teahcerId, roomId, courseId, classHour, extra,
                            messageType, vod);
                // Extended layout has no class hour, so extra moves to 11, the ints move to 12 and
                // 13, and index 14 is an int course section.
                case TYPE_EXTENDED:
                    teahcerId = (String) params[8];
                    roomId = (String) params[9];
                    courseId = (String) params[10];
                    extra = (String) params[11];
                    messageType = (int) params[12];
                    vod = (int) params[13];
                    int courseSection = (int) params[14];
                    return HttpUtils.createOrderPayment(HttpUtils.payChargeUrl(), channel,
                            subject, body, targetPrice, orderNo, userId,
                            teahcerId, roomId, courseId, extra, messageType,
                            vod, courseSection);
                // An unknown type returns null, which onPostExecute shows as the error toast.
                default:
                    break;
            }
        }
        return null;
    }
}
