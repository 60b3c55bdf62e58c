/*
 * Shows a list of cities to pick from and hands most of the work to CityPresenter. initData gives
 * the presenter the launch Intent and the ListView. The presenter then calls back through the
 * CityProgressView methods to set the title, install the list adapter, mark the selected row and
 * return a result. The back icon and the system back key both ask the presenter to confirm the
 * selection before closing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.CityListAdapter;
import com.mellavio.renrenjiang.mvp.iview.CityProgressView;
import com.mellavio.renrenjiang.mvp.presenter.CityPresenter;

import java.util.List;

public class CityListActivity extends BaseMvpActivity<CityPresenter> implements CityProgressView<String> {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.lv_city)
    ListView lvCity;
    private CityListAdapter cityAdapter;

    @Override
    protected void initData() {
        // The Intent is handed over before the ListView, so the presenter has its input before it
        // binds the list.
        presenter.initFromIntent(getIntent());
        presenter.bindListView(lvCity);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_city_list);
    }

    @Override
    protected CityPresenter createPresenter() {
        return new CityPresenter(this);
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onClick() {
        // setResult reaches the caller only if it happens before finish, so confirmation comes
        // first.
        presenter.confirmSelection();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is overridden without calling super, so closing always goes through the same
        // confirm path as the back icon.
        presenter.confirmSelection();
        finish();
    }

    @Override
    public void setTitle(String title) {
        tvTitleName.setText(title);
    }

    @Override
    public void showCityProgress(int index) {
        // cityAdapter is assigned only in showCitySelection, which must therefore have run before
        // this.
        cityAdapter.setSelectedPosition(index);
    }

    @Override
    public void onCityResult(Intent intent) {
        // RESULT_OK together with the presenter's intent hands the chosen city back to the calling
        // screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showCitySelection(List<Integer> data, boolean appendGlobal) {
        // Each call builds a new adapter, so a row marked through an earlier adapter is not
        // carried over.
        cityAdapter = new CityListAdapter(this, data, appendGlobal);
        lvCity.setAdapter(cityAdapter);
    }
}
