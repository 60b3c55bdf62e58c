/*
 * Shows a bottom sheet listing a shop's columns so the user can pick one to create a coupon for.
 * onCreateView inflates the layout and binds the close icon and list. initView then sets up a
 * vertical list, installs the adapter and fetches columns for the current shopId, so setShopId
 * must run before the view is created. Each bean's item_type selects its row layout, and the
 * request callback adds a footer or an empty-state row. Tapping a column row opens the coupon
 * dialog on the host RecordActivityV3 and closes this sheet.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.presenter.AllColumnListPresenter;
import com.mellavio.renrenjiang.ui.activity.RecordActivityV3;
import com.mellavio.renrenjiang.ui.widget.videocomment.BaseBottomSheetDialog;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SelectorColumnDialog extends BaseBottomSheetDialog {




    private View rootView;
    @BindView(R.id.ic_close)
    ImageView icClose;
    /**
     * Shop whose columns are requested. It stays 0 unless setShopId runs before onCreateView
     * triggers the load.
     */
    private int shopId = 0;

    public void setCouponMode(boolean couponMode) {
        this.couponMode = couponMode;
    }

    /**
     * Read only when a column row is tapped, and passed on to the coupon dialog.
     */
    private boolean couponMode;
    @BindView(R.id.rv_column_list)
    RecyclerView rvCouponList;
    private int pageIndex = 1;
    private SelectColumnAdapter columnAdapter;


    private AllColumnListPresenter presenter;

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager .setOrientation(LinearLayoutManager.VERTICAL);
        rvCouponList.setLayoutManager(layoutManager);

        columnAdapter=new SelectColumnAdapter(getActivity());
        rvCouponList.setAdapter(columnAdapter);
        columnAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Only column rows react. Taps on footer and empty-state rows fall through without
                // dismissing the sheet.
                if (columnAdapter.getItemViewType(position) == SelectColumnAdapter.TYPE_COLUMN) {
                    // The host activity must be a RecordActivityV3 because the cast is unchecked.
                    // The new dialog is stored on the activity so that its own close listener can
                    // reach it through activity.alertDialog.
                    RecordActivityV3 activity = (RecordActivityV3) getActivity();
                    activity.alertDialog = DialogUtil.showCreateCoupon(getActivity(), columnAdapter.getItem
                                    (position),
                            (RecordActivityV3) getActivity(), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    activity.alertDialog.dismiss();
                                }
                            }, couponMode);
                    // The sheet closes once the coupon dialog has been handed to the activity.
                    dismiss();
                }
            }
        });


        // The load starts as soon as the adapter exists, because the callback writes into
        // columnAdapter.
        loadColumns();
    }

    private void loadColumns() {
        // Rows are filled only inside the Retrofit callback, so the list stays empty until a
        // response arrives.
        new LiveSalesShopMgr().loadNewLiveSalesShop(shopId,true, new Callback<NewLiveSalesShopBean>() {

            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> result) {
                // A missing body or a missing column list is treated as a failed request, and the
                // adapter is left untouched.
                if (result.body()==null||result.body().getColumn() == null) {
                    ToastUtil.showToast("请求出错");
                    return;
                }

                NewLiveSalesShopBean data = result.body();
                // Example: 4 columns give 5 rows, the columns plus a TYPE_NO_DATA footer. 10 or
                // more columns give just the columns, and an empty list gives a single
                // TYPE_EMPTY_ADD row.
                if (data.getColumn().size() > 0) {
                    // Cleared first so a repeated load replaces rows instead of appending after
                    // old ones.
                    columnAdapter.clear();
                    columnAdapter.setList(data.getColumn());
                    // fewer than ten columns: append a footer item
                    if (data.getColumn().size() < 10) {
                        NewLiveSalesShopBean.ListBean columnBean=new NewLiveSalesShopBean.ListBean();
                        columnBean.setItem_type(SelectColumnAdapter.TYPE_NO_DATA);
                        columnAdapter.add(columnBean);
                    }
                } else {
                    NewLiveSalesShopBean.ListBean columnBean = new NewLiveSalesShopBean.ListBean();
                    columnBean.setItem_type(SelectColumnAdapter.TYPE_EMPTY_ADD);
                    columnAdapter.add(columnBean);
                }

            }
        });
    }

    /**
     * Row layout depends on each bean's item_type, so a server column bean shows as a column row
     * only when its item_type equals TYPE_COLUMN (0).
     */
    class SelectColumnAdapter extends BaseRecyclerAdapter<NewLiveSalesShopBean.ListBean>{
        public static final int TYPE_COLUMN = 0;
        public static final int TYPE_CREATE_COUPON = 1;
        public static final int TYPE_EMPTY_ADD = 2;
        public static final int TYPE_NO_DATA = 3;

        public SelectColumnAdapter(Context context) {
            super(context);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder viewHolder, NewLiveSalesShopBean.ListBean item, int posotion) {
            // Column rows get their background image, their price prefixed with the yuan sign, and
            // their title. The footer row binds nothing.
            if (getItemViewType(posotion)==TYPE_COLUMN){
                CloumnViewHolder vh= (CloumnViewHolder) viewHolder;
                vh.ivColumnBackground.setImageURI(item.getBackground());
                vh.tvCreateLiveCouponPrice.setText("¥"+item.getPrice());
                vh.tvCreateLiveCouponTitle.setText(item.getTitle());
            }else if (getItemViewType(posotion)==TYPE_NO_DATA){

            }else if (getItemViewType(posotion)==TYPE_EMPTY_ADD){
                ((EmptyHeadViewHolder)viewHolder).tvAdd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Closes this sheet, then asks the host activity to open its chooser
                        // dialog.
                        dismiss();
                        ((RecordActivityV3)getActivity()).showChooseLiveToSellDialog(1);
                    }
                });
            }
        }

        @Override
        public int getItemViewType(int position) {
           // Delegates to the bean, so every row type, including the footer and empty rows added
           // in loadColumns, is decided by its item_type.
           return getItem(position).getItem_type();
        }

        @NonNull
        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view;
           BaseRecyclerViewHolder holder=null;
            // Each type gets its own layout and holder. The footer uses the plain base holder
            // because it binds no views.
            switch (viewType) {
                case TYPE_COLUMN:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_seletor_column_, parent, false);
                    holder = new CloumnViewHolder(view);
                    break;
                case TYPE_CREATE_COUPON:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_create_coupon, parent, false);
                    holder = new CreateHeadViewHolder(view);
                    break;
                case TYPE_EMPTY_ADD:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_selelcor_column_empty, parent, false);
                    holder = new EmptyHeadViewHolder(view);
                    break;
                case TYPE_NO_DATA:
                    view = LayoutInflater.from(mContext).inflate(R.layout.item_live_coupon_no_data, parent, false);
                    holder = new BaseRecyclerAdapter.BaseRecyclerViewHolder(view);
                    break;
                default:
            }
            return holder;
        }

        class CloumnViewHolder extends BaseRecyclerViewHolder{
            @BindView(R.id.iv_column_background)
            SimpleDraweeView ivColumnBackground;
            @BindView(R.id.tv_create_live_coupon_title)
            TextView tvCreateLiveCouponTitle;
            @BindView(R.id.tv_create_live_coupon_price)
            TextView tvCreateLiveCouponPrice;
            @BindView(R.id.iv_create_live_coupon)
            ImageView ivCreateLiveCoupon;
            @BindView(R.id.ll_coupon)
            RelativeLayout llCoupon;
            public CloumnViewHolder(View itemView) {
                super(itemView);
            }
        }

        class CreateHeadViewHolder extends BaseRecyclerViewHolder{

            public CreateHeadViewHolder(View itemView) {
                super(itemView);
            }
        }

        class EmptyHeadViewHolder extends BaseRecyclerViewHolder{
            @BindView(R.id.tv_info)
            TextView tvInfo;
            @BindView(R.id.tv_add)
            TextView tvAdd;
            public EmptyHeadViewHolder(View itemView) {
                super(itemView);
            }
        }
    }

    /**
     * Takes effect only if called before onCreateView, which starts the load.
     */
    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    @Override
    protected int getHeight() {
        ScreenUtil.getScreenHeight(getActivity());
        // Takes 70% of the screen height, dividing before multiplying: a 1920-pixel screen gives
        // 1920/10 = 192, then 192*7 = 1344.
        return  ScreenUtil.getScreenHeight(getContext())/10*7;
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout parameters are not applied at
        // this point.
        rootView = inflater.inflate(R.layout.dialog_selector_column, null, false);
        // Binding must come before initView, which uses rvCouponList straight away.
        ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }


    public int getShopId() {
        return shopId;
    }

    /**
     * Reached through the binder's debounced listener on the close icon.
     */
    @OnClick(R.id.ic_close)
    public void onClick() {
        dismiss();
    }



}
