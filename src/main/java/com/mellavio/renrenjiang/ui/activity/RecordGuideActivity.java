/*
 * Screen showing a titled guide with a back button and a button that opens PushRtmpHelperActivity;
 * the views and both click handlers are attached by the generated binder when initViews runs.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.SysUtil;

public class RecordGuideActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.iv_to_record_guide)
    ImageView ivToRecordGuide;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_record_guide);
        // Binding must follow setContentView, because the required views are looked up in the
        // layout just inflated; tvTitleName is still null before this line.
        ButterKnife.bind(this);
        this.tvTitleName.setText("推流直播");
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.iv_to_record_guide})
    public void onClick(View view) {
        // An id other than the two bound buttons falls through and does nothing.
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                return;
            case R.id.iv_to_record_guide:
                SysUtil.startActivityOf(this, PushRtmpHelperActivity.class);
                return;
        }
    }
}
