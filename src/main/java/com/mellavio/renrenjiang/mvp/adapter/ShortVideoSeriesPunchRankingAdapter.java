/*
 * Feeds a list view with punch ranking entries and skips the first three entries of the backing
 * list. getCount reports the list size minus that offset, and getView adds the offset back to each
 * position before reading the list, so list position 0 shows the fourth entry. setItems, addItems
 * and clear notify the view, while appendItems and replaceItems change the list without notifying.
 * Each row shows a circular avatar, a nickname, the rank stored in the bean and a formatted
 * creation date.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesPunchRankingBean;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.glide.GlideCircleTransform;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoSeriesPunchRankingAdapter extends BaseAdapter {

    public static final String TAG = ShortVideoSeriesPunchRankingAdapter.class.getSimpleName();

    private android.content.Context context;
    private List<ShortVideoSeriesPunchRankingBean.ListBean> items;
    // The first three ranks are shown elsewhere; this list starts at the fourth
    private final int rankOffset = 3;


    public ShortVideoSeriesPunchRankingAdapter(Context context) {
        this.context = context;
    }


    /**
     * Creates the list lazily and appends without notifying.
     */
    public void appendItems(List<ShortVideoSeriesPunchRankingBean.ListBean> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }
        this.items.addAll(items);
    }

    /**
     * An empty input clears the current entries instead of replacing them; the view is notified
     * either way.
     */
    public void setItems(List<ShortVideoSeriesPunchRankingBean.ListBean> items) {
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
    public void replaceItems(List<ShortVideoSeriesPunchRankingBean.ListBean> items) {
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
        // For example, 10 entries give 7 rows, and three or fewer entries give none.
        if (items != null && items.size() > rankOffset) {
            return items.size() - rankOffset;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position; the entries are reached only through getItems.
        return null;
    }


    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Maps a row to its list entry, for example row 0 to entry 3.
        final int p = position + rankOffset;
        if (convertView == null) {

            convertView = LayoutInflater.from(context).inflate(R.layout.item_short_video_series_punch_rank_layout, null);
            ViewHolder holder = new ViewHolder(convertView);
            convertView.setTag(holder);

            holder.bind(context, items.get(p), p);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();

            viewHolder.bind(context, items.get(p), p);
        }
        return convertView;
    }


    public void addItems(List<ShortVideoSeriesPunchRankingBean.ListBean> items) {
        appendItems(items);
        notifyDataSetChanged();
    }

    public void clear() {
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, including the three entries that are not shown as rows.
     */
    public List<ShortVideoSeriesPunchRankingBean.ListBean> getItems() {
        return items;
    }


    public class ViewHolder {
        ImageView avatarImage;
        TextView timeText;
        TextView nameText;
        TextView rankNumText;


        public ViewHolder(View view) {
            rankNumText = (TextView) view.findViewById(R.id.iv_short_video_series_punch_num);
            timeText = (TextView) view.findViewById(R.id.iv_short_video_series_punch_time);
            nameText = (TextView) view.findViewById(R.id.iv_short_video_series_punch_name);
            avatarImage = (ImageView) view.findViewById(R.id.iv_short_video_series_punch_pic);
        }


        public void bind(Context context, ShortVideoSeriesPunchRankingBean.ListBean bean, int position) {
            // Loads the avatar center-cropped and then made circular by GlideCircleTransform.
            Glide.with(ShortVideoSeriesPunchRankingAdapter.this.context).load(bean.getAvatar()).centerCrop().transform(new BitmapTransformation[]{new GlideCircleTransform(ShortVideoSeriesPunchRankingAdapter.this.context)}).into(avatarImage);
            nameText.setText(bean.getNickname());
            // The number shown is the rank stored in the bean, not one worked out from the row
            // position.
            rankNumText.setText(String.valueOf(bean.getRank()));
            timeText.setText(DateUtil.formatDateOnly(bean.getCreated_at()));

        }
    }

}
