/*
 * Shows a teacher-application failure screen with a back button, a tv_apply_no option and a retry
 * option. The back button and tv_apply_no both just close the screen. Retry opens
 * ApplyTeacher1thStepActivity for a result under request code 0. When that flow returns RESULT_OK,
 * onActivityResult closes this screen as well, so a successful retry does not leave the failure
 * screen behind it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyTeacher1thStepActivity;

public class ApplyFailureActivity extends CustomStatusBarActivity {

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_apply_no)
    TextView tvApplyNo;
    @BindView(R.id.tv_apply_retry_apply)
    TextView tvApplyRetryApply;

    @Override
    protected void initViews() {
        super.initViews();
        // The title text is set right after the layout, so tvTitleName must already be bound by
        // the time this returns.
        setContentView(R.layout.activity_apply_teacher_failure);
        tvTitleName.setText("认证失败");

    }

    @Override
    protected void initData() {
        super.initData();
    }
    /**
     * Links the retry launch to the result check in onActivityResult.
     */
    private static final int REQUEST_APPLY_TEACHER=0;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other pairing, such as RESULT_CANCELED when the user backs out of the step flow,
        // leaves this screen open.
        if(requestCode==REQUEST_APPLY_TEACHER&&resultCode== Activity.RESULT_OK)
        {
            finish();
        }
    }
    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_apply_no, R.id.tv_apply_retry_apply})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_apply_no:
                finish();
                break;
            // Launches the flow for a result rather than finishing, so this screen stays until the
            // flow reports success.
            case R.id.tv_apply_retry_apply:
                Intent intent=new Intent(this, ApplyTeacher1thStepActivity.class);
                this.startActivityForResult(intent,REQUEST_APPLY_TEACHER);
                break;
        }
    }

}
