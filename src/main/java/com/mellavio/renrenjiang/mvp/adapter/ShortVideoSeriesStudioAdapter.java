/*
 * Feeds a list view with the videos of one series, or with a single footer row inviting the user
 * to add a video when there are none. getCount returns 1 for a null or empty list and the list
 * size otherwise, and getView picks the footer or video layout from that same emptiness test, not
 * from the position. Each inflated view is tagged with a ViewHolder whose type (0 footer, 1 video)
 * decides which child views it looked up and how bind fills them; getView replaces a recycled view
 * whose type does not match. Clicks reach the registered listener with fixed codes: one for a
 * video's more button, with that video, and one for the footer's add-video text.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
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

public class ShortVideoSeriesStudioAdapter extends BaseAdapter {

    public static final String TAG = ShortVideoSeriesStudioAdapter.class.getSimpleName();

    private android.content.Context context;
    private List<ShortVideoBean> items;
    private OnShortVideoClickListenner listener;
    boolean showFooter = false;

    public ShortVideoSeriesStudioAdapter(Context context) {
        this.context = context;
    }

    /**
     * bind captures the listener passed at bind time; rows bound earlier keep the old one until
     * they are rebound.
     */
    public void setOnShortVideoClickListener(OnShortVideoClickListenner listener) {
        this.listener = listener;
    }

    /**
     * Creates the list lazily and appends without notifying.
     */
    public void appendItems(List<ShortVideoBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<ShortVideoBean>();
        }
        this.items.addAll(items);
    }

    /**
     * An empty input clears the list, so the footer row appears after the notify.
     */
    public void setItems(List<ShortVideoBean> items) {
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
     * Copies entries into the adapter's own list; does not notify.
     */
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
    public int getViewTypeCount() {
        // Two row kinds: the footer and a video row.
        return 2;
    }

    @Override
    public int getCount() {
        // An empty list still shows one footer row
        if (items == null || items.size() == 0) {
            return 1;
        }
        // With videos present, there is one row per video and no footer after them.
        return items.size();

    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Whether the list is empty, not the position, decides which layout is inflated.
            if (items == null || items.size() == 0) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series_studio_footer, null);
                ViewHolder holder = new ViewHolder(convertView, 0);
                // The footer branch of bind never reads the bean, so null is passed.
                holder.bind(context, null, position, listener);
                convertView.setTag(holder);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series_studio_layout, null);
                ViewHolder holder = new ViewHolder(convertView, 1);
                convertView.setTag(holder);
                holder.bind(context, items.get(position), position, listener);
            }

        } else {
            if (items == null || items.size() == 0) {
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // A recycled video row cannot serve as the footer, so a footer view is inflated in
                // its place.
                if (viewHolder.getType() != 0) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series_studio_footer, null);
                    ViewHolder holder = new ViewHolder(convertView, 0);
                    holder.bind(context, null, position, listener);
                    convertView.setTag(holder);
                } else {
                    // A reused footer only gets its click listener set again.
                    viewHolder.bind(context, null, position, listener);
                }
            } else {
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // A recycled footer offered while videos exist is replaced by a newly inflated
                // video row.
                if (viewHolder.getType() == 0) {
                    convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series_studio_layout, null);
                    ViewHolder holder = new ViewHolder(convertView, 1);
                    convertView.setTag(holder);
                    holder.bind(context, items.get(position), position, listener);
                } else {
                    // A video view is rebound only when the position lies inside the list;
                    // otherwise it is returned as it was.
                    if (position < items.size()) {
                        viewHolder.bind(context, items.get(position), position, listener);
                    }
                }
            }

        }
        return convertView;
    }


    public void addItems(List<ShortVideoBean> items) {
        appendItems(items);
        notifyDataSetChanged();
    }


    @Override
    public ShortVideoBean getItem(int position) {
        // Valid only while the list holds videos; the footer row has no bean.
        return items.get(position);
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public List<ShortVideoBean> getItems() {
        return items;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public class ViewHolder {
        SimpleDraweeView coverImage;
        TextView titleText;
        TextView watchCountText;
        TextView punchNumText;
        TextView addVideoText;
        LinearLayout moreButton;
        LinearLayout footerLayout;
        LinearLayout hasVideosLayout;
        RelativeLayout itemLayout;
        /**
         * 0 for the footer, 1 for a video row; the constructor fills only the view fields that
         * match this type.
         */
        int type = 0;


        public ViewHolder(View view, int type) {
            this.type = type;

            if (type == 0) {
                footerLayout = (LinearLayout) view.findViewById(R.id.ll_short_video_series_studio_footer);
                hasVideosLayout = (LinearLayout) view.findViewById(R.id.ll_short_video_series_studio_has);
                addVideoText = (TextView) view.findViewById(R.id.tv_short_video_series_studio_footer_add_video);
            } else {
                itemLayout = (RelativeLayout) view.findViewById(R.id.rl_short_video_series_list_item);
                coverImage = (SimpleDraweeView) view.findViewById(R.id.iv_short_video_preview);
                titleText = (TextView) view.findViewById(R.id.tv_short_videos_item_title_name);
                watchCountText = (TextView) view.findViewById(R.id.tv_short_videos_item_wacher_num);
                moreButton = (LinearLayout) view.findViewById(R.id.ll_short_video_info_item_more_setting);
                punchNumText = (TextView) view.findViewById(R.id.tv_short_videos_item_punch_num);
            }

        }

        public int getType() {
            return type;
        }


        /**
         * Branches on the holder type fixed at construction, so a holder always binds the same row
         * kind.
         */
        public void bind(Context context, ShortVideoBean bean, int position, OnShortVideoClickListenner listener) {
            if (type != 0) {
                Glide.with(context).load(bean.getCover_url()).dontAnimate().centerCrop().into(coverImage);
                titleText.setText(bean.getTitle());
                // Same thresholds as the series list: for example 1200 becomes 1.2 with a K
                // suffix, while 800 is shown as-is with the plain play suffix.
                if (bean.getWatch_count() > 10000) {
                    double count = bean.getWatch_count() / 10000.0;
                    watchCountText.setText(SysUtil.formatOneDecimal(count).toString() + "W人次播放");
                } else if (bean.getWatch_count() > 1000) {
                    double count = bean.getWatch_count() / 1000.0;
                    watchCountText.setText(SysUtil.formatOneDecimal(count).toString() + "K人次播放");
                } else {
                    watchCountText.setText(bean.getWatch_count() + "次播放");
                }
                punchNumText.setText("共打卡 " + bean.getExercise_finished_count() + " 次");
                // The more button is made visible on every bind.
                moreButton.setVisibility(View.VISIBLE);
                moreButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports code 50 with the row position and the video shown at bind time.
                        listener.onShortVideoClick(50, position, bean);
                    }
                });
            } else {
                // Shows the footer block and hides the block for series that already have videos.
                footerLayout.setVisibility(View.VISIBLE);
                hasVideosLayout.setVisibility(View.GONE);
                addVideoText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports code 52 with position 0 only when a listener is set; taps with
                        // no listener do nothing.
                        if (listener != null) {
                            listener.onShortVideoClick(52, 0, null);
                        }
                    }
                });
            }
        }
    }

    /**
     * Holds an add-video image button and wires it to the same code 52 the footer uses.
     */
    public class AddVideoViewHolder {

        ImageView addButton;

        public AddVideoViewHolder(View view
        ) {
            addButton = (ImageView) view.findViewById(R.id.iv_item_short_video_series_add_video);
        }

        /**
         * Each tap reports code 52 with position 0 and no video.
         */
        public void bindListener(OnShortVideoClickListenner listener) {
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onShortVideoClick(52, 0, null);
                }
            });
        }
    }

}
