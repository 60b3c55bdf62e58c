/*
 * Activity for creating or editing a trailer: it shows the form, forwards user input to
 * TrailerCreatePresenter, and implements TrailerCreateView so the presenter can push values back
 * into the widgets. initData reads the launch extras before initViews inflates the layout, sets
 * defaults and attaches toggle listeners. The finish button collects every field into the
 * presenter and asks it to validate and submit; the presenter then calls finishWithResult, which
 * may link the new activity id to a class or column. Results from the picker and editor screens
 * are passed straight to the presenter.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.TrailerCreateView;
import com.mellavio.renrenjiang.mvp.model.CourseInColumnEditModelImpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.presenter.TrailerCreatePresenter;
import com.mellavio.renrenjiang.ui.activity.EditTrailerDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.zcw.togglebutton.ToggleButton;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerCreateActivity extends BaseMvpActivity<TrailerCreatePresenter> implements TrailerCreateView {
    
    @BindView(R.id.iv_title_back_button)
    ImageView mBackBtn;
    @BindView(R.id.tv_title_name)
    TextView mTitleName;

    @BindView(R.id.tv_title_finish)
    TextView mTitleRightBtn;
    @BindView(R.id.iv_create_trailer_background)
    SimpleDraweeView trailerBackgroundIV;
    @BindView(R.id.iv_create_trailer_take_photo)
    ImageView changeBackgroundIV;
    @BindView(R.id.et_create_trailer_edit_title)
    EditText activityTitleET;
    @BindView(R.id.tv_create_trailer_date)
    TextView activityDateTV;
    @BindView(R.id.switch_trailer_charge)
    ToggleButton chargeSwitch;
    @BindView(R.id.switch_trailer_password)
    ToggleButton passwordSwitch;
    @BindView(R.id.et_activity_price)
    EditText activityPriceET;
    @BindView(R.id.et_activity_password)
    EditText activityPasswordET;
    @BindView(R.id.tv_create_trailer_description)
    TextView activityDescriptionTV;
    @BindView(R.id.tv_create_trailer_description_visible)
    TextView activityDescriptionVisibleTV;
    @BindView(R.id.rl_setting_edit_user_description)
    RelativeLayout activityDescriptionRL;
    @BindView(R.id.ll_activity_price_input)
    LinearLayout priceInputView;
    @BindView(R.id.ll_activity_password_input)
    LinearLayout passwordInputView;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_delete_trailer)
    TextView tvDeleteTrailer;
    @BindView(R.id.rl_create_trailer_advanced)
    RelativeLayout rlCreateTrailerAdvanced;
    @BindView(R.id.tv_create_course_belong_column)
    TextView tvCreateCourseBelongColumn;
    @BindView(R.id.tv_chosen_column)
    TextView tvChosenColumn;
    @BindView(R.id.iv_goto_chosen_column)
    ImageView ivGotoChosenColumn;
    @BindView(R.id.rl_create_course_belong_column)
    RelativeLayout rlCreateCourseBelongColumn;
    @BindView(R.id.switch_trailer_benefit)
    ToggleButton switchTrailerBenefit;
    @BindView(R.id.rl_benefit_ratio)
    RelativeLayout rlBenefitRatio;
    @BindView(R.id.et_benefit_ratio)
    EditText etBenefitRatio;
    @BindView(R.id.ll_benefit_ratio_input)
    LinearLayout llBenefitRatioInput;
    @BindView(R.id.iv_new_features)
    ImageView ivNewFeatures;

    /**
     * Request code shared by the belong-column row and the bind-column dialog, so both land in the
     * same result handling.
     */
    public static final int REQUEST_SELECT_COLUMN = 0x167;
    /**
     * Dialog types select both the button labels and what the positive and negative buttons do in
     * showConfirmDialog.
     */
    private static final int DIALOG_DELETE_TYPE = 2;
    private static final int DIALOG_BIND_COLUMN_TYPE = 0x3d1;

    private static final String TAG = "TrailerCreateActivity";
    /**
     * Set from the launch intent; together with isClassCreate it decides whether the bind-column
     * prompt is skipped and whether finishWithResult links the new id to a column or class.
     */
    private boolean isColumnCreate;
    private boolean isClassCreate;
    /**
     * The empty defaults are replaced in initData by getStringExtra, which yields null when the
     * extra is missing.
     */
    private String classId = "";
    private String columnId = "";
    private CourseInColumnEditModelImpl courseInColumnModel = new CourseInColumnEditModelImpl();

    /**
     * Links the created activity to columnId through updateCourseTitle and reports the outcome
     * only as a toast; a failure does not change the screen.
     */
    private void addToColumn(String acid) {
        courseInColumnModel.updateCourseTitle(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                ToastUtil.showToast("创建成功");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("创建失败");
            }
        }, columnId, acid);
    }

    /**
     * Pairs classId with the created activity id; the response callbacks do nothing, so the
     * outcome is not shown.
     */
    private void addToClass(String acid) {
        new SmartCouserModelimp().loadClassResultByPair(classId, acid, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
            }
        });
    }

    /**
     * Every setter runs before validateAndSubmit so the presenter validates the current text
     * rather than stale values. Each value is trimmed, so input of only spaces reaches the
     * presenter as an empty string.
     */
    private void saveTrailerInfo() {
        presenter.setTitle(activityTitleET.getText().toString().trim());
        presenter.setDescription(activityDescriptionTV.getText().toString().trim());
        presenter.setPrice(activityPriceET.getText().toString().trim());
        presenter.setPassword(activityPasswordET.getText().toString().trim());
        // The benefit ratio is passed as the percent text typed by the user; the presenter's
        // setter name indicates it converts the percent.
        presenter.setShareScaleFromPercent(etBenefitRatio.getText().toString().trim());
        presenter.validateAndSubmit();
    }

    /**
     * Uses the decor view's window token so the keyboard closes whichever field has focus; any
     * failure is only printed.
     */
    private void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(this.getWindow().getDecorView().getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected TrailerCreatePresenter createPresenter() {
        return TrailerCreatePresenter.newInstance(this);
    }

    @Override
    protected void initData() {
        // Must run before initViews, since initViewState and the toggle setup call into a
        // presenter that has already read these extras.
        Intent intent = getIntent();
        isClassCreate = intent.getBooleanExtra("isClassCreate", false);
        isColumnCreate = intent.getBooleanExtra("isColumnCreate", false);
        if (isColumnCreate || isClassCreate) {
            // Creating from a class or column context sets the presenter's skip-lecturer-page
            // flag.
            presenter.setSkipLecturerPage(true);
        }
        classId = intent.getStringExtra("classID");
        columnId = intent.getStringExtra("columnId");
        // The presenter reads the rest of the intent itself, for example the data of an existing
        // trailer being edited.
        presenter.loadFromIntent(getIntent());
    }

    @Override
    protected void initViews() {
        // Layout is set here, so every view field used below depends on the binding matching this
        // layout.
        setContentView(R.layout.activity_create_trailer);
        // Defaults are applied before setupToggleListeners, so turning the switches off here does
        // not go through the listeners.
        initViewState();
        loadData();
        setupToggleListeners();
        // The new-features marker is shown only while AppContext.showAppNewFeature is true.
        if (AppContext.showAppNewFeature) {
            ivNewFeatures.setVisibility(View.VISIBLE);
        }
    }

    private void loadData() {
        presenter.initTimePicker();
    }

    private void initViewState() {
        mTitleName.setText("创建预告");
        mTitleRightBtn.setText("完成");
        chargeSwitch.setToggleOff();
        passwordSwitch.setToggleOff();
        switchTrailerBenefit.setToggleOff();
        // Starts with the presenter's default cover until a chosen background replaces it.
        trailerBackgroundIV.setImageURI(presenter.getDefaultCover());
        // These two fetches feed the finish-button check: getColumnCount decides whether the
        // bind-column prompt may appear.
        presenter.fetchUserLevel();
        presenter.fetchColumnCount();
        // Ensures the loading overlay starts hidden.
        hideLoading();
    }

    private void setupToggleListeners() {
        // Each switch both updates the presenter flag and shows or hides its input row, so the
        // flag and the visible field stay in step.
        chargeSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                presenter.setCharge(on);
                priceInputView.setVisibility(on ? View.VISIBLE : View.GONE);
            }
        });

        passwordSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                presenter.setHasPassword(on);
                setViewVisible(passwordInputView, on);
            }
        });

        switchTrailerBenefit.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                presenter.setHasShareScale(on);
                setViewVisible(llBenefitRatioInput, on);
            }
        });
    }

    /**
     * Hides with GONE, so a hidden input row takes no space in the layout.
     */
    private void setViewVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.iv_create_trailer_background, R.id.iv_title_back_button, R.id.tv_title_finish, R.id.rl_setting_edit_user_description, R.id.tv_create_trailer_description, R.id.tv_create_trailer_description_visible, R.id.tv_delete_trailer, R.id.iv_create_trailer_take_photo, R.id.tv_create_trailer_date, R.id.rl_create_trailer_advanced, R.id.rl_create_course_belong_column})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // The prompt appears only when the trailer is not created from a class or column,
                // the user has at least one column, none is chosen (id 0 or below) and the
                // presenter's unbind-column flag is off. Example: columnCount 3, columnId 0, not
                // unbound: the dialog opens and saving waits for the user's choice.
                if (!isClassCreate && !isColumnCreate && presenter.getColumnCount() > 0 && presenter.getColumnId() <= 0
                        && !presenter.isUnbindColumn()) {
                    showConfirmDialog(getString(R.string.bind_column_title), getString(R.string.bind_column_note), DIALOG_BIND_COLUMN_TYPE);
                    return;
                }
                saveTrailerInfo();
                break;
            case R.id.iv_create_trailer_take_photo:
                Intent intent = new Intent();
                // The extra key is spelled as PhotoSelectActivity expects it; changing the
                // spelling would break the lookup there.
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 12289);
                break;
            case R.id.rl_setting_edit_user_description:
            case R.id.tv_create_trailer_description_visible:
            case R.id.tv_create_trailer_description:
                // All three description views open the same editor, built once and started only in
                // the branches that allow editing.
                Intent mIntent = new Intent(this, EditTrailerDescriptionSynchysisActivity.class);
                // rich-text descriptions can only be edited on the desktop site
                if (!TextUtils.isEmpty(activityDescriptionTV.getText().toString().trim())) {
                    // A text matching this pattern is refused at once; otherwise text containing a
                    // closing tag is refused below. Example: a plain description such as Intro has
                    // no angle brackets, fails the pattern, has no closing tag and opens the
                    // editor with its content.
                    if (activityDescriptionTV.getText().toString().trim().matches("<[^img]*?./?>")) {
                        ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");
                        break;
                    }
                    else if (!activityDescriptionTV.getText().toString().trim().contains("</")) {
                        mIntent.putExtra("editContent", activityDescriptionTV.getText().toString().trim());
                        startActivityForResult(mIntent, 12290);
                        break;
                    }
                    // Reached only when the text contains a closing tag, so markup is not passed
                    // to the plain editor; control then falls to the break below.
                    ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");

                }

                else {
                    // An empty description opens the editor with no editContent extra.
                    startActivityForResult(mIntent, 12290);
                }
                break;

            case R.id.tv_create_trailer_date:

                // Closes the keyboard opened by the title field before handing the click to the
                // presenter's time picker method.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activityTitleET.getWindowToken(), 0);
                presenter.dismissTimePicker();
                break;

            case R.id.rl_create_trailer_advanced:
                try {
                    Intent tdMIntent = new Intent(this, TrailerCreateAdvancedActivity.class);

                    // The current price and live-preview flag are written onto the bean from
                    // getVideoBean before it is sent, so the advanced screen sees unsaved edits.
                    VideoItemBean videoItemBean = presenter.getVideoBean();
                    videoItemBean.setActivityPrice(activityPriceET.getText().toString());
                    videoItemBean.setLive_preview(presenter.livePreview);
                    tdMIntent.putExtra("videoBean", videoItemBean);
                    tdMIntent.putExtra("isEdit", presenter.isEdit());
                    tdMIntent.putExtra("live_preview", presenter.isLivePreview());
                    // Each flag is true only when its switch is on and its field has text.
                    // Example: charge on but price empty gives false for activity_price.
                    tdMIntent.putExtra("activity_password",passwordSwitch.isToggleOn() && !TextUtils.isEmpty(activityPasswordET.getText().toString()));
                    tdMIntent.putExtra("activity_price",chargeSwitch.isToggleOn() && !TextUtils.isEmpty(activityPriceET.getText().toString()) ? true : false);
                    startActivityForResult(tdMIntent, 12294);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.rl_create_course_belong_column:
                Intent mmIntent = new Intent(this, ColumnSelectActivity.class);
                startActivityForResult(mmIntent, REQUEST_SELECT_COLUMN);
                break;
            case R.id.tv_delete_trailer:
                showConfirmDialog(getString(R.string.delete_trailer), getResources().getString(R.string.trailer_delete_toast), DIALOG_DELETE_TYPE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every result, whatever its request code, is handed to the presenter, which then updates
        // the view through the setters below.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setTitle(String title) {
        activityTitleET.setText(title);
    }

    @Override
    public void setTitleText(String title) {
        mTitleName.setText(title);
    }

    @Override
    public void setBackgroundFile(String path) {
        trailerBackgroundIV.setImageURI("file://" + path);
    }

    @Override
    public void setBackgroundImage(String cover) {
        // Parsing failures are printed and leave the current image in place.
        try {
            Uri uri = Uri.parse(cover);
            trailerBackgroundIV.setImageURI(uri);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setLiveEnabled(boolean isEnabled) {
    }

    @Override
    public void onProgress(long percent, int rate) {
    }

    @Override
    public void onItemLoaded(ItemBean itemBean) {
    }

    @Override
    public void onStateChanged(boolean isState) {
    }

    @Override
    public void onTrailerDeleted(boolean isDelete) {
    }

    @Override
    public void setActivityDate(String activityDate) {
        activityDateTV.setText(activityDate);
    }

    /**
     * Used when loading an existing trailer: it fills the price and turns the switch and row on
     * directly, without relying on the toggle listener.
     */
    @Override
    public void showPrice(String price) {
        activityPriceET.setText(price);
        chargeSwitch.setToggleOn();
        priceInputView.setVisibility(View.VISIBLE);
    }

    /**
     * Same pattern as showPrice for the password field.
     */
    @Override
    public void showPassword(String password) {
        activityPasswordET.setText(password);
        passwordSwitch.setToggleOn();
        passwordInputView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setDescription(String description) {
        activityDescriptionTV.setText(description);
    }

    @Override
    public void setDescriptionVisible(String value) {
        activityDescriptionVisibleTV.setText(value);
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        mTitleRightBtn.setEnabled(enabled);
    }

    /**
     * Half alpha gives a disabled date a visible dimmed look besides blocking clicks.
     */
    @Override
    public void setDateEnabled(boolean enabled) {
        activityDateTV.setEnabled(enabled);
        activityDateTV.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void setDeleteVisible(boolean visible) {
        tvDeleteTrailer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setAdvancedVisible(boolean visible) {
        rlCreateTrailerAdvanced.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The null check covers calls that arrive after unbinding has cleared the field, for example
     * from a late presenter callback.
     */
    @Override
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTimeChanged(long time) {
    }

    @Override
    public void showTip(String message) {
    }

    @Override
    public void showError(String message) {
    }

    @Override
    public void showNotice(String message) {
    }

    /**
     * For result code 17 the delete flag is returned to the caller; otherwise the created id is
     * linked to the class or column. The activity finishes in both cases.
     */
    @Override
    public void finishWithResult(boolean isDelete, int resultCode, int activityId) {
        hideKeyboard();
        if (resultCode == 17) {
            Intent mIntent = new Intent();
            mIntent.putExtra("delete", isDelete);
            setResult(17, mIntent);
        } else {
            if (isClassCreate) {
                // The id is sent as a string, so activityId 42 becomes "42". The event with code
                // 110 is posted right after the request starts, without waiting for its response.
                addToClass("" + activityId);
                EventBus.getDefault().post(new MessageEvent(110, ""));
            }
            if (isColumnCreate) {
                addToColumn("" + activityId);
            }
        }
        // The link requests are asynchronous and are not awaited, so their callbacks may run after
        // this screen has closed.
        finish();
    }

    @Override
    public void setBenefitRatio(String percent) {
        etBenefitRatio.setText(percent);
    }

    @Override
    public void setChosenColumn(String columnName) {
        tvChosenColumn.setText(columnName);
    }

    /**
     * Unlike setBenefitRatio, this also turns the switch on and shows both the ratio row and its
     * input.
     */
    @Override
    public void showBenefitRatio(String scale) {
        etBenefitRatio.setText(scale);
        switchTrailerBenefit.setToggleOn();
        rlBenefitRatio.setVisibility(View.VISIBLE);
        llBenefitRatioInput.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a two-button dialog from a shared layout; only the bind-column type renames the
     * buttons, while the delete type keeps the layout's default labels.
     */
    public void showConfirmDialog(String title, String content, final int type) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = getLayoutInflater().inflate(R.layout.dialog_noline_hascontent,
                null);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_notice_title);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_notice_content);
        TextView tv_negative = (TextView) view.findViewById(R.id.btn_dialog_negative);
        TextView tv_positive = (TextView) view.findViewById(R.id.btn_dialog_positive);
        tv_title.setText(title);
        tv_content.setText(content);
        if (type == DIALOG_BIND_COLUMN_TYPE) {
            tv_negative.setText(R.string.give_up);
            tv_positive.setText(R.string.goto_bind);
        }
        final AlertDialog dialog = builder.create();
        dialog.setView(view);
        // Touching outside does not dismiss, so the user must choose one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        tv_negative.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Declining the bind-column prompt still saves the trailer, just without a column.
                if (type == DIALOG_BIND_COLUMN_TYPE) {
                    saveTrailerInfo();
                }
                dialog.dismiss();
            }
        });

        tv_positive.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                // Dismissed before acting so the dialog is gone before deletion or the column
                // picker begins.
                dialog.dismiss();
                if (type == DIALOG_DELETE_TYPE) {
                    presenter.deleteActivity();
                } else if (type == DIALOG_BIND_COLUMN_TYPE) {
                    // Starts the same picker as the belong-column row, so the chosen column comes
                    // back through REQUEST_SELECT_COLUMN.
                    Intent mIntent = new Intent(TrailerCreateActivity.this, ColumnSelectActivity.class);
                    startActivityForResult(mIntent, REQUEST_SELECT_COLUMN);
                }
            }
        });

        dialog.show();
    }
}
