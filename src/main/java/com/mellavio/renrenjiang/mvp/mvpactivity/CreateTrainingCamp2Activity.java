/*
 * Runs the second step of creating a training camp column. It shows the column's current settings,
 * lets the user edit them through pop-up dialogs and other activities, and hands submission to the
 * presenter. Most edits are written straight into the column bean of the shared
 * CreateColumnMessage singleton, and refreshColumnInfo reads that bean back on every resume to
 * repaint the labels. Clicks arrive through onViewClicked, which either opens a CenterDialog built
 * by one of the show…Dialog methods or starts an activity whose result is passed to the presenter
 * in onActivityResult. The presenter reports back through the CreateColumnView callbacks; on
 * success, updateColumn and showColumnDetail destroy the shared message and finish the screen.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.adapter.AddCourseListAdapter;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.dialog.PickerDialog;
import com.mellavio.renrenjiang.mvp.iview.CreateColumnView;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.listener.TrainingCampListener;
import com.mellavio.renrenjiang.mvp.presenter.CreateSmartColumnPresenter;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.ui.widget.CustomScrollView;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.TextWatcherUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * Each field below is filled by the generated ViewBinder when ButterKnife.bind runs in onCreate
 * and is null before that. The fields are left package-visible so the binder can assign them.
 */
