/*
 * Shows a share ranking list for one column in a vertical RecyclerView and opens an invitation
 * dialog for a chosen user. onCreateView binds the views, and initData asks NewVideoPresenter for
 * the list, which answers through the OnRankingListListener callbacks. GetRankingListSuccess fills
 * the adapter with a title row followed by either the ranking entries or one placeholder, and
 * RankingListAdatper picks layout and content from each item's item_type. Clicks on an entry or on
 * the title's own-rank area record selectedUserId and request invite members;
 * GetInviteMembersSuccess passes that result to DialogUtil.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.mvp.adapter.BaseRRJRecyclerAdapter;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.ui.fragment.BaseFragment;
import com.mellavio.renrenjiang.ui.widget.EventRecyclerView;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class RankingFragment extends BaseFragment implements NewVideoPresenter.OnRankingListListener {


    @BindView(R.id.rv_column_list)
    EventRecyclerView rvColumnList;
    private View rootView;
    private RankingListAdatper rankingAdapter;
    private NewVideoPresenter presenter;
    /**
     * Sent with both the ranking and invite-member requests, so setColumnId must run before
     * onCreateView, where initData sends the first request.
     */
    private int columnId;
    /**
     * Read only when the title row is bound; true hides the own-rank area there.
     */
    private boolean hideMyRank;
    private RankingListDialog rankingDialog;
    private OnInviteListener inviteListener;
    /**
     * Set just before each invite-member request so that GetInviteMembersSuccess can pass the same
     * user to the dialog.
     */
    private int selectedUserId;
    /**
     * The latest ranking response; the title row reads its getMyself() data when it is bound.
     */
    RankingListBean rankingListBean;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ranking, container, false);
        ButterKnife.bind(this, rootView);
        initData();
        return rootView;
    }

    /**
     * The layout manager and adapter are attached before the request, so the callback always has
     * an adapter to fill.
     */
    private void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvColumnList.setLayoutManager(layoutManager);
        rankingAdapter = new RankingListAdatper(getContext());
        rvColumnList.setAdapter(rankingAdapter);
        presenter = new NewVideoPresenter();
        presenter.getRankingList(columnId, 100, this);
    }


    /**
     * Shows nothing when the response or its member list is null, and skips the dialog when
     * getContext() is null because the fragment is no longer attached.
     */
    @Override
    public void GetInviteMembersSuccess(InviteMembersBean inviteMembersBean) {
        if (inviteMembersBean == null || inviteMembersBean.getMembers() == null) {
            return;
        }
        if (getContext() != null)
            DialogUtil.showInvitation(getContext(), columnId, selectedUserId, inviteMembersBean);
    }


    /**
     * The response is stored before any rows are added, so the title row finds rankingListBean set
     * when it binds.
     */
    @Override
    public void GetRankingListSuccess(RankingListBean rankingListBean) {
        this.rankingListBean = rankingListBean;
        // The title row goes in first and lands at position 0, which puts ranking entries at
        // positions 1 and up.
        RankingListBean.RankBean rankBean = new RankingListBean.RankBean();
        rankBean.setItem_type(1);
        rankingAdapter.add(rankBean);
        if (rankingAdapter != null) {
            // A null rank list and an empty one both take the placeholder branch. That branch puts
            // in a single type-2 item after the title row.
            if (rankingListBean.getRank() != null && rankingListBean.getRank().size() > 0) {
                // Entries from the response keep their own item_type, and getItemViewType relies
                // on it being 0 for entry rows.
                rankingAdapter.addAll(rankingListBean.getRank());
            } else {
                List<RankingListBean.RankBean> list = new ArrayList<>();
                RankingListBean.RankBean rankBean1 = new RankingListBean.RankBean();
                rankBean1.setItem_type(2);
                list.add(rankBean1);
                rankingAdapter.addAll(list);
            }
        }
    }

    public void setHideMyRank(boolean hideMyRank) {
        this.hideMyRank = hideMyRank;
    }

    public void setRankingDialog(RankingListDialog rankingDialog) {
        this.rankingDialog = rankingDialog;
    }

    public void setInviteListener(OnInviteListener inviteListener) {
        this.inviteListener = inviteListener;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    /**
     * Renders three row kinds in one list: the title row with the current user's rank, ranking
     * entries, and a placeholder when there are none.
     */
    class RankingListAdatper extends BaseRRJRecyclerAdapter<RankingListBean.RankBean> {

        public RankingListAdatper(Context context) {
            super(context);
        }

        // Item types: 0 = ranking entry, 1 = title header, 2 = empty placeholder
        @Override
        public int getItemViewType(int position) {
            return getItem(position).getItem_type();
        }

        @NonNull
        @Override
        public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Only types 0 and 1 get their own layouts; any other type, 2 included, uses the base
            // adapter's holder, which onInitView casts to EmptyViewHolder.
            if (viewType == 0) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking_list, parent, false);
                return new RankingListViewHolder(view);
            } else if (viewType == 1) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_ranking_title, parent, false);
                return new TitleViewHolder(view);
            }
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, RankingListBean.RankBean rankBean, int position) {
            // getItemViewType is looked up again per position, so the cast below matches the
            // holder onCreateViewHolder made for that type.
            if (getItemViewType(position) == 0) {
                final RankingListViewHolder holder1 = (RankingListViewHolder) holder;
                // Medal icons are picked by adapter position (entries start at 1, after the title
                // row), not by rank_number. From position 4 on, the number is shown as text instead.
                if (position == 1) {
                    holder1.ivRanking.setVisibility(View.VISIBLE);
                    holder1.tvRanking.setVisibility(View.GONE);
                    holder1.ivRanking.setImageResource(R.drawable.icon_champion);
                } else if (position == 2) {
                    holder1.ivRanking.setVisibility(View.VISIBLE);
                    holder1.tvRanking.setVisibility(View.GONE);
                    holder1.ivRanking.setImageResource(R.drawable.icon_runner_up);
                } else if (position == 3) {
                    holder1.ivRanking.setVisibility(View.VISIBLE);
                    holder1.tvRanking.setVisibility(View.GONE);
                    holder1.ivRanking.setImageResource(R.drawable.icon_third_place);
                } else {
                    holder1.ivRanking.setVisibility(View.GONE);
                    holder1.tvRanking.setVisibility(View.VISIBLE);
                    holder1.tvRanking.setText(String.valueOf(rankBean.getRank_number()));
                }
                holder1.sdvAvatar.setImageURI(rankBean.getAvatar());
                holder1.tvName.setText(rankBean.getNickname());
                // selectedUserId must be set before the request, since GetInviteMembersSuccess
                // reads it when the result arrives; page 1 with size 20 is requested each time.
                holder1.llIHaveToRank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedUserId = rankBean.getUser_id();
                        presenter.loadInviteMembers(columnId, rankBean.getUser_id(), 1, 20, RankingFragment.this);
                    }
                });
                // A zero count shows a fixed text; otherwise the count goes into the sentence, so
                // 3 gives 带了3个朋友来听课.
                if (rankBean.getCount_number() == 0) {
                    holder1.tvSharedCount.setText("ta还没带朋友来听课");
                } else {
                    holder1.tvSharedCount.setText("带了" + rankBean.getCount_number() + "个朋友来听课");
                }
            } else if (getItemViewType(position) == 2) {
                EmptyViewHolder holder1 = (EmptyViewHolder) holder;
                holder1.tvInfo.setText("暂无分享榜数据!");
            } else if (getItemViewType(position) == 1) {
                TitleViewHolder holder1 = (TitleViewHolder) holder;
                // Only hides the area; when hideMyRank is false the layout's own visibility stays
                // as it is.
                if (hideMyRank){
                    holder1.llIHaveToRank.setVisibility(View.GONE);
                }
                // The dialog is dismissed before the listener runs, and either one may be absent.
                holder1.tvInvitation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (rankingDialog != null) {
                            rankingDialog.dismiss();
                        }
                        if (inviteListener != null) {
                            inviteListener.onInvite();
                        }
                    }
                });
                // Same flow as an entry click, but with the logged-in user's id from AppContext.
                holder1.llIHaveToRank.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        selectedUserId = AppContext.getUserId(getContext());
                        presenter.loadInviteMembers(columnId, AppContext.getUserId(getContext()), 1, 20, RankingFragment.this);
                    }
                });
                if (rankingListBean != null) {
                    holder1.sdvAvatar.setImageURI(rankingListBean.getMyself().getAvatar());
                    holder1.tvName.setText(rankingListBean.getMyself().getNickname());
                    // A count of zero or less shows 0, so -2 and 0 both give 带了0个朋友来听课.
                    if (rankingListBean.getMyself().getCount_number() > 0) {
                        holder1.tvSharedCount.setText("带了" + rankingListBean.getMyself().getCount_number() + "个朋友来听课");
                    } else {
                        holder1.tvSharedCount.setText("带了" + 0 + "个朋友来听课");
                    }
                    // A rank_number of 0 shows "- -" instead of a number; 7 shows "7".
                    if (rankingListBean.getMyself().getRank_number() == 0) {
                        holder1.tvRanking.setText("- -");
                    } else {
                        holder1.tvRanking.setText(String.valueOf(rankingListBean.getMyself().getRank_number()));
                    }
                }
            }
        }

    }

    /**
     * Holds the views of one ranking entry row; the binder for this class fills them when the
     * holder is made.
     */
    class RankingListViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.iv_ranking)
        ImageView ivRanking;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_shared_count)
        TextView tvSharedCount;
        @BindView(R.id.tv_invitation)
        TextView tvInvitation;
        @BindView(R.id.ll_i_have_to_rank)
        LinearLayout llIHaveToRank;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;

        public RankingListViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Holds the title row's views, the own-rank area plus the invitation text and its description.
     */
    class TitleViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {

        @BindView(R.id.tv_ranking)
        TextView tvRanking;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_shared_count)
        TextView tvSharedCount;
        @BindView(R.id.tv_invitation)
        TextView tvInvitation;
        @BindView(R.id.ll_i_have_to_rank)
        LinearLayout llIHaveToRank;
        @BindView(R.id.tv_invitation_des)
        TextView tvInvitationDes;

        public TitleViewHolder(View view) {
            super(view);
        }
    }


    /**
     * Called when the title's invitation text is tapped, after any attached RankingListDialog has
     * been dismissed.
     */
    public interface OnInviteListener {
        void onInvite();
    }
}
