/*
 * Lists short-video series in a RecyclerView, one ShortVideoSeriesBean.ListBean per row, inflated
 * from item_short_video_series_info_layout. The caller sets the list with setSeries and the viewed
 * user's id with setUserId, then refreshes the adapter itself, since neither setter notifies it. A
 * tap branches on ownership: the logged-in owner opens ShortVideoSeriesStudio with the tapped bean
 * as an extra. Any other viewer gets a WeChat mini program launched through ShareUtils, at a page
 * path built from the userId, the series id and the series type.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoSeriesStudio;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.List;

import me.nereo.multi_image_selector.utils.TimeUtils;

public class AllShortVideoSeriesAdapter extends RecyclerView.Adapter<AllShortVideoSeriesAdapter.ViewHolder> {
    /**
     * This may be null, and then getItemCount reports zero rows. The click handler reads from it
     * again at click time.
     */
    List<ShortVideoSeriesBean.ListBean> series;
    private Context context;
    /**
     * Stays 0 until setUserId runs. It decides the click branch and is embedded as uid in the mini
     * program path.
     */
    int userId;
    public AllShortVideoSeriesAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return series != null ? series.size() : 0;
    }

    public void setSeries(List<ShortVideoSeriesBean.ListBean> series) {
        this.series = series;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_short_video_series_info_layout, parent, false);
        return new ViewHolder(view);
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Binding is skipped when the list is null or the position is out of range, so a recycled
        // row keeps its previous content.
        if (series != null && series.size() > 0 && series.size() > position) {
            ShortVideoSeriesBean.ListBean bean = series.get(position);
            holder.ivShortVideoPreview.setImageURI(bean.getBackground());
            // Appending "" turns the count into a String, so the text overload of setText is used.
            // If the count is an int, passing it directly would select the resource-id overload
            // instead.
            holder.tvShortVideosNum.setText(bean.getTiny_count() + "");
            holder.tvShortVideosItemTitleName.setText(bean.getTitle());
            holder.tvShortVideosItemUpdataTime.setText("最近更新：" + TimeUtils.formatPhotoDate(bean.getUpdated_at()));

            // The thresholds match the video list: 12500 shows 1.25 formatted with W, 1500 shows
            // 1.5 formatted with K, and 1000 or less shows the raw count.
            if (bean.getWatch_count() > 10000) {
                holder.tvShortVideosItemWatch.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 10000.0).toString() + "W人次观看");
            } else if (bean.getWatch_count() > 1000) {
                holder.tvShortVideosItemWatch.setText(SysUtil.formatOneDecimal(bean.getWatch_count() / 1000.0).toString() + "K人次观看");
            } else {
                holder.tvShortVideosItemWatch.setText(bean.getWatch_count() + "次观看");
            }

            // Series type 1 hides the label icon, and every other type shows it. Both branches are
            // set because rows are recycled.
            if (bean.getSerise_type() == 1) {
                holder.tvShortVideosItemColumnLabel.setVisibility(View.GONE);
            } else {
                holder.tvShortVideosItemColumnLabel.setVisibility(View.VISIBLE);
            }

            // The handler captures the bind-time position but reads series.get(position) only when
            // tapped, so it uses whatever the list holds at that index then.
            holder.rlShortVideosSeriesItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // the owner opens the series studio, anyone else is sent to the mini program page
                    if (userId == AppContext.getUserId(MellavioApplication.getContext())) {
                        Intent intent = new Intent(context, ShortVideoSeriesStudio.class);
                        intent.putExtra("short_video_series_studio", series.get(position));
                        context.startActivity(intent);
                    } else {
                        // For example, userId 7, series id 12 and type 1 give
                        // "/pages/teacherLiveroompkg/shortList?uid=7&from=share&series_id=12&type=1".
                        // The values are concatenated without URL encoding.
                        String path = "/pages/teacherLiveroompkg/shortList?uid=" + userId + "&from=share&series_id="
                                + series.get(position).getId() + "&type=" + series.get(position).getSerise_type();
                        ShareUtils shareUtils = new ShareUtils();
                        // The mini program is identified by the WeChat app id and original id held
                        // in AppContext, and the built path selects the page inside it.
                        shareUtils.launchMiniProgramWithPath(context, AppContext.wechatAppId,
                                AppContext.wechatOriginalId,
                                path);
                    }

                }
            });
        }
    }

    /**
     * Holds the series row's views, all bound by ButterKnife in the constructor.
     * tvShortVideosItemColumnLabel is declared as an ImageView.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_short_video_preview)
        SimpleDraweeView ivShortVideoPreview;
        @BindView(R.id.tv_short_videos_num)
        TextView tvShortVideosNum;
        @BindView(R.id.iv_short_videos_pic)
        ImageView ivShortVideosPic;
        @BindView(R.id.rl_short_videos_preview)
        RelativeLayout rlShortVideosPreview;
        @BindView(R.id.cv_short_videos_card)
        CardView cvShortVideosCard;
        @BindView(R.id.tv_short_videos_item_title_name)//名称
        TextView tvShortVideosItemTitleName;
        @BindView(R.id.tv_short_videos_item_updata_time)
        TextView tvShortVideosItemUpdataTime;
        @BindView(R.id.tv_short_videos_item_column_label)
        ImageView tvShortVideosItemColumnLabel;
        @BindView(R.id.tv_short_videos_item_watch)
        TextView tvShortVideosItemWatch;
        @BindView(R.id.ll_short_videos_item_column)
        LinearLayout llShortVideosItemColumn;
        @BindView(R.id.rl_short_videos_series_item)
        RelativeLayout rlShortVideosSeriesItem;

        public ViewHolder(View itemView) {
            super(itemView);
            // Each id must exist in the inflated layout, or binding throws when the holder is
            // created.
            ButterKnife.bind(this, itemView);
        }
    }
}
