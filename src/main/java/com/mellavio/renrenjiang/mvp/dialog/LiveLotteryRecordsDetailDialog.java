/*
 * Shows one lottery's details and its paged list of winners in a bottom dialog. bindView binds the
 * fields and calls initView, which creates the manager and the adapter, wires pull-to-refresh and
 * load-more, and sends the detail request and the first winners request. Refresh resets page to 1
 * and load-more increments it. loadWinners captures the page it asks for, and its callbacks drop
 * responses that are stale or that arrive after unbind. setLotteryId has to run before the view is
 * bound, because initView uses lotteryId right away.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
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

public class LiveLotteryRecordsDetailDialog extends BaseBottomDialog {

    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;
    @BindView(R.id.rv_view)
    RelativeLayout rvView;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    @BindView(R.id.ll_background)
    SimpleDraweeView lotteryBackground;
    @BindView(R.id.tv_lottery_name)
    TextView lotteryName;
    @BindView(R.id.tv_lottery_detail)
    TextView lotteryDetail;

    @BindView(R.id.rrv_recycler_view)
    RefreshRecyclerView rrvRecyclerView;
    LiveLotteryWinningAdapter winningAdapter;

    Unbinder binding;
    private boolean loading = false;
    /**
     * This stays 0 until setLotteryId is called.
     */
    int lotteryId;
    /**
     * This is the 1-based page of the latest winners request, and it is shared by the listeners
     * and the response callbacks.
     */
    int page = 1;
    LiveLotteryMgr mgr;

    private void loadLotteryDetail() {
        mgr.getLotteryDetail(lotteryId, new Callback<LiveLotteryListBean.ListBean>() {
            @Override
            public void onResponse(Call<LiveLotteryListBean.ListBean> call, Response<LiveLotteryListBean.ListBean> response) {
                // A null field means onDestroyView has already unbound the views, so the response
                // is ignored.
                if (lotteryName == null) return;
                // A body counts as successful only when its result string contains "ok", and
                // otherwise nothing is shown.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    LiveLotteryListBean.ListBean data = response.body().getData();
                    if (data != null) {
                        lotteryBackground.setImageURI(data.getTarget().getBackground());
                        lotteryName.setText(data.getTitle());
                        // The date is formatted as month-day hour:minute in the default locale and
                        // time zone.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
                        Date date = new Date(data.getStarted_at());
                        // This line combines the estimated number of winners with the formatted
                        // start time.
                        lotteryDetail.setText("共"+data.getEstimated_num()+"个中奖名额 | 开奖时间:"+dateFormat.format(date));
                    }
                }
            }

            @Override
            public void onFailure(Call<LiveLotteryListBean.ListBean> call, Throwable t) {

            }
        });
    }

    private void initView() {
        mgr = new LiveLotteryMgr();
        winningAdapter = new LiveLotteryWinningAdapter();
        // A vertical LinearLayoutManager lays out one winner row after another.
        rrvRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rrvRecyclerView.setAdapter(winningAdapter);
        rrvRecyclerView.setRefreshEnable(true);
        rrvRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refreshing always starts again from page 1, and the callback then replaces the
                // whole list.
                page = 1;
                loadWinners();
            }
        });
        rrvRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(int skip) {
                // page is decremented again when a request fails, so the next load-more asks for
                // the same page.
                page++;
                loadWinners();
            }
        });

        // The two requests run independently, and their callbacks may finish in either order.
        loadLotteryDetail();
        loadWinners();
    }

    /**
     * The callbacks keep the page the request was sent for and drop the response when page has
     * changed since.
     */
    public void loadWinners() {
        // The requested page is captured here. For example, if load-more moves page to 3 and a
        // refresh then resets it to 1, the late page-3 reply has requestPage 3, which differs from
        // 1, so it is dropped.
        final int requestPage = page;
        mgr.getLotteryMembers(lotteryId, requestPage, new Callback<LiveLotteryMemberBean>() {
            @Override
            public void onFailure(Call<LiveLotteryMemberBean> call, Throwable t) {
                if (rrvRecyclerView == null || requestPage != page) return;
                // Rolling page back makes the next load-more ask for the failed page again. Page 1
                // is never lowered.
                if (page > 1) page--;
                ToastUtil.showToast("网络出错");
                rrvRecyclerView.refreshComplete();
                // The list is told that zero new items arrived.
                rrvRecyclerView.insertLoadedItems(0);
            }

            @Override
            public void onResponse(Call<LiveLotteryMemberBean> call, Response<LiveLotteryMemberBean> response) {
                if (rrvRecyclerView == null || requestPage != page) return;
                if (response.body() == null || !response.body().getResult().contains("ok")) {
                    ToastUtil.showToast("请求出错");
                    // On an error result the adapter's list is emptied and zero loaded items are
                    // reported.
                    winningAdapter.clearItems();
                    rrvRecyclerView.insertLoadedItems(0);
                } else {
                    // The first page replaces the list, later pages are appended
                    if (page == 1) {
                        // setItems also shows or hides the empty-state view, depending on whether
                        // the page has rows.
                        winningAdapter.setItems(response.body().getList());
                    } else {
                        // A later page that is null or empty triggers showNoMoreData, and
                        // appendItems then adds nothing.
                        if (response.body().getList() == null || response.body().getList().size() <= 0) {
                            rrvRecyclerView.showNoMoreData();
                        }
                        List<LiveLotteryMemberBean.ListBean> list = response.body().getList();
                        // appendItems does not call any notify method itself.
                        winningAdapter.appendItems(list);
                    }
                    // The count is the size of the returned list, or 0 when the list is null.
                    rrvRecyclerView.insertLoadedItems(response.body().getList() != null ? response.body().getList().size() : 0);
                }
                // Both branches end the refresh indicator.
                rrvRecyclerView.refreshComplete();
            }
        });
    }

    /**
     * The adapter shows a single row type. items can be null after clearItems, so every reader
     * checks for null first.
     */
    public class LiveLotteryWinningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final String tag = LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.class.getSimpleName();
        List<LiveLotteryMemberBean.ListBean> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items == null ? 0 : items.size();
        }

        /**
         * A null or empty batch is ignored. If clearItems has nulled the list, a new one is
         * created before adding.
         */
        public void appendItems(List<LiveLotteryMemberBean.ListBean> items) {
            if (items != null && items.size() > 0) {
                if (this.items == null) this.items = new ArrayList<>();
                this.items.addAll(items);
            }
        }

        public void clearItems() {
            this.items = null;
            this.notifyDataSetChanged();
        }

        /**
         * A non-empty list is stored as given, not copied, and the empty view is hidden. A null or
         * empty list leaves the current items in place and shows the empty view.
         */
        public void setItems(List<LiveLotteryMemberBean.ListBean> items) {
            if (items != null && items.size() > 0) {
                this.items = items;
                if (llDataDefault != null) llDataDefault.setVisibility(View.GONE);
            } else {
                if (llDataDefault != null) llDataDefault.setVisibility(View.VISIBLE);
            }
            this.notifyDataSetChanged();
        }


        @Override
        public int getItemViewType(int position) {
            return 0;
        }


        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Each optional text is set only when its value is non-null.
            if (items != null && items.size() > 0) {
                LiveLotteryMemberBean.ListBean listBean = items.get(position);
                if (listBean.getAvatar() != null) {
                    viewHolder.winnerAvatar.setImageURI(listBean.getAvatar());
                }
                if (listBean.getNickname() != null) {
                    viewHolder.winnerName.setText(listBean.getNickname());
                }
                if (listBean.getRealname() != null) {
                    viewHolder.winnerRealName.setText("姓名：" + listBean.getRealname());
                }
                if (listBean.getPhone() != null) {
                    viewHolder.winnerPhone.setText("手机号：" + listBean.getPhone());
                }
                // The address row is hidden when there is no address and shown again when there is
                // one.
                if (listBean.getMailing_address() != null) {
                    viewHolder.winnerAddress.setVisibility(View.VISIBLE);
                    viewHolder.winnerAddress.setText("地址：" + listBean.getMailing_address());
                } else {
                    viewHolder.winnerAddress.setVisibility(View.GONE);
                }


            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row to the parent itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_live_lottery_winner, parent, false);
            return new ItemViewHolder(view);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_winner_avatar)
            SimpleDraweeView winnerAvatar;
            @BindView(R.id.tv_winner_name)
            TextView winnerName;
            @BindView(R.id.tv_winner_real_name)
            TextView winnerRealName;
            @BindView(R.id.tv_winner_phone)
            TextView winnerPhone;
            @BindView(R.id.tv_winner_address)
            TextView winnerAddress;

            public ItemViewHolder(final View itemView) {
                super(itemView);
                // The holder's five fields are bound through its ViewBinder.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * This must be called before bindView, because initView sends requests with this id at once.
     */
    public void setLotteryId(int id) {
        this.lotteryId = id;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_live_lottery_records_detail;
    }

    @Override
    public void bindView(View view) {
        // The Unbinder is kept for onDestroyView.
        binding = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the views, and the callbacks check for that before touching them.
        binding.unbind();
    }

    @Override
    public void show(FragmentManager manager) {
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }

    @OnClick({R.id.iv_close, R.id.rv_view})
    public void onViewClicked(View view) {
        // Both the close icon and the rv_view area dismiss the dialog.
        switch (view.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.rv_view:
                dismiss();
                break;
        }
    }
}
