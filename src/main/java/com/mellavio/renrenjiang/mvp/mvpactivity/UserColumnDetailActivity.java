/*
 * Shows one paid course column (a regular, smart or training column) and drives buying, sharing,
 * gifting, deleting and pushing it, and plays its preview video. The presenter loads the data and
 * calls back into the view methods here; showColumnInfo, showColumnDetail, setFollowed and
 * showLastTrailer write shared fields such as purchased, columnDetail, isSmartColumn and
 * smartRemaining. The click handlers, share code and countdowns then read those fields. Several
 * purchase decisions compare the button's label text, so the text set in setFollowed also works as
 * state. onResume reloads the column each time, and timerHandler drives two one-second countdowns
 * for the enrolment deadline and the promotion deadline.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnDetailBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.PushCountBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.TrailerLastBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.adapter.UserInfoColumnCourseListViewAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogTrainingSetting;
import com.mellavio.renrenjiang.mvp.iview.IUserColumnDetailView;
import com.mellavio.renrenjiang.mvp.iview.VideoPlayerView;
import com.mellavio.renrenjiang.mvp.listener.OnShareWindowItemClickListenner;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnDetailPresenter;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.ui.service.FloatingWindowService;
import com.mellavio.renrenjiang.ui.widget.ColumnCustomMediaController;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.WXAndWeiboShare;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitApiServerManager;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * column界面
 */
public class UserColumnDetailActivity extends BaseMvpCustomStatusBarActivity<UserColumnDetailPresenter> implements IUserColumnDetailView, AdapterView.OnItemClickListener {

