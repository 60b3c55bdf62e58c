/*
 * Final confirmation step of the teacher application: it shows a title, hides the back button and
 * closes when the finish button or the system back key is used.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.activity.CustomStatusBarActivity;

public class ApplyTeacher3thStepActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_apply_finish)
    TextView tvApplyFinish;

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_apply_teacher_3th);
        tvTitleName.setText("认证讲师");
        // The back button is hidden, so this screen can be left only by the finish button or the
        // system back key.
        ivTitleSignupBackButton.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // finish is called again after the default back handling.
        super.onBackPressed();
        finish();
    }

    @OnClick(R.id.tv_apply_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_apply_finish:
                finish();
                break;
        }
    }
}
