/*
 * Shows a lecturer's profile page as one ListView: two header views (a profile card and a tab
 * strip) followed by rows that the presenter's callbacks append section by section. Each section
 * method pushes a row type into itemTypes and a title into itemTitles, keeping the two lists in
 * step, and records the index where its data rows begin. refreshTabs hands those lists, the data
 * lists and the section starts to the adapter, and shows or hides each tab. Clicks and tab jumps
 * turn list positions back into data indexes by subtracting headerCount and a section start. Every
 * reload clears both row lists before presenter.refresh, because the callbacks only append.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoSeriesBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.mvp.adapter.NewUserInfoMvpAdapter;
import com.mellavio.renrenjiang.mvp.iview.MySimpleDraweeView;
import com.mellavio.renrenjiang.mvp.iview.NewUserInfoMvpView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.NewUserInfoPresenter;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.activity.UserInfoEditActivity;
import com.mellavio.renrenjiang.ui.fragment.HomeFellowFragment;
import com.mellavio.renrenjiang.ui.widget.StudioShareBottomPopupWindow;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.EasyBlur;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.FrescoUtils;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.blur.BitmapBlurHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as the presenter's view. The presenter's section callbacks add rows and refreshTabs
 * publishes them. It also receives its own view clicks through onClick, EventBus messages while
 * registered between initViews and onDestroy, and QQ share results routed through
 * onActivityResult.
 */
public class NewUserInfoMvpActivity extends BaseMvpCustomStatusBarActivity<NewUserInfoPresenter> implements NewUserInfoMvpView, View.OnClickListener {

