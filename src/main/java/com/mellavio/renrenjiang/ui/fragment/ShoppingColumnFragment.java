/*
 * Shows a purchase card inside a video screen for either a paid column or a service, and starts
 * payment when the buy button is tapped. onCreateView binds the views, registers on the EventBus
 * and picks the visible card. onStateChanged receives the column or service data, sets the type
 * and calls refreshViews. refreshViews fills the matching card and, for a column, asks the server
 * whether it is already subscribed. onViewClicked builds the intent for ConfirmPaymentActivity or
 * opens a purchase dialog. A String event on the bus switches the column button to its bought
 * state.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ShopFragmentColumnBean;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.model.ApiUserInfoService;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;
import com.mellavio.renrenjiang.utils.net.RetrofitManager;
import com.mellavio.renrenjiang.utils.webviewUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 视频内 购买服务 碎片
 */
public class ShoppingColumnFragment extends Fragment implements OnStateChangeListener {
    /**
     * Each field below is filled by ShoppingColumnFragment$$ViewBinder during onCreateView and
     * nulled again when the binding is released.
     */
    @BindView(R.id.cv_video_shopping)
    CardView cvVideoShopping;
    @BindView(R.id.iv_background)
    SimpleDraweeView ivBackground;
    @BindView(R.id.tv_column_detail_title_top)
    TextView tvColumnDetailTitleTop;
    @BindView(R.id.tv_column_title)
    TextView tvColumnTitle;
    @BindView(R.id.tv_only_num)
    TextView tvOnlyNum;
    @BindView(R.id.tv_smart_max)
    TextView tvSmartMax;
    @BindView(R.id.tv_smart_column_flag)
    TextView tvSmartColumnFlag;
    @BindView(R.id.ll_smart_column)
    RelativeLayout llSmartColumn;
    @BindView(R.id.tv_subscribe_count)
    TextView tvSubscribeCount;
    @BindView(R.id.tv_period)
    TextView tvPeriod;
    @BindView(R.id.tv_column_price)
    TextView tvColumnPrice;
    @BindView(R.id.tv_column_introduction_title)
    TextView tvColumnIntroductionTitle;
    @BindView(R.id.tv_column_introduction)
    TextView tvColumnIntroduction;
    @BindView(R.id.wx_triler_column_introduction)
    WebView wxColumnIntroduction;
    @BindView(R.id.tv_purchase_note_title)
    TextView tvPurchaseNoteTitle;
    @BindView(R.id.rl_column_detial_no)
    RelativeLayout rlColumnDetialNo;
    @BindView(R.id.tv_suitable_crowds)
    TextView tvSuitableCrowds;
    @BindView(R.id.tv_purchase_note)
    TextView tvPurchaseNote;
    @BindView(R.id.tv_column_detail_buy)
    TextView tvColumnDetailBuy;
    @BindView(R.id.cv_service_shopping)
    CardView cvServiceShopping;
    @BindView(R.id.tv_service_detail_buy)
    TextView tvServiceDetailBuy;
    @BindView(R.id.iv_service_detail_background)
    SimpleDraweeView ivServiceDetailBackground;
    @BindView(R.id.tv_service_detail_price)
    TextView tvServiceDetailPrice;
    @BindView(R.id.tv_service_detail_title)
    TextView tvServiceDetailTitle;
    @BindView(R.id.tv_service_detail_time)
    TextView tvServiceDetailTime;
    @BindView(R.id.tv_service_detail_place)
    TextView tvServiceDetailPlace;
    @BindView(R.id.tv_service_detail_detail)
    TextView tvServiceDetailDetail;
    @BindView(R.id.tv_service_detail_attention)
    TextView tvServiceDetailAttention;
    @BindView(R.id.tv_service_detail_title_top)
    TextView tvServiceDetailTitleTop;
    @BindView(R.id.ll_suitable_crowd)
    LinearLayout llSuitableCrowd;

