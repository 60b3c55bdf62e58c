/*
 * Fetches one class's detail, students and activity list through SmartCouserModelimp and edits
 * which activities belong to the class, reporting results to SmartClassTeaDetailView through
 * Retrofit callbacks. loadClassDetail stores the class id that loadClassList and the activity
 * submission in handleResult use, so it must run first; the other calls take the id as an
 * argument. handleResult turns the activities chosen on another screen into a comma-joined id
 * string for the server. goToPayment loads the course and opens ConfirmPaymentActivity.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.mvp.iview.SmartClassTeaDetailView;
import com.mellavio.renrenjiang.mvp.model.ContentModelimpl;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SmartClassTeaDetailPresenter extends BasePresenter {
    private final SmartCouserModelimp courseModel;
    private final ContentModelimpl contentModel;
    private SmartClassTeaDetailView view;
    /**
     * Ids of the last chosen activities as strings, rebuilt by handleResult; LinkedHashSet keeps
     * the order taken from activities and drops repeats.
     */
    private Set<String> selectedIds = new LinkedHashSet<>();
    /**
     * Chosen activities keyed by id, so a repeated id keeps only the last bean.
     */
    private Map<Integer, MyTrailerListBean.ActivitiesBean> activitiesById = new HashMap<>();
    private List<MyTrailerListBean.ActivitiesBean> activities = new ArrayList<>();

    /**
     * Set by loadClassDetail and read by loadClassList and submitActivityIds.
     */
    private String calssId;
    private Context context;

    public SmartClassTeaDetailPresenter(SmartClassTeaDetailView view, Context context) {
        this.view=view;
        courseModel = new SmartCouserModelimp();
        contentModel = new ContentModelimpl();
       this.context =context;
    }
    /**
     * Stores the id before the request, so later calls can use it even if this one fails. The
     * body, which Retrofit leaves null for non-2xx responses, goes to the view as it is; a network
     * failure reaches no view method.
     */
    public void loadClassDetail(String classId){
        this.calssId=classId;
        courseModel.loadClassDetail(classId, new Callback<ClassDetailInfoBean>() {
            @Override
            public void onResponse(Call<ClassDetailInfoBean> call, Response<ClassDetailInfoBean> response) {
                view.showClassDetail(response.body());
            }

            @Override
            public void onFailure(Call<ClassDetailInfoBean> call, Throwable t) {

            }
        });
    }
    /**
     * page and page_size go to the model unchanged; the body is passed to the view as it is.
     */
    public void loadStudents(String classId,int page,int page_size){
        courseModel.loadSmartCouserStudents(classId, page, page_size, new Callback<SmartCouserStudentBean>() {
            @Override
            public void onResponse(Call<SmartCouserStudentBean> call, Response<SmartCouserStudentBean> response) {
                view.showStudents(response.body());
            }

            @Override
            public void onFailure(Call<SmartCouserStudentBean> call, Throwable t) {

            }
        });
    }

    /**
     * Uses the id saved by loadClassDetail; i goes to the model unchanged.
     */
    public void loadClassList(int i){
        courseModel.loadSmartClassList(calssId, i, new Callback<SmartClassListBean>() {
            @Override
            public void onResponse(Call<SmartClassListBean> call, Response<SmartClassListBean> response) {
                view.showActivities(response.body());
            }

            @Override
            public void onFailure(Call<SmartClassListBean> call, Throwable t) {

            }
        });
    }

    /**
     * Only request 279 with a chosen_courses extra is handled. An empty selection leaves the map
     * empty, so the earlier lists are kept and nothing is sent.
     */
    public void handleResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 279) {
            if (null == data) return;

            MyTrailerListBean bean = (MyTrailerListBean) data.getSerializableExtra("chosen_courses");

            if (bean != null) {
                if (activitiesById != null) {
                    activitiesById.clear();
                }

                for (MyTrailerListBean.ActivitiesBean activitiesBean : bean.getActivities()) {
                    activitiesById.put(activitiesBean.getId(), activitiesBean);
                }

                if (activitiesById != null && activitiesById.size() > 0) {
                    activities.clear();
                    selectedIds.clear();
                    // Iterates the HashMap, so the list order follows hash order rather than the
                    // order in which activities were chosen.
                    for (Map.Entry<Integer, MyTrailerListBean.ActivitiesBean> entry : activitiesById.entrySet()) {
                        activities.add(entry.getValue());
                    }

                    for (MyTrailerListBean.ActivitiesBean courseBean : activities) {
                        if (null != courseBean) {
                            selectedIds.add(String.valueOf(courseBean.getId()));
                        }
                    }
                    // Joins with a trailing comma: ids 3 and 7 give "3,7," in map order.
                    String activityIds = "";
                    for (String str : selectedIds) {
                        activityIds += str + ",";
                    }

                    submitActivityIds(activityIds);

                }

            }


        }
    }

    /**
     * Sends the joined ids with the stored class id; only a failure shows a toast, and success is
     * silent.
     */
    private void submitActivityIds(String activityIds) {
        Log.d("activity_ids", activityIds);
        courseModel.loadClassResultByPair(calssId, activityIds, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() == null || !"ok".equals(response.body().getResult())) {
                    ToastUtil.showToast("添加失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {
                ToastUtil.showToast("添加失败");
            }
        });

    }

    /**
     * Takes the class id as an argument instead of the stored one. The view hears true only for a
     * body whose result is "ok", and a network failure reaches it not at all.
     */
    public void removeActivity(String calssId, String activityId) {
        courseModel.loadClassResultPair(calssId, activityId, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                if(response.body() != null && "ok".equals(response.body().getResult())) {
                    view.onActivityRemoved(true);
                    ToastUtil.showToast("移除成功");
                } else {
                    view.onActivityRemoved(false);
                    ToastUtil.showToast("移除失败");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });

    }

    /**
     * Reports true only when the body and its private-teach field are both non-null; a network
     * failure also reports false.
     */
    public void checkPrivateTeach(String calssId){
        courseModel.loadSmortCouser(calssId, new Callback<SmortCouserBean>() {
            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                if(response.body() != null && response.body().getPrivateteach() != null) {
                    view.setPrivateTeach(true);
                } else {
                    view.setPrivateTeach(false);
                }
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {
                view.setPrivateTeach(false);
            }
        });
    }

    /**
     * Reports true only for an "ok" result; a network failure sends nothing to the view.
     */
    public void updateCourseStatus(String calssId){
        courseModel.loadClassResultById(calssId, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if(response.body() != null && "ok".equals(response.body().getResult())) {
                    view.onStatusUpdated(true);
                } else {
                    view.onStatusUpdated(false);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    /**
     * Calls deleteClassResult and applies the same "ok" rule as updateCourseStatus, reporting
     * through onFlagUpdated.
     */
    public void updateCourseFlag(String calssId){
        courseModel.deleteClassResult(calssId, new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {

                if (response.body() != null && response.body().getResult() != null && "ok".equals(response.body().getResult())) {
                    view.onFlagUpdated(true);
                } else {
                    view.onFlagUpdated(false);
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    public static SmartClassTeaDetailPresenter newInstance(SmartClassTeaDetailView smartClassTeaDetailView, Context context) {
        return new SmartClassTeaDetailPresenter(smartClassTeaDetailView,context);
    }

    /**
     * The context parameter hides the field. Only a non-null body opens ConfirmPaymentActivity,
     * with pay type privateteach and the body as the smortCouserBean extra; SINGLE_TOP reuses that
     * activity when it is already on top. A failure does nothing.
     */
    public void goToPayment(String unionClassId, final Context context) {
        courseModel.loadSmortCouser(unionClassId, new Callback<SmortCouserBean>() {
            @Override
            public void onResponse(Call<SmortCouserBean> call, Response<SmortCouserBean> response) {
                if(response.body() != null) {
                    Intent intent = new Intent(context, ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "privateteach");
                    intent.putExtra("smortCouserBean", response.body());
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    context.startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<SmortCouserBean> call, Throwable t) {

            }
        });
    }
}
