/*
 * Form for creating a trailer from a title, a description, a start time picked in a date-time
 * picker, an optional price behind a charge switch and a background image chosen in
 * PhotoSelectActivity. initViews assigns the views and the picker, and bindListeners attaches
 * listeners to them, so it needs that setup done first. Tapping 完成 runs submitTrailer, which
 * checks the fields and starts UploadTrailerTask. That task sends the fields through
 * HttpUtils.createActivity off the main thread and finishes the screen on success. A static
 * instance and a Volley request queue live from onCreate to onDestroy.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.bigkoo.pickerview.TimePickerView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.dialog.LoadingDialog;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.Calendar;
import java.util.Date;

public class CreateTrailerActivity extends BaseActivity implements View.OnClickListener {
    public static final String TAG = CreateTrailerActivity.class.getSimpleName();
    /**
     * Set in onCreate and cleared in onDestroy.
     */
    public static CreateTrailerActivity instance ;
    public Handler handler = new CreateTrailerHandler(this);
    /**
     * Starts at -1; String.valueOf turns it into "-1" for params[0] of the upload.
     */
    private int activityId = -1;
    private String title = null;
    private String description = null;
    private String imagePath = null;
    /**
     * Reset to null when not charged, and String.valueOf then sends
     * the text "null".
     */
    private String price = null;
    public static final int REQUEST_CODE = 1;
    private Calendar calendar;
    public static final String DATE_PICKER_TAG = "datepicker";
    public static final String TIME_PICKER_TAG = "timepicker";

    private RequestQueue requestQueue;
    /*
     * 预告背景图片路径
     */
    String backgroundPath = "";
    /*
     *  判断预告片是否收费
     */
    boolean charged = false;

    /* 上边顶部导航条部分 */
    private ImageView backButton;
    private TextView titleText;
    private TextView signupButton;

    /*预告片的图片*/
    ImageView backgroundImage;
    /*选择预告图片*/
    private ImageView takePhotoButton;
    /* 主标题*/
    private EditText titleEdit;
    /* 活动开始时间*/
    String startTime = null;
    TextView dateText;
    /* 选择是否收费，输入金额*/
    private Switch chargeSwitch;
    private EditText priceEdit;
    /* 预告描述*/
    private EditText descriptionEdit;
    /* 日期和时间选择器*/
    TimePickerView datePicker;
    RelativeLayout priceLayout;
    private LoadingDialog loadingDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        initRequestQueue();
        bindListeners();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        // The reference is cleared only when it still points at this activity, so a newer instance
        // created before this one is destroyed keeps its reference.
        if (instance == this) {
            instance = null;
        }
        super.onDestroy();
    }

    private void initRequestQueue() {
        // The second argument is Volley's disk cache limit in bytes: 100 * 1024 = 102400, about
        // 100 KB.
        requestQueue = Volley.newRequestQueue(this, 100 * 1024);
    }

    /**
     * 初始化视图
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_create_trailer);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) findViewById(R.id.rl_juchang_title_layout_normal).getLayoutParams();
        int screenHeight = ScreenUtil.getStatusBarHeight(this);
        params.setMargins(0, screenHeight, 0, 0);

        calendar = Calendar.getInstance();
        backButton = (ImageView)findViewById(R.id.iv_title_back_button);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        signupButton = (TextView) findViewById(R.id.tv_title_signup);

        backgroundImage = (ImageView) findViewById(R.id.iv_create_trailer_background);
        takePhotoButton = (ImageView) findViewById(R.id.iv_create_trailer_take_photo);
        titleEdit = (EditText) findViewById(R.id.et_create_trailer_edit_title);
        dateText = (TextView) findViewById(R.id.tv_create_trailer_date);
        chargeSwitch = (Switch) findViewById(R.id.switch_trailer_charge);
        priceEdit = (EditText) findViewById(R.id.et_activity_price);
        descriptionEdit = (EditText) findViewById(R.id.et_create_trailer_description);
        priceLayout = (RelativeLayout) findViewById(R.id.rl_activity_price_input);
        //时间对话框
        datePicker = new TimePickerView(this, TimePickerView.Type.ALL );
        Calendar c = Calendar.getInstance();
        // The picker offers the last 20 years up to two years ahead. In year Y that is Y-20
        // through Y+2, so a start next year can be picked.
        datePicker.setRange(c.get(Calendar.YEAR) - 20, c.get(Calendar.YEAR) + 2);
        // The picker opens on the current date and time, and with cyclic off its wheels stop at
        // the ends of the range instead of wrapping.
        datePicker.setTime(new Date());
        datePicker.setCyclic(false);
        datePicker.setCancelable(true);

        titleText.setText("创建预告");
        signupButton.setText("完成");
    }


    /**
     * 绑定监听器
     */
    private void bindListeners(){
        // Every view and datePicker used here are assigned in initViews, so this must run after
        // initViews or these calls throw NullPointerException.
        backButton.setOnClickListener(this);
        signupButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        dateText.setOnClickListener(this);
        chargeSwitch.setOnCheckedChangeListener(new ChargeSwitchListener(this));
        datePicker.setOnTimeSelectListener(new DatePickCallback(this));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_signup:
                submitTrailer();
                break;
            case R.id.iv_create_trailer_take_photo:
                Intent selectPhotoIntent = new Intent();
                selectPhotoIntent.putExtra("isBackgournd",true);
                selectPhotoIntent.setClass(this, PhotoSelectActivity.class);
                // This is a plain startActivity, so no result comes back to this activity through
                // onActivityResult.
                startActivity(selectPhotoIntent);
                break;
            case R.id.tv_create_trailer_date:
                datePicker.show();
                break;

        }
    }

    /**
     * 提交预告
     */
    private void submitTrailer(){
        // Fields are re-read on every tap, and imagePath is reset first so a path from an earlier
        // attempt is never reused.
        title = titleEdit.getText().toString();
        description = descriptionEdit.getText().toString();
        imagePath = null;
        // Of the checked fields, only an empty start time and a missing image show a toast; an
        // empty title, description or charged price returns silently.
        if (startTime == null || startTime.equals("")) {
            Toast.makeText(this, "活动开始时间不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if(backgroundPath != null && !backgroundPath.contentEquals(""))
        {
            imagePath = backgroundPath;
        }

        if(title != null && !title.equals("") && description != null && !description.equals("")){
            if (charged) {
                price = priceEdit.getText().toString();
                if (price == null || price.equals("")) {
                    return;
                }
            } else {
                price = null;
            }
            if (imagePath != null && !imagePath.equals("")) {

                // The parameter order is fixed: [0] activityId, [1] title, [2] description, [3]
                // charged, [4] imagePath, [5] price, [6] startTime. For a free trailer, [3] is
                // "false" and [5] is "null".
                new UploadTrailerTask().execute(new String[]{String.valueOf(activityId), title, description, String.valueOf(charged), imagePath, String.valueOf(price), startTime});

            } else {

                /* 封面图片为空*/
                Toast.makeText(this, "请选择预告图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 上传预告
     */
    class UploadTrailerTask extends AsyncTask {

        @Override
        protected Object doInBackground(Object[] objects) {
            // execute received the String[] itself as its varargs array, so casting objects back
            // to String[] succeeds.
            return uploadTrailer((String [])objects);
        }

        @Override
        protected void onPostExecute(Object uploadStatus) {
            // Runs on the main thread, where the Object is the Boolean returned by uploadTrailer
            // and is unboxed in onUploadResult.
            onUploadResult((Boolean)uploadStatus);
        }

        protected Boolean uploadTrailer(String... params) {
            // The log reads the activity's fields rather than params; submitTrailer set those
            // fields just before calling execute.
            LogUtil.logDebugMessage("params[1] title => "+title
                    + " params[2] descr=> "+ description
                    +"params[3] + is charge => "+charged
                    +" params[4] backgroundPath=> "+backgroundPath
                    +" params[5] price=> "+ price
                    + " params[6] time => "+startTime);
            //activity id 为空，不能创建预告
            if (params[0] == null || params[0].toString().contentEquals("") ){

                return false;
            }
            // params[0] is only checked, and the request receives params[1] to params[6] in order.
            // With activityId at -1, the string "-1" passes the check above and the upload
            // proceeds.
            return HttpUtils.createActivity(params[1],params[2],
                    params[3],params[4],params[5],params[6]);
        }

        protected void onUploadResult(Boolean uploadStatus) {
            // On false the screen stays open with no message, and the form can be submitted again.
            if (uploadStatus) {
                Toast.makeText(CreateTrailerActivity.this, "log: success ", Toast.LENGTH_SHORT).show();
                finish();

            }
        }
    }

}
