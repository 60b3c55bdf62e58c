/*
 * Feeds a ListView with trailer rows taken from a MyTrailerListBean, one row per activity. setData
 * replaces the row list and appendData extends it, and both then notify the view. getView inflates
 * or reuses a row, and bindItem fills it in three steps: text and visibility, then the poster
 * image, then click handlers that report to the OnRVItemClickListener. Row views are held in a
 * ViewHolder whose fields are set by ButterKnife.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTrailerListV2Adapter extends BaseAdapter{
    private static final String TAG = "MyTrailerListRVAdapter";
    public static final int DEFAULT_PAGE_SIZE = 168;

    /**
     * Null until setData or appendData first receives activities; getCount reports 0 in that
     * state.
     */
    private List<MyTrailerListBean.ActivitiesBean> activities;
    private OnRVItemClickListener itemClickListener;

    private int pageSize = DEFAULT_PAGE_SIZE;

    public MyTrailerListV2Adapter(){
        this(DEFAULT_PAGE_SIZE);
    }

    public MyTrailerListV2Adapter(int pageSize){
        this.pageSize = pageSize;
    }

    /**
     * When data or its activity list is null, the current rows are kept as they were, yet the view
     * is still notified.
     */
    public void setData(MyTrailerListBean data){
        if (data != null
                && data.getActivities() != null) {
            // Refills the existing list in place rather than replacing it, so the list instance
            // stays the same across calls.
            if (activities != null){
                activities.clear();
                activities.addAll(data.getActivities());
            }else {
                activities = new ArrayList<>();
                activities.addAll(data.getActivities());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the new activities after the current ones without filtering duplicates, so appending
     * the same page twice shows its rows twice.
     */
    public void appendData(MyTrailerListBean data) {
        if (data != null
                && data.getActivities() != null) {
            if (activities == null) {
                activities = new ArrayList<>();
            }
            activities.addAll(data.getActivities());
        }
        notifyDataSetChanged();
    }

    public void setOnRVItemClickListener(OnRVItemClickListener listener) {
        this.itemClickListener = listener;
    }


    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids shift when rows are inserted before them.
        return position;
    }


    @Override
    public int getCount() {
        if (activities != null){
            return activities.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row is inflated only when the ListView offers no recycled view; the holder rides
        // along as the view's tag, so later calls skip the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_trailer_list, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Positions outside the current list are returned without binding and keep whatever the
        // recycled view showed.
        if (activities != null
                && activities.size() > 0
                && position < activities.size()) {
            // Any exception while binding, such as a price that is not a number, is printed, and
            // the partly bound row is still returned.
            try {
                bindItem(viewHolder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return convertView;
    }

    private void bindItem(final ViewHolder holder, final int position) {

        final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
        // A null entry leaves the recycled row's earlier contents in place.
        if (bean == null) {
            return;
        }
        //  绑定基础数据内容
        bindInfo(holder, bean);
        // 绑定背景图片
        bindBackground(holder, bean);
        // 绑定点击事件监听器
        bindClickListeners(holder, position, bean);

    }

    private void bindInfo(final ViewHolder holder, final MyTrailerListBean.ActivitiesBean bean) {
        holder.tvItemTitle.setText(bean.getTitle());
        holder.tvItemTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
        // getColumn is dereferenced without a null check, so each activity needs a column. An
        // empty title sets empty text, so a recycled row does not keep an old label.
        if (!TextUtils.isEmpty(bean.getColumn().getTitle())){
            holder.tvColumnDescription.setText("专栏：" + bean.getColumn().getTitle());
        }else {
            holder.tvColumnDescription.setText("");
        }
        // For a reservation count of 12 this shows 12人已报名.
        holder.tvItemReservationCount.setText(bean.getReservation_count() + "人已报名");

        // Invited rows show the shadow and the lock and hide both the price and the more area.
        if (bean.isIsinvited()) {
            holder.tvInvitedShadow.setVisibility(View.VISIBLE);
            holder.ivTrailerLock.setVisibility(View.VISIBLE);
            holder.tvItemPrice.setVisibility(View.GONE);
            holder.tvItemMore.setVisibility(View.GONE);
        } else {
            holder.tvInvitedShadow.setVisibility(View.GONE);
            holder.ivTrailerLock.setVisibility(View.GONE);
            holder.tvItemPrice.setVisibility(View.VISIBLE);
            holder.tvItemMore.setVisibility(View.VISIBLE);
        }


        // This block runs after the invited block and keeps the lock and price visibility it set
        // for invited items. The price is a string: "0" or a negative value shows 免费, while
        // non-numeric text throws.
        if (Double.parseDouble(bean.getPrice()) <= (0.0)) {
            holder.tvItemPrice.setText("免费");
            // Free rows show the lock instead of the price when the row is locked or invited. A
            // price of 0 with locked true and invited false gives a visible lock and a hidden 免费.
            if (bean.isLocked() || bean.isIsinvited()) {
                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                holder.tvItemPrice.setVisibility(View.GONE);
            } else {
                holder.ivTrailerLock.setVisibility(View.GONE);
                holder.tvItemPrice.setVisibility(View.VISIBLE);
            }
        } else {
            // Paid rows ignore isLocked; a price of 9.9 on a row that is not invited shows ￥9.9
            // with the lock hidden.
            holder.tvItemPrice.setText("￥"+bean.getPrice());
            holder.ivTrailerLock.setVisibility(bean.isIsinvited() ? View.VISIBLE : View.GONE);
            holder.tvItemPrice.setVisibility(bean.isIsinvited() ? View.GONE : View.VISIBLE);
        }

        // A column ctype of 2 shows the tvSmartColumn label; any other value hides it.
        if (holder.tvSmartColumn != null){
            if (bean.getColumn().getCtype() == 2){
                holder.tvSmartColumn.setVisibility(View.VISIBLE);
            }else {
                holder.tvSmartColumn.setVisibility(View.GONE);
            }
        }

    }

    private void bindBackground(final ViewHolder holder, final MyTrailerListBean.ActivitiesBean bean) {
        //加载预告海报
        Uri uri = Uri.parse(bean.getBackground());
        // The background string is parsed as a URI and handed to the drawee view, which loads the
        // image.
        holder.ivMyTrailerList.setImageURI(uri);
    }

    private void bindClickListeners(final ViewHolder holder, final int position, final MyTrailerListBean.ActivitiesBean bean) {
        // Handlers are set again on every bind, so a recycled row reports its current bean and
        // position. The more area reports through onItemLongClick, while a tap on the whole row
        // uses onItemClick, and both do nothing while no listener is set.
        holder.tvItemMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemLongClick(v, bean, position);
                }
            }
        });
        holder.rlMyTrailerListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, bean, position);
                }
            }
        });
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor and cleared to null by the unbinder
     * in the binder class.
     */
    static class ViewHolder{
        @BindView(R.id.iv_my_trailer_list)
        SimpleDraweeView ivMyTrailerList;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.tv_item_reservation_count)
        TextView tvItemReservationCount;
        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;
        @BindView(R.id.ll_item_more)
        LinearLayout tvItemMore;
        @BindView(R.id.ll_start_record)
        LinearLayout llStartRecord;
        @BindView(R.id.ll_edit_trailer)
        LinearLayout llEditTrailer;
        @BindView(R.id.ll_delete_trailer)
        LinearLayout llDeleteTrailer;
        @BindView(R.id.ll_share_trailer)
        LinearLayout llShareTrailer;
        @BindView(R.id.rl_my_trailer_list_item)
        RelativeLayout rlMyTrailerListItem;
        @BindView(R.id.tv_invited_shadow)
        ImageView tvInvitedShadow;
        @BindView(R.id.tv_column_description)
        TextView tvColumnDescription;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.rl_item_more)
        LinearLayout rlItemMore;
        @BindView(R.id.tv_smart_column)
        TextView tvSmartColumn;

        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
