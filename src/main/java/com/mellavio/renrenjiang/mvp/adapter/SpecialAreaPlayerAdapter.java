/*
 * Binds a list of short videos to full-screen player rows. Each row shows a cover sized to the
 * screen, the author's avatar, name and view count, a like counter, a follow button, and either a
 * course card or a shopping bar. onCreateViewHolder inflates item_special_area_player into a
 * ViewHolder, and onInitView fills it from one ShortVideoBean and sets fresh click listeners that
 * capture that bean. Like and follow taps change the bean and the views at once and pass the
 * request to the SpecialAreaPresenter given through setPresenter, so the presenter must be set
 * before such a tap. The adapter also remembers the last bound holder, which refreshFollowState
 * uses to show or hide the follow button.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.dialog.MySharedDialog;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.ui.widget.MarqueeTextView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

/**
 * Rows are ShortVideoBean items; mContext, used throughout, comes from BaseRecyclerAdapter.
 */
public class SpecialAreaPlayerAdapter extends BaseRecyclerAdapter<ShortVideoBean> {

    /**
     * Receives the like, cancel-like and follow requests from the click listeners; it stays null
     * until setPresenter is called.
     */
    private SpecialAreaPresenter presenter;
    /**
     * Holds the row bound most recently and is overwritten by every onInitView call;
     * refreshFollowState acts on it.
     */
    ViewHolder viewHolder;
    private Activity activity;

