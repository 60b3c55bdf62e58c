/*
 * Screen for uploading a video: it sets its layout, binds the title views, shows a fixed title and
 * closes when back is tapped.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;

public class UploadVideoActivity extends CustomStatusBarActivity
{

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;

    @Override
    protected void initViews()
    {
        super.initViews();
        setContentView(R.layout.activity_upload_video);
        // Must come after setContentView, because binding looks up the view ids in the layout just
        // set.
        ButterKnife.bind(this);
        tvTitleName.setText("视频上传");
    }

    @OnClick({R.id.iv_title_signup_back_button})
    public void onClick()
    {
        finish();
    }
}
