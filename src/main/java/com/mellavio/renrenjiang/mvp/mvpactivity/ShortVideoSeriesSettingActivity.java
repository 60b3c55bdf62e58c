/*
 * Lets the user edit a short-video series: title, background image, description, trial video,
 * price and punch mode, all saved in one request. onCreate reads the series id and a from code out
 * of the Intent, and initData builds the dialogs and starts loading the series. When the load
 * succeeds, the callback fills the views and can open one editor straight away through
 * dispatchFromAction. Edits from dialogs and child activities collect in a SeriesBean, where null
 * means not edited and the loaded values are used instead. saveSeries sends those edits, and
 * MainHandler reports the outcome; on success the screen finishes with RESULT_UPDATED.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShortVideoBean;
import com.mellavio.renrenjiang.model.bean.UserSeriesInfoDataBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogColumnCreate;
import com.mellavio.renrenjiang.mvp.dialog.DialogTips;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesChargingDialog;
import com.mellavio.renrenjiang.mvp.dialog.ShortVideoSeriesPunchSelectDialog;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.mvp.model.ShortVideoListMgr;
import com.mellavio.renrenjiang.ui.activity.EditDescriptionSynchysisActivity;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Serves as the punch-mode dialog's click listener and the charging dialog's price listener;
 * initData registers both.
 */
public class ShortVideoSeriesSettingActivity extends CustomMvpStatusBarActivity implements OnShortVideoClickListenner, ShortVideoSeriesChargingDialog.OnClickStringListenner {

    /**
     * Sent back when a save succeeds, and also expected from the trial-video picker started with
     * request 102.
     */
    private static final int RESULT_UPDATED = 1;

    @BindView(R.id.ll_title_back)
    LinearLayout llTitleBack;
    @BindView(R.id.iv_short_video_series_bg)
    ImageView ivShortVideoSeriesBg;
    @BindView(R.id.tv_short_video_series_duction)
    TextView tvShortVideoSeriesDuction;
    @BindView(R.id.ll_short_video_series_duction)
    LinearLayout llShortVideoSeriesDuction;
    @BindView(R.id.tv_short_video_series_try_video)
    TextView tvShortVideoSeriesTryVideo;
    @BindView(R.id.ll_short_video_series_try_video)
    LinearLayout llShortVideoSeriesTryVideo;
    @BindView(R.id.but_short_video_series_done)
    Button butShortVideoSeriesDone;
    @BindView(R.id.tv_series_title)
    TextView tvSeriesTitle;
    @BindView(R.id.ll_series_title)
    LinearLayout llSeriesTitle;
    @BindView(R.id.ll_short_video_series_bg)
    LinearLayout llShortVideoSeriesBg;
    @BindView(R.id.tv_short_video_series_charging)
    TextView tvShortVideoSeriesCharging;
    @BindView(R.id.ll_short_video_series_charging)
    LinearLayout llShortVideoSeriesCharging;
    @BindView(R.id.tv_short_video_series_punch_switch)
    TextView tvShortVideoSeriesPunchSwitch;
    @BindView(R.id.ll_short_video_series_punch_switch)
    LinearLayout llShortVideoSeriesPunchSwitch;
    @BindView(R.id.iv_short_video_series_charging)
    ImageView ivShortVideoSeriesCharging;

