// Stand-in for the Ping++ SDK's PaymentActivity (Ping++ is not served): no payment is made, so it
// finishes at once with pay_result "cancel"; only a test's own setTestPayResult call changes the
// answer, and only for the next payment.
package com.pingplusplus.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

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
        String payResult = null;
        if (getIntent().getStringExtra(EXTRA_CHARGE) != null) {
            payResult = takePayResult();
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
}
