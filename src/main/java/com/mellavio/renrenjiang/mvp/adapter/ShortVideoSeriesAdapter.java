/*
 * Feeds a list view with short-video series rows, optionally followed by one transparent spacer
 * row. setItems, addItems and clear each end with notifyDataSetChanged, while appendItems and
 * replaceItems only change the backing list, so a caller using them directly must notify on its
 * own. getCount adds one row when showFooter is set, and getView renders any position at or past
 * the list size as a spacer 140 pixels high. Each row view carries a ViewHolder tag whose viewType
 * (0 item, 1 spacer) tells getView whether a recycled view can be rebound or must be replaced.
 * Taps are forwarded to the registered listener with a fixed code and the row position.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoSeriesAdapter extends BaseAdapter {

    public static final String TAG = ShortVideoSeriesAdapter.class.getSimpleName();

    /**
     * Used to inflate item rows and to start Glide loads in bind.
     */
    private android.content.Context context;
    /**
     * Stays null until the first append or replace; getCount treats null as zero rows.
     */
    private List<ShortVideoSeriesBean.ListBean> items;
    private OnShortVideoClickListenner listener;
    /**
     * When true, getCount reports one extra row at the end, and getView draws that row as the
     * spacer.
     */
    private Boolean showFooter = false;


    public ShortVideoSeriesAdapter(Context context) {
        this.context = context;
    }

    /**
     * Does not notify; the change shows at the next getCount after the view refreshes.
     */
    public void setShowFooter(Boolean showFooter) {
        this.showFooter = showFooter;
    }

    /**
     * Creates the list lazily and appends without notifying; addItems does the same and also
     * refreshes the view.
     */
    public void appendItems(List<ShortVideoSeriesBean.ListBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<ShortVideoSeriesBean.ListBean>();
        }
        this.items.addAll(items);
    }

    /**
     * An empty input clears the current rows instead of replacing them; either way the view is
     * notified afterwards.
     */
    public void setItems(List<ShortVideoSeriesBean.ListBean> items) {
        if (items.size() == 0) {
            if (this.items != null) {
                this.items.clear();
            }
        } else {
            replaceItems(items);
        }
        notifyDataSetChanged();
    }

    /**
     * Copies the entries into the adapter's own list, so later adds or removals on the caller's
     * list do not change the rows; does not notify.
     */
    public void replaceItems(List<ShortVideoSeriesBean.ListBean> items) {
        if (this.items != null) {
            this.items.clear();
            this.items.addAll(items);
        } else {
            this.items = new ArrayList<>();
            this.items.addAll(items);
        }
    }

    @Override
    public int getCount() {
        if (items != null) {
            if (showFooter) {
                return items.size() + 1;
            } else {
                return items.size();
            }
        } else {
            return 0;
        }
    }

    @Override
    public int getViewTypeCount() {

        // Two row kinds: item rows and the spacer.
        return 2;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // On a fresh view, the position alone decides between spacer and item row.
            if (position >= items.size()) {
                convertView = new View(parent.getContext());
                // Full width, 140 pixels high, fully transparent.
                convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
                convertView.setBackgroundColor(0x00000000);
                // Type 1 marks this view as a spacer so a later reuse can recognise it; spacer
                // holders never get bindViews.
                convertView.setTag(new ViewHolder(1));

            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series, null);
                ViewHolder holder = new ViewHolder(0);
                holder.bindViews(convertView);
                convertView.setTag(holder);
                holder.bind(context, items.get(position), position, listener);
            }
        } else {
            // A recycled view's stored type is compared with what this position needs.
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            if (viewHolder.viewType == 0) {
                // An item view offered for the spacer position is dropped and a new spacer is
                // built.
                if (position >= items.size()) {
                    convertView = new View(parent.getContext());
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 140));
                    convertView.setBackgroundColor(0x00000000);
                    convertView.setTag(new ViewHolder(1));

                } else {
                    // Same kind, so the cached child views are simply refilled.
                    viewHolder.bind(context, items.get(position), position, listener);
                }
            } else {
                // A spacer offered for an item position is replaced by a newly inflated item row;
                // a spacer offered for the spacer position is returned unchanged.
                if (position < items.size()) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series, null);
                    ViewHolder holder = new ViewHolder(0);
                    holder.bindViews(convertView);
                    convertView.setTag(holder);
                    holder.bind(context, items.get(position), position, listener);
                }
            }
        }
        return convertView;
    }

    /**
     * bind captures the listener passed at bind time, so rows bound earlier keep the previous
     * listener until they are rebound.
     */
    public void setOnShortVideoClickListener(OnShortVideoClickListenner listener) {

        this.listener = listener;
    }


    @Override
    public ShortVideoSeriesBean.ListBean getItem(int position) {
        // Valid only for positions below the item count; the spacer row has no bean.
        return items.get(position);
    }


    public void addItems(List<ShortVideoSeriesBean.ListBean> items) {
        appendItems(items);
        notifyDataSetChanged();
    }

    /**
     * Empties the existing list object rather than dropping it, then refreshes.
     */
    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Caches the child views of one item row along with the row kind.
     */
    public class ViewHolder {
        TextView titleText;
        TextView numText;
        TextView descriptionText;
        TextView watchText;
        TextView costText;
        SimpleDraweeView previewImage;
        ImageView columnLabelImage;
        ImageView picImage;
        ImageView moreButton;
        RelativeLayout itemLayout;
        /**
         * 0 for an item row, 1 for the spacer; the view fields of a spacer holder stay null.
         */
        public int viewType = 0;


        public ViewHolder(int viewType) {
            this.viewType = viewType;
        }

        /**
         * Looks the child views up once per inflated row, so rebinding a reused row skips
         * findViewById.
         */
        public void bindViews(View view) {
            previewImage = (SimpleDraweeView) view.findViewById(R.id.iv_short_video_preview);
            numText = (TextView) view.findViewById(R.id.tv_short_videos_num);
            picImage = (ImageView) view.findViewById(R.id.iv_short_videos_pic);
            titleText = (TextView) view.findViewById(R.id.tv_short_videos_item_title_name);
            descriptionText = (TextView) view.findViewById(R.id.tv_short_videos_item_series_description);
            columnLabelImage = (ImageView) view.findViewById(R.id.tv_short_videos_item_column_label);
            watchText = (TextView) view.findViewById(R.id.tv_short_videos_item_watch);
            moreButton = (ImageView) view.findViewById(R.id.iv_short_video_info_item_more_setting);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_short_videos_series_item);
            costText = (TextView) view.findViewById(R.id.tv_short_videos_series_cost);


        }


        public void bind(Context context, ShortVideoSeriesBean.ListBean bean, int position, OnShortVideoClickListenner listener) {
            Glide.with(context).load(bean.getBackground()).dontAnimate().centerCrop().into(previewImage);
            titleText.setText(bean.getTitle());
            numText.setText(bean.getTiny_count() + "");
            // Counts above 10000 are divided by 10000 and get a W suffix, and counts above 1000
            // are divided by 1000 and get a K suffix; for example 25000 gives 2.5 and 1500 gives
            // 1.5 before SysUtil.formatOneDecimal formats them, and exactly 10000 falls into the K
            // branch as 10.0.
            if (bean.getWatch_count() > 10000) {
                double count = bean.getWatch_count() / 10000.0;
                watchText.setText(SysUtil.formatOneDecimal(count).toString() + "W次观看");
            } else if (bean.getWatch_count() > 1000) {
                double count = bean.getWatch_count() / 1000.0;
                watchText.setText(SysUtil.formatOneDecimal(count).toString() + "K次观看");
            } else {
                watchText.setText(bean.getWatch_count() + "次观看");
            }
            // Types 1 and 2 each get their own icon, label and colour; any other value gets the
            // third style.
            if (bean.getSerise_type() == 1) {
                columnLabelImage.setImageResource(R.drawable.short_video_series_ordinary);
                descriptionText.setText("视频合辑");
                descriptionText.setTextColor(Color.parseColor("#8B8B8B"));
            } else if (bean.getSerise_type() == 2) {
                columnLabelImage.setImageResource(R.drawable.short_video_series_punch);
                descriptionText.setText("打卡系列");
                descriptionText.setTextColor(Color.parseColor("#FA5D5C"));
            } else {
                columnLabelImage.setImageResource(R.drawable.short_video_series_punch_card);
                descriptionText.setText("闯关打卡");
                descriptionText.setTextColor(Color.parseColor("#DF6F1E"));
            }
            // A price of 0 leaves the cost text blank; any other price is shown after a ¥ sign.
            if (bean.getPrice() == 0) {
                costText.setText("");
            } else {
                costText.setText("¥" + bean.getPrice());
            }


            // New listeners are set on every bind, so a reused row reports its current position:
            // code 33 for the more button and 34 for the row itself, both with no bean.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShortVideoClick(33, position, null);
                }
            });
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShortVideoClick(34, position, null);
                }
            });
        }
    }

}
