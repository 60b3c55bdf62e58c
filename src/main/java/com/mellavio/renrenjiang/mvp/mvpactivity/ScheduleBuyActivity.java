/*
 * Shows an achievement card built from study statistics passed in the Intent. The user picks a
 * card template from a two-column grid and a line of poetry from a dialog, then saves the card as
 * an image or shares it to WeChat chat or Moments. onCreate binds and fills the views, starts two
 * chained server requests that restore the last saved template and poetry, and then attaches
 * listeners. The fields templateId and poetryId hold the current choice. Each change made from the
 * grid or from the dialog writes these fields and sends both values to the server through
 * saveCard.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.AchievementCardBean;
import com.mellavio.renrenjiang.model.bean.SaveSelectorCard;
import com.mellavio.renrenjiang.model.bean.SelectorCard;
import com.mellavio.renrenjiang.model.bean.StudyTimeBean;
import com.mellavio.renrenjiang.mvp.adapter.ScheduleAchievementAdapter;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.ScheduleMode;
import com.mellavio.renrenjiang.ui.widget.SharePanelDialog;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing saveMoodId lets the poetry dialog report a choice back through onMoodSelected.
 */
public class ScheduleBuyActivity extends AppCompatActivity implements MoodActivity.saveMoodId
{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.schedule_rv)
    RecyclerView scheduleRv;
    @BindView(R.id.img_buy_more)
    ImageView imgBuyMore;
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.ll_buy)
    LinearLayout llBuy;
    @BindView(R.id.buy_sv_bg)
    SimpleDraweeView buySvBg;
    @BindView(R.id.buy_tv_day)
    TextView buyTvDay;
    @BindView(R.id.buy_tv_content)
    TextView buyTvContent;
    @BindView(R.id.buy_sv_middle_bg)
    SimpleDraweeView buySvMiddleBg;
    @BindView(R.id.buy_sv_user)
    SimpleDraweeView buySvUser;
    @BindView(R.id.buy_tv_minute)
    TextView buyTvMinute;
    @BindView(R.id.buy_tv_class)
    TextView buyTvClass;
    @BindView(R.id.buy_tv_study_day)
    TextView buyTvStudyDay;
    @BindView(R.id.buy_sv_qr)
    SimpleDraweeView buySvQr;
    @BindView(R.id.buy_img_wechat)
    ImageView buyImgWechat;
    @BindView(R.id.buy_img_friend)
    ImageView buyImgFriend;
    /**
     * Created in initViews; setupListeners and the initData callbacks both need it to exist first.
     */
    private ScheduleAchievementAdapter adapter;
    /**
     * Stays null until the first request returns a non-empty poetry list, so the dialog gets the
     * list only after that.
     */
    private List<AchievementCardBean.PoetrysBean> poetrys;
    /**
     * Both ids stay 0 until a selection is restored or made, and saveCard sends whatever values
     * they hold at that moment.
     */
    private int templateId;
    private int poetryId;
    private SharePanelDialog sharePanel;
    /**
     * Path of the last card image written to storage; when it is empty, the save message and both
     * shares are skipped.
     */
    private String imagePath;

    private void setupListeners() {
        //监听事件
        ivTitleBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //换一句
        imgBuyMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each click. The list and the current template are
                // passed only once poetry has loaded; before that, neither field is set.
                MoodActivity moodActivity = new MoodActivity();
                moodActivity.setMoodListener(ScheduleBuyActivity.this);
                if (poetrys != null) {
                    moodActivity.poetryList = poetrys;
                    moodActivity.selectedMood = templateId;
                }
                moodActivity.show(getSupportFragmentManager(), "");
                if (AppContext.behaviorTrackingEnabled) {
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_mood", "成就详情页面点击更多心情", "", "", "", "");
                }
            }
        });

        //更换card
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                List<?> data = adapter.getData();
                if (data != null && data.size() > 0) {
                    // Every template is unchecked, then the tapped one, now unchecked, is flipped
                    // to checked, so exactly one stays selected. For example, with item 0 checked
                    // and item 3 tapped, item 0 ends false and item 3 true.
                    for (int i = 0; i < data.size(); i++) {
                        if (((AchievementCardBean.TemplatesBean) data.get(i)).isCheck()) {
                           ((AchievementCardBean.TemplatesBean) data.get(i)).setCheck(false);
                        }
                    }
                    AchievementCardBean.TemplatesBean templatesBean= (AchievementCardBean.TemplatesBean) adapter.getItem(position);
                    templatesBean.setCheck(!templatesBean.isCheck());
                    // The whole list is redrawn because up to two rows changed their check state.
                    adapter.notifyDataSetChanged();
                    buySvBg.setImageURI(((AchievementCardBean.TemplatesBean)adapter.getItem(position)).getBackground());
                    buySvMiddleBg.setImageURI(((AchievementCardBean.TemplatesBean)adapter.getItem(position)).getThumbnail());
                    templateId = templatesBean.getId();
                    // Sends the new template together with the current poetryId, which is still 0
                    // if no poetry has been restored or chosen.
                    saveCard(templateId,poetryId);
                    if (AppContext.behaviorTrackingEnabled) {
                        new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_change", "成就详情页面更换模版","", "模板" + String.valueOf(templatesBean.getId()), "", "");
                    }
                }
            }
        });
    }

    private void initViews() {
        tvTitle.setText("我的成就");
        // The adapter starts empty; initData fills it once the server replies.
        adapter = new ScheduleAchievementAdapter(R.layout.item_schedule_achievement);
        // Two columns with vertical scrolling turned off, so the grid does not scroll the
        // templates by itself.
        scheduleRv.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        scheduleRv.setAdapter(adapter);
        // The statistics are optional; without this extra, the day, minute, class and avatar views
        // keep their layout defaults.
        StudyTimeBean studyTimeBean = (StudyTimeBean) this.getIntent().getSerializableExtra("StudyTimeBean");
        if (studyTimeBean != null) {
            buyTvDay.setText(String.valueOf(studyTimeBean.getTotal_days()));
            buySvUser.setImageURI(AppContext.getAvatar(this));
            // Integer division by 60 drops the remainder, so 125 shows as 2 and 59 shows as 0.
            buyTvMinute.setText(String.valueOf(studyTimeBean.getActivity_duration() / 60));
            buyTvClass.setText(String.valueOf(studyTimeBean.getWatch_count()));
            buyTvStudyDay.setText(String.valueOf(studyTimeBean.getContinuous_days()));
        }
        buyImgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppContext.behaviorTrackingEnabled) {
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_share_wx", "成就详情页面点击微信分享","","","","");
                }
                // Type 1 shares to WeChat chat, 2 shares to Moments and 0 only saves;
                // saveOrShareCard maps these.
                shareCard(1);
            }
        });
        buyImgFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (AppContext.behaviorTrackingEnabled) {
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_share_wxtimeline", "成就详情页面点击朋友圈分享","","","","");
                }
                shareCard(2);
            }
        });
        rlAdd.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (AppContext.behaviorTrackingEnabled) {
                    new ActivityMoldeImp().logUserBehavior("student_behavior_tracking", "sbt_achievement_des_save", "成就详情页面长按保存","","","","");
                }
                shareCard(0);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });

    }

    /**
     * Runs two requests in sequence: the card data first, then the saved selection, which needs
     * the template list to mark its match. The views and the adapter are updated only from inside
     * the callbacks.
     */
    private void initData() {
        ScheduleMode mode = new ScheduleMode();
        mode.getAchievementCard(new Callback<AchievementCardBean>() {
            @Override
            public void onResponse(Call<AchievementCardBean> call, final Response<AchievementCardBean> response) {
                final AchievementCardBean achievementCardBean = response.body();
                // Unless both templates and poetry are non-empty, nothing further happens and the
                // grid stays empty.
                if (achievementCardBean != null && achievementCardBean.getTemplates() != null && achievementCardBean.getTemplates().size() > 0) {
                    if (achievementCardBean.getPoetrys() != null && achievementCardBean.getPoetrys().size() > 0) {
                        poetrys = response.body().getPoetrys();
                        // The QR image always comes from the first template, whichever template
                        // ends up selected.
                        buySvQr.setImageURI(StringUtils.getStr(achievementCardBean.getTemplates().get(0).getImage2()));
                        mode.getSelectedCard(new Callback<SelectorCard>() {

                            @Override
                            public void onResponse(Call<SelectorCard> call, Response<SelectorCard> response) {
                                // Only an "ok" result restores a selection; otherwise the grid is
                                // filled below with nothing checked.
                                if (response.body() != null && response.body().getResult().equals("ok")) {
                                    SelectorCard selectorCard = response.body();
                                    if (selectorCard == null) {
                                        templateId = achievementCardBean.getTemplates().get(0).getId();
                                        achievementCardBean.getTemplates().get(0).setCheck(true);
                                        buySvBg.setImageURI(achievementCardBean.getTemplates().get(0).getBackground());
                                        buySvMiddleBg.setImageURI(achievementCardBean.getTemplates().get(0).getThumbnail());
                                        poetrys.get(0).setCheck(true);
                                        poetryId = poetrys.get(0).getId();
                                        buyTvContent.setText(poetrys.get(0).getPoetry());
                                    } else {
                                        if (selectorCard.getTemplate() != null) {
                                            SelectorCard.TemplateBean templateBean = selectorCard.getTemplate();
                                            List<AchievementCardBean.TemplatesBean> list = achievementCardBean.getTemplates();
                                            // The saved template is matched by id. If none match,
                                            // nothing is checked and templateId keeps its old
                                            // value, while the images still come from the saved
                                            // template.
                                            for (int i = 0; i < list.size(); i++) {
                                                if (templateBean.getId() == list.get(i).getId()) {
                                                    achievementCardBean.getTemplates().get(i).setCheck(true);
                                                    templateId = achievementCardBean.getTemplates().get(i).getId();
                                                    break;
                                                }
                                            }
                                            buySvBg.setImageURI(templateBean.getBackground());
                                            buySvMiddleBg.setImageURI(templateBean.getThumbnail());
                                        } else {
                                            templateId = achievementCardBean.getTemplates().get(0).getId();
                                            achievementCardBean.getTemplates().get(0).setCheck(true);
                                            buySvBg.setImageURI(achievementCardBean.getTemplates().get(0).getBackground());
                                            buySvMiddleBg.setImageURI(achievementCardBean.getTemplates().get(0).getThumbnail());
                                        }
                                        // The saved poetry is used if present; otherwise the first
                                        // poetry in the list is used, and its text is shown.
                                        if (selectorCard.getPoetry() != null) {
                                            poetryId = selectorCard.getPoetry().getId();
                                            buyTvContent.setText(selectorCard.getPoetry().getPoetry());
                                        } else {
                                            poetryId = poetrys.get(0).getId();
                                            buyTvContent.setText(poetrys.get(0).getPoetry());
                                        }
                                    }
                                }
                                // The list is set after the check flags are changed, so the grid
                                // shows the restored selection when drawn.
                                adapter.setList(achievementCardBean.getTemplates());
                            }

                            @Override
                            public void onFailure(Call<SelectorCard> call, Throwable t) {
                                Log.e("成就卡默认选项", "服务器异常");
                                // On a failed selection request, the templates are still shown,
                                // with none checked.
                                adapter.setList(achievementCardBean.getTemplates());
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailure(Call<AchievementCardBean> call, Throwable t) {
                Log.e("成就卡", "服务异常");
            }
        });
    }


    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarColor();
        setContentView(R.layout.activity_schedule_buy);
        // Must run after setContentView and before initViews, which reads the bound fields.
        // initViews must also run before setupListeners because it creates the adapter.
        ButterKnife.bind(this);
        initViews();
        initData();
        setupListeners();
    }

    /**
     * 设置状态栏颜色
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void initStatusBarColor() {
        Window window = getWindow();
        // Only API 23 and above get the white bar with the light-status-bar flag, which draws the
        // status icons dark so they stay visible; API 21–22 keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(Color.WHITE);
        }
    }

    private void shareCard(final int shareType) {
        // The card is saved or shared only after storage permission is granted; a denial does
        // nothing.
        PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_storage_tip, PermissionsUtil.PERMISSIONS_STORAGE, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                saveOrShareCard(shareType);
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
            }
        });
    }

    public void saveOrShareCard(int shareType) {
        ShareUtils shareUtils = new ShareUtils();
        // Returns early when the views are not bound, for example after unbinding.
        if (llBuy == null) return;
        llBuy.buildDrawingCache();
        llBuy.setDrawingCacheEnabled(true);
        // Copies the drawing cache of the card layout into a bitmap at the layout's own width and
        // height.
        Bitmap bitmap = Bitmap.createScaledBitmap(llBuy.getDrawingCache(), llBuy.getWidth(), llBuy.getHeight(), true);
        // The bitmap is written to storage before it is recycled, so imagePath points at the saved
        // file.
        imagePath = ImageTools.saveBitmap(bitmap);
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        llBuy.destroyDrawingCache();
        // Any type other than 0, 1 or 2 still saves the image but shows nothing and shares
        // nothing.
        if (shareType == 0) {
            if (!TextUtils.isEmpty(imagePath)) {
                ToastUtil.showToast("图片已保存，请到" + imagePath +"目录下查看成就卡");
            }
        } else if (shareType == 1) {
            if (!TextUtils.isEmpty(imagePath)) {
                shareUtils.shareImage(this,
                        SHARE_MEDIA.WEIXIN,
                        "",
                        imagePath,
                        true,
                        0,
                        "");
            }
        } else if (shareType == 2) {
            if (!TextUtils.isEmpty(imagePath)) {
                shareUtils.shareImage(this,
                        SHARE_MEDIA.WEIXIN_CIRCLE,
                        "",
                        imagePath,
                        true,
                        0,
                        "");
            }
        }
    }

    /**
     * Fire and forget: the result is only logged, and the screen keeps the new choice even if the
     * server call fails.
     */
    private void saveCard(int templateId, int poetryId) {
        ScheduleMode mode = new ScheduleMode();
        mode.saveSelectedCard(new Callback<SaveSelectorCard>() {
            @Override
            public void onResponse(Call<SaveSelectorCard> call, Response<SaveSelectorCard> response) {
                if (response.body() != null && response.body().getResult().equals("ok")) {
                    Log.e("成就卡保存", "成功");
                }
            }

            @Override
            public void onFailure(Call<SaveSelectorCard> call, Throwable t) {
                Log.e("成就卡保存", "服务异常");
            }
        }, templateId, poetryId);

    }

    /**
     * Called by the dialog; the chosen mood id replaces templateId and the text changes, but the
     * background images are left as they are.
     */
    @Override
    public void onMoodSelected(int moodId, int poetryId, String poetry) {
        buyTvContent.setText(poetry);
        this.templateId = moodId;
        this.poetryId = poetryId;
        saveCard(moodId, poetryId);
    }
}
