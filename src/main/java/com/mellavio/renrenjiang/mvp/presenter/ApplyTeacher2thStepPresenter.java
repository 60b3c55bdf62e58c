package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.mellavio.renrenjiang.mvp.iview.ApplyTeacher2thStepView;
import com.mellavio.renrenjiang.mvp.listener.OnApply2thListener;
import com.mellavio.renrenjiang.mvp.model.Apply2thModelImpl;
import com.mellavio.renrenjiang.mvp.model.IApply2thModel;
import com.mellavio.renrenjiang.ui.activity.PhotoSelectActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.Map;

/**
 * Second step of the lecturer application: the channel name, introduction, category and
 * background image. The phone verified in step one comes in the starting Intent and is sent with
 * the form; a picked background is uploaded as a file.
 */
public class ApplyTeacher2thStepPresenter extends BasePresenter<ApplyTeacher2thStepView> implements OnApply2thListener {

    /**
     * Request code the screen uses to pick the background image.
     */
    private static final int REQUEST_BACKGROUND = 12289;

    private final IApply2thModel model = new Apply2thModelImpl(new Handler(Looper.getMainLooper()));
    private String phone;
    private String backgroundFile;
    private String backgroundUrl;

    public ApplyTeacher2thStepPresenter(ApplyTeacher2thStepView view) {
        attachView(view);
    }

    public static ApplyTeacher2thStepPresenter create(ApplyTeacher2thStepView view) {
        return new ApplyTeacher2thStepPresenter(view);
    }

    /**
     * Reads the verified phone and, when the caller passes them, the channel's current name,
     * introduction and background, which prefill the form.
     */
    public void loadData(Intent intent) {
        if (intent == null) {
            return;
        }
        phone = intent.getStringExtra("phone");
        ApplyTeacher2thStepView view = getView();
        if (view == null) {
            return;
        }
        view.showBankName(intent.getStringExtra("nickname"));
        view.showIntroduction(intent.getStringExtra("description"));
        backgroundUrl = intent.getStringExtra("background");
        view.showAccountNumber(backgroundUrl);
    }

    public void submitApplication(Map<String, String> params) {
        params.put("phone", phone);
        params.put("background_file", backgroundFile);
        params.put("background_url", backgroundUrl);
        model.submitApplyStep2(params, this);
    }

    /**
     * A picked background is shown at once and kept for the upload.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_BACKGROUND && resultCode == PhotoSelectActivity.RESULT_PHOTO && data != null) {
            backgroundFile = data.getStringExtra("photoPath");
            ApplyTeacher2thStepView view = getView();
            if (view != null) {
                view.showAddress(backgroundFile);
            }
        }
    }

    @Override
    public void onNicknameError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onDescriptionError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onChannelError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onBackgroundError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onPhoneError(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onRequestFailed(String message) {
        ToastUtil.showToast(message);
    }

    /**
     * The application is stored; the screen goes on to the third step.
     */
    @Override
    public void onRequestSuccess(String message) {
        ApplyTeacher2thStepView view = getView();
        if (view != null) {
            view.showValidationError();
        }
    }
}
