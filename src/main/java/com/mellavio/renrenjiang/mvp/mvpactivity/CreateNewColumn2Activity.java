/*
 * Drives a form screen for building a column. Each row opens an input dialog, a picker or another
 * activity, and each confirmed value is written into the ColumnBean held by the
 * CreateColumnMessage singleton, with its text mirrored into the row. That singleton is the state
 * shared by this screen, the presenter and the activities it launches: refreshColumnInfo re-reads
 * it on every onResume, and every activity result is passed to the presenter. initViews must run
 * before initData, because initData configures tipsDialog and columnCreateDialog, which initViews
 * creates. Saving goes through presenter.saveColumn; updateColumn and showColumnDetail report the
 * outcome on the UI thread and, on success, destroy the singleton and finish the screen.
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
 * Serves as the CreateColumnView that the presenter drives and as the swipe-menu click listener
 * for the chosen-course list.
 */
public class CreateNewColumn2Activity extends BaseMvpCustomStatusBarActivity<CreateSmartColumnPresenter> implements CreateColumnView,SwipeMenuListView.OnMenuItemClickListener {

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
    @BindView(R.id.tv_invited)
    TextView tvInvited;
    @BindView(R.id.rl_invited)
    RelativeLayout rlInvited;
    @BindView(R.id.tv_upload_message)
    TextView tvUploadMessage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    /**
     * Each show...Dialog method replaces its field with a new CenterDialog on every call, so each
     * dialog's bindView sets up its own listeners and pre-fills from the shared bean.
     */
    private DialogColumnCreate columnCreateDialog;
    private DialogTips tipsDialog;
    private CenterDialog titleDialog;
    private CenterDialog courseCountDialog;
    private CenterDialog priceDialog;
    CenterDialog subscriptionDialog;
    private CenterDialog distributionDialog;
    private PickerDialog timePickerDialog;
    /**
     * Holds the last non-empty message passed to showToast.
     */
    private String introduction = "";
    /**
     * Holds the last in-range ratio text accepted by limitRatioRange, which is the same value sent
     * to presenter.updateInvitedScale.
     */
    private String proportion = "";
    /**
     * These are the bounds for the subscription dialog's watcher, and -1 in either one switches
     * that range check off. Both bounds are inclusive, so exactly 1000000 is accepted.
     */
    int minValue=0;
    int maxValue=1000000;

