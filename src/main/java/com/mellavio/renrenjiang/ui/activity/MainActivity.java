/*
 * Runs the app's main screen: a bottom bar with four tabs backed by fragments that all stay in one
 * container, plus a record button that opens a separate screen. selectTab is the hub: it shows one
 * fragment, hides the rest and restyles every tab icon and label from the server skin in
 * AppContext or from bundled defaults, logging analytics events as it goes. onCreate fetches
 * feature switches into AppContext flags, opens any pending video or activity detail, and starts a
 * static log upload that zips local crash logs and posts them, reporting back through onZipReport.
 * The unread dot on the mine tab is driven by UIHandler messages, EventBus events and the refresh
 * callback. The static instance and zipReportListener fields point at the live screen until it is
 * destroyed.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.EventTxmessage;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SkinBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogShareCard;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewVideoActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.StartTalkActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.ScheduleFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ShortVideoFragment;
import com.mellavio.renrenjiang.mvp.presenter.RecommendedShortVideoPresenter;
import com.mellavio.renrenjiang.tximcore.utils.PushUtil;
import com.mellavio.renrenjiang.ui.fragment.MainHomeFragment;
import com.mellavio.renrenjiang.ui.fragment.NewSettingFragment;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SystemBarTintManager;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.ZipUtils;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.glide.GlideCatchUtil;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupCacheInfo;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 程序的主入口
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, ZipUtils.ZipReport, OnclickListenner, ConversationView {

    public static final String TAG = "MainActivity";

    /**
     * Created in initData; messages carrying the MSG_ codes below update the mine tab's dot
     * through UIHandler, which holds this screen only weakly.
     */
    public UIHandler handler = null;
    public static final int MSG_USER_DOT_ON = 0x41;//有用户未读消息时显示小红点
    public static final int MSG_USER_DOT_OFF = 0x42;//当用户无未读消息时消逝小红点

    public static final int MSG_MESSAGE_DOT_ON = 0x43;//消息界面有用户未读显示小红点
    public static final int MSG_MESSAGE_DOT_OFF = 0x44;//消息界面当用户无未读消息时消逝小红点

    /**
     * Two sources for the mine tab dot; UIHandler shows tvDotMessageUser while either is true and
     * hides it only when both are false.
     */
    private boolean hasUserDot;
    private boolean hasMessageDot;

    DialogShareCard shareCardDialog;

    private MainHomeFragment homeFragment;
    private ScheduleFragment scheduleFragment;
    private NewSettingFragment settingFragment;
    private ShortVideoFragment shortVideoFragment;

    private FragmentManager fragmentManager;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long lastBackPressTime;

    private ImageView ivFavorite;
    private RelativeLayout rlFavorite;
    private RelativeLayout rlSetting;
    private RelativeLayout rlChannel;
    private RelativeLayout rlRecord;
    private RelativeLayout rlGlobal;
    private ImageView ivSetting;
    private ImageView ivChannel;
    private ImageView ivRecord;
    private ImageView ivGlobal;
    private TextView tvBadgeView;
    /**
     * Icon URLs last loaded into the purchased, short video and mine tab icons; selectTab compares
     * against them so that deselecting a tab which already shows its unselected image does not
     * reload it.
     */
    private String tabPurchaseIconUrl;
    private String tabShortVideoIconUrl;
    private String tabMineIconUrl;
    private TextView tvDotMessageUser;
    private TextView tvDotMessageMessage;
    /**
     * Lets refresh() show the dot only until the first EventTxmessage arrives; onTxMessage clears
     * it so later refresh calls cannot re-show a dot the event hid.
     */
    private  boolean showTxDot=true;
    private TextView tvGlobal;
    private TextView tvFavorite;
    private TextView tvRecord;


    private TextView tvChannel;
    private TextView tvSetting;

    /**
     * Filled by the generated binder when ButterKnife.bind runs in onCreate; it carries the tab
     * bar background taken from the skin.
     */
    @BindView(R.id.sdv_bg)
    SimpleDraweeView sdvBg;
    /**
     * Same role as the other tab icon URLs, for the find tab icon.
     */
    private String tabFindIconUrl;
    /**
     * Set by the static uploadCrashLogs each time it zips logs; the finished zip is reported to
     * zipReportListener.
     */
    private static ZipUtils zipUtils;
    /**
     * Set to the current screen in onCreate and cleared in onDestroy; uploadCrashLogs zips only
     * while it is non-null, and onZipReport on that screen uploads the result.
     */
    public static ZipUtils.ZipReport zipReportListener;
    /** The running main screen, so that a screen leaving the account can close it; null when none. */
    public static MainActivity instance;
    /**
     * Gives onResume the app memory class used to size the image cache limits.
     */
    private ActivityManager activityManager;

    /**
     * Start of the current find tab visit in milliseconds; 0 means no visit is being timed, and it
     * goes back to 0 once the stay is reported.
     */
    private long tabFindStartTime = 0;

    private void initStatusBar() {
        //设置能够绘制系统绘制的状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//设置可以绘制状态栏半透明
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //开启沉浸式
            setTranslucentStatus(true);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            //启用状态栏着色
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintResource(R.color.juchang_status_bar);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {

            winParams.flags |= bits;
        } else {

            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    /**
     * Makes tab i the visible one (0 find, 1 purchased, 2 short video, 3 mine) and restyles all
     * four tabs, because each tab has its own if/else that runs on every call. With a skin, icons
     * load from its URLs and label colors parse from its strings, falling back to bundled
     * drawables or fixed colors when a value is empty; without a skin only bundled resources are
     * used. A value outside 0 to 3 runs only the unselected branches, so all four look unselected
     * and no fragment transaction is committed.
     */
    public void selectTab(int i) {


        if (i == 0) {
            // Starts timing this visit to the find tab; the stay is reported the next time another
            // tab is chosen.
            tabFindStartTime = System.currentTimeMillis();
            MobclickAgent.onEvent(this,"tab_find", MellavioApplication.extraParams);
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_find_icon_selected())){
                    // The current drawable serves as the placeholder so the icon does not blank
                    // while the new image loads; the selected URL is recorded so the next deselect
                    // sees a different one and reloads.
                    Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_find_icon_selected()).fitCenter().dontAnimate().placeholder(ivGlobal.getDrawable()).into(ivGlobal);
                    tabFindIconUrl=AppContext.getSkinBean().getTabbar_find_icon_selected();

                }else {
                    ivGlobal.setImageResource(R.drawable.newmain_global_pressed);
                }
                String titleTextColorSelected = AppContext.getSkinBean().getTabbarTitleTextColorSelected();
                // An empty selected color in the skin falls back to a fixed color literal.
                tvGlobal.setTextColor(TextUtils.isEmpty(titleTextColorSelected) ? Color.parseColor("#7F000000") : Color.parseColor(titleTextColorSelected));

            }else {
                ivGlobal.setImageResource(R.drawable.newmain_global_pressed);
                tvGlobal.setTextColor(getResources().getColor(R.color.main_button_color));
            }

            // Only the find fragment is shown; the other three stay added but hidden and keep
            // their state.
            fragmentManager.beginTransaction().show(homeFragment).hide(scheduleFragment).hide(shortVideoFragment).hide(settingFragment).commit();
        } else {

            // Reports once per visit: with the find tab selected at 10000 ms and left at 25500 ms,
            // the stay sent is (25500 - 10000) / 1000 = 15 seconds, truncated by long division,
            // and the timer resets so tapping between other tabs sends nothing more.
            if(tabFindStartTime!=0) {
                Map<String, String> extraParams0 = new HashMap<>();
                extraParams0.put("user_id", "" + AppContext.getUserId(MellavioApplication.getContext()));
                extraParams0.put("tab_find_stay_duration", "" + (System.currentTimeMillis() - tabFindStartTime) / 1000);
                MobclickAgent.onEvent(this, "tab_find", extraParams0);

                tabFindStartTime=0;
            }





            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_find_icon_unselected())){
                    // Skips the reload when the icon already holds the unselected URL, for example
                    // when moving between two other tabs.
                    if(tabFindIconUrl==null||!tabFindIconUrl.equals(AppContext.getSkinBean().getTabbar_find_icon_unselected())){
                        tabFindIconUrl = AppContext.getSkinBean().getTabbar_find_icon_unselected();
                        Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_find_icon_unselected()).fitCenter().dontAnimate().placeholder(ivGlobal.getDrawable()).into(ivGlobal);

                    }

                }else {
                    ivGlobal.setImageResource(R.drawable.newmain_global_normal);
                }

                String titleTextColorUnselected = AppContext.getSkinBean().getTabbarTitleTextColorUnselected();
                tvGlobal.setTextColor(TextUtils.isEmpty(titleTextColorUnselected) ? Color.parseColor("#7b7b7b") : Color.parseColor(titleTextColorUnselected));

            }else {
                ivGlobal.setImageResource(R.drawable.newmain_global_normal);
                tvGlobal.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
            }
        }
        if (i == 1) {
            MobclickAgent.onEvent(this, "tab_purchased", MellavioApplication.extraParams);
            // Lets the purchased fragment refresh before it is shown.
            scheduleFragment.refreshPtTab();

            // The shared purchased badge count is zeroed together with hiding the badge, so
            // counting starts again from 0.
            AppContext.purchasedBadgeCount = 0;
            //当选中pt的时候，代表已经预览新消息了，既然已经预览，那么此时就应该是清除新消息标识
            tvBadgeView.setVisibility(View.GONE);
            fragmentManager.beginTransaction().show(scheduleFragment).hide(homeFragment).hide(shortVideoFragment).hide(settingFragment).commit();
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_purchase_icon_selected())){
                    Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_purchase_icon_selected()).dontAnimate().placeholder(ivFavorite.getDrawable()).into(ivFavorite);
                tabPurchaseIconUrl=AppContext.getSkinBean().getTabbar_purchase_icon_selected();
                }else {
                    ivFavorite.setImageResource(R.drawable.newmain_favourite_pressed);
                }
                String titleTextColorSelected = AppContext.getSkinBean().getTabbarTitleTextColorSelected();
                tvFavorite.setTextColor(TextUtils.isEmpty(titleTextColorSelected) ? Color.parseColor("#7F000000") : Color.parseColor(titleTextColorSelected));

            }else {
                ivFavorite.setImageResource(R.drawable.newmain_favourite_pressed);
                tvFavorite.setTextColor(getResources().getColor(R.color.main_button_color));
            }

        } else {

            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_purchase_icon_unselected())){
                    if(tabPurchaseIconUrl==null||!tabPurchaseIconUrl.equals(AppContext.getSkinBean().getTabbar_purchase_icon_unselected())){

                        tabPurchaseIconUrl=AppContext.getSkinBean().getTabbar_purchase_icon_unselected();
                        Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_purchase_icon_unselected()).fitCenter().dontAnimate().placeholder(ivFavorite.getDrawable()).into(ivFavorite);
                    }

                }else {
                    ivFavorite.setImageResource(R.drawable.newmain_favourite_normal);
                }
                String titleTextColorUnselected = AppContext.getSkinBean().getTabbarTitleTextColorUnselected();
                tvFavorite.setTextColor(TextUtils.isEmpty(titleTextColorUnselected) ? Color.parseColor("#7b7b7b") : Color.parseColor(titleTextColorUnselected));
            }else {
                ivFavorite.setImageResource(R.drawable.newmain_favourite_normal);
                tvFavorite.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
            }
        }

        if (i == 2) {
            MobclickAgent.onEvent(this, "tab_shortvideo", MellavioApplication.extraParams);
            fragmentManager.beginTransaction().show(shortVideoFragment).hide(scheduleFragment).hide(homeFragment).hide(settingFragment).commit();
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_shortvideo_icon_selected())){
                    Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_shortvideo_icon_selected()).fitCenter().dontAnimate().placeholder(ivChannel.getDrawable()).into(ivChannel);
                    tabShortVideoIconUrl=AppContext.getSkinBean().getTabbar_shortvideo_icon_selected();
                }else {
                    ivChannel.setImageResource(R.drawable.newmain_short_pressed);
                }
                String titleTextColorSelected = AppContext.getSkinBean().getTabbarTitleTextColorSelected();
                tvChannel.setTextColor(TextUtils.isEmpty(titleTextColorSelected) ? Color.parseColor("#7F000000") : Color.parseColor(titleTextColorSelected));
            }else {
                ivChannel.setImageResource(R.drawable.newmain_short_pressed);
                tvChannel.setTextColor(getResources().getColor(R.color.main_button_color));
            }


        } else {
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_shortvideo_icon_unselected())){
                    if(tabShortVideoIconUrl==null||!tabShortVideoIconUrl.equals(AppContext.getSkinBean().getTabbar_shortvideo_icon_unselected())){
                        tabShortVideoIconUrl=AppContext.getSkinBean().getTabbar_shortvideo_icon_unselected();
                        Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_shortvideo_icon_unselected()).fitCenter().dontAnimate().placeholder(ivChannel.getDrawable()).into(ivChannel);
                    }


                }else {
                    ivChannel.setImageResource(R.drawable.newmain_short_normal);
                }
                String titleTextColorUnselected = AppContext.getSkinBean().getTabbarTitleTextColorUnselected();
                tvChannel.setTextColor(TextUtils.isEmpty(titleTextColorUnselected) ? Color.parseColor("#7b7b7b") : Color.parseColor(titleTextColorUnselected));
            }else {
                ivChannel.setImageResource(R.drawable.newmain_short_normal);
                tvChannel.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
            }

        }
        if (i == 3) {
            MobclickAgent.onEvent(this, "tab_mine", MellavioApplication.extraParams);
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_mine_icon_selected())){
                    Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_mine_icon_selected()).fitCenter().dontAnimate().placeholder(ivSetting.getDrawable()).into(ivSetting);
                    tabMineIconUrl=AppContext.getSkinBean().getTabbar_mine_icon_selected();
                }else {
                    ivSetting.setImageResource(R.drawable.newmain_setting_pressed);
                }
                String titleTextColorSelected=AppContext.getSkinBean().getTabbarTitleTextColorSelected();
                tvSetting.setTextColor(TextUtils.isEmpty(titleTextColorSelected)?Color.parseColor("#7F000000"):Color.parseColor(titleTextColorSelected));

            }else {
                ivSetting.setImageResource(R.drawable.newmain_setting_pressed);
                tvSetting.setTextColor(getResources().getColor(R.color.main_button_color));
            }
            fragmentManager.beginTransaction().show(settingFragment).hide(scheduleFragment).hide(shortVideoFragment).hide(homeFragment).commit();
            // The setting fragment recounts new messages each time the mine tab is chosen, after
            // it has been shown.
            settingFragment.refreshNewMsgCount();
        } else {
            if(AppContext.getSkinBean()!=null){
                if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_mine_icon_unselected())){
                    if(tabMineIconUrl==null||!tabMineIconUrl.equals(AppContext.getSkinBean().getTabbar_mine_icon_unselected())){
                        tabMineIconUrl=AppContext.getSkinBean().getTabbar_mine_icon_unselected();
                        Glide.with(MainActivity.this).load(AppContext.getSkinBean().getTabbar_mine_icon_unselected()).fitCenter().dontAnimate().placeholder(ivSetting.getDrawable()).into(ivSetting);

                    }
                }else {
                    ivSetting.setImageResource(R.drawable.newmain_setting_normal);
                }

                String titleTextColorUnselected=AppContext.getSkinBean().getTabbarTitleTextColorUnselected();
                tvSetting.setTextColor(TextUtils.isEmpty(titleTextColorUnselected)?Color.parseColor("#7b7b7b"):Color.parseColor(titleTextColorUnselected));
            }else {
                ivSetting.setImageResource(R.drawable.newmain_setting_normal);
                tvSetting.setTextColor(getResources().getColor(R.color.trailer_title_grey_7b7b7b));
            }

        }

    }

    /**
     * Opens the find tab and returns the home fragment to its follow page; handleIntentData uses
     * it for incoming links.
     */
    public void selectHomeTab() {
        selectTab(0);
        homeFragment.resetToFollowPage();
    }

    /** Leaves the current account as the settings tab's exit does, clearing the saved login. */
    public void logout() {
        settingFragment.logout(true);
    }

    @Override
    public Resources getResources() {
        // Pins font scale to 1.0 and passes densityDpi through DensityUtil on every lookup,
        // updating the shared Resources in place, so text size ignores the system font setting.
        // Because selectTab reaches its fallback colors through this override, each of those
        // lookups reapplies it.
        Resources resources = super.getResources();
        Configuration configuration=resources.getConfiguration();
        configuration.fontScale=1.0f;
        configuration.densityDpi = DensityUtil.adjustDensityDpi(resources.getDisplayMetrics(), configuration.densityDpi);
        resources.updateConfiguration(configuration,resources.getDisplayMetrics());
        return resources;
    }

    //初始化状态栏背景颜色
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initStatusBarColor() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            SkinBean skinBean = AppContext.getSkinBean();
            if (skinBean != null) {
                // A skin status bar mode of "Dark" asks for dark status bar icons; any other mode
                // uses a stable layout, and the bar is white unless the skin gives a navigation
                // background color. Without a skin the bar is white with a stable layout.
                if (AppContext.getSkinBean().getMyStatusBarMode().equals("Dark")) {
                    window.getDecorView().setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    );
                } else {
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
                String navigationBarBackgroundColor = AppContext.getSkinBean().getNaviBackgroundColor();
                window.setStatusBarColor(!TextUtils.isEmpty(navigationBarBackgroundColor) ? Color.parseColor(navigationBarBackgroundColor) : Color.WHITE);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.setStatusBarColor(Color.WHITE);
            }

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Routes results by request code: 1001 returns to the short video tab whatever the result;
        // 113 with result 113 relaunches the splash screen with auto login and splash turned off
        // and finishes this screen; 114 with RESULT_OK selects page 0 of the find tab; 15 reloads
        // the home fragment's find page data whatever the result.
        if (requestCode == 1001) {
            selectTab(2);
        }else if(requestCode==113&&resultCode==113){

            Intent intent1=new Intent(this, SplashActivity.class);
            intent1.putExtra("AutoLoginFlag",false);
            intent1.putExtra("SplashFlag",false);
            // Undoes the exit flag that handleBackPress sets, before the splash screen starts.
            AppContext.appExited=false;
            startActivity(intent1);
            finish();


        }else if(requestCode==114&&resultCode==RESULT_OK){

            selectTab(0);
            homeFragment.setCurrentPage(0);


        }else if(requestCode==15){

            homeFragment.findFragment.loadData();



        }
    }

    @Override
    public void onClick(View v) {
        // The four tab containers switch tabs through selectTab; the record button is not a tab
        // and opens StartTalkActivity over this screen instead, leaving the current tab selected.
        switch (v.getId()) {
            case R.id.rl_global:
                selectTab(0);
                break;
            case R.id.rl_favorite:
                selectTab(1);
                break;
            case R.id.rl_channel:
                selectTab(2);
                break;
            case R.id.rl_setting:
                selectTab(3);
                break;
            case R.id.rl_record:
                MobclickAgent.onEvent(this,"tab_teach", MellavioApplication.extraParams);
                startActivity(new Intent(this, StartTalkActivity.class));
                CustomAnimationHelper.applyActivityIntoTransition(this);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Calling getResources reapplies the fixed font scale when the system font size changes.
        if(newConfig.fontScale!=1){
            getResources();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestFeature has to come before setContentView, so it runs first; the status bar color
        // is set before super.onCreate as well.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        initStatusBarColor();
        super.onCreate(savedInstanceState);
        // Published early so other screens can reach this one; onDestroy clears it only if it
        // still points here.
        instance = this;
        initData();
        //有待打开的视频或活动时跳转到详情页
        if (AppContext.pendingVideoId > 0) {
            // Both detail opens are asynchronous requests started before the layout exists; a
            // pending id above 0 triggers one, and its success callback sets the id to -1. A
            // pending video wins, so a pending activity id is not opened in this pass.
            openVideoDetail();
        } else if (AppContext.pendingActivityId > 0) {
            openActivityDetail();
        }


        setContentView(R.layout.activity_main);
        // Must follow setContentView; fills sdvBg through the generated binder.
        ButterKnife.bind(this);
        // Also needs the content view for its findViewById lookups, and creates the fragments that
        // selectTab later shows.
        initViews();
        //设置静态变量，为了将来向服务器发送异常日志的时候，对应的是zip压缩包
        zipReportListener = this;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later old logs are collected and uploaded; below it logging is turned
            // off and nothing is uploaded.
            uploadLogs();
        } else {
            MellavioApplication.enableLogs=false;
        }
        // Paired with unregister in onDestroy; onTxMessage receives events on the main thread.
        EventBus.getDefault().register(this);

        tabFindStartTime = System.currentTimeMillis();

        if(AppContext.getSkinBean()!=null){
            // A skin background image wins over the skin background color, which defaults to white
            // when empty.
            if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbarBackgroundImage())){

                Glide.with(MainActivity.this).load( AppContext.getSkinBean().getTabbarBackgroundImage()).into(sdvBg);

            }else {
                sdvBg.setBackgroundColor(Color.parseColor(TextUtils.isEmpty(AppContext.getSkinBean().getTabbarBackgroundColor())?"#FFFFFF":AppContext.getSkinBean().getTabbarBackgroundColor()));
            }
            // Only the record icon is taken from the skin here; the other icons are styled by
            // selectTab.
            if(!TextUtils.isEmpty(AppContext.getSkinBean().getTabbar_speak_icon())){
                Glide.with(MainActivity.this).load( AppContext.getSkinBean().getTabbar_speak_icon()).fitCenter().into(ivRecord);
            }

        }
        //默认选择首页
        selectTab(0);
        // Links that start the activity are handled here, once the views and fragments exist;
        // onNewIntent covers the case where it is already running.
        if (getIntent().getData() != null) {
            handleIntentData(getIntent());
        }

    }

    /**
     * Looks up the tab bar views in the content view set by onCreate, hides the purchased badge
     * and the message dot, and routes all five tab containers to onClick. tvDotMessageUser keeps
     * its layout visibility until a dot update arrives.
     */
    private void initViews() {


        ivFavorite = (ImageView) findViewById(R.id.iv_favorite);
        ivGlobal = (ImageView) findViewById(R.id.iv_global);
        ivSetting = (ImageView) findViewById(R.id.iv_setting);
        ivRecord = (ImageView) findViewById(R.id.iv_record);
        ivChannel = (ImageView) findViewById(R.id.iv_channel);
        rlGlobal = (RelativeLayout) findViewById(R.id.rl_global);
        rlFavorite = (RelativeLayout) findViewById(R.id.rl_favorite);
        rlSetting = (RelativeLayout) findViewById(R.id.rl_setting);
        rlRecord = (RelativeLayout) findViewById(R.id.rl_record);
        rlChannel = (RelativeLayout) findViewById(R.id.rl_channel);
        tvBadgeView = (TextView) findViewById(R.id.tv_badge_view);
        tvDotMessageUser = (TextView) findViewById(R.id.tv_dot_message_user);
        tvDotMessageMessage= (TextView) findViewById(R.id.tv_dot_message_message);
        tvGlobal = findViewById(R.id.tv_global);
        tvFavorite = findViewById(R.id.tv_favorite);
        tvRecord=findViewById(R.id.tv_record);
        tvChannel = findViewById(R.id.tv_channel);
        tvSetting = findViewById(R.id.tv_setting);


        tvBadgeView.setVisibility(View.GONE);
        tvDotMessageMessage.setVisibility(View.GONE);
        rlGlobal.setOnClickListener(this);
        rlFavorite.setOnClickListener(this);
        rlChannel.setOnClickListener(this);
        rlSetting.setOnClickListener(this);
        rlRecord.setOnClickListener(this);

        // Runs after the views exist, since initFragments sets the find icon through ivGlobal.
        initFragments();
    }

    //初始化fragments
    private void initFragments() {
        // All four fragments are added once to the same container and never replaced, so switching
        // tabs only toggles visibility and each keeps its state. The second transaction leaves
        // only the home fragment visible.
        homeFragment = new MainHomeFragment();
        scheduleFragment = new ScheduleFragment();
        settingFragment = new NewSettingFragment();
        // Clicks inside the setting fragment come back through onClickPosition.
        settingFragment.setListener(this);
        shortVideoFragment=new ShortVideoFragment();

        fragmentManager = getSupportFragmentManager();

        fragmentManager.beginTransaction()
                .add(R.id.main_container, homeFragment)
                .add(R.id.main_container, scheduleFragment)
                .add(R.id.main_container, shortVideoFragment)
                .add(R.id.main_container, settingFragment)
                .commit();

        fragmentManager.beginTransaction()
                .show(homeFragment)
                .hide(scheduleFragment)
                .hide(shortVideoFragment)
                .hide(settingFragment)
                .commit();
        if(ivGlobal!=null){
            ivGlobal.setImageResource(R.drawable.newmain_global_pressed);
        }

    }


    //初始化数据
    private void initData() {
        // Tags crash reports with the current user id as a string.
        CrashReport.setUserId(AppContext.getUserId(MellavioApplication.getContext())+"");

        AppContext.mainPageFlag =false;
        // Created here on the main thread, so its messages are handled on the main thread.
        handler = new UIHandler(MainActivity.this);
        activityManager = (ActivityManager) MellavioApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        RecommendedShortVideoPresenter.preloadVideoPage(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())), 1, 10);
        AppSwitchIml appSwitchIml=new AppSwitchIml();
        // Each of the six switch requests below is asynchronous and sets one AppContext flag: true
        // only when the response field equals "1", false for any other value or an empty body,
        // while a failed request leaves the flag unchanged. Code that reads these flags before the
        // replies arrive sees their earlier values.
        appSwitchIml.fetchTinyCreateShowSwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                if(response.body()!=null &&"1".equals(response.body().getTiny_create_show_switch())){
                    AppContext.tinyCreateShowSwitch =true;

                }else {
                    AppContext.tinyCreateShowSwitch =false;
                }

            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
        appSwitchIml.fetchTinyCoursePlayVideoSwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                if(response.body()!=null &&"1".equals(response.body().getHome_tiny_course_playvideo())){
                    AppContext.homeTinyCoursePlayVideo =true;

                }else {
                    AppContext.homeTinyCoursePlayVideo =false;
                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });

        appSwitchIml.fetchVideoSeriesBuySwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                if(response.body()!=null &&"1".equals(response.body().getVideoseries_buyswitch())){

                    AppContext.videoSeriesBuySwitch =true;
                }else {
                    AppContext.videoSeriesBuySwitch =false;
                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });

        appSwitchIml.fetchIndexVideoMoreSwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                if(response.body()!=null &&"1".equals(response.body().getAppindex_videomore())){
                    AppContext.appIndexVideoMore =true;

                }else {
                    AppContext.appIndexVideoMore =false;
                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });

        appSwitchIml.fetchNewFeatureSwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                if(response.body()!=null &&"1".equals(response.body().getShow_app_new_feature())){
                    AppContext.showAppNewFeature =true;

                }else {
                    AppContext.showAppNewFeature =false;
                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });


        appSwitchIml.fetchNormalLiveTxSwitch(AppContext.getUserId(MellavioApplication.getContext())+"", new retrofit2.Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                if(response.body()!=null &&"1".equals(response.body().getApp_normal_live_use_tx())){
                    AppContext.normalLiveUseTx =true;

                }else {
                    AppContext.normalLiveUseTx =false;
                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });


    }





    /**
     * Fetches the pending activity's detail and opens TrailerSubscribeWatchActivity with it as
     * videoBean. Non-empty data that fails to parse shows a not-found toast and returns before the
     * id is reset, so it stays pending; empty data just resets pendingActivityId to -1. A network
     * error is only logged and also leaves the id set.
     */
    private void openActivityDetail() {


        Intent intent = new Intent(this, TrailerSubscribeWatchActivity.class);


        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.activityDetailUrl((long) AppContext.pendingActivityId), new Executable<String>() {
            @Override
            public void execute(String data) {
                VideoItemBean activityItem;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        activityItem = VideoItemBean.createFromJsonString(data);
                        UserItemBean teacher = activityItem.getCreator();
                        intent.putExtra("videoBean", activityItem);
                        startActivity(intent);
                    } catch (Exception e) {
                        Toastor.showShort("抱歉，该活动不存在！");
                        return;
                    }
                }
                AppContext.pendingActivityId = -1;
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError data) {
                LogUtil.logWarning("MainActivity getActivityDetail error:" + data.getMessage());
            }
        });
    }

    //进入视频直播详情页
    private void openVideoDetail() {
        // Same flow as openActivityDetail but for pendingVideoId, cast to int for the URL: a
        // parsed video opens NewVideoActivity with the video, its creator and its teacher id; a
        // parse failure toasts and keeps the id; an error response does nothing and keeps it too.
        Intent intent = new Intent(this, NewVideoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.videoInfoUrl((int) AppContext.pendingVideoId), new Executable<String>() {
            @Override
            public void execute(String data) {

                VideoItemBean videoItemBean = null;
                if (!TextUtils.isEmpty(data)) {
                    try {
                        videoItemBean = VideoItemBean.createFromJsonString(data);
                        UserItemBean teacher = videoItemBean.getCreator();
                        intent.putExtra("videoBean", videoItemBean);
                        intent.putExtra("userBean", teacher);
                        intent.putExtra("teacherid", videoItemBean.getTeacher_id());
                        startActivity(intent);
                    } catch (Exception e) {
                        Toastor.showShort("抱歉，该视频不存在！");
                        return;
                    }
                }
                AppContext.pendingVideoId = -1;
            }
        }, new Executable<VolleyError>() {
            @Override
            public void execute(VolleyError data) {
            }
        });
    }

    /**
     * Public entry for the log upload; it only delegates, so it runs without a screen instance,
     * though zipping needs zipReportListener set.
     */
    public static void uploadLogs() {
        uploadCrashLogs();
    }

    //收集本地日志文件，压缩后上传，并上传腾讯直播的日志
    private static void uploadCrashLogs() {
        try {
            // Every file in the external storage root whose name contains "rrj" is a candidate;
            // any exception in the scan or while building the requests ends the method with
            // nothing reported.
            String CRASH_FILE_PATH = Environment.getExternalStorageDirectory()
                    .getAbsolutePath() + File.separator;

            File rrj_test = new File(CRASH_FILE_PATH);
            File[] files = rrj_test.listFiles();//得到要上传的文件夹下有哪些文件

            Collection<File> fileList = new ArrayList<File>();
            for (int i = 0; i < files.length; i++) {
                if (files[i].getName().contains("rrj")) {

                    File f = new File(files[i].getPath());
                    //日志文件超过5行才上传，否则删除
                    if (countLines(f) > 5) {

                        // The appended line stamps the file with the current time and
                        // MellavioApplication.appTag before it is queued. Example: a candidate
                        // with 3 lines is deleted, while one with 6 lines gets the line appended
                        // and joins the zip.
                        String time = DateUtil.formatWithDefaultLocale(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                        String col = "\r\n【" + time + "】 E007:异常中断,中断原因:Crash Or Exception" + "\r\n【" + MellavioApplication.appTag + "】";
                        //将拼接的日志写入到文件中
                        appendLogLine(f, col);
                        //将想要上传的日志放到一个容器中准备压缩
                        fileList.add(f);

                        // The tag is cleared after the first qualifying file, so later files in
                        // the same pass get an empty tag.
                        MellavioApplication.appTag = "";
                    } else {
                        f.delete();
                    }
                }
            }

            //进入ZipUtils中压缩日志文件
            if (fileList.size() > 0) {
                // The zip lands beside the logs, named A_ plus the user id, then _rrj_, the day's
                // date and .zip, for example A_42_rrj_ followed by the date; ZipUtils reports it
                // to onZipReport, which uploads it and then cleans up.
                if (null != MainActivity.zipReportListener) {
                    MainActivity.zipUtils = new ZipUtils(zipReportListener);
                    String fileNameHeader = "A";
                    fileNameHeader += "_" + AppContext.getUserId(MellavioApplication.getContext());                                                  //用户id
                    fileNameHeader += "_" + "rrj";
                    fileNameHeader += "_" + DateUtil.formatWithDefaultLocale(System.currentTimeMillis(), "yyyy-MM-dd");
                    String fileNameEnd = ".zip";
                    String zipPathName = CRASH_FILE_PATH + fileNameHeader + fileNameEnd;
                    MainActivity.zipUtils.zipFiles(fileList, new File(zipPathName));
                }
            } else {
                // With no log worth sending, the log switch is checked right away; otherwise
                // cleanLogFiles checks it after the upload.
                checkFeatureSwitch();
            }
            // The newest player log is posted on every pass, whether or not crash logs were found,
            // and the outcome is only logged.
            uploadLogFile(new retrofit2.Callback<String>() {
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                    Log.d("mainactivity","腾讯日志上传失败");
                }

                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.d("mainactivity","腾讯日志上传成功");



                }
            }, buildLogRequestBody(findLiteavLogFile()));
        } catch (Exception e) {
        }

    }
    /**
     * Wraps one file as a multipart form with a single part named logFile that carries the file's
     * own name.
     */
    private static RequestBody buildLogRequestBody(File logFile) {
        return new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("logFile", logFile.getName(), RequestBody.create(MediaType.parse("*"), logFile))
                .build();
    }
    /**
     * Returns the most recently modified file ending in xlog in that fixed directory, or null when
     * the directory is missing or holds no match. The strict comparison keeps the first of equally
     * dated files and never picks a file whose time is 0.
     */
    private static File findLiteavLogFile() {
        File dir = new File("/sdcard/log/tencent/liteav");
        if (!dir.exists() || !dir.isDirectory()) {
            return null;
        }

        File latestLog = null;
        long latestMod = 0L;
        File[] files = dir.listFiles();
        if (files != null && files.length > 0) {
            for (File f : files) {
                if (f.getName().endsWith("xlog") && f.lastModified() > latestMod) {
                    latestMod = f.lastModified();
                    latestLog = f;
                }
            }
        }
        return latestLog;
    }
    //按行读取，统计文件有多少行
    private static int countLines(File file) {
        // Any read error returns the count so far, so a file that cannot be opened counts 0 lines
        // and the caller deletes it.
        int lineCount = 0;
        try {
            FileInputStream fis = new FileInputStream(file);
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader br = new BufferedReader(isr);
            while (br.readLine() != null) {
                lineCount++;
            }
            br.close();
            isr.close();
            fis.close();
        } catch (Exception e) {
        }
        return lineCount;
    }
    private static void uploadLogFile(retrofit2.Callback<String> callback, RequestBody requestBody) {
        // The upload runs asynchronously with the user id and platform string; the callback
        // receives the outcome.
        RetrofitManager.getInstance().create(ApiUserInfoService.class).uploadAppLog(AppContext.getUserId(MellavioApplication.getContext()), "android", requestBody).enqueue(callback);

    }

    private static void checkFeatureSwitch() {
        // Sets enableLogs from a plain text reply: a reply containing true anywhere turns logging
        // on, any other reply turns it off, and a failure leaves it as it was.
        HttpUtils.enqueueStringGet(HttpUtils.logSwitchUrl(AppContext.getUserId(MellavioApplication.getContext())), new RequestCallbackable<String>() {


            @Override
            public void onSuccess(String data) {
                if(data.contains("true")) {

                    MellavioApplication.enableLogs = true;
                }else {
                    MellavioApplication.enableLogs = false;
                }
            }

            @Override
            public void onFailure(String data) {

            }

        }, new String[0]);
    }

    private static void appendLogLine(File file, String col) {
        try {
            // A newline follows the text; write errors are ignored.
            String writeStr = col + "\n";
            // true = append file
            FileWriter fwriter = new FileWriter(file, true);
            fwriter.write(writeStr);
            fwriter.close();
        } catch (Exception e) {
        }
    }


    /**
     * 处理外部跳转
     *
     * @param intent
     */
    private void handleIntentData(Intent intent) {
        // Any incoming link with data sends the user to the find tab's follow page; the
        // destination does not depend on the link's content.
        Uri data1 = intent.getData();

        if (data1 != null) {
            data1.getQueryParameter("message");

            selectHomeTab();
        }
    }

    /**
     * app进入后台的处理
     */
    @Override
    protected void onPause() {

        super.onPause();
        // Reports the pause to analytics; onResume reports the matching resume.
        MobclickAgent.onPause(this);

    }

    /**
     * app进入前台的处理
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Checks image cache size on every resume. maxMemory is the memory class in bytes; Fresco
        // caches are cleared when the main disk cache exceeds a fifth of it, and Glide's when
        // maxMemory / 6 is below that cache size divided by 1024, both using the size read before
        // any clearing. Example: memory class 192 gives 201326592; a 50000000 byte cache exceeds
        // 40265318 so Fresco is cleared, while 50000000 / 1024 = 48828 stays under 33554432 so
        // Glide is not.
        try{
            long cacheSize = Fresco.getImagePipelineFactory().getMainFileCache().getSize();
            int maxMemory = Math.min(activityManager.getMemoryClass() * 1024 * 1024, Integer.MAX_VALUE);

            PipelineDraweeController draweeController = (PipelineDraweeController) Fresco.newDraweeControllerBuilder().build();

            draweeController.release();

            Log.e("cacheSize",cacheSize+"maxMemory"+maxMemory/5);

            if ((maxMemory / 5) < cacheSize) {
                Log.e("cacheSize","fresco清理前");
                Fresco.getImagePipeline().clearCaches();
                Log.e("cacheSize","fresco清理后");
            }else {
                Log.e("cacheSize","不走清理方法");
            }

            if(maxMemory/6<(cacheSize/1024)){
                GlideCatchUtil.getInstance().clearCache();
                Log.e("cacheSize","glide清理");
            }

        }catch (Exception e){
            Log.e("cacheSize","清理出错"+e.toString());
        }



        PushUtil.getInstance().reset();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The static references are cleared only while they still point at this screen, so a newer
        // MainActivity that already replaced them keeps its own.
        if (instance == this) {
            instance = null;
        }
        if (zipReportListener == this) {
            zipReportListener = null;
        }
    }

    /**
     * 返回的处理
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed here; handleBackPress decides whether to finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Needs two back presses within 2000 ms to exit. Example: a press at 10000 shows the hint and
     * records 10000; a press at 11500 differs by 1500, so appExited is set and the screen
     * finishes; a press at 12500 would instead differ by 2500, show the hint again and restart the
     * window. A difference of exactly 2000 exits.
     */
    private void handleBackPress() {

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            AppContext.appExited =true;
            finish();
        }

    }

    /**
     * Runs after the zip upload whatever its outcome: deletes the zip, then every file in the
     * storage root whose name contains rrj, and finally refreshes the log switch.
     */
    private void cleanLogFiles(File content) {

        if (null != content) content.delete();
        String CRASH_FILE_PATH = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + File.separator;
        File rrj_test = new File(CRASH_FILE_PATH);
        File[] files = rrj_test.listFiles();
        for (File file : files) {
            if (file.getName().contains("rrj")) {
                file.delete();

            }
        }
        checkFeatureSwitch();

    }

    @Override
    public void onZipReport(final File report) {
        // Called by ZipUtils with the finished zip; uploads it and cleans up on both success and
        // failure, so the local logs are removed either way.
        uploadLogFile(new retrofit2.Callback<String>() {
            @Override
            public void onFailure(Call<String> call, Throwable t) {
                cleanLogFiles(report);
            }

            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                cleanLogFiles(report);
            }
        }, buildLogRequestBody(report));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // setIntent is not called, so getIntent keeps returning the intent that started the
        // screen.
        super.onNewIntent(intent);
        //从外部链接进入时处理跳转数据
        if (intent.getData() != null) {
            handleIntentData(intent);
        }
    }

    @Override
    public void refresh() {
        if (showTxDot) {
            tvDotMessageUser.setVisibility(View.VISIBLE);
        }
    }

    //根据未读消息状态显示或隐藏小红点
    public static class UIHandler extends Handler {
        /**
         * Weak so that pending messages do not keep a finished screen alive.
         */
        WeakReference<MainActivity> activityRef;

        UIHandler(MainActivity activity) {
            activityRef = new WeakReference<MainActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each message sets one flag, then visibility is recomputed from both, so an unknown
            // code only reapplies the current state. Example: USER_DOT_ON followed by
            // MESSAGE_DOT_OFF keeps the dot visible because hasUserDot is still true.
            MainActivity mainActivity = activityRef.get();

            switch (msg.what) {
                case MSG_USER_DOT_OFF:
                    mainActivity.hasUserDot = false;
                    break;
                case MSG_USER_DOT_ON:
                    mainActivity.hasUserDot = true;
                    break;
                case MSG_MESSAGE_DOT_OFF:
                    mainActivity.hasMessageDot = false;
                    break;
                case MSG_MESSAGE_DOT_ON:
                    mainActivity.hasMessageDot = true;
                    break;
            }

            if (!mainActivity.hasUserDot && !mainActivity.hasMessageDot) {
                mainActivity.tvDotMessageUser.setVisibility(View.GONE);
            } else {
                mainActivity.tvDotMessageUser.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onClickPosition(int position) {
        switch (position) {
            case 10:
                selectTab(1);
                scheduleFragment.selectPage(0);
                break;
            case 11:
                selectTab(1);
                scheduleFragment.selectPage(1);
                break;
            case 12:
                selectTab(1);
                scheduleFragment.selectPage(2);
                break;
            case 0:
                selectTab(0);
                homeFragment.setCurrentPage(0);

                break;
            case 20:
                startActivity(new Intent(MainActivity.this, ShortVideoListActivity.class));
                break;
        }



    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTxMessage(EventTxmessage message){
        if(message.msg){
            tvDotMessageUser.setVisibility(View.VISIBLE);
            settingFragment.onUserVisibilityChanged(true);
        }else {
            tvDotMessageUser.setVisibility(View.GONE);
            settingFragment.onUserVisibilityChanged(false);
        }
        showTxDot=false;
    }

    /**
     * These conversation callbacks do nothing here; only refresh affects this screen.
     */
    @Override
    public void initView(List<TIMConversation> conversationList) {

    }

    @Override
    public void updateMessage(TIMMessage message) {

    }

    @Override
    public void updateFriendshipMessage() {

    }

    @Override
    public void updateGroupInfo(TIMGroupCacheInfo info) {

    }

    @Override
    public void removeConversation(String identify) {

    }
}
