/*
 * Holds editable settings while a settings screen is open: teacher, revenue share, service,
 * column, preview and invitation coupon. initFromIntent seeds this state from the launching Intent
 * and its VideoItemBean and pushes each value to TrailerCreateView. handleActivityResult then
 * updates the same fields as picker screens return, and buildResultIntent packs them into a single
 * reused Intent for the caller. An id of -1 and a null name mean nothing is chosen.
 * loadFreePreviewMinutes separately fetches the free-preview length and shows it as text.
 */
package com.mellavio.renrenjiang.mvp.presenter;

import android.content.Intent;
import android.text.TextUtils;

import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.iview.TrailerCreateView;
import com.mellavio.renrenjiang.mvp.listener.OnTrailerCreateListener;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.ITrailerCreateModel;
import com.mellavio.renrenjiang.mvp.model.TrailerCreateModelImpl;
import com.mellavio.renrenjiang.utils.Arith;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TrailerCreateAdvancedPresenter extends BasePresenter<TrailerCreateView> implements OnTrailerCreateListener {

    /**
     * Captured once in the constructor from getView after attachView, so it refers to the attached
     * view.
     */
    private TrailerCreateView view;
    /**
     * Created once and reused by every buildResultIntent call, so extras written by an earlier
     * call stay unless they are overwritten.
     */
    private Intent intent;
    private boolean hasDeposit = false;
    private boolean teacherChosen = false;
    private boolean hasService = false;
    private boolean hasColumn = false;
    private boolean livePreview = false;
    private boolean activityPassword = false;
    private boolean activityPrice = false;
    public int defaultValue = 123;
    /**
     * Percentage as text, for example "30", which buildResultIntent turns into a fraction. A null
     * value and an empty string are handled differently there.
     */
    private String proportionalDivision = null;//按比例分成
    private String teacherName = null;//讲师姓名
    private String serviceTitle = null;//服务名称
    private String columnName = null;//将要绑定的课程专栏
    private long activityId = -1;
    private int sessionId = -1;
    //讲师id
    private int teacherId = -1;

    /**
     * serviceSelectId and columnId use -1 for none. That is also the fallback the result handlers
     * use when an extra is missing.
     */
    private int serviceSelectId = -1;
    private int columnId = -1;
    private ITrailerCreateModel model;
    //邀请优惠券
    private long inviteCouponDeadline = 0;
    /**
     * Stays 0 unless the video carries a coupon with a positive amount or the coupon screen
     * returns one.
     */
    private int inviteCouponAmount = 0;
    //邀请优惠券开关
    private boolean inviteCouponSwitch = false;

    public TrailerCreateAdvancedPresenter(TrailerCreateView view) {
        attachView(view);
        this.view = getView();
        model = new TrailerCreateModelImpl();
        intent = new Intent();
    }

    public static TrailerCreateAdvancedPresenter create(TrailerCreateView view) {
        return new TrailerCreateAdvancedPresenter(view);
    }

    public String getProportionalDivision() {
        return proportionalDivision;
    }

    public int getServiceSelectId() {
        return serviceSelectId;
    }

    public String getServiceTitle() {
        return serviceTitle;
    }

    public int getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public int getSessionId() {
        return sessionId;
    }

    public boolean isActivityPassword() {
        return activityPassword;
    }

    public boolean isActivityPrice() {
        return activityPrice;
    }

    public boolean isLivePreview() {
        return livePreview;
    }

    public void loadFreePreviewMinutes() {
        AppSwitchIml appSwitchIml = new AppSwitchIml();
        // The user id becomes a string by concatenation with an empty string. getView is read at
        // callback time instead of the stored view field, so a null view skips the update. A null
        // body or a failure leaves the description unchanged.
        appSwitchIml.fetchLiveFreePreviewMinutes("" + AppContext.getUserId(MellavioApplication.getContext()), new Callback<ResultBean>() {
            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                if (response.body() != null && getView() != null) {
                    getView().showTryDescription("App观看直播时学员可免费试看" + response.body().getLive_free_preview_minutes() + "分钟");
                }
            }

            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }
        });
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public void setProportionalDivision(String proportionalDivision) {
        this.proportionalDivision = proportionalDivision;
    }

    public void setServiceTitle(String serviceTitle) {
        this.serviceTitle = serviceTitle;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setServiceSelectId(int serviceSelectId) {
        this.serviceSelectId = serviceSelectId;
    }

    public void setTeacherId(int teacherId) {
        this.teacherId = teacherId;
    }

    public void setSessionId(int sessionId) {
        this.sessionId = sessionId;
    }

    public void setInviteCouponSwitch(boolean inviteCouponSwitch) {
        this.inviteCouponSwitch = inviteCouponSwitch;
    }

    public void setTeacherChosen(boolean teacherChosen) {
        this.teacherChosen = teacherChosen;
    }

    public void setLivePreview(boolean livePreview) {
        this.livePreview = livePreview;
    }

    public void loadData() {
        // Passes this presenter to the model as the listener for the create call.
        model.createTrailer(this);

    }

    public long getActivityId() {
        return activityId;
    }

    /**
     * Writes every stored selection, including -1 ids and null names when nothing is chosen, onto
     * the shared Intent.
     */
    public Intent buildResultIntent() {
        if (intent == null) {
            intent = new Intent();
        }
        intent.putExtra("intent_2service_select_id", getServiceSelectId());
        intent.putExtra("service_title", getServiceTitle());
        intent.putExtra("teacher_id", getTeacherId());
        intent.putExtra("teacher_name", getTeacherName());
        intent.putExtra("teacher_chosen", teacherChosen);
        intent.putExtra("has_service", hasService);
        intent.putExtra("has_column", hasColumn);
        intent.putExtra("column_id", columnId);
        intent.putExtra("column_name", columnName);
        intent.putExtra("live_preview", livePreview);

        intent.putExtra("invitecoupon_deadline", inviteCouponDeadline);
        intent.putExtra("invitecoupon_amount", inviteCouponAmount);
        intent.putExtra("isInvitecoupon_switch", inviteCouponSwitch);

        // A null value sends "0". An empty string adds no extra, so a value from an earlier call
        // on the reused Intent remains. Any other value is divided by 100 with Arith.div; for
        // example, "30" becomes 0.3 and is sent as "0.3". A non-numeric string makes
        // Double.parseDouble throw.
        if (getProportionalDivision() != null) {
            if (!"".equals(getProportionalDivision())) {
                double div = Arith.div(Double.parseDouble(getProportionalDivision()), 100d);
                intent.putExtra("ProportionalDivision", ""+ div);
            }
        } else {
            intent.putExtra("ProportionalDivision", "0");
        }

        return intent;
    }

    public int getInviteCouponAmount() {
        return inviteCouponAmount;
    }

    public long getInviteCouponDeadline() {
        return inviteCouponDeadline;
    }

    public void initFromIntent(Intent intent) {
        // The three flags default to false when absent. fillFromVideo runs only when a
        // VideoItemBean extra is present, while loadFreePreviewMinutes runs even when intent is
        // null.
        if (intent != null) {
            VideoItemBean bean = (VideoItemBean) intent.getSerializableExtra("videoBean");
            livePreview = intent.getBooleanExtra("live_preview", false);
            activityPassword = intent.getBooleanExtra("activity_password", false);
            activityPrice = intent.getBooleanExtra("activity_price", false);

            if (bean != null) {
                fillFromVideo(bean);
            }
        }
        loadFreePreviewMinutes();
    }

    public void setHasDeposit(boolean hasDeposit) {
        this.hasDeposit = hasDeposit;
    }

    public void setHasColumn(boolean hasColumn) {
        this.hasColumn = hasColumn;
    }

    public void setHasService(boolean hasService) {
        this.hasService = hasService;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    private void fillFromVideo(VideoItemBean bean) {
        // All sections run in order under one NullPointerException catch. A null partway through
        // stops the remaining sections, while earlier fields and view updates stay applied.
        try {
            setActivityId(bean.getActivityId());
            //讲师
            if (!TextUtils.isEmpty(bean.getTeacherNickname()) && !bean.getTeacherNickname().equals("null")) {
                // The teacher is taken only when both nickname and id are non-empty and not the
                // literal text "null". The id must parse as an integer.
                if (!TextUtils.isEmpty(bean.getTeacher_id()) && !bean.getTeacher_id().equals("null")) {
                    setTeacherId(Integer.valueOf(bean.getTeacher_id()));
                    setTeacherChosen(true);
                    setTeacherName(bean.getTeacherNickname());
                    view.showInviteTeacherName(bean.getTeacherNickname());
                }
            }
            //按比例分成
            if (!TextUtils.isEmpty(bean.getProportionalDivision())) {
                // The proportion is only shown, not stored in proportionalDivision, so
                // buildResultIntent still sends whatever was set through setProportionalDivision.
                view.showInviteProportion(bean.getProportionalDivision());
            }
            //服务
            if (bean.getServiceID() > 0) {
                // Reached only for a positive service id. Zero or a negative id leaves hasService
                // false and serviceSelectId at -1.
                setHasService(true);
                setServiceSelectId(bean.getServiceID());
                setServiceTitle(bean.getService_title());
                view.showServiceName(bean.getService_title());
            }
            //专栏
            if (bean.getBind_column_title() != null && !"".equals(bean.getBind_column_title())) {

                view.showColumnName(bean.getBind_column_title());

                // bind_column_id is parsed only when a non-empty column title exists, and it must
                // be an integer string.
                columnId = Integer.parseInt(bean.getBind_column_id());
                columnName = bean.getBind_column_title();
            }
            //直播密码
            view.showName(bean.getActivityPassword());
            //免费试看
            setLivePreview(bean.isLive_preview());
            //价格
            if (!TextUtils.isEmpty(bean.getActivityStatus()) && bean.getActivityStatus().equals("结束")) {
                // When the status equals the literal checked above, the view gets
                // setCourseFinished(false) instead of the price. An empty or different status
                // shows the price.
                view.setCourseFinished(false);
            } else {
                view.showActivityName(bean.getActivityPrice());
            }

            // Called for every video, whatever the price or status.
            view.setFree(true);

            // Coupon values are stored only when a coupon exists with a positive amount. Otherwise
            // the previous deadline and amount, 0 by default, stay.
            if (bean.getInvitation_coupon() != null && bean.getInvitation_coupon().getAmount() > 0) {
                view.showInviteCouponInfo(bean.getInvitation_coupon().getDeadline(), bean.getInvitation_coupon().getAmount());
                inviteCouponDeadline = bean.getInvitation_coupon().getDeadline();
                inviteCouponAmount = bean.getInvitation_coupon().getAmount();
            }

            // The switch is copied whether or not coupon details were present.
            inviteCouponSwitch = bean.isInvitecoupon_switch();
            view.showInviteCoupon(inviteCouponSwitch);

        } catch (NullPointerException npe) {
            npe.printStackTrace();
        }
    }

    public void handleActivityResult(int requestCode, int result, Intent intent) {
        // The result code is checked only for the coupon request; the other cases act on any
        // non-null Intent. Unknown request codes are ignored.
        switch (requestCode) {
            //专栏
            case 352:
                if (intent != null) {
                    // Unbinding resets the column to the -1 and null defaults and clears the shown
                    // name. Otherwise the returned column bean must be present.
                    boolean unbind = intent.getBooleanExtra("unbind", false);
                    if (!unbind) {
                        ColumnBean.ColumnsBean bean = (ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
                        columnId = bean.getId();
                        columnName = bean.getTitle();
                        view.showColumnName(bean.getTitle());
                    } else {
                        columnId = -1;
                        columnName = null;
                        view.showColumnName("");
                    }
                } else {
                    return;
                }
                break;
            //讲师
            case 8193:
                if (intent != null) {
                    // A missing teacher_id gives -1. teacherChosen is left unchanged here, whereas
                    // fillFromVideo sets it.
                    int id = intent.getIntExtra("teacher_id", -1);
                    LogUtil.logDebugWithPrefix("teacherId=> " + id);
                    setTeacherId(id);
                    String name = intent.getStringExtra("teacher_name");
                    setTeacherName(name);
                    view.showInviteTeacherName(name);
                }
                break;
            //服务项
            case 12292:
                if (intent != null) {
                    String title = intent.getStringExtra("intent_2service_select_title");
                    setServiceTitle(title);
                    view.showServiceName(title);
                    // A missing id falls back to -1, the same as no selection. hasService is not
                    // changed here.
                    int selectId = intent.getIntExtra("intent_2service_select_id", -1);
                    serviceSelectId = selectId;
                }
                break;
            //邀请优惠券设置界面
            case 12339:
                // Values are taken only when the result code equals 17, and missing extras default
                // to 0.
                if (intent != null && 17 == result) {
                    inviteCouponDeadline = intent.getLongExtra("invitecoupon_deadline", 0);
                    inviteCouponAmount = intent.getIntExtra("invitecoupon_amount", 0);
                    view.showInviteCouponInfo(inviteCouponDeadline, inviteCouponAmount);
                }
                break;

        }
    }

    @Override
    public void onTrailerCreated(boolean alreadyExisted) {

    }

    @Override
    public void onTrailerCreateMessage(String msg) {

    }


    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }
}
