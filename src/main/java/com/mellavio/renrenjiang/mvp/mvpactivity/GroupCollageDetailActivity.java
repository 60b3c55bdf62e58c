/*
 * Shows a group-purchase ("拼团") screen for one column and lets the user share it or buy it.
 * onCreate binds the views, sets up pull-to-refresh and reads the intent extras. It then starts an
 * asynchronous initData fetch and fills the static column fields right away with showColumnInfo.
 * When the fetch returns, initData stores collageBean, shows prices and picks one of three panels
 * (in progress, success, failure) from the status of the group, or of the joined record when there
 * is no group. The in-progress panel runs a countdown that refetches when it ends. Clicks go
 * through onClick to sharing, buying at group price, buying alone or returning to MainActivity.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ColumnCollageBean;
import com.mellavio.renrenjiang.model.bean.MessageEvent;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The activity is its own click listener; the generated binder routes the six annotated ids to
 * onClick.
 */
public class GroupCollageDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.column_bg)
    SimpleDraweeView columnBg;

    @BindView(R.id.column_name)
    TextView columnName;

    @BindView(R.id.user_avatar)
    SimpleDraweeView userAvatar;

    @BindView(R.id.user_name)
    TextView userName;

    @BindView(R.id.group_price)
    TextView groupPrice;

    @BindView(R.id.original_price)
    TextView originalPrice;

    @BindView(R.id.dis_count_price)
    TextView disCountPrice;

    @BindView(R.id.group_start)
    TextView groupStart;

    @BindView(R.id.inCollage)
    ConstraintLayout inCollage;

    @BindView(R.id.now_count)
    TextView nowCount;

    @BindView(R.id.all_count)
    TextView allCount;

    @BindView(R.id.group_progress)
    ProgressBar groupProgress;

    @BindView(R.id.countdownView)
    CountdownView countdownView;

    @BindView(R.id.tv_direct_buy)
    TextView tvDirectBuy;

    @BindView(R.id.successCollage)
    ConstraintLayout successCollage;

    @BindView(R.id.failCollage)
    ConstraintLayout failCollage;

    @BindView(R.id.refreshLayout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Defaults to 0 when the intent carries no "groupId". It is sent as the request key in
     * initData and appended to the share URL.
     */
    private int groupId;
    private ColumnBean.ColumnsBean column;
    /**
     * Set only by a successful response in initData. buyGroupColumn reads its group_conf, so that
     * path depends on a fetch having completed.
     */
    private ColumnCollageBean collageBean;
    private int related_activity_id;
    /**
     * Built once by showShareTip and never reset to null, so the share tip appears at most once
     * per activity instance.
     */
    private AlertDialog dialog;
    /**
     * Read from the intent, defaulting to false. It gates the share tip in the in-progress group
     * branch.
     */
    private boolean isUserGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_collage);
        initStatusBarColor();
        // Must follow setContentView, because binding looks each id up in the inflated layout.
        ButterKnife.bind(this);
        RRJHeaderView headerView = new RRJHeaderView(this);
        refreshLayout.setHeaderView(headerView);
        refreshLayout.setFloatRefresh(false);
        refreshLayout.setOverScrollRefreshShow(false);
        // Load-more is disabled, so only pull-down refresh reaches the listener.
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down reruns the fetch. Both callbacks in initData call finishRefreshing,
                // which ends the spinner.
                initData();
            }
        });
        groupId = getIntent().getIntExtra("groupId", 0);
        // showColumnInfo and most later methods dereference column, so the caller must pass a
        // "column" extra.
        column = (ColumnBean.ColumnsBean) getIntent().getSerializableExtra("column");
        related_activity_id = getIntent().getIntExtra("related_activity_id", 0);
        isUserGroup = getIntent().getBooleanExtra("isUserGroup", false);
        // initData returns before its response arrives. The column fields are filled immediately,
        // and the price and status views change later in the callback.
        initData();
        showColumnInfo();
    }

    private void showColumnInfo() {
        columnBg.setImageURI(Uri.parse(column.getBackground()));
        columnName.setText(column.getTitle());
        originalPrice.setText("￥" + column.getPrice());
        // strike through the original price
        originalPrice.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    private void initData() {

        // The groupId after the callback is the id whose collage detail is requested.
        new UserColumnModelImpl().getCollageDetail(new Callback<ColumnCollageBean>() {
            @Override
            public void onResponse(Call<ColumnCollageBean> call, Response<ColumnCollageBean> response) {
                // Refreshing is finished before the body check, so the spinner stops even when the
                // body is null.
                refreshLayout.finishRefreshing();
                if (null != response && null != response.body()) {
                    collageBean = response.body();
                    groupPrice.setText("￥" + collageBean.getGroup_conf().getGroup_price());
                    // The saving is column price minus group price in BigDecimal. For example,
                    // prices 99 and 69 show "省￥30".
                    BigDecimal price = new BigDecimal(column.getPrice());
                    BigDecimal groupBigDecimal = new BigDecimal(collageBean.getGroup_conf().getGroup_price());
                    disCountPrice.setText("省￥" + price.subtract(groupBigDecimal).toString());
                    // A non-null group decides the panel. Otherwise the joined record does, and
                    // its branch has the same panels but no share-tip check.
                    if (collageBean.getGroup() != null) {
                        // Status -1 shows the failure panel, 0 the in-progress panel and 1 the
                        // success panel. Any other value leaves visibility as it was.
                        switch (collageBean.getGroup().getStatus()) {
                            case -1:
                                // In the failure state the buy button is relabelled with the
                                // column's full price.
                                tvDirectBuy.setText("￥" + column.getPrice() + "原价购买");
                                inCollage.setVisibility(View.GONE);
                                successCollage.setVisibility(View.GONE);
                                failCollage.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                if (collageBean.getGroup() != null) {
                                    // members is a JSON array string. The tip is requested for
                                    // each entry that is the current user, has "show" false, and
                                    // only when isUserGroup is true. Repeat requests do nothing
                                    // because of the dialog guard.
                                    JSONArray membersArray = JSON.parseArray(collageBean.getGroup().getMembers());
                                    for (int i = 0; i < membersArray.size(); i++) {
                                        JSONObject memberJsonObject = (JSONObject) membersArray.get(i);
                                        if (AppContext.getUserId(GroupCollageDetailActivity.this) == memberJsonObject.getInteger("user_id") && !memberJsonObject.getBoolean("show") && isUserGroup) {
                                            showShareTip();
                                        }
                                    }

                                }
                                inCollage.setVisibility(View.VISIBLE);
                                successCollage.setVisibility(View.GONE);
                                failCollage.setVisibility(View.GONE);
                                nowCount.setText("已有" + collageBean.getGroup().getReal_number() + "人参团 /");
                                allCount.setText(collageBean.getGroup().getProple_number() + "人可成团");
                                // An integer percentage that truncates. For example, 2 of 3 people
                                // gives 200 / 3 = 66.
                                int progress = collageBean.getGroup().getReal_number() * 100 / collageBean.getGroup().getProple_number();
                                groupProgress.setProgress(progress);
                                // expire_at is in seconds. The cast to long before multiplying by
                                // 1000 keeps the product from overflowing int, and the countdown
                                // runs for the remaining milliseconds.
                                Long endTime = (long) collageBean.getGroup().getExpire_at() * 1000;
                                long now = System.currentTimeMillis();
                                countdownView.start(endTime - now);
                                // When the countdown reaches zero the detail is fetched again, so
                                // the panel follows the group's new status.
                                countdownView.setOnCountdownEndListener(cv -> {
                                    GroupCollageDetailActivity.this.initData();
                                });
                                break;
                            case 1:
                                inCollage.setVisibility(View.GONE);
                                successCollage.setVisibility(View.VISIBLE);
                                failCollage.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    } else {
                        switch (collageBean.getJoined().getStatus()) {
                            case -1:
                                tvDirectBuy.setText("￥" + column.getPrice() + "原价购买");
                                inCollage.setVisibility(View.GONE);
                                successCollage.setVisibility(View.GONE);
                                failCollage.setVisibility(View.VISIBLE);
                                break;
                            case 0:
                                inCollage.setVisibility(View.VISIBLE);
                                successCollage.setVisibility(View.GONE);
                                failCollage.setVisibility(View.GONE);
                                nowCount.setText("已有" + collageBean.getJoined().getReal_number() + "人参团 /");
                                allCount.setText(collageBean.getJoined().getProple_number() + "人可成团");
                                int progress = collageBean.getJoined().getReal_number() * 100 / collageBean.getJoined().getProple_number();
                                groupProgress.setProgress(progress);
                                Long endTime = (long) collageBean.getJoined().getExpire_at() * 1000;
                                long now = System.currentTimeMillis();
                                countdownView.start(endTime - now);
                                countdownView.setOnCountdownEndListener(cv -> {
                                    GroupCollageDetailActivity.this.initData();
                                });
                                break;
                            case 1:
                                inCollage.setVisibility(View.GONE);
                                successCollage.setVisibility(View.VISIBLE);
                                failCollage.setVisibility(View.GONE);
                                break;
                            default:
                                break;
                        }
                    }
                    // The first member's avatar and nickname are shown as the group's initiator,
                    // together with the group's creation time.
                    if (collageBean.getGroup() != null) {
                        JSONArray membersArray = JSON.parseArray(collageBean.getGroup().getMembers());
                        JSONObject jsonObject = (JSONObject) membersArray.get(0);
                        userAvatar.setImageURI(Uri.parse(jsonObject.getString("avatar")));
                        userName.setText(jsonObject.getString("nickname"));
                        // The 1000L makes the product long. With int arithmetic, any value above
                        // 2,147,483 seconds would wrap.
                        Date date = new Date(collageBean.getGroup().getCreated_at() * 1000L);
                        // Formats in the device's default time zone.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        groupStart.setText(simpleDateFormat.format(date) + "  发起拼团");
                    }

                }

            }

            @Override
            public void onFailure(Call<ColumnCollageBean> call, Throwable t) {
                // A failed request only stops the refresh. The views keep whatever they showed
                // before.
                refreshLayout.finishRefreshing();
            }
        }, groupId);
    }

    private void showShareTip() {
        if (dialog == null) {
            View view = View.inflate(this, R.layout.pop_share_again, null);
            // Builder.show creates and displays the dialog in one call, so the tip appears before
            // its text and listeners are set on the inflated view.
            dialog = new AlertDialog.Builder(this, R.style.fillet_dialog_style).setView(view).show();
            TextView tvMessage = (TextView) view.findViewById(R.id.tv_share_message);
            SpannableStringBuilder spannable = new SpannableStringBuilder("分享3次以上，拼课成功率高达95% 快分享给你的朋友加入拼课吧");
            // The span's end index is exclusive, so characters 2 and 3, "3次", are coloured.
            spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#EC1B1A")), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMessage.setText(spannable);
            ImageView ivFinish = (ImageView) view.findViewById(R.id.iv_d);
            ivFinish.setOnClickListener(v -> {
                dismissDialog(v);
            });
            TextView tvShare = (TextView) view.findViewById(R.id.tv_share_again);
            tvShare.setOnClickListener(v -> {
                dismissDialogAndShare(v);
            });
        }
    }

    /**
     * The dialog is hidden but kept, so showShareTip will not build it again.
     */
    private void dismissDialog(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Sharing starts whether or not the dialog was still showing.
     */
    private void dismissDialogAndShare(View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        shareColumn();
    }

    @OnClick({R.id.back, R.id.share_icon, R.id.tv_direct_buy, R.id.close_collage, R.id.view_collage, R.id.share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share_icon:
            // Both share controls run the same share action.
            case R.id.share:
                shareColumn();
                break;
            case R.id.close_collage:
                // finish only schedules teardown, so the purchase screen started on the next line
                // still opens.
                finish();
                buyGroupColumn();
                break;
            case R.id.tv_direct_buy:
                finish();
                buyColumnAlone();
                break;
            case R.id.view_collage:
                finish();
                // The event (code 111 with the label "已购专栏") is posted before MainActivity is
                // started.
                EventBus.getDefault().post(new MessageEvent(111, "已购专栏"));
                Intent intent = new Intent(this, MainActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void shareColumn() {
        String title = AppContext.getNickName(MellavioApplication.getInstance()) + "向您推荐了一套很棒的精品课程，一次学习，终身受益！";

        // "&groupId=" is appended directly, so share_url is expected to already contain a query
        // string.
        String url = column.getShare_url() + "&groupId=" + groupId;
        ShareUtils shareUtils = new ShareUtils();
        // Shares as a web page to WeChat, using the column's background image as the thumbnail and
        // its title as the description.
        shareUtils.shareWebPage(this, SHARE_MEDIA.WEIXIN, title, column.getBackground(), column.getTitle(), url);
    }

    public void buyGroupColumn() {
        if (null != column) {
            // A user cannot buy their own column. A toast is shown and nothing is started.
            if (column.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getInstance())) {
                Toastor.showShort("不能订阅自己的专栏哦");
                return;
            }
            Intent intent = new Intent(this, ConfirmPaymentActivity.class);
            intent.putExtra("columnBean", column);
            intent.putExtra("intent_2payconfirm_paytype", "column");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("related_activity_id", related_activity_id);
            intent.putExtra("isOwn", true);
            intent.putExtra("isGroup", true);
            // Price and id come from the group_conf of the latest response, and the config id, not
            // the groupId field, is sent as "groupId".
            intent.putExtra("groupPrice", collageBean.getGroup_conf().getGroup_price());
            intent.putExtra("groupId", collageBean.getGroup_conf().getId());
            SysUtil.startActivityWithIntent(GroupCollageDetailActivity.this, ConfirmPaymentActivity.class, intent);
        }
    }

    /**
     * On API 23 and above the status bar uses dark icons. On API 21 and above it is painted white
     * to match.
     */
    protected void initStatusBarColor() {
        Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            window.setStatusBarColor(Color.WHITE);
        }
    }

    /**
     * Same checks and extras as buyGroupColumn, but without isOwn, isGroup, groupPrice or groupId,
     * so it does not read collageBean.
     */
    public void buyColumnAlone() {
        if (null != column) {
            if (column.getCreator().getUser_id() == AppContext.getUserId(MellavioApplication.getInstance())) {
                Toastor.showShort("不能订阅自己的专栏哦");
                return;
            }
            Intent intent = new Intent(this, ConfirmPaymentActivity.class);
            intent.putExtra("columnBean", column);
            intent.putExtra("intent_2payconfirm_paytype", "column");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("related_activity_id", related_activity_id);
            SysUtil.startActivityWithIntent(GroupCollageDetailActivity.this, ConfirmPaymentActivity.class, intent);
        }
    }
}
