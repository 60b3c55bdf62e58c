/*
 * Feeds a list view with rows for subscribed activity items. appendActivities and setActivities
 * load activity beans into one shared list and notify the view after each call. getView inflates a
 * row or reuses a recycled one, caches its ViewHolder in the row's tag, and then bindItem fills
 * it. bindItem runs four helpers in a fixed order: status badge, click listener, cover image, and
 * finally text, price and lock icon. A click passes the row's bean and position to an optional
 * OnRVItemClickListener.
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

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class MySubscribedListAdapter extends BaseAdapter {

    private static final String TAG = "MyTrailerListRVAdapter";

    /**
     * Stays null until the first load that carries a non-null list; getCount reads null as zero
     * rows.
     */
    private List<MyTrailerListBean.ActivitiesBean> activities;
    private OnRVItemClickListener onRVItemClickListener;
    private int imageHeight=DEFAULT_COVER_HEIGHT;
    public static final int DEFAULT_COVER_HEIGHT=168;
    public static final int SECONDARY_COVER_HEIGHT=135;

    public MySubscribedListAdapter() {
        this(DEFAULT_COVER_HEIGHT);
    }

    /**
     * Callers may pass DEFAULT_COVER_HEIGHT (168) or SECONDARY_COVER_HEIGHT (135), but any int is
     * accepted.
     */
    public MySubscribedListAdapter(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    /**
     * Adds to the end, so 10 loaded items plus a page of 5 gives a count of 15. A null bean or
     * null list adds nothing, but the view is still notified.
     */
    public void appendActivities(MyTrailerListBean beans) {
        if (beans == null || beans.getActivities() == null) {
        } else {
            if (activities == null) {
                activities = new ArrayList<>();
            }
            activities.addAll(beans.getActivities());
        }
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents, but a null bean or null list keeps the old items rather than clearing
     * them.
     */
    public void setActivities(MyTrailerListBean beans) {
        if (beans == null || beans.getActivities() == null) {
        } else {
            // Clears and refills the same list object instead of creating a new one.
            if (activities != null) {
                activities.clear();
                activities.addAll(beans.getActivities());
            } else {
                activities = new ArrayList<>();
                activities.addAll(beans.getActivities());
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The click handler reads this field at click time, so a listener set after rows were bound
     * still receives their clicks. A null value simply drops the clicks.
     */
    public void setOnRVItemClickListener(OnRVItemClickListener onRVItemClickListener) {
        this.onRVItemClickListener = onRVItemClickListener;
    }


    @Override
    public int getCount() {
        if (activities != null) {
            return activities.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        return activities.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever setActivities reorders
        // or shrinks the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        // A fresh row is inflated only when the list has none to recycle. The holder travels with
        // the view in its tag, so the widget lookups happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_subscribed_trailer_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // When the guard fails, the row comes back unbound, so a recycled view keeps its previous
        // item's content.
        if (activities != null && activities.size() > 0 && (position < activities.size())) {
            // Any exception from binding is printed and swallowed, so one malformed item does not
            // crash the whole list. That row may then show a mix of old and new content.
            try {
                bindItem(holder, position);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return convertView;
    }

    private void bindItem(ViewHolder holder, int position) {
        MyTrailerListBean.ActivitiesBean bean = activities.get(position);
        // A null entry returns early and leaves a recycled row showing whatever it held before.
        if (bean == null) {
            return;
        }

        // Order matters: the click listener and cover are set before the text, so a throw from text
        // binding (for example on the price) does not leave them from an earlier row.
        bindStatusBadge(holder, bean);
        bindClickListener(holder, position, bean);
        bindCover(holder, bean);
        bindItemText(holder, bean);
    }

    private void bindItemText(ViewHolder holder, MyTrailerListBean.ActivitiesBean bean) {
        holder.tvItemTitle.setText(bean.getTitle());
        holder.tvItemTime.setText(SysUtil.formatShortDateTime(bean.getStarted_at()));


        // The column title gets the "专栏：" prefix. An empty or null title clears the text, so a
        // recycled row never keeps the previous item's column.
        if (!TextUtils.isEmpty(bean.getColumn().getTitle())) {
            holder.tvColumnDescription.setText("专栏：" + bean.getColumn().getTitle());
        } else {
            holder.tvColumnDescription.setText("");
        }
        // A count of 12 displays as "12人已报名".
        holder.tvItemReservationCount.setText(bean.getReservation_count() + "人已报名");

        // A price of "0.00" parses to 0 and shows "免费"; if that item is locked, the lock icon
        // replaces the price text. A price of "29.9" shows "￥29.9" with the lock hidden. Each
        // branch sets both visibilities because recycled rows carry the previous state.
        if (Double.parseDouble(bean.getPrice()) <= 0) {
            holder.tvItemPrice.setText("免费");
            if (bean.isLocked()) {
                holder.ivTrailerLock.setVisibility(View.VISIBLE);
                holder.tvItemPrice.setVisibility(View.GONE);
            } else {
                holder.ivTrailerLock.setVisibility(View.GONE);
                holder.tvItemPrice.setVisibility(View.VISIBLE);
            }
        } else {
            holder.tvItemPrice.setText("￥" + bean.getPrice());
            holder.ivTrailerLock.setVisibility(View.GONE);
            holder.tvItemPrice.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Status "预设" gets the trailer corner and "进行中" gets the starting corner. In either case a
     * video_status of 0 overrides the icon with the recording one, and any other status hides the
     * badge.
     */
    private void bindStatusBadge(ViewHolder holder, MyTrailerListBean.ActivitiesBean bean) {
        //是否显示阴影左上角存在状态
        if ("预设".equals(bean.getStatus())) {
            holder.tvInvitedShadow.setImageResource(R.drawable.ic_corner_trailer);
            // The drawable set just above is overwritten here, so the recording icon wins whenever
            // video_status is 0.
            if (bean.getVideo_status() == 0) {
                holder.tvInvitedShadow.setImageResource(R.drawable.ic_corner_recording);
            }
            holder.tvInvitedShadow.setVisibility(View.VISIBLE);
        } else if ("进行中".equals(bean.getStatus())) {
            holder.tvInvitedShadow.setImageResource(R.drawable.ic_corner_starting);
            if (bean.getVideo_status() == 0) {
                holder.tvInvitedShadow.setImageResource(R.drawable.ic_corner_recording);
            }
            holder.tvInvitedShadow.setVisibility(View.VISIBLE);
        } else {
            holder.tvInvitedShadow.setVisibility(View.GONE);
        }
    }

    private void bindCover(ViewHolder holder, MyTrailerListBean.ActivitiesBean bean) {
        // The background string is parsed as-is, and SimpleDraweeView loads the image from the
        // resulting URI.
        Uri uri = Uri.parse(bean.getBackground());
        holder.ivMyTrailerList.setImageURI(uri);

    }

    /**
     * Each bind installs a new listener, replacing the one a recycled row had, and captures this
     * bind's bean and position.
     */
    private void bindClickListener(final ViewHolder holder, final int position, final MyTrailerListBean.ActivitiesBean bean) {

        holder.rlMyTrailerListItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRVItemClickListener != null) {
                    onRVItemClickListener.onItemClick(holder.rlMyTrailerListItem, bean, position);
                }
            }
        });
    }


    static class ViewHolder {
        @BindView(R.id.iv_my_trailer_list)
        SimpleDraweeView ivMyTrailerList;
        @BindView(R.id.tv_invited_shadow)
        ImageView tvInvitedShadow;
        @BindView(R.id.cv_my_trailer_list)
        CardView cvMyTrailerList;
        @BindView(R.id.tv_item_title)
        TextView tvItemTitle;
        @BindView(R.id.tv_column_description)
        TextView tvColumnDescription;
        @BindView(R.id.tv_item_reservation_count)
        TextView tvItemReservationCount;
        @BindView(R.id.tv_item_time)
        TextView tvItemTime;
        @BindView(R.id.ll_reservation_count)
        LinearLayout llReservationCount;
        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.rl_item_more)
        RelativeLayout rlItemMore;
        @BindView(R.id.tv_start_record)
        TextView tvStartRecord;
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
