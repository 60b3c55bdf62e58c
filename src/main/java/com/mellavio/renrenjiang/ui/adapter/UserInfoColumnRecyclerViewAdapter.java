/*
 * Shows a user's columns in a RecyclerView, one inflated item per ColumnsBean, using a display
 * style fixed at construction. setColumns replaces and addColumns appends to a list the adapter
 * owns, and both refresh the whole list afterwards. onBindViewHolder fills title, cover image,
 * price, subscriber count and issue count in a form that depends on the style. It also sets the
 * visibility of llItemMore and of a marker for ctype 2. Two click handlers are wired: tapping
 * llItemMore reports the item to the external listener, and tapping the item body opens
 * UserColumnDetailActivity with the bean.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean.ColumnsBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class UserInfoColumnRecyclerViewAdapter extends RecyclerView.Adapter<UserInfoColumnRecyclerViewAdapter.ViewHolder> {


    /**
     * These four values are used only as switch keys in onBindViewHolder; a style matching none of
     * them leaves text, image and llItemMore as the recycled holder last had them.
     */
    public static final int STYLE_DEFAULT = 168;
    public static final int STYLE_COMPACT = 135;
    public static final int STYLE_WIDE = 450;
    public static final int STYLE_MEDIUM = 356;
    /**
     * Created lazily on the first non-null setColumns or addColumns and never handed out; until
     * then getItemCount reports 0.
     */
    private List<ColumnsBean> columns;
    private OnRVItemClickListener itemClickListener;

    private int style = STYLE_DEFAULT;

    public UserInfoColumnRecyclerViewAdapter() {
        this(STYLE_DEFAULT);
    }

    @Override
    public int getItemCount() {
        return columns != null ? columns.size() : 0;
    }


    public UserInfoColumnRecyclerViewAdapter(int style) {
        this.style = style;
    }


    private UserItemBean userItemBean;

    public void setUserItemBean(UserItemBean userItemBean) {
        this.userItemBean = userItemBean;
    }

    /**
     * 调用该方法会替换原有数据
     */
    public void setColumns(List<ColumnsBean> columns) {
        // A null argument keeps the current data but still notifies. Elements are copied into the
        // adapter's own list, so later changes to the caller's list do not reach the adapter.
        if (columns != null) {
            if (this.columns != null) {
                this.columns.clear();
                this.columns.addAll(columns);
            } else {
                this.columns = new ArrayList<>();
                this.columns.addAll(columns);
            }
        }
        this.notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_column_listview, parent, false);
        return new ViewHolder(view);
    }


    /**
     * Appends in order, with duplicates kept; notifyDataSetChanged rebinds every row rather than
     * only the new range.
     */
    public void addColumns(List<ColumnsBean> columns) {
        if (columns != null) {
            if (this.columns == null) {
                this.columns = new ArrayList<>();
            }
            this.columns.addAll(columns);
        }
        this.notifyDataSetChanged();
    }


    public void setItemClickListener(OnRVItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Guards the lookup below when nothing has been set yet.
        if (columns == null || columns.size() <= 0) {
            return;
        }
        final ColumnsBean bean = columns.get(position);
        // A null element is skipped, so its row keeps whatever a recycled holder showed before,
        // including old click listeners.
        if (bean == null) return;

        switch (style) {
            case STYLE_DEFAULT:

                holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                // A positive period adds a per-month suffix: price 99 and period 3 give "¥
                // 99/3个月", while period 0 gives "¥ 99".
                if (bean.getPeriod() > 0) {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice() + "/" + bean.getPeriod() + "个月");
                } else {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice());
                }
                holder.tvLiverInfoSubscribeCount.setText(String.valueOf(bean.getSubscriptions()));
                // DEFAULT, COMPACT and MEDIUM label the count as issues updated so far; WIDE at
                // the end of the switch uses "共" for a total instead.
                holder.tvLiverInfoPeriod.setText("已更新" + bean.getActivities_count() + "期");
                // llItemMore is shown for DEFAULT and WIDE and hidden for COMPACT and MEDIUM; it
                // is set on every bind because holders are reused across styles' rows.
                holder.llItemMore.setVisibility(View.VISIBLE);
                break;
            case STYLE_COMPACT:
                holder.tvLiverInfoItemTitleName.setText(bean.getTitle());
                holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                if (bean.getPeriod() > 0) {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice() + "/" + bean.getPeriod() + "个月");
                } else {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice());
                }
                holder.tvLiverInfoSubscribeCount.setText(String.valueOf(bean.getSubscriptions()));
                holder.tvLiverInfoPeriod.setText("已更新" + bean.getActivities_count() + "期");

                holder.llItemMore.setVisibility(View.GONE);
                break;
            case STYLE_MEDIUM:
                holder.tvLiverInfoItemTitleName.setText(bean.getTitle() );
                holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                if (bean.getPeriod() > 0) {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice() + "/" + bean.getPeriod() + "个月");
                } else {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice());
                }
                holder.tvLiverInfoSubscribeCount.setText(String.valueOf(bean.getSubscriptions()));
                holder.tvLiverInfoPeriod.setText("已更新" + bean.getActivities_count() + "期");
                holder.llItemMore.setVisibility(View.GONE);

                break;
            case STYLE_WIDE:
                holder.tvLiverInfoItemTitleName.setText(bean.getTitle() );
                holder.ivLiverInfoItemBackground.setImageURI(bean.getBackground());
                if (bean.getPeriod() > 0) {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice() + "/" + bean.getPeriod() + "个月");
                } else {
                    holder.tvLiverInfoPrice.setText("¥ " + bean.getPrice());
                }

                holder.tvLiverInfoSubscribeCount.setText(String.valueOf(bean.getSubscriptions()));
                holder.tvLiverInfoPeriod.setText("共" + bean.getActivities_count() + "期");

                holder.llItemMore.setVisibility(View.VISIBLE);
                break;
        }

        if (holder.tvSmartColumn != null) {
            // Only ctype 2 shows the marker; any other value hides it. Both branches are needed so
            // a reused holder does not keep a marker from an earlier item.
            if (bean.getCtype() == 2) {
                holder.tvSmartColumn.setVisibility(View.VISIBLE);
            } else {
                holder.tvSmartColumn.setVisibility(View.GONE);
            }
        }


        // Requires setItemClickListener before any tap, since the listener is called without a
        // null check. The element is cast to ItemBean, and position is the one captured when this
        // row was bound.
        holder.llItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemClickListener.onItemClick(view, (ItemBean) columns.get(position), position);
            }
        });
        // The bean goes to the detail screen as an Intent extra keyed "columnBean". The listener
        // is set anew on every bind, replacing the one from the holder's previous item.
        holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean != null) {
                    Intent intent = new Intent();
                    intent.putExtra("columnBean", bean);
                    SysUtil.startActivityWithIntent(view.getContext(), UserColumnDetailActivity.class, intent);
                }
            }
        });
    }


    /**
     * Fields are filled in the constructor and read directly in onBindViewHolder, so each is set
     * before any bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_liver_info_subscribe_count)
        TextView tvLiverInfoSubscribeCount;
        @BindView(R.id.tv_liver_info_period)
        TextView tvLiverInfoPeriod;//已更新期数
        @BindView(R.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R.id.tv_liver_info_price)
        TextView tvLiverInfoPrice;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        @BindView(R.id.ll_item_more)
        LinearLayout llItemMore;
        @BindView(R.id.tv_smart_column)
        TextView tvSmartColumn;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
