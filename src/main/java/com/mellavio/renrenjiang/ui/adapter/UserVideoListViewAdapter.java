/*
 * Feeds a ListView with rows of video items: a cover image, a status badge, a lock icon, a price,
 * a reservation count, a start time and a title. The item list lives in videoItems. An
 * ItemBeanCache of type LIVERINFO is kept beside it and decides whether refreshVideoList redraws.
 * getView reuses rows through a ButterKnife-bound ViewHolder and calls bindViewHolder, which also
 * installs a click listener. Depending on the item, a click opens one of two activities or first
 * asks the server over Volley whether the user may watch. A refused or failed check shows a dialog
 * that casts the context to Activity, so the context must be one.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ItemBeanCache;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class UserVideoListViewAdapter extends BaseAdapter {

    /**
     * The context is kept for starting activities and building the no-permission dialog.
     */
    public UserVideoListViewAdapter(Context context) {
        this.context = context;
        itemBeanCache = new ItemBeanCache(ItemBeanCache.CacheType.LIVERINFO);
    }

    /**
     * An empty list clears both the cache and the held items, then always redraws. A non-empty
     * list replaces the items and redraws only when updateBeans returns more than 0; otherwise the
     * view is left as it was. A null argument throws on size().
     */
    public void refreshVideoList(List<VideoItemBean> videoItemBeenList) {
        if (videoItemBeenList.size() == 0) {
            if (videoItems != null) {
                itemBeanCache.clear();
                videoItems.clear();
            }
            notifyDataSetChanged();
        } else {
            if (itemBeanCache.updateBeans(videoItemBeenList) > 0) {
                setVideoItems(videoItemBeenList);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * The previous list object is emptied, not just dropped, so any other code still holding it
     * sees it empty.
     */
    public void setVideoItems(List<VideoItemBean> videoItems) {
        if (null != this.videoItems) this.videoItems.clear();
        this.videoItems = videoItems;
    }

    @Override
    public int getCount() {
        // No list has been set yet means zero rows, so the adapter is usable before the first
        // load.
        return null != videoItems? videoItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Expects a list to be set; getCount only reports rows once one exists.
        return videoItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_info_listview, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        bindViewHolder(holder, position);

        return convertView;
    }

    /**
     * Creates the list on first use, appends, then replaces the reference with the sorted list
     * from getSortList. It neither updates the cache nor redraws; addVideos does both.
     */
    public void appendVideoItems(List<VideoItemBean> videoItems) {
        if (this.videoItems == null) {
            this.videoItems = new ArrayList<>();
        }
        this.videoItems.addAll(videoItems);
        this.videoItems = VideoItemBean.getSortList(this.videoItems);
    }

    /**
     * Appends, records the same beans in the cache, then redraws so the sorted list shows.
     */
    public void addVideos(List<VideoItemBean> videoItems) {
        appendVideoItems(videoItems);
        itemBeanCache.addBeans(videoItems);
        notifyDataSetChanged();
    }

    /**
     * Sets every view of the row from the item at position. Every branch writes the badge, lock,
     * price and image views explicitly, because recycled rows keep whatever an earlier item left
     * in them.
     */
    private void bindViewHolder(ViewHolder holder, final int position) {
        String imageUrl = null;
        long stopTime = 0;
        long activityTime = 0;

        final VideoItemBean videoItemBean = videoItems.get(position);
        LogUtil.logDebugWithPrefix("UserVideoListAdapter videoItemBean :" + videoItemBean.toString());

        if (videoItemBean != null) {

            // The stop time drives the displayed time for LIVE and VOD items; other statuses use
            // the activity start time.
            stopTime =  videoItemBean.getStopTime();
            activityTime = videoItemBean.getActivityStartTime();
            if (videoItemBean.getStatus() ==  VideoItemBean.VideoStatus.LIVE) {
                holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                imageUrl = videoItemBean.getPreviewUrl().toString();

                String startTime = SysUtil.formatRelativeTime(stopTime);
                if (videoItemBean.getStatus() == VideoItemBean.VideoStatus.VOD && startTime.equals("直播刚开始")){
                    startTime = "直播刚结束";
                }
                holder.tvLiverInfoStartTime.setText(startTime);
            } else if (videoItemBean.getStatus() == VideoItemBean.VideoStatus.VOD) {
                holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                imageUrl = videoItemBean.getPreviewUrl();

                String startTime = SysUtil.formatRelativeTime(stopTime);
                if (videoItemBean.getStatus() == VideoItemBean.VideoStatus.VOD && startTime.equals("直播刚开始")){
                    startTime = "直播刚结束";
                }
                holder.tvLiverInfoStartTime.setText(startTime);


            } else {
                // Rows that are neither LIVE nor VOD take their cover from the activity
                // background. An activity status of "结束" (ended) hides the badge; any other
                // non-null status picks the recording icon when videoStatus is 0 and the trailer
                // icon otherwise.
                String startTime = SysUtil.formatRelativeTime(activityTime);
                holder.tvLiverInfoStartTime.setText(startTime);

                if (null != videoItemBean.getActivityStatus()) {
                    if (videoItemBean.getActivityStatus().equals("结束")) {
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                    } else {
                        if(videoItemBean.getVideoStatus() == 0){
                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                        }else {
                            holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
                        }
                        holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                    }
                }
                imageUrl = videoItemBean.getActivityBackground();
            }

            // This block runs after the status branches and always sets the badge, so it decides
            // the final badge in every case. Worked case: activity status "进行中" with videoStatus 0
            // first gets the trailer icon, then the recording icon. Without an activity status,
            // only LIVE items keep a visible recording badge.
            if (null != videoItemBean.getActivityStatus()) {
                if (videoItemBean.getActivityStatus().equals("进行中") || videoItemBean.getActivityStatus().equals("预设")) {
                    holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
                    holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                } else {
                    holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
                }

                if (videoItemBean.getVideoStatus() == 0) {
                    holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                    holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
                }
            } else if (videoItemBean.getStatus() == VideoItemBean.VideoStatus.LIVE) {
                holder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
                holder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
            } else {
                holder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
            }

            // A null or empty URL clears the image, so a recycled row does not keep the previous
            // item's cover.
            if (null != imageUrl && !imageUrl.equals("")) {
                Uri imageUri = Uri.parse(imageUrl);
                holder.ivLiverInfoItemBackground.setImageURI(imageUri);
            } else {
                holder.ivLiverInfoItemBackground.setImageURI((Uri) null);
            }
            // Locked items show the lock only when their activity id is above 1, so a locked item
            // with id 1 hides it. INVISIBLE keeps the icon's space in the layout.
            if (videoItemBean.isLocked() && videoItemBean.getActivityId() > 1) {
                holder.ivTrailerLock.setVisibility(View.VISIBLE);
            } else {
                holder.ivTrailerLock.setVisibility(View.INVISIBLE);
            }

            // The price must parse as a number: parseDouble throws NumberFormatException on text
            // such as "free". For example, "12.5" shows "￥12.5" and hides the lock icon even if
            // the item is locked. "0" or "-1" leaves the price invisible.
            if (!TextUtils.isEmpty(videoItemBean.getActivityPrice())) {
                holder.tvLiverInfoPrice.setText("￥" + videoItemBean.getActivityPrice());
                if (Double.parseDouble(videoItemBean.getActivityPrice()) <= 0) {
                    holder.tvLiverInfoPrice.setVisibility(View.INVISIBLE);
                } else {
                    holder.tvLiverInfoPrice.setVisibility(View.VISIBLE);
                    holder.ivTrailerLock.setVisibility(View.INVISIBLE);
                }
            } else {
                holder.tvLiverInfoPrice.setVisibility(View.INVISIBLE);
            }

            holder.tvLiverInfoSubscribeCount.setText(String.valueOf(videoItemBean.getActivityReservationCount()));
            holder.tvLiverInfoItemTitleName.setText(videoItemBean.getTitle().toString());
        }

        // The listener is replaced on every bind and captures this row's bean, so a recycled row
        // opens the item it currently shows. CONVERTING items go to the subscribe-watch screen.
        // Member-visible, visible == 0 or locked items go through the server permission check. All
        // others open NewVideoActivity directly.
        holder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoItemBean.getStatus() == VideoItemBean.VideoStatus.CONVERTING) {
                    Intent intent = new Intent(context, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("videoBean", videoItemBean);
                    intent.putExtra("teacherid", videoItemBean.getTeacher_id());
                    context.startActivity(intent);
                }else if(videoItemBean.isMemberVisible() || videoItemBean.getVisible() == 0 || videoItemBean.isLocked()){
                    openVideo(videoItemBean.getVideoId(), videoItemBean);
                } else {
                    Intent intent = new Intent(context, NewVideoActivity.class);
                    intent.putExtra("teacherid", videoItemBean.getTeacher_id());
                    intent.putExtra("videoBean", videoItemBean);
                    context.startActivity(intent);
                }
            }
        });

    }

    /**
     * Permission counts as granted when the response body's "result" field is "ok". A network
     * error shows the same dialog as a refusal.
     */
    private void openVideo(int videoId, final VideoItemBean video) {
        // Sends a GET to the allow-watch URL for videoId on the shared RequestManager queue with a
        // null tag. The success callback receives the response body, and the error callback
        // handles Volley failures.
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.allowWatchUrl(videoId), new Executable<String>() {
            @Override
            public void execute(String data) {
                // result starts empty, so a body that is not JSON or lacks "result" ends in the
                // no-permission dialog.
                String result = "";
                try {
                    result = new JSONObject(data).optString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!TextUtils.isEmpty(data) && "ok".equals(result)) {
                    Intent intent = new Intent(context, NewVideoActivity.class);
                    // Locked videos go to the password dialog with the prepared intent instead of
                    // starting at once. Unlocked ones carry the bean and its creator as extras.
                    if (video.isLocked()) {
                        HttpUtils.showPasswordDialog(video, intent, context, false);
                    } else {
                        intent.putExtra("videoBean", video);
                        intent.putExtra("userBean", video.getCreator());
                        context.startActivity(intent);
                    }
                } else {
                    showNoPermissionDialog();

                }
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError exec) {
                showNoPermissionDialog();
            }
        });
    }

    /**
     * Reuses the card-notice layout as a one-button alert. The divider, password field and
     * negative button are hidden; the title reads "提示" (notice) and the message says the user has
     * no permission to watch the video. Confirming or touching outside closes it. The inflater
     * comes from casting the context to Activity, which throws ClassCastException for any other
     * context.
     */
    private void showNoPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        final AlertDialog dialog = builder.create();

        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View viewDialog = inflater.inflate(R.layout.dialog_video_card_notice, null);
        TextView title = (TextView) viewDialog.findViewById(R.id.tv_dialog_title);
        TextView message = (TextView) viewDialog.findViewById(R.id.tv_notice_message);
        EditText passwordContent = (EditText) viewDialog.findViewById(R.id.et_dialog_password);
        TextView negative = (TextView) viewDialog.findViewById(R.id.tv_card_negative_button);
        TextView positive = (TextView) viewDialog.findViewById(R.id.tv_card_positive_button);
        ImageView dialogDiv = (ImageView) viewDialog.findViewById(R.id.iv_card_dialog_divider);
        dialogDiv.setVisibility(View.GONE);
        message.setVisibility(View.VISIBLE);
        passwordContent.setVisibility(View.GONE);

        title.setText("提示");
        message.setText("抱歉，您没有权限观看该视频！");
        positive.setText("确定");

        dialog.setView(viewDialog);
        dialog.setCanceledOnTouchOutside(true);
        negative.setVisibility(View.GONE);
        positive.setVisibility(View.VISIBLE);
        positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The constructor fills the annotated fields through ButterKnife.bind, and the matching
     * binder's unbinder nulls the same nine fields.
     */
    static class ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.ll_subscribe)
        LinearLayout llSubscribe;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;
        @BindView(R.id.iv_trailer_lock)
        ImageView ivTrailerLock;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_liver_info_subscribe_count)
        TextView tvLiverInfoSubscribeCount;
        @BindView(R.id.tv_liver_info_price)
        TextView tvLiverInfoPrice;
        @BindView(R.id.tv_liver_info_start_time)
        TextView tvLiverInfoStartTime;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Records the beans shown so far; refreshVideoList uses updateBeans' count to decide whether
     * anything changed.
     */
    private ItemBeanCache itemBeanCache;
    private Context context;
    /**
     * Stays null until setVideoItems, refreshVideoList or appendVideoItems sets it; getCount
     * allows for that, getItem and bindViewHolder do not.
     */
    private List<VideoItemBean> videoItems;
}