    @BindView(R.id.tv_smart_column_flag)
    TextView tvSmartColumnFlag;
    @BindView(R.id.iv_training_flag)
    ImageView ivTrainingFlag;
    @BindView(R.id.tv_training_teacher_name)
    TextView tvTrainingTeacherName;
    @BindView(R.id.iv_training_avatar)
    SimpleDraweeView ivTrainingAvatar;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.ll_sort)
    LinearLayout llSort;
    @BindView(R.id.rl_column_detial_no)
    RelativeLayout rlColumnDetialNo;
    @BindView(R.id.tv_smart_max)
    TextView tvSmartMax;
    @BindView(R.id.cv_background)
    CardView cvBackground;
    @BindView(R.id.tv_purchase_note_title)
    TextView tvPurchaseNoteTitle;
    @BindView(R.id.tv_column_price)
    TextView tvColumnPrice;
    @BindView(R.id.rl_column_classmanager)
    RelativeLayout rlColumnClassmanager;
    @BindView(R.id.rl_column_setting)
    RelativeLayout rlColumnSetting;
    @BindView(R.id.rl_column_edite)
    RelativeLayout rlColumnEdite;
    @BindView(R.id.tv_training_title)
    TextView tvTrainingTitle;
    @BindView(R.id.tv_training_subscribe_count)
    TextView tvTrainingSubscribeCount;
    @BindView(R.id.tv_training_price)
    TextView tvTrainingPrice;
    @BindView(R.id.tv_training_surplus)
    TextView tvTrainingSurplus;
    @BindView(R.id.tv_train_detail)
    TextView tvTrainDetail;
    @BindView(R.id.tv_training_opte_num)
    TextView tvTrainingOpteNum;
    @BindView(R.id.rl_train_share)
    RelativeLayout rlTrainShare;
    @BindView(R.id.rl_train_catalog)
    RelativeLayout rlTrainCatalog;
    @BindView(R.id.rl_train_setting)
    RelativeLayout rlTrainSetting;
    @BindView(R.id.rl_train_edit)
    RelativeLayout rlTrainEdit;
    @BindView(R.id.rl_liver_info_item)
    RelativeLayout rlLiverInfoItem;
    @BindView(R.id.iv_liver_info_item_background)
    SimpleDraweeView ivLiverInfoItemBackground;
    @BindView(R.id.iv_liver_info_item_living_status)
    ImageView ivLiverInfoItemLivingStatus;
    @BindView(R.id.ll_liver_info_item_title_name)
    LinearLayout llLiverInfoItemTitleName;
    @BindView(R.id.tv_liver_info_item_title_name)
    TextView tvLiverInfoItemTitleName;
    @BindView(R.id.tv_liver_info_subscribe_count)
    TextView tvLiverInfoSubscribeCount;
    @BindView(R.id.tv_liver_info_start_time)
    TextView tvLiverInfoStartTime;
    @BindView(R.id.tv_liver_info_price)
    TextView tvLiverInfoPrice;
    @BindView(R.id.ll_training_bottom)
    LinearLayout llTrainingBottom;
    @BindView(R.id.ll_training_head)
    LinearLayout llTrainingHead;
    @BindView(R.id.rl_train_purchase_btn)
    RelativeLayout rlTrainPurchaseBtn;
    @BindView(R.id.ll_column_detail_course_list_btn)
    LinearLayout llColumnDetailCourseListBtn;
    @BindView(R.id.ll_tv_training_teacher_main)
    LinearLayout llTrainingTeacherMain;
    @BindView(R.id.iv_goto_teacher_main)
    ImageView ivGotoTeacherMain;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.iv_column_replay)
    ImageView ivColumnReplay;
    @BindView(R.id.ll_red)
    RelativeLayout llRed;
    @BindView(R.id.iv_column_enroll)
    TextView ivColumnEnroll;
    @BindView(R.id.iv_column_sort)
    ImageView ivColumnSort;
    @BindView(R.id.ll_column_content)
    LinearLayout llColumnContent;
    @BindView(R.id.lv_user_info_course_future)
    ListView lvUserInfoCourseFuture;
    @BindView(R.id.lv_user_info_course_history)
    ListView lvUserInfoCourseHistory;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout llSuitableCrowd;
    @BindView(R.id.red_close)
    ImageView redClose;
    @BindView(R.id.rl_column_detail_purchase_btn)
    RelativeLayout rlColumnDetaiPurchaseBtn;
    @BindView(R.id.rv_footer_pull_tip)
    TextView rvFooterPullTip;
    @BindView(R.id.ll_rv_footer_loading)
    LinearLayout llRvFooterLoading;
    @BindView(R.id.rv_footer_no_more_data)
    TextView rvFooterNoMoreData;
    @BindView(R.id.rv_footer)
    RelativeLayout rvFooter;
    @BindView(R.id.iv_ijkplyer_backgroud)
    ImageView ivIjkplyerBackgroud;
    @BindView(R.id.tv_column_description)
    TextView tvColumnDescription;
    @BindView(R.id.rl_backgroud_videoplayer)
    RelativeLayout rlBackgroudVideoplayer;
    @BindView(R.id.tv_original_price_column)
    TextView tvOriginalPriceColumn;
    @BindView(R.id.tv_preferential_price_column)
    TextView tvPreferentialPriceColumn;
    @BindView(R.id.tv_preferential_time_column)
    TextView tvPreferentialTimeColumn;
    @BindView(R.id.rl_backgroud_icon_flag_column)
    RelativeLayout rlBackgroudIconFlagColumn;
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;
    @BindView(R.id.sdv_send_liwu)
    SimpleDraweeView sdvSendLiwu;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_subscribe_count)
    TextView tvSubscribeCount;
    @BindView(R.id.tv_column_introduction)
    TextView tvColumnIntroduction;
    @BindView(R.id.wx_triler_column_introduction)
    WebView wxColumnIntroduction;
    @BindView(R.id.tv_column_introduction_title)
    TextView tvColumnIntroductionTitle;
    @BindView(R.id.tv_column_flag)
    TextView tvColumnFlag;
    @BindView(R.id.tv_column_detail_purchase_btn)
    TextView tvColumnDetailPurchaseBtn;
    @BindView(R.id.tv_purchase_note)
    TextView tvPurchaseNote;
    @BindView(R.id.sv_column_detail)
    ScrollView svColumnDetail;
    @BindView(R.id.iv_column_experience)
    ImageView ivColumnExperience;
    @BindView(R.id.ksy_textureview)
    KSYTextureView ksyTextureview;
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.ll_videoplayer_finish)
    LinearLayout llVideoplayerFinish;
    @BindView(R.id.tv_training_period)
    TextView tvTrainingPeriod;
    @BindView(R.id.tv_teaching_status)
    TextView tvTeachingStatus;
    @BindView(R.id.iv_backgroud_icon_other_flag)
    SimpleDraweeView ivBackgroudIconFlag;
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;
    @BindView(R.id.tv_preferential_price)
    TextView tvPreferentialPrice;
    @BindView(R.id.rl_backgroud_icon_flag)
    RelativeLayout rlBackgroudIconFlag;
    @BindView(R.id.iv_backgroud_icon_flag)
    SimpleDraweeView ivBackgroundIconFlagFlag;
    @BindView(R.id.tv_preferential_time)
    TextView tvPreferentialTime;
    @BindView(R.id.tv_red_price)
    TextView tvRedPrice;
    @BindView(R.id.tv_suitable_crowds)
    TextView tvSuitableCrowds;
    @BindView(R.id.tv_sort)
    TextView tvSort;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.rl_traing_flag)
    RelativeLayout rlTraingFlag;
    @BindView(R.id.rl_smart_column)
    RelativeLayout llSmartColumn;
    @BindView(R.id.tv_only_num)
    TextView tvOnlyNum;
    @BindView(R.id.tv_smart_column)
    TextView tvSmartColumn;
    @BindView(R.id.iv_backgroud_icon_column_flag)
    SimpleDraweeView ivBackgroudIconFlagColumn;
    @BindView(R.id.ll_column_bottomteach)
    LinearLayout llColumnBottomteach;

    @BindView(R.id.ll_column_bottom_btn)
    LinearLayout llColumnBottomBtn;

    @BindView(R.id.tv_all_history_course)
    TextView tvAllHistoryCourse;
    @BindView(R.id.tv_create_course)
    TextView tvCreateCourse;
    @BindView(R.id.ll_user_info_course_history_list)
    LinearLayout llUserInfoCourseHistoryList;
    @BindView(R.id.ll_user_info_course_future_list)
    LinearLayout llUserInfoCourseFutureList;
    @BindView(R.id.ll_user_info_course_list)
    LinearLayout llUserInfoCourseList;

    @BindView(R.id.ll_goto_all_course)
    LinearLayout llGotoAllCourse;

    @BindView(R.id.tv_sub_smart_only_num)
    TextView tvSubSmartOnlyNum;

    @BindView(R.id.iv_trailer_lock)
    ImageView ivTrailerLock;

    @BindView(R.id.tv_tess_player)
    TextView tvTessPlayer;


    /**
     * Starts as the empty string, so showPurchaseState can tell its first call apart and show the
     * free-trial button only then; errorListener reuses it to reload the source.
     */
    private String videoUrl = "";
    /**
     * Set only by setFollowed; read by the purchase handlers, showColumnDetail and
     * showLastTrailer, so a value shown before setFollowed runs is the default false.
     */
    private boolean purchased;
    /**
     * Null until showColumnDetail runs; shareToWechat returns early and showLastTrailer falls back
     * to plain prices while it is null.
     */
    private ColumnDetailBean columnDetail;
    private boolean isTrainingColumn;
    //智能专栏剩余名额
    private int smartRemaining = -1;
    private AlertDialog pushDialog;//推送dialog
    private PushCountBean pushCount;//推送次数的字段
    /**
     * Cleared once the enrolment countdown reaches its end, which stops updateTrainingCountdown
     * from scheduling any more ticks for this activity.
     */
    private boolean countdownActive = true;
    /**
     * Enrolment deadline in seconds, refreshed from the column on every countdown tick.
     */
    private long subscribeEndAt;

    private FloatingWindowService floatingService;
    private boolean isSmartColumn = false;
    /**
     * Static, so the overlay-permission prompt in startFloatingWindow appears at most once per
     * process, not once per activity.
     */
    private static boolean overlayPromptShown;
    private boolean autoPlayEnabled = true;

    @Override
    protected UserColumnDetailPresenter createPresenter() {
        return UserColumnDetailPresenter.create(this);
    }

    /**
     * Created on the main thread, so its messages run there; message 654 drives the enrolment
     * countdown and 6667 the promotion countdown, each of which posts itself again one second
     * later.
     */
    private Handler timerHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 654:
                    updateTrainingCountdown();
                    break;
                case 6667:
                    updatePromotionCountdown();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Turns a deep link carrying id and userid query parameters into a "columnBean" extra on this
     * activity's own intent, so presenter.initFromIntent can read it the same way as a normal
     * launch; initData calls this before initFromIntent, and that order is required.
     */
    private void handlePushIntent(){
        Intent intent = getIntent();
        Uri data = intent.getData();
        String id = "";
        String userId = "";
        if (data != null) {
            data.getQuery();
            id = data.getQueryParameter("id");
            userId = data.getQueryParameter("userid");
            // Both parameters must be present; Integer.parseInt throws NumberFormatException if
            // either is not a decimal integer, and nothing in this method catches it.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(userId)) {
                ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
                ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                creatorBean.setUser_id(Integer.parseInt(userId));
                columnBean.setId(Integer.parseInt(id));
                columnBean.setCreator(creatorBean);
                Bundle bundle = new Bundle();
                bundle.putSerializable("columnBean", columnBean);
                intent.putExtras(bundle);
            }else{
                ToastUtil.showToast("推送信息异常！");
            }
        }
    }

    /**
     * Ids of 0 or below make no request. The server reply is parsed as a ResultBean: "ok" sets
     * result code 7877 for the caller and closes the page, "fail" shows the server message if
     * there is one, and an empty body shows nothing.
     */
    private void deleteColumn(int column_id){
        if(column_id<=0){
            return;
        }
        UserColumnModelImpl userColumnModel = new UserColumnModelImpl();
        userColumnModel.unfollowColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String s = response.body();
                if (!TextUtils.isEmpty(s)) {
                    Gson gson = new Gson();
                    ResultBean resultBean = gson.fromJson(s, ResultBean.class);
                    if (resultBean != null && resultBean.getResult() != null) {
                        if ("ok".equals(resultBean.getResult())) {
                            Toastor.showShort("删除成功");
                            UserColumnDetailActivity.this.setResult(7877);
                            finish();
                        } else if ("fail".equals(resultBean.getResult())) {
                            if (!TextUtils.isEmpty(resultBean.getMessage())) {
                                ToastUtil.showToast(resultBean.getMessage());
                            }
                        }
                    } else {
                        Toastor.showShort("删除失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Toastor.showShort("删除失败");
            }
        }, String.valueOf(column_id));
    }

    /**
     * Reuses the push-notice layout as a confirm dialog; only the delete button calls
     * deleteColumn, using the id of the presenter's current column.
     */
    private void showDeleteDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        View customView = LayoutInflater.from(this).inflate(R.layout.push_notice_dialog_activity, null);
        TextView tv_push_notice_name = customView.findViewById(R.id.tv_push_notice_name);
        TextView btn_ignore_push_notice = customView.findViewById(R.id.btn_ignore_push_notice);
        TextView btn_into_push_notice = customView.findViewById(R.id.btn_into_push_notice);
        btn_ignore_push_notice.setText("取消");
        btn_into_push_notice.setText("删除");
        tv_push_notice_name.setVisibility(View.VISIBLE);
        tv_push_notice_name.setText("确认删除专栏『" + presenter.getColumn2().getTitle() + "』");
        btn_into_push_notice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteColumn(presenter.getColumn2().getId());
                        dialog.dismiss();
                    }
                });
        btn_ignore_push_notice.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
        dialog.setView(customView);
        dialog.show();
    }

    /**
     * The summary argument is replaced with a fixed sentence built from the creator's nickname;
     * the bundle is kept in the params field and the share is posted to the Tencent SDK's main
     * handler, which reads that field when it runs.
     */
    final void shareToQQ(String title, String summary, String detailUrl, String imgUrl) {
        params = new Bundle();
        summary = "\"" + presenter.getColumn2().getCreator().getNickname() + "\"向您推荐了一套很棒的精品课程，一次学习，终身受益！";
        params.putInt("req_type", 1);
        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", detailUrl);
        params.putString("imageUrl", imgUrl);
        params.putString("appName", "示例课堂");

        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencentApi.shareToQQ(UserColumnDetailActivity.this, params, tencentListener);
            }
        });
    }

    /**
     * Receives QQ share results both from shareToQQ and from Tencent.handleResultData in
     * onActivityResult; every callback is empty, so results are ignored.
     */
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
     * Asks the server for the column's remaining push quota; only a non-null body is stored in
     * pushCount and opens showPushDialog, which reads that field. With no column loaded, nothing
     * is requested.
     */
    private void requestPushCount() {
        if (presenter.getColumn2()==null) {
            return;
        }
        ApiUserInfoService apiUserInfoService = RetrofitApiServerManager.getRetrofit().create(ApiUserInfoService.class);
        apiUserInfoService.getWxPushCount(presenter.getColumn2().getId() + "", "column").enqueue(new Callback<PushCountBean>() {
            @Override
            public void onResponse(Call<PushCountBean> call, final Response<PushCountBean> response) {
                pushCount = response.body();
                if (pushCount != null) {
                    try {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showLoading();
                                showPushDialog();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<PushCountBean> call, Throwable t) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
            }
        });
    }

    /**
     * Holds the views of the push dialog layout; its constructor binds them from the inflated view
     * with ButterKnife.
     */
    static class ViewPushDialogHolder{

        @BindView(R.id.tv_pushdaily_max)
        TextView tvPushdailyMax;
        @BindView(R.id.tv_push_times)
        TextView tvPushTimes;
        @BindView(R.id.tv_pushinterval_hours)
        TextView tvPushintervalHours;
        @BindView(R.id.tv_negative_btn)
        TextView tvNegativeBtn;
        @BindView(R.id.tv_positive_btn)
        TextView tvPositiveBtn;
        @BindView(R.id.tv_push_title)
        TextView tvPushTitle;

        ViewPushDialogHolder(View view){
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Requires pushCount to be non-null, which requestPushCount ensures before calling it. The
     * positive button sends the push, and the dialog stays open until pushColumnToFans dismisses
     * it on a reply.
     */
    private void showPushDialog() {
        pushDialog = new AlertDialog.Builder(this).create();
        View view = getLayoutInflater().inflate(R.layout.dialog_push_to_fans, null);
        ViewPushDialogHolder viewPushDialogHolder=new ViewPushDialogHolder(view);
        pushDialog.setView(view);
        viewPushDialogHolder.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushDialog.dismiss();
            }
        });
        viewPushDialogHolder.tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pushColumnToFans();
                hideLoading();
            }
        });

        viewPushDialogHolder.tvPushTimes.setText(String.valueOf(pushCount.getSurplus()));
        viewPushDialogHolder.tvPushintervalHours.setText(pushCount.getNotice());

        viewPushDialogHolder.tvPushTitle.setText("向公众号粉丝推送该专栏");

        viewPushDialogHolder.tvPushTimes.setText(String.valueOf(pushCount.getSurplus()));

        pushDialog.show();
    }

    /**
     * A missing column or an id of 0 or below shows an error dialog and sends nothing.
     */
    private void pushColumnToFans() {
        if (presenter.getColumn2()==null||presenter.getColumn2().getId()<=0) {
            new AlertDialog.Builder(UserColumnDetailActivity.this)
                    .setMessage("推送失败，请重试，错误代码0x0078")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
            return;
        }
        ApiUserInfoService apiUserInfoService = RetrofitApiServerManager.getRetrofit().create(ApiUserInfoService.class);
        apiUserInfoService.pushWechatMessage(String.valueOf(AppContext.getUserId(MellavioApplication.getContext())),
                String.valueOf(presenter.getColumn2().getId()), "column").enqueue(new Callback<ResultBean>() {
            // Only a non-null body whose result is "fail" shows the server message; every other
            // reply, including an empty body, closes the push dialog and reports success.
            @Override
            public void onResponse(Call<ResultBean> call, final Response<ResultBean> response) {
                final ResultBean result = response.body();
                if (result != null && "fail".equals(result.getResult().trim())) {
                    UserColumnDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            showLoading();
                            new AlertDialog.Builder(UserColumnDetailActivity.this).
                                    setMessage(result.getMessage()).
                                    setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                            pushDialog.dismiss();
                                        }
                                    }).
                                    create().
                                    show();
                        }
                    });
                } else {
                    UserColumnDetailActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            pushDialog.dismiss();
                            showLoading();
                            ToastUtil.showToast("推送成功");
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                UserColumnDetailActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showLoading();
                    }
                });
            }
        });
    }

    /**
     * Scroll target is the course list's y within its parent plus the cover image's height; for
     * example, a list at y 600 under a 400-pixel cover scrolls to 1000.
     */
    private void scrollToCourseList () {
        int scrollY = (int) llUserInfoCourseList.getY() + ivBackground.getHeight();
        svColumnDetail.smoothScrollTo(0, scrollY);
    }

    /**
     * Applies scaling mode 1 once the source is prepared; the view may already be released after
     * onDestroy, hence the null check.
     */
    private IMediaPlayer.OnPreparedListener preparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared (IMediaPlayer mp){
            Log.d("VideoPlayer", "OnPrepared");
            if (ksyTextureview != null) {
                ksyTextureview.setVideoScalingMode(1);
            }
        }
    };

    private ColumnCustomMediaController mediaController;

    /**
     * Hides the video surface and its backdrop and shows the finished overlay, whose replay button
     * is handled as iv_column_replay in onClick.
     */
    private IMediaPlayer.OnCompletionListener completionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion (IMediaPlayer mp){
            llVideoplayerFinish.setVisibility(View.VISIBLE);
            ksyTextureview.setVisibility(View.GONE);
            ivIjkplyerBackgroud.setVisibility(View.GONE);
        }
    };

    /**
     * On any player error, resets the view and prepares the same videoUrl again with autoplay on,
     * so the video retries by itself; it returns true.
     */
    private IMediaPlayer.OnErrorListener errorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError (IMediaPlayer iMediaPlayer,int i, int i1){
            if (ksyTextureview != null) {
                ksyTextureview.reset();
                // After reset the player has no source, so it is set again and plays once prepared.
                try {
                    ksyTextureview.setDataSource(videoUrl);
                    ksyTextureview.shouldAutoPlay(true);
                    ksyTextureview.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mediaController.seekMyPlay(0, 0);
            }
            return true;
        }
    };

    /**
     * Only logs the buffering start, buffering end and reload events; every event returns false.
     */
    public IMediaPlayer.OnInfoListener infoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo (IMediaPlayer mp,int what, int extra){
            switch (what) {
                case 701:
                    Log.d("VideoPlayer", "Buffering Start.");
                    break;
                case 702:
                    Log.d("VideoPlayer", "Buffering End.");
                    break;
                case 50001:
                    Log.d("VideoPlayer", "Succeed to reload video.");
                    break;
                default:
                    break;
            }
            return false;
        }
    };

    /**
     * Keeps the FloatingWindowService instance from its binder so the free-trial click can mute it
     * and onDestroy can shut it down; a disconnect leaves the old reference in place.
     */
    ServiceConnection floatingConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            FloatingWindowService.MyBinder myBinder= (FloatingWindowService.MyBinder) service;
            floatingService =myBinder.getService();

        }

        @Override
        public void onServiceDisconnected(ComponentName name){

        }
    };
    private Bundle params;

    private TencentUIListener tencentListener;

    private Tencent tencentApi;

    /**
     * Connects the four player listeners above, sets the timeouts and decode mode, then links the
     * controller and the texture view both ways, so the controller can drive this view and the
     * view shows this controller.
     */
    private void initVideoPlayer () {
        ksyTextureview.setOnCompletionListener(completionListener);
        ksyTextureview.setOnPreparedListener(preparedListener);
        ksyTextureview.setOnInfoListener(infoListener);
        ksyTextureview.setOnErrorListener(errorListener);

        ksyTextureview.setTimeout(5, 30);
        ksyTextureview.setDecodeMode(KSYMediaPlayer.KSYDecodeMode.KSY_DECODE_MODE_AUTO);
        mediaController = new ColumnCustomMediaController(this, false);
        mediaController.setReferenceView(llColumnContent);
        mediaController.mVideoView = ksyTextureview;
        mediaController.initVodplayerListener();
        ksyTextureview.setMediaController(mediaController);
    }

    /**
     * Only the WeChat item triggers a share; every item dismisses the window. Training columns
     * (isTrainingColumn) ask the window to show its extra program option.
     */
    private void showShareWindow (View view){
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(getWindow());
        final ShareBottomPopUpWindow window = builder.create();
        window.setViseibleShareCard();
        window.setOnItemClickListener(new OnShareWindowItemClickListenner() {
            @Override
            public void OnSharePosition(int position) {
                if (position == R.id.ll_share_wechat) {
                    shareToWechat(R.id.ll_share_wechat);
                }
                window.dismiss();
            }
        });
        window.isShowshareProgram(isTrainingColumn);
        window.show(view);

    }

    private String shareImage;

    /**
     * Runs on the main thread and receives the message that shareToWechat sends from its worker
     * thread after shareImage has been set.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == R.id.ll_share_wechat){
                WXAndWeiboShare wxAndWeiboShare = new WXAndWeiboShare();
                // A user with no gift to give shares the column itself.
                wxAndWeiboShare.shareWebpage(UserColumnDetailActivity.this, presenter.hasGiveList
                        ? presenter.getGiveShareJson() : presenter.getColumnShareJson(), "wechat",shareImage);
            }
        }
    };

    /**
     * Uploads the column's cover on a new thread so the network call stays off the main thread,
     * stores the returned value in shareImage, then hands eventID to shareHandler. It does nothing
     * until showColumnDetail has set columnDetail.
     */
    public void shareToWechat(final int eventID) {
        if(columnDetail == null){
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                shareImage = HttpUtils.uploadAvatarImage(columnDetail.getColumn().getBackground());
                shareHandler.sendEmptyMessage(eventID);
            }
        }).start();
    }

    private boolean isPause = false;

    @OnClick({R.id.iv_title_back_iv, R.id.red_close, R.id.iv_title_share, R.id.iv_column_replay, R.id.iv_column_enroll, R.id.iv_column_experience, R.id.rl_column_edite, R.id.rl_column_setting, R.id.rl_column_classmanager, R.id.rl_column_detail_purchase_btn, R.id.rl_liver_info_item, R.id.ll_tv_training_teacher_main, R.id.rl_train_catalog, R.id.rl_train_share, R.id.rl_train_setting, R.id.rl_train_edit, R.id.rl_train_purchase_btn, R.id.sdv_send_liwu, R.id.ll_column_detail_course_list_btn, R.id.ll_sort})
    public void onClick(View view) {
        switch (view.getId()) {
            // Flips the sort order. The label always names the order a tap would switch to, so
            // after switching to ASC it offers descending. The list then reloads from page 1.
            case R.id.ll_sort:
                if ("DESC".equals(presenter.getSortOrder())){
                     presenter.setSortOrder("ASC");
                     tvSort.setText("倒序");
                     ivColumnSort.setImageResource(R.drawable.ic_column_sort_asc);
                } else {
                    presenter.setSortOrder("DESC");
                    tvSort.setText("正序");
                    ivColumnSort.setImageResource(R.drawable.ic_column_sort);
                }
                presenter.setPage(1);
                presenter.loadTrailerList(1);
                break;
            case R.id.rl_liver_info_item:
                MobclickAgent.onEvent(this, "column_activity", MellavioApplication.extraParams);
                // Ignored until showLastTrailer has set lastActivity; the column's creator opens
                // the lecturer screen, everyone else the viewer screen.
                if(lastActivity==null) return;
                if (AppContext.getUserId(MellavioApplication.getContext()) == presenter.getColumn2().getCreator().getUser_id()) {
                    Intent intent = new Intent(view.getContext(), TrailerSubscribeLecturerActivity.class);
                    intent.putExtra("activity_id", lastActivity.getId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(view.getContext(), TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", lastActivity.getId());
                    startActivity(intent);

                }
                break;
            case R.id.rl_column_edite://编辑
                Intent editIntent = new Intent(this, CreateNewColumn2Activity.class);
                editIntent.putExtra("columnBean", presenter.getColumn2());
                // Request code 280; onActivityResult has no branch of its own for it.
                startActivityForResult(editIntent, 280);
                break;
            case R.id.rl_train_edit:
                Intent trainEditIntent = new Intent(this, CourseInsTrainEditActivity.class);
                trainEditIntent.putExtra("columnBean", presenter.getColumn2());
                // Request code 279 makes onActivityResult call presenter.checkPurchaseStatus when
                // the editor returns.
                startActivityForResult(trainEditIntent, 279);
                break;

            case R.id.rl_train_purchase_btn:
                // The action is chosen from the button text that setFollowed and showColumnInfo
                // wrote: the buy label opens payment when not yet purchased, the closed label does
                // nothing, and the enter label opens the group path in the WeChat mini program.
                if (tvTrainDetail.getText().toString().equals("购买专栏")) {
                    if(!purchased){
                        Intent intent = presenter.createPurchaseIntent();
                        if(intent!=null){
                            intent.putExtra("related_activity_id",relatedActivityId);
                            SysUtil.startActivityWithIntent(this,ConfirmPaymentActivity.class,intent);
                        }
                    }
                } else if ("已截止".equals(tvTrainDetail.getText().toString())) {
                } else if ("进入训练营".equals(tvTrainDetail.getText().toString())) {
                    new ShareUtils().launchMiniProgram(this,AppContext.wechatAppId,"YOUR_MINI_PROGRAM_ID",presenter.getColumn2().getGroup_path());
                }
                break;
            case R.id.red_close:
                llRed.setVisibility(View.GONE);
                break;
            case R.id.rl_column_detail_purchase_btn:
                // isSmartColumn and smartRemaining come from showColumnDetail; for example, with
                // 30 places and 30 subscriptions the remainder is 0, so only the full-quota toast
                // appears.
                if (isSmartColumn){//智能专栏
                    if (smartRemaining <= 0) {
                        ToastUtil.showToast("限额专栏报名已满");
                        return;
                    }else{
                        //没有购买专栏 && 文字是购买专栏  显示可以购买
                        if (!purchased && "购买专栏".equals(tvColumnDetailPurchaseBtn.getText())) {
                            Intent intent = presenter.createPurchaseIntent();
                            if(intent!=null){
                                intent.putExtra("related_activity_id",relatedActivityId);
                                SysUtil.startActivityWithIntent(this,ConfirmPaymentActivity.class,intent);
                            }
                        }
                    }
                }else{//非智能专栏
                    // For other columns the closed label blocks the tap; otherwise payment opens
                    // only when the user has not purchased and the label still reads buy.
                    if(("已截止").equals(tvColumnDetailPurchaseBtn.getText())){
                    } else {
                        if(!purchased){
                            if ("购买专栏".equals(tvColumnDetailPurchaseBtn.getText())) {
                                Intent intent = presenter.createPurchaseIntent();
                                if(intent!=null){
                                    intent.putExtra("related_activity_id",relatedActivityId);
                                    SysUtil.startActivityWithIntent(this,ConfirmPaymentActivity.class,intent);
                                }
                            }
                        }
                    }
                }
                break;
            case R.id.iv_column_replay://重新播放视频
                // Swaps the finished overlay back for the video and restarts playback from the
                // start.
                llVideoplayerFinish.setVisibility(View.GONE);
                ksyTextureview.setVisibility(View.VISIBLE);
                ivIjkplyerBackgroud.setVisibility(View.VISIBLE);
                ksyTextureview.start();
                mediaController.seekMyPlay(0, 0);
                break;
            case R.id.iv_column_experience://免费试听
                ksyTextureview.start();
                mediaController.seekMyPlay(0, 0);
                ksyTextureview.setVisibility(View.VISIBLE);
                ivColumnExperience.setVisibility(View.GONE);
                ivIjkplyerBackgroud.setVisibility(View.VISIBLE);
                // Silences the floating window service's audio if one is bound, so only this
                // page's trial plays sound.
                if(floatingService!=null){
                    floatingService.setAudioEnabled(false);
                }
                break;
            case R.id.iv_column_enroll://报名
                // Unlike the other purchase buttons, this checks neither purchased nor the label;
                // every purchase intent carries relatedActivityId, which is 0 unless the launch
                // intent supplied one.
                Intent intent = presenter.createPurchaseIntent();
                if(intent!=null){
                    intent.putExtra("related_activity_id",relatedActivityId);
                    SysUtil.startActivityWithIntent(this,ConfirmPaymentActivity.class,intent);
                }
                break;
            case R.id.rl_column_setting:
            case R.id.rl_train_setting:
                DialogTrainingSetting dialogTrainingSetting=new DialogTrainingSetting();
                // The dialog's callback gets position 0 for pushing to fans; any other position
                // asks to delete the column.
                dialogTrainingSetting.setup(presenter.getColumn2(),this,(position)->{
                    if (position == 0) {
                        requestPushCount();
                    } else {
                        showDeleteDialog();
                    }
                });
                dialogTrainingSetting.show(getSupportFragmentManager());
                break;
            case R.id.rl_train_share:
                showShareWindow(view);
                break;
            case R.id.rl_column_classmanager:
                Intent managerIntent = new Intent(this, CourseInsTrainEditActivity.class);
                managerIntent.putExtra("columnBean", presenter.getColumn2());
                startActivityForResult(managerIntent, 279);
                break;
            case R.id.rl_train_catalog:
                scrollToCourseList();
                break;
            case R.id.sdv_send_liwu:
                //未赠送
                if(!((UserColumnDetailPresenter) presenter).hasGiveList){
                    // With nothing to give yet, the confirm action opens payment in gift mode with
                    // is_give set; the hasGiveList check inside runs again at that later moment.
                    overlayDialog = DialogUtil.showGiveTishiDialog(UserColumnDetailActivity.this, (view1)->{
                        overlayDialog.dismiss();
                    }, (view1)->{
                        Intent intent1 = presenter.createPurchaseIntent();
                        if(intent1!=null){
                            intent1.putExtra("is_give",true);
                            if(((UserColumnDetailPresenter) presenter).hasGiveList){
                                intent1.putExtra("listBean",((UserColumnDetailPresenter) presenter).giveList.get(0));
                            }
                            intent1.putExtra("related_activity_id",relatedActivityId);
                            SysUtil.startActivityWithIntent(this,ConfirmPaymentActivity.class,intent1);
                            overlayDialog.dismiss();
                        }
                    });
                    break;

                }
                // With a gift list present, the confirm action shares the gift page to WeChat;
                // shareHandler then chooses the gift share JSON because hasGiveList is true.
                overlayDialog = DialogUtil.showGiveDialog(UserColumnDetailActivity.this, (view1)->{
                    overlayDialog.dismiss();
                }, (view1)->{
                    overlayDialog.dismiss();
                    shareToWechat(R.id.ll_share_wechat);
                });
                break;
            case R.id.iv_title_share:
                showShareWindow(view);
                break;
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.ll_tv_training_teacher_main:
                // Opens the creator's profile with only the user id filled in.
                UserItemBean userItemBean = new UserItemBean();
                userItemBean.setUserId(presenter.getColumn2().getCreator().getUser_id());
                Intent intentTeacher = new Intent(this, NewUserInfoMvpActivity.class);
                intentTeacher.putExtra("userBean", userItemBean);
                startActivity(intentTeacher);
                break;
            case R.id.ll_column_detail_course_list_btn:
                scrollToCourseList();
                break;
        }
    }

    /**
     * Shows the gift button with the send_liwu image; resetColumnState shows the same button with
     * wait_send_liwu.
     */
    @Override
    public void hideColumnLoading() {
        sdvSendLiwu.setVisibility(View.VISIBLE);
        sdvSendLiwu.setImageResource(R.drawable.send_liwu);
    }

    @Override
    public void resetColumnState() {
        sdvSendLiwu.setVisibility(View.VISIBLE);
        sdvSendLiwu.setImageResource(R.drawable.wait_send_liwu);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Reads the launch intent. A deep link is first rewritten by handlePushIntent;
     * relatedActivityId defaults to 0; a "play_enter" launch either opens the floating player or
     * pauses the inline one, depending on the presenter's player flags.
     */
    @Override
    protected void initData() {
        appSwitch = new AppSwitchIml();
        //判断是推送消息或者信任网页的intent
        Intent intent = getIntent();
        Uri data = intent.getData();
        if (data != null) {
            handlePushIntent();
        }

        relatedActivityId = intent.getIntExtra("related_activity_id",0);
        presenter.initFromIntent(intent);

        if(getIntent().getBooleanExtra("play_enter",false)){
            if(presenter.isPlayerDisplay&&!presenter.isAudio){
                startFloatingWindow();
            }else{
                if (ksyTextureview != null) {
                    ksyTextureview.pause();
                }

            }
            presenter.setPage(1);
        }

        //购物车跳转
        if(presenter.isShoppingCartEnter){

            llTrainingTeacherMain.setEnabled(false);
            ivGotoTeacherMain.setVisibility(View.GONE);
            setShareEnabled(false);
            llColumnDetailCourseListBtn.setVisibility(View.GONE);
        }
    }

    @Override
    protected void executeAsyncTask() {
        super.executeAsyncTask();

    }

    /**
     * Sets the layout, creates the QQ API and its listener, and makes the presenter build its
     * adapters, then prepares the player, the scroll-to-bottom paging and the intro WebView.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_column_detail);
        tencentApi = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        presenter.initAdapters();
        rvFooter.setVisibility(View.GONE);

        ivTitleShare.setVisibility(View.VISIBLE);

        tvTitleName.setText("专栏详情");
        lvUserInfoCourseFuture.setFocusable(false);
        lvUserInfoCourseHistory.setFocusable(false);

        initVideoPlayer();
        setupScrollListener();

        introWebHelper = new webviewUtils();
        introWebHelper.initWebView(wxColumnIntroduction, this);
    }

    @Override
    public void showCoverImage(Uri uri) {
        if(uri!=null){
            ivBackground.setImageURI(uri);
        }
    }

    @Override
    public void setItemAdapter(UserInfoColumnCourseListViewAdapter myTrailerListViewAdapter) {
        lvUserInfoCourseFuture.setAdapter(myTrailerListViewAdapter);
    }

    @Override
    public void setColumnCourseAdapter(UserInfoColumnCourseListViewAdapter listViewAdapter) {
        lvUserInfoCourseHistory.setAdapter(listViewAdapter);
    }

    /**
     * Attaches this activity as the item click handler of both course lists; onItemClick opens the
     * tapped course.
     */
    @Override
    public void showColumnEmpty() {
        lvUserInfoCourseFuture.setOnItemClickListener(this);
        lvUserInfoCourseHistory.setOnItemClickListener(this);
    }

    /**
     * Skipped while the page is finishing; otherwise it shows the red-packet banner, and tapping
     * the banner opens the same payment flow as the buy buttons.
     */
    @Override
    public void showRedPacket(String price) {
        if (isFinishing()) {
            return;
        }
        tvRedPrice.setText(price);
        llRed.setVisibility(View.VISIBLE);
        llRed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = presenter.createPurchaseIntent();
                if (intent != null) {
                    intent.putExtra("related_activity_id", relatedActivityId);
                    SysUtil.startActivityWithIntent(UserColumnDetailActivity.this, ConfirmPaymentActivity.class, intent);
                }
            }
        });
    }

    /**
     * footerLoading blocks repeated triggers while the footer is shown, because the scroll
     * listener fires on every scroll event near the bottom. The footer slides to translation 0
     * over 300 ms and the next history page is requested. hideFooterDelayed or showLoadMoreResult
     * clears the flag.
     */
    public void showFooterLoading() {
        if (!footerLoading) {
            footerLoading = true;
            rvFooter.
                    animate().
                    translationY(0).
                    setDuration(300).
                    setInterpolator(new AccelerateDecelerateInterpolator())
                    .setListener(new AnimatorListenerAdapter() {

                        @Override
                        public void onAnimationStart(Animator animator) {
                            rvFooter.setVisibility(View.VISIBLE);
                            llRvFooterLoading.setVisibility(View.VISIBLE);
                            rvFooterNoMoreData.setVisibility(View.GONE);
                            // Offline, the footer is hidden again after one second with a network
                            // error text; the page request has still been sent.
                            if(!SysUtil.isNetworkAvailable(MellavioApplication.getContext())){
                                hideFooterDelayed();
                            }
                        }
                    }).
                    start();

            if (presenter != null) {
                presenter.loadHistoryCourses();
            }
        }
    }

    /**
     * After one second, slides the footer down by its own height over 400 ms, clears footerLoading
     * so paging can trigger again, and shows the network error text.
     */
    public void hideFooterDelayed() {
        rvFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvFooter.
                        animate().
                        translationY(rvFooter.getHeight()).
                        setDuration(400).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setListener(null).
                        start();
                footerLoading = false;
                llRvFooterLoading.setVisibility(View.GONE);
                rvFooterNoMoreData.setVisibility(View.VISIBLE);
                rvFooterNoMoreData.setText("请求错误，请检查网络后重试");
            }
        }, 1000);
    }

    /**
     * Same slide-out as hideFooterDelayed; ended = true shows the no-more-data text, and false
     * keeps the spinner view ready for the next page.
     */
    public void showLoadMoreResult(final boolean ended) {
        rvFooter.postDelayed(new Runnable() {
            @Override
            public void run() {
                rvFooter.
                        animate().
                        translationY(rvFooter.getHeight()).
                        setDuration(400).
                        setInterpolator(new AccelerateDecelerateInterpolator()).
                        setListener(null).
                        start();
                footerLoading = false;
                if (ended) {
                    llRvFooterLoading.setVisibility(View.GONE);
                    rvFooterNoMoreData.setText("没有更多数据了");
                    rvFooterNoMoreData.setVisibility(View.VISIBLE);
                } else {
                    llRvFooterLoading.setVisibility(View.VISIBLE);
                    rvFooterNoMoreData.setVisibility(View.GONE);
                }
            }
        }, 1000);
    }

    @Override
    public void setEditable(boolean visible) {
        // Forwards to showLoadMoreResult, so true means the list has ended.
        showLoadMoreResult(visible);
    }

    public void onRequestResult(AppConstants.REQUEST_RESULT result) {
    }

    /**
     * Pads only 0 to 9: 7 gives "07", 12 gives "12", and -3 stays "-3".
     */
    private String formatTwoDigits(long number) {
        if (number < 10 && number >= 0) {
            return "0" + number;
        }
        return String.valueOf(number);
    }

    /**
     * Despite its name, toggles the history course list.
     */
    @Override
    public void setSubscribeState(boolean visible) {
        int vis;
        if (visible) {
            vis = View.VISIBLE;
        } else {
            vis = View.GONE;
        }
        llUserInfoCourseHistoryList.setVisibility(vis);

    }

    /**
     * Despite its name, only toggles the upcoming course list; the purchased field is set in
     * setFollowed.
     */
    @Override
    public void setPurchased(boolean visible) {
        int vis;
        if (visible) {
            vis = View.VISIBLE;
        } else {
            vis = View.GONE;
        }
        llUserInfoCourseFutureList.setVisibility(vis);
    }

    /**
     * Despite its name, shows or hides the whole course list block.
     */
    @Override
    public void setShareEnabled(boolean visible) {
        llUserInfoCourseList.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateCourseCount(int size) {
        if(lvUserInfoCourseFuture!=null){
            // Resizes the upcoming list to its item count, because a ListView inside the
            // ScrollView does not size itself to its content.
            ListViewItemHeightUtil.setListViewHeightLogged(lvUserInfoCourseFuture,size,45);
        }
    }

    @Override
    public void setPageIndex(int index) {
        if(lvUserInfoCourseHistory!=null){
            ListViewItemHeightUtil.setListViewHeightLogged(lvUserInfoCourseHistory,index,45);
        }
    }

    /**
     * Stores the purchase state, then sets the buy button, training button and enrolment badge.
     * Status 0 means stopped sales: it returns early and leaves the other views as they were.
     */
    @Override
    public void   setFollowed(boolean subscribed) {
        purchased = subscribed;
        if(presenter.getColumn2().getStatus() == 0){
            tvColumnDetailPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
            rlColumnDetaiPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
            tvColumnDetailPurchaseBtn.setText("已停售");
            return;
        }
        if (subscribed) {
            ivColumnEnroll.setEnabled(!subscribed);
            ivColumnEnroll.setText("已订阅");
            tvColumnDetailPurchaseBtn.setEnabled(!subscribed);
            tvColumnDetailPurchaseBtn.setText("已订阅");
            tvTrainDetail.setText("进入训练营");
            tvColumnDetailPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
            rlColumnDetaiPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
            tvSubSmartOnlyNum.setVisibility(View.GONE);
            rlTraingFlag.setVisibility(View.GONE);

        } else {
            //正常智能专栏或限额
            if(presenter.getColumn2().getSubscribe_end_at() != 0 || presenter.getColumn2().getMax_subscription() != 0 ){
                long time = System.currentTimeMillis();
                long end_time = presenter.getColumn2().getSubscribe_end_at() * 1000L;
                //名额满了或者时间过了
                if (presenter.getColumn2().getMax_subscription() != 0 && presenter.getColumn2().getMax_subscription() <= presenter.getColumn2().getSubscriptions()
                        || end_time != 0 && time >= end_time ){
                    if(end_time != 0 && time > end_time){
                        rlTraingFlag.setVisibility(View.VISIBLE);
                        ivTrainingFlag.setImageResource(R.drawable.ic_training_limite);
                        tvTrainingOpteNum.setText("限时招生");
                        tvTrainingSurplus.setText("已截止报名");
                        tvTrainDetail.setText("已截止");
                        tvColumnDetailPurchaseBtn.setText("已截止");
                    }else if(presenter.getColumn2().getMax_subscription() != 0 && presenter.getColumn2().getMax_subscription() <= presenter.getColumn2().getSubscriptions()){
                        rlTraingFlag.setVisibility(View.VISIBLE);
                        ivTrainingFlag.setImageResource(R.drawable.ic_training_quota);
                        tvTrainingOpteNum.setText("限额招生");
                        tvTrainingSurplus.setText("招生已满员");
                        tvColumnDetailPurchaseBtn.setText("已满员");
                        tvTrainDetail.setText("已满员");
                    }else{
                        presenter.loadCouponsIfNeeded();
                    }
                    // ctype 5 columns use the training bottom bar (see showColumnInfo), so that
                    // button is greyed; other types grey the column buy button.
                    if(presenter.getColumn2().getCtype() == 5){
                        tvTrainDetail.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
                        rlTrainPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
                    } else {
                        tvColumnDetailPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
                        rlColumnDetaiPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.gray_button_bg_text_color));
                    }
                }else{
                    //当是限时训练营时，即有倒计时
                    if(presenter.getColumn2().getSubscribe_end_at() > 0){
                        rlTraingFlag.setVisibility(View.VISIBLE);
                        ivTrainingFlag.setImageResource(R.drawable.ic_training_limite);
                        tvTrainingOpteNum.setText("限时招生");
                        updateTrainingCountdown();
                    }else if(presenter.getColumn2().getMax_subscription() > 0){
                        rlTraingFlag.setVisibility(View.VISIBLE);
                        ivTrainingFlag.setImageResource(R.drawable.ic_training_quota);
                        tvTrainingOpteNum.setText("限额招生");
                        // Remaining places equal quota minus subscriptions; for example, 50 - 47
                        // gives 3.
                        int num = presenter.getColumn2().getMax_subscription()-(Integer.valueOf(presenter.getColumn2().getSubscriptions()));
                        tvTrainingSurplus.setText("剩余名额 "+num+" 人，人满后停止招生");
                    }
                    if(presenter.getColumn2().getCtype() == 5){
                        tvTrainDetail.setBackgroundColor(getResources().getColor(R.color.main_global_message));
                    } else {
                        tvColumnDetailPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.main_global_message));
                        rlColumnDetaiPurchaseBtn.setBackgroundColor(getResources().getColor(R.color.main_global_message));
                    }
                    tvColumnDetailPurchaseBtn.setText("购买专栏");
                    tvTrainDetail.setText("购买专栏");
                    presenter.loadCouponsIfNeeded();
                }
            } else{
                //普通
                rlTraingFlag.setVisibility(View.GONE);
                presenter.loadCouponsIfNeeded();
            }

            // The creator always sees the enter-training label instead of a buy label.
            if(AppContext.getUserId(this)==presenter.getColumn2().getCreator().getUser_id()){
                tvTrainDetail.setText("进入训练营");
            }

        }
    }

    /**
     * Re-reads the deadline on every tick; if the column is missing, the exception is ignored and
     * the last stored deadline is used. The target is one second after the deadline, and any delta
     * of 200 ms or less counts as ended.
     */
    private void updateTrainingCountdown() {
        try{
            subscribeEndAt = presenter.getColumn2().getSubscribe_end_at();
        }catch (Exception e) {
        }
        long now = System.currentTimeMillis();
        long target = subscribeEndAt*1000+1000;
        long delta = target - now;

        if (delta>200){
            // Splits the milliseconds left into days, hours, minutes and seconds; for example,
            // 90061000 ms gives 1 day, 1 hour, 1 minute and 1 second.
            long day = delta / (1000 * 60 * 60 * 24);
            long hour = (delta % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long min = ((delta % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
            long second = ((delta % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;
            tvTrainingSurplus.setText("距离报名截止："+day + "天" + hour + "时" + min + "分" + second + "秒");
           if (timerHandler!=null&&countdownActive){
               timerHandler.sendEmptyMessageDelayed(654, 1000L);
           }
        }
        else {
            tvTrainingSurplus.setText("报名截止");
            // Once cleared, this flag is never set again, so the countdown cannot restart in this
            // activity even if a later reload moves the deadline.
            countdownActive=false;
        }
    }

    private boolean footerLoading;

    /**
     * Triggers paging when the ScrollView is within 10 pixels of its bottom. For example, a child
     * bottom of 2000 with a height of 800 and scrollY 1195 leaves 5, so it loads unless the
     * presenter reports that the list has ended.
     */
    private void setupScrollListener() {
        ViewTreeObserver.OnScrollChangedListener onScrollChangedListener =
                new ViewTreeObserver.OnScrollChangedListener() {
                    @Override
                    public void onScrollChanged() {
                        int i = svColumnDetail.getScrollY();
                        LogUtil.logDebugMessage("scrollY = > " + i);
                        // 判断是否滚动到底部
                        if (svColumnDetail.getChildAt(svColumnDetail.getChildCount() - 1)
                                .getBottom() - (svColumnDetail.getHeight() + i) <= 10) {
                            LogUtil.logDebugMessage("已经最底端");
                            if (presenter.isTrailerListEnded()) {
                                return;
                            }
                            showFooterLoading();
                        }
                    }
                };
        svColumnDetail.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    }

    private webviewUtils introWebHelper;

    /**
     * 10100 passes the QQ share result codes to the Tencent SDK, 279 rechecks the purchase after
     * editing, and 1111 returns from the overlay-permission settings. Every result is also
     * forwarded to UMShareAPI.
     */
    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, tencentListener);
            }
        } else if(requestCode == 279){
            presenter.checkPurchaseStatus();
        } else if (requestCode == 1111 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                //授权失败
                Toast.makeText(UserColumnDetailActivity.this, "授权失败", Toast.LENGTH_SHORT).show();
            } else {
                //授权成功
                if(ksyTextureview!=null){
                    // With the permission granted, playback resumes and the floating service is
                    // bound with the same itemBean extra as startFloatingWindow, unless the page
                    // is finishing.
                    ksyTextureview.start();
                }
                if(!isFinishing()) {
                    Toast.makeText(UserColumnDetailActivity.this, "授权成功", Toast.LENGTH_SHORT).show();
                    Intent floating = new Intent(this, FloatingWindowService.class);
                    ShortVideoBean tempBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
                    Bundle bundleFloating = new Bundle();
                    bundleFloating.putSerializable("shortVideoBean", tempBean);
                    floating.putExtras(bundleFloating);

                    bindService(floating, floatingConnection, Context.BIND_AUTO_CREATE);
                }
            }
        }

        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tears down in dependency order: the bound service, then the list adapters, then the player.
     * Setting ksyTextureview to null makes later player callbacks and lifecycle methods skip it
     * through their null checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(floatingService!=null){
            floatingService.onDestroy();
        }
        lvUserInfoCourseFuture.setAdapter(null);
        lvUserInfoCourseFuture = null;

        lvUserInfoCourseHistory.setAdapter(null);
        lvUserInfoCourseHistory = null;

        if (ksyTextureview != null) {
            ksyTextureview.stop();
            ksyTextureview.release();
            ksyTextureview = null;
        }
        introWebHelper.destroyWebView(wxColumnIntroduction);
    }

    AlertDialog overlayDialog;

    @Override
    public void setLiveFlag(boolean b) {

    }

    /**
     * A result containing "fail" shows the server message and closes the page. Otherwise ctype 5
     * gets the training header and bottom bar and the other types get the plain column layout,
     * with the creator's controls chosen by comparing the creator id with the signed-in user id.
     */
    @Override
    public void showColumnInfo(ColumnBean.ColumnsBean bean) {
        if (bean.getResult() != null && bean.getResult().contains("fail")) {
            ToastUtil.showToast(bean.getMessage());
            finish();
            return;
        }
        if (bean.getCreator() != null) {
            if (!TextUtils.isEmpty(bean.getCreator().getAvatar())) {
                ivTrainingAvatar.setImageURI(bean.getCreator().getAvatar());
            }
            if (!TextUtils.isEmpty(bean.getCreator().getNickname())) {
                tvTrainingTeacherName.setText(bean.getCreator().getNickname());
            }
        }
        if (bean.getCtype() == 5) {
            llColumn.setVisibility(View.GONE);
            llTrainingHead.setVisibility(View.VISIBLE);
            tvTrainingTitle.setText(bean.getTitle());
            tvTrainingSubscribeCount.setText("订阅人数 " + bean.getSubscriptions());
            // Counts below 10 are hidden; for example, 9 subscribers shows no count.
            if (bean.getSubscriptions() < 10) {
                tvTrainingSubscribeCount.setVisibility(View.GONE);
            }
            tvTrainingPrice.setText("￥ " + bean.getPrice());
            // Start and stop are in seconds. Both set shows a date range; otherwise an estimate of
            // "0" shows only the published count, and any other estimate shows "published of
            // total". Integer.valueOf throws if the estimate is not a number.
            if (bean.getStarted_at() > 0 && bean.getStopped_at() > 0) {
                tvTrainingPeriod.setVisibility(View.VISIBLE);
                tvTrainingPeriod.setText(SysUtil.formatDate(new Date(bean.getStarted_at() * 1000L)) + " 至 "
                        + SysUtil.formatDate(new Date(bean.getStopped_at() * 1000L)));
            } else if (Integer.valueOf(bean.getEstimated_activities()) == 0) {
                tvTrainingPeriod.setText("已更新" + bean.getActivities_count() + "节");
            } else {
                tvTrainingPeriod.setText("已更新" + bean.getActivities_count() + "节|共"
                        + bean.getEstimated_activities() + "节");
            }
            llColumnBottomBtn.setVisibility(View.GONE);
            llTrainingBottom.setVisibility(View.VISIBLE);
            llColumnBottomteach.setVisibility(View.GONE);
            //讲师本人
            if (bean.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getInstance())) {
                rlTrainSetting.setVisibility(View.VISIBLE);
                rlTrainCatalog.setVisibility(View.GONE);
                rlTrainShare.setVisibility(View.GONE);
                rlTrainEdit.setVisibility(View.VISIBLE);
                tvTrainDetail.setText("进入训练营");
            } else {
                rlTrainShare.setVisibility(View.VISIBLE);
                rlTrainSetting.setVisibility(View.GONE);
                rlTrainCatalog.setVisibility(View.VISIBLE);
                rlTrainEdit.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(bean.getEstimated_activities())
                    && bean.getActivities_count() > bean.getActivities_count()) {
                tvTeachingStatus.setText("已结课");
            } else if (bean.getStarted_at() > 0 && bean.getStopped_at() > 0) {
                if (System.currentTimeMillis() < bean.getStarted_at() * 1000L) {
                    if (bean.getActivities_count() == 0) {
                        tvTeachingStatus.setText("报名中");
                    } else {
                        tvTeachingStatus.setText("授课中");
                    }
                } else if (bean.getStarted_at() * 1000L < System.currentTimeMillis()
                        && System.currentTimeMillis() < bean.getStopped_at() * 1000L) {
                    tvTeachingStatus.setText("授课中");
                } else if (System.currentTimeMillis() > bean.getStopped_at() * 1000L) {
                    tvTeachingStatus.setText("已结课");
                }
            } else {
                tvTeachingStatus.setText("授课中");
            }
        } else {
            // The creator gets the teaching bar; other users get the buy bar.
            if (bean.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getInstance())) {
                llColumnBottomBtn.setVisibility(View.GONE);
                llTrainingBottom.setVisibility(View.GONE);
                llColumnBottomteach.setVisibility(View.VISIBLE);
            } else {
                llColumnBottomBtn.setVisibility(View.VISIBLE);
                llTrainingBottom.setVisibility(View.GONE);
                llColumnBottomteach.setVisibility(View.GONE);
            }
            llColumn.setVisibility(View.VISIBLE);
            llTrainingHead.setVisibility(View.GONE);
        }
    }

