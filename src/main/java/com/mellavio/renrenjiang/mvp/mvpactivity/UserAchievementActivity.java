/*
 * Shows the user's study statistics and a two-column grid of four achievement cards, and opens a
 * card's detail dialog when an unlocked card is tapped. onCreate binds the views. setupAdapter
 * then builds the grid and calls initData, which starts three independent network requests. The
 * study-time request fills the four counters and keeps two of them as text. The card request
 * builds the grid list through addAchievementCards. The template request stores an image in
 * AppContext. Tapping a card runs showCardDetail, and the share icon runs openScheduleBuy.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AchievementCardBean;
import com.mellavio.renrenjiang.model.bean.StudyTimeBean;
import com.mellavio.renrenjiang.model.bean.UserAchievementCard;
import com.mellavio.renrenjiang.model.bean.UserAchievementCardDetail;
import com.mellavio.renrenjiang.mvp.adapter.UserAchievementAdapter;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAchievementActivity extends AppCompatActivity {

    @BindView(R.id.user_img_share)
    ImageView userImgShare;

    @BindView(R.id.user_tv_today_class)
    TextView userTvTodayClass;
    @BindView(R.id.user_tv_today_day)
    TextView userTvTodayDay;
    @BindView(R.id.user_tv_study_day)
    TextView userTvStudyDay;
    @BindView(R.id.rv_achievement)
    RecyclerView rvAchievement;
    @BindView(R.id.achievement_img_back)
    ImageView achievementImgBack;
    @BindView(R.id.user_sv)
    SimpleDraweeView userSv;
    @BindView(R.id.user_tv_minute)
    TextView userTvMinute;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;

    @BindView(R.id.ll_achievement)
    LinearLayout llAchievement;

    /**
     * Hold the text of the continuous-day count and the lesson count from the study-time response.
     * They stay null until that request succeeds. showCardDetail copies them into the detail body
     * for card types 4 and 3.
     */
    private String continuousDaysText;
    private String studyKnobText;

    private UserAchievementAdapter adapter;

    /**
     * Record whether each card kind has already been added to the list being built.
     * addAchievementCards reads and sets them, and nothing here resets them. They therefore
     * describe the single list built per activity instance by the one card request started from
     * onCreate.
     */
    boolean morningShown = false;
    boolean nightShown = false;
    boolean total50Shown = false;
    boolean continue7Shown = false;


    private void setupListeners() {
        // Hides the card strip only when the app bar is fully collapsed and shows it at every
        // other offset. For example, with a total scroll range of 300, an offset of -300 gives
        // GONE and -150 gives VISIBLE.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {

            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset为0时完全展开，绝对值达到getTotalScrollRange时完全收缩
                if (verticalOffset == 0) {
                    llAchievement.setVisibility(View.VISIBLE);
                } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                    llAchievement.setVisibility(View.GONE);
                } else {
                    llAchievement.setVisibility(View.VISIBLE);
                }
            }
        });

        achievementImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // Registers on the adapter created in setupAdapter, so this method must run after that
        // one.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // The clicked item is a card built by addAchievementCards, which sets only the
                // sub-object of its own kind. The test below for that kind therefore tells whether
                // the card is unlocked. Morning and night count as unlocked when present with an
                // id above zero. The fifty-lesson and seven-day cards count as unlocked when
                // present with a non-null id. A flag of true means locked.
                UserAchievementCard userAchievementCard = (UserAchievementCard) baseQuickAdapter.getItem(i);
                String content = userAchievementCard.getContent();

                boolean flag1;
                boolean flag2;
                boolean flag3;
                boolean flag4;

                if(userAchievementCard.getMorning()!=null&&userAchievementCard.getMorning().getId()>0){
                    flag1 = false;
                }else {
                    flag1 = true;
                }
                if(userAchievementCard.getNight()!=null&&userAchievementCard.getNight().getId()>0){
                    flag2 = false;
                }else {
                    flag2 = true;
                }
                if(userAchievementCard.getTotal50()!=null&&userAchievementCard.getTotal50().getId()!=null){
                    flag3 = false;
                }else {
                    flag3 = true;
                }
                if(userAchievementCard.getContinue7()!=null&&userAchievementCard.getContinue7().getId()!=null){
                    flag4 = false;
                }else {
                    flag4 = true;
                }

                // The kind is chosen by a substring of the content text set in
                // addAchievementCards; for example "连续7天成就卡" matches the "7天" test. A locked card
                // only shows a toast. An unlocked one requests its details with type 1 for
                // morning, 2 for night, 3 for fifty lessons and 4 for seven days. Content matching
                // none of the four substrings does nothing.
                if (content.contains("早安")) {
                    if(flag1) {
                        ToastUtil.showToast("尚未解锁该成就卡");
                    }else {
                        showCardDetail(1);
                    }
                } else if (content.contains("晚安")) {
                    if(flag2) {
                        ToastUtil.showToast("尚未解锁该成就卡");
                    }else {
                        showCardDetail(2);
                    }
                } else if (content.contains("50节")) {
                    if(flag3) {
                        ToastUtil.showToast("尚未解锁该成就卡");
                    }else {
                        showCardDetail(3);
                    }
                } else if (content.contains("7天")) {
                    if(flag4) {
                        ToastUtil.showToast("尚未解锁该成就卡");
                    }else {
                        showCardDetail(4);
                    }
                }
            }
        });
    }

    private void setupAdapter() {
        // The avatar comes from AppContext for this context and is loaded into the drawee view.
        userSv.setImageURI(AppContext.getAvatar(this));

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        rvAchievement.setLayoutManager(gridLayoutManager);

        adapter = new UserAchievementAdapter(R.layout.item_user_achievement);

        rvAchievement.setAdapter(adapter);

        // Runs last because the card response calls adapter.setList, so the grid and its adapter
        // must exist before any request is started.
        initData();
    }

    /**
     * Called four times with index 0 to 3, each time with a fresh card, and adds one card per
     * call. It fills the given card with a thumbnail, a content text and the one sub-object of the
     * chosen kind. Unlocked kinds not yet shown come first, in the order morning, night, fifty
     * lessons, seven days. Once none is left, index picks a rotated order for the remaining kinds:
     * 0 starts at morning, 1 at night, 2 at fifty lessons and 3 at seven days. Four calls thus
     * leave each kind in the list once.
     */
    private void addAchievementCards(UserAchievementCard obj, UserAchievementCard userAchievementCard, ArrayList<UserAchievementCard> userAchievementCards, int index) {
        boolean flag1;
        boolean flag2;
        boolean flag3;
        boolean flag4;

        // Uses the same unlock tests as the click handler, applied here to the full response,
        // which carries all four sub-objects.
        if(obj.getMorning()!=null&&obj.getMorning().getId()>0){
            flag1 = false;
        }else {
            flag1 = true;
        }
        if(obj.getNight()!=null&&obj.getNight().getId()>0){
            flag2 = false;
        }else {
            flag2 = true;
        }
        if(obj.getTotal50()!=null&&obj.getTotal50().getId()!=null){
            flag3 = false;
        }else {
            flag3 = true;
        }
        if(obj.getContinue7()!=null&&obj.getContinue7().getId()!=null){
            flag4 = false;
        }else {
            flag4 = true;
        }

        // Example: with only night and seven days unlocked, calls 0 and 1 add night and seven days
        // here. Call 2 falls through to index 2 and adds fifty lessons. Call 3 falls through to
        // index 3, finds seven days already shown and adds morning. The grid order is night, seven
        // days, fifty lessons, morning.
        if (!flag1&&!morningShown) {
            userAchievementCard.setImgUrl(obj.getMorning().getThumbnail());
            userAchievementCard.setContent("早安成就卡");
            userAchievementCard.setMorning(obj.getMorning());
            userAchievementCards.add(userAchievementCard);
            morningShown = true;
        } else if (!flag2&&!nightShown) {
            userAchievementCard.setImgUrl(obj.getNight().getThumbnail());
            userAchievementCard.setContent("晚安成就卡");
            userAchievementCard.setNight(obj.getNight());
            userAchievementCards.add(userAchievementCard);
            nightShown = true;
        } else if (!flag3&&!total50Shown) {
            userAchievementCard.setImgUrl(obj.getTotal50().getThumbnail());
            userAchievementCard.setContent("50节成就卡");
            userAchievementCard.setTotal50(obj.getTotal50());
            userAchievementCards.add(userAchievementCard);
            total50Shown = true;
        } else if (!flag4&&!continue7Shown) {
            userAchievementCard.setImgUrl(obj.getContinue7().getThumbnail());
            userAchievementCard.setContent("连续7天成就卡");
            userAchievementCard.setContinue7(obj.getContinue7());
            userAchievementCards.add(userAchievementCard);
            continue7Shown = true;
        } else if(index == 0){// 其余情况按index决定的顺序补充尚未加入的卡片
            // Locked kinds still take their thumbnail and sub-object from the response, so every
            // slot gets a picture. The click handler then reports the card as locked from that
            // sub-object's id.
            if (!morningShown){
                userAchievementCard.setImgUrl(obj.getMorning().getThumbnail());
                userAchievementCard.setContent("早安成就卡");
                userAchievementCard.setMorning(obj.getMorning());
                userAchievementCards.add(userAchievementCard);
                morningShown = true;
            }else if(!nightShown){
                userAchievementCard.setImgUrl(obj.getNight().getThumbnail());
                userAchievementCard.setContent("晚安成就卡");
                userAchievementCard.setNight(obj.getNight());
                userAchievementCards.add(userAchievementCard);
                nightShown = true;
            }else if(!total50Shown){
                userAchievementCard.setImgUrl(obj.getTotal50().getThumbnail());
                userAchievementCard.setContent("50节成就卡");
                userAchievementCard.setTotal50(obj.getTotal50());
                userAchievementCards.add(userAchievementCard);
                total50Shown = true;
            }else if(!continue7Shown){
                userAchievementCard.setImgUrl(obj.getContinue7().getThumbnail());
                userAchievementCard.setContent("连续7天成就卡");
                userAchievementCard.setContinue7(obj.getContinue7());
                userAchievementCards.add(userAchievementCard);
                continue7Shown = true;
            }
        }else if(index == 1){
            if (!nightShown){
                userAchievementCard.setImgUrl(obj.getNight().getThumbnail());
                userAchievementCard.setContent("晚安成就卡");
                userAchievementCard.setNight(obj.getNight());
                userAchievementCards.add(userAchievementCard);
                nightShown = true;
            }else if(!total50Shown){
                userAchievementCard.setImgUrl(obj.getTotal50().getThumbnail());
                userAchievementCard.setContent("50节成就卡");
                userAchievementCard.setTotal50(obj.getTotal50());
                userAchievementCards.add(userAchievementCard);
                total50Shown = true;
            }else if(!continue7Shown){
                userAchievementCard.setImgUrl(obj.getContinue7().getThumbnail());
                userAchievementCard.setContent("连续7天成就卡");
                userAchievementCard.setContinue7(obj.getContinue7());
                userAchievementCards.add(userAchievementCard);
                continue7Shown = true;
            }else if(!morningShown){
                userAchievementCard.setImgUrl(obj.getMorning().getThumbnail());
                userAchievementCard.setContent("早安成就卡");
                userAchievementCard.setMorning(obj.getMorning());
                userAchievementCards.add(userAchievementCard);
                morningShown = true;
            }
        }else if(index == 2){
            if(!total50Shown){
                userAchievementCard.setImgUrl(obj.getTotal50().getThumbnail());
                userAchievementCard.setContent("50节成就卡");
                userAchievementCard.setTotal50(obj.getTotal50());
                userAchievementCards.add(userAchievementCard);
                total50Shown = true;
            }else if(!continue7Shown){
                userAchievementCard.setImgUrl(obj.getContinue7().getThumbnail());
                userAchievementCard.setContent("连续7天成就卡");
                userAchievementCard.setContinue7(obj.getContinue7());
                userAchievementCards.add(userAchievementCard);
                continue7Shown = true;
            }else if(!morningShown){
                userAchievementCard.setImgUrl(obj.getMorning().getThumbnail());
                userAchievementCard.setContent("早安成就卡");
                userAchievementCard.setMorning(obj.getMorning());
                userAchievementCards.add(userAchievementCard);
                morningShown = true;
            }else if(!nightShown){
                userAchievementCard.setImgUrl(obj.getNight().getThumbnail());
                userAchievementCard.setContent("晚安成就卡");
                userAchievementCard.setNight(obj.getNight());
                userAchievementCards.add(userAchievementCard);
                nightShown = true;
            }
        }else if(index == 3){
            if (!continue7Shown){
                userAchievementCard.setImgUrl(obj.getContinue7().getThumbnail());
                userAchievementCard.setContent("连续7天成就卡");
                userAchievementCard.setContinue7(obj.getContinue7());
                userAchievementCards.add(userAchievementCard);
                continue7Shown = true;
            }else if (!morningShown){
                userAchievementCard.setImgUrl(obj.getMorning().getThumbnail());
                userAchievementCard.setContent("早安成就卡");
                userAchievementCard.setMorning(obj.getMorning());
                userAchievementCards.add(userAchievementCard);
                morningShown = true;
            }else if(!nightShown){
                userAchievementCard.setImgUrl(obj.getNight().getThumbnail());
                userAchievementCard.setContent("晚安成就卡");
                userAchievementCard.setNight(obj.getNight());
                userAchievementCards.add(userAchievementCard);
                nightShown = true;
            }else if(!total50Shown){
                userAchievementCard.setImgUrl(obj.getTotal50().getThumbnail());
                userAchievementCard.setContent("50节成就卡");
                userAchievementCard.setTotal50(obj.getTotal50());
                userAchievementCards.add(userAchievementCard);
                total50Shown = true;
            }
        }
    }

    private void initData() {
        // Tapping share logs a tracking event when tracking is enabled, then openScheduleBuy
        // fetches study time again before leaving this screen.
        userImgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 埋点
                if(AppContext.behaviorTrackingEnabled){
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_achievement", "我的页面点击我的成就", "", "", "", "");
                }
                openScheduleBuy();
            }
        });

        ScheduleMode scheduleMode = new ScheduleMode();
        // The three requests below run independently, and their callbacks may arrive in any order.
        // Each applies its result only when the body is non-null, and the first two also require
        // the result "ok". A failure only logs and leaves the screen as it was.
        scheduleMode.requestStudyTime(new Callback<StudyTimeBean>() {
            @Override
            public void onResponse(Call<StudyTimeBean> call, Response<StudyTimeBean> response) {
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    StudyTimeBean data = response.body();
                    // Duration is divided by 60 to give minutes; for example, 600 shows as 10.
                    userTvMinute.setText(String.valueOf(data.getActivity_duration() / 60));//学习时长（分钟）
                    userTvStudyDay.setText(String.valueOf(data.getTotal_days()));//总学习天数
                    // The assignments inside setText keep the shown text for showCardDetail, which
                    // later puts it into the card detail.
                    userTvTodayDay.setText(continuousDaysText = String.valueOf(data.getContinuous_days()));//连续学习天数
                    userTvTodayClass.setText(studyKnobText = String.valueOf(data.getWatch_count()));//学习节数
                }
            }

            @Override
            public void onFailure(Call<StudyTimeBean> call, Throwable t) {
                Log.e("requestStudyTime", "onFailure: ");
            }
        });

        scheduleMode.requestAchievementCards(new Callback<UserAchievementCard>() {
            @Override
            public void onResponse(Call<UserAchievementCard> call,
                                   Response<UserAchievementCard> response) {
                if (response.body() != null
                        && response.body().getResult().equals("ok")) {
                    UserAchievementCard obj = response.body();

                    ArrayList<UserAchievementCard> userAchievementCards = new ArrayList<>();
                    // A new card is created on each pass because addAchievementCards fills and
                    // adds the object it receives. Reusing one object would put the same instance
                    // into the list four times.
                    for (int i = 0; i < 4; i++) {
                        UserAchievementCard userAchievementCard = new UserAchievementCard();
                        addAchievementCards(obj, userAchievementCard, userAchievementCards, i);
                    }
                    // Replaces the whole adapter list with the four cards built above.
                    adapter.setList(userAchievementCards);
                }
            }

            @Override
            public void onFailure(Call<UserAchievementCard> call, Throwable t) {
                Log.e("早晚安成就卡","服务器异常");
            }
        });

        scheduleMode.getAchievementCard(new Callback<AchievementCardBean>() {
            @Override
            public void onResponse(Call<AchievementCardBean> call, Response<AchievementCardBean> response) {
                if(response.body()!=null){
                    // Stores the first template's second image in the shared AppContext field.
                    // There is no result check here, and the empty failure handler leaves any
                    // earlier value in place.
                    AppContext.achievementCardImage = response.body().getTemplates().get(0).getImage2();
                }
            }

            @Override
            public void onFailure(Call<AchievementCardBean> call, Throwable t) {

            }
        });
    }

    /**
     * 修改状态栏的颜色
     */
    @RequiresApi(api = 21)
    private void initStatusBarColor() {
        // Uses the stable-layout system UI flag and a fixed dark blue status bar color. onCreate
        // calls this before setting the content view.
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }

        window.setStatusBarColor(Color.parseColor("#272D58"));
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarColor();
        // The layout must be set before ButterKnife.bind, and binding must happen before
        // setupAdapter and setupListeners, which use the bound views.
        setContentView(R.layout.activity_user_achievement);
        ButterKnife.bind(this);
        // setupAdapter creates the adapter that setupListeners registers its click listener on, so
        // the two calls cannot be swapped.
        setupAdapter();
        setupListeners();
    }

    private void showCardDetail(int cardType) {
        // cardType is sent with the request and read again in the callback to pick the dialog.
        // When tracking is enabled, each branch logs the click with a label for its kind. Types 1
        // and 2 show the body as it arrived. Types 3 and 4 first copy the lesson count or the
        // continuous-day text into the body. Each dialog opens only while its matching DialogUtil
        // field is null.
        ScheduleMode scheduleMode = new ScheduleMode();
        scheduleMode.requestAchievementCardDetail(new Callback<UserAchievementCardDetail>() {
            @Override
            public void onResponse(Call<UserAchievementCardDetail> call, Response<UserAchievementCardDetail> response) {
                if(response.body()!=null&&response.body().getResult().equals("ok")){
                    UserAchievementCardDetail body = response.body();
                    if(cardType == 1){
                        if(AppContext.behaviorTrackingEnabled){
                            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_achievement_click", "我的成就页面点击单个成就卡", "", "早安", "", "");
                        }
                        if (DialogUtil.showMorningDialog == null) {
                            DialogUtil.showMorning(UserAchievementActivity.this, body, false);
                        }
                    }else if (cardType == 2){
                        if(AppContext.behaviorTrackingEnabled){
                            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_achievement_click", "我的成就页面点击单个成就卡", "", "晚安", "", "");
                        }
                        if (DialogUtil.showEveningDialog == null) {
                            DialogUtil.showEveningDialog(UserAchievementActivity.this, body, false);
                        }
                    }
                    else if (cardType == 3){
                        if(AppContext.behaviorTrackingEnabled){
                            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_achievement_click", "我的成就页面点击单个成就卡", "", "连续50节课", "", "");
                        }
                        // studyKnobText is still null here if the study-time request has not
                        // succeeded yet.
                        body.setStudyKnob(studyKnobText);
                        if (DialogUtil.showknobDialog == null) {
                            DialogUtil.showStudyClassCard(UserAchievementActivity.this, body, false );//学习节数
                        }
                    }
                    else if (cardType == 4){
                        if(AppContext.behaviorTrackingEnabled){
                            new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_my_achievement_click", "我的成就页面点击单个成就卡", "", "连续7天", "", "");
                        }
                        // Likewise, continuousDaysText is null until study time has loaded.
                        body.setContinuousStudy(continuousDaysText);
                        if (DialogUtil.showStudyDaysCard == null) {
                            DialogUtil.showStudyDaysCard(UserAchievementActivity.this, body, false );//连续学习天数
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<UserAchievementCardDetail> call, Throwable t) {
                Log.e("早晚安成就卡详情","服务异常");
            }
        },cardType);
    }

    /**
     * 获取学习时长数据后打开ScheduleBuyActivity
     */
    public void openScheduleBuy() {
        // Fetches study time again instead of reusing the counters, so ScheduleBuyActivity
        // receives the whole response as the "StudyTimeBean" extra. A response with a null body
        // starts nothing.
        ScheduleMode scheduleMode = new ScheduleMode();
        scheduleMode.requestStudyTime(new Callback<StudyTimeBean>() {
            @Override
            public void onResponse(Call<StudyTimeBean> call, Response<StudyTimeBean> response) {
                if (response.body() != null) {
                    Intent intent = new Intent(UserAchievementActivity.this, ScheduleBuyActivity.class);
                    intent.putExtra("StudyTimeBean", response.body());
                    startActivity(intent);
                }
            }

            @Override
            public void onFailure(Call<StudyTimeBean> call, Throwable t) {
                Log.e("requestStudyTime", "onFailure: ");
                // On failure, the screen still opens, but without the study-time extra.
                Intent intent = new Intent(UserAchievementActivity.this, ScheduleBuyActivity.class);
                startActivity(intent);
            }
        });
    }
}