    private ShortVideoListMgr videoListMgr;
    /**
     * From the short_video_user_series_id extra; 0 when the extra is absent.
     */
    private int seriesId;
    /**
     * From the from extra: 0 does nothing, 1 opens the description editor, 2 the background picker
     * and 3 the title dialog. Reset to 0 after one dispatch.
     */
    private int fromType;
    private MainHandler mainHandler;
    /**
     * Pending edits; created once in onCreate and sent whole by saveSeries.
     */
    private SeriesBean seriesBean;
    private DialogColumnCreate columnCreateDialog;
    /**
     * Last server response; null until loadSeriesInfo gets a body, which is why several click
     * cases call isSeriesLoaded first.
     */
    private UserSeriesInfoDataBean seriesInfo;
    private DialogTips tipsDialog;
    private ShortVideoSeriesChargingDialog chargingDialog;
    private ShortVideoSeriesPunchSelectDialog punchSelectDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_short_video_series_setting);
        // Must come before initData, which sets the visibility of the bound charging views.
        ButterKnife.bind(this);
        videoListMgr = new ShortVideoListMgr();
        seriesId = getIntent().getIntExtra("short_video_user_series_id", 0);
        fromType = getIntent().getIntExtra("from", 0);
        seriesBean = new SeriesBean();
        // Created here on the main thread, so its messages are handled on the main looper.
        mainHandler = new MainHandler();
        initData();
    }

    /**
     * 处理来自别的Activity请求
     */
    private void dispatchFromAction() {
        // Runs only from a successful load, so seriesInfo.getData() is non-null for the fallbacks
        // below.
        switch (fromType) {
            case 0:
                break;
            case 1:
                //2.简介修改
                Intent descriptionIntent = new Intent(this, EditDescriptionSynchysisActivity.class);
                // A pending edit takes priority over the server copy.
                String DescWithWp = (seriesBean.description != null) ? seriesBean.description : seriesInfo.getData().getDescription();

                // An empty description opens the editor blank, with no editContent extra.
                if (TextUtils.isEmpty(DescWithWp)) {
                    startActivityForResult(descriptionIntent, 12290);
                } else {
                    // matches must cover the whole string, so only a description that is one
                    // bracketed run from '<' to '>' is refused here. Text that contains a closing
                    // tag is refused by the next check.
                    if (DescWithWp.matches("<[^img]*?./?>")) {
                        ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");

                    } else {
                        //不含有紊乱标签
                        if (DescWithWp.trim().contains("</")) {
                            ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");
                        } else {
                            //普通文本
                            descriptionIntent.putExtra("editContent", DescWithWp);
                            startActivityForResult(descriptionIntent, 12290);
                        }
                    }
                }


                break;
            case 2:
                // Same picker as the background row; its result comes back in onActivityResult
                // under request 100.
                Intent pictureIntent = new Intent();
                pictureIntent.putExtra("isBackgournd", true);
                pictureIntent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(pictureIntent, 100);
                break;
            case 3:
                //4.系列修改
                columnCreateDialog.setDialogText("系列名称", (seriesBean.title != null) ? seriesBean.title : seriesInfo.getData().getTitle(), "请填写系列名称");
                columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
                    @Override
                    public void onInput(String msg) {
                        // Empty input keeps the previous title.
                        if (!TextUtils.isEmpty(msg)) {

                            tvSeriesTitle.setText(msg);
                            seriesBean.title = msg;
                        }
                    }


                });
                columnCreateDialog.show(getSupportFragmentManager());
                break;
        }
        // Cleared so the action runs at most once, even if this method is reached again.
        fromType = 0;
    }

    public void initData() {
        // The dialogs are created before the load starts because dispatchFromAction, called from
        // the load callback, can use columnCreateDialog.
        columnCreateDialog = new DialogColumnCreate();
        tipsDialog = new DialogTips();
        chargingDialog = new ShortVideoSeriesChargingDialog();
        chargingDialog.setListener(this);
        punchSelectDialog = new ShortVideoSeriesPunchSelectDialog();
        punchSelectDialog.setOnShortVideoClickListener(this);
        loadSeriesInfo();
        // The charging row stays hidden unless the loaded series is in level-punch mode and
        // AppContext.videoSeriesBuySwitch is set.
        llShortVideoSeriesCharging.setVisibility(View.GONE);
        ivShortVideoSeriesCharging.setVisibility(View.GONE);

    }

    private void loadSeriesInfo() {
        // The second argument is a fixed query string passed through to ShortVideoListMgr
        // unchanged.
        videoListMgr.loadUserSeriesInfo(seriesId, "constitute:0;exercise:1", new Callback<UserSeriesInfoDataBean>() {
            @Override
            public void onResponse(Call<UserSeriesInfoDataBean> call, Response<UserSeriesInfoDataBean> response) {
                // A missing body ends here silently; the failure toast is only for a body whose
                // result lacks ok or whose data is null.
                if (response.body() != null) {
                    seriesInfo = response.body();
                    if (seriesInfo.getResult().contains("ok") && seriesInfo.getData() != null) {
                        Glide.with(ShortVideoSeriesSettingActivity.this).load(seriesInfo.getData().getBackground()).dontAnimate().centerCrop().into(ivShortVideoSeriesBg);
                        tvSeriesTitle.setText(seriesInfo.getData().getTitle());
                        if (seriesInfo.getData().getPreview() != null) {
                            tvShortVideoSeriesTryVideo.setText(seriesInfo.getData().getPreview().getTitle());
                        }
                        // Server series type: 1 not enabled, 2 free punch, anything else level
                        // punch. Only the last reveals the charging row.
                        if (seriesInfo.getData().getSerise_type() == 1) {
                            tvShortVideoSeriesPunchSwitch.setText("暂未开启");
                        } else if (seriesInfo.getData().getSerise_type() == 2) {
                            tvShortVideoSeriesPunchSwitch.setText("自由打卡");
                        } else {
                            tvShortVideoSeriesPunchSwitch.setText("闯关打卡");
                            if (AppContext.videoSeriesBuySwitch) {
                                llShortVideoSeriesCharging.setVisibility(View.VISIBLE);
                                ivShortVideoSeriesCharging.setVisibility(View.VISIBLE);
                            }
                        }
                        // A price of exactly 0 shows the free label. Otherwise Double.toString is
                        // used, so 9.9 shows as 9.9 with no currency sign, unlike the text
                        // onConfirm sets.
                        if (seriesInfo.getData().getPrice() == 0) {
                            tvShortVideoSeriesCharging.setText("免费");
                        } else {
                            tvShortVideoSeriesCharging.setText(Double.toString(seriesInfo.getData().getPrice()));
                        }
                        if (seriesInfo.getData().getDescription() != null && !seriesInfo.getData().getDescription().isEmpty()) {
                            String description = seriesInfo.getData().getDescription();
                            // Only the text before the first <img tag is shown, so Intro<img
                            // src=x> shows Intro. If the tag sits at index 0, or is absent (-1),
                            // the whole string is shown.
                            int start = description.indexOf("<img");
                            if (start > 0) {
                                tvShortVideoSeriesDuction.setText(description.substring(0, description.indexOf("<img")));
                            } else {
                                tvShortVideoSeriesDuction.setText(description);
                            }
                        }
                        if(seriesInfo.getData().getTitle() != null){
                            tvSeriesTitle.setText(seriesInfo.getData().getTitle());
                        }
                        // Runs after the views are filled, so any editor it opens sees the loaded
                        // values.
                        dispatchFromAction();
                    } else {
                        ToastUtil.showToast("请求数据失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<UserSeriesInfoDataBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }

        });
    }

    public void saveSeries() {
        // Type 0 means no punch mode was picked and is sent as an empty string; a picked type of 2
        // is sent as 2.
        String usedSeriesType = seriesBean.series_type == 0 ? "" : "" + seriesBean.series_type;
        // The series id is sent as text, and fields still null in seriesBean are passed as null.
        HttpUtils.updateVideoFields("" + seriesId, seriesBean.title, usedSeriesType, seriesBean.description, seriesBean.photoPath, seriesBean.tryVideoId, seriesBean.price, new Executable<String>() {
            @Override
            public void execute(String s) {
                // The result goes through mainHandler, so the toast and finish run on the main
                // thread whatever thread calls execute.
                if (s.contains("ok")) {
                    mainHandler.sendEmptyMessage(MainHandler.MSG_SUCCESS);
                } else {
                    mainHandler.sendEmptyMessage(MainHandler.MSG_FAILURE);
                }
            }
        });
    }

    @Override
    public void onConfirm(String money) {
        if (!TextUtils.isEmpty(money)) {
            tvShortVideoSeriesCharging.setText("￥ " + money);
            seriesBean.price = money;
        } else {
            tvShortVideoSeriesCharging.setText("免费");
            seriesBean.price = "0";
        }
    }

    /**
     * All eight ids share this handler; the view binder attaches a debounced listener to each.
     */
    @OnClick({R.id.but_short_video_series_done, R.id.ll_series_title, R.id.ll_short_video_series_bg, R.id.ll_short_video_series_charging, R.id.ll_short_video_series_duction, R.id.ll_short_video_series_punch_switch, R.id.ll_short_video_series_try_video, R.id.ll_title_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_title_back:
                finish();
                break;
            case R.id.ll_series_title:
                if (!isSeriesLoaded()) {
                    break;
                }
                // Prefill with the pending title, else the loaded one; the dialog's callback
                // updates both the label and seriesBean.
                columnCreateDialog.setDialogText("系列名称", (seriesBean.title != null) ? seriesBean.title : seriesInfo.getData().getTitle(), "请填写系列名称");
                columnCreateDialog.setCallback(new DialogColumnCreate.MessageCallback() {
                    @Override
                    public void onInput(String msg) {
                        if (!TextUtils.isEmpty(msg)) {
                            tvSeriesTitle.setText(msg);
                            seriesBean.title = msg;
                        }
                    }


                });
                columnCreateDialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_short_video_series_bg:
                intent = new Intent();
                // The isBackgournd extra is passed to PhotoSelectActivity as is; the chosen path
                // returns under request 100.
                intent.putExtra("isBackgournd", true);
                intent.setClass(this, PhotoSelectActivity.class);
                startActivityForResult(intent, 100);
                break;
            case R.id.ll_short_video_series_charging:
                // Prefill with the pending price string, else the server price through
                // Double.toString, which gives 0.0 for a free series.
                chargingDialog.setPrice((seriesBean.price != null) ? seriesBean.price : Double.toString(seriesInfo.getData().getPrice()));
                chargingDialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_short_video_series_duction:
                if (!isSeriesLoaded()) {
                    break;
                }
                // Same rules as case 1 of dispatchFromAction: blank or plain text opens the
                // editor, and text with markup only shows a toast.
                Intent descriptionIntent = new Intent(this, EditDescriptionSynchysisActivity.class);
                String DescWithWp = (seriesBean.description != null) ? seriesBean.description : seriesInfo.getData().getDescription();

                if (TextUtils.isEmpty(DescWithWp)) {
                    startActivityForResult(descriptionIntent, 12290);
                } else {
                    if (DescWithWp.matches("<[^img]*?./?>")) {
                        ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");

                    } else {
                        //不含有紊乱标签
                        if (DescWithWp.trim().contains("</")) {
                            ToastUtil.showToast("简介含有复杂文本，请前往电脑端编辑（teacher.example）");
                        } else {
                            //普通文本
                            descriptionIntent.putExtra("editContent", DescWithWp);
                            startActivityForResult(descriptionIntent, 12290);
                        }
                    }
                }

                break;
            case R.id.ll_short_video_series_punch_switch:
                if (!isSeriesLoaded()) {
                    break;
                }
                // Punch mode can be picked only while the server still reports type 1; return and
                // break both end the handler here.
                if (seriesInfo.getData().getSerise_type() != 1) {
                    ToastUtil.showToast("打卡系列选择后不可更换");
                    return;
                }
                // The chosen mode comes back through onShortVideoClick.
                punchSelectDialog.show(getSupportFragmentManager());
                break;
            case R.id.ll_short_video_series_try_video:
                if (!isSeriesLoaded()) {
                    break;
                }
                intent = new Intent(this, ShortVideoSeriesAddVideoSeleteActivity.class);
                // Passes the id from the loaded data, not the seriesId extra.
                intent.putExtra("short_video_series_id", seriesInfo.getData().getId());
                intent.putExtra("short_video_series_try_video", true);
                // Request 102 is also the code onShortVideoClick filters on; the picked video
                // returns in onActivityResult.
                startActivityForResult(intent, 102);
                break;
            case R.id.but_short_video_series_done:
                // Sends every pending edit, and untouched fields go as null.
                saveSeries();
                break;
        }
    }

    private boolean isSeriesLoaded() {
        // True only once a response with non-null data has been stored.
        return seriesInfo != null && seriesInfo.getData() != null;
    }

    @Override
    public void onShortVideoClick(int requestCode, int type, ShortVideoBean shortVideoBean) {
        // Acts only on request code 102. Type 2 shows free punch and any other type shows level
        // punch; the raw type is what saveSeries sends.
        if (requestCode == 102) {
            seriesBean.series_type = type;
            if (type == 2) {
                tvShortVideoSeriesPunchSwitch.setText("自由打卡");
            } else {
                tvShortVideoSeriesPunchSwitch.setText("闯关打卡");
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The photo picker reports success with result code 1 and the path in the photoPath extra.
        if (requestCode == 100) {
            if (resultCode == 1 && data != null) {
                String resultPhoto = data.getStringExtra("photoPath");
                seriesBean.photoPath = resultPhoto;
                // A null path clears the pending photo but leaves the current image on screen.
                if (seriesBean.photoPath != null) {
                    //更改ImageView
                    Glide.with(this).load(seriesBean.photoPath).dontAnimate().centerCrop().into(ivShortVideoSeriesBg);
                }
            }
        } else if (requestCode == 102) {
            // The picked video arrives as the serialized add_short_video_try_video extra; its id
            // and title become the pending trial video.
            if (resultCode == RESULT_UPDATED) {
                ShortVideoBean bean = (ShortVideoBean) data.getSerializableExtra("add_short_video_try_video");
                seriesBean.tryVideoId = bean.getId();
                tvShortVideoSeriesTryVideo.setText(bean.getTitle());
            }
        } else {
            if (resultCode == 20485) {
                if (data != null) {
                    String descWithWp = data.getStringExtra("editContent");
                    ToastUtil.showToast("简介编辑完成");
                    if (!TextUtils.isEmpty(descWithWp)) {
                        if (descWithWp != null && !descWithWp.isEmpty()) {
                            // Same <img cut as in the load path, but only for display; the full
                            // text with its tags is kept in seriesBean.
                            int start = descWithWp.indexOf("<img");
                            if (start > 0) {
                                tvShortVideoSeriesDuction.setText(descWithWp.substring(0, descWithWp.indexOf("<img")));
                            } else {
                                tvShortVideoSeriesDuction.setText(descWithWp);
                            }

                        }
                        this.seriesBean.description = descWithWp;
                    } else {
                        // An empty result stores an empty string rather than null, so the cleared
                        // text is sent and the editor no longer falls back to the server text.
                        this.seriesBean.description = "";
                        tvShortVideoSeriesDuction.setText("");
                    }
                } else {
                    // With no data at all, the description is likewise treated as cleared.
                    tvShortVideoSeriesDuction.setText("");
                    this.seriesBean.description = "";
                    ToastUtil.showToast("简介编辑完成");
                }
            }
        }
    }

    /**
     * Receives saveSeries outcomes on the looper of the thread that created it, here the main
     * thread.
     */
    private class MainHandler extends Handler {

        static final int MSG_SUCCESS = 0;
        static final int MSG_FAILURE = -1;

        @Override
        public void handleMessage(Message msg) {

            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_FAILURE:
                    ToastUtil.showToast("系列更新失败!");
                    break;
                case MSG_SUCCESS:
                    ToastUtil.showToast("系列更新成功!");
                    Intent intent = getIntent();
                    // Gives the launching Intent back with RESULT_UPDATED so the caller can tell
                    // that the series changed.
                    setResult(RESULT_UPDATED, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * 保存用户更新的系列基本信息
     */
    public class SeriesBean {

        /**
         * Every field starts null or 0, meaning not edited; the outer activity reads and writes
         * them directly.
         */
        private String photoPath = null;
        private String title = null;
        private String description = null;
        /**
         * Stays 0 until onShortVideoClick stores a chosen type.
         */
        private int series_type = 0;
        /**
         * Set from the id of the video picked under request 102.
         */
        private String tryVideoId = null;
        /**
         * Kept as the text the charging dialog returned, and 0 when that text is empty.
         */
        private String price = null;

    }

}
