/*
 * Binds each ShortVideoBean to a full-screen short-video row. It sizes the cover image and player
 * zoom from the video's width and height, fills the author, description, like and comment texts,
 * decides which buttons show, wires the click handlers and finally hands the player the media URL.
 * playType switches between two behaviours: type 1 prefers weight_title for the description, shows
 * follow state, and reports a "leave" watch progress to the presenter before opening the author or
 * column screens. The share handlers send ratings through the same presenter. The punch-clock and
 * column handlers set the static ShortVideoPlayActivity.returningFromPunchClock flag before
 * starting their activities.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ksyun.media.player.KSYMediaPlayer;
import com.mellavio.record.common.widget.NumberProgressBar;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoPlayShare;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PunchClockDisplayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.ui.player.ShowChangeLayout;
import com.mellavio.renrenjiang.ui.player.VideoGestureRelativeLayout;
import com.mellavio.renrenjiang.ui.widget.LikeView;
import com.mellavio.renrenjiang.ui.widget.MyDrawerLayout;
import com.mellavio.renrenjiang.ui.widget.SeriesRecyclerView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

/**
 * Rows are read through ViewHolder, whose fields are filled by
 * NewShortVideoPlayAdapter$ViewHolder$$ViewBinder. mInflater and mContext come from
 * BaseRecyclerAdapter.
 */
