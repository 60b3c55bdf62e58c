/*
 * Shows the detail page of one course: it fetches the course record, the lecturer's follow stats
 * and profile, the enrollment state, coupons and remote switches, then fills the header, price,
 * status rows, countdown and sign-up button from that data. Control starts in initData or
 * onNewIntent, which picks a load path from the activity_id extra or a serialized video bean. The
 * focus-info response is what calls bindActivityData, so the page is drawn only after that second
 * request returns. The sign-up button's text doubles as state that onEnrollClick and
 * playActivityVideo read back. Sharing, coupon, gift, password and floating-window flows start
 * from click handlers and report back through onActivityResult request codes.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.model.bean.GiveBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.LiveSeenResult;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.TrailerSubscribeMoodsBean;
import com.mellavio.renrenjiang.model.bean.TryItBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.model.bean.WatchActivityBean;
import com.mellavio.renrenjiang.model.bean.WatchUserFocusInfoBean;
import com.mellavio.renrenjiang.model.bean.WatchVideoBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogGiveCoupon;
import com.mellavio.renrenjiang.mvp.dialog.ListCouponSelectDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShareRedPackageCenterDialog;
import com.mellavio.renrenjiang.mvp.iview.TrailerSubscribeWatchView;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.InvitingCardActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.LiveVideoPlayActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoWatchActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.CourseDetailBriefFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.CourseDetailSourceFragment;
import com.mellavio.renrenjiang.mvp.presenter.CreateCouponPresenter;
import com.mellavio.renrenjiang.mvp.presenter.TrailerSubscribeWatchPresenter;
import com.mellavio.renrenjiang.ui.service.FloatingWindowService;
import com.mellavio.renrenjiang.ui.service.LiveFloatingWindowService;
import com.mellavio.renrenjiang.ui.widget.NoScrollViewPager;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ThreadManager;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the presenter's view callbacks (activity list, try-it result, present entry,
 * give-list icon), so the presenter writes into this page's fields and views through those
 * methods.
 */
public class CourseDetailActivity extends BaseShareActivity implements TrailerSubscribeWatchView {
	/**
	 * -1 means no id was passed; initData then takes the id from the serialized video bean
	 * instead.
	 */
	private int activityId = -1;
	/**
	 * Static, so the value set by the last bindActivityData call is shared by every instance of
	 * this page; showSharePopup reads it to decide whether the mini-program option is offered.
	 */
	private static boolean isOwner = false;

	@BindView(R.id.rl_trileSubscribe_watch_back)
	ImageView rlTrilerSubscribeWatchBack;
	@BindView(R.id.tv_trileSubscribe_watch_column)
	TextView trilerSubscribeColumn;
	@BindView(R.id.tv_trileSubscribe_watch_signup)
	TextView trilerSubscribeSignUp;
	@BindView(R.id.sdv_trileSubscribe_watch_background)
	SimpleDraweeView trilerSubscribeBackground;
	@BindView(R.id.tv_trileSubscribe_watch_title)
	TextView trilerSubscribeTitle;
	@BindView(R.id.tv_trileSubscribe_watch_time)
	TextView trilerSubscribeTime;
	@BindView(R.id.tv_trileSubscribe_watch_price)
	TextView trilerSubscribePrice;

	@BindView(R.id.sdv_trileSubscribe_watch_lecturer_icon)
	SimpleDraweeView trilerSubscribeWatchLecturerIcon;
	@BindView(R.id.tv_trileSubscribe_watch_lecturer_title)
	TextView trilerSubscribeWatchTitleText;
	@BindView(R.id.tv_trileSubscribe_watch_lecturer_name)
	TextView trilerSubscribeWatchLecturerName;

	@BindView(R.id.rl_trilerSubscribe_watch_share)      //分享按钮
	LinearLayout trailerSubscribeWatchShare;
	@BindView(R.id.tv_trilerSubscribe_watch_signup)    //立即报名按钮
	TextView trailerSubscribeWatchSignup;
	@BindView(R.id.rl_trilerSubscribe_watch_lecturer)    //讲师区域
	RelativeLayout trilerSubscribeWatchLecturer;

	@BindView(R.id.rl_trilerSubscribe_watch_status)        //状态栏位
			RelativeLayout trilerSubscribeWatchStatus;
	@BindView(R.id.ll_trilerSubscribe_watch_status1)
			LinearLayout trilerSubscribeWatchStatus1;
	@BindView(R.id.ll_trilerSubscribe_watch_status2)
			LinearLayout trilerSubscribeWatchStatus2;
	@BindView(R.id.ll_trilerSubscribe_watch_status3)    //距离直播开始时间
			LinearLayout trilerSubscribeWatchStatus3;

	@BindView(R.id.tv_trailerSubscribe_watch_status3_day)    //距离直播开始时间的天数
			TextView trailerSubscribeStatus3Day;
	@BindView(R.id.tv_trailerSubscribe_watch_status3_day_text)    //距离直播开始时间的天数文本
			TextView trailerSubscribeStatus3DayText;
	@BindView(R.id.tv_trailerSubscribe_watch_status3_hour)    //距离直播开始时间的小时
			TextView trailerSubscribeStatus3Hour;
	@BindView(R.id.tv_trailerSubscribe_watch_status3_minutes)    //分钟
			TextView trailerSubscribeStatus3Minute;
	@BindView(R.id.tv_trailerSubscribe_watch_status3_second)    //秒
			TextView trailerSubscribeStatus3Second;

	@BindView(R.id.rl_trileSubscribe_watch_title)    //标题栏位
			RelativeLayout trilerSubscribeWatchTitle;

	//滑动标题布局
	@BindView(R.id.tb_column)
	TabLayout tlColumn;
	@BindView(R.id.vp_column)
	NoScrollViewPager vpColumn;

