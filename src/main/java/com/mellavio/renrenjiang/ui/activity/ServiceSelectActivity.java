/*
 * Shows a paged list of services and returns the one the user taps to the calling activity. Loads
 * go through ListModelImpl, which reports back through onListLoaded or onLoadFailed; both post
 * their work to a main-thread Handler before touching views. pageIndex is the shared cursor:
 * swipe-to-refresh resets it to 1, onLoadMore advances it, and the callbacks roll it back on
 * failure or on a short page so the same page is asked for again. serviceList backs the adapter
 * and is edited in place, followed by notifyDataSetChanged.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnListLoadFinishedListener;
import com.mellavio.renrenjiang.mvp.model.ListModelImpl;
import com.mellavio.renrenjiang.ui.adapter.ServiceSelectAdapter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class ServiceSelectActivity extends CustomStatusBarActivity implements XListView.IXListViewListener,
        OnListLoadFinishedListener{

    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_service_select)
    XListView lvServiceSelect;
    @BindView(R.id.swipe_service_select)
    SwipeRefreshLayout swipeServiceSelect;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    private int pageIndex = 1;
    private ServiceSelectAdapter adapter;//数据适配器
    private List<ServiceBean> serviceList;
    private ListModelImpl listModel;
    private static Handler mainHandler;

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();
        // Only the first page is fetched here; later pages come from onLoadMore.
        if (pageIndex == 1) {
            listModel.loadList(HttpUtils.servicesPage(1),this);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The handler is tied to the main looper so the load callbacks can change views on the UI
        // thread whatever thread they arrive on.
        mainHandler = new Handler(Looper.getMainLooper());
        serviceList = new ArrayList<>();
        // The adapter holds this same list object, so later edits to serviceList appear after
        // notifyDataSetChanged.
        adapter = new ServiceSelectAdapter(this,serviceList);
        lvServiceSelect.setAdapter(adapter);
        listModel = new ListModelImpl(AppConstants.CLASS_BEAN_TYPE.SERVICE);
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_service_select);
        tvTitleName.setText("请选择一个服务");
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
        tvNoDataTitle.setText("没有服务");
        tvNoDataTip.setText("~赶快去创建新的服务吧~");
        swipeServiceSelect.setColorSchemeColors(getResources().getColor(R.color.material_light_red));
        swipeServiceSelect.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                listModel.loadList(HttpUtils.servicesPage(pageIndex),ServiceSelectActivity.this);

            }
        });
        // Both XListView pull gestures start off: refresh is driven by the SwipeRefreshLayout, and
        // load-more is switched on in onListLoaded once enough rows exist.
        lvServiceSelect.setPullLoadEnable(false);
        lvServiceSelect.setPullRefreshEnable(false);
        lvServiceSelect.setXListViewListener(this);
        lvServiceSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // position - 1 skips the list header
                intent.putExtra("intent_2service_select_title",serviceList.get(position-1).getTitle());
                intent.putExtra("intent_2service_select_id",serviceList.get(position-1).getId());
                // Result code 17 carries the chosen service's title and id back to the caller.
                setResult(17,intent);
                finish();
            }
        });
    }

    @Override
    public void onLoadMore() {
        // pageIndex is advanced before the request; onLoadFailed undoes this if the page fails.
        pageIndex++;
        listModel.loadList(HttpUtils.servicesPage(pageIndex),ServiceSelectActivity.this);
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onClick() {
        // Result code 34 is set with no data when the user leaves by the back button.
        setResult(34);
        finish();
    }

    @Override
    protected void releaseResources() {
        super.releaseResources();
        listModel.release();
    }

    /**
     * Nothing is done when a load starts; the loading indicators are stopped in onListLoaded and
     * onLoadFailed.
     */
    public void onLoadStarted() {

    }

    @Override
    public void onListLoaded(final List<? extends ItemBean> items) {
        // The list and views are changed inside this Runnable, which runs on the main thread
        // through mainHandler.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // All three indicators are stopped whether or not items were returned.
                lvServiceSelect.stopLoadMore();
                lvServiceSelect.stopRefresh();
                swipeServiceSelect.setRefreshing(false);
                // A null result leaves the list as it was, though the load-more switch below is
                // still updated.
                if (items != null) {
                    if (pageIndex == 1) {
                        serviceList.clear();
                    }
                    else {
                        // A page fetched again after a partial result replaces its earlier rows.
                        int pageStart = (pageIndex - 1) * 10;
                        if (serviceList.size() > pageStart) {
                            serviceList.subList(pageStart, serviceList.size()).clear();
                        }
                        // A page of under 10 items steps pageIndex back, so the next load-more
                        // asks for this same page again; page 3 returning 4 items leaves pageIndex
                        // at 2.
                        if(items.size() < 10){
                            pageIndex--;
                        }
                    }
                    // Unchecked cast; the model was created with the SERVICE bean type in
                    // initData.
                    serviceList.addAll((List<ServiceBean>) items);
                    adapter.notifyDataSetChanged();
                    // The empty-state panel is shown only when no rows remain.
                    if (serviceList.size() > 0) {
                        rlNoData.setVisibility(View.GONE);
                    } else {
                        rlNoData.setVisibility(View.VISIBLE);
                    }

                }
                // Load-more is offered only when at least 5 rows are listed.
                if (serviceList.size()<5){
                    lvServiceSelect.setPullLoadEnable(false);
                }else {
                    lvServiceSelect.setPullLoadEnable(true);
                }

            }
        });
    }

    @Override
    public void onLoadFailed(final String message) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                lvServiceSelect.stopLoadMore();
                lvServiceSelect.stopRefresh();
                swipeServiceSelect.setRefreshing(false);
                // Rolls back the advance made in onLoadMore so a retry requests the same page;
                // page 1 is never decremented.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                Toastor.showShort(message);
            }
        });
    }

    /**
     * Left empty; this activity updates its list only in onListLoaded.
     */
    @Override
    public void onRefreshFinished(List<? extends ItemBean> items) {

    }

    @Override
    public void onLoadMoreFinished(List<? extends ItemBean> items) {

    }
}
