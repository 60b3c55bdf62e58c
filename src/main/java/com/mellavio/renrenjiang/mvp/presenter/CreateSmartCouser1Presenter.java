/*
 * Builds or edits a course record as the first step of a flow: it holds one SmortCouserBean, fills
 * it from an intent, a server load or the results of editor screens, and hands it to the model to
 * create or update. initFromIntent has to run first because it creates the model and sets edit
 * mode. In edit mode the bean arrives later through loadSmartCouser; otherwise it comes from the
 * intent and gets a random preset background. handleResult writes each returned edit into the
 * bean's privateteach part and then calls showNextStep. createSmartCouser and updateSmartCouser
 * check the required fields, choose the plain or cover-file model call depending on whether
 * backgroundFile is set, and report the outcome through toasts and view callbacks.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.iview.CreateSmartCouser1View;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateSmartCouser1Presenter extends BasePresenter {
    /**
     * Request codes that handleResult matches against, alongside the literal codes 1286 and 12290.
     */
    public static final int REQUEST_TITLE = 1;
    public static final int REQUEST_SYLLABUS = 2;
    public static final int REQUEST_BEAN = 3;
    public static final int REQUEST_CLASSNAME = 4;
    /**
     * Set only by initFromIntent from the "isedit" extra. When it is true the bean is fetched from
     * the server instead of taken from the intent.
     */
    private boolean edit = false;
    private CreateSmartCouser1View view;
    /**
     * Taken from the "plid" extra and used only as the id passed to the load in edit mode.
     */
    private String courseId;
    /**
     * The bean that every check and request reads. A load or a REQUEST_BEAN result replaces it
     * whole; otherwise handleResult changes it field by field. Methods that read it assume both it
     * and its privateteach part are non-null.
     */
    private SmortCouserBean smartCouser;
    /**
     * Stays null until initFromIntent assigns it, so load, create, update and delete must not run
     * before that call.
     */
    private SmartCouserModelimp model;

    public CreateSmartCouser1Presenter (CreateSmartCouser1View view) {
        this.view = view;
    }


    /**
     * Sends the id through loadClassResultSimple and treats a body whose result equals "ok" as
     * success, which re-enables the view's save action. Any other body, including a null one,
     * shows the server message when it is non-empty and a fixed toast otherwise.
     */
    public void deleteSmartCouser(String id){
        model.loadClassResultSimple(id, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(response.body()!=null&&"ok".equals(response.body().getResult())){
                    view.setSaveEnabled(true);
                }else {
                    if(response.body()!=null&&!TextUtils.isEmpty(response.body().getMessage())){
                        ToastUtil.showToast(response.body().getMessage());
                    }else {
                        ToastUtil.showToast("删除失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * A null body still yields an empty bean, so later reads of smartCouser get an object.
     * showNextStep runs in both cases. A failed request shows a toast and closes the screen.
     */
    public void loadSmartCouser(String id){
        model.loadSmortCouser(id, new Callback<SmortCouserBean>() {
            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                if(response.body()!=null){
                    smartCouser=response.body();
                }else {
                    smartCouser= new SmortCouserBean();
                }
                view.showNextStep();
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                ToastUtil.showToast("加载失败");
                view.showPrevStep();
            }
        });
    }

    /**
     * Checks the required fields in a fixed order and stops at the first failure with a toast, so
     * the user sees one problem at a time. A field's zero check runs only after its emptiness
     * check has passed, so the parse never sees empty text.
     */
    public void createSmartCouser(){

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getTitle())) {
            ToastUtil.showToast("请填写小班课标题");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getPrice())) {
            ToastUtil.showToast("请填写小班课价格");
            return;
        }
        // Double.valueOf throws on non-numeric text, and the empty catch swallows
        // it. So only a value that parses to exactly 0 is rejected, and unparsable text passes on
        // unchanged.
        try{
            if(Double.valueOf(smartCouser.getPrivateteach().getPrice())==0){
                ToastUtil.showToast("私教价格不能为0");
                return;
            }
        }catch (Exception e){

        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getClassname())) {
            ToastUtil.showToast("请填写课程名称");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getStudent_number())) {
            ToastUtil.showToast("请填写班级人数");
            return;
        }
        // Same pattern for the integer fields: "0" and "00" both parse to 0 and are rejected, "12"
        // passes, and text Integer.valueOf cannot parse, such as "1.5" or "abc", throws into the
        // empty catch and passes too.
        try{
            if(Integer.valueOf(smartCouser.getPrivateteach().getStudent_number())==0){
                ToastUtil.showToast("班级人数不能为0人");
                return;
            }
        }catch (Exception e){

        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getLesson_number())) {
            ToastUtil.showToast("请填写课程节数");
            return;
        }
        try{
            if(Integer.valueOf(smartCouser.getPrivateteach().getLesson_number())==0){
                ToastUtil.showToast("课程节数不能为0");
                return;
            }
        }catch (Exception e){

        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getMax_active_classes())) {
            ToastUtil.showToast("请填写最大开班数");
            return;
        }

        try{
            if(Integer.valueOf(smartCouser.getPrivateteach().getMax_active_classes())==0){
                ToastUtil.showToast("开班数数不能为0");
                return;
            }
        }catch (Exception e){

        }

        // A share scale above zero is sent in its string form. Zero or a negative value is sent as
        // "0", so the request never carries a negative share.
        String shareScale="0";
        if(smartCouser.getPrivateteach().getShare_scale()>0){
            shareScale=String.valueOf(smartCouser.getPrivateteach().getShare_scale());
        }else {
            shareScale="0";
        }

        // An empty backgroundFile means no photo was picked, so the bean's background string is
        // sent. Otherwise the photo path stored by the 1286 result goes through the WithCover
        // call. Both calls pass the literal "true" as their last form value.
        if(TextUtils.isEmpty(smartCouser.getPrivateteach().getBackgroundFile())){
            model.createSmartCouser("" + AppContext.getUserId(MellavioApplication.getContext()),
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
                    "true"
            ,new Callback<SmortCouserBean>() {
                @Override
                public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                    // Only a result of exactly "fail" counts as failure, and the server message is
                    // shown only when one is present. Any other result, null included, is handled
                    // as success.
                    if(response.body()!=null){
                        if(response.body().getResult()!=null&&"fail".equals(response.body().getResult())){
                            if(!TextUtils.isEmpty(response.body().getMessage())){
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }else{
                            ToastUtil.showToast("创建成功");
                            // The new course id comes back as text inside privateteach and is
                            // parsed before the view gets it; for example "57" becomes 57.
                            int id = Integer.valueOf(response.body().getPrivateteach().getId()) ;
                            view.showStepIndex(id);
                            // Posts events with codes 102 and 110, each with empty text, to the
                            // subscribers of the default EventBus.
                            EventBus.getDefault().post(new MessageEvent(102,""));
                            EventBus.getDefault().post(new MessageEvent(110,""));
                        }
                    }else{
                        ToastUtil.showToast("创建失败");
                    }
                }

                @Override
                public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                    ToastUtil.showToast("创建失败");
                }
            });
        }else{
            model.createSmartCouserWithCover("" + AppContext.getUserId(MellavioApplication.getContext()),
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
                    "true", new Callback<SmortCouserBean>() {
                        @Override
                        public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                            // Handled exactly like the plain create callback; only the upload call
                            // differs.
                            if(response.body()!=null){

                                if(response.body().getResult()!=null&&"fail".equals(response.body().getResult())){
                                    if(!TextUtils.isEmpty(response.body().getMessage())){
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }else{
                                    ToastUtil.showToast("创建成功");
                                    int id = Integer.valueOf(response.body().getPrivateteach().getId()) ;
                                    view.showStepIndex(id);
                                    EventBus.getDefault().post(new MessageEvent(102,""));
                                    EventBus.getDefault().post(new MessageEvent(110,""));

                                }
                            }else{
                                ToastUtil.showToast("创建失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                            ToastUtil.showToast("创建失败");
                        }
                    });
        }

    }

    /**
     * Returns the field itself, so changes a caller makes to the bean show up in later create or
     * update calls.
     */
    public SmortCouserBean getSmartCouser() {
        return smartCouser;
    }

    public boolean isEdit() {
        return edit;
    }

    /**
     * Checks only that the required fields are non-empty; unlike createSmartCouser it has no zero
     * checks. On success it returns the view to the previous step instead of moving forward.
     */
    public void updateSmartCouser(){
        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getTitle())) {
            ToastUtil.showToast("请填写私教标题");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getPrice())) {
            ToastUtil.showToast("请填写私教价格");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getClassname())) {
            ToastUtil.showToast("请填写私教班级名称");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getStudent_number())) {
            ToastUtil.showToast("请填写班级人数");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getLesson_number())) {
            ToastUtil.showToast("请填写课程节数");
            return;
        }

        if (TextUtils.isEmpty(smartCouser.getPrivateteach().getMax_active_classes())) {
            ToastUtil.showToast("请填写最大开班数");
            return;
        }

        SmortCouserBean.PrivateteachBean privateteach = smartCouser.getPrivateteach();
        // auto_finish is encoded as "1" or "0" in this call.
        String auto_finish = "0";
        if (privateteach != null) {
            auto_finish = smartCouser.getPrivateteach().isAuto_finish() ? "1":"0";
        }
        String shareScale="0";
        if(smartCouser.getPrivateteach().getShare_scale()>0){
            shareScale=String.valueOf(smartCouser.getPrivateteach().getShare_scale());
        }else {
            shareScale="0";
        }

        // The same cover rule as in createSmartCouser chooses between the extended call and its
        // WithCover variant. The bean's own id goes first, then the same fields as a create, with
        // auto_finish last.
        if(TextUtils.isEmpty(smartCouser.getPrivateteach().getBackgroundFile())){
            model.createSmartCouserExtended(
                    "" + smartCouser.getPrivateteach().getId(),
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
                    auto_finish, new Callback<SmortCouserBean>() {
                @Override
                public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                    if(response.body()!=null){
                        // A "fail" result shows the server message when one is present, and any
                        // other result calls showPrevStep. A null body or a network failure shows
                        // a toast.
                        if(response.body().getResult()!=null&&"fail".equals(response.body().getResult())){
                            if(!TextUtils.isEmpty(response.body().getMessage())){
                                ToastUtil.showToast(response.body().getMessage());
                            }
                        }else{
                            view.showPrevStep();
                        }
                    }else{
                        ToastUtil.showToast("编辑失败");
                    }
                }

                @Override
                public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                    ToastUtil.showToast("编辑失败");
                }
            });
        }else{
            model.createSmartCouserExtendedWithCover(
                    "" + smartCouser.getPrivateteach().getId(),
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
                    auto_finish,
                    new Callback<SmortCouserBean>() {
                        @Override
                        public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                            if(response.body()!=null){
                                if(response.body().getResult()!=null&&"fail".equals(response.body().getResult())){
                                    if(!TextUtils.isEmpty(response.body().getMessage())){
                                        ToastUtil.showToast(response.body().getMessage());
                                    }
                                }else{
                                    view.showPrevStep();
                                }
                            }else{
                                ToastUtil.showToast("编辑失败");
                            }
                        }

                        @Override
                        public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                            ToastUtil.showToast("编辑失败");
                        }
                    });
        }

    }
    /**
     * Only calls the constructor. initFromIntent still has to run before the presenter can reach
     * the model.
     */
    public static CreateSmartCouser1Presenter newInstance(CreateSmartCouser1View view){
        return new CreateSmartCouser1Presenter(view);
    }


    /**
     * Must be called once before the other methods, because it reads the "isedit" and "plid"
     * extras and creates the model. In edit mode the bean loads asynchronously and the load
     * callback advances the view. Otherwise the "SmartCouserBean" extra must be present, because
     * its privateteach part is used right away.
     */
    public void initFromIntent(Intent intent){
        edit = intent.getBooleanExtra("isedit", false);
        courseId = intent.getStringExtra("plid");
        model = new SmartCouserModelimp();
        if(edit){
            loadSmartCouser(courseId);
        }else{
            smartCouser = (SmortCouserBean) intent.getSerializableExtra("SmartCouserBean");
            String[] backgrounds = {"https://images.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png", "https://images.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                    "https://images.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png","https://images.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                    "https://images.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png","https://images.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                    "https://images.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png","https://images.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                    "https://images.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png","https://images.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png"};
            // Math.random() lies in [0,1), so the expression lies in [1,10) and the cast gives an
            // index from 1 to 9. For example, 0.5 gives 5.5 and so index 5.
            String courseError= backgrounds[(int)(Math.random()*9+1)];
            smartCouser.getPrivateteach().setBackground(courseError);
            view.showCourseError(courseError);
            view.showCoverPicker();
            view.showNextStep();
        }
    }

    /**
     * Branches on requestCode alone; resultCode matters only for 12290. Every path except a null
     * result for 1286 ends with showNextStep, including unknown codes. The cases other than 1286
     * and 12290 need a non-null data intent.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_BEAN:
                // Replaces the whole bean with the one returned by the editor screen, so edits
                // held before are dropped.
                smartCouser = (SmortCouserBean) data.getSerializableExtra("CouserBean");
                break;
            case REQUEST_TITLE:
                String courseTitle = data.getStringExtra("EditContent");
                // An empty title leaves the previous one in place.
                if (!TextUtils.isEmpty(courseTitle)) {
                    smartCouser.getPrivateteach().setTitle(courseTitle);
                }
                break;
            case REQUEST_SYLLABUS:
                String courseSyllabus = data.getStringExtra("EditContent");
                // Unlike the title, an empty or missing syllabus clears the field to an empty
                // string.
                if (!TextUtils.isEmpty(courseSyllabus)) {
                    smartCouser.getPrivateteach().setSyllabus(courseSyllabus);
                }else{
                    smartCouser.getPrivateteach().setSyllabus("");
                }

                break;

            case 1286:
                // This is the only case that checks for a null data intent, and returning here
                // skips the showNextStep at the end.
                if (data == null) {
                    return;
                }

                String photoPath = data.getStringExtra("photoPath");
                if(!TextUtils.isEmpty(photoPath)){
                    smartCouser.getPrivateteach().setBackgroundFile(photoPath);
                }
                break;

            case REQUEST_CLASSNAME:
                String className = data.getStringExtra("EditContent");
                if (!TextUtils.isEmpty(className)) {
                    // getSmartCouser returns the same field, so both lines set the class name on
                    // the same bean.
                    getSmartCouser().getPrivateteach().setClassname(className);
                    smartCouser.getPrivateteach().setClassname(className);
                }
                break;

            case 12290:
                // This case also requires result code 20485; with any other result code nothing
                // changes. It reads the key "editContent" with a lower-case e, unlike the other
                // cases.
                if ((requestCode == 12290 && resultCode == 20485)) {
                    if (data != null) {
                        String description = data.getStringExtra("editContent");
                        smartCouser.getPrivateteach().setDescription(description);
                        Toastor.showShort("简介编辑完成");
                    } else {
                        smartCouser.getPrivateteach().setDescription("");
                        Toastor.showShort("简介编辑完成");
                    }

                }
                break;

        }
        view.showNextStep();
    }



    /**
     * Returns 1, the same value as the second-step presenter's getStepType.
     */
    public int getStepType() {
        return 1;
    }
}
