/*
 * Handles the second step of the course flow. It holds a SmortCouserBean, records whether the
 * course is one-to-one (OTO) or multi-student (SM), and sends the bean with its own id through the
 * extended model calls. initFromIntent decides where the bean comes from: an asynchronous load in
 * edit mode, the intent extra, a bean set earlier through setSmartCouser, or a fresh empty one. It
 * then applies the "oto" class-size rule. submitSmartCouser checks the required fields, chooses
 * the cover-upload call when backgroundFile is set, and on a successful HTTP response asks the
 * view to show the lesson step. The constructor builds the model, so it exists before
 * initFromIntent runs.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.iview.CreateSmartCouser2VIew;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSmartCouser2Presenter extends BasePresenter {
    public static final int REQUEST_TYPE = 1;
    /**
     * Starts as SM. initFromIntent overwrites it on every call, and setType can change it
     * afterwards.
     */
    private SmartCoserType type = SmartCoserType.SM;
    private String courseId;
    private boolean edit = false;
    private SmortCouserBean smartCouser;
    private CreateSmartCouser2VIew view;
    /**
     * Built in the constructor, so loads and submits can run even before initFromIntent.
     */
    private final SmartCouserModelimp model;

    /**
     * OTO is selected when the "smartType" extra is "oto"; any other value, or no extra, gives SM.
     */
    public enum SmartCoserType{
        SM,OTO
    }

    public CreateSmartCouser2Presenter(CreateSmartCouser2VIew view) {
        this.view = view;
        model = new SmartCouserModelimp();
    }
    /**
     * A null body keeps whatever bean was held before, and showSaveSuccess is called either way.
     */
    public void loadSmartCouser(String id){
        model.loadSmortCouser(id, new Callback<SmortCouserBean>() {
            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                if(response.body()!=null){
                    smartCouser=response.body();
                }
                view.showSaveSuccess();
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {

            }
        });

    }

    public SmartCoserType getType() {
        return type;
    }

    public SmortCouserBean getSmartCouser() {
        return smartCouser;
    }

    public boolean isEdit() {
        return edit;
    }
    /**
     * Checks the required fields in order and stops at the first problem with a toast. The price
     * is checked only for emptiness, with no zero check.
     */
    public void submitSmartCouser(){
        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getTitle())) {
            ToastUtil.showToast("请填写小班课标题");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getPrice())) {
            ToastUtil.showToast("请填写小班课价格");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getClassname())) {
            ToastUtil.showToast("请填写课程名称");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getStudent_number())) {
            ToastUtil.showToast("请填写班级人数");
            return;
        }
        // These integer checks are not inside a try, so text Integer.valueOf cannot parse, such as
        // "2.5", throws NumberFormatException out of this method. "0" or "00" is rejected with a
        // toast.
        if(Integer.valueOf(smartCouser.getPrivateteach().getStudent_number())==0){
            ToastUtil.showToast("班级人数不能为0");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getLesson_number())) {
            ToastUtil.showToast("请填写课程节数");
            return;
        }
        if(Integer.valueOf(smartCouser.getPrivateteach().getLesson_number())==0){
            ToastUtil.showToast("课程节数不能为0");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getMax_active_classes())) {
            ToastUtil.showToast("请填写最大开班数");
            return;
        }
        if(Integer.valueOf(smartCouser.getPrivateteach().getMax_active_classes())==0){
            ToastUtil.showToast("最大开班数不能为0");
            return;
        }


        // auto_finish is sent as "true" or "false" here, while the first step's update sends "1"
        // or "0".
        String auto_finish = "false";
        if (smartCouser.getPrivateteach() != null) {
            auto_finish = smartCouser.getPrivateteach().isAuto_finish()?"true":"false";
        }
        // A positive share scale is sent in its string form; zero or below becomes "0".
        String shareScale="0";
        if(smartCouser.getPrivateteach().getShare_scale()>0){
            shareScale=String.valueOf(smartCouser.getPrivateteach().getShare_scale());
        }else {
            shareScale="0";
        }

        // Without a backgroundFile the bean's background string is sent; with one, the file path
        // goes through the WithCover variant. Both calls pass the bean's own id first.
        if(TextUtils.isEmpty(smartCouser.getPrivateteach().getBackgroundFile())){
            model.createSmartCouserExtended("" + smartCouser.getPrivateteach().getId(),
                    "" + AppContext.getUserId(MellavioApplication.getContext()),
                    smartCouser.getPrivateteach().getTitle(),
                    smartCouser.getPrivateteach().getDescription(),
                    smartCouser.getPrivateteach().getBackground(),
                    smartCouser.getPrivateteach().getSyllabus(),
                    smartCouser.getPrivateteach().getPrice(),
                    shareScale,
                    smartCouser.getPrivateteach().getClassname(),
                    smartCouser.getPrivateteach().getStudent_number(),
                    smartCouser.getPrivateteach().getLesson_number(),
                    smartCouser.getPrivateteach().getMax_active_classes(),
                    auto_finish , new Callback<SmortCouserBean>() {
                @Override
                public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                    // Both calls move on to adding lessons only on a successful response.
                    if (response.isSuccessful()) {
                        view.showAddLesson();
                    } else {
                        ToastUtil.showToast("提交失败");
                    }
                }

                @Override
                public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                    ToastUtil.showToast("提交失败");
                }
            });
        }else{
            model.createSmartCouserExtendedWithCover( "" + smartCouser.getPrivateteach().getId(),
                    "" + AppContext.getUserId(MellavioApplication.getContext()),
                    smartCouser.getPrivateteach().getTitle(),
                    smartCouser.getPrivateteach().getDescription(),
                    smartCouser.getPrivateteach().getBackgroundFile(),
                    smartCouser.getPrivateteach().getSyllabus(),
                    smartCouser.getPrivateteach().getPrice(),
                    shareScale,
                    smartCouser.getPrivateteach().getClassname(),
                    smartCouser.getPrivateteach().getStudent_number(),
                    smartCouser.getPrivateteach().getLesson_number(),
                    smartCouser.getPrivateteach().getMax_active_classes(),
                    auto_finish , new Callback<SmortCouserBean>() {
                        @Override
                        public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                            // isSuccessful checks only that the HTTP status is in 200–299, so a
                            // 2xx reply whose body reports failure still leads to showAddLesson.
                            if (response.isSuccessful()) {
                                view.showAddLesson();
                            } else {
                                ToastUtil.showToast("提交失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                            ToastUtil.showToast("提交失败");
                        }
                    });
        }

    }

    /**
     * Stores the caller's bean as given. initFromIntent keeps this bean when the intent has no
     * bean extra.
     */
    public void setSmartCouser(SmortCouserBean smartCouser){
        this.smartCouser = smartCouser;
    }

    public void setType(SmartCoserType type){
        this.type = type;
    }



    public static CreateSmartCouser2Presenter newInstance(CreateSmartCouser2VIew view){
       return new CreateSmartCouser2Presenter(view);
    }

    /**
     * The intent bean is used when the extra is present. If the extra is absent, a bean already
     * set through setSmartCouser is kept. Otherwise a fresh bean with an empty privateteach is
     * built.
     */
    public void initFromIntent(Intent intent){
        edit = intent.getBooleanExtra("isedit", false);
        String smartType = intent.getStringExtra("smartType");
        // courseId is used only as the id for the edit-mode load.
        courseId = intent.getStringExtra("plid");
        if(edit){
            loadSmartCouser(courseId);
        }else {
            SmortCouserBean intentBean = (SmortCouserBean) intent.getSerializableExtra("SmartCouserBean");
            if(intentBean!=null){
                smartCouser = intentBean;
            }
            // showSaveSuccess runs only when a bean was already available. A freshly built empty
            // bean skips it.
            if(smartCouser!=null){
                view.showSaveSuccess();
            }else{
                smartCouser = new SmortCouserBean();
                SmortCouserBean.PrivateteachBean privateteachBean  = new SmortCouserBean.PrivateteachBean();
                smartCouser.setPrivateteach(privateteachBean);
            }
        }

        // One-to-one forces a class size of "1". In edit mode this runs before the load callback,
        // so it changes the bean held now, if any, and the loaded bean replaces it later.
        if("oto".equals(smartType)){
            type= SmartCoserType.OTO;
            if(smartCouser!=null){
                smartCouser.getPrivateteach().setStudent_number("1");
            }
        }else{
            type= SmartCoserType.SM;
        }

        // Runs on every path, including edit mode before the load has finished.
        view.showLessonError();
    }

    /**
     * Returns REQUEST_TYPE, whose value is 1.
     */
    public int getStepType() {
        return REQUEST_TYPE;
    }
}
