/*
 * A screen where the user picks which of two kinds of private course to create. initViews sets the
 * layout and the title bar. onCreate binds the views, and every click then goes to onViewClicked.
 * There, each create entry logs an analytics event, opens CreateSmartCouser2Activity with a
 * "smartType" extra naming the chosen kind, and closes this screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.umeng.analytics.MobclickAgent;

public class CreateSmartCouserAtivity extends BaseMvpActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;

    @BindView(R.id.tv_create_smart_couser)
    TextView tvCreateSmartCouser;
    @BindView(R.id.tv_create_oto)
    TextView tvCreateOto;

    @Override
    protected void initViews() {
        // The layout has to be in place before any bound view can be found in it.
        setContentView(R.layout.activity_create_couser);
        tvTitleName.setText("创建私教");
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        // The finish text in the shared title bar has no use on this screen, so it is hidden.
        tvTitleFinish.setVisibility(View.GONE);

    }

    @Override
    protected void initData() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate and fills every @BindView field through the ViewBinder, also
        // wiring onViewClicked. The lookup needs the content view set, and it throws if any listed
        // id is missing.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_create_oto, R.id.tv_create_smart_couser})
    public void onViewClicked(View view) {
        // A view whose id matches no case falls through without any action.
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_create_oto://一对一

                // Logs the analytics event with the application-wide extra parameters attached.
                MobclickAgent.onEvent(this, "createprivate_ydy", MellavioApplication.extraParams);

                Intent intent = new Intent(this, CreateSmartCouser2Activity.class);
                // The extra tells CreateSmartCouser2Activity which entry was picked; the other
                // entry sends "sm" instead.
                intent.putExtra("smartType", "oto");
                startActivity(intent);
                // Finishing here means Back from the next screen skips this chooser.
                finish();
                break;
            case R.id.tv_create_smart_couser://小班课

                MobclickAgent.onEvent(this, "createprivate_xbk", MellavioApplication.extraParams);

                Intent intent2 = new Intent(this, CreateSmartCouser2Activity.class);
                intent2.putExtra("smartType", "sm");
                startActivity(intent2);
                finish();
                break;
        }
    }
}
