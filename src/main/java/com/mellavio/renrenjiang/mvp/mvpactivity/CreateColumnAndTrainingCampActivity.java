/*
 * Shows a screen that offers a choice between creating a column and creating a training camp, plus
 * a back button. It keeps no data and creates no presenter, and each button starts its screen and
 * then closes this one.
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
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;

public class CreateColumnAndTrainingCampActivity extends BaseMvpActivity {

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
    @BindView(R.id.tv_create_column)
    TextView tvCreateColumn;
    @BindView(R.id.tv_create_training_camp)
    TextView tvCreateTrainingCamp;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initViews() {
        // Sets the layout that holds the bound views, then styles the title and hides the finish
        // button.
        setContentView(R.layout.activity_createcolumn_trainingcamp);
        tvTitleName.setText("创建专栏");
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleName.setTextSize(17);
        tvTitleFinish.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields and onViewClicked to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_create_column, R.id.tv_create_training_camp})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_create_column:
                startActivityForResult(new Intent(this, CreateNewColumn1Activity
                        .class), 2);
                finish();
                break;
            case R.id.tv_create_training_camp:
                startActivityForResult(new Intent(this, CreateTrainingCampActivity1
                                .class),
                        2);
                finish();
                break;
        }
    }
}
