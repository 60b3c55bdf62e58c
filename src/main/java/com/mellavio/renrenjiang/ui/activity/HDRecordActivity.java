/*
 * Shows an RTMP push address passed in the launching intent and lets the user copy it. initViews
 * sets the layout and title, and initData puts the address, with a fixed suffix appended, into the
 * address view. If no address was passed, initData puts a failure message there instead. onClick
 * compares that view's text against the failure message to decide whether there is anything to
 * copy. The screen creates no presenter.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.utils.SysUtil;

/**
 * 高清视频录制
 */

public class HDRecordActivity extends BaseMvpActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_rtmp_push_address)
    TextView tvRtmpPushAddress;
    @BindView(R.id.tv_copy_link)
    TextView tvCopyLink;
    @BindView(R.id.rl_copy_address)
    RelativeLayout rlCopyAddress;

    //推流地址后缀
    private static final String portraitSuffix = "&isPortrait=0";


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // With no intent the address view keeps whatever text the layout gives it, and a tap would
        // copy that text.
        if (intent != null) {
            String push_address = intent.getStringExtra("rtmp_push_address");
            if (!TextUtils.isEmpty(push_address)) tvRtmpPushAddress.setText(push_address + portraitSuffix);//设置推流地址
            else tvRtmpPushAddress.setText("链接获取失败");
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_hd_record);
        tvTitleName.setText("推流直播");
    }

    @OnClick({R.id.iv_title_signup_back_button, R.id.rl_copy_address, R.id.tv_rtmp_push_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
               finish();
                break;
            case R.id.rl_copy_address:
            case R.id.tv_rtmp_push_address:
                // The failure text is used as a marker here, so it must match the literal in
                // initData exactly; otherwise the message itself would be copied.
                if (!("链接获取失败".equals(tvRtmpPushAddress.getText().toString())))
                    SysUtil.copyLinkWithToast(tvRtmpPushAddress.getText().toString());
                break;
        }
    }

}
