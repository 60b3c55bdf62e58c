/*
 * Wraps ApiCreateSmartCouser1 for course and class management: listing classes several ways,
 * creating and updating courses as plain forms or with a cover picture, students, activities,
 * private teachers, subscription checks, and deleting or shelving. Each method enqueues one
 * Retrofit call and returns at once, and the outcome goes to the caller's Callback. The two cover
 * methods share buildBackgroundBody, which turns an optional picture path into the multipart body
 * sent in the picture's slot. No fields are kept, so calls do not depend on each other.
 */
package com.mellavio.renrenjiang.mvp.model;

import com.mellavio.renrenjiang.model.bean.ClassDetailInfoBean;
import com.mellavio.renrenjiang.model.bean.MyClassManageBean;
import com.mellavio.renrenjiang.model.bean.MyClassStudentBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.model.bean.SmartCouserStudentBean;
import com.mellavio.renrenjiang.model.bean.SmortCouserBean;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Callback;

public class SmartCouserModelimp {

    public void loadClassManageById(int userId, Callback<MyClassManageBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getSubscribedClasses(userId)
                .enqueue(callback);
    }

    /**
     * The token comes from the caller on every request; nothing here stores or refreshes it.
     */
    public void loadClassManage(String token, int page, Callback<MyClassManageBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getAllClassesPage(token, page)
                .enqueue(callback);
    }

    /**
     * The tag comes first, ahead of token and page, as getUserAllClasses expects.
     */
    public void loadClassManageByTag(String tag, String token, int page, Callback<MyClassManageBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getUserAllClasses(tag, token, page)
                .enqueue(callback);
    }

    public void loadClassManageByIndex(String key, int page, Callback<MyClassManageBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getFullClassesPage(key, page)
                .enqueue(callback);
    }

    /**
     * Sends the tag with the class id to fetch that class's activity list.
     */
    public void loadSmartClassList(String tag, int classId, Callback<SmartClassListBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getClassActivities(tag, classId)
                .enqueue(callback);
    }

    /**
     * Passes its twelve strings to createCourseForm in parameter order. Numeric fields such as
     * credits, duration, maxPeople and price travel as strings and are not parsed or checked here.
     */
    public void createSmartCouser(String userId, String courseName,
                                  String startDate, String endDate,
                                  String subscribable, String completable,
                                  String onlineCredits, String offlineCredits,
                                  String duration, String maxPeople, String courseId, String price, Callback<SmortCouserBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .createCourseForm(
                        userId,
                        courseName,
                        startDate,
                        endDate,
                        subscribable,
                        completable,
                        onlineCredits,
                        offlineCredits,
                        duration,
                        maxPeople,
                        courseId, price
                )
                .enqueue(callback);
    }

    /**
     * The update form takes thirteen strings. After offlineCredits the order is courseId,
     * maxPeople, duration, price, size, unlike createSmartCouser's duration, maxPeople, courseId,
     * so callers must follow each method's own order.
     */
    public void createSmartCouserExtended(String userId, String courseName,
                                          String startDate, String endDate,
                                          String subscribable, String completable,
                                          String onlineCredits, String offlineCredits,
                                          String courseId, String maxPeople, String duration, String price, String size, Callback<SmortCouserBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .updateCourseForm(
                        userId,
                        courseName,
                        startDate,
                        endDate,
                        subscribable,
                        completable,
                        onlineCredits,
                        offlineCredits,
                        courseId, maxPeople, duration, price, size
                )
                .enqueue(callback);
    }

    /**
     * Sends shelveCourse (puts the course on or off the shelf) for the course id tag.
     */
    public void loadClassResultById(String tag, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .shelveCourse(tag)
                .enqueue(callback);
    }

