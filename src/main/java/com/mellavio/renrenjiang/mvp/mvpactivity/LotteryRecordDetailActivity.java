/*
 * Shows one lottery's details and a paged list of its winners. onCreate binds the views and sets
 * up the RefreshRecyclerView with LiveLotteryWinningAdapter. It then calls loadLotteryInfo, which
 * reads lotteryId from the intent, before loadWinners, which sends that id. Pull-to-refresh resets
 * pageIndex to 1 and load-more increments it, and both call loadWinners. Its callback replaces the
 * adapter's items for page 1 and appends them for later pages. A failed later page rolls pageIndex
 * back, so the same page is asked for again.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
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

public class LotteryRecordDetailActivity extends AppCompatActivity {


    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.lottery_background)
    SimpleDraweeView lotteryBackground;
    @BindView(R.id.lottery_name)
    TextView lotteryName;
    @BindView(R.id.lottery_detail)
    TextView lotteryDetail;
    @BindView(R.id.rrv_recycler_view)
    RefreshRecyclerView rrvRecyclerView;
    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;

    /**
     * Set by loadLotteryInfo from the intent; loadWinners sends it with every members request.
     */
    int lotteryId;
    LiveLotteryMgr lotteryMgr;
    LiveLotteryWinningAdapter winnerAdapter;
    /**
     * Next page to request, starting at 1; the refresh and load listeners change it, and a failed
     * later page decrements it.
     */
    int pageIndex = 1;

    private void loadLotteryInfo() {
        // The extra must hold an Integer; the cast unboxes it, so a missing extra fails here.
        lotteryId = (int) getIntent().getSerializableExtra("lotteryBeanID");
        lotteryMgr.getLotteryDetail(lotteryId, new Callback<LiveLotteryListBean.ListBean>() {

            @Override
            public void onResponse(Call<LiveLotteryListBean.ListBean> call, Response<LiveLotteryListBean.ListBean> response) {
                // Only a non-null body whose result contains "ok" updates the header; otherwise,
                // and in onFailure, the views keep their current content.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    LiveLotteryListBean.ListBean data = response.body().getData();
                    if (data != null){

                        lotteryBackground.setImageURI(data.getTarget().getBackground());
                        lotteryName.setText(data.getTitle());
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
                        Date date = new Date(data.getStarted_at());
                        // Shows the winner quota and the start time in the MM-dd HH:mm pattern,
                        // using the device's default locale and time zone.
                        lotteryDetail.setText("共" + data.getEstimated_num() + "个中奖名额 | 开奖时间:" +simpleDateFormat.format(date));
                    }


                }
            }

            @Override
            public void onFailure(Call<LiveLotteryListBean.ListBean> call, Throwable t) {

            }
        });
    }

    public void loadWinners(){
        // Captured so the callback knows which page it answers, even if pageIndex has moved on by
        // the time the reply arrives.
        final int page = pageIndex;
        lotteryMgr.getLotteryMembers(lotteryId, page, new Callback<LiveLotteryMemberBean>() {
            @Override
            public void onResponse(Call<LiveLotteryMemberBean> call, Response<LiveLotteryMemberBean> response) {
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    // The first page replaces the list, later pages are appended.
                    if (page == 1) {
                        winnerAdapter.setItems(response.body().getList());
                    } else {
                        // An empty later page marks the end of the list; addItems then ignores it.
                        if (response.body().getList() == null || response.body().getList().size() <= 0) {
                            rrvRecyclerView.showNoMoreData();
                        }
                        List<LiveLotteryMemberBean.ListBean> list = response.body().getList();
                        winnerAdapter.addItems(list);
                    }
                    // Reports how many rows arrived, or 0 when the list is null.
                    rrvRecyclerView.insertLoadedItems(response.body().getList() != null ? response.body().getList().size() : 0);
                } else {
                    ToastUtil.showToast("请求出错");
                    // Rolls back only when no newer refresh or load has changed pageIndex. For
                    // example, a failed page 3 leaves pageIndex at 2, so the next load-more asks
                    // for page 3 again. Page 1 is never decremented.
                    if (page > 1 && pageIndex == page) pageIndex--;
                    // A non-ok reply empties the list by nulling items; the network-failure path
                    // below keeps the current rows.
                    winnerAdapter.clearItems();
                    rrvRecyclerView.insertLoadedItems(0);
                }
                // Runs for both the success and the error branch, so every reply ends with
                // refreshComplete.
                rrvRecyclerView.refreshComplete();
            }

            @Override
            public void onFailure(Call<LiveLotteryMemberBean> call, Throwable t) {
                ToastUtil.showToast("网络出错");
                if (page > 1 && pageIndex == page) pageIndex--;
                rrvRecyclerView.refreshComplete();
                rrvRecyclerView.insertLoadedItems(0);
            }

        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottery_record_detail);
        ButterKnife.bind(this);
        lotteryMgr = new LiveLotteryMgr();
        winnerAdapter = new LiveLotteryWinningAdapter();
        rrvRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rrvRecyclerView.setAdapter(winnerAdapter);
        rrvRecyclerView.setRefreshEnable(true);
        rrvRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh always restarts from page 1, which makes loadWinners replace the list
                // rather than append to it.
                pageIndex = 1;
                loadWinners();
            }
        });
        rrvRecyclerView.setOnLoadListener(new OnLoadListener() {
            @Override
            public void onLoad(int i) {
                // Incremented before the request; loadWinners undoes it if this page fails.
                pageIndex++;
                loadWinners();
            }
        });
        // loadLotteryInfo must run first because it sets lotteryId, which loadWinners reads
        // straight away when it builds its request.
        loadLotteryInfo();
        loadWinners();
    }

    public class LiveLotteryWinningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

        final String tag =  LiveLotteryWinningListDialog.LiveLotteryWinningAdapter.class.getSimpleName();

        /**
         * Can become null after clearItems, so every method that uses it checks for null first.
         */
        List<LiveLotteryMemberBean.ListBean> items = new ArrayList<>();

        @Override
        public int getItemCount() {
            return items==null?0:items.size();
        }

        public void addItems(List<LiveLotteryMemberBean.ListBean> items) {
            if (items!=null&&items.size()>0){
                // Rebuilds the list after clearItems has nulled it. No notify is sent here; the
                // caller reports the new rows through insertLoadedItems.
                if (this.items == null) this.items = new ArrayList<>();
                this.items.addAll(items);
            }
        }

        public void clearItems(){
            // Nulling rather than emptying the list makes getItemCount return 0 and forces
            // addItems to create a new list.
            this.items=null;
            notifyDataSetChanged();
        }

        public void setItems(List<LiveLotteryMemberBean.ListBean> items){
            // A null or empty list keeps the current items and only shows llDataDefault; a
            // non-empty one is stored as the list itself, not a copy, and hides llDataDefault.
            if (items!=null&&items.size()>0){
                this.items=items;
                if (llDataDefault!=null) llDataDefault.setVisibility(View.GONE);
            }else {
                if (llDataDefault!=null) llDataDefault.setVisibility(View.VISIBLE);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout.
            return 0;
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // Stops binding when clearItems has emptied the list.
            if(items == null || items.size() <= 0 ){
                return;
            }
            LiveLotteryMemberBean.ListBean listBean = items.get(position);
            // Each text and image field is cleared when its value is null.
            viewHolder.winnerAvatar.setImageURI(listBean.getAvatar());
            viewHolder.winnerName.setText(listBean.getNickname()!=null ? listBean.getNickname() : "");
            viewHolder.winnerRealName.setText(listBean.getRealname()!=null ? "姓名："+listBean.getRealname() : "");
            viewHolder.winnerPhone.setText(listBean.getPhone()!=null ? "手机号："+listBean.getPhone() : "");
            // Unlike the text fields, a missing address hides the row instead of showing empty
            // text.
            if (listBean.getMailing_address()!=null){
                viewHolder.winnerAddress.setVisibility(View.VISIBLE);
                viewHolder.winnerAddress.setText("地址："+listBean.getMailing_address());
            }else{
                viewHolder.winnerAddress.setVisibility(View.GONE);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lottery_winner, parent, false);
            return new ItemViewHolder(itemView);
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder{

            @BindView(R.id.winner_avatar)
            SimpleDraweeView winnerAvatar;
            @BindView(R.id.winner_name)
            TextView winnerName;
            @BindView(R.id.winner_real_name)
            TextView winnerRealName;
            @BindView(R.id.winner_phone)
            TextView winnerPhone;
            @BindView(R.id.winner_address)
            TextView winnerAddress;

            public ItemViewHolder(final View itemView) {
                super(itemView);
                // Fills the five view fields through the ItemViewHolder view binder.
                ButterKnife.bind(this, itemView);
            }
        }
    }



    @OnClick(R.id.ll_title_back)
    public void onViewClicked() {
        // Reached through the back-button listener that the view binder sets up.
        finish();
    }

}