public class CreateTrainingCamp2Activity extends BaseMvpFragmentActivity<CreateSmartColumnPresenter> implements CreateColumnView, SwipeMenuListView.OnMenuItemClickListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_upload_poster)
    TextView tvUploadPoster;
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.et_column_title)
    TextView etColumnTitle;
    @BindView(R.id.iv_goto)
    ImageView ivGoto;
    @BindView(R.id.rl_edit_column_title)
    RelativeLayout rlEditColumnTitle;
    @BindView(R.id.tv_column_introduction)
    TextView tvColumnIntroduction;
    @BindView(R.id.et_column_introduction)
    TextView etColumnIntroduction;
    @BindView(R.id.iv_goto_2)
    ImageView ivGoto2;
    @BindView(R.id.rl_edit_column_introduction)
    RelativeLayout rlEditColumnIntroduction;
    @BindView(R.id.et_column_cousernum)
    TextView etColumnCousernum;
    @BindView(R.id.rl_column_cousernum)
    RelativeLayout rlColumnCousernum;
    @BindView(R.id.tv_class_end_time)
    TextView tvClassEndTime;
    @BindView(R.id.rl_class_end_time)
    RelativeLayout rlClassEndTime;
    @BindView(R.id.tv_column_price)
    TextView tvColumnPrice;
    @BindView(R.id.et_column_price)
    TextView etColumnPrice;
    @BindView(R.id.iv_goto_5)
    ImageView ivGoto5;
    @BindView(R.id.rl_edit_column_price)
    RelativeLayout rlEditColumnPrice;
    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.iv_goto_6)
    ImageView ivGoto6;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;
    @BindView(R.id.rl_column_setting)
    RelativeLayout rlColumnSetting;
    @BindView(R.id.tv_select_tearch)
    TextView tvSelectTearch;
    @BindView(R.id.tv_teachername)
    TextView tvTeachername;
    @BindView(R.id.iv_goto_7)
    ImageView ivGoto7;
    @BindView(R.id.rl_select_tearch)
    RelativeLayout rlSelectTearch;
    @BindView(R.id.tv_proportions)
    TextView tvProportions;
    @BindView(R.id.et_proportions)
    EditText etProportions;
    @BindView(R.id.tv_goto8)
    TextView tvGoto8;
    @BindView(R.id.rl_proportions)
    RelativeLayout rlProportions;
    @BindView(R.id.et_column_add_activity)
    TextView etColumnAddActivity;
    @BindView(R.id.iv_goto_4)
    ImageView ivGoto4;
    @BindView(R.id.rl_column_add_activity)
    RelativeLayout rlColumnAddActivity;
    @BindView(R.id.rl_invited)
    RelativeLayout rlInvited;
    @BindView(R.id.tv_upload_message)
    TextView tvUploadMessage;
    @BindView(R.id.tv_add_course)
    TextView tvAddCourse;
    @BindView(R.id.lv_create_column_chosen_list)
    SwipeMenuListView lvCreateColumnChosenList;
    @BindView(R.id.ll_create_column_chosen_list)
    LinearLayout llCreateColumnChosenList;
    @BindView(R.id.ll_add_course)
    LinearLayout llAddCourse;
    @BindView(R.id.sv_create_column)
    CustomScrollView svCreateColumn;
    @BindView(R.id.tv_invited)
    TextView tvInvited;
    /**
     * Created in initViews; setupChosenList attaches its title callback, so it has to exist before
     * initData runs.
     */
    private DialogColumnCreate columnCreateDialog;
    /**
     * Shown by refreshColumnInfo whenever the column bean has a positive period. Choosing position
     * 1 in it clears the stored price.
     */
    private DialogTips tipsDialog;
    /**
     * The last non-empty description received by showToast.
     */
    private String description = "";
    /**
     * The last in-range ratio text accepted by addRatioWatcher, which is also sent to
     * presenter.updateInvitedScale.
     */
    private String proportionText = "";
    /**
     * These dialogs are created anew each time they open. They are kept in fields so that their
     * own button listeners can dismiss them.
     */
    private CenterDialog titleDialog;
    private CenterDialog priceDialog;
    private CenterDialog courseCountDialog;
    private CenterDialog distributionDialog;
    /**
     * Built once in initTimePicker and reused for every tap on the end-time row.
     */
    private PickerDialog timePickerDialog;
    CenterDialog maxSubscriptionDialog;
    /**
     * Bounds read by the max-subscription watcher; a value of -1 in either one turns its range
     * check off.
     */
    int minValue = 0;
    int maxValue = 1000000;

    /**
     * Receives every tap forwarded by the ViewBinder and picks the action by view id. An id
     * without a case, such as the scroll view's, passes through the switch with no effect.
     */
    @OnClick({R.id.iv_back, R.id.rl_edit_column_title, R.id.rl_edit_column_introduction, R.id.rl_edit_column_price,
            R.id.rl_edit_column_distribution_ratio, R.id.tv_upload_message, R.id.rl_column_setting, R.id.rl_column_add_activity,
            R.id.rl_invited, R.id.rl_column_cousernum,R.id.rl_class_end_time,R.id.rl_edit_column_suitable_crowds,
            R.id.rl_upload_background})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_edit_column_title:
                showTitleDialog();
                break;
            case R.id.rl_edit_column_introduction:
                // The edit_type extra tells the opened screen what to edit. Request codes 290,
                // 291, 289 and 1286 all come back through onActivityResult, which hands every
                // result to the presenter unchanged.
                intent = new Intent(this, CreateColumnDataActivity.class);
                intent.putExtra("edit_type", 18);
                startActivityForResult(intent, 290);
                break;
            case R.id.rl_edit_column_price:
                showPriceDialog();
                break;
            case R.id.rl_edit_column_distribution_ratio:
                showDistributionRatioDialog();
                break;
            //跳转到设置界面
            case R.id.rl_column_setting:
                startActivity(new Intent(CreateTrainingCamp2Activity.this, CreateTrainingCmpSettingActivity.class));
                break;
            case R.id.rl_edit_column_suitable_crowds:
                showMaxSubscriptionDialog();
                break;
            case R.id.tv_upload_message:
                // Submission is left to the presenter; this screen only reacts to the view
                // callbacks it receives afterwards.
                presenter.saveColumn();
                break;
            case R.id.rl_column_add_activity:
                intent = new Intent(this, CreateColumnAddCouseActivity.class);
                intent.putExtra("edit_type", 19);
                startActivityForResult(intent, 291);
                break;
            case R.id.rl_invited:
                intent = new Intent(this, CreateColumnDataActivity.class);
                intent.putExtra("edit_type", 17);
                startActivityForResult(intent, 289);
                break;
            case R.id.rl_column_cousernum:
                showCourseCountDialog();
                break;
            //结课时间
            case R.id.rl_class_end_time:
                // Relies on initTimePicker, which initViews calls, having created the dialog.
                timePickerDialog.show(getSupportFragmentManager());
                break;
            //上传背景
            case R.id.rl_upload_background:
                intent = new Intent();
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 1286);
                break;

        }
    }

    /**
     * 分销比例 选择专栏提成比例（百分比）
     */
    private void showDistributionRatioDialog() {
        // A fresh CenterDialog is created for each opening; bindView receives its inflated layout
        // and sets up the controls.
        distributionDialog = new CenterDialog();
        distributionDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        distributionDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                final EditText editText = (EditText) view.findViewById(R.id.et_column_edit_item);
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_share_num);
                TextView cb_text = (TextView) view.findViewById(R.id.tv_share_num);
                cb_text.setText("不使用分销");
                tv_title.setText("分销比例");
                editText.setHint("请设置分成比例（选填）");
                tv_item.setText("%");
                // Checked before the prefill at the end of bindView. With a stored ratio of zero,
                // the dialog therefore opens with "no distribution" selected. When a ratio exists,
                // inserting its text fires the watcher below with count > 0, which unchecks the
                // box.
                checkBox.setChecked(true);

                // Attaches the range watcher with bounds 0 and 99.
                addRatioWatcher(editText, 0, 99);
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // count is the number of characters just inserted, so typing unchecks the
                        // box, while deletions and setText("") leave it as it is.
                        if (count > 0) {
                            checkBox.setChecked(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Checking the box empties the input, which is then saved as "no ratio" on
                        // confirm.
                        if (b) {
                            editText.setText("");
                        }
                    }
                });

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                        // Example: an input of "25" shows "25 %" and stores Arith.div(25, 100) as
                        // share_scale. An empty input clears the label and stores 0.
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            etColumnDistribution.setText(editText.getText().toString() + " %");
                            String rario =editText.getText().toString().trim();
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(Arith.div(Double.parseDouble(rario),100));
                        } else {
                            etColumnDistribution.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(0);
                        }
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                    }
                });
                // The prefill converts the stored value back with Arith.mul(…, 100) and truncates
                // it to an int before showing it.
                if(CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0 ){
                    editText.setText("");
                }else{
                    editText.setText(""+(int) Arith.mul(Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()),100));
                }
            }
        });
        distributionDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示授课计划（课程节数）dialog
     */
    private void showCourseCountDialog() {
        courseCountDialog = new CenterDialog();
        courseCountDialog.setLayoutRes(R.layout.dialog_create_column_couser_plan);
        courseCountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                final EditText editText = (EditText) view.findViewById(R.id.et_column_edit_item);
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                tv_title.setText("授课计划");
                tv_item.setText("节");
                TextWatcherUtils.limitNumberRange(editText,0,1000000,"输入最大数值为999999");

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog closes before validation, so rejecting "0" only shows the
                        // toast and keeps the previous value.
                        courseCountDialog.dismiss();

                        // An empty input clears the stored plan, and "0" is rejected. Any other
                        // input is stored as text in estimated_activities and shown unchanged.
                        if (!TextUtils.isEmpty(editText.getText().toString()) ) {
                            if("0".equals(editText.getText().toString())){
                                ToastUtil.showToast("授课计划不能设置为0");
                            }else{
                                etColumnCousernum.setText(editText.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(editText.getText().toString());
                            }
                        } else {
                            etColumnCousernum.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities("");
                        }

                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseCountDialog.dismiss();

                    }
                });
                // Prefills the input with the stored plan when there is one.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
                    CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities();
                    editText.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
                }
            }
        });
        courseCountDialog.show(getSupportFragmentManager());
    }

    /**
     * 显示专栏价格dialog（单位元）
     */
    private void showPriceDialog() {
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_create_column_couser_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                EditText editText = (EditText) view.findViewById(R.id.et_column_edit_item);
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                TextWatcherUtils.limitNumberRange(editText,0,1000000,"价格输入不能超过1000000");
                tv_title.setText("专栏价格");
                tv_item.setText("元");
                // addDecimalWatcher limits the input to two decimals. The price is stored as the
                // typed string and shown with a "￥ " prefix, so "12.5" shows as "￥ 12.5".
                addDecimalWatcher(editText);
                editText.setHint("请输入专栏价格");
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                        if (!TextUtils.isEmpty(editText.getText().toString())) {
                            etColumnPrice.setText("￥ " + editText.getText().toString());
                            CreateColumnMessage.getInstance().getColumnBean().setPrice(editText.getText().toString());
                        } else {
                            etColumnPrice.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                        }
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();

                    }
                });
                // Prefills the input with the stored price when there is one.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                    CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    editText.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }

            }
        });
        priceDialog.show(getSupportFragmentManager());
    }

    private void setupChosenList() {
        // Both the swipe-menu creator and the adapter setup come from the presenter.
        // columnCreateDialog must already exist here, and initViews is where it is created.
        SwipeMenuCreator creator = presenter.createSwipeMenuCreator();
        lvCreateColumnChosenList.setMenuCreator(creator);
        presenter.setupListAdapter();
        lvCreateColumnChosenList.setPullRefreshEnable(false);
        lvCreateColumnChosenList.setPullLoadEnable(false);
        // Swipe-menu actions are handled in onMenuItemClick.
        lvCreateColumnChosenList.setOnMenuItemClickListener(this);
        columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String str) {
                // An empty input keeps the current title.
                if (!TextUtils.isEmpty(str)) {
                    etColumnTitle.setText(str);
                    CreateColumnMessage.getInstance().getColumnBean().setTitle(str);
                }
            }
        });
        // In mode 1 the add-course row is hidden; any other mode shows it.
        if (presenter.getMode() == 1) {
            rlColumnAddActivity.setVisibility(View.GONE);
        } else {
            rlColumnAddActivity.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 结课时间配置
     */
    private void initTimePicker() {
        // Reuses an existing dialog, so calling this again only reruns the picker setup and
        // replaces the listener.
        if (timePickerDialog == null) {
            timePickerDialog = new PickerDialog();
        }
        timePickerDialog.setupPickers(this);
        timePickerDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String result) {
                // This method only updates the label; it does not write the result string into the
                // column bean.
                tvClassEndTime.setText(result);
            }
        });
    }

    /**
     * 刷新界面上的专栏信息
     */
    private void refreshColumnInfo() {
        // Runs on every onResume, so whatever the shared column bean holds when the screen returns
        // to the foreground is repainted.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getBackground())) {
            if (CreateColumnMessage.getInstance().getColumnBean().isIsupload()) {
                ivColumnBackground.setImageURI("file://"+ CreateColumnMessage.getInstance().getColumnBean().getBackground());
            } else {
                ivColumnBackground.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getBackground());
            }

        }
        // The introduction placeholder is hidden once a description exists and shown again when it
        // is empty.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
            etColumnIntroduction.setVisibility(View.GONE);
        } else {
            etColumnIntroduction.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        //按期计费的时候：如果有值才显示
        if (CreateColumnMessage.getInstance().getColumnBean().getPeriod() > 0) {

            if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice() );
            } else {
                etColumnPrice.setText("");
            }
        } else
        {
            //不是按期计费的时候：如果有值才显示
            if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
                etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice() );
            } else {
                etColumnPrice.setText("");
            }
        }
        // A share_scale of 0 leaves only the hint. Otherwise the stored value is multiplied by 100
        // and truncated, so a product of 25.0 shows as "25 %".
        if(CreateColumnMessage.getInstance().getColumnBean().getShare_scale() == 0){
            etColumnDistribution.setHint("请设置分销比例");
        }else{
            String temp =""+(int) Arith.mul(Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()),100);
            etColumnDistribution.setText(temp +" %");
        }
        // Example: three stored courses show as "已添加3节课". A null or empty list clears the text.
        if (CreateColumnMessage.getInstance().getCourseList() != null && CreateColumnMessage.getInstance().getCourseList().size() > 0) {
            etColumnAddActivity.setText("已添加" + CreateColumnMessage.getInstance().getCourseList().size() + "节课");
        } else {
            etColumnAddActivity.setText("");
        }
        // The tips dialog appears on every resume while the period is positive, not only the first
        // time.
        if (CreateColumnMessage.getInstance().getColumnBean().getPeriod() > 0) {
            tipsDialog.show(getSupportFragmentManager());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());
        }
        if(CreateColumnMessage.getInstance().getColumnBean().getLecturer()!=null
                && CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname()!=null
                &&!"".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())){
            tvInvited.setText(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
        }else {
            tvInvited.setText("");
        }
        // Both timestamps must be positive. They are multiplied by 1000L to get the milliseconds
        // that Date expects, and they are shown as "start - end".
        if(CreateColumnMessage.getInstance().getColumnBean().getStarted_at()>0L && CreateColumnMessage.getInstance().getColumnBean().getStopped_at()>0L){
            tvClassEndTime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at()*1000L))+" - "+SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at()*1000L)));
        }
    }

    /**
     * 显示专栏名提示dialog
     */
    private void showTitleDialog() {
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_create_column);
        titleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                EditText editText = (EditText) view.findViewById(R.id.et_column_edit_item);
                TextWatcherUtils.limitTextLength(editText, 50,"专栏名称不能超过50字");
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    editText.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike the other dialogs, confirming here stores the text even when it
                        // is empty.
                        titleDialog.dismiss();
                        etColumnTitle.setText(editText.getText().toString());
                        CreateColumnMessage.getInstance().getColumnBean().setTitle(editText.getText().toString());
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                    }
                });

            }
        });
        titleDialog.show(getSupportFragmentManager());
    }


    @Override
    public void showDescError(String error) {
        // The error text replaces the label of the view that triggers saveColumn.
        tvUploadMessage.setText(error);
    }

    @Override
    public void showPriceError(String price) {
        // Writes the value into the distribution field with a " %" suffix; an empty value leaves
        // the field as it is.
        if (!TextUtils.isEmpty(price)) {
            etColumnDistribution.setText(price + " %");
        }
    }

    @Override
    public ListView getListView() {
        return lvCreateColumnChosenList;
    }

    @Override
    public void setAddVisible(boolean visible) {

    }

    @Override
    public void setListVisible(boolean visible) {

    }


    @Override
    protected void initData() {
        // The launch intent goes to the presenter before setupChosenList asks it for getMode.
        presenter.initFromIntent(getIntent());
        // This message appears whenever refreshColumnInfo finds a positive period.
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置,请重新设置价格");
        setupChosenList();
        initEmpty();

    }


    private void initEmpty() {

    }

    @Override
    public void showNameError(String error) {

    }

    @Override
    public void showCoverError(String error) {

    }

    @Override
    public void showTagError(String error) {

    }

    @Override
    public void showTitleError(String error) {

    }

    @Override
    public void showLoadError(String error) {

    }

    @Override
    protected void initViews() {
        // Sets the layout and creates the dialogs that initData and refreshColumnInfo later use.
        setContentView(R.layout.activity_create_training_camp2);
        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        tipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                // Position 1 clears the stored price, after which the label reads only "￥ ".
                if (position == 1) {
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                    etColumnPrice.setText("￥ " + CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
        initTimePicker();
    }

    @Override
    public void setSubmitEnabled(boolean enable) {
        // Only toggles the visibility of the chosen-course container.
        llCreateColumnChosenList.setVisibility(enable ? View.VISIBLE : View.GONE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks the views up in the content view, which initViews sets, so that
        // layout must be in place before this line.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected CreateSmartColumnPresenter createPresenter() {
        // The activity is passed both as the context and as the view the presenter reports to.
        return CreateSmartColumnPresenter.newInstance(this, this);
    }


    /**
     * 分销比例输入校验，有效范围为min到max
     */
    public void addRatioWatcher(final EditText editText, final double min, final double max) {
        // Each call adds a separate watcher with its own state. Because the distribution dialog
        // calls this on every opening, firstInvalid starts fresh each time.
        editText.addTextChangedListener(new TextWatcher() {
            String previousText;
            boolean firstInvalid = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // 如果是无效数值
                if (start <= 1 || min == -1 || max == -1) {
                    return;
                }
                double maxValue = max;
                double minValue = min;
                double value = Double.parseDouble(s.toString());
                if (!(value < maxValue) && value < minValue) {
                    s = String.valueOf(minValue);
                    editText.setText(s);
                }
                editText.setSelection(s.length());
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.equals(""))
                    return;

                if (min == -1 || max == -1)
                    return;

                double maxValue, minValue;
                double value = 0;

                maxValue = max;
                minValue = min;

                // Unparsable text, including the empty text that setText("") re-enters this
                // method with, is not sent to the presenter.
                try {
                    value = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // Example with bounds 0 and 99: "150" parses to 150, which is above 99, so the
                // field is emptied and the range toast appears. "25" is kept in proportionText and
                // sent to presenter.updateInvitedScale.
                if (value > maxValue || value < minValue) {
                    // Only for the first out-of-range value of this watcher is the leading
                    // character removed and recorded before the field is cleared.
                    if (firstInvalid) {
                        s.delete(0, 1);
                        previousText = s.toString();
                        firstInvalid = false;
                    }

                    editText.setText("");

                    ToastUtil.showToast("分成比例在1到99");
                    return;
                }
                proportionText = s.toString();
                presenter.updateInvitedScale(proportionText);
            }
        });
    }

    @Override
    public void submitColumn(String path, String threadId, boolean isUploadBackground) {
    }

    @Override
    public void updateColumn(final String description, final String proportionText, boolean isUploadBackground, final ColumnBean.ColumnsBean columnsBean) {
        // runOnUiThread lets the presenter call this method from any thread; the toasts, the
        // result and finish all run on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A false isUploadBackground produces the failure toast. A true flag with a "fail"
                // result shows the bean's own message and leaves the screen open.
                if (isUploadBackground) {
                    if ("fail".equals(columnsBean.getResult())) {
                        ToastUtil.showToast(columnsBean.getMessage());
                        return;
                    }
                    Toastor.showShort("专栏编辑成功");
                    Intent intent = new Intent();
                    //将数据传回去
                    intent.putExtra("description", description);
                    intent.putExtra("ratio", proportionText);

                    CreateColumnMessage.getInstance().getColumnBean();

                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() == null) {
                        Log.d("Lecturer", "Lecturer=null");
                    }
                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null && !TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
                        Log.d("Lecturer", CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());

                    }
                    // The bean is added to the result intent before destroy clears
                    // CreateColumnMessage. Whoever started this screen receives result code 12888.
                    intent.putExtra("createcolumnBean", CreateColumnMessage.getInstance().getColumnBean());
                    setResult(12888, intent);

                    CreateColumnMessage.getInstance().destroy();
                    finish();
                } else {
                    Toastor.showShort("专栏编辑失败");
                }

            }
        });
    }

    @Override
    public void showImageError(String error) {
        if (!TextUtils.isEmpty(error)) {
            etColumnPrice.setText(error);
        }
    }

    @Override
    public void showSubmitError(String error) {
        TextUtils.isEmpty(error);
    }

    @Override
    public void showColumnDetail(boolean isCreate, final ColumnBean.ColumnsBean columnsBean) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // On success, the shared message is destroyed, MessageEvent(101, "") is posted to
                // EventBus subscribers, the detail screen opens with the returned bean, and this
                // screen finishes.
                if (isCreate) {
                    if ("fail".equals(columnsBean.getResult())) {
                        ToastUtil.showToast(columnsBean.getMessage());

                    } else {
                        Toastor.showShort("专栏创建成功");
                        CreateColumnMessage.getInstance().destroy();
                        EventBus.getDefault().post(new MessageEvent(101, ""));
                        Intent intent = new Intent(CreateTrainingCamp2Activity.this, UserColumnDetailActivity.class);
                        intent.putExtra("columnBean", columnsBean);
                        startActivity(intent);
                        finish();
                    }
                } else
                    Toastor.showShort("专栏创建失败");
            }
        });

    }

    @Override
    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    @Override
    public void showToast(String description) {

        // An empty description leaves the stored one untouched; a non-empty one is kept and hides
        // the introduction placeholder.
        if (!TextUtils.isEmpty(description)) {
            this.description = description;

            if (!"".equals(this.description)) {
                etColumnIntroduction.setVisibility(View.INVISIBLE);
            }
        }
    }

    @Override
    public void showCourseTip(String courstTip) {
        if (!TextUtils.isEmpty(courstTip)) {
            // The string is parsed as a URI and loaded as the background image.
            ivColumnBackground.setImageURI(Uri.parse(courstTip));

        }
    }

    @Override
    public void setCourseAdapter(AddCourseListAdapter adapter) {
        lvCreateColumnChosenList.setAdapter(adapter);
    }

    @Override
    public void selectColumnIndex(int index) {
        ListViewItemHeightUtil.setListViewHeightLogged(lvCreateColumnChosenList, index, 45);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repaints from the shared column bean on every resume, including the first start and each
        // return from the screens opened in onViewClicked.
        refreshColumnInfo();
    }

    @Override
    public boolean onMenuItemClick(final int position, SwipeMenu menu, final int index) {
        switch (index) {
            case 0:
                // Only swipe-menu action 0 acts; it asks the presenter to remove the course at
                // that list position.
                presenter.removeCourse(position);
                break;
            default:
                break;
        }
        return false;
    }
    public void limitTitleLength(final EditText editText){
        editText.addTextChangedListener(new TextWatcher() {
            boolean firstChange = true;
            String previousText = "";
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (count >= 50) {
                    editText.setText(s);
                } else {
                    ToastUtil.showToast("专栏名称不能超过50字");
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    // 价格输入：最多保留两位小数，以"."开头时补0，且不允许多余的前导0
    public void addDecimalWatcher(final EditText editText) {
        // Each setText inside onTextChanged re-enters this watcher, but the second pass sees text
        // that is already corrected and changes nothing.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

                if (s.toString().contains(".")) {
                    // Example: "12.345" has three digits after the point at index 2, so it is cut
                    // to subSequence(0, 5), giving "12.34", with the cursor at the end.
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }

                // An input of just "." becomes "0.", with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                // "05" is reduced to "0", while "0.5" is kept because its second character is the
                // point.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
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
     * 限额招生人数设置，0表示不限制人数
     */
    private void showMaxSubscriptionDialog() {
        maxSubscriptionDialog = new CenterDialog();
        maxSubscriptionDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        maxSubscriptionDialog.setListener(new DialogBindViewListenner() {
            // The last in-range number typed. It is reset to 0 on each bindView and used to
            // restore the field when the input is too large or cannot be parsed.
            int lastValidValue;
            @Override
            public void bindView(View view) {
                TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
                final EditText editText = (EditText) view.findViewById(R.id.et_column_edit_item);
                TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancle);
                TextView tv_item = (TextView) view.findViewById(R.id.tv_item);
                TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
                final CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_share_num);
                TextView cb_text = (TextView) view.findViewById(R.id.tv_share_num);
                TextWatcherUtils.limitNumberRange(editText,0,1000000,"输入最大数值为999999");
                cb_text.setText("不限制人数");
                tv_title.setText("限额招生");
                editText.setHint("请输入限制人数");
                tv_item.setText("人");
                lastValidValue = 0;
                editText.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any text unchecks "no limit". The prefill's setText("") keeps the box
                        // checked because that text is empty.
                        if (s.length() > 0) {
                            checkBox.setChecked(false);
                        }
                        // 如果是无效数值
                        if (start < 0 || minValue == -1 || maxValue == -1) {
                            return;
                        }
                        int value;
                       try{
                           value = Integer.parseInt(s.toString());
                           // Example: typing "1000001" exceeds maxValue, so the field reverts to
                           // the previous valid value, such as "100000", and a toast is shown.
                           if(value > maxValue){
                               s = String.valueOf(lastValidValue);
                               editText.setText(s);
                               editText.setSelection(s.length());
                               ToastUtil.showToast("输入不能超过1000000");
                           }else  if(value < minValue){
                               s = String.valueOf(minValue);
                           }else{
                               lastValidValue = value;
                           }

                       }catch(NumberFormatException e){
                           // Text that is not an int, including digit strings beyond int range,
                           // also reverts to lastValidValue; an empty field is left empty.
                           if (s.length() > 0) {
                               s = String.valueOf(lastValidValue);
                               editText.setText(s);
                               editText.setSelection(s.length());
                               ToastUtil.showToast("输入不能超过1000000");
                           }
                       }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if (b) {
                            editText.setText("");
                        }
                    }
                });

                tv_sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maxSubscriptionDialog.dismiss();
                        // Both an empty input and "0" store 0, which the method's doc treats as no
                        // limit.
                        if (!TextUtils.isEmpty(editText.getText().toString()) && !"0".equals(editText.getText().toString())) {
                            CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(Integer.valueOf(editText.getText().toString()));
                        } else {
                            CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(0);
                        }
                    }
                });
                tv_cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        maxSubscriptionDialog.dismiss();
                    }
                });
                // A stored 0 opens the dialog with "no limit" checked and an empty field;
                // otherwise the stored number is filled in.
                if (CreateColumnMessage.getInstance().getColumnBean().getMax_subscription() == 0) {
                    checkBox.setChecked(true);

                    editText.setText("");
                } else {
                    checkBox.setChecked(false);
                    editText.setText("" + CreateColumnMessage.getInstance().getColumnBean().getMax_subscription());
                }
            }
        });
        maxSubscriptionDialog.show(getSupportFragmentManager());
    }
}
