/*
 * Fills a RecyclerView with short-video rows, one ShortVideoBean per row, inflated from
 * item_short_video_list, and opens ShortVideoPlayActivity when a row is tapped. The caller
 * supplies the list with setShortVideos and the owner's id with setUserId. Neither setter notifies
 * the adapter, so the caller must refresh it after changing them. On a tap, the whole list reaches
 * the play activity through a static setter, while the intent carries the tapped position, the
 * userId and a type code chosen by comparing userId with the logged-in user.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class AllShortVideoRecyclerAdapter extends RecyclerView.Adapter<AllShortVideoRecyclerAdapter.ViewHolder> {
    /**
     * This may be null, in which case getItemCount reports zero rows. The same list object is
     * handed to ShortVideoPlayActivity on click, not a copy.
     */
    List<ShortVideoBean> shortVideos;
    private Context context;
    /**
     * Stays 0 until setUserId is called. It is sent to the play activity and compared with the
     * logged-in user's id to pick the type code.
     */
    int userId;
    public AllShortVideoRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return shortVideos != null ? shortVideos.size() : 0;
    }

    public void setShortVideos(List<ShortVideoBean> shortVideos) {
        this.shortVideos = shortVideos;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_list, parent, false);
        return new ViewHolder(view);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Rows whose position lies outside the list are left untouched. A recycled row in that
        // case keeps the content and click listener of whatever it showed before.
        if (shortVideos != null && shortVideos.size() > 0 && shortVideos.size() > position) {
            ShortVideoBean bean = shortVideos.get(position);

            // The more-settings icon is hidden on every row of this list.
            holder.ivShortVideoInfoItemMoreSetting.setVisibility(View.GONE);

            holder.ivShortVideoPreview.setImageURI(bean.getCover_url());
            holder.tvShortVideosItemTitleName.setText(bean.getTitle());
            holder.tvShortVideosItemPushTime.setText("发布于" + TimeUtils.formatTime(bean.getCreated_at()));
            holder.tvShortVideosTime.setText(SysUtil.formatMinutesSeconds(bean.getDuration()));

            // Both branches set visibility because rows are recycled. Setting it only for status 1
            // would leave a reused row showing the publisher label.
            if (bean.getStatus() == 1) {
                holder.tvShortVideoPublisher.setVisibility(View.VISIBLE);
            }else {
                holder.tvShortVideoPublisher.setVisibility(View.GONE);
            }

            // Above 10000 the count is divided by 10000 with a W suffix, and above 1000 it is
            // divided by 1000 with a K suffix. For example, 25300 passes 2.53 to formatOneDecimal.
            // Exactly 10000 falls into the K branch (10.0), and exactly 1000 prints as "1000次观看".
            if (bean.getWatch_count() > 10000) {
                holder.tvShortVideosItemWacherNum.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 10000.0).toString() + "W人次观看");
            } else if (bean.getWatch_count() > 1000) {
                holder.tvShortVideosItemWacherNum.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 1000.0).toString() + "K人次观看");
            } else {
                holder.tvShortVideosItemWacherNum.setText(bean.getWatch_count() + "次观看");
            }

            // A positive series id shows the column row with the series title. Zero or a negative
            // id hides the row.
            if (bean.getSeries_id() > 0) {
                holder.llShortVideosItemColumn.setVisibility(View.VISIBLE);
                holder.tvShortVideosItemColumn.setText(bean.getSeries_title());
            } else {
                holder.llShortVideosItemColumn.setVisibility(View.GONE);
            }

            // A new listener replaces the old one on each bind. It captures the position as it was
            // at bind time, so it opens whatever index the row had when last bound.
            holder.rlShortVideoItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ShortVideoPlayActivity.class);
                    Bundle bundle = new Bundle();
                    // The list travels through a static field on the play activity rather than the
                    // intent, so it must be set before startActivity.
                    ShortVideoPlayActivity.setVideoList(shortVideos);
                    intent.putExtras(bundle);
                    intent.putExtra("position", position);
                    intent.putExtra("userId", userId);

                    // the logged-in user owns these videos
                    if (AppContext.getUserId(MellavioApplication.getContext()) == userId) {
                        // Type 2 is sent when the viewer is the owner, and type 4 is sent for
                        // anyone else.
                        intent.putExtra("type", 2);
                    } else {
                        intent.putExtra("type", 4);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    /**
     * Holds the row's views for reuse. Every field is filled by ButterKnife.bind in the
     * constructor and must exist in item_short_video_list. tvShortVideosItemColumnLabel is
     * declared as an ImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_short_video_preview)
        SimpleDraweeView ivShortVideoPreview;
        @BindView(R.id.iv_short_video_lock)
        ImageView ivShortVideoLock;
        @BindView(R.id.tv_short_videos_time)
        TextView tvShortVideosTime;
        @BindView(R.id.rl_short_videos_preview)
        RelativeLayout rlShortVideosPreview;
        @BindView(R.id.cv_short_videos_card)
        CardView cvShortVideosCard;
        @BindView(R.id.tv_short_videos_item_title_name)
        TextView tvShortVideosItemTitleName;
        @BindView(R.id.tv_short_videos_item_column_label)
        ImageView tvShortVideosItemColumnLabel;
        @BindView(R.id.tv_short_videos_item_column)
        TextView tvShortVideosItemColumn;
        @BindView(R.id.ll_short_videos_item_column)
        LinearLayout llShortVideosItemColumn;
        @BindView(R.id.tv_short_videos_item_push_time)
        TextView tvShortVideosItemPushTime;
        @BindView(R.id.tv_short_videos_item_wacher_num)
        TextView tvShortVideosItemWacherNum;
        @BindView(R.id.tv_short_video_publisher)
        TextView tvShortVideoPublisher;
        @BindView(R.id.iv_short_video_info_item_more_setting)
        ImageView ivShortVideoInfoItemMoreSetting;
        @BindView(R.id.ll_short_video_info_viewer_numbers)
        LinearLayout llShortVideoInfoViewerNumbers;
        @BindView(R.id.rl_short_video_item)
        RelativeLayout rlShortVideoItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, before any onBindViewHolder reads these fields. A
            // layout missing one of the ids throws here when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
