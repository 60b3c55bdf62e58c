/*
 * A settings screen showing the app version, cache size and bound phone number, with rows that
 * open other screens, clean the cache or check the server for a newer version. Two toggles persist
 * flags: one through SysUtil and the display-adaptation flag in the "pref" SharedPreferences. The
 * adaptation toggle offers to end the process so the new value is read on the next launch.
 * initViews sets the layout, binds the views and sets up the dialogs. initData then fills in text
 * and installs toggle listeners on those bound views, so it relies on initViews having bound them.
 * Account cancellation is started for result, and a result code of 113 is passed on to this
 * screen's caller.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.AppUpgradeBean;
import com.mellavio.renrenjiang.mvp.model.AppSwitch;
import com.mellavio.renrenjiang.mvp.mvpactivity.BindPhoneActivity;
import com.mellavio.renrenjiang.utils.DataCleanManager;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.VersionUpdateUtil;
import com.mellavio.renrenjiang.utils.ZipUtils;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.mellavio.renrenjiang.web.ActionWebActivity;
import com.zcw.togglebutton.ToggleButton;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutActivity extends CustomStatusBarActivity implements View.OnClickListener, VersionUpdateUtil.onItemClickListener {

    private ZipUtils zipUtils;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_title_name)
    TextView titleNameTV;
    @BindView(R.id.tv_about_juchang)
    TextView logo;
    @BindView(R.id.tv_cache_size)
    TextView cacheSizeTV;
    @BindView(R.id.iv_title_signup_back_button)
    ImageView backIV;
    @BindView(R.id.rl_about_grade)
    RelativeLayout rl_grade;
    @BindView(R.id.rl_about_welcome)
    RelativeLayout rl_welcome;
    @BindView(R.id.rl_about_introduce)
    RelativeLayout rl_introduce;
    @BindView(R.id.rl_about_notification)
    RelativeLayout rl_notification;
    @BindView(R.id.rl_about_update)
    RelativeLayout rl_update;

    @BindView(R.id.rl_clean_cache)
    RelativeLayout mCleanCacheRL;
    @BindView(R.id.rl_open_helper)
    RelativeLayout mOpenHelperRL;
    @BindView(R.id.tb_open_helper)
    ToggleButton helperTB;
    @BindView(R.id.tb_view_adaptation)
    ToggleButton tbViewAdptation;

    @BindView(R.id.rl_send_feedback)
    RelativeLayout rlSendFeedback;
    @BindView(R.id.rl_agreement)
    RelativeLayout rlAgreement;

    /**
     * Filled from package info in initData and appended to the logo text.
     */
    private String versionName;
    /**
     * Set to true in the update-check response when the server's version code is higher than the
     * installed one.
     */
    private boolean updateAvailable = false;

    /**
     * VersionUpdateUtil's item callback, registered on each update check. This screen takes no
     * action when it fires.
     */
    @Override
    public void onItemClick(boolean instance) {
    }

    /**
     * Starts pClass with an explicit intent that carries no extras.
     */
    private void openActivity(Class<?> pClass) {
        Intent intent = new Intent();
        intent.setClass(this, pClass);
        startActivity(intent);
    }

    /**
     * A spinner dialog titled for the update check, configured in initViews.
     */
    ProgressDialog progressDialog;

    /**
     * Holds the dialog returned by DialogUtil, so the button listeners, which run later, can
     * dismiss it.
     */
    AlertDialog tipsDialog;

    /**
     * Shows the size of the external cache directory as text. If measuring throws, the previous
     * label stays as it was. Each call also resets two hint counters in "pref" to 0, and commit
     * writes them synchronously.
     */
    private void refreshCacheSize() {
        String size = null;
        try {
            size = DataCleanManager.getCacheSize(MellavioApplication.getInstance().getExternalCacheDir());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (size != null) {
            cacheSizeTV.setText(String.valueOf(size));
        }
        SharedPreferences.Editor editor = MellavioApplication.getInstance().getSharedPreferences("pref",
                Context.MODE_PRIVATE).edit();
        editor.putInt("showHintCount", 0);
        editor.putInt("showHipsCount", 0);
        editor.commit();
    }

    /**
     * Returns the installed versionCode, or 0 if the package lookup fails. A 0 makes any positive
     * server version compare as newer.
     */
    private int getVersionCode() {
        int versionCode = 0;
        try {
            PackageManager packageManager = MellavioApplication.getInstance().getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(MellavioApplication.getInstance().getPackageName(), 0);
            int versionCode1 = packageInfo.versionCode;
            versionCode = versionCode1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The helper toggle stores the inverse of its state: switching it on passes false for the four
     * keys, and switching it off passes true.
     */
    private void setupToggleListeners() {
        helperTB.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(boolean on) {
                if (on) {
                    SysUtil.putBooleans(false, new String[]{"speech", "record_prepare", "my_trailer", "trailer_subscribe"});
                } else {
                    SysUtil.putBooleans(true, new String[]{"speech", "record_prepare", "my_trailer", "trailer_subscribe"});

                }
            }
        });
        tbViewAdptation.setOnToggleChanged(new ToggleButton.OnToggleChanged() {
            @Override
            public void onToggle(final boolean isChecked) {
                String str = "";
                // The preference is written at once, before the user answers the restart dialog
                // below.
                if (isChecked) {//自适应
                    SharedPreferences.Editor editor = MellavioApplication.getInstance().getSharedPreferences("pref",
                            Context.MODE_PRIVATE).edit();
                    editor.putBoolean("viewShowAdaptation", true);
                    editor.commit();
                    str = "开启显示大小兼容,是否重启应用";
                } else {
                    SharedPreferences.Editor editor = MellavioApplication.getInstance().getSharedPreferences("pref",
                            Context.MODE_PRIVATE).edit();
                    editor.putBoolean("viewShowAdaptation", false);
                    editor.commit();
                    str = "关闭显示大小兼容,是否重启应用";
                }
                final AlertDialog dialog2 = new AlertDialog.Builder(AboutActivity.this)
                        .setTitle("").setCancelable(false)
                        .setMessage(str)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming ends the app process, so the stored value is read
                                // when the app next starts.
                                dialog.dismiss();
                                android.os.Process.killProcess(android.os.Process.myPid());
                                System.exit(0);
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancelling writes back !isChecked to undo the earlier write,
                                // then moves the toggle back to match.
                                MellavioApplication.getInstance().getSharedPreferences("pref",
                                        Context.MODE_PRIVATE).edit().putBoolean("viewShowAdaptation", !isChecked).commit();
                                if (!isChecked) {
                                    tbViewAdptation.setToggleOn();
                                } else {
                                    tbViewAdptation.setToggleOff();
                                }
                            }
                        })
                        .create();
                dialog2.show();
                //设置Diaglog大小
                Display d = AboutActivity.this.getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog2.getWindow().getAttributes();  //获取对话框当前的参数值
                p.width = d.getWidth() - 200;    //宽度为屏幕宽度减200
                dialog2.getWindow().setAttributes(p);
            }
        });
    }

    /**
     * Needs the views bound in initViews. Sets the version text, installs the toggle listeners and
     * shows the current cache size.
     */
    @Override
    protected void initData() {
        super.initData();
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        setupToggleListeners();
        refreshCacheSize();
        titleNameTV.setText("设置");
        logo.append(versionName);

    }

    @Override
    protected void initViews() {
        setCustomStatusBarEnabled(false);
        super.initViews();
        // The layout must be set before ButterKnife.bind, because every binding is a required
        // lookup against it.
        setContentView(R.layout.about_activity);
        ButterKnife.bind(this);
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);//设置风格为圆形进度条
        progressDialog.setTitle("检查更新");//设置标题
        progressDialog.setMessage("正在检查更新，请稍候...");
        progressDialog.setCanceledOnTouchOutside(false);
        // An empty or null phone shows the unbound label.
        if (TextUtils.isEmpty(AppContext.getPhone())) {
            tvPhone.setText("未绑定手机号");
        } else {
            tvPhone.setText(AppContext.getPhone() + "");
        }

        // When the key is absent the default is true, so the adaptation toggle starts in the on
        // position.
        boolean viewShowAdaption = MellavioApplication.getInstance().getSharedPreferences("pref",
                Context.MODE_PRIVATE).getBoolean("viewShowAdaptation", true);
        if (viewShowAdaption) {
            tbViewAdptation.setToggleOn();
        } else {
            tbViewAdptation.setToggleOff();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * 113 is both the request code used when starting the cancellation screen and the result code
     * it must return. On that match, this screen passes 113 on to its own caller and closes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == 113) {
            setResult(113, getIntent());
            finish();
        }
    }

    @Override
    @OnClick({R.id.iv_title_signup_back_button, R.id.rl_about_grade, R.id.rl_update_phone,
            R.id.rl_about_introduce, R.id.rl_about_update, R.id.rl_about_notification,
            R.id.rl_clean_cache, R.id.rl_send_feedback, R.id.rl_about_welcome,
            R.id.rl_agreement, R.id.rl_cancellation,R.id.rl_privacy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_signup_back_button:
                finish();
                break;
            // With a bound phone, the two-button dialog can open BindPhoneActivity with type 1.
            // Without one, a single-button notice is shown.
            case R.id.rl_update_phone:
                if (!TextUtils.isEmpty(AppContext.getPhone())) {
                    tipsDialog = DialogUtil.showTipsDialog(AboutActivity.this, "已绑定手机号码 " + AppContext.getPhone() + "\n是否更换手机号码？", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                            Intent intent = new Intent(AboutActivity.this, BindPhoneActivity.class);
                            intent.putExtra("type", 1);
                            startActivity(intent);
                        }
                    });
                } else {
                    tipsDialog = DialogUtil.showTipsDialog1(AboutActivity.this, "此账号未绑定手机，暂不支持\n更换手机号", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            tipsDialog.dismiss();
                        }
                    });
                }
                break;
            case R.id.rl_about_welcome:
                openActivity(WelcomeActivity.class);
                break;
            case R.id.rl_about_notification:
                openActivity(NotificationActivity.class);
                break;
            case R.id.rl_about_update:
                // Declared final so the async callback can compare against it. It is sent to the
                // server as a decimal string.
                final int currentVersion = getVersionCode();
                RetrofitManager.getInstance().create(AppSwitch.class)
                        .checkAppVersion("android", "" + currentVersion)
                        .enqueue(new Callback<AppUpgradeBean>() {
                            @Override
                            public void onFailure(Call<AppUpgradeBean> call, Throwable t) {
                                Log.d("onfailure", "请求出错");
                            }

                            @Override
                            public void onResponse(Call<AppUpgradeBean> call, Response<AppUpgradeBean> response) {
                                // body() is null on a non-success response, which takes the
                                // logging branch below. parseInt throws if the server's version is
                                // not a plain integer.
                                AppUpgradeBean upgradeBean = response.body();
                                VersionUpdateUtil updateUtil = new VersionUpdateUtil(AboutActivity.this, upgradeBean);
                                updateUtil.setOnItemClickListener(AboutActivity.this);
                                if (upgradeBean != null && upgradeBean.getNewest() != null) {
                                    int newVersion = Integer.parseInt(upgradeBean.getNewest().getVersion()); //得到最新版本
                                    // Example: installed 120, server "125" opens the update
                                    // dialog, while server "120" shows the no-update toast.
                                    if (currentVersion < newVersion) { //版本判断
                                        updateAvailable = true;
                                        // updateAvailable is always true at this point, so the
                                        // branch depends only on isResult: true calls
                                        // showUpdateDialog(false), and false calls
                                        // showUpdateDialog(true).
                                        if (updateAvailable && upgradeBean.isResult()) {
                                            updateUtil.showUpdateDialog(false);
                                        } else if (updateAvailable && !(upgradeBean.isResult())) {
                                            updateUtil.showUpdateDialog(true);
                                        }
                                    } else {
                                        ToastUtil.showToast("暂无更新!");
                                    }

                                } else {
                                    Log.d("onfailure", "请求出错");
                                }
                            }
                        });
                break;
            case R.id.rl_clean_cache:
                // The label is refreshed right after cleaning, so it shows the size that remains.
                DataCleanManager.cleanApplicationData(MellavioApplication.getInstance(),null);
                refreshCacheSize();
                break;

            case R.id.rl_send_feedback:
                SysUtil.startActivityOf(AboutActivity.this, FeedbackActivity.class);
                break;
            case R.id.rl_agreement:
                Intent myWebViewItem = new Intent(this, ActionWebActivity.class);
                // The base URL comes from the app.api.url system property and falls back to the
                // literal when that property is unset.
                myWebViewItem.putExtra("url",System.getProperty("app.api.url", "https://app.example") + "/agreement.html");
                myWebViewItem.putExtra("title","服务条款");
                startActivity(myWebViewItem);
                break;
            case R.id.rl_privacy:
                Intent myWebViewPrivacy = new Intent(this, ActionWebActivity.class);
                myWebViewPrivacy.putExtra("url",System.getProperty("app.api.url", "https://app.example") + "/privacy.html");
                myWebViewPrivacy.putExtra("title","示例应用隐私协议");
                startActivity(myWebViewPrivacy);
                break;
            // The result is handled in onActivityResult under request code 113.
            case R.id.rl_cancellation:
                Intent intentCancellation=new Intent(AboutActivity.this,CancellationAccountActivity.class);
                startActivityForResult(intentCancellation, 113);
                break;
        }
    }
}
