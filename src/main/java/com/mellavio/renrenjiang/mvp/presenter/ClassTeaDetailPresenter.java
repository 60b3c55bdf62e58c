/*
 * Drives a class and course detail screen: each public method starts a call through
 * SmartCouserModelimp, ContentModelimpl or HttpUtils and passes the response to ClassTeaDetailView
 * from the callback. Every onFailure body is empty, so the view changes only when a response
 * arrives. Some state carries across calls. courseBean is stored by loadCourse and read by
 * openCreatorInfo, so loadCourse must have delivered a body first. starred is flipped by
 * toggleCollect. followed is set from the server by followCourse and then flipped by toggleFollow,
 * so followCourse should run before toggleFollow.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.iview.ClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassTeaDetailPresenter extends BasePresenter {

    private final SmartCouserModelimp smartCouserModel;
    private ClassTeaDetailView view;
    private Context context;
    /**
     * Local copy of the collected state. It starts false and changes only through setStarred or an
     * "ok" reply in toggleCollect.
     */
    private boolean starred = false;
    private ContentModelimpl contentModel;
    /**
     * Last non-null course body from loadCourse. It stays null until one arrives, and
     * openCreatorInfo reads the creator's id from it.
     */
    private SmortCouserBean courseBean;
    /**
     * Mirrors whether the current user follows the creator. Both followCourse and toggleFollow
     * keep setStudentsVisible in step with it.
     */
    private boolean followed;
    /**
     * Holds the last body from loadClassManage, which is null when that response had none.
     */
    private MyClassManageBean classManageBean;

    public ClassTeaDetailPresenter(ClassTeaDetailView view, Context context) {
        this.view = view;
        this.context = context;
        smartCouserModel = new SmartCouserModelimp();
        contentModel = new ContentModelimpl();
    }

    /**
     * The body is stored before it is shown, so openCreatorInfo can use it. A null body leaves
     * both the earlier courseBean and the view untouched.
     */
    public void loadCourse(String id) {

        smartCouserModel.loadSmortCouser(id, new Callback<SmortCouserBean>() {



            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {

                if (response.body() != null) {

                    courseBean = response.body();

                    view.showSmartCourse(response.body());
                }
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {

            }
        });
    }

    public void loadClassInfo(String classCode) {

        smartCouserModel.loadClassDetailStudentsAlt(classCode, new Callback<ClassDetailInfoBean>() {


            @Override
            public void onResponse(Call<ClassDetailInfoBean> call, Response<ClassDetailInfoBean> response) {

                // The view is updated only when both the body and its class_info are present.
                // Otherwise the screen keeps what it already shows.
                if (response.body()!=null && response.body().getClass_info()!=null ){
                    view.updateClassInfo(response.body());
                }
            }

            @Override
            public void onFailure(Call<ClassDetailInfoBean> call, Throwable t) {

            }
        });

    }

    public void loadClassDetail(String classcode) {


        smartCouserModel.loadClassDetailWithStudents(classcode, new Callback<ClassDetailInfoBean>() {
            @Override
            public void onResponse(Call<ClassDetailInfoBean> call, Response<ClassDetailInfoBean> response) {

                // The body is passed on unchecked. Retrofit gives a null body for a non-2xx reply,
                // so showClassInfo can receive null.
                view.showClassInfo(response.body());
            }

            @Override
            public void onFailure(Call<ClassDetailInfoBean> call, Throwable t) {

            }
        });
    }

    public void deleteClass(String classcode) {

        smartCouserModel.deleteClassResult(classcode, new Callback<ResultBean>() {


            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {


                // Putting the literal first means a null result counts as not ok. Any body or a
                // null body leads to exactly one setRefreshing call, while a network failure leads
                // to none.
                if (response.body()!=null && "ok".equals(response.body().getResult())){//删除成功
                    view.setRefreshing(true);
                }else {


                    view.setRefreshing(false);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    public void quitClass(String classcode) {
        smartCouserModel.removeClassResult(classcode, new Callback<ResultBean>() {



            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                // Same pattern as deleteClass, but it drives setManageVisible. The explicit null
                // check on getResult is already covered by the literal-first equals.
                if (response.body() != null && response.body().getResult() != null && "ok".equals(response.body().getResult())){//退出成功
                    view.setManageVisible(true);
                }else {


                    view.setManageVisible(false);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    public void refreshClassDetail(String classCode) {

        smartCouserModel.loadClassDetailByCode(classCode, new Callback<ClassDetailInfoBean>() {


            @Override
            public void onResponse(Call<ClassDetailInfoBean> call, Response<ClassDetailInfoBean> response) {
                // Unlike loadClassInfo, this passes the body on without checks, so updateClassInfo
                // may get null or a bean without class_info.
                view.updateClassInfo(response.body());
            }

            @Override
            public void onFailure(Call<ClassDetailInfoBean> call, Throwable t) {

            }
        });
    }

    public void toggleCollect(String classCode) {


        smartCouserModel.loadClassResultById(classCode, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                // The flag flips only on an "ok" reply. For example, starred false plus "ok" gives
                // true and setJoinEnabled(true).
                if (response.body() != null && "ok".equals(response.body().getResult())){
                    starred = !starred;
                    view.setJoinEnabled(isStarred());
                }else if (response.body() != null) {

                    // A non-ok body shows its message, and ""+ turns a null message into the text
                    // "null". A null body shows nothing.
                    view.showClassError(""+response.body().getMessage());

                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });


    }

    public void openCreatorInfo() {

        // The user id argument is read from courseBean when this call is made, so loadCourse must
        // already have stored a body with privateteach and creator set. The callback builds a
        // UserItemBean from the JSON string and starts the user info activity with the presenter's
        // context.
        contentModel.loadUserInfo(new Callback<String>() {


            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                /**
                 * 调用接口  提供userId  回调里面跳转
                 */

                UserItemBean userItemBean = UserItemBean.createFromJsonString(response.body());
                Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                intent.putExtra("userBean",userItemBean);

                context.startActivity(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        },""+ courseBean.getPrivateteach().getCreator().getUser_id());
    }

    public boolean isStarred() {
        return starred;
    }

    /**
     * Lets the screen set the starting state, since toggleCollect only flips whatever value is
     * stored.
     */
    public void setStarred(boolean starred) {
        this.starred = starred;
    }

    public void loadStudents(String classCode, int page) {

        // The page number is passed through unchanged, and the body reaches showClassStudents
        // without a null check.
        smartCouserModel.loadClassStudents(classCode, page, new Callback<MyClassStudentBean>() {

            @Override
            public void onResponse(Call<MyClassStudentBean> call, Response<MyClassStudentBean> response) {

                view.showClassStudents(response.body());
            }

            @Override
            public void onFailure(Call<MyClassStudentBean> call, Throwable t) {

            }
        });

    }


    /**
     * Plain factory with the same effect as the constructor.
     */
    public static ClassTeaDetailPresenter newInstance(ClassTeaDetailView view, Context context) {


        return new ClassTeaDetailPresenter(view,context);
    }


    public void followCourse(String courseCode, String userId) {
        smartCouserModel.loadClassResultByCode(courseCode, userId, new Callback<ResultBean>() {


            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                // The server's answer overwrites followed. A null body counts as not followed and
                // hides the students.
                if (response.body()!=null && response.body().isFollowship()){
                   //已关注  点了就取消关注
                    view.setStudentsVisible(true);

                    followed = true;

                }else {
                    view.setStudentsVisible(false);

                    followed = false;

                }


            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    public void loadClassManage(String classCode, final int activityLevel) {


        smartCouserModel.loadClassManage(classCode, activityLevel, new Callback<MyClassManageBean>() {


            @Override
            public void onResponse(Call<MyClassManageBean> call, Response<MyClassManageBean> response) {

                // The body is kept before it is shown, including when it is null.
                classManageBean = response.body();
                view.showClassManage(response.body());
            }

            @Override
            public void onFailure(Call<MyClassManageBean> call, Throwable t) {

            }
        });
    }

    /**
     * Posts to followUserUrl(id) with an empty parameter array. The reply does not carry the new
     * state, so an "ok" result is read as a toggle of followed.
     */
    public void toggleFollow(int id) {

        HttpUtils.enqueueStringPost(HttpUtils.followUserUrl(id), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {


                if (s != null) {
                    ItemBean itemBean = new Gson().fromJson(s, ItemBean.class);
                    String result = itemBean.getResult();

                    if (result.equals("ok")) {

                        // Flips the local flag and mirrors it. For example, followed true plus
                        // "ok" gives false and setStudentsVisible(false). A non-ok result leaves
                        // both unchanged.
                        if (followed) {
                            followed = false;
                            view.setStudentsVisible(false);
                        } else {
                            followed = true;
                            view.setStudentsVisible(true);
                        }
                    }
                }

            }

            @Override
            public void onFailure(String s) {

            }
        }, new String[0]);

    }
}
