/*
 * Shows one purchasable service on a card and sends a buy tap either to a purchase options dialog
 * or to a payment confirmation screen. onCreateView binds the views, keeps the layout text of the
 * place and time views, and reads a video id from the arguments. Service data arrives later
 * through onStateChanged, which stores the bean and fills the views, and the buy handler reads
 * that same stored bean. The hosting activity must implement OnLiveShoppingListener, and the
 * card's side margins follow the screen orientation.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.constant.AppConstants;

public class ShoppingFragment extends Fragment implements OnStateChangeListener{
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
    @BindView(R.id.tv_service_detail_buy)
    TextView tvServiceDetailBuy;
    @BindView(R.id.tv_service_detail_title_top)
    TextView tvServiceDetailTitleTop;
    @BindView(R.id.cv_video_shopping)
    CardView cvVideoShopping;

    /**
     * Set from the host in onAttach, and told that the shopping panel is visible on each buy tap.
     */
    private OnLiveShoppingListener listener;

    /**
     * Null until the first onStateChanged call, and both bindServiceData and onClick check it
     * before use.
     */
    private ServiceBean serviceBean;
    /**
     * Stays 0 when absent from the arguments, and then it is not forwarded to the payment screen.
     */
    private int videoId;
    private Unbinder unbinder;
    /**
     * Layout text of the place and time views, captured before any data is appended so it can
     * serve as a fixed label.
     */
    private CharSequence placePrefix;
    private CharSequence timePrefix;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_service_shopping, container,
                false);
        // Binding must come first because the two prefix reads below use the bound views.
        unbinder = ButterKnife.bind(this, view);
        placePrefix = tvServiceDetailPlace.getText();
        timePrefix = tvServiceDetailTime.getText();
        readArguments();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field, while bindServiceData and onConfigurationChanged use those
        // fields and so rely on the view still existing.
        unbinder.unbind();
    }

    private void readArguments() {
        Bundle argument = getArguments();
        if (argument != null) {
            // Read under the key videoID, and a missing key yields 0.
            videoId = argument.getInt("videoID");
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    /**
     * The price gets a fixed prefix character. Concatenating with an empty string turns each
     * value, including a null one, into text before it is shown.
     */
    private void bindServiceData(){
        if (serviceBean !=null){
            tvServiceDetailPrice.setText("\uffe5"+serviceBean.getPrice());
            tvServiceDetailDetail.setText(""+serviceBean.getDescription());
            tvServiceDetailTitleTop.setText(""+serviceBean.getTitle());
            tvServiceDetailTitle.setText(""+serviceBean.getTitle());
            tvServiceDetailAttention.setText(""+serviceBean.getNotice());
            // The place and time views are reset to their layout text, then the value is appended
            // after it, so each call shows only the latest value.
            tvServiceDetailPlace.setText(placePrefix);
            tvServiceDetailPlace.append(""+serviceBean.getPlace());
            tvServiceDetailTime.setText(timePrefix);
            tvServiceDetailTime.append(""+serviceBean.getTime_at());
            // Uri.parse throws on a null background, and the catch below absorbs that too.
            try {
                ivServiceDetailBackground.setImageURI(Uri.parse(serviceBean.getBackground()));
            }catch (Exception e){
                // an invalid background url leaves the image unset
            }
        }
    }

    @Override
    public void onStateChanged(String key, AppConstants.STATE_VARIATE name, Object value) {
        // The value must be a ServiceBean or the cast throws. key and name are not checked, so any
        // state change delivered here replaces the shown service.
        serviceBean = (ServiceBean) value;
        bindServiceData();

    }

    public interface OnLiveShoppingListener {
        void setShoppingVisible(boolean shoppingVisible);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host context implements
        // OnLiveShoppingListener.
        listener = (OnLiveShoppingListener) context;
    }

    @OnClick({R.id.tv_service_detail_buy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_service_detail_buy:
                if (listener != null){
                    listener.setShoppingVisible(true);
                }
                // Without a serviceBean from onStateChanged the tap goes no further. Mode 2
                // goes through the options dialog; every other mode goes straight to
                // ConfirmPaymentActivity.
                if (serviceBean == null) {
                    break;
                }
                if (serviceBean.getService_mode() == 2) {
                    // The dialog gets this fragment and the service id.
                    DialogUtil.showCommodityPurchaseOptionsDialog(null, this, 0,
                            serviceBean.getId(), true, 0);
                } else {
                    // The extras mark the purchase as a service and carry the bean itself.
                    // SINGLE_TOP reuses the payment screen if it is already on top of the task.
                    Intent intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                    intent.putExtra("intent_2payconfirm_paytype",
                            "service");
                    intent.putExtra("serviceBean",
                            serviceBean);
                    intent.putExtra("shoping_car",true);
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    // Only a positive id is forwarded, so the 0 left by a missing argument is
                    // never sent.
                    if (videoId > 0) {
                        intent.putExtra("videoID", videoId);
                    }
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.logDebugWithPrefix("shoppingfragment onConfigurationChanged=> ");
        LogUtil.logDebugWithPrefix("newConfig.orientation=> " + newConfig.orientation);
        // Only landscape and portrait change the margins, and any other orientation keeps the
        // current ones. The cast requires the card's parent to be a LinearLayout.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // wider side margins for the shopping card in landscape
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvVideoShopping.getLayoutParams();
            // Left and right get 50 dp and top and bottom get 0, each converted through
            // ScreenUtil.
            params.setMargins(ScreenUtil.dpToPx(50, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(0, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(50, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(0, MellavioApplication.getContext()));
            cvVideoShopping.setLayoutParams(params);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cvVideoShopping.getLayoutParams();
            // Portrait narrows the side margins back to 10 dp, again with no top or bottom margin.
            params.setMargins(ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(0, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(10, MellavioApplication.getContext()),
                    ScreenUtil.dpToPx(0, MellavioApplication.getContext()));
            cvVideoShopping.setLayoutParams(params);
        }
    }
}
