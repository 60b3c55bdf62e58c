/*
 * Binds live-course entries of type LiveListBean.ListBean into rows of the item_live layout for a
 * RecyclerView. onCreateViewHolder inflates a row and wraps it in a LiveViewHolder, whose
 * annotated fields are the ones HomeLiveViewAdapter$LiveViewHolder$$ViewBinder assigns. onInitView
 * then writes the status badge, images, creator, title, popularity, group tag and price of one
 * bean into those views, using the superclass field mContext for Glide.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.LiveListBean;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

public class HomeLiveViewAdapter extends BaseRecyclerAdapter<LiveListBean.ListBean> {
    public HomeLiveViewAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Inflating with the parent but attachToRoot false gives the row layout params from the
        // RecyclerView while leaving attachment to the RecyclerView itself.
        view = LayoutInflater.from(mContext).inflate(R.layout.item_live, parent, false);
        return new LiveViewHolder(view);
    }

    @Override
    public void onInitView(BaseRecyclerViewHolder holder, LiveListBean.ListBean bean, int position) {
        LiveViewHolder viewHolder = (LiveViewHolder) holder;
        // video_status selects one of three states: 0 is live, with the animated preview shown;
        // any negative value is an upcoming notice with neither icon; any positive value is a
        // replay with the play icon. Every branch sets the badge background, the text and both
        // icons, so a reused row never keeps the previous bean's state.
        if (bean.getVideo_status() == 0) {
            viewHolder.tvLive.setBackgroundResource(R.drawable.bg_live);
            viewHolder.tvLive.setText("● 直播中");

            viewHolder.ivLivePreview.setVisibility(View.VISIBLE);
            viewHolder.ivLivePlay.setVisibility(View.GONE);
            // The preview drawable is loaded as an animated GIF, with Glide's disk cache turned
            // off for this request.
            Glide.with(mContext)
                    .load(Integer.valueOf(R.drawable.live_preview))
                    .asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(viewHolder.ivLivePreview);
        } else if (bean.getVideo_status() < 0){
            viewHolder.tvLive.setBackgroundResource(R.drawable.bg_not_live);
            viewHolder.tvLive.setText("预告");

            viewHolder.ivLivePreview.setVisibility(View.GONE);
            viewHolder.ivLivePlay.setVisibility(View.GONE);
        } else {
            viewHolder.tvLive.setBackgroundResource(R.drawable.bg_not_live);
            viewHolder.tvLive.setText("回看");

            viewHolder.ivLivePreview.setVisibility(View.GONE);
            viewHolder.ivLivePlay.setVisibility(View.VISIBLE);
        }

        viewHolder.sdvCurriculumBackground.setImageURI(bean.getBackground());
        // When creator is null, the avatar and name are cleared, so they do not keep whatever the
        // view held before.
        if (bean.getCreator() != null) {
            viewHolder.sdvHead.setImageURI(bean.getCreator().getAvatar());
            viewHolder.tvCurriculumName.setText(bean.getCreator().getNickname());
        } else {
            viewHolder.sdvHead.setImageURI((String) null);
            viewHolder.tvCurriculumName.setText("");
        }
        viewHolder.tvCurriculumTitle.setText(bean.getTitle());
        viewHolder.tvHot.setText("" + bean.getPopularity());

        // Popularity is shortened by range. Above 10000, the value divided by 10000 goes through
        // SysUtil.formatOneDecimal with a w suffix; above 1000, it is divided by 1000 with a k
        // suffix; otherwise the raw number is shown. The bounds are strict, so exactly 10000 takes
        // the k branch and is divided by 1000, and exactly 1000 is shown as 1000.
        if (bean.getPopularity() > 10000) {
            viewHolder.tvHot.setText(SysUtil.formatOneDecimal(bean.getPopularity() / 10000).toString() + "w");
        } else if (bean.getPopularity() > 1000) {
            viewHolder.tvHot.setText(SysUtil.formatOneDecimal(bean.getPopularity() / 1000).toString() + "k");
        } else {
            viewHolder.tvHot.setText("" + bean.getPopularity());
        }

        // A null or empty group hides the tag; otherwise the tag is made visible and set, so
        // recycled rows do not keep an old tag.
        if (TextUtils.isEmpty(bean.getGroup())) {
            viewHolder.tvTab.setVisibility(View.GONE);
        } else {
            viewHolder.tvTab.setVisibility(View.VISIBLE);
            viewHolder.tvTab.setText(bean.getGroup());
        }

        // A price of exactly 0 shows the free label; any other value is appended to the yuan sign
        // as it is.
        if (bean.getPrice() == 0) {
            viewHolder.tvPrice.setText("免费");
        } else {
            viewHolder.tvPrice.setText("￥" + bean.getPrice());
        }
    }



    /**
     * Row holder whose fields are assigned by the LiveViewHolder ViewBinder from the id on each
     * field; onInitView expects all of them to be set.
     */
    class LiveViewHolder extends BaseRecyclerViewHolder {
        @BindView(R.id.sdv_curriculum_background)
        SimpleDraweeView sdvCurriculumBackground;
        @BindView(R.id.tv_live)
        TextView tvLive;
        @BindView(R.id.rl_live)
        RelativeLayout rlLive;
        @BindView(R.id.tv_hot)
        TextView tvHot;
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_curriculum_title)
        TextView tvCurriculumTitle;
        @BindView(R.id.tv_curriculum_name)
        TextView tvCurriculumName;
        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.iv_live_preview)
        ImageView ivLivePreview;
        @BindView(R.id.iv_live_play)
        ImageView ivLivePlay;

        public LiveViewHolder(View view) {
            super(view);
        }
    }
}
