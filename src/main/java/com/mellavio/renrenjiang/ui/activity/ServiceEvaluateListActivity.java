/*
 * Shows a list of evaluations that are passed in as a string in the intent. initViews sets the
 * layout and turns off the list's pull-to-refresh and load-more. initData then parses the extra
 * into EvaluateBean objects and gives them to the adapter. The back button closes the screen.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.EvaluateBean;
import com.mellavio.renrenjiang.ui.adapter.UserServiceAllEvaluateAdapter;

import java.util.List;

import me.maxwin.view.XListView;

public class ServiceEvaluateListActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_service_evaluate_list)
    XListView lvServiceEvaluateList;
    private List<EvaluateBean> evaluateList;
    private UserServiceAllEvaluateAdapter evaluateAdapter;

    @Override
    protected void initData() {
        super.initData();

        // The whole list arrives as one intent string; EvaluateBean.getListFromString turns it
        // into beans, and nothing is loaded from the network.
        evaluateList = EvaluateBean.getListFromString(getIntent().getStringExtra("intent_2service_evaluate"));
        tvTitleName.setText("全部评价");
        evaluateAdapter = new UserServiceAllEvaluateAdapter(this);
        lvServiceEvaluateList.setAdapter(evaluateAdapter);
        // The list is set after the adapter is attached to the view, so the adapter holds the data
        // the list view displays.
        evaluateAdapter.setEvaluates(evaluateList);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_service_evaluate_list);
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
        // Both pull gestures are turned off because the list is fixed by the intent and there is
        // nothing more to fetch.
        lvServiceEvaluateList.setPullLoadEnable(false);
        lvServiceEvaluateList.setPullRefreshEnable(false);
    }

    @OnClick({R.id.iv_title_signup_back_button})
    public void onClick() {
        finish();
    }
}
