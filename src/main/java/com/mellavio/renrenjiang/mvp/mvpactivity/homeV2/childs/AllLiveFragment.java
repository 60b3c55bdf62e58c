/*
 * Shows one paged, pull-to-refresh list of live sessions filtered by a fixed status. initViews
 * wires the adapter and the refresh layout, and initData loads page 1. After that, a pull-down
 * resets page to 0 and a load-more gesture advances it; both go through loadNextPage to
 * requestLives. Results from the model are appended to liveList, which the adapter then shares.
 * Page 1 clears the list first, and a failed request steps the page counter back so the same page
 * is requested again. The context saved in onAttach is used for inflation, layout and navigation.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.childs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveRecommendsBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.homeV2.HomeV2Mode;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllLiveFragment extends BaseMvpFragment {

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.allLiveSRL)
    TwinklingRefreshLayout swipeRefreshLayout;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.allLiveRCV)
    RecyclerView recyclerView;
    AllLiveAdapter adapter;
    /**
     * Last page number requested; 0 means none yet, so the next load asks for page 1.
     */
    private int page = 0;
    /**
     * The single backing list handed to the adapter on every response.
     */
    private final List<LiveRecommendsBean> liveList;
    private final HomeV2Mode model;
    private Context context;
    private final int status;
    private final int tabId;


    public AllLiveFragment(int tabId, int status) {
        this.status = status;
        this.tabId = tabId;
        this.liveList = new ArrayList<>();
        this.model = new HomeV2Mode();
    }


    @Override
    protected void initViews() {
        adapter = new AllLiveAdapter();
        adapter.setOnItemClickListener(new AllLiveAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LiveRecommendsBean it) {
                // The uid is compared as text with the signed-in user's id. The session's own
                // creator opens the lecturer screen and everyone else opens the course detail
                // screen; both receive the activity id under the same extra key.
                if(it.getActivity().getCreator().getUid().equals(""+AppContext.getUserId(context))){
                    Intent intent = new Intent(context,TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", it.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, TrailerSubscribeLecturerActivity.class, intent);
                }else{
                    Intent intent = new Intent(context,CourseDetailActivity.class);
                    intent.putExtra("activity_id", it.getActivity().getId());
                    SysUtil.startActivityWithIntent(context, CourseDetailActivity.class, intent);
                }

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Load-more is turned on explicitly so that a bottom pull calls onLoadMore.
        swipeRefreshLayout.setEnableLoadmore(true);
        swipeRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onFinishLoadMore() {
                super.onFinishLoadMore();
            }

            @Override
            public void onFinishRefresh() {
                super.onFinishRefresh();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                loadNextPage();
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting to 0 lets loadNextPage raise it to 1, which makes requestLives clear
                // the list before adding.
                page = 0;
                loadNextPage();
            }
        });
    }

    public void loadNextPage() {
        try {
            // The counter advances before the request, so requestLives sees the new page and a
            // failure can step it back.
            page = page + 1;
            requestLives(tabId, page);
        } catch (Exception ignore) {
        }
    }

    public void requestLives(int tabId, int page) {
        // Computed now rather than in the callback, so a response still knows it answered the
        // first page even if page has moved on since.
        boolean clearBeforeAdd = page == 1;
        Map<String, Object> map = new HashMap<>();
        // Only status goes into the extra parameters; tabId, page and the fixed page size of 10
        // are passed as separate arguments.
        map.put("status", status);
        model.loadLiveRecommendsWithParams(new Callback<List<LiveRecommendsBean>>() {

            @Override
            public void onResponse(Call<List<LiveRecommendsBean>> call, Response<List<LiveRecommendsBean>> response) {

                // Retrofit gives a null body for unsuccessful responses; in that case page 1 still
                // clears the list but nothing is added.
                List<LiveRecommendsBean> willBeAdds = response.body();
                // Both indicators are ended because this one callback serves refresh and load-more
                // alike.
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                if (clearBeforeAdd) {
                    liveList.clear();
                }
                if (willBeAdds != null) {
                    liveList.addAll(willBeAdds);
                }
                adapter.setItems(liveList);
            }

            @Override
            public void onFailure(Call<List<LiveRecommendsBean>> call, Throwable t) {
                swipeRefreshLayout.finishRefreshing();
                swipeRefreshLayout.finishLoadmore();
                // The parameter page shadows the field, so this compares the failed page with the
                // current one. If page 3 fails while the field is still 3, the field becomes 2 and
                // the next load-more retries page 3. If a refresh has since set it to 1, nothing
                // changes.
                if (AllLiveFragment.this.page == page) {
                    AllLiveFragment.this.page = page - 1;
                }
            }
        }, tabId, page, 10, map);
    }

    @Override
    protected void initData() {
        loadNextPage();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; data comes straight from the HomeV2Mode model.
        return null;
    }

    /**
     * Called when a fragment is first attached to its context.
     * {@link #onCreate(Bundle)} will be called after this.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Kept for use in initViews and onCreateView, which run after attachment.
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.y_fragment_all_rcv, container, false);
        // Fills the @BindView fields, which initViews needs to be non-null.
        ButterKnife.bind(this, view);
        return view;
    }
}
