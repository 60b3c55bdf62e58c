/*
 * Shows a list of VideoItemBean entries as rows in one of two layouts, chosen once by the mode
 * flag passed to the constructor. getView inflates or recycles a row, keeps its views in a
 * ViewHolder stored as the row's tag, and hands it to bindItem or bindTrailerItem. Those two set
 * the icons, texts, images and click handlers from the bean. The list and an ItemBeanCache are fed
 * together: updateVideos replaces or empties both, and addVideosAndCache appends to both, and each
 * of these refreshes the view itself. setVideos and appendVideos change only the list and leave
 * the refresh to the caller.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ItemBeanCache;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

public class FavoriteListViewAdapter extends BaseAdapter {


    /**
     * Inflates the rows and starts every screen opened by a click on a row.
     */
    private Context context;
    /**
     * Null until the first setVideos or appendVideos. getCount treats null as empty, but getItem
     * and getView expect a list to be present.
     */
    private List<VideoItemBean> videos;
    /**
     * Holds the FAVORITE cache that updateVideos consults to decide whether a new list is shown.
     * It is emptied together with the list and fed by addVideosAndCache.
     */
    private ItemBeanCache itemCache;
    /**
     * Chooses the layout and the binder. It is assigned only in the constructor, so every recycled
     * row has the same layout and the same set of filled holder fields.
     */
    private boolean trailerMode = false;

    /**
     * Empties the list held so far before taking the new reference, so other code sharing that
     * list sees it emptied. Passing the very list already held leaves it empty. No refresh is
     * triggered here.
     */
    public void setVideos(List<VideoItemBean> videos) {
        if (this.videos != null){
            this.videos.clear();
        }
        this.videos = videos;
    }

    /**
     * Starts with no list, so getCount returns 0 until data arrives.
     */
    public FavoriteListViewAdapter(Context context, boolean mode) {
        this.context = context;
        trailerMode = mode;
        videos = null;
        itemCache = new ItemBeanCache(ItemBeanCache.CacheType.FAVORITE);
    }



    /**
     * Needs a non-null list. An empty list clears the cache and the rows and always refreshes. A
     * non-empty list goes to itemCache.updateBeans, and the rows are replaced and refreshed only
     * when the returned count is above 0, so a count of 0 keeps the rows already on screen.
     */
    public void updateVideos(List<VideoItemBean> videos) {
        if(videos.size() == 0){
            if (this.videos !=null) {
                itemCache.clear();
                this.videos.clear();
            }
            notifyDataSetChanged();
        }else{
            int updated = itemCache.updateBeans(videos);
            if (updated>0){
                setVideos(videos);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return (videos!=null) ? videos.size() : 0;
    }

    /**
     * Throws if no list has been set, so callers must stay below getCount.
     */
    @Override
    public Object getItem(int i) {
        return videos.get(i);
    }

    /**
     * The position doubles as the id, so ids move when rows shift.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Reads the entry without checking the list, which relies on the ListView asking only for
        // positions below getCount.
        final VideoItemBean video = videos.get(i);

        // A null entry skips inflation and binding, and the view passed in is returned unchanged.
        if(video != null){
            ViewHolder viewHolder;
            // Only a new row is inflated and gets a holder as its tag. A recycled row reuses both,
            // which is why the binders reset every visibility they change.
            if(view == null){
                viewHolder = new ViewHolder();
                // The trailer layout fills only eight of the holder's thirteen fields.
                // videoLockView, praiseCountView, timeIconView, audienceView and infoLayout stay
                // null. bindTrailerItem never touches these, apart from a null-checked
                // timeIconView.
                if (trailerMode){
                    view = LayoutInflater.from(context).inflate(R.layout.item_trailer_list_channel, null);
                    viewHolder.backgroundView = (SimpleDraweeView)view.findViewById(R.id.iv_trailer_channel_background);
                    viewHolder.profileView =(NetworkImageView) view.findViewById(R.id.iv_trailer_channel_profile);
                    viewHolder.startTimeView = (TextView)view.findViewById(R.id.tv_trailer_channel_start_time);
                    viewHolder.titleView = (TextView)view.findViewById(R.id.tv_trailer_channel_title_name);
                    viewHolder.usernameView = (TextView)view.findViewById(R.id.tv_trailer_channel_username);
                    viewHolder.trailerLockView = (ImageView)view.findViewById(R.id.iv_trailer_lock);
                    viewHolder.trailerLivingView =(ImageView)view.findViewById(R.id.iv_trailer_channel_living);
                    viewHolder.livingStatusView = (ImageView)view.findViewById(R.id.iv_favorite_item_living_status);
                }else{
                    // The regular layout fills all thirteen holder fields, and bindItem uses them
                    // without null checks.
                    view = LayoutInflater.from(context).inflate(R.layout.item_juchang_favorite_listview, null);
                    viewHolder.backgroundView = (SimpleDraweeView) view.findViewById(R.id.iv_favorite_item_background);
                    viewHolder.profileView = (NetworkImageView) view.findViewById(R.id.iv_favorite_item_profile);
                    viewHolder.livingStatusView = (ImageView) view.findViewById(R.id.iv_favorite_item_living_status);
                    viewHolder.videoLockView = (ImageView) view.findViewById(R.id.iv_video_lock);
                    viewHolder.trailerLockView = (ImageView) view.findViewById(R.id.iv_trailer_lock);
                    viewHolder.titleView = (TextView) view.findViewById(R.id.tv_favorite_item_title_name);
                    viewHolder.usernameView = (TextView)view.findViewById(R.id.tv_favorite_item_username);
                    viewHolder.startTimeView = (TextView) view.findViewById(R.id.tv_favorite_item_time);
                    viewHolder.praiseCountView = (TextView)view.findViewById(R.id.tv_favorite_praise_count);
                    viewHolder.timeIconView = (ImageView)view.findViewById(R.id.iv_favorite_time);
                    viewHolder.audienceView = (TextView) view.findViewById(R.id.tv_favorite_item_audience);
                    viewHolder.infoLayout = (RelativeLayout)view.findViewById(R.id.rl_favorite_item_info);
                    viewHolder.trailerLivingView =(ImageView) view.findViewById(R.id.iv_favorite_item_trailer_status_living);
                }
                view.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder)view.getTag();
            }
            if (trailerMode){
                bindTrailerItem(viewHolder, video);
            }
            else{
                bindItem(viewHolder, video);
            }

        }
        return view;
    }



    /**
     * Creates the list on first use and appends to it without refreshing the view.
     */
    public void appendVideos(List<VideoItemBean> videos){
        if(this.videos == null){
            this.videos = new ArrayList<>();
        }
        this.videos.addAll(videos);
    }
    /**
     * Appends before notifying, so the list already holds the new rows when the ListView asks for
     * them during the refresh.
     */
    public void addVideosAndCache(List<VideoItemBean> videos){
        appendVideos(videos);
        itemCache.addBeans(videos);
        notifyDataSetChanged();
    }

    /**
     * One instance per inflated row, stored as its tag. Which fields are filled depends on the
     * layout chosen by trailerMode.
     */
    static class ViewHolder{
        SimpleDraweeView backgroundView;
        NetworkImageView profileView;
        ImageView videoLockView;
        ImageView trailerLockView;
        ImageView livingStatusView;
        ImageView trailerLivingView;
        ImageView timeIconView;
        TextView titleView;
        TextView usernameView;
        TextView startTimeView;
        TextView praiseCountView;
        TextView audienceView;
        RelativeLayout infoLayout;
    }
    /**
     * Splits on the video status. LIVE shows the online icon and the preview image. VOD shows the
     * length of the recording and the preview image. Any other status is treated as an upcoming
     * event, showing its relative stop time and the activity background.
     */
    private void bindItem(ViewHolder viewHolder, final VideoItemBean video){

        String profileUrl = video.getCreator().getAvatarUrl();
        // Reset first because a recycled row may come from the upcoming-event branch, which hides
        // infoLayout. trailerLivingView stays hidden unless that branch shows it.
        viewHolder.trailerLivingView.setVisibility(View.GONE);
        viewHolder.infoLayout.setVisibility(View.VISIBLE);
        String imageUrl = null;
        if(video.getStatus() == VideoItemBean.VideoStatus.LIVE ){
            //直播：正在直播
            viewHolder.livingStatusView.setImageResource(R.drawable.live_online);
            viewHolder.livingStatusView.setVisibility(View.VISIBLE);
            viewHolder.timeIconView.setVisibility(View.GONE);
            viewHolder.startTimeView.setVisibility(View.GONE);
            imageUrl = video.getPreviewUrl();
        }else if(video.getStatus() == VideoItemBean.VideoStatus.VOD){
            //回播：时长
            long startTime = video.getStartTime();
            long stopTime = video.getStopTime();
            // The format below treats the difference as seconds. A start of 1000 and a stop of
            // 4725 give 3725: 3725/3600 is 1 hour, 125/60 is 2 minutes, and 5 seconds remain,
            // shown as 01:02:05.
            long durationSeconds = stopTime - startTime;
            viewHolder.livingStatusView.setVisibility(View.GONE);
            viewHolder.timeIconView.setVisibility(View.VISIBLE);
            viewHolder.startTimeView.setVisibility(View.VISIBLE);
            String durationStr = String.format("%02d:%02d:%02d",
                    durationSeconds/3600, durationSeconds % 3600 / 60, durationSeconds % 60);
            viewHolder.startTimeView.setText(durationStr);
            imageUrl = video.getPreviewUrl();
        }else{
            //预告：结束时间
            long stopTime = video.getStopTime();
            // SysUtil.formatRelativeTime turns the stop time into the text shown in startTimeView.
            String timeString = SysUtil.formatRelativeTime(stopTime);
            // The trailer icon is the default. A status equal to the literal below swaps it for
            // the look-back icon, and a null status keeps the default.
            viewHolder.livingStatusView.setImageResource(R.drawable.live_trailer);
            if(video.getActivityStatus() != null) {
                if ("结束".equals(video.getActivityStatus())) {
                    viewHolder.livingStatusView.setImageResource(R.drawable.ic_liver_look_back);
                }
                if (trailerMode){
                    if(video.getVideoStatus()==0){
                        viewHolder.trailerLivingView.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.trailerLivingView.setVisibility(View.GONE);
                    }
                }
            }
            viewHolder.livingStatusView.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the icon keeps its space in the layout while hidden.
            viewHolder.timeIconView.setVisibility(View.INVISIBLE);
            viewHolder.startTimeView.setVisibility(View.VISIBLE);
            viewHolder.startTimeView.setText(timeString);
            // Hides the info block for upcoming events. The reset at the top of this method shows
            // it again when the row is recycled for another status.
            viewHolder.infoLayout.setVisibility(View.INVISIBLE);
            imageUrl = video.getActivityBackground();
        }
        // The video lock icon is hidden either way
        if(video.isMemberVisible()){
            viewHolder.videoLockView.setVisibility(View.INVISIBLE);
        }else {
            viewHolder.videoLockView.setVisibility(View.INVISIBLE);
        }
        // Follows isLocked, the same flag that makes a background click ask for a password instead
        // of opening the video.
        if(video.isLocked()){
            viewHolder.trailerLockView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.trailerLockView.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleView.setText(video.getTitle());
        viewHolder.usernameView.setText(video.getCreator().getNickname());
        viewHolder.praiseCountView.setText(String.valueOf(video.getPraiseCount()));
        viewHolder.audienceView.setText(String.valueOf(video.getAllWatchers()));

        // An empty url clears the image explicitly, so a recycled row does not keep the previous
        // video's picture.
        if (!TextUtils.isEmpty(imageUrl)){
            Uri imageUri = Uri.parse(imageUrl);
            viewHolder.backgroundView.setImageURI(imageUri);
        }else{
            viewHolder.backgroundView.setImageURI((Uri) null);
        }
        if (!TextUtils.isEmpty(profileUrl)){
            // Default and error images are set before the url, so NetworkImageView shows one of
            // them while loading or after a failed request.
            viewHolder.profileView.setDefaultImageResId(R.drawable.ic_network_image_white);
            viewHolder.profileView.setErrorImageResId(R.drawable.profile_for_network_image);
            viewHolder.profileView.setImageUrl(profileUrl, ImageCacheManager.getInstance().getImageLoader());
        }else{
            // With a null url, NetworkImageView cancels any pending load and falls back to its
            // default image or none.
            viewHolder.profileView.setImageUrl(null, ImageCacheManager.getInstance().getImageLoader());
        }

        // Listeners are set on every bind, so a recycled row opens the video it now shows, which
        // is captured through the final parameter.
        viewHolder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(trailerMode){
                    // In trailer mode, other users' rows open the watch screen with the video and
                    // its creator. The current user's own rows open the lecturer screen with only
                    // the activity id.
                    if(AppContext.getUserId(MellavioApplication.getContext()) != video.getUserId()) {
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("videoBean", video);
                        intent.putExtra("userBean", video.getCreator());
                        context.startActivity(intent);

                    }else{
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id",video.getActivityId());
                        context.startActivity(intent);
                    }
                }else{
                    // The teacher id is attached first. A locked video hands the prepared intent
                    // to HttpUtils.showPasswordDialog instead of starting it here. An unlocked
                    // video gets both beans and starts at once.
                    Intent intent = new Intent(context, NewVideoActivity.class);
                    intent.putExtra("teacherid", video.getTeacher_id());
                    if (video.isLocked()){
                        HttpUtils.showPasswordDialog(video,intent,context,false);
                    }else{
                        intent.putExtra("videoBean", video);
                        intent.putExtra("userBean", video.getCreator());
                        context.startActivity(intent);
                    }
                }


            }
        });

        viewHolder.profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The avatar opens the creator's info screen with both the video and its creator.
                Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                intent.putExtra("videoBean", video);
                intent.putExtra("userBean",video.getCreator());
                context.startActivity(intent);
            }
        });
    }

    /**
     * Uses the same status split as bindItem, but an upcoming event shows its activity start time
     * and touches only the views the trailer layout holds. timeIconView, which that layout leaves
     * null, is null-checked.
     */
    private void bindTrailerItem(ViewHolder viewHolder, final VideoItemBean video){

        String profileUrl = video.getCreator().getAvatarUrl();
        // Hidden on every bind. Only an upcoming event with a non-null activity status and a video
        // status of 0 shows it again.
        viewHolder.trailerLivingView.setVisibility(View.GONE);
        String imageUrl = null;
        if(video.getStatus() == VideoItemBean.VideoStatus.LIVE ){
            //直播：正在直播
            viewHolder.livingStatusView.setImageResource(R.drawable.live_online);
            viewHolder.livingStatusView.setVisibility(View.VISIBLE);
            if (viewHolder.timeIconView != null) viewHolder.timeIconView.setVisibility(View.GONE);
            viewHolder.startTimeView.setVisibility(View.GONE);
            imageUrl = video.getPreviewUrl();
        }else if(video.getStatus() == VideoItemBean.VideoStatus.VOD){
            //回播：时长
            long startTime = video.getStartTime();
            long stopTime = video.getStopTime();
            // Formatted the same way as in bindItem: a difference of 90 gives 00:01:30.
            long durationSeconds = stopTime - startTime;
            viewHolder.livingStatusView.setVisibility(View.GONE);
            if (viewHolder.timeIconView != null) viewHolder.timeIconView.setVisibility(View.VISIBLE);
            viewHolder.startTimeView.setVisibility(View.VISIBLE);
            String durationStr = String.format("%02d:%02d:%02d",
                    durationSeconds/3600, durationSeconds % 3600 / 60, durationSeconds % 60);
            viewHolder.startTimeView.setText(durationStr);
            imageUrl = video.getPreviewUrl();
        }else{
            //预告：开始时间
            long startTime = video.getActivityStartTime();
            String timeString = SysUtil.formatRelativeTime(startTime);
            viewHolder.livingStatusView.setImageResource(R.drawable.live_trailer);
            if(video.getActivityStatus() != null) {
                if ("结束".equals(video.getActivityStatus())) {
                    viewHolder.livingStatusView.setImageResource(R.drawable.ic_liver_look_back);
                }
                if (trailerMode){
                    if(video.getVideoStatus()==0){

                        viewHolder.trailerLivingView.setVisibility(View.VISIBLE);
                    }else{
                        viewHolder.trailerLivingView.setVisibility(View.GONE);
                    }
                }
            }
            viewHolder.livingStatusView.setVisibility(View.VISIBLE);
            viewHolder.startTimeView.setVisibility(View.VISIBLE);
            viewHolder.startTimeView.setText(timeString);
            imageUrl = video.getActivityBackground();
        }

        // Shows the lock icon for locked videos and hides it otherwise, so a recycled row never
        // keeps a stale lock.
        if(video.isLocked()){
            viewHolder.trailerLockView.setVisibility(View.VISIBLE);
        }else{
            viewHolder.trailerLockView.setVisibility(View.INVISIBLE);
        }
        viewHolder.titleView.setText(video.getTitle());
        viewHolder.usernameView.setText(video.getCreator().getNickname());


        if (!TextUtils.isEmpty(imageUrl)){
            Uri imageUri = Uri.parse(imageUrl);
            viewHolder.backgroundView.setImageURI(imageUri);
        }
        if (!TextUtils.isEmpty(profileUrl)){
            viewHolder.profileView.setDefaultImageResId(R.drawable.ic_network_image_white);
            viewHolder.profileView.setErrorImageResId(R.drawable.profile_for_network_image);
            viewHolder.profileView.setImageUrl(profileUrl, ImageCacheManager.getInstance().getImageLoader());
        }

        viewHolder.backgroundView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This binder is only called in trailer mode, so this branch is the one taken,
                // routing by whether the video belongs to the current user.
                if(trailerMode){
                    if(AppContext.getUserId(MellavioApplication.getContext()) != video.getUserId()) {
                        Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                        intent.putExtra("videoBean", video);
                        intent.putExtra("userBean", video.getCreator());
                        context.startActivity(intent);

                    }else{
                        Intent intent = new Intent(context, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id",video.getActivityId());
                        context.startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent(context, NewVideoActivity.class);
                    intent.putExtra("teacherid", video.getTeacher_id());
                    if (video.isLocked()){
                        HttpUtils.showPasswordDialog(video,intent,context,false);
                    }else{
                        intent.putExtra("videoBean", video);
                        intent.putExtra("userBean", video.getCreator());
                        context.startActivity(intent);
                    }
                }


            }
        });

        viewHolder.profileView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                intent.putExtra("videoBean", video);
                intent.putExtra("userBean",video.getCreator());
                context.startActivity(intent);
            }
        });
    }
}
