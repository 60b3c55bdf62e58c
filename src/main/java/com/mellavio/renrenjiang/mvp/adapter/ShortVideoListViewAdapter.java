/*
 * Feeds a ListView with short-video rows showing cover, title, duration, a scaled watch count,
 * creation or publish time and series name. When the footer flag is on, it adds one transparent
 * spacer row after the data. Data enters through setItems, replaceItems, appendItems or addItems;
 * of the methods that change the list, only setItems, addItems, removeItem and clear notify the
 * view. Each row's ViewHolder carries a viewType, 0 for data rows and 1 for the spacer, which
 * getView uses to decide whether a recycled view can be re-bound or must be replaced. Taps on the
 * row, the more area or the delete area go to one click listener with a numeric code, and
 * selectMode chooses which of the last two areas is shown.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class ShortVideoListViewAdapter extends BaseAdapter {
    public static final String TAG = ShortVideoListViewAdapter.class.getSimpleName();
    private List<ShortVideoBean> items;
    private Context context;
    /**
     * When true, getCount reports one extra position, the spacer at index items.size().
     */
    private boolean hasFooter = false;
    private OnShortVideoClickListenner clickListener;
    /**
     * Read inside bindData, so a change shows only after rows are bound again, for example after
     * notifyDataSetChanged.
     */
    private boolean selectMode = false;

    public ShortVideoListViewAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void setItems(List<ShortVideoBean> items) {
        if (items.size() == 0) {
            if (this.items != null) {
                this.items.clear();
            }
        } else {
            replaceItems(items);
        }
        this.notifyDataSetChanged();
    }

    public void replaceItems(List<ShortVideoBean> items) {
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
            // With three items and the footer on, the count is 4 and position 3 becomes the
            // spacer.
            return hasFooter ? items.size() + 1 : items.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        View view;
        if (convertView == null) {
            if (position < items.size()) {
                view = LayoutInflater.from(context).inflate(R.layout.item_short_video_list, null);
                ViewHolder holder = new ViewHolder(0);
                holder.initViews(view);
                view.setTag(holder);
                holder.bindData(context, items.get(position), position, clickListener);
            } else {
                // A position equal to items.size(), reachable only with the footer on, gets a
                // 180-pixel-high transparent spacer. Its ViewHolder(1) has no child views and is
                // never bound.
                view = new View(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180));
                view.setBackgroundColor(Color.TRANSPARENT);
                view.setTag(new ViewHolder(1));
            }
        } else {
            view = convertView;
            ViewHolder holder = (ViewHolder) view.getTag();
            // A recycled view may be either a data row or the spacer, so its holder's viewType
            // decides. A data row is re-bound for an in-range position, or swapped for a new
            // spacer at the footer position.
            if (holder.viewType == 0) {
                if (position < items.size()) {
                    holder.bindData(context, items.get(position), position, clickListener);
                } else {
                    view = new View(parent.getContext());
                    view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 180));
                    view.setBackgroundColor(Color.TRANSPARENT);
                    view.setTag(new ViewHolder(1));
                }
            } else {
                // A recycled spacer cannot show data, so a new row is inflated for an in-range
                // position. At the footer position the spacer is returned as it is.
                if (position < items.size()) {
                    view = LayoutInflater.from(context).inflate(R.layout.item_short_video_list, null);
                    ViewHolder holder1 = new ViewHolder(0);
                    holder1.initViews(view);
                    view.setTag(holder1);
                    holder1.bindData(context, items.get(position), position, clickListener);
                }

            }
        }
        return view;
    }

    public void setFooterEnabled(boolean footerEnabled) {
        this.hasFooter = footerEnabled;
    }

    public void appendItems(List<ShortVideoBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<ShortVideoBean>();
        }
        this.items.addAll(items);
    }

    public void setClickListener(OnShortVideoClickListenner listener) {
        this.clickListener = listener;
    }

    public void addItems(List<ShortVideoBean> items) {
        appendItems(items);
        this.notifyDataSetChanged();
    }

    /**
     * Needs items to be set and position to be within range; List.remove(int) shifts later rows
     * down by one.
     */
    public void removeItem(int position) {
        items.remove(position);
        this.notifyDataSetChanged();
    }


    public void clear() {
        if (items != null)
            items.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Holds the looked-up child views of one data row plus the video it shows. Spacer holders
     * leave all view fields null.
     */
    private class ViewHolder {

        public SimpleDraweeView cover;
        public TextView titleView, publisherView, durationView, watchCountView, pushTimeView, columnView, tagView;
        public ImageView playIcon, lockIcon, topIcon, moreIcon;
        public LinearLayout columnLayout, moreLayout, deleteLayout;
        public RelativeLayout itemLayout;
        public ShortVideoBean video;
        public int viewType = 0;

        ViewHolder(int viewType) {
            this.viewType = viewType;
        }

        public void initViews(View view) {
            titleView = (TextView) view.findViewById(R.id.tv_short_videos_item_title_name);
            lockIcon = (ImageView) view.findViewById(R.id.iv_short_video_lock);
            cover = (SimpleDraweeView) view.findViewById(R.id.iv_short_video_preview);
            durationView = (TextView) view.findViewById(R.id.tv_short_videos_time);
            columnView = (TextView) view.findViewById(R.id.tv_short_videos_item_column);
            moreIcon = (ImageView) view.findViewById(R.id.iv_short_video_info_item_more_setting);
            publisherView = (TextView) view.findViewById(R.id.tv_short_video_publisher);
            pushTimeView = (TextView) view.findViewById(R.id.tv_short_videos_item_push_time);
            watchCountView = (TextView) view.findViewById(R.id.tv_short_videos_item_wacher_num);
            columnLayout = (LinearLayout) view.findViewById(R.id.ll_short_videos_item_column);
            itemLayout = (RelativeLayout) view.findViewById(R.id.rl_short_video_item);
            moreLayout = (LinearLayout) view.findViewById(R.id.ll_short_video_info_item_more_setting);
            deleteLayout = (LinearLayout) view.findViewById(R.id.ll_short_video_series_delete_video);
        }


        public void bindData(Context context, ShortVideoBean video, final int position, final OnShortVideoClickListenner listener) {
            // The bound video is kept on the holder, and the click handlers read
            // ViewHolder.this.video when tapped, so they report whichever video the row shows at
            // that moment.
            this.video = video;

            Glide.with(context).load(this.video.getCover_url()).dontAnimate().centerCrop().into(cover);
            titleView.setText(this.video.getTitle());
            durationView.setText(SysUtil.formatMinutesSeconds(this.video.getDuration()));
            // Counts above 10000 are shown in units of ten thousand with a W suffix, counts above
            // 1000 in thousands with a K suffix, and smaller counts as they are. For example,
            // 25300 gives the one-decimal form of 2.53, exactly 10000 falls to the K branch and
            // formats 10.0, and 1000 prints plainly.
            if (this.video.getWatch_count() > 10000) {
                watchCountView.setText(SysUtil.formatOneDecimal((double) this.video.getWatch_count() / 10000).toString() + "W人次观看");
            } else if (this.video.getWatch_count() > 1000) {
                watchCountView.setText(SysUtil.formatOneDecimal((double) this.video.getWatch_count() / 1000).toString() + "K人次观看");
            } else {
                watchCountView.setText(this.video.getWatch_count() + "次观看");
            }

            // Status 1 shows the publisher line and puts a creation prefix on the time. Any other
            // status hides the publisher and uses a publish prefix.
            int publishType = this.video.getStatus();
            if (publishType == 1) {
                publisherView.setVisibility(View.VISIBLE);
                pushTimeView.setText("创建于" + TimeUtils.formatPhotoDate(this.video.getCreated_at()));
            } else {
                pushTimeView.setText("发布于" + TimeUtils.formatPhotoDate(this.video.getCreated_at()));
                publisherView.setVisibility(View.GONE);
            }

            // A positive series id shows the series name; zero or negative hides it. Select mode
            // below hides it regardless, because that check runs later.
            if (this.video.getSeries_id() > 0) {
                columnLayout.setVisibility(View.VISIBLE);
                columnView.setText(this.video.getSeries_title());
            } else {
                columnLayout.setVisibility(View.GONE);
            }

            //点击事件绑定
            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends code 1 with the position captured at bind time. The listener must be
                    // non-null by the time of the tap.
                    listener.onShortVideoClick(1, position, ViewHolder.this.video);
                }
            });

            // Select mode swaps the more area for the delete area, whose tap sends code 60.
            // Otherwise the more area is shown and sends code 0.
            if (selectMode) {
                deleteLayout.setVisibility(View.VISIBLE);
                moreLayout.setVisibility(View.GONE);
                columnLayout.setVisibility(View.GONE);
                deleteLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShortVideoClick(60, position, ViewHolder.this.video);
                    }
                });
            } else {
                deleteLayout.setVisibility(View.GONE);
                moreLayout.setVisibility(View.VISIBLE);

                moreLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onShortVideoClick(0, position, ViewHolder.this.video);
                    }
                });
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, and null before any fill. Changes made through
     * it reach the view only after notifyDataSetChanged.
     */
    public List<ShortVideoBean> getItems() {
        return items;
    }
}
