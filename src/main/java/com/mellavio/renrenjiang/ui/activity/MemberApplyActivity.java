/*
 * Shows a user's membership page: a profile header, the membership price and period, rules and
 * description, and a button that opens the payment screen. initFromIntent takes the user from an
 * intent extra; without one it fetches the current user and then the member info. onResume fetches
 * the member info again whenever userId is known. The member info fills the price texts and
 * supplies shareUrl, and initShareJson then builds shareJson, which the share handlers in onClick
 * pass to share along with an uploaded background image. userBean, userId, shareUrl and shareJson
 * are fields written by network callbacks and read by click handlers, so shareJson stays null
 * until member info with a non-empty share URL arrives.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NetworkImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pingplusplus.android.PingppLog;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.MemberBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;
import com.mellavio.renrenjiang.model.images.RequestManager;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class MemberApplyActivity extends BaseShareActivity implements View.OnClickListener {
    public static final String TAG = MemberApplyActivity.class.getSimpleName();

    @BindView(R.id.iv_member_apply_background)
    SimpleDraweeView ivMemberApplyBackground;

    @BindView(R.id.iv_member_apply_back)
    ImageView ivMemberApplyBack;

    @BindView(R.id.iv_member_apply_profile)
    NetworkImageView ivMemberApplyProfile;

    @BindView(R.id.tv_member_apply_nickname)
    TextView tvMemberApplyNickname;

    @BindView(R.id.tv_member_apply_description)
    TextView tvMemberApplyDescription;

    @BindView(R.id.rl_member_apply_info)
    RelativeLayout rlMemberApplyInfo;

    @BindView(R.id.tv_memeber_description)
    TextView tvMemeberDescription;

    @BindView(R.id.tv_member_rule)
    TextView tvMemberRule;

    @BindView(R.id.tv_member_apply)
    TextView tvMemberApply;
    @BindView(R.id.tv_member_price)
    TextView tvMemberPrice;
    @BindView(R.id.iv_share_home_page)
    ImageView ivShareHomePage;
    @BindView(R.id.rl_member_pay)
    RelativeLayout rlMemberPay;
    @BindView(R.id.tv_member_price_suffix)
    TextView tvMemberPriceSuffix;

    /**
     * Comes from the intent or from loadCurrentUser. It is sent to the payment screen and read by
     * the share threads through getUserBean.
     */
    private ShowBean userBean;
    private MemberBean memberBean;
    private String unsafeUrlChars = "[?`\" %|^{}<>\\\\]";
    /**
     * Stays 0 until a user is known; onResume treats a value above 0 as known.
     */
    private int userId;
    private String shareUrl;
    private String shareJson;
    /**
     * When true, the payment bar is hidden.
     */
    private boolean memberPreview;


    @Override
    protected void initData() {
        super.initData();
        initFromIntent();
        PingppLog.DEBUG = true;
    }

    /**
     * Requests this user's member info asynchronously. The callback fills the price, suffix, rule
     * and description texts and stores shareUrl. Parse errors, request failures and exceptions
     * thrown while queuing are only logged, so the texts keep whatever they showed before.
     */
    private void loadMemberInfo(int mUserId) {
        //获取信息
        try {
            HttpUtils.enqueueStringGet(HttpUtils.membersMemberInfoUrl("?user_id=" + mUserId), new RequestCallbackable<String>() {
                @Override
                public void onSuccess(String result) {
                    if (!TextUtils.isEmpty(result)) {
                        MemberBean memberBean;
                        try {
                            // A body that fastjson cannot map to MemberBean ends the callback
                            // without touching the views.
                            memberBean = JSON.parseObject(result, MemberBean.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                        if (memberBean != null) {
                            setMemberBean(memberBean);
                            int period = memberBean.getPeriod();
                            // Period is split into whole years and leftover months. Period 14
                            // gives year 1, month 2 and the suffix "元 / 1年2月"; period 12 gives "元
                            // / 1年"; period 0 gives "元 / 长期有效" (valid long-term).
                            int year = period / 12;
                            int month = 0 + period % 12;
                            String price = String.valueOf(memberBean.getPrice());
                            String prriodStr = "元" + (year == 0 && month == 0 ? " / 长期有效" : " / ") +
                                    (year != 0 ? year + "年" : "") +
                                    (month != 0 ? month + "月" : "");
                            tvMemberPrice.setText(price);
                            tvMemberPriceSuffix.setText(prriodStr);
                            tvMemberRule.setText(memberBean.getRules());
                            tvMemeberDescription.setText(memberBean.getDescription());
                            //获取到分享地址--生成分享Json
                            shareUrl = memberBean.getShare_url();
                            // An empty URL skips the rebuild, so shareJson keeps its earlier
                            // value, which is null at first.
                            if (!TextUtils.isEmpty(shareUrl)) {
                                initShareJson();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String message) {

                }
            }, new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * rlMemberPay is already used here, so ButterKnife.bind in initViews has to have run before
     * this method.
     */
    private void initFromIntent() {
        Intent intent = getIntent();
        userBean = (ShowBean) intent.getSerializableExtra("data_userBean");
        memberPreview = intent.getBooleanExtra("member_preview", false);
        if (memberPreview) {
            rlMemberPay.setVisibility(View.GONE);
        }
        // With a user from the intent, userId is set at once and the member info is requested by
        // onResume rather than here.
        if (userBean != null) {
            setUserBean(userBean);
            userId = userBean.getUser_id();
            showUserInfo(userBean);
        } else {
            loadCurrentUser();
        }
    }

    /**
     * Fetches the signed-in user's profile by the id stored in AppContext, then shows it and loads
     * that user's member info.
     */
    private void loadCurrentUser() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {
            @Override
            public RequestQueue getQueue() {
                return RequestManager.getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.usersShowUrl((long) AppContext.getUserId(MellavioApplication.getContext())), new Executable<String>() {
            @Override
            public void execute(String backAnchor) {
                if (!TextUtils.isEmpty(backAnchor)) {
                    ShowBean userBean = ShowBean.createFromAnchorString(backAnchor);
                    if (userBean != null) {
                        setUserBean(userBean);
                        userId = userBean.getUser_id();
                        showUserInfo(userBean);
                        //获取用户的会员分享信息
                        loadMemberInfo(userId);
                    }
                }
            }
        }, new Executable<VolleyError>() {
            // Errors are ignored, so the page stays without user or member info.
            @Override
            public void execute(VolleyError param) {

            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_member_apply);
        ButterKnife.bind(this);
    }

    @Override
    protected void initPageTag() {
        pageTag = MemberApplyActivity.class.getSimpleName();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 20480 matches the request code used when tv_member_apply opens the payment screen. On
        // result code 8192 the button shows "已是会员" (already a member), is disabled, and the page
        // closes.
        if (requestCode == 20480 && resultCode == 8192) {
            tvMemberApply.setText("已是会员");
            tvMemberApply.setEnabled(false);
            finish();
        }
    }

    @Override
    @OnClick({R.id.iv_member_apply_background, R.id.iv_share_home_page, R.id.iv_member_apply_back, R.id.tv_member_apply})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_member_apply_back:
                finish();
                break;
            // The copy and share cases are not among the ids in the @OnClick annotation above.
            // They run only when onClick receives a view with one of those ids.
            case R.id.ll_copy_address:
                // A null shareUrl reaches the clipboard helper unchanged.
                if (SysUtil.copyToClipboard(shareUrl)) {
                    Toastor.showShort("分享链接复制成功");
                } else {
                    Toastor.showShort("分享链接复制失败，请重试！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    // uploadAvatarImage returns its result directly, so it runs on a new thread
                    // before share is called. Any exception is only logged.
                    new CustomThreadFactory(MemberApplyActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String imageFile = HttpUtils.uploadAvatarImage(getUserBean().getBackground());
                                share(SHARE_MEDIA.SINA, shareJson, imageFile, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();

                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                // The popup is dismissed right away, without waiting for the upload thread.
                dismissSharePopup();
                break;
            case R.id.ll_share_wechat:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MemberApplyActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String imageFile = HttpUtils.uploadAvatarImage(getUserBean().getBackground());
                                share(SHARE_MEDIA.WEIXIN, shareJson, imageFile, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_group:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    new CustomThreadFactory(MemberApplyActivity.class.getSimpleName()).newThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String imageFile = HttpUtils.uploadAvatarImage(getUserBean().getBackground());
                                share(SHARE_MEDIA.WEIXIN_CIRCLE, shareJson, imageFile, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.tv_member_apply:
                //跳转费用页面
                Intent intent = new Intent(this, ConfirmPaymentActivity.class);
                intent.putExtra("intent_2payconfirm_paytype", "member");
                intent.putExtra("showBean", userBean);
                // SINGLE_TOP reuses an existing ConfirmPaymentActivity instance if it is already
                // at the top of the stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivityForResult(intent, 20480);
                break;
            case R.id.iv_share_home_page:
                showSharePopup(v);
                break;
        }
    }

    /**
     * Builds one JSON object with wechat, group and weibo entries that share the same description
     * and url. Only the wechat title gets the "会员专栏：" (member column) prefix. If userBean is null,
     * shareJson is left as it was.
     */
    @Override
    protected void initShareJson() {

        ShowBean userBean = getUserBean();
        if (userBean != null) {
            String nickname = escapeJson(userBean.getNickname());
            String description = escapeJson(userBean.getDescription());
            shareJson = "{\"wechat\":{\"title\":\"会员专栏：" + nickname +
                    "\",\"description\":\"" + description + "\",\"url\":\"" + shareUrl + "\"}," +
                    "\"group\":{\"title\":\"" + nickname +
                    "\",\"description\":\"" + description + "\",\"url\":\"" + shareUrl + "\"}," +
                    "\"weibo\":{\"title\":\"" + nickname +
                    "\",\"description\":\"" + description + "\",\"url\":\"" + shareUrl + "\"}}";
        }
    }

    /**
     * fastjson serializes the text as a quoted, escaped JSON string, and the outer quotes are cut
     * off. For example, a"b becomes a\"b. A null value becomes the text null through
     * String.valueOf.
     */
    private static String escapeJson(String value) {
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so member info is refreshed after returning from other screens,
        // for example the payment screen.
        if (userId > 0) {
            loadMemberInfo(userId);
        }
    }

    /**
     * The error and default drawables are set before setImageUrl so that they apply to this load.
     */
    private void showUserInfo(ShowBean user) {
        if (user != null) {
            tvMemberApplyNickname.setText(user.getNickname());
            tvMemberApplyDescription.setText(user.getDescription());
            ivMemberApplyProfile.setErrorImageResId(R.drawable.profile_for_network_image);
            ivMemberApplyProfile.setDefaultImageResId(R.drawable.ic_network_image_white);
            ivMemberApplyProfile.setImageUrl(user.getAvatar(), ImageCacheManager.getInstance()
                    .getImageLoader());
            ivMemberApplyBackground.setImageURI(Uri.parse(user.getBackground()));
        }
    }

    public ShowBean getUserBean() {
        return userBean;
    }

    public void setUserBean(ShowBean userBean) {
        this.userBean = userBean;
    }

    public MemberBean getMemberBean() {
        return memberBean;
    }

    public void setMemberBean(MemberBean memberBean) {
        this.memberBean = memberBean;
    }
}
