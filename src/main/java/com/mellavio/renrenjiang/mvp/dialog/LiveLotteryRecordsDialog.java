/*
 * Bottom dialog that lists an activity's lottery records page by page and opens a detail dialog
 * for a tapped record. bindView binds the views, then initView wires a RefreshRecyclerView to the
 * inner adapter and sends the first request. Pull-to-refresh resets page to 1, load-more
 * increments it, and both call loadRecords. The response callback reads the shared page field to
 * decide whether to replace or append rows, and it steps page back after a failed load-more.
 * activityId must be set before the view is bound, because initView sends the first request with
 * it.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.mvp.model.LiveLotteryMgr;
import com.mellavio.renrenjiang.ui.iview.OnLoadListener;
import com.mellavio.renrenjiang.ui.iview.OnRefreshListener;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLotteryRecordsDialog extends BaseBottomDialog {
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rrv_recycler_view)
    RefreshRecyclerView rrvRecyclerView;
    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;
    Unbinder unbinder;

    /**
     * Passed to each detail dialog's setLoading when a row is tapped; set through setEnabled.
     */
    private boolean enabled = false;
    private int activityId = 0;//活动id
    LiveLotteryMgr liveLotteryMgr;
    /**
     * One-based page number sent to getLotteryList; shared by refresh, load-more and both response
     * callbacks.
     */
    int page = 1;
    LotteryRecordListAdapter adapter;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_lottery_records;
    }

    @Override
    public void show(FragmentManager manager) {

    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setEnabled(boolean hz) {
        enabled = hz;
    }

    @Override
    public void bindView(View rootView) {
        // The unbinder is stored for onDestroyView; initView runs afterwards because it needs the
        // bound fields.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls rrvRecyclerView, which the request callbacks test so they can drop
        // results that arrive after the view is gone.
        unbinder.unbind();
    }

    private void initView() {
        liveLotteryMgr = new LiveLotteryMgr();
        adapter = new LotteryRecordListAdapter();
        rrvRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        rrvRecyclerView.setAdapter(adapter);
        rrvRecyclerView.setRefreshEnable(true);
        rrvRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadRecords();
            }
        });
        rrvRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(int currentItemCount) {
                // The counter moves forward before the request is sent and is moved back if the
                // request fails.
                page++;
                loadRecords();
            }
        });
        // Initial load with page 1 and whatever activityId was set before binding.
        loadRecords();
    }

    private void loadRecords() {
        // The callback reads page when the response arrives, not when the request was sent, so a
        // refresh fired meanwhile changes the branch taken.
        liveLotteryMgr.getLotteryList(page, activityId, new Callback<LiveLotteryListBean>() {
            @Override
            public void onResponse(Call<LiveLotteryListBean> call, Response<LiveLotteryListBean> response) {
                if (rrvRecyclerView == null) {
                    return;
                }
                // Any result string containing "ok" counts as success. A null response.body() falls
                // to the error branch.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    LiveLotteryListBean result = response.body();
                    // Page 1 replaces the rows and toggles the empty placeholder; later pages
                    // append. For example, an empty list for page 3 shows the no-more-data footer
                    // and adds nothing.
                    if (page == 1) {
                        adapter.replaceItems(result.getList());
                    } else {
                        if (result.getList() == null || result.getList().size() <= 0) {
                            rrvRecyclerView.showNoMoreData();
                        }
                        adapter.addItems(result.getList());
                    }
                    // Tells the list how many rows arrived, or 0 for a null list, after the
                    // adapter was filled without a notify call.
                    rrvRecyclerView.insertLoadedItems(result.getList() != null ? result.getList().size() : 0);
                } else {
                    // Undoes the load-more increment so the next load-more asks for the same page
                    // again; for example, a failed page 2 sets page back to 1 and the next
                    // load-more requests 2. Page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    ToastUtil.showToast("请求出错！");
                    rrvRecyclerView.insertLoadedItems(0);
                }
                rrvRecyclerView.refreshComplete();
            }

            @Override
            public void onFailure(Call<LiveLotteryListBean> call, Throwable t) {
                // The rollback happens before the view check, so page stays consistent even when
                // the view is already gone.
                if (page > 1) {
                    page--;
                }
                if (rrvRecyclerView == null) {
                    return;
                }
                ToastUtil.showToast("网络出错!");
                rrvRecyclerView.refreshComplete();
                rrvRecyclerView.insertLoadedItems(0);
            }
        });
    }

    /**
     * Both the close icon and the outer rv_view dismiss the dialog.
     */
    @OnClick({R.id.iv_close, R.id.rv_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.rv_view:
                dismiss();
                break;
        }
    }

    /**
     * Non-static inner class so it can reach the dialog's llDataDefault, enabled flag and
     * getActivity.
     */
    public class LotteryRecordListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String tag = LotteryRecordListAdapter.class.getSimpleName();

        private List<LiveLotteryListBean.ListBean> items = new ArrayList<>();

        @Override
        public int getItemViewType(int position) {
            return 0;
        }

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * Null or empty input is ignored, and there is no notify here; loadRecords follows each
         * add with insertLoadedItems.
         */
        public void addItems(List<LiveLotteryListBean.ListBean> list) {
            if (list != null && list.size() > 0) {
                items.addAll(list);
            }
        }

        public void clear() {
            items.clear();
            this.notifyDataSetChanged();
        }

        /**
         * A null or empty list leaves the adapter empty and shows the llDataDefault placeholder,
         * while a non-empty list hides it. llDataDefault is null-checked because unbinding clears
         * it.
         */
        public void replaceItems(List<LiveLotteryListBean.ListBean> items) {
            this.items.clear();
            if (items != null && items.size() > 0) {
                this.items.addAll(items);
                if (llDataDefault != null)
                    llDataDefault.setVisibility(View.GONE);
            } else {
                if (llDataDefault != null)
                    llDataDefault.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder1, final int i) {
            if (items != null) {
                ContentViewHolder holder = (ContentViewHolder) holder1;
                final LiveLotteryListBean.ListBean item = items.get(i);
                holder.tvWinningActivity.setText(item.getActivity_title() + " | ");
                // started_at is passed to Date as epoch milliseconds and shown as MM-dd HH:mm in
                // the device's default locale and time zone.
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                Date date = new Date(item.getStarted_at());
                String dateStr = format.format(date);
                holder.tvWinningTime.setText(dateStr + " 抽奖");
                // A new listener is set on every bind, so a recycled holder opens the record it
                // currently shows.
                holder.allLotteryReccordsContainer.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        LiveLotteryRecordsDetailDialog dialog = new LiveLotteryRecordsDetailDialog();
                        dialog.setLoading(enabled);
                        dialog.setLotteryId(item.getId());
                        // Uses the hosting activity's support fragment manager with an empty tag.
                        dialog.show(getActivity().getSupportFragmentManager(), "");
                    }
                });
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RecyclerView.ViewHolder holder;
            // Inflated against the parent without attaching it, so the RecyclerView adds the view
            // itself while the layout params still come from the parent.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_lottery_record, viewGroup, false);
            holder = new ContentViewHolder(view);
            return holder;
        }


        public class ContentViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.all_lottery_reccords)
            CardView allLotteryReccordsContainer;
            @BindView(R.id.tv_winning_activity)
            TextView tvWinningActivity;
            @BindView(R.id.tv_winning_time)
            TextView tvWinningTime;

            public ContentViewHolder(View view) {
                super(view);
                // Binding once per holder fills the three fields that onBindViewHolder reuses on
                // every rebind.
                ButterKnife.bind(this, view);
            }
        }
    }

}
