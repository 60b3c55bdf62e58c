/*
 * Shows videos in a ListView, one row per VideoItemBean with title, counts, start time, duration,
 * lock icon and preview image. addVideos and appendVideos add to the list, while updateVideos and
 * replaceVideos reset it. getView reuses rows through a ViewHolder kept as the view's tag, and
 * bindView fills them. Tapping a preview starts NewVideoActivity with that video and its creator.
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
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MyVideosListViewAdapter extends BaseAdapter{

    public static final String TAG = MyVideosListViewAdapter.class.getSimpleName();
    private Context context;
    private List<VideoItemBean> videos;
    /**
     * Captured from the parent on the first getView call, which assumes that parent is a ListView.
     */
    ListView listView;

    public MyVideosListViewAdapter(Context context) {
        this.context = context;

    }

    /**
     * Does not notify the view; appendVideos wraps this call with notifyDataSetChanged.
     */
    public void addVideos(List<VideoItemBean> videos) {
        if (this.videos == null) {
            this.videos = new ArrayList<VideoItemBean>();
        }
        this.videos.addAll(videos);
    }

    public void updateVideos(List<VideoItemBean> newVideos) {
        // An empty list clears the rows but keeps the list instance; either branch ends with a
        // notify.
        if (newVideos.size() == 0) {
            if (videos != null) {
                videos.clear();
            }
        } else {
            replaceVideos(newVideos);
        }
        notifyDataSetChanged();
    }

    /**
     * 替换数据 重置
     */
    public void replaceVideos(List<VideoItemBean> newVideos) {
        // When newVideos is already the held list, clearing it first would empty both, so that
        // case and the null case adopt the caller's list directly; later changes the caller makes
        // to that list then show up here.
        if (videos != null && videos != newVideos) {
            videos.clear();
            videos.addAll(newVideos);
        } else {
            videos = newVideos;
        }
    }

    @Override
    public int getCount() {
        return videos != null ? videos.size() : 0;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;

        View view = null;
        if (listView == null) {
            listView = (ListView) parent;
        }

        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Item views are looked up once per inflated row and cached in the holder.
            view = LayoutInflater.from(context).inflate(R.layout.item_setting_my_videos, null);
            viewHolder.titleView = (TextView) view.findViewById(R.id.tv_my_videos_item_title_name);
            viewHolder.lockIcon = (ImageView) view.findViewById(R.id.iv_video_lock);
            viewHolder.previewImage = (SimpleDraweeView) view.findViewById(R.id.iv_my_video_preview);
            viewHolder.timeView = (TextView) view.findViewById(R.id.tv_my_video_time);
            viewHolder.startTimeView = (TextView) view.findViewById(R.id.tv_my_video_info_start_time);
            // durationView is looked up by the same id as timeView, so both fields refer to one
            // TextView.
            viewHolder.durationView = (TextView) view.findViewById(R.id.tv_my_video_time);
            viewHolder.praiseCountView = (TextView) view.findViewById(R.id.tv_my_video_info_praise_count);
            viewHolder.watcherCountView = (TextView) view.findViewById(R.id.tv_my_video_info_watcher_count);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.tv_my_videos_item_title_description);

            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            view = convertView;
        }
        bindView(viewHolder, position);
        return view;
    }

    public void appendVideos(List<VideoItemBean> videos) {
        addVideos(videos);
        notifyDataSetChanged();
    }

    private void bindView(ViewHolder viewHolder, int position) {
        final VideoItemBean video = videos.get(position);
        // Rows whose video or creator is null return early and keep what the recycled view showed.
        if (video == null || video.getCreator() == null) {
            return;
        }

        viewHolder.titleView.setText(video.getTitle());
        viewHolder.praiseCountView.setText(video.getPraiseCount() + "");
        viewHolder.watcherCountView.setText(video.getAllWatchers() + "");
        // Start time is stored in seconds and scaled to milliseconds here; the text is set again
        // below with formatShortDateTime, which replaces it.
        viewHolder.startTimeView.setText(SysUtil.formatDate(new Date(video.getStartTime() * 1000L)));
        viewHolder.descriptionView.setText(video.getCreator().getDescription());

        if (video.isMemberVisible()) {
            viewHolder.lockIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.lockIcon.setVisibility(View.GONE);
        }

        long startTime = video.getStartTime();
        long stopTime = video.getStopTime();
        long liveTime = (stopTime - startTime);
        // Live videos hide the duration; other statuses show the stop time minus the start time.
        if (video.getStatus() == VideoItemBean.VideoStatus.LIVE) {
            viewHolder.durationView.setVisibility(View.GONE);
        } else {
            viewHolder.durationView.setVisibility(View.VISIBLE);
            // Splits the seconds into hours, minutes and seconds: 3725 gives 01:02:05.
            viewHolder.durationView.setText(String.format("%02d:%02d:%02d", liveTime / 3600, (liveTime % 3600) / 60, liveTime % 60));
        }

        String startString = SysUtil.formatShortDateTime(startTime);
        viewHolder.startTimeView.setText(startString);
        String url = null;
        if (video.getPreviewUrl() != null) {
            if (!video.getPreviewUrl().equals("")) {
                url = video.getPreviewUrl().toString();
            }
        }

        // With no preview URL the image is left as it was, so a recycled row may keep another
        // video's picture.
        if (url != null && !url.equals("")) {
            viewHolder.previewImage.setImageURI(Uri.parse(url));
        }

        // The click handler captures this row's video, so each rebind replaces it with the current
        // one. The intent is built from the application context but started from the adapter's
        // context.
        viewHolder.previewImage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MellavioApplication.getAppContext(), NewVideoActivity.class);
                intent.putExtra("videoBean", video);
                intent.putExtra("userBean", video.getCreator());
                intent.putExtra("teacherid", video.getTeacher_id());
                context.startActivity(intent);

            }

        });

    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    private static class ViewHolder {
        TextView titleView;
        ImageView lockIcon;
        SimpleDraweeView previewImage;
        TextView timeView;
        TextView startTimeView;
        TextView durationView;
        TextView praiseCountView;
        TextView watcherCountView;
        TextView descriptionView;
    }

}
