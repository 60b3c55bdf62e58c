/*
 * Shows the contents of a package as a list of columns, activities and services. It has two modes:
 * not yet bought, with the package name and a buy button, and bought, with the price. Callers
 * configure it through the setters before `bindView` runs, because `bindView` reads those fields
 * once to choose the visible views. It then calls `initData`, which attaches the adapter and
 * requests the items for `orderId`. The Retrofit callback hands the response to the adapter, which
 * flattens the three lists into one list of header rows and numbered item rows. The buy button
 * opens `ConfirmPaymentActivity` with the package fields and closes the dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.PacketsItemsBean;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.ui.activity.ConfirmPaymentActivity;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackageDetailsItemsDialog extends BaseDialog {

    @BindView(R.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R.id.iv_cancel_dialog)
    ImageView ivCancelDialog;
    @BindView(R.id.tv_pacakge_name)
    TextView tvPacakgeName;
    @BindView(R.id.ll_shopping_done)
    LinearLayout llShoppingDone;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Holds the result of `ButterKnife.bind` from `bindView`; `onDestroyView` releases it.
     */
    Unbinder binder;
    private PackageDetailsItemsTypeAdapter adapter;
    private String title;
    private double price;

    @BindView(R.id.iv_package_details_item_dialog_ok)
    ImageView ivPackageDetailsItemDialogOk;
    @BindView(R.id.iv_package_details_item_dialog_buy)
    ImageView ivPackageDetailsItemDialogBuy;
    @BindView(R.id.ll_shopping)
    LinearLayout llShopping;
    @BindView(R.id.iv_package_details_item_dialog_bottom_ok)
    ImageView ivPackageDetailsItemDialogBottomOk;
    @BindView(R.id.ll_shopping_done_bottom)
    LinearLayout llShoppingDoneBottom;
    @BindView(R.id.ll_view)
    LinearLayout llView;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    /**
     * Sent as the id in the item request and as an extra to the payment screen; it stays 0 unless
     * `setOrderId` is called.
     */
    private int orderId = 0;
    private String packageClassNum;
    /**
     * Selects the bought or not-bought layout in `bindView` and the adapter's price colour in
     * `initData`. Changing it after those calls has no effect on the views already set up.
     */
    private boolean shoppingDone = false;
    /**
     * Only read in the not-bought branch of `bindView`.
     */
    private boolean buyHidden = false;
    @BindView(R.id.s_space)
    Space sSpace;
    private int relatedActivityId = 0;
    private LiveSalesShopMgr shopMgr;

    public PackageDetailsItemsDialog() {
    }

    /**
     * Runs asynchronously, so the list stays empty until the callback fills it. It relies on
     * `shopMgr` and `adapter` already being created, which `initData` does first.
     */
    private void loadPackageItems() {

        shopMgr.loadPacketsItems(orderId, new Callback<PacketsItemsBean>() {
            @Override
            public void onFailure(Call<PacketsItemsBean> call, Throwable t) {
                // On a network failure the adapter is left as it was and only a toast is shown.
                ToastUtil.showToast("网络出错！");
            }

            @Override
            public void onResponse(Call<PacketsItemsBean> call, Response<PacketsItemsBean> response) {
                if (response.body() != null) {
                    PacketsItemsBean bean = response.body();
                    // Any one non-empty list is enough to build rows. For example, no columns and
                    // two activities still goes to `setData`, while all three null or empty lists
                    // clear the adapter.
                    if ((bean.getActivities() != null && bean.getActivities().size() > 0) || (bean.getColumns() != null && bean.getColumns().size() > 0) || (bean.getServices() != null && bean.getServices().size() > 0)) {
                        adapter.setData(bean);
                    } else
                        adapter.clearData();
                } else {
                    // With Retrofit, `body()` is null for unsuccessful HTTP responses, so those
                    // end up here and show a different toast from a network failure.
                    ToastUtil.showToast("请求出错");
                }
            }
        });
    }

    /**
     * Creates the adapter before the request starts, so the callback always has an adapter to
     * fill.
     */
    private void initData() {
        shopMgr = new LiveSalesShopMgr();
        adapter = new PackageDetailsItemsTypeAdapter();
        // The purchase state is copied once here; a later `setShoppingDone` call does not update
        // the adapter.
        adapter.setPurchased(shoppingDone);
        // Items are laid out as a vertical, non-reversed list.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));

        recyclerView.setAdapter(adapter);

        loadPackageItems();
    }

    @Override
    public void bindView(View contentView) {
        // This binding must come first, because every visibility and text call below uses the
        // bound fields.
        binder = ButterKnife.bind(this, contentView);

        // Not-bought mode shows the title, the package name and the buy bar, and hides both
        // bought-mode sections.
        if (!shoppingDone) {
            llShoppingDone.setVisibility(View.GONE);
            tvDialogTitle.setVisibility(View.VISIBLE);
            tvPacakgeName.setVisibility(View.VISIBLE);


            llShopping.setVisibility(View.VISIBLE);
            llShoppingDoneBottom.setVisibility(View.GONE);

            // A null title from `setPackageInfo` shows as empty text.
            tvPacakgeName.setText(title != null ? title : "");

            // When the buy button is hidden, the space view is shown in its place.
            if (buyHidden) {
                ivPackageDetailsItemDialogBuy.setVisibility(View.GONE);
                sSpace.setVisibility(View.VISIBLE);
            }
        } else {
            llShoppingDone.setVisibility(View.VISIBLE);
            tvDialogTitle.setVisibility(View.GONE);
            tvPacakgeName.setVisibility(View.GONE);
            llShopping.setVisibility(View.GONE);
            llShoppingDoneBottom.setVisibility(View.VISIBLE);
            // A negative price shows nothing; otherwise `Double.toString` is used, so 0 shows as
            // "0.0" and 19.9 as "19.9".
            tvPrice.setText(price >= 0 ? Double.toString(price) : "");
        }

        // Runs after the binding because `initData` needs the bound `recyclerView`.
        initData();
    }

    public void setShoppingDone(boolean shoppingDone) {
        this.shoppingDone = shoppingDone;
    }

    public void setRelatedActivityId(int relatedActivityId) {
        this.relatedActivityId = relatedActivityId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields and click listeners that `bindView` set up.
        binder.unbind();
    }


    @OnClick({R.id.iv_cancel_dialog, R.id.iv_package_details_item_dialog_ok, R.id.iv_package_details_item_dialog_bottom_ok, R.id.iv_package_details_item_dialog_buy})
    public void onViewClicked(View view) {
        // OK, bottom OK and cancel all just dismiss; only the buy button does anything more.
        switch (view.getId()) {
            case R.id.iv_package_details_item_dialog_ok:
            case R.id.iv_package_details_item_dialog_bottom_ok:
            case R.id.iv_cancel_dialog:
                dismiss();
                break;
            case R.id.iv_package_details_item_dialog_buy:
                // The price is sent as a string built by `Double.toString`, while `orderId` and
                // the related activity id are sent as ints.
                Intent _Intent = new Intent(getActivity(), ConfirmPaymentActivity.class);
                _Intent.putExtra("intent_2payconfirm_paytype", "packet");
                _Intent.putExtra("title", title);
                _Intent.putExtra("price", Double.toString(price));
                _Intent.putExtra("orderId", orderId);
                _Intent.putExtra("packageClassNum", packageClassNum);
                _Intent.putExtra("related_activity_id", relatedActivityId);

                // With `FLAG_ACTIVITY_SINGLE_TOP`, an instance already at the top of the stack is
                // reused instead of a new one being stacked.
                _Intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

                // The dialog is dismissed right after the start request, so it does not stay on
                // screen behind the payment screen.
                startActivityForResult(_Intent, 4373);
                dismiss();
                break;
        }
    }

    /**
     * Must be called before `bindView` for the name and price to be shown. The same values also go
     * into the payment intent.
     */
    public void setPackageInfo(String title,String packageClassNum, double price) {
        this.title = title;
        this.price = price;
        this.packageClassNum = packageClassNum;
    }

    public void setBuyHidden(boolean hidden) {
        this.buyHidden = hidden;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_package_details_item_dialog;
    }

    /**
     * Shows the package contents as one flat list. Each row's type doubles as its view type:
     * `TYPE_TITLE` rows become headers and the three item types become numbered rows.
     */
    public static class PackageDetailsItemsTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        public static final String TAG = "PackageDetailsItemsTypeAdapter";
        private PacketsItemsBean packageBean;

        /**
         * Read only in `onBindViewHolder` to choose the price colour, so it should be set before
         * rows are bound.
         */
        public void setPurchased(boolean purchased) {
            this.purchased = purchased;
        }

        private boolean purchased = false;

        public class TitleViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title_name)
            TextView tvTitleName;

            public TitleViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_num)
            TextView tvNum;
            @BindView(R.id.tv_title)
            TextView tvTitle;
            @BindView(R.id.tv_price)
            TextView tvPrice;

            public ItemViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * One row of the flattened list. `type` picks the view, `subType` on a header row names
         * its section, and `num` is the 1-based position within that section.
         */
        public class PackageDetailsItemsTypeBean {
            private int id;
            private int type;
            private int subType;
            private String title;
            private double price;

            public void setPrice(double price) {
                this.price = price;
            }

            public void setNum(int num) {
                this.num = num;
            }

            private int num;

            public void setSubType(int subType) {
                this.subType = subType;
            }

            public void setType(int type) {
                this.type = type;
            }

            public double getPrice() {
                return price;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getNum() {
                return num;
            }

            public int getSubType() {
                return subType;
            }

            public int getType() {
                return type;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }



        /**
         * Header rows use `TYPE_TITLE` and carry one of the three section constants as their
         * `subType`.
         */
        public static final int TYPE_TITLE = 2;
        public static final int TYPE_COLUMN = 12;
        public static final int TYPE_ACTIVITY = 13;
        public static final int TYPE_SERVICE = 14;

        private List<PackageDetailsItemsTypeBean> items = new ArrayList<>();

        private int columnsTitleIndex = -1;
        private int activitiesTitleIndex = -1;
        private int servicesTitleIndex = -1;


        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returns the stored row type, so `onCreateViewHolder` always receives one of the four
            // constants above.
            return items.get(position).getType();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Ignores positions past the end of `items`.
            if (position >= items.size())
                return;

            switch (items.get(position).getType()) {
                case TYPE_TITLE:
                    TitleViewHolder vh = (TitleViewHolder) holder;
                    // The header text is the section label plus the size of that list in
                    // `packageBean`; for example, 3 columns gives the column label followed by
                    // "（3）".
                    if (items.get(position).getSubType() == TYPE_COLUMN) {
                        vh.tvTitleName.setText("专栏（" + packageBean.getColumns().size() + "）");
                    } else if (items.get(position).getSubType() == TYPE_ACTIVITY) {
                        vh.tvTitleName.setText("课程（" + packageBean.getActivities().size() + "）");
                    } else if (items.get(position).getSubType() == TYPE_SERVICE) {
                        vh.tvTitleName.setText("服务（" + packageBean.getServices().size() + "）");
                    }

                    break;

                case TYPE_COLUMN:
                case TYPE_ACTIVITY:
                case TYPE_SERVICE: {
                    ItemViewHolder vh2 = (ItemViewHolder) holder;
                    // The number is shown with a trailing period, for example "1.".
                    vh2.tvNum.setText(items.get(position).getNum() + ".");
                    vh2.tvTitle.setText(items.get(position).getTitle());
                    // The price is prefixed with ¥, for example 9.9 gives "¥9.9".
                    vh2.tvPrice.setText("¥" + Double.toString(items.get(position).getPrice()));

                    //已经购买则价格置灰
                    if (!purchased) {
                        // The colour comes from the purchase state that `initData` copied in.
                        vh2.tvPrice.setTextColor(Color.parseColor("#F55F58"));
                    } else {
                        vh2.tvPrice.setTextColor(Color.parseColor("#bababa"));
                    }
                }
                break;
            }
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            // Header rows and all three item types each inflate their own row layout.
            switch (viewType) {
                case TYPE_TITLE:
                    View titleView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_title_item, parent, false);
                    return new TitleViewHolder(titleView);

                case TYPE_COLUMN:
                case TYPE_ACTIVITY:
                case TYPE_SERVICE:
                    View serviceView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_package_details_type_item, parent, false);
                    return new ItemViewHolder(serviceView);

            }

            return null;
        }

        /**
         * Rebuilds every row from the bean, in the order columns, activities, services. Each
         * non-empty section adds a header row followed by its items. For example, 2 columns, no
         * activities and 1 service give 5 rows: header, column 1, column 2, header, service 1.
         */
        public void setData(PacketsItemsBean packageBean) {
            this.packageBean = packageBean;
            // Clearing first keeps a repeated response from duplicating rows.
            items.clear();

            columnsTitleIndex = -1;
            activitiesTitleIndex = -1;
            servicesTitleIndex = -1;

            if (packageBean != null) {
                // Tracks the position of the last row added, starting at -1 before any row exists.
                int index = -1;

                if (packageBean.getColumns() != null && packageBean.getColumns().size() > 0) {
                    PackageDetailsItemsTypeBean title = new PackageDetailsItemsTypeBean();
                    title.setType(TYPE_TITLE);
                    title.setSubType(TYPE_COLUMN);
                    items.add(title);

                    columnsTitleIndex = 0;
                    index++;

                    for (int i = 0; i < packageBean.getColumns().size(); i++) {
                        PackageDetailsItemsTypeBean item = new PackageDetailsItemsTypeBean();
                        item.setType(TYPE_COLUMN);
                        item.setId(packageBean.getColumns().get(i).getId());
                        // Numbering restarts at 1 in each section.
                        item.setNum(i + 1);
                        item.setPrice(packageBean.getColumns().get(i).getPrice());
                        item.setTitle(packageBean.getColumns().get(i).getTitle());
                        items.add(item);

                        index++;
                    }
                }
                if (packageBean.getActivities() != null && packageBean.getActivities().size() > 0) {
                    PackageDetailsItemsTypeBean title = new PackageDetailsItemsTypeBean();
                    title.setType(TYPE_TITLE);
                    title.setSubType(TYPE_ACTIVITY);
                    items.add(title);

                    index++;
                    columnsTitleIndex = index;

                    for (int i = 0; i < packageBean.getActivities().size(); i++) {
                        PackageDetailsItemsTypeBean item = new PackageDetailsItemsTypeBean();
                        item.setType(TYPE_ACTIVITY);
                        item.setId(packageBean.getActivities().get(i).getId());
                        item.setNum(i + 1);
                        item.setPrice(packageBean.getActivities().get(i).getPrice());
                        item.setTitle(packageBean.getActivities().get(i).getTitle());
                        items.add(item);

                        index++;
                    }
                }

                if (packageBean.getServices() != null && packageBean.getServices().size() > 0) {
                    PackageDetailsItemsTypeBean title = new PackageDetailsItemsTypeBean();
                    title.setType(TYPE_TITLE);
                    title.setSubType(TYPE_SERVICE);
                    items.add(title);

                    index++;
                    columnsTitleIndex = index;

                    for (int i = 0; i < packageBean.getServices().size(); i++) {
                        PackageDetailsItemsTypeBean item = new PackageDetailsItemsTypeBean();
                        item.setType(TYPE_SERVICE);
                        item.setId(packageBean.getServices().get(i).getId());
                        item.setNum(i + 1);
                        item.setPrice(packageBean.getServices().get(i).getPrice());
                        item.setTitle(packageBean.getServices().get(i).getTitle());
                        items.add(item);

                        index++;
                    }
                }
            }

            // The whole list is rebuilt, so a full refresh is signalled instead of per-item
            // changes.
            notifyDataSetChanged();
        }

        /**
         * Empties the list and drops the bean. With zero rows, `onBindViewHolder` is no longer
         * called, so the header code never reads the null bean.
         */
        public void clearData() {
            items.clear();
            this.packageBean = null;

            columnsTitleIndex = 0;
            activitiesTitleIndex = 0;
            servicesTitleIndex = 0;

            notifyDataSetChanged();
        }
    }
}
