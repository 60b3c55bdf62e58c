/*
 * Shows a list of trailer activities, one row per item, with cover image, title, start time,
 * column title, sign-up count, price and an invited or locked state. Items arrive as a
 * MyTrailerListBean: addData appends its activities, replaceData swaps them in, and both refresh
 * the whole list. onBindViewHolder checks the position, then bindItem runs cover, click handlers
 * and details in that order. Any exception while binding is printed and stops binding that row.
 * The style given at construction decides whether the more button shows, and taps are forwarded to
 * an optional OnRVItemClickListener.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class MyTrailerListRVAdapter extends RecyclerView.Adapter<MyTrailerListRVAdapter.ViewHolder>
{
    /**
     * Stays null until the first addData or replaceData; getItemCount and onBindViewHolder treat
     * null as an empty list.
     */
    private List<MyTrailerListBean.ActivitiesBean> activities;
    private static final String TAG = "MyTrailerListRVAdapter";
    /**
     * Read when a tap happens, not at bind time, so a listener set after rows are bound still
     * receives their clicks.
     */
    private OnRVItemClickListener itemClickListener;
    // 为 STYLE_HIDE_MORE 时隐藏操作按钮
    private int style = STYLE_DEFAULT;
    /**
     * Only equality with STYLE_HIDE_MORE is tested, so any other style value behaves like this
     * default.
     */
    public static final int STYLE_DEFAULT =168;
    public static final int STYLE_HIDE_MORE =135;


    public MyTrailerListRVAdapter()
    {
        this(STYLE_DEFAULT);
    }


    /**
     * Appends rather than replaces, e.g. 10 shown items plus a bean with 5 activities gives 15
     * rows; a null bean changes nothing.
     */
    public void addData(MyTrailerListBean mbean)
    {
        if (mbean==null) {
            return;
        }
        if (activities==null)
        {
            activities = new ArrayList<>();
        }
        activities.addAll(mbean.getActivities());
        notifyDataSetChanged();
    }



    /**
     * Clears the existing list in place before copying, so old rows vanish; a null bean returns
     * early and leaves the current rows on screen.
     */
    public void replaceData(MyTrailerListBean mbean)
    {
        if (mbean==null) {
            return;
        }

        if (activities!=null)
        {
            activities.clear();
            activities.addAll(mbean.getActivities());
        }else
        {
            activities = new ArrayList<>();
            activities.addAll(mbean.getActivities());
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return activities!=null?activities.size():0;
    }

    public MyTrailerListRVAdapter(int style)
    {
        this.style=style;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        // Inflated with a null parent, so the root's XML layout attributes are not applied as
        // layout params.
        View itemView =LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_trailer_list, null);
        ViewHolder vh = new ViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position)
    {

        // An empty list or out-of-range position returns without binding, so a recycled holder
        // keeps whatever it showed before.
        if (!(activities!=null&&activities.size()>0&&position<activities.size()))
        {
            return;
        }
        // Steps run cover, listeners, then details, so an exception in details, for example an
        // unparsable price, leaves the earlier steps applied and the rest of the row as it was.
        try {
            bindItem(holder,position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindItem(final ViewHolder holder, final int position)
    {
        final MyTrailerListBean.ActivitiesBean bean = activities.get(position);
        // A null entry is skipped and its holder is left untouched.
        if (bean!=null)
        {
            bindCover(holder, bean);
            bindClickListeners(holder, position, bean );
            bindItemDetails(holder, bean );
        }
    }

    public void setOnRVItemClickListener( OnRVItemClickListener listener)
    {
        this.itemClickListener = listener;// 让外部设置监听事件
    }
    private void bindCover(ViewHolder holder, MyTrailerListBean.ActivitiesBean bean)
    {
        // The background string becomes a Uri that the SimpleDraweeView loads as the cover.
        Uri uri = Uri.parse(bean.getBackground());
        holder.ivMyTrailerList.setImageURI(uri);

    }


    private void bindItemDetails(ViewHolder holder, MyTrailerListBean.ActivitiesBean bean)
    {
        final boolean isinvited = bean.isIsinvited();
        if (isinvited)
        {
            holder.tvItemMore.setVisibility(View.GONE);
        }
        holder.tvItemTitle.setText(bean.getTitle());
        holder.tvItemTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));
        final String description = bean.getColumn().getTitle();
        // An empty or null column title clears the text, so a recycled row does not keep the
        // previous item's column.
        if (!TextUtils.isEmpty(description))
        {
            holder.tvColumnDescription.setText("专栏："+bean.getColumn().getTitle());
        }else
        {
            holder.tvColumnDescription.setText("");
        }

        // A reservation count of 12 displays as "12人已报名".
        holder.tvItemReservationCount.setText(bean.getReservation_count()+"人已报名");
        if (this.style==STYLE_HIDE_MORE)
        {
            holder.tvItemMore.setVisibility(View.GONE);
        }else
        {
            holder.tvItemMore.setVisibility(View.VISIBLE);
        }
        // Both branches set all three views, because a recycled holder may carry the other state
        // from a previous item.
        if (isinvited)
        {
            holder.tvInvitedShadow.setVisibility(View.VISIBLE);
            holder.ivTrailerLock.setVisibility(View.VISIBLE);
            holder.tvItemPrice.setVisibility(View.GONE);
            holder.tvItemMore.setVisibility(View.GONE); // 是邀请时 不需要操作按钮
        }else
        {
            holder.tvInvitedShadow.setVisibility(View.GONE);
            holder.ivTrailerLock.setVisibility(View.GONE);
            holder.tvItemPrice.setVisibility(View.VISIBLE);
        }
        // The price string is parsed only for the free check; the paid label reuses the original
        // text, so "9.90" shows as "￥9.90", while "0" or a negative value shows "免费".
        final double priceDouble = Double.parseDouble(bean.getPrice());
        if (priceDouble <= 0)
        {
            holder.tvItemPrice.setText("免费");
        }else
        {
            holder.tvItemPrice.setText("￥"+bean.getPrice());
        }
    }

    /**
     * The bean and position are those captured when the row was bound; the more button reports
     * through onItemLongClick, passing the more layout view.
     */
    private void bindClickListeners(final ViewHolder holder, final int position, final MyTrailerListBean.ActivitiesBean bean)
    {
        holder.tvItemMore.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemClickListener!=null)
                {
                    itemClickListener.onItemLongClick(holder.tvItemMore,bean,position);
                }
            }
        });
        // A tap anywhere on the row's root layout reports through onItemClick with that layout
        // view.
        holder.rlMyTrailerListItem.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (itemClickListener!=null)
                {
                    itemClickListener.onItemClick(holder.rlMyTrailerListItem,bean,position);
                }

            }
        });
    }



    static class ViewHolder extends RecyclerView.ViewHolder
    {
        @BindView(R.id.iv_my_trailer_list) SimpleDraweeView ivMyTrailerList;

        @BindView(R.id.tv_item_title) TextView tvItemTitle;
        @BindView(R.id.tv_item_time) TextView tvItemTime;
        @BindView(R.id.tv_item_reservation_count) TextView tvItemReservationCount;
        @BindView(R.id.tv_item_price)TextView tvItemPrice;
        @BindView(R.id.ll_item_more) LinearLayout tvItemMore;
        @BindView(R.id.ll_start_record) LinearLayout llStartRecord;
        @BindView(R.id.ll_edit_trailer) LinearLayout llEditTrailer;
        @BindView(R.id.ll_delete_trailer) LinearLayout llDeleteTrailer;
        @BindView(R.id.ll_share_trailer) LinearLayout llShareTrailer;
        @BindView(R.id.rl_my_trailer_list_item) RelativeLayout rlMyTrailerListItem;
        @BindView(R.id.tv_invited_shadow) ImageView tvInvitedShadow;
        @BindView(R.id.tv_column_description) TextView tvColumnDescription;
        @BindView(R.id.iv_trailer_lock) ImageView ivTrailerLock;

        ViewHolder(View itemView)
        {
            super(itemView);
            // Fills every @BindView field from itemView, so they are ready before onBindViewHolder
            // reads any of them.
            ButterKnife.bind(this,itemView);
        }
    }

}
