/*
 * Drives the second page of a column form. Each row opens a dialog, a picker or another activity,
 * and every edit is written both to that row's text and to the column bean held by the
 * CreateColumnMessage singleton. onResume calls fillViewsFromBean, so the shared bean is what the
 * page redraws from whenever it comes back to the foreground, and values set on other screens
 * appear here as well. The activity is the CreateColumnView for a CreateSmartColumnPresenter: it
 * forwards activity results, course removal and the throttled submit tap to the presenter, and it
 * renders the presenter's callbacks. Mode 0 counts locally added courses and keeps the shared bean
 * on destroy; any other mode reads counts from the holder and clears the bean when the page is
 * destroyed.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding2.view.RxView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnTeachChannelBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.ColumnClassDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.dialog.PickerDialog;
import com.mellavio.renrenjiang.mvp.iview.CreateColumnView;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.CreateSmartColumnPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import android.widget.ListView;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * Besides the presenter callbacks, the activity receives swipe-menu taps from a course list and
 * the two-level selection from ColumnClassDialog. Several view methods write fields that their
 * names do not suggest, so read each body before calling one.
 */
public class CreateNewColumnStepTwoActivity extends BaseMvpCustomStatusBarActivity<CreateSmartColumnPresenter> implements CreateColumnView, SwipeMenuListView.OnMenuItemClickListener, ColumnClassDialog.SelectClassCallBackListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_goback)
    TextView tvGoBack;
    //标题
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Placeholder for the introduction row. It is hidden, not filled, once a description exists.
     * The text itself is edited in CreateColumnDataActivity.
     */
    @BindView(R.id.et_column_introduction)
    TextView etColumnIntroduction;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.et_column_addActivity)
    TextView etColumnAddActivity;
    @BindView(R.id.tv_invited)
    TextView tvInvited;
    /**
     * Divider under the end-time row. hideClassEndTimeIfDefault hides it together with
     * rlClassEndTime.
     */
    @BindView(R.id.iv_column_endTime)
    ImageView ivEndTimeLine;
    @BindView(R.id.tv_class_end_time)
    TextView tvClassEndTime;
    /**
     * Shows a marker when the bean has a subscription limit or a subscription end time. Those
     * values are edited in CreateNewCloumnSettingActivity and picked up on the next resume.
     */
    @BindView(R.id.tv_setting)
    TextView tvSetting;
    @BindView(R.id.et_column_shipinhao_open)
    TextView etColumnShipinhaoOpen;
    /**
     * Collapsed row for the extra poster section. Its starting visibility comes from
     * AppContext.showShipinhaoPoster, and tapping it swaps in rlColumnShipinhaoPosterOpen.
     */
    @BindView(R.id.rl_column_shipinhao_poster)
    RelativeLayout rlColumnShipinhaoPoster;
    @BindView(R.id.rl_column_shipinhao_poster_open)
    RelativeLayout rlColumnShipinhaoPosterOpen;
    @BindView(R.id.et_column_marketing_open)
    TextView etColumnMarketingOpen;
    @BindView(R.id.rl_column_marketing_open)
    RelativeLayout rlColumnMarketingOpen;
    /**
     * rlColumnMarketing and rlColumnMarketingOpen plus rlMarketingTip are shown alternately. The
     * row click hides this one, and showMarketingOpen brings it back.
     */
    @BindView(R.id.rl_column_marketing)
    RelativeLayout rlColumnMarketing;
    @BindView(R.id.iv_marketing_gotoOpen)
    ImageView ivMarketingGotoOpen;
    @BindView(R.id.rl_marketingTip)
    RelativeLayout rlMarketingTip;
    @BindView(R.id.iv_shipinhao_gotoOpen)
    ImageView ivShipinhaoGotoOpen;
    //专栏背景
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;
    @BindView(R.id.iv_column_poster_delete)
    ImageView ivColumnPosterDelete;
    //视频号海报
    @BindView(R.id.iv_shipinhao_background1)
    SimpleDraweeView ivColumnShipinhaoBackground1;
    @BindView(R.id.iv_column_shipinhao_poster_delete1)
    ImageView ivColumnShipinhaoPosterDelete1;
    @BindView(R.id.iv_shipinhao_background2)
    SimpleDraweeView ivColumnShipinhaoBackground2;
    @BindView(R.id.iv_column_shipinhao_poster_delete2)
    ImageView ivColumnShipinhaoPosterDelete2;
    @BindView(R.id.iv_shipinhao_background3)
    SimpleDraweeView ivColumnShipinhaoBackground3;
    @BindView(R.id.iv_column_shipinhao_poster_delete3)
    ImageView ivColumnShipinhaoPosterDelete3;

    @BindView(R.id.tv_poster_example)
    TextView tvPosterExample;
    @BindView(R.id.tv_shipinhao_poster_example_open)
    TextView tvShipinhaoPosterExampleOpen;

    @BindView(R.id.rl_column_class)
    RelativeLayout rlColumnClass;
    @BindView(R.id.et_column_class)
    TextView etColumnClass;
    @BindView(R.id.rl_column_class_endTime)
    RelativeLayout rlClassEndTime;
    /**
     * Works as the submit button. setupUploadClick throttles its clicks into presenter.saveColumn,
     * setSubmitEnabled toggles it, and showDescError replaces its text.
     */
    @BindView(R.id.tv_uploadMessage)
    TextView tvUploadMessage;
    /**
     * Only its input callback is set, in initTitleCallback. The title row itself uses titleDialog.
     */
    private DialogColumnCreate columnCreateDialog;
    /**
     * Price-reset notice. It is created in initViews and given its message in initData, so
     * initViews has to run first. Choosing button position 1 clears the bean's price.
     */
    private DialogTips tipsDialog;
    /**
     * Both example dialogs are rebuilt on every tap, and these fields are kept only so their close
     * buttons can dismiss them.
     */
    private CenterDialog posterExampleDialog;
    private CenterDialog shipinhaoExampleDialog;
    //设置标题弹出框
    private CenterDialog titleDialog;
    //设置价格弹出框
    private CenterDialog priceDialog;
    //设置课程数弹出框
    private CenterDialog courseCountDialog;
    //课程结束时间选择器
    private PickerDialog pickerDialog;
    //用户输入的专栏简介
    private String introduction = "";
    //邀请嘉宾弹出框
    CenterDialog invitedDialog;
    //分销比例输入框
    private CenterDialog distributionDialog;
    //讲师分成比例
    private String distributionRatio = "";
    /**
     * 选择的一级课程
     */
    private ColumnTeachChannelBean.MainRecommndChannelBean firstSelectClass;

    /**
     * 选择的二级课程
     */
    private ColumnTeachChannelBean.MainRecommndChannelBean secondSelectClass;
    //输入最小值
    int minInputValue = 0;
    //输入最大值
    int maxInputValue = 1000000;
    /**
     * 专栏类型
     */
    private int columnType;


    //选择课程结束时间
    private void showClassEndTimePicker() {
        // The picker is created and set up once, then reused on later taps. The listener is set
        // again on every show and writes the chosen string straight into the end-time row.
        if (pickerDialog == null) {
            pickerDialog = new PickerDialog();
            pickerDialog.setupPickers(this);
        }
        pickerDialog.show(getSupportFragmentManager());
        pickerDialog.setListener(time -> showClassEndTimeText(time));
    }

    /**
     * The string from the picker is shown unchanged; nothing is written to the column bean here.
     */
    private void showClassEndTimeText(String time) {
        tvClassEndTime.setText(time);
    }

    //默认类型的专栏隐藏课程结束时间
    private void hideClassEndTimeIfDefault() {
        // Only the default column type (columnType 0, also the intent default) loses the end-time
        // row and its divider. Other types keep whatever the layout declares.
        if (isDefaultColumnType()) {
            rlClassEndTime.setVisibility(View.GONE);
            ivEndTimeLine.setVisibility(View.GONE);
        }
    }

    private boolean isDefaultColumnType() {
        return columnType == 0;
    }

    /**
     * Despite its name, this fills the distribution row. A ratio of "20" is formatted as "20 %",
     * the same suffix that the distribution dialog and fillViewsFromBean produce. A null or empty
     * ratio leaves the row unchanged.
     */
    @Override
    public void showPriceError(String distributionRatio) {
        if (!TextUtils.isEmpty(distributionRatio)) {
            etColumnDistribution.setText(String.format("%s %s", distributionRatio, "%"));
        }
    }

    /**
     * Hides the secondary back text; iv_back still finishes the page.
     */
    @Override
    public void hideGoBackButton() {
        tvGoBack.setVisibility(View.GONE);

    }

    /**
     * Replaces the submit button's label with the given text.
     */
    @Override
    public void showDescError(String str) {
        tvUploadMessage.setText(str);
    }

    /**
     * The presenter gets this activity twice, once as the context and once as the view.
     */
    @Override
    protected CreateSmartColumnPresenter createPresenter() {
        return CreateSmartColumnPresenter.newInstance(this, this);
    }

    /**
     * This overload takes a String, so it sets the page's own title TextView rather than the
     * window title.
     */
    @Override
    public void setTitle(String columnName) {
        tvTitle.setText(columnName);
    }

    /**
     * A bean holding only the name is built so that the class dialog can preselect this channel
     * when the class row is tapped. secondSelectClass is left as it is.
     */
    @Override
    public void showTeachChannel(String teach_channel) {
        if (!TextUtils.isEmpty(teach_channel)) {
            etColumnClass.setText(teach_channel);
            ColumnTeachChannelBean.MainRecommndChannelBean tmp
                    = new ColumnTeachChannelBean.MainRecommndChannelBean();
            tmp.setName(teach_channel);
            firstSelectClass = tmp;
        }
    }

    /**
     * Despite its name, this fills the price row. The price is shown without the "￥ " prefix that
     * the price dialog and fillViewsFromBean add, and an empty price leaves the row unchanged.
     */
    @Override
    public void showImageError(String price) {
        if (!TextUtils.isEmpty(price)) {
            etColumnPrice.setText(price);
        }
    }

    /**
     * Despite its name, this stores the column introduction and hides its placeholder. Empty text
     * leaves both the field and the placeholder untouched.
     */
    @Override
    public void showToast(String introduction) {
        if (!TextUtils.isEmpty(introduction)) {
            this.introduction = introduction;
            if (!"".equals(introduction)) {
                etColumnIntroduction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    protected void initData() {
        // columnType defaults to 0, which hideClassEndTimeIfDefault treats as the default type.
        // Both class extras may be absent, leaving the selections null.
        columnType = getIntent().getIntExtra("columnType", 0);
        firstSelectClass = (ColumnTeachChannelBean.MainRecommndChannelBean) getIntent().getSerializableExtra("firstSelectClass");
        secondSelectClass = (ColumnTeachChannelBean.MainRecommndChannelBean) getIntent().getSerializableExtra("secondSelectClass");
        // The presenter reads its own state, including the mode used throughout this page, from
        // the same launch intent.
        presenter.initFromIntent(getIntent());
        // tipsDialog must already exist here; it is created in initViews.
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置,请重新设置价格");
        initTitleCallback();
        hideClassEndTimeIfDefault();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_column_step_two);
        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        // Position 1 clears the price in the shared bean. The row then shows "￥ " followed by the
        // now empty price, and other positions change nothing.
        tipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                if (position == 1) {
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                    etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
        // The extra poster section starts collapsed or hidden according to the global AppContext
        // flag.
        if (AppContext.showShipinhaoPoster) {
            rlColumnShipinhaoPoster.setVisibility(View.VISIBLE);
        } else {
            rlColumnShipinhaoPoster.setVisibility(View.GONE);
        }
        // The click subscription is made once, with the view creation.
        setupUploadClick();
    }

    /**
     * Redraws every row from the shared column bean and the CreateColumnMessage holder; onResume
     * calls it each time. Rows with an empty value are mostly left as they were instead of being
     * cleared, apart from the price, lecturer, course count and settings rows, which are reset to
     * "".
     */
    private void fillViewsFromBean() {
        // 专栏分类
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTeach_channel())) {
            etColumnClass.setText(CreateColumnMessage.getInstance().getColumnBean().getTeach_channel());
        }
        //专栏背景
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getBackground())) {
            if (CreateColumnMessage.getInstance().getColumnBean().isIsupload()) {
                ivColumnBackground.setImageURI("file://" + CreateColumnMessage.getInstance().getColumnBean().getBackground());
            } else {
                ivColumnBackground.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getBackground());
            }
            // The delete icon appears only while a background is set, and the delete handler hides
            // it again.
            ivColumnPosterDelete.setVisibility(View.VISIBLE);
        } else {
            ivColumnPosterDelete.setVisibility(View.GONE);
        }
        //视频号海报1
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground1())) {
            if (CreateColumnMessage.getInstance().getColumnBean().IsShipinhaoUpload1()) {
                ivColumnShipinhaoBackground1.setImageURI("file://" + CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground1());
            } else {
                ivColumnShipinhaoBackground1.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground1());
            }
            ivColumnShipinhaoPosterDelete1.setVisibility(View.VISIBLE);
        } else {
            ivColumnShipinhaoPosterDelete1.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground2())) {
            if (CreateColumnMessage.getInstance().getColumnBean().IsShipinhaoUpload2()) {
                ivColumnShipinhaoBackground2.setImageURI("file://" + CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground2());
            } else {
                ivColumnShipinhaoBackground2.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground2());
            }
            ivColumnShipinhaoPosterDelete2.setVisibility(View.VISIBLE);
        } else {
            ivColumnShipinhaoPosterDelete2.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground3())) {
            if (CreateColumnMessage.getInstance().getColumnBean().IsShipinhaoUpload3()) {
                ivColumnShipinhaoBackground3.setImageURI("file://" + CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground3());
            } else {
                ivColumnShipinhaoBackground3.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getShipinhaoBackground3());
            }
            ivColumnShipinhaoPosterDelete3.setVisibility(View.VISIBLE);
        } else {
            ivColumnShipinhaoPosterDelete3.setVisibility(View.GONE);
        }
        //专栏简介
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
            // Only the placeholder visibility changes; the description text itself is never shown
            // in this row.
            etColumnIntroduction.setVisibility(View.GONE);
        } else {
            etColumnIntroduction.setVisibility(View.VISIBLE);
        }
        //专栏标题
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        //专栏价格
        if (CreateColumnMessage.getInstance().getColumnBean().getPeriod() > 0) {
            if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
            } else {
                etColumnPrice.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
            } else {
                etColumnPrice.setText("");
            }
        }
        //分销比例
        if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0.00) {
            etColumnDistribution.setHint("请设置分销比例");
        } else {
            String distributionRatio = "" + (int) Arith.mul(CreateColumnMessage.getInstance().getColumnBean().getShare_scale(), 100);
            etColumnDistribution.setText(distributionRatio + " %");
        }
        //添加课程
        if (presenter.getMode() == 0) {
            if (CreateColumnMessage.getInstance().getCreateCourseList() != null && CreateColumnMessage.getInstance().getCreateCourseList().size() > 0) {
                etColumnAddActivity.setText("已添加" + CreateColumnMessage.getInstance().getCreateCourseList().size() + "节课");
            } else {
                etColumnAddActivity.setText("");
            }
        } else {
            // In other modes the holder's total count string comes first and is parsed as an int.
            // If it is null or not positive, the bean's activities_count is used, and "" is shown
            // when that is 0 as well.
            if (CreateColumnMessage.getInstance().getActivityTotalCount() != null && Integer.parseInt(CreateColumnMessage.getInstance().getActivityTotalCount()) > 0) {
                etColumnAddActivity.setText("已添加" + CreateColumnMessage.getInstance().getActivityTotalCount() + "节课");
            } else if (CreateColumnMessage.getInstance().getColumnBean().getActivities_count() > 0) {
                etColumnAddActivity.setText("已添加" + CreateColumnMessage.getInstance().getColumnBean().getActivities_count() + "节课");
            } else {
                etColumnAddActivity.setText("");
            }
        }
        //按时收费时弹出价格重置提示框
        if (CreateColumnMessage.getInstance().getColumnBean().getPeriod() > 0) {
            tipsDialog.show(getSupportFragmentManager());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        }
        // The lecturer row shows the nickname only when both the lecturer and a non-empty nickname
        // exist, so text typed in the invite dialog is replaced by this value on the next resume.
        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null) {
            if (CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname() != null && !"".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
                tvInvited.setText(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
            } else {
                tvInvited.setText("");
            }
        } else {
            tvInvited.setText("");
        }
        //课程结束时间
        if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at() > 0 && CreateColumnMessage.getInstance().getColumnBean().getStopped_at() > 0) {
            String class_StartDate = SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000));
            String class_EndDate = SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at() * 1000));
            tvClassEndTime.setText(class_StartDate + " " + "-" + " " + class_EndDate);
        }

        // Either a subscription cap or a subscription end time is enough to mark the settings row
        // as set.
        if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() > 0 || CreateColumnMessage.getInstance().getColumnBean().getSubscribe_end_at() > 0) {
            tvSetting.setText("已设置");
        } else {
            tvSetting.setText("");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawing after super.onResume means edits saved on the setting, course and data screens
        // show up as soon as this page returns.
        fillViewsFromBean();
    }


    private void setupUploadClick() {
        // throttleFirst passes the first tap and drops the others for the next 2 seconds, so a
        // double tap starts one save, not two.
        RxView.clicks(tvUploadMessage)
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // The teaching mode is written to the bean before saveColumn so that the
                        // presenter reads the updated value.
                        CreateColumnMessage.getInstance().getColumnBean().setTeach_mode(2);
                        presenter.saveColumn();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the layout that initViews set.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Only modes other than 0 drop the shared bean here. In mode 0 it outlives the page and is
        // cleared only after a successful create.
        if (presenter.getMode() != 0) {
            CreateColumnMessage.getInstance().SetColumnBean(null);
        }
        super.onDestroy();
    }

    /**
     * 创建专栏结果回调
     *
     * @param isSuccess
     */
    @Override
    public void showColumnDetail(final boolean isSuccess, final ColumnBean.ColumnsBean columnsBean) {
        // The work is posted to the UI thread, so the presenter may call this from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    // A request can succeed while the server reports "fail". In that case only the
                    // server message is shown and the page stays open with the shared data intact.
                    if ("fail".equals(columnsBean.getResult())) {
                        ToastUtil.showToast(columnsBean.getMessage());
                        return;
                    }
                    Toastor.showShort("专栏创建成功");
                    // The shared holder is cleared before leaving, so the next form starts empty.
                    // columnsBean, not the holder, is handed to the detail page.
                    CreateColumnMessage.getInstance().destroy();
                    // Broadcasts an event with code 101 and an empty payload to EventBus
                    // subscribers before the detail page opens.
                    EventBus.getDefault().post(new MessageEvent(101, ""));
                    SysUtil.startActivityWithExtra(CreateNewColumnStepTwoActivity.this, UserColumnDetailActivity.class,
                            "columnBean", columnsBean);
                    finish();
                } else {
                    Toastor.showShort("专栏创建失败");
                }
            }
        });
    }

    /**
     * Runs on the UI thread, like showColumnDetail. A "fail" result keeps the page open; success
     * returns result code 12888 with the description, the ratio and the edited bean, then clears
     * the shared holder and finishes.
     */
    @Override
    public void updateColumn(final String intro, final String ratio, final boolean isSuccess, final ColumnBean.ColumnsBean columnsBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isSuccess) {
                    if ("fail".equals(columnsBean.getResult())) {
                        ToastUtil.showToast(columnsBean.getMessage());
                        return;
                    }
                    Toastor.showShort("专栏编辑成功");
                    Intent intent = new Intent();
                    intent.putExtra("description", intro);
                    intent.putExtra("ratio", ratio);

                    // This call and the two checks below only read the bean and write to the log;
                    // they do not change the result.
                    CreateColumnMessage.getInstance().getColumnBean();
                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() == null) {
                        Log.d("Lecturer", "Lecturer=null");
                    }
                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null &&
                            !TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
                        Log.d("Lecturer", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
                    }
                    // The bean is added to the intent before destroy() clears the holder, so the
                    // caller still gets the edited column.
                    intent.putExtra("createcolumnBean", CreateColumnMessage.getInstance().getColumnBean());
                    CreateNewColumnStepTwoActivity.this.setResult(12888, intent);
                    CreateColumnMessage.getInstance().destroy();
                    finish();
                } else {
                    Toastor.showShort("专栏编辑失败");
                }
            }
        });
    }

    //点击列表里的删除按钮时产生此回调
    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Only the first swipe-menu button removes anything, and the removal itself, by list
        // position, is left to the presenter.
        if (index == 0) {
            presenter.removeCourse(position); //删除课程
        }
        return false;
    }

    /**
     * One handler covers every tappable row. Each case either changes local visibility, opens a
     * dialog, or starts another activity whose result, if any, goes to the presenter through
     * onActivityResult.
     */
    @OnClick({R.id.et_column_marketing_open, R.id.et_column_shipinhao_open, R.id.iv_back,
            R.id.iv_column_background, R.id.iv_column_poster_delete,
            R.id.iv_shipinhao_background1, R.id.iv_shipinhao_background2, R.id.iv_shipinhao_background3,
            R.id.iv_column_shipinhao_poster_delete1, R.id.iv_column_shipinhao_poster_delete2, R.id.iv_column_shipinhao_poster_delete3,
            R.id.iv_marketing_gotoOpen, R.id.iv_shipinhao_gotoOpen, R.id.rl_column_class_endTime,
            R.id.rl_column_addactivity, R.id.rl_column_class, R.id.rl_column_cousernum,
            R.id.rl_column_marketing, R.id.rl_column_setting, R.id.rl_column_shipinhao_poster,
            R.id.rl_column_distribution, R.id.rl_column_distriller, R.id.tv_goback, R.id.rl_column_price,
            R.id.rl_column_invited, R.id.rl_column_introduction, R.id.rl_column_title,
            R.id.tv_poster_example,
            R.id.tv_shipinhao_poster_example_open

    })
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_poster_example:
                showPosterExampleDialog();
                break;
            // The background picker is started with request code 1286 and the "isBackgournd" flag.
            // Its result reaches the presenter, not this class.
            case R.id.iv_column_background:
                intent = new Intent();
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 1286);
                break;
            case R.id.iv_column_poster_delete:
                // Clearing the path, the URL and the upload flag in the bean is what keeps the
                // image gone. The view reset alone would be undone by fillViewsFromBean on the
                // next resume.
                ivColumnBackground.setImageURI("");
                CreateColumnMessage.getInstance().getColumnBean().setBackground(null);
                CreateColumnMessage.getInstance().getColumnBean().setBackground_url(null);
                CreateColumnMessage.getInstance().getColumnBean().setIsupload(false);
                ivColumnPosterDelete.setVisibility(View.GONE);
                break;
            // The three poster slots differ only in the request code chosen by
            // startShipinhaoPhotoSelect.
            case R.id.iv_shipinhao_background1:
                startShipinhaoPhotoSelect(0);
                break;
            case R.id.iv_shipinhao_background2:
                startShipinhaoPhotoSelect(1);
                break;
            case R.id.iv_shipinhao_background3:
                startShipinhaoPhotoSelect(2);
                break;
            case R.id.iv_column_shipinhao_poster_delete1:
                ivColumnShipinhaoBackground1.setImageURI("");
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground1(null);
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground1_url(null);
                CreateColumnMessage.getInstance().getColumnBean().setIsShipinhaoUpload1(false);
                ivColumnShipinhaoPosterDelete1.setVisibility(View.GONE);
                break;
            case R.id.iv_column_shipinhao_poster_delete2:
                ivColumnShipinhaoBackground2.setImageURI("");
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground2(null);
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground2_url(null);
                CreateColumnMessage.getInstance().getColumnBean().setIsShipinhaoUpload2(false);
                ivColumnShipinhaoPosterDelete2.setVisibility(View.GONE);
                break;
            case R.id.iv_column_shipinhao_poster_delete3:
                ivColumnShipinhaoBackground3.setImageURI("");
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground3(null);
                CreateColumnMessage.getInstance().getColumnBean().setShipinhaoBackground3_url(null);
                CreateColumnMessage.getInstance().getColumnBean().setIsShipinhaoUpload3(false);
                ivColumnShipinhaoPosterDelete3.setVisibility(View.GONE);
                break;
            case R.id.tv_shipinhao_poster_example_open:
                showShipinhaoExampleDialog();
                break;
            // The arrow and the text of each open row both collapse the section back.
            case R.id.iv_marketing_gotoOpen:
            case R.id.et_column_marketing_open:
                showMarketingOpen();
                break;
            case R.id.iv_shipinhao_gotoOpen:
            case R.id.et_column_shipinhao_open:
                showShipinhaoPosterOpen();
                break;
            case R.id.rl_column_class_endTime:
                //课程结束时间设置
                showClassEndTimePicker();
                break;
            // Expanding the marketing section also shows its tip row.
            case R.id.rl_column_marketing:
                rlColumnMarketing.setVisibility(View.GONE);
                rlColumnMarketingOpen.setVisibility(View.VISIBLE);
                rlMarketingTip.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_column_shipinhao_poster:
                rlColumnShipinhaoPoster.setVisibility(View.GONE);
                rlColumnShipinhaoPosterOpen.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_column_class:
                ColumnClassDialog classDialog = new ColumnClassDialog();
                // Earlier selections are preselected only while the class row shows text; with an
                // empty row the dialog opens without a preselection.
                if (etColumnClass.getText().toString().length() > 0) {
                    if ((firstSelectClass != null) && (firstSelectClass.getName() != null)) {
                        classDialog.setFirstSelectClassName(firstSelectClass.getName());
                    }
                    if ((secondSelectClass != null) && (secondSelectClass.getName() != null)) {
                        classDialog.setSecondSelectClassName(secondSelectClass.getName());
                    }
                }
                // The dialog is limited to the "rrj" channel type and to first-level classes. Its
                // choice comes back through onClassSelected.
                classDialog.setChannelType("rrj");
                classDialog.setIsContainSecond(false);
                classDialog.setCallBackListener(this);
                classDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.rl_column_cousernum:
                showCourseCountDialog();
                break;
            case R.id.rl_column_addactivity:
                // Mode 0 edits the local course list in CreateColumnAddCouseActivity (edit_type
                // 19). Other modes open CourseInsTrainEditActivity with the presenter's column.
                // Neither expects a result; changes show up through onResume.
                if (presenter.getMode() == 0) {
                    intent = new Intent(this, CreateColumnAddCouseActivity.class)
                            .putExtra("edit_type", 19);
                    startActivity(intent);
                } else {
                    intent = new Intent(this, CourseInsTrainEditActivity.class)
                            .putExtra("columnBean", presenter.getColumn());
                    startActivity(intent);
                }
                break;
            case R.id.rl_column_price:
                showPriceDialog();
                break;
            case R.id.rl_column_invited:
                showInvitedDialog();
                break;
            case R.id.rl_column_title:
                showTitleDialog();
                break;
            // The settings screen gets the presenter mode as detailType and reports back only
            // through the shared bean, which is read again on resume.
            case R.id.rl_column_setting:
                intent = new Intent(this, CreateNewCloumnSettingActivity.class);
                intent.putExtra("detailType", presenter.getMode());
                startActivity(intent);

                break;
            case R.id.rl_column_distribution:
                showDistributionDialog();
                break;
            // Both data-screen rows start CreateColumnDataActivity with their own edit_type and
            // request code (18 and 290, 17 and 289). Their results are handled by the presenter.
            case R.id.rl_column_distriller: {
                Intent intent1;
                intent1 = new Intent(this, CreateColumnDataActivity.class);
                intent1.putExtra("edit_type", 18);
                intent1.putExtra("detailType", presenter.getMode());
                startActivityForResult(intent1, 290);
                break;
            }
            case R.id.rl_column_introduction: {
                Intent intent1;
                intent1 = new Intent(this, CreateColumnDataActivity.class);
                intent1.putExtra("edit_type", 17);
                intent1.putExtra("detailType", presenter.getMode());
                startActivityForResult(intent1, 289);
                break;
            }
            case R.id.tv_goback:
                finish();
                break;
        }
    }

    //邀请嘉宾弹出框
    private void showInvitedDialog() {
        // A new dialog is built on each tap, and the field keeps the latest one so its buttons can
        // dismiss it.
        invitedDialog = new CenterDialog();
        invitedDialog.setLayoutRes(R.layout.dialog_create_column_edit);
        invitedDialog.setListener(new CreateNewColumnStepTwoActivity.InvitedBindListener());
        invitedDialog.show(getSupportFragmentManager());
    }

    /**
     * Builds the shared edit layout as an invite prompt; the unit label is hidden because the
     * input is text.
     */
    class InvitedBindListener implements DialogBindViewListenner {
        @Override
        public void bindView(View v) {
            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            final EditText etInput = (EditText) v.findViewById(R.id.et_input);
            final TextView tvFont = (TextView) v.findViewById(R.id.tv_font);
            final TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
            final TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
            tvTitle.setText("邀请嘉宾");
            tvFont.setVisibility(View.GONE);
            etInput.setHint("请输入邀请嘉宾的课程名称");
            tvConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm writes only the lecturer row text. Nothing reaches the bean, and
                    // empty input clears the row.
                    invitedDialog.dismiss();
                    if (!TextUtils.isEmpty(etInput.getText().toString())) {
                        tvInvited.setText(etInput.getText().toString());
                    } else {
                        tvInvited.setText("");
                    }
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    invitedDialog.dismiss();
                }
            });
        }
    }


    /**
     * Range check attached to the distribution input. When the typed value is outside minValue to
     * maxValue the field is cleared with a toast; when it is inside, the value is kept in
     * distributionRatio and sent to the presenter at once, before confirm. Passing -1 for either
     * bound turns the check off.
     */
    public void limitInputRange(final EditText target, final double minValue, final double maxValue) {
        target.addTextChangedListener(new TextWatcher() {
            String previousText;
            boolean isFirstInvalid = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only changes that start past the second character are looked at here; afterwards
                // the caret is moved to the end of the text.
                if (start > 1) {
                    if (minValue != -1 && maxValue != -1) {
                        double inputValue = Double.parseDouble(s.toString());
                        if (!(inputValue < maxValue)) {
                            if (inputValue < minValue) {
                                s = String.valueOf(minValue);
                                target.setText(s);
                            }
                        }
                        target.setSelection(s.length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The full range check runs after every change, including the prefill that
                // showDistributionDialog makes.
                if (s != null && !s.equals("")) {
                    if (minValue != -1 && maxValue != -1) {
                        double value = 0;
                        try {
                            // Text that does not parse leaves value at 0, which counts as in range
                            // when minValue is 0.
                            value = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {
                        }

                        // With bounds 0 and 99, typing "150" fails the check, so the field is
                        // cleared and the range toast is shown.
                        if (!(value <= maxValue && value >= minValue)) {
                            // The first out-of-range entry also has its first character deleted
                            // before the field is cleared. isFirstInvalid is per watcher, so this
                            // happens once for each dialog.
                            if (isFirstInvalid) { // 第一次超出范围时删除第一个字符
                                s = s.delete(0, 1);
                                previousText = s.toString();
                                isFirstInvalid = false;
                            }
                            target.setText("");
                            ToastUtil.showToast("分成比例在1到99");
                        } else {
                            // A valid value, for example "15", is saved in the distributionRatio
                            // field and sent to the presenter right away, before the dialog is
                            // confirmed.
                            distributionRatio = s.toString();
                            presenter.updateInvitedScale(distributionRatio);
                        }
                    }
                }
            }
        });
    }

    /**
     * The dialog reads the bean's share scale as a percentage and writes it back as a fraction
     * when confirmed; cancel leaves the bean unchanged.
     */
    private void showDistributionDialog() {
        distributionDialog = new CenterDialog();
        distributionDialog.setLayoutRes(R.layout.dialog_create_column_edit);
        distributionDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
                final EditText etInput = (EditText) view.findViewById(R.id.et_input);
                TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
                TextView tvFont = (TextView) view.findViewById(R.id.tv_font);
                TextView tvConfirm = (TextView) view.findViewById(R.id.tv_confirm);
                final CheckBox cbDistributionRatio = (CheckBox) view.findViewById(R.id.cb_distribution_ratio);
                TextView tvNotDistribution = (TextView) view.findViewById(R.id.tv_not_distribution);
                tvNotDistribution.setText("不使用分销");
                tvTitle.setText("分销比例");
                etInput.setHint("请设置分成比例（选填）");
                tvFont.setText("%");
                // The "no distribution" box starts checked. Its listener is set only after this
                // call, so the initial check does not clear the input.
                cbDistributionRatio.setChecked(true);
                // The range watcher is added before the prefill at the end, so a stored ratio goes
                // through the check and reaches the presenter as soon as the dialog binds.
                limitInputRange(etInput, 0.0, 99.0);
                etInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any inserted character unchecks the box; deletions (count 0) leave it as
                        // it is.
                        if (count > 0) {
                            cbDistributionRatio.setChecked(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                // Checking the box clears the input, and the confirm handler treats empty input as
                // a scale of 0.
                cbDistributionRatio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            etInput.setText("");
                        }
                    }
                });
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                        // Input "15" shows "15 %" and stores 15 / 100 = 0.15 through Arith.div.
                        // Empty input clears the row and stores 0.00, which fillViewsFromBean
                        // shows as the hint.
                        if (!TextUtils.isEmpty(etInput.getText().toString())) {
                            etColumnDistribution.setText(etInput.getText().toString() + " %");
                            String distributionRatio = etInput.getText().toString().trim();
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(Arith.div(Double.parseDouble(distributionRatio), 100));
                        } else {
                            etColumnDistribution.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(0.00);
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                    }
                });
                // The prefill runs after the watchers are attached, so a stored non-zero scale
                // also unchecks the box through onTextChanged.
                if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0.00) {
                    etInput.setText("");
                } else {
                    etInput.setText("" + (int) Arith.mul(CreateColumnMessage.getInstance().getColumnBean().getShare_scale(), 100));
                }
            }
        });
        distributionDialog.show(getSupportFragmentManager());
    }

    //总课时设置
    private void showCourseCountDialog() {
        // Edits the planned lesson count, which the bean stores as a string. Input is limited to
        // minInputValue..maxInputValue by TextWatcherUtils.
        courseCountDialog = new CenterDialog();
        courseCountDialog.setLayoutRes(R.layout.dialog_create_column_edit_edit_courseitem);
        courseCountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final EditText etInput = (EditText) v.findViewById(R.id.et_input);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvFont = (TextView) v.findViewById(R.id.tv_font);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                tvTitle.setText("总课时");
                tvFont.setText("节");
                TextWatcherUtils.limitNumberRange(etInput, minInputValue, maxInputValue, "输入最大数值为999999");

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseCountDialog.dismiss();
                        if (!TextUtils.isEmpty(etInput.getText().toString())) {
                            // Only the exact text "0" is rejected, and in that case the row and
                            // the bean keep their previous value. Empty input clears both.
                            if ("0".equals(etInput.getText().toString())) {
                                ToastUtil.showToast("总课时不能设置为0");
                            } else {
                                etColumnCousernum.setText(etInput.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(etInput.getText().toString());
                            }
                        } else {
                            etColumnCousernum.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities("");
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseCountDialog.dismiss();
                    }
                });
                // The stored count is put into the input after the range watcher is attached, so
                // it goes through that watcher too.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
                    String courseCount = CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities();
                    etInput.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
                }
            }
        });
        courseCountDialog.show(getSupportFragmentManager());
    }

    //价格设置
    private void showPriceDialog() {
        // The price is stored in the bean exactly as typed, a string with at most two decimals,
        // and shown with the "￥ " prefix. Cancel leaves the bean unchanged.
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_create_column_edit_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
                final EditText etInput = (EditText) v.findViewById(R.id.et_input);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvFont = (TextView) v.findViewById(R.id.tv_font);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                // Two watchers act on the same field: the numeric range check from
                // TextWatcherUtils and the decimal trimming below.
                TextWatcherUtils.limitNumberRange(etInput, minInputValue, maxInputValue, "价格输入不能超过1000000");
                tvTitle.setText("专栏价格");
                tvFont.setText("元");
                restrictTwoDecimals(etInput);
                etInput.setHint("请输入专栏价格");
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                        // Empty input clears both the row and the bean's price.
                        if (!TextUtils.isEmpty(etInput.getText().toString())) {
                            etColumnPrice.setText("￥ " + etInput.getText().toString());
                            CreateColumnMessage.getInstance().getColumnBean().setPrice(etInput.getText().toString());
                        } else {
                            etColumnPrice.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                    }
                });
                // The stored price is put into the input after the watchers are attached, so it is
                // checked again.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    String price = CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    etInput.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
        priceDialog.show(getSupportFragmentManager());
    }

    /**
     * Keeps the text a decimal number with no leading zero before an integer part and at most two
     * decimals. Each setText inside onTextChanged fires the watchers again, and the second pass
     * finds nothing more to change.
     */
    public void restrictTwoDecimals(final EditText text) {
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // The digits after the point are counted as length - 1 - indexOf("."). For
                // "12.345" that is 6 - 1 - 2 = 3, so the text is cut to the first indexOf(".") + 3
                // = 5 characters, "12.34".
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        text.setText(s);
                        text.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the caret after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    text.setText(s);
                    text.setSelection(2);
                }

                // A leading zero must be followed by a point: "05" is cut back to "0" and the
                // caret set to 1, while "0.5" is left alone.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        text.setText(s.subSequence(0, 1));
                        text.setSelection(1);
                        return;
                    }
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * 选择视频号海报图片，type为海报序号
     */
    private void startShipinhaoPhotoSelect(int type) {
        // The extra-poster flag is always sent; only the request code tells the three slots apart
        // when the presenter handles the result.
        Intent intent = new Intent();
        intent.putExtra("isShipinhaoBackgournd", true);
        intent.setClass(this, PhotoSelectActivity.class);
        // Slots 0, 1 and 2 map to 1296, 1297 and 1298; any other value keeps 1296.
        int code = 1296;
        switch (type) {
            case 0:
                code = 1296;
                break;
            case 1:
                code = 1297;
                break;
            case 2:
                code = 1298;
                break;
        }
        startActivityForResult(intent, code);
    }

    //海报示例弹框
    private void showPosterExampleDialog() {
        // The example layout needs only a working close button, so the binder wires that alone.
        posterExampleDialog = new CenterDialog();
        posterExampleDialog.setLayoutRes(R.layout.dialog_create_column_show_example);
        posterExampleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                ImageView closeView = (ImageView) v.findViewById(R.id.iv_close);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        posterExampleDialog.dismiss();
                    }
                });
            }
        });
        posterExampleDialog.show(getSupportFragmentManager());
    }

    //视频号海报示例弹框
    private void showShipinhaoExampleDialog() {
        // Same close-only binding as the poster example, but with the layout for the extra
        // posters.
        shipinhaoExampleDialog = new CenterDialog();
        shipinhaoExampleDialog.setLayoutRes(R.layout.dialog_create_column_show_shipinhao_example);
        shipinhaoExampleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                ImageView closeView = (ImageView) v.findViewById(R.id.iv_close);
                closeView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shipinhaoExampleDialog.dismiss();
                    }
                });
            }
        });
        shipinhaoExampleDialog.show(getSupportFragmentManager());
    }

    /**
     * Reverses the rl_column_marketing click: the collapsed row returns and the open row and its
     * tip are hidden.
     */
    private void showMarketingOpen() {
        rlColumnMarketing.setVisibility(View.VISIBLE);
        rlColumnMarketingOpen.setVisibility(View.GONE);
        rlMarketingTip.setVisibility(View.GONE);
    }

    /**
     * Reverses the rl_column_shipinhao_poster click.
     */
    private void showShipinhaoPosterOpen() {
        rlColumnShipinhaoPoster.setVisibility(View.VISIBLE);
        rlColumnShipinhaoPosterOpen.setVisibility(View.GONE);
    }

    /**
     * The title must be 8 to 30 characters: TextWatcherUtils caps the input at 30 and the confirm
     * handler rejects anything under 8.
     */
    private void showTitleDialog() {
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_create_column_edit_title);
        titleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                final EditText etInput = (EditText) v.findViewById(R.id.et_input);
                TextWatcherUtils.limitTextLength(etInput, 30, "请填写专栏标题，标题字数规定8-30个字");

                TextView tvImpt = (TextView) v.findViewById(R.id.tv_impt);
                TextView tvCancel = (TextView) v.findViewById(R.id.tv_cancel);
                TextView tvConfirm = (TextView) v.findViewById(R.id.tv_confirm);
                tvImpt.setText(Html.fromHtml("提示：<br>1.必须含有教学领域<br>2.简洁、体现核心知识内容<br>3.不得仅使用无意义的数字或字母<br>示例：五合一声乐视频课"));

                // Prefilled from the bean so that reopening the dialog continues the current
                // title.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    etInput.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                        // The dialog closes before validation, so empty input is dropped silently
                        // and a short title is dropped with a toast; neither case changes the
                        // bean.
                        if (TextUtils.isEmpty(etInput.getText().toString())) {
                            return;
                        } else {
                            // length() counts chars, so an 8-character title passes and a
                            // 7-character one is rejected.
                            if (etInput.getText().length() < 8) {
                                ToastUtil.showToast("少于8个字，请修改后再保存");
                                return;
                            } else {
                                etColumnTitle.setText(etInput.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setTitle(etInput.getText().toString());
                            }
                        }
                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                    }
                });
            }
        });
        titleDialog.show(getSupportFragmentManager());
    }

    /**
     * activity 返回的数据交给presenter处理
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super runs first, then every request code, including 1286, 1296-1298, 289 and 290, goes
        // to the presenter, which updates the bean that the next onResume shows.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    //点击选中后，利用返回的标题，将所选择的专栏分类显示在界面上
    @Override
    public void onClassSelected(ColumnTeachChannelBean.MainRecommndChannelBean firstClass,
                                ColumnTeachChannelBean.MainRecommndChannelBean secondClass) {
        // With a second-level class the row reads "first/second", or just the second name when the
        // first or its name is null. The bean's channel always takes the second class's name, even
        // if that name is null.
        if (secondClass != null) {
            if (secondClass.getName() != null) {
                if (firstClass != null) {
                    if (firstClass.getName() != null) {
                        etColumnClass.setText(firstClass.getName() + "/" + secondClass.getName());
                    } else {
                        etColumnClass.setText(secondClass.getName());
                    }
                    firstSelectClass = firstClass;
                } else {
                    etColumnClass.setText(secondClass.getName());
                }
            }
            // secondSelectClass is updated even when its name is null, and firstSelectClass is
            // kept if firstClass is null.
            secondSelectClass = secondClass;
            CreateColumnMessage.getInstance().getColumnBean().setTeach_channel(secondSelectClass.getName());
        } else {
            // With no second level, the first class sets the row text when it has a name and
            // becomes the bean's channel. If both are null nothing changes.
            if (firstClass != null) {
                if (firstClass.getName() != null) {
                    etColumnClass.setText(firstClass.getName());
                }
                firstSelectClass = firstClass;
                CreateColumnMessage.getInstance().getColumnBean().setTeach_channel(firstSelectClass.getName());
            }
        }
    }


    /**
     * Called from initData, so the presenter builds its list adapter only after initFromIntent has
     * run.
     */
    private void initTitleCallback() {
        presenter.setupListAdapter();
        // Input from this dialog sets both the title row and the bean's title; empty input is
        // ignored.
        columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String message) {
                if (!TextUtils.isEmpty(message)) {
                    etColumnTitle.setText(message);
                    CreateColumnMessage.getInstance().getColumnBean().setTitle(message);
                }

            }
        });
    }

    // This step has no course list, lecturer, tag, crowd or notes rows: the presenter's calls for
    // them change nothing here.
    @Override
    public void showNameError(String error) { }

    @Override
    public void showTagError(String error) { }

    @Override
    public void showSubmitError(String error) { }

    @Override
    public void showLoadError(String error) { }

    @Override
    public void submitColumn(String name, String desc, boolean isEnabled) { }

    @Override
    public void setListVisible(boolean isVisible) { }

    @Override
    public void setAddVisible(boolean isVisible) { }

    @Override
    public void setCourseAdapter(AddCourseListAdapter adapter) { }

    /**
     * This page has no list view, so the presenter receives null here.
     */
    @Override
    public ListView getListView() {
        return null;
    }

    /** The cover of the column being edited. */
    @Override
    public void showCourseTip(String background) {
        ivColumnBackground.setImageURI(background);
    }

    /**
     * Shows the message as a toast; no row changes.
     */
    @Override
    public void showCoverError(String error) {
        ToastUtil.showToast(error);
    }

    /**
     * Despite its name, this shows the given string as the column title in the title row without
     * changing the bean.
     */
    @Override
    public void showTitleError(String title) {
        etColumnTitle.setText(title);
    }

    /** The number of courses chosen for the column. */
    @Override
    public void selectColumnIndex(int index) {
        // Only the bare number is written, without the "已添加…节课" wording that fillViewsFromBean
        // uses, and the next resume replaces it.
        etColumnAddActivity.setText(String.valueOf(index));
    }

    /**
     * A disabled submit view delivers no clicks, so the throttled save subscription receives
     * nothing while it is off.
     */
    @Override
    public void setSubmitEnabled(boolean isEnabled) {
        tvUploadMessage.setEnabled(isEnabled);
    }
}
