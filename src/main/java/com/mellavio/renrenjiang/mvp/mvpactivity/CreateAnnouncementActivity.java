/*
 * Screen that either creates a new announcement or edits an existing one, chosen by the boolean
 * "compileStatus" intent extra. initData reads the extras, fills the form when an announcement was
 * passed, shows either the create or the save button, and then wires the listeners. Text watchers
 * keep the character counters current, and they and the date picker set hasChanges. Submitting
 * checks title, date and content in that order, then sends the fields through AnnouncementImpl as
 * an update or a create. The back arrow and the back key use hasChanges to decide between leaving
 * at once and asking through a bottom sheet.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AnnouncementBean;
import com.mellavio.renrenjiang.model.bean.AnnouncementContentBean;
import com.mellavio.renrenjiang.mvp.model.AnnouncementImpl;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateAnnouncementActivity extends BaseMvpActivity {
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_title)
    EditText createTitle;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.create_detail)
    EditText createDetail;
    @BindView(R.id.create_tv_time)
    TextView createTvTime;
    @BindView(R.id.create_tv_explain)
    TextView createTvExplain;
    @BindView(R.id.create_btn_establish)
    Button createBtnEstablish;
    private AnnouncementContentBean.DataBean announcement;
    private boolean editMode;
    /**
     * This is the end time in epoch milliseconds, sent as a decimal string. It stays 0 until a
     * date is picked or copied from the passed announcement.
     */
    long deadline;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    /**
     * Only user edits set this, because the watchers are attached after initData prefills the
     * fields.
     */
    private boolean hasChanges;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected void initViews() {
        initStatusBarColor();
        setContentView(R.layout.activity_create_announcement);
    }


    private void initListeners() {
        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode an untouched form returns straight to the list. Create mode always
                // asks first, even when the form is empty.
                if (editMode){
                    if (hasChanges){
                        showActionSheet();
                    }else {
                        startActivity(new Intent(CreateAnnouncementActivity.this, AnnouncementActivity.class));
                        finish();
                    }
                }else {
                    showActionSheet();
                }
            }
        });
        createTvTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the soft keyboard first keeps it from covering the wheel picker.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                showDatePicker();

            }
        });
        createBtnEstablish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitAnnouncement();
            }
        });
        createTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                {
                    // The counter only displays the length: typing "Hello" shows "5/20". No limit
                    // is enforced here.
                    tvCount.setText(editable.length() + "/20");
                }else
                    tvCount.setText("0/20");
                // Any change, including clearing the field, marks the form as changed.
                hasChanges =true;
            }
        });
        createDetail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString()))
                {
                    tvContentCount.setText(editable.length() + "/400");
                }else
                    tvContentCount.setText("0/400");
                hasChanges=true;
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date check compares against the placeholder text, because onDateSelected
                // writes that text back after a rejected pick.
                if (TextUtils.isEmpty(createTitle.getText().toString().trim())) {
                    ToastUtil.showToast("请输入标题");
                } else if (createTvTime.getText().toString().equals("请选择结束日期")) {
                    ToastUtil.showToast("请选择结束日期");
                } else if (TextUtils.isEmpty(createDetail.getText().toString().trim())) {
                    ToastUtil.showToast("请输入内容");
                } else {
                    HashMap<String, String> param = new HashMap<>();

                    param.put("title", StringUtils.getStr(createTitle.getText().toString()));
                    // For example, a pick of 2024-01-01 09:30 local time sends that instant's full
                    // millisecond value, not just the day.
                    param.put("deadline", String.valueOf(deadline));
                    param.put("content", StringUtils.getStr(createDetail.getText().toString()));
                    // This uses announcement.getId(), so it depends on the "content" extra that
                    // initData reads.
                    new AnnouncementImpl().updateAnnouncement(new Callback<AnnouncementContentBean>() {
                        @Override
                        public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                            // Any non-null body counts as success. Otherwise the user stays on the
                            // form with a hint.
                            if (response != null && response.body()!=null){
                                Log.e("更新公告","更新公告成功");
                                ToastUtil.showToast("保存成功");
                                startActivity(new Intent(CreateAnnouncementActivity.this, AnnouncementActivity.class));
                                finish();
                            }else {
                                ToastUtil.showToast("保存失败,请勿输入特殊字符");
                            }
                        }

                        @Override
                        public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                            Log.e("更新公告","更新公告服务异常");
                            // A transport failure still returns to the list, with only a log
                            // entry.
                            startActivity(new Intent(CreateAnnouncementActivity.this, AnnouncementActivity.class));
                            finish();
                        }
                    },announcement.getId(),param);
                }
            }
        });
    }

    /**
     * The selectable range runs from now to ten years ahead. The type flags enable year through
     * minute and hide seconds.
     */
    public void showDatePicker() {
        //时间选择器
        Calendar endDate = Calendar.getInstance();
        endDate.add(Calendar.YEAR, 10);
        Calendar startDate = Calendar.getInstance();
        new TimePickerBuilder(this, (date, v1) ->
                onDateSelected(date,v1))
                .setType(new boolean[]{true, true, true, true, true,  false})
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .build()
                .show();
    }

    private void onDateSelected(Date date, View view) {
        String time;
        // A time equal to now is rejected as well. deadline keeps its earlier value, but the
        // placeholder text blocks submission until a valid pick.
        if (date.getTime() <= System.currentTimeMillis()) {
            ToastUtil.showToast("结束日期不能小于当前日期,请重新选择");
            createTvTime.setText("请选择结束日期");
            createTvTime.setTextColor(Color.parseColor("#909090"));
        } else {
            //时间转化
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            // Only the day is shown, while deadline keeps the picked hour and minute.
            time = format.format(date);
            //显示
            createTvTime.setTextColor(Color.parseColor("#000000"));
            createTvTime.setText(time);
            //毫秒值
            deadline = date.getTime();
            hasChanges = true;
        }
    }

    /**
     * Both the create button and the confirm sheet's submit option use this shared path. Failed
     * validation shows a toast and leaves the activity open.
     */
    private void submitAnnouncement() {
        if (TextUtils.isEmpty(createTitle.getText().toString().trim())){
            ToastUtil.showToast("请输入标题");
        }else if (createTvTime.getText().toString().equals("请选择结束日期")){
            ToastUtil.showToast("请选择结束日期");
        }else if (TextUtils.isEmpty(createDetail.getText().toString().trim())){
            ToastUtil.showToast("请输入内容");
        }else {
            HashMap<String, String> param = new HashMap<>();

            param.put("title", StringUtils.getStr(createTitle.getText().toString()));
            param.put("deadline",String.valueOf(deadline));
            param.put("content",StringUtils.getStr(createDetail.getText().toString()));
            // editMode, not the presence of announcement, decides between update and create.
            if (editMode){
                new AnnouncementImpl().updateAnnouncement(new Callback<AnnouncementContentBean>() {
                    @Override
                    public void onResponse(Call<AnnouncementContentBean> call, Response<AnnouncementContentBean> response) {
                        if (response != null && response.body()!=null){
                            Log.e("更新公告","更新公告成功");
                            ToastUtil.showToast("保存成功");
                            startActivity(new Intent(CreateAnnouncementActivity.this, AnnouncementActivity.class));
                            finish();
                        }else {
                            ToastUtil.showToast("保存失败,请勿输入特殊字符");
                        }
                    }

                    @Override
                    public void onFailure(Call<AnnouncementContentBean> call, Throwable t) {
                        Log.e("更新公告","更新公告服务异常");
                        startActivity(new Intent(CreateAnnouncementActivity.this, AnnouncementActivity.class));
                        finish();
                    }
                },announcement.getId(),param);
            }else {
                // Here getAnnouncementList is called with the form map. On success the activity
                // only finishes and does not start AnnouncementActivity, unlike the update path.
                new AnnouncementImpl().getAnnouncementList(new Callback<AnnouncementBean>() {
                    @Override
                    public void onResponse(Call<AnnouncementBean> call, Response<AnnouncementBean> response) {
                        if (response != null && response.body()!=null){
                            Log.e("创建公告","创建公告成功");
                            ToastUtil.showToast("创建成功");
                            finish();
                        }else {
                            ToastUtil.showToast("创建失败，请勿输入特殊字符");
                        }
                    }

                    @Override
                    public void onFailure(Call<AnnouncementBean> call, Throwable t) {
                        Log.e("创建公告","创建公告服务异常");
                        // On failure the form stays open, so the user can retry without retyping.
                        ToastUtil.showToast("创建失败，请检查网络后重试");

                    }
                },param);
            }
        }
    }

    private void showActionSheet() {
        View view = LayoutInflater.from(this).inflate(R.layout.a_bottom_make_sure, null);
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        bottomSheetDialog.setContentView(view);
        // design_bottom_sheet is the material library's container inside the dialog. Its
        // background is recolored here because the inflated layout does not cover it.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.getDelegate()
                .findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundColor(getResources().getColor(R.color.bottom_sheet_background));
        TextView txtMake = view.findViewById(R.id.txt_make);
        TextView txtBack = view.findViewById(R.id.txt_back);
        txtMake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                // The dialog is dismissed before submitting, so validation toasts appear with the
                // sheet already closed.
                submitAnnouncement();
            }
        });
        txtBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheetDialog != null && bottomSheetDialog.isShowing()) {
                    bottomSheetDialog.dismiss();
                }
                // Discarding in edit mode reopens the list. In create mode the activity only
                // finishes.
                if (editMode){
                    startActivity(new Intent(CreateAnnouncementActivity.this,AnnouncementActivity.class));
                }
                finish();
            }
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void initData() {
        title.setText("公告");
        // A missing extra means create mode.
        editMode = getIntent().getBooleanExtra("compileStatus",false);
        createBtnEstablish.setVisibility(editMode ?View.GONE: View.VISIBLE);
        btnSave.setVisibility(editMode ?View.VISIBLE: View.GONE);
        if (editMode) {
            // In edit mode the soft keyboard is kept visible for this window.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
            );
        }
        // This is null in create mode and non-null when editing from the list. Both update calls
        // rely on it.
        announcement = (AnnouncementContentBean.DataBean) getIntent().getSerializableExtra("content");
        if (announcement!=null){
            createTitle.setText(StringUtils.getStr(announcement.getTitle()));
            // Puts the cursor at the end of the prefilled title.
            createTitle.setSelection(createTitle.length());
            if (announcement.getTitle()!=null){
                // The counter uses the raw title's length, and a null title shows 0.
                tvCount.setText(announcement.getTitle().length() + "/20");
            }else {
                tvCount.setText("0/20");
            }
            createDetail.setText(StringUtils.getStr(announcement.getContent()));
            if (announcement.getContent()!=null){
                tvContentCount.setText(announcement.getContent().length() + "/400");
            }else {
                tvContentCount.setText("0/400");
            }
            // Writing a real date here keeps the placeholder check in validation from rejecting an
            // unchanged edit.
            createTvTime.setText(DateUtil.formatWithDefaultLocale(announcement.getDeadline(), "yyyy-MM-dd"));
            // Copying the stored deadline lets a save without a new pick resend the existing
            // value.
            deadline = announcement.getDeadline();
        }
        // Listeners must come after the prefill. Otherwise the setText calls above would fire the
        // watchers and mark the form changed.
        initListeners();
    }


    @Override
    protected BasePresenter createPresenter() {
        // The screen calls AnnouncementImpl directly and supplies no presenter.
        return null;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key. Unlike the back arrow, an unchanged form in either
        // mode just finishes, without opening the list.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (hasChanges){
                showActionSheet();
            }else {
                finish();
            }

            return  true;
        }
        return  super.onKeyDown(keyCode, event);
    }

}
