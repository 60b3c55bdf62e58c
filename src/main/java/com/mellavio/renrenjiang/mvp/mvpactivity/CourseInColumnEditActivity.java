/*
 * Activity that lists a column's courses, with swipe-to-delete items, paging by load-more and
 * pull-down refresh. The presenter owns the column and the adapter and calls back through the view
 * interface to set the title, the adapter, the warnings and the loading state. The toolbar opens
 * the add and edit screens for a result, and each returned result refreshes the list. The fans
 * push runs in order fetchPushCount, showPushDialog, sendPushNotice, sharing the pushCount, dialog
 * and result fields. A share popup dispatches to the mini program, QQ, Weibo, WeChat and copy-link
 * targets.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.PushCountBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.ShareWxprageemScocholbean;
import com.mellavio.renrenjiang.model.bean.WXprogramResultBean;
import com.mellavio.renrenjiang.mvp.dialog.EditColumnBottom;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelShowListener;
import com.mellavio.renrenjiang.mvp.iview.ICourseInColumnEditView;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.presenter.CourseInColumnPresenter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoCourseListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitApiServerManager;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.maxwin.view.XListView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The presenter calls back through ICourseInColumnEditView, XListView calls onLoadMore, and the
 * swipe menu calls onMenuItemClick.
 */
public class CourseInColumnEditActivity extends BaseMvpActivity<CourseInColumnPresenter> implements ICourseInColumnEditView, XListView.IXListViewListener, SwipeMenuListView.OnMenuItemClickListener {

    @BindView(R.id.lv_course_list)
    SwipeMenuListView lvCourseList;
    @BindView(R.id.srl_course_list)
    CustomSwipeRefreshLayout srlCourseList;
    @BindView(R.id.ll_course_add)
    LinearLayout llCourseAdd;
    @BindView(R.id.ll_course_edit)
    LinearLayout llCourseEdit;
    @BindView(R.id.ll_course_push)
    LinearLayout llCoursePush;
    @BindView(R.id.ll_tool_panel)
    LinearLayout llToolPanel;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;

    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    /**
     * Resolved color int, applied as the pull-refresh spinner color in setupListView.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.ll_course_coupon_code)
    LinearLayout llCourseCouponCode;
    @BindView(R.id.ll_course_coupon_operation)
    LinearLayout llCourseCouponOperation;
    /**
     * Set by the fetchPushCount callback and read by showPushDialog, which is started only after a
     * non-null body has been stored here.
     */
    private PushCountBean pushCount;
    /**
     * Holds the push dialog most recently built by showPushDialog; the sendPushNotice callbacks
     * dismiss it through this field.
     */
    private AlertDialog dialog;
    private EditColumnBottom columnEditBottom;
    /**
     * The latest push response, kept in a field so the UI runnable can still read its message
     * after onResponse has returned.
     */
    private ResultBean result;