/**
 * Keeps the detail in columnDetail for sharing and the countdowns. It sets the promotion price
 * display for the training or plain layout, the smart-column quota, and the server's default sort,
 * then reloads the course list from page 1.
 */
@Override
public void showColumnDetail(ColumnDetailBean bean) {
    this.columnDetail = bean;
    if(bean.getColumn().getIcon_flag() && bean.getColumn().getIcon_flag_url()!=null){
        ivBackgroundIconFlagFlag.setVisibility(View.VISIBLE);
        ivBackgroundIconFlagFlag.setImageURI(bean.getColumn().getIcon_flag_url());
    }else{
        ivBackgroundIconFlagFlag.setVisibility(View.GONE);
    }

    if(bean.getColumn().getCtype() == 5){
        //活动套餐存在
        if (bean.getPromotion() != null && bean.getPromotion().getIcon_tag() != null) {
            tvTrainingPrice.setVisibility(View.GONE);
            rlBackgroudIconFlag.setVisibility(View.VISIBLE);
            //限时活动
            ivBackgroudIconFlag.setImageURI(bean.getPromotion().getIcon_tag());
            // The original price is formatted to two decimals and struck through; for example, 99
            // becomes "99.00".
            tvOriginalPrice.setText(""+String.format("%.2f", Double.valueOf(bean.getPromotion().getInitial_price())));
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String column_price= "¥ " + String.format("%.2f", Double.valueOf(bean.getColumn().getPrice()));
            // For "¥ 12.50", indexOf(".") is 4, so the 18dp span covers indices 2 up to 5, "12.",
            // and leaves the symbol and the cents at the normal size.
            int decimalLength = column_price.indexOf(".") + 1;
            SpannableStringBuilder spannableString = new SpannableStringBuilder(column_price);
            spannableString.setSpan(new AbsoluteSizeSpan(18, true),
                    2,//起始位置
                    decimalLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPreferentialPrice.setText(spannableString);
            //只需要运行一次计时
            //启动倒计时
            if(!promotionTimerStarted) {
                timerHandler.sendEmptyMessage(6667);
                promotionTimerStarted=true;
            }
            ivBackgroundIconFlagFlag.setVisibility(View.VISIBLE);
            ivBackgroundIconFlagFlag.setImageURI(bean.getColumn().getIcon_flag_url());
        } else {
            tvTrainingPrice.setVisibility(View.VISIBLE);
            rlBackgroudIconFlag.setVisibility(View.GONE);

        }
    } else {

        if (bean.getPromotion() != null && bean.getPromotion().getIcon_tag() != null) {
            tvColumnPrice.setVisibility(View.GONE);
            rlBackgroudIconFlagColumn.setVisibility(View.VISIBLE);
            ivBackgroudIconFlagColumn.setImageURI(bean.getPromotion().getIcon_tag());
            tvOriginalPriceColumn.setText(""+String.format("%.2f", Double.valueOf(bean.getPromotion().getInitial_price())));
            tvOriginalPriceColumn.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            String column_price= "¥ " + String.format("%.2f", Double.valueOf(bean.getColumn().getPrice()));
            int decimalLength = column_price.indexOf(".") + 1;
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(column_price);
            spannableStringBuilder.setSpan(new AbsoluteSizeSpan(18, true),
                    2,//起始位置
                    decimalLength,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tvPreferentialPriceColumn.setText(spannableStringBuilder);
            //只需要运行一次计时
            //启动倒计时
            if(!promotionTimerStarted){
                timerHandler.sendEmptyMessage(6667);
                promotionTimerStarted=true;
            }
            ivBackgroundIconFlagFlag.setVisibility(View.VISIBLE);
            ivBackgroundIconFlagFlag.setImageURI(bean.getColumn().getIcon_flag_url());
        } else {
            tvColumnPrice.setVisibility(View.VISIBLE);
            rlBackgroudIconFlagColumn.setVisibility(View.GONE);
        }
    }

    if (bean.getColumn().getCtype() == 5) {
        isTrainingColumn = true;
    } else {
        isTrainingColumn = false;
    }
    //智能专栏
    if(bean.getColumn().getCtype() == 2) {
        isSmartColumn = true;
        llSmartColumn.setVisibility(View.VISIBLE);
        tvSmartColumnFlag.setVisibility(View.VISIBLE);
        tvSubSmartOnlyNum.setVisibility(View.VISIBLE);
        tvSmartMax.setText(bean.getColumn().getMax_subscription()+"人小班课");
        smartRemaining = bean.getColumn().getMax_subscription() - (Integer.valueOf(bean.getColumn().getSubscriptions()));
        if (smartRemaining > 0) {
            tvOnlyNum.setText(smartRemaining+"");
            tvSubSmartOnlyNum.setText("（仅剩"+smartRemaining+"席)");
        } else {
            //限额已满
            tvOnlyNum.setText("0");
            tvSubSmartOnlyNum.setText("（仅剩0席)");
        }
        llSmartColumn.setVisibility(View.VISIBLE);
    } else {
        llSmartColumn.setVisibility(View.GONE);
    }
    if(purchased){
        tvSubSmartOnlyNum.setVisibility(View.GONE);
    }

    // Applies the server's default order and uses the same label convention as the ll_sort click,
    // where the label names the other order.
    if("DESC".equals(bean.getColumn().getActivity_sort())) {
        presenter.setSortOrder("DESC");
        tvSort.setText("正序");
        ivColumnSort.setImageResource(R.drawable.ic_column_sort);
    } else {
        presenter.setSortOrder("ASC");
        tvSort.setText("倒序");
        ivColumnSort.setImageResource(R.drawable.ic_column_sort_asc);
    }
    presenter.setPage(1);
    presenter.loadTrailerList(1);
}

/**
 * Runs only after showColumnDetail posted 6667 for a promotion, so columnDetail and its promotion
 * are set. The deadline is in seconds, and 90061000 ms left shows "1天 01:01:01s" in both price
 * layouts.
 */
private void updatePromotionCountdown() {
    long now = System.currentTimeMillis();
    long target = columnDetail.getPromotion().getDeadline()*1000L;
    long delta = target - now;
    if (delta > 0) {
        long day = delta / (1000 * 60 * 60 * 24);
        long hour = (delta % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
        long min = ((delta % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) / (1000 * 60);
        long second = ((delta % (1000 * 60 * 60 * 24)) % (1000 * 60 * 60)) % (1000 * 60) / 1000;
        tvPreferentialTime.setText(day + "天 " + formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":" + formatTwoDigits(second) + "s");
        tvPreferentialTimeColumn.setText(day + "天 " + formatTwoDigits(hour) + ":" + formatTwoDigits(min) + ":" + formatTwoDigits(second) + "s");
        if (timerHandler!=null){
            timerHandler.sendEmptyMessageDelayed(6667,1000);
        }
    }else{
        // When the promotion ends, both layouts revert to the plain price and the flag is cleared,
        // so a later detail load can start a new countdown.
        promotionTimerStarted=false;
        tvTrainingPrice.setVisibility(View.VISIBLE);
        rlBackgroudIconFlag.setVisibility(View.GONE);
        tvColumnPrice.setVisibility(View.VISIBLE);
        rlBackgroudIconFlagColumn.setVisibility(View.GONE);
        ivBackgroundIconFlagFlag.setVisibility(View.GONE);
    }
}

/**
 * Returns false and closes the page when the result contains "fail"; otherwise it returns true.
 */
@Override
public boolean isColumnSubscribed(final ColumnBean.ColumnsBean bean) {
    if(bean.getResult()!=null&&bean.getResult().contains("fail")){
        ToastUtil.showToast(bean.getMessage());
        finish();
        return false;
    }else{
        return true;
    }
}

    /**
     * 检查是否拥有悬浮窗权限
     */
    public boolean checkFloatWindowPermission(Context context) {
        // Below API 19 it returns true. API 19 to 22 query the app-op through reflection for the
        // calling uid, and any reflection failure returns false. API 26 and up compare
        // checkOpNoThrow on the overlay op with 0 or 1. API 23 to 25 use Settings.canDrawOverlays.
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt < 19) {
            return true;
        }
        if (sdkInt < 23) {
            try {
                Class contextClass = Class.forName("android.content.Context");
                Field appOpsField = contextClass.getDeclaredField("APP_OPS_SERVICE");
                appOpsField.setAccessible(true);
                Object serviceName = appOpsField.get(contextClass);
                if (!(serviceName instanceof String)) {
                    return false;
                }
                Object appOpsManager = contextClass.getMethod("getSystemService", String.class)
                        .invoke(context, (String) serviceName);
                Class appOpsClass = Class.forName("android.app.AppOpsManager");
                Field modeAllowedField = appOpsClass.getDeclaredField("MODE_ALLOWED");
                modeAllowedField.setAccessible(true);
                int mode = (Integer) appOpsClass.getMethod("checkOp", int.class, int.class, String.class)
                        .invoke(appOpsManager, 24, Binder.getCallingUid(), context.getPackageName());
                return mode == modeAllowedField.getInt(appOpsClass);
            } catch (Exception e) {
                return false;
            }
        }
        if (sdkInt >= 26) {
            AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService("appops");
            if (appOpsManager == null) {
                return false;
            }
            int mode = appOpsManager.checkOpNoThrow("android:system_alert_window", android.os.Process.myUid(),
                    context.getPackageName());
            return mode == 0 || mode == 1;
        }
        return Settings.canDrawOverlays(context);
    }

/**
 * A non-empty text shows the purchase note and its title; an empty one hides both.
 */
@Override
public void showColumnError(String errorInfo) {
    if (!TextUtils.isEmpty(errorInfo)) {
        tvPurchaseNote.setText(errorInfo);
        tvPurchaseNoteTitle.setVisibility(View.VISIBLE);
        tvPurchaseNote.setVisibility(View.VISIBLE);
    } else {
        tvPurchaseNoteTitle.setVisibility(View.GONE);

        tvPurchaseNote.setVisibility(View.GONE);
    }
}

/**
 * Writes into the column price view; empty text leaves the current price in place.
 */
@Override
public void showColumnNotice(String lastSegment) {
    if (!TextUtils.isEmpty(lastSegment)) {
        tvColumnPrice.setText(lastSegment);
    }
}

@Override
public void showColumnTitle(String stringExtra) {
    if (!TextUtils.isEmpty(stringExtra)) {
        tvColumnTitle.setText(stringExtra);
    }
}

    @Override
    public void showColumnTip(String tips) {
        TextUtils.isEmpty(tips);
    }

    /**
     * Only columns with a price above 0 get the gift button and a gift-list request;
     * Double.parseDouble throws if the price string is not numeric.
     */
    @Override
    public void showColumnLoading() {
        if (((UserColumnDetailPresenter) presenter).getColumn2() != null &&
                !TextUtils.isEmpty(((UserColumnDetailPresenter) presenter).getColumn2().getPrice())
                && Double.parseDouble(((UserColumnDetailPresenter) presenter).getColumn2().getPrice()) > 0) {
            sdvSendLiwu.setVisibility(View.VISIBLE);
            ((UserColumnDetailPresenter)presenter).loadGiveList(((UserColumnDetailPresenter) presenter).getColumn2().getId());
        }
    }

@Override
public void showOriginalPrice(String originalPrice) {
    // Despite the parameter name, fills the subscribe count view, or hides it when empty.
    if(!TextUtils.isEmpty(originalPrice)){
        tvSubscribeCount.setVisibility(View.VISIBLE);
        tvSubscribeCount.setText(originalPrice);
    }else{
        tvSubscribeCount.setVisibility(View.GONE);
    }
}

/**
 * Loads the HTML introduction into the WebView; empty content shows the no-content placeholder
 * instead.
 */
@Override
public void showDiscountTip(String showDiscountTip) {
        if(!TextUtils.isEmpty(showDiscountTip)){
            introWebHelper.loadContent(wxColumnIntroduction, showDiscountTip);
            rlColumnDetialNo.setVisibility(View.GONE);
            tvColumnIntroductionTitle.setVisibility(View.VISIBLE);
        }else{
            rlColumnDetialNo.setVisibility(View.VISIBLE);
            tvColumnIntroductionTitle.setVisibility(View.GONE);
        }
    }

/**
 * Fills the period line under the title, or hides it when empty.
 */
@Override
public void showDescription(String strDesc) {
    if(!TextUtils.isEmpty(strDesc)){
        tvPeriod.setVisibility(View.VISIBLE);
        tvPeriod.setText(strDesc);
    }else{
        tvPeriod.setVisibility(View.GONE);
    }
}

    /**
     * Fills the suitable-audience row, or hides it when empty.
     */
    @Override
    public void showPrice(String str) {
        if(!TextUtils.isEmpty(str)){
            tvSuitableCrowds.setText(str);
            llSuitableCrowd.setVisibility(View.VISIBLE);
        }else{
            llSuitableCrowd.setVisibility(View.GONE);
        }
    }

    /**
     * The free-trial button appears only while videoUrl is still its initial empty string, that
     * is, on the first call. The source is prepared with autoplay off, so playback waits for the
     * trial or replay click, and any exception is only printed.
     */
    @Override
    public void showPurchaseState(boolean subscribed, String url) {

        if ("".equals(videoUrl)) {
            ivColumnExperience.setVisibility(View.VISIBLE);
        }

        videoUrl = url;
        try {
            if (ksyTextureview != null) {
                ksyTextureview.setDataSource(videoUrl);
                ksyTextureview.shouldAutoPlay(false);
                ksyTextureview.prepareAsync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showColumnTrailers(List<? extends ItemBean> pages) {
    }

    @Override
    public void appendColumnItems(List<? extends ItemBean> items) {
    }

    @Override
    public void showColumnCourses(List<? extends ItemBean> items) {
    }

    private AppSwitchIml appSwitch;
    private TrailerLastBean.LastActivityBean lastActivity;
    ExecutorService executor;

    /**
     * Shows the column's latest course card. A first pass sets the price label and lock from
     * price, purchase state and lock flag; a second pass overrides it: purchased wins, paid
     * courses show a price or a course-only label depending on activity_allow_buy, and free
     * courses show the lock, the free label or the other player label.
     */
    @Override
    public void showLastTrailer(TrailerLastBean bean) {
        lastActivity = bean.getLast_activity();
        tvLiverInfoItemTitleName.setText(lastActivity.getTitle());
        ivLiverInfoItemBackground.setImageURI(lastActivity.getBackground());
        tvLiverInfoSubscribeCount.setText(lastActivity.getReservation_Count()+"人已报名");
        tvLiverInfoStartTime.setText(SysUtil.formatShortDateTime((long) lastActivity.getStarted_at()));
        if(TextUtils.isEmpty(lastActivity.getPrice()+"")){
        }else{
            // Double.valueOf throws if the price text is not numeric.
            if(Double.valueOf(lastActivity.getPrice()) > 0){
                if(purchased){
                    tvLiverInfoPrice.setText("已订阅");
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#adadad"));
                }else {
                    tvLiverInfoPrice.setText("￥ " + Double.valueOf(lastActivity.getPrice()));
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                }
                if(!lastActivity.isLocked()){
                    ivTrailerLock.setVisibility(View.GONE);
                }
            }else{
                if(purchased){
                    tvLiverInfoPrice.setText("已订阅");
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#adadad"));
                } else {
                    tvLiverInfoPrice.setText("免费");
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                }
                if(lastActivity.isLocked()){
                    ivTrailerLock.setVisibility(View.VISIBLE);
                    tvLiverInfoPrice.setVisibility(View.GONE);
                }else{
                    ivTrailerLock.setVisibility(View.GONE);
                    tvLiverInfoPrice.setVisibility(View.VISIBLE);
                }
            }
        }
        // Purchased always ends with the subscribed label and no lock, whatever the first pass
        // showed.
        if(purchased){
            ivTrailerLock.setVisibility(View.GONE);
            tvLiverInfoPrice.setVisibility(View.VISIBLE);
            tvTessPlayer.setVisibility(View.GONE);
            tvLiverInfoPrice.setText("已订阅");
            tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
        }else if(TextUtils.isEmpty(lastActivity.getPrice()+"")){
        }else if(Double.valueOf(lastActivity.getPrice()) >  0){
            ivTrailerLock.setVisibility(View.GONE);
            tvLiverInfoPrice.setVisibility(View.VISIBLE);
            tvTessPlayer.setVisibility(View.GONE);
            // Until showColumnDetail has set columnDetail, the paid course just shows its price.
            if (columnDetail!=null){
                if (columnDetail.getColumn().isActivity_allow_buy()){
                    tvLiverInfoPrice.setText("￥ " + Double.valueOf(lastActivity.getPrice()));
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                }else {
                    tvLiverInfoPrice.setText("专栏课");
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#bababa"));
                }
            }else {
                tvLiverInfoPrice.setText("￥ " + Double.valueOf(lastActivity.getPrice()));
                tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
            }
        }else {
            if(lastActivity.isLocked()){
                ivTrailerLock.setVisibility(View.VISIBLE);
                tvLiverInfoPrice.setVisibility(View.GONE);
                tvTessPlayer.setVisibility(View.GONE);
            }else{
                if (columnDetail!=null){
                    if (columnDetail.getColumn().isActivity_allow_buy()){
                        tvLiverInfoPrice.setText("免费");
                        tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                    }else {
                        tvTessPlayer.setVisibility(View.VISIBLE);
                        ivTrailerLock.setVisibility(View.GONE);
                        tvLiverInfoPrice.setVisibility(View.GONE);
                    }
                }else {
                    tvLiverInfoPrice.setText("免费");
                    tvLiverInfoPrice.setTextColor(Color.parseColor("#fa5d5c"));
                }
            }
        }

        // The smart-column text and the column description are hidden whenever a latest course is
        // shown.
        tvSmartColumn.setVisibility(View.GONE);
        tvColumnDescription.setVisibility(View.GONE);
    }

    @Override
    public void onTimeout() {

    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onIndexChanged(int index) {

    }

    public void onVideoStateChanged(AppConstants.VIDEO_STATE state) {

    }

    public void onVideoItemLoaded(VideoItemBean videoItemBean) {
    }

    @Override
    public void showColumnItems(List<? extends ItemBean> items) {
    }

    @Override
    public void setLoadingState(boolean loading) {

    }

    /** Reloads the column (its pages call this when a course they opened returns). */
    public void refreshColumnDetail() {
        presenter.loadColumn();
    }

    public void start() {
    }

    public void hideLoadingView() {

    }

    public void pause() {
    }

    public void stop() {
    }

    @Override
    public void setPageCount(int total) {
    }


    @Override
    public void setCollectEnabled(boolean enabled) {
    }

    @Override
    public void setTags(List<String> tags) {
    }

    public void showItem(ItemBean item) {
    }

    @Override
    public void showItem2(ItemBean item) {
    }

    @Override
    public void setRefreshing(boolean isLoading) {

    }

    @Override
    protected void onPause() {
        // Calls runInBackground(false) on the player when the page leaves the foreground.
        super.onPause();
        if (ksyTextureview != null) {
            ksyTextureview.runInBackground(false);
        }
    }

    @Override
    protected void onResume() {
        // Each return to the foreground resumes the player and reloads the column, so the view
        // callbacks above run again on every resume.
        super.onResume();
        if (ksyTextureview != null) {
            ksyTextureview.runInForeground();
        }
        presenter.loadColumn();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pauses the player once the page is no longer visible; onResume does not restart it.
        if (ksyTextureview != null) {
            ksyTextureview.pause();
        }
    }

    public void setMuted(boolean isMute) {

    }

    @Override
    public void setSwitchState(boolean arg2) {

    }

    /**
     * Taken from the "related_activity_id" extra in initData, default 0, and added to every
     * purchase intent.
     */
    private int relatedActivityId=0;
    private boolean promotionTimerStarted=false;

    /**
     * Each tap is logged as an analytics event. The tapped item is read back from the list's
     * adapter as an ActivitiesBean; the creator opens the lecturer screen, and other users open
     * the viewer screen with the list position added.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        MobclickAgent.onEvent(this, "column_activity", MellavioApplication.extraParams);

        MyTrailerListBean.ActivitiesBean trailerBean = (MyTrailerListBean.ActivitiesBean) parent.getAdapter().getItem(position);
        if(AppContext.getUserId(MellavioApplication.getContext()) == presenter.getColumn2().getCreator().getUser_id()) {
            Intent intent = new Intent(view.getContext(), TrailerSubscribeLecturerActivity.class);//直播课讲者界面
            intent.putExtra("activity_id", trailerBean.getId());
            startActivity(intent);

        }else{
            Intent intent = new Intent(view.getContext(), TrailerSubscribeWatchActivity.class);
            intent.putExtra("activity_id", trailerBean.getId());
            intent.putExtra("position", position);
            startActivity(intent);
        }
    }

    /**
     * From API 23, with no overlay permission and no earlier prompt, it asks once: both buttons
     * pause the inline player, and confirm opens the overlay settings with request 1111, handled
     * in onActivityResult. With the permission granted it binds the floating service with the
     * launch intent's itemBean. Below API 23 it only pauses.
     */
    private void startFloatingWindow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //android 6.0动态获取浮窗权限
            if (!Settings.canDrawOverlays(this)&&!overlayPromptShown) {
                overlayPromptShown = true;
                overlayDialog= new AlertDialog.Builder(this)
                        .setMessage("专栏详情页面小窗播放需要使用你的悬浮窗权限，是否打开!")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ksyTextureview != null) {
                                    ksyTextureview.pause();
                                }

                                overlayDialog.dismiss();
                            }
                        }).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (ksyTextureview != null) {
                                    ksyTextureview.pause();
                                }
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                startActivityForResult(intent, 1111);
                                overlayDialog.dismiss();
                            }
                        }).create();

                overlayDialog.show();

            } else if (Settings.canDrawOverlays(this)&&!isFinishing()) {
                Intent floating = new Intent(this, FloatingWindowService.class);
                ShortVideoBean shortVideoBean = (ShortVideoBean) getIntent().getSerializableExtra("itemBean");
                Bundle bundleFloating = new Bundle();
                bundleFloating.putSerializable("shortVideoBean", shortVideoBean);
                floating.putExtras(bundleFloating);

                bindService(floating, floatingConnection, Context.BIND_AUTO_CREATE);
            }
        } else {
            if (ksyTextureview != null) {
                ksyTextureview.pause();
            }
        }
    }
}
