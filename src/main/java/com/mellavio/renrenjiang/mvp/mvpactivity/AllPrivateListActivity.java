/*
 * Shows a paged, pull-to-refresh list of private teachers for the user id passed in the intent.
 * initViews sets the layout, adapter and refresh header and footer, and registers the pull
 * listeners; initData sets the title and starts the first load. loadData asks the model directly
 * for one page through a Retrofit callback. That callback replaces or extends the shared items
 * list and advances page, then finishRefresh closes whichever indicator the refreshing and
 * loadingMore flags say is open.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.mvp.adapter.AllPrivateAdapter;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.AllColumnListPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllPrivateListActivity extends BaseMvpActivity<AllColumnListPresenter>{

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
	@BindView(R.id.rc_user_info_column)
	RecyclerView rcUserInfoColumn;
	@BindView(R.id.rf_info_column)
	TwinklingRefreshLayout rfInfoColumn;
	private SmartCouserModelimp model;

	private AllPrivateAdapter adapter;
	/**
	 * Next page to request. Refresh requests page 1, and page changes only on a non-empty response,
	 * so an empty or failed load asks for the same page again next time.
	 */
	private int page = 1;
	/**
	 * Set by onRefresh before loading; while it is true, loadData asks for page 1 and a non-empty
	 * response clears the old rows first.
	 */
	private boolean refreshing = false;
	/**
	 * Only tells finishRefresh to close the footer; the page requested is still the current page.
	 */
	private boolean loadingMore = false;
	/**
	 * Holds every loaded row; the same list is handed to the adapter after each successful
	 * response.
	 */
	private List<MyPrivateTeaBean.ListBean> items = new ArrayList<>();
	private String userId = "";
	
	/**
	 * The two flags are checked separately, so if a refresh and a load-more overlap, the first
	 * response to arrive closes both indicators.
	 */
	private void finishRefresh() {
		if (refreshing) {
			rfInfoColumn.finishRefreshing();
			refreshing = false;
		}
		if (loadingMore) {
			loadingMore = false;
			rfInfoColumn.finishLoadmore();
		}
	}
	@Override
	protected void initData() {
        tvTitleName.setText("全部私教");
		loadData();
	}
	
	@Override
	protected void initViews() {
		setContentView(R.layout.activity_userinfo__colum_all);
		tvTitleFinish.setVisibility(View.GONE);
		// getStringExtra yields null when the extra is absent, and that null replaces the empty
		// default.
		userId = getIntent().getStringExtra("userID");
		adapter = new AllPrivateAdapter(this);
		rcUserInfoColumn.setAdapter(adapter);
		RRJHeaderView headerView = new RRJHeaderView(this);
		RRJBottomView bottomView = new RRJBottomView(this);
		rfInfoColumn.setHeaderView(headerView);
		rfInfoColumn.setBottomView(bottomView);
		rfInfoColumn.setFloatRefresh(false);
		rfInfoColumn.setOverScrollRefreshShow(false);
		model = new SmartCouserModelimp();
		rcUserInfoColumn.setLayoutManager(new LinearLayoutManager(this));
		rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {

			@Override
			public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
				loadingMore = true;
				loadData();
			}

			@Override
			public void onRefresh(TwinklingRefreshLayout refreshLayout) {
				// The flag is set before loading, so page 1 is requested and the response replaces
				// the rows instead of appending to them.
				refreshing = true;
				loadData();
			}
		});
	}
	
	public void loadData() {
		// Example: page starts at 1, so the first load asks for 1 and success sets page to 2.
		// Load-more then asks for 2 and moves it to 3. A refresh asks for 1 and, on success, sets
		// page back to 2.
		final int requestPage = refreshing ? 1 : page;
		model.loadPrivateTeacher(userId,requestPage, new Callback<MyPrivateTeaBean>() {

			@Override
			public void onResponse(Call<MyPrivateTeaBean> call,
					Response<MyPrivateTeaBean> response) {
				// A null body, null list or empty list leaves the rows and page untouched, so an
				// empty refresh keeps the old rows on screen.
				if (response.body() != null && response.body().getList() != null && response.body().getList().size() > 0) {
					if (refreshing) {
						items.clear();
					}
					items.addAll(response.body().getList());
					adapter.setBeans(items);
					adapter.notifyDataSetChanged();
					// Derived from requestPage rather than page, so a successful refresh resets
					// the counter.
					page = requestPage + 1;
				}
				// Runs for every response, empty or not, so the open indicator always closes.
				finishRefresh();
			}
			
			@Override
			public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
				finishRefresh();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	@Override
	protected AllColumnListPresenter createPresenter() {
		// No presenter is created; loading here goes through model instead.
		return null;
	}

	@OnClick({R.id.iv_title_back_button})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_title_back_button:
				finish();
				break;
		}
	}
}
