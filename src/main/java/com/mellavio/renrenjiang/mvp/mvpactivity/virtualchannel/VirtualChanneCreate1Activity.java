/*
 * First step of creating a virtual channel. It shows the activity_virtual_create1 layout and
 * handles two taps: back closes the screen, and the button opens VirtualChanneCreate2Activity. No
 * data is loaded or passed on, and no presenter is used.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpActivity;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

/**
 * 描述：创建虚拟频道第一步
 */
public class VirtualChanneCreate1Activity extends BaseMvpActivity {


    @BindView(R.id.virtual_create1_back)
    ImageView virtualCreate1Back;
    @BindView(R.id.virtual_create1_btn)
    TextView virtualCreate1Btn;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_virtual_create1);

    }

    @Override
    protected void initData() {

    }





    @OnClick({R.id.virtual_create1_back, R.id.virtual_create1_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.virtual_create1_back:
                finish();
                break;
            case R.id.virtual_create1_btn:
                // The intent carries no extras, so step two starts with nothing from this screen.
                Intent createIntent = new Intent(this, VirtualChanneCreate2Activity.class);
                startActivity(createIntent);
                // Finishing after the start means pressing back in step two does not return to
                // this screen.
                finish();
                break;
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
