/*
 * Feedback form that sends the user's message and phone number to a server. initViews inflates the
 * layout and finds the title, the back and send controls, and the two inputs. initData then
 * creates the handler and attaches the click listeners, so clicks work only after both have run.
 * Sending checks the network, non-empty content and a valid phone number, then posts them with
 * Volley. Success shows a toast, clears the text and closes the screen; failure shows a toast and
 * keeps the input.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.orhanobut.logger.Logger;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

import java.lang.ref.WeakReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FeedbackActivity extends CustomStatusBarActivity implements View.OnClickListener {
    private static final int WHAT_SUCCESS = 0;
    private EditText contentEdit;
    private EditText addressEdit;
    private ImageView backButton;
    private TextView titleText;
    private TextView finishButton;
    private UIHandler uiHandler;


    private void submitFeedback() {
        if (!SysUtil.isNetworkAvailable(getApplicationContext())) {
            showToast("网络连接失败，请检查网络！");
            return;
        }
        String content = contentEdit.getText().toString();
        if (TextUtils.isEmpty(content)) {
            showToast("内容不能为空！");
            return;
        }
        String phoneNumber = addressEdit.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            showToast("手机号不能为空！");
            return;
        } else if (!isValidPhone(phoneNumber)) {
            showToast("请填入正确的手机号");
            return;
        }
        // The phone number is appended with no separator, so "good app" and "13812345678" are sent
        // as "good app13812345678".
        String strContent = content + phoneNumber;

        Logger.d("feedback content=> " + strContent, new Object[0]);
        // The request goes on the shared Volley queue with a null tag, and the combined text is
        // sent as the "content" parameter.
        HttpUtils.enqueuePostVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.feedbackUrl(), new Executable<String>() {
            @Override
            public void execute(String obj) {
                showToast("反馈发送成功，感谢您对知音课堂的支持！");
                // The text is cleared just before finish closes the screen.
                contentEdit.setText("");
                finish();
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError obj) {
                showToast("发送信息失败，请重试！");
            }
        }, "content", strContent
        );
    }


    private void setListeners() {
        backButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);
    }

    private void showToast(String content) {
        Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
    }

    /**
     * Accepts exactly eleven digits: a 1, then a 3, 5 or 8, then nine more digits, because matches
     * must cover the whole string. For example, 13812345678 passes, 17012345678 fails on its
     * second digit, and a ten-digit number fails on length.
     */
    public boolean isValidPhone(String cellphone) {
        if (TextUtils.isEmpty(cellphone)) {
            return false;
        }
        Pattern p = Pattern.compile("[1][358]\\d{9}");
        Matcher m = p.matcher(cellphone);
        return m.matches();
    }

    @Override
    protected void initData() {
        super.initData();
        this.uiHandler = new UIHandler(this);
        setListeners();
    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();

        setContentView(R.layout.feedback_activity);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        backButton = (ImageView) findViewById(R.id.iv_title_back_button);
        finishButton = (TextView) findViewById(R.id.tv_title_finish);
        contentEdit = (EditText) findViewById(R.id.et_advice_content);
        addressEdit = (EditText) findViewById(R.id.et_advice_address);

        titleText.setText(getResources().getString(R.string.settings_send_feedback));
        finishButton.setText(getResources().getString(R.string.advice_send));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_finish:
                submitFeedback();
                break;

            // Back leaves at once with no confirmation, discarding any typed text.
            case R.id.iv_title_back_button:
                finish();
                break;
        }
    }

    /**
     * Holds the activity only weakly, so a queued message does not keep a closed activity in
     * memory. A message with what equal to 0 (WHAT_SUCCESS) shows a success toast, and any other
     * message is ignored.
     */
    static class UIHandler extends Handler {
        private WeakReference<FeedbackActivity> activityRef;

        private UIHandler(FeedbackActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            FeedbackActivity activity = this.activityRef.get();
            switch (msg.what) {
                case 0:
                    activity.showToast("发送成功！");
                    return;
                default:
                    return;
            }
        }
    }
}
