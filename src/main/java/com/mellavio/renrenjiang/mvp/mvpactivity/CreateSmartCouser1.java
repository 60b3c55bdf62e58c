/*
 * Drives a form for creating or editing a private-teaching course whose data lives in a bean owned
 * by the presenter. initData asks the presenter to read the launching intent, and the screen's
 * edit mode follows presenter.isEdit. Tapping a row opens an editor activity or a dialog, and
 * every activity result goes to presenter.handleResult. The view callbacks, showNextStep in
 * particular, repaint the screen from the bean through fillViews. Submitting checks the bean, then
 * asks the presenter to create or update the course. The success callbacks then either open the
 * new course's detail screen or post EventBus events and close.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.dialog.CenterDialog;
import com.mellavio.renrenjiang.mvp.iview.CreateSmartCouser1View;
import com.mellavio.renrenjiang.mvp.listener.DialogBindViewListenner;
import com.mellavio.renrenjiang.mvp.presenter.CreateSmartCouser1Presenter;
import com.mellavio.renrenjiang.ui.activity.EditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.NoDoubleClickListener;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * The bound fields below are filled by the generated binder when onCreate calls ButterKnife.bind.
 * presenter is inherited from BaseMvpActivity and built by createPresenter.
 */
public class CreateSmartCouser1 extends BaseMvpActivity<CreateSmartCouser1Presenter> implements CreateSmartCouser1View {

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
    @BindView(R.id.tv_upload_poster)
    TextView tvUploadPoster;
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;
    @BindView(R.id.rl_upload_background)
    RelativeLayout rlUploadBackground;
    @BindView(R.id.tv_smart_couser_title)
    TextView tvSmartCouserTitle;
    @BindView(R.id.et_smart_couser_title)
    TextView etSmartCouserTitle;
    @BindView(R.id.iv_goto_3)
    ImageView ivGoto3;
    @BindView(R.id.rl_smart_couser_title)
    RelativeLayout rlSmartCouserTitle;
    @BindView(R.id.tv_smart_couser_select)
    TextView tvSmartCouserSelect;
    @BindView(R.id.rl_smart_couser_select)
    RelativeLayout rlSmartCouserSelect;
    @BindView(R.id.tv_smart_oto_select)
    TextView tvSmartOtoSelect;
    @BindView(R.id.rl_smart_oto_select)
    RelativeLayout rlSmartOtoSelect;
    @BindView(R.id.tv_smart_couser_describe)
    TextView tvSmartCouserDescribe;
    @BindView(R.id.et_smart_couser_describe)
    TextView etSmartCouserDescribe;
    @BindView(R.id.rl_smart_couser_describe)
    RelativeLayout rlSmartCouserDescribe;
    @BindView(R.id.tv_smart_couser_outline)
    TextView tvSmartCouserOutline;
    @BindView(R.id.et_smart_couser_outline)
    TextView etSmartCouserOutline;
    @BindView(R.id.rl_smart_couser_outline)
    RelativeLayout rlSmartCouserOutline;
    @BindView(R.id.ic_smart_couser_select)
    ImageView icSmartCouserSelect;
    @BindView(R.id.ic_smart_oto_select)
    ImageView icSmartOtoSelect;
    @BindView(R.id.tv_delect)
    TextView tvDelect;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.cd_create_next)
    CardView cdCreateNext;
    @BindView(R.id.et_smart_couser_name)
    TextView etSmartCouserName;
    @BindView(R.id.rl_smart_couser_name)
    RelativeLayout rlSmartCouserName;
    @BindView(R.id.et_active_classes)
    EditText etActiveClasses;
    @BindView(R.id.rl_tips_text)
    RelativeLayout rlTipsText;
    @BindView(R.id.tv_active_classes)
    TextView tvActiveClasses;
    @BindView(R.id.rl_active_classes)
    RelativeLayout rlActiveClasses;
    @BindView(R.id.cd_create_delect)
    CardView cdCreateDelect;
    @BindView(R.id.tv_column_distribution)
    TextView tvColumnDistribution;
    @BindView(R.id.et_column_distribution)
    TextView etColumnDistribution;
    @BindView(R.id.rl_edit_column_distribution_ratio)
    RelativeLayout rlEditColumnDistributionRatio;

    private int state = 0;
    private String[] extraItems;
    private int maxNumber = 1000000;

    /**
     * Reduces HTML to plain text for display. Script and style blocks go first, together with
     * their contents, because the last pattern removes only tags and would leave their inner text
     * behind. For example, "<p>Hi<script>x()</script></p>" becomes "Hi". Entities such as &amp;
     * are left as they are.
     */
    public static String stripHtmlTags(String content) {
        // If content is null, matcher throws, the catch logs the error, and the initial empty
        // string is returned. A failure in a later step returns the text as stripped so far.
        String str = "";
        try {
            Pattern pScript = Pattern.compile("<[\\s]*?script[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?script[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher mScript = pScript.matcher(content);
            str = mScript.replaceAll("");// 过滤script标签

            Pattern pStyle = Pattern.compile("<[\\s]*?style[^>]*?>[\\s\\S]*?<[\\s]*?\\/[\\s]*?style[\\s]*?>", Pattern.CASE_INSENSITIVE);
            Matcher mStyle = pStyle.matcher(str);
            str = mStyle.replaceAll("");// 过滤style标签

            Pattern pHtml = Pattern.compile("<[^>]+>", Pattern.CASE_INSENSITIVE);
            Matcher mHtml = pHtml.matcher(str);
            str = mHtml.replaceAll("");// 过滤html标签
        } catch (Exception e) {
            e.printStackTrace();
        }

        return str;// 返回文本字符串
    }

    /**
     * The class name is copied from its view into the bean first, so both create and update send
     * what the screen shows. The title and the maximum number of active classes are both read from
     * the bean, and either one being empty stops the submit with a toast.
     */
    private void submitForm() {
        presenter.getSmartCouser().getPrivateteach().setClassname(etSmartCouserName.getText().toString().trim());
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getTitle())) {
            ToastUtil.showToast("请填写私教标题");
            return;
        }

        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getDescription())) {
            // TextUtils.isEmpty is true for null as well as "", so a missing description is always
            // sent as an empty string.
            presenter.getSmartCouser().getPrivateteach().setDescription("");
        }
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getMax_active_classes())) {
            ToastUtil.showToast("请填写最大开班数");
            return;
        }
        // Edit mode is set by presenter.initFromIntent in initData, and it decides whether the
        // bean is updated or created.
        if (presenter.isEdit()) {
            presenter.updateSmartCouser();
        } else {
            presenter.createSmartCouser();
        }
    }

    /**
     * Opens a dialog where the share ratio is entered as a whole percent and stored on the bean as
     * a fraction. The checkbox means no distribution: checking it empties the field, and typing
     * into the field unchecks it. Confirming with empty input stores 0.00 and clears the value
     * shown on the form.
     */
    private void showShareRatioDialog() {
        CenterDialog dialog = new CenterDialog();
        dialog.setLayoutRes(R.layout.dialog_create_column_sharenum);
        dialog.setListener(new DialogBindViewListenner() {
            @Override
            public void bindView(View v) {
                TextView title = (TextView) v.findViewById(R.id.tv_title);
                EditText content = (EditText) v.findViewById(R.id.et_column_edit_item);
                TextView cancel = (TextView) v.findViewById(R.id.tv_cancle);
                TextView item = (TextView) v.findViewById(R.id.tv_item);
                TextView sure = (TextView) v.findViewById(R.id.tv_sure);
                final CheckBox cb = (CheckBox) v.findViewById(R.id.cb_share_num);
                TextView share_num = (TextView) v.findViewById(R.id.tv_share_num);
                share_num.setText("不使用分销");
                title.setText("分销比例");
                content.setHint("请设置分成比例（选填）");
                item.setText("%");
                // The box starts checked. The prefill at the end unchecks it when a nonzero ratio
                // is already stored.
                cb.setChecked(true);
                // This limits the typed value to between 0 and 99, clearing the field when it
                // falls outside that range.
                addRangeWatcher(content, 0, 99);
                content.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // count > 0 means characters were inserted. Deleting down to empty does
                        // not re-check the box.
                        if (count > 0) {
                            cb.setChecked(false);
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Clearing the text here fires onTextChanged with count 0, so the box is
                        // not unchecked again and the two listeners do not loop.
                        if (isChecked) {
                            content.setText("");
                        }
                    }
                });
                sure.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String s = "0";
                        // For input "15", the form shows "15" and the bean stores 15 divided by
                        // 100 through Arith.div.
                        if (!TextUtils.isEmpty(content.getText().toString())) {
                            etColumnDistribution.setText(content.getText().toString());
                            s = etColumnDistribution.getText().toString();
                            presenter.getSmartCouser().getPrivateteach().setShare_scale(Arith.div(Double.parseDouble
                                    (s), 100));
                        } else {
                            etColumnDistribution.setText("");
                            presenter.getSmartCouser().getPrivateteach().setShare_scale(0.00);

                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                // The prefill runs after the listeners are attached, so a nonzero value fires
                // onTextChanged and unchecks the box. The fraction is turned back into a whole
                // percent, 0.15 * 100 = 15, and the int cast drops any remainder. The value comes
                // from the presenter's bean.
                if (presenter.getSmartCouser().getPrivateteach().getShare_scale() == 0) {
                    content.setText("");
                } else {
                    int percent = (int) Arith.mul(Double.valueOf(presenter.getSmartCouser().getPrivateteach().getShare_scale()), 100);
                    content.setText(percent + "");
                }
            }
        });
        dialog.show(getSupportFragmentManager());
    }

    /**
     * Repaints the form from the bean. In create mode a non-empty title also seeds the class name
     * as the title plus the class suffix. showCoverPicker runs last, so a class name already
     * stored in the bean overwrites that default.
     */
    private void fillViews() {
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getTitle())) {
            etSmartCouserTitle.setText(presenter.getSmartCouser().getPrivateteach().getTitle());
            if (!presenter.isEdit()) {
                etSmartCouserName.setText(presenter.getSmartCouser().getPrivateteach().getTitle() + "班级");

            }
        }
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getBackgroundFile())) {
            ivBackground.setImageURI("file://" + presenter.getSmartCouser().getPrivateteach().getBackgroundFile());
        } else {
            ivBackground.setImageURI(presenter.getSmartCouser().getPrivateteach().getBackground());
        }
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getSyllabus())) {
            etSmartCouserOutline.setText(presenter.getSmartCouser().getPrivateteach().getSyllabus());
        } else {
            etSmartCouserOutline.setText("");
        }
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getDescription())) {
            // The description may hold HTML from elsewhere, so it is shown with its tags removed.
            // An empty description leaves the view's current text unchanged.
            String s = stripHtmlTags(presenter.getSmartCouser().getPrivateteach().getDescription()).trim();
            etSmartCouserDescribe.setText(s);
        }
        // A student_number of "1" marks the one-to-one option; empty or any other value marks the
        // other option. These are the same two values the select rows write in onViewClicked.
        if (TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getStudent_number())) {
            icSmartCouserSelect.setImageResource(R.drawable.ic_selcet);
            icSmartOtoSelect.setImageResource(R.drawable.bg_circular_f4);
        } else {
            if ("1".equals(presenter.getSmartCouser().getPrivateteach().getStudent_number())) {
                icSmartCouserSelect.setImageResource(R.drawable.bg_circular_f4);
                icSmartOtoSelect.setImageResource(R.drawable.ic_selcet);
            } else {
                icSmartCouserSelect.setImageResource(R.drawable.ic_selcet);
                icSmartOtoSelect.setImageResource(R.drawable.bg_circular_f4);
            }
        }
        // In edit mode both type rows are hidden so the course type cannot be changed. The delete
        // card is shown, and the submit button text becomes the save label.
        if (presenter.isEdit()) {
            tvTitleName.setText("编辑私教");
            rlSmartCouserSelect.setVisibility(View.GONE);
            rlSmartOtoSelect.setVisibility(View.GONE);
            cdCreateDelect.setVisibility(View.VISIBLE);
            tvCreate.setText("保存");
        }

        showCoverPicker();
    }

    /**
     * Called after a successful create. It opens the detail screen with the new plid and the
     * iscreata flag set, then closes this form.
     */
    @Override
    public void showStepIndex(int plid) {
        ToastUtil.showToast("创建成功");
        MobclickAgent.onEvent(this, "createprivate_done");
        Intent intents = new Intent(this, PrivetaTeaDetailActivity.class);
        intents.putExtra("plid", plid);
        intents.putExtra("iscreata", true);
        startActivity(intents);
        finish();
    }

    @Override
    public void showCourseError(String message) {
        ivBackground.setImageURI(message);
    }

    @Override
    public void showNextStep() {
        fillViews();
    }

    @Override
    public void showPrevStep() {
        finish();
    }


    /**
     * Passing true posts two EventBus messages, with codes 103 and 110, and closes the screen;
     * passing false does nothing.
     */
    @Override
    public void setSaveEnabled(boolean enabled) {
        if (enabled) {
            EventBus.getDefault().post(new MessageEvent(103, ""));
            EventBus.getDefault().post(new MessageEvent(110, ""));
            finish();
        }
    }

    /**
     * initFromIntent has to run first because isEdit depends on it. Both branches hide the
     * active-classes row and the tips row. Only the share-ratio row differs: hidden when editing,
     * shown when creating.
     */
    @Override
    protected void initData() {
        presenter.initFromIntent(getIntent());
        if (presenter.isEdit()) {
            rlActiveClasses.setVisibility(View.GONE);
            rlTipsText.setVisibility(View.GONE);
            rlEditColumnDistributionRatio.setVisibility(View.GONE);
        } else {
            rlActiveClasses.setVisibility(View.GONE);
            rlTipsText.setVisibility(View.GONE);
            rlEditColumnDistributionRatio.setVisibility(View.VISIBLE);

        }
    }

    /**
     * The next button uses NoDoubleClickListener instead of the generated binder, so repeated taps
     * are filtered by that class before submitForm runs.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_cr_smart_couser);
        tvTitleName.setText("创建私教");
        tvTitleName.setTextColor(Color.parseColor("#202020"));
        tvTitleFinish.setVisibility(View.GONE);
        // limitPositiveInput keeps a lone "0" out of the active-classes field.
        limitPositiveInput(etActiveClasses);
        cdCreateNext.setOnClickListener(new NoDoubleClickListener() {
            @Override
            protected void onDebouncedClick(View v) {
                submitForm();
            }
        });
    }


    /**
     * All results, whether from the title, name, outline and description editors or from the photo
     * picker, go to the presenter, which tells them apart by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        presenter.handleResult(requestCode, resultCode, data);
    }

    /**
     * Returns the current bean under "CouserBean" with RESULT_OK, so the caller receives the edits
     * even when the user leaves without submitting. The title back button does the same.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("CouserBean", presenter.getSmartCouser());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Handles clicks for all eleven ids wired by the generated binder, choosing the action by view
     * id.
     */
    @OnClick({R.id.iv_title_back_button, R.id.rl_upload_background
            , R.id.rl_smart_couser_title, R.id.rl_smart_couser_select, R.id.rl_smart_oto_select
            , R.id.rl_smart_couser_describe, R.id.rl_smart_couser_outline, R.id.tv_delect, R.id.rl_smart_couser_name
            ,R.id.et_column_distribution,  R.id.rl_edit_column_distribution_ratio})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_edit_column_distribution_ratio:
                showShareRatioDialog();
                break;
            // Tapping the value itself opens the same dialog as tapping its row.
            case R.id.et_column_distribution:
                showShareRatioDialog();
                break;
            case R.id.iv_title_back_button:
                Intent intent = new Intent();
                intent.putExtra("CouserBean", presenter.getSmartCouser());
                setResult(RESULT_OK, intent);
                finish();
                finish();
                break;
            case R.id.tv_delect:

                AlertDialog.Builder builder = new AlertDialog.Builder(CreateSmartCouser1.this);
                builder.setMessage("您确定要删除该私教吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Deletion runs only after the user confirms, using the id of the bean
                        // being edited. The negative button only closes the dialog.
                        presenter.deleteSmartCouser(presenter.getSmartCouser().getPrivateteach().getId());
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
                break;
            case R.id.rl_smart_couser_name:
                Intent intent1 = new Intent(this, EditContentActivity.class);
                intent1.putExtra("title", "班级名称");
                intent1.putExtra("text", "班级名称");
                intent1.putExtra("hittext", "请填写班级名称");
                intent1.putExtra("contenttext", presenter.getSmartCouser().getPrivateteach().getClassname());
                // Request code 4 tells the presenter this result is the edited class name; the
                // outline editor uses 2.
                startActivityForResult(intent1, 4);
                break;
            case R.id.rl_smart_couser_title:
                Intent intent2 = new Intent(this, EditContentActivity.class);
                intent2.putExtra("title", "标题");
                intent2.putExtra("text", "私教标题");
                intent2.putExtra("hittext", "请设置私教标题");
                intent2.putExtra("contenttext", presenter.getSmartCouser().getPrivateteach().getTitle());
                // The title editor's request code comes from the presenter instead of a constant.
                startActivityForResult(intent2, presenter.getStepType());
                break;
            case R.id.rl_smart_couser_select:
                icSmartCouserSelect.setImageResource(R.drawable.ic_selcet);
                icSmartOtoSelect.setImageResource(R.drawable.bg_circular_f4);
                // Choosing this option stores an empty student_number, which fillViews reads as
                // the non-one-to-one choice.
                presenter.getSmartCouser().getPrivateteach().setStudent_number("");
                break;
            case R.id.rl_smart_oto_select:
                icSmartCouserSelect.setImageResource(R.drawable.bg_circular_f4);
                icSmartOtoSelect.setImageResource(R.drawable.ic_selcet);
                presenter.getSmartCouser().getPrivateteach().setStudent_number("1");
                break;
            case R.id.rl_smart_couser_describe:
                Intent intent5 = new Intent(this, EditDescriptionSynchysisActivity.class);
                if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getDescription())) {
                    String s = presenter.getSmartCouser().getPrivateteach().getDescription();
                    // matches needs the whole string to be one non-img tag. For example, "<br/>"
                    // matches and is refused. "<p>hi</p>" does not match, but it contains "</", so
                    // it is refused by the next check. Plain text passes both checks and opens the
                    // editor with request code 12290.
                    if (s.matches("<(?!img)[^>]*?./?>")) {
                        ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（web.example）");
                    } else {
                        if (!s.trim().contains("</")) {
                            intent5.putExtra("editContent", s);
                            startActivityForResult(intent5, 12290);
                        } else {
                            ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（web.example）");
                        }
                    }

                } else {
                    // An empty description opens the editor without an editContent extra.
                    startActivityForResult(intent5, 12290);
                }
                break;
            case R.id.rl_smart_couser_outline:
                Intent intent3 = new Intent(this, EditContentActivity.class);
                intent3.putExtra("title", "授课内容");
                intent3.putExtra("text", "授课内容");
                intent3.putExtra("hittext", "请填写授课内容");
                intent3.putExtra("contenttext", presenter.getSmartCouser().getPrivateteach().getSyllabus());
                startActivityForResult(intent3, 2);
                break;
            case R.id.rl_upload_background:
                Intent intent4 = new Intent();
                intent4.putExtra("isBackgournd", true);
                intent4.setClass(this, PhotoSelectActivity.class);
                // The picker is flagged for a background image, and its result reaches
                // presenter.handleResult under request code 1286.
                startActivityForResult(intent4, 1286);
                break;
        }
    }

    /**
     * The stored class name is written only when it is non-empty. Otherwise the default
     * title-based name set by fillViews stays in place.
     */
    @Override
    public void showCoverPicker() {
        if (!TextUtils.isEmpty(presenter.getSmartCouser().getPrivateteach().getClassname()))
            etSmartCouserName.setText(presenter.getSmartCouser().getPrivateteach().getClassname());
    }

    /**
     * A field holding just "0" (or "0 " after trimming) is cleared with a toast, so a value can
     * never start with zero. The setText("") call re-enters onTextChanged with empty text, which
     * does not start with "0", so it does not loop.
     */
    public void limitPositiveInput(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().startsWith("0") && s.toString().trim().length() == 1) {
                    ToastUtil.showToast("请填写内容大于0");
                    editText.setText("");
                    return;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }

    @Override
    protected CreateSmartCouser1Presenter createPresenter() {
        return CreateSmartCouser1Presenter.newInstance(this);
    }

    /**
     * Keeps a numeric field between min and max, with -1 for either bound turning the check off.
     * afterTextChanged parses the text. A value inside the range is kept; any other value clears
     * the field and shows a toast. With 0 and 99, typing "100" clears the field, while "5" stays.
     */
    public void addRangeWatcher(EditText editText, final double min, final double max) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean isFirst = true;
            private String trimmedText;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only edits at position 2 or later are handled here, and those move the cursor to
                // the end of the text.
                if (start > 1 && min != -1 && max != -1) {
                    double num = Double.parseDouble(s.toString());
                    if (num >= max && num < min) {
                        s = String.valueOf(min);
                        editText.setText(s);
                    }
                    editText.setSelection(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s == null || s.equals("") || min == -1 || max == -1) {
                    return;
                }
                // Text that does not parse, such as an empty field, leaves num at 0. That value
                // passes whenever min is 0.
                double num = 0;
                try {
                    num = Double.parseDouble(s.toString());
                } catch (NumberFormatException e) {

                }
                if (num <= max && num >= min) {
                    return;
                }
                if (isFirst) {
                    trimmedText = s.delete(0, 1).toString();
                    isFirst = false;
                }
                // Clearing the field re-enters afterTextChanged with empty text. That text parses
                // to 0, so with a min of 0 it returns without another toast.
                editText.setText("");
                ToastUtil.showToast("分成比例在1到99");
                return;
            }
        });
    }
}
