/*
 * Screen for creating or editing a scheduled trailer. It collects a title, a start time, a
 * description and a cover image, plus optional sections: price, password, lecturer, share ratio,
 * reward switch, shop link and QR image. All of it is sent as a multipart form through
 * UpdateActivityInfoTask. initViews binds the views, switches every toggle off and sets up the
 * date picker. initData then reads the intent and, for an edit that carries a VideoItemBean, fills
 * in fields and toggles before the listeners are attached. Each toggle listener copies its switch
 * state into an is… flag and shows or hides the matching input row. Picker screens return paths
 * and the chosen lecturer through onActivityResult. submit validates all this shared state and
 * hands it to uploadActivity in a fixed positional order.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.task.UpdateActivityInfoTask;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.CustomImageLoader;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.zcw.togglebutton.ToggleButton;

import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Date;

import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
public class TrailerCreateActivity extends CustomStatusBarActivity implements View.OnClickListener {
    @BindView(R.id.iv_title_back_button)
    ImageView mBackBtn;
    @BindView(R.id.tv_title_name)
    TextView mTitleName;
    @BindView(R.id.tv_title_finish)
    TextView mTitleRightBtn;
    @BindView(R.id.iv_create_trailer_background)
    ImageView trailerBackgroundIV;
    @BindView(R.id.iv_create_trailer_take_photo)
    ImageView changeBackgroundIV;
    @BindView(R.id.et_create_trailer_edit_title)
    EditText activityTitleET;
    @BindView(R.id.tv_create_trailer_date)
    TextView activityDateTV;
    @BindView(R.id.tv_choose_teacher)
    TextView teacherNameTV;
    @BindView(R.id.switch_trailer_charge)
    ToggleButton chargeSwitch;
    @BindView(R.id.switch_trailer_password)
    ToggleButton passwordSwitch;
    @BindView(R.id.switch_choose_teacher)
    ToggleButton chooseTeacherSW;
    @BindView(R.id.switch_trailer_benefit)
    ToggleButton benefitRatioSW;
    @BindView(R.id.switch_wechat_reward)
    ToggleButton wechatRewardSW;
    @BindView(R.id.switch_wechat_shop_link)
    ToggleButton wechatShopLinkSW;
    @BindView(R.id.switch_upload_qr)
    ToggleButton uploadQRSW;

    @BindView(R.id.et_activity_price)
    EditText activityPriceET;
    @BindView(R.id.et_activity_password)
    EditText activityPasswordET;
    @BindView(R.id.et_benefit_ratio)
    EditText activityBenefitRatioET;
    @BindView(R.id.et_wechat_shop_link)
    EditText activityShopLinkET;
    @BindView(R.id.tv_create_trailer_description)
    TextView activityDescriptionTV;
    @BindView(R.id.tv_create_trailer_description_visible)
    TextView activityDescriptionVisibleTV;
    @BindView(R.id.rl_setting_edit_user_description)
    RelativeLayout activityDescriptionRL;
    @BindView(R.id.rl_benefit_ratio)
    RelativeLayout benefitRatioRL;

    @BindView(R.id.ll_activity_price_input)
    LinearLayout priceInputView;
    @BindView(R.id.ll_activity_password_input)
    LinearLayout passwordInputView;
    @BindView(R.id.ll_choose_teacher)
    LinearLayout chooseTeacherView;
    @BindView(R.id.ll_benefit_ratio_input)
    LinearLayout benefitRatioInputView;
    @BindView(R.id.ll_wechat_shop_link_input)
    LinearLayout wechatShopLinkInputView;
    @BindView(R.id.iv_upload_qr_code)
    ImageView uploadQRIV;


    /**
     * Stays -1. It is passed as the first form value, but buildActivityForm skips that slot; the
     * task takes its id from videoBean instead.
     */
    private int activityId = -1;
    private String title = null;
    private String backgroundImage = null;
    /**
     * Both paths start as an empty string, so TextUtils.isEmpty treats "nothing picked" the same
     * as an empty path. onActivityResult can set either one to null when a picker returns no
     * photoPath extra.
     */
    private String pickedBackgroundPath = "";
    private String qrCodePath = "";
    private String backgroundUrl = null;
    private String qrCodeUrl = null;
    private String price = null;
    private String password = null;
    /**
     * Start time in whole seconds since the epoch, kept as a string. It is set either by the date
     * picker or by the edit prefill.
     */
    String startTime = null;
    /**
     * -1 means no lecturer has been chosen. submit rejects that value when the lecturer toggle is
     * on, and sends 0 when it is off.
     */
    private int teacherId = -1;
    /**
     * Holds the share ratio as a fraction string, for example "0.3". submit resets it to "0" when
     * the ratio toggle is off.
     */
    private String benefitRatio = "0";
    private boolean unusedFlag = false;
    private String shopLink = null;
    private String unusedText = null;
    private String description;
    private boolean isEdit = false;

    /**
     * These flags mirror the switch states. submit decides which optional sections to validate and
     * send by reading only these flags.
     */
    boolean isCharge = false;
    boolean isPasswordEnabled = false;
    boolean isTeacherEnabled = false;
    boolean isBenefitEnabled = false;
    boolean isWechatRewardEnabled = false;
    boolean isShopLinkEnabled = false;
    boolean isQrEnabled = false;

    private TimePickerView datePicker;
    private Calendar calendar;

    private VideoItemBean videoBean = null;


    /**
     * Request codes that onActivityResult uses to tell the picker results apart. The lecturer
     * picker uses the literal 12292 in both onClick and onActivityResult, so those two places must
     * stay in step.
     */
    private static final int REQUEST_CODE_UNUSED = 8193;
    private static final int PHOTO_BACKGROUND_REQUEST = 12289;
    private static final int EDIT_DESCRIPTION_REQUEST = 12290;
    private static final int QR_CODE_REQUEST = 12291;
    /**
     * Only the description editor's result is compared against this value. Activity.RESULT_OK is
     * -1, so an editor that returns it does not match; the edit applies only when the result code
     * is exactly 1.
     */
    private static final int RESULT_OK_CODE = 1;

    public static final String DATE_PICKER_TAG = "datepicker";
    public static final String TIME_PICKER_TAG = "timepicker";

    public static final String TAG = TrailerCreateActivity.class.getSimpleName();

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_create_trailer);
        ButterKnife.bind(this);

        // Every switch starts off so it agrees with the false flags. For an edit, fillEditData
        // later turns some of them back on.
        chargeSwitch.setToggleOff();
        passwordSwitch.setToggleOff();
        chooseTeacherSW.setToggleOff();
        benefitRatioSW.setToggleOff();
        wechatRewardSW.setToggleOff();
        wechatShopLinkSW.setToggleOff();
        uploadQRSW.setToggleOff();
        mTitleName.setText("创建预告");
        mTitleRightBtn.setText("完成");

        calendar = Calendar.getInstance();
        datePicker = new TimePickerView(this, TimePickerView.Type.ALL);
        Calendar now = Calendar.getInstance();
        // The picker covers the current year and the twenty after it, i.e. Y through Y+20.
        datePicker.setRange(now.get(Calendar.YEAR), now.get(Calendar.YEAR) + 20);
        // The picker opens on the present moment. The select listener then rejects any choice that
        // is not later than the current time.
        datePicker.setTime(new Date());
        datePicker.setCyclic(false);
        datePicker.setCancelable(true);

        // The share-ratio row follows an app-wide setting. fillEditData can make it visible again
        // for an edit that already has a ratio.
        if(AppContext.isBenefitOpened(MellavioApplication.getContext())){
            benefitRatioRL.setVisibility(View.VISIBLE);
        }else {
            benefitRatioRL.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // readIntent must run before bindListeners. The prefill turns switches on while no toggle
        // listener is attached yet, which is why fillEditData sets the flags and visibility
        // itself.
        readIntent();
        bindListeners();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // isEdit can be true even when the intent carries no videoBean. In that case the form
            // stays blank and uploadActivity passes id -1 to the task.
            isEdit = intent.getBooleanExtra("isEdit", false);
            if (isEdit) {
                videoBean = (VideoItemBean) intent.getSerializableExtra("videoBean");
                if (videoBean != null) {
                    fillEditData();
                }
            }
        }
    }

    private void bindListeners() {

        activityDescriptionTV.setOnClickListener(this);
        activityDescriptionVisibleTV.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        mTitleRightBtn.setOnClickListener(this);
        changeBackgroundIV.setOnClickListener(this);
        activityDateTV.setOnClickListener(this);
        activityDescriptionRL.setOnClickListener(this);
        chooseTeacherView.setOnClickListener(this);
        uploadQRIV.setOnClickListener(this);

        setDateSelectListener();
        setToggleListeners();
    }

    private void setDateSelectListener(){
        datePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // A time at or before the present is refused with a toast, and startTime keeps its
                // previous value.
                if (date.getTime() <= System.currentTimeMillis()) {
                    Toast.makeText(TrailerCreateActivity.this, "活动时间不能早于当前时间，请重新选择！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Milliseconds are divided down to whole seconds, for example 90500 ms becomes
                // "90", which matches the unit of videoBean.getStartTime.
                startTime = String.valueOf(date.getTime() / 1000);
                activityDateTV.setText(SysUtil.formatDate(date) + " ");
            }
        });
    }

    private void setToggleListeners() {
        // The charge flag gates both price validation in submit and the share-ratio section, which
        // refuses to proceed unless charging is on.
        chargeSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isCharge = true;
                    priceInputView.setVisibility(View.VISIBLE);
                } else {
                    isCharge = false;
                    priceInputView.setVisibility(View.GONE);
                }
            }
        });

        passwordSwitch.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isPasswordEnabled = true;
                    passwordInputView.setVisibility(View.VISIBLE);
                } else {
                    isPasswordEnabled = false;
                    passwordInputView.setVisibility(View.GONE);
                }
            }
        });
        chooseTeacherSW.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isTeacherEnabled = true;
                    chooseTeacherView.setVisibility(View.VISIBLE);
                } else {
                    isTeacherEnabled = false;
                    chooseTeacherView.setVisibility(View.GONE);
                }
            }
        });
        benefitRatioSW.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isBenefitEnabled = true;
                    benefitRatioInputView.setVisibility(View.VISIBLE);
                } else {
                    isBenefitEnabled = false;
                    benefitRatioInputView.setVisibility(View.GONE);
                }
            }
        });
        // The reward switch has no input row. Only its flag is sent, as 1 or 0.
        wechatRewardSW.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isWechatRewardEnabled = true;
                } else {
                    isWechatRewardEnabled = false;
                }
            }
        });
        wechatShopLinkSW.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isShopLinkEnabled = true;
                    wechatShopLinkInputView.setVisibility(View.VISIBLE);
                } else {
                    isShopLinkEnabled = false;
                    wechatShopLinkInputView.setVisibility(View.GONE);
                }
            }
        });
        uploadQRSW.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean isOn) {
                if (isOn) {
                    isQrEnabled = true;
                    uploadQRIV.setVisibility(View.VISIBLE);
                } else {
                    isQrEnabled = false;
                    uploadQRIV.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * The whole prefill sits inside one NullPointerException catch. Such an exception from any
     * step skips all the later steps and leaves those fields at their defaults.
     */
    private void fillEditData() {
        try {

        loadBackground();
        activityTitleET.setText(videoBean.getTitle());
        activityDescriptionTV.setText(videoBean.getActivityDescription());
        activityDescriptionVisibleTV.setText(videoBean.getActivityDescription());
        // The stored start time is in seconds. The 1000L factor makes the product a long before
        // the Date is built.
        Date date = new Date(videoBean.getStartTime() * 1000L);
        activityDateTV.setText(SysUtil.formatDate(date));
        // Keeping the original seconds value means an edit that never opens the picker resubmits
        // the same start time.
        startTime = String.valueOf(videoBean.getStartTime());
        // The literal text "null" counts as no value, just like an empty string. The same test
        // guards the ratio, shop-link, lecturer and QR fields below.
        if (!TextUtils.isEmpty(videoBean.getActivityPassword()) && !videoBean.getActivityPassword().equals("null")) {
            activityPasswordET.setText(videoBean.getActivityPassword());
            // Because no listener is attached yet, the flag and the input row are set here by hand
            // to match the switch.
            passwordSwitch.setToggleOn();
            isPasswordEnabled = true;
            passwordInputView.setVisibility(View.VISIBLE);
        }
        if (videoBean.isCharge()) {
            chargeSwitch.setToggleOn();
            isCharge = true;
            priceInputView.setVisibility(View.VISIBLE);
            activityPriceET.setText(videoBean.getActivityPrice());
        }
        // A ratio of "0" or "0.0" also counts as off, so the toggle comes on only for a non-zero
        // stored fraction.
        if (!TextUtils.isEmpty(videoBean.getShare_scale())
                && !videoBean.getShare_scale().equals("null")
                && !videoBean.getShare_scale().equals("0.0")
                && !videoBean.getShare_scale().equals("0")) {
            benefitRatioSW.setToggleOn();
            isBenefitEnabled = true;
            // This shows the row even when initViews hid it because of the app setting.
            benefitRatioRL.setVisibility(View.VISIBLE);
            benefitRatioInputView.setVisibility(View.VISIBLE);
            // The stored fraction becomes a whole percent. For example, "0.35" gives 35, and the
            // int cast drops any part below one percent.
            float scale = Float.parseFloat(videoBean.getShare_scale());
            scale = scale * 100;
            activityBenefitRatioET.setText(""+ (int)scale);
        }
        if (!TextUtils.isEmpty(videoBean.getShop_link()) && !videoBean.getShop_link().equals("null")) {
            wechatShopLinkSW.setToggleOn();
            isShopLinkEnabled = true;
            wechatShopLinkInputView.setVisibility(View.VISIBLE);
            activityShopLinkET.setText(videoBean.getShop_link());
        }
        if (!TextUtils.isEmpty(videoBean.getTeacherNickname()) && !videoBean.getTeacherNickname().equals("null") &&
                !TextUtils.isEmpty(videoBean.getTeacher_id()) && !videoBean.getTeacher_id().equals("null")) {
            chooseTeacherSW.setToggleOn();
            isTeacherEnabled = true;
            chooseTeacherView.setVisibility(View.VISIBLE);
            teacherNameTV.setText(videoBean.getTeacherNickname());
            // teacher_id arrives as a string and is parsed here. It is accepted only when the
            // nickname is also present.
            teacherId = Integer.valueOf(videoBean.getTeacher_id());
        }
        if (!TextUtils.isEmpty(videoBean.getQrcode()) && !videoBean.getQrcode().equals("null")) {
            uploadQRSW.setToggleOn();
            isQrEnabled = true;
            uploadQRIV.setVisibility(View.VISIBLE);
            // This only fetches and shows the existing image; qrCodePath stays empty. As a result,
            // an edit that does not re-pick the QR code sends no QR file.
            loadQrCode();
        }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Remembers the cover URL and fetches it scaled to 640x360. If the URL is empty, or the
     * callback receives a null bitmap, the bundled fallback image is shown instead.
     */
    private void loadBackground() {
        backgroundUrl = videoBean.getActivityBackground();
        if (!TextUtils.isEmpty(backgroundUrl)) {
            CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap b) {
                    if (b != null) {
                        trailerBackgroundIV.setImageBitmap(b);
                    }else {
                        trailerBackgroundIV.setImageResource(R.drawable.bg_london);
                    }
                }
            });
            imageLoader.loadImage(backgroundUrl, 640, 360);
        } else {
            trailerBackgroundIV.setImageResource(R.drawable.bg_london);
        }
    }

    /**
     * Works the same way as loadBackground, but for the QR image, at 300x300, with its own
     * fallback icon.
     */
    private void loadQrCode() {
        qrCodeUrl = videoBean.getQrcode();
        if (!TextUtils.isEmpty(qrCodeUrl)) {
            CustomImageLoader imageLoader = new CustomImageLoader(new Executable<Bitmap>() {
                @Override
                public void execute(Bitmap b) {
                    if (b != null) {
                        uploadQRIV.setImageBitmap(b);
                    }else {
                        uploadQRIV.setImageResource(R.drawable.ic_qr);
                    }
                }
            });
            imageLoader.loadImage(qrCodeUrl, 300, 300);
        } else {
            uploadQRIV.setImageResource(R.drawable.ic_qr);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_create_trailer_take_photo:
                Intent intent = new Intent();
                // The chosen photo comes back in onActivityResult under PHOTO_BACKGROUND_REQUEST,
                // as the photoPath extra.
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, PHOTO_BACKGROUND_REQUEST);
                break;
            case R.id.tv_create_trailer_date:
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(activityTitleET.getWindowToken(), 0); //强制隐藏键盘
                datePicker.show();
                break;
            case R.id.rl_setting_edit_user_description:
            // All three description views open the same editor. The current text is passed only
            // when it is non-empty, so a blank description opens an empty editor.
            case R.id.tv_create_trailer_description_visible:
            case R.id.tv_create_trailer_description:
                Intent intent_edit = new Intent(this, EditTrailerDescriptionActivity.class);
                if (!TextUtils.isEmpty(activityDescriptionTV.getText().toString())) {
                    intent_edit.putExtra("editContent", activityDescriptionTV.getText().toString());
                }
                startActivityForResult(intent_edit, EDIT_DESCRIPTION_REQUEST);
                break;
            case R.id.ll_choose_teacher:
                // The lecturer picker's result is handled by the matching 12292 case in
                // onActivityResult.
                startActivityForResult(new Intent(this, ChooseTeacherActivity.class), 12292);
                break;
            case R.id.iv_upload_qr_code:
                Intent qrIntent = new Intent();
                qrIntent.putExtra("isQRCode", true);
                qrIntent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(qrIntent, QR_CODE_REQUEST);
                break;
            case R.id.iv_title_back_button:
                // Back closes the screen without saving anything.
                finish();
                break;
            case R.id.tv_title_finish:
                submit();
                break;
            default:
                break;
        }
    }

    private void submit() {
        // The background is prepared before any check runs. So even a submit that fails validation
        // decodes the default asset or copies the displayed bitmap.
        prepareBackgroundImage();
        title = activityTitleET.getText().toString();
        description = activityDescriptionTV.getText().toString();
        int benefitValue = 0;

        // checkNotEmpty returns true when the value is empty or null, after showing a toast. Each
        // true result aborts at the first missing field.
        if (checkNotEmpty(title, "活动标题")) {
            return;
        }
        if (checkNotEmpty(startTime, "活动开始时间")) {
            return;
        }
        if (checkNotEmpty(description, "活动简介")) {
            return;
        }
        if (isCharge) {
            price = activityPriceET.getText().toString();
            if (checkNotEmpty(price, "预告金额")) {
                return;
            }
            // A lone "." is rejected. Otherwise a bare leading or trailing point gets a zero
            // added: ".5" becomes "0.5" and "5." becomes "5.0".
            if (price.equals(".")) {
                ToastUtil.showToast("预告金额输入不正确");
                return;
            }
            if (price.startsWith(".")) {
                price = "0" + price;
            } else if (price.endsWith(".")) {
                price = price + "0";
            }
        } else {
            // A free trailer always sends the price "0".
            price = "0";
        }

        if (isPasswordEnabled) {
            password = activityPasswordET.getText().toString();
            if (checkNotEmpty(password, "密码")) {
                return;
            }
            // Only a lower bound is checked here, so any password of four or more characters
            // passes.
            if (password.length() < 4) {
                ToastUtil.showToast("密码只能为4位数");
                return;
            }
        } else {
            password = "";
        }

        if (isTeacherEnabled) {
            // teacherId is still -1 unless the prefill or the lecturer picker has set it, and a
            // missing name also blocks submission.
            if (teacherId < 0 || TextUtils.isEmpty(teacherNameTV.getText().toString())) {
                ToastUtil.showToast("请选择需要指定的讲师");
                return;
            }
        }else {
            teacherId = 0;
        }

        if (isBenefitEnabled) {
            benefitRatio = activityBenefitRatioET.getText().toString();
            // The charge check comes before the emptiness check, so an enabled ratio on a free
            // trailer is refused even when the ratio field is blank.
            if(!isCharge){
                ToastUtil.showToast("转发分成需要打开收费");
                return;
            }
            if (checkNotEmpty(benefitRatio, "分成比例")) {
                return;
            }
            // The text is read as a whole percent and must be below 100. For example, 30 gives
            // 30/100f = 0.3, which is sent as "0.3".
            benefitValue = Integer.parseInt(benefitRatio);
            if(benefitValue >= 100){
                ToastUtil.showToast("分成比例不能大于或等于100%");
                return;
            }
            benefitRatio = String.valueOf((float)benefitValue/100);
        }else {
            benefitRatio = "0";
        }

        if (isShopLinkEnabled) {
            shopLink = activityShopLinkET.getText().toString();
            if (checkNotEmpty(shopLink, "微店链接")) {
                return;
            }
        }else {
            shopLink = "";
        }

        if (isQrEnabled) {
            // A new trailer needs a picked QR image. An edit sends a newly picked path, or an
            // empty one to keep the existing image.
            if (!isEdit) {
                if (checkNotEmpty(qrCodePath, "二维码图片")) {
                    return;
                }
            } else if (qrCodePath == null) {
                qrCodePath = "";
            }
        }else {
            qrCodePath = "";
        }

        // For a new trailer, backgroundImage is empty only when reading the default asset failed,
        // so the toast appears only in that case. An edit always uploads.
        if (!TextUtils.isEmpty(backgroundImage)) {
            uploadActivity();
        } else if (isEdit) {
            uploadActivity();
        } else {
            ToastUtil.showToast("请选择预告图片");
        }

    }

    // Without a picked photo, a new trailer uses the bundled default background and an edited one keeps the shown image
    private void prepareBackgroundImage() {
        if (!TextUtils.isEmpty(pickedBackgroundPath)) {
            // A picked photo is passed on as its path, and buildActivityForm then attaches that
            // file.
            backgroundImage = pickedBackgroundPath;
        } else if (!isEdit) {
            InputStream is = null;
            try {
                // Cleared first so that a failed asset read leaves it null, and submit then
                // refuses a new trailer.
                backgroundImage= null;
                is = getAssets().open("bg_london.jpg");
                Bitmap  bitmap  =  BitmapFactory.decodeStream(is);
                // From here on, backgroundImage holds whatever ImageTools.bitmapToString returns.
                // buildActivityForm attaches it only if that string names an existing file.
                backgroundImage = ImageTools.bitmapToString(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            } finally{
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }else {
            // Reads back whatever the cover view currently shows, either the loaded URL image or
            // the fallback. The cast requires that drawable to be a BitmapDrawable.
            backgroundImage = ImageTools.bitmapToString(((BitmapDrawable)(trailerBackgroundIV.getDrawable())).getBitmap().copy(Bitmap.Config.ARGB_8888, true));
        }
    }

    /**
     * Returns true when the input is null or empty, showing "<name>" followed by the fixed suffix.
     * It returns false otherwise, with no toast.
     */
    private boolean checkNotEmpty(String input, String name) {
        boolean result = false;
        if (TextUtils.isEmpty(input)) {
            ToastUtil.showToast(name + "不能为空");
            result = true;
        }
        return result;
    }

    /**
     * The task receives the activity id from videoBean, or -1 for a new trailer. When the first
     * callback is given true, it disables the finish button so the form cannot be sent twice. The
     * second callback turns the button back on, then closes the screen on a non-null result or
     * shows a failure toast on null.
     */
    private void uploadActivity() {
        new UpdateActivityInfoTask(new Executable<Boolean>() {
            @Override
            public void execute(Boolean result) {
                if (result) {
                    mTitleRightBtn.setEnabled(false);
                }
            }
        }, new Executable<String>() {
            @Override
            public void execute(String result) {
                mTitleRightBtn.setEnabled(true);
                if (result != null) {
                    finish();
                } else {
                    ToastUtil.showToast("预告创建失败，请检查网络后重试!");
                }
            }
        }, videoBean != null ? videoBean.getActivityId() : -1, isEdit)
                .execute(buildActivityForm(new String[]{
                        String.valueOf(activityId),
                        title,
                        description,
                        String.valueOf(isCharge),
                        backgroundImage,
                        String.valueOf(price),
                        startTime,
                        password,
                        String.valueOf(isPasswordEnabled?1:0),
                        String.valueOf(teacherId),
                        benefitRatio,
                        String.valueOf(isWechatRewardEnabled?1:0),
                        shopLink,
                        qrCodePath,
                        String.valueOf(isTeacherEnabled?1:0),
                        String.valueOf(isBenefitEnabled?1:0),
                        String.valueOf(isShopLinkEnabled?1:0),
                        String.valueOf(isQrEnabled?1:0)
                }));
    }

    /**
     * The trailer form that UpdateActivityInfoTask posts, from the values in uploadActivity's
     * order; the id is not sent (the task puts it in the URL), the cover and QR code go as files.
     */
    private static com.squareup.okhttp.MultipartBuilder buildActivityForm(String... values) {
        // Each name lines up by index with uploadActivity's values. A null name marks a slot that
        // is not sent as text: the id at 0, and the two files at 4 and 13.
        String[] names = {null, "activity[title]", "activity[description]", "activity[charge]", null,
                "activity[price]", "activity[started_at]", "activity[password]", "activity[has_pwd]",
                "activity[lecturer_id]", "activity[share_scale]", "activity[reward_switch]", "activity[shop_link]",
                null, "activity[has_lecturer]", "activity[has_share_scale]", "activity[has_shop_link]", "activity[has_qrcode]"};
        com.squareup.okhttp.MultipartBuilder builder = new com.squareup.okhttp.MultipartBuilder().type(com.squareup.okhttp.MultipartBuilder.FORM);
        // The loop stops at the shorter of the two arrays. A null value is sent as an empty
        // string, so every named field is always present.
        for (int i = 0; i < names.length && i < values.length; i++) {
            if (names[i] != null) {
                builder.addFormDataPart(names[i], values[i] == null ? "" : values[i]);
            }
        }
        // The length guards let a short values array simply omit the file parts.
        addFilePart(builder, "activity[background]", values.length > 4 ? values[4] : null);
        addFilePart(builder, "activity[qrcode]", values.length > 13 ? values[13] : null);
        return builder;
    }

    private static void addFilePart(com.squareup.okhttp.MultipartBuilder builder, String name, String path) {
        // The part is added only for a non-empty path that names an existing regular file;
        // otherwise no part with that name is sent. RequestBody.create(null, file) gives the part
        // no content type.
        if (!TextUtils.isEmpty(path) && new java.io.File(path).isFile()) {
            java.io.File file = new java.io.File(path);
            builder.addFormDataPart(name, file.getName(), com.squareup.okhttp.RequestBody.create(null, file));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PHOTO_BACKGROUND_REQUEST:
                // The result code is not checked here, only whether data is present. A missing
                // photoPath extra sets the path to null, which prepareBackgroundImage treats as
                // not picked.
                if (data != null) {
                    pickedBackgroundPath = data.getStringExtra("photoPath");
                    LogUtil.logDebugMessage("RecordActivity-path create=> " + pickedBackgroundPath);
                    if (!TextUtils.isEmpty(pickedBackgroundPath)) {
                        // The preview decodes the picked file at full size.
                        trailerBackgroundIV.setImageBitmap(BitmapFactory.decodeFile(pickedBackgroundPath));
                    }
                }
                break;
            case EDIT_DESCRIPTION_REQUEST:
                // Only a result code of exactly 1 applies the edit. An empty result keeps the old
                // text in activityDescriptionTV, which submit reads, but still clears the visible
                // copy.
                if (resultCode == RESULT_OK_CODE) {
                    if (!TextUtils.isEmpty(data.getStringExtra("editContent"))) {
                        activityDescriptionTV.setText(data.getStringExtra("editContent"));
                    }
                    activityDescriptionVisibleTV.setText(data.getStringExtra("editContent"));
                }
                break;
            case QR_CODE_REQUEST:
                if (data != null) {
                    // The same path is both previewed and later sent as the QR file part.
                    qrCodePath = data.getStringExtra("photoPath");
                    if (!TextUtils.isEmpty(qrCodePath)) {
                        uploadQRIV.setImageBitmap(BitmapFactory.decodeFile(qrCodePath));
                    }
                }
                break;
            case 12292:
                if (data != null) {
                    ToastUtil.showToast(data.getStringExtra("teacher_name"));
                    teacherNameTV.setText(data.getStringExtra("teacher_name"));
                    // A missing teacher_id extra yields -1, which submit rejects while the
                    // lecturer toggle is on.
                    teacherId = data.getIntExtra("teacher_id", -1);
                }
                break;
            default:
                break;
        }
    }
}