    /**
     * Attaches a watcher whose onTextChanged tests count. count is the number of characters
     * inserted by that one edit, not the total length of et.
     */
    public void limitTitleLength(final EditText et) {

        et.addTextChangedListener(new TextWatcher() {
            String previousText = "";
            boolean changed = true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if (count < 50) {
                    ToastUtil.showToast("专栏名称不能超过50字");
                } else {
                    et.setText(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
    }

    /**
     * Keeps a numeric EditText within [min, max]. An in-range value is stored in proportion and
     * sent to presenter.updateInvitedScale immediately, while an out-of-range value empties the
     * field and shows a toast; -1 for min or max turns every check off. The distribution dialog
     * passes 0 and 99, so typing 1 and then 5 reports 1 and then 15, and a third digit giving 150
     * ends with the field cleared.
     */
    public void limitRatioRange(final EditText et, final double min, final double max) {
        et.addTextChangedListener(new TextWatcher() {
            // first limits the leading-character deletion below to the first out-of-range value
            // this watcher sees, and previous keeps the text left after that deletion.
            String previous;
            boolean first=true;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits starting at the third character or later are checked here, and only
                // when both bounds are set; the cursor is then moved to the end of the text.
                if (start > 1 &&min!=-1&&max!=-1) {
                    String substring = s.toString();
                    double v = Double.parseDouble(substring);
                    if (v < max) {

                    } else if (v < min) {
                        substring = String.valueOf(min);
                        et.setText(substring);
                    }
                    et.setSelection(substring.length());

                }
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                if (editable == null || editable.equals("")) {

                } else {
                    // When either bound is -1, nothing is parsed, stored or reported.
                    if (min!=-1&&max!=-1){
                        double num = 0;
                        // Empty or non-numeric text is not reported.
                        try {
                            num = Double.parseDouble(editable.toString());
                        } catch (NumberFormatException e) {
                            return;
                        }
                        // Both bounds are inclusive, so with 0 and 99 the values 0 and 99 are
                        // stored and reported.
                        if (num <= max && num >= min) {
                            proportion=editable.toString();
                            presenter.updateInvitedScale(proportion);
                        } else {
                            if (first){
                                // delete edits the Editable in place, which runs this watcher
                                // again on the shortened text before the setText below empties the
                                // field.
                                previous= editable.delete(0,1).toString();
                                first=false;

                            }
                            //输入超出范围时清空输入框
                            et.setText("");
                            // The setText above re-enters this watcher with empty text, which is
                            // not reported.
                            ToastUtil.showToast("分成比例在1到99");
                        }
                    }

                }
            }
        });
    }

    /**
     * Opens the 限额招生 dialog that sets max_subscription on the shared bean, where 0 stands for no
     * limit: both the check box and an empty or "0" entry save 0. The box and the field exclude
     * each other, because any typed text unchecks the box and checking the box empties the field.
     */
    private void showSubscriptionDialog() {
        subscriptionDialog = new CenterDialog();
        subscriptionDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        subscriptionDialog.setListener(new DialogBindViewListenner() {
            //最近一次在范围内的人数，超出上限时恢复为此值
            int lastValidCount;

            @Override
            public void bindView(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                final EditText et = v.findViewById(R.id.et_column_edit_item);
                TextView cancle = v.findViewById(R.id.tv_cancle);
                TextView tv_item = v.findViewById(R.id.tv_item);
                TextView sure = v.findViewById(R.id.tv_sure);
                final CheckBox cb_share_num=v.findViewById(R.id.cb_share_num);
                TextView tv_share_num=v.findViewById(R.id.tv_share_num);
                // This helper's watcher is registered before the one added below, so it is
                // notified of each edit first.
                TextWatcherUtils.limitNumberRange(et,0,1000000,"输入最大数值为999999");
                tv_share_num.setText("不限制人数");

                title.setText("限额招生");
                et.setHint("请输入限制人数");
                tv_item.setText("人");
                // Reset every time bindView runs, so a restore that happens before any valid entry
                // writes 0.
                lastValidCount = 0;
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Any non-empty text unchecks 不限制人数, so the saved count comes from the
                        // field and not from the box.
                        if (s.length() > 0) {
                            cb_share_num.setChecked(false);
                        }
                        // Range checking runs unless minValue or maxValue is -1.
                        if (start >= 0 && minValue != -1 && maxValue != -1) {
                            try {
                                int value = Integer.parseInt(s.toString());
                                // Example: with lastValidCount at 500, an edit producing 1000001
                                // puts 500 back with the cursor at its end. That setText re-enters
                                // this method with 500, which is in range, so lastValidCount stays
                                // 500.
                                if (value > maxValue) {
                                    CharSequence restored = String.valueOf(lastValidCount);
                                    et.setText(restored);
                                    et.setSelection(restored.length());
                                    ToastUtil.showToast("输入不能超过1000000");
                                } else if (value < minValue) {
                                    String.valueOf(minValue);
                                } else {
                                    // Only values inside [minValue, maxValue] become the restore
                                    // point.
                                    lastValidCount = value;
                                }
                            } catch (NumberFormatException e) {
                                if (s.length() > 0) {
                                    CharSequence restored = String.valueOf(lastValidCount);
                                    et.setText(restored);
                                    et.setSelection(restored.length());
                                    ToastUtil.showToast("输入不能超过1000000");
                                }
                            }
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                cb_share_num.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            et.setText("");
                        }
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subscriptionDialog.dismiss();
                        // An empty field and exactly "0" both save 0, the no-limit value; any
                        // other text is parsed with Integer.valueOf.
                        if (!TextUtils.isEmpty(et.getText().toString())&&!"0".equals(et.getText().toString())) {
                            CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(Integer.valueOf(et.getText().toString()));
                        } else {
                            CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(0);
                        }
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        subscriptionDialog.dismiss();
                    }
                });
                // The initial state is applied after the listeners are attached, so it passes
                // through them. A stored 0 checks the box, whose listener empties the field. A
                // stored 300 is written into et, which unchecks the box and sets lastValidCount to
                // 300.
                if ((CreateColumnMessage.getInstance().getColumnBean().getMax_subscription()==0)){
                    cb_share_num.setChecked(true);
                    et.setText("");
                }else {
                    cb_share_num.setChecked(false);
                    et.setText(""+CreateColumnMessage.getInstance().getColumnBean().getMax_subscription());

                }

            }
        });
        subscriptionDialog.show(getSupportFragmentManager());
    }

