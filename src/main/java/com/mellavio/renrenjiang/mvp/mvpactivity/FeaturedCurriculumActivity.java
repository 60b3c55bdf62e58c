/*
 * Shows a seven-day date strip and the list of courses for the chosen day. initData depends on
 * initViews having run first, because it fills the dateAdapter that initViews creates; initData
 * then builds the strip around today and requests today's courses. Tapping a date, or coming back
 * from the schedule-setting screen with result 1001, calls loadCurriculum. loadCurriculum fetches
 * through HomepageLivingModel and applies a response only if its timestamp is still the latest
 * one. Each course row chooses its labels and icon from its status, and its clicks open the detail
 * screen, the watch screen or the reservation request.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ActivitiesBean;
import com.mellavio.renrenjiang.model.bean.FeaturedCurriculumResult;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.model.HomepageLivingModel;
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.presenter.BasePresenter;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedCurriculumActivity extends BaseMvpFragmentActivity {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_date_month)
    TextView tvDateMonth;
    @BindView(R.id.tv_setting_curriculum)
    TextView tvSettingCurriculum;
    @BindView(R.id.rv_date)
    RecyclerView rvDate;
    @BindView(R.id.tv_date_day)
    TextView tvDateDay;
    @BindView(R.id.tv_active_mun)
    TextView tvActiveMun;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_null)
    TextView tvNull;
    private HomepageLivingModel livingModel;
    private DateAdapter dateAdapter;
    private FeaturedCurricuAdapter curriculumAdapter;
    /**
     * Set by loadCurriculum and compared in its callback. Retrofit on Android delivers callbacks
     * on the main thread, so the read and the write do not race.
     */
    private long latestCurriculumStamp;
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used; this screen calls its model classes directly.
        return null;
    }

    @Override
    protected void applyStatusBarTint() {
        // The translucent-status flag has to be off for the status bar colour set just below to
        // apply on API 21 and later.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            getWindow().getDecorView().setSystemUiVisibility(
                    //SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN：布局延伸到状态栏下方。
                    //SYSTEM_UI_FLAG_LIGHT_STATUS_BAR：状态栏文字颜色为深色字体。
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            // 刘海区显示模式(LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES 短边模式 ，刘海区可以显示在可视区域)
            lp.layoutInDisplayCutoutMode |= WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected void initData() {
        livingModel = new HomepageLivingModel();
        // One timestamp feeds both labels and the first request, so they all refer to the same
        // instant.
        long timeMillis = System.currentTimeMillis();
        Date date2 = new Date(timeMillis);// 获取当前时间
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
        tvDateMonth.setText(sdf.format(date2));
        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
        tvDateDay.setText(sdf1.format(date2));
        // The strip's day and weekday numbers are read in GMT+8, while the two labels above use
        // the default zone of the SimpleDateFormat.
        Calendar c = Calendar.getInstance();
        c.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        int nowMaxDay = DateUtil.daysInMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        // Both values are zero-based: nowDay 0 is the 1st of the month, and nowWeek 0 is Sunday,
        // which is the order the weekday switch in DateAdapter expects.
        int nowDay = c.get(Calendar.DAY_OF_MONTH) - 1;
        int nowWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
        List<DateType> list = new ArrayList<>();
        // i runs from -1 to 5, so there are seven cells: yesterday at index 0, today at index 1,
        // then five days ahead.
        for (int i = -1; i < 6; i++) {
            DateType dt = new DateType();
            int m = nowWeek + i;
            // m is negative only when today is Sunday (0) and i is -1, so the day before is
            // Saturday (6).
            if (m < 0) {
                dt.weekDay = 6;
            } else {
                dt.weekDay = m % 7;
            }
            int n = nowDay + i;
            // n is negative only on the 1st of the month. The length of the month before comes
            // from passing the zero-based Calendar.MONTH, which is one less than the month number
            // used for nowMaxDay.
            if (n < 0) {
                dt.day = DateUtil.daysInMonth(c.get(Calendar.YEAR), c.get(Calendar.MONTH));
            } else {
                // Wraps past the month's end. For example, on the 31st of a 31-day month, nowDay
                // is 30; i = 1 gives n = 31, 31 % 31 = 0, so the cell shows day 1.
                dt.day = (n % nowMaxDay) + 1;
            }
            list.add(dt);
        }
        // Today sits at index 1, which matches the adapter's initial selectedPosition of 1.
        dateAdapter.setList(list);
        loadCurriculum(timeMillis);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_featured_curriculum);
        //初始化日历栏
        dateAdapter = new DateAdapter(this);
        rvDate.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvDate.setAdapter(dateAdapter);

        // 初始化课程列表
        curriculumAdapter = new FeaturedCurricuAdapter(this);
        rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvList.setAdapter(curriculumAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the result code must be 1001. The strip then goes back to
        // today and today's courses are reloaded.
        if (requestCode == 1001 && resultCode == 1001) {
            dateAdapter.selectedPosition = 1;
            dateAdapter.notifyDataSetChanged();
            loadCurriculum(System.currentTimeMillis());
        }
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_setting_curriculum})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_setting_curriculum:
                // Request code 1001 is what onActivityResult checks when this screen returns.
                startActivityForResult(new Intent(this, CurriculumScheduleSelectActivity.class), 1001);
                MobclickAgent.onEvent(this, "timetable_settings_click", MellavioApplication.extraParams);
                break;
        }
    }

    /**
     * 获取该日期的课程数据
     *
     * @param timeStemp 所选日期的毫秒时间戳
     */
    public void loadCurriculum(final long timeStemp) {
        // Only the response for the most recent request updates the list and the date label.
        latestCurriculumStamp = timeStemp;
        livingModel.loadFeaturedCurriculum(timeStemp, new Callback<FeaturedCurriculumResult>() {
            @Override
            public void onResponse(Call<FeaturedCurriculumResult> call, Response<FeaturedCurriculumResult> response) {
                if (timeStemp != latestCurriculumStamp) {
                    return;
                }
                // A null list under an "ok" result is handled like a failure and only shows the
                // toast.
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    if (response.body().getList() != null) {
                        // An empty list still goes to the adapter below, which clears the old rows
                        // while tvNull is shown.
                        if (response.body().getList().size() == 0) {
                            tvNull.setVisibility(View.VISIBLE);
                        } else {
                            tvNull.setVisibility(View.GONE);
                        }
                        curriculumAdapter.setList(response.body().getList());
                        tvActiveMun.setText("共" + response.body().getList().size() + "节课");
                        SimpleDateFormat sdf1 = new SimpleDateFormat("MM月dd日", Locale.CHINA);
                        // The day label changes only when a request succeeds, so a failed request
                        // leaves the label for the previous day.
                        tvDateDay.setText(sdf1.format(new Date(timeStemp)));
                        rvList.scrollToPosition(0);
                    } else {
                        ToastUtil.showToast("网络出错,课程信息请求失败");
                    }
                } else {
                    ToastUtil.showToast("网络出错,课程信息请求失败");
                }
            }

            @Override
            public void onFailure(Call<FeaturedCurriculumResult> call, Throwable t) {
                // Failures are not checked against latestCurriculumStamp, so the toast appears
                // even for a request that a newer one has already replaced.
                ToastUtil.showToast("网络出错,课程信息请求失败");
            }
        });
    }

    public class DateAdapter extends BaseRecyclerAdapter<DateType> {
        /**
         * The index of the highlighted cell. It starts at 1, the cell for today, because initData
         * puts yesterday at index 0.
         */
        private int selectedPosition = 1;

        public DateAdapter(Activity context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DataViewHolder(LayoutInflater.from(FeaturedCurriculumActivity.this).inflate(R.layout.item_featured_curriculum_date, parent, false));
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder irfContext, final DateType data, final int position) {
            final DataViewHolder dataViewHolder = (DataViewHolder) irfContext;
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) dataViewHolder.llItem.getLayoutParams();
            // Splits the screen width minus 20dp of padding into seven cells, with a minimum of
            // 48dp. For example, at 1080px wide and 3px per dp: (1080 - 60) / 7 = 145px, which is
            // above 144px, so 145px is used.
            int width = (ScreenUtil.getScreenWidth(FeaturedCurriculumActivity.this) - ScreenUtil.dpToPx(10 + 10, FeaturedCurriculumActivity.this)) / 7;
            layoutParams.width = width < ScreenUtil.dpToPx(48, FeaturedCurriculumActivity.this) ? ScreenUtil.dpToPx(48, FeaturedCurriculumActivity.this) : width;
            dataViewHolder.llItem.setLayoutParams(layoutParams);
            dataViewHolder.tvDateDay.setText(String.format("%02d", data.day));
            // Position 1 is always today, so the literal label replaces its weekday name.
            if (position == 1) {
                dataViewHolder.tvDateWeek.setText("今天");
            } else {
                String str = "";
                // weekDay 0 to 6 maps Sunday first, matching nowWeek in initData. Any other value
                // leaves the label empty.
                switch (data.weekDay) {
                    case 0:
                        str = "日";
                        break;
                    case 1:
                        str = "一";
                        break;
                    case 2:
                        str = "二";
                        break;
                    case 3:
                        str = "三";
                        break;
                    case 4:
                        str = "四";
                        break;
                    case 5:
                        str = "五";
                        break;
                    case 6:
                        str = "六";
                        break;
                }
                dataViewHolder.tvDateWeek.setText(str);
            }

            // Only the selected cell shows the marker and the white rounded background. Every
            // other cell is reset, because recycled holders keep their old styling.
            if (selectedPosition == position) {
                dataViewHolder.viewFlag.setVisibility(View.VISIBLE);
                dataViewHolder.tvDateDay.setBackgroundResource(R.drawable.solid_ffffff_corners_26);
                dataViewHolder.tvDateDay.setTextColor(Color.parseColor("#FA5D5C"));
            } else {
                dataViewHolder.viewFlag.setVisibility(View.GONE);
                dataViewHolder.tvDateDay.setBackgroundResource(0);
                dataViewHolder.tvDateDay.setTextColor(Color.parseColor("#FFFFFF"));
            }
            dataViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(FeaturedCurriculumActivity.this, "timetable_date_click", MellavioApplication.extraParams);
                    selectedPosition = position;

                    // Every cell is redrawn, so the highlight on the previous cell is cleared.
                    dateAdapter.notifyDataSetChanged();
                    long e = System.currentTimeMillis();
                    // Offsets now by whole days from today's index. Position 0 gives -86400000 ms
                    // (yesterday), and position 3 gives +172800000 ms (two days ahead).
                    e = e + (((long) position - 1) * 86400000);
                    loadCurriculum(e);
                }
            });

        }

        class DataViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_date_week)
            TextView tvDateWeek;
            @BindView(R.id.tv_date_day)
            TextView tvDateDay;
            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.view_flag)
            View viewFlag;

            DataViewHolder(View view) {
                super(view);
            }
        }
    }

    public class FeaturedCurricuAdapter extends BaseRecyclerAdapter<ActivitiesBean> {
        /**
         * This field is shared by every row and written only by updateSubscribeButton. onInitView
         * reads its own local of the same name.
         */
        private boolean reserved;

        public FeaturedCurricuAdapter(Activity context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new CurricuViewHolder(LayoutInflater.from(FeaturedCurriculumActivity.this).inflate(R.layout.item_featured_curriculum_layout, parent, false));
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder irfContext, final ActivitiesBean data, final int position) {
            final CurricuViewHolder curricuViewHolder = (CurricuViewHolder) irfContext;
            // Each bind first restores the default button visibility, because a recycled holder
            // still shows the state of the row it last displayed.
            curricuViewHolder.tvSubscription.setVisibility(View.VISIBLE);
            curricuViewHolder.tvSubscribe.setVisibility(View.GONE);
            // The status text is tested by substring, in this order: "进行中", then "预设", and
            // anything else falls through to the last branch.
            if (data.getStatus().contains("进行中")) {
                // video_status 0 and 2 both show the watch label but use different icons; any
                // other value hides the button and shows the notice icon.
                if (data.getVideo_status() == 0) {
                    curricuViewHolder.tvSubscription.setText("去观看");
                    curricuViewHolder.ivActivityStatus.setImageResource(R.drawable.iv_activity_status_living);
                } else if (data.getVideo_status() == 2) {
                    curricuViewHolder.tvSubscription.setText("去观看");
                    curricuViewHolder.ivActivityStatus.setImageResource(R.drawable.iv_activity_status_recording);
                } else {
                    curricuViewHolder.tvSubscription.setVisibility(View.GONE);
                    curricuViewHolder.ivActivityStatus.setImageResource(R.drawable.iv_activity_status_notice);
                }
            } else if (data.getStatus().contains("预设")) {
                // Taken from the bean, which the subscribe callback below updates, so a later
                // rebind shows the reserved style.
                boolean reserved = data.isReservation();
                curricuViewHolder.tvSubscription.setVisibility(View.GONE);
                curricuViewHolder.ivActivityStatus.setImageResource(R.drawable.iv_activity_status_notice);
                curricuViewHolder.tvSubscribe.setVisibility(View.VISIBLE);
                curricuViewHolder.tvSubscribe.setBackgroundResource(!reserved ? R.drawable.shape_solid_fb7c7b_radius_7 : R.drawable.shape_solid_fb7c7b_radius_8);
                curricuViewHolder.tvSubscribe.setText(!reserved ? "预约直播" : "已预约");
                curricuViewHolder.tvSubscribe.setTextColor(Color.parseColor(!reserved ? "#fa5d5c" : "#fefefe"));
            } else {
                // In this branch the button stays only for video_status 0 or 2; otherwise both
                // buttons are hidden.
                curricuViewHolder.ivActivityStatus.setImageResource(R.drawable.iv_activity_status_recording);
                if (data.getVideo_status() == 0 || data.getVideo_status() == 2) {
                    curricuViewHolder.tvSubscription.setText("去观看");
                } else {
                    curricuViewHolder.tvSubscription.setVisibility(View.GONE);
                    curricuViewHolder.tvSubscribe.setVisibility(View.GONE);
                }
            }
            SimpleDateFormat sdf1 = new SimpleDateFormat("开课时间: HH:mm", Locale.CHINA);
            // started_at is in seconds and is multiplied by 1000L to get milliseconds before
            // formatting. For example, 3600 becomes 3600000 ms. The hour and minute are shown in
            // the default zone.
            curricuViewHolder.tvStartTime.setText(sdf1.format(data.getStarted_at() * 1000L));
            curricuViewHolder.sdvAvatar.setImageURI(data.getCreator().getAvatar());
            curricuViewHolder.sdvBackground.setImageURI(data.getBackground());
            curricuViewHolder.tvTitle.setText(data.getTitle());
            curricuViewHolder.tvTeacherName.setText(data.getCreator().getNickname());
            // The watch button first requests the item detail, and it opens NewVideoWatchActivity
            // only when the result equals "ok". Any other body does nothing.
            curricuViewHolder.tvSubscription.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrailerSubscribeModel trailerSubscribeModel = new TrailerSubscribeModel();
                    trailerSubscribeModel.loadTrailerItemDetail(new Callback<ItemBean>() {

                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            ItemBean itemBean = response.body();
                            if (itemBean != null && itemBean.getResult() != null && itemBean.getResult().equals("ok")) {
                                Intent intent = new Intent(FeaturedCurriculumActivity.this, NewVideoWatchActivity.class);
                                intent.putExtra("activtyId", data.getId());
                                intent.putExtra("teacherid", data.getUser_id());
                                intent.putExtra("isLiveFinish",true);
                                startActivity(intent);
                                MobclickAgent.onEvent(FeaturedCurriculumActivity.this,
                                        "timetable_class_click", MellavioApplication.extraParams);
                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {
                            ToastUtil.showToast("课程预定服务异常");
                        }

                    }, data.getId());
                }
            });
            // A tap on the row outside the buttons opens TrailerSubscribeWatchActivity, keyed by
            // "activity_id".
            curricuViewHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(FeaturedCurriculumActivity.this, TrailerSubscribeWatchActivity.class);
                    intent.putExtra("activity_id", data.getId());
                    startActivity(intent);
                    MobclickAgent.onEvent(FeaturedCurriculumActivity.this,
                            "timetable_class_click", MellavioApplication.extraParams);
                }
            });
            // Reserving checks the detail first and goes on to updateSubscribeButton only on "ok".
            // A failed detail request shows a toast.
            curricuViewHolder.tvSubscribe.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrailerSubscribeModel trailerSubscribeModel = new TrailerSubscribeModel();
                    trailerSubscribeModel.loadTrailerItemDetail(new Callback<ItemBean>() {

                        @Override
                        public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                            ItemBean itemBean = response.body();
                            if (itemBean != null && itemBean.getResult() != null && itemBean.getResult().equals("ok")) {
                                // Marking the bean first means a rebind of this row before the
                                // second request finishes already shows it as reserved.
                                data.setReservation(true);
                                updateSubscribeButton(data.getId(), curricuViewHolder.tvSubscribe);
                            }
                        }

                        @Override
                        public void onFailure(Call<ItemBean> call, Throwable t) {
                            ToastUtil.showToast("课程预定服务异常");
                        }

                    }, data.getId());
                }
            });
        }

        /**
         * Requests the item with loadTrailerItem and restyles the given button from the result. It
         * also records the outcome in the adapter-wide reserved field.
         */
        final void updateSubscribeButton(int activityId, final TextView button) {
            TrailerSubscribeModel trailerSubscribeModel = new TrailerSubscribeModel();
            trailerSubscribeModel.loadTrailerItem(new Callback<ItemBean>() {
                @Override
                public void onResponse(Call<ItemBean> call, Response<ItemBean> response) {
                    ItemBean itemBean = response.body();
                    // A null body or a null result leaves the button unchanged.
                    if (itemBean != null && itemBean.getResult() != null) {
                        if ("ok".equals(itemBean.getResult())) {
                            // Any result other than exactly "ok" gives the unreserved style.
                            reserved = true;
                        } else {
                            reserved = false;
                        }
                        button.setBackgroundResource(reserved ? R.drawable.shape_solid_fb7c7b_radius_8
                                : R.drawable.shape_solid_fb7c7b_radius_7);
                        button.setText(reserved ? "已预约" : "预约直播");
                        button.setTextColor(Color.parseColor(reserved ? "#fefefe" : "#fa5d5c"));
                    }
                }

                // On failure the button keeps whatever style it had.
                @Override
                public void onFailure(Call<ItemBean> call, Throwable t) {

                }

            }, activityId);
        }

        class CurricuViewHolder extends BaseRecyclerViewHolder {
            @BindView(R.id.tv_start_time)
            TextView tvStartTime;
            @BindView(R.id.sdv_avatar)
            SimpleDraweeView sdvAvatar;
            @BindView(R.id.tv_teacher_name)
            TextView tvTeacherName;
            @BindView(R.id.sdv_background)
            SimpleDraweeView sdvBackground;
            @BindView(R.id.iv_activity_status)
            ImageView ivActivityStatus;
            @BindView(R.id.cv_background)
            CardView cvBackground;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_subscription)
            TextView tvSubscription;
            @BindView(R.id.ll_item)
            LinearLayout llItem;
            @BindView(R.id.tv_subscribe)
            TextView tvSubscribe;

            CurricuViewHolder(View view) {
                super(view);
            }
        }
    }

    public class DateType {
        /**
         * day is the 1-based day of the month; weekDay runs from 0 to 6 with 0 as Sunday.
         */
        int day = 0;
        int weekDay = 0;
    }

}
