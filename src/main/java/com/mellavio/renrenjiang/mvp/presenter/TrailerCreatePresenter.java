/*
 * Backs the screen for creating or editing a trailer (a scheduled activity): it holds the form
 * state, checks it, sends it as a multipart form, and handles the results of the sub-screens the
 * view opens. loadFromIntent picks create or edit mode and fills the fields, either from a passed
 * VideoItemBean or with a rounded start time. onActivityResult merges sub-screen results into the
 * fields and into the shared videoBean. validateAndSubmit checks the fields in a fixed order, then
 * calls submitActivity. submitActivity builds the form from those fields and the bean, runs
 * UpdateActivityInfoTask, and on success posts the lecturer invitation and closes the view with a
 * result code.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.bigkoo.pickerview.TimePickerView;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.TrailerCreateView;
import com.mellavio.renrenjiang.mvp.listener.OnTrailerCreateListener;
import com.mellavio.renrenjiang.mvp.model.ITrailerCreateModel;
import com.mellavio.renrenjiang.mvp.model.TrailerCreateModelImpl;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.task.UpdateActivityInfoTask;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.RequestBody;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerCreatePresenter extends BasePresenter<TrailerCreateView> implements OnTrailerCreateListener {
    /**
     * Same object as the attached view; its callbacks cast it to Context to start activities and
     * build the time picker.
     */
    private TrailerCreateView view;
    private ITrailerCreateModel model;
    private TimePickerView timePicker;
    
    /**
     * Id of the trailer being edited; stays -1 in create mode, and deleteActivity only acts on
     * values above 0.
     */
    private long activityId = -1L;
    private boolean isEdit = false;
    private boolean ended = false;
    /**
     * Start time in epoch seconds: the picker and loadFromIntent both divide milliseconds by 1000
     * before storing it.
     */
    private long createTime = -1L;
    private boolean charge = false;
    private boolean hasPassword = false;
    private boolean lecturerRequired = false;
    private boolean hasShareScale = false;
    private boolean hasService = false;
    private String coverUrl;
    private String title = null;
    private String description;
    private long startTime;
    private String backgroundPath = "";
    /**
     * Price text as typed; validateAndSubmit turns it into "0" when charging is off, or pads a
     * leading or trailing dot.
     */
    private String price = null;
    /**
     * Becomes "" when no password is required, so the form part always has a value.
     */
    private String password = null;
    /**
     * Becomes 0 when no lecturer is required and the bean has none; 12294 results can set it to -1
     * when no teacher_id extra came back.
     */
    private int lecturerId = -1;
    /**
     * Below 0 means no service picked; validateAndSubmit rejects that only while hasService is
     * set.
     */
    private int serviceId = -1;
    /**
     * Stored as a fraction string, not a percent: "0.25" means 25%, as setShareScaleFromPercent
     * and the checks in validateAndSubmit show.
     */
    private String shareScale = "0";
    /**
     * Public and written by both loadFromIntent and the 12294 result; sent as
     * activity[live_preview] "1" or "0".
     */
    public boolean livePreview = false;
    /**
     * Chosen once in the constructor and sent as background_name only when a new trailer is
     * created without a picked image.
     */
    private final String defaultCover;
    private String teacherNickname = null;
    /**
     * -1 means no column; set from the 359 result or from the edited bean's column, and sent as
     * activity[column_id].
     */
    private int columnId = -1;
    /**
     * Stays -1 until fetchColumnCount gets a response that has a column_count key.
     */
    private int columnCount = -1;
    private boolean skipLecturerPage = false;
    /**
     * Bean shared by loading, sub-screen results and submission; getVideoBean creates an empty one
     * on demand, so it is never null after that first call.
     */
    private VideoItemBean videoBean;
    /**
     * Coupon deadline and amount are each sent only when above 0; the switch is sent only when
     * both are.
     */
    private long inviteCouponDeadline;
    private int inviteCouponAmount;
    private boolean inviteCouponSwitch;


    /**
     * 课程关联栏目数量
     */
    public int getColumnCount() {
        return columnCount;
    }

    /**
     * Static factory; same as calling the constructor, which attaches the view.
     */
    public static TrailerCreatePresenter newInstance(TrailerCreateView view) {
        return new TrailerCreatePresenter(view);
    }

    public boolean hasShareScale() {
        return hasShareScale;
    }

    public String getShareScale() {
        return shareScale;
    }

    private boolean hasColumn = false;
    /**
     * Column picked on the 12294 sub-screen; copied into videoBean's bind fields only when
     * hasColumn is true and this is not -1.
     */
    private int bindColumnId = -1;
    private String columnName = "";

    private String serviceTitle = null;

    /**
     * Set only when the 359 result asks to unbind the column; nothing in this class clears it
     * again.
     */
    private boolean unbindColumn = false;

    public boolean isUnbindColumn() {
        return unbindColumn;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    /**
     * timePicker is created only by initTimePicker, so that must run before this.
     */
    public void dismissTimePicker() {
        timePicker.show();
    }

    public int getColumnId() {
        return columnId;
    }

    public String getTeacherNickname() {
        return teacherNickname;
    }

    public int getServiceId() {
        return serviceId;
    }

    public String getBackgroundPath() {
        return backgroundPath;
    }

    public TrailerCreatePresenter(TrailerCreateView view) {
        // The view must be attached before getView() is read, so that the view field refers to it.
        attachView(view);
        this.view = getView();
        model = new TrailerCreateModelImpl();
        String[] covers = {
                "https://images.example/uploads/files/2018_47a08ef68c569adafc1247ccb264a02e.png",
                "https://images.example/uploads/files/2018_540e4eb629fca32b01abfa2c55ad3527.png",
                "https://images.example/uploads/files/2018_ca6689fbd817a544729f203b337a8f93.png",
                "https://images.example/uploads/files/2018_53a4fa7d617beda680050f336193d43b.png",
                "https://images.example/uploads/files/2018_b19b67f1cc6d1b7b2c4685b9d2b30e64.png",
                "https://images.example/uploads/files/2018_b8bb8dd74e08b85ff519da071340ea97.png",
                "https://images.example/uploads/files/2018_c402b0e8377758f58c345bdd1b9cc071.png",
                "https://images.example/uploads/files/2018_77a105c939c67f0d9ab78f9bb9da3d77.png",
                "https://images.example/uploads/files/2018_0d3cbb6a248687c40a9532e28f417717.png",
                "https://images.example/uploads/files/2018_7b877c951014dd2be9932f593d7cf8d1.png",
        };
        // Picks one of the cover URLs at random. It is kept only as a fallback for create mode
        // with no image path.
        defaultCover = covers[(int) (Math.random() * 9 + 1)];
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    private boolean hasLecturer;
    /**
     * Lecturer user id sent by updateInviteInfo; comes from the edited bean's teacher_id or the
     * 12294 result's teacher_id extra.
     */
    private int userId;
    /**
     * Invitation share sent as invited_scale; "0" unless the bean or the 12294 result supplies a
     * value.
     */
    private String proportionalDivision = "0";

    public void setLecturerId(int lecturerId) {
        this.lecturerId = lecturerId;
    }

    /**
     * 提交邀请讲师的邀请信息
     */
    private void updateInviteInfo() {
        // Runs the blocking HttpUtils.postForm on a new plain thread and ignores its result; the
        // activity id comes from the bean that submitActivity has just replaced with the server
        // response.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> map = new HashMap();
                map.put("activity_id", getVideoBean().getActivityId() + "");
                map.put("user_id", userId + "");
                map.put("invited_scale", proportionalDivision);
                // has_lecturer reflects whether a teacher was chosen or loaded, not
                // lecturerRequired.
                map.put("has_lecturer", hasLecturer ? "1" : "0");
                String url = HttpUtils.invitedLecturerUrl(getVideoBean().getActivityId() + "");
                HttpUtils.postForm(url, map);
            }
        }).start();
    }

    /**
     * Put form data to MultipartBuilder and submit it
     */
    private void submitActivity() {

        // Every part except the cover file is added before the task runs. Values come from the
        // fields that validateAndSubmit has just normalised, so calling this without validation
        // can send null parts.
        final MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        builder.addFormDataPart("activity[live_preview]", livePreview ? "1" : "0")
                .addFormDataPart("activity[title]", getTitle3())
                .addFormDataPart("activity[description]", getDescription())
                .addFormDataPart("activity[charge]", String.valueOf(charge))
                .addFormDataPart("activity[price]", getPrice())
                .addFormDataPart("activity[started_at]", String.valueOf(getStartTime()))
                .addFormDataPart("activity[password]", getPassword())
                .addFormDataPart("activity[lecturer_id]", String.valueOf(getLecturerId()))
                .addFormDataPart("activity[service_id]", String.valueOf(getServiceId()))
                .addFormDataPart("activity[share_scale]", getShareScale())
                .addFormDataPart("activity[shop_link]", "")
                .addFormDataPart("activity[has_pwd]", String.valueOf(hasPassword ? 1 : 0))
                .addFormDataPart("activity[has_lecturer]", String.valueOf(lecturerRequired ? 1 : 0))
                .addFormDataPart("activity[has_share_scale]", String.valueOf(hasShareScale ? 1 : 0))
                .addFormDataPart("activity[reward_switch]", String.valueOf(0))
                .addFormDataPart("activity[has_shop_link]", String.valueOf(0))
                .addFormDataPart("activity[has_qrcode]", String.valueOf(0))
                .addFormDataPart("activity[has_service]", String.valueOf(hasService ? 1 : 0))
                .addFormDataPart("activity[column_id]", String.valueOf(getColumnId()));
        //优惠券设置
        if (inviteCouponDeadline > 0 && inviteCouponAmount > 0) {
            // Example: deadline 0 with amount 10 sends the amount but no switch and no deadline.
            builder.addFormDataPart("activity[invitecoupon_switch]", inviteCouponSwitch ? "1" : "0");
        }
        if (inviteCouponDeadline > 0) {
            builder.addFormDataPart("activity[invitecoupon_deadline]", inviteCouponDeadline + "");
        }
        if (inviteCouponAmount > 0) {
            builder.addFormDataPart("activity[invitecoupon_amount]", inviteCouponAmount + "");
        }
        //绑定作品
        if (videoBean != null && (videoBean.getBind_column_title() != null && !"".equals(
                videoBean.getBind_column_title()))) {
            // A bind is sent only when the bean has a non-empty bind column title; the 12294
            // result sets that title to "" to mean no binding.
            builder.addFormDataPart("activity[has_bind_column]", "1");
            builder.addFormDataPart("activity[bind_column_id]", videoBean.getBind_column_id() + "");
        } else {
            builder.addFormDataPart("activity[has_bind_column]", "0");//设置是否绑定0为默认
            // An empty id goes with has_bind_column 0, so the server always receives both keys.
            builder.addFormDataPart("activity[bind_column_id]", "");
        }
        try {
            if (!isEdit) { // <2>create
                File file=null;
                // Create mode always sends a cover: the picked file if there is a path, otherwise
                // the default cover URL by name.
                if (!TextUtils.isEmpty(getBackgroundPath())) {
                    file = new File(getBackgroundPath());
                } else {
                    builder.addFormDataPart("background_name", defaultCover);
                }
                if (file != null) {
                    builder.addFormDataPart("activity[background]", file.getName(), RequestBody.create(null, file));
                }
            } else { // <1>edit
                // only upload a newly picked cover
                if (!TextUtils.isEmpty(getBackgroundPath())) {
                    // In edit mode an empty path sends no background part at all, which leaves the
                    // cover already on the server.
                    File file = new File(getBackgroundPath());
                    builder.addFormDataPart("activity[background]", file.getName(), RequestBody.create(null, file));
                }
            }
        } catch (Exception e) {
            // An exception while attaching the file is only printed; the request still goes out
            // without that part.
            e.printStackTrace();
        }

        // <3>execute the activity update|create api
        new UpdateActivityInfoTask(new Executable<Boolean>() {
            @Override
            public void execute(Boolean success) {
                // This Boolean callback disables the save button while success is true, which
                // blocks a second submit while the request runs.
                view.setSaveEnabled(!success);
                view.showLoading();
            }
        }, new Executable<String>() {
            @Override
            public void execute(String info) {
                view.setSaveEnabled(true);
                view.showLoading();
                // A null info result means the request failed; loading is hidden and no state
                // changes.
                if (info == null) {
                    Toastor.showShort("预告创建失败，请检查网络后重试!");
                    view.hideLoading();
                    return;
                }

                // The response becomes the new shared bean, so updateInviteInfo below reads the
                // server-assigned activity id.
                VideoItemBean bean = VideoItemBean.createFromJsonString(info);
                setVideoBean(bean);
                if (isEdit) {
                    // Edit finishes with code 17; create finishes with code 51. Both pass the
                    // activity id back.
                    view.finishWithResult(false, 17,bean.getActivityId());
                } else {
                    if (!skipLecturerPage) {
                        // Unless skipLecturerPage is set, a new trailer opens the lecturer
                        // subscription screen with its id and a create flag before this screen
                        // finishes.
                        Intent intent = new Intent((Context) view, TrailerSubscribeLecturerActivity.class);
                        intent.putExtra("activity_id", bean.getActivityId());
                        intent.putExtra("create", true);
                        ((Context) view).startActivity(intent);
                    }
                    // Clears the saved description draft only after a successful create.
                    AppContext.setEditContent((String) null);
                    view.finishWithResult(false, 51,bean.getActivityId());
                }
                // Runs after the view has been told to finish, in both modes.
                updateInviteInfo();
            }
        }, getActivityId2(), isEdit).execute(builder);
    }


    /**
     * Check, collect data and submit
     */
    public void validateAndSubmit() {
        /*Collect data*/
        // <1>title
        if (checkNotEmpty(getTitle3(), "标题")) {
            // checkNotEmpty has already shown the toast. Each failed check returns before
            // submitActivity, so nothing is sent and earlier normalisations stay applied.
            return;
        }
        // <2>description
        if (checkNotEmpty(getDescription(), "简介")) {
            return;
        }
        // <3>price
        if (charge) {
            // The price checks run in order: empty, a lone ".", not positive, over 999999. The "."
            // check must come before parseDouble, which would throw on it. Other unparseable text
            // is not caught here.
            String p = getPrice();
            if (checkNotEmpty(p, "预告金额")) {
                return;
            }
            /*匹配非法金额*/
            if (p.equals(".")) {
                Toastor.showShort("预告金额输入不正确");
                return;
            }
            if (Double.parseDouble(p) <= 0) {
                Toastor.showShort("预告金额不能为0");
                return;
            }
            if (Double.parseDouble(getPrice()) > 999999) {
                Toastor.showShort("金额不能大于999999");
                return;
            }
            // Example: ".5" is stored as "0.5" and "12." as "12.0" before sending.
            if (p.startsWith(".")) {
                setPrice("0" + p);
            } else if (p.endsWith(".")) {
                setPrice(p + "0");
            }
        } else {
            setPrice("0");
        }

        // <4>password
        if (hasPassword) {
            String psw = getPassword();
            if (checkNotEmpty(psw, "密码")) {
                return;
            }
            // Accepts any length of 4 or more characters.
            if (psw.length() < 4) {
                Toastor.showShort("密码只能为4位数");
                return;
            }
        } else {
            setPassword("");
        }

        // <5>lecturer
        if (lecturerRequired) {
            //如果没有选择讲师则返回
            String teacherNickname = getTeacherNickname();
            // Reads videoBean directly, so a lecturer must already be on the bean, from editing or
            // from the 12294 result.
            if (videoBean.getTeacher_id() == null || "".equals(videoBean.getTeacher_id())
                    || videoBean.getTeacherNickname() == null || "".equals(videoBean.getTeacherNickname())) {
                Toastor.showShort("请选择需要指定的讲师");
                return;
            }
        } else {
            VideoItemBean videoItemBean = getVideoBean();
            //如果已经有讲师了
            if (videoItemBean != null && !TextUtils.isEmpty(videoItemBean.getTeacher_id()) && !"null".equals(videoItemBean.getTeacher_id())) {
                int teacherId = Integer.parseInt(videoItemBean.getTeacher_id());
                setLecturerId(teacherId);
                setTeacherNickname(videoItemBean.getTeacherNickname());
            } else
                setLecturerId(0);
        }

        // <6>share_scale
        if (hasShareScale) {
            String share = getShareScale();
            // Share splitting is rejected unless charging is on, even when a ratio is filled in.
            if (!charge) {
                Toastor.showShort("转发分成需要打开收费");
                return;
            }
            if (checkNotEmpty(share, "分销比例")) {
                return;
            }
            // The fraction is turned into a percent: "0.25" gives 25 and passes; "0.005" gives 0.5
            // and fails the 1% minimum; "1" gives 100 and fails the maximum.
            double percent = Double.parseDouble(share) * 100;
            if (percent >= 100) {
                Toastor.showShort("分销比例不能大于或等于100%");
                return;
            }
            if (percent < 1) {
                Toastor.showShort("开启分销后比例不能小于1");
                return;
            }
        } else {
            // Resets the ratio so a disabled share split sends 0 rather than a stale value.
            setShareScale("0");
        }

        // <7>service
        if (hasService) {
            // serviceId starts at -1 and the 12294 result defaults it to -1, so the toggle without
            // a choice fails here.
            if (getServiceId() < 0) {
                Toastor.showShort("请选择需要绑定的服务");
                return;
            }
        } else {
            //提交的时候保存之前绑定的服务
            VideoItemBean videoBean = getVideoBean();
            if (videoBean != null) {
                //保存服务id
                setServiceId(videoBean.getServiceID());
                //保存服务title
                setServiceTitle(videoBean.getService_title());
            } else {
                setServiceId(0);
            }
        }

        submitActivity();
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setShareScale(String shareScale) {
        this.shareScale = shareScale;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setTeacherNickname(String teacherNickname) {
        this.teacherNickname = teacherNickname;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getLecturerId() {
        return lecturerId;
    }

    public VideoItemBean getVideoBean() {
        // Creates the bean lazily, so callers such as updateInviteInfo and onActivityResult never
        // receive null.
        if (videoBean == null) {
            videoBean = new VideoItemBean();
        }
        return videoBean;
    }

    public void initTimePicker() {
        // The view is cast to Context, so the attached view must be an Android Context.
        timePicker = new TimePickerView((Context) view, TimePickerView.Type.ALL);
        Calendar calendar = Calendar.getInstance();
        // Selectable years run from 20 before to 2 after the current year.
        timePicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR) + 2);
        timePicker.setTime(new Date());
        timePicker.setCyclic(false);
        timePicker.setCancelable(true);
        // The listener must be bound after the picker is built, since bindTimeListener
        // dereferences timePicker.
        bindTimeListener();
    }

    public void setLecturerRequired(boolean lecturerRequired) {
        this.lecturerRequired = lecturerRequired;
    }

    public void setPrice(String videoItemPrice) {
        this.price = videoItemPrice;
    }


    private void bindTimeListener() {
        timePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                // Stored in seconds while the label is formatted from the full Date.
                setStartTime(date.getTime() / 1000);
                view.setActivityDate(SysUtil.formatDateTime(date) + " ");
            }
        });
    }

    @Override
    public void onTrailerCreated(boolean trailerCreated) {
        // Forwards the model's created flag to the view unchanged.
        view.onStateChanged(trailerCreated);
    }

    public String getTitle3() {
        return title;
    }

    public String getPassword() {
        return password;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public void fetchColumnCount() {
        // Asks the model for the current user's data and only extracts column_count. A failure, an
        // empty body or a missing key leaves columnCount unchanged.
        model.publishTrailer(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                String jsonStr = response.body();
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        if (jsonObject.has("column_count")) {
                            columnCount = jsonObject.getInt("column_count");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {

            }
        }, String.valueOf(AppContext.getUserId(MellavioApplication.getContext())));
    }


    public void fetchUserLevel() {
        final String url = HttpUtils.userInfoUrl();
        HttpUtils.enqueueStringGet(url,new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    UserItemBean user = UserItemBean.createFromJsonString(response);
                    // Only a positive level replaces the stored level; the visibility check below
                    // reads the stored value, which may be an earlier one.
                    if (user.getUser_level() > 0)
                        AppContext.setUserLevel(user.getUser_level());
                    int userLevel = AppContext.getUserLevel();
                    // Advanced options show only for stored level 2 and up.
                    view.setAdvancedVisible(userLevel > 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String response) {

            }
        });
    }


    public void deleteActivity() {
        // Only an id above 0 is sent; create mode keeps -1 and gets the "does not exist" toast
        // instead.
        if (getActivityId2() > 0) {
            view.showLoading();
            final String url = HttpUtils.deleteActivityUrl(getActivityId2());
            HttpUtils.enqueueStringPost(url, new RequestCallbackable<String>() {
                @Override
                public void onFailure(String e) {
                    Toastor.showShort("删除失败，请检查网络后重试！");
                    view.hideLoading();
                }

                @Override
                public void onSuccess(String response) {
                    // A deletion counts as successful only when the parsed result field equals
                    // "ok"; otherwise the server message is shown and the screen stays open.
                    ResultBean result = new Gson().fromJson(response, ResultBean.class);
                    if ("ok".equals(result.getResult())) {
                        Toastor.showShort("删除成功");
                        view.hideLoading();
                        // Deletion finishes with the delete flag true, code 17 and activity id 0.
                        view.finishWithResult(true, 17,0);
                    } else {
                        Toastor.showShort(result.getMessage());
                        view.hideLoading();
                    }
                }
            });
        } else {
            Toastor.showShort("删除失败，预告不存在");
        }
    }

    public long getActivityId2() {
        return activityId;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public long getCreateTime() {
        return createTime;
    }

    @Override
    public void onTrailerCreateMessage(String msg) {

    }


    public String getDefaultCover() {
        return defaultCover;
    }

    public boolean isLivePreview() {
        return livePreview;
    }

    private void fillFromBean(VideoItemBean videoItemBean) {
        // Fills the fields and the view from an existing trailer. A NullPointerException at any
        // step is caught and printed, which skips the remaining steps.
        try {
            setActivityId(videoItemBean.getActivityId());
            setCoverUrl(videoItemBean.getActivityBackground());
            setTitle(videoItemBean.getTitle());
            setDescription(videoItemBean.getActivityDescription());
            setStartTime(videoItemBean.getStartTime());
            view.setBackgroundImage(getCoverUrl());
            view.setTitle(getTitle3());
            view.setDescription(getDescription());
            view.setDescriptionVisible(getDescription());
            // startTime holds seconds, so it is multiplied back to milliseconds for Date.
            view.setActivityDate(SysUtil.formatDateTime(new Date(getStartTime() * 1000)));

            // An ended trailer gets ended set and its date locked; other statuses leave the date
            // editable.
            if ("结束".equals(videoItemBean.getActivityStatus())) {
                ended = true;
                view.setDateEnabled(false);
            }
            // A password counts as set unless it is "" or the literal "null".
            if (!"null".equals(videoItemBean.getActivityPassword()) && !"".equals(videoItemBean.getActivityPassword())) {
                setHasPassword(true);
                view.showPassword(videoItemBean.getActivityPassword());
            }
            if (videoItemBean.isCharge()) {
                setCharge(true);
                view.showPrice(videoItemBean.getActivityPrice());

                // The share ratio is read only for charged trailers and is skipped when it is
                // empty, "null", "0.0" or "0". Example: "0.3" shows 30 in two-decimal format and
                // keeps "0.3" as the fraction.
                if (!TextUtils.isEmpty(videoItemBean.getShare_scale()) && !videoItemBean.getShare_scale().equals("null") && !videoItemBean.getShare_scale().equals("0.0") && !videoItemBean.getShare_scale().equals("0")) {
                    setHasShareScale(true);
                    double percent = Double.parseDouble(videoItemBean.getShare_scale()) * 100;
                    view.showBenefitRatio(SysUtil.formatTwoDecimals(String.valueOf(percent)));
                    setShareScale(videoItemBean.getShare_scale());
                }
            }
            view.setDeleteVisible(true);
            // The column id and label come from the bean's columns object when it has one.
            if (videoItemBean.getColumnsBean() != null) {
                view.setChosenColumn(videoItemBean.getColumnsBean().getTitle());
                setColumnId(videoItemBean.getColumnsBean().getId());
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private boolean checkNotEmpty(String content, String tip) {
        // Returns true when the content is missing, after showing "<tip>不能为空", so callers can
        // return at once.
        if (TextUtils.isEmpty(content)) {
            Toastor.showShort(tip + "不能为空");
            return true;
        }
        return false;
    }

    /**
     * Rounds the given timestamp (milli seconds) up to the next half-hour point.
     */
    public static long roundToHalfHour(long timeMs) {
        // Integer division drops the part past the last half hour before one step is added.
        // Example: 2,700,000 ms (45 min) gives 1, then 2 × 1,800,000 = 3,600,000 (60 min). An
        // exact boundary such as 1,800,000 also moves on to 3,600,000.
        return (1 + timeMs / 1800000) * 1800000;
    }

    public void loadFromIntent(Intent extras) {
        // A null intent leaves every default untouched, including the start time.
        if (extras != null) {
            isEdit = extras.getBooleanExtra("isEdit", false);
            if (isEdit) {
                // Edit mode expects the trailer as a serializable "videoBean" extra. If it is
                // missing, only the title text changes.
                VideoItemBean videoItemBean = (VideoItemBean) extras.getSerializableExtra("videoBean");
                if (videoItemBean != null) {
                    LogUtil.logDebugWithPrefix("videoitem = " + videoItemBean.toString());
                    setVideoBean(videoItemBean);
                    fillFromBean(videoItemBean);
                    livePreview = videoItemBean.isLive_preview();
                    inviteCouponSwitch = videoItemBean.isInvitecoupon_switch();
                    // Coupon fields are copied only when the coupon exists and its amount is above
                    // 0, so they keep their 0 defaults otherwise.
                    if (videoItemBean.getInvitation_coupon() != null && videoItemBean.getInvitation_coupon().getAmount() > 0) {
                        inviteCouponDeadline = videoItemBean.getInvitation_coupon().getDeadline();
                        inviteCouponAmount = videoItemBean.getInvitation_coupon().getAmount();
                    }
                    if (!TextUtils.isEmpty(videoItemBean.getTeacherNickname()) && !videoItemBean.getTeacherNickname().equals("null")
                            && !TextUtils.isEmpty(videoItemBean.getTeacher_id()) && !videoItemBean.getTeacher_id().equals("null")
                    ) {
                        // Integer.valueOf runs only after the "null" and empty checks, but any
                        // other non-numeric id would throw here.
                        userId = Integer.valueOf(videoItemBean.getTeacher_id());
                        hasLecturer = true;//设置有讲师
                        setTeacherNickname(videoItemBean.getTeacherNickname());
                        double proportionalDivision = Double.parseDouble(videoItemBean.getProportionalDivision());
                        // A ratio of 0 or less keeps the default "0".
                        if (proportionalDivision > 0) {
                            TrailerCreatePresenter.this.proportionalDivision = proportionalDivision + "";
                        }
                        view.showNotice(videoItemBean.getTeacherNickname());
                    }

                }
                view.setTitleText("编辑预告");
            } else {

                // New trailers default to the next half-hour point after now, stored in seconds.
                final long currentTime = roundToHalfHour(System.currentTimeMillis());
                Date date = new Date(currentTime);

                setStartTime(currentTime / 1000);
                view.setActivityDate(SysUtil.formatDateTime(date) + " ");
            }
            //初始化讲师信息
            if (videoBean != null && videoBean.getTeacher_id() != null && !"".equals(videoBean.getTeacher_id()) && !"null".equals(videoBean.getTeacher_id())
                    && videoBean.getTeacherNickname() != null && !"".equals(videoBean.getTeacherNickname())) {
                proportionalDivision = videoBean.getProportionalDivision();
                lecturerRequired = true;
            }
            //初始化服务信息
            if (videoBean != null && videoBean.getServiceID() > 0) {
                hasService = true;
                setServiceId(videoBean.getServiceID());
            }
        }
    }

    public void setVideoBean(VideoItemBean videoBean) {
        this.videoBean = videoBean;
    }

    public void setEdit(boolean isEdit) {
        this.isEdit = isEdit;
    }

    public void setShareScaleFromPercent(String shareScalePercent) {
        if (!TextUtils.isEmpty(shareScalePercent)) {
            // Converts a percent string to the stored fraction: "25" becomes "0.25". Empty input
            // keeps the previous value; non-numeric input throws.
            shareScale = String.valueOf(Double.parseDouble(shareScalePercent) / 100);
        }
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public void setBackgroundPath(String backgroundPath) {
        this.backgroundPath = backgroundPath;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setCharge(boolean charge) {
        this.charge = charge;
    }

    public void setHasPassword(boolean hasPassword) {
        this.hasPassword = hasPassword;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }

    public void setHasShareScale(boolean hasShareScale) {
        this.hasShareScale = hasShareScale;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setSkipLecturerPage(boolean skipLecturerPage) {
        this.skipLecturerPage = skipLecturerPage;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Picked cover: the path is stored even when empty, but the view is updated only for a
            // non-empty path.
            case 12289:
                if (data != null) {
                    setBackgroundPath(data.getStringExtra("photoPath"));
                    LogUtil.logDebugMessage("path create=> " + getBackgroundPath());
                    if (!TextUtils.isEmpty(getBackgroundPath())) {
                        view.setBackgroundFile(getBackgroundPath());
                    }

                }
                break;
            case 12290:
                // The description is applied only when result code 20485 comes back with data; the
                // visibility call still runs for empty content.
                if (resultCode == 20485 && data != null) {
                    String content = data.getStringExtra("editContent");
                    if (!TextUtils.isEmpty(content)) {
                        view.setDescription(content);
                    }
                    // This updates the view only; the description field keeps its earlier value.
                    view.setDescriptionVisible(content);
                    Toastor.showShort("简介编辑完成");
                }
                break;
            case 12294:
                if (data != null) {
                    String name = data.getStringExtra("teacher_name");
                    // Settings result: lecturer, service, invitation share, column binding, live
                    // preview and coupon values are all read from the extras. Missing extras
                    // become -1, false or 0.
                    userId = data.getIntExtra("teacher_id", -1);//邀请讲师需要讲师id发送邀请
                    hasLecturer = data.getBooleanExtra("teacher_chosen", false);//是否选择了讲师的标志

                    //所选的服务id
                    boolean hasService = data.getBooleanExtra("has_service", false);
                    serviceId = data.getIntExtra("intent_2service_select_id", -1);
                    //所选的服务标题
                    String serviceTitle = data.getStringExtra("service_title");

                    proportionalDivision = data.getStringExtra("ProportionalDivision");

                    //绑定课程到栏目
                    hasColumn = data.getBooleanExtra("has_column", false);
                    bindColumnId = data.getIntExtra("column_id", -1);
                    columnName = data.getStringExtra("column_name");
                    //是否开播前预览
                    livePreview = data.getBooleanExtra("live_preview", false);
                    //优惠券
                    inviteCouponSwitch = data.getBooleanExtra("isInvitecoupon_switch", false);
                    inviteCouponDeadline = data.getLongExtra("invitecoupon_deadline", 0);
                    inviteCouponAmount = data.getIntExtra("invitecoupon_amount", 0);
                    // A missing teacher_id makes lecturerId -1, which is also written into the
                    // bean's teacher_id below.
                    setLecturerId(userId);
                    setTeacherNickname(name);
                    setServiceTitle(serviceTitle);
                    setLecturerRequired(hasLecturer);
                    // The local hasService is read from the extras and stored through the setter.
                    setHasService(hasService);

                    VideoItemBean videoItemBean = getVideoBean();
                    if (videoItemBean == null) {
                        videoItemBean = new VideoItemBean();
                    }
                    // Mirrors the choices into the shared bean, because validateAndSubmit,
                    // submitActivity and updateInviteInfo read the lecturer, service and bind
                    // column from it.
                    videoItemBean.setTeacher_id(lecturerId + "");
                    videoItemBean.setTeacherNickname(name);

                    videoItemBean.setServiceID(serviceId);
                    videoItemBean.setService_title(serviceTitle);

                    videoItemBean.setProportionalDivision(proportionalDivision);

                    if (hasColumn && bindColumnId != -1) {
                        videoItemBean.setBind_column_id(bindColumnId + "");
                        videoItemBean.setBind_column_title(columnName);
                    } else {
                        // "-1" with an empty title marks no binding; submitActivity checks only
                        // the title.
                        videoItemBean.setBind_column_id("-1");
                        videoItemBean.setBind_column_title("");
                    }
                    setVideoBean(videoItemBean);
                }
                break;
            case 359://栏目绑定
                // Returns from the method, not just the switch, when no data came back.
                if (data == null)
                    return;
                boolean unbind = data.getBooleanExtra("unbind", false);
                if (!unbind) {
                    // Assumes a non-unbind result always carries a "columnBean" extra; its id and
                    // title replace the chosen column.
                    ColumnBean.ColumnsBean bean = (ColumnBean.ColumnsBean) data.getSerializableExtra("columnBean");
                    setColumnId(bean.getId());
                    view.setChosenColumn(bean.getTitle());
                } else {
                    // Unbinding resets the id to -1 and records the unbind for isUnbindColumn.
                    setColumnId(-1);
                    unbindColumn = true;
                    view.setChosenColumn("");
                }
                break;
        }
    }
}
