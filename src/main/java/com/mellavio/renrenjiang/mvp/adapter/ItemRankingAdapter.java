/*
 * Renders ranking cards whose list items are only type codes. TYPE_POPULARITY draws the top three
 * column titles from columnsResult, and TYPE_BEST_SELLER draws the top three teacher names from
 * teachersResult. The two results arrive separately through setters and are read at bind time, so
 * a card whose result is still null is hidden. The setters do not notify the adapter, so rows that
 * are already bound change only on their next bind. Every item uses the same layout and holder,
 * and onInitView chooses the background and texts by type.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChannelColumnsResult;
import com.mellavio.renrenjiang.model.bean.ChannelTeachersResult;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

/**
 * Each item is an Integer type code per row. For example, the items [0, 1] give a popularity card
 * followed by a best-seller card.
 */
public class ItemRankingAdapter extends BaseRecyclerAdapter<Integer> {
    public static final int TYPE_POPULARITY = 0;
    public static final int TYPE_BEST_SELLER = 1;
    /**
     * Both results stay null until their setter is called, and a null result hides the matching
     * card.
     */
    private ChannelColumnsResult columnsResult;
    private ChannelTeachersResult teachersResult;

    public ItemRankingAdapter(Context context) {
        super(context);
    }

    public void setColumnsResult(ChannelColumnsResult columnsResult) {
        this.columnsResult = columnsResult;
    }

    public void setTeachersResult(ChannelTeachersResult teachersResult) {
        this.teachersResult = teachersResult;
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not consulted, because both card kinds share item_child_ranking_list and
        // RankingListViewHolder.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_child_ranking_list, parent, false);
        return new RankingListViewHolder(view);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, Integer itemType, int position) {
        final RankingListViewHolder rankingListViewHolder = (RankingListViewHolder) holder;
        // Codes other than the two constants leave the holder exactly as it was last bound.
        if(itemType == TYPE_POPULARITY){
            if (columnsResult != null) {
                rankingListViewHolder.itemNewClassPopularityBanking.setVisibility(View.VISIBLE);
                rankingListViewHolder.itemNewClassPopularityBanking.setBackground(mContext.getResources().getDrawable(R.drawable.popularit_banking_bg));
                // The loop runs over every column, but only indexes 0 to 2 write text. With two
                // columns, only tvNo1 and tvNo2 are written in this bind.
                for (int i = 0; i < columnsResult.getColumns().size(); i++) {
                    if (i == 0) {
                        // Each line is the rank digit, a space and then the title. For example, a
                        // first column titled "X" shows "1 X".
                        rankingListViewHolder.tvNo1.setText("1 " + columnsResult.getColumns().get(i).getTitle());
                    } else if (i == 1) {
                        rankingListViewHolder.tvNo2.setText("2 " + columnsResult.getColumns().get(i).getTitle());
                    } else if (i == 2) {
                        rankingListViewHolder.tvNo3.setText("3 " + columnsResult.getColumns().get(i).getTitle());
                    }
                }
            }else {
                rankingListViewHolder.itemNewClassPopularityBanking.setVisibility(View.GONE);
            }
        }else if(itemType == TYPE_BEST_SELLER){
            if (teachersResult != null) {
                rankingListViewHolder.itemNewClassPopularityBanking.setVisibility(View.VISIBLE);
                rankingListViewHolder.itemNewClassPopularityBanking.setBackground(mContext.getResources().getDrawable(R.drawable.best_seller_banking_bg));
                for (int i = 0; i < teachersResult.getList().size(); i++) {
                    if (i == 0) {
                        // The display name is preferred. TextUtils.isEmpty treats null and ""
                        // alike, so either one falls back to the nickname.
                        if (!TextUtils.isEmpty(teachersResult.getList().get(i).getDisplayname())) {
                            rankingListViewHolder.tvNo1.setText("1 " + teachersResult.getList().get(i).getDisplayname());
                        } else {
                            rankingListViewHolder.tvNo1.setText("1 " + teachersResult.getList().get(i).getNickname());
                        }

                    } else if (i == 1) {
                        if (!TextUtils.isEmpty(teachersResult.getList().get(i).getDisplayname())) {
                            rankingListViewHolder.tvNo2.setText("2 " + teachersResult.getList().get(i).getDisplayname());
                        } else {
                            rankingListViewHolder.tvNo2.setText("2 " + teachersResult.getList().get(i).getNickname());
                        }

                    } else if (i == 2) {
                        if (!TextUtils.isEmpty(teachersResult.getList().get(i).getDisplayname())) {
                            rankingListViewHolder.tvNo3.setText("3 " + teachersResult.getList().get(i).getDisplayname());
                        } else {
                            rankingListViewHolder.tvNo3.setText("3 " + teachersResult.getList().get(i).getNickname());
                        }

                    }
                }
                // Only the best-seller card zeroes its right margin, and only when it is the last
                // item. Other positions do not set the margin here.
                if(position == getItemCount()-1){
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rankingListViewHolder.itemNewClassPopularityBanking.getLayoutParams();
                    layoutParams.rightMargin = 0;
                    rankingListViewHolder.itemNewClassPopularityBanking.setLayoutParams(layoutParams);
                }
            }else {
                rankingListViewHolder.itemNewClassPopularityBanking.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The bound fields are package-visible so that the binder class in this package can assign and
     * clear them.
     */
    class RankingListViewHolder extends BaseRecyclerViewHolder {
        //新的课程-人气-排行榜-list
        @BindView(R.id.tv_no1)
        TextView tvNo1;
        @BindView(R.id.tv_no2)
        TextView tvNo2;
        @BindView(R.id.tv_no3)
        TextView tvNo3;
        @BindView(R.id.tv_more_popularity)
        TextView tvMorePopularity;
        //新的课程-人气-排行榜-list
        @BindView(R.id.item_new_class_popularity_banking)
        LinearLayout itemNewClassPopularityBanking;

        public RankingListViewHolder(View view) {
            super(view);
        }
    }
}
