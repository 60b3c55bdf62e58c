/*
 * Shows a paged, pull-to-refresh list of classes for one category, whose title and category id
 * come from the launching intent. initViews wires the list, its adapter and the refresh layout.
 * initData and the refresh and load-more listeners set page and a mode flag, then call
 * loadClasses. That method's network callback either replaces or extends the shared classes list,
 * depending on the flags, and then stops the running animation. page, refreshing and loadingMore
 * are shared between the listeners, the callback and finishRefreshing.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.mvp.adapter.MyClassManageAdapter;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PrivateAllCouserActivity extends BaseMvpActivity {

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
    @BindView(R.id.iv_virtual_none)
    ImageView ivVirtualNone;
    @BindView(R.id.tv_virtual_none)
    TextView tvVirtualNone;
    @BindView(R.id.rl_virtual_none)
    RelativeLayout rlVirtualNone;
    /**
     * Pages start at 1; load-more increments it before the request, and a failed load-more steps
     * it back.
     */
    int page = 1;
    /**
     * It starts true so that the first response replaces the list rather than appending to it.
     */
    private boolean refreshing = true;
    private boolean loadingMore;
    /**
     * Pages accumulate in this one list, and the same instance is handed to the adapter after
     * every change.
     */
    private List<MyClassManageBean.ClassesBean> classes = new ArrayList<>();
    private MyClassManageAdapter adapter;
    private SmartCouserModelimp model = new SmartCouserModelimp();
    /**
     * initViews overwrites this with the "ptId" extra, which is null when the intent lacks that
     * extra.
     */
    private String categoryId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the @BindView fields from the activity's current content view.
        ButterKnife.bind(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; the activity calls the model directly.
        return null;
    }

    // Ends whichever refresh or load-more animation is currently running.
    private void finishRefreshing() {
        if (refreshing) {
            rfRefreshLayout.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfRefreshLayout.finishLoadmore();
        }
    }

    public void loadClasses() {

        // The user id is concatenated with an empty string so it is passed as a String; each
        // request uses the current categoryId and page.
        model.loadClassManageByTag(categoryId, AppContext.getUserId(MellavioApplication.getContext()) + "", page,
                new Callback<MyClassManageBean>() {
                    @Override
                    public void onFailure(Call<MyClassManageBean> call, Throwable t) {
                        // For example, if the load-more for page 2 fails, page returns to 1, so
                        // the next pull asks for page 2 again.
                        if (loadingMore) {
                            page--;
                        }
                        finishRefreshing();
                    }

                    @Override
                    public void onResponse(Call<MyClassManageBean> call, Response<MyClassManageBean> response) {
                        // Only a non-null body with a non-empty classes list counts as data;
                        // anything else takes the empty branch.
                        if (response.body() != null && response.body().getClasses() != null &&
                                response.body().getClasses().size() > 0) {
                            // A refresh replaces the list, while load-more appends to it: a page 1
                            // of 10 items followed by a page 2 of 10 items leaves 20 rows.
                            if (refreshing) {
                                classes.clear();
                            }
                            classes.addAll(response.body().getClasses());
                            adapter.setClasses(classes);
                            adapter.notifyDataSetChanged();
                            rlVirtualNone.setVisibility(View.GONE);
                        } else {
                            // On an empty load-more, the list and page stay as they are; only a
                            // refresh clears the list and shows the empty-state placeholder.
                            if (refreshing) {
                                classes.clear();
                                adapter.setClasses(classes);
                                adapter.notifyDataSetChanged();
                                rlVirtualNone.setVisibility(View.VISIBLE);
                                tvVirtualNone.setText("你还没有班级哦~ ");
                            }

                        }
                        // This runs after both branches so the header or footer animation always
                        // stops once a response arrives.
                        finishRefreshing();
                    }
                });
    }

    @Override
    protected void initData() {
        // These lines repeat the pull-to-refresh setup so that the first load replaces the list
        // from page 1.
        refreshing = true;
        page = 1;
        loadClasses();
    }

    @Override
    protected void initViews() {
        // The layout is set before any of its views are configured.
        setContentView(R.layout.activity_private_all_couser);
        tvTitleName.setTextColor(Color.parseColor("#535252"));
        tvTitleName.setTextSize(16);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        categoryId = intent.getStringExtra("ptId");
        tvTitleFinish.setVisibility(View.GONE);
        tvTitleName.setText(title);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rcRecyclerview.setLayoutManager(layoutManager);
        // The adapter must exist before loadClasses' callback runs, because that callback writes
        // to it without a null check.
        adapter = new MyClassManageAdapter(this);
        rcRecyclerview.setAdapter(adapter);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(this);
        RRJBottomView bottomView = new RRJBottomView(this);
        rfRefreshLayout.setHeaderView(rrjHeaderView);
        rfRefreshLayout.setBottomView(bottomView);
        rfRefreshLayout.setFloatRefresh(false);
        rfRefreshLayout.setOverScrollRefreshShow(false);

        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rfRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The flag is set before the request so the callback appends rather than replaces,
                // and a failure can undo the page++.
                loadingMore = true;
                page++;
                loadClasses();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resetting page to 1 and setting refreshing means the response clears the old
                // rows before adding the new page.
                refreshing = true;
                page = 1;
                loadClasses();
            }
        });

    }
}
