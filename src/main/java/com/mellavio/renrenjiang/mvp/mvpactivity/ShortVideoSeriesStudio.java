/*
 * Shows one short-video series to its owner as a list with a header, a paged body and a footer.
 * The header carries the series info and an optional preview player, and the body's videos can be
 * reordered by dragging. onCreate binds the views, initViews builds the header and footer holders,
 * and initData wires the list, prepares the dialogs and starts the series info request and the
 * first page. Requests go through listMgr with Retrofit callbacks, which update the adapter, the
 * header and the paging fields page and isLastPage. Actions from the header, adapter and dialogs
 * arrive as integer codes in onShortVideoClick. Child screens started with request code 100 or 101
 * trigger a reload when they return result 1.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoPageBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesVideoIdBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.mvp.adapter.ShortVideoSeriesStudioAdapter;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesPunchSelectDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesShareDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSettingDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoShareDialog;
import com.mellavio.renrenjiang.mvp.dialog.TextDetailsIntroductionDialog;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.ColumnCustomMediaController;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.glide.GlideCircleTransform;
import com.mellavio.renrenjiang.utils.lmxListviewHelper;
import com.mellavio.renrenjiang.utils.webviewUtils;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShortVideoSeriesStudio extends CustomMvpStatusBarActivity implements XListView.IXListViewListener, OnShortVideoClickListenner {
    private View headView;
    private ShortVideoListMgr listMgr;
    /**
     * The video the setting dialog acts on. It is set by the code-50 click just before the dialog
     * opens, and the delete, remove and publish handlers read it.
     */
    private ShortVideoBean selectedVideo;
    private ShortVideoSeriesStudioAdapter adapter;
    private ShortVideoSettingDialog settingDialog;
    private webviewUtils webHelper;
    /**
     * The holder for the list header, built in initViews. Its player and web view are torn down in
     * onDestroy.
     */
    private ViewHolder headHolder;
    private View footerView;
    private FooterViewHolder footerHolder;
    private ShortVideoSeriesShareDialog shareDialog;
    /**
     * The series passed in the intent under short_video_series_studio. Its id keys every request
     * and the extras of the screens started from here, so initData sets it before any load.
     */
    private ShortVideoSeriesBean.ListBean seriesBean;
    private ShortVideoSeriesPunchSelectDialog punchDialog;
    /**
     * The latest series info from loadSeriesInfo. It stays null until the first successful
     * response, and the edit, share and error-retry paths read it.
     */
    private UserSeriesInfoDataBean seriesInfo;
    private TextDetailsIntroductionDialog introDialog;
    /**
     * Video ids of the series in server order, replaced on every refresh. saveVideoOrder moves
     * entries here in step with the adapter list and sends the result joined by commas. While this
     * is still null, a drag changes only the local order.
     */
    private List<Integer> videoIds;
    /**
     * The last page requested, counted from 1. onLoadMore advances it before requesting, and the
     * callbacks step it back when that page fails.
     */
    private int page = 1;
    /**
     * Set once the adapter holds at least the total the server reports. onLoadMore then stops
     * requesting pages, and onRefresh clears it again.
     */
    private boolean isLastPage = false;

    /**
     * Filled by the binder from the colour resource and applied to the swipe-refresh spinner in
     * initViews.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    @BindView(R.id.iv_stort_video_series_studio_edit)
    LinearLayout ivStortVideoSeriesStudioEdit;
    @BindView(R.id.rl_short_video_series_studio)
    RelativeLayout rlShortVideoSeriesStudio;
    @BindView(R.id.ll_stort_video_series_studio_level)
    LinearLayout llStortVideoSeriesStudioLevel;
    @BindView(R.id.tv_short_video_series_studio_level)
    TextView tvStortVideoSeriesStudioLevel;
    @BindView(R.id.iv_short_video_series_studio_level)
    ImageView ivStortVideoSeriesStudioLevel;
    @BindView(R.id.csrl_main_Refresh)
    CustomSwipeRefreshLayout csrlMainRefresh;
    @BindView(R.id.xlv_my_short_videos)
    XListView xlvMyShortVideos;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.iv_title_series_share)
    LinearLayout ivTitleSeriesShare;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    /**
     * Requests one page of the series' videos and merges it into the adapter: page 1 replaces the
     * items and later pages append. The callbacks compare the page they were called with against
     * the field to tell whether that request is still the latest. For example, if onLoadMore asked
     * for page 3 and it fails while the field is still 3, the field returns to 2 so the next load
     * asks for page 3 again.
     */
    private void loadVideoPage(int page) {
        listMgr.loadVideoPage(seriesBean.getId(), page, new Callback<ShortVideoPageBean>() {
            @Override
            public void onResponse(Call<ShortVideoPageBean> call, Response<ShortVideoPageBean> response) {
                // The loading overlay and every refresh indicator are cleared before the body is
                // checked, so they stop even when the response cannot be used.
                llDialogLoading.setVisibility(View.GONE);
                stopRefreshing();
                if (response.body() != null) {
                    ShortVideoPageBean pageBean = response.body();
                    // Only a result equal to "ok" together with a non-null list counts as success.
                    // Anything else falls through to the handling below.
                    if (pageBean.getResult().equals("ok") && pageBean.getList() != null) {
                        if (page ==1) {
                            adapter.setItems(pageBean.getList());

                        } else adapter.addItems(pageBean.getList());

                        // Example: if the server reports a count of 25 and this page brings the
                        // adapter to 25, isLastPage turns true and onLoadMore stops requesting.
                        if (adapter.getCount() >= pageBean.getCount()) {
                            isLastPage = true;
                        }

                        // updateFooter compares against adapter.getCount(), so it must run after
                        // the items are set or added.
                        footerHolder.updateFooter(pageBean);
                        return;
                    }
                }
                // When the first page fails, the list is emptied so items from an earlier load do
                // not stay, and the footer still updates if a body arrived. When a later page
                // fails, the counter is rolled back only if no newer request has replaced it.
                if (page == 1) {
                    adapter.clear();
                    if (response.body() != null) {
                        footerHolder.updateFooter(response.body());
                    }
                } else if (ShortVideoSeriesStudio.this.page == page) {
                    ShortVideoSeriesStudio.this.page--;
                }
            }

            @Override
            public void onFailure(Call<ShortVideoPageBean> call, Throwable e) {
                // Page 1 is never rolled back, so the counter cannot fall below 1 here.
                if (page > 1 && ShortVideoSeriesStudio.this.page == page) {
                    ShortVideoSeriesStudio.this.page--;
                }
                llDialogLoading.setVisibility(View.GONE);
                stopRefreshing();
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * Holds the list header and its views: title, teacher, price, background, preview player,
     * description web view and punch summary. bindSeriesInfo fills it from each series info
     * response and sets every click listener. A click either starts the settings screen directly
     * or reaches the activity as an integer code through listener.
     */
    public class ViewHolder {
        /**
         * Created in bindSeriesInfo only when a preview URL exists, and null otherwise. The
         * overlay click and the error listener both call it.
         */
        ColumnCustomMediaController mediaController;
        /**
         * Rebuilt on each bind of a series whose type is not 1. It holds the three avatar slots in
         * display order.
         */
        List<ImageView> punchAvatars;
        OnShortVideoClickListenner listener = null;
        /**
         * Tracks whether the description web view is currently at wrap-content height. The
         * open/close label flips it.
         */
        boolean introExpanded = false;
        @BindView(R.id.short_video_series_background)
        ImageView shortVideoSeriesBackground;
        @BindView(R.id.ksy_textureview)
        KSYTextureView ksyTextureview;
        @BindView(R.id.iv_column_experience)
        ImageView ivColumnExperience;
        @BindView(R.id.tv_series_short_video_title)
        TextView tvSeriesShortVideoTitle;
        @BindView(R.id.tv_series_short_video_punch_people_num)
        TextView tvSeriesShortVideoPunchPeopleNum;
        @BindView(R.id.tv_series_short_video_punch_people_video_num)
        TextView tvSeriesShortVideoPunchPeopleVideoNum;
        @BindView(R.id.ll_series_short_video_punch)
        LinearLayout llSeriesShortVideoPunch;
        @BindView(R.id.tv_series_short_video_num)
        TextView tvSeriesShortVideoNum;
        @BindView(R.id.iv_short_video_series_punch_avatar_1)
        ImageView ivShortVideoSeriesPunchAvatar1;
        @BindView(R.id.iv_short_video_series_punch_avatar_2)
        ImageView ivShortVideoSeriesPunchAvatar2;
        @BindView(R.id.iv_short_video_series_punch_avatar_3)
        ImageView ivShortVideoSeriesPunchAvatar3;
        @BindView(R.id.tv_series_short_video_open_introduction)
        TextView tvSeriesShortVideoOpenIntroduction;
        @BindView(R.id.ll_short_video_series_head_seriesname)
        LinearLayout llSeriesShortVideoHeadSeriesname;
        @BindView(R.id.short_video_series_head_change_pic)
        ImageView ivShortVideoSeriesChangePic;
        @BindView(R.id.short_video_series_head_avatar)
        ImageView ivShortVideoSeriesHeadAvatar;
        @BindView(R.id.short_video_series_head_price)
        TextView tvSeriesShortVideoHeadPrice;
        @BindView(R.id.ll_short_video_series_default_description)
        LinearLayout llSeriesShortVideoDefaultDescription;
        @BindView(R.id.tv_series_short_video_edit_introduction)
        ImageView tvSeriesShortVideoHeadIntroduction;
        @BindView(R.id.iv_item_short_video_series_add_video)
        ImageView ivItemShortVideoSeriesAddVideo;
        @BindView(R.id.ll_series_short_video_num)
        LinearLayout llSeriesShortVideoNum;
        @BindView(R.id.wx_series_short_video_introduction)
        WebView wxColumnIntroduction;
        @BindView(R.id.short_video_series_head_teacher_name)
        TextView tvShortVideoSeriesHeadTeacherName;
        Unbinder unbinder;

        ViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        public void setListener(OnShortVideoClickListenner listener) {
            this.listener = listener;
        }

        /**
         * Runs after every successful loadSeriesInfo, so each listener set here replaces the one
         * from the previous call. It requires getData() to be non-null, and getExercise() too
         * unless the series type is 1.
         */
        public void bindSeriesInfo(UserSeriesInfoDataBean seriesInfo) {
            Glide.with(ShortVideoSeriesStudio.this).load(seriesInfo.getData().getBackground())
                    .dontAnimate()
                    .centerCrop()
                    .into(shortVideoSeriesBackground);
            tvSeriesShortVideoTitle.setText(seriesInfo.getData().getTitle());
            tvShortVideoSeriesHeadTeacherName.setText(seriesInfo.getData().getNickname());
            Glide.with(ShortVideoSeriesStudio.this)
                    .load(seriesInfo.getData().getAvatar())
                    .centerCrop()
                    .transform(new GlideCircleTransform(ShortVideoSeriesStudio.this))
                    .into(ivShortVideoSeriesHeadAvatar);

            // A price of 0 leaves the label empty. Otherwise Double.toString follows the currency
            // sign, so 9.9 shows as 9.9 and 10 shows as 10.0.
            if (seriesInfo.getData().getPrice() != 0) {
                tvSeriesShortVideoHeadPrice.setText("¥" + Double.toString(seriesInfo.getData().getPrice()));
            } else tvSeriesShortVideoHeadPrice.setText("");

            // With a preview URL, the overlay shows and the change-picture icon hides. The player
            // gets its listeners, timeout, decode mode and a new controller, then prepares the
            // source without autoplay, so nothing plays until the overlay is tapped.
            if (seriesInfo.getData().getPreview() != null && seriesInfo.getData().getPreview().getMedia_url() != null) {
                ivColumnExperience.setVisibility(View.VISIBLE);
                ivShortVideoSeriesChangePic.setVisibility(View.GONE);
                ksyTextureview.setOnCompletionListener(completionListener);
                ksyTextureview.setOnPreparedListener(preparedListener);
                ksyTextureview.setOnInfoListener(infoListener);
                ksyTextureview.setOnErrorListener(errorListener);
                // 设置超时
                ksyTextureview.setTimeout(5, 30);
                ksyTextureview.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
                mediaController = new ColumnCustomMediaController(ShortVideoSeriesStudio.this, false);
                mediaController.setReferenceView(llSeriesShortVideoHeadSeriesname);

                // The controller's video view is assigned before initVodplayerListener runs and
                // before the controller is attached to the player.
                mediaController.mVideoView = ksyTextureview;
                mediaController.initVodplayerListener();
                ksyTextureview.setMediaController(mediaController);

                playPreview(seriesInfo.getData().getPreview().getMedia_url());

                // A tap hides the overlay, starts the prepared player and seeks to the start
                // through the controller. The completion listener restores the overlay when
                // playback ends.
                ivColumnExperience.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ivColumnExperience.setVisibility(View.GONE);
                        ksyTextureview.start();
                        mediaController.seekMyPlay(0, 0);
                        ksyTextureview.setVisibility(View.VISIBLE);

                    }
                });

            }

            // webHelper is created once per activity and reused, but initWebView runs on every
            // bind.
            if (webHelper == null) {
                webHelper = new webviewUtils();
            }
            webHelper.initWebView(wxColumnIntroduction, ShortVideoSeriesStudio.this);

            // A non-null description shows the web view collapsed to 50 dp with the expand label.
            // A null description shows the placeholder panel and hides both instead.
            if (seriesInfo.getData().getDescription() != null) {
                llSeriesShortVideoDefaultDescription.setVisibility(View.GONE);
                wxColumnIntroduction.setVisibility(View.VISIBLE);
                tvSeriesShortVideoOpenIntroduction.setVisibility(View.VISIBLE);
                webHelper.loadContent(wxColumnIntroduction, seriesInfo.getData().getDescription());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wxColumnIntroduction.getLayoutParams();
                params.height = DensityUtil.dpToPx(ShortVideoSeriesStudio.this, 50f);
                wxColumnIntroduction.setLayoutParams(params);

                tvSeriesShortVideoOpenIntroduction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Expanding sets wrap-content height and collapsing restores the 50 dp
                        // height set above. The flag flips after either branch.
                        if (!introExpanded) {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wxColumnIntroduction.getLayoutParams();
                            params.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
                            wxColumnIntroduction.setLayoutParams(params);
                            tvSeriesShortVideoOpenIntroduction.setText("点击收回");
                        } else {
                            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) wxColumnIntroduction.getLayoutParams();
                            params.height = DensityUtil.dpToPx(ShortVideoSeriesStudio.this, 50f);
                            wxColumnIntroduction.setLayoutParams(params);
                            tvSeriesShortVideoOpenIntroduction.setText("点击展开");
                        }

                        introExpanded = !introExpanded;

                    }
                });
            } else {
                llSeriesShortVideoDefaultDescription.setVisibility(View.VISIBLE);
                tvSeriesShortVideoOpenIntroduction.setVisibility(View.GONE);
                wxColumnIntroduction.setVisibility(View.GONE);
            }

            // The introduction icon and the description placeholder share this listener. Every
            // settings entry starts the same activity with request code 100 and differs only in
            // the from extra: 1 here, 2 for the picture, 3 for the title and 0 for the activity's
            // edit button.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesSettingActivity.class);
                    // Reads the activity's seriesInfo field when clicked rather than the method
                    // parameter, so the latest response supplies the id.
                    intent.putExtra("short_video_user_series_id", ShortVideoSeriesStudio.this.seriesInfo.getData().getId());
                    intent.putExtra("from", 1);
                    startActivityForResult(intent, 100);
                }
            };

            ivShortVideoSeriesChangePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesSettingActivity.class);
                    intent.putExtra("short_video_user_series_id", ShortVideoSeriesStudio.this.seriesInfo.getData().getId());
                    intent.putExtra("from", 2);
                    startActivityForResult(intent, 100);
                }
            });

            tvSeriesShortVideoHeadIntroduction.setOnClickListener(clickListener);

            tvSeriesShortVideoTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesSettingActivity.class);
                    intent.putExtra("short_video_user_series_id", ShortVideoSeriesStudio.this.seriesInfo.getData().getId());
                    intent.putExtra("from", 3);
                    startActivityForResult(intent, 100);
                }
            });

            llSeriesShortVideoDefaultDescription.setOnClickListener(clickListener);

            llSeriesShortVideoPunch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // initViews sets listener to the activity. While it is unset, the click does
                    // nothing.
                    if (listener != null) {
                        listener.onShortVideoClick(82
                                , 0, null);
                    }
                }
            });

            ivItemShortVideoSeriesAddVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onShortVideoClick(52
                                , 0, null);
                    }
                }
            });


            // The series type decides the punch row. Type 1 hides it, and any other type shows the
            // member count, the submission count and the avatars.
            tvSeriesShortVideoNum.setText(seriesInfo.getData().getTiny_count() + "个视频");
            if (seriesInfo.getData().getSerise_type() == 1) {
                llSeriesShortVideoPunch.setVisibility(View.GONE);
            } else {
                llSeriesShortVideoPunch.setVisibility(View.VISIBLE);
                tvSeriesShortVideoPunchPeopleNum.setText(seriesInfo.getExercise().getMember_count() + "");
                tvSeriesShortVideoPunchPeopleVideoNum.setText("共完成" + seriesInfo.getExercise().getSubmission_count() + "次打卡");

                punchAvatars = new ArrayList<>();
                punchAvatars.add(ivShortVideoSeriesPunchAvatar1);
                punchAvatars.add(ivShortVideoSeriesPunchAvatar2);
                punchAvatars.add(ivShortVideoSeriesPunchAvatar3);

                if(seriesInfo.getExercise().getMembers() != null){
                    // At most three avatars are filled, one per slot. With two members only the
                    // first two slots are loaded and made visible, and the third keeps its earlier
                    // visibility.
                    for (int i = 0; i < seriesInfo.getExercise().getMembers().size() && i < punchAvatars.size(); i++) {
                        Glide.with(ShortVideoSeriesStudio.this).load(seriesInfo.getExercise().getMembers().get(i).getAvatar())
                                .centerCrop()
                                .transform(new GlideCircleTransform(ShortVideoSeriesStudio.this))
                                .into(punchAvatars.get(i));
                        punchAvatars.get(i).setVisibility(View.VISIBLE);
                    }
                }
            }
        }

        /**
         * Points the player at url and prepares it asynchronously with autoplay off, so it is
         * ready without playing. Any exception, such as one from setDataSource, is only printed.
         */
        public void playPreview(String url) {
            try {
                if (ksyTextureview != null) {
                    ksyTextureview.setDataSource(url);
                    // 关闭自动播放
                    ksyTextureview.shouldAutoPlay(false);
                    // 异步准备视频
                    ksyTextureview.prepareAsync();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 准备完成监听器
        private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // These listener fields are initialised when the holder is constructed, so they
                // already exist when bindSeriesInfo attaches them.
                Log.d("VideoPlayer", "OnPrepared");
                if (ksyTextureview != null) {
                    // 设置视频缩放方式
                    ksyTextureview.setVideoScalingMode(1);
                }
            }
        };

        // 播放完成监听器
        private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                // The end of playback returns the header to its idle look: overlay visible and
                // player hidden. The next tap seeks back to the start.
                ivColumnExperience.setVisibility(View.VISIBLE);
                ksyTextureview.setVisibility(View.GONE);
            }

        };

        // 报错监听器
        private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int i, int i1) {
                // On any error the player is reset, the preview URL from the activity's seriesInfo
                // field is prepared again, and the controller seeks to the start. Returning true
                // reports the error as handled.
                if (ksyTextureview != null) {
                    // 重置视频
                    ksyTextureview.reset();
                    // 重新播放
                    try {
                        ksyTextureview.setDataSource(seriesInfo.getData().getPreview().getMedia_url());
                        ksyTextureview.prepareAsync();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    mediaController.seekMyPlay(0, 0);
                }
                return true;
            }
        };

        // 消息通知监听器
        public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                // Only 701, 702 and 50001 produce a log line. Every code, including those not
                // listed, returns false.
                switch (what) {
                    case 701:
                        Log.d("VideoPlayer", "Buffering Start.");
                        break;
                    case 702:
                        Log.d("VideoPlayer", "Buffering End.");
                        break;
                    case 3:
                        break;
                    case 10002:
                        break;
                    case 50001:
                        Log.d("VideoPlayer", "Succeed to reload video.");
                        return false;
                }
                return false;
            }
        };
    }

    /**
     * Fetches the series' ordered video ids, which saveVideoOrder rearranges when a drag is saved.
     * A response without a body leaves the previous list in place.
     */
    private void loadVideoIds() {
        listMgr.loadSeriesVideoIds(seriesBean.getId(), new Callback<ShortVideoSeriesVideoIdBean>() {
            @Override
            public void onResponse(Call<ShortVideoSeriesVideoIdBean> call, Response<ShortVideoSeriesVideoIdBean> response) {
                if (response.body() != null) {
                    videoIds = response.body().getList();
                }
            }

            @Override
            public void onFailure(Call<ShortVideoSeriesVideoIdBean> call, Throwable e) {
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * Configures the reusable setting dialog once from initData. The item handlers act on
     * selectedVideo, so the dialog is shown only through the code-50 path that sets it. Each
     * action checks whether the string response contains "ok", and on success refreshes the list
     * and dismisses the dialog.
     */
    private void showSettingDialog() {
        if (settingDialog == null) {
            settingDialog = new ShortVideoSettingDialog();
        }
        settingDialog.setActivity(ShortVideoSeriesStudio.this);
        settingDialog.setSeriesMode(true);

        settingDialog.setItemClickListener(new ShortVideoSettingDialog.OnSettingDialogItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_short_video_share_delete:
                        // Integer.valueOf parses the video id string and throws on a non-numeric
                        // id. On success, series info is reloaded as well as the list.
                        listMgr.loadStringCount(Integer.valueOf(selectedVideo.getId()), new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                stopRefreshing();
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        loadSeriesInfo();
                                        onRefresh();
                                        settingDialog.dismiss();
                                        ToastUtil.showToast("删除视频成功！");
                                    } else {
                                        ToastUtil.showToast("删除视频失败！");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable e) {
                                ToastUtil.showToast("网络出错！");
                            }
                        });
                        break;
                    case R.id.ll_short_video_share_delete_group:
                        // Sends the series id together with the video id turned into a string,
                        // then refreshes only the list.
                        listMgr.loadStringByIdAndTag(seriesBean.getId(), selectedVideo.getId() + "", new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        ToastUtil.showToast("从系列移出成功");
                                        settingDialog.dismiss();
                                        onRefresh();
                                    } else {
                                        ToastUtil.showToast("从系列移出失败");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable t) {
                                ToastUtil.showToast("网络出错！");
                            }
                        });
                        break;
                    case R.id.lv_short_video_share_push:
                        // Uses the same numeric id parse as delete. On success the list is
                        // refreshed but the header info is not.
                        listMgr.loadStringById(Integer.valueOf(selectedVideo.getId()), new Callback<String>() {
                            @Override
                            public void onResponse(Call<String> call, Response<String> response) {
                                stopRefreshing();
                                if (response.body() != null) {
                                    if (response.body().contains("ok")) {
                                        onRefresh();
                                        settingDialog.dismiss();
                                        ToastUtil.showToast("发布成功！");
                                    } else {
                                        ToastUtil.showToast("发布失败！");
                                    }
                                }
                            }

                            @Override
                            public void onFailure(Call<String> call, Throwable e) {
                                ToastUtil.showToast("网络出错！");
                            }
                        });
                        break;
                }
            }
        });
    }

    /**
     * Prepares the share dialog once. Opening the share hides the header's edit icons (see
     * onViewClicked), and this dismiss listener brings them back.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShortVideoSeriesShareDialog();
        }
        shareDialog.setActivity(ShortVideoSeriesStudio.this);
        shareDialog.setOnDismissListener(new ShortVideoShareDialog.OnDismissListener() {
            @Override
            public void onDismiss() {
                // The change-picture icon returns only when there is no preview URL, which matches
                // bindSeriesInfo hiding it whenever a preview exists.
                if (seriesInfo.getData().getPreview() == null || seriesInfo.getData().getPreview().getMedia_url() == null) {
                    headHolder.ivShortVideoSeriesChangePic.setVisibility(View.VISIBLE);
                }
                Drawable drawable = getResources().getDrawable(R.drawable.short_video_series_titlle_edit);
                // setCompoundDrawables draws a drawable only once its bounds are set, so the
                // bounds are taken from the drawable's minimum size first.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                headHolder.tvSeriesShortVideoTitle.setCompoundDrawables(null, null, drawable, null);
                headHolder.tvSeriesShortVideoHeadIntroduction.setVisibility(View.VISIBLE);

            }
        });
    }

    /**
     * Inflates the header and footer and binds a holder to each. It must run after
     * ButterKnife.bind, because it uses csrlMainRefresh and refreshRed, and before initData, which
     * adds both views to the list.
     */
    private void initViews() {
        headView = View.inflate(this, R.layout.item_short_video_series_studio_head, null);
        headHolder = new ViewHolder(headView);
        headHolder.setListener(this);

        footerView = View.inflate(this, R.layout.item_short_video_series_studio_footer, null);
        footerHolder = new FooterViewHolder(footerView);
        footerHolder.setListener(this);

        // The swipe layout drives the refresh, because initData turns off the list's own
        // pull-to-refresh.
        csrlMainRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ShortVideoSeriesStudio.this.onRefresh();
            }
        });
        csrlMainRefresh.setColorSchemeColors(refreshRed);
    }

    /**
     * Holds the panels under the list. updateFooter runs after every page response that carries a
     * body.
     */
    public class FooterViewHolder {
        OnShortVideoClickListenner listener = null;
        Unbinder unbinder;
        @BindView(R.id.ll_short_video_series_studio_footer)
        LinearLayout llSeriesShortVideoDefaultDescription;
        @BindView(R.id.ll_short_video_series_studio_has)
        LinearLayout llSeriesShortVideoDefaultHas;
        @BindView(R.id.tv_short_video_series_studio_footer_add_video)
        TextView tvAddVideo;

        FooterViewHolder(View view) {
            unbinder = ButterKnife.bind(this, view);
        }

        public void setListener(OnShortVideoClickListenner listener) {
            this.listener = listener;
        }


        /**
         * A total of 0 hides both panels. When the adapter already holds the total, for example 12
         * of 12, the has panel shows. While more remain on the server, both panels stay hidden.
         */
        public void updateFooter(ShortVideoPageBean videoPageBean) {
            if(videoPageBean.getCount() == 0){
                llSeriesShortVideoDefaultDescription.setVisibility(View.GONE);
                llSeriesShortVideoDefaultHas.setVisibility(View.GONE);
            }else if (videoPageBean.getCount() <= adapter.getCount() ) {
                llSeriesShortVideoDefaultDescription.setVisibility(View.GONE);
                llSeriesShortVideoDefaultHas.setVisibility(View.VISIBLE);
            } else {
                llSeriesShortVideoDefaultHas.setVisibility(View.GONE);
                llSeriesShortVideoDefaultDescription.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Stops the list's refresh and load-more states and the swipe spinner together, since any of
     * them may have started the load.
     */
    public void stopRefreshing() {
        xlvMyShortVideos.stopRefresh();
        xlvMyShortVideos.stopLoadMore();
        csrlMainRefresh.setRefreshing(false);
    }

    /**
     * Requires the intent extra short_video_series_studio, because every request started below
     * uses its id.
     */
    protected void initData() {
        seriesBean = (ShortVideoSeriesBean.ListBean) getIntent().getSerializableExtra(
                "short_video_series_studio");
        listMgr = new ShortVideoListMgr();
        adapter = new ShortVideoSeriesStudioAdapter(this);
        adapter.setOnShortVideoClickListener(this);

        // The header goes in before setAdapter and the footer after it. The drag and click
        // handlers below count the header as position 0, so an adapter index equals the list
        // position minus 1.
        xlvMyShortVideos.addHeaderView(headView);
        xlvMyShortVideos.setPullLoadEnable(true);
        xlvMyShortVideos.setPullRefreshEnable(false);
        xlvMyShortVideos.setXListViewListener(this);
        xlvMyShortVideos.setAdapter(adapter);
        xlvMyShortVideos.addFooterView(footerView);

        // 拖动排序，位置含列表头，需减一
        new lmxListviewHelper(xlvMyShortVideos) {
            @Override
            public void onItemMoved(int startPosition, int endPosition) {
                // Moves onto or from the header, and drops in place, are ignored. For example, a
                // drag from list position 3 to 1 moves adapter item 2 to index 0.
                if (startPosition == 0 || endPosition == 0 || startPosition == endPosition) {
                    return;
                }
                startPosition--;
                endPosition--;
                // A start beyond the last item is ignored. The adapter's list is edited in place
                // and redrawn only in onDragEnd.
                if (startPosition >= adapter.getItems().size()) {
                    return;
                }
                List<ShortVideoBean> beans = adapter.getItems();
                ShortVideoBean bean = beans.get(startPosition);
                beans.remove(startPosition);
                beans.add(endPosition, bean);

                // The same move is applied to videoIds so the order sent to the server matches the
                // list.
                saveVideoOrder(startPosition, endPosition);
            }

            @Override
            public void onDragEnd() {
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onItemClick(int position) {
                // Position 0 is the header, and a position past the items is ignored. The player
                // screen receives the whole list through a static setter, plus the index within
                // it.
                if (adapter.getItems() != null && adapter.getItems().size() > position - 1 && (position - 1) >= 0) {
                    Intent intent = new Intent(ShortVideoSeriesStudio.this, ShortVideoPlayActivity.class);
                    ShortVideoPlayActivity.setVideoList(adapter.getItems());
                    intent.putExtra("position", position - 1);
                    intent.putExtra("userId", AppContext.getUserId(MellavioApplication.getContext()));
                    intent.putExtra("type", 2);
                    ShortVideoSeriesStudio.this.startActivity(intent);
                }
            }
        }.setDragEnabled(true);

        // Both loads are asynchronous and their callbacks arrive later on the main thread. So
        // introDialog, created a few lines below, exists before loadSeriesInfo's callback uses it.
        loadSeriesInfo();
        onRefresh();
        showSettingDialog();
        showShareDialog();
        showPunchSelectDialog();
        introDialog = new TextDetailsIntroductionDialog();
        introDialog.setActivity(this);
    }

    private void showPunchSelectDialog() {
        if (punchDialog == null) {
            punchDialog = new ShortVideoSeriesPunchSelectDialog();
        }
        punchDialog.setOnShortVideoClickListener(ShortVideoSeriesStudio.this);
    }

    /**
     * Requests the series info with the fixed option string, then rebinds the header, the intro
     * dialog text and the level badge. For any type other than 1, type 2 gets the iv_punch_free
     * image and every other type gets iv_punch_pass.
     */
    private void loadSeriesInfo() {
        listMgr.loadUserSeriesInfo(
                seriesBean.getId(),
                "constitute:0;exercise:1",
                new Callback<UserSeriesInfoDataBean>() {
                    @Override
                    public void onResponse(Call<UserSeriesInfoDataBean> call, Response<UserSeriesInfoDataBean> response) {
                        llDialogLoading.setVisibility(View.GONE);
                        if (response.body() != null) {
                            seriesInfo = response.body();
                            headHolder.bindSeriesInfo(seriesInfo);
                            introDialog.setIntroduction(seriesInfo.getData().getDescription());
                            if (seriesInfo.getData().getSerise_type() != 1) {
                                if (seriesInfo.getData().getSerise_type() == 2) {
                                    tvStortVideoSeriesStudioLevel.setText("已升级为自由打卡");
                                    ivStortVideoSeriesStudioLevel.setImageResource(R.drawable.iv_punch_free);
                                } else {
                                    tvStortVideoSeriesStudioLevel.setText("已升级为闯关打卡");
                                    ivStortVideoSeriesStudioLevel.setImageResource(R.drawable.iv_punch_pass);
                                }
                                // After an upgrade the level button is disabled and greyed, so the
                                // punch select dialog can no longer be opened from it.
                                llStortVideoSeriesStudioLevel.setEnabled(false);
                                tvStortVideoSeriesStudioLevel.setTextColor(Color.parseColor("#FFFFFF"));
                                llStortVideoSeriesStudioLevel.setBackgroundColor(Color.parseColor("#BABABA"));
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<UserSeriesInfoDataBean> call, Throwable e) {
                        llDialogLoading.setVisibility(View.GONE);
                        ToastUtil.showToast("网络出错！");
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_series_studio);

        // Binding must come before initViews and initData, because both use the bound views and
        // the colour.
        ButterKnife.bind(this);
        initViews();
        initData();
    }

    @Override
    public void onRefresh() {
        // Resets paging and reloads page 1 together with the id list, so a later drag saves an
        // order built from the freshly loaded ids.
        page = 1;
        isLastPage = false;
        loadVideoPage(page);
        loadVideoIds();
    }

    @Override
    public void onLoadMore() {
        // The field is incremented before the request, and loadVideoPage rolls it back if that
        // page fails. Once isLastPage is set, only the indicators are stopped.
        if (isLastPage != true) {
            loadVideoPage(++page);
        } else {
            ToastUtil.showToast("到底啦");
            stopRefreshing();
        }
    }

    /**
     * The binder routes clicks from all four views here. The edit case reads seriesInfo, so it
     * requires loadSeriesInfo to have succeeded.
     */
    @OnClick({R.id.iv_stort_video_series_studio_edit, R.id.iv_title_series_share, R.id.ll_stort_video_series_studio_level,R.id.iv_title_signup_back_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_stort_video_series_studio_edit:
                Intent intent = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesSettingActivity.class);
                intent.putExtra("short_video_user_series_id", seriesInfo.getData().getId());
                intent.putExtra("from", 0);
                startActivityForResult(intent, 100);
                break;
            case R.id.iv_title_signup_back_button:
                // Result 1 is the same value this screen treats as a change when its own child
                // screens return.
                setResult(1);
                finish();
                break;
            case R.id.iv_title_series_share:
                // Before the share dialog opens, the header's edit icons are hidden and the list
                // is scrolled to the top. The share dialog's dismiss listener restores the icons.
                headHolder.ivShortVideoSeriesChangePic.setVisibility(View.GONE);
                headHolder.tvSeriesShortVideoTitle.setCompoundDrawables(null, null, null, null);
                headHolder.tvSeriesShortVideoHeadIntroduction.setVisibility(View.GONE);
                xlvMyShortVideos.setSelection(0);
                shareDialog.showWithSeriesInfo(ShortVideoSeriesStudio.this.getSupportFragmentManager(), seriesInfo);
                break;
            case R.id.ll_stort_video_series_studio_level:
                punchDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Teardown order: first the web view, then the player (stop, release, then null so the
        // lifecycle checks skip it), then the header view, and last both holders' bindings.
        super.onDestroy();
        if (webHelper != null) {
            webHelper.destroyWebView(headHolder.wxColumnIntroduction);
        }
        headHolder.ksyTextureview.stop();
        headHolder.ksyTextureview.release();
        headHolder.ksyTextureview = null;
        xlvMyShortVideos.removeHeaderView(headView);
        headHolder.unbinder.unbind();
        footerHolder.unbinder.unbind();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (headHolder.ksyTextureview != null) {
            headHolder.ksyTextureview.runInForeground();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (headHolder.ksyTextureview != null) {
            headHolder.ksyTextureview.runInBackground(false);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (headHolder.ksyTextureview != null) {
            // The null check skips the player once onDestroy has cleared it.
            headHolder.ksyTextureview.pause();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 100 covers every settings screen started from here, and result 1 reloads
        // both the header and the list.
        if (requestCode == 100) {
            if (resultCode == 1) {
                loadSeriesInfo();
                onRefresh();
            }
        }
        // Request code 101 is the add-video picker. Its chosen ids are joined with commas, so [4,
        // 9, 15] becomes "4,9,15" before being sent to the series.
        if (requestCode == 101) {
            if (resultCode == 1) {
                ArrayList<Integer> ids = (ArrayList<Integer>) data.getSerializableExtra("add_short_video_id_list");
                if (ids != null && ids.size() > 0) {
                    String videoIDs = ids.get(0).toString();
                    for (int i = 1; i < ids.size(); i++) {
                        videoIDs = videoIDs + "," + ids.get(i).toString();
                    }
                    listMgr.loadStringWithTag(seriesBean.getId(), videoIDs, new Callback<String>() {
                        @Override
                        public void onResponse(Call<String> call, Response<String> response) {
                            if (response.body() != null) {
                                if (response.body().contains("ok")) {
                                    ToastUtil.showToast("添加到系列成功");
                                    loadSeriesInfo();
                                    onRefresh();
                                } else {
                                    ToastUtil.showToast("添加到系列失败");
                                }
                            }
                        }

                        @Override
                        public void onFailure(Call<String> call, Throwable t) {
                            ToastUtil.showToast("网络出错！");
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Unlike the title back button, this path leaves the activity result unset.
        super.onBackPressed();
    }

    /**
     * Mirrors the adapter move on videoIds and sends the full order. For ids [7, 8, 9], a move
     * from 0 to 2 gives [8, 9, 7] and the string "8,9,7".
     */
    public void saveVideoOrder(int startPosition, int endPosition) {
        if (videoIds == null) {
            return;
        }
        int tmp = videoIds.get(startPosition);
        videoIds.remove(startPosition);
        videoIds.add(endPosition, tmp);

        String newOrder = "" + videoIds.get(0);
        for (int i = 1; i < videoIds.size(); i++) {
            newOrder = newOrder + "," + String.valueOf(videoIds.get(i));
        }
        sortVideos(newOrder);
    }

    /**
     * A reply without "ok" only shows a toast, and the list keeps its local order until the next
     * refresh.
     */
    private void sortVideos(String ids) {
        listMgr.postStringForId(seriesBean.getId(), ids, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() == null || !response.body().contains("ok")) {
                    ToastUtil.showToast("视频排序失败,请刷新后重试");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * Dispatches by code from the adapter, header and dialogs: 50 opens the setting dialog for
     * bean, 51 plays from position, 52 opens the add-video picker, 81 the intro dialog, and 82 the
     * punch ranking. Code 102 sends position with the series id through loadStringRange. Any other
     * code is ignored.
     */
    @Override
    public void onShortVideoClick(int type, int position, ShortVideoBean bean) {
        if (type == 50) {
            // selectedVideo must be set before the dialog opens, because its item handlers read
            // it.
            selectedVideo = bean;
            settingDialog.showVideo(ShortVideoSeriesStudio.this.getSupportFragmentManager(), bean);
        } else if (type == 51) {
            Intent intent1 = new Intent(ShortVideoSeriesStudio.this, ShortVideoPlayActivity.class);
            ShortVideoPlayActivity.setVideoList(adapter.getItems());
            intent1.putExtra("position", position);
            intent1.putExtra("userId", AppContext.getUserId(MellavioApplication.getContext()));
            intent1.putExtra("type", 2);
            startActivity(intent1);
        } else if (type == 52) {
            Intent intent1 = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesAddVideoSeleteActivity.class);
            intent1.putExtra("short_video_series_id", seriesBean.getId());
            startActivityForResult(intent1, 101);

        } else if (type == 81) {
            introDialog.showDialog(getSupportFragmentManager());
        } else if (type == 82) {
            Intent intent1 = new Intent(ShortVideoSeriesStudio.this, ShortVideoSeriesPunchRankingActivity.class);
            intent1.putExtra("ShortVideoSeriesPunchRankingSeriesID", seriesBean.getId());

            startActivity(intent1);
        } else if (type == 102) {
            listMgr.loadStringRange(seriesBean.getId(), position, new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    if (response.body() != null) {
                        if (response.body().contains("ok")) {
                            ToastUtil.showToast("升级系列成功");
                        } else {
                            ToastUtil.showToast("升级系列失败");
                        }
                        // Series info reloads after either reply that has a body, so the level
                        // badge follows the server's state.
                        loadSeriesInfo();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    ToastUtil.showToast("网络出错！");
                }
            });
        }
    }
}
