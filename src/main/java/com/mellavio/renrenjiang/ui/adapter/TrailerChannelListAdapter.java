/*
 * Lists video channels, each row with a cover image, the uploader's avatar and name, a title, a
 * relative start time, a lock marker and a live marker. setVideos replaces the adapter's own list
 * and appendVideos extends it; both copy the given items and then ask the view to redraw. getView
 * reuses row views through a tagged holder and fills them from the VideoItemBean. It also attaches
 * a cover click that opens the subscribe-and-watch screen and tells it whether the video belongs
 * to the current user.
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

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class TrailerChannelListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until the first non-null setVideos or appendVideos call; getCount treats null as
     * empty.
     */
    private List<VideoItemBean> videos;
    public TrailerChannelListAdapter(Context context) {
        super();
        this.context = context;
    }

    /**
     * A null argument keeps the current items but still notifies; otherwise the items are copied,
     * so later changes to the caller's list do not show up here.
     */
    public void setVideos(List<VideoItemBean> videos) {
        if(videos != null) {
            if(this.videos == null) {
                this.videos = new ArrayList<>();
            } else {
                this.videos.clear();
            }
            this.videos.addAll(videos);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if(convertView == null) {
            holder = new ViewHolder();
            // Inflates with the parent's context, while clicks start activities with the context
            // given to the constructor.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trailer_list_channel, null);
            holder.background = (SimpleDraweeView) convertView.findViewById(R.id.iv_trailer_channel_background);
            holder.profile = (NetworkImageView) convertView.findViewById(R.id.iv_trailer_channel_profile);
            holder.startTime = (TextView) convertView.findViewById(R.id.tv_trailer_channel_start_time);
            holder.stopTime = (TextView) convertView.findViewById(R.id.tv_trailer_channel_stop_time);
            holder.titleText = (TextView) convertView.findViewById(R.id.tv_trailer_channel_title_name);
            holder.username = (TextView) convertView.findViewById(R.id.tv_trailer_channel_username);
            holder.lockIcon = (ImageView) convertView.findViewById(R.id.iv_trailer_lock);
            holder.livingIcon = (ImageView) convertView.findViewById(R.id.iv_trailer_channel_living);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final VideoItemBean video = videos.get(position);
        // The start time is shown relative to now, formatted by SysUtil.
        String content = SysUtil.formatRelativeTime(video.getStartTime());
        if (video.isLocked()) {
            // A locked video keeps the lock view's space but draws nothing there; an unlocked one
            // removes the view from the layout.
            holder.lockIcon.setVisibility(View.INVISIBLE);
        } else {
            holder.lockIcon.setVisibility(View.GONE);
        }
        holder.startTime.setText(content);
        holder.titleText.setText(video.getTitle());
        holder.username.setText(video.getUserNickname());
        // set living icon
        if (video.getVideoStatus() == 0) {
            // living
            holder.livingIcon.setVisibility(View.VISIBLE);
        } else {
            // normal
            holder.livingIcon.setVisibility(View.GONE);
        }
        // set background cover
        Uri uri = Uri.parse(video.getActivityBackground());
        // Fresco loads the cover from the URI parsed above.
        holder.background.setImageURI(uri);
        // set avatar
        holder.profile.setDefaultImageResId(R.drawable.ic_network_image_white);
        holder.profile.setErrorImageResId(R.drawable.profile_for_network_image);
        holder.profile.setImageUrl(video.getUserAvatarUrl(), ImageCacheManager.getInstance().getImageLoader());

        // A new listener is set on every bind, so a recycled row opens the video it now shows, not
        // the one it showed before.
        holder.background.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isMyself = false;
                // if video is mine
                if(video.getUserId() == AppContext.getUserId(MellavioApplication.getContext())) {
                    isMyself = true;
                }
                Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                intent.putExtra("isMyself", isMyself);
                // Both branches pass the same bean, so the isMyself flag put above is the only
                // difference the target screen receives.
                if(isMyself) {
                    intent.putExtra("videoBean", video);
                    context.startActivity(intent);
                } else {
                    intent.putExtra("videoBean", video);
                    context.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    /**
     * Unlike setVideos, keeps the existing items and adds after them; a null list still triggers a
     * redraw.
     */
    public void appendVideos(List<VideoItemBean> appendItems) {
        if(appendItems != null) {
            if(videos == null) {
                videos = new ArrayList<>();
            }
            videos.addAll(appendItems);
        }
        notifyDataSetChanged();
    }

    private static class ViewHolder {
        SimpleDraweeView background;

        NetworkImageView profile;

        TextView username;

        TextView titleText;

        TextView stopTime;

        TextView startTime;

        ImageView lockIcon;

        ImageView livingIcon;
    }
}
