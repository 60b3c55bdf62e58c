/*
 * Shows a lottery dialog that either spins a turntable while the server runs the draw, or jumps
 * straight to the list of winners. Callers set the mode, the lottery id and phone masking before
 * the view is bound, because bindView runs initView and that reads them. In turntable mode, the
 * draw request and a 2000 ms timer each count down winnersWait, and whichever finishes second
 * loads the winners. The winners response fills the adapter, which renders a title row followed by
 * one row per winner.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.mvp.model.LiveLotteryMgr;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLotteryWinningListDialog extends BaseDialog {

    @BindView(R.id.iv_lottery_turntable)
    ImageView ivLotteryTurntable;
    @BindView(R.id.tv_notes)
    TextView tvNotes;
    @BindView(R.id.rl_lottery_view)
    RelativeLayout rlLotteryView;
    /**
     * Set in bindView and used in onDestroyView. Unbinding nulls every bound field, including the
     * layouts that late callbacks touch.
     */
    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    @BindView(R.id.rl_winning_list_view)
    RelativeLayout rlWinningListView;
    @BindView(R.id.rl_lottery_dialog)
    RelativeLayout rlLotteryDialog;
    private LiveLotteryMgr lotteryMgr;

    private int prizeCount = 0;
    private int lotteryId = 0;
    private int activityId = 0;
    private boolean showTurntable = true;
    private boolean maskPhone = false;
    /**
     * Turntable mode: the draw's answer and the 2000 ms spin still awaited before the winner list
     * is fetched.
     */
    private int winnersWait = 2;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_lottery_winnig_list_dialog;
    }

    /**
     * Must run after ButterKnife.bind, because it uses recyclerView and the layouts directly.
     */
    private void initView() {


        lotteryMgr = new LiveLotteryMgr();
        adapter = new LiveLotteryWinningAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // In list mode startLottery is never called and winnersWait stays at 2, so the timer and
        // draw callbacks that decrement it do not exist.
        if(showTurntable) {

            // The winner list is fetched once this call has answered and a 2000 ms timer has run.
            // The turntable spins for at least that long, even if the draw has failed.
            startLottery(lotteryId);

            // The GIF is not stored in the disk cache.
            Glide.with(getContext()).load(R.drawable.lottery_turntable).asGif().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(ivLotteryTurntable);

            //拉去中奖名单
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Example: the draw answers at 500 ms, so winnersWait goes from 2 to 1. The
                    // timer then fires at 2000 ms and takes it to 0, which loads the winners. If
                    // the answer comes after the timer, its callback is the one that reaches 0.
                    if (--winnersWait == 0) loadWinners();
                }
            }, 2000);
        }else {
            // No spin here: the turntable area is hidden, the list is shown without its background
            // and the notes are hidden.
            rlLotteryView.setVisibility(View.GONE);
            rlWinningListView.setVisibility(View.VISIBLE);
            rlWinningListView.setBackgroundDrawable(null);
            tvNotes.setVisibility(View.GONE);
            loadWinners();
        }
    }


    @Override
    public void bindView(View inflate) {
        // Binding must come before initView, which dereferences the bound views.
        unbinder = ButterKnife.bind(this, inflate);
        initView();
    }


    private LiveLotteryWinningAdapter adapter;




    /**
     * The adapter reads maskPhone each time it binds a row. Rows already shown change only after a
     * later data refresh.
     */
    public void setMaskPhone(boolean maskPhone) {
        this.maskPhone = maskPhone;

    }

    /**
     * Read once in initView and again on a winners-load failure, so it should not change after the
     * view is bound.
     */
    public void setShowTurntable(boolean showTurntable) {
        this.showTurntable = showTurntable;
    }

    public void setPrizeCount(int prizeCount) {
        this.prizeCount = prizeCount;
    }

    /**
     * Used both to start the draw and to fetch its winners.
     */
    public void setLotteryId(int lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    //拉取中奖名单
    public void loadWinners() {


        // In list mode this is called straight from initView. In turntable mode it runs once, when
        // winnersWait reaches 0.
        lotteryMgr.fetchLotteryWinners(lotteryId, new Callback<LiveLotteryMemberBean>() {

            @Override
            public void onFailure(Call<LiveLotteryMemberBean> call, Throwable t) {
                ToastUtil.showToast("网络出错");
                // In turntable mode a failed load closes the dialog. In list mode the dialog stays
                // open, with the adapter unchanged.
                if(showTurntable){
                    dismiss();
                }

            }


            @Override
            public void onResponse(Call<LiveLotteryMemberBean> call, Response<LiveLotteryMemberBean> response) {
                // Success only requires that the result text contains "ok". Any other body, or no
                // body, empties the list so the title reads zero winners.
                if (response.body()!=null&&response.body().getResult().contains("ok")) {

                    adapter.setData(response.body());
                } else {
                    ToastUtil.showToast("请求出错");
                    adapter.clearData();
                }
                // These checks matter because the callback can arrive after onDestroyView, when
                // unbind has set the fields to null. The switch to the list happens whether or not
                // the request succeeded.
                if(rlLotteryView!=null){
                    rlLotteryView.setVisibility(View.GONE);
                }

                if(rlWinningListView!=null){
                    rlWinningListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_ok, R.id.rl_lottery_view, R.id.rl_lottery_dialog, R.id.rl_winning_list_view})
    public void onViewClicked(View view) {
        // Only tv_ok closes the dialog. The other three views have listeners too, which makes them
        // clickable, so taps on them are consumed and do nothing.
        switch (view.getId()) {
            case R.id.tv_ok:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * Starts the draw on the server. Only failures are reported; either answer lets the winner list
     * load once the turntable has spun.
     */
    public void startLottery(int lotteryId) {
        lotteryMgr.executeLottery(lotteryId, new Callback<String>() {


            @Override
            public void onFailure(Call<String> call, Throwable t) {

                ToastUtil.showToast("网络出错");
                // A network failure still counts down, so the winners are fetched once the timer
                // has also run.
                if (--winnersWait == 0) loadWinners();
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.isEmpty(response.body()) && response.body().contains("ok")) {
                } else {
                    ToastUtil.showToast("开始抽奖失败");
                }
                // This runs on both the success and the error path, so a failed draw does not stop
                // the list from loading.
                if (--winnersWait == 0) loadWinners();
            }


        });
    }


    /**
     * As an inner class, it reads the dialog's maskPhone while binding rows.
     */
    public class LiveLotteryWinningAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_ITEM = 2;
        final String TAG = LiveLotteryWinningAdapter.class.getSimpleName();


        private LiveLotteryMemberBean data = null;

        public void setData(LiveLotteryMemberBean data) {
            this.data = data;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {

            // one title row plus one row per winner
            return (data != null && data.getList() != null) ? 1 + data.getList().size() : 1;


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // Row p is a winner at list index p - 1. Example: with 3 winners, positions 1 to 3 map
            // to indexes 0 to 2.
            int type = getItemViewType(position);
            switch (type) {
                case TYPE_ITEM:
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    // size() >= position keeps index position - 1 within the list. If the check
                    // fails, the row keeps whatever a recycled holder last showed.
                    if (data != null && data.getList() != null && data.getList().size() >= position) {
                        itemViewHolder.ivLiveLotteryItemBackground.setImageURI(data.getList().get(position - 1).getAvatar());
                        itemViewHolder.tvItemName.setText(data.getList().get(position - 1).getNickname());

                        if (maskPhone) {
                            itemViewHolder.tvItemCertificate.setText("");
                            itemViewHolder.tvItemPhone.setText("");
                            // hide digits 4 to 7 of the phone number
                            if (data.getList().get(position - 1).getPhone() != null && data.getList().get(position - 1).getPhone().length() >= 7) {
                                // Keeps the first three characters and everything from index 7 on:
                                // "12345678901" becomes "123****8901". A phone shorter than 7
                                // characters leaves the phone text empty.
                                String phone = data.getList().get(position - 1).getPhone().substring(0, 3) + "****" + data.getList().get(position - 1).getPhone().substring(7);
                                itemViewHolder.tvItemPhone.setText(phone);
                            }
                        } else {
                            itemViewHolder.tvItemCertificate.setText(data.getList().get(position - 1).getCredential());
                            itemViewHolder.tvItemPhone.setText(data.getList().get(position - 1).getPhone());
                        }
                    }
                    break;
                case TYPE_TITLE:
                    TitleViewHolder viewHolder = (TitleViewHolder) holder;
                    if (data != null && data.getList() != null) {
                        // The count is the list size. With no data, or no list, the title shows
                        // zero.
                        viewHolder.tvTitleName.setText("恭喜以下" + data.getList().size() + "名学员中奖");
                    } else {
                        viewHolder.tvTitleName.setText("恭喜以下0名学员中奖");
                    }

                    break;

            }


        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_ITEM:
                    View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_lottery_winning_list_item, parent, false);
                    return new ItemViewHolder(itemView);
                case TYPE_TITLE:
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_lottery_winning_list_title_item, parent, false);
                    return new TitleViewHolder(titleView);
            }
            // getItemViewType returns only TYPE_TITLE or TYPE_ITEM, so this null is never reached.
            return null;
        }

        /**
         * The list then drops to just the title row, because getItemCount returns 1 for null data.
         */
        public void clearData() {
            data = null;
            notifyDataSetChanged();
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.iv_live_lottery_item_background)
            SimpleDraweeView ivLiveLotteryItemBackground;
            @BindView(R.id.tv_item_name)
            TextView tvItemName;
            @BindView(R.id.tv_item_phone)
            TextView tvItemPhone;
            @BindView(R.id.tv_item_certificate)
            TextView tvItemCertificate;

            public ItemViewHolder(View view) {
                super(view);
                // This fills the four row fields through the item holder's binder, so they are set
                // before any onBindViewHolder call.
                ButterKnife.bind(this, view);
            }
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_title_name)
            TextView tvTitleName;


            public TitleViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }


        @Override
        public int getItemViewType(int position) {
            // Position 0 is always the title, even when there are no winners.
            return (position == 0 ? TYPE_TITLE : TYPE_ITEM);
        }

    }


}
