/*
 * Shows the screen for starting a talk and routes the user to recording, course selection, posts
 * or short videos. On every resume the view model reloads the upcoming video item. When that item
 * arrives, the observer expands the top layout, shows the lower panel and binds its title, avatar
 * and click target. The public handlers take a View, so the layout can call them on click, and
 * most of them log an analytics event first. The recording paths ask for camera, microphone and
 * storage permission, then fetch a live-version flag that picks RecordActivityV3 or
 * RecordActivityV2. Every path that leaves through finish() gets the fade transition from the
 * override.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.ActivityStartTalkBinding;
import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV2;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.widget.PercentageRelativeLayout;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StartTalkActivity extends BaseMvpCustomStatusBarActivity {

    /**
     * Flow codes passed to requestProposalStatus; they only matter when the status is approved,
     * where FLOW_CERTIFY and FLOW_LECTURER_CENTER each lead to a different next step.
     */
    private static final int FLOW_NONE = 0;

    private static final int FLOW_RECORD = 1;

    private static final int FLOW_LECTURER_CENTER = 2;

    private static final int FLOW_CERTIFY = 3;

    /**
     * Set in initViews; the view model observer and all request callbacks write through it, so it
     * must exist before any of them fire.
     */
    ActivityStartTalkBinding binding;

    /**
     * Assigned in initData; onResume calls loadStartTalkVideo on it, so it has to be set before
     * the first resume.
     */
    StartTalkViewModel talkViewModel;

    MutableLiveData<StartTalkViewModel> talkViewModelLiveData;

    /**
     * No presenter is created; the screen works through the view model and the HTTP helpers
     * directly.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        // The ViewModelProvider scoped to this activity returns the same StartTalkViewModel
        // instance across configuration changes.
        talkViewModel = new ViewModelProvider(this).get(StartTalkViewModel.class);

        // The observer uses this activity as lifecycle owner, so updates are delivered only while
        // the screen is started and stop once it is destroyed.
        talkViewModel.getVideoItem().observe(this, new Observer<VideoItemBean>() {
            @Override
            public void onChanged(final VideoItemBean videoItem) {
                // The cast assumes startLayout sits inside a PercentageRelativeLayout; the changed
                // params must be set back on the view for the new height scale to take effect.
                PercentageRelativeLayout.LayoutParams layoutParams = (PercentageRelativeLayout.LayoutParams)binding.startLayout.getLayoutParams();
                layoutParams.setmHeightScale((float) 1.0);
                binding.startLayout.setLayoutParams(layoutParams);
                // Handing the view model to the binding lets the layout expressions read the
                // item's fields.
                binding.setViewModel(talkViewModel);
                binding.descText.setVisibility(View.VISIBLE);
                binding.endLayout.setVisibility(View.VISIBLE);
                binding.avatar.setImageURI(talkViewModel.getVideoItem().getValue().getActivityBackground());
                // The start time is in seconds and becomes milliseconds; the long literal keeps
                // the product from overflowing int, for example 3,000,000 s gives 3,000,000,000
                // ms, which is past the int maximum.
                String stime= DateUtil.formatDateTimeLocale(videoItem.getStartTime()*1000L);
                binding.setTitle(stime+"开播");
                // The listener is replaced on every change and captures that change's item, so the
                // opened screen always gets the latest video id with screen set to true.
                binding.endLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(StartTalkActivity.this, "tab_teach_startlive", "开讲_直接开讲");
                        Intent intent = new Intent(StartTalkActivity.this , TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("video_id" , videoItem.getVideoId());
                        intent.putExtra("screen", true);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    @Override
    protected void initViews() {
        // Inflates the layout and keeps the binding; every other method that touches a view relies
        // on this having run.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_start_talk);
    }

    /**
     * Layout click handler that closes the screen, so it also gets the fade transition below.
     */
    public void onCancle(View view){
        finish();
    }

    @Override
    public void finish(){
        super.finish();
        overridePendingTransition(R.anim.fade_in,R.anim.fade_out_rapidly);
    }

    @Override
    protected void onResume() {
        // Reloading on every resume refreshes the panel when the user returns from a screen opened
        // here.
        super.onResume();
        talkViewModel.loadStartTalkVideo();
    }

    /**
     * 判断是否经过资质申请
     */
    private void requestProposalStatus(final int flow) {
        // The loading view is shown for the whole request and hidden first thing in both
        // callbacks.
        binding.loadingView.setVisibility(View.VISIBLE);
        HttpUtils.enqueueStringGet(HttpUtils.applyUsersUrl(), new RequestCallbackable<String>() {
            @Override
            public void onFailure(String s) {
                binding.loadingView.setVisibility(View.GONE);
                NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
            }

            @Override
            public void onSuccess(String s) {
                binding.loadingView.setVisibility(View.GONE);
                // An empty body only hides the loader; nothing is navigated or stored.
                if(!TextUtils.isEmpty(s)){
                    try{
                        if(!TextUtils.isEmpty(s)){
                            try {
                                JSONObject jobj = new JSONObject(s);
                                // proposal_status 1 opens the pending screen, 2 depends on flow,
                                // -1 opens the failure screen and 0 shows the certification
                                // dialog; any other value does nothing here. getInt throws
                                // JSONException if the key is missing, which the catch below logs.
                                if(jobj.getInt("proposal_status") == 1){//审核中
                                    SysUtil.startActivityOf(StartTalkActivity.this,ApplyLicenawFinishActivity.class);
                                }else if(jobj.getInt("proposal_status") == 2){//已通过
                                    // For FLOW_CERTIFY the user_level from the same reply goes to
                                    // the lecturer center and this screen closes; for
                                    // FLOW_LECTURER_CENTER recording starts; any other flow takes
                                    // no action.
                                    if (flow == FLOW_CERTIFY){
                                        Intent intent = new Intent(StartTalkActivity.this , NewLecturerCenterActivity.class);
                                        intent.putExtra("user_level", jobj.getInt("user_level"));
                                        startActivity(intent);
                                        finish();
                                    } else if (flow == FLOW_LECTURER_CENTER) {
                                        launchRecordActivity();
                                    }
                                }else if(jobj.getInt("proposal_status") == -1){//申请失败
                                    SysUtil.startActivityOf(StartTalkActivity.this,ApplyLicenseFailActivity.class);
                                }else if(jobj.getInt("proposal_status") == 0){//未申请
                                    CertificateIdentityDialog dialog = new CertificateIdentityDialog();
                                    dialog.setContext(StartTalkActivity.this);
                                    dialog.show(getSupportFragmentManager());
                                }

                                // strict_level and phone are stored whatever the status was. They
                                // are skipped if an earlier getInt threw, for example when
                                // user_level is missing on an approved FLOW_CERTIFY reply.
                                if(jobj.has("strict_level")){
                                    AppContext.setStrictLevel(jobj.getInt("strict_level"));
                                }

                                if(jobj.has("phone")){
                                    AppContext.setPhone(jobj.getString("phone"));
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }

                }

            }
        });
    }

    /**
     * Needs camera, microphone and storage. If permission is denied nothing happens; if the version
     * fetch fails only a short notice is shown. The screen stays open either way. The current video
     * item goes along as "videoBean", marked as a trailer live.
     */
    public void gotoRecord(View view){
        PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_camera_audio_file,
                PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // The app version is turned into a string by concatenation and sent as the
                        // version parameter.
                        new AppSwitchIml().fetchAppLiveVersion(AppContext.getAppVersion(StartTalkActivity.this)+"", new Callback<NewVersionBean>() {
                            @Override
                            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                                // Only a non-null body whose flag equals "1" picks
                                // RecordActivityV3. A null body, such as from an unsuccessful HTTP
                                // response, falls back to RecordActivityV2.
                                if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())){
                                    Intent intent=new Intent();
                                    intent.setClass(StartTalkActivity.this, RecordActivityV3.class);
                                    // The cast requires the current video item to be Serializable;
                                    // if the LiveData holds no value yet, a null extra is sent.
                                    intent.putExtra("videoBean", (Serializable) talkViewModel.getVideoItem().getValue());
                                    intent.putExtra("isTrailerLive", true);
                                    startActivityForResult(intent, 4567);
                                    CustomAnimationHelper.applyActivityIntoTransition(StartTalkActivity.this);
                                }else {
                                    Intent intent=new Intent();
                                    intent.setClass(StartTalkActivity.this, RecordActivityV2.class);
                                    intent.putExtra("videoBean", (Serializable) talkViewModel.getVideoItem().getValue());
                                    intent.putExtra("isTrailerLive", true);
                                    startActivityForResult(intent, 4567);
                                    CustomAnimationHelper.applyActivityIntoTransition(StartTalkActivity.this);
                                }
                                // This screen closes once any response arrives, whichever recorder
                                // was chosen.
                                finish();
                            }

                            @Override
                            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                                Toastor.showShort("网络异常，请重试！");
                            }
                        });
                    }


                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
    }

    public void startRecord(View view){
        // A user level above 1 goes on to recording, so level 2 records while level 1 or 0 sees
        // the certification dialog instead.
        if (AppContext.getUserLevel() > 1){
            PermissionsUtil.requestPermissionsWithHelp(StartTalkActivity.this, R.string.permission_camera_audio_file,
                    PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE, new PermissionListener() {
                        @Override
                        public void permissionGranted(@NonNull String[] permissions) {
                            // The analytics event is logged only after permission is granted, so a
                            // denial leaves no event.
                            MobclickAgent.onEvent(StartTalkActivity.this, "tab_teach_startlive", "开讲_直接开讲");
                            launchRecordActivity();
                        }

                        @Override
                        public void permissionDenied(@NonNull String[] permissions) {

                        }
                    });

        }else {
            CertificateIdentityDialog dialog = new CertificateIdentityDialog();
            dialog.setContext(StartTalkActivity.this);
            dialog.show(getSupportFragmentManager());
        }

    }

    /**
     * Starts recording without a video item: no videoBean or isTrailerLive extra is put on the
     * intent, unlike in gotoRecord. The version flag is fetched once, and on its response fetched
     * again, and only the second response is read to pick RecordActivityV3 or RecordActivityV2.
     */
    private void launchRecordActivity(){
        PermissionsUtil.requestPermissionsWithHelp(StartTalkActivity.this, R.string.permission_camera_audio_file,
                PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        new AppSwitchIml().fetchAppLiveVersion(AppContext.getAppVersion(StartTalkActivity.this)+"", new Callback<NewVersionBean>() {
                            @Override
                            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                                new AppSwitchIml().fetchAppLiveVersion(AppContext.getAppVersion(StartTalkActivity.this)+"", new Callback<NewVersionBean>() {
                                    @Override
                                    public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                                        if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())) {
                                            Intent intent = new Intent(StartTalkActivity.this, RecordActivityV3.class);
                                            startActivityForResult(intent, 4567);
                                            CustomAnimationHelper.applyActivityIntoTransition(StartTalkActivity.this);
                                        } else {
                                            Intent intent=new Intent(StartTalkActivity.this, RecordActivityV2.class);
                                            startActivityForResult(intent, 4567);
                                            CustomAnimationHelper.applyActivityIntoTransition(StartTalkActivity.this);
                                        }
                                        // The screen closes after the recorder is started; if
                                        // either fetch fails, only the notice is shown and the
                                        // screen stays open.
                                        finish();
                                    }

                                    @Override
                                    public void onFailure(Call<NewVersionBean> call, Throwable t) {
                                        Toastor.showShort("网络异常，请重试！");
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                                Toastor.showShort("网络异常，请重试！");
                            }
                        });
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                });
    }

    /**
     * The posts handler below works the same way: it logs an event under its own id, opens its
     * target and closes this screen.
     */
    public void gotoSeletor(View view){
        MobclickAgent.onEvent(StartTalkActivity.this, "tab_teach_selectclass", "开讲_选择课程");
        SysUtil.startActivityOf(this, MyTrailerListActivityV3.class);
        finish();
    }

    public void gotoSendPosts(View view){
        MobclickAgent.onEvent(StartTalkActivity.this, "tab_teach_invitation", "开讲_动态");
        startActivity(new Intent(this, DynamicListActivity.class));
        finish();
    }

    /**
     * With the switch on, the short-video list opens directly. With it off, the proposal check
     * runs with FLOW_CERTIFY, which on approval opens the lecturer center rather than the list.
     */
    public void gotoShortVideo(View view){
        if(AppContext.tinyCreateShowSwitch){
            openShortVideoList();
        }else{
            requestProposalStatus(FLOW_CERTIFY);
        }
    }

    private void openShortVideoList(){
        MobclickAgent.onEvent(StartTalkActivity.this, "tab_teach_shortvideo", "开讲_短视频");
        startActivity(new Intent(this, ShortVideoListActivity.class));
        finish();
    }

}
