/*
 * Bottom-sheet dialog where the user picks a service's spec option and quantity, then goes on to
 * payment. Setters for service id, video id, activity id, detail bean and activity-info flag must
 * run before bindView, because initData reads activityInfoEnabled and serviceDetail only once,
 * right after ButterKnife binds the views. The adapter lists the spec options and reports each
 * selection through onSkuSelected, which sets Sku and singleSpec. Clicks on the add and decrease
 * buttons, together with a text watcher, keep the quantity between 1 and the current SKU's stock.
 * The buy button uses Sku and the adapter's detail bean to launch one of two payment activities.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.model.bean.ServicesDetailsBean;
import com.mellavio.renrenjiang.mvp.adapter.CommodityPurchaseAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnConfigurationClickListenner;
import com.mellavio.renrenjiang.mvp.model.HomeSearchMolde;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.ui.activity.ServiceOrderPaymentActivity;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CommodityPurchaseOptionsDialog extends BaseBottomDialog implements OnConfigurationClickListenner {


    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_serive_stock_in)
    TextView tvSeriveStockIn;
    @BindView(R.id.tv_serive_options)
    TextView tvSeriveOptions;
    @BindView(R.id.tv_serive_details)
    TextView tvSeriveDetails;
    @BindView(R.id.iv_serive_background)
    SimpleDraweeView ivSeriveBackground;
    @BindView(R.id.iv_cancel_dialog)
    ImageView ivCancelDialog;
    @BindView(R.id.rl_activity_info)
    RelativeLayout rlActivityInfo;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.iv_dec)
    ImageView ivDec;
    @BindView(R.id.et_service_num)
    EditText etServiceNum;
    @BindView(R.id.iv_add)
    ImageView ivAdd;
    @BindView(R.id.tv_goto_buy)
    TextView tvGotoBuy;
    @BindView(R.id.ll_commodity_view)
    LinearLayout llCommodityView;
    @BindView(R.id.rl_commodity_dialog)
    RelativeLayout rlCommodityDialog;
    /**
     * Returned by ButterKnife.bind in bindView; onDestroyView uses it to release the view fields.
     */
    Unbinder unbinder;
    CommodityPurchaseAdapter adapter;
    HomeSearchMolde searchModel;
    /**
     * Sent as the service id to the detail screen and as the orderId extra to the service-order
     * payment screen.
     */
    private int serviceId = 0;
    /**
     * Added to the confirm-payment intent only when positive, so the default of 0 means no video.
     */
    private int videoId = 0;
    private int relatedActivityId = 0;
    /**
     * True once a concrete SKU is known, either built from a spec-less detail or picked in the
     * adapter. The buy button and the stock clamps depend on it.
     */
    private boolean singleSpec = false;
    private boolean activityInfoEnabled = true;
    /**
     * The SKU being bought. An id of -1 marks one built from the service's total stock and price
     * when the service has no specs.
     */
    private ServicesDetailsBean.SkusBean Sku = null;
    private ServicesDetailsBean serviceDetail = null;


    private void requestServiceDetail() {
        searchModel.getServiceDetails(new Callback<ServicesDetailsBean>() {
            @Override
            public void onFailure(Call<ServicesDetailsBean> call, Throwable t) {
                ToastUtil.showToast("网络出错");
            }

            @Override
            public void onResponse(Call<ServicesDetailsBean> call, Response<ServicesDetailsBean> response) {
                if (response.body() != null) {
                    adapter.setDetailsBean(response.body());
                    tvPrice.setText(response.body().getPrice() + "");
                    tvSeriveStockIn.setText("库存 " + response.body().getTotal_number() + " 件");
                    ivSeriveBackground.setImageURI(response.body().getBackground());
                    if (response.body().getSpecs() == null || response.body().getSpecs().size() == 0) {
                        // No specs: the whole service is treated as a single SKU
                        singleSpec = true;
                        tvSeriveOptions.setText("");
                        Sku = new ServicesDetailsBean.SkusBean();
                        Sku.setStock_num(response.body().getTotal_number());
                        Sku.setPrice(response.body().getPrice());
                        Sku.setSpec_detail_info("");
                        Sku.setId(-1);
                    } else {
                        String textContent = "请选择";
                        for (int i = 0; i < response.body().getSpecs().size(); i++) {
                            textContent += " " + response.body().getSpecs().get(i).getName();
                        }
                        tvSeriveOptions.setText(textContent);
                    }
                    tvGotoBuy.setVisibility(View.VISIBLE);
                } else {
                    ToastUtil.showToast("请求出错");
                }
            }
        }, serviceId);

    }

    /**
     * Runs once per view binding. The model and adapter are created here, so they do not exist
     * until bindView has run.
     */
    private void initData() {
        searchModel = new HomeSearchMolde();
        adapter = new CommodityPurchaseAdapter();
        adapter.setListener(CommodityPurchaseOptionsDialog.this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // Turned off so the list scrolls together with the enclosing sheet and does not take
        // nested-scroll events for itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        // The quantity field is disabled and hides its cursor, so it changes only through setText
        // calls made by the add and decrease buttons and by this watcher.
        etServiceNum.setEnabled(false);
        etServiceNum.setCursorVisible(false);
        // Each setText made inside this watcher fires it again, so a clamped or reset value passes
        // through the icon logic a second time.
        etServiceNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(editable.toString())) {
                    // The decrease icon is shown as active only when the quantity is above 1; at 1
                    // it shows the hidden variant.
                    if (Integer.parseInt(editable.toString()) > 1) {
                        ivDec.setImageResource(R.drawable.iv_dec_service);
                    } else {
                        ivDec.setImageResource(R.drawable.iv_dec_service_hide);
                    }
                    // Stock limits apply only once a SKU is known. Before a spec is chosen, the
                    // quantity can grow with no upper bound.
                    if (singleSpec && Sku != null) {
                        // Example: with stock 5, typing 7 is rewritten to 5 and the add icon is
                        // greyed; at exactly 5 it stays greyed; at 4 it is active.
                        if (Integer.parseInt(etServiceNum.getText().toString()) > Sku.getStock_num()) {
                            etServiceNum.setText("" + Sku.getStock_num());
                            ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                        } else if (Integer.parseInt(etServiceNum.getText().toString()) == Sku.getStock_num()) {
                            ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                        } else {
                            ivAdd.setImageResource(R.drawable.iv_add_service);
                        }
                    }

                } else {
                    // An empty field is reset to 1, so the quantity text is never left empty by
                    // this watcher.
                    etServiceNum.setText("1");
                }
            }
        });
        // When activity info is disabled, the details line is hidden and the row stops accepting
        // clicks, so the jump to the service detail screen cannot happen.
        if (!activityInfoEnabled) {
            tvSeriveDetails.setVisibility(View.GONE);
            rlActivityInfo.setEnabled(false);
        }
        // The header is filled only from a detail bean supplied through setServiceDetail before
        // binding.
        if (serviceDetail!=null){
            bindServiceDetail();
        }

    }

    private void bindServiceDetail() {
        adapter.setDetailsBean(serviceDetail);
        tvPrice.setText(serviceDetail.getPrice() + "");
        tvSeriveStockIn.setText("库存 " + serviceDetail.getTotal_number() + " 件");
        ivSeriveBackground.setImageURI(serviceDetail.getBackground());
        // A null or empty spec list means there is nothing to choose, so the dialog goes straight
        // to a buyable state with a SKU that carries the total stock and the base price.
        if (serviceDetail.getSpecs() == null || serviceDetail.getSpecs().size() == 0) {
            singleSpec = true;
            tvSeriveOptions.setText("");
            Sku = new ServicesDetailsBean.SkusBean();
            Sku.setStock_num(serviceDetail.getTotal_number());
            Sku.setPrice(serviceDetail.getPrice());
            Sku.setSpec_detail_info("");
            Sku.setId(-1);
        } else {
            // Example: specs named Color and Size give the prompt text followed by " Color Size".
            String textContent = "请选择";
            for (int i = 0; i < serviceDetail.getSpecs().size(); i++) {
                textContent += " " + serviceDetail.getSpecs().get(i).getName();
            }
            tvSeriveOptions.setText(textContent);
        }
        tvGotoBuy.setVisibility(View.VISIBLE);
        // Without SKUs the option list is empty, so push the panel further down
        if (serviceDetail.getSkus() == null || serviceDetail.getSkus().size() == 0) {
            // The top margin of the commodity panel is 170 dp in landscape and 370 dp otherwise.
            // The cast assumes the panel's parent is a RelativeLayout.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llCommodityView.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dpToPx(170, getActivity());
                llCommodityView.setLayoutParams(layoutParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) llCommodityView.getLayoutParams();
                layoutParams.topMargin = ScreenUtil.dpToPx(370, getActivity());
                llCommodityView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public void bindView(View view) {
        // Binds the fields before initData, because initData configures the recycler view, the
        // quantity field and the header through them.
        unbinder = ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_commodity_purchase_options_dialog;
    }

    public void setActivityInfoEnabled(boolean activityInfoEnabled) {
        this.activityInfoEnabled = activityInfoEnabled;
    }

    public void setRelatedActivityId(int relatedActivityId) {
        this.relatedActivityId = relatedActivityId;
    }

    public void setServiceId(int serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view fields after the parent class has torn down the view; a second destroy
        // would throw from the unbinder.
        unbinder.unbind();
    }

    /**
     * One handler serves all seven clickable views and branches on the clicked view's id.
     */
    @OnClick({R.id.iv_add, R.id.rl_activity_info, R.id.iv_cancel_dialog, R.id.tv_goto_buy, R.id.iv_dec, R.id.rl_commodity_dialog, R.id.ll_commodity_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add:
                if (singleSpec) {
                    // Example: with stock 5, a quantity of 3 becomes 4 with the add icon active; a
                    // quantity of 4 or more is set straight to 5 and the icon is greyed.
                    if (Integer.parseInt(etServiceNum.getText().toString()) < Sku.getStock_num() - 1) {
                        etServiceNum.setText("" + (Integer.parseInt(etServiceNum.getText().toString()) + 1));
                        ivAdd.setImageResource(R.drawable.iv_add_service);
                    } else {
                        etServiceNum.setText(Sku.getStock_num() + "");
                        ivAdd.setImageResource(R.drawable.iv_add_service_hide);
                    }
                } else {
                    // With no SKU chosen there is no stock to check, so the quantity just goes up
                    // by one.
                    etServiceNum.setText(("" + (Integer.parseInt(etServiceNum.getText().toString()) + 1)));
                    ivAdd.setImageResource(R.drawable.iv_add_service);
                }

                break;
            case R.id.rl_activity_info:
                // Opens the service detail screen for this service, passing the related activity
                // id through.
                Intent intent = new Intent(getActivity(), ServiceDetailActivity.class);
                intent.putExtra("serviceID", serviceId);
                intent.putExtra("related_activity_id", relatedActivityId);
                getActivity().startActivity(intent);
                break;
            case R.id.iv_cancel_dialog:
            // The close icon and the outer dialog area both dismiss the dialog.
            case R.id.rl_commodity_dialog:
                dismiss();
                break;
            case R.id.tv_goto_buy:
                // Buying needs a known SKU; otherwise a toast asks the user to choose a spec
                // first.
                if (singleSpec) {

                    // Any service mode other than 2 goes to the generic payment confirmation with
                    // a ServiceBean built from the detail bean. This path does not pass the chosen
                    // SKU or the quantity.
                    if (adapter.getDetailsBean().getService_mode() != 2) {
                        ServiceBean serviceBean = new ServiceBean();
                        serviceBean.setTitle(adapter.getDetailsBean().getTitle());
                        serviceBean.setPrice(Double.toString(adapter.getDetailsBean().getPrice()));
                        serviceBean.setBackground(adapter.getDetailsBean().getBackground());
                        serviceBean.setId(adapter.getDetailsBean().getId());
                        Intent intent2 = new Intent(getActivity(), ConfirmPaymentActivity.class);
                        intent2.putExtra("intent_2payconfirm_paytype", "service");
                        intent2.putExtra("serviceBean", serviceBean);
                        intent2.putExtra("shoping_car", true);
                        intent2.putExtra("related_activity_id", relatedActivityId);
                        // SINGLE_TOP reuses the payment activity if it is already at the top of
                        // the task instead of stacking a second one.
                        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                        if (videoId > 0)
                            intent2.putExtra("videoID", videoId);
                        getContext().startActivity(intent2);
                        dismiss();

                    } else {
                        // Mode 2 goes to the service-order payment screen with the chosen SKU's
                        // options, price, id and stock as the maximum, along with the current
                        // quantity.
                        Intent service = new Intent(getActivity(), ServiceOrderPaymentActivity.class);
                        service.putExtra("orderId", serviceId);
                        service.putExtra("options", Sku.getSpec_detail_info());
                        service.putExtra("purchaseNum", Integer.parseInt(etServiceNum.getText().toString()));
                        service.putExtra("maxPurchaseNum", Sku.getStock_num());
                        service.putExtra("backgroundUrl", adapter.getDetailsBean().getBackground());
                        service.putExtra("avatarUrl", adapter.getDetailsBean().getCreator().getAvatar());
                        service.putExtra("price", Sku.getPrice() + "");
                        service.putExtra("name", adapter.getDetailsBean().getCreator().getNickname());
                        service.putExtra("title", adapter.getDetailsBean().getTitle());
                        // A SKU built for a spec-less service sends -1 here.
                        service.putExtra("skuId", Sku.getId());
                        service.putExtra("related_activity_id", relatedActivityId);
                        service.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        getContext().startActivity(service);
                        dismiss();
                    }
                } else {
                    ToastUtil.showToast("请先选择规格");
                }

                break;
            case R.id.iv_dec:
                // A quantity of 1 or less is pinned to 1. Otherwise it drops by one, and the text
                // watcher updates both icons for the new value.
                if (Integer.parseInt(etServiceNum.getText().toString()) <= 1) {
                    etServiceNum.setText("1");
                    ivDec.setImageResource(R.drawable.iv_dec_service_hide);
                } else {
                    etServiceNum.setText("" + (Integer.parseInt(etServiceNum.getText().toString()) - 1));
                }
                break;
        }
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    /**
     * The dialog reads this only in initData, so it must be set before the view is bound.
     */
    public void setServiceDetail(ServicesDetailsBean serviceDetail) {
        this.serviceDetail = serviceDetail;
    }

    /**
     * Called by the adapter when the spec selection changes. It receives a SKU once the selection
     * resolves to one and null while the selection is incomplete.
     */
    @Override
    public void onSkuSelected(ServicesDetailsBean.SkusBean sku) {
        // With no SKU, the header falls back to the service's total stock and base price, and
        // buying is blocked by clearing singleSpec.
        if (sku == null) {
            tvSeriveStockIn.setText("库存 " + adapter.getDetailsBean().getTotal_number() + " 件");
            tvSeriveOptions.setText("请选择规格");
            tvPrice.setText(adapter.getDetailsBean().getPrice() + "");
            singleSpec = false;
            Sku = null;
            String textContent = "请选择";
            for (int i = 0; i < adapter.getDetailsBean().getSpecs().size(); i++) {
                // Only specs whose option row has no selection, shown by an index below 0, are
                // named in the prompt. This assumes the adapter's option list lines up index for
                // index with the detail bean's specs.
                if (adapter.getOptions().get(i).getSelectedIndex() < 0) {
                    textContent += " " + adapter.getDetailsBean().getSpecs().get(i).getName();
                }
            }
            tvSeriveOptions.setText(textContent);
        } else {
            tvSeriveOptions.setText(sku.getSpec_detail_info());
            tvSeriveStockIn.setText("库存 " + sku.getStock_num() + " 件");
            tvPrice.setText(sku.getPrice() + "");
            singleSpec = true;
            Sku = sku;
            // A quantity at or above the new SKU's stock is lowered to that stock, and the add
            // icon is greyed. Example: a quantity of 8 with a SKU stock of 3 becomes 3.
            if (Integer.parseInt(etServiceNum.getText().toString()) >= Sku.getStock_num()) {
                etServiceNum.setText(Sku.getStock_num() + "");
                ivAdd.setImageResource(R.drawable.iv_add_service_hide);
            } else {
                ivAdd.setImageResource(R.drawable.iv_add_service);
            }

        }
    }
}
