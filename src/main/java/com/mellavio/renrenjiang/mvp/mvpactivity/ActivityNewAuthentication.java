/*
 * Shows an authentication screen with back, apply and bottom images. Clicks on the three images
 * all arrive in onViewClicked. Apply opens ApplyLicenseActivity and closes this screen, back just
 * closes it, and the bottom image shows or hides the bottom panel. No presenter is created and
 * initData loads nothing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public class ActivityNewAuthentication extends BaseMvpActivity {

    @BindView(R.id.iv_authentication_back)
    ImageView ivAuthenticationBack;
    @BindView(R.id.iv_authentication_apply)
    ImageView ivAuthenticationApply;
    @BindView(R.id.iv_authentication_bottom)
    ImageView ivAuthenticationBottom;
    @BindView(R.id.ll_authentication_bottom)
    LinearLayout llAuthenticationBottom;

    @Override
    protected void initViews() {
        setContentView(R.layout.activitty_authentication);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and each bound view must already be in the content
        // view or the binder fails.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_authentication_apply, R.id.iv_authentication_back, R.id.iv_authentication_bottom})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_authentication_apply:
                startActivity(new Intent(ActivityNewAuthentication.this, ApplyLicenseActivity.class));
                // Finishing after startActivity removes this screen from the back stack, so
                // backing out of the license screen does not return here.
                finish();
                break;
            case R.id.iv_authentication_back:
                finish();
                break;
            case R.id.iv_authentication_bottom:
                // Any state other than VISIBLE, INVISIBLE included, counts as hidden, so the next
                // tap makes the panel VISIBLE.
                if (llAuthenticationBottom.getVisibility() == View.VISIBLE) {
                    llAuthenticationBottom.setVisibility(View.GONE);
                } else {
                    llAuthenticationBottom.setVisibility(View.VISIBLE);
                }
                break;
        }
    }
}
