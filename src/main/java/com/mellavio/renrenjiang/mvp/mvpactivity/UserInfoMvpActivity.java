/*
 * Shows a user's channel page. The page has a header with avatar, blurred background and counts,
 * and up to three sections of lists reached through a tab bar above a scroll view. Loading is
 * delegated to UserInfoPresenter, and the IUserInfoView setters below turn its data into
 * visibility, text, list heights and adapters. A tab tap starts a smooth scroll and sets
 * tabScrolling and currentTab. The scroll listener reads these to hold the highlight until the
 * target is reached, and otherwise picks the tab from section positions. Item taps open detail
 * screens, and the share menu sends the presenter's share data to several targets, QQ through the
 * Tencent SDK.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.request.ImageRequest;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.iview.IUserInfoView;
import com.mellavio.renrenjiang.mvp.iview.MySimpleDraweeView;
import com.mellavio.renrenjiang.mvp.iview.StickyScrollView;
import com.mellavio.renrenjiang.mvp.presenter.UserInfoPresenter;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.activity.UserInfoEditActivity;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnRecyclerViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserServiceListAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.blur.BitmapBlurHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Also acts as the item-click listener for three of the five lists; the service list has its own
 * listener.
 */
public class UserInfoMvpActivity extends BaseMvpActivity<UserInfoPresenter> implements IUserInfoView, AdapterView.OnItemClickListener {

