/*
 * Collects a live-room name, an introduction and a teaching category for a lecturer application,
 * then opens ApplyLicenseNewActivity. initViews sets the layout, binds the views and prepares the
 * category dialog, whose result listener updates selectedClass and its label. initData fetches the
 * category names over the network and hands them to that dialog. On submit each value is checked
 * in turn and written to the presenter that createPresenter obtains.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.TeacherSubclassBeawn;
import com.mellavio.renrenjiang.mvp.dialog.CertifiedLecturerSelectClassDialog;
import com.mellavio.renrenjiang.mvp.iview.CertifiedLecturerView;
import com.mellavio.renrenjiang.mvp.listener.ResultMessageListenner;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;
import com.mellavio.renrenjiang.mvp.presenter.CertifiedLecturerPresenter;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CertifiedLecturerLiveRoomInfoActivity extends BaseMvpActivity<CertifiedLecturerPresenter> implements CertifiedLecturerView{
    @BindView(R.id.iv_applylicense_back)
    ImageView ivApplylicenseBack;
    @BindView(R.id.et_applylicense_personal_username)
    EditText etApplylicensePersonalUsername;
    @BindView(R.id.et_applylicense_record_introduce)
    EditText etApplylicenseRecordIntroduce;
    @BindView(R.id.ll_select_activity_classification)
    LinearLayout llSelectActivityClassification;
    @BindView(R.id.iv_submit)
    ImageView ivSubmit;

    CertifiedLecturerSelectClassDialog classSelectDialog;
    /**
     * The chosen category; empty means none chosen, which blocks submit and shows the placeholder
     * label.
     */
    private String selectedClass = "";
    @BindView(R.id.tv_select_activity_classification)
    TextView tvSelectActivityClassification;

    @Override
    protected void initData() {
        HomepageLivingModel homepageLivingModel = new HomepageLivingModel();
        // The request is asynchronous and its success path writes the names to classSelectDialog,
        // so the dialog must already exist from initViews.
        homepageLivingModel.loadTeacherSubclasses(new Callback<TeacherSubclassBeawn>() {
            @Override
            public void onFailure(Call<TeacherSubclassBeawn> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<TeacherSubclassBeawn> call, Response<TeacherSubclassBeawn> response) {
                TeacherSubclassBeawn body = response.body();
                if (body!=null) {
                    // Any result string containing "ok" counts as success; a null body or any
                    // other result leaves the dialog's names unchanged and shows no message.
                    if (body.getResult().contains("ok")){
                        classSelectDialog.setClassNames(body.getList());
                    }
                }
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_certified_lecturer_live_room_info);
        // Bound right after setContentView so the fields exist before the dialog listener or
        // initData use them.
        ButterKnife.bind(this);
        classSelectDialog = new CertifiedLecturerSelectClassDialog();
        classSelectDialog.setContext(this);
        classSelectDialog.setResultListener(new ResultMessageListenner() {
            @Override
            public void onResultMessage(String message) {
                selectedClass = message;
                // An empty result from the dialog clears the choice and restores the prompt text.
                if (!selectedClass.isEmpty()){
                    tvSelectActivityClassification.setText(selectedClass);
                }else {
                    tvSelectActivityClassification.setText("请选择门类");
                }
            }
        });
       // presenter is not declared in this class; it is inherited from BaseMvpActivity, and this
       // call hands it the activity.
       presenter.setActivity(this);
    }

    @OnClick({R.id.iv_applylicense_back, R.id.iv_submit, R.id.ll_select_activity_classification})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_applylicense_back:
                finish();
                break;
            // Checks run in the order name, introduction, category, and each value is stored on
            // the presenter as soon as it passes, so a later failure leaves the earlier values
            // set. The first failing check shows its toast and returns without leaving the screen.
            case R.id.iv_submit:
                if (etApplylicensePersonalUsername.getText().toString()==null || etApplylicensePersonalUsername.getText().toString().equals("")){
                    ToastUtil.showToast("请输入直播间名称");
                    return;
                }
                presenter.setRoomName(etApplylicensePersonalUsername.getText().toString());
                if (etApplylicenseRecordIntroduce.getText().toString()==null || etApplylicenseRecordIntroduce.getText().toString().equals("")){
                    ToastUtil.showToast("请填写简介信息");
                    return;
                }
                presenter.setIntroduction(etApplylicenseRecordIntroduce.getText().toString());
                if (selectedClass.equals("")){
                    ToastUtil.showToast("请选择教学门类");
                    return;
                }
                presenter.setCategory(selectedClass);
                // The form values travel through the presenter, not the Intent, which carries no
                // extras; this screen then closes.
                Intent intent = new Intent(this, ApplyLicenseNewActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_select_activity_classification:
                classSelectDialog.show(getSupportFragmentManager());
                break;
        }
    }

    @Override
    protected CertifiedLecturerPresenter createPresenter() {
        // The presenter comes from the static getInstance factory, called with this activity,
        // rather than from a constructor.
        return CertifiedLecturerPresenter.getInstance(this);
    }
}