    /**
     * Opens the distribution-ratio dialog, which stores a typed percentage as a fraction in
     * share_scale, with 0 meaning no distribution. The 不使用分销 box starts checked and empties the
     * field whenever it is checked again, while typing unchecks it.
     */
    private void showDistributionDialog() {
        distributionDialog = new CenterDialog();
        distributionDialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        distributionDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                final EditText et = v.findViewById(R.id.et_column_edit_item);
                TextView cancle = v.findViewById(R.id.tv_cancle);
                TextView tv_item = v.findViewById(R.id.tv_item);
                TextView sure = v.findViewById(R.id.tv_sure);
                final CheckBox cb_share_num=v.findViewById(R.id.cb_share_num);
                TextView tv_share_num=v.findViewById(R.id.tv_share_num);

                tv_share_num.setText("不使用分销");
                title.setText("分销比例");
                et.setHint("请设置分成比例（选填）");
                tv_item.setText("%");
                cb_share_num.setChecked(true);

                // limitRatioRange bounds the entry to 0..99 and reports each in-range value to the
                // presenter while it is typed, before the confirm button is pressed.
                limitRatioRange(et,0,99);
                et.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        // count is the number of characters inserted, so a pure deletion leaves
                        // the box as it is.
                        if (count>0){
                            cb_share_num.setChecked(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                cb_share_num.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked){
                            et.setText("");
                        }
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                        // Example: entering 15 shows "15 %" in the row and stores Arith.div(15,
                        // 100), that is 0.15. An empty field stores 0 and clears the row.
                        if (!TextUtils.isEmpty(et.getText().toString())){
                            etColumnDistribution.setText(et.getText().toString()+" %");
                            String ratio=et.getText().toString().trim();
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(Arith.div(Double.parseDouble(ratio),100));

                        }else {
                            etColumnDistribution.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setShare_scale(0);

                        }
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        distributionDialog.dismiss();
                    }
                });
                // The pre-fill reverses the save by multiplying share_scale by 100 and truncating
                // to int. Because the listeners are already attached, a non-zero value unchecks
                // the box and is reported to the presenter through limitRatioRange.
                if ((CreateColumnMessage.getInstance().getColumnBean().getShare_scale()==0)){
                    et.setText("");

                }else {
                    et.setText(""+(int)Arith.mul(Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()),100));

                }

            }
        });
        distributionDialog.show(getSupportFragmentManager());
    }

    @OnClick({R.id.iv_back, R.id.rl_column_add_activity, R.id.rl_edit_column_title, R.id.rl_edit_column_introduction,
            R.id.rl_column_cousernum, R.id.tv_upload_message, R.id.rl_column_setting, R.id.rl_edit_column_price
            , R.id.rl_edit_column_distribution_ratio, R.id.rl_upload_background,R.id.rl_class_end_time,R.id.rl_edit_column_suitable_crowds,R.id.rl_invited})
    public void onViewClicked(View view) {
        // This one handler serves every clickable row, which is why the cases route by id to
        // dialogs, the presenter or other screens. The edit_type extra tells the launched activity
        // which field to edit. The request codes 289, 290, 291 and 1286 all come back through
        // onActivityResult to the presenter, which is where those numbers are matched.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_edit_column_title:
                showTitleDialog();
                break;
            case R.id.rl_edit_column_introduction:
                Intent intent = new Intent(CreateNewColumn2Activity.this, CreateColumnDataActivity.class);
                intent.putExtra("edit_type", 18);
                startActivityForResult(intent, 290);
                break;
            case  R.id.rl_class_end_time:
                // timePickerDialog is created by initTimePicker during initViews, so it is set by
                // the time this row can be clicked.
                timePickerDialog.show(getSupportFragmentManager());
                break;
            case R.id.rl_column_cousernum:
                showCourseCountDialog();
                break;
            case R.id.tv_upload_message:
                // Validation and submission are left to the presenter; this screen only starts the
                // save.
                presenter.saveColumn();
                break;
            case R.id.rl_edit_column_price:
                showPriceDialog();
                break;
            case  R.id.rl_edit_column_suitable_crowds:
                showSubscriptionDialog();
                break;
            case R.id.rl_edit_column_distribution_ratio:
                showDistributionDialog();
                break;
            case R.id.rl_column_add_activity:
                Intent addactivity = new Intent(CreateNewColumn2Activity.this, CreateColumnAddCouseActivity.class);
                addactivity.putExtra("edit_type", 19);
                startActivityForResult(addactivity, 291);
                break;
            case R.id.rl_column_setting:
                // Started without a result; any change to the shared bean appears when onResume
                // runs refreshColumnInfo.
                Intent i = new Intent(CreateNewColumn2Activity.this, CreateNewCloumnSettingActivity.class);
                startActivity(i);
                break;
            case  R.id.rl_invited:
                Intent it = new Intent(CreateNewColumn2Activity.this, CreateColumnDataActivity.class);
                it.putExtra("edit_type", 17);
                startActivityForResult(it, 289);
                break;
            case R.id.rl_upload_background:
                Intent intentPhoto= new Intent();
                // The isBackgournd extra marks the picked photo as the column background, and the
                // result under 1286 goes to the presenter.
                intentPhoto.putExtra("isBackgournd",true);
                intentPhoto.setClass(CreateNewColumn2Activity.this,PhotoSelectActivity.class);
                startActivityForResult(intentPhoto,1286);
                break;
            default:
                break;
        }
    }

    /**
     * Edits estimated_activities, which is kept as the typed string. An empty field clears both
     * the bean and the row, a nonzero number is stored and shown, and "0" is refused with a toast
     * while the bean and row stay unchanged.
     */
    private void showCourseCountDialog() {
        courseCountDialog = new CenterDialog();
        courseCountDialog.setLayoutRes(R.layout.dialog_create_column_couser_plan);
        courseCountDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                final EditText et = v.findViewById(R.id.et_column_edit_item);
                TextView cancle = v.findViewById(R.id.tv_cancle);
                TextView tv_item = v.findViewById(R.id.tv_item);
                TextView sure = v.findViewById(R.id.tv_sure);
                title.setText("排课计划");
                tv_item.setText("节");
                TextWatcherUtils.limitNumberRange(et,0,1000000,"输入最大数值为999999");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseCountDialog.dismiss();
                        if (!TextUtils.isEmpty(et.getText().toString())){
                            if ("0".equals(et.getText().toString())){
                                ToastUtil.showToast("授课计划不能设置为0");
                            }else {

                                etColumnCousernum.setText(et.getText().toString());
                                CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities(et.getText().toString());
                            }

                        }else {
                            etColumnCousernum.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setEstimated_activities("");

                        }
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        courseCountDialog.dismiss();
                    }
                });
                // The stored value pre-fills the field after limitNumberRange is attached, so it
                // passes through that watcher like typed input.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())){
                    CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities();
                    et.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());

                }
            }
        });
        courseCountDialog.show(getSupportFragmentManager());

    }

    /**
     * Sets up the chosen-course list using a swipe-menu creator and an adapter supplied by the
     * presenter, and turns off its pull-to-refresh and load-more. Swipe-menu clicks are sent to
     * onMenuItemClick, and columnCreateDialog's result is linked to the title. columnCreateDialog
     * must already exist, which initViews ensures.
     */
    private void setupChosenList() {
        SwipeMenuCreator creator = presenter.createSwipeMenuCreator();
        lvCreateColumnChosenList.setMenuCreator(creator);
        presenter.setupListAdapter();
        lvCreateColumnChosenList.setPullRefreshEnable(false);
        lvCreateColumnChosenList.setPullLoadEnable(false);
        lvCreateColumnChosenList.setOnMenuItemClickListener(this);
        columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
            @Override
            public void onInput(String input) {
                // Empty input is ignored, so the existing title is kept.
                if (!TextUtils.isEmpty(input)) {
                    etColumnTitle.setText(input);
                    CreateColumnMessage.getInstance().getColumnBean().setTitle(input);
                }
            }
        });
        // presenter mode 1 hides the add-course row; any other mode shows it.
        if (presenter.getMode() == 1) {
            rlColumnAddActivity.setVisibility(View.GONE);
        } else {
            rlColumnAddActivity.setVisibility(View.VISIBLE);
        }

    }

    private void onPostInit() {

    }

    private void initTimePicker() {
        // An existing picker is reused and bound again. A chosen range is only shown in
        // tvClassEndTime; the shared bean is not updated here.
        if (timePickerDialog==null){
            timePickerDialog=new PickerDialog();
        }
        timePickerDialog.setupPickers(this);
        timePickerDialog.setListener(new TrainingCampListener() {
            @Override
            public void onTrainingCampResult(String result) {
                tvClassEndTime.setText(result);
            }
        });
    }

    /**
     * Redraws the rows from the shared bean. It is called from onResume, so values changed by
     * launched activities or by the presenter appear whenever this screen returns. Rows whose bean
     * value is empty keep their current text unless a branch below clears them.
     */
    private void refreshColumnInfo() {
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getBackground())) {
            if (CreateColumnMessage.getInstance().getColumnBean().isIsupload()) {
                ivColumnBackground.setImageURI("file://" + CreateColumnMessage.getInstance().getColumnBean().getBackground());

            } else {
                ivColumnBackground.setImageURI(CreateColumnMessage.getInstance().getColumnBean().getBackground());

            }
        }
        // etColumnIntroduction works as a placeholder: hidden once a description exists and shown
        // while it is empty.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
            etColumnIntroduction.setVisibility(View.GONE);
        } else {
            etColumnIntroduction.setVisibility(View.VISIBLE);

        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }
        // Both period branches render the price the same way, as "￥ " followed by the stored
        // string, or as empty text.
        if((CreateColumnMessage.getInstance().getColumnBean().getPeriod())>0){
            if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())){
                etColumnPrice.setText("￥ " +CreateColumnMessage.getInstance().getColumnBean().getPrice());
            }else {
                etColumnPrice.setText("");

            }
        }else {
            if(!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())){
                etColumnPrice.setText("￥ " +CreateColumnMessage.getInstance().getColumnBean().getPrice());

            }else {
                etColumnPrice.setText("");
            }
        }

        // share_scale is a fraction. At 0 only a hint is set; 0.25, for example, is shown as "25
        // %" after multiplying by 100 and truncating to int.
        if (( CreateColumnMessage.getInstance().getColumnBean().getShare_scale())==0){
            etColumnDistribution.setHint("请设置分销比例");

        } else {
               int num=(int) Arith.mul(Double.valueOf(CreateColumnMessage.getInstance().getColumnBean().getShare_scale()),100);
                String share=num+"";
                etColumnDistribution.setText(share+" %");

        }
        // Example: three courses in the shared list show 已添加3节课, while a null or empty list clears
        // the text.
        if (CreateColumnMessage.getInstance().getCourseList() != null && CreateColumnMessage.getInstance().getCourseList().size() > 0) {
            etColumnAddActivity.setText("已添加" + CreateColumnMessage.getInstance().getCourseList().size() + "节课");
        }else {
            etColumnAddActivity.setText("");
        }