    @BindView(R.id.sv_user_channel)
    StickyScrollView svUserChannel;
    @BindView(R.id.srl_column_pager)
    CustomSwipeRefreshLayout srlColumnPager;
    @BindView(R.id.iv_background)
    MySimpleDraweeView ivBackground;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.iv_avatar)
    SimpleDraweeView ivAvatar;
    @BindView(R.id.cv_register_flag)
    CardView cvRegisterFlag;
    @BindView(R.id.tv_user_id)
    TextView tvUserId;
    @BindView(R.id.tv_introduction)
    TextView tvIntroduction;
    @BindView(R.id.tv_people_count)
    TextView tvPeopleCount;
    @BindView(R.id.tv_liver_info_edit_btn)
    TextView tvLiverInfoEditBtn;
    @BindView(R.id.ll_user_info_recording_list)
    LinearLayout llUserInfoRecordingList;
    @BindView(R.id.lv_column_recording)
    ListView lvColumnRecording;
    @BindView(R.id.lv_user_info_column)
    RecyclerView lvUserInfoColumn;
    @BindView(R.id.ll_user_info_column_list)
    LinearLayout llUserInfoColumnList;
    @BindView(R.id.ll_user_info_course_list)
    LinearLayout llUserInfoCourseList;
    @BindView(R.id.ll_user_info_course_future_list)
    LinearLayout llUserInfoCourseFutureList;
    @BindView(R.id.lv_user_info_course_future)
    ListView lvUserInfoCourseFuture;
    @BindView(R.id.ll_user_info_course_history_list)
    LinearLayout llUserInfoCourseHistoryList;
    @BindView(R.id.lv_user_info_course_history)
    ListView lvUserInfoCourseHistory;
    @BindView(R.id.tv_all_history_course)
    TextView tvAllHistoryCourse;
    @BindView(R.id.ll_goto_all_course)
    LinearLayout llGotoAllCourse;
    @BindView(R.id.ll_user_info_service_list)
    LinearLayout llUserInfoServiceList;
    @BindView(R.id.lv_user_info_service)
    ListView lvUserInfoService;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    /**
     * Created on the first share-item tap and reused for later share jobs; null until then.
     */
    ExecutorService executorService;
    /**
     * Color of the swipe-refresh spinner, resolved by the binder and applied in initSwipeRefresh.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.cb_liver_info_follow_btn)
    CheckBox cbLiverInfoFollowBtn;
    @BindView(R.id.tv_tab_column)
    TextView tvTabColumn;
    @BindView(R.id.iv_tab_column)
    ImageView ivTabColumn;
    @BindView(R.id.ll_tab_column)
    LinearLayout llTabColumn;
    @BindView(R.id.tv_tab_course)
    TextView tvTabCourse;
    @BindView(R.id.iv_tab_course)
    ImageView ivTabCourse;
    @BindView(R.id.ll_tab_course)
    LinearLayout llTabCourse;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;
    @BindView(R.id.iv_tab_service)
    ImageView ivTabService;
    @BindView(R.id.ll_tab_service)
    LinearLayout llTabService;
    @BindView(R.id.ll_tabs)
    LinearLayout llTabs;

    // QQ分享用的
    private Bundle shareParams;
    /**
     * Tencent SDK instance, created in initViews from the application context; shareToQQ posts its
     * share call on it.
     */
    private Tencent tencent;
    /**
     * Receives the share call's callbacks and also the results forwarded from onActivityResult.
     */
    private TencentUIListener tencentListener;

    private PipelineDraweeController draweeController;
    private ImageRequest imageRequest;
    /**
     * Held only briefly in onDestroy, to clear Fresco's caches.
     */
    private ImagePipeline imagePipeline;

    @BindView(R.id.tv_create_column)
    TextView tvCreateColumn;
    @BindView(R.id.tv_create_course)
    TextView tvCreateCourse;
    @BindView(R.id.tv_create_service)
    TextView tvCreateService;
    @BindView(R.id.rl_create_service)
    RelativeLayout rlCreateService;
    @BindView(R.id.ll_goto_all_column)
    LinearLayout llGotoAllColumn;
    @BindView(R.id.ll_goto_all_service)
    LinearLayout llGotoAllService;
    /**
     * Each flag is set by applyTabVisibility once the matching tab has been shown. Nothing here
     * resets them, so later calls can only add tabs.
     */
    private boolean hasColumnTab = false;
    private boolean hasCourseTab = false;
    private boolean hasServiceTab = false;
    /**
     * True from a tab tap until the scroll reaches the tapped section or the user scrolls back up.
     * While it is true, the scroll listener does not change the highlighted tab.
     */
    private boolean tabScrolling = false;
    /**
     * Tab index of the last tap: 0 column, 1 course, 2 service. This is the same numbering
     * updateTabIndicator uses.
     */
    private int currentTab = 0;
    /**
     * Highest scroll offset seen since the last upward move; an offset smaller than this marks an
     * upward scroll.
     */
    private int scrolledY = 0;

    /**
     * UserInfoPresenter.create receives this activity as its view.
     */
    @Override
    protected UserInfoPresenter createPresenter() {
        return UserInfoPresenter.create(this);
    }

    /**
     * Same call as a swipe refresh, so the first load and every pull both go through
     * presenter.refresh.
     */
    @Override
    protected void executeAsyncTask() {
        presenter.refresh();
    }

    /**
     * The presenter reads the launch intent itself; this activity takes no extras directly.
     */
    @Override
    protected void initData() {
        presenter.loadFromIntent(getIntent());
    }

    /**
     * Fresco is initialised before setContentView because the layout holds drawee views, which
     * need Fresco ready when they are inflated. The helpers that follow all dereference bound view
     * fields, so those fields must already be bound when this runs. Each helper only sets
     * listeners, text or styles and loads no data.
     */
    @Override
    protected void initViews() {
        MellavioApplication.initFresco();
        setContentView(R.layout.activity_user_channel);


        // The instance is created against the application context, using the app id from
        // AppContext.
        tencent = Tencent.createInstance(AppContext.qqAppId, this.getApplicationContext());
        tencentListener = new TencentUIListener();
        initNoDataText();
        initSwipeRefresh();
        initScrollListener();
        initFollowButton();
        initItemListeners();
        disableListFocus();
        // Returning false from canScrollVertically stops lvUserInfoColumn from scrolling
        // vertically by itself, so it does not consume vertical drags.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override public boolean canScrollVertically() {
                return false;
            }
        };
        lvUserInfoColumn.setLayoutManager(layoutManager);

    }

    /**
     * Empty-state texts for rlNoData, which setFollowing shows or hides.
     */
    private void initNoDataText() {
        tvNoDataTitle.setText("没有视频");
        tvNoDataTip.setText("~该讲师没有发布任何视频哦~");
    }

    /**
     * Skipped when srlColumnPager is absent. Otherwise a pull runs presenter.refresh, and
     * hideLoading later turns the spinner off.
     */
    private void initSwipeRefresh() {
        if (null != srlColumnPager) {
            srlColumnPager.setColorSchemeColors(refreshRed);
            srlColumnPager.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    presenter.refresh();
                }
            });
        }
    }

    /**
     * The view fields are bound here, after super.onCreate returns; ButterKnife.bind(this) looks
     * the views up in the activity's current content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * On every scroll of svUserChannel it first decides whether the user moved up. It then either
     * waits for a tab-started scroll to arrive or picks the tab from section positions. Example:
     * offsets 300 then 280 clear tabScrolling and reset scrolledY to 0; a following 290 sets
     * scrolledY back to 290.
     */
    private void initScrollListener(){
        if (null != svUserChannel) {
            svUserChannel.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {

                @Override
                public void onScrollChanged() {
                    int scrollY = svUserChannel.getScrollY();
                    // Equal or larger offsets extend the downward run. Because scrolledY is reset
                    // to 0 on an upward move, the next event always counts as downward.
                    if (scrolledY <= scrollY) {
                        scrolledY = scrollY;
                    } else {
                        tabScrolling = false;
                        scrolledY = 0;
                    }
                    LogUtil.logDebugWithPrefix("scroll Y => " + scrollY + " , scrolledY => " + scrolledY);
                    // 点击标签后的滚动尚未到达目标区域
                    if (tabScrolling) {
                        // Each case uses the same target offset that scrollToSection aimed at:
                        // section top minus tab bar height. Reaching it ends the tab scroll. The
                        // return keeps the tapped tab highlighted, so the position checks below
                        // cannot override it mid-animation.
                        switch (currentTab) {
                            case 0:
                                if (scrollY >= (int) (llUserInfoColumnList.getY() - llTabs.getHeight())) {
                                    tabScrolling = false;
                                }
                                break;
                            case 1:
                                if (scrollY >= (int) (llUserInfoCourseList.getY() - llTabs.getHeight())) {
                                    tabScrolling = false;
                                }
                                break;
                            case 2:
                                if (scrollY >= (int) (llUserInfoServiceList.getY() - llTabs.getHeight())) {
                                    tabScrolling = false;
                                }
                                break;
                            default:
                                break;
                        }
                        return;
                    }
                    // 是专栏
                    if (scrollY <= (int) (llUserInfoColumnList.getY() + llUserInfoColumnList.getHeight() - llTabs.getHeight() - 20)) {
                        // Example: a column list at y 400 with height 600 and a 50 pixel tab bar
                        // gives a limit of 400 + 600 - 50 - 20 = 930, so offsets up to 930
                        // highlight the column tab. The 20 pixel margin switches tabs a little
                        // before the section's bottom reaches that limit.
                        updateTabIndicator(0);
                    }
                    // 是课程
                    else if (llUserInfoCourseList.getY() > 0 && scrollY >= (int) (llUserInfoCourseList.getY() - ScreenUtil.dpToPx(40, MellavioApplication.getContext()) - 20)
                            && scrollY <= (int) (llUserInfoCourseList.getY() + llUserInfoCourseList.getHeight() - llTabs.getHeight() - 20)) {
                        // Requires a positive y for the course list, so a list placed at 0 never
                        // matches. Its lower bound subtracts 40dp converted to pixels, not the tab
                        // bar height.
                        updateTabIndicator(1);
                    }
                    // 是服务
                    else if (llUserInfoServiceList.getY() > 0 && scrollY >= (int) (llUserInfoServiceList.getY() - llTabs.getHeight() - 20)) {
                        // The service check has no upper bound, so any offset past its start
                        // counts. When none of the three branches match, the highlight stays as it
                        // was.
                        updateTabIndicator(2);
                    }
                    // Coming within 10 pixels of the last child's bottom only writes a log line;
                    // no loading is started here.
                    if (svUserChannel.getChildAt( svUserChannel.getChildCount() - 1).getBottom() -
                            (svUserChannel.getHeight() + scrollY) <= 10) {
                        LogUtil.logDebugWithPrefix("已经最底端");
                    }
                }
            });
        }
    }

    /**
     * Maps a section number to a tab: 3 course, 4 column, 5 service; any other number does
     * nothing. The highlight, currentTab and tabScrolling are all set before smoothScrollTo, so
     * scroll events fired during the animation are already held by the listener. Example: a course
     * list at y 1200 under a 50 pixel tab bar scrolls to 1150.
     */
    private void scrollToSection(int section) {
        switch (section) {
            case 3:
                updateTabIndicator(1);
                currentTab = 1;
                tabScrolling = true;
                svUserChannel.smoothScrollTo(0, (int) (llUserInfoCourseList.getY() - llTabs.getHeight()));
                break;
            case 4:
                updateTabIndicator(0);
                currentTab = 0;
                tabScrolling = true;
                svUserChannel.smoothScrollTo(0, (int) (llUserInfoColumnList.getY() - llTabs.getHeight()));
                break;
            case 5:
                updateTabIndicator(2);
                currentTab = 2;
                tabScrolling = true;
                svUserChannel.smoothScrollTo(0, (int) (llUserInfoServiceList.getY() - llTabs.getHeight()));
                break;
            default:
                break;
        }
    }

    /**
     * Highlights exactly one of the three tabs and dims the other two. Any index other than 0, 1
     * or 2 leaves all three as they are.
     */
    private void updateTabIndicator(int i) {

        switch (i) {
            case 0:
                setTabStyle(tvTabColumn, ivTabColumn, true);
                setTabStyle(tvTabCourse, ivTabCourse, false);
                setTabStyle(tvTabService, ivTabService, false);
                break;
            case 1:
                setTabStyle(tvTabColumn, ivTabColumn, false);
                setTabStyle(tvTabCourse, ivTabCourse, true);
                setTabStyle(tvTabService, ivTabService, false);
                break;
            case 2:
                setTabStyle(tvTabColumn, ivTabColumn, false);
                setTabStyle(tvTabCourse, ivTabCourse, false);
                setTabStyle(tvTabService, ivTabService, true);
                break;
            default:
                break;
        }
    }

    /**
     * A selected tab gets the accent color on both its text and its indicator background. An
     * unselected tab gets the plain text color and a transparent indicator.
     */
    private void setTabStyle(TextView tvTabColumn, ImageView ivSelectedColumn, boolean b) {
        if (b) {
            tvTabColumn.setTextColor(getResources().getColor(R.color.setting_num_fa5d5c));
            ivSelectedColumn.setBackgroundResource(R.color.setting_num_fa5d5c);
        } else {
            tvTabColumn.setTextColor(getResources().getColor(R.color.text_color_202020));
            ivSelectedColumn.setBackgroundResource(R.color.transparent);
        }

    }


    /**
     * A tap flips the check box on its own and also asks the presenter to toggle the follow. The
     * label and text color track the checked state through onCheckedChanged, whether the change
     * comes from a tap or from setLoading.
     */
    private void initFollowButton() {
        cbLiverInfoFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.toggleFollow();
            }
        });
        cbLiverInfoFollowBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the followed label in the accent color; unchecked shows the follow
                // label in material_light_white.
                cbLiverInfoFollowBtn.setText(isChecked ? "已关注" : "+ 关注");
                cbLiverInfoFollowBtn.setTextColor(isChecked ? getResources().getColor(R.color.setting_num_fa5d5c) : getResources().getColor(R.color.material_light_white));
            }
        });
    }

    /**
     * The service list casts its items to ServiceBean and opens the detail screen with the bean
     * under intent_2service_detail. The other three lists route to this activity's onItemClick,
     * whose cast needs ActivitiesBean items.
     */
    private void initItemListeners() {
        lvUserInfoService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ServiceBean serviceBean = (ServiceBean) parent.getAdapter().getItem(position);

                Intent intent = new Intent();
                intent.putExtra("intent_2service_detail", serviceBean);
                SysUtil.startActivityWithIntent(view.getContext(), ServiceDetailActivity.class, intent);
            }
        });


        lvColumnRecording.setOnItemClickListener(this);
        lvUserInfoCourseHistory.setOnItemClickListener(this);
        lvUserInfoCourseFuture.setOnItemClickListener(this);
    }

    private void disableListFocus() {
        lvUserInfoColumn.setFocusable(false);
        lvColumnRecording.setFocusable(false);
        lvUserInfoCourseFuture.setFocusable(false);
        lvUserInfoCourseHistory.setFocusable(false);
        lvUserInfoService.setFocusable(false);
    }



    /**
     * Shows the tab whose label matches style and records it in its flag; an unknown style shows
     * nothing new. The highlight then goes to the course tab, and is overridden by the column tab
     * if that tab was ever shown, so column wins over course. The service tab is never highlighted
     * here. Example: a call with the course label followed by one with the column label ends with
     * both tabs visible and the column tab highlighted.
     */
    private void applyTabVisibility(String style) {
        if ("专栏".equals(style)) {
            hasColumnTab = true;
            llTabColumn.setVisibility(View.VISIBLE);
        } else if ("课程".equals(style)) {
            hasCourseTab = true;
            llTabCourse.setVisibility(View.VISIBLE);
        } else if ("服务".equals(style)) {
            hasServiceTab = true;
            llTabService.setVisibility(View.VISIBLE);
        }
        if (hasCourseTab)
            updateTabIndicator(1);
        if (hasColumnTab)
            updateTabIndicator(0);
    }


    /**
     * true shows the course list section and the create-course button together; false hides both.
     */
    @Override
    public void setCertified(boolean boolValue) {
        setColumnsVisible(boolValue);
        tvCreateCourse.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * Only forwards its string to applyTabVisibility, so the string must be one of the three tab
     * labels to show anything.
     */
    @Override
    public void setBirthday(String style) {
        applyTabVisibility(style);
    }

    /**
     * Drives the visibility of the course history section.
     */
    @Override
    public void setVipVisible(boolean boolValue) {
        llUserInfoCourseHistoryList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * Controls only the share icon in the title bar.
     */
    @Override
    public void setFollowVisible(boolean boolValue) {
        ivTitleShare.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * Drives the visibility of llUserInfoCourseFutureList.
     */
    @Override
    public void setMessageBadge(boolean boolValue) {
        llUserInfoCourseFutureList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }



    /**
     * An empty or null title keeps whatever text the title view already has.
     */
    @Override
    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitleName.setText(title);
        }
    }

    /**
     * Goes through setRefreshing, which shows or hides the column list section, and then sets the
     * create-column button, so both follow the same flag.
     */
    @Override
    public void setOnlineStatus(boolean boolValue) {
        setRefreshing(boolValue);
        tvCreateColumn.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * Same pattern through setVerified: the service list section and the create-service button
     * follow one flag.
     */
    @Override
    public void setCreateServiceVisible(boolean boolValue) {
        setVerified(boolValue);
        tvCreateService.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * false hides the whole tab bar.
     */
    @Override
    public void setCoursesVisible(boolean boolValue) {
        if (llTabs != null) {
            llTabs.setVisibility(boolValue ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Drives the course list section, which setCertified also toggles.
     */
    @Override
    public void setColumnsVisible(boolean boolValue) {
        llUserInfoCourseList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setRecordingListVisible(boolean boolValue) {
        llUserInfoRecordingList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setGiftVisible(boolean boolValue) {
        cvRegisterFlag.setVisibility(boolValue ? View.VISIBLE : View.GONE);
    }

    /**
     * Afterwards exactly one of the follow check box and the edit button is visible: true picks
     * follow, false picks edit.
     */
    @Override
    public void setSettingsVisible(boolean boolValue) {
        if (boolValue) {
            cbLiverInfoFollowBtn.setVisibility(View.VISIBLE);
            tvLiverInfoEditBtn.setVisibility(View.GONE);
        } else {
            cbLiverInfoFollowBtn.setVisibility(View.GONE);
            tvLiverInfoEditBtn.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is ignored: whenever svUserChannel is present, each call shows it and fades it in
     * with duration 500.
     */
    @Override
    public void setEditMode(boolean boolValue) {
        if (null != svUserChannel) {
            svUserChannel.setVisibility(View.VISIBLE);
            CustomAnimationHelper.fadeIn(svUserChannel, 500);
        }
    }


	/**
	 * Treats the string as an image source, loads it asynchronously, blurs the result with
	 * BitmapBlurHelper and shows it in ivBackground. An empty string leaves the background as it
	 * is.
	 */
	@Override
	public void setNote(String background) {
		if (!TextUtils.isEmpty(background)) {
			LogUtil.logDebugWithPrefix("kankan background=" + background);
			ImageTools.loadBitmapAsync(background, new Executable<Bitmap>() {
				@Override
				public void execute(Bitmap bitmap) {
					Bitmap b = BitmapBlurHelper.blur(UserInfoMvpActivity.this, bitmap);
					ivBackground.setImageBitmap(b);
				}
			});

		}
	}

    @Override
    public void setPrivacyEnabled(boolean boolValue) {

    }

    @Override
    public void setAvatarEnabled(boolean boolValue) {

    }

    @Override
    public void setNickname(String nickname) {

    }

    /**
     * The signature string is written into tvNickname; empty values are skipped.
     */
    @Override
    public void setSignature(String signature) {
        if (!TextUtils.isEmpty(signature)) {
            tvNickname.setText(signature);
        }
    }

    /**
     * The location string goes into tvUserId; empty values leave it unchanged.
     */
    @Override
    public void setLocation(String location) {
        if (!TextUtils.isEmpty(location)) {
            tvUserId.setText(location);
        }
    }

    /**
     * The string is used as the avatar's image URI. Any exception is printed and swallowed,
     * leaving the avatar as it was.
     */
    @Override
    public void setSchool(String school) {
        if (!TextUtils.isEmpty(school)) {
            try {
                ivAvatar.setImageURI(school);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The job string goes into tvIntroduction, and tapping that view opens the introduction
     * dialog.
     */
    @Override
    public void setJob(String job) {
        if (!TextUtils.isEmpty(job)) {
            tvIntroduction.setText(job);
        }
    }

    @Override
    public void setPeopleCount(String peopleCount) {
        if (!TextUtils.isEmpty(peopleCount)) {
            tvPeopleCount.setText(peopleCount);
        }
    }

    /**
     * Holds the dialog's three views; the constructor binds them through ButterKnife, so the
     * fields are set as soon as it is constructed.
     */
    static class ViewHolder {
        @BindView(R.id.iv_dialog_avatar)
        SimpleDraweeView ivDialogAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_column_description)
        TextView tvColumnDescription;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


	/**
	 * Does nothing until the presenter has a ShowInfo. Otherwise it inflates the dialog layout
	 * with no parent and fills the name, avatar and description from that ShowInfo. The dialog it
	 * shows can be closed with back or an outside touch.
	 */
	private void showIntroductionDialog() {
		ShowBean showInfo = presenter.getShowInfo();
		if (showInfo != null) {
			View contentView = getLayoutInflater().inflate(R.layout.dialog_column_introduction, null);
			ViewHolder viewHolder = new ViewHolder(contentView);

            viewHolder.tvUsername.setText(showInfo.getNickname());
            viewHolder.ivDialogAvatar.setImageURI(showInfo.getAvatar());
            viewHolder.tvColumnDescription.setText(showInfo.getDescription());

			AlertDialog dialog = new AlertDialog.Builder(this).create();
			dialog.setView(contentView);
			dialog.setCancelable(true);
			dialog.setCanceledOnTouchOutside(true);
			dialog.show();
		}

	}

	/**
	 * Shows the loading overlay at once; hideLoading fades it out.
	 */
	@Override
	public void showLoading() {
		if (null != llDialogLoading){
			llDialogLoading.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Ends both loading indicators: it fades out and hides the overlay and stops the swipe
	 * spinner, so a pull-to-refresh also finishes here.
	 */
	@Override
	public void hideLoading() {
		if (null != llDialogLoading){
			CustomAnimationHelper.fadeOutAndHide(llDialogLoading, 500);
		}
		if (null != srlColumnPager) {
			srlColumnPager.setRefreshing(false);
		}
	}

	/**
	 * Sets the follow check box's state, which also runs onCheckedChanged and updates its label
	 * and color.
	 */
	@Override
	public void setLoading(boolean b) {
		cbLiverInfoFollowBtn.setChecked(b);
	}

	@Override
	public void setColumnCount(int i) {

	}

	/**
	 * Sizes the course history list for i rows through ListViewItemHeightUtil, passing 45. Before
	 * KitKat nothing changes.
	 */
	@Override
	public void setCourseCount(int i) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ListViewItemHeightUtil.setListViewHeightForCount(lvUserInfoCourseHistory, i, 45);
		}
	}

	/**
	 * Same sizing for the service list, passing 100 instead of 45.
	 */
	@Override
	public void setSubscribeCount(int i) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ListViewItemHeightUtil.setListViewHeightForCount(lvUserInfoService, i, 100);
		}
	}

	/**
	 * Same sizing for lvColumnRecording, passing 45.
	 */
	@Override
	public void setLiveCount(int i) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ListViewItemHeightUtil.setListViewHeightForCount(lvColumnRecording, i, 45);
		}
	}

	/**
	 * Same sizing for lvUserInfoCourseFuture, passing 45.
	 */
	@Override
	public void setFollowerCount(int i) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			ListViewItemHeightUtil.setListViewHeightForCount(lvUserInfoCourseFuture, i, 45);
		}
	}

	/**
	 * Shows or hides the link to the full course list.
	 */
	@Override
	public void setStarVisible(boolean boolValue) {
		if (null != llGotoAllCourse){
			llGotoAllCourse.setVisibility(boolValue ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setVerified(boolean boolValue) {
		llUserInfoServiceList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
	}

	@Override
	public void setRefreshing(boolean boolValue) {
		llUserInfoColumnList.setVisibility(boolValue ? View.VISIBLE : View.GONE);
	}

	/**
	 * Toggles the empty-state block whose texts initNoDataText sets.
	 */
	@Override
	public void setFollowing(boolean boolValue) {
		rlNoData.setVisibility(boolValue ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showItem2(ItemBean item2) {

	}


	/**
	 * Each adapter setter attaches to one list: this one to lvUserInfoCourseFuture, then the
	 * history list, the column RecyclerView, the recording list and the service list.
	 */
	@Override
	public void setCourseListAdapter(UserInfoCourseListViewAdapter adapter) {
		lvUserInfoCourseFuture.setAdapter(adapter);
	}

	@Override
	public void setCourseHistoryAdapter(UserInfoCourseListViewAdapter adapter) {
		lvUserInfoCourseHistory.setAdapter(adapter);
	}

	@Override
	public void setColumnRecyclerAdapter(UserInfoColumnRecyclerViewAdapter adapter) {
		lvUserInfoColumn.setAdapter(adapter);
	}

	@Override
	public void setPurchasedAdapter(UserInfoCourseListViewAdapter adapter) {
		lvColumnRecording.setAdapter(adapter);
	}

	@Override
	public void setServiceAdapter(UserServiceListAdapter adapter) {
		lvUserInfoService.setAdapter(adapter);
	}


	/**
	 * All three callbacks are empty, so the outcome of a QQ share, including forwarded activity
	 * results, is not acted on.
	 */
	private class TencentUIListener implements IUiListener {

		@Override
		public void onComplete(Object json) {
		}

		@Override
		public void onError(UiError e) {
		}

		@Override
		public void onCancel() {
		}

	}

	/**
	 * super.onActivityResult runs for every result first. Only request code 10100 with one of the
	 * three listed result codes is also handed to Tencent.handleResultData with tencentListener.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10100) {
			if ((resultCode == 10103) || (resultCode == 10104) || (resultCode == 11103)) {
				Tencent.handleResultData(data, tencentListener);
			}
		}
	}

	/**
	 * Runs super.onDestroy first, then detaches all five adapters, drops the scroll and refresh
	 * views and clears Fresco's caches. The whole block sits in a try that swallows any exception,
	 * so a failure part-way skips the remaining steps without a trace.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			if (draweeController != null) {
				draweeController.release();
			}
			draweeController = null;
			imageRequest = null;
			lvUserInfoCourseHistory.setAdapter(null);
			lvColumnRecording.setAdapter(null);
			lvUserInfoColumn.setAdapter( null);
			lvUserInfoCourseFuture.setAdapter(null);
			lvUserInfoService.setAdapter(null);

			lvColumnRecording.setAdapter(null);
			lvUserInfoCourseFuture.setAdapter(null);

			svUserChannel = null;
			srlColumnPager = null;

			// clearCaches empties the shared pipeline's memory and disk caches, not only the
			// images this screen loaded.
			imagePipeline = Fresco.getImagePipeline();
			imagePipeline.clearCaches();
			imagePipeline = null;
		} catch (Exception e) {
		}
	}

	/**
	 * The binder attaches a listener to each of the fourteen ids in this annotation, and every one
	 * forwards here; the view id picks the action.
	 */
	@OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.ll_goto_all_course, R.id.iv_avatar, R.id.tv_introduction,
			R.id.tv_liver_info_edit_btn, R.id.ll_tab_column, R.id.ll_tab_course, R.id.ll_tab_service,
			R.id.ll_goto_all_column, R.id.ll_goto_all_service, R.id.tv_create_column, R.id.tv_create_course,
			R.id.tv_create_service})
	public void onClick(View v) {
		switch (v.getId()) {
			// The avatar and the introduction text open the same dialog.
			case R.id.iv_avatar:
			case R.id.tv_introduction:
				showIntroductionDialog();
				break;
			case R.id.iv_title_back_iv:
				finish();
				break;
			// Tabs map to section numbers for scrollToSection: column 4, course 3, service 5.
			case R.id.ll_tab_column:
				scrollToSection(4);
				break;
			case R.id.ll_tab_course:
				scrollToSection(3);
				break;
			case R.id.ll_tab_service:
				scrollToSection(5);
				break;
			case R.id.tv_create_course:
				// The two create screens are started for results, with request codes 1 and 2.
				startActivityForResult(new Intent(UserInfoMvpActivity.this, TrailerCreateActivity.class), 1);
				break;
			case R.id.tv_create_column:
				startActivityForResult(new Intent(UserInfoMvpActivity.this, CreateNewColumn1Activity.class), 2);
				break;
			case R.id.tv_create_service:
				// 发布服务
				Intent intent = new Intent();
				intent.setClass(this, PublishAndEditServiceActivity.class);
				intent.putExtra("centerServiceTitle", "创建服务");
				startActivity(intent);
				break;
			// The column and service links both open AllColumnListActivity with the presenter's
			// user, and the type extra tells them apart; the course link sends no type.
			case R.id.ll_goto_all_column:
				Intent intent1 = new Intent();
				intent1.putExtra("userBean", presenter.getUser());
				intent1.putExtra("type", "column");
				SysUtil.startActivityWithIntent(this, AllColumnListActivity.class, intent1);
				break;
			case R.id.ll_goto_all_course:
				Intent intent2 = new Intent();
				intent2.putExtra("userBean", presenter.getUser());
				SysUtil.startActivityWithIntent(this, AllCourseListActivity.class, intent2);
				break;
			case R.id.ll_goto_all_service:
				Intent intent3 = new Intent();
				intent3.putExtra("type", "service");
				intent3.putExtra("userBean", presenter.getUser());
				SysUtil.startActivityWithIntent(this, AllColumnListActivity.class, intent3);
				break;
			case R.id.tv_liver_info_edit_btn:
				Intent intent4 = new Intent(UserInfoMvpActivity.this, UserInfoEditActivity.class);
				intent4.putExtra("userBean", presenter.getUser());
				startActivity(intent4);
				// The transition is applied right after startActivity so it covers this launch.
				CustomAnimationHelper.applyActivityIntoTransition(UserInfoMvpActivity.this);
				break;
			case R.id.iv_title_share:

				showShareMenu(v);

				break;
			default:
				break;
		}
	}


	/**
	 * Shared by lvColumnRecording, lvUserInfoCourseHistory and lvUserInfoCourseFuture. Each item
	 * must be an ActivitiesBean, whose id is used to look up the activity's details.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		MyTrailerListBean.ActivitiesBean trailerbean = (MyTrailerListBean.ActivitiesBean) parent.getAdapter().getItem(
				position);
		openTrailerActivity(view, trailerbean.getId());
	}

	/**
	 * Fetches the activity's details asynchronously and parses them with Gson. It opens the
	 * lecturer screen when the current user owns the activity and the watch screen otherwise; both
	 * screens get the activity id. A null result or a failed request opens nothing.
	 */
	private void openTrailerActivity(View v, int activityId) {

		HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId), new RequestCallbackable<String>() {

                    @Override
                    public void onSuccess(String result) {

                        Log.d("resultStr", String.valueOf(result));
                        if (result != null) {
                            WatchActivityBean activityBean = new Gson().fromJson(result, WatchActivityBean.class);
                            // 自己创建的活动进入讲师页面，否则进入观看页面
                            if (AppContext.getUserId(MellavioApplication.getContext()) == activityBean
                                    .getActivity().getUser_id()) {
                                Intent intent = new Intent(v.getContext(), TrailerSubscribeLecturerActivity.class);
                                intent.putExtra("activity_id", activityBean.getActivity().getId());
                                startActivity(intent);
                            } else {
                                Intent intent = new Intent(v.getContext(), TrailerSubscribeWatchActivity.class);
                                intent.putExtra("activity_id", activityBean.getActivity().getId());
                                startActivity(intent);


                            }
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                    }
                }
        );

    }


    /**
     * Every tap on a share item dismisses the popup afterwards; without a ShowInfo it dismisses at
     * once. Otherwise the tap copies the description into the popup, creates the executor if
     * needed and sends the presenter's share data. Circle, WeChat and Weibo run on the pool, QQ
     * goes through shareToQQ, and copy hands the home page URL to SysUtil.copyLinkWithToast.
     */
    private void showShareMenu(View v) {
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        ShareBottomPopUpWindow bottomPopUpWindow = builder.create();
        bottomPopUpWindow.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View view) {
                ShowBean showInfo = presenter.getShowInfo();
                if (showInfo == null) {
                    bottomPopUpWindow.dismiss();
                    return;
                }
                bottomPopUpWindow.setDescription(showInfo.getDescription());
                if (executorService == null) {
                    executorService = Executors.newCachedThreadPool();
                }
                switch (view.getId()) {
                    case R.id.ll_share_group:
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                bottomPopUpWindow.shareToCircle(UserInfoMvpActivity.this, presenter.getShareJson(),presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_share_wechat:
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                bottomPopUpWindow.shareToWechat(UserInfoMvpActivity.this, presenter.getShareJson(),presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_share_qq:
                        // QQ does not go through the pool: shareToQQ posts the SDK call to the
                        // main handler itself.
                        shareToQQ(presenter.getUser().getNickname(), presenter.getShowInfo().getDescription(),
                                presenter.getShowInfo().getHome_page_url(), presenter.getShowInfo().getBackground());
                        break;
                    case R.id.ll_share_weibo:
                        executorService.execute(new Runnable() {
                            @Override
                            public void run() {
                                bottomPopUpWindow.shareToWeibo(UserInfoMvpActivity.this, presenter.getShareJson(),presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_copy_address:
                        SysUtil.copyLinkWithToast(presenter.getHomePageUrl());
                        break;
                    default:
                        break;
                }
                bottomPopUpWindow.dismiss();
            }
        });
        bottomPopUpWindow.show(v);
    }

    /**
     * Builds the share bundle, then posts the SDK share call to the main thread. The runnable
     * reads the shareParams field when it runs, so if a second call replaces the bundle first, the
     * newer bundle is the one sent.
     */
    final void shareToQQ(String title, String summary, String targetUrl, String imageUrl) {
        // 分享参数的bundle
        shareParams = new Bundle();
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", title);
        shareParams.putString("summary", summary);
        shareParams.putString("targetUrl", targetUrl);
        shareParams.putString("imageUrl", imageUrl);
        shareParams.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(UserInfoMvpActivity.this, shareParams, tencentListener);
            }
        });
    }

}
