/*
 * Shows the screen reached after an application is submitted; both of its clickable views just
 * close it. The layout is set in initViews and the views are bound in onCreate. No presenter or
 * data loading is involved.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public class ApplyLicenawFinishActivity extends BaseMvpActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_apply_finish)
    TextView tvApplyFinish;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_applylicense_activity);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind needs the layout's views to exist, so initViews must already have set
        // the content view by this point.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is supplied for this screen.
        return null;
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.tv_apply_finish})
    public void onViewClicked(View view) {
        // Back and finish behave the same: each only closes this activity.
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            case R.id.tv_apply_finish:
                finish();
                break;
        }
    }
}
