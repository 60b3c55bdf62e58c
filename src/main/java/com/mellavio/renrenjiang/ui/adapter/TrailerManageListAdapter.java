/*
 * Lists trailer videos from a list passed in at construction, one row each with a cover, a title,
 * a short start date and time, and a lock marker. getView reuses rows through a tagged holder and
 * sets a cover click that opens the subscribe-and-watch screen with that row's video.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class TrailerManageListAdapter extends BaseAdapter {

    private Context context;
    private List<VideoItemBean> videos;
    private boolean manageMode = false;

    public TrailerManageListAdapter(Context context, List<VideoItemBean> videos, boolean isManageMode) {
        super();
        this.context = context;
        // The caller's list is kept as it is, not copied, so changes made to it show after
        // notifyDataSetChanged.
        this.videos = videos;
        this.manageMode = isManageMode;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, but getItem and getView need a non-null list.
        return videos == null ? 0 : videos.size();
    }

    @Override
    public Object getItem(int position) {
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The bean is fetched before any view work and is final so the click listener below can
        // use it.
        final VideoItemBean video = videos.get(position);
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_trailer_list, null);
            holder.background = (SimpleDraweeView) convertView.findViewById(R.id.iv_trailer_background);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_trailer_lock);
            holder.title = (TextView) convertView.findViewById(R.id.tv_trailer_title);
            holder.startTime = (TextView) convertView.findViewById(R.id.tv_trailer_start_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // set lock icon display or disable
        if (video.isLocked()) {
            // Visibility is set in both cases so a recycled row does not keep the previous video's
            // lock state.
            holder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }
        holder.title.setText(video.getTitle().toString());
        // Uses SysUtil's short date-time format, not the relative time used in
        // TrailerChannelListAdapter.
        holder.startTime.setText(SysUtil.formatShortDateTime(video.getStartTime()));
        holder.background.setImageURI(Uri.parse(video.getActivityBackground()));
        // The listener is replaced on every bind, so it always opens the video the row now shows.
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                intent.putExtra("videoBean", video);
                context.startActivity(intent);
            }
        });
        return convertView;

    }

    private static class ViewHolder {
        SimpleDraweeView background;

        TextView title;

        TextView startTime;

        ImageView lockIcon;
    }

}
