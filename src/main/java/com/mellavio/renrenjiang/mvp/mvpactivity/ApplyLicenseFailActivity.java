/*
 * Shows the screen for a failed application and offers to close it or to retry. The layout is set
 * in initViews, the clicks are bound in onCreate, and no presenter is created.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public class ApplyLicenseFailActivity extends BaseMvpActivity {


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_apply_license_fail);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only click handlers are bound, so initViews must already have set the layout before this
        // call.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_apply_no, R.id.tv_apply_retry_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back and decline share a case and both just close the screen.
            case R.id.iv_title_signup_back_button:
            case R.id.tv_apply_no:
                finish();
                break;
            case R.id.tv_apply_retry_apply:
                // Retry opens the live-room info screen and finishes this one, so going back from
                // there skips the failure screen.
                startActivity(new Intent(ApplyLicenseFailActivity.this, CertifiedLecturerLiveRoomInfoActivity.class));
                finish();
                break;
        }
    }
}
