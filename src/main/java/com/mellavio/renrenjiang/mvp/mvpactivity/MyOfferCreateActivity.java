/*
 * Screen for creating or editing a time-limited discount on a column; the isCreate intent extra
 * picks the mode. In edit mode, initData fills the times, the column and the offer price from the
 * passed OfferBean. In create mode, the user picks a column through ColumnSelectActivity and the
 * choice comes back in onActivityResult. Start and end times are chosen with a time picker and
 * stored as Unix seconds, and validateInput and submitOffer read them through their getters.
 * Tapping create validates the input, sends the offer through model.updateColumn, and on success
 * returns RESULT_CREATED or RESULT_EDITED before finishing.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnOfferBean;
import com.mellavio.renrenjiang.mvp.model.RRJModelImpl;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 我的-新建/编辑限时特惠页面
 */
public class MyOfferCreateActivity extends AppCompatActivity {

    /**
     * Request code for the column picker; onActivityResult matches on it.
     */
    public static final int REQUEST_SELECT_COLUMN = 369;

    /**
     * Set just before finish after a successful save, so the opening screen can tell a new offer
     * from an edited one.
     */
    public static final int RESULT_CREATED = 666;
    public static final int RESULT_EDITED = 777;

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    // 开始时间
    @BindView(R.id.et_start_time)
    EditText etStartTime;
    // 结束时间
    @BindView(R.id.et_end_time)
    EditText etEndTime;

    // 添加专栏背景
    @BindView(R.id.cl_add)
    ConstraintLayout clAdd;

    // 已添加专栏背景
    @BindView(R.id.cl_added_bg)
    ConstraintLayout clAddedBg;

    // 已添加专栏
    @BindView(R.id.cl_added)
    ConstraintLayout clAdded;

    // 已添加Header
    @BindView(R.id.tv_added)
    TextView tvAdded;

    // 封面
    @BindView(R.id.iv_column_background)
    SimpleDraweeView ivColumnBackground;

    // 已添加专栏标题
    @BindView(R.id.tv_added_column_title)
    TextView tvAddedColumnTitle;

    // 专栏原价
    @BindView(R.id.tv_added_price)
    TextView tvAddedPrice;

    // 优惠价格
    @BindView(R.id.et_offer)
    EditText etOffer;

    // 创建button
    @BindView(R.id.cl_create)
    ConstraintLayout clCreate;

    // 已选择的专栏
    private ColumnBean.ColumnsBean selectedColumn;

    /**
     * Overlay shown while the save request is in flight.
     */
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;

    /**
     * Start and end of the offer in Unix seconds. A value of 0 means not set, and validateInput
     * rejects it.
     */
    private long startTime = 0;
    private long endTime = 0;

