/*
 * Edits one section of a column being created, chosen by the integer extra "edit_type". The result
 * is written into the ColumnBean from CreateColumnMessage.getInstance() rather than into a result
 * Intent. initData shows the matching section through applyEditType, then restoreColumnState fills
 * every control from the bean. Switches, cursor helpers and range checks are attached in
 * bindListeners and bindRangeWatcher. Row taps either focus an input and raise the keyboard or
 * launch another screen, whose reply onActivityResult stores in the bean. The back arrow and the
 * system back key both run saveAndFinish, which finishes only when the section validates, while
 * the confirm button revealed for type 17 saves the invitation.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CreateColumnMessage;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.ChooseTeacherActivity;
import com.mellavio.renrenjiang.ui.activity.EditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.zcw.togglebutton.ToggleButton;

/**
 * 创建专栏二级页
 *
 */
public class CreateColumnDataActivity extends BaseMvpCustomStatusBarActivity {


    /**
     * Each of these fields is assigned by CreateColumnDataActivity$$ViewBinder during
     * ButterKnife.bind. None may be made private or renamed without changing that binder to match.
     */
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_center_btn_left)
    TextView tvTitleCenterBtnLeft;
    @BindView(R.id.tv_title_center_btn_right)
    TextView tvTitleCenterBtnRight;
    @BindView(R.id.ll_title_center_btn)
    LinearLayout llTitleCenterBtn;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.tlb_invited_activity)
    ToggleButton tlbInvitedActivity;
    @BindView(R.id.tv_invited_activity)
    TextView tvInvitedActivity;
    @BindView(R.id.rl_invited_activity)
    RelativeLayout rlInvitedActivity;
    @BindView(R.id.ll_invited_activity)
    LinearLayout llInvitedActivity;
    @BindView(R.id.tlb_share_scale)
    ToggleButton tlbShareScale;
    @BindView(R.id.ed_share_scale)
    EditText edShareScale;
    @BindView(R.id.rl_share_scale)
    RelativeLayout rlShareScale;
    @BindView(R.id.ll_share_scale)
    LinearLayout llShareScale;
    @BindView(R.id.tlb_smart_column)
    ToggleButton tlbSmartColumn;
    @BindView(R.id.et_smart_column)
    EditText etSmartColumn;
    @BindView(R.id.ll_smart_column)
    LinearLayout llSmartColumn;
    @BindView(R.id.rl_smart_column)
    RelativeLayout rlSmartColumn;
    @BindView(R.id.et_proportions)
    EditText etProportions;
    @BindView(R.id.rl_proportions)
    RelativeLayout rlProportions;
    @BindView(R.id.ll_column_content)
    LinearLayout llColumnContent;
    @BindView(R.id.rl_column_content)
    RelativeLayout rlColumnContent;
    @BindView(R.id.rl_column_fit_people)
    RelativeLayout rlColumnFitPeople;
    @BindView(R.id.rl_buy_kown)
    RelativeLayout rlBuyKown;
    @BindView(R.id.et_smart_column_price)
    EditText etSmartColumnPrice;
    @BindView(R.id.ll_smart_column_price)
    LinearLayout llSmartColumnPrice;
    @BindView(R.id.et_smart_column_title)
    EditText etSmartColumnTitle;
    @BindView(R.id.ll_smart_column_title)
    LinearLayout llSmartColumnTitle;
    @BindView(R.id.rl_smart_column_price)
    RelativeLayout rlCmartColumnPrice;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    /**
     * Read from the "edit_type" extra, and -1 when the extra is absent. It decides both which
     * section applyEditType shows and which branch saveAndFinish runs: 9, 16, 20 and 21 are
     * validated and saved on exit, while 17, 18 and any other value just finish.
     */
    private int editType;
    private String emptyText = "";
    /**
     * Holds the last teacher id returned by ChooseTeacherActivity, or -1 when that reply lacked
     * the extra. A value of -1 leaves the lecturer's id and name untouched.
     */
    private int teacherId = 0;
    private String teacherName = "";

    /**
     * Created in initViews and then configured by bindListeners and initData. Both dereference it,
     * so it must exist before either of them runs.
     */
    private DialogTips dialogTips;



    /**
     * No presenter is used; this screen reads and writes the column bean from CreateColumnMessage
     * directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind looks up every @BindView id in the activity's current content view. The
        // layout must therefore already be set when this line runs, or the required lookup throws.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_column2_data);
        tvTitleName.setText("创建专栏");
        tvTitleName.setTextSize(18);
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleFinish.setVisibility(View.GONE);
        dialogTips = new DialogTips();

        // Must follow the creation of dialogTips, because bindListeners sets the dialog's
        // listener.
        bindListeners();
    }

    @Override
    protected void initData() {
        // 获取传递过来的意图
        Intent intent = getIntent();
        // Runs before restoreColumnState. This call only chooses which section is visible; the
        // restore then fills controls in every section, visible or not.
        applyEditType(intent);

        dialogTips.setMessage("限额模式中不能使用按时收费您设置的价格将被重置,请重新设置价格");

        restoreColumnState();



    }



    /**
     * Validates and stores the section picked by editType, finishing only on success. Each failure
     * shows a toast and returns, which leaves the user on the page. For example, for type 9 with
     * the switch on, "abc" or an out-of-int value such as "3000000000" fails to parse and keeps
     * the page open, while "50" stores ctype 2 with a limit of 50. Codes without a case here
     * finish without saving anything.
     */
    private void saveAndFinish() {
        switch (editType) {
            case 20:
                String price = etSmartColumnPrice.getText().toString();
                // An empty price leaves the previously stored price as it was, rather than
                // clearing it.
                if (!TextUtils.isEmpty(price)) {
                    CreateColumnMessage.getInstance().getColumnBean().setPrice(price);
                }
                break;
            case 21: // 保存标题
                String title = etSmartColumnTitle.getText().toString();

                if (TextUtils.isEmpty(title)) {
                    ToastUtil.showToast("专栏名称不能为空");
                    return;
                }
                CreateColumnMessage.getInstance().getColumnBean().setTitle(title);
                break;
            case 9:
                if (tlbSmartColumn.isToggleOn()) {
                    String editMaxSubscription = etSmartColumn.getText().toString().trim();
                    if (!TextUtils.isEmpty(editMaxSubscription)) {
                        int maxSubscription;
                        try {
                            maxSubscription = Integer.valueOf(editMaxSubscription);
                        } catch (NumberFormatException e) {
                            ToastUtil.showToast("请填写限制人数或关闭限制人数开关");
                            return;
                        }
                        CreateColumnMessage.getInstance().getColumnBean().setCtype(2);
                        CreateColumnMessage.getInstance().getColumnBean().setMax_subscription(maxSubscription); // 专栏的限额模式
                    }else {
                        ToastUtil.showToast("请填写限制人数或关闭限制人数开关");
                        return;
                    }
                } else {
                    // With the switch off, ctype 1 is stored and max_subscription is kept.
                    // restoreColumnState ignores the stored limit unless ctype is 2.
                    CreateColumnMessage.getInstance().getColumnBean().setCtype(1);
                }
                break;
            case 16:
                if (tlbShareScale.isToggleOn()) {
                    String shareScaleStr = edShareScale.getText().toString().trim();
                    if (!TextUtils.isEmpty(shareScaleStr)) {
                        // The field holds a percentage. It goes through Arith.div with 100 before
                        // being stored, and restoreColumnState applies Arith.mul with 100 to show
                        // it again.
                        double share_scale = Double.parseDouble(shareScaleStr);
                        share_scale = Arith.div(share_scale, 100);
                        CreateColumnMessage.getInstance().getColumnBean().setShare_scale(share_scale);
                    }else {
                        ToastUtil.showToast("请填写要分成的比例或关闭分成比例开关");
                        return;
                    }
                }
                else {
                    // Zero is the off state, because restoreColumnState turns the switch on only
                    // for a stored value above 0.
                    double share_scale = 0;
                    CreateColumnMessage.getInstance().getColumnBean().setShare_scale(share_scale);
                }
                break;
        }
        // No setResult call precedes this, so the caller sees the edit only through the column
        // bean.
        finish();
    }

    /**
     * A missing extra gives -1, and an unknown code shows no section. Only 16 and 17 attach range
     * checks: 0 to 100 for the share scale and 0 to 90 for the proportion. Only 17 reveals the
     * confirm button. A null intent leaves editType at its default of 0, which matches no case.
     */
    private void applyEditType(Intent intent) {
        if (intent != null) {
            editType = intent.getIntExtra("edit_type", -1);
            switch (editType) {
                case 9:   // 预约人数（智能专栏中的限额模式）
                    llSmartColumn.setVisibility(View.VISIBLE);
                    break;
                case 16:    // 专栏分成比例
                    llShareScale.setVisibility(View.VISIBLE);
                    bindRangeWatcher(edShareScale, 0, 100);
                    break;
                case 17:
                    llInvitedActivity.setVisibility(View.VISIBLE);
                    bindRangeWatcher(etProportions, 0, 90);
                    tvSure.setVisibility(View.VISIBLE);
                    break;
                case 18:
                    llColumnContent.setVisibility(View.VISIBLE);
                    break;
                case 20:
                    llSmartColumnPrice.setVisibility(View.VISIBLE);
                    break;
                case 21:
                    llSmartColumnTitle.setVisibility(View.VISIBLE);
                    break;

            }
        }
    }

    /**
     * 恢复开关的状态
     */
    private void restoreColumnState() {
        // ctype 2 is the limited-quota mode. Its row is made visible here directly, alongside
        // turning the switch on.
        if (CreateColumnMessage.getInstance().getColumnBean().getCtype() == 2) {
            tlbSmartColumn.setToggleOn();
            rlSmartColumn.setVisibility(View.VISIBLE);
            etSmartColumn.setText(CreateColumnMessage.getInstance().getColumnBean().getMax_subscription()+"");
        }

        if (CreateColumnMessage.getInstance().getColumnBean().getShare_scale() > 0) {
            tlbShareScale.setToggleOn();
            rlShareScale.setVisibility(View.VISIBLE);
            double showScale = Arith.mul(CreateColumnMessage.getInstance().getColumnBean().getShare_scale(), 100);
            // The cast drops any fractional part, so a product of 12.5 displays as 12.
            String scale = (int)showScale+"";
            edShareScale.setText(scale);
        }

        // A non-empty lecturer nickname is what marks the invitation as on. The off branch of
        // tv_sure clears the nickname to "", so this test fails on the next visit.
        if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null
                && CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname() != null
                && !"".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {
            tlbInvitedActivity.setToggleOn();
            rlInvitedActivity.setVisibility(View.VISIBLE);
            rlProportions.setVisibility(View.VISIBLE);
            tvInvitedActivity.setText(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname());
            double showScale = Arith.mul(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getInvited_scale(), 100);
            String scale = (int)showScale+"";
            etProportions.setText(scale);
        }
        // Price and title are copied only when non-empty; otherwise the layout's own text is left
        // in place.
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getPrice())) {
            etSmartColumnPrice.setText(CreateColumnMessage.getInstance().getColumnBean().getPrice());
        }
        if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getTitle())) {
            etSmartColumnTitle.setText(CreateColumnMessage.getInstance().getColumnBean().getTitle());
        }

    }

    /**
     * Each switch shows or hides the rows that belong to it. The invitation switch controls both
     * the teacher row and the proportion row.
     */
    private void bindListeners() {
        tlbInvitedActivity.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    rlInvitedActivity.setVisibility(View.VISIBLE);
                    rlProportions.setVisibility(View.VISIBLE);

                } else {
                    rlInvitedActivity.setVisibility(View.GONE);
                    rlProportions.setVisibility(View.GONE);
                }
            }
        });

        tlbShareScale.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    rlShareScale.setVisibility(View.VISIBLE);
                } else {
                    rlShareScale.setVisibility(View.GONE);
                }
            }
        });

        tlbSmartColumn.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    rlSmartColumn.setVisibility(View.VISIBLE);
                } else {
                    rlSmartColumn.setVisibility(View.GONE);
                }
            }
        });
        // Position 1 clears the stored price. Any other position flips the limited-quota switch,
        // and turning it on here also shows its row.
        dialogTips.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                if (position == 1) {
                    CreateColumnMessage.getInstance().getColumnBean().setPrice("");
                } else {
                    if (tlbSmartColumn.isToggleOn()) {
                        tlbSmartColumn.setToggleOff();
                    } else {
                        tlbSmartColumn.setToggleOn();
                        rlSmartColumn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Only these four inputs get the cursor helper; the title field does not.
        bindFocusSelect(edShareScale);
        bindFocusSelect(etSmartColumn);
        bindFocusSelect(etProportions);
        bindFocusSelect(etSmartColumnPrice);
    }


    /**
     * 请求焦点后，选择终点最后
     */
    private void bindFocusSelect(final EditText ed) {
        // When the field gains focus, the cursor moves to the trimmed text's length. That length
        // never exceeds the real length, so setSelection stays in range. With leading spaces, as
        // in "  30", the cursor lands at 2 rather than 4.
        ed.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    String content = ed.getText().toString().trim();
                    if (!TextUtils.isEmpty(content)) {
                        ed.setSelection(content.length());
                    }
                }
            }

        });
    }

    /**
     * 给edittext添加范围限制
     */
    public void bindRangeWatcher(final EditText edText, final double minValue, final double maxValue) {
        // Checks run only when neither bound is -1, so passing -1 switches the check off. Both
        // calls in this file pass 0 as the minimum.
        edText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits that start at index 2 or later reach this parse, so the first two
                // characters typed are never checked here.
                if (start > 1) {
                    if (minValue != -1 && maxValue != -1) {
                        double doubleValue = Double.parseDouble(s.toString());
                        if (!(doubleValue < maxValue) && doubleValue < minValue) {
                            s = String.valueOf(minValue);
                            edText.setText(s);
                        }
                        // Moves the cursor after the last character of s.
                        edText.setSelection(s.length());
                    }
                }
            }

            String previousText;

            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && !s.equals("")) {//监听文字不为空时
                    //判断范围
                    if (minValue != -1 && maxValue != -1) {
                        //范围有值才进行判断
                        double doubleValue = 0;
                        // Text that does not parse, such as "." or "-", leaves doubleValue at 0.
                        // That value passes whenever minValue is 0, as it is for both callers.
                        try {
                            doubleValue = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {

                        }
                        // Bounds are inclusive: with 0 to 90, "90" stays and "91" is cleared.
                        // Clearing calls back into this method with empty text, which fails to
                        // parse, counts as 0 and is accepted, so the clearing does not repeat.
                        if (doubleValue <= maxValue && doubleValue >= minValue) {
                            //在此范围内不进行处理
                        } else {
                            if (firstChange) {//第一次进行的时候截取第0位字符串
                                previousText = s.delete(0, 1).toString();
                                firstChange = false;
                            }
                            //不在此范围内对输入框中的内容进行处理
                            edText.setText("");
                            // The bounds are doubles, so the message shows them as 0.0 and 90.0
                            // rather than 0 and 90.
                            ToastUtil.showToast("比例在" + minValue + "到" + maxValue + "之间");
                        }

                    }

                }
            }

            boolean firstChange = true;


        });
    }


    /**
     * One handler serves all ten clickable views. Input rows focus their field and raise the
     * keyboard. Editor rows start another screen with a request code that onActivityResult maps
     * back to a bean setter. The back arrow validates through saveAndFinish, and the confirm
     * button saves the invitation and finishes.
     */
    @OnClick({R.id.iv_title_back_button, R.id.rl_buy_kown, R.id.rl_column_fit_people
            , R.id.rl_column_content, R.id.rl_smart_column_price
            , R.id.tv_sure, R.id.rl_invited_activity, R.id.tv_invited_activity, R.id.rl_smart_column, R.id.rl_share_scale})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_share_scale:
                // Focusability is set first because requestFocus has no effect on a view that
                // cannot take focus. showSoftInput then opens the keyboard for that field.
                edShareScale.setFocusable(true);
                edShareScale.setFocusableInTouchMode(true);
                edShareScale.requestFocus();
                InputMethodManager inputManager2 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager2.showSoftInput(edShareScale, 0);
                break;
            case R.id.rl_smart_column:
                etSmartColumn.setFocusable(true);
                etSmartColumn.setFocusableInTouchMode(true);
                etSmartColumn.requestFocus();
                InputMethodManager inputManager1 = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager1.showSoftInput(etSmartColumn, 0);
                break;
            case R.id.tv_invited_activity:
                // The label and its row both open the teacher picker with request code 8193.
                Intent intentTeacher1 = new Intent(CreateColumnDataActivity.this, ChooseTeacherActivity.class);
                startActivityForResult(intentTeacher1, 8193);
                break;
            case R.id.tv_sure:
                // 确认邀约比例
                if (tlbInvitedActivity.isToggleOn()) {
                    String proportions = etProportions.getText().toString();
                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() == null
                            || CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname() == null
                            || "".equals(CreateColumnMessage.getInstance().getColumnBean().getLecturer().getNickname())) {

                        ToastUtil.showToast("请选择要邀约的讲师或关闭邀约讲师开关");
                        return;
                    } else {
                        if (!TextUtils.isEmpty(proportions)) {
                            CreateColumnMessage.getInstance().getColumnBean().getLecturer().setInvited_scale(Arith.div(Double.parseDouble(proportions), 100));
                        } else {
                            CreateColumnMessage.getInstance().getColumnBean().getLecturer().setInvited_scale(0);
                        }
                    }
                } else {
                    if (CreateColumnMessage.getInstance().getColumnBean().getLecturer() != null) {
                        CreateColumnMessage.getInstance().getColumnBean().getLecturer().setUser_id(0);
                        CreateColumnMessage.getInstance().getColumnBean().getLecturer().setNickname("");
                        CreateColumnMessage.getInstance().getColumnBean().getLecturer().setInvited_scale(0);
                    }
                }
                finish();

                break;

            case R.id.iv_title_back_button:
                saveAndFinish();
                break;
            case R.id.rl_invited_activity:
                Intent intentTeacher = new Intent(CreateColumnDataActivity.this, ChooseTeacherActivity.class);
                startActivityForResult(intentTeacher, 8193);
                break;
            case R.id.rl_smart_column_price:
                etSmartColumnPrice.setFocusable(true);
                etSmartColumnPrice.setFocusableInTouchMode(true);
                etSmartColumnPrice.requestFocus();
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSmartColumnPrice, 0);
                break;
            case R.id.rl_column_fit_people:
                // Existing text is passed only when non-empty. This row uses edit_type 3 with
                // request 275, whose reply is stored as the crowd; the purchase-notes row below
                // uses 4 and 276 for the notes.
                Intent intentEditNotes = new Intent(CreateColumnDataActivity.this, ColumnEditActivity.class);
                String notes = CreateColumnMessage.getInstance().getColumnBean().getCrowd();
                if (!TextUtils.isEmpty(notes)) {
                    intentEditNotes.putExtra("edit_suitable_crowds", notes);
                }
                intentEditNotes.putExtra("edit_type", 3);
                startActivityForResult(intentEditNotes, 275);
                break;
            case R.id.rl_column_content:
                Intent intentColumnContent = new Intent(CreateColumnDataActivity.this, EditDescriptionSynchysisActivity.class);
                if (!TextUtils.isEmpty(CreateColumnMessage.getInstance().getColumnBean().getDescription())) {
                    String str = CreateColumnMessage.getInstance().getColumnBean().getDescription();

                    // matches() tests the entire description against the pattern, not a substring.
                    // A full match, or any "</" sequence checked below, stops mobile editing with
                    // a toast and returns without launching the editor.
                    Pattern pattern = Pattern.compile("<[^img]*?./?>");
                    Matcher matcher = pattern.matcher(str);
                    if (matcher.matches()) {
                        ToastUtil.showToast(" 简介含有复杂文本，请前往电脑端编辑（portal.example）");
                        return;
                    } else {

                        if (!str.trim().contains("</")) {
                            intentColumnContent.putExtra("editContent", str);
                            startActivityForResult(intentColumnContent, 12290);
                        } else {

                            ToastUtil.showToast(" 简介含有复杂文本，请前往电脑端编辑（portal.example）");
                            return;

                        }
                    }
                } else {
                    // An empty description opens the editor without prefilled text.
                    startActivityForResult(intentColumnContent, 12290);
                }


                break;
            case R.id.rl_buy_kown:
                Intent intentBuyKnown = new Intent(CreateColumnDataActivity.this, ColumnEditActivity.class);
                String content = CreateColumnMessage.getInstance().getColumnBean().getNotes();
                if (!TextUtils.isEmpty(content)) {
                    intentBuyKnown.putExtra("edit_purchase_note", content);
                }
                intentBuyKnown.putExtra("edit_type", 4);
                startActivityForResult(intentBuyKnown, 276);
                break;
        }
    }

    /**
     * Request 8193 is handled before the switch, whatever the resultCode. A reply with no data
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 8193) {
            if (data != null) {
                teacherId = data.getIntExtra("teacher_id", -1);
                LogUtil.logDebugWithPrefix("teacherId=> " + teacherId);
                teacherName = data.getStringExtra("teacher_name");
                ColumnBean.ColumnsBean.LecturerBean lecturer = CreateColumnMessage.getInstance().getColumnBean().getLecturer();
                if (lecturer == null) {
                    // A bean without a lecturer gets a new LecturerBean. It is stored back through
                    // setLecturer below, even when no id came back.
                    lecturer = new ColumnBean.ColumnsBean.LecturerBean();
                }
                // When teacher_id is missing, the lecturer keeps its id and name, yet the label
                // below still shows teacherName.
                if (teacherId != -1) {
                    lecturer.setUser_id(teacherId);
                    lecturer.setNickname(teacherName);
                }
                CreateColumnMessage.getInstance().getColumnBean().setLecturer(lecturer);
                tvInvitedActivity.setText(teacherName);
            }
            return;
        }

        switch (requestCode) {

            case 12290:
                // Only resultCode 20485 with a non-empty editContent replaces the description, so
                // any other reply keeps the old one.
                if (resultCode == 20485 && data != null) {
                    String editContent = data.getStringExtra("editContent");
                    if (!TextUtils.isEmpty(editContent)) {
                        CreateColumnMessage.getInstance().getColumnBean().setDescription(editContent);
                    }
                }
                break;
            case 274:
                // Any resultCode is accepted here, and the editContent extra is stored as
                // returned, even when it is absent.
                if (data == null) {
                    return;
                }
                String editConentEdit = data.getStringExtra("editContent");

                CreateColumnMessage.getInstance().getColumnBean().setDescription(editConentEdit);
                break;
            case 276: // 保存购买须知
                // As with 275, only a null data Intent skips the update; resultCode is not
                // checked.
                if (data == null) {
                    return;
                }
                String notesResult = data.getStringExtra("edit_text");
                CreateColumnMessage.getInstance().getColumnBean().setNotes(notesResult);
                break;

            case 275:    //  专栏适合人群
                if (data == null) {
                    return;
                }
                String crowdResult = data.getStringExtra("edit_text");
                CreateColumnMessage.getInstance().getColumnBean().setCrowd(crowdResult);

                break;
        }

    }

    @Override
    public void onBackPressed() {
        // Back goes through saveAndFinish instead of super. An invalid section therefore keeps the
        // page open until it is corrected or its switch is turned off.
        saveAndFinish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
