// Stand-in for the Ping++ SDK's PaymentActivity (Ping++ is not served): no payment is made, so it
// finishes at once with pay_result "cancel"; only a test's own setTestPayResult call changes the
// answer, and only for the next payment. A "success" is reported as the provider does: a
// "charge.succeeded" event posted to the notify_url that the charge's credential names.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;

public class PaymentActivity extends Activity {
    public static final String EXTRA_CHARGE = "com.pingplusplus.android.PaymentActivity.CHARGE";

    private static String testPayResult;

    /** Test hook: the pay_result ("success", "fail"...) that the next payment answers with. */
    public static synchronized void setTestPayResult(String result) {
        testPayResult = result;
    }

    private static synchronized String takePayResult() {
        String result = testPayResult;
        testPayResult = null;
        return result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        String charge = getIntent().getStringExtra(EXTRA_CHARGE);
        String payResult = null;
        if (charge != null) {
            payResult = takePayResult();
        }
        if ("success".equals(payResult) && !notifyPaid(charge)) {
            payResult = "fail";
        }
        if (payResult == null) {
            result.putExtra("pay_result", "cancel");
            result.putExtra("error_msg", "user_cancelled");
        } else {
            result.putExtra("pay_result", payResult);
            result.putExtra("error_msg", "");
        }
        result.putExtra("extra_msg", "");
        setResult(RESULT_OK, result);
        finish();
    }

    /** Posts the charge.succeeded event for charge to its credential's notify_url; false if that fails. */
    private static boolean notifyPaid(String chargeJson) {
        final boolean[] done = new boolean[1];
        Thread post = new Thread(() -> {
            try {
                JSONObject charge = new JSONObject(chargeJson);
                JSONObject credential = charge.getJSONObject("credential");
                String notifyUrl = null;
                for (Iterator<String> keys = credential.keys(); keys.hasNext() && notifyUrl == null; ) {
                    Object channel = credential.get(keys.next());
                    if (channel instanceof JSONObject && ((JSONObject) channel).has("notify_url")) {
                        notifyUrl = ((JSONObject) channel).getString("notify_url");
                    }
                }
                charge.put("paid", true);
                charge.put("time_paid", System.currentTimeMillis() / 1000);
                JSONObject event = new JSONObject().put("object", "event").put("type", "charge.succeeded")
                        .put("data", new JSONObject().put("object", charge));
                HttpURLConnection conn = (HttpURLConnection) new URL(notifyUrl).openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(event.toString().getBytes(StandardCharsets.UTF_8));
                }
                done[0] = conn.getResponseCode() == 200;
                conn.disconnect();
            } catch (Exception e) {
                done[0] = false;
            }
        });
        post.start();
        try {
            post.join(10000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return done[0];
    }
}
