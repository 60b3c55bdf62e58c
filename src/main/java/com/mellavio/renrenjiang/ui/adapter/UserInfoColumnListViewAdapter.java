/*
 * Feeds a ListView with rows that describe columns (ColumnBean.ColumnsBean), filling each row
 * according to a style chosen once at construction. Callers load data through setColumns, which
 * replaces the list, or addColumns, which appends to it; both notify the view. getView reuses a
 * recycled row's ViewHolder through its tag and calls bindViewHolder. bindViewHolder writes the
 * title, image, price, subscriber count and issue count, then attaches click handlers that report
 * to an optional OnRVItemClickListener. Rows bound while no listener is set get no new handler on
 * their container.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class UserInfoColumnListViewAdapter extends BaseAdapter {

    /**
     * The four styles only pick a branch in bindViewHolder and carry no other meaning in this
     * class. A value that matches none of them leaves the row's text and image unset, although the
     * click handlers are still attached.
     */
    public static final int STYLE_DEFAULT = 168;//更新了多少期
    public static final int STYLE_COMPACT = 135;//没有更多
    public static final int STYLE_WIDE = 450;//共多少期
    public static final int STYLE_UPDATED = 356;//更新到多少期

    /**
     * Null until the first non-null list arrives through addColumns or setColumns, and getCount
     * treats null as empty.
     */
    private List<ColumnBean.ColumnsBean> columns;

    /**
     * Checked at click time, so setting or clearing it later affects the llItem and llItemMore
     * handlers of rows already bound.
     */
    private OnRVItemClickListener itemClickListener;

    /**
     * Fixed after construction, because no setter exists.
     */
    private int styleType = STYLE_DEFAULT;

    /**
     * Delegates to the int constructor further down with STYLE_DEFAULT.
     */
    public UserInfoColumnListViewAdapter() {
        this(STYLE_DEFAULT);
    }

    @Override
    public int getCount() {
        return columns != null ? columns.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for a null list, so data must be loaded and
        // position must be below getCount().
        return columns.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so they change when the list is replaced or items shift.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        // A null convertView means there is no recycled row. A new one is inflated and its
        // ViewHolder is kept in the tag, so later reuse skips the view lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_column_listview,null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on both paths, so a recycled row is overwritten with the data for this
        // position.
        bindViewHolder(viewHolder, position);
        return convertView;
    }

    public UserInfoColumnListViewAdapter(int styleType) {
        this.styleType = styleType;
    }

    public void addColumns(List<ColumnBean.ColumnsBean> list) {
        // A null list adds nothing but still notifies, so the view refreshes anyway.
        if (list != null) {
            if (columns == null) columns = new ArrayList<>();
            columns.addAll(list);
        }
        this.notifyDataSetChanged();
    }

    public void setColumns(List<ColumnBean.ColumnsBean> list) {
        // The adapter clears and refills its own list instead of keeping the argument, so later
        // edits to the caller's list do not reach the adapter. A null argument keeps the current
        // rows but still notifies.
        if (list != null) {
            if (columns != null) {
                columns.clear();
                columns.addAll(list);
            } else {
                columns = new ArrayList<>();
                columns.addAll(list);
            }
        }
        this.notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnRVItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * The fields are filled by ButterKnife.bind in the constructor and must stay non-private so
     * that the binder can assign them.
     */
    static class ViewHolder {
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
        TextView tvLiverInfoPeriod;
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
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_smart_column)
        TextView tvSmartColumn;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private void bindViewHolder(ViewHolder holder, final int position){
        // Guards the empty case. When data is present, position comes from getView and lies below
        // getCount().
        if (columns != null && columns.size() > 0) {
            final ColumnBean.ColumnsBean columnsBean = columns.get(position);
            // A null entry leaves the row exactly as it was, including the text and click handlers
            // from its previous position.
            if (columnsBean != null) {
                switch (styleType) {
                    // The COMPACT, DEFAULT and UPDATED branches write the same fields and differ
                    // only in llItemMore, which is hidden here and in UPDATED and visible in
                    // DEFAULT.
                    case STYLE_COMPACT:
                        holder.tvLiverInfoItemTitleName.setText(columnsBean.getTitle());
                        holder.ivLiverInfoItemBackground.setImageURI(columnsBean.getBackground());
                        // Price example: price 99 with period 12 gives "¥ 99/12个月". A period of 0
                        // or less gives just "¥ 99".
                        if (columnsBean.getPeriod() > 0) {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                        } else {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice());
                        }
                        holder.tvLiverInfoSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                        // With 8 activities this reads "已更新8期", while the WIDE branch writes
                        // "共8期".
                        holder.tvLiverInfoPeriod.setText("已更新" + columnsBean.getActivities_count() + "期");
                        holder.llItemMore.setVisibility(View.GONE);
                        break;
                    case STYLE_DEFAULT:
                        holder.tvLiverInfoItemTitleName.setText(columnsBean.getTitle());
                        holder.ivLiverInfoItemBackground.setImageURI(columnsBean.getBackground());
                        if (columnsBean.getPeriod() > 0) {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                        } else {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice());
                        }
                        holder.tvLiverInfoSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                        holder.tvLiverInfoPeriod.setText("已更新" + columnsBean.getActivities_count() + "期");
                        holder.llItemMore.setVisibility(View.VISIBLE);
                        break;
                    case STYLE_UPDATED:
                        holder.tvLiverInfoItemTitleName.setText(columnsBean.getTitle());
                        holder.ivLiverInfoItemBackground.setImageURI(columnsBean.getBackground());
                        if (columnsBean.getPeriod() > 0) {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                        } else {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice());
                        }
                        holder.tvLiverInfoSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                        holder.tvLiverInfoPeriod.setText("已更新" + columnsBean.getActivities_count() + "期");
                        holder.llItemMore.setVisibility(View.GONE);
                        break;
                    // Only this branch touches tvStatus, showing it when the item's status is 0.
                    // The other branches leave whatever visibility the recycled row had.
                    case STYLE_WIDE:
                        holder.tvLiverInfoItemTitleName.setText(columnsBean.getTitle());
                        holder.ivLiverInfoItemBackground.setImageURI(columnsBean.getBackground());
                        if (columnsBean.getPeriod() > 0) {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice() + "/" + columnsBean.getPeriod() + "个月");
                        } else {
                            holder.tvLiverInfoPrice.setText("¥ " + columnsBean.getPrice());
                        }

                        holder.tvLiverInfoSubscribeCount.setText(String.valueOf(columnsBean.getSubscriptions()));
                        holder.tvLiverInfoPeriod.setText("共" + columnsBean.getActivities_count() + "期");
                        holder.llItemMore.setVisibility(View.VISIBLE);
                        if (((ColumnBean.ColumnsBean) getItem(position)).getStatus() == 0) {
                            holder.tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvStatus.setVisibility(View.GONE);
                        }
                    default:
                        break;
                }

                // The handlers are replaced on every bind, so each one captures the current
                // position. The item is read from columns when the click happens, not when the row
                // is bound.
                holder.llItemMore.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null)
                                itemClickListener.onItemClick(v, columns.get(position), position);

                            }
                        });

                // llItem reports the same onItemClick as llItemMore, so the listener can tell them
                // apart only by the view passed in.
                holder.llItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (itemClickListener != null)
                                itemClickListener.onItemClick(v, columns.get(position), position);
                            }
                        });

                // This container listener is set only when an item listener exists. A recycled view keeps
                // any container listener it was given earlier.
                if (itemClickListener != null) {
                    // A tap on the container is reported through onItemLongClick rather than
                    // onItemClick.
                    holder.rlLiverInfoItem.
                            setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    itemClickListener.onItemLongClick(v, columns.get(position), position);
                                }
                            });
                }

                // The null check lets the row bind when this label is absent. ctype 2 and 5 each
                // get their own label, and any other value hides it.
                if (holder.tvSmartColumn != null) {
                    if (columnsBean.getCtype() == 2) {//2表示限额
                        holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        holder.tvSmartColumn.setText("限额");
                    } else if (columnsBean.getCtype() == 5) {//5表示训练营
                        holder.tvSmartColumn.setVisibility(View.VISIBLE);
                        holder.tvSmartColumn.setText("训练营");
                    } else {
                        holder.tvSmartColumn.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
