/*
 * Lays out the search start page as an optional history section followed by a hot-search section,
 * each headed by a title row. Row count and row type come from arithmetic on the two list sizes
 * rather than from a stored row list, so onBindViewHolder subtracts the same offsets to find the
 * entry for a position. Holders forward taps to two listeners: searchListener runs a search for
 * the tapped text, and clearHistoryListener gets either one history entry or the clear-all text.
 * Both lists are replaced by reference through the setters, which do not notify the adapter.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.listener.SearchOnclickListenner;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Description: 全平台搜索历史和热门搜索填表器
 */
public class SearchPlatformAdapter extends RecyclerView.Adapter {
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_HISTORY= 2;
    public static final int TYPE_HOT_TITLE= 3;
    public static final int TYPE_HOT= 4;
    private List<String> hotList = new ArrayList<>();
    /**
     * Kept as a LinkedList; the adapter only reads it by size and index.
     */
    private LinkedList<String> historyList = new LinkedList<>();
    private SearchOnclickListenner searchListener;
    private Context context;
    /**
     * Receives both clear-all taps and single-entry delete taps.
     */
    private SearchOnclickListenner clearHistoryListener;

    public SearchPlatformAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Each non-empty list adds its entries plus one title row. Example: 3 history entries and
        // 10 hot entries give 4 + 11 = 15 rows; with both lists empty the count is 0.
        int count=0;
        if(historyList.size() != 0)
            count = historyList.size()+1;
        if(hotList.size() != 0)
            count = count + hotList.size()+1;

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        if(historyList.size() == 0){
            if (position == 0)
                return TYPE_HOT_TITLE;
            else if (position < hotList.size() + 1)
                return TYPE_HOT;
            else
                return 1;
        }
        else {
            // With 3 history entries, position 0 is the history title, 1 to 3 are history rows, 4
            // is the hot title and 5 onward are hot rows.
            if (position == 0)
                return TYPE_TITLE;
            else if (position < historyList.size() + 1)
                return TYPE_HISTORY;
            else if (position == historyList.size() + 1)
                return TYPE_HOT_TITLE;
            else
                return TYPE_HOT;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (TYPE_TITLE == getItemViewType(position)) {
            TitleHolder holder1 = (TitleHolder) holder;
            holder1.tvTitle.setText("历史搜索");
            holder1.tvClearHistory.setVisibility(View.VISIBLE);
      }
      else if (TYPE_HISTORY == getItemViewType(position)) {
          HistoryHolder holder1 = (HistoryHolder) holder;
          // The title occupies position 0, so the history index is position - 1.
          holder1.tvHistory.setText(historyList.get(position - 1));
      }
        else if(TYPE_HOT_TITLE == getItemViewType(position)){
            TitleHolder holder1 = (TitleHolder) holder;
            holder1.tvTitle.setText("热门搜索");
            holder1.tvClearHistory.setVisibility(View.GONE);
        }
        else if (TYPE_HOT == getItemViewType(position)) {
            // Without history the hot rows start at position 1, so position - 1 is the list index.
            // Positions 1 to 3 get the three drawable backgrounds instead of a number; from 4 on,
            // the rank is printed over a fixed color.
            if(historyList.size() == 0) {
                HotHolder holder1 = (HotHolder) holder;
                holder1.tvHot.setText(hotList.get(position - historyList.size() - 1));
                if(position - historyList.size() == 1){
                    holder1.tvHotIndex.setText("");
                    holder1.tvHotIndex.setBackgroundResource(R.drawable.ic_searc1);
                }else if(position - historyList.size() == 2){
                    holder1.tvHotIndex.setText("");
                    holder1.tvHotIndex.setBackgroundResource(R.drawable.ic_searc2);
                }else if(position - historyList.size() == 3){
                    holder1.tvHotIndex.setText("");
                    holder1.tvHotIndex.setBackgroundResource(R.drawable.ic_searc3);
                }else {
                    holder1.tvHotIndex.setText(""+(position - historyList.size()));
                    holder1.tvHotIndex.setBackgroundColor(Color.parseColor("#FFD796"));
                }
            }
            else {
                // With history the hot rows start two past the history size, after the history
                // title and the hot title. Example: with 3 history entries, position 5 gives
                // hotList index 0 and rank 1; here every rank is printed as a number over the
                // fixed color.
                HotHolder holder1 = (HotHolder) holder;
                holder1.tvHot.setText(hotList.get(position - historyList.size() - 2));
                holder1.tvHotIndex.setText(""+(position - historyList.size() - 1));
                holder1.tvHotIndex.setBackgroundColor(Color.parseColor("#FFD796"));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType == TYPE_TITLE) {
            // History and hot titles share this layout; onBindViewHolder shows the clear link only
            // on the history title.
            View view = View.inflate(context, R.layout.item_search_plarform_title, null);
            return new TitleHolder(view);
        }
        else if(viewType == TYPE_HISTORY) {
            View view = View.inflate(context, R.layout.item_search_plarform_history, null);
            return new HistoryHolder(view);
        }
        else if(viewType == TYPE_HOT_TITLE) {
            View view = View.inflate(context, R.layout.item_search_plarform_title, null);
            return new TitleHolder(view);
        }
        else if(viewType == TYPE_HOT) {
            View view = View.inflate(context, R.layout.item_search_plarform_hot, null);
            return new HotHolder(view);
        }
        return null;
    }

    /**
     * Stores the given list itself, so later changes to it alter what the adapter counts and binds
     * once the adapter is notified.
     */
    public void setHistoryList(LinkedList<String> historyList){
        this.historyList = historyList;
    }
    public List<String> getHotList(){
        return  hotList;
    }
    public LinkedList<String> getHistoryList(){
        return  historyList;
    }
    public void setSearchListener(SearchOnclickListenner searchListener){
        this.searchListener = searchListener;
    }

    public void setHotList(List<String> hotList) {
        this.hotList = hotList;
    }

    public void setClearHistoryListener(SearchOnclickListenner clearHistoryListener){
        this.clearHistoryListener = clearHistoryListener;
    }
    class TitleHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvClearHistory;

        public TitleHolder(View itemView) {
            super(itemView);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvClearHistory = (TextView) itemView.findViewById(R.id.tv_title_clear_history);

            tvClearHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   // Clear-all reaches clearHistoryListener through onSearch with this fixed text,
                   // the same call a single-entry delete makes with the entry's text.
                   clearHistoryListener.onSearch("清除历史");
                }
            });
        }
    }

    class HistoryHolder extends RecyclerView.ViewHolder {
        private TextView tvHistoryCancel;
        private TextView tvHistory;
        private RelativeLayout rlHistory;

        public HistoryHolder(View itemView) {
            super(itemView);
            tvHistory = (TextView) itemView.findViewById(R.id.tv_history);
            tvHistoryCancel = (TextView) itemView.findViewById(R.id.tv_history_cancle);
            rlHistory = (RelativeLayout) itemView.findViewById(R.id.rl_history);

            rlHistory.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The trimmed text shown in the row is the search term; the analytics event is
                    // logged after the search call.
                    searchListener.onSearch(tvHistory.getText().toString().trim());
                    MobclickAgent.onEvent(context,"search_history",MellavioApplication.extraParams);
                }
            });
            tvHistoryCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clearHistoryListener.onSearch(tvHistory.getText().toString().trim());
                }
            });
        }
    }

    class HotHolder extends RecyclerView.ViewHolder {
        private TextView tvHot;
        private TextView tvHotIndex;
        private RelativeLayout rlHot;

        public HotHolder(View itemView) {
            super(itemView);
            tvHotIndex = (TextView) itemView.findViewById(R.id.tv_hot_index);
            tvHot = (TextView) itemView.findViewById(R.id.tv_hot);
            rlHot = (RelativeLayout) itemView.findViewById(R.id.rl_hot);

            rlHot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Here the analytics event is logged before the search call, the reverse of
                    // the order in the history row.
                    MobclickAgent.onEvent(context,"search_hot",MellavioApplication.extraParams);
                    searchListener.onSearch(tvHot.getText().toString().trim());
                }
            });
        }
    }
}