	//金币打赏赠送的view
	@BindView(R.id.sdv_send_liwu)
	SimpleDraweeView sdvSendLiwu;
	@BindView(R.id.couponIv)
	ImageView couponIv;
	@BindView(R.id.iv_trileSubscribe_flag)
	ImageView ivTrilerSubscribeFlag;
	@BindView(R.id.ll_dialog_loading)
	RelativeLayout llDialogLoading;
	@BindView(R.id.rl_play)
	RelativeLayout rlPlay;
	//金币打赏的弹框
	private AlertDialog giveDialog;
	/**
	 * Filled by showActivities with the presenter's hot or living list; playActivityVideo searches
	 * it for this course and passes the whole object to the live player.
	 */
	LiveSeenResult liveSeenResult = new LiveSeenResult();
	/**
	 * Created on the main thread, so prepareShareImage's worker thread can post here and have the
	 * share run on the UI thread once shareImageUrl is set.
	 */
	Handler shareHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Only this message id is handled; it is the id prepareShareImage is given from
				// the gift dialog.
				case R.id.rl_share_wecht_01:
					WXAndWeiboShare weChatShare = new WXAndWeiboShare();
					weChatShare.shareWebpage(CourseDetailActivity.this, buildShareJson(), "wechat", shareImageUrl);
					break;
			}
		}
	};
	private TrailerSubscribeWatchPresenter presenter;
	/**
	 * Holds the last coupon list response; the coupon icon becomes visible only after a non-empty
	 * list lands here, and its click handler reads this list.
	 */
	private Double12Bean couponList;
	/**
	 * Set on the first loadCouponPrice call so the discounted-price window is offered at most once
	 * per page instance, even though bindActivityData runs on every reload.
	 */
	private boolean isCouponLoaded = false;
	private boolean isPlayerDisplay = false;
	/**
	 * Caller names that may open the live player; compared by exact equality in playActivityVideo,
	 * not by substring.
	 */
	private String[] sourceActivities = {"homepageLivingActivity", "homeFragment"};
	/**
	 * Non-zero only when the page was opened from the home fragment; onDestroy turns it into a
	 * stay-duration analytics event and resets it.
	 */
	private long enterTime = 0;

	private CourseDetailBriefFragment briefFragment;
	private CourseDetailSourceFragment sourceFragment;
	private Bundle shareBundle;
	/**
	 * Local file path of the saved cover image, used as the thumbnail for WeChat, Weibo, QQ and
	 * mini-program shares; shareImageUrl below is the uploaded copy used only by the gift share.
	 */
	private String shareImage;
	private String activityStatus;
	private int dayCount;
	private long startedAt;
	private VideoItemBean videoItemBean;
	private int listPosition;
	private WatchActivityBean activityBean;
	private String shareImageUrl;
	private boolean pendingFlag;
	private ColumnBean.ColumnsBean columnsBean;
	private WatchVideoBean videoBean;
	private ColumnBean columnBean;
	private WatchUserFocusInfoBean focusInfo;
	private boolean canFollow = true;
	private boolean isEnrolled = false;
	private UserItemBean userItemBean;
	/**
	 * While true, each countdown pass schedules the next; playActivityVideo sets it false to stop
	 * the loop and onResume sets it back when returnFromPlayer is true.
	 */
	private boolean shouldRefresh = true;
	private boolean returnFromPlayer = false;
	/**
	 * Drives the countdown: message 654 calls updateCountdown, which may post 654 again. onDestroy
	 * clears its queue so the loop stops with the page.
	 */
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(@NonNull Message msg) {
			if (msg.what == 654) {
				updateCountdown();
			}
			return false;
		}
	});
	private String fromActivity;
	/**
	 * Set after the first non-empty coupon response so later reloads (for example after claiming a
	 * coupon) do not reopen the give-coupon dialog.
	 */
	boolean isCouponShown = false;

	/**
	 * Remote switch value; true only when the server returns "1" for app_home_live_slide, and one
	 * of the conditions for opening the live player.
	 */
	boolean livePreviewEnabled = false;
	private boolean isSignedUp = false;
	private TryItBean tryItBean;
	private AppSwitchIml appSwitchModel;
	private TextView tipTextView;


	/**
	 * Set when the live floating-window service connects; onRestart and onStop use it to move that
	 * window to the foreground or background.
	 */
	LiveFloatingWindowService.MyBinder liveBinder;
	ServiceConnection liveConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			liveBinder = (LiveFloatingWindowService.MyBinder) service;
			liveBinder.getService();
			liveBinder.getService().setListener(new LiveFloatingWindowService.OnLiveFloatingWindowsListener() {
				@Override
				public void onFloatingWindowClick() {
					// A tap on the floating window acts only while the course is live (status 0):
					// it enrolls through enrollFree and opens the full player for the course's
					// video.
					if (activityBean.getActivity().getVideo_status() == 0) {
						enrollFree();
						playActivityVideo(activityBean.getMeta().getVideo().getVideo_id(), false);
					}
				}
			});
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {

		}
	};
	ServiceConnection floatConnection = new ServiceConnection() {
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) {
			FloatingWindowService.MyBinder myBinder = (FloatingWindowService.MyBinder) service;
			myBinder.getService();
		}

		@Override
		public void onServiceDisconnected(ComponentName name) {
		}
	};
	/**
	 * True only when bindService for the live floating-window service returned true; onDestroy
	 * unbinds liveConnection only in that case.
	 */
	private boolean serviceBound;
	private TrailerSubscribeModel trailerSubscribeModel;
	private Tencent tencent;
	private TencentUIListener tencentUiListener;

	//网络类型：0 无网络，1 WiFi，2 2G，3 3G，4 4G
	public static int getNetworkType(Context context) {
		// Returns 0 when there is no active network, 1 for Wi-Fi, 4 for non-roaming LTE, 3 or 2
		// for older mobile types, and 0 for any other connection type such as Ethernet, since
		// netType is only changed for Wi-Fi and mobile.
		int netType = 0;
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if (networkInfo == null) {
			return netType;
		}
		int nType = networkInfo.getType();
		if (nType == ConnectivityManager.TYPE_WIFI) {
			netType = 1;
		} else if (nType == ConnectivityManager.TYPE_MOBILE) {
			int nSubType = networkInfo.getSubtype();
			TelephonyManager mTelephony = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (nSubType == TelephonyManager.NETWORK_TYPE_LTE
					&& !mTelephony.isNetworkRoaming()) {
				netType = 4;
			} else if (nSubType == TelephonyManager.NETWORK_TYPE_UMTS
					|| nSubType == TelephonyManager.NETWORK_TYPE_HSDPA
					|| nSubType == TelephonyManager.NETWORK_TYPE_EVDO_0
					&& !mTelephony.isNetworkRoaming()) {
				netType = 3;
			} else if (nSubType == TelephonyManager.NETWORK_TYPE_GPRS
					|| nSubType == TelephonyManager.NETWORK_TYPE_EDGE
					|| nSubType == TelephonyManager.NETWORK_TYPE_CDMA
					&& !mTelephony.isNetworkRoaming()) {
				netType = 2;
			} else {
				netType = 2;
			}
		}
		return netType;
	}

	/**
	 * Builds the views and creates the presenter and both tab fragments; initData reads
	 * sourceFragment and presenter, so this must run first.
	 */
	@Override
	protected void initViews() {
		super.initViews();
		setContentView(R.layout.activity_course_detail);
		// The QQ SDK instance and its listener are used by shareToQq and by onActivityResult when
		// a QQ share returns.
		tencent = Tencent.createInstance(AppContext.QQ_APP_ID, getApplicationContext());
		tencentUiListener = new CourseDetailActivity.TencentUIListener();
		ButterKnife.bind(this);
		appSwitchModel = new AppSwitchIml();
		presenter = new TrailerSubscribeWatchPresenter(this);
		setupTabs();
	}

	/**
	 * Entry for a fresh launch. Order matters: a push deep link is copied into the activity_id
	 * extra before the extras are read, the activity list is requested by caller type, then one of
	 * two load paths runs and the enrollment check starts in parallel.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void initData() {
		showLoading();
		Log.e("华为", "initIntentData:  点击事件");
		pageTag = CourseDetailActivity.class.getSimpleName();
		trailerSubscribeModel = new TrailerSubscribeModel();
		// A URI in the intent means the page was opened from a push link; handlePushIntent turns
		// its id parameter into the activity_id extra read just below.
		if (getIntent().getData() != null) {
			handlePushIntent();
		}
		Intent intent = getIntent();
		activityId = intent.getIntExtra("activity_id", -1);
		listPosition = intent.getIntExtra("position", -1);
		fromActivity = intent.getStringExtra("fromActivity");
		videoItemBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
		if (fromActivity != null) {
			if (fromActivity.contains("homeFragment")) {
				presenter.loadActivities("hot");  //这是热门
			} else {
				presenter.loadActivities("living");  //这是直播
			}
		}
		// Only callers whose name contains homeFragment start the stay timer that onDestroy
		// reports.
		if (fromActivity != null && fromActivity.contains("homeFragment")) {
			enterTime = System.currentTimeMillis();
		}

		// With an id, the video record is fetched first and the course detail follows from it;
		// without one, videoItemBean must be present or the next line throws, and videoBean stays
		// null on that path.
		if (activityId != -1) {
			loadVideoInfo(activityId);
			checkEnrollStatus(activityId);
		} else {
			activityId = videoItemBean.getActivityId();
			loadActivityDetail(activityId);
			checkEnrollStatus(activityId);
		}

		// sourceFragment exists because setupTabs ran in initViews; its id comes from whichever
		// branch above settled activityId.
		sourceFragment.setColumnId(activityId);
		checkPlayerDisplay();

		rlPlay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// tryItBean is set only by showTryIt or onTryItFailed after checkTryIt; the play
				// button is made visible in the same step that requests it.
				if (!tryItBean.isPreview_end()) {
					playActivityVideo(tryItBean.getVideo_id(), true);
				} else {
					ToastUtil.showToast("您的试看时间已结束,\"立即报名\"后可观看完整课程");
				}
			}
		});
		// Asks for two remote switches in one call; each is enabled only when its value is the
		// string "1".
		new AppSwitchIml().postSwitchValue(String.valueOf(AppContext.getUserId(this)),
				"app_home_live_slide,jump_to_new_activity_detail", new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {

				try {
					if (response.body() != null) {
						JSONObject object = new JSONObject(response.body());
						// getString throws when a key is missing, so a response lacking either key
						// skips the flag updates and the tab refresh through the catch below.
						String liveSlideStr = object.getString("app_home_live_slide");
						livePreviewEnabled = liveSlideStr.equals("1") ? true : false;

						String newDetailStr = object.getString("jump_to_new_activity_detail");
						newDetailEnabled = newDetailStr.equals("1") ? true : false;

						updateTabVisibility();
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
			}
		});


	}

	/**
	 * Remote switch for the tabbed layout; updateTabVisibility reads it after the switch response
	 * arrives.
	 */
	private boolean newDetailEnabled = false;

	/**
	 * With the switch on, the tab strip shows and the brief fragment hides its lecturer title;
	 * with it off, the reverse, so exactly one of the two is visible.
	 */
	private void updateTabVisibility() {
		if (newDetailEnabled) {
			tlColumn.setVisibility(View.VISIBLE);
			briefFragment.setLecturerTitleVisible(false);
		} else {
			tlColumn.setVisibility(View.GONE);
			briefFragment.setLecturerTitleVisible(true);
		}
	}


	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (!TextUtils.isEmpty(pageTag)) {
			intent.addCategory(AppContext.CATEGORY_PREFIX + pageTag);
		}
		// The incoming intent gets a category built from the page tag before the tag is set again;
		// the same load sequence as initData then runs for the new id.
		showLoading();
		pageTag = CourseDetailActivity.class.getSimpleName();
		trailerSubscribeModel = new TrailerSubscribeModel();
		activityId = intent.getIntExtra("activity_id", -1);
		videoItemBean = (VideoItemBean) intent.getSerializableExtra("videoBean");

		if (activityId != -1) {
			loadVideoInfo(activityId);
			checkEnrollStatus(activityId);
		} else {
			activityId = videoItemBean.getActivityId();
			loadActivityDetail(activityId);
			checkEnrollStatus(activityId);
		}

		sourceFragment.setColumnId(activityId);
	}

	/**
	 * Returns the channelId extra to the caller only after a sign-up; a missing extra reads as 0,
	 * which passes the -1 test, so the caller then receives 0. The page always finishes.
	 */
	private void finishWithResult() {
		if (getIntent() != null) {
			if (getIntent().getIntExtra("channelId", 0) != -1 && isSignedUp) {
				Intent intent = new Intent();
				intent.putExtra("channelId", getIntent().getIntExtra("channelId", 0));
				setResult(RESULT_OK, intent);
			}
		}

		finish();
	}

	/**
	 * Two tabs, course introduction and course material, backed by fixed fragment instances; the
	 * brief fragment's follow and lecturer taps are routed to followLecturer and
	 * openLecturerProfile.
	 */
	private void setupTabs() {
		List<String> titles = new ArrayList<>();
		titles.add("课程介绍");
		titles.add("课程资料");

		List<Fragment> fragments = new ArrayList<>();
		briefFragment = (briefFragment == null) ? new CourseDetailBriefFragment() : briefFragment;
		briefFragment.setCallback(new CourseDetailBriefFragment.CourseDetailBriefFragmentCallback() {
			@Override
			public void onAttentionClick() {
				followLecturer();
			}

			@Override
			public void onLecturerClick() {
				openLecturerProfile();
			}
		});


		fragments.add(briefFragment);

		sourceFragment = new CourseDetailSourceFragment();
		fragments.add(sourceFragment);

		// The adapter returns the prebuilt instances from the list rather than creating new
		// fragments in getItem.
		vpColumn.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {

			@Override
			public int getCount() {
				return fragments.size();
			}

			@NonNull
			@Override
			public Fragment getItem(int position) {
				return fragments.get(position);
			}

			@Nullable
			@Override
			public CharSequence getPageTitle(int position) {
				return titles.get(position);
			}
		});
		tlColumn.setupWithViewPager(vpColumn);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// Stay duration is sent in whole seconds; for example 95,400 ms since enterTime is
		// reported as "95".
		if (enterTime != 0) {
			Map map = new HashMap();
			map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()) + "");
			map.put("new_find_hotclass_activity_stay_duration", (System.currentTimeMillis() - enterTime) / 1000 + "");
			MobclickAgent.onEvent(this, "new_find_hotclass_activity", map);
			enterTime = 0;
		}

		//直播公告
		if (DialogUtil.mAnnouncementPop != null && DialogUtil.mAnnouncementPop.isShowing()) {
			DialogUtil.mAnnouncementPop.dismiss();
			DialogUtil.mAnnouncementPop = null;

		}
		if (null != invitePopup && invitePopup.isShowing()) {
			invitePopup.dismiss();
			invitePopup = null;
		}
		// Only the live floating-window connection is released here, and only when its bind
		// succeeded.
		if (serviceBound) {
			unbindService(liveConnection);
			serviceBound = false;
		}
		// Drops any pending 654 message so updateCountdown does not run against a destroyed page.
		handler.removeCallbacksAndMessages(null);
	}

	//判断是否已过开始时间
	private boolean hasActivityStarted() {
		// Counts the course as started when its start time, given in seconds, is at most 100 ms
		// away; for example a start 50 ms in the future already returns true.
		boolean started;
		started = (activityBean.getActivity().getStarted_at() * 1000L) - System.currentTimeMillis() <= 100;   //大于0说明没过开始时间
		return started;
	}

	/**
	 * Coming back to a stopped page reloads the course detail, so status, price and button reflect
	 * any change made elsewhere.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadActivityDetail(activityId);
		if (liveBinder != null) {
			liveBinder.getService().moveToForeground();
		}
	}

	/**
	 * After returning from a player, the countdown loop is restarted because playActivityVideo
	 * turned it off; the flag is cleared either way.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		if (returnFromPlayer) {
			shouldRefresh = true;
			updateCountdown();
		}
		returnFromPlayer = false;
		// The lecturer announcement is shown half a second later and skipped when the page is
		// finishing or the course has not loaded yet.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (isFinishing() || activityBean == null || activityBean.getActivity() == null) {
					return;
				}
				DialogUtil.showAnnouncement(CourseDetailActivity.this, 10, 380, String.valueOf(activityBean.getActivity().getUser_id()), false);
			}
		}, 500);

	}

	/**
	 * Pairs with onRestart: the live floating window is moved to the background while this page is
	 * not visible.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (liveBinder != null) {
			liveBinder.getService().moveToBackground();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	//获取可领取的优惠券
	private void loadCoupons() {
		// Nothing is fetched for the course creator, before the detail has loaded, for an enrolled
		// user or for a free course. It runs after each detail load and after a positive
		// enrollment check, reading isEnrolled as it stands at that moment.
		if (activityBean == null || activityBean.getActivity() == null
				|| activityBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getAppContext())) {
			return;
		}

		double price = Double.parseDouble(activityBean.getActivity().getPrice());
		if (isEnrolled || price <= 0) {
			return;
		}
		trailerSubscribeModel.getCouponList(new Callback<Double12Bean>() {
			@Override
			public void onResponse(Call<Double12Bean> call, Response<Double12Bean> response) {
				Log.d("TAG", "onResponse: ");
				couponList = response.body();
				if (couponList != null && couponList.getList() != null && couponList.getList().size() != 0) {

					List<Double12Bean.ListBean> freeCoupons = new ArrayList<>();
					// Entries whose id is 0 are collected here; only their count is used, to
					// decide whether the give dialog opens.
					for (Double12Bean.ListBean listBean : couponList.getList()) {
						if (listBean.getId() == 0) {
							freeCoupons.add(listBean);
						}
					}

					// Any non-empty list reveals the coupon icon; the dialog opens only when
					// exactly one such entry exists and none was shown before, and it offers the
					// list's first entry.
					couponIv.setVisibility(View.VISIBLE);
					if (freeCoupons.size() == 1) {
						if (!isCouponShown)
							showGiveCouponDialog(CourseDetailActivity.this, couponList.getList().get(0));
					}
					isCouponShown = true;
				}
			}

			@Override
			public void onFailure(Call<Double12Bean> call, Throwable t) {
			}
		}, activityId);
	}

	/**
	 * Fetches and parses the course record into activityBean. A result containing "fail" shows the
	 * server message and closes the page; otherwise the lecturer's follow stats and profile are
	 * requested, and the follow-stats response is what draws the page through bindActivityData.
	 */
	private void loadActivityDetail(int activityId) {
		HttpUtils.enqueueStringGet(HttpUtils.activityDetailUrl(activityId),
				new RequestCallbackable<String>() {
					@Override
					public void onSuccess(String resultStr) {
						Log.d("resultStr", resultStr);
						if (null == resultStr) {
							return;
						}
						try {
							Gson gson = new Gson();
							activityBean = gson.fromJson(resultStr, WatchActivityBean.class);
							if (activityBean.getResult() != null && activityBean.getResult().contains("fail")) {     //判断是否可用
								ToastUtil.showToast(activityBean.getMessage());
								CourseDetailActivity.this.finish();
								return;
							}
							loadUserFocusInfo(activityBean.getActivity().getUser_id());
							loadUserItem(activityBean.getActivity().getUser_id());

							presenter.loadShowPresent();
							// The try-it button appears only for a live (status 0),
							// non-reservation course that allows preview and has a real non-zero
							// price; "null", "0" and "0.0" all count as free here.
							if (activityBean != null && activityBean.getActivity() != null && activityBean.getActivity().isLive_preview() && !TextUtils.isEmpty(activityBean.getActivity().getPrice()) && !activityBean.getActivity().getPrice().equals("null") && !activityBean.getActivity().getPrice().equals("0.0") && !activityBean.getActivity().getPrice().equals("0") && activityBean.getActivity().getVideo_status() == 0 && !activityBean.getActivity().isReservation()) {
								presenter.checkTryIt(activityBean.getActivity().getId());
								rlPlay.setVisibility(View.VISIBLE);
							} else {
								rlPlay.setVisibility(View.GONE);
							}
							loadCoupons();
						} catch (Exception e) {
						}
					}

					@Override
					public void onFailure(String failureCallback) {

					}
				});
	}

	/**
	 * Shows the pay-now window with the price after the first coupon code for this course. A
	 * non-zero exemption scale is treated as a fraction of the price, otherwise the fixed amount
	 * is used: price 100 with scale 0.2 shows "80", with scale 0 and amount 30 shows "70".
	 */
	private void loadCouponPrice() {
		isCouponLoaded = true;
		final double price = Double.parseDouble(activityBean.getActivity().getPrice());
		if (price == 0) {
			return;
		}
		HttpUtils.enqueueStringGet(HttpUtils.couponCodesUrl("activity_id", "" + activityBean.getActivity().getId()), new RequestCallbackable<String>() {
			@Override
			public void onSuccess(String successCallback) {
				if (successCallback == null || successCallback.isEmpty()) {
					return;
				}
				CouponsBean couponsBean = new Gson().fromJson(successCallback, CouponsBean.class);
				if (couponsBean == null || couponsBean.getList() == null || couponsBean.getList().size() <= 0) {
					return;
				}
				double discount = 0;
				discount = (couponsBean.getList().get(0).getExemption_scale() != 0) ? price * couponsBean.getList().get(0).getExemption_scale() : couponsBean.getList().get(0).getAmount();
				// "0.##" drops trailing zeros and keeps at most two decimals, so 80.0 prints as
				// "80" and 99.5 as "99.5".
				DecimalFormat df = new DecimalFormat("0.##");
				showPriceWindow(df.format(price - discount));
			}

			@Override
			public void onFailure(String failureCallback) {

			}
		});
	}

	/**
	 * Loads the column that owns this course into columnsBean; showColumnDialog starts it and its
	 * tap handler does nothing until this response has arrived.
	 */
	public void loadColumnInfo(int column_id) {
		new ContentModelimpl().loadColumn(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.body() != null) {
					Gson gson = new Gson();
					ColumnBean.ColumnsBean beans = null;
					try {
						JSONObject object = new JSONObject(response.body());

						JSONObject columnObject = (JSONObject) object.get("column");

						beans = gson.fromJson(columnObject.toString(), ColumnBean.ColumnsBean.class);

						columnsBean = beans;
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		}, column_id + "");
	}

	@RequiresApi(api = Build.VERSION_CODES.KITKAT)
	private void handlePushIntent() {
		//华为推送
		Uri uri = getIntent().getData();
		if (uri != null) {
			Log.e("华为推送", "点击事件: " + uri.getQuery());
			// The id query parameter must be decimal digits, since it is parsed as an int. It is
			// stored as activity_id so initData reads it like a normal extra.
			String activityId = uri.getQueryParameter("id");
			if (!TextUtils.isEmpty(activityId)) {
				getIntent().putExtra("activity_id", Integer.parseInt(activityId));
				//友盟点击事件
				MobclickAgent.onEvent(this, "classdes_from_push", MellavioApplication.extraParams);
				//友盟点击事件获取ID
				Map<String, String> map = new ArrayMap<>();
				map.put("activity_id", activityId);
				map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()) + "");
				MobclickAgent.onEvent(this, "push_receive_msg_click", map);

				Log.e("推送：华为=====", "activityId:========" + activityId);

				if (AppContext.behaviorTrackingEnabled) {
					new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_push_click", "学员点击推送消息", "", activityId, "", "");
				}
			} else {
				ToastUtil.showToast("推送信息异常！");
			}
		}
	}

	/**
	 * A body with result "ok" marks the user enrolled and retries loadCoupons, whose guard then
	 * stops; any other result clears the flag, and a null body or failure leaves it unchanged.
	 */
	private void checkEnrollStatus(int activityId) {
		trailerSubscribeModel.loadTrailerItem(new Callback<ItemBean>() {
			@Override
			public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
				ItemBean itemBean = response.body();
				if (null != itemBean && null != itemBean.getResult()) {
					if ("ok".equals(itemBean.getResult())) {
						isEnrolled = true;
						loadCoupons();
					} else {
						isEnrolled = false;
					}
				}
			}

			@Override
			public void onFailure(Call<ItemBean> call, Throwable t) {

			}
		}, activityId);
	}

	/**
	 * Reads four counters from the lecturer's extra info into focusInfo, and canFollow is the
	 * negation of followed. bindActivityData and hideLoading run after the try block, so even a
	 * JSON error still draws the page; a failed request draws nothing.
	 */
	private void loadUserFocusInfo(final int user_id) {

		HttpUtils.enqueueStringGet(HttpUtils.usersExtraUrl(user_id), new RequestCallbackable<String>() {
			@Override
			public void onSuccess(String resultStr) {
				if (null == resultStr) {
					return;
				}
				JSONObject response;
				try {
					response = new JSONObject(resultStr);
					int activities_count = response.getInt("activities_count");
					int columns_count = response.getInt("columns_count");
					int popularity = response.getInt("popularity");
					boolean followed = response.getBoolean("followed");
					focusInfo = new WatchUserFocusInfoBean();
					focusInfo.setActivities_count(activities_count);
					focusInfo.setColumns_count(columns_count);
					focusInfo.setPopuplarity(popularity);
					focusInfo.setFollowed(followed);
					canFollow = (!focusInfo.isFollowed()) ? true : false;
				} catch (JSONException e) {
					e.printStackTrace();
				}
				bindActivityData();
				hideLoading();
			}

			@Override
			public void onFailure(String failureCallback) {

			}
		});
	}

	/**
	 * The parsed lecturer profile is what openUserInfo and the audio player receive; until it
	 * arrives they get null.
	 */
	private void loadUserItem(final int user_id) {
		HttpUtils.enqueueStringGet(HttpUtils.userInfoUrl(user_id),
				new RequestCallbackable<String>() {
					@Override
					public void onSuccess(String resultStr) {
						if (null == resultStr) {
							return;
						}
						userItemBean = UserItemBean.createFromJsonString(resultStr);
					}

					@Override
					public void onFailure(String failureCallback) {

					}
				});
	}

	/**
	 * The id passed in is the activity id from initData; after the video record is stored it is
	 * reused for the detail request, so videoBean is set before bindActivityData reads it in
	 * requestOverlayForLive.
	 */
	private void loadVideoInfo(final int video_id) {
		HttpUtils.enqueueStringGet(HttpUtils.videoActivityUrl(video_id),
				new RequestCallbackable<String>() {
					@Override
					public void onSuccess(String resultStr) {
						if (null == resultStr) {
							return;
						}
						try {
							Gson gson = new Gson();
							videoBean = gson.fromJson(resultStr, WatchVideoBean.class);
							loadActivityDetail(video_id);
						} catch (Exception e) {
						}
					}

					@Override
					public void onFailure(String failureCallback) {

					}
				});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (AppContext.behaviorTrackingEnabled) {
				new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_close", "学员课程详情页面关闭", "", "", "", "");
			}
			finishWithResult();
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Blocked when the caller set NoLive, the same guard onEnrollClick uses.
	 */
	private void openLecturerProfile() {
		if (getIntent().getBooleanExtra("NoLive", false)) {
			ToastUtil.showToast("正在观看其他视频");
			return;
		}
		if (AppContext.behaviorTrackingEnabled) {
			new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_lecture", "学员课程详情页面点击讲师进入主页", "", (activityBean != null && activityBean.getActivity() != null) ? activityBean.getActivity().getCreator().getNickname() : "", "", "");
		}
		openUserInfo();
	}

	@OnClick({R.id.rl_trilerSubscribe_watch_share,
			R.id.tv_trilerSubscribe_watch_signup,
			R.id.rl_trileSubscribe_watch_back,
			R.id.rl_trilerSubscribe_watch_lecturer, R.id.couponIv})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			//返回退出
			case R.id.rl_trileSubscribe_watch_back:
				if (AppContext.behaviorTrackingEnabled) {
					new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_close", "学员课程详情页面关闭", "", "", "", "");
				}
				finishWithResult();
				break;
			// The icon is visible only after couponList held a non-empty list, so the dialog
			// always gets data. Using a coupon starts enrollment; giving one claims it through
			// createCoupon.
			case R.id.couponIv:
				ListCouponSelectDialog dialog = new ListCouponSelectDialog();
				dialog.setActionListener(new ListCouponSelectDialog.CouponItemActionListen() {
					@Override
					public void onUse(Double12Bean.ListBean listBean) {
						Log.d("TAG", "couponUseAction: ");
						onEnrollClick();
					}

					@Override
					public void onGive(Double12Bean.ListBean listBean) {
						Log.d("TAG", "couponUseAction: ");
						createCoupon(listBean);
					}
				});
				dialog.setData(couponList.getList());
				dialog.show(getSupportFragmentManager());
				break;
			//分享课程
			case R.id.rl_trilerSubscribe_watch_share:
				if (AppContext.behaviorTrackingEnabled) {
					new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share", "学员课程详情页面点击分享", "", (activityBean != null && activityBean.getActivity() != null) ? activityBean.getActivity().getCreator().getNickname() : "", "", "");
				}
				MobclickAgent.onEvent(this, "activity_detail_share", MellavioApplication.extraParams);
				showSharePopup(view);
				break;
			//报名
			case R.id.tv_trilerSubscribe_watch_signup:
				onEnrollClick();
				break;
			//讲师
			case R.id.rl_trilerSubscribe_watch_lecturer:
				openLecturerProfile();
				break;
			default:
				break;
		}
	}

	/**
	 * Claims the coupon by its coupon_id, then handleCouponResult toasts the outcome and reloads
	 * the coupon list.
	 */
	private void createCoupon(Double12Bean.ListBean listBean) {
		Log.d("TAG", "showGiveCouponDialog: ");
		CreateCouponPresenter presenter = new CreateCouponPresenter();
		presenter.receiveCoupon(listBean.getCoupon_id(), (result, message) -> handleCouponResult(result, message));
	}

	private void handleCouponResult(String result, String mesage) {
		if (result.equals("ok")) {
			ToastUtil.showToast("领取成功!");
		} else {
			ToastUtil.showToast("领取异常!");
		}
		loadCoupons();
	}

	/**
	 * The same POST is sent whether the user follows or not. On ok, the fragment is told the new
	 * state (canFollow true before the call means the user is now following) and the local flag is
	 * flipped.
	 */
	private void followLecturer() {
		if (activityBean.getActivity() != null) {
			HttpUtils.enqueueStringPost(HttpUtils.followUserUrl(activityBean.getActivity().getUser_id()),
					new RequestCallbackable<String>() {
						@Override
						public void onSuccess(String resultStr) {
							if (resultStr != null) {
								Gson gson = new Gson();
								ItemBean responseItem = gson.fromJson(resultStr, ItemBean.class);
								Log.d("ItemBean", "ItemBean" + responseItem.toString());
								if (responseItem.getResult().equals("ok")) {
									briefFragment.setFollowed(canFollow);
									canFollow = !canFollow;
									if (AppContext.behaviorTrackingEnabled) {
										new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_follow", "学员课程详情页面点击关注讲师", "", (canFollow) ? "关注" + activityBean.getActivity().getCreator().getNickname() : "取关" + activityBean.getActivity().getCreator().getNickname(), "", "");
									}
								}
							}
						}

						@Override
						public void onFailure(String failureCallback) {

						}
					});
		}
	}

	/**
	 * Runs only when the caller set play_enter; is_player_display then decides whether the
	 * short-video floating window starts.
	 */
	@RequiresApi(api = Build.VERSION_CODES.M)
	private void checkPlayerDisplay() {
		if (!getIntent().getBooleanExtra("play_enter", false)) {
			return;
		}
		isPlayerDisplay = getIntent().getBooleanExtra("is_player_display", false);

		if (isPlayerDisplay) {
			startFloatingWindow();
		}
	}

	/**
	 * Below API 23 nothing happens. Without overlay permission, a prompt appears once per process
	 * (the flag is static and shared with the live prompt) and leads to the system settings with
	 * request 1111; with permission, the floating service is bound with the caller's itemBean.
	 */
	private void startFloatingWindow() {
		if (Build.VERSION.SDK_INT >= 23) {
			if (!Settings.canDrawOverlays(this) && !overlayDialogShown) {
				overlayDialogShown = true;
				alertDialog = new AlertDialog.Builder(this)
						.setMessage("课程详情页面小窗播放需要使用你的悬浮窗权限，是否打开!")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								alertDialog.dismiss();
							}
						}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
										Uri.parse("package:" + getPackageName()));
								startActivityForResult(intent, 1111);
								alertDialog.dismiss();
							}
						}).create();
				alertDialog.show();
			} else if (Settings.canDrawOverlays(this) && !isFinishing()) {
				//已有悬浮窗权限，绑定小窗播放服务
				Intent intent = new Intent(this, FloatingWindowService.class);
				ShortVideoBean shortVideoBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
				Bundle bundle = new Bundle();
				bundle.putSerializable("shortVideoBean", shortVideoBean);
				intent.putExtras(bundle);
				bindService(intent, floatConnection, BIND_AUTO_CREATE);
			}
		}
	}

	private void openUserInfo() {
		Intent intent = new Intent(this, NewUserInfoMvpActivity.class);
		intent.putExtra("userBean", userItemBean);
		startActivity(intent);
	}

	/**
	 * Fills the shared result object in place so playActivityVideo sees the newest list.
	 */
	@Override
	public void showActivities(List<ActivitiesBean> liveList) {
		liveSeenResult.setList(liveList);
	}

	/**
	 * Picks the player and opens it. No network aborts with a toast; mobile data only warns. Audio
	 * courses that are not live go to the audio player. A live course is sent to the live player
	 * only when this page came from one of sourceActivities, the slide switch is on and the loaded
	 * list holds this course with a stream and a zero price or preview allowed.
	 */
	private void playActivityVideo(int video_id, boolean justPreview) {
		//视频网络加载判断
		int networkType = CourseDetailActivity.getNetworkType(this);
		if (networkType == 0) {
			Toastor.showShort("网络连接中断\n请检查您的网络连接！");
			return;
		} else if (networkType != 1) {
			Toastor.showShort("您当前正在使用移动网络播放！");
		}
		Intent intent = null;

		if (activityBean.getActivity().getMedia_type().equals("audio") && activityBean.getActivity().getVideo_status() != 0) {
			intent = new Intent(this, AudioCurriculumPlayActivity.class);
			intent.putExtra("userBean", userItemBean);
		} else {

			boolean isLive = false;

			// Exact match on the caller name, unlike the substring test in initData. Live
			// playback also needs the remote switch on and a list holding this course.
			if (Arrays.asList(sourceActivities).contains(fromActivity)  //是否是这几个页面过来的
					&& livePreviewEnabled    //首页直播滑动开关
					&& liveSeenResult.getList() != null //防空处理
					&& liveSeenResult.getList().size() > 0
					&& activityBean.getActivity().getVideo_status() == 0) {  //是否是直播或即将直播
				for (int i = 0; i < liveSeenResult.getList().size(); i++) {
					if (liveSeenResult.getList().get(i).getStream_info() != null &&
							(liveSeenResult.getList().get(i).getPrice() == 0 || liveSeenResult.getList().get(i).isLive_preview()) && activityBean.getActivity().getId() == (liveSeenResult.getList().get(i).getId())) {
						isLive = true;
					}
				}
			}
			//直播
			if (isLive) {
				intent = new Intent(this, LiveVideoPlayActivity.class);
				intent.putExtra("activityId", activityBean.getActivity().getId());
				Bundle bundle = new Bundle();
				bundle.putSerializable("LivePlayList", liveSeenResult);
				intent.putExtras(bundle);
			} else {
				// When the shared media player reports a non-zero use status, the live player is
				// opened with only isAc and the method returns here, so the extras below are not
				// added and the countdown flags stay as they were.
				if (TxMediaPlayerImp.getInstance().getUseStatus() != 0) {
					intent = new Intent(this, LiveVideoPlayActivity.class);
					intent.putExtra("isAc", true);
					startActivity(intent);
					return;
				} else {
					intent = new Intent(this, NewVideoWatchActivity.class);
					intent.putExtra("isAc", true);
				}
			}
		}
		if (activityBean != null && activityBean.getActivity() != null) {
			if (activityBean.getActivity().getCreator() != null) {
				intent.putExtra("teacherid", activityBean.getActivity().getCreator().getUser_id());
			}
			intent.putExtra("activtyId", activityBean.getActivity().getId());
			// videoBean is null on the video-bean load path; the exception then skips only
			// shoppingColumnId, because reward_switch is put first.
			try {
				intent.putExtra("reward_switch", activityBean.getActivity().isReward_switch());
				intent.putExtra("shoppingColumnId", videoBean.getActivity().getBind_column_id());
			} catch (Exception e) {

			}
			intent.putExtra("activityData", activityBean.getActivity());
			intent.putExtra("intent_2video_service_id", activityBean.getActivity().getService_id());
		}
		if (activityBean.getActivity().getVideo_status() == 0) {
			intent.putExtra("isLiving", true);
		}
		intent.putExtra("isActivityLive", true);
		// The button text set in bindActivityData is the signal that the course is live.
		if ("进入直播".equals(trailerSubscribeWatchSignup.getText().toString())) {
			intent.putExtra("activtyStatus", 1);
		}
		// A preview is started for result with request 111 and carries the try-it bean; a full
		// play is a plain start.
		if (justPreview) {
			intent.putExtra("video_id", video_id);
			Bundle args = new Bundle();
			args.putSerializable("tryit", tryItBean);
			intent.putExtras(args);

			startActivityForResult(intent, 111);
		} else {
			intent.putExtra("video_id", video_id);
			startActivity(intent);
		}

		// Stops the countdown loop while the player is in front; onResume restarts it through
		// returnFromPlayer.
		shouldRefresh = false;
		returnFromPlayer = true;
	}

	/**
	 * Shows days, hours, minutes and seconds left before the start time plus one extra second. For
	 * example remainTime 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second. If the start time
	 * cannot be read, the previous startedAt is kept.
	 */
	private void updateCountdown() {
		try {
			startedAt = activityBean.getActivity().getStarted_at();
		} catch (Exception e) {

		}
		long endTime = startedAt * 1000 + 1000;
		long currentTime = System.currentTimeMillis();
		long remainTime = endTime - currentTime;
		// More than 200 ms left shows the countdown row; otherwise the started row replaces it.
		if (remainTime > 200) {

			long daySecond = 24 * 60 * 60 * 1000;
			long hourSecond = 60 * 60 * 1000;
			long minuteSecond = 60 * 1000;
			long secondSecond = 1000;

			long dayTime = remainTime / daySecond;
			long dayM = remainTime % daySecond;
			long hourTime = dayM / hourSecond;
			long hourM = dayM % hourSecond;
			long minuteTime = hourM / minuteSecond;
			long minuteM = hourM % minuteSecond;
			long secondTime = minuteM / secondSecond;

			trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus3.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus1.setVisibility(View.GONE);
			trailerSubscribeStatus3Day.setText(dayTime + "");
			trailerSubscribeStatus3Hour.setText(hourTime + "");
			trailerSubscribeStatus3Minute.setText(minuteTime + "");
			trailerSubscribeStatus3Second.setText(secondTime + "");
			// INVISIBLE rather than GONE keeps the day slot's space so the hour, minute and second
			// fields do not shift when the day count reaches 0.
			if (dayTime == 0) {
				trailerSubscribeStatus3Day.setVisibility(View.INVISIBLE);
				trailerSubscribeStatus3DayText.setVisibility(View.INVISIBLE);
			} else {
				trailerSubscribeStatus3Day.setVisibility(View.VISIBLE);
				trailerSubscribeStatus3DayText.setVisibility(View.VISIBLE);
			}
			// Each pass posts the next one immediately while shouldRefresh is true, so the fields
			// are recomputed continuously until the start passes or the loop is turned off.
			if (handler != null) {
				if (shouldRefresh) {
					handler.sendEmptyMessage(654);
				}
			}
		} else {
			trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus1.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);
		}
	}

	/**
	 * Draws the whole page from activityBean and focusInfo: column line, cover and share image,
	 * title, popularity and start time, price or tag, lecturer, status row and sign-up button,
	 * then fills the brief tab and the share summary. Both the course record and the follow stats
	 * must already be loaded.
	 */
	private void bindActivityData() {


		if (TextUtils.isEmpty(activityBean.getActivity().getColumn().getTitle())) {
			trilerSubscribeColumn.setVisibility(View.GONE);
		} else {
			trilerSubscribeColumn.setText("所属专栏  " + activityBean.getActivity().getColumn().getTitle());
			trilerSubscribeColumn.setVisibility(View.VISIBLE);
		}
		trilerSubscribeSignUp.setVisibility(View.GONE);
		// The cover is also downloaded at 568 by 320 and saved to a file whose path becomes
		// shareImage; without a cover, the bundled default icon is saved instead.
		if (!TextUtils.isEmpty(activityBean.getActivity().getBackground())) {
			Uri uri = Uri.parse(activityBean.getActivity().getBackground());
			trilerSubscribeBackground.setImageURI(uri);
			//加载图片
			new CustomImageLoader(new Executable<Bitmap>() {
				@Override
				public void execute(Bitmap bitmap) {
					if (bitmap != null) {
						if (MellavioApplication.getContext() == null) {
							throw new RuntimeException("TrailerSubscribeWatchActivity, application context is null!!");
						}
						shareImage = ImageTools.saveBitmap(bitmap);
					}
				}
			}).loadImage(activityBean.getActivity().getBackground(),
					568,
					320);
		} else {
			shareImage = ImageTools.saveBitmap(BitmapFactory.decodeResource(getResources(),
					R.drawable.icon_share_default).copy(Bitmap.Config.ARGB_8888, true));
		}
		activityStatus = activityBean.getActivity().getStatus();
		trilerSubscribeTitle.setText(activityBean.getActivity().getTitle());
		trilerSubscribeWatchTitleText.setText(activityBean.getActivity().getTitle());

		trilerSubscribeTime.setText("人气 " + activityBean.getActivity().getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getActivity().getStarted_at()));
		try {
			// A free, non-private, unlocked course that is live, or a paid course the user has
			// reserved, asks for the live floating window. The catch branch sets only the price
			// text.
			if (Double.parseDouble(activityBean.getActivity().getPrice()) == 0.0) {
				if (TextUtils.isEmpty(activityBean.getActivity().getPt_id()) &&
						activityBean.getActivity().getVideo_status() == 0 && !activityBean.getActivity().isLocked()) {
					requestOverlayForLive(true);

				}
				trilerSubscribePrice.setText("免费");
			} else {
				if (activityBean.getActivity().isReservation()) {
					requestOverlayForLive(true);
				}
				trilerSubscribePrice.setText("￥" + activityBean.getActivity().getPrice());
			}

		} catch (Exception e) {
			if (Double.parseDouble(activityBean.getActivity().getPrice()) == 0.0) {
				trilerSubscribePrice.setText("免费");
			} else {
				trilerSubscribePrice.setText("￥" + activityBean.getActivity().getPrice());
			}
		}

		// A private-teacher id replaces the price with the private-teacher tag. A course inside a
		// column that cannot be bought alone shows the column tag when paid and the price when
		// free.
		if (activityBean.getActivity().getPt_id() != null && !"".equals(activityBean.getActivity().getPt_id())) {
			ivTrilerSubscribeFlag.setImageResource(R.drawable.ic_activity_user_private_teacher);
			ivTrilerSubscribeFlag.setVisibility(View.VISIBLE);
			trilerSubscribePrice.setVisibility(View.GONE);
		} else if (activityBean.getActivity().getColumn() != null
				&& activityBean.getActivity().getColumn().getColumn_id() > 0
				&& !activityBean.getActivity().getColumn().isActivity_allow_buy()) {
			if (Double.parseDouble(activityBean.getActivity().getPrice()) == 0.0) {
				if (TextUtils.isEmpty(activityBean.getActivity().getPt_id()) &&
						activityBean.getActivity().getVideo_status() == 0 && !activityBean.getActivity().isLocked()) {
					requestOverlayForLive(true);
				}
				trilerSubscribePrice.setText("免费");
				ivTrilerSubscribeFlag.setVisibility(View.GONE);
				trilerSubscribePrice.setVisibility(View.VISIBLE);
			} else {
				if (activityBean.getActivity().isReservation()) {
					requestOverlayForLive(true);
				}
				ivTrilerSubscribeFlag.setImageResource(R.drawable.ic_activity_user_column_tag);
				ivTrilerSubscribeFlag.setVisibility(View.VISIBLE);
				trilerSubscribePrice.setVisibility(View.GONE);
			}
		} else {
			ivTrilerSubscribeFlag.setVisibility(View.GONE);
			trilerSubscribePrice.setVisibility(View.VISIBLE);
		}

		trilerSubscribeWatchLecturerIcon.setImageURI(Uri.parse(activityBean.getActivity().getCreator().getAvatar()));
		trilerSubscribeWatchLecturerName.setText(activityBean.getActivity().getCreator().getNickname());


		// Status rows: live shows row 2; ended shows none; started and status not 2 shows row 1;
		// started with status 2 shows none; "进行中" but not yet started shows none; any other
		// not-yet-started course runs the countdown on row 3.
		if (activityBean.getActivity().getVideo_status() == 0) {      //直播开启
			trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus1.setVisibility(View.GONE);
			trilerSubscribeWatchStatus2.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);

		} else if (activityBean.getActivity().getVideo_status() != 0 && activityStatus.equals("结束")) {   //直播结束
			trilerSubscribeWatchStatus.setVisibility(View.GONE);
			trilerSubscribeWatchStatus1.setVisibility(View.GONE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);
		} else if (activityBean.getActivity().getVideo_status() != 0 && !activityStatus.equals("结束") && hasActivityStarted() && activityBean.getActivity().getVideo_status() != 2) {  //活动开始
			trilerSubscribeWatchStatus.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus1.setVisibility(View.VISIBLE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);

		} else if (activityBean.getActivity().getVideo_status() != 0 && !activityStatus.equals("结束") && hasActivityStarted() && activityBean.getActivity().getVideo_status() == 2) {
			trilerSubscribeWatchStatus.setVisibility(View.GONE);
			trilerSubscribeWatchStatus1.setVisibility(View.GONE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);
		} else if (activityBean.getActivity().getVideo_status() != 0 && activityStatus.equals("进行中") && !hasActivityStarted()) {
			trilerSubscribeWatchStatus.setVisibility(View.GONE);
			trilerSubscribeWatchStatus1.setVisibility(View.GONE);
			trilerSubscribeWatchStatus2.setVisibility(View.GONE);
			trilerSubscribeWatchStatus3.setVisibility(View.GONE);
		} else if (activityBean.getActivity().getVideo_status() != 0 && !activityStatus.equals("结束") && !hasActivityStarted()) {  //未开始，显示倒计时
			updateCountdown();
		}
		//根据报名状态设置按钮
		if (activityBean.getActivity().isReservation()) {
			if (activityBean.getActivity().getVideo_status() == -2) {
				trailerSubscribeWatchSignup.setText("已报名");
				trailerSubscribeWatchSignup.setEnabled(false);
				trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.signup_disabled));
				isSignedUp = true;
			} else if (activityBean.getActivity().getVideo_status() == 0) {
				trailerSubscribeWatchSignup.setText("进入直播");
				trailerSubscribeWatchSignup.setEnabled(true);
				trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.signup_enabled));
			} else if (activityBean.getActivity().getVideo_status() == 1) {
				trailerSubscribeWatchSignup.setText("转码中");
				trailerSubscribeWatchSignup.setEnabled(false);
				trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.signup_disabled));
			} else if (activityBean.getActivity().getVideo_status() == 2) {
				trailerSubscribeWatchSignup.setText("观看");
				trailerSubscribeWatchSignup.setEnabled(true);
				trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.signup_enabled));
			}
		} else {
			trailerSubscribeWatchSignup.setText("立即报名");
			trailerSubscribeWatchSignup.setEnabled(true);
			trailerSubscribeWatchSignup.setBackgroundColor(getResources().getColor(R.color.signup_enabled));
			// Unreserved courses get the sign-up label and, once per page, the discounted-price
			// window.
			if (!isCouponLoaded) {
				loadCouponPrice();
			}
		}

		briefFragment.setDescription(activityBean.getActivity().getDescription());
		briefFragment.setNickname(activityBean.getActivity().getCreator().getNickname());
		briefFragment.setWatchNum(focusInfo.getActivities_count());
		briefFragment.setPersonCount(focusInfo.getPopuplarity());
		briefFragment.setFollowed(focusInfo != null && focusInfo.isFollowed());
		// Shared as the summary text by share flows that read shareSummary; the start time is
		// formatted by formatStartTime.
		shareSummary = "\"" + AppContext.getNickName(MellavioApplication.getContext()) + "\"向您推荐了一节人气好课，" + formatStartTime(activityBean.getActivity().getStarted_at()) + "我们不见不散";
		hideLoading();
		// The owner check compares the course creator with the signed-in user, and the red-packet
		// entry is offered only to other users when the course's invite-coupon switch is on.
		isOwner = (activityBean.getActivity().getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getAppContext())) ? true : false;
		//设置小红包
		if (activityBean.getActivity().isInvitecoupon_switch() && activityBean.getActivity().getUser_id() != AppContext.getUserId(MellavioApplication.getContext())) {
			showRedPacketEntry();
		}


	}

	/**
	 * Converts a start time in seconds to milliseconds and formats it as month and day plus hour
	 * and minute in the device time zone.
	 */
	public String formatStartTime(long started_at) {
		Date date = new Date(started_at * 1000);
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
		return simpleDateFormat.format(date);
	}

	PopupWindow invitePopup;

	/**
	 * The gift button is shown only for paid courses with no private-teacher id, either outside
	 * any column or in a column that allows buying single courses; in those cases the give list is
	 * also refreshed.
	 */
	@Override
	public void showPresentEntry() {
		if (activityBean != null && activityBean.getActivity() != null && activityBean.getActivity().getColumn() != null)
			if (activityBean.getActivity().getColumn().getColumn_id() == 0) {    //没有从属专栏
				if (TextUtils.isEmpty(activityBean.getActivity().getPt_id()) && Double.parseDouble(activityBean.getActivity().getPrice()) > 0) {   //是否不是私教课
					sdvSendLiwu.setVisibility(View.VISIBLE);
					presenter.refreshGiveList(activityId);
				}
			} else {    //有从属专栏
				if (TextUtils.isEmpty(activityBean.getActivity().getPt_id()) && activityBean.getActivity().getColumn().isActivity_allow_buy() && Double.parseDouble(activityBean.getActivity().getPrice()) > 0) {
					sdvSendLiwu.setVisibility(View.VISIBLE);
					presenter.refreshGiveList(activityId);
				}
			}
	}

	/**
	 * Skipped for a finishing or destroyed page. Any earlier popup is dismissed first, so at most
	 * one red-packet popup exists; it is 48 dp square, and its card area opens the red-packet
	 * share dialog filled from the course record.
	 */
	public void showRedPacketEntry() {
		if (isFinishing() || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && isDestroyed())) {
			return;
		}
		if (invitePopup != null && invitePopup.isShowing()) {
			invitePopup.dismiss();
			invitePopup = null;
		}
		invitePopup = new PopupWindow(CourseDetailActivity.this);
		invitePopup.setFocusable(false);
		invitePopup.setBackgroundDrawable(null);
		invitePopup.setOutsideTouchable(false);
		LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final View popupView = inflater.inflate(R.layout.pop_invite_share, null);
		invitePopup.setContentView(popupView);
		invitePopup.setWidth(ScreenUtil.dpToPx(48, this));
		invitePopup.setHeight(ScreenUtil.dpToPx(48, this));

		ImageView imageClose2 = (ImageView) popupView.findViewById(R.id.imageClose2);
		RelativeLayout ll_invitation_card = (RelativeLayout) popupView.findViewById(R.id.ll_invitation_card);     //生成邀请卡
		invitePopup.setAnimationStyle(android.R.style.Animation);
		int height = ScreenUtil.dpToPx(450, this);

		imageClose2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				invitePopup.dismiss();
				invitePopup = null;
			}
		});

		ll_invitation_card.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ShareRedPackageCenterDialog fragment = new ShareRedPackageCenterDialog();
				fragment.setImageUrl(activityBean.getActivity().getBackground());
				fragment.setTitle(activityBean.getActivity().getTitle());
				fragment.setDescription(activityBean.getActivity().getShare_url());
				fragment.setTeacherName(activityBean.getActivity().getUser_nickname());
				fragment.setCourseId(activityBean.getActivity().getId());
				fragment.setUserId(activityBean.getActivity().getUser_id());
				fragment.setStartTime(activityBean.getActivity().getStarted_at());
				fragment.show(getSupportFragmentManager());
			}
		});
	}


	/**
	 * Stored for the play button and passed to the player as the try-it bean.
	 */
	@Override
	public void showTryIt(TryItBean tryItBean) {
		this.tryItBean = tryItBean;
	}

	@Override
	public void onTryItFailed() {
		tryItBean = new TryItBean();
		tryItBean.setPreview_end(true); //true试看结束了
	}

	/**
	 * The dialog's position argument is not used; giving always claims the given coupon through
	 * createCoupon.
	 */
	public void showGiveCouponDialog(Context context, Double12Bean.ListBean listBean) {
		DialogGiveCoupon dialog = new DialogGiveCoupon();
		dialog.setCoupon(listBean);
		dialog.setListener((position) -> {
			giveCouponFromDialog(listBean, position);
		});
		dialog.show(getSupportFragmentManager());
	}

	private void giveCouponFromDialog(Double12Bean.ListBean listBean, int positon) {
		createCoupon(listBean);
	}

	/**
	 * Adds a pay-now bar straight to the window manager, 45 dp below the top and full width,
	 * sliding in from 100 px above over 800 ms. It is not focusable; confirm opens the payment
	 * page with request 4371 and close removes the view.
	 */
	public void showPriceWindow(String price) {
		View popupView;
		LayoutInflater inflater = LayoutInflater.from(this);
		popupView = inflater.inflate(R.layout.view_popwindow_4payprice, null);
		TextView tv_price = (TextView) popupView.findViewById(R.id.tv_price);
		ImageView imageConfirm = (ImageView) popupView.findViewById(R.id.imageConfirm);
		ImageView imageClose = (ImageView) popupView.findViewById(R.id.iv_close);

		tv_price.setText(price);

		imageConfirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(CourseDetailActivity.this, ConfirmPaymentActivity.class);
				intent.putExtra("watchActivityBean", activityBean);
				intent.putExtra("activity_id", activityBean.getActivity().getId());
				intent.putExtra("intent_2payconfirm_paytype", "activity");
				intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivityForResult(intent, 4371);
			}
		});

		imageClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getWindowManager().removeView(popupView);
			}
		});

		// 建立视窗参数
		final WindowManager.LayoutParams params = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.MATCH_PARENT, //宽度
				WindowManager.LayoutParams.WRAP_CONTENT, //高度
				WindowManager.LayoutParams.LAST_APPLICATION_WINDOW,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,     //无焦点
				PixelFormat.TRANSLUCENT);

		params.x = 0;                       //x,y是开始窗体所在位置的坐标，0,0是左上角
		params.y = DensityUtil.dpToPx(this, 45);
		params.dimAmount = 0.2f;             //窗体背景灰度（0-1）
		params.gravity = Gravity.TOP;       //窗体的显示位置，顶部
		getWindowManager().addView(popupView, params);

		ObjectAnimator popAnim = ObjectAnimator.ofFloat(popupView, "translationY", -100f, 0f);
		popAnim.setDuration(800);
		popAnim.start();

	}

	/**
	 * Opens the bottom share sheet over a dimmed window. Each item shares to one target and then
	 * the sheet is dismissed; WeChat, QQ and Weibo shares also refresh the popularity line with
	 * the channel tag sent to the server.
	 */
	public void showSharePopup(View view) {
		ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
		builder.setWindow(getWindow());
		ShareBottomPopUpWindow helper = builder.create();
		helper.setViseibleShareCard();
		Window mWindow = getWindow();
		if (mWindow != null) {
			mWindow.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		}
		helper.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {
			private Bitmap thumbBitmap;
			private Bitmap previewBitmap;

			@Override
			public void onItemClick(View view) {
				switch (view.getId()) {
					case R.id.copyLink:
						//分享复制链接
						boolean isok = SysUtil.copyToClipboard(activityBean.getActivity().getShare_url());
						if (isok) {
							Toastor.showShort("链接复制成功");
							if (AppContext.behaviorTrackingEnabled) {
								new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_copy", "学员课程详情页面分享弹窗点击复制链接", "", activityBean.getActivity().getCreator().getNickname(), "", "");
							}
						} else {
							Toastor.showShort("链接复制失败，请重试！");
						}
						break;
					case R.id.sharWechat_xPro:
						//微信小程序分享
						try {
							if (activityBean != null) {
								if (SysUtil.isAppInstalled("com.tencent.mm")) {
									AppSwitchIml appSwitchIml = new AppSwitchIml();
									appSwitchIml.fetchShareWxprogramById(activityBean.getActivity().getId() + "", new Callback<ShareWxprageemScocholbean>() {
										@Override
										public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
											// The mini-program response body is not read; the path
											// is built from the course id and the current user id,
											// for example "pages/main?aid=12&shareId=34".
											ShareWxprageemScocholbean body = response.body();
											String path = "pages/main?aid=" + activityBean.getActivity().getId() + "&shareId=" + AppContext.getUserId(MellavioApplication.getContext());
											shareMiniProgram(SHARE_MEDIA.WEIXIN, null, shareImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()), path);
										}

										@Override
										public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {
											Log.e("小程序", "onFailure: ");
										}
									});
									if (AppContext.behaviorTrackingEnabled) {
										new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_minipro", "学员课程详情页面分享弹窗点击小程序分享", "", activityBean.getActivity().getCreator().getNickname(), "", "");
									}
								} else {
									Toastor.showShort("抱歉，您暂未安装该应用！");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case R.id.rl_share_wecht_wintool:
						//分享朋友圈
						try {
							if (activityBean != null) {
								if (SysUtil.isAppInstalled("com.tencent.mm")) {
									shareWeb(SHARE_MEDIA.WEIXIN_CIRCLE, null, shareImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
									trailerSubscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
										@Override
										public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
											TrailerSubscribeMoodsBean moodsBean = response.body();
											trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getActivity().getStarted_at()));
										}

										@Override
										public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {

										}
									}, activityBean.getActivity().getId(), "group");
								} else {
									Toastor.showShort("抱歉，您暂未安装该应用！");
								}
								if (AppContext.behaviorTrackingEnabled) {
									new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_wxtimeline", "学员课程详情页面分享弹窗点击朋友圈分享", "", activityBean.getActivity().getCreator().getNickname(), "", "");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					case R.id.rl_share_wecht_01:
						//分享微信好友
						try {
							if (activityBean != null) {
								if (SysUtil.isAppInstalled("com.tencent.mm")) {
									shareWeb(SHARE_MEDIA.WEIXIN, null, shareImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
									trailerSubscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
										@Override
										public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
											TrailerSubscribeMoodsBean moodsBean = response.body();
											trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getActivity().getStarted_at()));
										}

										@Override
										public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {

										}
									}, activityBean.getActivity().getId(), "wechat");
								} else {
									Toastor.showShort("抱歉，您暂未安装该应用！");
								}
								if (AppContext.behaviorTrackingEnabled) {
									new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_wx", "学员课程详情页面分享弹窗点击微信分享", "", activityBean.getActivity().getCreator().getNickname(), "", "");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;


					// The column name extra is added only when the course has a non-empty column
					// title.
					case R.id.rl_invitation_card:
						//生成邀请卡
						Intent intent = new Intent(CourseDetailActivity.this, InvitingCardActivity.class);
						intent.putExtra("invitingType", "activity");      //活动
						intent.putExtra("invitionname", activityBean.getActivity().getTitle());      //活动名
						if (activityBean.getActivity().getColumn().getTitle() != null && !"".equals(activityBean.getActivity().getColumn().getTitle())) {
							intent.putExtra("columnname", activityBean.getActivity().getColumn().getTitle());      //专栏名
						}
						intent.putExtra("invitingId", activityBean.getActivity().getId() + "");         //活动id
						startActivity(intent);
						if (AppContext.behaviorTrackingEnabled) {
							new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_invitation_card", "学员课程详情页面分享弹窗点击邀请卡", "", activityBean.getActivity().getCreator().getNickname(), "", "");
						}
						break;

					//分享到qq
					case R.id.rl_share_qq:
						try {
							if (activityBean != null) {
								if (SysUtil.isAppInstalled("com.tencent.mobileqq")) {
									shareToQq(activityBean.getActivity().getTitle(),
											activityBean.getActivity().getDescription(),
											activityBean.getActivity().getShare_url(),
											shareImage);
									trailerSubscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
										@Override
										public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
											TrailerSubscribeMoodsBean moodsBean = response.body();
											trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getActivity().getStarted_at()));
										}

										@Override
										public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {

										}
									}, activityBean.getActivity().getId(), "qq");
									if (AppContext.behaviorTrackingEnabled) {
										new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_qq", "学员课程详情页面分享弹窗点击qq分享", "", activityBean.getActivity().getCreator().getNickname(), "", "");
									}
								} else {
									Toastor.showShort("抱歉，您暂未安装该应用！");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;

					//分享到微博
					case R.id.rl_share_wb:
						try {
							if (activityBean != null) {
								if (SysUtil.isAppInstalled("com.sina.weibo")) {
									shareWeb(SHARE_MEDIA.SINA, null, shareImage, HttpUtils.activityShareUrl(activityBean.getActivity().getId()));
									trailerSubscribeModel.loadTrailerSubscribeMoods(new Callback<TrailerSubscribeMoodsBean>() {
										@Override
										public void onResponse(Call<TrailerSubscribeMoodsBean> call, Response<TrailerSubscribeMoodsBean> response) {
											TrailerSubscribeMoodsBean moodsBean = response.body();
											trilerSubscribeTime.setText("人气 " + moodsBean.getPopularity() + " / " + SysUtil.formatShortDateTime(activityBean.getActivity().getStarted_at()));
										}

										@Override
										public void onFailure(Call<TrailerSubscribeMoodsBean> call, Throwable t) {

										}
									}, activityBean.getActivity().getId(), "weibo");
									if (AppContext.behaviorTrackingEnabled) {
										new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_share_pop_weibo", "学员课程详情页面分享弹窗点击微博分享", "", activityBean.getActivity().getCreator().getNickname(), "", "");
									}
								} else {
									Toastor.showShort("抱歉，您暂未安装该应用！");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
					default:
						break;
				}
				helper.dismiss();
			}
		});
		// Only the course owner is offered the mini-program option.
		if (isOwner) {
			helper.isShowshareProgram(true);
		} else {
			helper.isShowshareProgram(false);
		}
		helper.show(view);
	}

	/**
	 * Both give-list states keep the gift button visible and only swap its icon.
	 */
	@Override
	public void showGiveList() {
		sdvSendLiwu.setVisibility(View.VISIBLE);
		sdvSendLiwu.setImageResource(R.drawable.ic_send_liwu);
	}

	@Override
	public void hideGiveList() {
		sdvSendLiwu.setVisibility(View.VISIBLE);
		sdvSendLiwu.setImageResource(R.drawable.ic_send_liwu_share);
	}

	/**
	 * Request codes: 4371 is the payment page, where result 8192 triggers a reload of enrollment
	 * and detail; 10100 goes to the QQ SDK for the listed result codes; 1111 and 1112 are the
	 * overlay permission screens for the short-video and live floating windows.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 4371) {
			//支付页返回
			if (resultCode == 8192) {
				checkEnrollStatus(activityId);
				loadActivityDetail(activityId);
			}
		} else if (requestCode == 10100) {
			if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
				Tencent.handleResultData(data, tencentUiListener);
			}
		} else if (requestCode == 1111) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					ToastUtil.showToast("授权失败");
				} else if (!isFinishing()) {
					ToastUtil.showToast("授权成功");
					Intent intent = new Intent(this, FloatingWindowService.class);
					ShortVideoBean shortVideoBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
					Bundle bundle = new Bundle();
					bundle.putSerializable("shortVideoBean", shortVideoBean);
					intent.putExtras(bundle);
					bindService(intent, floatConnection, BIND_AUTO_CREATE);
				}
			}
		} else if (resultCode == 111) {
			loadActivityDetail(activityId);
		} else if (requestCode == REQUEST_DRAW_OVERLAYS_LIVE) {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
				if (!Settings.canDrawOverlays(this)) {
					ToastUtil.showToast("授权失败");
				} else if (!isFinishing()) {
					ToastUtil.showToast("授权成功");
					Intent intent = new Intent(this, LiveFloatingWindowService.class);
					intent.putExtra("isLiving", true);
					intent.putExtra("videoId", videoBean.getMeta().getVideo().getVideo_id());
					serviceBound = bindService(intent, liveConnection, BIND_AUTO_CREATE);
				}
			}
		}
	}

	//悬浮窗权限弹框是否已弹出过
	private static boolean overlayDialogShown = false;
	/**
	 * Holds whichever overlay or private-teacher dialog was built last; each button handler
	 * dismisses through this field.
	 */
	AlertDialog alertDialog;
	/**
	 * Request code for the live overlay permission screen, checked in onActivityResult.
	 */
	private static final int REQUEST_DRAW_OVERLAYS_LIVE = 1112;

	/**
	 * Same permission flow as startFloatingWindow but for the live floating service. With
	 * permission, the service is bound only when videoBean was loaded, passing its video id and
	 * orientation; serviceBound keeps the bind result for onDestroy.
	 */
	private void requestOverlayForLive(boolean isLiving) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!Settings.canDrawOverlays(this) && !overlayDialogShown) {
				overlayDialogShown = true;
				alertDialog = new AlertDialog.Builder(this)
						.setMessage("课程详情页面小窗播放需要使用你的悬浮窗权限，是否打开!")
						.setNegativeButton("取消", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								alertDialog.dismiss();
							}
						}).setPositiveButton("确定", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialogInterface, int i) {
								Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION",
										Uri.parse("package:" + getPackageName()));
								startActivityForResult(intent, REQUEST_DRAW_OVERLAYS_LIVE);
								alertDialog.dismiss();
							}
						}).create();
				alertDialog.show();
			} else if (Settings.canDrawOverlays(this) && !isFinishing() && videoBean != null) {
				//已有悬浮窗权限，绑定直播小窗服务
				Intent intent = new Intent(this, LiveFloatingWindowService.class);
				intent.putExtra("isLiving", isLiving);
				intent.putExtra("videoId", videoBean.getMeta().getVideo().getVideo_id());
				intent.putExtra("isHorizontal", videoBean.getMeta().getVideo().isHorizontal());
				serviceBound = bindService(intent, liveConnection, BIND_AUTO_CREATE);
			}
		}
	}

	/**
	 * Tells the user that private-teacher courses cannot be bought here. Its button looks the
	 * private teacher up by id, opens the detail page when found and otherwise toasts the server
	 * message; the dialog closes as soon as the request is sent.
	 */
	private void showPrivateTeachDialog(int pl_id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_layout, null);
		TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		ImageView ivTopImage = (ImageView) view.findViewById(R.id.ivTopImage);
		TextView confirm_dialogsetting1 = (TextView) view.findViewById(R.id.confirm_dialogsetting1);
		TextView confirm_dialogsetting2 = (TextView) view.findViewById(R.id.confirm_dialogsetting2);
		ivTopImage.setBackgroundResource(R.drawable.ic_dialog_private_teach);
		confirm_dialogsetting1.setText("私教课程暂不支持购买");
		confirm_dialogsetting2.setText("如需学习请前往私教了解详情");
		tvMessage.setText("查看私教");
		alertDialog = builder.create();
		alertDialog.setView(view);
		alertDialog.setCancelable(false);
		tvMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				new SmartCouserModelimp().loadSmortCouser("" + pl_id, new Callback<SmortCouserBean>() {
					@Override
					public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
						if (response.body() != null) {
							if (response.body().getPrivateteach() != null) {
								Intent intent = new Intent(CourseDetailActivity.this, PrivetaStuDetailActivity.class);
								intent.putExtra("plid", pl_id);
								startActivity(intent);
							} else {
								if (response.body().getMessage() != null) {
									ToastUtil.showToast(response.body().getMessage());
								}
							}
						} else {
							ToastUtil.showToast("私教未找到");
						}
					}

					@Override
					public void onFailure(Call<SmortCouserBean> call, Throwable t) {

					}
				});
				alertDialog.dismiss();

			}
		});
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * Handles the sign-up button. Reserved courses play only when the button shows review, watch
	 * or enter live. Otherwise: already enrolled reloads; a private-teacher id opens its dialog;
	 * free and locked asks for a password; free enrolls directly; paid and column-only offers the
	 * column; other paid courses go to payment with request 4371.
	 */
	private void onEnrollClick() {
		if (activityBean == null) {
			return;
		}
		if (getIntent().getBooleanExtra("NoLive", false)) {
			ToastUtil.showToast("正在观看其他视频");
			return;
		}

		if (AppContext.behaviorTrackingEnabled) {
			new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_order", "学员课程详情页面点击立即报名/观看", "", activityBean.getActivity().getCreator().getNickname(), "", "");
		}

		if (activityBean.getActivity().isReservation()) {
			if ("回顾".equals(trailerSubscribeWatchSignup.getText().toString()) || "观看".equals(trailerSubscribeWatchSignup.getText().toString()) || "进入直播".equals(trailerSubscribeWatchSignup.getText().toString())) {
				playActivityVideo(activityBean.getMeta().getVideo().getVideo_id(), false);
			}
		} else {
			Map map = new HashMap();
			map.put("user_id", AppContext.getUserId(MellavioApplication.getContext()) + "");
			map.put("price", "" + activityBean.getActivity().getPrice());
			MobclickAgent.onEvent(this, "classdes_enroll", map);

			showLoading();
			if (isEnrolled) {
				checkEnrollStatus(activityId);
				loadActivityDetail(activityId);
			} else if (activityBean.getActivity().getPt_id() != null && !"".equals(activityBean.getActivity().getPt_id())) {
				hideLoading();
				showPrivateTeachDialog(Integer.valueOf(activityBean.getActivity().getPt_id()));
			} else {
				try {
					double price = Double.parseDouble(activityBean.getActivity().getPrice());
					if (price == 0) {
						if (activityBean.getActivity().isLocked()) {
							showPasswordDialog(activityBean.getActivity().getId());
						} else {
							enrollFree();
						}
					} else {
						if (activityBean.getActivity().getColumn() != null
								&& activityBean.getActivity().getColumn().getColumn_id() > 0
								&& !activityBean.getActivity().getColumn().isActivity_allow_buy()) {
							hideLoading();
							showColumnDialog();
						} else {
							Intent intent = new Intent(this, ConfirmPaymentActivity.class);
							intent.putExtra("watchActivityBean", activityBean);
							intent.putExtra("activity_id", activityBean.getActivity().getId());
							intent.putExtra("intent_2payconfirm_paytype", "activity");
							intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
							startActivityForResult(intent, 4371);
						}
					}
				} catch (Exception e) {
					if (Double.parseDouble(activityBean.getActivity().getPrice()) > 0) {
						Intent intent = new Intent(this, ConfirmPaymentActivity.class);
						intent.putExtra("watchActivityBean", activityBean);
						intent.putExtra("activity_id", activityBean.getActivity().getId());
						intent.putExtra("intent_2payconfirm_paytype", "activity");
						intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
						startActivityForResult(intent, 4371);
					} else {
						if (activityBean.getActivity().isLocked()) {
							showPasswordDialog(activityBean.getActivity().getId());
						} else {
							enrollFree();
						}
					}
				}
			}
			// Runs right after the async work starts, so the loading overlay only flashes here;
			// the callbacks reload the page themselves.
			hideLoading();
		}
	}

	/**
	 * Starts the column lookup as the dialog is built; its button opens the column page only once
	 * columnsBean has been filled.
	 */
	private void showColumnDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = View.inflate(this, R.layout.dialog_layout, null);
		loadColumnInfo(activityBean.getActivity().getColumn().getColumn_id());
		TextView tvMessage = (TextView) view.findViewById(R.id.tvMessage);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		ImageView ivTopImage = (ImageView) view.findViewById(R.id.ivTopImage);
		ivTopImage.setBackgroundResource(R.drawable.ic_dialog_column);
		final AlertDialog alertDialog = builder.create();
		alertDialog.setView(view);
		alertDialog.setCancelable(false);
		tvMessage.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (columnsBean != null) {
					SysUtil.startActivityWithExtra(CourseDetailActivity.this, UserColumnDetailActivity.class, "columnBean", columnsBean);
					alertDialog.dismiss();
				}
			}
		});
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}

	/**
	 * On an ok result the player opens for courses with status 0 or higher, then enrollment and
	 * detail are reloaded so the button and price reflect the new state.
	 */
	private void enrollFree() {
		trailerSubscribeModel.loadTrailerItemDetail(new Callback<ItemBean>() {
			@Override
			public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
				ItemBean itemBean = response.body();
				if (null != itemBean) {
					if (itemBean.getResult() != null && itemBean.getResult().equals("ok")) {
						if (activityBean.getActivity().getVideo_status() >= 0) {
							playActivityVideo(activityBean.getMeta().getVideo().getVideo_id(), false);
						}
						checkEnrollStatus(activityId);
						loadActivityDetail(activityId);
					}
				}
			}

			@Override
			public void onFailure(Call<ItemBean> call, Throwable t) {

			}
		}, activityId);
	}

	/**
	 * Asks for the course password. Input shorter than 4 characters is rejected locally; otherwise
	 * it is checked by a Volley request, and a response containing "ok" closes the dialog and
	 * reloads enrollment and detail.
	 */
	private void showPasswordDialog(final int activity_id) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		View view = getLayoutInflater().inflate(R.layout.single_input_dialog, null);
		final TextView tv_title = (TextView) view.findViewById(R.id.dialog_tv_title);
		final TextView input_tv_msgHint = (TextView) view.findViewById(R.id.input_tv_msgHint);
		final EditText et_input = (EditText) view.findViewById(R.id.et_input);
		final TextView input_tv_cancel = (TextView) view.findViewById(R.id.input_tv_cancel);
		final TextView input_tv_confirm = (TextView) view.findViewById(R.id.input_tv_confirm);
		tv_title.setText("提示");

		input_tv_confirm.setText("确定");
		input_tv_msgHint.setVisibility(View.GONE);
		et_input.setVisibility(View.VISIBLE);

		final AlertDialog dialogPass = builder.create();
		dialogPass.setView(view);
		dialogPass.setCancelable(false);
		input_tv_cancel.setVisibility(View.VISIBLE);
		input_tv_confirm.setVisibility(View.VISIBLE);

		input_tv_cancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				hideLoading();
				dialogPass.dismiss();
			}
		});

		input_tv_confirm.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				String psd = "";
				if (!TextUtils.isEmpty(et_input.getText().toString())) {
					psd = et_input.getText().toString();
				}
				if (psd.length() < 4) {
					Toastor.showShort("密码只能为4位数");
					return;
				} else {
					HttpUtils.enqueueGetVolley(new AsyncRequestable() {
						@Override
						public RequestQueue getQueue() {
							return VolleyRequestManager.getInstance().getRequestQueue();
						}

						@Override
						public String getQueueTag() {
							return null;
						}
					}, HttpUtils.validateActivityUrl(activity_id, psd), new Executable<String>() {
						@Override
						public void execute(String resultStr) {
							if (resultStr.contains("ok")) {
								dialogPass.dismiss();
								checkEnrollStatus(activityId);
								loadActivityDetail(activityId);
							} else {
								hideLoading();
								ToastUtil.showToast("您输入的密码不正确");
							}
						}
					}, new Executable<VolleyError>() {
						@Override
						public void execute(VolleyError volleyError) {
							hideLoading();
							Toastor.showShort("网络出错，请检查你的网络状态！");
						}
					});
				}
			}
		});

		dialogPass.show();
	}

	/**
	 * The null check lets these run even before the views are bound.
	 */
	public void showLoading() {
		if (llDialogLoading != null) {
			llDialogLoading.setVisibility(View.VISIBLE);
		}
	}

	public void hideLoading() {
		if (llDialogLoading != null) {
			llDialogLoading.setVisibility(View.GONE);
		}
	}


	/**
	 * Uploads the cover on a worker thread so the network call stays off the UI thread, then posts
	 * the given id to shareHandler, which shares through WeChat once shareImageUrl is set.
	 */
	public void prepareShareImage(int which) {

		if (activityBean == null) {
			return;
		}

		new Thread(new Runnable() {
			@Override
			public void run() {
				shareImageUrl = HttpUtils.uploadAvatarImage(activityBean.getActivity().getBackground());
				shareHandler.sendEmptyMessage(which);
			}
		}
		).start();
	}

	/**
	 * Builds a QQ share bundle with the course title, the nickname-and-start-time summary, the
	 * link and the local cover path, then posts the call to the main thread; the result is
	 * reported to tencentUiListener.
	 */
	private void shareToQq(String titles, String descriptionss, String url, String image) {
		String summarys = "\"" + AppContext.getNickName(MellavioApplication.getContext()) + "\"向您推荐了一节人气好课，" + formatStartTime(activityBean.getActivity().getStarted_at()) + "我们不见不散";
		shareBundle = new Bundle();
		shareBundle.putInt("req_type", 1);
		shareBundle.putString("title", titles);
		shareBundle.putString("summary", summarys);
		shareBundle.putString("targetUrl", url);
		shareBundle.putString("imageUrl", image);
		shareBundle.putString("appName", "人人讲");
		ThreadManager.getMainHandler().post(new Runnable() {
			@Override
			public void run() {
				tencent.shareToQQ(CourseDetailActivity.this, shareBundle, tencentUiListener);
			}
		});
	}

	/**
	 * Builds a JSON text with wechat, group and weibo entries, each with the same title,
	 * description and URL from the first give-list entry. The title says a column or a single
	 * course depending on the entry's target type; the presenter's list must hold at least one
	 * entry.
	 */
	public String buildShareJson() {
		GiveBean.ListBean listBean = presenter.subscribeList.get(0);
		String shareTitle;
		if (listBean.getTarget_type().equals("Column")) {
			shareTitle = AppContext.getNickName(MellavioApplication.getContext()) + "送你一套精品课程，点击领取";
		} else {
			shareTitle = AppContext.getNickName(MellavioApplication.getContext()) + "送你一节精品好课，点击领取";
		}
		String content = "《" + activityBean.getActivity().getTitle() + "》一次学习，终身受益";

		String wechatShare = "{\"wechat\":{\"title\":\"" + shareTitle + "\",\"description\":\"" +
				content + "\",\"url\":\"" + listBean.getShare_url() + "\"},";
		String wechatGroupShare = "\"group\":{\"title\":\"" + shareTitle + "\",\"description\":\"" +
				content + "\",\"url\":\"" + listBean.getShare_url() + "\"},";
		String weiboShare = "\"weibo\":{\"title\":\"" + shareTitle + "\",\"description\":\"" +
				content + "\",\"url\":\"" + listBean.getShare_url() + "\"}}";

		String shareJson = wechatShare + wechatGroupShare + weiboShare;
		return shareJson;
	}

	/**
	 * The gift button. Without a give list it shows the tip dialog, whose second button opens
	 * payment in give mode for paid courses; with a list it shows the give dialog, whose second
	 * button uploads the cover and shares the gift link through WeChat.
	 */
	@Override
	@OnClick(R.id.sdv_send_liwu)
	public void onClick(View v) {//礼物按钮
		switch (v.getId()) {
			case R.id.sdv_send_liwu:
				if (!presenter.hasSubscribeList) {
					giveDialog = DialogUtil.showGiveTishiDialog(this, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							giveDialog.dismiss();
						}
					}, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							giveDialog.dismiss();
							if (Double.parseDouble(activityBean.getActivity().getPrice()) != 0.0) {
								Intent intent = new Intent(CourseDetailActivity.this, ConfirmPaymentActivity.class);
								intent.putExtra("watchActivityBean", activityBean);
								intent.putExtra("activity_id", activityBean.getActivity().getId());
								intent.putExtra("is_give", true);
								if (presenter.hasSubscribeList) {
									intent.putExtra("listBean", presenter.subscribeList.get(0));
								}
								intent.putExtra("intent_2payconfirm_paytype", "activity");
								intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
								startActivityForResult(intent, 4371);
							}
						}
					});
					if (AppContext.behaviorTrackingEnabled) {
						new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_class_des_give_class", "学员课程详情页面点击赠课", "", activityBean.getActivity().getCreator().getNickname(), "", "");
					}
					return;
				}
				giveDialog = DialogUtil.showGiveDialog(this, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						giveDialog.dismiss();
					}
				}, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						giveDialog.dismiss();
						prepareShareImage(R.id.rl_share_wecht_01);
					}
				});
				break;
			default:
				break;
		}
	}

	/**
	 * Reports the outcome of a QQ share as a toast; warnings are ignored.
	 */
	private class TencentUIListener implements IUiListener {

		@Override
		public void onComplete(Object o) {
			Toastor.showShort("分享成功");
		}

		@Override
		public void onError(UiError uiError) {
			Toastor.showShort("分享失败");
		}

		@Override
		public void onCancel() {
			Toastor.showShort("取消分享");
		}

		@Override
		public void onWarning(int i) {

		}
	}

}