//        period 大于0时弹出提示，确认后清空价格
        if (CreateColumnMessage.getInstance().getColumnBean().getPeriod()>0){
            // Because this runs in onResume, the tip appears again on every return while period
            // stays above 0.
            tipsDialog.show(getSupportFragmentManager());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities())) {
            etColumnCousernum.setText(CreateColumnMessage.getInstance().getColumnBean().getEstimated_activities());

        }
        // A null lecturer, a null nickname and an empty nickname all leave tvInvited empty.
        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null && CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname()!=null&&!"".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
            tvInvited.setText(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
        }else {
            tvInvited.setText("");
        }
       // started_at and stopped_at are in seconds. The 1000L literal keeps the conversion to
       // milliseconds in long arithmetic, and the range is shown only when both values are above
       // 0.
       if (CreateColumnMessage.getInstance().getColumnBean().getStarted_at()>0&&CreateColumnMessage.getInstance().getColumnBean().getStopped_at()>0){
           tvClassEndTime.setText(SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStarted_at() * 1000L))+" - " + SysUtil.formatDate(new Date(CreateColumnMessage.getInstance().getColumnBean().getStopped_at() * 1000L)));
       }
    }

    /**
     * Stores the price as the typed string, so "12.50" is kept exactly as written. The field
     * passes through limitNumberRange and then limitDecimalInput, in that order, and an empty
     * field clears both the bean and the row.
     */
    private void showPriceDialog() {
        priceDialog = new CenterDialog();
        priceDialog.setLayoutRes(R.layout.dialog_create_column_couser_price);
        priceDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                final EditText et = v.findViewById(R.id.et_column_edit_item);
                TextView cancle = v.findViewById(R.id.tv_cancle);
                TextView tv_item = v.findViewById(R.id.tv_item);
                TextView sure = v.findViewById(R.id.tv_sure);
                TextWatcherUtils.limitNumberRange(et,0,1000000,"价格输入不能超过1000000");

                title.setText("专栏价格");
                tv_item.setText("元");
                limitDecimalInput(et);
                et.setHint("请输入专栏价格");
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                        if (!TextUtils.isEmpty(et.getText().toString())){
                            etColumnPrice.setText("￥ " +et.getText().toString());
                            CreateColumnMessage.getInstance().getColumnBean().setPrice(et.getText().toString());
                        }else {
                            etColumnPrice.setText("");
                            CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                        }
                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        priceDialog.dismiss();
                    }
                });
                // The pre-fill happens after both watchers are attached, so a stored price is
                // filtered the same way as typed input.
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())){
                    CreateColumnMessage.getInstance().getColumnBean().getPrice();
                    et.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
                }
            }
        });
        priceDialog.show(getSupportFragmentManager());
    }

    /**
     * 限制输入框输入小数点后两位
     */
    public void limitDecimalInput(final EditText et) {
        // Every rewrite below calls setText, which re-enters this watcher. The second pass finds
        // nothing left to change, so the recursion stops.
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    int index = s.toString().indexOf(".");
                    // Example: in "12.345" the point is at index 2 with three digits after it, so
                    // the text is cut to index+3 characters, giving "12.34" with the cursor at the
                    // end.
                    if (s.length() - 1 - index > 2) {
                        s = s.toString().subSequence(0,
                                index + 3);
                        et.setText(s);
                        et.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor after the point.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et.setText(s);
                    et.setSelection(2);
                }
                // A leading zero followed by anything other than a point is reduced to "0": "05"
                // becomes "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et.setText(s.subSequence(0, 1));
                        et.setSelection(1);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    /**
     * Unlike columnCreateDialog's callback, confirming here writes the text even when it is empty,
     * which clears the stored title. limitTextLength is given 50 as the length limit for the
     * entry.
     */
    private void showTitleDialog() {
        titleDialog = new CenterDialog();
        titleDialog.setLayoutRes(R.layout.dialog_create_column);
        titleDialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView title = v.findViewById(R.id.tv_title);
                final EditText et = v.findViewById(R.id.et_column_edit_item);
                TextWatcherUtils.limitTextLength(et,50,"专栏名称不能超过50字");

                TextView cancle = v.findViewById(R.id.tv_cancle);
                TextView sure = v.findViewById(R.id.tv_sure);
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
                    et.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
                }
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        titleDialog.dismiss();
                        etColumnTitle.setText(et.getText().toString());
                        CreateColumnMessage.getInstance().getColumnBean().setTitle(et.getText().toString());

                    }
                });
                cancle.setOnClickListener(new View.OnClickListener() {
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
    public void selectColumnIndex(int index) {
        ListViewItemHeightUtil.setListViewHeightLogged(lvCreateColumnChosenList, index, 45);
    }

    @Override
    public void setCourseAdapter(final AddCourseListAdapter adapter) {
        lvCreateColumnChosenList.setAdapter(adapter);
    }

    @Override
    public void setTitle(final String title) {
        tvTitle.setText(title);
    }

    @Override
    public void setSubmitEnabled(final boolean enable) {
        // true shows the chosen-course section, and false removes it from the layout with GONE.
        llCreateColumnChosenList.setVisibility(enable ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showLoadError(final String placeholdText) {

    }

    @Override
    public void showNameError(String message) {

    }

    @Override
    public void showDescError(String message) {
        // The message becomes the text of tvUploadMessage, the view whose click starts the save.
        tvUploadMessage.setText(message);
    }

    @Override
    public void showCoverError(String message) {

    }

    @Override
    public void showTitleError(String message) {

    }

    @Override
    public void showPriceError(String message) {
        // A non-empty message is shown in the distribution row with " %" appended, so "20" becomes
        // "20 %"; an empty message leaves the row unchanged.
        if (!TextUtils.isEmpty(message)) {
            etColumnDistribution.setText(message + " %");
        }
    }

    @Override
    public void showCourseTip(String message) {
        // A non-empty message is parsed as a URI and loaded as the column background image.
        if (!TextUtils.isEmpty(message)) {
            Uri uri = Uri.parse(message);
            ivColumnBackground.setImageURI(uri);
        }
    }

    @Override
    public void showSubmitError(String message) {
        if (!TextUtils.isEmpty(message)) {

        }
    }

    @Override
    public void showTagError(String message) {

    }

    @Override
    public void showImageError(String message) {
        // A non-empty message replaces the price row's text as it is, without the ￥ prefix.
        if (!TextUtils.isEmpty(message)) {
            etColumnPrice.setText(message);
        }
    }

    @Override
    public void showToast(String message) {
        // Stores the message as introduction and hides etColumnIntroduction with INVISIBLE, which
        // keeps its space, unlike the GONE used in refreshColumnInfo.
        if (!TextUtils.isEmpty(message)) {
            introduction = message;
            if (!"".equals(introduction)) {
                etColumnIntroduction.setVisibility(View.INVISIBLE);

            }
        }
    }

    //专栏编辑提交接口回调
    @Override
    public void updateColumn(final String description, final String ratio, final boolean success, final ColumnBean.ColumnsBean column) {
        // The work is posted to the UI thread, so this method may be called from any thread. Even
        // when success is true, a result of "fail" shows the server's message and keeps the screen
        // open. Otherwise the result Intent carries the description, the ratio and the bean, and
        // the caller receives result code 12888.
        CreateNewColumn2Activity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (success) {
                    if ("fail".equals(column.getResult())) {
                        ToastUtil.showToast(column.getMessage());
                    } else {
                        Toastor.showShort("专栏编辑成功");
                        Intent i = new Intent();
                        i.putExtra("description", description);
                        i.putExtra("ratio", ratio);
                        CreateColumnMessage.getInstance().getColumnBean();
                        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() == null) {
                            Log.d("Lecturer", "Lecturer=null");
                        }
                        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null && !TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
                            Log.d("Lecturer",CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
                        }
                        // The bean is read and attached before destroy() is called on the
                        // singleton two lines below.
                        i.putExtra("createcolumnBean", CreateColumnMessage.getInstance().getColumnBean());
                        CreateNewColumn2Activity.this.setResult(12888, i);
                        CreateColumnMessage.getInstance().destroy();
                        finish();
                    }
                } else {
                    Toastor.showShort("专栏编辑失败");

                }
            }
        });

    }

    @Override
    public void submitColumn(String description, String ratio, boolean success) {

    }

    //创建专栏提交回调
    @Override
    public void showColumnDetail(final boolean isEdit, final ColumnBean.ColumnsBean column) {
        // Here isEdit carries the success flag. On success the shared state is destroyed, a
        // MessageEvent with code 101 is posted on the default EventBus, and the new column's
        // detail screen replaces this one.
        CreateNewColumn2Activity.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isEdit) {
                    if ("fail".equals(column.getResult())) {
                        ToastUtil.showToast(column.getMessage());
                    } else {
                        Toastor.showShort("专栏创建成功");
                        CreateColumnMessage.getInstance().destroy();
                        EventBus.getDefault().post(new MessageEvent(101, ""));
                        Intent in = new Intent(CreateNewColumn2Activity.this, UserColumnDetailActivity.class);
                        in.putExtra("columnBean", column);
                        startActivity(in);
                        finish();
                    }

                } else {
                    Toastor.showShort("专栏创建失败");
                }
            }
        });

    }

    @Override
    protected void initData() {
        // presenter.initFromIntent runs first. The later steps use tipsDialog and
        // columnCreateDialog, which exist only because initViews has already created them.
        presenter.initFromIntent(getIntent());
        tipsDialog.setMessage("限额模式中不能使用按时收费您设置的价格将被重置,请重新设置价格");
        setupChosenList();
        onPostInit();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_training_camp2);
        // The class-end-time row is hidden from the start, but its picker is still prepared by
        // initTimePicker below.
        rlClassEndTime.setVisibility(View.GONE);
        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        tipsDialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                // Position 1 from the tips dialog clears the stored price, after which the row
                // shows only the "￥ " prefix.
                switch (position) {
                    case 1:
                        CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                        etColumnPrice.setText("￥ " +CreateColumnMessage.getInstance().getColumnBean().getPrice());
                        break;
                }
            }
        });
        initTimePicker();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result, whatever its request code, goes to the presenter. Android delivers results
        // before onResume, so refreshColumnInfo draws any values they change.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views; the
        // returned Unbinder is not kept.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first show and on every return, so the rows always mirror the shared bean.
        refreshColumnInfo();
    }

    @Override
    protected CreateSmartColumnPresenter createPresenter() {
        return CreateSmartColumnPresenter.newInstance(this, this);
    }

    @Override
    public ListView getListView() {
        return lvCreateColumnChosenList;
    }

    @Override
    public void setAddVisible(boolean visiable) {

    }
    @Override
    public void setListVisible(boolean visiable) {

    }

    @Override
    public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
        // Swipe-menu button 0 removes the course at that row through the presenter, and other
        // buttons do nothing. Returning false lets the list close the open menu.
        switch (index) {
            case 0:
                presenter.removeCourse(position);
                break;
            default:
                break;
        }
        return false;
    }

}
