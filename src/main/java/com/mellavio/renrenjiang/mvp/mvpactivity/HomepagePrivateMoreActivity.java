/*
 * Shows a paged list of HomePrivateBean items in a RecyclerView inside a pull-to-refresh layout.
 * initViews sets up the title bar, the adapter, the refresh views and the model, and initData then
 * loads the first page. Pulling down resets page to 1 and sets isRefreshing; pulling up increments
 * page and sets isLoadingMore. loadData fetches ten items for the current page and replaces or
 * appends them in homeBeans, and finishRefreshing ends whichever animation the flags mark. page
 * and both flags are shared between the refresh listener and the network callbacks.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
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

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomePrivateBean;
import com.mellavio.renrenjiang.mvp.adapter.HomePrivatemoreAdapter;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomepagePrivateMoreActivity extends BaseMvpActivity {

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
    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_channel)
    TwinklingRefreshLayout rfRefreshLayout;

    private MainRecommendModel mainRecommendModel;
    private HomePrivatemoreAdapter adapter;
    /**
     * Set by the refresh listener before loadData and cleared in finishRefreshing. They tell the
     * callback whether to replace the list and which animation to stop.
     */
    private boolean isRefreshing;
    private boolean isLoadingMore;
    /**
     * One-based page number, passed to the model together with a page size of 10.
     */
    int page = 1;

    /**
     * The single list handed to the adapter; a refresh clears it and a load-more appends to it.
     */
    private List<HomePrivateBean.HomesmartcouserBean> homeBeans = new ArrayList<>();

    private void loadData() {
        mainRecommendModel.getMainPageByIds(page, 10, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    Gson gson = new Gson();
                    String json = response.body();
                    // Wraps the body in an object under a homesmartcouser key, so that a body
                    // holding a JSON array maps onto HomePrivateBean's list. For example,
                    // [{...},{...}] becomes {"homesmartcouser":[{...},{...}]}.
                    json = "{\"homesmartcouser\":" + json + "}";
                    HomePrivateBean bean = gson.fromJson(json, HomePrivateBean.class);
                    if (bean != null && bean.getHomesmartcouser() != null) {
                        // Clearing happens only after a usable response, so a failed refresh keeps
                        // the old items on screen.
                        if (isRefreshing) {
                            homeBeans.clear();
                        }
                        homeBeans.addAll(bean.getHomesmartcouser());
                        adapter.setItems(homeBeans);
                        adapter.notifyDataSetChanged();
                    }
                }
                // Called even when the body is null, so the refresh or load-more animation still
                // stops.
                finishRefreshing();
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (isLoadingMore && !isRefreshing) {
                    // Undoes the increment made in onLoadMore, so the next pull-up asks for the
                    // same page again. For example, after page 2 has loaded, a pull-up sets page
                    // to 3; if that fails, page returns to 2.
                    page--;
                }
                finishRefreshing();
            }
        });
    }

    private void finishRefreshing() {
        // Each flag is checked on its own, so if a refresh and a load-more overlap, both
        // animations are stopped.
        if (isRefreshing) {
            rfRefreshLayout.finishRefreshing();
            isRefreshing = false;
        }
        if (isLoadingMore) {
            isLoadingMore = false;
            rfRefreshLayout.finishLoadmore();
        }

    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes directly from MainRecommendModel.
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields that initViews and the callbacks use.
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        loadData();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_home_private_more);
        //标题
        tvTitleName.setText("精品私教");
        tvTitleName.setTextSize(16);
        tvTitleName.setTextColor(Color.parseColor("#535252"));
        tvTitleFinish.setVisibility(View.GONE);

        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rcRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomePrivatemoreAdapter(this);
        rcRecyclerview.setAdapter(adapter);

        RRJHeaderView rrjHeaderView = new RRJHeaderView(this);
        RRJBottomView rRJBottomView = new RRJBottomView(this);
        rfRefreshLayout.setHeaderView(rrjHeaderView);
        rfRefreshLayout.setBottomView(rRJBottomView);
        rfRefreshLayout.setFloatRefresh(false);
        rfRefreshLayout.setOverScrollRefreshShow(false);

        rfRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                isLoadingMore = true;
                page++;
                loadData();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isRefreshing = true;
                // A refresh restarts at page 1, so a later load-more continues from page 2.
                page = 1;
                loadData();
            }
        });
        // Created last in initViews. loadData reads it, so initData must run only after initViews.
        mainRecommendModel = new MainRecommendModel();
    }

}
