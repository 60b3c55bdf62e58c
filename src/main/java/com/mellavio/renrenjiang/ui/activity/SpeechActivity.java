/*
 * Screen with buttons for starting a recording, listing trailers, opening a channel or short-video
 * list, and sharing, shown over a three-page animated guide. initViews sets the layout, binds the
 * views, chooses the channel icon from a global switch and builds the share panel. initData then
 * builds the guide pager and product list, installs layout animations and asks the presenter to
 * load show info. Starting a recording runs a chain: a permission request, a fetch of the last
 * created course, a dialog to bind to it or create one, then a server-chosen recording screen
 * opened for request code 4567. ViewPager callbacks cross-fade and show or hide three page
 * layouts, and the line and logo animations wait for window focus so view bounds are measured.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.NewVersionBean;
import com.mellavio.renrenjiang.model.bean.VideoItemBean;
import com.mellavio.renrenjiang.mvp.dialog.BottomSharePanel;
import com.mellavio.renrenjiang.mvp.dialog.CertificateIdentityDialog;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelClickListener;
import com.mellavio.renrenjiang.mvp.dialog.OnPanelDismissListener;
import com.mellavio.renrenjiang.mvp.iview.SpeechView;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenawFinishActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ApplyLicenseFailActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.BaseMvpCustomStatusBarActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyTrailerListActivityV3;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewLecturerCenterActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ShortVideoListActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateActivity;
import com.mellavio.renrenjiang.mvp.presenter.SpeechPresenter;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.PermissionsUtil;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.anim.CustomAnimationHelper;
import com.mellavio.renrenjiang.utils.anim.SpeechLineView;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.helper.LineParams;
import com.mellavio.renrenjiang.utils.net.NetContext;
import com.mellavio.renrenjiang.utils.permission.PermissionListener;
import com.tencent.open.utils.ThreadManager;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpeechActivity extends BaseMvpCustomStatusBarActivity<SpeechPresenter> implements SpeechView,
        ViewPager.OnPageChangeListener {
    /**
     * The first two values choose the content of the course dialog. The last two choose what
     * checkProposalStatus does when proposal_status is 2.
     */
    private static final int TYPE_CREATED_COURSE = 0;
    private static final int TYPE_NO_COURSE = 1;
    private static final int TYPE_LECTURER_CENTER = 2;
    private static final int TYPE_CERTIFY = 3;

    @BindView(R.id.iv_close_speech)
    ImageView closeIV;
    private BottomSharePanel sharePanel;
    /**
     * The three inflated guide pages. The pager adapter adds and removes these same instances
     * instead of inflating new ones.
     */
    private View[] pagerViews;
    private AnimViewPagerAdapter pagerAdapter;
    @BindView(R.id.guide_animation_layout)
    FrameLayout guideAnimationLayout;
    @BindView(R.id.guide_layout)
    RelativeLayout guideLayout;
    @BindView(R.id.guide_page1_center)
    ImageView guidePage1Center;
    @BindView(R.id.guide_page1_layout)
    RelativeLayout guidePage1Layout;
    @BindView(R.id.guide_page1_left1)
    ImageView guidePage1Left1;
    @BindView(R.id.guide_page1_left2)
    ImageView guidePage1Left2;
    @BindView(R.id.guide_page1_left3)
    ImageView guidePage1Left3;
    @BindView(R.id.guide_page1_right1)
    ImageView guidePage1Right1;
    @BindView(R.id.guide_page1_right2)
    ImageView guidePage1Right2;
    @BindView(R.id.guide_page2_layout)
    LinearLayout guidePage2Layout;
    @BindView(R.id.guide_page3_banner)
    ImageView guidePage3Banner;
    @BindView(R.id.guide_page3_layout)
    RelativeLayout guidePage3Layout;
    @BindView(R.id.guide_page3_logo1)
    ImageView guidePage3Logo1;
    @BindView(R.id.guide_page3_logo2)
    ImageView guidePage3Logo2;
    @BindView(R.id.guide_page3_logo3)
    ImageView guidePage3Logo3;
    @BindView(R.id.guide_page3_logos_layout1)
    LinearLayout guidePage3LogosLayout1;
    @BindView(R.id.guide_pager_item1)
    RadioButton guidePagerItem1;
    @BindView(R.id.guide_pager_item2)
    RadioButton guidePagerItem2;
    @BindView(R.id.guide_pager_item3)
    RadioButton guidePagerItem3;
    @BindView(R.id.guide_pager_items)
    RadioGroup guidePagerItems;
    @BindView(R.id.guide_view_products)
    ListView guideViewProductsListView;
    /**
     * Shares the bitmaps list by reference, so anything appended to bitmaps shows up as a new row
     * after notifyDataSetChanged.
     */
    private AnimListViewAdapter listAdapter;
    @BindView(R.id.iv_anim_title_course)
    ImageView ivAnimTitleCourse;
    @BindView(R.id.iv_my_channel)
    ImageView ivMyChannel;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    /**
     * Null until the window first gains focus. startLineAnimations treats a non-null value as the
     * sign that layout is measured before it starts the logo animation.
     */
    private LineParams lineParams;
    /**
     * Set from the start of startLogoAnimation until the third logo's pulse ends. Calls made in
     * between return at once, so overlapping runs cannot start.
     */
    private boolean logosAnimating;
    @BindView(R.id.line_center)
    SpeechLineView lineCenter;
    @BindView(R.id.line_left)
    SpeechLineView lineLeft;
    @BindView(R.id.line_right)
    SpeechLineView lineRight;
    @BindView(R.id.iv_live_start)
    ImageView liveStartIV;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    private Tencent tencent;
    private TencentUIListener tencentListener;
    /**
     * The course dialog last shown. onDestroy dismisses it, and its button listeners close it
     * through this field.
     */
    private AlertDialog dialog;
    /**
     * Kept as a field because the share Runnable reads it later, on the main handler.
     */
    private Bundle shareParams;
    @BindView(R.id.rl_canvas)
    RelativeLayout rlCanvas;
    @BindView(R.id.iv_trailer_publish)
    ImageView trailerPublishIV;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.guide_view_pager)
    ViewPager vpSpeechAnimation;
    private List<Bitmap> bitmaps = new ArrayList<>();
    private int currentPage = 0;

    /**
     * Shows the loading overlay, fetches the user's application status as JSON and branches on
     * proposal_status. Status 1 and -1 each open a result screen, 0 shows the identity dialog, and
     * 2 depends on type: TYPE_CERTIFY opens the lecturer center with user_level, and
     * TYPE_LECTURER_CENTER goes on to loadCreatedCourse. Any other status opens nothing, but
     * strict_level and phone are still saved to AppContext when present. Both callbacks hide the
     * overlay first.
     */
    private void checkProposalStatus(final int type) {
        showLoading();
        HttpUtils.enqueueStringGet(
                HttpUtils.applyUsersUrl()
                , new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String info) {
                        hideLoading();
                        NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        if (!TextUtils.isEmpty(response)) {
                            try {
                                if (TextUtils.isEmpty(response)) return;
                                JSONObject object = null;
                                try {
                                    object = new JSONObject(response);
                                    // getInt throws JSONException if proposal_status is missing or
                                    // not a number. The catch below then shows the same toast as a
                                    // network failure, and the strict_level and phone updates are
                                    // skipped.
                                    if (object.getInt("proposal_status") == 1) {
                                        SysUtil.startActivityOf(SpeechActivity.this, ApplyLicenawFinishActivity.class);
                                    } else if (object.getInt("proposal_status") == 2) {
                                        if (type == TYPE_CERTIFY) {
                                            final Intent intent = new Intent(SpeechActivity.this, NewLecturerCenterActivity.class);
                                            // user_level is read only on this branch. If it is
                                            // missing, the JSONException stops the lecturer center
                                            // from opening.
                                            intent.putExtra("user_level", object.getInt("user_level"));
                                            startActivity(intent);
                                        } else if (type == TYPE_LECTURER_CENTER) {
                                            loadCreatedCourse();
                                        }
                                    } else if (object.getInt("proposal_status") == -1) {
                                        SysUtil.startActivityOf(SpeechActivity.this, ApplyLicenseFailActivity.class);
                                    } else if (object.getInt("proposal_status") == 0) {
                                        final CertificateIdentityDialog dialog = new CertificateIdentityDialog();
                                        dialog.setContext(SpeechActivity.this);
                                        dialog.show(getSupportFragmentManager());
                                    }

                                    if (object.has("strict_level")) {
                                        AppContext.setStrictLevel(object.getInt("strict_level"));
                                    }
                                    if (object.has("phone")) {
                                        AppContext.setPhone(object.getString("phone"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    NetContext.showErrorToastWithCode("请求错误，请检查网络环境", 4113);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
        );
    }

    /**
     * Fetches the user's most recent created course. An empty response, or one containing the text
     * "fail", shows the no-course dialog. Otherwise the response is parsed into a VideoItemBean
     * and, if that gives non-null, the created-course dialog shows it. A network failure skips the
     * dialog and goes straight to openRecordActivity.
     */
    private void loadCreatedCourse() {
        showLoading();
        HttpUtils.enqueueStringGet(
                HttpUtils.lastActivityUrl(AppContext.getUserId(MellavioApplication.getContext()))
                , new RequestCallbackable<String>() {
                    @Override
                    public void onFailure(String info) {
                        hideLoading();
                        openRecordActivity();
                    }

                    @Override
                    public void onSuccess(String response) {
                        hideLoading();
                        LogUtil.logDebugWithPrefix(response);
                        if (!TextUtils.isEmpty(response) && !response.contains("fail")) {
                            final VideoItemBean bean = VideoItemBean.createFromJsonString(response);
                            if (null != bean) {
                                showCourseDialog(SpeechActivity.this, TYPE_CREATED_COURSE, bean);
                            }
                        } else {
                            showCourseDialog(SpeechActivity.this, TYPE_NO_COURSE, null);
                        }
                    }
                }
        );
    }

    /**
     * Only installs the layout-animation controllers for page 2's list and page 1's grid. They
     * play when startLayoutAnimation is later called on each of those layouts.
     */
    private void startGuideAnimations() {
        startPage2Animation();
        startPage1Animation();
    }

    /**
     * Decodes three drawables into the shared bitmaps list and makes it the list's data. It then
     * shows page 2 with the title sliding in and the rows animating. Each run appends three more
     * bitmaps to the same list.
     */
    private void showProductList() {
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_anim_item_time));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_anim_item_price));
        bitmaps.add(BitmapFactory.decodeResource(getResources(), R.drawable.ic_anim_item_advance));

        listAdapter = new AnimListViewAdapter(bitmaps);

        guideViewProductsListView.setAdapter(listAdapter);

        guidePage2Layout.setVisibility(View.VISIBLE);
        listAdapter.notifyDataSetChanged();

        Animation listAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_in_from_left);
        // Sets the slide-in to 300 ms, replacing whatever duration the anim resource declares.
        listAnimation.setDuration(300);
        listAnimation.start();
        ivAnimTitleCourse.startAnimation(listAnimation);

        guideViewProductsListView.setVisibility(View.VISIBLE);
        guideViewProductsListView.startLayoutAnimation();
    }

    /**
     * Page 1's children animate in random order. Each starts 0.2 of the child animation's duration
     * after the previous one, and the accelerate curve bunches the later starts together. For
     * example, a 500 ms child animation puts 100 ms between starts before the curve is applied.
     */
    private void startPage1Animation() {
        Animation grid0Animation = AnimationUtils.loadAnimation(this, R.anim.guide_page1_grid_layout);
        LayoutAnimationController page1Controller = new LayoutAnimationController(grid0Animation);
        page1Controller.setInterpolator(new AccelerateInterpolator());
        page1Controller.setOrder(LayoutAnimationController.ORDER_RANDOM);
        page1Controller.setDelay(0.2f);
        guidePage1Layout.setLayoutAnimation(page1Controller);
    }

    /**
     * Page 2's rows animate in list order with the controller's default delay.
     */
    private void startPage2Animation() {
        Animation page2LayoutAnimation = AnimationUtils.loadAnimation(this, R.anim.guide_page2_listview_layout);
        LayoutAnimationController page2Controller = new LayoutAnimationController(page2LayoutAnimation);
        page2Controller.setOrder(LayoutAnimationController.ORDER_NORMAL);
        guideViewProductsListView.setLayoutAnimation(page2Controller);
    }

    /**
     * Builds the share panel once; the null check stops repeated calls from replacing it. Each
     * option shares through the presenter, QQ or link copy and then dismisses the panel. Any
     * dismissal restores full window alpha, undoing the 0.5 dim applied in showSharePanel.
     */
    private void initSharePanel() {
        if (sharePanel == null) {
            sharePanel = BottomSharePanel.newBuilder(this)
                    .setClickListener(new OnPanelClickListener() {
                        @Override
                        public void onPanelClick(Object panel, View view) {
                            // The panel arrives untyped and is cast back; a null panel makes the
                            // click do nothing.
                            BottomSharePanel sharePanel = (BottomSharePanel) panel;
                            if (sharePanel == null) {
                                return;
                            }
                            switch (view.getId()) {
                                case R.id.ll_share_wechat:
                                    presenter.share(SpeechActivity.this, SHARE_MEDIA.WEIXIN);
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_group:
                                    presenter.share(SpeechActivity.this, SHARE_MEDIA.WEIXIN_CIRCLE);
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_weibo:
                                    presenter.share(SpeechActivity.this, SHARE_MEDIA.SINA);
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_share_qq:
                                    // QQ goes through the Tencent SDK in shareToQQ, fed from the
                                    // presenter's show bean, instead of through presenter.share
                                    // like the other targets.
                                    shareToQQ(presenter.getShowBean().getNickname(),
                                            presenter.getShowBean().getDescription(),
                                            presenter.getShowBean().getHome_page_url(),
                                            presenter.getShowBean().getBackground());
                                    sharePanel.dismiss();
                                    break;
                                case R.id.ll_copy_address:
                                    presenter.copyShareLink();
                                    sharePanel.dismiss();
                                    break;
                            }
                        }
                    })
                    .setDismissListener(new OnPanelDismissListener() {
                        @Override
                        public void onPanelDismiss(Object panel) {
                            setWindowAlpha(1.0f);
                        }
                    })
                    .buildBottomSharePanel();
        }
    }

    /**
     * Inflates one layout three times and sets a title and subtitle on each. Array index 0 to 2
     * matches the pager position used in onPageScrolled and onPageSelected. The activity registers
     * itself as the page-change listener, so those callbacks drive the guide animations.
     */
    private void initGuidePager() {
        final LayoutInflater inflater = LayoutInflater.from(SpeechActivity.this);
        pagerViews = new View[3];
        pagerViews[0] = inflater.inflate(R.layout.view_guide_pager, null);
        final TextView pager1Title = ((TextView) pagerViews[0].findViewById(R.id.view_guide_pager_title));
        pager1Title.setText(R.string.speech_animation_1th_title);
        final TextView pager1Subtitle = ((TextView) pagerViews[0].findViewById(R.id.view_guide_pager_subtitle));
        pager1Subtitle.setText(R.string.speech_animation_1th_subtitle);
        pagerViews[1] = inflater.inflate(R.layout.view_guide_pager, null);
        final TextView pager2Title = ((TextView) pagerViews[1].findViewById(R.id.view_guide_pager_title));
        pager2Title.setText(R.string.speech_animation_2th_title);
        final TextView pager2Subtitle = ((TextView) pagerViews[1].findViewById(R.id.view_guide_pager_subtitle));
        pager2Subtitle.setText(R.string.speech_animation_2th_subtitle);
        pagerViews[2] = inflater.inflate(R.layout.view_guide_pager, null);
        final TextView pager3Title = ((TextView) pagerViews[2].findViewById(R.id.view_guide_pager_title));
        pager3Title.setText(R.string.speech_animation_3th_title);
        final TextView pager3Subtitle = ((TextView) pagerViews[2].findViewById(R.id.view_guide_pager_subtitle));
        pager3Subtitle.setText(R.string.speech_animation_3th_subtitle);
        pagerAdapter = new AnimViewPagerAdapter(pagerViews);
        vpSpeechAnimation.setAdapter(pagerAdapter);
        vpSpeechAnimation.addOnPageChangeListener(this);
        vpSpeechAnimation.setAnimationCacheEnabled(false);
    }

    /**
     * The server decides whether RecordActivityV3 or RecordActivityV2 opens. Both use request code
     * 4567, which onActivityResult checks. If the version request fails, no screen is opened and a
     * short notice is shown.
     */
    private void openRecordActivity() {
        new AppSwitchIml().fetchAppLiveVersion("" + AppContext.getUserId(this), new Callback<NewVersionBean>() {
            @Override
            public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                // "1" selects the newer recording screen
                if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())) {
                    final Intent intent = new Intent(SpeechActivity.this, RecordActivityV3.class);
                    // onActivityResult checks this request code and toasts the returned message
                    // when the screen finishes with result 7654.
                    startActivityForResult(intent, 4567);
                    // The transition is applied right after the start call so the custom enter
                    // animation replaces the default one.
                    CustomAnimationHelper.applyActivityIntoTransition(SpeechActivity.this);
                } else {
                    final Intent intent = new Intent(SpeechActivity.this, RecordActivityV2.class);
                    startActivityForResult(intent, 4567);
                    CustomAnimationHelper.applyActivityIntoTransition(SpeechActivity.this);
                }
            }

            @Override
            public void onFailure(Call<NewVersionBean> call, Throwable t) {
                Toastor.showShort("网络异常，请重试！");
            }
        });
    }

    /**
     * Fades the banner in over 1000 ms and hides the three logos, then pulses them one by one
     * after 500, 1000 and 1500 ms; each pulse makes its logo visible again. The flag is cleared
     * when logo 3's 500 ms pulse ends, about 2000 ms after the call.
     */
    private void startLogoAnimation() {
        if (logosAnimating) return;
        logosAnimating = true;
        ObjectAnimator alpha = ObjectAnimator.ofFloat(guidePage3Banner, "alpha", 0, 1);
        alpha.setDuration(1000);
        alpha.start();
        // Hiding first means each logo reappears only when its own pulse begins.
        hideViews(guidePage3Logo1, guidePage3Logo2, guidePage3Logo3);
        guidePage3Logo1.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogoPulse(guidePage3Logo1);
            }
        }, 500);
        guidePage3Logo2.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogoPulse(guidePage3Logo2);
            }
        }, 1000);
        guidePage3Logo3.postDelayed(new Runnable() {
            @Override
            public void run() {
                startLogoPulse(guidePage3Logo3);
            }
        }, 1500);
    }

    /**
     * Only these three buttons get the grow-in animation from showViews; the close, share and
     * promotion views are not animated here.
     */
    private void showEntryButtons() {
        showViews(trailerPublishIV, liveStartIV, ivMyChannel);
    }

    /**
     * Reads the measured bounds of the three line views and passes them to
     * SpeechLineView.configure with durations of 1000, 2000 and 3000 ms. The left line gets its
     * full width, the centre half its width and the right 0, and left and right get their bottom
     * minus 50. Before layout every bound is 0. The logo animation follows only once lineParams
     * has been set on focus.
     */
    private void startLineAnimations() {
        final float leftLineLength = lineLeft.getRight() - lineLeft.getLeft();
        // The width is halved in int arithmetic before the float conversion, so a 401 px wide view
        // gives 200, not 200.5.
        final float centerLineLength = (lineCenter.getRight() - lineCenter.getLeft()) / 2;
        lineLeft.configure(SpeechLineView.AnimShape.LEFT_LINE, 1000, leftLineLength,
                lineLeft.getTop(), lineLeft.getTop(), lineLeft.getBottom() - 50);
        lineCenter.configure(SpeechLineView.AnimShape.CENTER_LINE, 2000, centerLineLength,
                lineCenter.getTop(), lineCenter.getTop(), lineCenter.getBottom());
        lineRight.configure(SpeechLineView.AnimShape.RIGHT_LINE, 3000, 0,
                lineRight.getTop(), lineRight.getTop(), lineRight.getBottom() - 50);

        if (null != lineParams) {
            startLogoAnimation();
        }
    }

    private void openShortVideoList() {
        startActivity(new Intent(this, ShortVideoListActivity.class));
    }

    /**
     * Uses fields bound in initViews, so it depends on that method having run first. It builds the
     * pager and product list, installs the layout animations, then starts the presenter's
     * show-info load.
     */
    @Override
    protected void initData() {
        initGuidePager();
        showProductList();
        startGuideAnimations();
        presenter.loadShowInfo();
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * content. The Tencent instance and listener made here serve shareToQQ and onActivityResult.
     * The same tinyCreateShowSwitch that picks the icon also decides in onClick whether this
     * button opens short videos or checks proposal status.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_speech);
        tencent = Tencent.createInstance(AppContext.qqAppId, getApplicationContext());
        tencentListener = new TencentUIListener();
        ButterKnife.bind(this);
        if (AppContext.tinyCreateShowSwitch) {
            ivMyChannel.setImageResource(R.drawable.ic_short_video);
        } else {
            ivMyChannel.setImageResource(R.drawable.ic_teacher_center);
        }
        showEntryButtons();
        // Prepared here so showSharePanel can show the panel directly.
        initSharePanel();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4567) {
            // data must be non-null for this result, since its extra is read without a check.
            if (resultCode == 7654) {
                Toastor.showShort(data.getStringExtra("message"));
            }
        } else if (requestCode == 10100 && (resultCode == 10103 || resultCode == 10104 || resultCode == 11103)) {
            // hand the share result back to the Tencent SDK
            Tencent.handleResultData(data, tencentListener);
        }
    }

    /**
     * Plays the same fade transition as the close button after the activity finishes.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        CustomAnimationHelper.applyActivityFadeTransition(this);
    }

    /**
     * One handler for the six clickable views, chosen by id. For the live button, users with level
     * above 1 go through the camera, microphone and storage permission request and then
     * loadCreatedCourse. Users at level 1 or below get the identity dialog instead, so level 2
     * proceeds and level 1 does not. The promotion view asks the presenter to notifyShowBean.
     */
    @OnClick({R.id.iv_close_speech
            , R.id.iv_live_start
            , R.id.iv_my_channel
            , R.id.iv_share
            , R.id.iv_trailer_publish
            , R.id.tv_promotion})
    public void onClick(View view) {
        int id = view.getId();
        switch (id) {
            case R.id.iv_trailer_publish:
                SysUtil.startActivityOf(SpeechActivity.this, MyTrailerListActivityV3.class);
                break;
            case R.id.tv_promotion:
                presenter.notifyShowBean();
                break;
            case R.id.iv_close_speech:
                finish();
                CustomAnimationHelper.applyActivityFadeTransition(SpeechActivity.this);
                break;
            case R.id.iv_share:
                break;
            case R.id.iv_my_channel:
                // The break sits inside the if, so the proposal check runs only when the switch is
                // off.
                if (AppContext.tinyCreateShowSwitch) {
                    openShortVideoList();
                    break;
                }
                checkProposalStatus(TYPE_CERTIFY);
                break;
            case R.id.iv_live_start:
                if (AppContext.getUserLevel() > 1) {
                    PermissionsUtil.requestPermissionsWithHelp(this, R.string.permission_camera_audio_file,
                            PermissionsUtil.PERMISSIONS_CAMERA_MIC_STORAGE
                            , new PermissionListener() {
                                @Override
                                public void permissionGranted(@NonNull String[] permissions) {
                                    loadCreatedCourse();
                                }

                                @Override
                                public void permissionDenied(@NonNull String[] permissions) {

                                }
                            });
                } else {
                    CertificateIdentityDialog dialog = new CertificateIdentityDialog();
                    dialog.setContext(SpeechActivity.this);
                    dialog.show(getSupportFragmentManager());
                }
                break;
        }
    }

    /**
     * Dismisses the last course dialog so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Cross-fades page layouts as the pager is dragged: position 0 maps to guidePage2Layout, 1 to
     * guidePage3Layout and 2 to guidePage1Layout. For example, at position 0 with offset 0.25,
     * page 2's layout has alpha 0.75 and page 3's has 0.25.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (position == 0) {
            guidePage2Layout.setAlpha(1 - positionOffset);
            guidePage3Layout.setAlpha(positionOffset);
        } else if (position == 1) {
            guidePage3Layout.setAlpha(1 - positionOffset);
            guidePage1Layout.setAlpha(positionOffset);
        } else if (position == 2) {
            guidePage1Layout.setAlpha(1 - positionOffset);
            guidePage3Layout.setAlpha(positionOffset);
        }
    }

    /**
     * Each selected position shows its own layout, hides its neighbours, replays that page's
     * animation and checks the matching indicator button. Position 0 refills and re-animates the
     * list and fades the title in. Position 1 restarts the lines, and the logos too once
     * lineParams is set. Position 2 replays the page 1 grid animation.
     */
    @Override
    public void onPageSelected(int position) {
        switch (position) {
            case 0:
                guidePage2Layout.setVisibility(View.VISIBLE);

                ObjectAnimator alpha = ObjectAnimator.ofFloat(ivAnimTitleCourse, "alpha", 0, 1);
                alpha.setDuration(1000);
                alpha.start();
                listAdapter.notifyDataSetChanged();
                guideViewProductsListView.setVisibility(View.VISIBLE);
                guideViewProductsListView.startLayoutAnimation();

                guidePage3Layout.setVisibility(View.INVISIBLE);
                guidePage3Logo1.setVisibility(View.INVISIBLE);
                guidePagerItem1.setChecked(true);
                break;
            case 1:
                guidePage2Layout.setVisibility(View.INVISIBLE);
                guidePage1Layout.setVisibility(View.INVISIBLE);
                guidePage3Layout.setVisibility(View.VISIBLE);
                startLineAnimations();
                guidePagerItem2.setChecked(true);
                break;
            case 2:
                guidePage3Layout.setVisibility(View.INVISIBLE);
                guidePage1Layout.setVisibility(View.VISIBLE);
                guidePage1Layout.startLayoutAnimation();
                guidePagerItem3.setChecked(true);
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Window focus is the first point where the bounds read here are measured. LineParams is built
     * from the logos row top and the banner's bottom, left and right, then the lines start. This
     * runs on every focus gain, so returning from another screen replays the lines; the
     * logosAnimating flag keeps the logo run from overlapping.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            lineParams = new LineParams(guidePage3LogosLayout1.getTop()
                    , guidePage3Banner.getBottom()
                    , guidePage3Banner.getLeft()
                    , guidePage3Banner.getRight());
            startLineAnimations();
        }
    }

    /**
     * Shows a popup 144 dp wide below the docker view. The final true makes it focusable, and
     * outside touches dismiss it. Each row opens its target and then dismisses the popup.
     */
    public void showMenuWindow(View docker) {
        final View promotionView = LayoutInflater.from(this).inflate(R.layout.popup_window_speech_promotion, null);
        final ViewHolder viewHolder = new ViewHolder(promotionView);
        final PopupWindow popupWindow = new PopupWindow(promotionView, ScreenUtil.dpToPx(144, this), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));

        viewHolder.llChannelPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SysUtil.startActivityOf(SpeechActivity.this, ChannelPreviewActivity.class);
                popupWindow.dismiss();
            }
        });
        viewHolder.llChannelPromotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.notifyShowBean();
                popupWindow.dismiss();
            }
        });

        // Shifts the popup left by the distance from the docker's x to the screen width. For
        // example, a 1080 px screen with the docker at x 900 gives -180.
        final int xOffset = -(ScreenUtil.getScreenWidth(this) - ((int) docker.getX()));
        popupWindow.showAsDropDown(docker, xOffset, 0);
    }

    /**
     * INVISIBLE rather than GONE keeps each view's space in the layout, so the views around it do
     * not move.
     */
    private void hideViews(View... views) {
        for (View view : views) {
            view.clearAnimation();
            view.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBeanLoaded(ItemBean itemBean) {

    }

    @Override
    protected SpeechPresenter createPresenter() {
        return SpeechPresenter.create(this);
    }

    /**
     * The null check makes this a no-op when the overlay field is not bound.
     */
    @Override
    public void showLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dims the window to half alpha; the panel's dismiss listener sets it back to 1. This relies
     * on initSharePanel having built the panel in initViews.
     */
    @Override
    public void showSharePanel(ItemBean t) {
        setWindowAlpha(0.5f);
        sharePanel.show();
    }

    /**
     * Stores the share fields in shareParams and posts the SDK call to the Tencent SDK's
     * main-thread handler. The outcome reaches TencentUIListener, directly or through
     * Tencent.handleResultData in onActivityResult.
     */
    private void shareToQQ(String shareTitle, String shareContent, String targetUrl, final String imgUrl) {
        shareParams = new Bundle();
        shareParams.putInt("req_type", 1);
        shareParams.putString("title", shareTitle);
        shareParams.putString("summary", shareContent);
        shareParams.putString("targetUrl", targetUrl);
        shareParams.putString("imageUrl", imgUrl);
        shareParams.putString("appName", "人人讲");
        ThreadManager.getMainHandler().post(new Runnable() {
            @Override
            public void run() {
                tencent.shareToQQ(SpeechActivity.this, shareParams, tencentListener);
            }
        });
    }

    // Pulses each logo once; the running flag is cleared when the last logo finishes.
    private void startLogoPulse(final View... views) {
        for (int i = 0; i < views.length; i++) {
            final View logo = views[i];
            // A null entry ends the whole method, so no later entry is pulsed.
            if (logo == null) return;
            // Both axes scale from 1 to 1.3 and back to 1 together over the set's 500 ms.
            ObjectAnimator scaleVIew = ObjectAnimator.ofFloat(logo, "scaleY", 1, 1.3f, 1);
            ObjectAnimator scaleHorizontalView = ObjectAnimator.ofFloat(logo, "scaleX", 1, 1.3f, 1);

            AnimatorSet set = new AnimatorSet();
            set.setDuration(500);
            set.playTogether(scaleVIew, scaleHorizontalView);
            set.start();

            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // An identity check against the third logo field, so only that logo's pulse
                    // ending clears the flag.
                    if (logo == guidePage3Logo3) {
                        logosAnimating = false;
                    }
                }
            });

            logo.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showViews(View... viewsInLocal) {
        // A null array does nothing; each view is made visible before its grow animation starts.
        if (viewsInLocal == null) return;
        for (View view : viewsInLocal) {
            view.setVisibility(View.VISIBLE);
            Animation buttonAnimation = AnimationUtils.loadAnimation(MellavioApplication.getContext(), R.anim.small_2_big);
            buttonAnimation.setStartTime(200);
            view.startAnimation(buttonAnimation);
        }
    }

    /**
     * Builds the course dialog from one layout, with the password field hidden. The created-course
     * variant shows the bean's title; the no-course variant uses a string resource. On both
     * variants the negative button still goes on to openRecordActivity, so the user records
     * without a course. The positive button either opens the recording screen bound to the bean,
     * or opens trailer creation. The dialog is kept in the field so its listeners and onDestroy
     * can dismiss it.
     */
    private void showCourseDialog(Activity context, final int nType, final VideoItemBean bean) {
        if (null != context) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            View view = getLayoutInflater()
                    .inflate(R.layout.dialog_video_card_notice, null);
            TextView titleView = (TextView) view.findViewById(R.id.tv_dialog_title);
            TextView messageTv = (TextView) view.findViewById(R.id.tv_notice_message);
            EditText passwordView = (EditText) view.findViewById(R.id.et_dialog_password);
            TextView negativeButton = (TextView) view.findViewById(R.id.tv_card_negative_button);
            ImageView dividerView = (ImageView) view.findViewById(R.id.iv_card_dialog_divider);
            TextView positiveButton = (TextView) view.findViewById(R.id.tv_card_positive_button);
            switch (nType) {
                case TYPE_CREATED_COURSE:
                    try {
                        messageTv.setText("您创建的课程\"" + bean.getTitle() + "\"已到直播时间，是否将本次直播绑定到该课程？");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    titleView.setText("是否关联已有课程?");
                    positiveButton.setText("确定");
                    negativeButton.setText("取消");
                    break;
                case TYPE_NO_COURSE:
                    messageTv.setText(getResources().getString(R.string.activity_create_tip));
                    titleView.setText("您还没有创建课程");
                    positiveButton.setText("创建");
                    negativeButton.setText("取消");
                    break;
            }
            dialog = builder.create();
            dialog.setView(view);
            dialog.setCanceledOnTouchOutside(true);

            messageTv.setVisibility(View.VISIBLE);
            passwordView.setVisibility(View.GONE);
            negativeButton.setVisibility(View.VISIBLE);
            positiveButton.setVisibility(View.VISIBLE);

            negativeButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both dialog types go on to record, so only closing by an outside
                            // touch ends the flow without opening anything.
                            if (nType == TYPE_CREATED_COURSE
                                    || nType == TYPE_NO_COURSE) {
                                openRecordActivity();
                            }
                            dialog.dismiss();
                        }
                    });

            positiveButton.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Created before the async version request so the callback can fill it
                            // in; it is final so the anonymous callback can capture it.
                            final Intent intent = new Intent();
                            switch (nType) {
                                case TYPE_CREATED_COURSE:
                                    new AppSwitchIml().fetchAppLiveVersion("" + AppContext.getUserId(SpeechActivity.this), new Callback<NewVersionBean>() {
                                        @Override
                                        public void onResponse(Call<NewVersionBean> call, Response<NewVersionBean> response) {
                                            if (response.body() != null && "1".equals(response.body().getAndroid_applive_new())) {
                                                intent.setClass(SpeechActivity.this, RecordActivityV3.class);
                                                // The recording screen gets the course bean and the
                                                // trailer flag, and is opened for the same request
                                                // code 4567 as openRecordActivity.
                                                intent.putExtra("videoBean", bean);
                                                intent.putExtra("isTrailerLive", true);
                                                startActivityForResult(intent, 4567);
                                                CustomAnimationHelper.applyActivityIntoTransition(SpeechActivity.this);
                                                // The dialog closes only after a screen opens; on a
                                                // network failure it stays open so the user can tap
                                                // again.
                                                dialog.dismiss();
                                            } else {
                                                intent.setClass(SpeechActivity.this, RecordActivityV2.class);
                                                intent.putExtra("videoBean", bean);
                                                intent.putExtra("isTrailerLive", true);
                                                startActivityForResult(intent, 4567);
                                                CustomAnimationHelper.applyActivityIntoTransition(SpeechActivity.this);
                                                dialog.dismiss();
                                            }
                                        }

                                        @Override
                                        public void onFailure(Call<NewVersionBean> call, Throwable t) {
                                            Toastor.showShort("网络异常，请重试！");
                                        }
                                    });

                                    break;
                                case TYPE_NO_COURSE:
                                    intent.setClass(SpeechActivity.this, TrailerCreateActivity.class);
                                    startActivity(intent);
                                    dialog.dismiss();
                                    break;
                            }
                        }
                    });
            if (null != context) {
                dialog.show();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the whole window's alpha between 0 and 1. showSharePanel uses 0.5, and the share
     * panel's dismiss listener restores 1.
     */
    @Override
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Holds the popup's two rows. Its constructor binds them from the inflated popup view.
     */
    static class ViewHolder {
        @BindView(R.id.ll_channel_preview)
        LinearLayout llChannelPreview;
        @BindView(R.id.ll_channel_promotion)
        LinearLayout llChannelPromotion;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds a new ImageView for each row rather than reusing convertView; rows are sized full
     * width and wrap their height.
     */
    private final class AnimListViewAdapter extends BaseAdapter {
        private List<Bitmap> bitmaps;

        private AnimListViewAdapter(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        @Override
        public int getCount() {
            // A null list counts as zero rows.
            return null != bitmaps ? bitmaps.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return bitmaps.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ImageView itemView = new ImageView(SpeechActivity.this);
            itemView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            if (null != bitmaps) {
                itemView.setImageBitmap(bitmaps.get(position));
            }
            return itemView;
        }
    }

    /**
     * Adds and removes the pre-inflated pages. isViewFromObject can compare identity because
     * instantiateItem returns the page view itself.
     */
    private final class AnimViewPagerAdapter extends PagerAdapter {
        private View[] pages;

        public AnimViewPagerAdapter(View[] pages) {
            this.pages = pages;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The same instance is removed so a later instantiateItem can add it again; addView
            // throws if the view still has a parent.
            container.removeView(pages[position]);
        }

        @Override
        public int getCount() {
            return pages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages[position]);
            return pages[position];
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * Shows a toast for a cancelled, completed or failed QQ share. One instance serves both
     * shareToQQ and Tencent.handleResultData.
     */
    private class TencentUIListener implements IUiListener {
        @Override
        public void onCancel() {
            Toastor.showShort("取消分享");
        }

        @Override
        public void onComplete(Object response) {
            Toastor.showShort("分享成功");
        }

        @Override
        public void onError(UiError e) {
            Toastor.showShort("分享失败");
        }
    }
}