    /**
     * Network layer, used only by submitOffer.
     */
    private RRJModelImpl model = new RRJModelImpl();
    /**
     * Read once in initData. false is also the default when the extra is absent and means edit
     * mode, which expects an offerBean extra with a nested column.
     */
    private boolean isCreate = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run after setContentView and before initData, because initData
        // writes into the bound views. The overlay is then hidden so the screen starts without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_offer_create);
        ButterKnife.bind(this);
        initData();
        hideLoading();
    }

    private void initData() {
        Intent intent = getIntent();
        // 是否是创建页面
        isCreate = intent.getBooleanExtra("isCreate", false);
        if (isCreate) {
            tvTitle.setText("新建限时特惠");

        } else {
            tvTitle.setText("编辑限时特惠");
            // 传递过来的特惠数据
            ColumnOfferBean.OfferBean bean = (ColumnOfferBean.OfferBean) intent.getSerializableExtra("offerBean");
            // 编辑时候赋值
            fillOfferData(bean);

            // fillOfferData does not touch selectedColumn, so edit mode builds it here from the
            // offer. Id, cover and title come from the nested column, but the price shown and
            // validated is the offer's initial_price.
            if (null == selectedColumn) {
                selectedColumn = new ColumnBean.ColumnsBean();
            }
            selectedColumn.setId(bean.getColumn_id());
            selectedColumn.setBackground(bean.getColumn().getBackground());
            selectedColumn.setTitle(bean.getColumn().getTitle());
            selectedColumn.setPrice(String.valueOf(bean.getInitial_price()));

            showAddedColumn();

            tvAdded.setVisibility(View.GONE);

            // Prefills the discount field with the saved promotion price as a plain number string.
            etOffer.setText(String.valueOf(bean.getPromotion_price()));
        }
    }

    // 时间选择器
    public void showTimePicker(final boolean isStart) {

        // selectedDate is applied only when editing and the stored time is now or later; otherwise
        // the picker keeps its default. The selectable range runs from the current moment
        // (endDate) to ten years ahead (startDate), passed to setRangDate in that order.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, 10);
        Calendar endDate = Calendar.getInstance();


        // The callback forwards to onTimePicked with isStart captured, so one builder serves both
        // fields. The six type flags and labels show year through minute and leave seconds off.
        TimePickerView pickerView = new TimePickerBuilder(this, (date, v) -> {
            onTimePicked(isStart, date, v);
        })
                .setType(new boolean[]{true, true, true, true, true, false})
                .setRangDate(endDate, startDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .build();

        if (!isCreate) {
            if (isStart) {
                // Both sides are in seconds. For example, a stored start of 1000 with now at 900
                // is preselected, while a stored start of 800 is not.
                if (getStartTime() > 0 && getStartTime() >= (System.currentTimeMillis() / 1000)) {
                    selectedDate.setTimeInMillis(getStartTime() * 1000);
                    pickerView.setDate(selectedDate);
                }
            } else {
                if (getEndTime() > 0 && getEndTime() >= (System.currentTimeMillis() / 1000)) {
                    selectedDate.setTimeInMillis(getEndTime() * 1000);
                    pickerView.setDate(selectedDate);
                }
            }
        }
        pickerView.show();
    }

    private void onTimePicked(boolean isStart, Date date, View v) {
        if (isStart) {
            onStartTimePicked(date);
        } else {
            onEndTimePicked(date);
        }
    }

    /**
     * Divides the picked Date's milliseconds by 1000 and drops the remainder, so startTime uses
     * the same seconds unit as fillOfferData and submitOffer.
     */
    private void onStartTimePicked(Date date) {
        setStartTime(date.getTime() / 1000);
        etStartTime.setText(SysUtil.formatDate(date));
    }

    private void onEndTimePicked(Date date) {
        setEndTime(date.getTime() / 1000);
        etEndTime.setText(SysUtil.formatDate(date));
    }

    // 回填数据
    private void fillOfferData(ColumnOfferBean.OfferBean bean) {
        // started_at and deadline are seconds, hence the *1000 when formatting. The fields are
        // assigned directly, not through the setters.
        startTime = bean.getStarted_at();
        endTime = bean.getDeadline();

        etStartTime.setText(DateUtil.formatWithDefaultLocale(startTime * 1000, "yyyy-MM-dd HH:mm"));
        etEndTime.setText(DateUtil.formatWithDefaultLocale(endTime * 1000, "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.iv_title_back_button, R.id.et_start_time, R.id.et_end_time, R.id.cl_add, R.id.cl_added, R.id.cl_create})
    public void onClick(View v) {
        // Dispatches on view id for every view that the binder gave a click listener.
        switch (v.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.et_start_time:
                showTimePicker(true);
                break;
            case R.id.et_end_time:
                showTimePicker(false);
                break;
            case R.id.cl_add:
                openColumnSelect();
                break;
            // In edit mode the column cannot be changed, so tapping the shown column does nothing.
            case R.id.cl_added:
                if (isCreate) {
                    openColumnSelect();
                }
                break;
            case R.id.cl_create:
                // Stops at the first failed check; validateInput has already shown its toast.
                if (!validateInput()) return;
                submitOffer();
                break;
        }
    }

    // 点击添加或更换专栏按钮，选择专栏
    private void openColumnSelect() {
        Intent intent = new Intent(MyOfferCreateActivity.this, ColumnSelectActivity.class);
        intent.putExtra("isFromOffer", true);
        startActivityForResult(intent, REQUEST_SELECT_COLUMN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only REQUEST_SELECT_COLUMN is handled. A null data intent returns early and keeps the
        // current column.
        switch (requestCode) {
            case REQUEST_SELECT_COLUMN:
                if (data == null) return;
                selectedColumn = (ColumnBean.ColumnsBean) data.getSerializableExtra("columnBean");
                showAddedColumn();

                // Clearing the price forces a new entry, which is checked against the new column's
                // price.
                etOffer.setText("");

                // Focus and the soft keyboard are requested after 200 ms. SHOW_IMPLICIT lets the
                // system decline to show the keyboard.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        etOffer.requestFocus();
                        InputMethodManager imm = (InputMethodManager) MyOfferCreateActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(etOffer, InputMethodManager.SHOW_IMPLICIT);
                    }
                }, 200);
                break;
        }

    }

    /**
     * Swaps the empty add slot for the filled card. selectedColumn must be non-null here, and its
     * price string is shown as it is after the original-price label.
     */
    private void showAddedColumn() {
        clAdd.setVisibility(View.GONE);
        clAddedBg.setVisibility(View.VISIBLE);
        ivColumnBackground.setImageURI(selectedColumn.getBackground());
        tvAddedColumnTitle.setText(selectedColumn.getTitle());
        tvAddedPrice.setText("原价：￥" + selectedColumn.getPrice());
    }

    /**
     * The checks run in order and return at the first failure, each with its own toast.
     */
    private boolean validateInput() {
        if (getStartTime() <= 0) {
            ToastUtil.showToast("请设置开始时间");
            return false;
        }
        if (getEndTime() <= 0) {
            ToastUtil.showToast("请设置结束时间");
            return false;
        }
        // Equal times are rejected too, so the end must be at least one second after the start.
        if (getStartTime() >= getEndTime()) {// 防止开始时间晚于结束时间
            ToastUtil.showToast("开始时间不能晚于结束时间");
            return false;
        }
        if (null == selectedColumn || selectedColumn.getId() <= 0) {
            ToastUtil.showToast("请添加专栏");
            return false;
        }
        if (SysUtil.isEmptyString(etOffer.getText().toString().trim())) {// 考虑不输入
            ToastUtil.showToast("请设置优惠价格");
            return false;
        }
        // A lone dot passes the emptiness check but is not a number.
        if (etOffer.getText().toString().trim().equals(".")) {
            Toastor.showShort("优惠价格输入不正确");
            return false;
        }
        // 考虑输入0.0之类
        if (Float.parseFloat(etOffer.getText().toString().trim()) <= 0) {
            ToastUtil.showToast("优惠价格不能为0");
            return false;
        }
        // 优惠价格须高于原价的50%
        if (Float.parseFloat(etOffer.getText().toString().trim()) <= (Float.parseFloat(selectedColumn.getPrice()) / 2)) {
            ToastUtil.showToast("优惠价格不能低于原价的50%");
            return false;
        }
        // Example of the last check: with an original price of "100", an offer of 50 is rejected
        // and 50.01 passes, because the offer must exceed half the original.
        return true;
    }

    private void submitOffer() {
        // The overlay is shown before the request and hidden on every response path.
        showLoading();

        // Example: ".5" is sent as "0.5" and "5." as "5.0"; any other input is sent trimmed and
        // otherwise unchanged.
        String offerValue = etOffer.getText().toString().trim();
        // 补全以小数点开头或结尾的价格
        if (offerValue.startsWith(".")) {
            offerValue = "0" + offerValue;
        } else if (offerValue.endsWith(".")) {
            offerValue += "0";
        }

        // After the callback come the column id, original price, offer price, start seconds and
        // end seconds, all passed as strings in that order.
        model.updateColumn(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String body = response.body();
                // Success is judged only by the body's "result" being "ok", not by the HTTP status.
                if (body != null && Pattern.compile("\"result\"\\s*:\\s*\"ok\"").matcher(body).find()) {
                    ToastUtil.showToast(isCreate ? "创建成功" : "编辑成功");
                    hideLoading();
                    // The result code is set and the screen closed 500 ms after the success toast
                    // is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setResult(isCreate ? RESULT_CREATED : RESULT_EDITED);
                            finish();
                        }
                    }, 500);

                } else {
                    // A body without "result":"ok" and a network failure are handled the same way:
                    // the screen stays open with the entered data so the user can submit again.
                    ToastUtil.showToast(isCreate ? "创建失败，请重试" : "编辑失败，请重试");
                    hideLoading();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast(isCreate ? "创建失败，请重试" : "编辑失败，请重试");
                hideLoading();
            }
        }, String.valueOf(selectedColumn.getId()), selectedColumn.getPrice(), offerValue, String.valueOf(getStartTime()), String.valueOf(getEndTime()));
    }

    /**
     * The null checks let these run before binding or after the bound fields are cleared.
     */
    public void showLoading() {
        if (null != llDialogLoading)
            llDialogLoading.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (null != llDialogLoading)
            llDialogLoading.setVisibility(View.GONE);
    }

    /**
     * Package-private accessors for the times in seconds; the picker and the validation go through
     * them.
     */
    long getEndTime() {
        return endTime;
    }

    void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    long getStartTime() {
        return startTime;
    }

    void setStartTime(long startTime) {
        this.startTime = startTime;
    }

}
