/*
 * Shows a paged list of lottery records in a pull-to-refresh list, fetched through LiveLotteryMgr,
 * with a header total and an empty-state view. onCreate binds the views and sets up the adapter.
 * It hooks refresh (reset to page 1) and load-more (next page) to loadRecords, then loads the
 * first page. loadRecords captures the requested page. Its callback replaces or appends the
 * adapter's rows, rolls pageIndex back on errors, and calls refreshComplete on every outcome.
 * Tapping a row's winning-list view opens a dialog for that lottery.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.model.LiveLotteryMgr;
import com.mellavio.renrenjiang.ui.iview.OnLoadListener;
import com.mellavio.renrenjiang.ui.iview.OnRefreshListener;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LotteryRecordListActivity extends AppCompatActivity {

    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.tv_sign_up_num)
    TextView tvSignUpNum;
    @BindView(R.id.rrv_recycler_view)
    RefreshRecyclerView rrvRecyclerView;
    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;

    /**
     * Holds the rows shown in rrvRecyclerView, and loadRecords fills it through setItems and
     * addItems.
     */
    LotteryRecordListAdapter adapter;

    /**
     * This is the one-based page to request next. Refresh resets it to 1 and load-more increments
     * it before the call, so a failed load must undo the increment.
     */
    int pageIndex = 1;
    LiveLotteryMgr lotteryMgr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_record_list);

        ButterKnife.bind(this);

        lotteryMgr = new LiveLotteryMgr();

        adapter = new LotteryRecordListAdapter();
        rrvRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rrvRecyclerView.setAdapter(adapter);
        rrvRecyclerView.setRefreshEnable(true);
        rrvRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageIndex = 1;
                loadRecords();
            }
        });

        rrvRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(int offset) {
                // The offset argument is ignored, and paging relies only on pageIndex.
                pageIndex++;
                loadRecords();
            }
        });

        loadRecords();
    }

    private void loadRecords() {
        // Snapshot of the requested page, so the callback can tell whether pageIndex has moved on
        // since, for example after a refresh reset it to 1 mid-request.
        final int page = pageIndex;
        lotteryMgr.fetchLotteriesByStatus(page, new Callback<LiveLotteryListBean>() {
            @Override
            public void onFailure(Call<LiveLotteryListBean> call, Throwable t) {
                ToastUtil.showToast("网络出错!");
                // Rolls back a failed load-more. Requesting page 3 leaves pageIndex at 3, and this
                // sets it to 2, so the next load-more asks for 3 again. Page 1, and a pageIndex
                // already changed by another request, are left alone.
                if (page > 1 && pageIndex == page) pageIndex = page - 1;
                rrvRecyclerView.refreshComplete();
                rrvRecyclerView.insertLoadedItems(0);
            }

            @Override
            public void onResponse(Call<LiveLotteryListBean> call, Response<LiveLotteryListBean> response) {
                // A missing body, or a result string without "ok", counts as a failed request and
                // gets the same rollback as a network error.
                if (response.body() == null || !response.body().getResult().contains("ok")) {
                    ToastUtil.showToast("请求出错！");
                    if (page > 1 && pageIndex == page) pageIndex = page - 1;
                    rrvRecyclerView.insertLoadedItems(0);
                } else {
                    LiveLotteryListBean ticketsBean = response.body();
                    tvSignUpNum.setText("共" + ticketsBean.getTotal() + "条抽奖记录");
                    // Page 1 replaces all rows and toggles the empty-state view, while later pages
                    // append.
                    if (page == 1) {
                        adapter.setItems(ticketsBean.getList());
                    } else {
                        // An empty later page means the list has ended, and addItems below ignores
                        // it.
                        if (ticketsBean.getList() == null || ticketsBean.getList().size() <= 0) {
                            rrvRecyclerView.showNoMoreData();
                        }
                        adapter.addItems(ticketsBean.getList());
                    }
                    // Reports how many rows this response carried, or 0 when its list is null.
                    rrvRecyclerView.insertLoadedItems(ticketsBean.getList() != null ? ticketsBean.getList().size() : 0);
                }
                // Runs for both success and error responses, so the refresh state is cleared
                // either way.
                rrvRecyclerView.refreshComplete();
            }
        });
    }

    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        finish();
    }


    /**
     * A non-static inner class, so it can reach the activity's llDataDefault view and fragment
     * manager.
     */
    public class LotteryRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<LiveLotteryListBean.ListBean> items;
        final String tag = LotteryRecordListAdapter.class.getSimpleName();

        public LotteryRecordListAdapter() {
            items = new ArrayList<>();
        }

        public void clear() {
            items.clear();
            notifyDataSetChanged();
        }

        /**
         * Clears and refills the backing list without notifying, and the caller then reports the
         * new rows to rrvRecyclerView. With null or empty input the list stays empty and the
         * empty-state view is shown.
         */
        public void setItems(List<LiveLotteryListBean.ListBean> items) {
            this.items.clear();

            if (items != null && items.size() > 0) {
                this.items.addAll(items);
                if (llDataDefault != null) llDataDefault.setVisibility(View.GONE);
            } else {
                if (llDataDefault != null) llDataDefault.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            if (items == null) {
                return 0;
            }
            return items.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_all_lottery_item, parent, false);
            return new ContentViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (items != null) {
                // The cast holds because getItemViewType always returns 0 and onCreateViewHolder
                // always builds a ContentViewHolder.
                ContentViewHolder viewHolder = (ContentViewHolder) holder;
                LiveLotteryListBean.ListBean item = items.get(position);
                viewHolder.tvLotteryTitle.setText(item.getTitle());
                viewHolder.tvWinningNum.setText("中奖学员：" + item.getEstimated_num() + "个");

                // Formats as month-day hour:minute in the default locale and time zone, with
                // getStarted_at taken as milliseconds since the epoch.
                SimpleDateFormat fo = new SimpleDateFormat("MM-dd HH:mm");
                Date date = new Date(item.getStarted_at());
                viewHolder.tvWinningTime.setText( "开奖时间：" + fo.format(date));
                viewHolder.tvWinningActivity.setText("所属课程：" + item.getActivity_title());
                // Set on every bind, which replaces the listener left from the row's previous
                // item, so a recycled row opens the dialog for the item it now shows.
                viewHolder.tvWinningList.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        LiveLotteryWinningListDialog dialog = new LiveLotteryWinningListDialog();
                        dialog.setPrizeCount(item.getActivity_id());
                        dialog.setLotteryId(item.getId());
                        dialog.setShowTurntable(false);
                        dialog.show(getSupportFragmentManager(), "");
                    }
                });
            }
        }

        /**
         * Appends without notifying, and null or empty input is ignored.
         */
        public void addItems(List<LiveLotteryListBean.ListBean> temp) {
            if (temp != null && temp.size() > 0) {
                items.addAll(temp);
            }
        }

        public class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_winning_list)
            TextView tvWinningList;
            @BindView(R.id.tv_winning_num)
            TextView tvWinningNum;
            @BindView(R.id.tv_winning_activity)
            TextView tvWinningActivity;
            @BindView(R.id.tv_winning_time)
            TextView tvWinningTime;
            @BindView(R.id.tv_lottery_title)
            TextView tvLotteryTitle;

            public ContentViewHolder(View itemView) {
                super(itemView);
                // Fills the five TextView fields from itemView, and the returned unbinder is not
                // kept.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
