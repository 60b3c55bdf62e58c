/*
 * Shows a bottom dialog that lists the user's live lotteries and lets them be created, edited,
 * deleted, started or inspected. bindView attaches the views, and initView then builds
 * LiveLotteryMgr and the adapter and calls loadLotteryList, which fetches the page and hands it to
 * the adapter. A successful create without draw, and every successful update or delete, calls
 * loadLotteryList again to refresh. The adapter flattens the response into typed rows: a create
 * row, unfinished rows, an optional title row and finished rows. It maps row positions back to
 * list indices with two offsets. This dialog is passed to DialogUtil's create and edit dialogs as
 * their OnLiveLotteryView listener.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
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

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.LiveLotteryInfoBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryListBean;
import com.mellavio.renrenjiang.mvp.model.LiveLotteryMgr;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveLotteryDialog extends BaseBottomDialog implements DialogUtil.OnLiveLotteryView {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.ll_data_default)
    LinearLayout llDataDefault;
    @BindView(R.id.rl_view)
    RelativeLayout rvView;
    @BindView(R.id.ll_lottery_view)
    LinearLayout llLotteryView;
    @BindView(R.id.tv_lottery_notes)
    TextView tvLotteryNotes;
    /**
     * Set in bindView and released in onDestroyView, so onDestroyView depends on bindView having
     * run.
     */
    Unbinder unbinder;
    private LiveLotteryMgr lotteryMgr;

    private LiveLotteryDialogAdapter adapter;
    /**
     * Sent with every list, create and update request, and passed to the begin-lottery and
     * winning-list dialogs. Defaults to 0.
     */
    private int liveType = 0;
    private boolean canEdit = false;
    /**
     * Defaults to true. When false, unfinished rows hide their start button, the start click shows
     * a toast instead of opening the dialog, and showCreateLottery receives false.
     */
    private boolean liveStarted = true;

    /**
     * Fetches the lottery page for the current user and liveType. A success is a non-null body
     * whose result contains "ok"; then the empty view is hidden and the adapter rebuilds its rows.
     * updateData shows the empty view again if both lists are empty. Any other response shows an
     * error toast, resets the adapter to just the create row and shows the empty view. A network
     * failure only shows a toast and leaves the rows unchanged.
     */
    private void loadLotteryList() {
        lotteryMgr.fetchLotteryPage(AppContext.getUserId(MellavioApplication.getContext())
                , liveType, new Callback<LiveLotteryListBean>() {
                    @Override
                    public void onResponse(Call<LiveLotteryListBean> call, Response<LiveLotteryListBean> response) {
                        if (response.body() != null && response.body().getResult().contains("ok")) {
                            // llDataDefault is checked because the reply can arrive after
                            // onDestroyView has unbound the views and set it to null.
                            if (llDataDefault != null)
                                llDataDefault.setVisibility(View.GONE);
                            adapter.updateData(response.body());
                        } else {
                            ToastUtil.showToast("请求出错");
                            adapter.clearData();
                            if (llDataDefault != null)
                                llDataDefault.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveLotteryListBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错");
                    }
                });
    }

    /**
     * Runs from bindView after binding, so rvList is set here. lotteryMgr and adapter must exist
     * before loadLotteryList, because its callbacks use both.
     */
    private void initView() {
        lotteryMgr = new LiveLotteryMgr();
        adapter = new LiveLotteryDialogAdapter();
        rvList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvList.setAdapter(adapter);


        loadLotteryList();
    }

    /**
     * Creates a lottery with the given name and prize count for the current user and liveType. The
     * draw flag decides what happens on success; a non-ok result or a network error only shows a
     * toast.
     */
    @Override
    public void OnCreateLiveLottery(String goodName, String prizeCount, boolean draw) {
        lotteryMgr.createLottery(AppContext.getUserId(MellavioApplication.getContext())
                , liveType, goodName, prizeCount, new Callback<LiveLotteryInfoBean>() {
                    @Override
                    public void onResponse(Call<LiveLotteryInfoBean> call, Response<LiveLotteryInfoBean> response) {
                        if (response.body() != null && response.body().getResult().contains("ok")) {
                            ToastUtil.showToast("创建抽奖成功");
                            // With draw, the begin-lottery dialog opens for the new lottery's
                            // title, estimated count, liveType and id, and this dialog closes.
                            // Without draw, the list is reloaded so the new row appears.
                            if (draw) {
                                DialogUtil.showBeginLotteryDialog(getActivity()
                                        , response.body().getData().getTitle()
                                        , response.body().getData().getEstimated_num(), liveType, response.body().getData().getId());
                                dismiss();
                            } else {
                                loadLotteryList();
                            }

                        } else {
                            ToastUtil.showToast("创建抽奖失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveLotteryInfoBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错");
                    }
                });
    }

    /**
     * Refreshes the list whenever the create dialog reports closing.
     */
    @Override
    public void OnCreateLotteryClose() {
        loadLotteryList();
    }

    /**
     * Updates lottery lotteryId with a new name and count. The list is reloaded only on an "ok"
     * result; failures show a toast and keep the current rows.
     */
    @Override
    public void OnUpdateLiveLottery(int lotteryId, String goodName, String prizeCount) {
        lotteryMgr.updateLottery(lotteryId
                , AppContext.getUserId(MellavioApplication.getContext())
                , liveType, goodName, prizeCount, new Callback<LiveLotteryInfoBean>() {
                    @Override
                    public void onResponse(Call<LiveLotteryInfoBean> call, Response<LiveLotteryInfoBean> response) {
                        if (response.body() != null && response.body().getResult().contains("ok")) {
                            ToastUtil.showToast("更新抽奖成功");
                            loadLotteryList();
                        } else {
                            ToastUtil.showToast("更新抽奖失败");
                        }
                    }

                    @Override
                    public void onFailure(Call<LiveLotteryInfoBean> call, Throwable t) {
                        ToastUtil.showToast("网络出错");
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_live_lottery_dialog;
    }

    @Override
    public void bindView(View v) {
        // Binding must happen before initView, which uses rvList.
        unbinder = ButterKnife.bind(this, v);
        initView();
    }

    public void setCanEdit(boolean canEdit) {
        this.canEdit = canEdit;
    }

    public void setLiveStarted(boolean liveStarted) {
        this.liveStarted = liveStarted;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    /**
     * Runs the superclass teardown, then removes the click listeners and nulls the bound fields.
     * The unbinder throws if this runs twice for one bind.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    /**
     * The close icon and rl_view both dismiss the dialog, and the notes text opens the notes
     * dialog. A click on ll_lottery_view matches no case and does nothing.
     */
    @OnClick({R.id.ll_lottery_view, R.id.rl_view, R.id.tv_lottery_notes, R.id.iv_close})
    public void onViewClicked(View viewVlick) {
        switch (viewVlick.getId()) {
            case R.id.iv_close:
            case R.id.rl_view:
                this.dismiss();
                break;
            case R.id.tv_lottery_notes:
                DialogUtil.showLotteryNotesDialog(getContext());
                break;
        }
    }

    /**
     * Keeps a flat list of typed rows in items, and content rows read their data from listBean at
     * the row position minus an offset. Every path that fills items puts the create row first.
     */
    public class LiveLotteryDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * These values serve both as the view types returned by getItemViewType and as the type
         * stored in each LiveLotteryTypeBean.
         */
        public static final int TYPE_CREATE = 0;
        public static final int TYPE_TITLE = 1;
        public static final int TYPE_UNFINISHED = 2;
        public static final int TYPE_FINISHED = 3;

        final String TAG = LiveLotteryDialogAdapter.class.getSimpleName();
        private LiveLotteryListBean listBean = null;
        private List<LiveLotteryTypeBean> items = new ArrayList<>();
        /**
         * These hold the indices in items where the finished and unfinished lists begin. After a
         * load, unfinishedOffset is 1 because the create row takes index 0.
         */
        private int finishedOffset = 0;
        private int unfinishedOffset = 0;

        public LiveLotteryDialogAdapter() {
            LiveLotteryTypeBean itemTemp = new LiveLotteryTypeBean();
            itemTemp.setType(TYPE_CREATE);
            items.add(itemTemp);
        }

        /**
         * Rebuilds items from scratch. Example: with 2 unfinished and 3 finished lotteries, items
         * becomes CREATE, UNF, UNF, TITLE, FIN, FIN, FIN; startOffset goes 1 to 3 and the title
         * makes it 4, so finishedOffset is 4.
         */
        public void updateData(LiveLotteryListBean listBean) {
            items.clear();
            LiveLotteryTypeBean itemTemp = new LiveLotteryTypeBean();
            itemTemp.setType(TYPE_CREATE);
            items.add(itemTemp);
            this.listBean = listBean;
            // A null listBean leaves only the create row and keeps the offsets from the previous
            // load.
            if (listBean != null) {

                finishedOffset = 0;
                unfinishedOffset = 1;
                int startOffset = 1;
                // Adds one row per unfinished lottery and stores that lottery's id in the position
                // field. startOffset counts the rows added so far.
                for (int i = 0; i < listBean.getUnfinished().size(); i++) {
                    LiveLotteryTypeBean itemTemp1 = new LiveLotteryTypeBean();
                    itemTemp1.setType(TYPE_UNFINISHED);
                    itemTemp1.setPosition(listBean.getUnfinished().get(i).getId());
                    items.add(itemTemp1);
                    startOffset++;
                }
                // The title row is added only when finished lotteries exist, and finishedOffset
                // becomes the index just after it.
                if (listBean.getFinished().size() > 0) {
                    LiveLotteryTypeBean itemTemp2 = new LiveLotteryTypeBean();
                    itemTemp2.setType(TYPE_TITLE);
                    items.add(itemTemp2);
                    startOffset++;
                    finishedOffset = startOffset;
                    for (int i = 0; i < listBean.getFinished().size(); i++) {
                        LiveLotteryTypeBean itemTemp1 = new LiveLotteryTypeBean();
                        itemTemp1.setType(TYPE_FINISHED);
                        itemTemp1.setPosition(listBean.getFinished().get(i).getId());
                        items.add(itemTemp1);
                    }
                }

                // With both lists empty only the create row remains, so a size of 1 shows the
                // empty view.
                if (items.size() <= 1 && llDataDefault != null) {
                    llDataDefault.setVisibility(View.VISIBLE);
                }
            }

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            switch (viewType) {
                case TYPE_CREATE:

                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_goto_create_lottery_item, parent, false);
                    GoTOCreateViewHolder holder0 = new GoTOCreateViewHolder(view);
                    return holder0;
                case TYPE_TITLE:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_lottery_title_item, parent, false);
                    TitleViewHolder holder = new TitleViewHolder(view);
                    return holder;
                case TYPE_UNFINISHED:
                case TYPE_FINISHED:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_live_lottery_item, parent, false);
                    ContentViewHolder holder1 = new ContentViewHolder(view);
                    return holder1;
            }
            return null;


        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder contentViewHolder, int i) {
            // Positions past the end of items are ignored.
            if (i >= items.size()) {
                return;
            }
            LiveLotteryTypeBean item = items.get(i);
            switch (item.getType()) {
                case TYPE_CREATE:
                    GoTOCreateViewHolder holder0 = (GoTOCreateViewHolder) contentViewHolder;
                    // The listener is set again on every bind. It opens the create dialog with
                    // this dialog as its callback and the current liveStarted.
                    holder0.llGotoCouponDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            DialogUtil.showCreateLottery(getContext(), LiveLotteryDialog.this, liveStarted);

                        }
                    });
                    break;
                // The title row keeps the text from its layout; nothing is set here.
                case TYPE_TITLE:

                    break;
                case TYPE_UNFINISHED:
                    ContentViewHolder holder1 = (ContentViewHolder) contentViewHolder;
                    if (listBean != null) {
                        // The index into unfinished is the position minus unfinishedOffset. For
                        // example, row 1 reads unfinished[0].
                        LiveLotteryListBean.ListBean item1 = listBean.getUnfinished().get(i - unfinishedOffset);
                        holder1.tvLotteryTitle.setText(item1.getTitle());
                        holder1.tvWinningNum.setText("奖项名额：" + item1.getEstimated_num() + "个");
                        holder1.tvWinningList.setVisibility(View.GONE);
                        holder1.tvWinningObject.setVisibility(View.VISIBLE);
                        holder1.tvWinningTime.setVisibility(View.GONE);
                        holder1.llLotteryMenu.setVisibility(View.VISIBLE);

                        // The start button is only hidden, never re-shown, here. The click handler
                        // below also checks liveStarted.
                        if (!liveStarted) {
                            holder1.tvGotoLottery.setVisibility(View.GONE);

                        }
                        holder1.tvDeleteLottery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteLottery(item1.getId());
                            }
                        });
                        holder1.tvEditLottery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogUtil.showEditLottery(getContext(), LiveLotteryDialog.this,
                                        item1.getId(),
                                        item1.getTitle(),
                                        "" + item1.getEstimated_num());
                            }
                        });
                        holder1.tvGotoLottery.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (liveStarted) {
                                    DialogUtil.showBeginLotteryDialog(getActivity()
                                            , item1.getTitle()
                                            , item1.getEstimated_num(), liveType, item1.getId());
                                    // Closes this list once the begin dialog is open for the
                                    // chosen lottery.
                                    dismiss();
                                } else
                                    ToastUtil.showToast("开始直播后方可开奖");
                            }
                        });
                    }

                    break;
                case TYPE_FINISHED:
                    ContentViewHolder holder2 = (ContentViewHolder) contentViewHolder;
                    if (listBean != null) {
                        // The index into finished is the position minus finishedOffset. With 2
                        // unfinished items finishedOffset is 4, so row 4 reads finished[0].
                        LiveLotteryListBean.ListBean item1 = listBean.getFinished().get(i - finishedOffset);
                        holder2.tvLotteryTitle.setText(item1.getTitle());
                        holder2.tvWinningNum.setText("奖项名额：" + item1.getEstimated_num() + "个");
                        holder2.tvWinningList.setVisibility(View.VISIBLE);
                        holder2.tvWinningObject.setVisibility(View.VISIBLE);
                        holder2.llLotteryMenu.setVisibility(View.GONE);
                        holder2.tvWinningTime.setVisibility(View.VISIBLE);
                        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                        // Date(long) reads started_at as milliseconds since the epoch. The format
                        // shows it as month-day hour:minute in the device's default time zone.
                        Date d = new Date(item1.getStarted_at());
                        holder2.tvWinningTime.setText("开奖时间：" + format.format(d));
                        holder2.tvWinningList.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Opens the winning list for this lottery without the turntable,
                                // passes liveType through setPrizeCount, and shows it in this
                                // dialog's child fragment manager.
                                LiveLotteryWinningListDialog dialog = new LiveLotteryWinningListDialog();
                                dialog.setPrizeCount(liveType);
                                dialog.setLotteryId(item1.getId());
                                dialog.setShowTurntable(false);
                                dialog.show(getChildFragmentManager(), "");
                            }
                        });
                    }
                    break;
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the row's stored type, so every stored type must have a case in
            // onCreateViewHolder.
            return items.get(position).getType();

        }

        /**
         * Resets to just the create row and zeroes both offsets. listBean is kept, but with no
         * content rows left nothing reads it.
         */
        public void clearData() {
            items.clear();
            LiveLotteryTypeBean itemTemp = new LiveLotteryTypeBean();
            itemTemp.setType(TYPE_CREATE);
            items.add(itemTemp);
            unfinishedOffset = 0;
            finishedOffset = 0;
            notifyDataSetChanged();
        }


        /**
         * Describes one row: type picks the holder and layout, and position holds the lottery id
         * that updateData sets.
         */
        public class LiveLotteryTypeBean {
            private int type;
            private int position;
            private String lotteryId;

            public void setLotteryId(String lotteryId) {
                this.lotteryId = lotteryId;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getLotteryId() {
                return lotteryId;
            }

            public int getPosition() {
                return position;
            }

            public int getType() {
                return type;
            }

            public void setPosition(int position) {
                this.position = position;
            }
        }


        /**
         * Used for both unfinished and finished rows. onBindViewHolder toggles the menu,
         * winning-list and time views for each state.
         */
        public class ContentViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.tv_winning_list)
            TextView tvWinningList;

            @BindView(R.id.tv_winning_num)
            TextView tvWinningNum;

            @BindView(R.id.tv_winning_object)
            TextView tvWinningObject;

            @BindView(R.id.tv_winning_time)
            TextView tvWinningTime;

            @BindView(R.id.tv_delete_lottery)
            TextView tvDeleteLottery;

            @BindView(R.id.tv_edit_lottery)
            TextView tvEditLottery;

            @BindView(R.id.tv_goto_lottery)
            TextView tvGotoLottery;

            @BindView(R.id.ll_lottery_menu)
            LinearLayout llLotteryMenu;

            @BindView(R.id.tv_lottery_title)
            TextView tvLotteryTitle;


            public ContentViewHolder(View view) {
                super(view);
                // Fills the annotated fields from the row view, so they are set before
                // onBindViewHolder uses them.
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

        public class GoTOCreateViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.cv_create_lottery)
            CardView llGotoCouponDialog;

            public GoTOCreateViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }

    /**
     * Deletes a lottery by id and gets a plain-string reply. Success means a non-empty body
     * containing "ok", which reloads the list. TextUtils.isEmpty treats a null body as empty, so a
     * missing reply counts as failure.
     */
    public void deleteLottery(int lotteryId) {
        lotteryMgr.deleteLottery(lotteryId, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (!TextUtils.isEmpty(response.body()) && response.body().contains("ok")) {
                    ToastUtil.showToast("删除抽奖成功");
                    loadLotteryList();
                } else {
                    ToastUtil.showToast("删除抽奖失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }
        });
    }

}