    /**
     * The menu creator is set before the presenter builds the adapter. XListView's own
     * pull-refresh is turned off because the SwipeRefreshLayout handles pull-down, while load-more
     * stays on for paging. The edit and coupon code buttons are hidden and only the operation
     * button, which opens the bottom panel, is shown.
     */
    private void setupListView() {
        SwipeMenuCreator swipeMenuCreator = presenter.createSwipeMenuCreator();
        lvCourseList.setMenuCreator(swipeMenuCreator);
        presenter.initAdapter();
        lvCourseList.setPullRefreshEnable(false);
        lvCourseList.setPullLoadEnable(true);
        lvCourseList.setXListViewListener(this);
        lvCourseList.setOnMenuItemClickListener(this);
        llCourseEdit.setVisibility(View.GONE);
        llCourseCouponCode.setVisibility(View.GONE);
        llCourseCouponOperation.setVisibility(View.VISIBLE);
        srlCourseList.setColorSchemeColors(refreshRed);
        // The bottom panel is built here so the coupon operation click can show it later.
        createEditBottom();
        srlCourseList.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {//下拉刷新回调
                presenter.refreshCourses();
            }
        });

    }

    /**
     * The null check makes repeated calls reuse the one panel.
     */
    private void createEditBottom() {
        if (columnEditBottom == null) {
            columnEditBottom = EditColumnBottom.newBuilder(this).setClickListener(new OnPanelClickListener() {
                @Override
                public void onPanelClick(Object o, View view) {
                    switch (view.getId()) {
                        case R.id.ll_column_bottom_edit:
                            // A column with ctype 5 opens CreateTrainingCamp2Activity and any
                            // other ctype opens CreateNewColumn2Activity; both use request 280, so
                            // onActivityResult refreshes the list when they return.
                            if (presenter.getColumn().getCtype() == 5) {
                                Intent intent = new Intent(CourseInColumnEditActivity.this, CreateTrainingCamp2Activity.class);
                                intent.putExtra("columnBean", presenter.getColumn());
                                CourseInColumnEditActivity.this.startActivityForResult(intent, 280);
                            } else {
                                Intent intent = new Intent(CourseInColumnEditActivity.this, CreateNewColumn2Activity.class);
                                intent.putExtra("columnBean", presenter.getColumn());
                                CourseInColumnEditActivity.this.startActivityForResult(intent, 280);
                            }
                            columnEditBottom.dismiss();
                            break;
                        // The panel closes first. An empty price string marks the column as free,
                        // so a toast is shown instead of the coupon list; otherwise the id,
                        // background, title and price go to CouponCodeListActivity.
                        case R.id.ll_column_bottom_coupon:
                            columnEditBottom.dismiss();
                            if (!presenter.getColumn().getPrice().equals("")) {
                                Intent intent = new Intent();
                                intent.putExtra("coupon", "column");
                                intent.putExtra("activity_id", presenter.getColumn().getId());
                                intent.putExtra("backgroud", presenter.getColumn().getBackground());
                                intent.putExtra("title", presenter.getColumn().getTitle());
                                intent.putExtra("price", presenter.getColumn().getPrice());
                                SysUtil.startActivityWithIntent(CourseInColumnEditActivity.this, CouponCodeListActivity.class, intent);
                            } else {
                                Toastor.showShort("免费专栏无需优惠");
                            }
                            break;
                        // The id is sent as a string, e.g. column 42 becomes "42".
                        case R.id.ll_column_bottom_invition:
                            Intent intent_card = new Intent(CourseInColumnEditActivity.this, InvitingCardActivity.class);
                            intent_card.putExtra("invitingType", "column");
                            intent_card.putExtra("columnname", presenter.getColumn().getTitle());
                            intent_card.putExtra("invitionname", presenter.getColumn().getTitle());
                            intent_card.putExtra("invitingId", presenter.getColumn().getId() + "");
                            intent_card.putExtra("columnname", presenter.getColumn().getTitle());
                            startActivity(intent_card);
                            columnEditBottom.dismiss();
                            break;
                        default:
                            break;
                    }

                }
            }).setDismissListener(new OnPanelDismissListener() {
                @Override
                public void onPanelDismiss(Object o) {
                }
            }).setShowListener(new OnPanelShowListener() {
                @Override
                public void onPanelShow(Object o) {
                }
            }).buildEditColumnBottom();
        }
    }


    /**
     * Posts the user id, the column id and the type "column" to the push endpoint. All UI work in
     * the callbacks goes through runOnUiThread, and each branch calls showLoading to clear the
     * overlay that the confirm click made visible.
     */
    private void sendPushNotice() {
        // A null column or an id of 0 or less sends nothing and shows a local error alert.
        if (presenter.getColumn() != null && presenter.getColumn().getId() > 0) {
            RetrofitApiServerManager
                    .getRetrofit()
                    .create(ApiUserInfoService.class)
                    .pushWechatMessage(AppContext.getUserId(MellavioApplication.getContext()) + "", presenter.getColumn().getId() + "", "column")
                    .enqueue(new Callback<ResultBean>() {
                        @Override
                        public void onFailure(Call<ResultBean> call, Throwable t) {
                            // A transport failure only clears the overlay: there is no message and
                            // the push dialog stays open.
                            CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                            result = response.body();
                            // An HTTP error status clears the loading overlay and reports failure.
                            // Otherwise only a non-null body whose trimmed result is "fail" shows
                            // the server message, and any other response takes the success branch.
                            if (!response.isSuccessful()) {
                                CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoading();
                                        ToastUtil.showToast("推送失败，请重试");
                                    }
                                });
                            } else if (result != null && "fail".equals(result.getResult().trim())) {
                                CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoading();
                                        new AlertDialog.Builder(CourseInColumnEditActivity.this).setMessage(result.getMessage()).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                // The click parameter named dialog hides the field,
                                                // so the qualified field reference is what closes
                                                // the push dialog behind this alert.
                                                CourseInColumnEditActivity.this.dialog.dismiss();
                                            }
                                        }).create().show();
                                    }
                                });
                            } else {
                                CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // On success the push dialog is closed before the overlay
                                        // is cleared and the toast is shown.
                                        dialog.dismiss();
                                        showLoading();
                                        ToastUtil.showToast("推送成功");
                                    }
                                });


                            }
                        }

                    });
        } else {
            new AlertDialog.Builder(CourseInColumnEditActivity.this).setMessage("推送失败，请重试，错误代码0x0078").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }

    }

    /**
     * Requests the remaining push count for the column. A non-null body opens the push dialog, and
     * a failure or a null body only clears the overlay. With no column, no request is made.
     */
    private void fetchPushCount() {
        if (presenter.getColumn()!=null){
            RetrofitApiServerManager
                    .getRetrofit()
                    .create(ApiUserInfoService.class)
                    .getWxPushCount(presenter.getColumn().getId() + "", "column")
                    .enqueue(new Callback<PushCountBean>() {
                        @Override
                        public void onFailure(Call<PushCountBean> call, Throwable t) {
                            CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoading();
                                }
                            });
                        }

                        @Override
                        public void onResponse(Call<PushCountBean> call, Response<PushCountBean> response) {
                            pushCount = response.body();
                            if (pushCount != null) {
                                try {
                                    CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            showLoading();
                                            // showPushDialog dereferences pushCount, so it is
                                            // called only inside the non-null branch.
                                            showPushDialog();
                                        }
                                    });

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                CourseInColumnEditActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoading();
                                    }
                                });
                            }
                        }
                    });

        }

    }

    /**
     * Builds a new dialog on every call and stores it in the dialog field, so the sendPushNotice
     * callbacks dismiss the latest one.
     */
    private void showPushDialog() {

        dialog = new AlertDialog.Builder(this).create();
        // Inflated with no parent, because setView attaches it to the dialog.
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_push_to_fans, null);
        // The holder's constructor binds its TextViews from dialogView, so they are non-null by
        // the next line.
        ViewPushDialogHolder viewPushDialogHolder = new ViewPushDialogHolder(dialogView);
        dialog.setView(dialogView);
        viewPushDialogHolder.tvNegativeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // sendPushNotice only enqueues its request, so hideLoading shows the overlay immediately
        // and the push callback later clears it.
        viewPushDialogHolder.tvPositiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendPushNotice();
                hideLoading();
            }
        });
        // The surplus count is converted to a String because setText with an int argument would be
        // read as a resource id.
        viewPushDialogHolder.tvPushTimes.setText(String.valueOf(pushCount.getSurplus()));
        viewPushDialogHolder.tvPushintervalHours.setText(pushCount.getNotice());

        viewPushDialogHolder.tvPushTitle.setText("向公众号粉丝推送该专栏");
        viewPushDialogHolder.tvPushTimes.setText(String.valueOf(pushCount.getSurplus()));
        dialog.show();
    }

    /**
     * Holds the push dialog's views; the activity attaches the button listeners after
     * construction.
     */
    static class ViewPushDialogHolder {
        @BindView(R.id.tv_push_times)
        TextView tvPushTimes;
        @BindView(R.id.tv_negative_btn)
        TextView tvNegativeBtn;
        @BindView(R.id.tv_positive_btn)
        TextView tvPositiveBtn;
        @BindView(R.id.tv_pushdaily_max)
        TextView tvPushdailyMax;
        @BindView(R.id.tv_pushinterval_hours)
        TextView tvPushintervalHours;
        @BindView(R.id.tv_push_title)
        TextView tvPushTitle;

        /**
         * Binding throws if the inflated layout lacks any of the six ids.
         */
        ViewPushDialogHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Loads the first page of courses through the presenter.
     */
    @Override
    protected void executeAsyncTask() {
        presenter.refreshCourses();
    }

    @Override
    protected void initData() {
        // The column is read from the intent first, so later presenter calls that use it find it
        // set.
        presenter.loadColumnFromIntent(getIntent());
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        // wxLiteEnabled becomes true only when show_wxlite_switch equals "1". A failure, a null
        // body, a null value or any other value leaves it false, as does opening the share popup
        // before the reply arrives.
        appSwitchIml.fetchWxliteSwitchResult(AppContext.getUserId(this) + "", new Callback<WXprogramResultBean>() {
            @Override
            public void onFailure(Call<WXprogramResultBean> call, Throwable t) {
                wxLiteEnabled = false;
            }

            @Override
            public void onResponse(Call<WXprogramResultBean> call, Response<WXprogramResultBean> response) {
                if (response.body()!=null && response.body().getShow_wxlite_switch()!=null&& "1".equals(response.body().getShow_wxlite_switch())) {
                    wxLiteEnabled = true;
                } else {
                    wxLiteEnabled = false;
                }
            }
        });
    }

    /**
     * The layout is set before setupListView touches the list views. The Tencent instance and its
     * listener are created here because shareToQq and onActivityResult use them.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_course_in_column_edit);
        tencent = Tencent.createInstance( AppContext.qqAppId, this.getApplicationContext());
        uiListener = new TencentUIListener();
        setupListView();
    }

    @Override
    public void showItem2(ItemBean itemBean) {

    }

    @Override
    public void clearCourseSelection() {

    }

    @Override
    public void onRequestDone() {

    }

    /**
     * Paging: the presenter appends the next page when the list is scrolled to its end.
     */
    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    /**
     * Request 10100 with result 10103, 10104 or 11103 is handed to Tencent.handleResultData; 10100
     * with any other result is ignored. Any other request goes to the presenter and then reloads
     * the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 10100) {
            if (resultCode == 10103 || resultCode == 10104 || resultCode == 11103) {
                Tencent.handleResultData(data, uiListener);
            }
        } else {
            presenter.onActivityResult(requestCode, resultCode, data);
            // The presenter handles the returned data before the reload starts, and the spinner is
            // shown for the reload.
            srlCourseList.setRefreshing(true);
            presenter.refreshCourses();
        }
    }

    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.ll_course_add, R.id.ll_course_edit, R.id.ll_course_push,R.id.ll_course_coupon_code,R.id.ll_course_coupon_operation})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_course_coupon_operation:
                // The panel is created in setupListView, so this guard only matters if the click
                // comes before that.
                if (columnEditBottom!=null){
                    columnEditBottom.show();
                }
                break;
            case R.id.iv_title_share:
                showShareDialog(view);
                break;
            case R.id.iv_title_back_iv://返回
                finish();
                break;
            case R.id.ll_course_add://添加课程
                Intent intent = new Intent(this, AddCourseActivity.class);
                intent.putExtra("columnBean", presenter.getColumn());
                // Request 279 brings the add screen's result back through onActivityResult, which
                // then refreshes the list.
                intent.putExtra("add_type", 675);
                this.startActivityForResult(intent, 279);
                break;
            case R.id.ll_course_edit:
                // Same ctype split and request code as the bottom panel's edit entry.
                if (presenter.getColumn().getCtype() == 5) {
                    Intent intent1 = new Intent(this, CreateTrainingCamp2Activity.class);
                    intent1.putExtra("columnBean", presenter.getColumn());
                    this.startActivityForResult(intent1, 280);
                } else {
                    Intent intent1 = new Intent(this, CreateNewColumn2Activity.class);
                    intent1.putExtra("columnBean", presenter.getColumn());
                    this.startActivityForResult(intent1, 280);
                }
                break;
            case R.id.ll_course_push://推送
                // The overlay is shown before the count request, and every callback of that
                // request clears it.
                hideLoading();
                fetchPushCount();
                break;
            case R.id.ll_course_coupon_code:
                // Same free-column check as the bottom panel: an empty price string gets a toast
                // instead of the coupon list.
                if (!presenter.getColumn().getPrice().equals("")) {
                    Intent intent1 = new Intent();
                    intent1.putExtra("coupon", "column");
                    intent1.putExtra("activity_id", presenter.getColumn().getId());
                    intent1.putExtra("backgroud", presenter.getColumn().getBackground());
                    intent1.putExtra("title", presenter.getColumn().getTitle());
                    intent1.putExtra("price", presenter.getColumn().getPrice());
                    SysUtil.startActivityWithIntent(this, CouponCodeListActivity.class, intent1);
                } else {
                    Toastor.showShort("免费专栏无需优惠");
                }
                break;
            default:
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView and @BindColor fields and attaches the click listeners through the
        // activity's binder.
        ButterKnife.bind(this);
    }

    /**
     * The share icon becomes visible only once the presenter supplies a title.
     */
    @Override
    public void setTitle(String title) {
        tvTitleName.setText(title);
        ivTitleShare.setVisibility(View.VISIBLE);
    }

    @Override
    public void showWarning(String text) {
        tvNoDataTitle.setText(text);
    }

    @Override
    protected CourseInColumnPresenter createPresenter() {
        return CourseInColumnPresenter.createPresenter(this);
    }

    @Override
    public void showCourseError(String text) {
        tvNoDataTip.setText(text);
    }

    @Override
    public void setCourseAdapter(UserInfoCourseListViewAdapter courseListAdapter) {
        lvCourseList.setAdapter(courseListAdapter);
    }

    /**
     * Makes the loading overlay visible; showLoading is the call that hides it. The null check
     * covers calls made while the view fields are unbound.
     */
    @Override
    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }

    }

    /**
     * true shows the no-data view and stops load-more so an empty list asks for no further pages;
     * false restores both.
     */
    @Override
    public void setSaveEnabled(boolean show) {
        if (show) {
            rlNoData.setVisibility(View.VISIBLE);
            lvCourseList.setPullLoadEnable(false);
        } else {
            rlNoData.setVisibility(View.GONE);
            lvCourseList.setPullLoadEnable(true);
        }
    }

    /**
     * Hides the overlay and stops the pull-refresh spinner and both XListView indicators. The
     * overlay null check also guards the other three views.
     */
    @Override
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
            srlCourseList.setRefreshing(false);
            lvCourseList.stopLoadMore();
            lvCourseList.stopRefresh();
        }
    }

    /**
     * Index 0 is the first swipe-menu button. A stale position can make the presenter throw
     * IndexOutOfBoundsException, which is caught and turned into a retry toast. Returning false
     * lets the swipe list close the open menu.
     */
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        if (index == 0) {
            try {
                presenter.confirmDeleteCourse(position);
            } catch (IndexOutOfBoundsException e){
                e.printStackTrace();
                Toastor.showShort("视频删除失败，请刷新列表后重试");
            }

        }
        return false;
    }

    /**
     * Asks for confirmation before deleting the course at position, which is captured by the
     * listener. The local dialog hides the field, so the push dialog reference is left as it was.
     */
    @Override
    public void updateCourseItem(int position, String name) {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        View v = getLayoutInflater().inflate(R.layout.push_notice_dialog_activity, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_push_notice_name);
        TextView tv_ignore = (TextView) v.findViewById(R.id.btn_ignore_push_notice);
        TextView tv_go_notice = (TextView) v.findViewById(R.id.btn_into_push_notice);
        tv.setVisibility(View.VISIBLE);
        tv.setText("确认删除视频『" + name + "』");
        tv_ignore.setText("取消");
        tv_go_notice.setText("删除");
        tv_go_notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete runs first and the dialog closes after it.
                presenter.deleteCourse(position);
                dialog.dismiss();
            }
        });
        tv_ignore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setView(v);
        dialog.show();
    }

    /**
     * Rebuilt on each QQ share and read by the runnable that shareToQq posts.
     */
    private Bundle shareBundle;
    private Tencent tencent;
    private TencentUIListener uiListener;
    /**
     * Written by the switch callback in initData and read when the share popup opens.
     */
    private boolean wxLiteEnabled;
    // runs the share calls off the main thread; created on first share click
    ExecutorService executor;
    /**
     * Builds a new share popup for each click on the share icon. Each item click dispatches on the
     * item's id and then dismisses the popup.
     */
    private void showShareDialog(View view) {
        ShareBottomPopUpWindow.Builder builder = new ShareBottomPopUpWindow.Builder();
        builder.setWindow(this.getWindow());
        final ShareBottomPopUpWindow window = builder.create();
        window.setOnItemClickListener(new ShareBottomPopUpWindow.OnShareItemClickListener() {

            @Override
            public void onItemClick(final View view) {
                // The pool is created on the first item click, so branches that use executor
                // always find it set.
                if (executor == null) executor = Executors.newCachedThreadPool();
                handleShareClick(view);
            }

            private void handleShareClick(View view) {
                // The description is set before the switch, so every share target reads the
                // creator's nickname line.
                window.setDescription("\"" +
                        presenter.getColumn().getCreator().getNickname()+"\"向您推荐了一套很棒的精品课程，一次学习，终身受益！");
                switch (view.getId()) {
                    case R.id.ll_column_share_wxprog:
                        AppSwitchIml appSwitchIml = new AppSwitchIml();
                        // The share path is built only after the channel reply arrives, which is
                        // usually after the popup has been dismissed. A failure shares nothing.
                        appSwitchIml.fetchShareWxprogram(presenter.getColumn().getId()+"", new Callback<ShareWxprageemScocholbean>() {
                            @Override
                            public void onResponse(Call<ShareWxprageemScocholbean> call, Response<ShareWxprageemScocholbean> response) {
                                final ShareWxprageemScocholbean body = response.body();
                                // A non-null body with a non-zero id adds a channel; e.g. column
                                // 12, user 34, channel 5 gives
                                // "pages/column-detail?cid=12&su=34&channelid=5".
                                if (body!=null&&0!=body.getId()) {
                                    final String url =  "pages/column-detail?cid=" + presenter.getColumn().getId() +
                                            "&su=" + AppContext.getUserId(MellavioApplication.getContext()) +
                                            "&channelid=" + body.getId();
                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            window.shareWxprogram(CourseInColumnEditActivity.this, presenter.getShareJson(), presenter.getBackgroundUrl(), url);
                                        }
                                    });
                                } else {
                                    // Without a channel the same path ends after su, e.g.
                                    // "pages/column-detail?cid=12&su=34".
                                    final String url = "pages/column-detail?cid=" + presenter.getColumn().getId() +
                                            "&su=" + AppContext.getUserId(MellavioApplication.getContext());

                                    executor.execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            window.shareWxprogram(CourseInColumnEditActivity.this, presenter.getShareJson(), presenter.getBackgroundUrl(), url);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void onFailure(Call<ShareWxprageemScocholbean> call, Throwable t) {

                            }
                        });

                        break;
                    case R.id.ll_column_share_cord:
                        Intent intent_card = new Intent(CourseInColumnEditActivity.this, InvitingCardActivity.class);
                        intent_card.putExtra("invitingType", "column");
                        intent_card.putExtra("columnname", presenter.getColumn().getTitle());
                        intent_card.putExtra("invitionname", presenter.getColumn().getTitle());
                        intent_card.putExtra("invitingId", presenter.getColumn().getId() + "");
                        intent_card.putExtra("columnname", presenter.getColumn().getTitle());
                        startActivity(intent_card);
                        break;
                    case R.id.ll_share_qq:
                        // QQ sharing goes through shareToQq, which posts to the main handler
                        // instead of using the executor.
                        shareToQq(presenter.getColumn().getTitle(),presenter.getColumn().getDescription(),presenter.getColumn().getShare_url(),presenter.getColumn().getBackground());
                        break;
                    case R.id.ll_share_weibo:
                        // Weibo, WeChat and moments sharing run on the cached pool, off the main
                        // thread.
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToWeibo(CourseInColumnEditActivity.this, presenter.getShareJson(), presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_share_wechat:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToWechat(CourseInColumnEditActivity.this, presenter.getShareJson(), presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_share_group:
                        executor.execute(new Runnable() {
                            @Override
                            public void run() {
                                window.shareToCircle(CourseInColumnEditActivity.this, presenter.getShareJson(), presenter.getBackgroundUrl());
                            }
                        });
                        break;
                    case R.id.ll_copy_address:
                        SysUtil.copyLinkWithToast(presenter.getShareUrl());
                        break;
                    default:
                        break;
                }
                // Runs after every branch, including ids that match no case.
                window.dismiss();
            }

        });
        window.show(view);
        // The mini-program entry follows wxLiteEnabled as it stands when the popup opens.
        window.isShowshareProgram(wxLiteEnabled);
        window.setViseibleShareCard();

    }

    /**
     * All three callbacks are empty, so QQ share results, errors and cancels are ignored.
     */
    private class TencentUIListener implements IUiListener {

        @Override
        public void onComplete(Object o) {

        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }
    }
    /**
     * Fills a share bundle with req_type 1, the title, a summary from the creator's nickname, the
     * target URL, the image URL and the app name. shareToQQ is then posted to the main handler of
     * Tencent's ThreadManager, which runs it on the main thread.
     */
    final void shareToQq(String title, String description, String targetUrl, String imageUrl) {
        //分享类型
        shareBundle = new Bundle();
        // The summary is built from the creator's nickname, so the column's creator must be set
        // before QQ sharing.
        String text = "\"" +
                presenter.getColumn().getCreator().getNickname()+"\"向您推荐了一套很棒的精品课程，一次学习，终身受益！";
        shareBundle.putInt("req_type", 1);
        shareBundle.putString("title", title);
        shareBundle.putString("summary", text);
        shareBundle.putString("targetUrl", targetUrl);
        shareBundle.putString("imageUrl", imageUrl);
        shareBundle.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(CourseInColumnEditActivity.this, shareBundle, uiListener);
            }
        });

    }
}
