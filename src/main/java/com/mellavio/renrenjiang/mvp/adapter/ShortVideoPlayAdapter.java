/*
 * Fills each item of a paged short-video list from a ShortVideoBean: cover and avatar images,
 * author and description text, counts, thumbnail and player sizing, the follow and like icons,
 * click actions, and finally the player's data source. The constructor's mode chooses three
 * behaviors, and only mode 1 turns them on: the weighted title is preferred, a "leave"
 * watch-progress report goes to the presenter before leaving for a profile or column, and the
 * follow icons can show. Clicks open the author profile, the column detail, the punch-clock
 * screen, the share dialog, a WeChat share or a mini-program. Both WeChat share paths report a
 * "share" rating to the presenter.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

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
import com.mellavio.renrenjiang.ui.widget.LikeView;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.BitmapBlurUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;

/**
 * Each list item is a ShortVideoBean and is displayed through the item_short_video_play layout.
 */
public class ShortVideoPlayAdapter extends BaseRecyclerAdapter<ShortVideoBean> {
  /**
   * Used where an activity is required: the share utilities, the share dialog's fragment manager
   * and the punch-clock launch; other screens are started from mContext.
   */
  private FragmentActivity activity;
  /**
   * Only the value 1 is tested; any other value hides the follow icons, uses the plain title and
   * skips progress reports.
   */
  private int mode;
  /**
   * Receives the watch-progress reports and share ratings sent from click handlers.
   */
  private RecommendedShortVideoPresenter presenter;

  public ShortVideoPlayAdapter(FragmentActivity activity, int mode, RecommendedShortVideoPresenter presenter) {
    super(activity);
    this.activity = activity;
    this.mode = mode;
    this.presenter = presenter;
  }