public class NewShortVideoPlayAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
    /**
     * Used to launch the punch-clock screen, for the share calls, and for the support
     * FragmentManager of the share dialog.
     */
    private FragmentActivity activity;
    /**
     * Only the value 1 is tested. Any other value takes the plain branches: title only, follow
     * buttons hidden, and no progress report.
     */
    private int playType;
    /**
     * Receives the watch-progress reports and share ratings sent by the click handlers.
     */
    private RecommendedShortVideoPresenter presenter;

    public NewShortVideoPlayAdapter(FragmentActivity activity, int type, RecommendedShortVideoPresenter presenter) {
        super(activity);
        this.activity = activity;
        playType = type;
        this.presenter = presenter;
    }


    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row inflates item_new_short_video_play, whatever viewType is.
        View view = mInflater.inflate(R.layout.item_new_short_video_play, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Runs on every bind, including rebinds of recycled holders. That is why most visibilities and
     * texts are set in both branches. Each listener is replaced on every bind and captures this
     * bind's videoBean and holder.
     */
    @Override
    public void onInitView(BaseRecyclerViewHolder holder, final ShortVideoBean videoBean, int pos) {
        // 初始化
        final ViewHolder viewHolder = (ViewHolder) holder;

        // The screen size is read on each bind and feeds both the video scaling and the
        // bottom-margin check.
        int screenWidth = ScreenUtil.getScreenWidth(mContext);
        int screenHeight = ScreenUtil.getScreenHeight(mContext);
        // 将后台返回的视频宽度缩放为最佳
        if (videoBean.getWidth() >= videoBean.getHeight()) {
            // Landscape or square videos (width >= height) are fitted to the screen width. The
            // cover gets the full screen width and a height scaled by the same factor, and the
            // player uses scaling mode 1 and is zoomed by that factor around the screen centre.
            float scaleNum = screenWidth / videoBean.getWidth();
            viewHolder.ksyTextureview.setVideoScalingMode(1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
            params.width = screenWidth;
            params.height = (int) (scaleNum * videoBean.getHeight());
            viewHolder.imgThumb.setLayoutParams(params);
            viewHolder.ksyTextureview.setZoom(scaleNum, screenWidth / 2, screenHeight / 2);
        } else {
            // Portrait videos are fitted to the screen height instead. Both cover dimensions are
            // scaled by the height factor, and the player uses scaling mode 2.
            float scaleNum = screenHeight / videoBean.getHeight();
            viewHolder.ksyTextureview.setVideoScalingMode(2);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
            params.width = (int) (scaleNum * videoBean.getWidth());
            params.height = (int) (scaleNum * videoBean.getHeight());
            viewHolder.imgThumb.setLayoutParams(params);
            viewHolder.ksyTextureview.setZoom(scaleNum, screenWidth / 2, screenHeight / 2);
        }


        // 屏幕高宽比较大时，播放器和封面底部留出边距
        if (screenHeight / screenWidth > 1) {
            // The same 83dp bottom margin goes on both the player and the cover container, so the
            // two stay aligned.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.ksyTextureview.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dpToPx(mContext, 83.0F);
            viewHolder.ksyTextureview.setLayoutParams(layoutParams);

            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) viewHolder.llImg.getLayoutParams();
            layoutParams2.bottomMargin = DensityUtil.dpToPx(mContext, 83.0F);
            viewHolder.llImg.setLayoutParams(layoutParams2);
        }

        // Tapping the bottom area pauses playback and shows the play icon; nothing in this handler
        // resumes playback.
        viewHolder.bottomView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewHolder.ivPlay.setVisibility(View.VISIBLE);
                viewHolder.ksyTextureview.pause();
            }
        });

        //加载图片
        viewHolder.imgThumb.setImageURI(videoBean.getCover_url());
        viewHolder.avatar.setImageURI(videoBean.getAvatar());
        // The nickname gets a leading "@"; for example, the nickname "abc" is shown as "@abc".
        viewHolder.tvAuthor.setText("@" + videoBean.getNickname());

        if (playType == 1) {
            // TextUtils.isEmpty treats both null and "" as empty, so either falls back to title.
            viewHolder.tvDescribe.setText(TextUtils.isEmpty(videoBean.getWeight_title()) ? videoBean.getTitle() : videoBean.getWeight_title());
        } else {
            viewHolder.tvDescribe.setText(videoBean.getTitle());
        }

        // Positive counts are formatted by StringUtils.getLikeCount. Zero or negative counts show
        // a fixed label instead of a number; the comment count below follows the same rule.
        if (videoBean.getPraise_count() > 0) {
            viewHolder.tvLike.setText(StringUtils.getLikeCount(videoBean.getPraise_count()));
        } else {
            viewHolder.tvLike.setText("赞");
        }

        if (videoBean.getComment_count() > 0) {
            viewHolder.tvComment.setText(StringUtils.getLikeCount(videoBean.getComment_count()));
        } else {
            viewHolder.tvComment.setText("评论");
        }

        StringBuffer name = new StringBuffer();
        // For a column title "Intro" the text becomes 点击学习《Intro》. It is set even when the column
        // row is hidden below.
        name.append("点击学习《").append(videoBean.getColumn_title()).append("》");
        viewHolder.tvTitle.setText(name.toString());


        BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.comment_bg);


        // A column id of -1 hides the column row. Any other id, including 0, shows it.
        if (videoBean.getColumn_id() == -1) {
            viewHolder.llColumn.setVisibility(View.GONE);
        } else {
            viewHolder.llColumn.setVisibility(View.VISIBLE);
        }


        //判断 是否有打卡按钮
        if (videoBean.getExercise_id() != -1) {   //有打卡练习
            viewHolder.punchClock.setVisibility(View.VISIBLE);
        } else {  //没有打卡练习
            viewHolder.punchClock.setVisibility(View.GONE);
        }

        // The listener is attached even when the button is hidden. It passes the running
        // KSYMediaPlayer to PunchClockDisplayActivity.
        viewHolder.punchClock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KSYMediaPlayer mediaPlayer = viewHolder.ksyTextureview.getMediaPlayer();
                ShortVideoPlayActivity.returningFromPunchClock = true;
                PunchClockDisplayActivity.launch(activity, videoBean, mediaPlayer);
            }
        });


        //跳到作者详情页面
        viewHolder.tvAuthor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For type 1, a "leave" event is reported with the total duration and the current
                // position before the screen changes. The column and avatar handlers do the same.
                if (playType == 1) {
                    presenter.reportWatchProgress(videoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(),
                            viewHolder.ksyTextureview.getCurrentPosition());
                }
                // Only the user id is set on the UserItemBean that is passed as "userBean".
                UserItemBean userBean = new UserItemBean();
                userBean.setUserId(videoBean.getUser_id());
                Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                intent.putExtra("userBean", userBean);
                mContext.startActivity(intent);
            }
        });

        //跳到专栏page

        viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playType == 1) {
                    presenter.reportWatchProgress(videoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(),
                            viewHolder.ksyTextureview.getCurrentPosition());
                }
                // The column screen receives a ColumnsBean holding just the column id and its
                // creator's user id. It also gets the two boolean extras and the whole video bean
                // under "itemBean".
                Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(videoBean.getUser_id());
                columnsBean.setId(videoBean.getColumn_id());
                columnsBean.setCreator(creatorBean);
                intent.putExtra("columnBean", columnsBean);

                // This is the same static flag that the punch-clock handler sets.
                ShortVideoPlayActivity.returningFromPunchClock = true;

                intent.putExtra("is_player_display", true);
                intent.putExtra("play_enter", true);

                Bundle bundle = new Bundle();
                bundle.putSerializable("itemBean", videoBean);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // 点头像跳到个人页面
        viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playType == 1) {
                    presenter.reportWatchProgress(videoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(),
                            viewHolder.ksyTextureview.getCurrentPosition());
                }
                // Same navigation as tapping the author name.
                UserItemBean userBean = new UserItemBean();
                userBean.setUserId(videoBean.getUser_id());
                Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                intent.putExtra("userBean", userBean);
                mContext.startActivity(intent);
            }
        });

        //分享微信好友
        viewHolder.ivFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 blocks sharing with a toast; every other status goes on to share.
                if (videoBean.getStatus() == 1) {
                    ToastUtil.showToast("发布后才能分享哦～");
                } else {
                    ShareUtils shareUtils = new ShareUtils();
                    // With a share_url, the video goes out as a mini-program card that uses
                    // share_cover, or cover_url if share_cover is null, as its image. For example,
                    // id 42 gives the path pages/tiktokpkg/shareTiktokPage?id=42. Without a
                    // share_url, a web page link built from the id is shared to WeChat. Both
                    // branches then submit a "share" rating of 1.
                    if (videoBean.getShare_url() != null) {
                        String imageUrl = videoBean.getShare_cover() != null ? videoBean.getShare_cover() : videoBean.getCover_url();
                        String path = "pages/tiktokpkg/shareTiktokPage?id=" + videoBean.getId();
                        shareUtils.shareMiniProgramLink(activity, imageUrl,
                                AppContext.MINI_PROGRAM_APP_ID, AppContext.MINI_PROGRAM_USER_NAME, path,
                                videoBean.getTitle(), videoBean.getDescription(), videoBean.getShare_url());
                        presenter.submitVideoRating(videoBean.getId(), "share", 1);
                    } else {
                        String url = "https://h5.videoapp.example/#/short-video?tid=" + videoBean.getId();
                        shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN, "", videoBean.getCover_url(), videoBean.getTitle(), url);
                        presenter.submitVideoRating(videoBean.getId(), "share", 1);
                    }
                }
            }
        });

        viewHolder.sdWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap creates a new ShortVideoPlayShare dialog and passes it the bean, the
                // presenter and the activity.
                ShortVideoPlayShare shortVideoPlayShare = new ShortVideoPlayShare();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                shortVideoPlayShare.showShare(fragmentManager, videoBean, presenter, activity);
            }
        });

        // 显示并点击系列视频收藏按钮
        if (videoBean.getSeries_id() > 0) {
            // The listener is only attached when series_id > 0. Otherwise the button is GONE, so a
            // listener left over from an earlier bind of this holder cannot be tapped.
            viewHolder.ivCollection.setVisibility(View.VISIBLE);
            viewHolder.ivCollection.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 打开小程序中的系列视频列表
                    String vidId = videoBean.getUser_id() + "";
                    String seriesId = videoBean.getSeries_id() + "";
                    // For user 7 and series 3, the path is
                    // /pages/teacherLiveroompkg/shortList?uid=7&from=share&series_id=3.
                    String path = "/pages/teacherLiveroompkg/shortList?uid=" + vidId + "&from=share&series_id=" + seriesId;
                    new ShareUtils().launchMiniProgramWithPath(activity, AppContext.MINI_PROGRAM_APP_ID, AppContext.MINI_PROGRAM_USER_NAME, path);
                }
            });
        } else {
            viewHolder.ivCollection.setVisibility(View.GONE);
        }

        //改变关注按钮的显示

        if (playType == 1) {
            // In type 1, the user's own videos hide both follow views. Otherwise, an unfollowed
            // author shows fellowStatus and a followed one shows ivFellow, so at most one of the
            // two is visible.
            if (!videoBean.isFollowed()) {
                if (videoBean.getUser_id() == AppContext.getUserId(mContext)) {
                    viewHolder.fellowStatus.setVisibility(View.GONE);
                    viewHolder.ivFellow.setVisibility(View.GONE);
                } else {
                    viewHolder.fellowStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivFellow.setVisibility(View.GONE);
                }
            } else {
                if (videoBean.getUser_id() == AppContext.getUserId(mContext)) {
                    viewHolder.fellowStatus.setVisibility(View.GONE);
                    viewHolder.ivFellow.setVisibility(View.GONE);
                } else {
                    viewHolder.fellowStatus.setVisibility(View.GONE);
                    viewHolder.ivFellow.setVisibility(View.VISIBLE);
                }

            }
        } else {
            viewHolder.fellowStatus.setVisibility(View.GONE);
            viewHolder.ivFellow.setVisibility(View.GONE);
        }

        // The like icon follows is_praise; the tvLike text was set separately above.
        if (videoBean.isIs_praise()) {
            viewHolder.ivLike.setDefaultIcon(mContext.getResources().getDrawable(R.drawable.select_like));
        } else {
            viewHolder.ivLike.setDefaultIcon(mContext.getResources().getDrawable(R.drawable.not_like));
        }
        // The data source is set last, after sizing and all bindings. An IOException is logged
        // and reported with a toast, so the rest of the row stays bound.
        try {
            viewHolder.ksyTextureview.setDataSource(videoBean.getMedia_url());
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.showToast("视频加载失败");
        }

    }


    class ViewHolder extends BaseRecyclerViewHolder {

        @BindView(R.id.ksy_textureview)
        NewVideoPlayer ksyTextureview;

        @BindView(R.id.img_thumb)
        SimpleDraweeView imgThumb;

        @BindView(R.id.ll_img)
        LinearLayout llImg;

        @BindView(R.id.tv_up_sliding)
        TextView tvUpSliding;

        @BindView(R.id.scl)
        ShowChangeLayout scl;

        @BindView(R.id.changelayout)
        VideoGestureRelativeLayout changelayout;

        @BindView(R.id.bottom_view)
        View bottomView;

        @BindView(R.id.avatar)
        SimpleDraweeView avatar;

        @BindView(R.id.fellow_status)
        ImageView fellowStatus;

        @BindView(R.id.iv_like)
        LikeView ivLike;

        @BindView(R.id.tv_like)
        TextView tvLike;

        @BindView(R.id.sd_comment)
        ImageView sdComment;

        @BindView(R.id.tv_comment)
        TextView tvComment;

        @BindView(R.id.sd_wx)
        ImageView sdWx;

        @BindView(R.id.tv_shape_wx)
        TextView tvShapeWx;

        @BindView(R.id.ll_menu)
        LinearLayout llMenu;

        @BindView(R.id.iv_collection)
        ImageView ivCollection;

        @BindView(R.id.ll_short_video)
        LinearLayout llShortVideo;

        @BindView(R.id.rv_series)
        SeriesRecyclerView rvSeries;

        @BindView(R.id.drawer_layout)
        MyDrawerLayout drawerLayout;

        @BindView(R.id.iv_fellow)
        ImageView ivFellow;

        @BindView(R.id.tv_title)
        TextView tvTitle;

        @BindView(R.id.ll_column)
        LinearLayout llColumn;

        @BindView(R.id.tv_author)
        TextView tvAuthor;

        @BindView(R.id.tv_describe)
        TextView tvDescribe;

        @BindView(R.id.punch_clock)
        TextView punchClock;

        @BindView(R.id.iv_play)
        ImageView ivPlay;


        @BindView(R.id.et_short_input_comment)
        TextView etShortInputComment;

        @BindView(R.id.pb_play)
        NumberProgressBar pbPlay;

        @BindView(R.id.iv_replay_back)
        ImageView ivReplayBack;

        @BindView(R.id.iv_friend)
        ImageView ivFriend;

        @BindView(R.id.tv_shape_friend)
        TextView tvShapeFriend;

        @BindView(R.id.tv_replay)
        TextView tvReplay;

        @BindView(R.id.rl_replay)
        RelativeLayout rlReplay;

        @BindView(R.id.iv_back)
        ImageView ivBack;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
