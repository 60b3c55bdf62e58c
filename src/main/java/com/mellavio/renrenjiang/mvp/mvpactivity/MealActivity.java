/*
 * Shows a bundle product screen for the packetId passed in the launch intent. onCreate binds the
 * views with ButterKnife, then initData sends a presale-switch request. When packetId is non-zero,
 * it also sends separate detail and contents requests. Their callbacks fill the banner, prices,
 * counts and sectioned item list, and store the price, counts, ids and share data in fields that
 * later clicks read. Tapping the buy bar fetches packet discounts, computes the price and opens
 * the payment confirmation screen, and any result for that request closes this screen. When
 * presale is configured for this packet, a banner with a per-second countdown blocks buying until
 * the timer ends.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.liveroom.TxMediaPlayerImp;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MealListBean;
import com.mellavio.renrenjiang.model.bean.PacketDis;
import com.mellavio.renrenjiang.model.bean.PresaleData;
import com.mellavio.renrenjiang.model.bean.RequestPostBean;
import com.mellavio.renrenjiang.model.bean.ResultBean;
import com.mellavio.renrenjiang.model.bean.RrjPresale;
import com.mellavio.renrenjiang.model.bean.SignMealBean;
import com.mellavio.renrenjiang.mvp.adapter.ImageNumAdapter;
import com.mellavio.renrenjiang.mvp.adapter.MealAdapter;
import com.mellavio.renrenjiang.mvp.model.AppSwitchIml;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.CourseDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeLecturerActivity;
import com.mellavio.renrenjiang.ui.widget.richtext.StringUtils;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.mellavio.renrenjiang.utils.webviewUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MealActivity extends AppCompatActivity {
    /**
     * Log tag; only the contents-request failure path writes to the log with it.
     */
    private String tag = "MealActivity";

    // 套餐截止日期
    TextView tvDeadline;

    //以下是原xml 生成文件
    @BindView(R.id.ll_meal_name)
    LinearLayout llMealName;
    @BindView(R.id.tv_meal_name)
    TextView tvMealName;
    @BindView(R.id.tv_meal_include)
    TextView tvMealInclude;
    @BindView(R.id.tv_column)
    TextView tvColumn;
    @BindView(R.id.tv_activity)
    TextView tvActivity;
    @BindView(R.id.tv_server)
    TextView tvServer;
    @BindView(R.id.tv_meal_sold)
    TextView tvMealSold;
    @BindView(R.id.view_detail)
    View viewDetail;
    @BindView(R.id.ll_meal_detail)
    LinearLayout llMealDetail;
    @BindView(R.id.tv_meal_detail)
    TextView tvMealDetail;
    @BindView(R.id.rv_meal_list)
    RecyclerView rvMealList;
    @BindView(R.id.ll_meal_bottom)
    LinearLayout llMealBottom;
    @BindView(R.id.tv_meal_buy)
    TextView tvMealBuy;
    @BindView(R.id.tv_meal_original)
    TextView tvMealOriginal;
    @BindView(R.id.rl_meal)
    RelativeLayout rlMeal;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_share)
    ImageView imgShare;
    // 用户头像
    @BindView(R.id.sv_user_icon)
    SimpleDraweeView svUserIcon;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.ll_column)
    LinearLayout llColumn;
    @BindView(R.id.loading)
    RelativeLayout loading;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.btn_bottom)
    Button btnBottom;
    private CountDownTimer countDownTimer;
    @BindView(R.id.meal_scl)
    NestedScrollView mealScl;
    @BindView(R.id.btn_buy_yes)
    Button btnBUyYes;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.view_class_banner)
    RelativeLayout viewClassBanner;
    @BindView(R.id.price_text_view)
    TextView priceTextView;
    @BindView(R.id.column_subscribe_day)
    TextView columnSubscribeDay;
    @BindView(R.id.column_subscribe_hour)
    TextView columnSubscribeHour;
    @BindView(R.id.column_subscribe_second)
    TextView columnSubscribeSecond;
    @BindView(R.id.column_subscribe_minute)
    TextView columnSubscribeMinute;
    /**
     * Parsed presale settings from the switch response; null until that response arrives with a
     * presale string.
     */
    RrjPresale presale;

    /**
     * Milliseconds left until presale opens. loadPresale overwrites this before it starts the
     * timer, each tick writes the timer's remaining time back, and updateCountDown formats it.
     */
    private long countDownMillis = 100000000L;
    /**
     * Adapter of the on-page list. It stays null unless the contents response is handled without
     * an exception, and bindListeners skips the item-click binding while it is null.
     */
    private MealAdapter mealAdapter;
    /**
     * Flat list that backs both the page list and the bottom-sheet list. A type-4 item starts each
     * of the three sections, followed by type 1 (column), 2 (activity) and 3 (service) items.
     */
    ArrayList<MealListBean> mealItems = new ArrayList<>();
    private List<MealListBean.ColumnsBean> columns = new ArrayList<>();
    private webviewUtils webViewUtils;
    /**
     * Share link from the detail response, passed through StringUtils.getStr when sharing.
     */
    private String shareUrl;
    private String userName;
    /**
     * Summary of item counts built by the detail response. It starts empty, is only appended to,
     * and is then split and rejoined in startPayment.
     */
    private String packageClassNum = "";
    /**
     * The single background from the detail response, passed as an argument to the share call.
     */
    private String backgroundUrl;
    /**
     * Price formatted with StringUtils.format2 from the detail response; the non-live payment path
     * reads it.
     */
    private String price;
    /**
     * Id from the detail response, sent as related_activity_id on the non-live payment path.
     */
    private int activityId;

    /**
     * Content of the first backgrounds entry, forwarded to the payment screen.
     */
    private String defaultBannerImg;

    /**
     * 绑定点击事件
     */
    private void bindListeners() {
        //绑定t套餐列表点击事件
        if (mealAdapter != null) mealAdapter.setOnItemClickListener(new OnItemClickListener() {
            // bindListeners is called from the contents response, whether it succeeds or fails.
            // Until then no click handler on this screen is set, including back and
            // share.
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The view type is compared with 1, 2 and 3, the same values passed to
                // MealListBean when the list is built: 1 opens a column, 2 a course and 3 a
                // service. Any other type, such as the type-4 section items, does nothing.
                int itemViewType = adapter.getItemViewType(position);
                //根据条目type进行对应条目点击
                MealListBean mealListBean = (MealListBean) adapter.getItem(position);
                if (mealListBean == null) {
                    return;
                }
                if (itemViewType == 1) {
                    MealListBean.ColumnsBean columnsBean = mealListBean.getColumnsBean();
                    int user_id = columnsBean.getUser_id();
                    int id = columnsBean.getId();
                    openColumnDetail(user_id, id);
                } else if (itemViewType == 2) {
                    MealListBean.ActivitiesBean activitiesBean = mealListBean.getActivitiesBean();
                    openCourseDetail(activitiesBean.getId());
                } else if (itemViewType == 3) {
                    MealListBean.ServicesBean servicesBean = mealListBean.getServicesBean();
                    openServiceDetail(servicesBean.getId());
                }
            }
        });
        llColumn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While the presale banner is visible, the buy bar only shows a toast. The
                // countdown's onFinish hides the banner, after which this opens payment.
                if (viewClassBanner.getVisibility() == View.VISIBLE) {
                    ToastUtil.showToast("暂未发售,请耐心等待");
                    return;
                }
                startPayment();
            }
        });

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        imgShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share message starts with the signed-in user's nickname; the page title and
                // share link come from the detail response.
                String name = AppContext.getNickName(MellavioApplication.getAppContext());
                String msg = name + "向您推荐了一套超值套餐，组合购买，成长翻倍！";
                ShareUtils shareUtils = new ShareUtils();
                shareUtils.shareWebPage(MealActivity.this, SHARE_MEDIA.WEIXIN, msg,
                        backgroundUrl, tvMealName.getText().toString(), StringUtils.getStr(shareUrl));

            }
        });
        btnBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing opens while the list is empty, for example when the contents request
                // failed.
                if (mealItems == null || mealItems.size() <= 0) {
                    return;
                }
                View contentView = LayoutInflater.from(MealActivity.this).inflate(R.layout.dialog_meal_list, null);
                final BottomSheetDialog dialog = new BottomSheetDialog(MealActivity.this);
                dialog.setContentView(contentView);
                // The sheet is forced to its fully expanded state instead of opening at its peek
                // height.
                BottomSheetBehavior mDialogBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
                mDialogBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                RecyclerView rvList = contentView.findViewById(R.id.rv_meal_dialog_list);
                rvList.setLayoutManager(new LinearLayoutManager(MealActivity.this));
                // The first item is a section marker once the contents response has run. The show
                // flag is set on that shared object, so the page list sees it too.
                if (mealItems.get(0).getItemType() == 4) {
                    mealItems.get(0).setShowItem(true);
                }

                // A second adapter over the same list instance, not over a copy.
                BaseQuickAdapter<MealListBean, BaseViewHolder> bottomColumnAdapter = new MealAdapter(mealItems);
                rvList.setAdapter(bottomColumnAdapter);
                FrameLayout bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
                bottomSheet.setBackgroundColor(getResources().getColor(R.color.meal_dialog_background));
                ImageView imgCancel = contentView.findViewById(R.id.img_meal_dialog_close);
                imgCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (dialog != null && dialog.isShowing()) {
                            dialog.dismiss();
                        }
                    }
                });
                // Same dispatch as the page list; the sheet is not dismissed, so it stays behind
                // the detail screen that opens.
                bottomColumnAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                        int itemViewType = adapter.getItemViewType(position);
                        //根据条目type进行对应条目点击
                        MealListBean mealListBean = (MealListBean) adapter.getItem(position);
                        if (mealListBean == null) {
                            return;
                        }
                        if (itemViewType == 1) {
                            MealListBean.ColumnsBean columnsBean = mealListBean.getColumnsBean();
                            int user_id = columnsBean.getUser_id();
                            int id = columnsBean.getId();
                            openColumnDetail(user_id, id);
                        } else if (itemViewType == 2) {
                            MealListBean.ActivitiesBean activitiesBean = mealListBean.getActivitiesBean();
                            openCourseDetail(activitiesBean.getId());
                        } else if (itemViewType == 3) {
                            MealListBean.ServicesBean servicesBean = mealListBean.getServicesBean();
                            openServiceDetail(servicesBean.getId());
                        }
                    }
                });

                dialog.show();

            }
        });
    }

    private void initViews() {
        //初始化轮播图
        if (banner != null) {
            // The banner observes this activity's lifecycle, in addition to the explicit start,
            // stop and destroy calls below.
            banner.addBannerLifecycleObserver(this);
        }

        //初始化套餐列表
        rvMealList.setLayoutManager(new LinearLayoutManager(this));
    }

    private void startPayment() {
        // Asks for packet discounts by packet id. A non-empty list, any other response and a
        // network failure all end in showResult, so the confirmation screen opens in every case
        // unless building the intent throws.
        new UserColumnModelImpl().getPacketDiscount(new Callback<PacketDis>() {
            @Override
            public void onFailure(Call<PacketDis> call, Throwable t) {
                showResult(false, null);
            }

            @Override
            public void onResponse(Call<PacketDis> call, Response<PacketDis> response) {
                // isDis is true only when the body exists and carries a non-empty list. Otherwise
                // data may be null, and it is read only inside the isDis branch.
                showResult(response != null && response.body() != null && response.body().getList() != null && response.body().getList().size() > 0, response.body());
            }

            private void showResult(boolean isDis, PacketDis data) {
                // Any exception while building the intent, such as a price string BigDecimal
                // cannot parse, is printed and no screen opens.
                try {
                    Intent intent = new Intent(MealActivity.this, ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype", "packet");
                    // The isLive launch flag selects where the title, price, counts and activity
                    // id come from: the launching intent's extras, or the fields filled by the
                    // detail response.
                    boolean isLive = getIntent().getBooleanExtra("isLive", false);
                    String price = "";
                    if (isDis) {
                        intent.putExtra("disList", (Serializable) data.getList());

                        //计算价格
                        price = isLive ? StringUtils.format2(getIntent().getDoubleExtra("price", 0)) : StringUtils.getStr(MealActivity.this.price);
                        // The discount is subtracted in BigDecimal, and Double.toString keeps the
                        // promotion in its short decimal form rather than its exact binary value.
                        // For example, price "99.00" minus promotion 10.0, read as "10.0", gives
                        // "89.00".
                        price = new BigDecimal(price).subtract(new BigDecimal(Double.toString(data.getPromotion()))).toString();
                    } else {
                        // Without a discount, the same base price is sent unchanged.
                        price = isLive ? StringUtils.format2(getIntent().getDoubleExtra("price", 0)) : StringUtils.getStr(MealActivity.this.price);
                    }
                    String packageTypeNum = isLive ? getIntent().getStringExtra("packageTypeNum") : StringUtils.getStr(packageClassNum);

                    // Three-space separators from the detail summary become full-width bars: "专栏2套
                    // 课程3套   服务1个" splits into 3 parts and becomes "专栏2套｜课程3套｜服务1个". split drops a
                    // trailing separator, so "专栏2套   课程3套   " gives 2 parts. A single part leaves
                    // the text unchanged.
                    if (packageTypeNum.contains("   ")) {

                        String[] split = packageTypeNum.split("   ");
                        if (split.length == 2) {
                            packageTypeNum = split[0] + "｜" + split[1];
                        } else if (split.length == 3) {
                            packageTypeNum = split[0] + "｜" + split[1] + "｜" + split[2];
                        }
                    }
                    if (isLive) {
                        intent.putExtra("title", getIntent().getStringExtra("title"));
                        intent.putExtra("price", price);
                        intent.putExtra("orderId", getIntent().getIntExtra("packetId", 0));
                        intent.putExtra("packageClassNum", packageTypeNum);
                        intent.putExtra("related_activity_id", getIntent().getIntExtra("activityId", 0));
                    } else {
                        intent.putExtra("title", StringUtils.getStr(tvMealName.getText().toString()));
                        intent.putExtra("price", price);
                        intent.putExtra("orderId", getIntent().getIntExtra("packetId", 0));
                        intent.putExtra("packageClassNum", packageTypeNum);
                        intent.putExtra("related_activity_id", activityId);
                    }
                    // originPrice is always the undiscounted price, even when a discount list is
                    // attached.
                    intent.putExtra("originPrice", isLive ? StringUtils.format2(getIntent().getDoubleExtra("price", 0)) : StringUtils.getStr(MealActivity.this.price));
                    intent.putExtra("defaultPacketBannerImg", StringUtils.getStr(defaultBannerImg));
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Request code 4373 is the one onActivityResult checks before closing this
                    // screen.
                    startActivityForResult(intent, 4373);

                } catch (Exception e) {
                    e.printStackTrace();
                }


            }
        }, getIntent().getIntExtra("packetId", 0));
    }

    private void loadPresale() {
        // Presale switch request keyed by the signed-in user's id as a string; a failure is
        // ignored and leaves the presale banner untouched.
        new AppSwitchIml().fetchPresaleSwitch("" + AppContext.getUserId(MellavioApplication.getAppContext()), new Callback<ResultBean>() {
            @Override
            public void onFailure(Call<ResultBean> call, Throwable t) {

            }

            @Override
            public void onResponse(Call<ResultBean> call, Response<ResultBean> response) {
                // rrj_presale arrives as a JSON string inside the body and is parsed separately
                // with Gson; any parse or lookup exception is swallowed.
                if (response.body() != null && !TextUtils.isEmpty(response.body().getRrj_presale())) {
                    try {
                        Gson gson = new Gson();
                        presale = gson.fromJson(response.body().getRrj_presale(), RrjPresale.class);

                        int packetID = getIntent().getIntExtra("packetId", 0);
                        // Packets are keyed by the packet id as a string; without an entry for
                        // this packet, nothing presale-related happens.
                        if (presale.getPackets() == null || !presale.getPackets().containsKey(String.valueOf(packetID))) {
                            return;
                        }

                        String packetIdStr = String.valueOf(packetID);
                        PresaleData presaleData = presale.getPackets().get(packetIdStr);
                        // Only a positive start time shows the banner with the presale price and
                        // starts the countdown.
                        if (presaleData != null && presaleData.getStartedAt() > 0) {
                            viewClassBanner.setVisibility(View.VISIBLE);
                            String productPrice = String.valueOf(presaleData.getPrice());
                            priceTextView.setText(productPrice);
                            // The start time is in seconds and is converted to milliseconds before
                            // now is subtracted: a start 3,600 seconds ahead gives about
                            // 3,600,000, one hour.
                            countDownMillis = presaleData.getStartedAt() * 1000L - System.currentTimeMillis();
                            startCountDown();
                        }
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    private void startCountDown() {
        // Ticks once per second; onFinish hides the banner, which lets the buy bar open payment
        // again. onDestroy cancels it.
        countDownTimer = new CountDownTimer(countDownMillis, 1000L) {
            public void onTick(long millisUntilFinished) {
                countDownMillis = millisUntilFinished;
                updateCountDown();
            }

            public void onFinish() {
                viewClassBanner.setVisibility(View.GONE);
            }
        }.start();
    }

    private void openCourseDetail(int activity_id) {
        Intent intent;
        if (AppContext.getUserId(MellavioApplication.getAppContext()) == activity_id) {
            intent = new Intent(MealActivity.this, TrailerSubscribeLecturerActivity.class);
            intent.putExtra("activity_id", activity_id);
            intent.putExtra("NoLive", true);
        } else {
            intent = new Intent(this, CourseDetailActivity.class);
            intent.putExtra("activity_id", activity_id);
            intent.putExtra("NoLive", true);

            // Only the course-detail branch resets the shared player's use status to 0 before
            // opening.
            TxMediaPlayerImp media = TxMediaPlayerImp.getInstance();
            media.setUseStatus(0);
        }

        startActivity(intent);

    }

    private void openServiceDetail(int serverId) {
        Intent intent = new Intent(this, ServiceDetailActivity.class);
        intent.putExtra("serviceID", serverId);
        // related_activity_id comes from the launching intent's activityId extra, not from the
        // activityId field the detail response sets.
        intent.putExtra("related_activity_id", getIntent().getIntExtra("activityId", 0));
        startActivity(intent);
    }


    private void updateCountDown() {
        // Splits the remaining time into days, hours, minutes and seconds: 93,784,000 ms is 93,784
        // s, giving 4 s, 3 min, 2 h and 1 day. Values are shown without zero padding.
        long seconds = countDownMillis / 1000;
        long s = seconds % 60;
        long minutes = seconds / 60;
        long m = minutes % 60;
        long hours = minutes / 60;
        long h = hours % 24;
        long days = hours / 24;
        columnSubscribeDay.setText(String.valueOf(days));
        columnSubscribeHour.setText(String.valueOf(h));
        columnSubscribeMinute.setText(String.valueOf(m));
        columnSubscribeSecond.setText(String.valueOf(s));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // The presale check runs on every launch, even without a packet id.
        loadPresale();
        int packetID = getIntent().getIntExtra("packetId", 0);
        // With no packetId extra, neither request is sent, so the loading view stays and
        // bindListeners never runs.
        if (packetID != 0) {
            // Detail and contents come from separate requests that may answer in either order;
            // only the contents callbacks bind the click handlers.
            new UserColumnModelImpl().getMealDetail(new Callback<SignMealBean>() {
                @Override
                public void onFailure(Call<SignMealBean> call, Throwable t) {
                    // A detail failure only hides the loading view; the header keeps whatever the
                    // layout shows.
                    loading.setVisibility(View.GONE);
                }

                @Override
                public void onResponse(Call<SignMealBean> call, Response<SignMealBean> response) {

                    try {
                        if (response != null && response.body() != null) {
                            SignMealBean signMealBean = response.body();
                            backgroundUrl = signMealBean.getBackground();
                            List<String> images = new ArrayList<>();
                            // Without a backgrounds list, the single background is the only banner
                            // image. Otherwise fastjson parses it as a JSON array, each entry's
                            // content becomes one image, and the first also serves as
                            // defaultBannerImg.
                            if (TextUtils.isEmpty(signMealBean.getBackgrounds())) {
                                images.add(signMealBean.getBackground());
                            } else {
                                List<RequestPostBean> temp = JSON.parseArray(signMealBean.getBackgrounds(), RequestPostBean.class);
                                // An empty array adds no images and leaves defaultBannerImg unset.
                                if (temp.size() > 0) {
                                    for (int i = 0; i < temp.size(); i++) {
                                        images.add(temp.get(i).getContent());
                                    }
                                    if (temp.get(0).getContent() != null) {
                                        defaultBannerImg = StringUtils.getStr(temp.get(0).getContent());
                                    }
                                }
                            }
                            banner.setAdapter(new ImageNumAdapter(images))
                                    .setIndicator(new CircleIndicator(MealActivity.this))
                                    .setIndicatorNormalColor(Color.parseColor("#77797a"))
                                    .setIndicatorSelectedColor(Color.parseColor("#fa5d5c"));
                            // The formatted price is stored for startPayment's non-live path.
                            price = StringUtils.format2(signMealBean.getPrice());
                            SpannableStringBuilder builder = new SpannableStringBuilder("¥" + StringUtils.format2(signMealBean.getPrice()));
                            builder.setSpan(new AbsoluteSizeSpan(50), 0, builder.toString().indexOf("¥") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            builder.setSpan(new AbsoluteSizeSpan(75), builder.toString().indexOf("¥") + 1, builder.toString().indexOf(".") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                            builder.setSpan(new AbsoluteSizeSpan(50), builder.toString().indexOf(".") + 1, builder.toString().length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

                            SpannableString spannableString = new SpannableString("原价" + "¥" + StringUtils.format2(signMealBean.getInitial_price()));
                            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                            // The strikethrough starts at index 2, after the two-character "原价"
                            // label, so only the currency sign and the amount are struck.
                            spannableString.setSpan(strikethroughSpan, 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                            StringUtils.format2(signMealBean.getInitial_price());
                            // Appending "000" to the deadline text multiplies it by 1000, turning
                            // seconds into milliseconds before formatting.
                            String deadLine = DateUtil.formatWithDefaultLocale(Long.valueOf(signMealBean.getDeadline() + "000"), "yyyy年MM月dd日");
                            deadLine += "结束";
                            deadLine = deadLine.substring(2);

                            if (tvDeadline != null) {
                                tvDeadline.setText(deadLine);
                            }

                            // A zero count hides its label instead of showing 0.
                            if (signMealBean.getColumns_count() == 0) {
                                tvColumn.setVisibility(View.GONE);
                            } else {
                                tvColumn.setText("专栏" + signMealBean.getColumns_count());
                            }
                            if (signMealBean.getActivities_count() == 0) {
                                tvActivity.setVisibility(View.GONE);
                            } else {
                                tvActivity.setText("课程" + signMealBean.getActivities_count());
                            }
                            if (signMealBean.getServices_count() == 0) {
                                tvServer.setVisibility(View.GONE);
                            } else {
                                tvServer.setText("服务" + signMealBean.getServices_count());
                            }
                            tvMealSold.setText("已售" + signMealBean.getSubscriptions());
                            tvMealName.setText(StringUtils.getStr(signMealBean.getTitle()));
                            svUserIcon.setImageURI(StringUtils.getStr(signMealBean.getCreator().getAvatar()));

                            // The name shown is the signed-in user's AppContext nickname, not a
                            // value from the detail response.
                            userName = AppContext.getNickName(MellavioApplication.getAppContext());
                            tvUserName.setText(StringUtils.getStr(userName));
                            webViewUtils.loadContent(webView, signMealBean.getDescription());
                            tvMealBuy.setText("购买套餐" + "¥" + StringUtils.format2(signMealBean.getPrice()));
                            tvMealOriginal.setText(spannableString);
                            shareUrl = StringUtils.getStr(signMealBean.getShare_url());
                            // A subscribed user sees the purchased button and no buy bar;
                            // otherwise the reverse.
                            btnBUyYes.setVisibility(signMealBean.isSubscribed() ? View.VISIBLE : View.GONE);
                            llColumn.setVisibility(signMealBean.isSubscribed() ? View.GONE : View.VISIBLE);

                            // Each non-zero count adds a segment, with column and activity
                            // segments ending in three spaces. 2 columns, 3 activities and 1
                            // service give "专栏2套   课程3套   服务1个", which startPayment splits on
                            // those spaces.
                            if (signMealBean.getColumns_count() > 0) {
                                packageClassNum += "专栏" + signMealBean.getColumns_count() + "套   ";
                            }

                            if (signMealBean.getActivities_count() > 0) {
                                packageClassNum += "课程" + signMealBean.getActivities_count() + "套   ";
                            }

                            if (signMealBean.getServices_count() > 0) {
                                packageClassNum += "服务" + signMealBean.getServices_count() + "个";
                            }

                            // The detail id is kept as the activity id that the non-live payment
                            // path sends.
                            activityId = signMealBean.getId();


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, packetID);


            new UserColumnModelImpl().getMealList(new Callback<MealListBean>() {
                @Override
                public void onFailure(Call<MealListBean> call, Throwable t) {
                    Log.e(tag, "onFailure: ");
                    loading.setVisibility(View.GONE);
                    bindListeners();
                }

                @Override
                public void onResponse(Call<MealListBean> call, Response<MealListBean> response) {
                    try {
                        if (response != null && response.body() != null) {
                            // A type-4 item opens each section, so all three markers are added
                            // even when a section is empty.
                            mealItems.add(new MealListBean(4));

                            columns = response.body().getColumns();
                            for (int i = 0; i < columns.size(); i++) {
                                MealListBean.ColumnsBean columnsBean = columns.get(i);
                                // Only the first item of a section is flagged to show, and every
                                // item carries the section's size; activities and services below
                                // follow the same rule.
                                columnsBean.setShowColumn(i == 0 ? true : false);
                                columnsBean.setCount(columns.size());

                                MealListBean mealListBean = new MealListBean(1);
                                mealListBean.setColumnsBean(columnsBean);
                                mealItems.add(mealListBean);
                            }

                            mealItems.add(new MealListBean(4));
                            List<MealListBean.ActivitiesBean> activities = response.body().getActivities();
                            for (int i = 0; i < activities.size(); i++) {
                                MealListBean.ActivitiesBean activitiesBean = activities.get(i);
                                activitiesBean.setShowActivity(i == 0 ? true : false);
                                activitiesBean.setCount(activities.size());

                                MealListBean mealListBean = new MealListBean(2);
                                mealListBean.setActivitiesBean(activitiesBean);
                                mealItems.add(mealListBean);
                            }

                            mealItems.add(new MealListBean(4));
                            List<MealListBean.ServicesBean> services = response.body().getServices();
                            for (int i = 0; i < services.size(); i++) {
                                MealListBean.ServicesBean servicesBean = services.get(i);
                                servicesBean.setShowServer(i == 0 ? true : false);
                                servicesBean.setCount(services.size());


                                MealListBean mealListBean = new MealListBean(3);
                                mealListBean.setServicesBean(servicesBean);
                                mealItems.add(mealListBean);
                            }

                            // The adapter is created only after the whole list is built, so the
                            // page never shows a partial list.
                            mealAdapter = new MealAdapter(mealItems);
                            rvMealList.setAdapter(mealAdapter);

                            View contentView = LayoutInflater.from(MealActivity.this).inflate(R.layout.layout_meal_list_extra, null);
                            // A footer view is appended after the data items.
                            mealAdapter.addFooterView(contentView);
                            bindListeners();
                        } else {
                            bindListeners();
                        }
                    } catch (Exception e) {
                        // A null section list throws partway through; the adapter is then never
                        // set and the list click handler stays unbound.
                        e.printStackTrace();
                        bindListeners();
                    }

                    // Runs after success, an empty body or a caught exception, so loading always
                    // ends once a response arrives.
                    loading.setVisibility(View.GONE);
                }
            }, packetID);

        }

        // Created on every launch, so onDestroy can always call destroyWebView; the detail
        // callback uses it to load the description.
        webViewUtils = new webviewUtils();
        webViewUtils.initWebView(webView, this);
    }

    /**
     * 启动专栏详情
     */
    private void openColumnDetail(int userId, int columnId) {
        // Builds a ColumnBean carrying only the column id and the creator's user id, and forwards
        // the shopping-cart flag from this screen's own launch intent.
        Intent intent_home = new Intent(MealActivity.this, UserColumnDetailActivity.class);
        intent_home.putExtra("isShoppingCartEnter", getIntent().getBooleanExtra("isShoppingCartEnter", false));
        ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
        ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
        creatorBean.setUser_id(userId);
        columnBean.setId(columnId);
        columnBean.setCreator(creatorBean);
        SysUtil.startActivityWithIntent(MealActivity.this,
                UserColumnDetailActivity.class, intent_home.putExtra("columnBean", columnBean));
    }


    protected void initStatusBarColor() {
        Window window = getWindow();
        int sdk = Build.VERSION.SDK_INT;
        // From API 23 the status bar icons are drawn dark; from API 21 the bar itself is white.
        if (sdk >= Build.VERSION_CODES.M) {
            View decorView = window.getDecorView();
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            window.setStatusBarColor(Color.WHITE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code for the payment request marks the packet as bought and finishes this
        // screen.
        if (requestCode == 4373) {
            // These visibility changes mirror the subscribed state the detail response would set.
            btnBUyYes.setVisibility(View.VISIBLE);
            llColumn.setVisibility(View.GONE);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBarColor();
        setContentView(R.layout.activity_meal);
        // Views must be bound before initViews and initData touch them.
        ButterKnife.bind(this);

        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the web view through the same helper that initData created.
        webViewUtils.destroyWebView(webView);
        // Cancelling stops ticks from writing to views after destroy; the timer exists only when a
        // presale started it.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        //释放内存

        if (banner != null) {
            banner.destroy();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (banner != null) {
            // Banner autoplay runs only while the activity is visible; onStop stops it.
            banner.start();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stop();
        }
    }


}
