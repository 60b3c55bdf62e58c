/*
 * Feeds a ListView with short-video series rows, each showing a cover image, a title, a video
 * count and an add area that reports taps to a punch listener. Callers fill the list through
 * setItems, replaceItems, appendItems or addItems. Of the fill and clear methods, only setItems,
 * addItems and clear call notifyDataSetChanged, so after replaceItems or appendItems the caller
 * must notify the view. getView inflates a row once, keeps its looked-up child views in a
 * ViewHolder stored as the view's tag, and re-binds that holder when the row is reused.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoPunchListenner;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoListAddInGroupAdapter extends BaseAdapter {
    public static final String TAG = ShortVideoListAddInGroupAdapter.class.getSimpleName();
    /**
     * Stays null until the first fill call; getCount treats null as an empty list.
     */
    private List<ShortVideoSeriesBean.ListBean> items;
    private Context context;
    private OnShortVideoPunchListenner punchListener;
    private Boolean selectMode = false;

    public ShortVideoListAddInGroupAdapter(Context context) {
        this.context = context;
    }

    public void setSelectMode(Boolean selectMode) {
        this.selectMode = selectMode;
    }

    public void appendItems(List<ShortVideoSeriesBean.ListBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    public void setItems(List<ShortVideoSeriesBean.ListBean> items) {
        // An empty input only clears the current list, or leaves it null if nothing was set yet,
        // so the argument must be non-null. Any other input is copied in by replaceItems.
        if (items.size() == 0) {
            if (this.items != null) {
                this.items.clear();
            }
        } else {
            replaceItems(items);
        }
        this.notifyDataSetChanged();
    }

    /**
     * Copies the given elements into the adapter's own list rather than keeping the caller's list,
     * so later changes to the argument do not reach the adapter. This method does not notify the
     * view.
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
            return items.size();
        }
        return 0;
    }

    @Override
    public ShortVideoSeriesBean.ListBean getItem(int position) {

        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        View view = null;
        if (convertView == null) {
            if (position < items.size()) {
                // Inflating with a null parent means the layout params on the XML root are not
                // applied against the ListView.
                view = LayoutInflater.from(context).inflate(R.layout.item_short_video_add_group_series, null);
                ViewHolder holder = new ViewHolder();
                holder.initViews(view);
                view.setTag(holder);
                holder.bindData(context, items.get(position), position, punchListener);
            }
        } else {
            view = convertView;
            ViewHolder holder = (ViewHolder) view.getTag();
            if (position < items.size()) {
                holder.bindData(context, items.get(position), position, punchListener);
            }
        }
        return view;
    }

    public void setPunchListener(OnShortVideoPunchListenner listener) {
        this.punchListener = listener;
    }


    public void addItems(List<ShortVideoSeriesBean.ListBean> items) {
        appendItems(items);
        this.notifyDataSetChanged();
    }

    public void clear() {
        if (items != null)
            items.clear();
        this.notifyDataSetChanged();
    }

    public class ViewHolder {
        SimpleDraweeView cover;
        TextView titleView, countView;
        RelativeLayout addLayout;

        public void initViews(View view) {
            cover = (SimpleDraweeView) view.findViewById(R.id.iv_short_video_preview);
            titleView = (TextView) view.findViewById(R.id.tv_short_videos_item_title_name);
            countView = (TextView) view.findViewById(R.id.tv_short_videos_item_video_num);
            addLayout = (RelativeLayout) view.findViewById(R.id.rl_item_short_video_add_video_to_series);
        }


        /**
         * Loads the cover through Glide with center cropping and no fade, writes the title and the
         * count with a suffix, and wires the add area. The position is captured as final, so a tap
         * reports the index this row was last bound to.
         */
        public void bindData(Context context, final ShortVideoSeriesBean.ListBean item, final int position, final OnShortVideoPunchListenner listener) {

            Glide.with(context).load(item.getBackground()).dontAnimate().centerCrop().into(cover);
            titleView.setText(item.getTitle());
            countView.setText(item.getTiny_count() + "个视频");

            addLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends the fixed code 42 with the row position. The listener captured at bind
                    // time must be non-null when the tap happens, so setPunchListener should be
                    // called before rows are shown.
                    listener.onPunch(42, position);
                }
            });
        }
    }
}
