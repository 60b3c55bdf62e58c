/*
 * Collects a lecturer application form and posts it to the same URL the status screen queries.
 * Name, phone, organization and reason must be non-empty, while WeChat and Weibo may be blank. A
 * valid form disables the submit button and posts all six fields; the button is re-enabled when
 * any answer or error comes back. A reply containing "ok" sets RESULT_FIRST_USER and closes the
 * screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;

public class ApplyAnchorInfoActivity extends CustomStatusBarActivity implements View.OnClickListener {

    private TextView titleText;
    private ImageView backButton;
    private TextView applyButton;

    private EditText nameEdit;
    private EditText wechatEdit;
    private EditText weiboEdit;
    private EditText organizationEdit;
    private EditText phoneEdit;
    private EditText reasonEdit;

    private void submitApplication() {
        String name = nameEdit.getText().toString();
        String wechat = wechatEdit.getText().toString();
        String weibo = weiboEdit.getText().toString();
        String phone = phoneEdit.getText().toString();
        String organization = organizationEdit.getText().toString();
        String reason = reasonEdit.getText().toString();

        // Only these four values go to the check, so WeChat and Weibo may be left empty.
        if (SysUtil.allNotEmpty(new String[] { name, phone, organization, reason })) {
            // Disabled while the request is in flight so repeated taps do not post the form twice;
            // each callback turns it back on.
            applyButton.setEnabled(false);
            HttpUtils.enqueuePostVolley(
                    new AsyncRequestable() {
                        @Override
                        public RequestQueue getQueue() {
                            return VolleyRequestManager.getInstance().getRequestQueue();
                        }

                        @Override
                        public String getQueueTag() {
                            // No tag is given, so this request cannot be cancelled by tag.
                            return null;
                        }
                    }, HttpUtils.applyUsersUrl(),
                    new Executable<String>() {
                        @Override
                        public void execute(final String result) {
                            LogUtil.logDebugMessage("anchor post result=> " + result);
                            // Success is any reply text containing "ok" as a substring. Anything
                            // else leaves the screen open with the button re-enabled so the user
                            // can retry.
                            if (result.contains("ok")) {
                                // The calling screen receives RESULT_FIRST_USER here, not
                                // RESULT_OK.
                                setResult(RESULT_FIRST_USER);
                                ApplyAnchorInfoActivity.this.finish();
                            }
                            applyButton.setEnabled(true);
                        }
                    }, new Executable<VolleyError>() {
                        @Override
                        public void execute(final VolleyError error) {
                            LogUtil.logDebugMessage("anchor post result=> ");
                            Toast.makeText(ApplyAnchorInfoActivity.this, "提交失败，请检查网络", Toast.LENGTH_SHORT).show();
                            applyButton.setEnabled(true);
                        }
                    }, "user_proposal[realname]", name, "user_proposal[wechat]", wechat,
                    "user_proposal[weibo]", weibo, "user_proposal[phone]", phone,
                    "user_proposal[organization]", organization, "user_proposal[reason]", reason);

        } else {
            Toast.makeText(ApplyAnchorInfoActivity.this, "标注*的部分不能为空", Toast.LENGTH_SHORT).show();
            // Validation failed before the button was disabled, so it simply stays enabled.
            applyButton.setEnabled(true);
        }
    }

    private void setListeners() {
        backButton.setOnClickListener(this);
        applyButton.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        setListeners();
    }

    @Override
    protected void initViews() {
        // Inflates the form and looks up the title, both buttons and the six input fields that
        // submitApplication reads. initData attaches listeners to these buttons, so this must run
        // first.
        super.initViews();
        setContentView(R.layout.activity_edit_apply_anchor_info);
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        applyButton = (TextView) findViewById(R.id.tv_apply_for_anchor);
        titleText.setText("申请讲师");
        nameEdit = (EditText) findViewById(R.id.et_applicant_name);
        wechatEdit = (EditText) findViewById(R.id.et_applicant_wechat);
        weiboEdit = (EditText) findViewById(R.id.et_applicant_weibo);
        organizationEdit = (EditText) findViewById(R.id.et_applicant_organization);
        phoneEdit = (EditText) findViewById(R.id.et_applicant_phone);
        reasonEdit = (EditText) findViewById(R.id.et_applicant_reason);
    }

    @Override
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_apply_for_anchor:
                submitApplication();
                break;
        }
    }
}
