/*
 * Runs the overlay drawn over a live or recorded video: the comment list and input box, floating
 * hearts, shopping popups, lottery and ranking widgets, and the share panel. The host activity
 * pushes player and notice events in through onStateChanged and the public setters. FavorPresenter
 * pushes comments, counts and shop items back through the VideoFavorView methods, and view clicks
 * go through the ButterKnife onClick switch. Two comment lists are kept, comments for live mode
 * and historyComments for playback, and liveMode decides which one the portrait or landscape
 * adapter shows. initViews reads activityBean and tryItBean once to pick controls and start
 * ranking, author and share-image loads, so values set afterwards are not applied there.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ksyun.media.player.KSYTextureView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.FollowEvent;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.model.bean.InviteMembersBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveLotteryMemberBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.RankingListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.SpecialAreaEntity;
import com.mellavio.renrenjiang.model.bean.TabsBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.adapter.FavorCommentListAdapter;
import com.mellavio.renrenjiang.mvp.adapter.LandFavorCommentlistadapter;
import com.mellavio.renrenjiang.mvp.dialog.LiveLotteryWinningListDialog;
import com.mellavio.renrenjiang.mvp.dialog.PackageDetailsItemsDialog;
import com.mellavio.renrenjiang.mvp.dialog.RankingListDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShoppingCartDialog;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.iview.SpecialAreaView;
import com.mellavio.renrenjiang.mvp.iview.VideoFavorView;
import com.mellavio.renrenjiang.mvp.listener.OnFayeMessageShopChangeListener;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.RewardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.FavorPresenter;
import com.mellavio.renrenjiang.mvp.presenter.NewVideoPresenter;
import com.mellavio.renrenjiang.mvp.presenter.SpecialAreaPresenter;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.mvp.presenter.VideoPresenter;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.widget.FavorLayout;
import com.mellavio.renrenjiang.ui.widget.VideoShareBottomPopUpWindow;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.DanmakuUtil;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements VideoFavorView so FavorPresenter can drive the widgets, and OnStateChangeListener so
 * the hosting NewVideoActivity can forward player, comment and notice events by string type.
 */
public class FavorFragment extends BaseMvpFragment<FavorPresenter> implements VideoFavorView,OnStateChangeListener{
    /**
     * Created in initViews from the app id in AppContext; shareToQQ uses it, so a QQ share needs
     * initViews to have run first.
     */
    private Tencent tencent;
    /**
     * Receives QQ share results in two ways: directly from tencent.shareToQQ, and from
     * onActivityResult when the result comes back through the activity.
     */
    private TencentUIListener uiListener;
    /**
     * Course being watched, set through setActivityBean before initViews. When it is null,
     * initViews hides the share button and skips the ranking and author loads. purchaseActivity
     * and showBuyColumnDialog read it directly, so they expect it to be set.
     */
    private WatchActivityBean.ActivityBean activityBean;
    /**
     * A non-null value marks a preview session. initViews then shows the sign-up button, preview
     * timer and animation, hides the input and audience count, and setInputFocus and
     * onStateChanged keep the audience count hidden.
     */
    private TryItBean tryItBean;
    /**
     * Details of the last service fetched by loadServiceInfo. The popup's buy button acts only
     * when this object's id equals the shown product id, so a tap before the response arrives does
     * nothing.
     */
    private ServicesDetailsBean serviceDetails;
    /**
     * Created in initViews; loadShoppingList and loadServiceInfo call through it, so both depend
     * on initViews having run.
     */
    private LiveSalesShopMgr salesShopMgr;
    /**
     * Profile of the course creator, filled when loadUserInfo succeeds; the follow button's click
     * handler reads its user id and marks it followed.
     */
    private ShowBean userInfo;
    /**
     * Held in a field so the confirm and close listeners built inside showPrivateCourseDialog can
     * dismiss the dialog they belong to.
     */
    private AlertDialog privateCourseDialog;
    /**
     * Filled asynchronously by loadColumnInfo. The confirm button of the buy-column dialog does
     * nothing while this is still null.
     */
    private ColumnBean.ColumnsBean columnBean;
    /**
     * Last share panel created by showSharePanel; onConfigurationChanged checks it so an open
     * panel can be closed and rebuilt for the new orientation.
     */
    VideoShareBottomPopUpWindow sharePopup;

    private OnFayeMessageShopChangeListener shopChangeListener;


    /**
     * One ListView serves both orientations; updateCommentLayout swaps the portrait or landscape
     * adapter onto it.
     */
    @BindView(R.id.lv_video_comment)
    ListView LvVideoCommet;
    /**
     * Pull-down wrapper around the comment list; in playback mode a pull fetches older history
     * comments, and load-more is disabled in initListeners.
     */
    @BindView(R.id.rf_list_comment)
    TwinklingRefreshLayout RflistComment;
    @BindView(R.id.rl_favor_backgroud)
    RelativeLayout RlFavorBackgroud;
    private Random random;
    private FavorCommentListAdapter commentAdapter;

    /**
     * Root container that adjustForKeyboard scrolls up while the soft keyboard is open and that is
     * scrolled back to the origin when it closes.
     */
    @BindView(R.id.fl_favorfragment)
    FrameLayout flFavar;
    private int scrollX;
    @BindView(R.id.iv_close_lottery_win_list)
    ImageView ivCloseLotteryWinList;
    @BindView(R.id.iv_favor_close_v2)
    ImageView ivFavorCloseV2;
    @BindView(R.id.iv_favor_heart)
    ImageView ivFavorHeart;
    @BindView(R.id.iv_live_preview)
    ImageView ivLivePreview;
    @BindView(R.id.iv_reward)
    ImageView ivReward;
    @BindView(R.id.iv_reward1)
    ImageView ivReward1;
    @BindView(R.id.iv_send)
    ImageView ivSend;
    @BindView(R.id.iv_service_shopping)
    ImageView ivServiceShopping;
    @BindView(R.id.iv_service_shopping1)
    ImageView ivServiceShopping1;
    @BindView(R.id.iv_share_panel)
    ImageView ivSharePanel;
    @BindView(R.id.iv_share_panel1)
    ImageView ivSharePanel1;
    @BindView(R.id.iv_video_favor_barrage)
    ImageView ivVideoFavorBarrage;
    @BindView(R.id.iv_watch_watermark)
    SimpleDraweeView ivWatchWatermark;
    @BindView(R.id.iv_video_comment_line)
    ImageView iv_video_comment_line;
    private int scrollY;
    @BindView(R.id.ll_favor_favorlayout)
    LinearLayout llFavorFavorlayout;
    @BindView(R.id.ll_menu1)
    LinearLayout llMenu1;
    @BindView(R.id.ll_menu2)
    LinearLayout llMenu2;
    @BindView(R.id.ll_say_something_v2)
    RelativeLayout llSaySomethingV2;
    @BindView(R.id.ll_video_favor_barrage)
    LinearLayout llVideoFavorBarrage;