    @BindView(R.id.ll_tabstick)
    LinearLayout llTabstick;
    @BindView(R.id.ll_tab_columnstick)
    LinearLayout llTabColumnstick;
    @BindView(R.id.ll_tab_coursestick)
    LinearLayout llTabCoursestick;
    @BindView(R.id.ll_tab_servicestick)
    LinearLayout llTabServicestick;
    @BindView(R.id.ll_tab_privatestick)
    LinearLayout llTabPrivatestick;
    @BindView(R.id.ll_tab_dynamicstick)
    LinearLayout llTabDynamicstick;
    @BindView(R.id.ll_tab_shortvideotick)
    LinearLayout llTabShortvideotick;
    @BindView(R.id.iv_tab_columnstick)
    ImageView ivTabColumnstick;
    @BindView(R.id.iv_tab_coursestick)
    ImageView ivTabCoursestick;
    @BindView(R.id.iv_tab_servicestick)
    ImageView ivTabServicestick;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.iv_tab_privatestick)
    ImageView ivTabPrivatestick;
    @BindView(R.id.iv_tab_dynamicstick)
    ImageView ivTabDynamicstick;
    @BindView(R.id.tv_tab_columnstick)
    TextView tvTabColumnstick;
    @BindView(R.id.tv_tab_coursestick)
    TextView tvTabCoursestick;
    @BindView(R.id.tv_tab_servicestick)
    TextView tvTabServicestick;
    @BindView(R.id.tv_tab_privatestick)
    TextView tvTabPrivatestick;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.iv_tab_shortvideotick)
    ImageView ivTabShortvideotick;
    @BindView(R.id.tv_tab_shortvideotick)
    TextView tvTabShortvideotick;
    @BindView(R.id.tv_tab_dynamicstick)
    TextView tvTabDynamicstick;
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_new_user_info)
    ListView lvNewUserInfo;
    @BindView(R.id.srf_userinfo)
    SwipeRefreshLayout srfUserinfo;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    /**
     * Set from the private-teaching switch response, which is fetched in showUserInfo and again on
     * each swipe refresh. It stays false until a response carries the value "1". onPrivateTeachers
     * and refreshTabs read it, so a response that arrives after the private section was built adds
     * no rows until the next reload.
     */
    private boolean privateTeachEnabled;
    private NewUserInfoMvpAdapter adapter;
    /**
     * Data lists behind each section, which clicks and the adapter index into. Columns, live
     * activities, upcoming activities and services are stored as given, even null. Private
     * teachers are stored only when the list is non-null. Recent activities, short videos, series
     * and dynamics are stored only when non-empty; otherwise the earlier list stays.
     */
    private List<ColumnBean.ColumnsBean> columns;
    private List<MyTrailerListBean.ActivitiesBean> liveActivities;
    private List<MyTrailerListBean.ActivitiesBean> upcomingActivities;
    private List<MyPrivateTeaBean.ListBean> privateTeachers;
    private List<MyTrailerListBean.ActivitiesBean> recentActivities;
    private List<ShortVideoBean> shortVideos;
    private List<ShortVideoSeriesBean.ListBean> shortVideoSeries;

    private List<ServiceBean> services;
    // row types: 1 course, 2 "show all" link, 3 course sub-header, 4 service, 5 section header,
    // 6 column, 7 private lesson, 8 short video, 9 video series, 10 dynamic
    private List<Integer> itemTypes = new ArrayList<>();
    /**
     * Parallel to itemTypes: entry i is the title of row i. Clicks use it to tell apart rows of
     * the same type, such as type 1 rows titled "即将开课" versus "往期课程", and type 2 links by their
     * "全部…" text. The strings here must match exactly the ones the section methods add.
     */
    private List<String> itemTitles = new ArrayList<>();

    /**
     * Index in itemTypes of a section's first data row, one past its header. A value of -1 means
     * the section has not had data. Tab jumps call setSelection(start + 1), and clicks subtract
     * the start from the row index to get the index into the data list.
     */
    private int liveSectionPos = -1;
    private int serviceSectionPos = -1;
    private int columnSectionPos = -1;
    private int privateSectionPos = -1;
    private int shortVideoSectionPos = -1;
    private int seriesSectionPos = -1;
    private List<DynamicListBean> dynamics;

    private int dynamicSectionPos = -1;
    private int upcomingSectionPos = -1;
    /**
     * Tab number last passed to selectTab, or -1 before any. onScroll compares against it, so it
     * only repaints when the section near the top changes.
     */
    private int currentTab = -1;

    ExecutorService executor;
    /**
     * Set by showUserInfo. The swipe-refresh handler reads it to refetch the two display switches,
     * and skips that refetch while it is null.
     */
    UserItemBean userBean;
    private ViewHolder headerHolder;
    private View headerView;
    private View stickView;
    private StickViewHolder stickHolder;
    /**
     * Becomes true when showUserInfo finds that the page's user is the logged-in user; nothing
     * shown sets it back. With it set, empty sections still add a bare header, the adapter shows
     * its create button, and video and series clicks take the owner's path.
     */
    private boolean isSelf = false;
    /**
     * Number of ListView header views in front of the rows: 2 (profile card and in-list tab
     * strip), or 1 after refreshTabs removes the strip. Item clicks subtract it to get an
     * itemTypes index; for example, list position 5 with two headers is row 3.
     */
    private int headerCount = 2;
    /**
     * Starts true and keeps that value until loadProposalStatus parses a status, after which only
     * status 2 leaves it true. refreshTabs uses it to decide whether the owner gets an empty
     * services header.
     */
    private boolean proposalEnabled = true;
    private boolean tinyCreateEnabled = false;
    private Tencent tencent;
    /**
     * Filled by shareToQQ and read later by the runnable it posts, so the SDK call uses whatever
     * the field holds when that runnable runs.
     */
    private Bundle shareParams;
    private TencentUIListener qqListener;
    private int pageOffset = 0;


    /**
     * Maps a row index (list position minus headerCount) to a data item through the row's type and
     * title, then opens the matching screen. The data index is the row index minus the section
     * start. For example, if columns come first, the header is row 0, columnSectionPos is 1, and
     * row 3 opens columns.get(2). Out-of-range indexes are ignored. Section headers (type 5) and
     * course sub-headers (type 3) have no case and do nothing.
     */
    private void onListItemClick(int pos) {
        if (pos >= 0 && pos < itemTypes.size()) {
            switch (itemTypes.get(pos)) {
                case 1:
                    // onLiveActivities appends a single live row, with no header.
                    if ("正在直播".equals(itemTitles.get(pos))) {
                        // indexOf finds the only "正在直播" row, so the subtraction gives 0. For
                        // example, a live row at index 4 opens liveActivities.get(4 - 4).
                        openActivityDetail(liveActivities.get(pos - itemTitles.indexOf("正在直播")).getId());
                    } else if ("即将开课".equals(itemTitles.get(pos))) {
                        // upcomingSectionPos is the first upcoming row. With the course header at
                        // 0 and the sub-header at 1 it is 2, so row 3 opens
                        // upcomingActivities.get(1).
                        pos = pos - upcomingSectionPos;
                        openActivityDetail(upcomingActivities.get(pos).getId());
                    } else if ("往期课程".equals(itemTitles.get(pos))) {
                        // Past rows count from liveSectionPos. For example, with liveSectionPos 6,
                        // row 8 opens recentActivities.get(2); that list holds at most the 15
                        // items for which onRecentActivities added rows.
                        openActivityDetail(recentActivities.get(pos - liveSectionPos).getId());
                    }
                    break;
                case 2:
                    // Every link passes the presenter's user bean, or its id, to the next screen,
                    // so with no bean the click does nothing. Each link is identified by its exact
                    // title.
                    if (presenter.getUserBean() != null) {
                        if ("全部专栏".equals(itemTitles.get(pos))) {
                            MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_all_column",MellavioApplication.extraParams);
                            Intent intent = new Intent();
                            intent.putExtra("userBean", presenter.getUserBean());
                            intent.putExtra("type", "column");
                            // The column and service links open the same AllColumnListActivity and
                            // differ only in the "type" extra, "column" or "service".
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllColumnListActivity.class, intent);
                        } else if ("全部课程".equals(itemTitles.get(pos))) {
                            MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_all_activity",MellavioApplication.extraParams);
                            Intent intent = new Intent();
                            intent.putExtra("userBean", presenter.getUserBean());
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllCourseListActivity.class, intent);

                        } else if ("全部服务".equals(itemTitles.get(pos))) {
                            MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_all_service",MellavioApplication.extraParams);
                            Intent intent = new Intent();
                            intent.putExtra("type", "service");
                            intent.putExtra("userBean", presenter.getUserBean());
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllColumnListActivity.class, intent);
                        } else if ("全部私教".equals(itemTitles.get(pos))) {
                            MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_all_private",MellavioApplication.extraParams);
                            Intent intent = new Intent();
                            // Here the user id goes under "userID" as a String built by
                            // concatenation, while the dynamics link below passes it as an int
                            // under the same key. Each receiving screen reads the type it was
                            // given.
                            intent.putExtra("userID", presenter.getUserBean().getUserId() + "");
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllPrivateListActivity.class, intent);
                        } else if ("全部短视频".equals(itemTitles.get(pos))) {
                            Intent intent = new Intent();
                            intent.putExtra("userBean", presenter.getUserBean());
                            intent.putExtra("type", "shortvideo");
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllShortVideoListActivity.class, intent);
                        } else if ("全部视频系列".equals(itemTitles.get(pos))) {
                            Intent intent = new Intent();
                            intent.putExtra("userBean", presenter.getUserBean());
                            intent.putExtra("type", "shortvideoseries");
                            SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, AllShortVideoSeriesListActivity.class, intent);
                        } else if ("全部动态".equals(itemTitles.get(pos))) {
                            MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_all_invitation",MellavioApplication.extraParams);
                            Intent intent = new Intent(NewUserInfoMvpActivity.this, AllDynamicListActivity.class);
                            intent.putExtra("userID", presenter.getUserBean().getUserId());
                            startActivity(intent);
                        }
                    }
                    break;
                case 4:
                    // Service rows start at serviceSectionPos. For example, a header at 4 makes it
                    // 5, and row 6 opens services.get(1).
                    if (services != null && services.size() > 0) {
                        MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_service",MellavioApplication.extraParams);
                        pos = pos - serviceSectionPos;
                        ServiceBean serviceBean = services.get(pos);
                        Intent intent = new Intent();
                        intent.putExtra("intent_2service_detail", serviceBean);
                        SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, ServiceDetailActivity.class, intent);
                    }
                    break;
                case 6:
                    ColumnBean.ColumnsBean columnLec;
                    // pos is reduced in place before the lookup. The detail screen is started for
                    // request 700, so a 7877 result reloads this page through onActivityResult.
                    pos -= columnSectionPos;
                    if ((columnLec = columns.get(pos)) != null) {
                        MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_column",MellavioApplication.extraParams);
                        Intent intent = new Intent(this, UserColumnDetailActivity.class);
                        intent.putExtra("columnBean", columnLec);
                        this.startActivityForResult(intent, 700);
                    }
                    break;
                case 7:
                    // Opens the owner's screen when the lesson's creator is the logged-in user,
                    // and the student screen otherwise; both get the lesson id as "plid". The
                    // analytics event is sent only on the student path.
                    if (privateTeachers.get(pos - privateSectionPos).getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getContext())) {
                        Intent intent = new Intent(this, PrivetaTeaDetailActivity.class);
                        intent.putExtra("plid", privateTeachers.get(pos - privateSectionPos).getId());
                        startActivity(intent);
                    } else {
                        MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_private",MellavioApplication.extraParams);
                        Intent intent = new Intent(this, PrivetaStuDetailActivity.class);
                        intent.putExtra("plid", privateTeachers.get(pos - privateSectionPos).getId());
                        startActivity(intent);

                    }
                    break;
                case 8:
                    Intent shortIntent = new Intent();
                    Bundle bundle = new Bundle();
                    // The player receives the full video list through a static setter, not just
                    // the up to 7 rows shown, and "position" selects the tapped one. The Bundle
                    // added here is empty. The "type" extra is 2 on the user's own page and 4 on
                    // anyone else's.
                    ShortVideoPlayActivity.setVideoList(shortVideos);
                    shortIntent.putExtras(bundle);
                    shortIntent.putExtra("position", pos - shortVideoSectionPos);
                    shortIntent.putExtra("userId", shortVideos.get(pos - shortVideoSectionPos).getUser_id());
                    if (isSelf) {
                        shortIntent.putExtra("type", 2);
                    } else {
                        shortIntent.putExtra("type", 4);
                    }
                    SysUtil.startActivityWithIntent(NewUserInfoMvpActivity.this, ShortVideoPlayActivity.class, shortIntent);
                    break;
                case 9:
                    // The owner opens the series in the studio screen. Other visitors get a
                    // mini-program share whose path carries the page user's id, the series id and
                    // the series type.
                    if (isSelf) {
                        Intent sheortSeriesIntent = new Intent(this, ShortVideoSeriesStudio.class);
                        sheortSeriesIntent.putExtra("short_video_series_studio", shortVideoSeries.get(pos - seriesSectionPos));
                        startActivity(sheortSeriesIntent);
                    } else {
                        String shortSeriesUrl = "pages/teacherLiveroompkg/shortList?uid=" + presenter.getUserBean().getUserId() + "&from=share&series_id=" +
                                shortVideoSeries.get(pos - seriesSectionPos).getId() + "&type=" + shortVideoSeries.get(pos - seriesSectionPos).getSerise_type();
                        ShareUtils shortSharePop = new ShareUtils();
                        shortSharePop.shareMiniProgram(this, AppContext.weChatAppKey,
                                AppContext.weChatAppId,
                                shortSeriesUrl);
                    }
                    break;
                case 10:
                    MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_invitation",MellavioApplication.extraParams);
                    Intent intent = new Intent(this, DynamicDetailsActivity.class);
                    // Dynamic rows start at dynamicSectionPos. Only the first 7 dynamics get rows,
                    // so the computed index stays below 7.
                    intent.putExtra("exercise_id", dynamics.get(pos - dynamicSectionPos).getId());
                    startActivity(intent);
                    break;
            }
        }
    }

    /**
     * Paints one tab of the pinned strip red, text and underline, and resets the other five to
     * dark text with a transparent underline, then records the choice in currentTab. Only
     * llTabstick's views change; the in-list strip in stickHolder is not recolored. Numbers are 1
     * column, 2 course, 3 service, 4 private, 5 short video, 6 dynamic; any other value changes
     * nothing.
     */
    private void selectTab(int target) {
        switch (target) {
            case 1:
                currentTab = 1;
                tvTabColumnstick.setTextColor(Color.rgb(251, 93, 92));
                ivTabColumnstick.setBackgroundColor(Color.rgb(251, 93, 92));
                tvTabCoursestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabCoursestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabServicestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabServicestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabPrivatestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabPrivatestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabShortvideotick.setTextColor(Color.rgb(32, 32, 32));
                ivTabShortvideotick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabDynamicstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabDynamicstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case 2:
                currentTab = 2;
                tvTabColumnstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabColumnstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabCoursestick.setTextColor(Color.rgb(251, 93, 92));
                ivTabCoursestick.setBackgroundColor(Color.rgb(251, 93, 92));
                tvTabServicestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabServicestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabPrivatestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabPrivatestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabShortvideotick.setTextColor(Color.rgb(32, 32, 32));
                ivTabShortvideotick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabDynamicstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabDynamicstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case 3:
                currentTab = 3;
                tvTabColumnstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabColumnstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabCoursestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabCoursestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabServicestick.setTextColor(Color.rgb(251, 93, 92));
                ivTabServicestick.setBackgroundColor(Color.rgb(251, 93, 92));
                tvTabPrivatestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabPrivatestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabShortvideotick.setTextColor(Color.rgb(32, 32, 32));
                ivTabShortvideotick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabDynamicstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabDynamicstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case 4:
                currentTab = 4;
                tvTabColumnstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabColumnstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabCoursestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabServicestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabServicestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabCoursestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabPrivatestick.setTextColor(Color.rgb(251, 93, 92));
                ivTabPrivatestick.setBackgroundColor(Color.rgb(251, 93, 92));
                tvTabShortvideotick.setTextColor(Color.rgb(32, 32, 32));
                ivTabShortvideotick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabDynamicstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabDynamicstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case 5:
                currentTab = 5;
                tvTabColumnstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabColumnstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabCoursestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabServicestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabServicestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabCoursestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabPrivatestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabPrivatestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabShortvideotick.setTextColor(Color.rgb(251, 93, 92));
                ivTabShortvideotick.setBackgroundColor(Color.rgb(251, 93, 92));
                tvTabDynamicstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabDynamicstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                break;
            case 6:
                currentTab = 6;
                tvTabColumnstick.setTextColor(Color.rgb(32, 32, 32));
                ivTabColumnstick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabCoursestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabServicestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabServicestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabCoursestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabPrivatestick.setTextColor(Color.rgb(32, 32, 32));
                ivTabPrivatestick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabShortvideotick.setTextColor(Color.rgb(32, 32, 32));
                ivTabShortvideotick.setBackgroundColor(Color.argb(0, 255, 255, 255));
                tvTabDynamicstick.setTextColor(Color.rgb(251, 93, 92));
                ivTabDynamicstick.setBackgroundColor(Color.rgb(251, 93, 92));
                break;
        }
    }

    /**
     * Called from showLecturerInfo. Loads the background image asynchronously and shows a blurred
     * copy of it in the card's background view; a null URL leaves the current image.
     */
    private void loadBackground(String bgUrl) {
        if (bgUrl != null) {
            ImageTools.loadBitmapAsync(bgUrl, new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap origin) {
                    Bitmap blured = BitmapBlurHelper.blur(NewUserInfoMvpActivity.this, origin);
                    headerHolder.ivBackground.setImageBitmap(blured);
                }
            });
        }
    }

    /**
     * Fetches the proposal status and sets proposalEnabled: 2 enables it, while 1 or any other
     * number disables it. An empty body or a JSON error leaves the flag unchanged, and a failed
     * request only shows an error toast. If the response comes after refreshTabs has run, the
     * owner's empty services header was decided by the earlier value.
     */
    private void loadProposalStatus() {
        HttpUtils.enqueueStringGet(
                HttpUtils.applyUsersUrl(),
                new RequestCallbackable<String>() {

                    @Override
                    public void onFailure(String strResult) {
                        NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                    }

                    @Override
                    public void onSuccess(String strResult) {
                        if (!TextUtils.isEmpty(strResult)) {
                            try {
                                JSONObject jsonObject = new JSONObject(strResult);
                                int status = jsonObject.getInt("proposal_status");
                                if (status == 1) {
                                    proposalEnabled = false;
                                } else if (status == 2) {
                                    proposalEnabled = true;
                                } else {
                                    proposalEnabled = false;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                },
                new String[]{
                }
        );
    }

    /**
     * Inflates the profile card and the in-list tab strip and binds their holders. It must run
     * before the views are added as list headers and before bindListeners, both of which use the
     * holders.
     */
    private void initHeaderViews() {
        headerView = View.inflate(this, R.layout.item_userinfo_head, null);
        stickView = View.inflate(this, R.layout.item_userinfo_stick, null);
        headerHolder = new ViewHolder(headerView);
        stickHolder = new StickViewHolder(stickView);
    }

    /**
     * Wires all listeners: the follow and edit buttons, the pinned strip and title bar to onClick,
     * swipe refresh, the in-list strip's tab jumps, and the scroll handler that shows the pinned
     * strip and tracks the current section.
     */
    private void bindListeners() {
        headerHolder.cbLiverInfoFollowBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only asks the presenter. The tap also toggles the checkbox, which fires the
                // check-change listener below to update the label and color.
                presenter.toggleFollow();
            }
        });

        headerHolder.tvLiverInfoEditBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewUserInfoMvpActivity.this, UserInfoEditActivity.class);
                intent.putExtra("userBean", presenter.getUserBean());
                startActivityForResult(intent, 700);
                CustomAnimationHelper.applyActivityIntoTransition(NewUserInfoMvpActivity.this);
            }
        });
        // Fires on every change of checked state, whether from a tap or from setChecked in
        // showFollowState or the red-envelope dialog. Each time it logs the event, updates the
        // label and flags HomeFellowFragment to refresh.
        headerHolder.cbLiverInfoFollowBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_care",MellavioApplication.extraParams);
                headerHolder.cbLiverInfoFollowBtn.setText(isChecked ? "已关注" : "+ 关注");
                headerHolder.cbLiverInfoFollowBtn.setTextColor(isChecked ? getResources().getColor(R.color.setting_num_fa5d5c) : getResources().getColor(R.color.material_light_white));
                HomeFellowFragment.pendingRefresh = true;
            }
        });

        llTabShortvideotick.setOnClickListener(this);
        headerHolder.ivAvatar.setOnClickListener(this);
        headerHolder.tvIntroduction.setOnClickListener(this);
        llTabColumnstick.setOnClickListener(this);
        llTabCoursestick.setOnClickListener(this);
        llTabServicestick.setOnClickListener(this);
        llTabPrivatestick.setOnClickListener(this);
        llTabDynamicstick.setOnClickListener(this);
        ivTitleShare.setOnClickListener(this);
        ivTitleBackIv.setOnClickListener(this);
        lvNewUserInfo.setVerticalScrollBarEnabled(false);

        //刷新监听
        srfUserinfo.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A swipe rebuilds the page from scratch. It stops audio in the old adapter,
                // installs a fresh adapter, clears both row lists, refetches the two switches when
                // userBean is known, and then calls presenter.refresh(). The switch responses
                // arrive asynchronously, so the rebuilt sections can still see the previous switch
                // values.
                if (adapter != null) {
                    adapter.stopAudio();
                }
                // The new adapter starts without the old lists and offsets; refreshTabs fills it
                // once the presenter's data is in.
                adapter = new NewUserInfoMvpAdapter(NewUserInfoMvpActivity.this);
                lvNewUserInfo.setAdapter(adapter);
                itemTypes.clear();
                itemTitles.clear();

                AppSwitchIml appSwitchIml = new AppSwitchIml();
                if (userBean != null) {
                    Callback<ResultBean> cb = new Callback<ResultBean>() {
                        @Override
                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                            if (response.body() != null && "1".equals(response.body().getPrivateteach_show_switch())) {
                                privateTeachEnabled = true;
                            } else {
                                privateTeachEnabled = false;
                            }


                        }

                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {

                        }
                    };
                    appSwitchIml.fetchPrivateTeachSwitch(userBean.getUserId() + "", cb);


                    Callback<ResultBean> cbtiny = new Callback<ResultBean>() {
                        @Override
                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                            if (response.body() != null && "1".equals(response.body().getTiny_create_show_switch())) {
                                tinyCreateEnabled = true;
                            } else {
                                tinyCreateEnabled = false;
                            }


                        }

                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {

                        }
                    };
                    appSwitchIml.fetchTinyCreateShowSwitch(userBean.getUserId() + "", cbtiny);
                }
                presenter.refresh();


            }
        });

        //tab点击监听
        stickHolder.llTabColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setSelection takes a list position that counts the two header views, so section
                // start + 1 lands on the section's header row. For example, with columnSectionPos
                // 1, position 2 is row 0, the "专栏" header. A start of -1 becomes position 0, the
                // top of the list.
                lvNewUserInfo.setSelection(columnSectionPos + 1);
                llTabstick.setVisibility(View.VISIBLE);
                selectTab(1);


            }
        });
        stickHolder.llTabShortVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The short-video tab jumps to the series section when one exists, and to the
                // short videos otherwise.
                lvNewUserInfo.setSelection((seriesSectionPos == -1 ? shortVideoSectionPos : seriesSectionPos) + 1);
                llTabstick.setVisibility(View.VISIBLE);
                selectTab(5);
            }
        });
        stickHolder.llTabCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                llTabstick.setVisibility(View.VISIBLE);
                // Course jumps use upcomingSectionPos, which onUpcomingActivities sets even when
                // there are no upcoming items.
                lvNewUserInfo.setSelection(upcomingSectionPos + 1);
                selectTab(2);
            }
        });
        stickHolder.llTabService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lvNewUserInfo.setSelection(serviceSectionPos + 1);
                llTabstick.setVisibility(View.VISIBLE);
                selectTab(3);
            }
        });
        stickHolder.llTabPrivate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lvNewUserInfo.setSelection(privateSectionPos + 1);
                llTabstick.setVisibility(View.VISIBLE);

                selectTab(4);
            }
        });
        stickHolder.llTabDynamicstick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lvNewUserInfo.setSelection(dynamicSectionPos + 1);
                llTabstick.setVisibility(View.VISIBLE);

                selectTab(6);
            }
        });
        lvNewUserInfo.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // firstVisibleItem counts the header views, so any position past 0 means the
                // profile card has scrolled away and the pinned strip appears. Back at 0, the
                // strip hides again.
                if (firstVisibleItem >= 1) {
                    if (llTabstick.getVisibility() == View.GONE) {
                        llTabstick.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (llTabstick.getVisibility() == View.VISIBLE) {
                        llTabstick.setVisibility(View.GONE);
                    }
                }
                // Sections are tested in this fixed order and the first match wins; a start of -1
                // skips that section. Most tests mean firstVisibleItem >= start, written as >
                // start - 1. Dynamics use >= directly, and columns need strictly greater. The past
                // and upcoming courses both map to tab 2, and the series and short videos both map
                // to tab 5.
                if (dynamicSectionPos != -1 && firstVisibleItem >= dynamicSectionPos) {
                    if (currentTab != 6) {
                        selectTab(6);
                    }
                } else if (serviceSectionPos != -1 && firstVisibleItem > serviceSectionPos - 1) {
                    if (currentTab != 3) {
                        selectTab(3);
                    }
                } else if (seriesSectionPos != -1 && firstVisibleItem > seriesSectionPos - 1) {
                    if (currentTab != 5) {
                        selectTab(5);
                    }
                } else if (shortVideoSectionPos != -1 && firstVisibleItem > shortVideoSectionPos - 1) {
                    if (currentTab != 5) {
                        selectTab(5);
                    }
                } else if (liveSectionPos != -1 && firstVisibleItem > liveSectionPos - 1) {
                    if (currentTab != 2) {
                        selectTab(2);
                    }
                } else if (upcomingSectionPos != -1 && firstVisibleItem > upcomingSectionPos - 1) {
                    if (currentTab != 2) {
                        selectTab(2);
                    }
                } else if (privateSectionPos != -1 && firstVisibleItem > privateSectionPos - 1) {
                    if (currentTab != 4) {
                        selectTab(4);
                    }
                } else if (columnSectionPos != -1 && firstVisibleItem > columnSectionPos) {
                    if (currentTab != 1) {
                        selectTab(1);
                    }
                }
            }
        });


    }


    @Override
    public void onLiveActivities(List<MyTrailerListBean.ActivitiesBean> liveActivities) {
        this.liveActivities = liveActivities;
        // No section start is recorded for the live row, so clicks locate it by its title.
        if (liveActivities != null && liveActivities.size() > 0) {
            itemTypes.add(1);
            itemTitles.add("正在直播");
        }
    }

    @Override
    public void onItemLoaded(ItemBean item) {

    }

    @Override
    protected void executeAsyncTask() {

    }

    @Override
    public void onLoadFinished() {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onNoData() {
        // the presenter's last step (after dynamics, or when services fail): every section is in
        refreshTabs();
    }

    @Override
    public void onRefreshDone() {

    }

    @Override
    public void onPrivateTeachers(List<MyPrivateTeaBean.ListBean> privateTeachers) {

        // A non-null list is kept even while the switch is off. With the switch on and teachers
        // present, it adds a header, one type-7 row per teacher, and the "全部私教" link only when
        // exactly 10 came back; for example, 10 teachers give 12 rows and 9 give 10. The owner
        // gets a bare header for a null list, or for an empty list with the switch on. A non-null
        // list with the switch off adds nothing.
        if (privateTeachers != null) {
            this.privateTeachers = privateTeachers;
            if (privateTeachEnabled) {
                if (this.privateTeachers != null && this.privateTeachers.size() > 0) {
                    itemTypes.add(5);
                    itemTitles.add("私教");
                    privateSectionPos = itemTypes.size();
                    for (int i = 0, s = this.privateTeachers.size(); i < s; i++) {
                        itemTypes.add(7);
                        itemTitles.add("私教");
                    }

                    if (this.privateTeachers.size() == 10) {
                        itemTypes.add(2);
                        itemTitles.add("全部私教");
                    }
                } else if (isSelf) {
                    itemTypes.add(5);
                    itemTitles.add("私教");
                }


            }
        } else if (isSelf) {
            itemTypes.add(5);
            itemTitles.add("私教");
        }
    }

    @Override
    public void onServices(List<ServiceBean> services) {
        this.services = services;
        // Unlike columns, the "全部服务" link is added whenever there is at least one service; for
        // example, 3 services give a header, 3 rows and the link. Service rows carry the title
        // "4", and clicks find them by type. An empty list adds nothing here, and refreshTabs may
        // add the owner's bare header later.
        if (services != null && services.size() > 0) {
            itemTypes.add(5);
            itemTitles.add("服务");
            serviceSectionPos = itemTypes.size();
            for (int i = 0; i < services.size(); i++) {
                itemTypes.add(4);
                itemTitles.add("4");
            }
            itemTypes.add(2);
            itemTitles.add("全部服务");
        }
    }

    /**
     * to refresh the tab of the ui
     */
    @Override
    public void refreshTabs() {


        // Every tab is hidden while adapter is null, whatever the data. Each visibility is set on
        // both the pinned strip and the in-list stickHolder strip, so the two always match.
        if (columns == null || (columns.size() <= 0) || adapter == null) {
            llTabColumnstick.setVisibility(View.GONE);
            stickHolder.llTabColumn.setVisibility(View.GONE);
        } else {
            llTabColumnstick.setVisibility(View.VISIBLE);
            stickHolder.llTabColumn.setVisibility(View.VISIBLE);
        }
        // The course tab shows if any one of the upcoming, past or live lists has items.
        if (upcomingActivities == null || (upcomingActivities.size() <= 0) || adapter == null) {
            if (recentActivities == null || (recentActivities.size() <= 0) || adapter == null) {
                if (liveActivities == null || (liveActivities.size() <= 0) || adapter == null) {
                    llTabCoursestick.setVisibility(View.GONE);
                    stickHolder.llTabCourse.setVisibility(View.GONE);
                } else {
                    llTabCoursestick.setVisibility(View.VISIBLE);
                    stickHolder.llTabCourse.setVisibility(View.VISIBLE);
                }
            } else {
                llTabCoursestick.setVisibility(View.VISIBLE);
                stickHolder.llTabCourse.setVisibility(View.VISIBLE);
            }
        } else {
            llTabCoursestick.setVisibility(View.VISIBLE);
            stickHolder.llTabCourse.setVisibility(View.VISIBLE);
        }
        if (shortVideos == null || (shortVideos.size() <= 0) || adapter == null) {
            llTabShortvideotick.setVisibility(View.GONE);
            stickHolder.llTabShortVideo.setVisibility(View.GONE);
        } else {
            llTabShortvideotick.setVisibility(View.VISIBLE);
            stickHolder.llTabShortVideo.setVisibility(View.VISIBLE);
        }
        if (dynamics == null || dynamics.size() <= 0 || adapter == null) {
            llTabDynamicstick.setVisibility(View.GONE);
            stickHolder.llTabDynamicstick.setVisibility(View.GONE);
        } else {
            llTabDynamicstick.setVisibility(View.VISIBLE);
            stickHolder.llTabDynamicstick.setVisibility(View.VISIBLE);
        }
        // onServices adds nothing for an empty list, so the owner's bare services header is
        // appended here, after all other sections. It also requires proposalEnabled.
        if (services == null || services.size() <= 0 || adapter == null) {
            if (isSelf && proposalEnabled) {
                itemTypes.add(5);
                itemTitles.add("服务");
            }
            llTabServicestick.setVisibility(View.GONE);
            stickHolder.llTabService.setVisibility(View.GONE);
        } else {
            llTabServicestick.setVisibility(View.VISIBLE);
            stickHolder.llTabService.setVisibility(View.VISIBLE);
        }
        // The private tab also needs the switch, matching onPrivateTeachers, which adds no teacher
        // rows while the switch is off.
        if (!privateTeachEnabled || privateTeachers == null || privateTeachers.size() <= 0 || adapter == null) {
            llTabPrivatestick.setVisibility(View.GONE);
            stickHolder.llTabPrivate.setVisibility(View.GONE);
        } else {
            llTabPrivatestick.setVisibility(View.VISIBLE);
            stickHolder.llTabPrivate.setVisibility(View.VISIBLE);
        }
        // With neither services nor columns, the in-list tab strip is removed and headerCount
        // drops to 1, so item clicks still subtract the right offset. Any exception from the
        // removal is swallowed.
        try {
            if ((services == null || services.size() == 0)
                    && (columns == null || columns.size() == 0)) {
                lvNewUserInfo.removeHeaderView(stickView);
                headerCount = 1;
            }

        } catch (Exception e) {

        }
        // Pushes every data list and section start to the adapter (the past-course offset is
        // liveSectionPos), then publishes the row lists and redraws. The refresh spinner and the
        // loading overlay also end here.
        if (adapter != null) {
            adapter.setLivingActivities(liveActivities);
            adapter.setColumns(columns);
            adapter.setUpcomingActivities(upcomingActivities);

            adapter.setPastActivities(recentActivities);
            adapter.setShortVideos(shortVideos);
            adapter.setShortVideoSeries(shortVideoSeries);
            adapter.setDynamics(dynamics);
            adapter.setServices(services);
            adapter.setPrivateTeachers(privateTeachers);
            adapter.setColumnOffset(columnSectionPos);
            adapter.setPrivateTeaOffset(privateSectionPos);
            adapter.setShortVideoOffset(shortVideoSectionPos);
            adapter.setSeriesOffset(seriesSectionPos);
            adapter.setDynamicOffset(dynamicSectionPos);
            adapter.setServiceOffset(serviceSectionPos);
            adapter.setPastOffset(liveSectionPos);
            adapter.setUpcomingOffset(upcomingSectionPos);
            srfUserinfo.setRefreshing(false);
            // the adapter reads the row lists themselves, so types and titles always grow together
            adapter.setViewTypes(itemTypes);
            adapter.setTitles(itemTitles);
            adapter.setShowCreateButton(isSelf);
            adapter.notifyDataSetChanged();
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the follow checkbox with a red-envelope image loaded with Glide. Tapping the image,
     * wired in showLecturerInfo, asks the presenter for the follow state with the coupon id.
     */
    @Override
    public void showFollowRedEnvelope() {
        Glide.with(this).load("https://image.renrenjiang.cn/images/202011/follow-coupon.png").dontAnimate().centerCrop().into(headerHolder.ivFollowTheRedEnvelope);
        headerHolder.cbLiverInfoFollowBtn.setVisibility(View.GONE);
        headerHolder.ivFollowTheRedEnvelope.setVisibility(View.VISIBLE);
    }

    /**
     * Restores the checkbox and checks it, which fires the check-change listener for analytics,
     * the label and the fragment flag. It then shows the dialog with the coupon amount from
     * presenter.getFollowCondition(), which must be set. The dialog's button scrolls the list to
     * position 3.
     */
    @Override
    public void showFollowRedEnvelopeDialog() {
        headerHolder.cbLiverInfoFollowBtn.setVisibility(View.VISIBLE);
        headerHolder.ivFollowTheRedEnvelope.setVisibility(View.GONE);
        headerHolder.cbLiverInfoFollowBtn.setChecked(true);
        DialogUtil.showFollowTheRedEnvelopeDialog(this, presenter.getFollowCondition().getData().getAmount(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                lvNewUserInfo.setSelection(3);
            }
        });
    }

    /**
     * setChecked runs first and may fire the check-change listener, which sets
     * HomeFellowFragment.pendingRefresh. Clearing the flag afterwards keeps a state loaded from
     * the presenter from counting as a user change.
     */
    @Override
    public void showFollowState(boolean followed) {
        headerHolder.cbLiverInfoFollowBtn.setChecked(followed);
        HomeFellowFragment.pendingRefresh = false;
    }

    /**
     * Order matters here. A link's id is first written into the intent as a userBean extra, before
     * presenter.handleIntent reads that intent. The row lists are cleared before refresh starts
     * appending. The loading overlay stays visible until refreshTabs hides it.
     */
    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.getData() != null)
            handleIntentData(intent);
        presenter.handleIntent(getIntent());
        itemTypes.clear();
        itemTitles.clear();


        llDialogLoading.setVisibility(View.VISIBLE);
        presenter.refresh();
        loadProposalStatus();

    }

    /**
     * The two header views are inflated and added before setAdapter, which ListView requires on
     * older platform versions, and their order sets headerCount to 2. The QQ instance and listener
     * created here serve shareToQQ and onActivityResult.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_new_userinfo);
        EventBus.getDefault().register(this);
        ivTitleShare.setVisibility(View.VISIBLE);

        initHeaderViews();
        tvTitleName.setText("讲师主页");
        adapter = new NewUserInfoMvpAdapter(this);
        srfUserinfo.setColorSchemeColors(refreshRed);
        adapter.setTitles(itemTitles);

        tencent = Tencent.createInstance(AppContext.qqAppId, this.getApplicationContext());
        qqListener = new TencentUIListener();
        lvNewUserInfo.addHeaderView(headerView);
        lvNewUserInfo.addHeaderView(stickView);
        lvNewUserInfo.setAdapter(adapter);
        bindListeners();
        lvNewUserInfo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Positions below headerCount are the header views themselves and are ignored.
                if ((position - headerCount) >= 0) {
                    onListItemClick(position - headerCount);
                }
            }
        });
    }


    /**
     * For request 10100, result codes 10104, 10103 and 11103 go to Tencent.handleResultData, which
     * reports to qqListener. Request 700, used by column detail, profile edit and the owner's
     * course screen, reloads only on result 7877, clearing the rows first because the section
     * callbacks append.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10100:
                switch (resultCode) {
                    case 10104:
                        Tencent.handleResultData(data, qqListener);
                        break;
                    case 10103:
                        Tencent.handleResultData(data, qqListener);
                        break;
                    case 11103:
                        Tencent.handleResultData(data, qqListener);
                        break;
                    default:
                        break;
                }
                break;
            case 700:
                if (7877 == resultCode) {
                    itemTypes.clear();
                    itemTitles.clear();
                    presenter.refresh();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Handles the pinned strip and the title bar. Pinned tabs jump like the in-list tabs but leave
     * the strip's visibility to onScroll.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_share:
                MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_share",MellavioApplication.extraParams);
                showSharePopup(view);
                break;
            case R.id.iv_avatar:
                showIntroductionDialog();
                break;
            case R.id.tv_introduction:
                showIntroductionDialog();
                break;
            case R.id.ll_tab_columnstick:
                lvNewUserInfo.setSelection(columnSectionPos + 1);
                selectTab(1);
                break;
            case R.id.ll_tab_shortvideotick:
                lvNewUserInfo.setSelection((seriesSectionPos == -1 ? shortVideoSectionPos : seriesSectionPos) + 1);
                selectTab(5);
                break;
            case R.id.ll_tab_coursestick:
                lvNewUserInfo.setSelection(upcomingSectionPos + 1);
                selectTab(2);
                break;
            case R.id.ll_tab_servicestick:
                lvNewUserInfo.setSelection(serviceSectionPos + 1);
                selectTab(3);
                break;
            case R.id.ll_tab_privatestick:
                lvNewUserInfo.setSelection(privateSectionPos + 1);

                selectTab(4);
                break;
            case R.id.ll_tab_dynamicstick:
                lvNewUserInfo.setSelection(dynamicSectionPos + 1);

                selectTab(6);
                break;
            // Back returns the follow state under "teacher_fellow" with result code 3089, the same
            // as the hardware back key in onKeyDown.
            case R.id.iv_title_back_iv:
                Intent intentback = new Intent();
                intentback.putExtra("teacher_fellow", headerHolder.cbLiverInfoFollowBtn.isChecked());
                setResult(3089, intentback);
                finish();
                break;
        }


    }

    /**
     * Unregisters from EventBus so no reload message reaches the finished page, then detaches the
     * header and the adapter. Exceptions from this teardown are swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        try {
            lvNewUserInfo.removeHeaderView(headerView);
            headerView = null;
            lvNewUserInfo.setAdapter(null);
            lvNewUserInfo = null;
            adapter = null;
        } catch (Exception e) {

        }
    }

    /**
     * For the back key it only records the follow-state result; the event then goes on to
     * super.onKeyDown as usual.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intentback = new Intent();
            intentback.putExtra("teacher_fellow", headerHolder.cbLiverInfoFollowBtn.isChecked());
            setResult(3089, intentback);
        }
        return super.onKeyDown(keyCode, event);
    }


    //展示弹窗
    private void showIntroductionDialog() {
        // Shows the presenter's ShowBean name, avatar and description in a dialog that can be
        // cancelled by tapping outside it. With no ShowBean, the tap does nothing.
        final ShowBean bean = presenter.getShowBean();
        if (bean != null) {
            View view = getLayoutInflater().inflate(R.layout.dialog_column_introduction, null);
            DilogViewHolder holder = new DilogViewHolder(view);
            holder.tvUsername.setText(bean.getNickname());
            holder.ivDialogAvatar.setImageURI(bean.getAvatar());
            holder.tvColumnDescription.setText(bean.getDescription());
            AlertDialog dialog = new AlertDialog.Builder(NewUserInfoMvpActivity.this).create();
            dialog.setView(view);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);

            dialog.show();
        }
    }

    /**
     * Skips an empty URL. Otherwise it loads the image through Fresco, and on the next pre-draw
     * copies ivBackground's drawing cache into a view-sized ARGB_4444 bitmap. It blurs that copy
     * with radius 25 at scale 4 and sets it as the background of bitmapbackgoud. The listener
     * removes itself first, so this work runs on one draw pass only. The blur uses what the view
     * draws, not the bitmap Fresco returned.
     */
    private void blurBackground(String bgUrl) {
        if (!TextUtils.isEmpty(bgUrl)) {
            Log.e("backgroud", bgUrl);
            FrescoUtils.getInstance().loadBitmap(bgUrl, new FrescoUtils.FrescoBitmapCallback<Bitmap>() {
                @Override
                public void onSuccess(Uri uri, Bitmap result) {
                    //加载背景
                    try {
                        headerHolder.ivBackground.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                            @Override
                            public boolean onPreDraw() {
                                headerHolder.ivBackground.getViewTreeObserver().removeOnPreDrawListener(this);
                                headerHolder.ivBackground.buildDrawingCache();
                                Bitmap bitmap = headerHolder.ivBackground.getDrawingCache();
                                Bitmap image = Bitmap.createBitmap(headerHolder.ivBackground.getMeasuredWidth(),
                                        headerHolder.ivBackground.getMeasuredHeight(), Bitmap.Config.ARGB_4444);
                                Canvas canvas = new Canvas(image);
                                canvas.translate(-headerHolder.ivBackground.getLeft(), -headerHolder.ivBackground.getTop());
                                canvas.drawBitmap(bitmap, 0, 0, null);
                                Bitmap bitmap1 = EasyBlur.with(NewUserInfoMvpActivity.this).bitmap(image).radius(25).scale(4).blur();

                                //加载背景图片
                                headerHolder.bitmapbackgoud.setBackground(new BitmapDrawable(getResources(), bitmap1));
                                return true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Uri uri, Throwable throwable) {

                }

                @Override
                public void onCancel(Uri uri) {

                }
            });
        }


    }

    /**
     * Views of the profile card layout, bound with ButterKnife from the inflated header view.
     */
    static class ViewHolder {
        @BindView(R.id.iv_background)
        MySimpleDraweeView ivBackground;
        @BindView(R.id.iv_avatar)
        SimpleDraweeView ivAvatar;
        @BindView(R.id.iv_bitmap_backgroud)
        ImageView bitmapbackgoud;
        @BindView(R.id.tv_nickname)
        TextView tvNickname;
        @BindView(R.id.tv_user_id)
        TextView tvUserId;
        @BindView(R.id.tv_people_count)
        TextView tvPeopleCount;
        @BindView(R.id.tv_introduction)
        TextView tvIntroduction;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.tv_liver_info_edit_btn)
        TextView tvLiverInfoEditBtn;
        @BindView(R.id.cb_liver_info_follow_btn)
        CheckBox cbLiverInfoFollowBtn;
        @BindView(R.id.cv_register_flag)
        CardView cvRegisterFlag;
        @BindView(R.id.tv_tea_tive)
        ImageView tvTeaLive;
        @BindView(R.id.iv_search)
        ImageView ivSearch;
        @BindView(R.id.iv_follow_the_red_envelope)
        ImageView ivFollowTheRedEnvelope;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the in-list tab strip. Their visibility follows the pinned strip's in refreshTabs,
     * but selectTab never recolors them.
     */
    static class StickViewHolder {

        @BindView(R.id.tv_tab_dynamicstick)
        TextView tvTabDynamicstick;
        @BindView(R.id.iv_tab_dynamicstick)
        ImageView ivTabDynamicstick;
        @BindView(R.id.ll_tab_dynamicstick)
        LinearLayout llTabDynamicstick;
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
        @BindView(R.id.tv_tab_private)
        TextView tvTabPrivate;
        @BindView(R.id.iv_tab_private)
        ImageView ivTabPrivate;
        @BindView(R.id.ll_tab_private)
        LinearLayout llTabPrivate;
        @BindView(R.id.tv_tab_shortvideo)
        TextView tvTabShortVideo;
        @BindView(R.id.iv_tab_shortvideo)
        ImageView ivTabShortVideo;
        @BindView(R.id.ll_tab_shortvideo)
        LinearLayout llTabShortVideo;
        @BindView(R.id.ll_tabs)
        LinearLayout llTabs;

        StickViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    class DilogViewHolder {
        @BindView(R.id.iv_dialog_avatar)
        SimpleDraweeView ivDialogAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_column_description)
        TextView tvColumnDescription;

        DilogViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Turns a link's "id" query parameter into a minimal UserItemBean extra, so
     * presenter.handleIntent finds a user to show. An empty or missing id only shows a toast. A
     * non-numeric id makes Integer.parseInt throw NumberFormatException, which is not caught here.
     */
    private void handleIntentData(Intent intent) {
        Uri uri = intent.getData();
        if (uri != null) {
            String uid = uri.getQueryParameter("id");
            if (!TextUtils.isEmpty(uid)) {
                UserItemBean bean = new UserItemBean();
                bean.setUserId(Integer.parseInt(uid));
                intent.putExtra("userBean", bean);
            } else {
                ToastUtil.showToast("推送信息异常！");
            }
        }
    }

    /**
     * Fills the profile card. User levels 2, 3 and 4 each pick a badge image, and other levels
     * keep the layout's image. The registration card shows only above level 2.
     */
    @Override
    public void showLecturerInfo(final ShowBean show) {
        if (show != null && headerHolder != null) {
            headerHolder.ivAvatar.setImageURI(show.getAvatar());
            headerHolder.tvNickname.setText(show.getNickname());
            headerHolder.tvIntroduction.setText(show.getDescription());

            headerHolder.tvUserId.setText(show.getUid());
            headerHolder.tvPeopleCount.setText(show.getFans_count() + "");
            if (show.getUser_level() == 2) {
                headerHolder.tvTeaLive.setImageResource(R.drawable.ic_flag_vlist);
            } else if (show.getUser_level() == 3) {
                headerHolder.tvTeaLive.setImageResource(R.drawable.ic_certificate_list);
            } else if (show.getUser_level() == 4) {
                headerHolder.tvTeaLive.setImageResource(R.drawable.ic_vip_list);
            }

            headerHolder.cvRegisterFlag.setVisibility(show.getUser_level() > 2 ? View.VISIBLE : View.GONE);
            loadBackground(show.getBackground());

            // 同步缓存 userBean
            UserItemBean userItemBean = presenter.getUserBean();
            // Copies the displayed avatar, background, nickname and description into the
            // presenter's user bean through StringUtils.getStr. The share popup and the "show all"
            // screens read their details from that bean.
            if (userItemBean != null) {
                userItemBean.setAvatarUrl(StringUtils.getStr(show.getAvatar()));
                userItemBean.setBackground(StringUtils.getStr(show.getBackground()));
                userItemBean.setNickname(StringUtils.getStr(show.getNickname()));
                userItemBean.setDescription(StringUtils.getStr(show.getDescription()));
                presenter.setUserBean(userItemBean);
            }

            headerHolder.ivSearch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_search",MellavioApplication.extraParams);
                    Intent intent_search = new Intent(NewUserInfoMvpActivity.this, SearchUserInfoActivity.class);
                    intent_search.putExtra("user_id", show.getUser_id());
                    startActivity(intent_search);
                }
            });
            // The coupon id is read from presenter.getFollowCondition() when the image is tapped,
            // not when the listener is set.
            headerHolder.ivFollowTheRedEnvelope.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.queryFollowState(presenter.getFollowCondition().getData().getCoupon_id());
                }
            });

        }
    }

    /**
     * Fetches the course detail and routes on the main thread. The course owner gets the lecturer
     * screen for request 700, so a 7877 result reloads this page; anyone else gets the watch
     * screen. A response without an activity shows a toast, and a failed request does nothing.
     */
    private void openActivityDetail(int activeId) {
        MobclickAgent.onEvent(NewUserInfoMvpActivity.this, "homepage_activity",MellavioApplication.extraParams);
        HttpUtils.enqueueStringGet(
                HttpUtils.activityDetailUrl(activeId),
                new RequestCallbackable<String>() {
                    @Override
                    public void onSuccess(final String resultStr) {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("resultStr", resultStr);
                                if (resultStr != null) {
                                    Gson gson = new Gson();
                                    WatchActivityBean activityBean = gson.fromJson(resultStr, WatchActivityBean.class);
                                    if (activityBean.getActivity() != null) {
                                        if (AppContext.getUserId(MellavioApplication.getContext()) == activityBean.getActivity().getUser_id()) {
                                            Intent liActivity = new Intent(NewUserInfoMvpActivity.this, TrailerSubscribeLecturerActivity.class);
                                            liActivity.putExtra("activity_id", activityBean.getActivity().getId());
                                            startActivityForResult(liActivity, 700);
                                        } else {
                                            Intent intent2Watch = new Intent(NewUserInfoMvpActivity.this, TrailerSubscribeWatchActivity.class);
                                            intent2Watch.putExtra("activity_id", activityBean.getActivity().getId());
                                            startActivity(intent2Watch);
                                        }
                                    } else {
                                        ToastUtil.showToast("课程信息请求出错");
                                    }
                                }

                            }
                        });


                    }

                    @Override
                    public void onFailure(String strResult) {

                    }
                },
                new String[]{

                }
        );

    }

    @Override
    public void showUserInfo(UserItemBean userItemBean) {
        userBean = userItemBean;
        if (userItemBean != null) {
            if (userItemBean.getUserId() == AppContext.getUserId(MellavioApplication.getContext())) {
                headerHolder.tvLiverInfoEditBtn.setVisibility(View.VISIBLE);
                headerHolder.cbLiverInfoFollowBtn.setVisibility(View.GONE);
                isSelf = true;
            }
            AppSwitchIml appSwitchIml = new AppSwitchIml();
            Callback<ResultBean> cb = new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    // Only the string "1" turns a switch on, and a null body or any other value
                    // turns it off. A failed call leaves the flag unchanged. The swipe-refresh
                    // copies of these callbacks follow the same rule.
                    if (response.body() != null && "1".equals(response.body().getPrivateteach_show_switch())) {
                        privateTeachEnabled = true;
                    } else {
                        privateTeachEnabled = false;
                    }

                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {

                }
            };
            appSwitchIml.fetchPrivateTeachSwitch(userItemBean.getUserId() + "", cb);
            Callback<ResultBean> cbtiny = new Callback<ResultBean>() {
                @Override
                public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                    if (response.body() != null && "1".equals(response.body().getTiny_create_show_switch())) {
                        tinyCreateEnabled = true;
                    } else {
                        tinyCreateEnabled = false;
                    }

                }

                @Override
                public void onFailure(Call<ResultBean> call, Throwable t) {

                }
            };
            appSwitchIml.fetchTinyCreateShowSwitch(userItemBean.getUserId() + "", cbtiny);
        }
    }

    @Override
    protected NewUserInfoPresenter createPresenter() {
        return NewUserInfoPresenter.create(this);
    }


    /**
     * 悬浮栏展示弹出分享对话框
     */
    private void showSharePopup(View view) {
        // Each choice dismisses the popup first. The two WeChat choices share the same
        // mini-program page path with the user's id, one to moments and one to a chat. QQ shares
        // the nickname, description and avatar plus a web link carrying the id and type=user.
        StudioShareBottomPopupWindow.Builder popupWindowBuilder = new StudioShareBottomPopupWindow.Builder();
        popupWindowBuilder.setWindow(getWindow());
        StudioShareBottomPopupWindow popupWindow = popupWindowBuilder.create();
        popupWindow.setOnItemClickListener(new StudioShareBottomPopupWindow.OnShareItemClickListener() {
            @Override
            public void onItemClick(View v) {
                popupWindow.dismiss();
                switch (v.getId()) {
                    case R.id.ll_share_wechate_moments: {
                        ShareUtils shareUtils = new ShareUtils();
                        String momentShareUrl = "pages/usercenterpkg/userMainPage?uid=" + presenter.getUserBean().getUserId() + "&from=share";
                        shareUtils.shareMiniProgram(NewUserInfoMvpActivity.this, AppContext.weChatAppKey,
                                AppContext.weChatAppId,
                                momentShareUrl
                        );
                    }
                    break;
                    case R.id.ll_share_wechat: {

                        ShareUtils shareUtils = new ShareUtils();
                        String normalShareUrl = "pages/usercenterpkg/userMainPage?uid=" + presenter.getUserBean().getUserId() + "&from=share";
                        shareUtils.shareMiniProgramToChat(NewUserInfoMvpActivity.this, AppContext.weChatAppKey, AppContext.weChatAppId, normalShareUrl);
                    }
                    break;
                    case R.id.ll_share_qq: {
                        shareToQQ(presenter.getUserBean().getNickname(),
                                presenter.getUserBean().getDescription(),
                                HttpUtils.shareUtilPath + "?id=" + presenter.getUserBean().getUserId() + "&type=user",
                                presenter.getUserBean().getAvatarUrl()
                        );
                    }
                    break;
                }
            }
        });
        popupWindow.show(view);
    }

    /**
     * Builds the QQ share bundle (req_type 1, title, summary, target URL, image URL and app name)
     * in shareParams, then posts the SDK call to the main handler. Results return through
     * onActivityResult to qqListener.
     */
    final void shareToQQ(String title, String desc, String url, String logo) {
        shareParams = new Bundle();
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", title);
        shareParams.putString("summary", desc);
        shareParams.putString("targetUrl", url);
        shareParams.putString("imageUrl", logo);
        shareParams.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(NewUserInfoMvpActivity.this, shareParams, qqListener);
            }
        });
    }

    /**
     * An EventBus message with pos 103 triggers a full reload on the main thread; other values are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.pos == 103) {
            itemTypes.clear();
            itemTitles.clear();
            presenter.refresh();
        }
    }


    private class TencentUIListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

    }


    /**
     * Every column gets a row, and the "全部专栏" link is added from 10 columns up; for example, 12
     * columns give a header, 12 rows and the link. An empty list adds only the owner's bare
     * header, and columnSectionPos keeps its earlier value.
     */
    @Override
    public void onColumns(List<ColumnBean.ColumnsBean> columns) {
        this.columns = columns;
        if (columns != null && columns.size() > 0) {
            itemTypes.add(5);
            itemTitles.add("专栏");
            this.columnSectionPos = itemTypes.size();
            for (int i = 0; i < columns.size(); i++) {

                itemTypes.add(6);
                itemTitles.add("专栏");
            }
            if (columns.size() >= 10) {
                itemTypes.add(2);
                itemTitles.add("全部专栏");
            }
        } else if (isSelf) {
            itemTypes.add(5);
            itemTitles.add("专栏");
        }
    }

    @Override
    public void onUpcomingActivities(List<MyTrailerListBean.ActivitiesBean> upcomingActivities) {
        this.upcomingActivities = upcomingActivities;
        // Adds the course header, the upcoming sub-header and one row per activity; upcomingSectionPos
        // is the first row. liveSectionPos stays the first past-course row (onRecentActivities).
        if (upcomingActivities != null && upcomingActivities.size() > 0) {
            this.itemTypes.add(5);
            itemTitles.add("课程");
            itemTypes.add(3);
            itemTitles.add("即将开课");
            upcomingSectionPos = itemTypes.size();
            for (int i = 0, s = upcomingActivities.size(); i < s; i++) {
                itemTypes.add(1);
                itemTitles.add("即将开课");
                Log.e("setview", "即将开课");
            }

        } else {
            // The start is set even without upcoming items, to the current row count (for example
            // 5 if five rows exist), so the course tab still has a jump target.
            upcomingSectionPos = itemTypes.size();
        }
    }

    @Override
    public void onRecentActivities(List<MyTrailerListBean.ActivitiesBean> recentActivities) {
        // The course header is added only when presenter.canLoadTrailersNow() is true; otherwise
        // the past sub-header follows whatever came before it. More than 15 past courses are cut
        // to the first 15 with subList, and the "全部课程" link always follows. With no past courses
        // the link still follows any upcoming rows, and an owner with neither gets a bare header.
        if (recentActivities != null && recentActivities.size() > 0) {
            if (presenter.canLoadTrailersNow()) {
                itemTypes.add(5);
                itemTitles.add("课程");
            }
            if (recentActivities.size() > 15) {
                this.recentActivities = recentActivities.subList(0, 15);
            } else {
                this.recentActivities = recentActivities;
            }
            itemTypes.add(3);
            itemTitles.add("往期课程");
            this.liveSectionPos = itemTypes.size();
            for (int i = 0, s = this.recentActivities.size(); i < s; i++) {
                itemTypes.add(1);
                itemTitles.add("往期课程");
            }
            itemTypes.add(2);
            itemTitles.add("全部课程");
        } else if (upcomingActivities != null && upcomingActivities.size() > 0) {
            itemTypes.add(2);
            itemTitles.add("全部课程");
        } else if (isSelf) {
            itemTypes.add(5);
            itemTitles.add("课程");
        }


    }

    @Override
    public void onShortVideos(List<ShortVideoBean> shortVideos) {
        // Shows at most 7 rows, and the link appears only above 7, e.g. 9 videos give a header, 7
        // rows and the link. The full list is stored so the player gets every video. A null or
        // empty list keeps the earlier list and adds the owner's bare header only when
        // AppContext.tinyCreateShowSwitch is set.
        if (shortVideos != null && shortVideos.size() > 0) {
            itemTypes.add(5);
            itemTitles.add("短视频");
            boolean more = false;
            if (shortVideos.size() > 7) {
                more = true;
            }
            this.shortVideos = shortVideos;
            shortVideoSectionPos = itemTypes.size();
            int len = this.shortVideos.size();
            len = len > 7 ? 7 : len;
            for (int i = 0; i < len; i++) {
                itemTypes.add(8);
                itemTitles.add("短视频");
            }

            if (more) {
                itemTypes.add(2);
                itemTitles.add("全部短视频");
            }


        }
        else {
            if (isSelf&&AppContext.tinyCreateShowSwitch) {
                itemTypes.add(5);
                itemTitles.add("短视频");
            }
        }
    }

    @Override
    public void onShortVideoSeries(List<ShortVideoSeriesBean.ListBean> shortVideoSeries) {
        // Uses the same scheme as short videos, with type-9 rows: up to 7 rows, and the "全部视频系列"
        // link only above 7. For example, 8 series give a header, 7 rows and the link. The owner's
        // bare header reads "短视频系列", not the "视频系列" used when there is data.
        if (shortVideoSeries != null && shortVideoSeries.size() > 0) {
            itemTypes.add(5);
            itemTitles.add("视频系列");
            boolean more = false;
            if (shortVideoSeries.size() > 7) {
                more = true;
            }
            this.shortVideoSeries = shortVideoSeries;
            // When set, this start is the target of both short-video tabs, and onScroll tests it
            // before shortVideoSectionPos.
            seriesSectionPos = itemTypes.size();
            int len = this.shortVideoSeries.size();
            len = len > 7 ? 7 : len;
            for (int i = 0; i < len; i++) {
                itemTypes.add(9);
                itemTitles.add("视频系列");
            }

            if (more) {
                itemTypes.add(2);
                itemTitles.add("全部视频系列");
            }


        }
        else {
            if (isSelf&&AppContext.tinyCreateShowSwitch) {
                itemTypes.add(5);
                itemTitles.add("短视频系列");
            }
        }
    }

    @Override
    public void onDynamics(List<DynamicListBean> dynamics) {
        // Adds up to 7 type-10 rows, with the "全部动态" link only above 7, while the full list is
        // stored. For example, 9 dynamics give a header, 7 rows and the link. Null or empty input
        // adds only the owner's bare header and keeps the earlier list and start.
        if (dynamics != null && dynamics.size() > 0) {
            itemTypes.add(5);
            itemTitles.add("动态");


            boolean more = false;
            if (dynamics.size() > 7) {
                more = true;
            }
            this.dynamics = dynamics;
            dynamicSectionPos = itemTypes.size();
            int len = this.dynamics.size();
            len = len > 7 ? 7 : len;
            for (int i = 0; i < len; i++) {
                itemTypes.add(10);
                itemTitles.add("动态");
            }
            if (more) {
                itemTypes.add(2);
                itemTitles.add("全部动态");
            }


        } else if (isSelf) {
            itemTypes.add(5);
            itemTitles.add("动态");
        }


    }
}
