/*
 * Runs the screen that launches a screen recording. initData reads the mode, video bean and title
 * from the launch intent and fires two asynchronous server requests that fill profile and
 * supportDevice. Tapping the start view does four things: it sends the task to the background,
 * shows a connecting dialog, posts a finishActivity event, and one second later binds and starts
 * ScreenRecordListenerService. onServiceConnected then hands the launch intent, with both server
 * values added, to the binder and closes the screen. The mode and cancel views only close it.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.MediaProfile;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.ui.service.ScreenRecordListenerService;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScreenRecordActivity extends CustomStatusBarActivity {
    private static final String logTag = ScreenRecordActivity.class.getSimpleName();
    @BindView(R.id.et_record_title)
    TextView etRecordTitle;
    @BindView(R.id.iv_record_mode_video)
    ImageView ivRecordModeVideo;
    @BindView(R.id.iv_record_mode_ppt)
    ImageView ivRecordModePpt;
    @BindView(R.id.ll_record_mode_screen_record)
    LinearLayout llRecordModeScreenRecord;
    @BindView(R.id.ll_record_mode)
    LinearLayout llRecordMode;
    @BindView(R.id.tv_record_start_prepare)
    TextView tvRecordStartPrepare;
    @BindView(R.id.iv_cancel_record_activity)
    ImageView ivCancelRecordActivity;

    /**
     * 0 for the video view and 1 for the PPT view, set from the RECORD_MODE extra or by a click.
     */
    private int recordMode = 0;
    private VideoItemBean videoBean;
    private AlertDialog loadingDialog;
    private Intent intent;
    /**
     * Stays at 0 until fetchProfile's reply arrives. After that it holds 0, 1 or 2.
     */
    private int profile;
    /**
     * Stays at 0 until fetchSupportDevice's reply arrives.
     */
    private int supportDevice;
    /**
     * Holds bindService's result so onDestroy unbinds only after a successful bind.
     */
    private boolean serviceBound;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The dialog may be null here because showConnectingDialog clears it when show fails.
            if (loadingDialog != null) {
                loadingDialog.dismiss();
                loadingDialog = null;
            }
            // The extras go onto the stored launch intent, not the service intent. The binder
            // therefore receives the original extras plus whatever profile and supportDevice hold
            // when the connection completes.
            intent.putExtra("profile", profile);
            intent.putExtra("supportDevice", supportDevice);
            ((ScreenRecordListenerService.MyBinder) service).startStreamingTask(intent);
            finish();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_screen_record);
    }

    // Asks the server which encoding profile (0, 1 or 2) to use for this device model
    private void fetchProfile() {
        Log.e("Build Device", Build.MODEL.toString());
        MediaProfile.requestProfile(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Retrofit gives a null body for non-2xx replies, and such replies leave profile
                // unchanged.
                if (response.body() == null) return;
                Log.e("test", response.body().toString());
                // The checks run in order, so "10" gives 0, "21" gives 1, and a body with neither
                // digit gives 2.
                if (response.body().toString().contains("0"))
                    profile = 0;
                else if (response.body().toString().contains("1"))
                    profile = 1;
                else
                    profile = 2;
                Log.e("test", profile + "");
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, Build.MODEL.toString());

    }

    // Asks the server whether this device model is supported: 0 if so, otherwise 1
    private void fetchSupportDevice() {

        MediaProfile.requestSupportDevice(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Any body containing "true" counts as supported (0). A failed request leaves the
                // field at its previous value, and so does a reply without a body.
                if (response.body() == null) return;
                // For example, "true" gives 0 and "false" gives 1.
                if (response.body().toString().contains("true"))
                    supportDevice = 0;
                else
                    supportDevice = 1;
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
            }
        }, Build.MODEL.toString());
    }

    @Override
    protected void initData() {
        super.initData();
        // The local variable shadows the field. It is stored at the next step so that
        // onServiceConnected can later add extras to it.
        Intent intent = getIntent();

        if (intent == null) {
            throw new NullPointerException("screen record intent value is null");
        }
        this.intent = intent;

        // A missing extra yields mode 0.
        recordMode = intent.getIntExtra("RECORD_MODE", 0);
        // This is null when the extra is absent, and startRecordService forwards it unchanged.
        videoBean = (VideoItemBean) intent.getSerializableExtra("video_bean");
        String title = intent.getStringExtra("video_title");
        // isEmpty is true for both null and "", so the layout's text is kept unless a real title
        // was passed.
        if (!TextUtils.isEmpty(title)) {
            etRecordTitle.setText(title);
        }
        // Both requests return at once. Their callbacks may land after the user has already tapped
        // start.
        fetchProfile();
        fetchSupportDevice();
        //判断是否显示欧珀断开连接弹窗
        if(Build.MANUFACTURER.toLowerCase().contains("oppo")){
            showDisconnectDialog();
        }
    }

    /**
     * This modifies the caller's intent. NEW_TASK allows starting from a non-activity context, and
     * CLEAR_TOP removes activities above an existing instance in its task.
     */
    public static void start(Context packageContext, Intent intent) {
        intent.setClass(packageContext, ScreenRecordActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        packageContext.startActivity(intent);
    }


    static class ShowStewardDialogViewHolder {
        TextView finishRecordButton;
        TextView continueRecordButton;
        TextView disconnectedTip;
        TextView disconnectedErrorCode;

        ShowStewardDialogViewHolder(View view) {
            continueRecordButton = (TextView) view.findViewById(R.id.btn_continue_record);
            finishRecordButton = (TextView) view.findViewById(R.id.btn_finish_record);
            disconnectedTip = (TextView) view.findViewById(R.id.tv_disconnected_tip);
            disconnectedErrorCode = (TextView) view.findViewById(R.id.tv_disconnected_error_code);

        }
    }

    /**
     * The mode views record the choice and close the screen. The start view begins the service
     * hand-off.
     */
    @OnClick({R.id.iv_record_mode_video, R.id.iv_record_mode_ppt, R.id.tv_record_start_prepare, R.id.iv_cancel_record_activity})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_cancel_record_activity:
                finishWithAnimation();
                break;
            case R.id.iv_record_mode_video:
                recordMode = 0;
                finishWithAnimation();
                break;
            case R.id.iv_record_mode_ppt:
                recordMode = 1;
                finishWithAnimation();
                break;
            case R.id.tv_record_start_prepare:
                // Passing true backgrounds the whole task, whatever activity is at its root.
                moveTaskToBack(true);
                showConnectingDialog();
                // Posts the plain string on the default bus for any subscriber listening for it.
                EventBus.getDefault().post("finishActivity");
                // The service is started one second after the tap, on the main thread.
                new Handler(getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startRecordService();
                    }
                }, 1000);

                break;
            default:
        }
    }

    private void showConnectingDialog() {
        loadingDialog = new AlertDialog.Builder(ScreenRecordActivity.this, android.R.style.Theme_Material_Light_Dialog_Alert)
                .create();
        View main_view = LayoutInflater.from(ScreenRecordActivity.this).inflate(R.layout.dialog_screen_record_connecting, null);
        loadingDialog.setView(main_view);
        loadingDialog.setCanceledOnTouchOutside(true);
        loadingDialog.setCancelable(true);
        // TYPE_SYSTEM_ALERT lets the dialog appear over other apps after the task has gone to the
        // background.
        loadingDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        try {
            loadingDialog.show();
        } catch (WindowManager.BadTokenException e) {
            loadingDialog = null;
        }
    }

    // Tells OPPO users where to enable the floating window permission
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void showDisconnectDialog() {
        // The Material dialog theme needs API 21, hence the TargetApi annotation.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, android.R.style.Theme_Material_Light_Dialog_Alert);
        final View main_view = LayoutInflater.from(this).inflate(R.layout.dialog_screen_record_disconnect, null);
        final ScreenRecordActivity.ShowStewardDialogViewHolder viewHolder = new ScreenRecordActivity.ShowStewardDialogViewHolder(main_view);
        builder.setView(main_view);
        final AlertDialog dialog = builder.create();
        // Neither a touch outside nor the back key closes this dialog, so the single button is the
        // only way out.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        // Only one button is shown, relabelled as an acknowledgement.
        viewHolder.continueRecordButton.setVisibility(View.GONE);
        viewHolder.disconnectedTip.setText("直播推流之后，可在“手机管家-权限隐私-悬浮窗权限管理”中开启悬浮窗");
        viewHolder.finishRecordButton.setText("知道了");

        viewHolder.finishRecordButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
        dialog.show();

    }

    /**
     * Binding delivers the binder to serviceConnection. startService keeps the service running
     * after onDestroy unbinds.
     */
    private void startRecordService() {
        //使用intent对象，指定ScreenRecordListenerService，以启动服务
        Intent intent = new Intent(this, ScreenRecordListenerService.class);
        //设置绑定参数 videoBean
        intent.putExtra("video_bean", videoBean);

        //服务不存在时，创建服务
        serviceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);

        startService(intent);
        LogUtil.logDebugMessage(logTag + "1111 startScreenRecordService ==> executed");
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The fade transition is applied right after finish.
        finishWithAnimation();
    }

    private void finishWithAnimation() {
        this.finish();
        CustomAnimationHelper.applyActivityFadeTransition(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbindService runs only when the earlier bindService call reported success.
        if (serviceBound) {
            unbindService(serviceConnection);
        }
    }
}