    private LandFavorCommentlistadapter landCommentAdapter;
    private int lastPosition;
    @BindView(R.id.rl_audience_count_v2)
    RelativeLayout rlAudienceCountV2;
    @BindView(R.id.rl_curriculum_info)
    LinearLayout rlCurriculumInfo;
    /**
     * Heart animation surface: setFavor spawns hearts on it, setInputFocus clears them, and the
     * presenter attaches its touch listener to it.
     */
    @BindView(R.id.rl_favor_favorlayout)
    FavorLayout rlFavorFavorlayout;
    @BindView(R.id.rl_fellow)
    RelativeLayout rlFellow;
    @BindView(R.id.rl_lottery_win_list)
    RelativeLayout rlLotteryWinList;
    @BindView(R.id.rl_ranking)
    RelativeLayout rlRanking;
    @BindView(R.id.rl_record_favor_v2)
    RelativeLayout rlRecordFavorV2;
    @BindView(R.id.rl_send)
    RelativeLayout rlSend;
    @BindView(R.id.rl_shopping)
    RelativeLayout rlShopping;
    @BindView(R.id.rl_shopping1)
    RelativeLayout rlShopping1;
    /**
     * Container whose height grows with the number of comments; appendComment, showHistoryBarrage
     * and setCommentAreaHeight set its height.
     */
    @BindView(R.id.rl_sv_container_v2)
    RelativeLayout rlSvContainerV2;
    /**
     * Drawable loaded in initViews and put back on the comment background when toggleBarrage shows
     * the list again, because hiding replaces it with a transparent color.
     */
    private Drawable barrageBackground;
    @BindView(R.id.sdv_avatar)
    SimpleDraweeView sdvAvatar;
    @BindView(R.id.sdv_no1)
    SimpleDraweeView sdvNo1;
    @BindView(R.id.sdv_no2)
    SimpleDraweeView sdvNo2;
    @BindView(R.id.sdv_no3)
    SimpleDraweeView sdvNo3;
    /**
     * Cached by showHistoryBarrage when it reads the current orientation to pick an adapter.
     */
    private Configuration configuration;
    @BindView(R.id.tv_favor_heartnum)
    TextView tvFavorHeartnum;
    @BindView(R.id.tv_favor_newmessage)
    TextView tvFavorNewmessage;
    /**
     * Helper edit text that takes focus whenever the comment input must lose it, which drops the
     * input's focus without disabling it.
     */
    @BindView(R.id.tv_favorfouces)
    EditText tvFavorfouse;
    @BindView(R.id.tv_preview_time)
    TextView tvPreviewTime;
    @BindView(R.id.tv_say_something_v2)
    EditText tvSaySomethingV2;
    @BindView(R.id.tv_shopping_num1)
    TextView tvShoppingNum1;
    @BindView(R.id.tv_shopping_num2)
    TextView tvShoppingNum2;
    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_video_favor_barrage)
    TextView tvVideoFavorBarrage;
    @BindView(R.id.tv_video_online_audiences_v2)
    TextView tvVideoOnlineAudiencesV2;
    @BindView(R.id.tv_watch_count)
    TextView tvWatchCount;
    @BindView(R.id.tv_watch_name)
    TextView tvWatchName;
    /**
     * Scratch copy built by appendComment in playback mode before it is added to historyComments.
     */
    private CommentBean tempComment;
    /**
     * True while the comment input has focus; the send area only posts a comment when this is set.
     */
    private boolean inputFocused;
    private boolean showInput = true;
    /**
     * True for a live stream, false for recorded playback. onStateChanged sets it from the
     * "player" event, and most comment code branches on it to choose comments or historyComments.
     */
    private boolean liveMode=true;
    private int playerIndex = -1;
    /**
     * Live comments in arrival order; the portrait and landscape adapters are both built on this
     * list, and appendComment adds to it.
     */
    private List<CommentBean> comments = new ArrayList<>();
    /**
     * First visible row saved when scrolling stops, or the row jumped to after sending; -1 means
     * none, and updateCommentLayout then scrolls to the last row instead.
     */
    private int selectedPosition = -1;
    /**
     * Keyboard offsets last applied by adjustForKeyboard, kept separately for landscape and
     * portrait.
     */
    private int landScrollY = 0;
    private int portScrollY = 0;
    /**
     * True while the comment list is hidden by toggleBarrage.
     */
    private boolean barrageHidden = false;
    /**
     * True while the last row of the comment list is fully shown; when false, new comments reveal
     * the new-message hint instead of staying silent.
     */
    private boolean atListBottom = true;
    /**
     * Playback comments, oldest first. showHistoryBarrage prepends each older page, so index 0
     * always holds the oldest loaded comment, which the refresh handler uses as its paging cursor.
     */
    private List<CommentBean> historyComments = new ArrayList<>();
    private int commentCount = 0;
    /**
     * Passed to the share helper as the description before every WeChat or Weibo share.
     */
    public String shareToken = "";
    /**
     * Last shopping cart dialog shown; kept so onConfigurationChanged can dismiss it when the
     * orientation changes.
     */
    private ShoppingCartDialog cartDialog = null;
    /**
     * Pixel size of 1 dp, computed in initViews; adjustForKeyboard adds 15 of these as a gap below
     * the input.
     */
    private int onePx;
    protected WXAndWeiboShare shareHelper;   //第三方分享的帮助类
    /**
     * Path of a temporary image file used as the share thumbnail. It stays null until the
     * background bitmap loader returns, or is set at once from the bundled fallback image.
     */
    private String shareImageUrl;
    private int lotteryId = 0;

    /**
     * The single shopping popup currently shown; each show method dismisses the old one before
     * building a new one, and dismissTask or the close button clear it.
     */
    private PopupWindow popupWindow = null;
    final Handler handler = new Handler();
    /**
     * Closes the shopping popup and drops the reference. It is posted 15 seconds after each popup
     * opens, cancelled when a new popup replaces it, and run directly from onDestroy.
     */
    Runnable dismissTask = new Runnable(){
        public void run()
        {
            if (popupWindow!=null&& popupWindow.isShowing()){
                popupWindow.dismiss();
            }
            popupWindow=null;
        }
    };

    /**
     * Resizes the input and comment list for the current orientation and rebinds the matching
     * adapter. Landscape uses a 490 dp wide input row with menu 1, portrait a 240 dp row with menu
     * 2. It then restores the saved scroll row or jumps to the end of the active list. It is
     * called from initListeners and onConfigurationChanged.
     */
    private void updateCommentLayout() {
        // Resets the input row to its unfocused background, because a rotation can arrive while
        // the input still shows the focused drawable.
        rlSend.setBackgroundResource(R.drawable.bg_edittext_normal);
        if (getResources().getConfiguration().orientation==Configuration.ORIENTATION_LANDSCAPE){
            RelativeLayout.LayoutParams editLayoutParams = (RelativeLayout.LayoutParams) tvSaySomethingV2.getLayoutParams();
            RelativeLayout.LayoutParams listLayoutParams = (RelativeLayout.LayoutParams) LvVideoCommet.getLayoutParams();
            RelativeLayout.LayoutParams swipeLayoutParams = (RelativeLayout.LayoutParams) RflistComment.getLayoutParams();
            RelativeLayout.LayoutParams inputLayoutParams = (RelativeLayout.LayoutParams) rlSend.getLayoutParams();
            // The landscape list sits 60 dp below the top to clear the title bar and keeps a fixed
            // 240 dp height.
            swipeLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            swipeLayoutParams.height = DensityUtil.dpToPx(getActivity(), 240);
            swipeLayoutParams.topMargin = DensityUtil.dpToPx(getActivity(), 60);
            swipeLayoutParams.bottomMargin = DensityUtil.dpToPx(getActivity(), 8);
            RflistComment.setLayoutParams(swipeLayoutParams);
            listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 240);
            editLayoutParams.width = DensityUtil.dpToPx(getActivity(), 455);
            editLayoutParams.height = DensityUtil.dpToPx(getActivity(), 40);
            inputLayoutParams.width = DensityUtil.dpToPx(getActivity(), 490);
            inputLayoutParams.height = DensityUtil.dpToPx(getActivity(), 40);
            rlSend.setLayoutParams(inputLayoutParams);
            LvVideoCommet.setLayoutParams(listLayoutParams);
            tvSaySomethingV2.setLayoutParams(editLayoutParams);
            llMenu1.setVisibility(View.VISIBLE);
            llMenu2.setVisibility(View.GONE);
            // The landscape adapter receives the live list as its primary list or the history list
            // as its secondary list, depending on liveMode, and is reattached so the ListView
            // draws from the right data.
            if (landCommentAdapter != null) {
                if (liveMode) {
                    landCommentAdapter.setPrimaryList(comments, true);

                } else {
                    landCommentAdapter.setSecondaryList(historyComments, false);

                }
                LvVideoCommet.setAdapter(landCommentAdapter);

                // Restores the row the user last stopped on; without a saved row, it shows the
                // newest comment of whichever list is active.
                if (selectedPosition != -1){
                    LvVideoCommet.setSelection(selectedPosition);
                } else if (liveMode) {
                    LvVideoCommet.setSelection(comments.size() - 1);
                } else {
                    LvVideoCommet.setSelection(historyComments.size() - 1);
                }

            }
        }else {
            RelativeLayout.LayoutParams editLayoutParams = (RelativeLayout.LayoutParams) tvSaySomethingV2.getLayoutParams();
            RelativeLayout.LayoutParams listLayoutParams = (RelativeLayout.LayoutParams) LvVideoCommet.getLayoutParams();
            RelativeLayout.LayoutParams swipeLayoutParams = (RelativeLayout.LayoutParams) RflistComment.getLayoutParams();
            RelativeLayout.LayoutParams inputLayoutParams = (RelativeLayout.LayoutParams) rlSend.getLayoutParams();
            // The portrait list uses the same 240 dp height but no top margin and a 10 dp bottom
            // gap, and the input row narrows to 240 dp with a 205 dp edit field.
            swipeLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            swipeLayoutParams.height = DensityUtil.dpToPx(getActivity(), 240);
            swipeLayoutParams.bottomMargin = DensityUtil.dpToPx(getActivity(), 10);
            swipeLayoutParams.topMargin = DensityUtil.dpToPx(getActivity(), 0);
            RflistComment.setLayoutParams(swipeLayoutParams);
            listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 240);
            editLayoutParams.width = DensityUtil.dpToPx(getActivity(), 205);
            editLayoutParams.height = DensityUtil.dpToPx(getActivity(), 40);
            inputLayoutParams.width = DensityUtil.dpToPx(getActivity(), 240);
            inputLayoutParams.height = DensityUtil.dpToPx(getActivity(), 40);
            rlSend.setLayoutParams(inputLayoutParams);
            LvVideoCommet.setLayoutParams(listLayoutParams);
            tvSaySomethingV2.setLayoutParams(editLayoutParams);
            llMenu1.setVisibility(View.GONE);
            llMenu2.setVisibility(View.VISIBLE);
            // Same rebinding as the landscape branch, but through the portrait adapter's favor
            // (live) or user (history) list setters.
            if (commentAdapter != null) {
                if (liveMode) {
                    commentAdapter.setFavorComments(comments, true);

                } else {
                    commentAdapter.setUserComments(historyComments, false);

                }
                LvVideoCommet.setAdapter(commentAdapter);

                if (selectedPosition != -1){
                    LvVideoCommet.setSelection(selectedPosition);
                } else if (liveMode) {
                    LvVideoCommet.setSelection(comments.size() - 1);
                } else {
                    LvVideoCommet.setSelection(historyComments.size() - 1);
                }

            }
        }

    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initListeners() {

        updateCommentLayout();

        tvSaySomethingV2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // Only gaining focus is handled here; losing focus is driven by
                // setInputFocus(false), the send button and configuration changes.
                if (b){
                    setInputFocus(b);
                }
            }
        });
        tvSaySomethingV2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // The keyboard's send key posts the current text through the presenter. Returning
                // true marks every editor action as consumed, so the keyboard applies no default
                // action.
                if (i == EditorInfo.IME_ACTION_SEND) {
                    presenter.sendComment(tvSaySomethingV2.getText().toString());
                    // Once more than four live comments exist, the list jumps to the last one and
                    // records it, so the user's own comment is in view. The check uses the size
                    // before the presenter adds the new comment.
                    if (liveMode && comments.size() > 4) {
                        LvVideoCommet.setSelection(comments.size() - 1);
                        selectedPosition = comments.size() - 1;
                    }
                }
                return true;
            }

        });

        tvSaySomethingV2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // The send icon switches to the red variant as soon as the input holds any
                // character and back to white when it is emptied.
                if (charSequence.toString().length() == 0) {
                  ivSend.setImageResource(R.drawable.ic_send_white);
                } else {
                   ivSend.setImageResource(R.drawable.ic_send_red);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        LvVideoCommet.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Fires only when the last adapter row is at least partly visible; atListBottom is
                // set only when that row's bottom edge meets the list's bottom, that is, when it
                // is fully shown.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastChildView = LvVideoCommet.getChildAt(LvVideoCommet.getChildCount() - 1);
                    if (lastChildView != null && lastChildView.getBottom() == LvVideoCommet.getHeight()) {
                        atListBottom = true;
                        tvFavorNewmessage.setVisibility(View.GONE);
                    } else {
                        atListBottom = false;
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Zero is AbsListView.OnScrollListener.SCROLL_STATE_IDLE; the first visible row is
                // saved only once a scroll has stopped, which is the value updateCommentLayout
                // later restores.
                if (scrollState == 0) {
                    scrollX = LvVideoCommet.getScrollX();
                    scrollY = LvVideoCommet.getScrollY();
                    selectedPosition = LvVideoCommet.getFirstVisiblePosition();
                }
                // Reaching the last live comment by scrolling hides the new-message hint, the same
                // as tapping it.
                if (selectedPosition == comments.size() - 1){
                    tvFavorNewmessage.setVisibility(View.GONE);
                }
            }
        });
        LvVideoCommet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(tvSaySomethingV2.getWindowToken(), 0);
                // Tapping a comment row closes the keyboard and sends a praise. In playback mode
                // it also toggles the media controller between shown and hidden.
                presenter.sendPraise();
                if (!liveMode) {
                    if (presenter.getMediaController()!=null&&presenter.getMediaController().isShowing()) {
                        presenter.getMediaController().hide();
                    } else if (presenter.getMediaController()!=null){
                        presenter.getMediaController().show();
                    }
                }
            }
        });
        LoadingView loadingView = new LoadingView(getActivity());
        final SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.drawable.arrow);
        headerView.setTextColor(0xff745D5C);
        RflistComment.setHeaderView(headerView);
        // Only pull-down refresh is enabled; the load-more branch below has no way to trigger
        // while this is false.
        RflistComment.setEnableLoadmore(false);
        RflistComment.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-down fetches older comments only in playback mode. With no history yet
                // there is no cursor, so the spinner is stopped at once.
                if (!liveMode) {
                    if (historyComments.isEmpty()) {
                        refreshLayout.finishRefreshing();
                        return;
                    }
                    // The id of the oldest loaded comment is sent as the cursor, so the server
                    // returns the page before it and showHistoryBarrage prepends that page.
                    presenter.fetchHistoryComments(""+historyComments.get(0).getId());
                }
            }
        });

        // Hands the heart layout to the presenter so touches on the video area can spawn praise
        // hearts.
        presenter.setupTouchListener(rlFavorFavorlayout);

        KeyboardVisibilityEvent.setEventListener(getActivity(), new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    // When the keyboard opens, the whole overlay scrolls so the input row stays
                    // above the keyboard; closing it scrolls back to the origin.
                    adjustForKeyboard(flFavar, rlSend);
                } else {
                    flFavar.scrollTo(0, 0);
                }
            }
        });
    }
    /**
     * Flips the comment list between shown and hidden. It also swaps the toggle icon and the list
     * background, because the gradient background would otherwise stay visible behind an empty
     * area.
     */
    private void toggleBarrage() {
        if (barrageHidden) {
            ivVideoFavorBarrage.setImageResource(R.drawable.barrageopen);
            LvVideoCommet.setVisibility(View.VISIBLE);
            RlFavorBackgroud.setBackground(barrageBackground);
            barrageHidden = false;
        } else {
            ivVideoFavorBarrage.setImageResource(R.drawable.barrageshut);
            RlFavorBackgroud.setBackgroundColor(Color.argb(0, 0, 0, 0));
            LvVideoCommet.setVisibility(View.GONE);
            barrageHidden = true;
        }
    }

    /**
     * Asks the user to buy the column that contains this course. It starts loadColumnInfo at the
     * same time and builds the dialog without waiting, so the confirm button only navigates once
     * columnBean has arrived. The dialog cannot be cancelled by back or an outside tap; only
     * confirm or close dismisses it.
     */
    private void showBuyColumnDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = View.inflate(getContext(), R.layout.dialog_buy_smart_column, null);
        loadColumnInfo(activityBean.getColumn().getColumn_id());
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        ImageView ivclose = inflate.findViewById(R.id.iv_close);
        ImageView ivbacksoud = inflate.findViewById(R.id.iv_backgroud);
        ivbacksoud.setBackgroundResource(R.drawable.ic_bug_column_dialog);

        AlertDialog dialog = builder.create();
        dialog.setView(inflate);
        dialog.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the column response arrives leaves the dialog open and does
                // nothing, because there is no column to pass on yet.
                if(columnBean!=null){
                    Intent intent = new Intent(getContext(), UserColumnDetailActivity.class);
                    intent.putExtra("columnBean",columnBean);
                    startActivity(intent);
                    dialog.dismiss();
                }
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    protected void initData() {
        super.initData();
        presenter.setActivity(getActivity());
    }

    @Override
    public void setShoppingVisible(boolean visible) {
        rlShopping.setVisibility(visible?View.VISIBLE:View.GONE);
        rlShopping1.setVisibility(visible?View.VISIBLE:View.GONE);
    }

    @Override
    public void setInputFocus(boolean b) {

        inputFocused = b;
        rlFavorFavorlayout.removeAllHeartView();
        if (b) {
            // In a preview session the audience count stays hidden even while typing.
            if (tryItBean != null) {
                rlAudienceCountV2.setVisibility(View.GONE);
            } else {
                rlAudienceCountV2.setVisibility(View.VISIBLE);
            }
            InputMethodManager manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            manager.showSoftInput(tvSaySomethingV2, InputMethodManager.SHOW_IMPLICIT);
            rlSend.setBackgroundResource(R.drawable.bg_edittext_focused);
        } else {
            ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(tvSaySomethingV2.getWindowToken(), 0);
            tvFavorfouse.requestFocus();
            rlSend.setBackgroundResource(R.drawable.bg_edittext_normal);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // QQ share results
        if (requestCode == 10100){
            if (resultCode == 10103 ||resultCode == 10104 ||resultCode == 11103 ){
                Tencent.handleResultData(data,uiListener);
            }
        }
    }

    @OnClick({R.id.tv_say_something_v2, R.id.iv_share_panel, R.id.iv_video_favor_barrage,R.id.iv_service_shopping,
            R.id.ll_video_favor_barrage, R.id.tv_sign_up,R.id.iv_service_shopping1,R.id.tv_favor_newmessage,R.id.iv_share_panel1,
            R.id.rf_list_comment,R.id.rl_send,R.id.iv_close_lottery_win_list,R.id.iv_reward1,R.id.iv_reward,R.id.iv_favor_close_v2,R.id.rl_lottery_win_list,
            R.id.ll_say_something_v2})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_reward1://点击打赏
            case R.id.iv_reward:
                Intent intent1 = new Intent(getActivity(), RewardActivity.class);
                // The reward screen gets the current activity id and is started single-top, so
                // repeated taps do not stack copies.
                intent1.putExtra("activityId",presenter.getActivityId());
                intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getActivity().startActivity(intent1);
                break;
            case R.id.iv_close_lottery_win_list://点击关闭中奖名单
                rlLotteryWinList.setVisibility(View.GONE);

                break;
            case R.id.rl_lottery_win_list://点击查看中奖名单
                LiveLotteryWinningListDialog liveLotteryWinningListDialog = new LiveLotteryWinningListDialog();
                // The winners dialog gets the activity id as its prize count argument and the
                // lottery id from the last lottery event, with the turntable hidden and phone
                // numbers masked.
                liveLotteryWinningListDialog.setPrizeCount(presenter.getActivityId());
                liveLotteryWinningListDialog.setLotteryId(lotteryId);
                liveLotteryWinningListDialog.setShowTurntable(false);
                liveLotteryWinningListDialog.setMaskPhone(true);
                liveLotteryWinningListDialog.show(getChildFragmentManager(), "");

                break;
            case R.id.iv_favor_close_v2://点击关闭按钮
                // In a preview session, closing first stops the preview timer and reports the
                // watched duration for the activity, then exits; otherwise it exits directly.
                if (((VideoPresenter)((NewVideoActivity) getActivity()).presenter).tryItBean != null) {
                    if (((VideoPresenter)((NewVideoActivity) getActivity()).presenter).previewTimer != null){
                        ((VideoPresenter)((NewVideoActivity) getActivity()).presenter).previewTimer.cancel();
                    }
                    TrailerSubscribeWatchPresenter trailerPresenter = new TrailerSubscribeWatchPresenter(null);
                    trailerPresenter.loadByIdAndTime(((VideoPresenter)((NewVideoActivity) getActivity()).presenter).activityId, ((VideoPresenter)((NewVideoActivity) getActivity()).presenter).watchDuration);
                }
                ((NewVideoActivity) getActivity()).exitActivity();
                break;
            case R.id.rl_send:
                // Sends only while the input is focused and holds non-blank text. It then moves
                // focus to the helper field and closes the keyboard, leaving the presenter to
                // clear the text.
                if (inputFocused && !TextUtils.isEmpty(tvSaySomethingV2.getText().toString().trim())){
                    presenter.sendComment(tvSaySomethingV2.getText().toString());
                    tvFavorfouse.requestFocus();
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(tvSaySomethingV2.getWindowToken(), 0);
                }
                break;
            case R.id.rf_list_comment:
                //点即赞
                ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(tvSaySomethingV2.getWindowToken(), 0);
                presenter.sendPraise();
                break;
            // Tapping the new-message hint hides it, marks the list as at its bottom and jumps to
            // the newest row of whichever list is active.
            case R.id.tv_favor_newmessage:
                tvFavorNewmessage.setVisibility(View.GONE);

                atListBottom = true;
                if (liveMode) {
                    LvVideoCommet.setSelection(comments.size() - 1);
                    selectedPosition = comments.size() -1;
                } else {
                    LvVideoCommet.setSelection(historyComments.size() - 1);
                    selectedPosition = historyComments.size() -1;
                }
                break;
            case R.id.tv_say_something_v2:
                // Tapping the input sets the focus flag and opens the keyboard through
                // setInputFocus.
                showInput = true;
                setInputFocus(showInput);
                break;
            case R.id.iv_video_favor_barrage:
                toggleBarrage();
                break;
            case R.id.ll_video_favor_barrage:
                toggleBarrage();
                break;
            case R.id.tv_sign_up:
                purchaseActivity();
                break;
            case R.id.iv_service_shopping:
            case R.id.iv_service_shopping1:
                // The cart dialog is only built when the presenter holds a positive activity id;
                // it receives the activity, video and video owner ids.
                if (presenter.getActivityId() > 0) {
                    cartDialog = new ShoppingCartDialog();
                    cartDialog.setRelatedActivityId(presenter.getActivityId());
                    cartDialog.setVideoId(presenter.getVideoId());
                    cartDialog.setUserId(presenter.getVideoUserId());
                    cartDialog.show(getChildFragmentManager(), "");
                }
                break;
            case R.id.iv_share_panel:

            case R.id.iv_share_panel1:
                showSharePanel(v);
                break;
            default:
                break;
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateCommentLayout();
        tvFavorfouse.requestFocus();
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(tvSaySomethingV2.getWindowToken(), 0);
        flFavar.scrollTo(0, 0);

        // The share panel is rebuilt and anchored to the portrait share button whatever the new
        // orientation is.
        if (sharePopup!=null&& sharePopup.isShow()){
            sharePopup.dismiss();
            showSharePanel(ivSharePanel);
        }
        if (popupWindow!=null&&popupWindow.isShowing()){
            popupWindow.dismiss();
            popupWindow=null;

        }
        // isAdded guards against dismissing a cart dialog that was created but is not currently
        // attached.
        if (cartDialog != null){
            if (cartDialog.isAdded()){
                cartDialog.dismiss();
            }
        }

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_video_favor, container, false);
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(dismissTask);
        dismissTask.run();
        LvVideoCommet.setAdapter(null);
        commentAdapter = null;
        RflistComment = null;
        presenter.disconnectChannel();
        presenter.clearMediaController();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resumePlayback();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void setCommentForbidden(boolean forbidden) {
        if (forbidden) {
            tvSaySomethingV2.setHint("您已被讲师禁言");
            tvSaySomethingV2.setText("");
            tvSaySomethingV2.setEnabled(false);
            ivSend.setImageResource(R.drawable.ic_send_white);
            rlSend.setBackgroundResource(R.drawable.bg_edittext_normal);

        } else {
            tvSaySomethingV2.setHint("说点儿什么...    ");
            tvSaySomethingV2.setEnabled(true);
        }
    }

    /**
     * Starts buying this course. A course tied to a private-teaching id opens the private course
     * dialog instead. A course priced above zero that sits in a column not sold separately opens
     * the column dialog. Any other paid course opens the payment screen for a result, and a free
     * course does nothing.
     */
    public void purchaseActivity() {
        // A non-empty pt_id takes priority over price; it is parsed with Integer.valueOf and the
        // method returns without checking price.
        if (activityBean.getPt_id()!=null&&!"".equals(activityBean.getPt_id())){
            showPrivateCourseDialog(Integer.valueOf(activityBean.getPt_id()));
            return;
        }

        try {
            // A price that parses to 0 means a free course, so nothing is started. For example,
            // "0" or "0.00" both parse to 0.0 and end the method.
            double v = Double.parseDouble(activityBean.getPrice());
            if (v!=0){
                // A positive column_id with isActivity_allow_buy false means the course can only
                // be bought through its column.
                if (activityBean.getColumn()!=null&&activityBean.getColumn().getColumn_id()>0&&!activityBean.getColumn().isActivity_allow_buy()){
                    showBuyColumnDialog();
                    return ;
                }
                Intent intent = new Intent(getContext(), ConfirmPaymentActivity.class);
                WatchActivityBean watchActivityBean = new WatchActivityBean();
                watchActivityBean.setActivity(activityBean);
                intent.putExtra("watchActivityBean",watchActivityBean);
                intent.putExtra("activity_id", activityBean.getId());
                intent.putExtra("intent_2payconfirm_paytype", "activity");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The payment screen gets the whole activity wrapped in a WatchActivityBean plus
                // its id and the "activity" pay type, and is started for a result with request
                // code 0x1113.
                startActivityForResult(intent, 0x1113);
            }

        }catch (Exception e){
            if (!activityBean.getPrice().equals("0.0")){
                Intent intent = new Intent(getContext(), ConfirmPaymentActivity.class);
                WatchActivityBean watchActivityBean = new WatchActivityBean();
                watchActivityBean.setActivity(activityBean);
                intent.putExtra("watchActivityBean",watchActivityBean);
                intent.putExtra("activity_id", activityBean.getId());
                intent.putExtra("intent_2payconfirm_paytype", "activity");
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 0x1113);
            }
        }
    }

    /**
     * 发送连麦提示信息
     */
    public void showLinkMicUnavailable(){
        // Posts a comment under the local user's nickname through the presenter, so it reaches
        // other viewers like a typed comment.
        String nickName = AppContext.getNickName(MellavioApplication.getContext());
        presenter.sendComment(nickName+"暂时不方便连麦");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (1 == event.pos) {
            String nickName = AppContext.getNickName(MellavioApplication.getContext());
            CommentBean comment = new CommentBean();
            comment.setCommentType(0);
            comment.setComment(nickName + "打赏了" + event.msg + "元");
            comment.setNickname(nickName);
            comment.setAct("REWARD");
            comment.setAvatar(AppContext.getAvatar(MellavioApplication.getContext()));
            appendComment(comment,0);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(FollowEvent event) {
        if (event.getMsg().equals("off")){
            rlFellow.setVisibility(View.VISIBLE);
        }else {
            rlFellow.setVisibility(View.GONE);
        }
    }

    /**
     * Loads the top three of the ranking for the given room through a new NewVideoPresenter.
     * Avatars fill the three slots in rank order. A null result or null rank list hides the whole
     * ranking area, while a shorter list leaves unused slots unchanged.
     */
    private void loadRankingList(int id) {
        NewVideoPresenter rankingListPresenter = new NewVideoPresenter();
        rankingListPresenter.loadRankingList(id, 3, new NewVideoPresenter.OnRankingListListener() {


            @Override
            public void GetRankingListSuccess(RankingListBean rankingListBean) {
                if (rankingListBean != null && rankingListBean.getRank() != null) {
                    for (int i = 0; i < rankingListBean.getRank().size(); i++) {
                        if (i == 0) {
                            sdvNo1.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                        } else if (i == 1) {
                            sdvNo2.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                        } else if (i == 2) {
                            sdvNo3.setImageURI(rankingListBean.getRank().get(i).getAvatar());
                        }
                    }
                } else {
                    rlRanking.setVisibility(View.GONE);
                }
            }

            @Override
            public void GetInviteMembersSuccess(InviteMembersBean mInviteMembersBean) {

            }
        });
    }


    /**
     * Fetches service details for the popup's buy button. A failed or empty response leaves the
     * previous serviceDetails in place, and the buy button then ignores services whose id does not
     * match.
     */
    private void loadServiceInfo(int serviceId) {
        salesShopMgr.loadServicesDetails(new Callback<ServicesDetailsBean>() {
            @Override
            public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
                if (response.body() != null) {
                    serviceDetails = response.body();
                }
            }

            @Override
            public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {

            }
        }, serviceId);
    }


    /**
     * Loads a column by id and stores it in columnBean. The body is read as a JSON string, its
     * "column" object is extracted with org.json, and Gson maps that object to ColumnsBean. An
     * empty body or a JSONException leaves columnBean unchanged.
     */
    public void loadColumnInfo(int id) {
        ContentModelimpl contentModelimpl = new ContentModelimpl();
        contentModelimpl.loadColumn(new Callback<String>() {

            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.body() == null) {
                    return;
                }
                Gson gson = new Gson();
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.body());
                    JSONObject column = (JSONObject) jsonObject.get("column");
                    columnBean = gson.fromJson(column.toString(), ColumnBean.ColumnsBean.class);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, "" + id);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        super.initViews();
        initListeners();
        DanmakuUtil danmakuUtil = new DanmakuUtil();
        danmakuUtil.checkHeartBeat();

        // The presenter reads its ids and options from the fragment arguments before any of them
        // are used below.
        presenter.loadArguments(getArguments());

        // The input area starts hidden; the "player" state event shows it once a live stream is
        // confirmed.
        llSaySomethingV2.setVisibility(View.GONE);
        barrageBackground = getActivity().getResources().getDrawable(R.drawable.jbshape);
        // Both adapters are built over the same comments list, so switching orientation only swaps
        // adapters without copying data.
        commentAdapter = new FavorCommentListAdapter(comments, getContext());
        landCommentAdapter = new LandFavorCommentlistadapter(comments);
        LvVideoCommet.setAdapter(commentAdapter);
        // Tapping the creator avatar asks the host activity to release its presenter view.
        sdvAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewVideoActivity activity = (NewVideoActivity) getActivity();
                activity.releasePresenterView();
            }
        });

        // Ranking, author profile and the follow and ranking click handlers are only set up when
        // the course and its creator are known.
        if (activityBean != null && activityBean.getCreator() != null) {
            loadRankingList(activityBean.getId());
            loadUserInfo(String.valueOf(activityBean.getCreator().getUser_id()));

            rlFellow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int userid = AppContext.getUserId(MellavioApplication.getContext());
                    // The follow state is marked in the local profile before the request is sent;
                    // the button itself is only hidden when the request reports success.
                    userInfo.setIs_followed(true);
                    SpecialAreaPresenter specialAreaPresenter=new SpecialAreaPresenter(new SpecialAreaView() {
                        @Override
                        public void confirmLikeSuccess() {

                        }

                        @Override
                        public void cancelLikeSuccess() {

                        }

                        @Override
                        public void onRequestSuccess() {
                            rlFellow.setVisibility(View.GONE);
                            ToastUtil.showToast("关注讲师成功");
                        }

                        @Override
                        public void showSpecialArea(SpecialAreaEntity specialAreaEntity) {

                        }

                        @Override
                        public void showTabs(TabsBean tabsBean) {

                        }
                    });

                    // Sends the viewer's own user id and the creator's user id, both as strings,
                    // in the follow request.
                    specialAreaPresenter.submitRequest("" + userid, "" + userInfo.getUser_id());
                }
            });

            rlRanking.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each tap refreshes the three top avatars and opens the full ranking dialog;
                    // its invite action opens the share panel anchored to the ranking area.
                    loadRankingList(activityBean.getId());
                    RankingListDialog rid = new RankingListDialog();
                    rid.setInviteListener(new RankingFragment.OnInviteListener() {
                        @Override
                        public void onInvite() {
                            showSharePanel(rlRanking);
                        }
                    });
                    rid.setRoomId(activityBean.getId());
                    rid.show(getFragmentManager(), "");
                }
            });
        }

        // One dp in pixels, measured once here for adjustForKeyboard.
        onePx = DensityUtil.dpToPx(getActivity(), 1);
        uiListener =new TencentUIListener();
        tencent = Tencent.createInstance(AppContext.QQ_APP_ID, getActivity().getApplicationContext());

        shareHelper = new WXAndWeiboShare();
        salesShopMgr = new LiveSalesShopMgr();
        // The share thumbnail comes from the course background when it has one, otherwise from a
        // bundled image. Without a course, sharing is not offered at all.
        if (activityBean != null) {
            if (!TextUtils.isEmpty(activityBean.getBackground())) {
                // The background is decoded at 568 by 320 and saved to a temporary file, whose
                // path becomes the share image once the callback runs. It throws if the
                // application context is gone when the bitmap arrives.
                new CustomImageLoader(new Executable<Bitmap>() {
                    @Override
                    public void execute(Bitmap bitmap) {
                        if (bitmap != null) {
                            if (MellavioApplication.getContext() == null) {
                                throw new RuntimeException("TrailerSubscribeWatchActivity, application context is null!!");
                            }
                            shareImageUrl = ImageTools.saveBitmapToTempFile(bitmap);
                        }
                    }
                }).loadImage(activityBean.getBackground(), 568, 320);
            } else {
                // The bundled image is copied into a mutable ARGB_8888 bitmap before being saved
                // to a temporary file.
                shareImageUrl = ImageTools.saveBitmapToTempFile(BitmapFactory.decodeResource(getResources(), R.drawable.bg_london).copy(Bitmap.Config.ARGB_8888, true));
            }
        } else {
            ivSharePanel.setVisibility(View.GONE);
        }

        // Preview sessions show sign-up, the remaining time and an animated badge, and hide the
        // comment toggle, input and audience count; normal sessions show the reverse.
        if (tryItBean != null) {
            tvSignUp.setVisibility(View.VISIBLE);
            tvPreviewTime.setVisibility(View.VISIBLE);
            ivLivePreview.setVisibility(View.VISIBLE);
            llVideoFavorBarrage.setVisibility(View.GONE);

            rlSend.setVisibility(View.GONE);
            // The preview badge plays as a GIF through Glide with disk caching turned off.
            Glide.with(getContext())
                    .load(Integer.valueOf(R.drawable.live_preview)).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.NONE).into(ivLivePreview);
            rlAudienceCountV2.setVisibility(View.GONE);

        } else {
            tvSignUp.setVisibility(View.GONE);
            tvPreviewTime.setVisibility(View.GONE);
            ivLivePreview.setVisibility(View.GONE);
            rlSend.setVisibility(View.VISIBLE);
            rlAudienceCountV2.setVisibility(View.VISIBLE);
            llVideoFavorBarrage.setVisibility(View.VISIBLE);
        }




    }
    /**
     * Builds a fresh share panel over the activity window each time and stores it in sharePopup.
     * Each entry checks that a course exists and the target app is installed, then shares the
     * course link. The panel closes after any tap, whether or not the share started.
     */
    private void showSharePanel(View v) {
        VideoShareBottomPopUpWindow.Builder builder = new VideoShareBottomPopUpWindow.Builder();
        builder.setWindow(getActivity().getWindow());
        sharePopup = builder.create();
        sharePopup.setOnItemClickListener(new VideoShareBottomPopUpWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View view) {
                switch (view.getId()) {
                    case R.id.ll_share_qq:
                        try {
                            if (activityBean != null) {
                                // QQ sharing goes through the QQ SDK with the course title,
                                // description, share link and saved thumbnail; a missing app gives
                                // a toast instead.
                                if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
                                    shareToQQ(activityBean.getTitle(),
                                            activityBean.getDescription(), activityBean.getShare_url(), shareImageUrl);
                                } else {
                                    Toastor.showShort("抱歉，您暂未安装该应用！");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case R.id.ll_share_group:
                        try{
                            if (activityBean != null) {
                                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                    // WeChat Moments, WeChat chat and Weibo all share the activity
                                    // link built by HttpUtils.activityShareUrl; shareMedia first
                                    // fetches the share content for that link.
                                    shareMedia(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImageUrl, HttpUtils.activityShareUrl(activityBean.getId()));
                                } else {
                                    Toastor.showShort("抱歉，您暂未安装该应用！");
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    case R.id.ll_share_wechat:
                        try{
                            if (activityBean != null) {
                                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                                    shareMedia(SHARE_MEDIA.WEIXIN, null, shareImageUrl, HttpUtils.activityShareUrl(activityBean.getId()));
                                } else {
                                    Toastor.showShort("抱歉，您暂未安装该应用！");
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                        break;
                    case R.id.ll_share_weibo:
                        try {
                            if (activityBean != null) {
                                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                                    shareMedia(SHARE_MEDIA.SINA, null, shareImageUrl, HttpUtils.activityShareUrl(activityBean.getId()));
                                } else {
                                    Toastor.showShort("抱歉，您暂未安装该应用！");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        break;
                    case R.id.ll_copy_address:
                        if (activityBean != null) {
                            // Copy link puts the course share link on the clipboard and reports
                            // success or failure with a toast.
                            if (SysUtil.copyToClipboard(activityBean.getShare_url())) {
                                Toastor.showShort("链接复制成功");
                            } else {
                                Toastor.showShort("链接复制失败，请重试！");
                            }
                        }
                        break;
                    default:
                        break;
                }
                sharePopup.dismiss();
            }
        });
        sharePopup.show(v);
    }

    /**
     * Shows a timed popup for one promoted product near the shopping button. Any earlier popup and
     * its timeout are cancelled first. Tapping the card opens the product's detail screen by type,
     * and the buy button opens payment or the package dialog. The popup closes itself after 15
     * seconds.
     */
    private void showShoppingPopup(NewLiveSalesShopBean.ListBean bean) {
        handler.removeCallbacks(dismissTask);
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(getActivity());
        // The popup is neither focusable nor closed by outside touches, so the video and input
        // keep receiving touches while it is shown.
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(false);
        View view = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_shopping_commodity_popup_widget, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ScreenUtil.dpToPx(284, getActivity()));
        popupWindow.setHeight(ScreenUtil.dpToPx(70, getActivity()));
        SimpleDraweeView ivLiverinfoItemBackground = (SimpleDraweeView) view.findViewById(R.id.iv_liver_info_item_background);
        ImageView ivclose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvLiverinfoItemTitlename = (TextView) view.findViewById(R.id.tv_liver_info_item_title_name);
        TextView tvInfoItemPrice = (TextView) view.findViewById(R.id.tv_info_item_price);
        TextView tv = (TextView) view.findViewById(R.id.tv_info_item_type);
        ImageView tvInfoBuy = (ImageView) view.findViewById(R.id.tv_info_buy);
        RelativeLayout rlLiverinfoItem = (RelativeLayout) view.findViewById(R.id.rl_liver_info_item);
        TextView intialPrice = (TextView) view.findViewById(R.id.tv_liver_info_item_initial_price);

        // For packages, a summary label is built from one segment per non-zero count of columns,
        // courses and services. For example, 2 columns, 0 courses and 1 service give the column
        // and service segments only; other product types leave it empty.
        String classNum = "";
        if (bean.getProduct_type().contains("packet")) {
            if (bean.getColumns_count() > 0) {
                classNum = "专栏" + bean.getColumns_count() + "套   ";
            }
            if (bean.getActivities_count() > 0) {
                classNum = classNum + "课程" + bean.getActivities_count() + "套   ";
            }
            if (bean.getServices_count() > 0) {
                classNum = classNum + "服务" + bean.getServices_count() + "个";
            }
        }
        // Copied into an effectively final local so the anonymous click listeners can capture it.
        String finalClassNum = classNum;
        rlLiverinfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Product types are matched by substring in the order column, service, private
                // teaching, package, so the first match wins.
                if (bean.getProduct_type().contains("column")){
                    Intent intent = new Intent(getActivity(), UserColumnDetailActivity.class);
                    ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                    ColumnBean.ColumnsBean.CreatorBean creator = new ColumnBean.ColumnsBean.CreatorBean();
                    // The column screen gets a minimal column holding only the product id and the
                    // video owner's id as creator, and is told it was opened from the shopping
                    // cart.
                    creator.setUser_id(presenter.getVideoUserId());
                    columnsBean.setId(bean.getProduct_id());
                    columnsBean.setCreator(creator);
                    intent.putExtra("columnBean",columnsBean);
                    intent.putExtra("isShoppingCartEnter",true);
                    getActivity().startActivity(intent);

                }else if (bean.getProduct_type().contains("service")){
                    Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                    intent.putExtra("serviceID", bean.getProduct_id());
                    getActivity().startActivity(intent);
                }else if (bean.getProduct_type().contains("privateteach")){
                    Intent intent = new Intent(getActivity(), PrivetaStuDetailActivity.class);
                    intent.putExtra("plid", bean.getProduct_id());
                    startActivity(intent);

                }else if (bean.getProduct_type().contains("packet")){

                    PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                    packageDetailsItemsDialog.setOrderId(bean.getProduct_id());
                    packageDetailsItemsDialog.setPackageInfo(bean.getTitle(), finalClassNum, bean.getPrice());
                    packageDetailsItemsDialog.show(getChildFragmentManager());

                }


            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });


        ivLiverinfoItemBackground.setImageURI(bean.getBackground());
        tvLiverinfoItemTitlename.setText(bean.getTitle());

        tvInfoItemPrice.setText("¥ " + bean.getPrice());
        // Columns also show their original price struck through, but only when it is above zero.
        if (bean.getProduct_type().contains("column")) {
            tv.setText("专栏");
            if (bean.getInitial_price() > 0) {
                intialPrice.setText("¥ " + Double.toString(bean.getInitial_price()));
                intialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else if (bean.getProduct_type().contains("service")) {
            tv.setText("服务");
            // Service details are prefetched now because the buy button needs the service mode to
            // choose between the options dialog and direct payment.
            loadServiceInfo(bean.getProduct_id());
        } else if (bean.getProduct_type().contains("privateteach")) {
            tv.setText("私教");
        } else if (bean.getProduct_type().contains("packet")){
            tv.setText("套餐");
        }


        String finalClassNum1 = classNum;
        tvInfoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Payment for a column passes a column object rebuilt from the popup's title,
                // price, background, subscriptions and id; the video id is added only when it is
                // positive.
                if (bean.getProduct_type().contains("column")) {
                    Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "column");
                    intent.putExtra("shoping_car", true);
                    ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                    columnBean.setTitle(bean.getTitle());
                    columnBean.setPrice(Double.toString(bean.getPrice()));
                    columnBean.setBackground(bean.getBackground());
                    columnBean.setSubscriptions(bean.getSubscriptions());
                    columnBean.setId(bean.getProduct_id());
                    intent.putExtra("columnBean", columnBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (presenter.getVideoId()>0){
                        intent.putExtra("videoID",presenter.getVideoId());
                    }
                    startActivity(intent);
                } else if (bean.getProduct_type().contains("service")) {
                    // The buy button acts on a service only after loadServiceInfo has returned
                    // details for this same product.
                    if (serviceDetails != null && serviceDetails.getId() == bean.getProduct_id()) {
                        // Service mode 2 opens the purchase options dialog for this video and
                        // product; any other mode goes straight to payment with a service object
                        // rebuilt from the popup's fields.
                        if (serviceDetails.getService_mode() == 2) {
                            DialogUtil.showCommodityPurchaseOptionsDialog(null,
                                    FavorFragment.this, presenter.getVideoId(), bean.getProduct_id(), true, 0);
                        } else {
                            ServiceBean serviceBean = new ServiceBean();
                            serviceBean.setTitle(bean.getTitle());
                            serviceBean.setPrice(Double.toString(bean.getPrice()));
                            serviceBean.setBackground(bean.getBackground());
                            serviceBean.setId(bean.getProduct_id());

                            Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                            intent.putExtra("intent_2payconfirm_paytype", "service");
                            intent.putExtra("serviceBean", serviceBean);
                            intent.putExtra("shoping_car", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            if (presenter.getVideoId()>0){
                                intent.putExtra("videoID",presenter.getVideoId());
                            }
                            startActivity(intent);
                        }
                    }
                } else if (bean.getProduct_type().contains("privateteach")) {
                    // Private teaching is paid through a course wrapper holding a private-teach
                    // object; its student count comes from the popup's subscription count.
                    SmortCouserBean.PrivateteachBean privateteachBean = new SmortCouserBean.PrivateteachBean();
                    privateteachBean.setBackground(bean.getBackground());
                    privateteachBean.setTitle(bean.getTitle());
                    privateteachBean.setPrice(Double.toString(bean.getPrice()));
                    privateteachBean.setBackground(bean.getBackground());
                    privateteachBean.setId(bean.getProduct_id() + "");
                    privateteachBean.setStudent_number(bean.getSubscriptions() + "");
                    SmortCouserBean smortCouserBean = new SmortCouserBean();
                    smortCouserBean.setPrivateteach(privateteachBean);
                    Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "privateteach");
                    intent.putExtra("smortCouserBean", smortCouserBean);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(intent);
                } else if (bean.getProduct_type().contains("packet")){//调用套餐购买的页面
                    PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                    packageDetailsItemsDialog.setOrderId(bean.getProduct_id());
                    packageDetailsItemsDialog.setPackageInfo(bean.getTitle(), finalClassNum1, bean.getPrice());
                    packageDetailsItemsDialog.show(getChildFragmentManager());
                }


            }
        });


        // The popup is placed from the screen's left edge so that it ends near the right side: 350
        // dp in from the right and 60 dp down in landscape, 340 dp in and 55 dp down in portrait.
        // For example, on a 1080 px wide portrait screen at 3 px per dp, x = 1080 - 1020 = 60 px.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupWindow.setAnimationStyle(android.R.style.Animation);
            int y = ScreenUtil.dpToPx(60, getActivity());
            int x = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - ScreenUtil.dpToPx(350, getActivity());
            // This slide-in style replaces the default animation set two lines above, so the
            // default never takes effect.
            popupWindow.setAnimationStyle(R.style.window_left_in_left_out);
            popupWindow.showAtLocation(ivServiceShopping1, Gravity.TOP | Gravity.LEFT, x, y);
        } else {
            popupWindow.setAnimationStyle(android.R.style.Animation);
            int y = ScreenUtil.dpToPx(55, getActivity());
            int x = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - ScreenUtil.dpToPx(340, getActivity());
            popupWindow.setAnimationStyle(R.style.window_left_in_left_out);
            popupWindow.showAtLocation(ivServiceShopping, Gravity.TOP | Gravity.LEFT, x, y);
        }
        // Schedules dismissTask so the popup closes itself after 15 seconds if the user ignores
        // it.
        handler.postDelayed(dismissTask,15000);
    }

    @Override
    public void showItem(ItemBean item) {

        try {
            VideoItemBean videoItemBean = (VideoItemBean) item;
            tvVideoOnlineAudiencesV2.setText(String.valueOf(videoItemBean.getLiveWatchCount()));
            tvFavorHeartnum.setText(String.valueOf(videoItemBean.getPraiseCount()));
            rlFavorFavorlayout.setDefaultPraiseCount(videoItemBean.getPraiseCount());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected FavorPresenter createPresenter() {
        return FavorPresenter.create(this);
    }

    @Override
    protected void release() {
        super.release();
        presenter.releaseResources();
    }

    @Override
    public void setOnlineCount(String onlineCount) {
        tvVideoOnlineAudiencesV2.setText(onlineCount);
    }

    /**
     * Loads the creator's public profile and fills avatar, name and follower count. The follow
     * button is shown only when the viewer does not follow yet. Failures are ignored and leave the
     * header as it was.
     */
    public void loadUserInfo(String id) {
        UserInfoModelImpl userInfoModel = new UserInfoModelImpl();
        userInfoModel.loadShowInfo(new Callback<ShowBean>() {
            @Override
            public void onResponse(Call<ShowBean> call, Response<ShowBean> response) {
                if (response.body() != null) {
                    userInfo = response.body();
                    sdvAvatar.setImageURI(userInfo.getAvatar());
                    tvTitle.setText(userInfo.getNickname());
                    tvWatchCount.setText(StringUtils.getLikeCount(userInfo.getFans_count()) + "人关注");
                    if (userInfo.isIs_followed()) {
                        rlFellow.setVisibility(View.GONE);
                    } else {
                        rlFellow.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onFailure(Call<ShowBean> call, Throwable t) {

            }
        }, id);
    }


    @Override
    public void clearCommentInput() {
        tvSaySomethingV2.setText("");
    }


    /**
     * Explains that private courses cannot be bought here and offers to open the private course
     * page. The confirm button first looks the course up and only navigates when it exists,
     * otherwise showing the server message or a not-found toast. The dialog closes right after the
     * lookup starts, without waiting for the result.
     */
    private void showPrivateCourseDialog(int privateId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        View inflate = View.inflate(getContext(), R.layout.dialog_buy_smart_column, null);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        ImageView ivclose = inflate.findViewById(R.id.iv_close);
        ImageView ivbacksoud = inflate.findViewById(R.id.iv_backgroud);
        TextView tvTitle = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvTips = (TextView) inflate.findViewById(R.id.tv_tips);
        ivbacksoud.setBackgroundResource(R.drawable.ic_couser_smart_private);
        tvTitle.setText("私教课程暂不支持购买");
        tvTips.setText("如需学习请前往私教了解详情");
        tvSure.setText("查看私教");
        privateCourseDialog = builder.create();
        privateCourseDialog.setView(inflate);
        privateCourseDialog.setCancelable(false);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmartCouserModelimp smartCouserModelimp = new SmartCouserModelimp();
                smartCouserModelimp.loadSmortCouser(privateId + "", new Callback<SmortCouserBean>() {
                    @Override
                    public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                        if (response.body()!=null){
                            if (response.body().getPrivateteach()!=null){
                                Intent intent = new Intent(getContext(), PrivetaStuDetailActivity.class);
                                intent.putExtra("plid",privateId);
                                startActivity(intent);
                            }else if (response.body().getMessage()!=null){
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }else {
                            ToastUtil.showToast("私教未找到");
                        }
                    }

                    @Override
                    public void onFailure(Call<SmortCouserBean> call, Throwable t) {

                    }
                });
                privateCourseDialog.dismiss();
            }
        });
        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                privateCourseDialog.dismiss();
            }
        });

        privateCourseDialog.show();
    }

    /**
     * Adds one incoming comment to the active list and refreshes the matching adapter. In live
     * mode a handleType of 1 replaces a last comment that also has type 1, so consecutive type-1
     * entries collapse into the newest one. The list container grows by 50 dp per comment up to 4
     * comments; in playback mode only a nickname-and-type copy is appended to the history list.
     */
    private void appendComment(CommentBean comment, int handleType) {
        if (liveMode) {
            if (comments.size() !=0 ){
                // For example, with a last comment of type 1 and another type-1 comment arriving,
                // the list size stays the same and only its last row changes.
                if (comments.get(comments.size() - 1).getCommentType() == 1 && handleType == 1) {
                    comments.set(comments.size() - 1, comment);
                }else {
                    comments.add(comment);
                }
            }else {
                comments.add(comment);
            }

            // Only the adapter for the current orientation is refreshed; the other is updated
            // later by updateCommentLayout when the orientation changes.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landCommentAdapter.setPrimaryList(comments, true);

                landCommentAdapter.notifyDataSetChanged();
            } else {
                commentAdapter.setFavorComments(comments, true);
                commentAdapter.notifyDataSetChanged();
            }

            // The new-message hint appears only while the user has scrolled away from the bottom,
            // and never for the first comment.
            if (atListBottom) {
                tvFavorNewmessage.setVisibility(View.GONE);
            } else {
                if (comments.size() != 1) {
                    tvFavorNewmessage.setVisibility(View.VISIBLE);
                }
            }
            // Below 4 comments the container is 80 dp plus 50 dp per comment, for example 2
            // comments give 180 dp. At exactly 4 it becomes 240 dp, matching the list height, and
            // from 5 on it is no longer touched.
            FrameLayout.LayoutParams listLayoutParams = (FrameLayout.LayoutParams) rlSvContainerV2.getLayoutParams();
            if (comments.size()<4){
                listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 80+comments.size()*50);
                rlSvContainerV2.setLayoutParams(listLayoutParams);
            }else if (comments.size()==4){
                listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 240);
                rlSvContainerV2.setLayoutParams(listLayoutParams);
            }
        } else {
            if (liveMode) {
                tempComment = new CommentBean();
                tempComment.setAvatar(comment.getAvatar());
                tempComment.setNickname(comment.getNickname());
                tempComment.setComment(comment.getComment());
                tempComment.setAct(comment.getAct());
                tempComment.setCommentType(handleType);
            } else {
                tempComment = new CommentBean();
                tempComment.setNickname(comment.getNickname());
                tempComment.setCommentType(handleType);
            }

            // Playback comments always go through the portrait adapter, whatever the orientation.
            historyComments.add(tempComment);
            commentAdapter.setUserComments(historyComments, false);
            commentAdapter.notifyDataSetChanged();

            if (atListBottom) {
                tvFavorNewmessage.setVisibility(View.GONE);
            } else {
                if (comments.size() != 1) {
                    tvFavorNewmessage.setVisibility(View.VISIBLE);
                }
            }
        }

    }


    /**
     * Same pattern as showShoppingPopup, but for a package card that also shows the content
     * summary and expiry date. The card opens the package details dialog, and the buy button
     * starts payment for a result. The popup closes after 15 seconds.
     */
    private void showPackagePopup(NewLiveSalesShopBean.ListBean bean) {
        handler.removeCallbacks(dismissTask);
        if (popupWindow != null && popupWindow.isShowing()){
            popupWindow.dismiss();
        }
        popupWindow = new PopupWindow(getActivity());
        popupWindow.setFocusable(false);
        popupWindow.setBackgroundDrawable(null);
        popupWindow.setOutsideTouchable(false);
        View view = ((LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.layout_shopping_package_popup_widget, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ScreenUtil.dpToPx(284, getActivity()));
        popupWindow.setHeight(ScreenUtil.dpToPx(85, getActivity()));

        ImageView ivclose = (ImageView) view.findViewById(R.id.iv_close);
        TextView tvLiverinfoItemTitlename = (TextView) view.findViewById(R.id.tv_liver_info_item_title_name);
        TextView tvInfoItemPrice = (TextView) view.findViewById(R.id.tv_info_item_price);
        ImageView tvInfoBuy = (ImageView) view.findViewById(R.id.tv_info_buy);
        RelativeLayout rlLiverinfoItem = (RelativeLayout) view.findViewById(R.id.rl_liver_info_item);
        TextView tvClassNum = (TextView) view.findViewById(R.id.tv_liver_info_item_count);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_liver_info_item_time);

        String classNum = "";
        if (bean.getProduct_type().contains("packet")) {
            if (bean.getColumns_count() > 0) {
                classNum = "专栏" + bean.getColumns_count() + "套   ";
            }
            if (bean.getActivities_count() > 0) {
                classNum = classNum + "课程" + bean.getActivities_count() + "套   ";
            }
            if (bean.getServices_count() > 0) {
                classNum = classNum + "服务" + bean.getServices_count() + "个";
            }
        }
        String finalClassNum = classNum;
        rlLiverinfoItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean.getProduct_type().contains("packet")) {
                    PackageDetailsItemsDialog packageDetailsItemsDialog = new PackageDetailsItemsDialog();
                    packageDetailsItemsDialog.setOrderId(bean.getProduct_id());
                    packageDetailsItemsDialog.setPackageInfo(bean.getTitle(), finalClassNum, bean.getPrice());
                    packageDetailsItemsDialog.show(getChildFragmentManager());
                }
            }
        });

        ivclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                popupWindow = null;
            }
        });

        tvClassNum.setText(classNum);
        tvLiverinfoItemTitlename.setText(bean.getTitle());
        tvInfoItemPrice.setText("¥" + bean.getPrice());
        // The deadline is in seconds and is multiplied by 1000 for Date, which expects
        // milliseconds.
        tvTime.setText("有效期: " + DateUtil.formatDateTime(new Date(bean.getDeadline() * 1000L)));
        String finalClassNum1 = classNum;
        tvInfoBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getProduct_type().contains("packet")) {
                    // Package payment passes title, price, product id and the summary label as
                    // plain extras and uses request code 4373.
                    Intent intentPackage = new Intent(getActivity(), ConfirmPaymentActivity.class);
                    intentPackage.putExtra("intent_2payconfirm_paytype", "packet");
                    intentPackage.putExtra("title", bean.getTitle());
                    intentPackage.putExtra("price", bean.getPrice() + "");
                    intentPackage.putExtra("orderId", bean.getProduct_id());
                    intentPackage.putExtra("packageClassNum", finalClassNum1);
                    intentPackage.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityForResult(intentPackage, 4373);
                }
            }
        });

        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            popupWindow.setAnimationStyle(android.R.style.Animation);
            int y = ScreenUtil.dpToPx(60, getActivity());
            int x = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - ScreenUtil.dpToPx(350, getActivity());
            popupWindow.showAtLocation(ivServiceShopping1, Gravity.TOP | Gravity.LEFT, x, y);
        } else {
            popupWindow.setAnimationStyle(android.R.style.Animation);
            // Portrait package popups sit 20 dp from the top, higher than the 55 dp used for
            // single products.
            int y = ScreenUtil.dpToPx(20, getActivity());
            int x = getActivity().getWindowManager().getDefaultDisplay().getWidth()
                    - ScreenUtil.dpToPx(340, getActivity());
            popupWindow.showAtLocation(ivServiceShopping, Gravity.TOP | Gravity.LEFT, x, y);
        }
        handler.postDelayed(dismissTask,15000);
    }


    /**
     * Fetches the shop list for this activity and updates the shopping buttons. When any of the
     * four product lists has entries, the buttons show the total count; otherwise they are hidden.
     * An empty body or a network failure only shows a toast.
     */
    public void loadShoppingList() {
        salesShopMgr.loadNewLiveSalesShop(presenter.getActivityId(), false, new Callback<NewLiveSalesShopBean>() {


            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
                if (response.body() != null) {
                    NewLiveSalesShopBean newLiveSalesShopBean = response.body();
                    if ((newLiveSalesShopBean.getColumn() != null && newLiveSalesShopBean.getColumn().size() > 0)
                            || (newLiveSalesShopBean.getPrivateteach() != null && newLiveSalesShopBean.getPrivateteach().size() > 0)
                            || (newLiveSalesShopBean.getService() != null && newLiveSalesShopBean.getService().size() > 0)
                            || (newLiveSalesShopBean.getPacket() != null && newLiveSalesShopBean.getPacket().size() > 0)) {
                        // The total adds the sizes of the four lists, treating null as 0. For
                        // example, 2 columns, no private teaching, 1 service and no packages give
                        // 3.
                        int commoditySum = 0;

                        if (newLiveSalesShopBean != null) {
                            commoditySum = commoditySum + (newLiveSalesShopBean.getColumn() == null ? 0 : newLiveSalesShopBean.getColumn().size());
                            commoditySum = commoditySum + (newLiveSalesShopBean.getPrivateteach() == null ? 0 : newLiveSalesShopBean.getPrivateteach().size());
                            commoditySum = commoditySum + (newLiveSalesShopBean.getService() == null ? 0 : newLiveSalesShopBean.getService().size());
                            commoditySum = commoditySum + (newLiveSalesShopBean.getPacket() == null ? 0 : newLiveSalesShopBean.getPacket().size());
                        }
                        showShoppingCount(true, commoditySum);
                    } else {
                        setShoppingVisible(false);
                    }
                } else {
                    ToastUtil.showToast("请求出错");
                }
            }

            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    /**
     * Marks the session as a preview; it must be set before initViews, which reads it to choose
     * the visible controls.
     */
    public void setTryItBean(TryItBean tryItBean) {
        this.tryItBean = tryItBean;
    }

    /**
     * Sets the course being watched; initViews and the purchase and share paths all read this
     * value.
     */
    public void setActivityBean(WatchActivityBean.ActivityBean activityBean) {
        this.activityBean = activityBean;
    }

    @Override
    public void setFavor(final int gravity,final boolean hasHeart,final String Bundle,final boolean animation) {
        if (random == null) {
            random = new Random();
        }
        if (animation){
            rlFavorFavorlayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlFavorFavorlayout.setFavor(gravity,hasHeart, Bundle, animation);
                }
            }, random.nextInt(1000));
        }else {
            rlFavorFavorlayout.setFavor(gravity,hasHeart, Bundle, animation);
        }

    }

    @Override
    public void setFollowState(boolean followed) {

    }

    @Override
    public void setRewardVisible(boolean visible) {

    }

    protected void onReleaseView() {

    }

    @Override
    public void showShoppingCount(boolean isShow, int count) {

        rlShopping.setVisibility(isShow ? View.VISIBLE : View.GONE);
        rlShopping1.setVisibility(isShow ? View.VISIBLE : View.GONE);
        tvShoppingNum1.setText(count + "");
        tvShoppingNum2.setText(count + "");
    }

    @Override
    public void addComment(CommentBean comment, int handleType) {
        comment.setCommentType(handleType);
        appendComment(comment,handleType);
    }

    @Override
    public void onStateChanged(String type, AppConstants.STATE_VARIATE state, Object obj) {
        switch (type) {
            case "silence":
                // Only the expected state of "silence" is acted on; the presenter then turns on
                // the comment ban.
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {//被禁言
                    presenter.setForbidden(true);
                }
                break;
            case "player":
                // The video item is bound and the player index reset before the mode branch, so
                // both branches work with the new video.
                presenter.bindVideoItem((VideoItemBean) obj);
                playerIndex = -1;
                // Expected state means a live stream: the heart and input areas appear and the
                // live channel connects. Both lists are emptied, the portrait adapter is rebound
                // to the empty live list and any pending pull-down spinner stops.
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    llFavorFavorlayout.setVisibility(View.VISIBLE);
                    if (tryItBean != null) {
                        rlAudienceCountV2.setVisibility(View.GONE);
                    } else {
                        rlAudienceCountV2.setVisibility(View.VISIBLE);
                    }
                    llSaySomethingV2.setVisibility(View.VISIBLE);
                    presenter.connectFayeChannel();
                    liveMode = true;
                    historyComments.clear();
                    comments.clear();
                    commentAdapter.setFavorComments(comments, true);
                    commentAdapter.notifyDataSetChanged();
                    RflistComment.finishRefreshing();
                } else {
                    tvFavorHeartnum.setVisibility(View.INVISIBLE);
                    llFavorFavorlayout.setVisibility(View.INVISIBLE);
                    presenter.disconnectIfConnected();
                    liveMode = false;
                    iv_video_comment_line.setVisibility(View.INVISIBLE);
                    presenter.setBarrageListView(LvVideoCommet);
                    historyComments.clear();
                    comments.clear();
                    llSaySomethingV2.setVisibility(View.GONE);
                    commentAdapter.setFavorComments(comments, true);
                    commentAdapter.notifyDataSetChanged();

                    // historyComments was cleared just above, so this always requests the first
                    // page, with "0" as the cursor.
                    if (historyComments.isEmpty()) {
                        presenter.fetchHistoryComments("0");
                    }
                }
                // Each player switch ends with the media controller hidden.
                presenter.setControllerVisible(false);
                break;
            case "videoItemBean":
                presenter.bindVideoItem((VideoItemBean) obj);
                break;
            case "video_comment":

                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    presenter.setShowComments(true);
               }else {
                    presenter.setShowComments(false);
               }
               break;
            // Hands the player view to the presenter for playback control.
            case "video_vodplayer":
                KSYTextureView ksyTextureView = (KSYTextureView) obj;
                presenter.bindPlayer(ksyTextureView);
                break;
            case "video_buffer":
                if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                    presenter.setPraiseEnabled(true);
                }else {
                    presenter.setPraiseEnabled(true);
                }

                break;
            case "video_pagenum":
                // The controller follows the page state: shown for the expected state, hidden
                // otherwise.
                if (presenter!=null){
                    if (state == AppConstants.STATE_VARIATE.STATE_EXPECTED) {
                        presenter.setControllerVisible(true);
                    } else {
                        presenter.setControllerVisible(false);
                    }
                }
                break;
            case "video_close":
                presenter.releaseResources();
                break;
            case "video_notice_share":
                // Share and follow notices map to the presenter's reward visibility and followed
                // state, with the remove variants turning them off again.
                presenter.setRewardVisible(true);
                break;
            case "video_notice_follow":
                presenter.setFollowedState(true);
                break;
            case "video_notice_remove_share":
                presenter.setRewardVisible(false);
                break;
            case "video_notice_remove_follow":
                presenter.setFollowedState(false);
                break;
            default:
                break;
        }
    }

    /**
     * Guarded because the host may push preview time before the views are bound.
     */
    public void setPreviewTime(String moveTime) {
        if (tvPreviewTime != null) {
            tvPreviewTime.setText("" + moveTime);
        }
    }

    @Override
    public void setCommentAreaHeight(boolean portrait,int commentCount) {
        if (portrait){
            FrameLayout.LayoutParams listLayoutParams = (FrameLayout.LayoutParams) rlSvContainerV2.getLayoutParams();
            listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            listLayoutParams.height = DensityUtil.dpToPx(getActivity(),0);
            rlSvContainerV2.setLayoutParams(listLayoutParams);
        }else {
            FrameLayout.LayoutParams listLayoutParams = (FrameLayout.LayoutParams) rlSvContainerV2.getLayoutParams();
            listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            listLayoutParams.height = DensityUtil.dpToPx(getActivity(),250);
            rlSvContainerV2.setLayoutParams(listLayoutParams);
        }
    }

    @Override
    public void showRewardButton(boolean visible){
        if (visible){
            ivReward.setVisibility(View.VISIBLE);
            ivReward1.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onShopItemUpdated(NewLiveSalesShopBean.ListBean bean) {
        loadShoppingList();
    }

    @Override
    public void showHistoryBarrage(HistoryBarrageBean barrageBean) {
        List<CommentBean> bean = barrageBean.getComment();
        if (bean != null && !bean.isEmpty() && bean.size() != 0) {
            // reverse so the oldest comment comes first
            for (int i = 0; i < (bean.size()) / 2; i++) {
                // Swaps pairs from both ends toward the middle; for a page of 5 it swaps positions
                // 0 with 4 and 1 with 3, and 2 stays put.
                CommentBean temp = bean.get(i);
                bean.set(i, bean.get((bean.size() - 1) - i));
                bean.set((bean.size() - 1) - i, temp);
            }
            if (bean != null && bean.size() != 0) {
                // Inserting at index 0 places the older page before what is already loaded, which
                // keeps index 0 as the next paging cursor.
                historyComments.addAll(0, bean);
            }
        }
        // Errors while refreshing the adapters are swallowed so that the spinner below is still
        // stopped.
        try {
            configuration = getResources().getConfiguration();
            if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landCommentAdapter.setSecondaryList(historyComments, false);
                landCommentAdapter.notifyDataSetChanged();
            } else {
                commentAdapter.setUserComments(historyComments, false);
                commentAdapter.notifyDataSetChanged();

            }
        } catch (Exception e) {

        }

        // Null-checked because onDestroy clears this field and a late response can still arrive.
        if (RflistComment != null) {
            RflistComment.finishRefreshing();
        }

        // Under 4 history comments the container is 60 dp plus 40 dp per comment, for example 3
        // give 180 dp; at 4 or more it is fixed at 250 dp.
        try {
            FrameLayout.LayoutParams listLayoutParams = (FrameLayout.LayoutParams) rlSvContainerV2.getLayoutParams();
            if (historyComments.size() < 4) {
                listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 60 + historyComments.size() * 40);
                rlSvContainerV2.setLayoutParams(listLayoutParams);
            } else if (historyComments.size() >= 4) {
                listLayoutParams.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                listLayoutParams.height = DensityUtil.dpToPx(getActivity(), 250);
                rlSvContainerV2.setLayoutParams(listLayoutParams);
            }
        } catch (Exception e) {

        }

    }

    /**
     * Scrolls the overlay up by just enough to keep the child row 15 dp above the keyboard. An
     * obscured height over 100 px is taken as the keyboard being open. The offset is applied in
     * landscape without limit and in portrait only when below 1000 px.
     */
    private void adjustForKeyboard(final View scroll, final View child) {
        Rect rect = new Rect();
        scroll.getWindowVisibleDisplayFrame(rect);
        // The obscured height is the root view height minus the bottom of the visible window
        // frame, which is where the keyboard starts.
        int mainInvisibleHeight = scroll.getRootView().getHeight() - rect.bottom;
        System.out.println(child.getBottom());
        if (mainInvisibleHeight > 100) {

            int[] location = new int[2];
            child.getLocationOnScreen(location);
            // The child's bottom on screen minus the visible bottom, plus 15 dp. For example, a
            // row at y 1800 that is 120 px tall, with a visible bottom at 1200 and 3 px per dp,
            // gives 1800 + 120 - 1200 + 45 = 765 px.
            int scrollHeight =     (location[1] + child.getHeight()) - rect.bottom + (onePx * 15);

            Log.e("mainInvisibleHeight", scrollHeight + " scroll.getHeight()---" + child.getHeight() + "---location[1]---" + location[1] + "---rect.bottom---" + rect.bottom);
            // In landscape the computed
            // offset is always applied.
            if (getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                landScrollY = scrollHeight;
                scroll.scrollTo(0, landScrollY);
            } else {
                // Portrait offsets of 1000 px or more are skipped and the previous scroll stays.
                if (scrollHeight < 1000) {
                    portScrollY = scrollHeight;
                    scroll.scrollTo(0, portScrollY);
                }
                Log.e("mainInvisibleHeight", "vtvscrollHeight" + portScrollY);
            }
        }
    }




    /**
     * Shares a web page to WeChat, WeChat Moments or Weibo. Without content JSON, it first fetches
     * the content for the link and calls itself again with the result. If that fetch fails or
     * returns nothing, no share happens; other media values do nothing.
     */
    protected void shareMedia(SHARE_MEDIA share_media, String contentJson, String imageUrl, String linkUrl) {
        if (TextUtils.isEmpty(contentJson)) {
            fetchShareContent(new Executable<String>() {
                @Override
                public void execute(String resultJson) {
                    shareMedia(share_media, resultJson, imageUrl, linkUrl);
                }
            }, linkUrl);
        } else {
            // The share token is set as the description before each share, so it must be assigned
            // before the user picks a target.
            shareHelper.setDescription(shareToken);

            switch (share_media) {
                case WEIXIN:
                    shareHelper.shareWebpage(getActivity(), contentJson, "wechat", imageUrl);
                    break;
                case WEIXIN_CIRCLE:
                    shareHelper.shareWebpage(getActivity(), contentJson, "group", imageUrl);
                    break;
                case SINA:
                    shareHelper.shareWebpage(getActivity(), contentJson, "weibo", imageUrl);
                    break;
                default:
                    break;

            }
        }
    }

    /**
     * Shares a WeChat mini program page. It only acts when no content JSON is given: it fetches
     * content using the image URL argument as the request URL, then shares with the given path and
     * link. A non-empty contentJson makes the call do nothing.
     */
    protected void shareMediaWithUrl(final SHARE_MEDIA share_media, final String contentJson, final String path, String imageUrl, String linkUrl) {
        if (TextUtils.isEmpty(contentJson)) {
            fetchShareContent(new Executable<String>() {
                @Override
                public void execute(String resultJson) {

                    shareHelper.setDescription(shareToken);

                    shareHelper.shareMiniProgram(getActivity(), resultJson, "wechat", path, linkUrl);

                }
            }, imageUrl);
        }
    }

    /**
     * Turns QQ share outcomes into short toasts for cancel, success and error; the response
     * payload is not read.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onComplete(Object response) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError e) {
            Toastor.showShort("分享失败");
        }
    }

    /**
     * The callback runs only on a successful, non-empty response. With an empty requestUrl nothing
     * is requested and the callback never runs.
     */
    protected void fetchShareContent(final Executable<String> callback, String requestUrl) {
        if (!TextUtils.isEmpty(requestUrl)) {
            HttpUtils.enqueueStringGet(requestUrl, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String msg) {
                    LogUtil.logDebugMessage("获取分享内容失败...");
                }

                @Override
                public void onSuccess(String resultJson) {
                    LogUtil.logDebugWithPrefix("share resultJson" + resultJson);

                    if (!TextUtils.isEmpty(resultJson)) {
                        if (callback != null) {
                            callback.execute(resultJson);
                        }
                    } else {
                        LogUtil.logDebugMessage("获取分享内容失败...");
                    }
                }

            }, new String[0]);
        }
    }

    /**
     * Shares the course to QQ. The summary is built from the creator's nickname and the formatted
     * start time rather than the summary argument, which is not used. The call is posted to the QQ
     * SDK's main-thread handler so it runs on the UI thread.
     */
    private void shareToQQ(String title, String summary, String url, String imageUrl) {
        String sharetitle =  "\"" + activityBean.getUser_nickname() + "\"向您推荐了一节人气好课，" + formatStartTime(activityBean.getStarted_at())
                +"我们不见不散";

        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", sharetitle);
        params.putString("targetUrl", url);
        params.putString("imageUrl", imageUrl);
        params.putString("appName", "学习课堂");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(getActivity(), params, uiListener);
            }
        });
    }

    /**
     * Formats a start time given in seconds since the epoch, multiplying by 1000 for Date, using a
     * month-day hour:minute pattern in the device's default time zone and locale.
     */
    public String formatStartTime(long startDateTime) {
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日 HH:mm");
        Date date = new Date(startDateTime * 1000L);
        return format.format(date);



    }

    /**
     * Stores the listener for shop changes from the live channel.
     */
    public void setShopChangeListener(OnFayeMessageShopChangeListener listener) {
        this.shopChangeListener = listener;
    }

    @Override
    public void showLotteryWinList(Integer id) {
        rlLotteryWinList.setVisibility(View.VISIBLE);
        lotteryId = id;
    }

    @Override
    public void showLotteryWinner(LiveLotteryMemberBean.ListBean bean) {

            if (bean!=null){
                rlLotteryWinList.setVisibility(View.VISIBLE);
                lotteryId= bean.getLottery_id();
                    DialogUtil.showLotteryWinningDialog(getActivity(),
                            bean.getCredential());


            }

    }

    @Override
    public void showShoppingItem(NewLiveSalesShopBean.ListBean shop) {
        setShoppingVisible(true);
        if (shop.getProduct_type().contains("column")) {
            showShoppingPopup(shop);
        } else if (shop.getProduct_type().contains("service")) {
            showShoppingPopup(shop);
        } else if (shop.getProduct_type().contains("privateteach")) {
            showShoppingPopup(shop);
        }  else if (shop.getProduct_type().contains("packet")) {
            showShoppingPopup(shop);
        }
    }


}
