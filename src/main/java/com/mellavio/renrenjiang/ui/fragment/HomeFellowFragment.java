/*
 * Shows a pull-to-refresh feed of posts from followed teachers, topped by a horizontal strip of
 * those teachers. onCreateView binds the views and calls initView, which builds the refresh
 * layout, the presenter and the list adapter, then starts a refresh. Each refresh asks the
 * presenter for followed teachers; showFollowTeachers puts a header row into dynamicItems and asks
 * for page 1 of posts, and showDynamics appends each page plus an end-of-list footer. The adapter
 * draws each row by its view type and keeps the state of one inline audio player. Scroll and
 * lifecycle callbacks start, pause or release inline videos through the shared
 * VideoConstant.currentPlayer.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.dialog.HomeSharedDialog;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CommentInfo;
import com.mellavio.renrenjiang.model.bean.Course;
import com.mellavio.renrenjiang.model.bean.DynamicType;
import com.mellavio.renrenjiang.model.bean.DynamicTypeBean;
import com.mellavio.renrenjiang.model.bean.HomeDynamicBean;
import com.mellavio.renrenjiang.model.bean.HomeFollowTeachers;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog;
import com.mellavio.renrenjiang.mvp.model.SendPostsMolde;
import com.mellavio.renrenjiang.mvp.mvpactivity.BigPhotoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.presenter.HomeFellowPresenter;
import com.mellavio.renrenjiang.ui.activity.MyFavoriteActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.ui.widget.ExpandableTextView;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;
import com.mellavio.renrenjiang.ui.widget.videocomment.HomeBottomSheetDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ShortVideoAudioRecordPlayerUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextSettingUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import cz.msebera.android.httpclient.util.TextUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;
import fm.jiecao.jcvideoplayer_lib.VideoConstant;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's view callbacks showFollowTeachers, showDynamics, confirmLikeSuccess
 * and onError, which are what fill and reset the list; the fragment itself owns paging, scroll
 * tracking and video autoplay.
 */
public class HomeFellowFragment extends BaseFragment implements HomeFellowPresenter.HomeFellowView{
    @BindView(R.id.rv_teacher_dynamic)
    RecyclerView rvTeacherDynamic;
    @BindView(R.id.srl_main_Refresh)
    TwinklingRefreshLayout srlMainRefresh;
    private HomeFellowPresenter presenter;
    private TeachersDynamicAdapter dynamicAdapter;
    int scrollOffset;
    /**
     * Running sum of every vertical scroll delta seen by onScrolled; it only grows or shrinks by
     * dy and is never reset here.
     */
    int totalScrollY;
    /**
     * Created in initView as an anonymous subclass, so its vertical scrolling can be switched
     * through canScroll.
     */
    LinearLayoutManager layoutManager;
    /**
     * Replaced with a fresh adapter every time the header row is bound, so its click listener
     * always reads the most recently bound strip.
     */
    HomeFellowHeadAdapter headAdapter;
    /**
     * Set when the fragment becomes visible to the user and consumed by the next onResume, which
     * then reloads messages and followed teachers once.
     */
    private boolean needsReload = false;
    /**
     * Read on every canScrollVertically call of layoutManager; the data callbacks set it to true
     * once results or errors arrive.
     */
    private boolean canScroll = true;
    /**
     * Adapter position of the first laid-out child, written by onScrolled only when it differs
     * from the previous value; autoPlayVisibleVideo logs it.
     */
    public int firstVisiblePosition = 0;
    public int visibleItemCount = 0;
    /**
     * Static, so every instance of this fragment sees the same flag; when true, onResume reloads
     * the teachers and showFollowTeachers takes its reload branch and clears the flag.
     */
    public static boolean pendingRefresh;
    private int pendingIndex;

    /**
     * Optional callback fired from the empty-follow row's button; nothing happens on that tap
     * while it is null.
     */
    private MainHomeFragment.OnFellowListener fellowListener;
    /**
     * Holds -1 whenever no share result is awaited; onActivityResult resets it to -1 after using
     * it.
     */
    private int sharedItemPosition = -1;// 分享目标的索引

