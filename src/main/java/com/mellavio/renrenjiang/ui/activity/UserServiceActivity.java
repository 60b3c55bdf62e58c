/*
 * Shows one user's services and reviews of them, loaded over Volley with the user id from the
 * ShowBean passed in the starting Intent. initViews binds the layout and puts up a loading state,
 * and initData sets the title, the two list adapters and their item clicks. On every onPageResume
 * four loads run: the service list, the review list, the user's profile (which also builds the
 * share JSON) and the share image. A service response reveals the content and the buy button.
 * Buying opens a purchase dialog or the payment screen, or a picker when there are several
 * services, and all clicks come through onClick.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.EvaluateBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShowBean;
import com.mellavio.renrenjiang.model.bean.UserServiceBean;
import com.mellavio.renrenjiang.ui.adapter.UserServiceEvaluateAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserServiceListAdapter;
import com.mellavio.renrenjiang.ui.widget.ServiceSelectWindow;
import com.mellavio.renrenjiang.utils.AsyncRequestable;
import com.mellavio.renrenjiang.utils.CustomThreadFactory;
import com.mellavio.renrenjiang.utils.Executable;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.ImageTools;
import com.mellavio.renrenjiang.utils.ListViewItemHeightUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;
import com.mellavio.renrenjiang.utils.VolleyRequestManager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class UserServiceActivity extends BaseShareActivity implements
        View.OnClickListener {

    /**
     * Passed to startActivityForResult by both purchase paths that open ConfirmPaymentActivity.
     */
    private static final int REQUEST_CODE_PAY = 0x1101;

    /**
     * These fields are filled by UserServiceActivity$$ViewBinder during ButterKnife.bind. They are
     * null before initViews binds them and after the unbinder clears them.
     */
    @BindView(R.id.iv_title_back_iv)
    ImageView ivTitleBackIv;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.iv_title_share)
    ImageView ivTitleShare;
    @BindView(R.id.lv_user_service)
    ListView lvUserService;
    @BindView(R.id.tv_user_service_moreservice)
    TextView tvUserServiceMoreservice;
    @BindView(R.id.lv_user_service_evaluate)
    ListView lvUserServiceEvaluate;
    @BindView(R.id.card_service_evaluate)
    CardView cardServiceEvaluate;
    @BindView(R.id.tv_user_service_introduce)
    TextView tvUserServiceIntroduce;
    @BindView(R.id.tv_user_service_link)
    TextView tvUserServiceLink;
    @BindView(R.id.tv_user_service_buy)
    TextView tvUserServiceBuy;
    @BindView(R.id.tv_user_service_evaluate_all)
    TextView tvUserServiceEvaluateAll;
    @BindView(R.id.rl_user_service_top)
    RelativeLayout rlContent;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llLoading;
    @BindView(R.id.rl_user_service_more)
    RelativeLayout moreServiceRL;
    @BindView(R.id.ll_user_service_center_introduce)
    RelativeLayout introduceRL;
    @BindView(R.id.ll_user_service_center_link)
    RelativeLayout linkRL;
    @BindView(R.id.ll_user_service_center_evaluate)
    RelativeLayout evaluateRL;
    @BindView(R.id.rl_user_service_evaluate_all)
    RelativeLayout moreEvaluateRL;


    private UserServiceEvaluateAdapter evaluateAdapter;
    private UserServiceListAdapter serviceListAdapter;
    private ShowBean showBean;
    private UserServiceBean userServiceBean;
    private String backgroundImage;
    private String shareContent;
    /**
     * Holds the full list from the last parsed service response, while the list view may show only
     * its first two entries. Item clicks, the buy button and the picker all index into this full
     * list. It stays null until a non-empty response arrives.
     */
    private List<ServiceBean> serviceList;
    /**
     * Holds the raw review JSON, passed unchanged to ServiceEvaluateListActivity. It stays null
     * until reviews load.
     */
    private String evaluateListJson;
    private int selectedIndex = -1;

    /**
     * Hides both the review card and the review section when the JSON yields no items. Up to three
     * reviews are shown in full. With more, only the first three are shown, plus the "see all" row
     * and a one-pixel divider footer. For example, five reviews give subList(0, 3) and a visible
     * "see all" row.
     */
    private void renderEvaluates(String jsonString) {
        if (EvaluateBean.getListFromString(jsonString) == null
                || EvaluateBean.getListFromString(jsonString).size() == 0) {
            cardServiceEvaluate.setVisibility(View.GONE);
            evaluateRL.setVisibility(View.GONE);
            return;
        }
        // The string is parsed a third time here; the null and size checks above used their own
        // parses.
        List<EvaluateBean> evaluateBeanList = EvaluateBean
                .getListFromString(jsonString);
        if (evaluateBeanList.size() <= 3) {
            moreEvaluateRL.setVisibility(View.GONE);
            evaluateAdapter.setBeans(evaluateBeanList);
        } else {
            final ImageView footerView = new ImageView(UserServiceActivity.this);
            RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 1);
            llParams.setMargins(0, ScreenUtil.dpToPx(5, UserServiceActivity.this), 0, ScreenUtil.dpToPx(5, UserServiceActivity.this));
            footerView.setBackgroundColor(getResources().getColor(R.color.global_divider_line));
            footerView.setLayoutParams(llParams);
            // Reviews reload on every resume, so this check stops a second divider from being
            // added to the same list.
            if (lvUserServiceEvaluate.getFooterViewsCount()<1)
                lvUserServiceEvaluate.addFooterView(footerView);

            moreEvaluateRL.setVisibility(View.VISIBLE);
            evaluateAdapter.setBeans(evaluateBeanList.subList(0, 3));
        }

        // The list height is recomputed from the rows just handed to the adapter.
        ListViewItemHeightUtil.setListViewHeight(lvUserServiceEvaluate,15);
    }

    /**
     * With no services it hides the content and the buy button and shows an error toast. Otherwise
     * it stores the full list and shows at most its first two entries.
     */
    private void renderServices(String jsonString) {
        if (ServiceBean.getListFromString(jsonString) == null
                || ServiceBean.getListFromString(jsonString).size() == 0) {
            rlContent.setVisibility(View.GONE);
            tvUserServiceBuy.setVisibility(View.GONE);
            Toastor.showShort("服务不在了！错误代码3001");
            return;
        }
        serviceList = ServiceBean.getListFromString(jsonString);
        // For example, three services show the first two plus the "more" row; tapping that row in
        // onClick shows all three.
        if (serviceList.size() <= 2) {
            moreServiceRL.setVisibility(View.GONE);
            serviceListAdapter.setBeans(serviceList);
        } else {
            moreServiceRL.setVisibility(View.VISIBLE);
            serviceListAdapter.setBeans(serviceList.subList(0, 2));
        }
        // After the height is computed from the rows, 5dp is added on top. The cast assumes the
        // list's parent is a RelativeLayout, and onClick repeats the same adjustment when the full
        // list is shown.
        ListViewItemHeightUtil.setListViewHeight(lvUserService,15);
        ((RelativeLayout.LayoutParams) (lvUserService.getLayoutParams())).height += ScreenUtil.dpToPx(5, this);
    }

    /**
     * Parses the profile, then hides the link and introduction sections whose text is empty and
     * fills the rest.
     */
    private void renderUserService(String jsonString) {
        try {
            userServiceBean = JSON.parseObject(jsonString, UserServiceBean.class);
            // The share JSON is built right after parsing, because initShareJson reads
            // userServiceBean.
            initShareJson();
            String otherLink = userServiceBean.getOther_link();
            String introduce = userServiceBean.getDescription();
            if (TextUtils.isEmpty(otherLink)) {
                linkRL.setVisibility(View.GONE);
                tvUserServiceLink.setVisibility(View.GONE);
            } else {
                tvUserServiceLink.setText(otherLink);
            }
            if (TextUtils.isEmpty(introduce)) {
                introduceRL.setVisibility(View.GONE);
                tvUserServiceIntroduce.setVisibility(View.GONE);
            } else {
                tvUserServiceIntroduce.setText(introduce);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the reviews for the shown user and renders them.
     */
    private void loadEvaluateList() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {

            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.evaluatesUrl(showBean.getUser_id()), new Executable<String>() {

            @Override
            public void execute(String jsonString) {
                // The JSON is stored before rendering so the review item click and the "see all"
                // row can pass it on later.
                evaluateListJson = jsonString;
                renderEvaluates(jsonString);
            }
        }, new Executable<VolleyError>() {

            @Override
            public void execute(VolleyError data) {
                // A failed request is only logged, and the review area keeps whatever it last
                // showed.
                LogUtil.logDebugWithPrefix("UserServiceActivity getEvaluateList volley error "
                        + data.toString());
            }
        });
    }

    /**
     * Fetches the shown user's services. On success it leaves the loading state and renders the
     * list.
     */
    private void loadServiceList() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {

            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.servicesUrlByUser(showBean.getUser_id()), new Executable<String>() {

            @Override
            public void execute(String jsonString) {
                LogUtil.logWarning(jsonString);
                // The loading state ends before rendering, and renderServices may hide the content
                // and buy button again if the list is empty. On error this callback never runs, so
                // the loading view stays up.
                llLoading.setVisibility(View.GONE);
                rlContent.setVisibility(View.VISIBLE);
                tvUserServiceBuy.setVisibility(View.VISIBLE);
                renderServices(jsonString);
            }
        }, new Executable<VolleyError>() {

            @Override
            public void execute(VolleyError data) {
                LogUtil.logDebugWithPrefix("UserServiceActivity getServiceList volley error "
                        + data.toString());
            }
        });
    }

    /**
     * Sets backgroundImage, the image handed to share, in two steps.
     */
    private void loadBackgroundImage() {


        InputStream inputStream = null;
        try {
            // First the bundled asset is decoded and compressed on the calling thread, so a share
            // image exists right away.
            inputStream = MellavioApplication.getContext()
                    .getAssets().open("bg_london.png");
            backgroundImage =
                    ImageTools.compressBitmapToSize(BitmapFactory.decodeStream(inputStream), 32);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // Then a worker thread replaces backgroundImage with the result of
        // HttpUtils.uploadAvatarImage on the show's background. Until that assignment happens,
        // shares use the value built from the asset.
        new CustomThreadFactory(UserServiceActivity.class.getSimpleName()).newThread(new Runnable() {
            @Override
            public void run() {
                backgroundImage = HttpUtils.uploadAvatarImage(showBean.getBackground());
            }
        }).start();

    }

    /**
     * Fetches the shown user's profile, which fills the introduction and link sections and the
     * share content.
     */
    private void loadUserService() {
        HttpUtils.enqueueGetVolley(new AsyncRequestable() {

            @Override
            public RequestQueue getQueue() {
                return VolleyRequestManager.getInstance().getRequestQueue();
            }

            @Override
            public String getQueueTag() {
                return null;
            }
        }, HttpUtils.showersInfoUrl(showBean.getUser_id()), new Executable<String>() {

            @Override
            public void execute(String jsonString) {
                renderUserService(jsonString);
            }
        }, new Executable<VolleyError>() {

            @Override
            public void execute(VolleyError data) {
                LogUtil.logDebugWithPrefix("UserServiceActivity getEvaluateList volley error "
                        + data.toString());
            }
        });
    }

    @Override
    protected void initShareJson() {
        try {
            if (userServiceBean != null) {
                final String sharUrl = userServiceBean.getServices_share_url();
                // Builds three share targets, each with a title, a description and a url. Nickname
                // and description go through jsonEscape so quotes or backslashes in them keep the
                // JSON well formed, while the url is inserted as it is. The first target's title
                // carries a fixed prefix; the other two titles use the nickname alone.
                shareContent = "{\"wechat\":"

                        + "{\"title\":\"服务列表:" + jsonEscape(userServiceBean.getNickname()) + "\","
                        + "\"description\":\"" + jsonEscape(userServiceBean.getDescription())
                        + "\",\"url\":\"" + sharUrl + "\"},"
                        + "\"group\":{\"title\":\"" + jsonEscape(userServiceBean.getNickname()) + "\","
                        + "\"description\":\"" + jsonEscape(userServiceBean.getDescription())
                        + "\",\"url\":\"" + sharUrl + "\"},"
                        + "\"weibo\":{\"title\":\"" + jsonEscape(userServiceBean.getNickname()) + "\","
                        + "\"description\":\"" + jsonEscape(userServiceBean.getDescription())
                        + "\",\"url\":\"" + sharUrl + "\"}}";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value escaped for use inside a JSON string literal. JSON.toJSONString quotes and
     * escapes it, and the outer quotes are then cut off. For example, a"b becomes "a\"b" and then
     * a\"b. A null value becomes the text null through String.valueOf.
     */
    private static String jsonEscape(String value) {
        String quoted = JSON.toJSONString(String.valueOf(value));
        return quoted.substring(1, quoted.length() - 1);
    }

    @Override
    protected void onPageResume() {
        super.onPageResume();
        loadServiceList();
        loadEvaluateList();
        loadUserService();
        loadBackgroundImage();
    }

    @Override
    protected void initData() {
        super.initData();
        showBean = (ShowBean) getIntent().getSerializableExtra(
                "intent_2userservice_showbean");

        tvTitleName.setText(showBean.getNickname());
        ivTitleShare.setVisibility(View.VISIBLE);

        serviceListAdapter = new UserServiceListAdapter(UserServiceActivity.this);
        evaluateAdapter = new UserServiceEvaluateAdapter(UserServiceActivity.this);

        lvUserService.setAdapter(serviceListAdapter);
        lvUserServiceEvaluate.setAdapter(evaluateAdapter);
        lvUserService.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The position indexes serviceList directly. This works because the adapter holds
                // either the whole list or its leading entries.
                intent.putExtra("intent_2service_detail", serviceList.get(position));
                SysUtil.startActivityWithIntent(UserServiceActivity.this, ServiceDetailActivity.class, intent);
            }
        });
        lvUserServiceEvaluate.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Intent intent = new Intent();
                // The clicked position is ignored, so any row in the review list opens the full
                // review screen with the raw JSON.
                intent.putExtra("intent_2service_evaluate", evaluateListJson);
                SysUtil.startActivityWithIntent(UserServiceActivity.this, ServiceEvaluateListActivity.class, intent);
            }
        });
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_user_service);
        ButterKnife.bind(this);

        // Starting state: the loading view is visible, and the content and buy button stay hidden
        // until loadServiceList succeeds.
        llLoading.setVisibility(View.VISIBLE);
        rlContent.setVisibility(View.GONE);
        tvUserServiceBuy.setVisibility(View.GONE);

        tvTitleName.setTextColor(this.getResources().getColor(
                R.color.text_color_deep_red));
    }

    @OnClick({R.id.iv_title_back_iv, R.id.iv_title_share, R.id.tv_user_service_buy,
            R.id.rl_user_service_more, R.id.rl_user_service_evaluate_all})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_service_buy:
                // The services have not loaded yet, so the tap does nothing.
                if (serviceList == null) {
                    return;
                }

                try {
                    // Blocks buying one's own services by comparing the first service's owner with
                    // the logged-in user. Any exception here is only logged, and the purchase flow
                    // carries on.
                    if (serviceList != null
                            && serviceList.size() > 0
                            && serviceList.get(0).getUser_id() == AppContext
                            .getUserId(MellavioApplication.getContext())) {
                        Toastor.showShort("不能购买自己的服务哦!");
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // For example, a single service with mode 2 opens the purchase options dialog, a
                // single service with another mode opens the payment screen, and two or more
                // services open the picker.
                if (serviceList.size() == 1) {
                    if (serviceList.get(0).getService_mode() == 2) {
                        DialogUtil.showCommodityPurchaseOptionsDialog(this, null, 0, serviceList.get(0).getId(), true, 0);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, ConfirmPaymentActivity.class);
                        intent.putExtra("intent_2payconfirm_paytype", "service");
                        intent.putExtra("serviceBean",
                                serviceList.get(0));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                } else {
                    showServiceSelectWindow();
                }
                break;
            case R.id.rl_user_service_more:
                // Shows the full list and hides the "more" row, then repeats the height adjustment
                // from renderServices.
                serviceListAdapter.setBeans(serviceList);
                moreServiceRL.setVisibility(View.GONE);
                ListViewItemHeightUtil.setListViewHeight(lvUserService, 15);
                ((RelativeLayout.LayoutParams) (lvUserService.getLayoutParams())).height += ScreenUtil.dpToPx(5, this);
                break;
            case R.id.iv_title_back_iv:
                finish();
                break;
            case R.id.iv_title_share:
                showSharePopup(v);
                break;

            // These ids are not in the @OnClick list, so these cases run only when another view,
            // such as a share popup entry, sets this activity as its click listener. Each case
            // checks that the target app is installed, toasts if it is not, and closes the popup
            // either way.
            case R.id.ll_share_wechat:
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN, shareContent,
                            backgroundImage, null);
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_weibo:
                if (SysUtil.isAppInstalled("com.sina.weibo")) {
                    share(SHARE_MEDIA.SINA, shareContent,
                            backgroundImage, null);
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_share_group:
                // Uses the same installed-package check as the first share case.
                if (SysUtil.isAppInstalled("com.tencent.mm")) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, shareContent,
                            backgroundImage, null);
                } else {
                    Toastor.showShort("抱歉，您暂未安装该应用！");
                }
                dismissSharePopup();
                break;
            case R.id.ll_copy_address:
                // Copies the show's home page URL, which differs from the services share URL
                // placed in shareContent.
                if (SysUtil.copyToClipboard(showBean.getHome_page_url())) {
                    Toastor.showShort("分享链接复制成功");
                } else {
                    Toastor.showShort("分享链接复制失败，请重试！");
                }
                dismissSharePopup();
                break;
            case R.id.rl_user_service_evaluate_all:
                // Does the same as tapping a review row.
                Intent intent = new Intent();
                intent.putExtra("intent_2service_evaluate", evaluateListJson);
                SysUtil.startActivityWithIntent(UserServiceActivity.this, ServiceEvaluateListActivity.class, intent);
                break;
        }
    }

    @Override
    protected void init() {

    }

    /**
     * Opens the picker over the full service list, anchored at the bottom with the buy button as
     * the anchor view.
     */
    private void showServiceSelectWindow() {

        ServiceSelectWindow window = new ServiceSelectWindow();
        window.setServiceBeanList(serviceList);
        window.setAnimationStyle(R.style.popup_window_display_anim);
        window.showAtLocation(tvUserServiceBuy, Gravity.BOTTOM, 0, 0);
        window.setOnItemClickListener(new ServiceSelectWindow.OnItemClickListener() {
            @Override
            public void onItemClick(boolean isApply, int serviceBeanPosition) {
                // Acts only on a confirmed choice with a real position; any other callback is
                // ignored. The chosen service then takes the same mode-2 test as a single service
                // does in onClick.
                if (isApply && serviceBeanPosition != -1) {
                    if (serviceList.get(serviceBeanPosition).getService_mode() == 2) {
                        DialogUtil.showCommodityPurchaseOptionsDialog(UserServiceActivity.this, null, 0, serviceList.get(serviceBeanPosition).getId(), true, 0);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(UserServiceActivity.this, ConfirmPaymentActivity.class);
                        intent.putExtra("intent_2payconfirm_paytype", "service");
                        intent.putExtra("serviceBean",
                                serviceList.get(serviceBeanPosition));
                        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivityForResult(intent, REQUEST_CODE_PAY);
                    }
                }
            }
        });
    }
}