    public SpecialAreaPlayerAdapter(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    public void setPresenter(SpecialAreaPresenter presenter){
        this.presenter = presenter;
    }

    @Override
    public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent to get its layout params but is not attached,
        // because the RecyclerView attaches rows itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_special_area_player, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onInitView(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, final ShortVideoBean video, int i) {
        // The field records this holder for refreshFollowState, while the final local of the same
        // name shadows it so the listeners below keep this row's holder even after the field moves
        // on.
        viewHolder = (ViewHolder) holder;
        final ViewHolder viewHolder = (ViewHolder) holder;
//      影片封面
        viewHolder.imgThumb.setImageURI(video.getCover_url());
        // Screen size is read on every bind and drives both scaling branches and the margin check
        // below.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int screenHeight = ScreenUtil.getScreenHeight(mContext);

        // Landscape or square videos use scaling mode 1 and resize the cover to the full screen
        // width with the height scaled by the same factor; portrait videos use mode 2 and size
        // the cover to the video scaled to the screen height.
        if (video.getWidth() >= video.getHeight()) {
            // This factor maps the video width onto the screen width; it scales the cover height
            // and is handed to the player as its zoom around the screen center.
            float x = screenWidth / video.getWidth();
            viewHolder.ksyTextureview.setVideoScalingMode(1);
            //改变封面图片大小
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
            layoutParams.width = screenWidth;
            layoutParams.height = (int) (video.getHeight() * x);
            viewHolder.imgThumb.setLayoutParams(layoutParams);
            viewHolder.ksyTextureview.setZoom(x, screenWidth / 2, screenHeight / 2);
        } else {
            // Here the factor maps the video height onto the screen height, and both sides of the
            // cover are scaled by it.
            float x = screenHeight / video.getHeight();
            viewHolder.ksyTextureview.setVideoScalingMode(2);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
            layoutParams.width = (int) (video.getWidth() * x);
            layoutParams.height = (int) (video.getHeight() * x);
            viewHolder.imgThumb.setLayoutParams(layoutParams);
            viewHolder.ksyTextureview.setZoom(x, screenWidth / 2, screenHeight / 2);
        }
        // Integer division makes this true only when the screen is at least twice as tall as it is
        // wide: 1080 by 2160 gives 2, while 1080 by 1920 gives 1 and leaves the margins unchanged.
        if (screenHeight / screenWidth > 1) {
            RelativeLayout.LayoutParams textMrg = (RelativeLayout.LayoutParams) viewHolder.ksyTextureview.getLayoutParams();
            // The player and the cover container get the same 83 dp bottom margin, so their bottom
            // edges keep the same offset.
            textMrg.bottomMargin = DensityUtil.dpToPx(mContext, 83);
            viewHolder.ksyTextureview.setLayoutParams(textMrg);


            RelativeLayout.LayoutParams imgMrg = (RelativeLayout.LayoutParams) viewHolder.llImg.getLayoutParams();
            imgMrg.bottomMargin = DensityUtil.dpToPx(mContext, 83);
            viewHolder.llImg.setLayoutParams(imgMrg);
        }

//        主播头像
        viewHolder.sdvAvatar.setImageURI(video.getAvatar());
//        播放量
        viewHolder.tvWatchCount.setText(StringUtils.getLikeCount(video.getWatch_count()) + "次观看");
        // A card closed on the video this row showed before comes back for this one.
        viewHolder.rlCurriculum.setVisibility(View.VISIBLE);
        viewHolder.llShopping.setVisibility(View.GONE);
        // With no course, the video title goes into the course-name view and the course's cover,
        // subscriptions and price are cleared.
        if (video.getCourse() != null) {
//        课程封面
            viewHolder.sdvCover.setImageURI(video.getCourse().getBackground());
//        课程名称
            viewHolder.tvCurriculumName.setText(video.getCourse().getTitle());
//        报名人数
            viewHolder.tvCurriculumSubscriptions.setText(video.getCourse().getSubscriptions() + "人报名");
            // A price of 0 shows the free label; any other price is shown after the ¥ sign and a
            // space.
            if (video.getCourse().getPrice() == 0) {
                viewHolder.tvPrece.setText("免费");
            } else {
                viewHolder.tvPrece.setText("¥ " + video.getCourse().getPrice());
            }
            // The shopping bar that the close tap reveals shows the course title, padded with
            // trailing spaces.
            viewHolder.tvShoppingTitle.setText(video.getCourse().getTitle() + "                   ");
        } else {
//        视频介绍
            viewHolder.tvCurriculumName.setText(video.getTitle());
            // The Uri cast selects the Uri overload of setImageURI, so a bare null is not
            // ambiguous and the cover image is cleared.
            viewHolder.sdvCover.setImageURI((Uri) null);
            viewHolder.tvCurriculumSubscriptions.setText("");
            viewHolder.tvPrece.setText("");
        }

//        主播昵称
        viewHolder.tvTitle.setText(video.getNickname());

//        点赞数
        if (video.getPraise_count() > 0) {
            // Positive counts are formatted by StringUtils.getLikeCount; a count of zero or below
            // shows the plain like label instead.
            viewHolder.tvLike.setText(StringUtils.getLikeCount(video.getPraise_count()));
        } else {
            viewHolder.tvLike.setText("赞");
        }

        ViewGroup.LayoutParams layoutParams = viewHolder.rlCurriculumInfo.getLayoutParams();
        // The info block takes half the screen width less 40 dp: on a 1080 px screen where 40 dp
        // is 120 px, that is 540 - 120 = 420 px.
        layoutParams.width = ScreenUtil.getScreenWidth(mContext) / 2 - DensityUtil.dpToPx(mContext, 40);

        viewHolder.rlCurriculumInfo.setLayoutParams(layoutParams);

        // The like icon's selected state follows the bean's praise flag.
        viewHolder.ivLike.setSelected(video.isIs_praise());

        // The follow button shows only for authors not yet followed; both cases are set because
        // the holder may be reused for another video.
        if (video.isFollowed()) {
            viewHolder.rlFellow.setVisibility(View.GONE);

        } else {
            viewHolder.rlFellow.setVisibility(View.VISIBLE);
        }

        // Listeners are set again on every bind, replacing those of the row's previous video, and
        // each one captures this bean and holder.
        viewHolder.llLike.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean changes before any server reply: unliking sends cancelLike, clears the
                // flag and lowers the count by one.
                if (video.isIs_praise()) {
                    presenter.cancelLike(video.getId());
                    video.setIs_praise(false);
                    video.setPraise_count(video.getPraise_count() - 1);
                    // A count that drops to 0 shows the like label instead of a number, the same
                    // rule as during binding.
                    if (video.getPraise_count() > 0) {
                        viewHolder.tvLike.setText(StringUtils.getLikeCount(video.getPraise_count()));
                    } else {
                        viewHolder.tvLike.setText("赞");
                    }
                } else {
                    // Liking sends like, sets the flag and raises the count; for example, 0
                    // becomes 1, so the number replaces the label.
                    presenter.like(video.getId() );
                    video.setIs_praise(true);
                    video.setPraise_count(video.getPraise_count() + 1);
                    if (video.getPraise_count() > 0) {
                        viewHolder.tvLike.setText(StringUtils.getLikeCount(video.getPraise_count()));
                    } else {
                        viewHolder.tvLike.setText("赞");
                    }
                }
            }
        });

        viewHolder.llShared.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MySharedDialog is started as an activity, and the whole bean travels as a
                // Serializable extra under the key bean.
                Intent intent = new Intent(mContext, MySharedDialog.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", video);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        viewHolder.rlFellow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The follow request pairs the signed-in user's id with the video author's id,
                // both sent as strings; the bean is marked followed and the button hides before
                // the request is sent.
                int uid=AppContext.getUserId(MellavioApplication.getContext());
                video.setFollowed(true);
                viewHolder.rlFellow.setVisibility(View.GONE);
                presenter.submitRequest(String.valueOf(uid), String.valueOf(video.getUser_id()));
            }
        });

        // Tapping the bottom view pauses playback and shows the play icon, whatever state the
        // player was in.
        viewHolder.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
                viewHolder.ksyTextureview.pause();
            }
        });
        viewHolder.llTag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The course area screen opens with the video's tag id under the extra key tab_id;
                // playback pauses only if it was running, so an already paused row keeps its icon
                // as it was.
                Intent intent = new Intent(mContext, NewSelectiveCourseAreaActivity.class);
                intent.putExtra("tab_id", video.getTag_id());
                mContext.startActivity(intent);
                if (viewHolder.ksyTextureview.isPlaying()) {
                    viewHolder.ksyTextureview.pause();
                    viewHolder.ivPlay.setVisibility(View.VISIBLE);
                }
            }
        });
        viewHolder.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the course card swaps it for the shopping bar; the next bind of this
                // holder shows the card again.
                viewHolder.rlCurriculum.setVisibility(View.GONE);
                viewHolder.llShopping.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Applies the bean's follow flag to the holder bound last, not to the row that shows this
     * bean.
     */
    public void refreshFollowState(ShortVideoBean bean) {
        // The answer can come before the first page is bound; there is no row to update then.
        if (viewHolder == null) {
            return;
        }
        if (bean.isFollowed()) {
            viewHolder.rlFellow.setVisibility(View.GONE);
        } else {
            viewHolder.rlFellow.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The view binder in this package fills these fields by name, and each one must match an id in
     * item_special_area_player.
     */
    class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.ksy_textureview)
        NewVideoPlayer ksyTextureview;
        @BindView(R.id.img_thumb)
        SimpleDraweeView imgThumb;
        @BindView(R.id.btn_back)
        ImageView btnBack;
        @BindView(R.id.sdv_avatar)
        SimpleDraweeView sdvAvatar;
        @BindView(R.id.rl_fellow)
        RelativeLayout rlFellow;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_watch_count)
        TextView tvWatchCount;
        @BindView(R.id.rl_curriculum_info)
        RelativeLayout rlCurriculumInfo;
        @BindView(R.id.tv_tab)
        TextView tvTab;
        @BindView(R.id.iv_more)
        ImageView ivMore;
        @BindView(R.id.ll_img)
        LinearLayout llImg;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like)
        TextView tvLike;
        @BindView(R.id.ll_like)
        LinearLayout llLike;
        @BindView(R.id.iv_shared)
        ImageView ivShared;
        @BindView(R.id.tv_shared)
        TextView tvShared;
        @BindView(R.id.ll_shared)
        LinearLayout llShared;
        @BindView(R.id.ll_bottom_view)
        LinearLayout llBottomView;
        @BindView(R.id.bottom_view)
        View bottomView;
        @BindView(R.id.iv_close)
        ImageView ivClose;
        @BindView(R.id.sdv_cover)
        SimpleDraweeView sdvCover;
        @BindView(R.id.tv_curriculum_name)
        TextView tvCurriculumName;
        @BindView(R.id.tv_curriculum_subscriptions)
        TextView tvCurriculumSubscriptions;
        @BindView(R.id.tv_prece)
        TextView tvPrece;
        @BindView(R.id.rl_curriculum)
        RelativeLayout rlCurriculum;
        @BindView(R.id.tv_shopping_title)
        MarqueeTextView tvShoppingTitle;
        @BindView(R.id.ll_shopping)
        LinearLayout llShopping;
        @BindView(R.id.iv_play)
        ImageView ivPlay;
        @BindView(R.id.ll_tag)
        LinearLayout llTag;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