    /**
     * Runs from onCreateView after ButterKnife has bound the views, so the views are non-null
     * here; it must also run before onResume because it creates sensorManager and
     * autoFullscreenListener.
     */
    private void initView() {
        RRJHeaderView headerView = new RRJHeaderView(getContext());
        RRJBottomView bottomView = new RRJBottomView(getContext());
        srlMainRefresh.setBottomView(bottomView);
        srlMainRefresh.setHeaderView(headerView);
        srlMainRefresh.setFloatRefresh(false);
        srlMainRefresh.setOverScrollRefreshShow(false);
        // The presenter receives this fragment as its view, so its results come back through
        // showFollowTeachers, showDynamics and onError.
        presenter = new HomeFellowPresenter(this);
        // canScrollVertically reads the field on every call, so changing canScroll takes effect
        // without reattaching the layout manager.
        layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return canScroll;
            }
        };
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTeacherDynamic.setLayoutManager(layoutManager);
        // The adapter is an inner class, so its bind code can use the fragment's presenter,
        // activity and start methods directly.
        dynamicAdapter = new TeachersDynamicAdapter(getContext());
        rvTeacherDynamic.setAdapter(dynamicAdapter);
        // Row clicks arrive here from BaseRecyclerAdapter; a null holder and view type 5 are the
        // only cases acted on.
        dynamicAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // A null holder is treated as a request for the settings menu of the item at
                // position rather than as a row tap.
                if(holder ==null){
                    DynamicSettingDialog dynamicSettingDialog =new DynamicSettingDialog();
                    dynamicSettingDialog.setTitle("删除");
                    dynamicSettingDialog.setSubtitle("分享到微信");
                    dynamicSettingDialog.setListener(new DynamicSettingDialog.OnDynamicSettingDialogListener() {
                        @Override
                        public void onFirstItemClick() {

                        }

                        // The second menu entry shares a mini-program link for the item; the first
                        // entry does nothing.
                        @Override
                        public void onSecondItemClick() {
                            ShareUtils shareUtils = new ShareUtils();
                            // The link title comes from the target, so an item without a target
                            // shares nothing.
                            if (dynamicAdapter.getItem(position).getTarget() == null) return;
                            // The mini-program path carries the item's own id as exerciseId, while
                            // the title and avatar come from the same adapter item.
                            String path = "pages/postpkg/detail?exerciseId=" + dynamicAdapter.getItem(position).getId();
                            shareUtils.shareMiniProgramLink(getActivity(), dynamicAdapter.getItem(position).getAvatar(), AppContext.MINI_PROGRAM_APP_ID, AppContext.MINI_PROGRAM_ID, path, dynamicAdapter.getItem(position).getTarget().getTitle(), "", "https://share.example/#/activity?aid=" + dynamicAdapter.getItem(position).getTarget_id());

                        }

                        // The third entry deletes the item through deleteDynamic, which refreshes
                        // the list on success.
                        @Override
                        public void onThirdItemClick() {
                            deleteDynamic(dynamicAdapter.getItem(position).getId());
                        }
                    });
                    // Shown with the child fragment manager, so the dialog is tied to this
                    // fragment's lifecycle.
                    dynamicSettingDialog.show(getChildFragmentManager());
                    return;
                }
                // Only type 5 rows, which getItemViewType assigns to item_type 0 items whose
                // target type is "Exercise", open the details screen on a row tap.
                if (dynamicAdapter.getItemViewType(position) == 5) {
                    // Logs an analytics event with the application-wide extra parameters before
                    // navigating.
                    MobclickAgent.onEvent(getActivity(), "teacher_zone_open_close", MellavioApplication.extraParams);

                    Intent intent = new Intent(getActivity(), DynamicDetailsActivity.class);
                    intent.putExtra("exercise_id", dynamicAdapter.getItem(position).getTarget_id());
                    // Uses request code 101; onActivityResult acts only on 111, so this result
                    // just passes to the superclass.
                    startActivityForResult(intent, 101);
                }

            }
        });
        // Tells RecyclerView that adapter changes do not resize the list itself, which lets it
        // skip some relayouts.
        rvTeacherDynamic.setHasFixedSize(true);
        // Load-more fetches the next page; pull-to-refresh rebuilds everything starting from the
        // followed-teacher list.
        srlMainRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // The page number is advanced before the request, so showDynamics sees a value
                // above 1 and appends instead of rebuilding.
                pageIndex++;
                presenter.loadDynamics(2, pageIndex, pageSize);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // The parent must be a MainHomeFragment; any other parent makes this cast throw.
                MainHomeFragment parentFragment = (MainHomeFragment) getParentFragment();
                // The stored time is read in milliseconds, defaulting to 0, and divided by 1000 so
                // the presenter gets seconds, e.g. 1500000000000 becomes 1500000000.
                long lastHomeDate = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getLong("homeLastDate",0);
                presenter.loadNewMessages(parentFragment,lastHomeDate/1000);
                // An earlier short page may have disabled load-more, so a full refresh turns it
                // back on.
                srlMainRefresh.setEnableLoadmore(true);
                // Reloading the teachers is what rebuilds the feed: showFollowTeachers adds the
                // header and then requests page 1.
                presenter.loadFollowTeachers();
                // Any inline audio is stopped because its row may disappear when the list is
                // rebuilt.
                dynamicAdapter.stopAudio();
            }
        });
        // Called after the refresh listener is installed, so the first load runs through
        // onRefresh.
        srlMainRefresh.startRefresh();
        rvTeacherDynamic.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                Log.e("aaa", "onScrollStateChanged: " );
                // Only the idle state does work, trying autoplay once scrolling has stopped;
                // dragging and settling only log.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        Log.e("videoTest", "SCROLL_STATE_IDLE");
                        //停止滚动
                        if (recyclerView != null) {
                            autoPlayVisibleVideo(recyclerView);
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        Log.e("videoTest", "SCROLL_STATE_TOUCH_SCROLL");
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        Log.e("videoTest", "SCROLL_STATE_FLING");
                        break;

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                // dy is positive when scrolling down, so the sum tracks net scroll in pixels.
                totalScrollY += dy;
                // With no children there is no first view to measure, so the tracked values stay
                // as they were.
                if (recyclerView.getChildCount() > 0) {
                    // Child 0 is the topmost laid-out view, which may be only partly on screen.
                    int firstVisiblePosition = layoutManager.getPosition(recyclerView.getChildAt(0));
                    int visibleItemCount = recyclerView.getChildCount();
                    int totalItemCount = layoutManager.getItemCount();

                    // The visible and total counts are refreshed only when the first visible
                    // position changes; other scroll steps leave them as they were.
                    if (HomeFellowFragment.this.firstVisiblePosition == firstVisiblePosition) {
                        return;
                    }

                    // Qualified with the outer class because the locals above share these field
                    // names.
                    HomeFellowFragment.this.firstVisiblePosition = firstVisiblePosition;
                    HomeFellowFragment.this.visibleItemCount = visibleItemCount;
                    HomeFellowFragment.this.totalItemCount = totalItemCount;
                }
            }
        });
        // Obtained here so onResume and onPause can register and unregister the accelerometer
        // listener.
        sensorManager = (SensorManager) getActivity().getSystemService(Context.SENSOR_SERVICE);
        // Listener that is handed accelerometer events while the fragment is resumed.
        autoFullscreenListener = new JCVideoPlayer.JCAutoFullscreenListener();

    }

    /**
     * Puts a type 1 header placeholder at index 0 of dynamicItems, hands the teacher list to the
     * adapter for that header, then starts page 1, so showDynamics appends posts after the header.
     */
    private void showFollowTeachers2(List<HomeFollowTeachers.ListBean> listBeans){
        HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
        listBean.setItem_type(1);
        dynamicItems.add(0,listBean);

        dynamicAdapter.setFollowTeachers(listBeans);

        // Paging restarts at 1 so showDynamics takes its first-page branch for the reply.
        pageIndex = 1;
        presenter.loadDynamics(2, pageIndex, pageSize);

    }

    /**
     * 1-based page number; load-more increments it and showFollowTeachers2 resets it to 1.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the presenter; showDynamics separately treats fewer than 10 results as the
     * last page.
     */
    private int pageSize = 10;

    /**
     * Page 1 fills the shared dynamicItems list after the header; later pages go straight into the
     * adapter. A short or empty page adds the type 4 footer and turns load-more off.
     */
    @Override
    public void showDynamics(List<HomeDynamicBean.ListBean> listBeans) {
        // pageIndex decides the branch, so callers set it before requesting.
        if(pageIndex==1){
            if(listBeans.size()>0){
                // dynamicItems already holds the header at index 0, so the posts follow it.
                dynamicItems.addAll(listBeans);
                dynamicAdapter.setList(dynamicItems);
                // A page with fewer than 10 posts is taken as the last one, e.g. 7 posts add the
                // footer row and disable load-more.
                if(listBeans.size()<10){
                    HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                    listBean.setItem_type(4);
                    dynamicAdapter.add(listBean);
                    srlMainRefresh.setEnableLoadmore(false);
                }
            }else{
                // An empty first page rebuilds the list as the header followed by the type 3 row,
                // which binds no data.
                dynamicItems.clear();
                HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                listBean.setItem_type(1);
                dynamicItems.add(0,listBean);
                HomeDynamicBean.ListBean noData = new HomeDynamicBean.ListBean();
                noData.setItem_type(3);
                dynamicItems.add(1,noData);
                dynamicAdapter.setList(dynamicItems);

                srlMainRefresh.setEnableLoadmore(false);
            }
        }else{
            // Later pages are appended to the adapter; the first-page branch is the one that fills
            // dynamicItems.
            if(listBeans.size()>0){
                dynamicAdapter.addAll(listBeans);
                if(listBeans.size()<10){
                    HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                    listBean.setItem_type(4);
                    dynamicAdapter.add(listBean);
                    srlMainRefresh.setEnableLoadmore(false);
                }
            }else{
                // An empty later page only adds the footer and stops load-more.
                HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                listBean.setItem_type(4);
                dynamicAdapter.add(listBean);
                srlMainRefresh.setEnableLoadmore(false);
            }
            // Only the load-more branch finishes the load-more animation; the refresh animation is
            // finished by showFollowTeachers.
            srlMainRefresh.finishLoadmore();
        }
        // Set after either branch so the list scrolls once posts have arrived.
        canScroll = true;

    }

    /**
     * Nothing to do on a confirmed like: the praise handler already changed the count and icon
     * before calling the presenter.
     */
    @Override
    public void confirmLikeSuccess() {

    }


    /**
     * Request code 111 is used only by the share launches in the adapter, which also set
     * sharedItemPosition, so that position is valid when this branch runs.
     */
    @Override

    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            //分享后状态处理
            presenter.deleteDynamic(dynamicAdapter.getItem(sharedItemPosition).getId());
            // Adds one to the stored share count, e.g. 4 becomes 5, and the next bind shows that
            // number instead of the share label.
            int shareCount = dynamicAdapter.getItem(sharedItemPosition).getShare_count()+1;
            dynamicAdapter.getItem(sharedItemPosition).setShare_count(shareCount);
            // Rebinding just that row updates its share counter without redrawing the whole list.
            dynamicAdapter.notifyItemChanged(sharedItemPosition);
            // Cleared so a later result cannot reuse the old position.
            sharedItemPosition = -1;

        }
    }

    /**
     * Inflates the layout, binds the ButterKnife fields and only then calls initView, which needs
     * those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.home_fellow_fragment, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    /**
     * Ends both the refresh and the load-more animations and allows scrolling, so the list does
     * not stay in a loading state after a failed request.
     */
    @Override
    public void onError() {
        canScroll = true;
        srlMainRefresh.finishRefreshing();
        srlMainRefresh.finishLoadmore();
        ToastUtil.showToast("网络连接错误，请检查后重试！");
    }

    /**
     * Feed adapter drawing view types 0 to 5 from HomeDynamicBean items; it also owns one audio
     * player whose progress is pushed into whichever type 5 holder is recorded as playing.
     */
    class TeachersDynamicAdapter extends BaseRecyclerAdapter<HomeDynamicBean.ListBean> {
        /**
         * Teacher list for the header strip, passed to a new head adapter each time the header row
         * binds.
         */
        private List<HomeFollowTeachers.ListBean> followTeachers;
        /**
         * The holder that receives audio progress; it is set during a bind when its position
         * equals playingPosition and cleared by stopAudio.
         */
        private ViewHolder playingHolder;
        /**
         * Adapter position of the audio being played, or -1 when none.
         */
        private int playingPosition = -1;
        private ShortVideoAudioRecordPlayerUtil audioPlayer = new ShortVideoAudioRecordPlayerUtil();
        private ShareUtils shareUtils;

        public TeachersDynamicAdapter(Context context) {
            super(context);
            // Progress callbacks update only the recorded holder; time is in milliseconds.
            audioPlayer.setTimeChangeListener(new ShortVideoAudioRecordPlayerUtil.OnRerocdAndPlayTimeChange() {
                @Override
                public void onRecordProgress(int state, long time) {

                }

                @Override
                public void onPlayProgress(int state, long time) {
                    // With no holder to draw on, the position is cleared and the player is
                    // released, so progress for a row no longer tracked stops.
                    if (playingHolder == null) {
                        playingPosition = -1;
                        audioPlayer.release3();
                        return;
                    }

                    // While playing, the seek bar gets the raw milliseconds and the label whole
                    // seconds.
                    if (state == ShortVideoAudioRecordPlayerUtil.STATE_PLAYING) {
                        playingHolder.sbAudioSchedule.setProgress((int) time);
                        // Milliseconds are divided by 1000 before formatting, e.g. 83500 becomes
                        // 83 seconds.
                        playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds((int) time / 1000));
                        playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PLAYING;
                    } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_COMPLETED) {
                        playingHolder.sbAudioSchedule.setProgress(0);
                        playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                        playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                    } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_PAUSED) {
                        // Pausing only swaps the icon and state and leaves the progress where it
                        // stopped.
                        playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_PAUSED;
                    } else if (state == ShortVideoAudioRecordPlayerUtil.STATE_ERROR) {
                        // An error shows a toast and resets the row like a completion.
                        ToastUtil.showToast("播放出错");
                        playingHolder.sbAudioSchedule.setProgress(0);
                        playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                        playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                    } else {
                        // Any other state also resets the row to idle.
                        playingHolder.sbAudioSchedule.setProgress(0);
                        playingHolder.tvTimeCurrent.setText(SysUtil.formatMinutesSeconds(0));
                        playingHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                        playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                    }
                }
            });
            // One ShareUtils instance is reused by every type 5 share tap.
            shareUtils = new ShareUtils();
        }

        /**
         * Only item_type 0 is refined: a target type of "Exercise" maps to 5 and anything else
         * stays 0; other item types pass through as their view type.
         */
        @Override
        public int getItemViewType(int position) {
            if (getItem(position).getItem_type() == 0) {
                // Items with item_type 0 must carry a non-null target type, since equals is called
                // on it.
                if (getItem(position).getTarget_type().equals("Exercise")) {
                    return 5;
                } else {
                    return getItem(position).getItem_type();
                }
            } else {
                return getItem(position).getItem_type();
            }
        }

        /**
         * Each view type inflates its own layout; any type not listed, including 0, gets the
         * teacher post layout.
         */
        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == 1) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_head, parent, false);
                return new HomeHeadViewHolder(view);
            } else if (viewType == 2) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_fellow, parent, false);
                return new NoFellowViewHolder(view);
            } else if (viewType == 3) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_fellow_data, parent, false);
                return new NoFellowDataViewHolder(view);
            } else if (viewType == 4) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_no_data, parent, false);
                return new NoDataViewHolder(view);
            } else if (viewType == 5) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_fellow_dynamic_list_item, parent, false);
                return new ViewHolder(view);
            } else {
                // Type 0 and any unexpected type land here, and onInitView binds only type 0 for
                // this holder.
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_teacher_dynamic, parent, false);
                return new TeacherDynamicViewHolder(view);
            }
        }

        /**
         * Stores the reference only; the header row reads it when it binds, so it must be set
         * before that row is drawn.
         */
        public void setFollowTeachers(List<HomeFollowTeachers.ListBean> followTeachers) {
            this.followTeachers = followTeachers;
        }

        /**
         * Every bind re-reads getItemViewType and fills the matching holder; because holders are
         * recycled, each branch sets or hides every view whose state depends on the item.
         */
        @Override
        public void onInitView(final BaseRecyclerViewHolder holder, final HomeDynamicBean.ListBean item, final int position) {
            // Type 0 is a teacher post whose target may be a short video, a column or a live
            // activity.
            if(getItemViewType(position)==0){
                final TeacherDynamicViewHolder teacherDynamicViewHolder = (TeacherDynamicViewHolder) holder;
                teacherDynamicViewHolder.sdvTeacherAvatar.setImageURI(item.getAvatar());
                // The display name is preferred; a blank one falls back to the nickname.
                teacherDynamicViewHolder.tvTeacherName.setText(TextUtils.isBlank(item.getDisplayname())?item.getNickname(): item.getDisplayname());
                // created_at is in seconds and is multiplied by 1000L for the millisecond
                // formatter; the long literal keeps the product from overflowing an int.
                long timestamp = item.getCreated_at() * 1000L;
                teacherDynamicViewHolder.tvSendTime.setText(DateUtil.formatTimeAgo(timestamp));
                // The icon reflects the item's current praise flag, which the praise click handler
                // keeps up to date.
                teacherDynamicViewHolder.ivHomeGood.setImageResource(item.isIs_praise() ? R.drawable.home_goods : R.drawable.home_not_goods);
                teacherDynamicViewHolder.tvGoods.setText(String.valueOf(item.getPraise_count()));
                // The watch count is written only when a target exists; otherwise the view keeps
                // its previous text.
                if(item.getTarget()!=null) {
                    teacherDynamicViewHolder.tvWatch.setText(String.valueOf(item.getTarget().getWatch_count()) + "次观看");
                }

                // Final so the click listeners below can read the text and image lists gathered
                // from this item's content.
                final StringBuffer contentBuffer =new StringBuffer();
                final List<String> imageUrls = new ArrayList<>();
                // Everything up to the share listener, including the counters, is set only when
                // the content is non-blank.
                if(!TextUtils.isBlank(item.getContent())) {
                    Gson gson = new Gson();
                    // Content is a JSON array of typed entries; stray double quotes inside values
                    // are swapped first so Gson can parse it.
                    String content =  escapeInnerQuotes(item.getContent());
                    List<DynamicType> dynamicTypes = gson.fromJson(content, new TypeToken<List<DynamicType>>(){}.getType());

                    // Text entries are joined in order into one description and image entries are
                    // collected as URLs; entries of any other type add nothing.
                    for (int i = 0; i <dynamicTypes.size() ; i++) {

                        if(dynamicTypes.get(i).getType().equals("text")){

                            contentBuffer.append(dynamicTypes.get(i).getContent());
                        }else if(dynamicTypes.get(i).getType().equals("image")){

                            imageUrls.add(dynamicTypes.get(i).getContent());
                        }else if(dynamicTypes.get(i).getType().equals("")){
                            
                        }

                    }
                    // A post made only of images hides the description view.
                    if(TextUtils.isBlank(contentBuffer)){
                        teacherDynamicViewHolder.tvDescription.setVisibility(View.GONE);
                    }else{
                        teacherDynamicViewHolder.tvDescription.setVisibility(View.VISIBLE);
                        SpannableString spannableString =new SpannableString(contentBuffer);

                        // Posts starting with one of the two six-character hashtag prefixes get
                        // that prefix coloured.
                        if(contentBuffer.toString().startsWith("#课程上新#")||contentBuffer.toString().startsWith("#专栏上新#")) {

                            // Span 0 to 6 covers exactly the six characters of either prefix,
                            // hashes included.
                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                            teacherDynamicViewHolder.tvDescription.setText(spannableString);
                        }else{
                            teacherDynamicViewHolder.tvDescription.setText(contentBuffer);
                        }


                    }
                    // Tapping the video area opens the full-screen short-video page with this one
                    // post as the whole list.
                    teacherDynamicViewHolder.rlVideo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_tiny", MellavioApplication.extraParams);
                            // The list has a single entry, which is why position 0 is passed
                            // below.
                            List<ShortVideoBean> list = new ArrayList<>();
                            ShortVideoBean shortVideoBean = new ShortVideoBean();
                            shortVideoBean.setCover_url(item.getTarget().getCover_url());
                            shortVideoBean.setBackground(item.getTarget().getBackground());
                            shortVideoBean.setDescription(contentBuffer.toString());
                            shortVideoBean.setMedia_url(item.getTarget().getMedia_url());
                            shortVideoBean.setTitle(item.getTarget().getTitle());
                            shortVideoBean.setId(item.getTarget().getId()+"");
                            shortVideoBean.setShare_url(item.getTarget().getShare_url());
                            shortVideoBean.setNickname(item.getNickname());
                            shortVideoBean.setColumn_title(item.getTarget().getTitle());
                            shortVideoBean.setAvatar(item.getAvatar());
                            shortVideoBean.setPraise_count(item.getPraise_count());
                            shortVideoBean.setComment_count(item.getComment_count());
                            shortVideoBean.setIs_praise(item.isIs_praise());
                            shortVideoBean.setColumn_id(item.getTarget().getColumn_id());
                            shortVideoBean.setExercise_id(item.getTarget().getExercise_id());
                            shortVideoBean.setWidth(item.getTarget().getWidth());
                            shortVideoBean.setHeight(item.getTarget().getHeight());
                            shortVideoBean.setUser_id(item.getUser_id());
                            // When the video belongs to a course, a copy of the course is attached
                            // and its title replaces the column title.
                            if(item.getTarget().getCourse()!=null){
                                Course course =new Course();
                                course.setBackground(item.getTarget().getCourse().getBackground());
                                course.setCourse_id(item.getTarget().getCourse().getCourse_id());
                                course.setCourse_type(item.getTarget().getCourse().getCourse_type());
                                course.setPrice(item.getTarget().getCourse().getPrice());
                                course.setSubscriptions(item.getTarget().getCourse().getSubscriptions());
                                course.setTitle(item.getTarget().getCourse().getTitle());

                                shortVideoBean.setColumn_title(item.getTarget().getCourse().getTitle());
                                shortVideoBean.setCourse(course);
                            }
                            list.add(shortVideoBean);

                            // The list is handed over through a static setter before the activity
                            // starts, so it is in place when the activity reads it.
                            ShortVideoPlayActivity.setVideoList(list);
                            Intent intent = new Intent(getActivity(), ShortVideoPlayActivity.class);
                            // type 11 selects a mode of ShortVideoPlayActivity and position 0
                            // indexes into the one-item list.
                            intent.putExtra("type", 11);
                            intent.putExtra("position", 0);
                            getActivity().startActivity(intent);

                        }
                    });
                    // Without a target no video or course block can be drawn, so the else branch
                    // hides both.
                    if(item.getTarget()!=null){

                        // Target types "Tiny", "Column" and "Activity" each have their own layout;
                        // any other type leaves these sections as recycled.
                        if(item.getTarget_type().equals("Tiny")){
                            // Landscape videos fill the card width and keep their aspect ratio;
                            // portrait ones get a fixed size.
                            if(item.getTarget().isHorizontal()){
                                int screenWidth = ScreenUtil.getScreenWidth(mContext) - DensityUtil.dpToPx(mContext, 30);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.ktvVideoPlay.getLayoutParams();
                                // Multiplying before dividing keeps integer precision, e.g. a 990
                                // px width with a 1920x1080 video gives 990*1080/1920 = 556 px; a
                                // target width of 0 would throw.
                                layoutParams.height = screenWidth * item.getTarget().getHeight()/item.getTarget().getWidth();
                                layoutParams.width = screenWidth;
                                teacherDynamicViewHolder.ktvVideoPlay.setLayoutParams(layoutParams);
                            }else{
                                ScreenUtil.getScreenWidth(mContext);
                                DensityUtil.dpToPx(mContext, 80);
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.ktvVideoPlay.getLayoutParams();
                                // Portrait videos are a fixed 296 by 396 dp box whatever their
                                // real size.
                                layoutParams.width = DensityUtil.dpToPx(mContext, 296);
                                layoutParams.height = DensityUtil.dpToPx(mContext, 396);

                                teacherDynamicViewHolder.ktvVideoPlay.setLayoutParams(layoutParams);
                            }

                            // The video section replaces the photo section for this post.
                            teacherDynamicViewHolder.rlVideo.setVisibility(View.VISIBLE);
                            teacherDynamicViewHolder.rlPhoto.setVisibility(View.GONE);
                            HomeDynamicBean.ListBean.TargetBean target = item.getTarget();

                            // Loads the media URL into the inline player; autoPlayVisibleVideo
                            // later starts it by clicking its start button.
                            teacherDynamicViewHolder.ktvVideoPlay.setUp(target.getMedia_url(), 1, "");
                            // The thumbnail and back image are made visible on every bind because
                            // a recycled player may have hidden them.
                            teacherDynamicViewHolder.ktvVideoPlay.thumbImageView.setVisibility(View.VISIBLE);
                            teacherDynamicViewHolder.ktvVideoPlay.tinyBackImageView.setVisibility(View.VISIBLE);

                            // The cover is center-cropped into the player's thumbnail until
                            // playback starts.
                            Glide.with(mContext).load(target.getCover_url()).centerCrop().into(teacherDynamicViewHolder.ktvVideoPlay.thumbImageView);
                            // The course card appears only when the video belongs to a course,
                            // otherwise it is hidden.
                            if(item.getTarget().getCourse()!=null){
                                teacherDynamicViewHolder.rlCourse.setVisibility(View.VISIBLE);
                                // A "column" course shows subscribers and opens the column page;
                                // any other course type shows popularity and opens the live page.
                                if(item.getTarget().getCourse().getCourse_type().equals("column")){
                                    teacherDynamicViewHolder.sdvCourseBackground.setImageURI(item.getTarget().getCourse().getBackground());
                                    teacherDynamicViewHolder.tvCourseName.setText(item.getTarget().getCourse().getTitle());
                                    if(item.getTarget().getStarted_at()!=null){
                                        teacherDynamicViewHolder.tvCourseTime.setVisibility(View.VISIBLE);
                                        teacherDynamicViewHolder.tvCourseTime.setText(DateUtil.formatWithDefaultLocale(item.getTarget().getCourse().getStarted_at()*1000L,"yyyy-MM-dd HH:mm"));
                                    }else{
                                        teacherDynamicViewHolder.tvCourseTime.setVisibility(View.GONE);
                                    }
                                    // Subscription count followed by a fixed suffix.
                                    teacherDynamicViewHolder.tvSignUp.setText(item.getTarget().getCourse().getSubscriptions()+"人报名");
                                    // The column page gets a bean holding only the column id and
                                    // the creator's user id.
                                    teacherDynamicViewHolder.rlCourse.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_column", MellavioApplication.extraParams);
                                            Intent intent =new Intent(mContext, UserColumnDetailActivity.class);
                                            ColumnBean.ColumnsBean columnsBean =new ColumnBean.ColumnsBean();
                                            ColumnBean.ColumnsBean.CreatorBean creatorBean=new ColumnBean.ColumnsBean.CreatorBean();
                                            creatorBean.setUser_id(item.getUser_id());
                                            columnsBean.setId(item.getTarget().getColumn_id());
                                            columnsBean.setCreator(creatorBean);
                                            intent.putExtra("columnBean",columnsBean);
                                            mContext.startActivity(intent);
                                        }
                                    });
                                }else{
                                    // Non-column courses always show the course start time,
                                    // converted from seconds to milliseconds.
                                    teacherDynamicViewHolder.tvCourseTime.setVisibility(View.VISIBLE);
                                    teacherDynamicViewHolder.sdvCourseBackground.setImageURI(item.getTarget().getCourse().getBackground());
                                    teacherDynamicViewHolder.tvCourseName.setText(item.getTarget().getCourse().getTitle());
                                    teacherDynamicViewHolder.tvCourseTime.setText(DateUtil.formatWithDefaultLocale(item.getTarget().getCourse().getStarted_at()*1000L,"yyyy-MM-dd HH:mm"));
                                    // Popularity count followed by a fixed suffix.
                                    teacherDynamicViewHolder.tvSignUp.setText(item.getTarget().getCourse().getPopularity()+"人次");
                                    teacherDynamicViewHolder.rlCourse.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_activity", MellavioApplication.extraParams);
                                            Intent intent=new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                            intent.putExtra("activity_id",item.getTarget().getActivity_id());
                                            startActivity(intent);
                                        }
                                    });
                                }
                            }else{
                                // Videos without a course hide the course card.
                                teacherDynamicViewHolder.rlCourse.setVisibility(View.GONE);
                            }

                            // 课程封面，课程标题，日期 /课程人数
                        }else if(item.getTarget_type().equals("Column")){
                            // Column posts hide the video and always show the course card.
                            teacherDynamicViewHolder.rlVideo.setVisibility(View.GONE);
                            teacherDynamicViewHolder.rlCourse.setVisibility(View.VISIBLE);
                            // With no images and no text the large background is shown in place of
                            // the small one, so the card is not left as a thin row.
                            if(imageUrls.size()==0&&TextUtils.isBlank(contentBuffer)){
                                teacherDynamicViewHolder.sdvBigCourseBackround.setVisibility(View.VISIBLE);
                                teacherDynamicViewHolder.sdvCourseBackground.setVisibility(View.GONE);
                                teacherDynamicViewHolder.sdvBigCourseBackround.setImageURI(item.getTarget().getBackground());
                            }else{
                                teacherDynamicViewHolder.sdvCourseBackground.setVisibility(View.VISIBLE);
                                teacherDynamicViewHolder.sdvBigCourseBackround.setVisibility(View.GONE);
                                teacherDynamicViewHolder.sdvCourseBackground.setImageURI(item.getTarget().getBackground());
                            }
                            // Title and subscriber count come from the target itself here, not
                            // from a nested course.
                            teacherDynamicViewHolder.tvCourseName.setText(item.getTarget().getTitle());
                            teacherDynamicViewHolder.tvSignUp.setText(item.getTarget().getSubscriptions()+"人报名");
                            // The start time row appears only when started_at is set.
                            if(item.getTarget().getStarted_at()!=null){
                                teacherDynamicViewHolder.tvCourseTime.setVisibility(View.VISIBLE);
                                teacherDynamicViewHolder.tvCourseTime.setText(DateUtil.formatWithDefaultLocale(item.getTarget().getStarted_at()*1000L,"yyyy-MM-dd HH:mm"));
                            }else{
                                teacherDynamicViewHolder.tvCourseTime.setVisibility(View.GONE);
                            }
                            // The large background and the card open the same column page with the
                            // same bean.
                            teacherDynamicViewHolder.sdvBigCourseBackround.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_column", MellavioApplication.extraParams);
                                    Intent intent =new Intent(mContext, UserColumnDetailActivity.class);
                                    ColumnBean.ColumnsBean columnsBean =new ColumnBean.ColumnsBean();
                                    ColumnBean.ColumnsBean.CreatorBean creatorBean=new ColumnBean.ColumnsBean.CreatorBean();
                                    creatorBean.setUser_id(item.getUser_id());
                                    columnsBean.setId(item.getTarget().getColumn_id());
                                    columnsBean.setCreator(creatorBean);
                                    intent.putExtra("columnBean",columnsBean);
                                    mContext.startActivity(intent);
                                }
                            });
                            teacherDynamicViewHolder.rlCourse.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_column", MellavioApplication.extraParams);
                                    Intent intent =new Intent(mContext, UserColumnDetailActivity.class);
                                    ColumnBean.ColumnsBean columnsBean =new ColumnBean.ColumnsBean();
                                    ColumnBean.ColumnsBean.CreatorBean creatorBean=new ColumnBean.ColumnsBean.CreatorBean();
                                    creatorBean.setUser_id(item.getUser_id());
                                    columnsBean.setId(item.getTarget().getColumn_id());
                                    columnsBean.setCreator(creatorBean);
                                    intent.putExtra("columnBean",columnsBean);
                                    mContext.startActivity(intent);
                                }
                            });
                            //专栏封面，专栏标题，报名人数 /报名时间
                            if(imageUrls.size()>=0){
                                // The photo area is shown for every column post.
                                teacherDynamicViewHolder.rlPhoto.setVisibility(View.VISIBLE);
                                // One image gets a single view sized to its aspect ratio; any
                                // other count, zero included, uses the three-column grid.
                                if(imageUrls.size()==1){
                                    teacherDynamicViewHolder.singlePhoto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, BigPhotoListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("path", (ArrayList<String>) imageUrls);
                                            bundle.putInt("position", 0);
                                            intent.putExtras(bundle);
                                            startActivity(intent);


                                        }
                                    });
                                    // The image is fetched as a bitmap so its width and height are
                                    // known before the container is sized.
                                    Glide.with(mContext).load(imageUrls.get(0)+"?x-oss-process=style/wh200").asBitmap()
                                            .error(R.drawable.ic_gf_default_photo)
                                            .placeholder(R.drawable.ic_gf_default_photo)
                                            .into(new SimpleTarget<Bitmap>() {

                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    float width = resource.getWidth();
                                                    float height = resource.getHeight();
                                                    final ViewGroup.LayoutParams layoutParams = teacherDynamicViewHolder.rlSinglePhotos.getLayoutParams();
                                                    // Height is 230 dp divided by width/height; at
                                                    // density 3, 230 dp is 690 px, so an 800x400 image
                                                    // gets 345 px and a 400x800 image would get 1380 px.
                                                    int i = (int) (DensityUtil.dpToPx(mContext, 230)/(width/height));
                                                    // Tall images are capped at 310 dp (930 px at
                                                    // density 3) and the look-up marker is shown;
                                                    // shorter ones hide it.
                                                    if (i>DensityUtil.dpToPx(mContext,310)){
                                                        i=DensityUtil.dpToPx(mContext,310);
                                                        teacherDynamicViewHolder.rlLookUp.setVisibility(View.VISIBLE);
                                                    }else {
                                                        teacherDynamicViewHolder.rlLookUp.setVisibility(View.GONE);
                                                    }
                                                    // The container height is set before the bitmap goes
                                                    // in, so the image is drawn at the computed size.
                                                    layoutParams.height =i ;
                                                    teacherDynamicViewHolder.rlSinglePhotos.setLayoutParams(layoutParams);
                                                    teacherDynamicViewHolder.singlePhoto.setImageBitmap(resource);

                                                }
                                            });

                                }else{
                                    // A GridLayoutManager with three columns, declared as its
                                    // LinearLayoutManager parent type.
                                    LinearLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
                                    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                                    teacherDynamicViewHolder.rvPhotoList.setLayoutManager(layoutManager1);
                                    // A new image adapter per bind means a recycled grid never
                                    // shows the previous post's images.
                                    DynamicImageAdapter dynamicImageAdapter = new DynamicImageAdapter(mContext);
                                    teacherDynamicViewHolder.rvPhotoList.setAdapter(dynamicImageAdapter);
                                    dynamicImageAdapter.setList(imageUrls);
                                    // The tapped index is passed so the viewer opens on that
                                    // image; imageUrls is created as an ArrayList, so the cast
                                    // holds.
                                    dynamicImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                                            Intent intent = new Intent(mContext, BigPhotoListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("path", (ArrayList<String>) imageUrls);
                                            bundle.putInt("position", position);
                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }
                                    });
                                }
                            }else{
                                teacherDynamicViewHolder.rlCourse.setVisibility(View.GONE);
                                teacherDynamicViewHolder.rlPhoto.setVisibility(View.GONE);
                            }
                        }else if(item.getTarget_type().equals("Activity")){
                            // Activity posts mirror the column layout but show popularity and open
                            // the live page.
                            teacherDynamicViewHolder.rlVideo.setVisibility(View.GONE);
                            teacherDynamicViewHolder.rlCourse.setVisibility(View.VISIBLE);
                            // Same rule as columns: with no images and no text the large
                            // background is used.
                            if(imageUrls.size()==0&&TextUtils.isBlank(contentBuffer)){
                                teacherDynamicViewHolder.sdvBigCourseBackround.setVisibility(View.VISIBLE);
                                teacherDynamicViewHolder.sdvCourseBackground.setVisibility(View.GONE);
                                teacherDynamicViewHolder.sdvBigCourseBackround.setImageURI(item.getTarget().getBackground());
                            }else{
                                teacherDynamicViewHolder.sdvCourseBackground.setVisibility(View.VISIBLE);
                                teacherDynamicViewHolder.sdvBigCourseBackround.setVisibility(View.GONE);
                                teacherDynamicViewHolder.sdvCourseBackground.setImageURI(item.getTarget().getBackground());
                            }
                            teacherDynamicViewHolder.tvCourseName.setText(item.getTarget().getTitle());
                            teacherDynamicViewHolder.tvSignUp.setText(item.getTarget().getPopularity()+"人次");
                            // Activity posts always show the start time row.
                            teacherDynamicViewHolder.tvCourseTime.setVisibility(View.VISIBLE);
                            teacherDynamicViewHolder.tvCourseTime.setText(DateUtil.formatWithDefaultLocale(item.getTarget().getStarted_at()*1000L,"yyyy-MM-dd HH:mm"));
                            // The card and the large background both open the live page with the
                            // target's activity id.
                            teacherDynamicViewHolder.rlCourse.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_activity", MellavioApplication.extraParams);
                                    Intent intent=new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                    intent.putExtra("activity_id",item.getTarget().getActivity_id());
                                    startActivity(intent);
                                }
                            });
                            teacherDynamicViewHolder.sdvBigCourseBackround.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_activity", MellavioApplication.extraParams);
                                    Intent intent=new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                    intent.putExtra("activity_id",item.getTarget().getActivity_id());
                                    startActivity(intent);
                                }
                            });


                            // Photos are laid out exactly as for column posts: one sized image or
                            // the three-column grid.
                            if(imageUrls.size()>=0){
                                teacherDynamicViewHolder.rlPhoto.setVisibility(View.VISIBLE);
                                if(imageUrls.size()==1){
                                    teacherDynamicViewHolder.singlePhoto.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            Intent intent = new Intent(mContext, BigPhotoListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("path", (ArrayList<String>) imageUrls);
                                            bundle.putInt("position", 0);
                                            intent.putExtras(bundle);
                                            startActivity(intent);


                                        }
                                    });
                                    Glide.with(mContext).load(imageUrls.get(0)+"?x-oss-process=style/wh200").asBitmap()
                                            .error(R.drawable.ic_gf_default_photo)
                                            .placeholder(R.drawable.ic_gf_default_photo)
                                            .into(new SimpleTarget<Bitmap>() {

                                                @Override
                                                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                                    float width = resource.getWidth();
                                                    float height = resource.getHeight();
                                                    final ViewGroup.LayoutParams layoutParams = teacherDynamicViewHolder.rlSinglePhotos.getLayoutParams();
                                                    // Same sizing as for column posts: 230 dp wide
                                                    // ratio, capped at 310 dp.
                                                    int i = (int) (DensityUtil.dpToPx(mContext, 230)/(width/height));
                                                    if (i>DensityUtil.dpToPx(mContext,310)){
                                                        i=DensityUtil.dpToPx(mContext,310);
                                                        teacherDynamicViewHolder.rlLookUp.setVisibility(View.VISIBLE);
                                                    }else {
                                                        teacherDynamicViewHolder.rlLookUp.setVisibility(View.GONE);
                                                    }
                                                    layoutParams.height =i ;
                                                    teacherDynamicViewHolder.rlSinglePhotos.setLayoutParams(layoutParams);
                                                    teacherDynamicViewHolder.singlePhoto.setImageBitmap(resource);

                                                }
                                            });

                                }else{
                                    LinearLayoutManager layoutManager1 = new GridLayoutManager(mContext, 3);
                                    layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
                                    teacherDynamicViewHolder.rvPhotoList.setLayoutManager(layoutManager1);
                                    DynamicImageAdapter dynamicImageAdapter = new DynamicImageAdapter(mContext);
                                    teacherDynamicViewHolder.rvPhotoList.setAdapter(dynamicImageAdapter);
                                    dynamicImageAdapter.setList(imageUrls);
                                    dynamicImageAdapter.setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                                            Intent intent = new Intent(mContext, BigPhotoListActivity.class);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("path", (ArrayList<String>) imageUrls);
                                            bundle.putInt("position", position);
                                            intent.putExtras(bundle);
                                            startActivity(intent);

                                        }
                                    });
                                }
                            }else{
                                teacherDynamicViewHolder.rlCourse.setVisibility(View.GONE);
                                teacherDynamicViewHolder.rlPhoto.setVisibility(View.GONE);
                            }
                        }

                    }else{

                        // A missing target hides both the course card and the video section.
                        teacherDynamicViewHolder.rlCourse.setVisibility(View.GONE);
                        teacherDynamicViewHolder.rlVideo.setVisibility(View.GONE);
                    }

                    // Each counter shows its number when positive and its label text at zero.
                    teacherDynamicViewHolder.tvShared.setText(item.getShare_count()>0?String.valueOf(item.getShare_count()):"分享");
                    teacherDynamicViewHolder.tvComment.setText(item.getComment_count()>0? String.valueOf(item.getComment_count()):"评论");
                    teacherDynamicViewHolder.tvGoods.setText(item.getPraise_count()>0? String.valueOf(item.getPraise_count()):"点赞");
                    // Sharing remembers the row and opens the share screen for a result;
                    // onActivityResult then adds one to the count.
                    teacherDynamicViewHolder.llShared.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Stored before launching because the result arrives later in
                            // onActivityResult.
                            sharedItemPosition = position;
                            MobclickAgent.onEvent(mContext, "teacher_msg_share", MellavioApplication.extraParams);

                            // Short videos share their own cover, share cover and share URL with
                            // mType 1; other targets use their background as the cover with mType
                            // 0.
                            if(item.getTarget()!=null&&item.getTarget_type().equals("Tiny")){
                                ShortVideoBean shortVideoBean = new ShortVideoBean();
                               shortVideoBean.setShare_url(item.getTarget().getShare_url());
                                shortVideoBean.setShare_cover(item.getTarget().getShare_cover());
                                shortVideoBean.setCover_url(item.getTarget().getCover_url());
                                shortVideoBean.setDescription(contentBuffer.toString());
                                shortVideoBean.setId(item.getTarget().getId()+"");
                                shortVideoBean.setTitle(item.getTarget().getTitle());
                                shortVideoBean.setmType(1);


                                Intent intent = new Intent(mContext,HomeSharedDialog.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", shortVideoBean);
                                intent.putExtras(bundle);

                                // Started from the fragment with request code 111, which is the
                                // code onActivityResult checks.
                                startActivityForResult(intent, 111);
                            }else if(item.getTarget()!=null){
                                ShortVideoBean shortVideoBean = new ShortVideoBean();
                                shortVideoBean.setCover_url(item.getTarget().getBackground());
                                shortVideoBean.setShare_url(item.getTarget().getShare_url());
                                shortVideoBean.setId(item.getTarget().getId()+"");
                                shortVideoBean.setTitle(item.getTarget().getTitle());
                                shortVideoBean.setDescription(contentBuffer.toString());
                                shortVideoBean.setmType(0);

                                Intent intent = new Intent(mContext,HomeSharedDialog.class);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("bean", shortVideoBean);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 111);

                            } else{
                                // A deleted target cannot be shared, so only a toast is shown.
                                ToastUtil.showToast("课程或专栏已删除！");
                            }
                        }
                    });
                }

                // One bottom-sheet dialog is created per bind and reused by every tap on that
                // row's comment button.
                final HomeBottomSheetDialog homeBottomSheetDialog = new HomeBottomSheetDialog();

                // AppContext.checkLogin runs first, then the first page of comments is requested
                // and the dialog is wired to the presenter before it is shown.
                teacherDynamicViewHolder.llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppContext.checkLogin(mContext);
                        MobclickAgent.onEvent(getActivity(),"teacher_msg_list_comment", MellavioApplication.extraParams);

                        // commentPageIndex and commentPageSize keep their initial 1 and 10, so
                        // this always asks for the first ten comments.
                        presenter.loadComments(item.getId(),commentPageIndex,commentPageSize);
                        homeBottomSheetDialog.setPresenter(presenter);
                        homeBottomSheetDialog.setMsgId(item.getId());
                        homeBottomSheetDialog.setCommentCount(item.getComment_count());
                        //回调刷新
                        homeBottomSheetDialog.setOnCommentListener(new HomeBottomSheetDialog.OnCommentListener() {
                            @Override
                            public void OnRefershData(List<CommentInfo> list) {
                                // Each comment posted through the dialog adds one to the local
                                // count and rebinds the row to show it.
                                item.setComment_count(item.getComment_count()+1);
                                dynamicAdapter.notifyItemChanged(position);
                            }
                        });
                        // Comment results go to this dialog because the presenter's comment view
                        // is replaced on each tap.
                        presenter.setCommentView(homeBottomSheetDialog);
                        homeBottomSheetDialog.show(getActivity().getSupportFragmentManager(), "");
                    }
                });
                // The header opens the author's profile with a bean holding only the user id.
                teacherDynamicViewHolder.rlHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserItemBean userBean = new UserItemBean();
                        userBean.setUserId(item.getUser_id());
                        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", userBean);
                        startActivity(intent);

                    }
                });
                // A null target shows a deleted toast for its type; target types other than the
                // three listed do nothing on tap.
                teacherDynamicViewHolder.tvDescription.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 如果是Tiny 则进入小视频播放页，如果是Column 进入专栏页（UserColumnDetailActivity），如果是Activity进入直播页（TrailerSubscribeWatchActivity）。
                        if(item.getTarget_type().equals("Activity")){
                            MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_activity", MellavioApplication.extraParams);
                            if(item.getTarget()!=null){
                                Intent intent =new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id",item.getTarget().getActivity_id());
                                startActivity(intent);
                            }else{
                                ToastUtil.showToast("课程已经被删除!");
                            }
                        }else if(item.getTarget_type().equals("Column")){
                            if(item.getTarget()!=null) {

                                MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_column", MellavioApplication.extraParams);
                                Intent intent = new Intent(mContext, UserColumnDetailActivity.class);
                                ColumnBean.ColumnsBean columnsBean =new ColumnBean.ColumnsBean();
                                ColumnBean.ColumnsBean.CreatorBean creatorBean=new ColumnBean.ColumnsBean.CreatorBean();
                                creatorBean.setUser_id(item.getUser_id());
                                columnsBean.setId(item.getTarget().getColumn_id());
                                columnsBean.setCreator(creatorBean);
                                intent.putExtra("columnBean",columnsBean);
                                mContext.startActivity(intent);
                            }else{
                                ToastUtil.showToast("专栏已经被删除!");
                            }
                        }else if(item.getTarget_type().equals("Tiny")){
                            if(item.getTarget()!=null) {

                                MobclickAgent.onEvent(getActivity(),"teacher_msg_goto_tiny", MellavioApplication.extraParams);

                                List<ShortVideoBean> list = new ArrayList<>();
                                ShortVideoBean shortVideoBean = new ShortVideoBean();
                                shortVideoBean.setCover_url(item.getTarget().getCover_url());
                                shortVideoBean.setBackground(item.getTarget().getBackground());
                                shortVideoBean.setDescription(contentBuffer.toString());
                                shortVideoBean.setMedia_url(item.getTarget().getMedia_url());
                                shortVideoBean.setTitle(item.getTarget().getTitle());
                                shortVideoBean.setId(item.getTarget().getId()+"");
                                shortVideoBean.setShare_url(item.getTarget().getShare_url());
                                shortVideoBean.setNickname(item.getNickname());
                                shortVideoBean.setColumn_title(item.getTarget().getTitle());
                                shortVideoBean.setAvatar(item.getAvatar());
                                shortVideoBean.setPraise_count(item.getPraise_count());
                                shortVideoBean.setComment_count(item.getComment_count());
                                shortVideoBean.setIs_praise(item.isIs_praise());
                                shortVideoBean.setColumn_id(item.getTarget().getColumn_id());
                                shortVideoBean.setWidth(item.getTarget().getWidth());
                                shortVideoBean.setHeight(item.getTarget().getHeight());
                                shortVideoBean.setExercise_id(item.getTarget().getExercise_id());
                                if(item.getTarget().getCourse()!=null){
                                    Course course =new Course();
                                    course.setBackground(item.getTarget().getCourse().getBackground());
                                    course.setCourse_id(item.getTarget().getCourse().getCourse_id());
                                    course.setCourse_type(item.getTarget().getCourse().getCourse_type());
                                    course.setPrice(item.getTarget().getCourse().getPrice());
                                    course.setSubscriptions(item.getTarget().getCourse().getSubscriptions());
                                    course.setTitle(item.getTarget().getCourse().getTitle());

                                    shortVideoBean.setColumn_title(item.getTarget().getCourse().getTitle());
                                    shortVideoBean.setCourse(course);
                                }
                                list.add(shortVideoBean);

                                ShortVideoPlayActivity.setVideoList(list);
                                Intent intent = new Intent(getActivity(), ShortVideoPlayActivity.class);
                                intent.putExtra("type", 11);
                                intent.putExtra("position", 0);
                                getActivity().startActivity(intent);
                            }else{
                                ToastUtil.showToast("短视频已经被删除!");
                            }
                        }

                    }
                });
                // Praise is applied locally first, then the presenter is told; the UI does not
                // wait for the server.
                teacherDynamicViewHolder.homeGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is flipped before the count changes, so the count follows the
                        // new state, e.g. 5 likes become 6 on liking and 6 become 5 on unliking.
                        item.setIs_praise(!item.isIs_praise());
                        if (item.isIs_praise()) {
                            MobclickAgent.onEvent(getActivity(), "teacher_msg_praise", MellavioApplication.extraParams);
                            item.setPraise_count(item.getPraise_count() + 1);
                            teacherDynamicViewHolder.tvGoods.setText(item.getPraise_count() > 0 ? String.valueOf(item.getPraise_count()) : "点赞");
                            teacherDynamicViewHolder.ivHomeGood.setImageResource(R.drawable.home_goods);
                        } else {
                            item.setPraise_count(item.getPraise_count() - 1);
                            teacherDynamicViewHolder.tvGoods.setText(item.getPraise_count() > 0 ? String.valueOf(item.getPraise_count()) : "点赞");
                            teacherDynamicViewHolder.ivHomeGood.setImageResource(R.drawable.home_not_goods);
                        }
                        // Sent after the UI update; confirmLikeSuccess does no further work.
                        presenter.likeDynamic(item.getId());
                    }
                });


            }else if(getItemViewType(position)==1){
                // Type 1 is the header row holding the horizontal strip of followed teachers.
                final HomeHeadViewHolder homeHeadViewHolder = (HomeHeadViewHolder) holder;

                // A new horizontal layout manager and head adapter are made on each bind, and the
                // fragment's headAdapter field is replaced.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                homeHeadViewHolder.rvLiveList.setLayoutManager(linearLayoutManager);
                headAdapter = new HomeFellowHeadAdapter(getContext());
                homeHeadViewHolder.rvLiveList.setAdapter(headAdapter);

                // followTeachers includes the extra item_type 1 entry that showFollowTeachers
                // appended, which draws as the trailing more tile.
                headAdapter.setList(followTeachers);

                headAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseRecyclerViewHolder holder, int position) {
                        // Teacher entries (item_type 0) open a profile or live page; the appended
                        // tile opens the favourites list.
                        if(headAdapter.getItem(position).getItem_type()==0){

                            // user_status 0 opens the teacher's profile; any other status opens
                            // the live page for living_activity_id.
                            if(headAdapter.getItem(position).getUser_status()==0){
                                MobclickAgent.onEvent(mContext,"teacher_zone_goto_lecture_home", MellavioApplication.extraParams);
                                UserItemBean userBean = new UserItemBean();
                                userBean.setUserId(headAdapter.getItem(position).getUser_id());
                                Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                                intent.putExtra("userBean", userBean);
                                startActivity(intent);
                            }else{
                                MobclickAgent.onEvent(mContext,"teacher_msg_goto_lecture_home", MellavioApplication.extraParams);
                                Intent intent=new Intent(mContext, TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id",headAdapter.getItem(position).getLiving_activity_id());
                                startActivity(intent);
                            }
                        }else{
                            MobclickAgent.onEvent(getContext(), "mine_favorite", MellavioApplication.extraParams);
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), MyFavoriteActivity.class);
                            startActivity(intent);
                        }
                    }
                });


            }else if(getItemViewType(position)==2){

                // Type 2 is shown when the user follows no one; its button hands control to
                // fellowListener.
                final NoFellowViewHolder noFellowViewHolder = (NoFellowViewHolder) holder;

                noFellowViewHolder.tvStroll.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The button does nothing when no listener has been set.
                        if (fellowListener != null) {
                            fellowListener.onFellowSelected();
                        }

                    }
                });
            }else if(getItemViewType(position)==3){
                // Type 3 binds nothing; its layout is static.
                final NoFellowDataViewHolder noFellowDataViewHolder = (NoFellowDataViewHolder) holder;

            }else if(getItemViewType(position)==4){
                // Type 4 is the end-of-list footer added by showDynamics.
                final NoDataViewHolder noDataViewHolder = (NoDataViewHolder) holder;
                noDataViewHolder.tvNoData.setText("没有更多了，去发现页看点新鲜的");
            }else if(getItemViewType(position)==5){
                // Type 5 is an exercise post whose content is parsed with JSONArray into separate
                // text, image and audio lists.
                final ViewHolder teacherDynamicViewHolder = (ViewHolder) holder;
                teacherDynamicViewHolder.sdvTeacherAvatar.setImageURI(item.getAvatar());
                teacherDynamicViewHolder.tvTeacherName.setText(TextUtils.isBlank(item.getDisplayname()) ? item.getNickname() : item.getDisplayname());
                long timestamp = item.getCreated_at() * 1000L;
                teacherDynamicViewHolder.tvSendTime.setText(DateUtil.formatTimeAgo(timestamp));
                teacherDynamicViewHolder.expandableTitle.setText(item.getTarget().getTitle());
                // The share label stays fixed here because this row type never shows a share
                // count.
                teacherDynamicViewHolder.tvShared.setText("分享");
                if (item.getComment_count() > 0) {
                    teacherDynamicViewHolder.tvComment.setText(""+item.getComment_count());
                } else {
                    teacherDynamicViewHolder.tvComment.setText("评论");
                }
                if (item.getPraise_count() > 0) {
                    teacherDynamicViewHolder.tvGoods.setText(""+item.getPraise_count());
                } else {
                    teacherDynamicViewHolder.tvGoods.setText("点赞");
                }
                // Rebuilt on every bind from the item's content string.
                List<DynamicTypeBean> textList = new ArrayList<>();
                List<DynamicTypeBean> imageList = new ArrayList<>();
                List<DynamicTypeBean> audioList = new ArrayList<>();
                // Parsing errors are swallowed, so a malformed entry stops parsing and keeps
                // whatever entries were collected before it.
                try {
                    if (item.getContent() != null) {
                        JSONArray jsonArray = new JSONArray(item.getContent());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jObject = jsonArray.getJSONObject(i);
                            if (jObject.has("type")) {
                                String type = jObject.getString("type");
                                if ("text".equals(type)){
                                    if (jObject.has("content")){
                                        DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                        dynamicTypeBean.content = jObject.getString("content");
                                        dynamicTypeBean.type = "text";
                                        textList.add(dynamicTypeBean);
                                    }
                                }else if ("image".equals(type)){
                                    if (jObject.has("content")){
                                        DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                        dynamicTypeBean.content = jObject.getString("content");
                                        dynamicTypeBean.type = "image";
                                        imageList.add(dynamicTypeBean);
                                    }
                                }else if ("audio".equals(type)){
                                    // Audio entries need both content and duration; duration is in
                                    // seconds.
                                    if (jObject.has("content") && jObject.has("duration")){
                                        DynamicTypeBean dynamicTypeBean = new DynamicTypeBean();
                                        dynamicTypeBean.content = jObject.getString("content");
                                        dynamicTypeBean.duration = jObject.getInt("duration");
                                        dynamicTypeBean.type = "audio";
                                        audioList.add(dynamicTypeBean);
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){}

                // Only the first text entry is shown, trimmed to about two lines.
                if (textList.size()>0){
                    teacherDynamicViewHolder.rlDescription.setVisibility(View.VISIBLE);
                    //textSize转pix
                    Paint paint = new Paint();
                    // The paint uses the view's text size in pixels so measureText matches what
                    // the view draws.
                    paint.setTextSize(teacherDynamicViewHolder.expandableText.getTextSize());
                    float width = paint.measureText(textList.get(0).content);
                    // Two card widths minus 70 dp, e.g. at 1080 px and density 3: (1080 - 90) * 2
                    // - 210 = 1770 px.
                    int maxWidth = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dpToPx(30, mContext)) * 2 - ScreenUtil.dpToPx(70, mContext);
                    // Text at least that wide is cut by TextSettingUtils to fit, given an
                    // ellipsis, and shown with an arrow drawable.
                    if (width>=maxWidth) {
                        String text = textList.get(0).content;
                        int subIndex = text.length();
                        String content = TextSettingUtils.truncateToWidth(text, subIndex, paint, maxWidth);
                        String intro = content + "...";
                        teacherDynamicViewHolder.expandableText.setText(intro);
                        // The arrow's bounds are 6 dp wide and span from 1.5 dp to 11.5 dp,
                        // offsetting it slightly down from the text top.
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.iv_goto_dynamic);
                        drawable.setBounds(0, ScreenUtil.dpToPx(1.5F,mContext), ScreenUtil.dpToPx(6, mContext), ScreenUtil.dpToPx(11.5F, mContext));
                        teacherDynamicViewHolder.expandCollapse.setCompoundDrawables(null, null, drawable, null);
                        teacherDynamicViewHolder.expandCollapse.setVisibility(View.VISIBLE);
                    } else {
                        // Short text is shown whole and the arrow is hidden.
                        teacherDynamicViewHolder.expandableText.setText(textList.get(0).content);
                        teacherDynamicViewHolder.expandCollapse.setVisibility(View.GONE);
                    }
                }else{
                    // Without text the block is hidden and emptied, so a recycled holder shows no
                    // old text.
                    teacherDynamicViewHolder.rlDescription.setVisibility(View.GONE);
                    teacherDynamicViewHolder.expandableText.setText("");
                    teacherDynamicViewHolder.expandCollapse.setVisibility(View.GONE);
                }
                //是否有image
                if (imageList.size()>0){
                    teacherDynamicViewHolder.rlPhoto.setVisibility(View.VISIBLE);
                    // One image fills the photo area; its layout params are reset to MATCH_PARENT
                    // because a recycled holder may still carry the 229 dp size.
                    if (imageList.size()==1){
                        teacherDynamicViewHolder.llMultiPhotos2.setVisibility(View.GONE);
                        teacherDynamicViewHolder.tvPhotoAll.setVisibility(View.GONE);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.sdvMultiPhoto1.getLayoutParams();
                        layoutParams.width =RelativeLayout.LayoutParams.MATCH_PARENT;
                        layoutParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                        teacherDynamicViewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setImageURI(imageList.get(0).content);
                    } else if(imageList.size()==2){
                        teacherDynamicViewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.tvPhotoAll.setVisibility(View.GONE);
                        teacherDynamicViewHolder.sdvMultiPhoto3.setVisibility(View.GONE);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.sdvMultiPhoto1.getLayoutParams();
                        layoutParams.width =ScreenUtil.dpToPx(229, mContext);
                        layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setImageURI(imageList.get(0).content);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setImageURI(imageList.get(1).content);
                    }else if(imageList.size()==3){
                        teacherDynamicViewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.tvPhotoAll.setVisibility(View.GONE);
                        teacherDynamicViewHolder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.sdvMultiPhoto1.getLayoutParams();
                        layoutParams.width =ScreenUtil.dpToPx(229, mContext);
                        layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setImageURI(imageList.get(0).content);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setImageURI(imageList.get(1).content);
                        teacherDynamicViewHolder.sdvMultiPhoto3.setImageURI(imageList.get(2).content);

                    }else{
                        // More than three images show the first three plus a label with the total,
                        // e.g. 5 images show the count 5.
                        teacherDynamicViewHolder.llMultiPhotos2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.tvPhotoAll.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto3.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setVisibility(View.VISIBLE);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setVisibility(View.VISIBLE);
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) teacherDynamicViewHolder.sdvMultiPhoto1.getLayoutParams();
                        layoutParams.width = ScreenUtil.dpToPx(229, mContext);
                        layoutParams.height = ScreenUtil.dpToPx(229, mContext);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setLayoutParams(layoutParams);
                        teacherDynamicViewHolder.sdvMultiPhoto1.setImageURI(imageList.get(0).content);
                        teacherDynamicViewHolder.sdvMultiPhoto2.setImageURI(imageList.get(1).content);
                        teacherDynamicViewHolder.sdvMultiPhoto3.setImageURI(imageList.get(2).content);
                        teacherDynamicViewHolder.tvPhotoAll.setText("共" + imageList.size() + "图");
                    }
                }else{
                    teacherDynamicViewHolder.rlPhoto.setVisibility(View.GONE);
                }
                // Only the first audio entry is used; a row at playingPosition becomes the holder
                // that receives progress.
                if(audioList.size()>0){
                    if (playingPosition == position) {
                        playingHolder = teacherDynamicViewHolder;
                    }
                    teacherDynamicViewHolder.cvAudio.setVisibility(View.VISIBLE);
                    teacherDynamicViewHolder.sdvAvatar.setImageURI(item.getAvatar());
                    // The seek bar works in milliseconds, e.g. a 75 second clip gives a maximum of
                    // 75000.
                    teacherDynamicViewHolder.sbAudioSchedule.setMax(audioList.get(0).duration*1000);
                    teacherDynamicViewHolder.sbAudioSchedule.setProgress(0);
                    // The end label shows the full duration in seconds and the current label
                    // starts at zero.
                    teacherDynamicViewHolder.tvTimeEnd.setText(DateUtil.formatSignedDuration(audioList.get(0).duration));
                    teacherDynamicViewHolder.tvTimeCurrent.setText(DateUtil.formatSignedDuration(0L));
                    teacherDynamicViewHolder.ivPlay.setImageResource(R.drawable.iv_dynamic_item_audio_paly);
                }else{
                    teacherDynamicViewHolder.cvAudio.setVisibility(View.GONE);
                }
                // A liked type 5 row uses a different liked icon from type 0 rows.
                teacherDynamicViewHolder.ivHomeGood.setImageResource(item.isIs_praise() ? R.drawable.icon_like: R.drawable.home_not_goods);
                teacherDynamicViewHolder.homeGoods.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new state is flipped and sent through SendPostsMolde before the
                        // count and icon are updated.
                        item.setIs_praise(!item.isIs_praise());
                        new SendPostsMolde().likePost(item.getTarget_id(),item.isIs_praise());
                        if (item.isIs_praise()) {
                            MobclickAgent.onEvent(getActivity(), "teacher_zone_praise", MellavioApplication.extraParams);
                            item.setPraise_count(item.getPraise_count() + 1);
                        } else {
                            MobclickAgent.onEvent(getActivity(), "teacher_zone_cancel_praise", MellavioApplication.extraParams);
                            item.setPraise_count(item.getPraise_count() - 1);
                        }
                        if (item.getPraise_count() > 0) {
                            teacherDynamicViewHolder.tvGoods.setText(""+item.getPraise_count());
                        } else {
                            teacherDynamicViewHolder.tvGoods.setText("点赞");
                        }
                        teacherDynamicViewHolder.ivHomeGood.setImageResource(item.isIs_praise() ? R.drawable.icon_like: R.drawable.home_not_goods);
                    }
                });
                // Type 5 sharing sends a mini-program link built from target_id and skips the
                // share screen, so the share count is not touched.
                teacherDynamicViewHolder.llShared.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The link title comes from the target, so nothing is shared without one.
                        if (item.getTarget() == null) return;
                        MobclickAgent.onEvent(mContext, "teacher_msg_share_session", MellavioApplication.extraParams);
                        String path = "pages/postpkg/detail?exerciseId=" + item.getTarget_id();
                        shareUtils.shareMiniProgramLink(mContext, item.getAvatar(), AppContext.MINI_PROGRAM_APP_ID, AppContext.MINI_PROGRAM_ID, path, item.getTarget().getTitle(), "", "https://share.example/#/activity?aid=" + item.getTarget_id());
                    }
                });
                // The play button opens the details screen flagged for audio playback, through the
                // host activity with request code 101.
                teacherDynamicViewHolder.ivPlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                        intent.putExtra("exercise_id", item.getTarget_id());
                        intent.putExtra("isAudioPlay", true);
                        ((Activity)mContext).startActivityForResult(intent,101);
                    }
                });
                // Only user drags matter; a drag on a row that is not playing is refused with a
                // toast and the bar returns to 0.
                teacherDynamicViewHolder.sbAudioSchedule.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        if (fromUser) {
                            // Seeking is passed to the shared player only when this row is the one
                            // playing.
                            if (playingPosition == position) {
                                audioPlayer.seekTo(progress);
                            } else {
                                ToastUtil.showToast("当前音频未开始播放");
                                teacherDynamicViewHolder.sbAudioSchedule.setProgress(0);
                            }
                        }
                    }
                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {
                    }
                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {
                    }
                });
                // Opens the author's profile, as for type 0 rows.
                teacherDynamicViewHolder.rlHeader.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserItemBean userBean = new UserItemBean();
                        userBean.setUserId(item.getUser_id());
                        Intent intent = new Intent(mContext, NewUserInfoMvpActivity.class);
                        intent.putExtra("userBean", userBean);
                        startActivity(intent);

                    }
                });
                // Comments for type 5 open the details screen flagged to show comments, not the
                // bottom sheet.
                teacherDynamicViewHolder.llComment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "teacher_zone_look_comment", MellavioApplication.extraParams);

                        Intent intent = new Intent(mContext, DynamicDetailsActivity.class);
                        intent.putExtra("exercise_id", item.getTarget_id());
                        intent.putExtra("isComment", true);
                        ((Activity)mContext).startActivityForResult(intent,101);
                    }
                });
            }
        }

        /**
         * Holder for the type 4 footer row.
         */
        class NoDataViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_no_data)
            TextView tvNoData;

            public NoDataViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for the type 3 row shown when the first page of posts is empty.
         */
        class NoFellowDataViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.iv_no_fellow)
            ImageView ivNoFellow;
            public NoFellowDataViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for the type 2 row shown when the user follows no one.
         */
        class NoFellowViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.iv_no_fellow)
            ImageView ivNoFellow;
            @BindView(R.id.tv_stroll)
            TextView tvStroll;

            public NoFellowViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for type 5 exercise posts; it carries the audio card and the three-slot photo
         * layout.
         */
        public class ViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.ll_multi_photos_2)
            LinearLayout llMultiPhotos2;

            @BindView(R.id.expandable_title)
            TextView expandableTitle;
            @BindView(R.id.expandable_text)
            TextView expandableText;
            @BindView(R.id.expand_collapse)
            TextView expandCollapse;
            @BindView(R.id.sdv_teacher_avatar)
            SimpleDraweeView sdvTeacherAvatar;
            @BindView(R.id.tv_teacher_name)
            TextView tvTeacherName;
            @BindView(R.id.tv_send_time)
            TextView tvSendTime;

            @BindView(R.id.tv_time_end)
            TextView tvTimeEnd;

            @BindView(R.id.tv_shared)
            TextView tvShared;

            @BindView(R.id.tv_goods)
            TextView tvGoods;
            @BindView(R.id.iv_home_good)
            ImageView ivHomeGood;
            @BindView(R.id.ll_shared)
            LinearLayout llShared;
            @BindView(R.id.home_goods)
            LinearLayout homeGoods;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.ll_comment)
            LinearLayout llComment;
            @BindView(R.id.cv_audio)
            CardView cvAudio;


            @BindView(R.id.iv_he_home)
            ImageView ivHeHome;
            @BindView(R.id.rl_header)
            RelativeLayout rlHeader;


            @BindView(R.id.tv_photo_all)
            TextView tvPhotoAll;
            @BindView(R.id.sdv_multi_photo_1)
            SimpleDraweeView sdvMultiPhoto1;
            @BindView(R.id.sdv_multi_photo_2)
            SimpleDraweeView sdvMultiPhoto2;
            @BindView(R.id.sdv_multi_photo_3)
            SimpleDraweeView sdvMultiPhoto3;
            @BindView(R.id.rl_photo)
            RCRelativeLayout rlPhoto;

            @BindView(R.id.rl_description)
            RelativeLayout rlDescription;

            /**
             * Mirrors the player state for this holder; the progress callback and stopAudio write
             * it.
             */
            int playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
            @BindView(R.id.iv_play)
            ImageView ivPlay;
            @BindView(R.id.sb_audio_schedule)
            SeekBar sbAudioSchedule;
            @BindView(R.id.tv_time_current)
            TextView tvTimeCurrent;

            public ViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for type 0 teacher posts with inline video, course card, photos and description.
         */
        class TeacherDynamicViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.ktv_video_play)
            JCVideoPlayerStandard ktvVideoPlay;
            @BindView(R.id.rl_video)
            RCRelativeLayout rlVideo;
            @BindView(R.id.sdv_course_background)
            SimpleDraweeView sdvCourseBackground;
            @BindView(R.id.tv_course_name)
            TextView tvCourseName;
            @BindView(R.id.tv_course_time)
            TextView tvCourseTime;
            @BindView(R.id.tv_sign_up)
            TextView tvSignUp;
            @BindView(R.id.rl_course)
            RelativeLayout rlCourse;
            @BindView(R.id.rv_photo_list)
            RecyclerView rvPhotoList;
            @BindView(R.id.single_photo)
            SimpleDraweeView singlePhoto;
            @BindView(R.id.rl_photo)
            RelativeLayout rlPhoto;
            @BindView(R.id.tv_description)
            ExpandableTextView tvDescription;
            @BindView(R.id.tv_comment)
            TextView tvComment;
            @BindView(R.id.tv_shared)
            TextView tvShared;
            @BindView(R.id.tv_goods)
            TextView tvGoods;
            @BindView(R.id.iv_home_good)
            ImageView ivHomeGood;
            @BindView(R.id.home_goods)
            LinearLayout homeGoods;
            @BindView(R.id.iv_he_home)
            ImageView ivHeHome;
            @BindView(R.id.tv_send_time)
            TextView tvSendTime;
            @BindView(R.id.tv_teacher_name)
            TextView tvTeacherName;
            @BindView(R.id.sdv_teacher_avatar)
            SimpleDraweeView sdvTeacherAvatar;
            @BindView(R.id.rl_header)
            RelativeLayout rlHeader;
            @BindView(R.id.sdv_big_course_background)
            SimpleDraweeView sdvBigCourseBackround;

            @BindView(R.id.tv_watch)
            TextView tvWatch;
            @BindView(R.id.ll_shared)
            LinearLayout llShared;
            @BindView(R.id.ll_comment)
            LinearLayout llComment;
            @BindView(R.id.rl_single_photos)
            RelativeLayout rlSinglePhotos;
            @BindView(R.id.rl_look_up)
            RelativeLayout rlLookUp;


            public TeacherDynamicViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Holder for the type 1 header with the horizontal teacher strip.
         */
        class HomeHeadViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.rv_live_list)
            RecyclerView rvLiveList;

            public HomeHeadViewHolder(View itemView) {
                super(itemView);
            }
        }

        /**
         * Clears playingPosition and releases the player, then marks the holder idle and drops it,
         * so any later progress callback takes the null-holder branch.
         */
        public void stopAudio(){
            playingPosition = -1;
            audioPlayer.release3();
            if (null != playingHolder) {
                playingHolder.playState = ShortVideoAudioRecordPlayerUtil.STATE_IDLE;
                playingHolder = null;
            }
        }


        /**
         * Walks the characters once; after each colon followed by a double quote it replaces every
         * following double quote that is not followed by a comma or closing brace with a right
         * curly quote, stopping at the first quote that is, e.g. say "hi" inside a value becomes
         * say ”hi”.
         */
        private String escapeInnerQuotes(final String str) {
            final char charAry[] = str.toCharArray();
            final int len = charAry.length;
            for (int i = 0; i < len; i++) {
                final char ithChar = charAry[i];
                // The opening quote sits at i + 1, so the scan for inner quotes starts at i + 2.
                if (ithChar == ':' && charAry[i + 1]=='"') {
                    for (int j = i + 2; j < len; j++) {
                        if (charAry[j] == '"') {
                            // A quote followed by a comma or a closing brace is taken as the end
                            // of the value.
                            if (charAry[j + 1] == ',' || charAry[j + 1] == '}') {
                                break;
                            } else {
                                // Replacing the inner quote with a non-ASCII quote lets the JSON
                                // parser read the string while the text still shows quote marks.
                                charAry[j] = '”';
                            }
                        }
                    }
                }

            }

            return new String(charAry);
        }
    }

    /**
     * Grid adapter for the image URLs of one post; tap handling is attached by the caller.
     */
    class DynamicImageAdapter extends BaseRecyclerAdapter<String>{

        public DynamicImageAdapter(Context context) {
            super(context);
        }
        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_image, parent, false);
            return new DynamicImageViewHoler(view);
        }

        @Override
        public void onInitView( BaseRecyclerViewHolder holder, String item, int position) {
            DynamicImageViewHoler dynamicImageViewHoler = (DynamicImageViewHoler) holder;
            // A fixed query suffix is appended to every image URL before loading.
            dynamicImageViewHoler.sdvImage.setImageURI(item+"?x-oss-process=style/wh200");
        }

        class DynamicImageViewHoler extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_image)
            SimpleDraweeView sdvImage;
            public DynamicImageViewHoler(View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * Adapter for the header strip; entries with item_type 0 are teachers and any other item_type
     * draws the trailing tile.
     */
    class HomeFellowHeadAdapter extends BaseRecyclerAdapter<HomeFollowTeachers.ListBean> {
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.sdv_head)
        SimpleDraweeView sdvHead;
        @BindView(R.id.tv_name)
        TextView tvName;

        public HomeFellowHeadAdapter(Context context) {
            super(context);
        }

        /**
         * Teacher entries show name and avatar, plus a ring background and status icon when
         * user_status is not 0.
         */
        @Override
        public void onInitView(BaseRecyclerViewHolder holder, HomeFollowTeachers.ListBean item, int position) {

            HomeFellowViewHolder homeFellowViewHolder = (HomeFellowViewHolder) holder;
            if(item.getItem_type()==0){
                homeFellowViewHolder.tvName.setText(item.getNickname());
                homeFellowViewHolder.sdvHead.setImageURI(item.getAvatar());
                // user_status 0 gets a plain white background with no status icon.
                if(item.getUser_status()==0){
                    homeFellowViewHolder.sdvHead.setBackgroundResource(R.color.white);
                    homeFellowViewHolder.ivStatus.setVisibility(View.GONE);
                }else{
                    homeFellowViewHolder.sdvHead.setBackgroundResource(R.drawable.home_fellow_bg);
                    homeFellowViewHolder.ivStatus.setVisibility(View.VISIBLE);
                }
            }else{
                // The trailing tile only sets its background and hides the status icon.
                homeFellowViewHolder.sdvHead.setBackgroundResource(R.drawable.more_teacher);
                homeFellowViewHolder.ivStatus.setVisibility(View.GONE);
            }
        }

        /**
         * Every entry uses the same layout, so there is a single view type.
         */
        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_home_live, parent, false);
            return new HomeFellowViewHolder(view);
        }

        class HomeFellowViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.sdv_head)
            SimpleDraweeView sdvHead;

            @BindView(R.id.iv_status)
            ImageView ivStatus;
            @BindView(R.id.tv_name)
            TextView tvName;

            public HomeFellowViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
    /**
     * Item count from the layout manager, updated together with firstVisiblePosition.
     */
    public int totalItemCount = 0;
    /**
     * Comment page sent when the comment sheet opens; it keeps its initial value of 1.
     */
    private int commentPageIndex= 1;
    private int commentPageSize = 10;
    /**
     * Backing list for the first page: index 0 always holds the header or empty-follow row, and
     * posts follow it.
     */
    private List<HomeDynamicBean.ListBean> dynamicItems =new ArrayList<>();
    /**
     * Both branches clear the list; with teachers they add a header and load posts, and with none
     * they show only the type 2 row. The refresh animation is finished at the end in every case.
     */
    @Override
    public void showFollowTeachers(List<HomeFollowTeachers.ListBean> listBeans) {
        // The reload path clears the flag at once, so only one pending reload is served.
        if (pendingRefresh) {
            pendingRefresh = false;
            if(listBeans.size()>0) {
                clearDynamicItems();
                HomeFollowTeachers.ListBean listBean2 = new HomeFollowTeachers.ListBean();
                listBean2.setItem_type(1);
                // The extra item_type 1 entry becomes the tile at the end of the strip; note that
                // this adds to the list passed in.
                listBeans.add(listBean2);
                dynamicAdapter.setFollowTeachers(listBeans);
                HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                listBean.setItem_type(1);
                dynamicItems.add(0,listBean);
                // Asks for page 1 sized to everything paged so far, e.g. pageIndex 3 requests 30
                // posts in one call.
                presenter.loadDynamics(2, 1, pageIndex * pageSize);
            }else{
                // With no followed teachers the list becomes the type 2 row alone and scrolling is
                // allowed.
                canScroll=true;
                clearDynamicItems();
                HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                listBean.setItem_type(2);
                dynamicItems.add(0,listBean);
                dynamicAdapter.setList(dynamicItems);
            }
        } else {
            // The normal path appends the tile and lets showFollowTeachers2 add the header and
            // request page 1.
            if (listBeans.size() > 0) {
                clearDynamicItems();
                HomeFollowTeachers.ListBean listBean2 = new HomeFollowTeachers.ListBean();
                listBean2.setItem_type(1);
                listBeans.add(listBean2);
                showFollowTeachers2(listBeans);
            } else {
                canScroll=true;
                clearDynamicItems();
                HomeDynamicBean.ListBean listBean = new HomeDynamicBean.ListBean();
                listBean.setItem_type(2);
                dynamicItems.add(0,listBean);
                dynamicAdapter.setList(dynamicItems);
            }
        }
        // Ends the pull-to-refresh animation whatever branch ran.
        srlMainRefresh.finishRefreshing();

    }
    /**
     * Clears and notifies only when there is something to clear, so an empty list triggers no
     * redraw.
     */
    private void clearDynamicItems() {
        if (dynamicItems != null && dynamicItems.size() > 0) {
            dynamicItems.clear();
            dynamicAdapter.notifyDataSetChanged();
        }
    }


    /**
     * Stores the listener used by the empty-follow row; passing null disables that button.
     */
    public void setOnFellowListener(MainHomeFragment.OnFellowListener fellowListener) {
        this.fellowListener = fellowListener;
    }



    /**
     * Undoes what onResume set up: stops accelerometer events, releases every inline video and
     * stops audio.
     */
    @Override
    public void onPause() {
        super.onPause();
        sensorManager.unregisterListener(autoFullscreenListener);
        JCVideoPlayer.releaseAllVideos();
        if (dynamicAdapter!=null)
            dynamicAdapter.stopAudio();
    }
    /**
     * Created in initView; onResume and onPause depend on it being set.
     */
    SensorManager sensorManager;
    JCVideoPlayer.JCAutoFullscreenListener autoFullscreenListener;
    /**
     * Registers the accelerometer with the auto-fullscreen listener, then serves a pending teacher
     * reload and a pending visibility reload.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The default accelerometer is registered at normal delay until onPause unregisters it.
        Sensor accelerometerSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        sensorManager.registerListener(autoFullscreenListener, accelerometerSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
        // A pending reload only fetches the teachers; showFollowTeachers clears the flag when they
        // arrive.
        if(pendingRefresh){
            presenter.loadFollowTeachers();
        }
        // Consumed once: the same loads as a pull-to-refresh run, plus an analytics event.
        if(needsReload){
            needsReload = false;
            MainHomeFragment parentFragment = (MainHomeFragment) getParentFragment();
            long lastHomeDate = MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getLong("homeLastDate",0);
            presenter.loadNewMessages(parentFragment,lastHomeDate/1000);
            srlMainRefresh.setEnableLoadmore(true);
            presenter.loadFollowTeachers();
            MobclickAgent.onEvent(getActivity(),"find_teacher_msg", MellavioApplication.extraParams);

        }
    }

    /**
     * Checks the shared current player; state 2 gets a click on its start button and state 1 is
     * released with all videos.
     */
    @Override
    public void onStop() {
        super.onStop();
        JCVideoPlayer jcVideoPlayer = VideoConstant.currentPlayer;
        if (jcVideoPlayer != null) {
            if (jcVideoPlayer.currentState == 2) {
                jcVideoPlayer.startButton.performClick();
            } else if (jcVideoPlayer.currentState == 1) {
                JCVideoPlayer.releaseAllVideos();
            }
        }
    }

    /**
     * Hiding applies the same player handling as onStop; becoming visible only sets needsReload
     * for the next onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(!isVisibleToUser){
            JCVideoPlayer jcVideoPlayer = VideoConstant.currentPlayer;
            if (jcVideoPlayer != null) {
                if (jcVideoPlayer.currentState == 2) {
                    jcVideoPlayer.startButton.performClick();
                } else if (jcVideoPlayer.currentState == 1) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }

        }else{
            needsReload = true;
        }
    }

    /**
     * Sends the id through SendPostsMolde.getPostSummary; a body containing "ok" shows a toast and
     * restarts the refresh, and any other reply or a failure changes nothing.
     */
    private void deleteDynamic(int id){
        new SendPostsMolde().getPostSummary(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if(response.body()!=null){
                    // The reply is matched by substring, so any body containing "ok" counts as
                    // success.
                    if(response.body().contains("ok")){
                        ToastUtil.showToast("删除成功");
                        // Restarting the refresh runs onRefresh, which rebuilds the list.
                        srlMainRefresh.startRefresh();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },id);

    }
    /**
     * The adapter item whose video was last started by autoplay.
     */
    HomeDynamicBean.ListBean playingItem;
    /**
     * Scans the laid-out children top to bottom for the first video section that is entirely on
     * screen and starts it only if its player's state is 0 or 7; when no section is fully visible,
     * every video is released.
     */
    void autoPlayVisibleVideo(RecyclerView recyclerView) {
        Log.e("videoTest", "firstVisiblePos  =  " + firstVisiblePosition + "visibleItemCount =  " + visibleItemCount);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            // Rows without a player, such as headers or photo-only posts, are skipped.
            if(recyclerView.getChildAt(i)==null||recyclerView.getChildAt(i).findViewById(R.id.ktv_video_play)==null) continue;
            JCVideoPlayerStandard player = recyclerView.getChildAt(i).findViewById(R.id.ktv_video_play);
            if (player == null)  continue;
            RelativeLayout rl_video= recyclerView.getChildAt(i).findViewById(R.id.rl_video);
            if(rl_video==null)continue;
            // getLocalVisibleRect fills the rect with the visible part in the view's own
            // coordinates.
            Rect rect = new Rect();
            rl_video.getLocalVisibleRect(rect);
            int videoheight = rl_video.getHeight();
            Log.e("videoTest", "i=" + i + "===videoheight3:" + videoheight + "===rect.top:" + rect.top + "===rect.bottom:" + rect.bottom);
            // Fully visible means the visible part runs from 0 to the full height, e.g. a 600 px
            // section reports 0 to 600; a section cut off at the top reports a top above 0.
            if (  rect.top == 0 && rect.bottom == videoheight&&rl_video.getVisibility()==View.VISIBLE) {
                // 完全可见的视频只有在未播放或出错时才自动开始播放
                if (player.currentState == 0 || player.currentState == 7) {
                    Log.e("videoTest", player.currentState + "======================performClick======================");
                    // The previously started player has its thumbnail and back image restored and
                    // its listener removed before the new one starts.
                    JCVideoPlayerStandard jcVideoPlayer= VideoConstant.currentPlayer;
                    if(jcVideoPlayer!=null) {
                        jcVideoPlayer.thumbImageView.setVisibility(View.VISIBLE);
                        VideoConstant.currentPlayer.tinyBackImageView.setVisibility(View.VISIBLE);
                        VideoConstant.currentPlayer.setVideoPlayerListener((JCVideoPlayerStandard.VideoPlayerListener) null);

                    }
                    // Playback is started the same way a tap on the start button would start it.
                    player.startButton.performClick();
                    // The started player is stored in VideoConstant.currentPlayer, which onStop,
                    // setUserVisibleHint and the release below read.
                    VideoConstant.currentPlayer = player;
                    // The child's adapter position maps back to the item now playing.
                    playingItem = dynamicAdapter.getItem(layoutManager.getPosition(recyclerView.getChildAt(i)));
                }
                // The first fully visible section ends the scan even if it was already playing, so
                // the players below are not checked.
                return;
            }

        }
        //释放资源
        if (VideoConstant.currentPlayer != null) {
            // Reached only when no video section is fully visible, so every video is released and
            // the shared reference is cleared.
            JCVideoPlayer.releaseAllVideos();
            VideoConstant.currentPlayer = null;
        }



    }
}