    /**
     * Set in onAttach from the host context. It is only used to hide the host's bottom bar before
     * a service purchase.
     */
    private OnLiveShoppingListener listener;

    /**
     * Values for type. refreshViews only tests for typeService, so any other value shows the
     * column card.
     */
    private final int typeColumn = 0;
    private final int typeService = 1;

    /**
     * Starts as column. onStateChanged overwrites it to match whichever bean it receives.
     */
    private int type = typeColumn;
    /**
     * Set only through onStateChanged. While null, refreshViews leaves the column card's text
     * unfilled.
     */
    private ShopFragmentColumnBean columnBean;

    /**
     * Set only through onStateChanged. A service purchase tap reads it without a null check.
     */
    private ServiceBean serviceBean;
    /**
     * Created in onCreateView after readArguments. It prepares the introduction WebView and later
     * loads column descriptions into it.
     */
    private webviewUtils webViewUtils;
    /**
     * Taken from the "videoID" argument. Stays 0 when no arguments were given, and then no video
     * ID is put on the payment intent.
     */
    private int videoId;


    /**
     * Only useful before the view is built or before the next refresh. onStateChanged replaces the
     * value whenever new data arrives.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Needs the views already bound, because it toggles the two cards directly.
     */
    private void readArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // getInt returns 0 when the key is absent.
            videoId = arguments.getInt("videoID");
            // Visibility is set here only when arguments exist; refreshViews below repeats the
            // same choice either way.
            if (type == typeService) {
                cvServiceShopping.setVisibility(View.VISIBLE);
                cvVideoShopping.setVisibility(View.GONE);
            } else {
                cvServiceShopping.setVisibility(View.GONE);
                cvVideoShopping.setVisibility(View.VISIBLE);
            }
        }
        // Runs even without arguments, so the card matching type is always the visible one.
        refreshViews();
    }

    /**
     * Makes the card for the current type visible, hides the other, and fills it from the stored
     * bean when present. Concatenating with "" turns each value into text, and a null value shows
     * as "null".
     */
    private void refreshViews() {
        if (type == typeService) {
            cvServiceShopping.setVisibility(View.VISIBLE);
            cvVideoShopping.setVisibility(View.GONE);
            if (serviceBean != null) {
                // Price is shown after a currency sign, with no period suffix, unlike the column
                // price below.
                tvServiceDetailPrice.setText("￥" + serviceBean.getPrice());
                tvServiceDetailDetail.setText("" + serviceBean.getDescription());
                tvServiceDetailTitleTop.setText("" + serviceBean.getTitle());
                tvServiceDetailTitle.setText("" + serviceBean.getTitle());
                tvServiceDetailAttention.setText("" + serviceBean.getNotice());
                // append adds to whatever text the view already holds instead of replacing it.
                tvServiceDetailPlace.append("" + serviceBean.getPlace());
                tvServiceDetailTime.append("" + serviceBean.getTime_at());
                // Uri.parse throws on a null background. Catching every exception keeps the text
                // set above and leaves the image as it was.
                try {
                    ivServiceDetailBackground.setImageURI(Uri.parse(serviceBean.getBackground()));
                } catch (Exception ex) {
                }
            }
        } else {
            cvServiceShopping.setVisibility(View.GONE);
            cvVideoShopping.setVisibility(View.VISIBLE);
            // Returns before any view is touched when data is missing or the views are not bound
            // yet (tvColumnPrice is null).
            if (columnBean == null || columnBean.getColumn() == null || tvColumnPrice == null) {
                return;
            }
            if (columnBean.getColumn().getTitle() != null) {
                tvColumnDetailTitleTop.setText("" + columnBean.getColumn().getTitle());
            }
            ivBackground.setImageURI(columnBean.getColumn().getBackground());
            tvSubscribeCount.setText("订阅人数：" + columnBean.getColumn().getSubscriptions());
            tvPeriod.setText("已更新" + columnBean.getColumn().getActivities_count() + "期");
            tvPurchaseNote.setText("" + columnBean.getColumn().getNotes());
            tvSuitableCrowds.setText("" + columnBean.getColumn().getCrowd());
            // With price 99 and period 3, the label shows 99 followed by "/ 3" and the months
            // unit. With a period of 0 or less it shows only "￥ 99".
            if (columnBean.getColumn().getPeriod() > 0)
                tvColumnPrice.setText("￥ " + columnBean.getColumn().getPrice() + " / " + columnBean.getColumn().getPeriod() + "个月");
            else {
                tvColumnPrice.setText("￥ " + columnBean.getColumn().getPrice());

            }

            // Asynchronous check. The buy button is disabled only when the response body contains
            // both "result" and "ok" as substrings.
            checkSubscribedStatus(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    String result = response.body();
                    LogUtil.logDebugMessage("checkSubscribedStatus result = " + result);
                    if (result != null && result.contains("result") && result.contains("ok")) {
                        tvColumnDetailBuy.setText("已购买");
                        tvColumnDetailBuy.setEnabled(false);
                    }
                }

                // Failures are ignored, so the buy button keeps its current state.
                @Override
                public void onFailure(Call<String> call, Throwable t) {

                }
            }, String.valueOf(columnBean.getColumn().getId()));

            //故事介绍
            webViewUtils.loadContent(wxColumnIntroduction, columnBean.getColumn().getDescription());
        }
    }

    /**
     * Builds the API service from the shared RetrofitManager. The callback runs once the call
     * completes.
     */
    private void checkSubscribedStatus(Callback<String> checkUserSubscribeColumnRealResponseCallback, String id) {
        ApiUserInfoService apiUserInfoService = RetrofitManager.getInstance().create(ApiUserInfoService.class);
        apiUserInfoService.isColumnSubscribed(id).enqueue(checkUserSubscribeColumnRealResponseCallback);
    }


    /**
     * Listener entry point for new data. Keys are matched exactly and case-sensitively
     * ("columnbean" against "serviceBean"); any other key, or a null key, is ignored.
     */
    @Override
    public void onStateChanged(String key, AppConstants.STATE_VARIATE var, Object state) {
        // state must be a ShopFragmentColumnBean here, or the cast throws ClassCastException.
        if (key != null && key.equals("columnbean")) {
            type = typeColumn;

            columnBean = (ShopFragmentColumnBean) state;

            refreshViews();
        } else if (key != null && key.equals("serviceBean")) {
            type = typeService;

            serviceBean = (ServiceBean) state;

            refreshViews();
        }
    }

    /**
     * Called on the main thread for any String posted on the default EventBus while this fragment
     * is registered. The string itself is not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPurchaseSuccess(String recevier) {
        tvColumnDetailBuy.setText("已购买");
        tvColumnDetailBuy.setEnabled(false);
    }

    /**
     * The host must implement OnLiveShoppingListener, or the cast throws ClassCastException during
     * attach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        listener = (OnLiveShoppingListener) context;
    }


    /**
     * Adjusts only the service card's side margins: 50dp each side in landscape, 10dp in portrait.
     * Any other orientation leaves them unchanged.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LogUtil.logDebugMessage("shoppingfragment onConfigurationChanged=> ");
        LogUtil.logDebugMessage("newConfig.orientation=> " + newConfig.orientation);
        // The cast assumes the card's parent is a LinearLayout; another parent type would throw
        // ClassCastException.
        LinearLayout.LayoutParams lp = null;
        switch (newConfig.orientation) {
            // Top and bottom margins are set to 0 in both branches, so only the horizontal spacing
            // differs.
            case Configuration.ORIENTATION_LANDSCAPE:
                lp = (LinearLayout.LayoutParams) cvServiceShopping.getLayoutParams();
                lp.setMargins(ScreenUtil.dpToPx(50, MellavioApplication.getContext()), ScreenUtil.dpToPx(0, MellavioApplication.getContext()), ScreenUtil.dpToPx(50, MellavioApplication.getContext()), ScreenUtil.dpToPx(0, MellavioApplication.getContext()));
                cvServiceShopping.setLayoutParams(lp);
                break;

            case Configuration.ORIENTATION_PORTRAIT:
                lp = (LinearLayout.LayoutParams) cvServiceShopping.getLayoutParams();
                lp.setMargins(ScreenUtil.dpToPx(10, MellavioApplication.getContext()), ScreenUtil.dpToPx(0, MellavioApplication.getContext()), ScreenUtil.dpToPx(10, MellavioApplication.getContext()), ScreenUtil.dpToPx(0, MellavioApplication.getContext()));
                cvServiceShopping.setLayoutParams(lp);
                break;
        }
    }

    /**
     * Order matters: bind must come before readArguments, which touches the card views. The
     * WebView helper is created only after readArguments has run.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_column_shopping, container, false);
        ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so purchase events are received only while
        // views exist.
        EventBus.getDefault().register(this);
        readArguments();

        // Each new view gets its own helper, which sets up that view's WebView with the activity.
        webViewUtils=new webviewUtils();
        webViewUtils.initWebView(wxColumnIntroduction,getActivity());
        return view;
    }

    /**
     * Unregisters from the bus first, so no purchase event can reach the views while they are
     * being released.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // The WebView is released with its view, as each view builds its own.
        webViewUtils.destroyWebView(wxColumnIntroduction);
    }

    /**
     * Re-applied on every resume, so the WebView does not take focus from the rest of the screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        wxColumnIntroduction.setFocusable(false);
    }

    /**
     * Single handler for both buy buttons, told apart by the clicked view's ID.
     */
    @OnClick({R.id.tv_column_detail_buy, R.id.tv_service_detail_buy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_column_detail_buy:
                // Copies only title, price (as text), background, subscriptions and id into a new
                // ColumnsBean for the payment screen. This reads columnBean without a null check,
                // so column data must have arrived first.
                Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                //传送付款类型，service或者column
                intent.putExtra("intent_2payconfirm_paytype", "column");
                intent.putExtra("shoping_car", true);
                ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                columnsBean.setTitle(columnBean.getColumn().getTitle());
                columnsBean.setPrice(Double.toString(columnBean.getColumn().getPrice()));
                columnsBean.setBackground(columnBean.getColumn().getBackground());
                columnsBean.setSubscriptions(columnBean.getColumn().getSubscriptions());

                columnsBean.setId(columnBean.getColumn().getId());

                intent.putExtra("columnBean", columnsBean);
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                Log.d("setcolumnBean", columnBean + "");
                // Only positive IDs are forwarded; the default 0 is left off the intent.
                if (videoId > 0) {
                    intent.putExtra("videoID", videoId);
                }
                startActivity(intent);
                break;

            case R.id.tv_service_detail_buy:
                // Hides the host's bottom bar before either service purchase path.
                if (listener != null) {
                    listener.setBottomBarHidden(true);
                }

                // Service mode 2 opens the purchase options dialog with the service id. Every
                // other mode goes straight to ConfirmPaymentActivity with the whole serviceBean.
                if(serviceBean.getService_mode()==2){
                    DialogUtil.showCommodityPurchaseOptionsDialog(null,this,0,serviceBean.getId(),true,0);
                }
                else {
                    Intent intent1 = new Intent(getActivity(), ConfirmPaymentActivity.class);
                    intent1.putExtra("intent_2payconfirm_paytype", "service");
                    intent1.putExtra("serviceBean", serviceBean);
                    intent1.putExtra("shoping_car", true);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    if (videoId > 0) {
                        intent1.putExtra("videoID", videoId);
                    }
                    startActivity(intent1);
                }
                break;
        }
    }

    /**
     * Callback the host activity provides, letting this fragment hide the activity's bottom bar.
     */
    public interface OnLiveShoppingListener {
        void setBottomBarHidden(boolean b);
    }
}
