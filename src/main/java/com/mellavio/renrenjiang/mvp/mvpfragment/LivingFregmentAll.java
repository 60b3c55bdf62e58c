/*
 * Shows the "all" living list in a vertical RecyclerView inside a refresh layout whose
 * pull-to-refresh is turned off. Pulling up to load more is the shown way to fetch data. A
 * load-more sets isLoadingMore, advances page and asks the presenter for that page. When
 * showLivingEnded is reported, updateRefreshState stops whichever animation its flags mark as
 * pending. The refresh listener and that callback share isLoadingMore, needRefresh and page.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;
import com.mellavio.renrenjiang.mvp.adapter.RecycleLinearLayoutManager;
import com.mellavio.renrenjiang.mvp.iview.HomepageLivingView;
import com.mellavio.renrenjiang.mvp.presenter.HomepageLivingPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;

public class LivingFregmentAll
        extends BaseMvpFragment<HomepageLivingPresenter>
        implements HomepageLivingView {
    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_channel)
    TwinklingRefreshLayout rfChannel;
    private boolean isLoadingMore = false;
    private boolean needRefresh = true;
    /**
     * page counts from 1: the first load-more asks for page 2 and the next for page 3, and
     * onRefresh puts it back to 1.
     */
    private int page = 1;

    /**
     * Each flag is consumed once and then cleared. needRefresh starts true, so the first call
     * takes the finishRefreshing() branch. The finishLoadmore() branch runs only after a load-more has set isLoadingMore.
     */
    private void updateRefreshState() {
        if (this.needRefresh) {
            this.rfChannel.finishRefreshing();
            this.needRefresh = false;
        }
        if (this.isLoadingMore) {
            this.isLoadingMore = false;
            this.rfChannel.finishLoadmore();
        }
    }

    @Override
    protected HomepageLivingPresenter createPresenter() {
        return HomepageLivingPresenter.create(this);
    }

    @Override
    protected void initViews() {
        super.initViews();
        LinearLayoutManager layoutManager = new RecycleLinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        this.rcRecyclerview.setLayoutManager(layoutManager);
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        this.rfChannel.setHeaderView(headerView);
        this.rfChannel.setBottomView(bottomView);
        this.rfChannel.setFloatRefresh(false);
        this.rfChannel.setEnableRefresh(false);
        this.rfChannel.setOverScrollRefreshShow(false);
        this.rfChannel.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // The flag is set before the request so that updateRefreshState, run when the
                // result is reported, knows to call finishLoadmore.
                LivingFregmentAll.this.isLoadingMore = true;
                LivingFregmentAll.this.page += 1;
                LivingFregmentAll.this.presenter.loadLiving("all", LivingFregmentAll.this.page);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Resets paging and marks a pending finishRefreshing for the next
                // updateRefreshState; this method sends no request itself.
                LivingFregmentAll.this.needRefresh = true;
                LivingFregmentAll.this.page = 1;
            }
        });
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // View.inflate with a null parent builds the layout without attaching it. ButterKnife then
        // fills the two fields that initViews needs from that view.
        View view = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.rcRecyclerview.setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void showLiving(HomepageLivingBean livingBean) {
    }

    @Override
    public void showLivingEnded(HomepageLivingBean livingBean) {
        // The only shown caller of updateRefreshState, so pending refresh or load-more animations
        // end here.
        updateRefreshState();
    }
}
