/*
 * Shows a refreshable list of activities that fills in two phases. First-phase pages reach
 * showLivingEnded; they go into items, get null date labels and advance page. When a page is empty
 * or has fewer than 10 entries, the code switches to loadMoreLiving. Those pages reach showLiving;
 * they go into extraItems, get a formatted date label each and advance secondPage. headerNames
 * collects labels in the order rows were added, and the sticky-header decoration reads it by
 * position. The refreshing and loadingMore flags record which spinner is running so
 * finishRefreshAndLoad stops only that one.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.HomepageLivingBean;
import com.mellavio.renrenjiang.mvp.adapter.HomepageLivingAdapter;
import com.mellavio.renrenjiang.mvp.adapter.RecycleLinearLayoutManager;
import com.mellavio.renrenjiang.mvp.iview.HomepageLivingView;
import com.mellavio.renrenjiang.mvp.presenter.HomepageLivingPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.stickydecoration.NormalDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LivingFregmentFree extends BaseMvpFragment<HomepageLivingPresenter> implements HomepageLivingView {
    @BindView(R.id.rc_recyclerview)
    RecyclerView rcRecyclerview;
    @BindView(R.id.rf_channel)
    TwinklingRefreshLayout rfChannel;
    private boolean loadingMore = false;
    /**
     * Starts true so the reply to the first load from initViews clears the lists and calls
     * finishRefreshing, just as a pull-to-refresh reply would.
     */
    private boolean refreshing = true;
    /**
     * Next first-phase page to request; it restarts at 1 on refresh and goes up only when a
     * first-phase page has entries.
     */
    private int page = 1;
    /**
     * Next second-phase page; it goes up only when showLiving receives a non-empty page.
     */
    private int secondPage = 1;
    /**
     * Decides which presenter call onLoadMore makes; refresh sets it back to true.
     */
    private boolean firstPhase = true;
    /*
    * 头部名称
    * */
    private List<String> headerNames = new ArrayList<>();
    private List<ActivitiesBean> items = new ArrayList<>();
    private List<ActivitiesBean> extraItems = new ArrayList<>();
    private HomepageLivingAdapter adapter;
    /**
     * Passed to both presenter calls, so setType must run before initViews for the first load to
     * use it.
     */
    private String type = "free";

    /**
     * 刷新结束，停止刷新
     */
    private void finishRefreshAndLoad() {
        if (refreshing) {
            rfChannel.finishRefreshing();
            refreshing = false;
        }
        if (loadingMore) {
            loadingMore = false;
            rfChannel.finishLoadmore();
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        rfChannel.setHeaderView(rrjHeaderView);
        rfChannel.setBottomView(rrjBottomView);
        rfChannel.setFloatRefresh(false);
        rfChannel.setOverScrollRefreshShow(false);
        rfChannel.setEnableOverScroll(false);
        // Header names come from headerNames by position. It holds a null for each first-phase row
        // and a date for each second-phase row.
        NormalDecoration decoration = new NormalDecoration() {
            @Override
            public String getHeaderName(int pos) {
                return headerNames.get(pos);
            }
        };

        decoration.setOnHeaderClickListener(new NormalDecoration.OnHeaderClickListener() {
            @Override
            public void headerClick(int i) {

            }
        });
        decoration.setOnDecorationHeadDraw(new NormalDecoration.OnDecorationHeadDraw() {
            @Override
            public View getHeaderView(int pos) {
                // Inflates a new header view on every call; a null name leaves the layout's own
                // text in tv_data.
                View view = View.inflate(getContext(), R.layout.item_fivingfregment_stiky_head, null);
                if (headerNames.get(pos) != null) {
                    TextView textView = (TextView) view.findViewById(R.id.tv_data);
                    textView.setText(headerNames.get(pos));
                }
                return view;
            }
        });

        LinearLayoutManager linearLayoutManager = new RecycleLinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcRecyclerview.setLayoutManager(linearLayoutManager);
        adapter = new HomepageLivingAdapter(getContext());
        rcRecyclerview.setAdapter(adapter);
        rcRecyclerview.addItemDecoration(decoration);
        rfChannel.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                loadingMore = true;
                if (firstPhase) {
                    presenter.loadLiving(type, page);
                } else {
                    presenter.loadMoreLiving(type, secondPage);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                refreshing = true;
                firstPhase = true;
                page = 1;
                secondPage = 1;
                presenter.loadLiving(type, page);
                adapter.setShowBottom(false);
                rfChannel.setEnableLoadmore(true);
            }
        });
        presenter.loadLiving(type,page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup containe, @Nullable Bundle savedInstanceState) {
        // Inflates without a parent, then binds rcRecyclerview and rfChannel; initViews relies on
        // both fields being bound.
        View root = View.inflate(getActivity(), R.layout.fragment_recyclerview, null);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the adapter from the RecyclerView when the fragment is destroyed.
        rcRecyclerview.setAdapter(null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public String getType() {
        return type;
    }

    @Override
    protected HomepageLivingPresenter createPresenter() {
        return HomepageLivingPresenter.create(this);
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void showLiving(HomepageLivingBean homepageLivingBean) {
        if (homepageLivingBean.getList() == null || homepageLivingBean.getList().isEmpty()) {
            long nowDate = System.currentTimeMillis();//单位毫秒
            // An empty page adds one more label, from the last entry when there is one, shows the
            // bottom marker and turns load-more off.
            headerNames.add(extraItems.isEmpty() ? null : formatDate(extraItems.get(extraItems.size() - 1).getStarted_at(), nowDate));
            adapter.setShowBottom(true);
            rfChannel.setEnableLoadmore(false);
        } else {
            extraItems.addAll(homepageLivingBean.getList());
            long nowDate = System.currentTimeMillis();//单位毫秒
            for (int i = 0; i < homepageLivingBean.getList().size(); i++) {
                String date = formatDate(homepageLivingBean.getList().get(i).getStarted_at(), nowDate);
                headerNames.add(date);
            }
            secondPage++;
        }
        adapter.setLivingActivities(items);
        adapter.setUpcomingActivities(extraItems);
        adapter.setDates(headerNames);
        adapter.notifyDataSetChanged();

        finishRefreshAndLoad();
    }

    @Override
    public void showLivingEnded(HomepageLivingBean homepageLivingBean) {
        if (refreshing) {
            items.clear();//刷新时清空原来数据
            extraItems.clear();
            headerNames.clear();
        }
        if (homepageLivingBean.getList() == null || homepageLivingBean.getList().isEmpty()) {
            firstPhase = false;
            presenter.loadMoreLiving(type, secondPage);
        } else {
            items.addAll(homepageLivingBean.getList());
            for (int i = 0; i < homepageLivingBean.getList().size(); i++) {
                headerNames.add(null);
            }
            page++;
            if (homepageLivingBean.getList().size() < 10) {
            /*
            * 不足一整屏，继续加载下一类的数据
            * */
                firstPhase = false;
                presenter.loadMoreLiving(type, secondPage);
            } else {
                finishRefreshAndLoad();
                adapter.setLivingActivities(items);
                adapter.setUpcomingActivities(extraItems);
                adapter.setDates(headerNames);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * start_date is in seconds (scaled by 1000 here) and nowDate is in milliseconds. Only month
     * and day are compared, not the year. Calendar months count from 0, so 1 is added. Adding one
     * day rolls over the month, so "now" on 31 January gives a next day of 1 February. With now on
     * 4 March: a start on 4 March gives 今天, a start on 5 March gives 明天, and a start on 7 March
     * gives "3月7".
     */
    public String formatDate(long start_date, long nowDate) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(start_date * 1000);
        int startD = calendar.get(Calendar.DAY_OF_MONTH);//获取开始时间的几号

        int startM = calendar.get(Calendar.MONTH) + 1;//获取开始时间的几月

        calendar.setTimeInMillis(nowDate);
        int nowD = calendar.get(Calendar.DAY_OF_MONTH);//获取现在时的几号
        int nowM = calendar.get(Calendar.MONTH) + 1;//获取现在时的几月
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        int nextD = calendar.get(Calendar.DAY_OF_MONTH);
        int nextM = calendar.get(Calendar.MONTH) + 1;
        if (nowM == startM && startD == nowD) {
            return "今天";
        } else if (nextM == startM && startD == nextD) {
            return "明天";
        } else {
            return startM + "月" + startD;

        }
    }
}