  /**
   * viewType is ignored; every item inflates the same layout without being attached to the parent
   * yet.
   */
  @Override
  public BaseRecyclerAdapter.BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = mInflater.inflate(R.layout.item_short_video_play, parent, false);
    return new ViewHolder(view);
  }

  @Override
  public void onInitView(BaseRecyclerViewHolder holder, ShortVideoBean data, int position) {
    ViewHolder viewHolder = (ViewHolder) holder;
    String imageUrl = data.getCover_url();
    viewHolder.imgThumb.setImageURI(imageUrl);
    viewHolder.avatar.setImageURI(data.getAvatar());
    viewHolder.tvAuthor.setText("@" + data.getNickname());
    if (mode == 1) {
      viewHolder.tvDescribe.setText(TextUtils.isEmpty(data.getWeight_title()) ? data.getTitle() : data.getWeight_title());
    } else {
      viewHolder.tvDescribe.setText(data.getTitle());
    }
    viewHolder.tvLike.setText(StringUtils.getLikeCount(data.getPraise_count()));
    // The raw number is shown here, while the like count above is formatted through StringUtils.
    viewHolder.tvComment.setText(data.getComment_count() + "");
    // Captured by the click listeners below together with viewHolder, so each listener acts on the
    // item that was bound at that time.
    final ShortVideoBean shortVideoBean = data;
    StringBuffer sb = new StringBuffer();
    sb.append("点击学习《")
        .append(data.getColumn_title())
        .append("》");
    viewHolder.tvTitle.setText(sb.toString());
    // The background is decoded and blurred into ivReplayBack again on every bind, with 20 passed
    // as the blur setting.
    Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.comment_bg);
    BitmapBlurUtil.getInstance().setBlurBitmap(mContext, viewHolder.ivReplayBack, bitmap, 20);
    // A column id of -1 hides the column link; any other id shows it, including 0.
    if (shortVideoBean.getColumn_id() == -1) {
      viewHolder.llColumn.setVisibility(View.GONE);
    } else {
      viewHolder.llColumn.setVisibility(View.VISIBLE);
    }

    if (shortVideoBean.getExercise_id() != -1) {
      viewHolder.punchClock.setVisibility(View.VISIBLE);
    } else {
      viewHolder.punchClock.setVisibility(View.GONE);
    }

    // The player of this item is passed to the punch-clock screen, and the static flag on
    // ShortVideoPlayActivity is set before the launch.
    viewHolder.punchClock.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        KSYMediaPlayer mediaPlayer = viewHolder.ksyTextureview.getMediaPlayer();
        ShortVideoPlayActivity.returningFromPunchClock = true;
        PunchClockDisplayActivity.launch(activity, shortVideoBean, mediaPlayer);
      }
    });

    // Does the same as the avatar click; in mode 1 it first reports the player's duration and
    // current position as a "leave" event.
    viewHolder.tvAuthor.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mode == 1) {
          presenter.reportWatchProgress(shortVideoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(), viewHolder.ksyTextureview.getCurrentPosition());
        }
        UserItemBean userItemBean = new UserItemBean();
        userItemBean.setUserId(shortVideoBean.getUser_id());
        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
        intent.putExtra("userBean", userItemBean);
        mContext.startActivity(intent);
      }
    });

    int screenWidth = ScreenUtil.getScreenWidth(mContext);
    int screenHeight = ScreenUtil.getScreenHeight(mContext);;
    // Video wider than or as wide as it is tall is fitted to the screen width. For example, a
    // 1920x1080 video on a 1080-wide screen gives k = 0.5625, and the thumbnail becomes 1080 x 607
    // after the int cast.
    if(shortVideoBean.getWidth() >= shortVideoBean.getHeight()){
      float k = (float)screenWidth / shortVideoBean.getWidth();
      viewHolder.ksyTextureview.setVideoScalingMode(1);
      // This is integer division, so it is true only when the screen is at least twice as tall as
      // it is wide: 2340/1080 = 2 passes, but 1920/1080 = 1 does not.
      if (screenHeight / screenWidth > 1) {
        // On tall screens the comment input is shown and bottomView is raised by 60dp to sit above
        // it.
        viewHolder.etShortInputComment.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) (shortVideoBean.getHeight() * k);
        viewHolder.imgThumb.setLayoutParams(params);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) viewHolder.bottomView.getLayoutParams();
        params2.bottomMargin = DensityUtil.dpToPx(mContext, 60);
        viewHolder.bottomView.setLayoutParams(params2);
      } else {
        viewHolder.etShortInputComment.setVisibility(View.GONE);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
        params.width = screenWidth;
        params.height = (int) (shortVideoBean.getHeight() * k);
        viewHolder.imgThumb.setLayoutParams(params);
      }
      // The scale is applied around the screen centre with the same k used for the thumbnail, so
      // the video and its cover line up.
      viewHolder.ksyTextureview.setVideoScaleRatio(k, screenWidth/2, screenHeight/2);
    }else{
      // Portrait videos are fitted to the screen height. For example, a 1920-tall video on a
      // 2340-tall screen gives k ≈ 1.219. The thumbnail is sized to the video scaled by k.
      float k = (float)screenHeight / shortVideoBean.getHeight();
      // Scaling mode 2 is used for the portrait branch; the landscape branch above uses mode 1.
      viewHolder.ksyTextureview.setVideoScalingMode(2);
      LinearLayout.LayoutParams thumbParams = (LinearLayout.LayoutParams) viewHolder.imgThumb.getLayoutParams();
      thumbParams.width = (int) (shortVideoBean.getWidth() * k);
      thumbParams.height = (int) (shortVideoBean.getHeight() * k);
      viewHolder.imgThumb.setLayoutParams(thumbParams);
      viewHolder.ksyTextureview.setVideoScaleRatio(k, screenWidth/2, screenHeight/2);
      // Uses the same integer-ratio test as the landscape branch. Tall screens raise pbPlay by
      // 57dp and bottomView by 60dp. Otherwise pbPlay sits 20dp from the bottom and bottomView's
      // margin is not set here.
      if (screenHeight / screenWidth > 1) {
        viewHolder.etShortInputComment.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewHolder.pbPlay.getLayoutParams();
        params1.bottomMargin = DensityUtil.dpToPx(mContext, 57);
        viewHolder.pbPlay.setLayoutParams(params1);
        RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) viewHolder.bottomView.getLayoutParams();
        params2.bottomMargin = DensityUtil.dpToPx(mContext, 60);
        viewHolder.bottomView.setLayoutParams(params2);
      } else {
        viewHolder.etShortInputComment.setVisibility(View.GONE);
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) viewHolder.pbPlay.getLayoutParams();
        params1.bottomMargin = DensityUtil.dpToPx(mContext, 20);
        viewHolder.pbPlay.setLayoutParams(params1);
      }
    }
    // Opens the column detail with a ColumnBean that holds only the column id and its creator's
    // user id.
    viewHolder.tvTitle.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mode == 1) {
          presenter.reportWatchProgress(shortVideoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(), viewHolder.ksyTextureview.getCurrentPosition());
        }
        Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
        ColumnBean.ColumnsBean column = new ColumnBean.ColumnsBean();
        ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
        creator.setUser_id(shortVideoBean.getUser_id());
        column.setId(shortVideoBean.getColumn_id());
        column.setCreator(creator);
        intent.putExtra("columnBean", column);
        mContext.startActivity(intent);
      }
    });
    viewHolder.avatar.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (mode == 1) {
          presenter.reportWatchProgress(shortVideoBean.getId(), "leave", viewHolder.ksyTextureview.getDuration(), viewHolder.ksyTextureview.getCurrentPosition());
        }
        UserItemBean userItemBean = new UserItemBean();
        userItemBean.setUserId(shortVideoBean.getUser_id());
        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
        intent.putExtra("userBean", userItemBean);
        mContext.startActivity(intent);
      }
    });
    // A video with status 1 only shows a toast. Otherwise, a video with a share_url is shared as a
    // mini-program, using share_cover when present and the cover otherwise, and a video without
    // one is shared to WeChat as a web page. Both share paths report a share rating of 1.
    viewHolder.ivFriend.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if(shortVideoBean.getStatus() == 1){
          ToastUtil.showToast("发布后才能分享哦～");
        }else{
          ShareUtils shareUtils = new ShareUtils();
          if(shortVideoBean.getShare_url() != null) {
            String picUrl = shortVideoBean.getCover_url();
            if(shortVideoBean.getShare_cover() != null){
              picUrl = shortVideoBean.getShare_cover();
            }
            // The mini-program page receives the video id as its query parameter.
            String path = "pages/tiktokpkg/shareTiktokPage?id=" + shortVideoBean.getId();
            shareUtils.shareMiniProgramLink(activity, picUrl, AppContext.wechatAppId, AppContext.wechatOriginalId, path, shortVideoBean.getTitle(), shortVideoBean.getDescription(), shortVideoBean.getShare_url());

            presenter.submitVideoRating(shortVideoBean.getId(), "share", 1);
          }else{
            String url = "https://h5.app.example/#/short-video?tid=" + shortVideoBean.getId();
            shareUtils.shareWebPage(activity, SHARE_MEDIA.WEIXIN, "",  shortVideoBean.getCover_url(), shortVideoBean.getTitle(), url);

            presenter.submitVideoRating(shortVideoBean.getId(), "share", 1);
          }
        }
      }
    });
    // Opens the ShortVideoPlayShare dialog, which is given the bean, the presenter and the
    // activity.
    viewHolder.sdWx.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        ShortVideoPlayShare shortVideoPlayShare = new ShortVideoPlayShare();
        shortVideoPlayShare.showShare(activity.getSupportFragmentManager(), shortVideoBean, presenter, activity);
      }
    });
    // A series id above 0 shows the collection button, which opens a mini-program page built from
    // the author's user id and the series id; for any other id the button is hidden.
    if(shortVideoBean.getSeries_id() > 0){
      viewHolder.ivCollection.setVisibility(View.VISIBLE);
      viewHolder.ivCollection.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          String path = "/pages/teacherLiveroompkg/shortList?uid=" + shortVideoBean.getUser_id() + "&from=share&series_id=" + shortVideoBean.getSeries_id();
          ShareUtils shareUtils = new ShareUtils();
          shareUtils.launchMiniProgramWithPath(activity, AppContext.wechatAppId, AppContext.wechatOriginalId, path);
        }
      });
    } else {
      viewHolder.ivCollection.setVisibility(View.GONE);
    }
    // Outside mode 1 both follow icons stay hidden. In mode 1, an author equal to
    // AppContext.getUserId(mContext) hides both. Otherwise fellowStatus shows when not followed and
    // ivFellow shows when followed.
    if(mode == 1){
      if (!shortVideoBean.isFollowed()){
        if(shortVideoBean.getUser_id() == AppContext.getUserId(mContext)){
          viewHolder.fellowStatus.setVisibility(View.GONE);
          viewHolder.ivFellow.setVisibility(View.GONE);
        }else{
          viewHolder.fellowStatus.setVisibility(View.VISIBLE);
          viewHolder.ivFellow.setVisibility(View.GONE);
        }
      }else{
        if(shortVideoBean.getUser_id() == AppContext.getUserId(mContext)){
          viewHolder.fellowStatus.setVisibility(View.GONE);
          viewHolder.ivFellow.setVisibility(View.GONE);
        }else{
          viewHolder.fellowStatus.setVisibility(View.GONE);
          viewHolder.ivFellow.setVisibility(View.VISIBLE);
        }
      }
    }else{
      viewHolder.fellowStatus.setVisibility(View.GONE);
      viewHolder.ivFellow.setVisibility(View.GONE);
    }
    // The like icon reflects the bean's praise flag each time the item is bound, so a recycled
    // holder does not keep the previous item's icon.
    if(shortVideoBean.isIs_praise()){
      viewHolder.ivLike.setDefaultIcon(mContext.getResources().getDrawable(R.drawable.select_like));
    }else{
      viewHolder.ivLike.setDefaultIcon(mContext.getResources().getDrawable(R.drawable.not_like));
    }
    // The media URL is set last, after the scaling above. An IOException is only printed, which
    // leaves this item without a data source.
    try {
      viewHolder.ksyTextureview.setDataSource(shortVideoBean.getMedia_url());
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  class ViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
    @BindView(R.id.ksy_textureview)
    NewVideoPlayer ksyTextureview;
    @BindView(R.id.iv_play)
    ImageView ivPlay;
    @BindView(R.id.img_thumb)
    SimpleDraweeView imgThumb;
    @BindView(R.id.pb_play)
    NumberProgressBar pbPlay;
    @BindView(R.id.avatar)
    SimpleDraweeView avatar;
    @BindView(R.id.fellow_status)
    ImageView fellowStatus;
    @BindView(R.id.tv_like)
    TextView tvLike;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_shape_wx)
    TextView tvShapeWx;
    @BindView(R.id.ll_short_video)
    LinearLayout llShortVideo;
    @BindView(R.id.iv_friend)
    ImageView ivFriend;
    @BindView(R.id.tv_shape_friend)
    TextView tvShapeFriend;
    @BindView(R.id.tv_replay)
    TextView tvReplay;
    @BindView(R.id.tv_up_sliding)
    TextView tvUpSliding;
    @BindView(R.id.rl_replay)
    RelativeLayout rlReplay;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.iv_like)
    LikeView ivLike;
    @BindView(R.id.sd_comment)
    ImageView sdComment;
    @BindView(R.id.sd_wx)
    ImageView sdWx;
    /**
     * Declared as a plain View; only its bottom margin is changed.
     */
    @BindView(R.id.bottom_view)
    View bottomView;
    @BindView(R.id.et_short_input_comment)
    TextView etShortInputComment;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.iv_replay_back)
    ImageView ivReplayBack;
    @BindView(R.id.iv_fellow)
    ImageView ivFellow;
    @BindView(R.id.punch_clock)
    TextView punchClock;
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    /**
     * The constructor only passes the item view to the base holder.
     */
    public ViewHolder(View view) {
      super(view);
    }
  }
}
