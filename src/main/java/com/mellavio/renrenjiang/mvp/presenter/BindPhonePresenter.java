/*
 * Runs phone binding for a progress view: submitPhone checks the network and the number before
 * asking the model to verify it, and bindPhone adds a check on the code before sending the bind
 * request. The model answers through the OnBindPhoneListener methods, which update the progress
 * view; the idle and reset callbacks do nothing.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.iview.BindPhoneProgressView;
import com.mellavio.renrenjiang.mvp.listener.OnBindPhoneListener;
import com.mellavio.renrenjiang.mvp.model.BindPhoneModelImpl;
import com.mellavio.renrenjiang.mvp.model.IBindPhoneModel;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import java.util.HashMap;
import java.util.Map;

public class BindPhonePresenter extends BasePresenter<BindPhoneProgressView>
        implements OnBindPhoneListener {
    private IBindPhoneModel model;
    private BindPhoneProgressView progressView;

    public BindPhonePresenter(BindPhoneProgressView view) {
        this.attachView(view);
        // The view is also kept in a plain field, so it stays reachable here after detachView
        // clears the weak reference.
        this.progressView = this.getView();
        this.model = new BindPhoneModelImpl();
    }

    public static BindPhonePresenter create(BindPhoneProgressView view) {
        return new BindPhonePresenter(view);
    }

    @Override
    public void onBindIdle() {

    }

    @Override
    public void onBindFinished(String result) {
        progressView.hideBindProgress();
    }

    public void submitPhone(final String phoneNum) {
        // Without a network only a toast is shown; no listener method is called and the model is
        // not asked.
        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
            Toastor.showShort("网络出错，请检查网络连接是否正常");
            return;
        }
        if (!SysUtil.isValidPhone(phoneNum)) {
            onBindSuccess();
            return;
        }
        progressView.showBindFailure();
        model.verifyPhone(this, phoneNum);
    }

    @Override
    public void onBindSuccess() {
        progressView.showBindSuccess();
    }

    @Override
    public void onBindStart() {
        progressView.showBindStart();
    }

    @Override
    public void onBindMessage(String message) {
        progressView.showBindMessage(message);
    }

    @Override
    public void onBindReset() {

    }

    @Override
    public void onBindProgress() {
        progressView.showBindProgress();
    }

    public void bindPhone(String phoneNum, String verifyNum) {
        if (!SysUtil.hasNetwork(MellavioApplication.getContext())) {
            Toastor.showShort("网络出错，请检查网络连接是否正常");
            return;
        }
        if (!SysUtil.isValidPhone(phoneNum)) {
            onBindSuccess();
            return;
        }
        // Codes of fewer than six characters stop here with a message through onBindMessage.
        if (verifyNum.length() < 6) {
            onBindMessage("请输入正确的验证码！");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        // Every bind request carries "store" set to "yes" along with the code.
        map.put("store", "yes");
        model.bindPhone(this, map, verifyNum);
    }

}