    /**
     * The cover body goes in the fourth argument, right after endTime, the same position
     * picturePath holds among the parameters.
     */
    public void createSmartCouserWithCover(String name, String startTime,
                                           String endTime, String picturePath,
                                           String isSubscribe, String canEnd,
                                           String credit1, String credit2,
                                           String course, String count,
                                           String description, String coursePrice, final Callback<SmortCouserBean> call) {
        RequestBody requestBody;
        // An empty or null picturePath gives a null body, which is passed to createCourseBody as
        // it is.
        requestBody = buildBackgroundBody(picturePath);
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).createCourseBody(name, startTime, endTime, requestBody, isSubscribe, canEnd, credit1, credit2, course, count, description, coursePrice)
                .enqueue(call);
    }

    /**
     * The cover body is the fifth argument, after course, matching where picturePath sits. This
     * method also takes classTime, which createSmartCouserWithCover does not.
     */
    public void createSmartCouserExtendedWithCover(String name, String startTime,
                                                   String endTime, String course,
                                                   String picturePath, String isSubscribe,
                                                   String canEnd, String credit1, String credit2, String count,
                                                   String classTime, String description, String coursePrice,
                                                   final Callback<SmortCouserBean> call) {
        RequestBody requestBody;
        requestBody = buildBackgroundBody(picturePath);
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).updateCourseBody(name, startTime, endTime, course, requestBody, isSubscribe, canEnd, credit1, credit2, count, classTime, description, coursePrice)
                .enqueue(call);
    }

    /**
     * Wraps the picture file as a "background" form part; null when no path is given.
     */
    private RequestBody buildBackgroundBody(String picturePath) {
        RequestBody requestBody;
        // Null and "" both mean there is no picture. For example, picturePath "" gives null, and
        // only a non-empty path builds a part.
        if ((picturePath == null) || "".equals(picturePath)) {
            requestBody = null;
        } else {
            // The file is not opened or checked here; OkHttp reads it only when the request body
            // is written.
            File file1 = new File(picturePath);
            // Builds one form part named "background" whose filename is the last path segment. For
            // example, "/sdcard/a/cover.jpg" gives "cover.jpg".
            requestBody = new MultipartBody.Builder().setType(MultipartBody.FORM)
                    .addFormDataPart("background", file1.getName(), RequestBody.create(MediaType.parse("*"), file1)).build();
        }
        return requestBody;
    }

    public void loadClassDetail(String classId, Callback<ClassDetailInfoBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getClassDetail(classId)
                .enqueue(callback);
    }

    /**
     * loadClassDetailWithStudents, loadClassStudents, loadClassDetailByCode and
     * loadClassDetailStudentsAlt all add the fixed value "students" to a one-id request. They
     * differ only in endpoint, and loadClassStudents also decodes into MyClassStudentBean.
     */
    public void loadClassDetailWithStudents(String classId, Callback<ClassDetailInfoBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getSubscribedClassDetails(classId, "students")
                .enqueue(callback);
    }

    public void loadClassStudents(String seriesId, int seriesTitle, Callback<MyClassStudentBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).getLecturingClasses(seriesId, "students").enqueue(callback);
    }

    public void loadClassDetailByCode(String fileId, Callback<ClassDetailInfoBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).getLatestClasses(fileId, "students").enqueue(callback);
    }

    /**
     * Sends the class id, the user id and pageLength for paging through the class roster.
     */
    public void loadSmartCouserStudents(String classId, int userId, int pageLength, Callback<SmartCouserStudentBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getClassStudents(classId, userId, pageLength)
                .enqueue(callback);
    }

    public void loadClassDetailStudentsAlt(String seriesId, Callback<ClassDetailInfoBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getRecruitingClasses(seriesId, "students")
                .enqueue(callback);
    }

    /**
     * 删除课程
     */
    public void loadClassResultSimple(String classId, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).deleteCourse(classId).enqueue(callback);
    }

    /**
     * The add call takes accessionId before classId, but loadClassResultPair's remove call takes
     * classId first, so the argument order flips between the two.
     */
    public void loadClassResultByPair(String accessionId, String classId, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .addClassActivities(accessionId, classId)
                .enqueue(callback);
    }

    public void loadClassResultPair(String classId, String accessionId, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .removeClassActivities(classId, accessionId)
                .enqueue(callback);
    }


    /**
     * The tag and int seriesId go to getSalesList, and the reply is decoded as MyPrivateTeaBean.
     */
    public void loadPrivateTeacher(String tag, int seriesId, Callback<MyPrivateTeaBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getSalesList(tag, seriesId)
                .enqueue(callback);
    }

    /**
     * Mixes an int columnId with a String seriesId, forwarded in that order.
     */
    public void loadPrivateTeacherByTag(String tag, int columnId, String seriesId, Callback<MyPrivateTeaBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .listPrivateTeachers(tag, columnId, seriesId)
                .enqueue(callback);
    }

    /**
     * Sends accessionId first and classId second to check a follow relation.
     */
    public void loadClassResultByCode(String accessionId, String classId, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).checkFollowship(accessionId, classId).enqueue(callback);
    }

    /**
     * Checks whether course id is subscribed; removeClassResult sends the same single id to a
     * class-student check instead.
     */
    public void deleteClassResult(String id, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).isCourseSubscribed(id).enqueue(callback);
    }

    public void removeClassResult(String id, Callback<ResultBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class).isClassStudent(id).enqueue(callback);
    }

    /**
     * The reply is decoded as SmortCouserBean, the same type the create and update calls return.
     */
    public void loadSmortCouser(String accessionId, Callback<SmortCouserBean> callback) {
        RetrofitManager.getInstance().create(ApiCreateSmartCouser1.class)
                .getCourseDetail(accessionId)
                .enqueue(callback);
    }
}
