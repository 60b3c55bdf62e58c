/*
 * Shows the shopping-cart dialog as one RecyclerView list: a coupon entry row, an optional
 * category tab row, then for each non-empty product category (package, column, private-teach,
 * service) a title row followed by one row per product. setData flattens a NewLiveSalesShopBean
 * into the items list of ShoppingCartTypeBean row descriptors and records, per category, the
 * position of its title row. onBindViewHolder uses those offsets to map a list position back to an
 * index in the bean's category list, and the tab row hands them to the listener as its click
 * argument. Clicks go to one OnRVItemClickListener with no null check, so it must be set before
 * any row is tapped, and setTabMode must come before setData for the tab row to appear.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ShoppingCartDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "ShoppingCartDialogAdapter";
    /**
     * setData and clear both put the coupon row at position 0, which is why a category offset of 0
     * can stand for an absent category.
     */
    public static final int TYPE_COUPON = 0;//优惠券
    public static final int TYPE_TAB = 1;//tab栏
    public static final int TYPE_TITLE = 2;//标题

    /**
     * Product row types, one per category; column, private-teach and service share
     * ContentViewHolder, while packages have their own holder.
     */
    public static final int TYPE_PACKAGE = 11;//套餐
    public static final int TYPE_COLUMN = 12;//专栏
    public static final int TYPE_PRIVATETEACH = 13;//私教
    public static final int TYPE_SERVICE = 14;//服务

    private OnRVItemClickListener listener;
    /**
     * Row descriptors in display order, rebuilt by setData and clear; binding reads only viewType
     * and productType from them and fetches the product itself from salesShopBean by position.
     */
    private List<ShoppingCartTypeBean> items = new ArrayList<>();

    private Context context;
    /**
     * Source of the product data shown in rows; it must stay in step with items, since rows index
     * into its lists.
     */
    private NewLiveSalesShopBean salesShopBean;

    /**
     * Each offset is the list position of that category's title row, or 0 when the category is
     * empty; product i of the category sits at offset + 1 + i.
     */
    private int packageOffset = 0;
    private int columnOffset = 0;
    private int privateteachOffset = 0;
    private int serviceOffset = 0;
    /**
     * Read only by setData, where a value above 1 adds the tab row at position 1; clear resets it
     * to 0, but setData does not.
     */
    private int tabMode = 0;//大于1时显示tab栏
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Positions outside the list report -1, a type none of the holders is created for.
        if(position >= 0 && position < items.size()) {
            return items.get(position).getViewType();
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Positions past the end of items are ignored rather than indexed.
        if(position >= items.size()) return;
        final NewLiveSalesShopBean.ListBean item;
        switch (items.get(position).getViewType()) {
            case TYPE_COUPON:
                // onCreateViewHolder picks the holder class by the same view type, so these casts
                // hold as long as both switches agree.
                GoTOCouponViewHolder couponViewHolder = (GoTOCouponViewHolder)holder;
                couponViewHolder.llGotoCouponDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The coupon entry passes no bean and position 0 to the listener.
                        listener.onItemClick(v,null,0);
                    }
                });
                break;
            case TYPE_TAB:
                TabViewHolder tabViewHolder = (TabViewHolder)holder;
                // A zero offset means setData added no package title row, so the package tab is
                // hidden.
                if(packageOffset == 0){
                    tabViewHolder.llTabPackage.setVisibility(View.GONE);
                }
                else{
                    tabViewHolder.llTabPackage.setVisibility(View.VISIBLE);
                    // Package comes first in tab order, so when present its indicator is always
                    // shown; its label colour is never changed here.
                    tabViewHolder.vTabPackageSelect.setVisibility(View.VISIBLE);
                    tabViewHolder.llTabPackage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The offset is read from the field when the tab is tapped, so the
                            // listener gets the package title row's position from the latest
                            // setData.
                            listener.onItemClick(v,null,packageOffset);
                        }
                    });
                }
                if(columnOffset == 0){
                    tabViewHolder.llTabColumn.setVisibility(View.GONE);
                }
                else{
                    tabViewHolder.llTabColumn.setVisibility(View.VISIBLE);
                    // Column is the selected tab only when there is no package tab; the selected
                    // tab gets the indicator and the darker #202020 text, the others the lighter
                    // #656565.
                    if(packageOffset == 0) {
                        tabViewHolder.vTabColumnSelect.setVisibility(View.VISIBLE);
                        tabViewHolder.tvTabColumn.setTextColor(Color.parseColor("#202020"));
                    }
                    else {
                        tabViewHolder.vTabColumnSelect.setVisibility(View.GONE);
                        tabViewHolder.tvTabColumn.setTextColor(Color.parseColor("#656565"));
                    }
                    tabViewHolder.llTabColumn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,null,columnOffset);
                        }
                    });
                }
                if(privateteachOffset == 0){
                    tabViewHolder.llTabPrivateteach.setVisibility(View.GONE);
                }
                else{
                    tabViewHolder.llTabPrivateteach.setVisibility(View.VISIBLE);
                    // Private-teach is selected only if neither package nor column exists; for
                    // example offsets 0, 0 and 2 select it.
                    if(packageOffset == 0 && columnOffset == 0) {
                        tabViewHolder.vTabPrivateteachSelect.setVisibility(View.VISIBLE);
                        tabViewHolder.tvTabPrivateteach.setTextColor(Color.parseColor("#202020"));
                    }
                    else {
                        tabViewHolder.vTabPrivateteachSelect.setVisibility(View.GONE);
                        tabViewHolder.tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                    }
                    tabViewHolder.llTabPrivateteach.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,null,privateteachOffset);
                        }
                    });
                }

                if(serviceOffset == 0){
                    tabViewHolder.llTabService.setVisibility(View.GONE);
                }
                else{
                    tabViewHolder.llTabService.setVisibility(View.VISIBLE);
                    // Service is selected only when it is the sole category present.
                    if(packageOffset == 0 && columnOffset == 0 && privateteachOffset == 0) {
                        tabViewHolder.vTabServiceSelect.setVisibility(View.VISIBLE);
                        tabViewHolder.tvTabService.setTextColor(Color.parseColor("#202020"));
                    }
                    else {
                        tabViewHolder.vTabServiceSelect.setVisibility(View.GONE);
                        tabViewHolder.tvTabService.setTextColor(Color.parseColor("#656565"));
                    }
                    tabViewHolder.llTabService.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            listener.onItemClick(v,null,serviceOffset);
                        }
                    });
                }
                break;
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder)holder;
                // The heading is chosen by substring of the product type that setData copied from
                // the category's first product, and the bracketed count is that category's list
                // size; with two packages it reads 套餐（2）.
                if(items.get(position).getProductType().contains("packet")) {
                    titleViewHolder.tvTitleName.setText("套餐（"+salesShopBean.getPacket().size()+"）");
                }
                else if(items.get(position).getProductType().contains("column")) {
                    titleViewHolder.tvTitleName.setText("专栏（"+salesShopBean.getColumn().size()+"）");
                }
                else if(items.get(position).getProductType().contains("privateteach")) {
                    titleViewHolder.tvTitleName.setText("私教（"+salesShopBean.getPrivateteach().size()+"）");
                }
                else if(items.get(position).getProductType().contains("service")) {
                    titleViewHolder.tvTitleName.setText("服务（"+salesShopBean.getService().size()+"）");
                }
                break;
            case TYPE_PACKAGE:
                final PackageViewHolder itemHolder = (PackageViewHolder)holder;
                // A reused holder keeps whatever visibility it had, so binding, sort and
                // management views are hidden and the buy button shown on every bind.
                itemHolder.tvInfoItemBinding.setVisibility(View.GONE);
                itemHolder.llSalesShopSort.setVisibility(View.GONE);
                itemHolder.llShoppingManagement.setVisibility(View.GONE);
                itemHolder.tvInfoItemBuy.setVisibility(View.VISIBLE);
                // Maps the list position to the packet index: with a tab row packageOffset is 2,
                // so position 3 is packet 0 and position 4 is packet 1.
                final NewLiveSalesShopBean.ListBean packageBean = salesShopBean.getPacket().get(position - packageOffset - 1);
                // Builds the contents summary from the three counts, skipping any that are 0;
                // columns 2, activities 3 and services 0 give 专栏2套   课程3套   .
                String txtNum="";
                if (packageBean.getColumns_count()>0){
                    txtNum="专栏"+packageBean.getColumns_count()+"套   ";
                }
                if (packageBean.getActivities_count()>0){
                    txtNum+="课程"+packageBean.getActivities_count()+"套   ";
                }
                if (packageBean.getServices_count()>0){
                    txtNum+="服务"+packageBean.getServices_count()+"个";
                }
                itemHolder.tvItemClassNum.setText(txtNum);
                itemHolder.tvItemTitleName.setText(packageBean.getTitle());
                itemHolder.tvItemPrice.setText("¥ "+String.valueOf(packageBean.getPrice()));
                // The deadline is in seconds; multiplying by 1000L makes the product a long, so
                // large values do not overflow int arithmetic before the Date is built.
                itemHolder.tvItemEffectiveTime.setText("有效期: "+ DateUtil.formatDateTime(new Date(packageBean.getDeadline()*1000L)));

                itemHolder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,packageBean,0);
                    }
                });

                // The buy button reports through onItemLongClick while a tap on the row itself
                // goes to onItemClick; both carry the packet bean and 0.
                itemHolder.tvInfoItemBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemLongClick(v,packageBean,0);
                    }
                });
                break;
            case TYPE_COLUMN:
            case TYPE_PRIVATETEACH:
            case TYPE_SERVICE:
                final ContentViewHolder contentViewHolder = (ContentViewHolder)holder;
                // Holders are reused across rows, so a timer started for an earlier column row is
                // cancelled and its deadline text cleared before rebinding.
                if(contentViewHolder.countDownTimer!=null){
                    contentViewHolder.countDownTimer.cancel();
                }
                contentViewHolder.tvInfoItemDeadline.setText("");

                if(items.get(position).getViewType() == TYPE_COLUMN) {
                    // Column rows alone show the struck-through original price and the offer
                    // deadline.
                    contentViewHolder.tvInfoItemBuy.setBackgroundResource(R.drawable.iv_shopping_cart_buy);
                    item = salesShopBean.getColumn().get(position - columnOffset - 1);
                    if(item.getInitial_price()>0){
                        contentViewHolder.llInfoItemInitialPrice.setVisibility(View.VISIBLE);
                        // The strike-through flag is set on the TextView's paint on each bind;
                        // setFlags replaces the paint's other flags.
                        contentViewHolder.tvInfoItemInitialPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        contentViewHolder.tvInfoItemInitialPrice.setText("¥ "+Double.toString(item.getInitial_price()));
                        if(item.getDeadline()>0){
                            // Remaining time in milliseconds from a deadline in seconds; a
                            // deadline 1800 s away gives 1,800,000, below 3,600,000, so a
                            // countdown starts, while one 2 hours away falls to the relative-time
                            // text.
                            long mills=item.getDeadline()*1000L-DateUtil.currentTimeMillis();
                            // 不足一小时时显示倒计时
                            if(mills<3600*1000L){
                                // Ticks once a second for the remaining time; the timer is kept on
                                // the holder so a later bind or onViewRecycled can cancel it.
                                contentViewHolder.countDownTimer=new CountDownTimer(mills,1000) {
                                    @Override
                                    public void onTick(long millis) {
                                        // Each tick recomputes the remaining time from the clock
                                        // rather than using the tick argument, and passes it on in
                                        // whole seconds.
                                        long mills=item.getDeadline()*1000L-DateUtil.currentTimeMillis();
                                        contentViewHolder.tvInfoItemDeadline.setText("限时特惠："+DateUtil.formatSignedDuration(mills/1000L));
                                    }
                                    @Override
                                    public void onFinish() {

                                    }
                                };
                                contentViewHolder.countDownTimer.start();
                            }else {
                                contentViewHolder.tvInfoItemDeadline.setText("限时特惠："+DateUtil.formatTimeAgo(item.getDeadline()*1000L));
                            }
                        }else{
                            contentViewHolder.tvInfoItemDeadline.setText("");
                        }
                    }else {
                        // Without an original price the price block is hidden and no deadline is
                        // shown, since the text was already cleared above.
                        contentViewHolder.llInfoItemInitialPrice.setVisibility(View.GONE);
                    }
                }
                else if(items.get(position).getViewType() == TYPE_PRIVATETEACH) {
                    item = salesShopBean.getPrivateteach().get(position - privateteachOffset - 1);
                    contentViewHolder.tvInfoItemBuy.setBackgroundResource(R.drawable.iv_shopping_cart_buy);
                }
                else if(items.get(position).getViewType() == TYPE_SERVICE) {
                    item = salesShopBean.getService().get(position - serviceOffset - 1);
                    // Service mode 2 swaps the buy button to the pay drawable; any other mode uses
                    // the standard one.
                    if(item.getService_mode() == 2) {
                        contentViewHolder.tvInfoItemBuy.setBackgroundResource(R.drawable.iv_shopping_cart_buy_pay);
                    }
                    else {
                        contentViewHolder.tvInfoItemBuy.setBackgroundResource(R.drawable.iv_shopping_cart_buy);
                    }
                }
                else {
                    // Not reached for the three case labels, but it lets the compiler treat the
                    // final item as definitely assigned before it is used below.
                    break;
                }
                // Image, title and price are set the same way for all three content types.
                contentViewHolder.ivLiverInfoItemBackground.setImageURI(item.getBackground());
                contentViewHolder.tvLiverInfoItemTitleName.setText(item.getTitle());
                contentViewHolder.tvInfoItemPrice.setText("¥" + item.getPrice());

                // As with packages, the buy button reports via onItemLongClick and the row via
                // onItemClick, each with the row's bean and 0.
                contentViewHolder.tvInfoItemBuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemLongClick(v,item,0);
                    }
                });
                contentViewHolder.rlLiverInfoItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onItemClick(v,item,0);
                    }
                });
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Column, private-teach and service share one layout and holder; the view types handled
        // here must match those setData produces.
        switch (viewType) {
            case TYPE_COUPON:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopping_cart_dialog_coupon_item, parent, false);
                return new GoTOCouponViewHolder(view);
            case TYPE_TAB:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopping_cart_dialog_title_item, parent, false);
                return new TabViewHolder(view);
            case TYPE_TITLE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_title_item, parent, false);
                return new TitleViewHolder(view);
            case TYPE_PACKAGE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_shop_package_adapter, parent, false);
                return new PackageViewHolder(view);
            case TYPE_COLUMN:
            case TYPE_PRIVATETEACH:
            case TYPE_SERVICE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_shopping_cart_dialog_item, parent, false);
                return new ContentViewHolder(view);
            default:
                return null;
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Stops a column row's countdown when its view is recycled. The view type is the one the
        // holder was created for.
        if(holder.getItemViewType()==TYPE_COLUMN&&holder instanceof ContentViewHolder){
            if(((ContentViewHolder) holder).countDownTimer!=null){
                ((ContentViewHolder) holder).countDownTimer.cancel();
            }
        }
    }
    /**
     * Must be called before setData to take effect; values above 1 add the tab row.
     */
    public void setTabMode(int tabMode) {
        this.tabMode = tabMode;
    }
    /**
     * The offsets reflect the last setData or clear; 0 means the category has no rows.
     */
    public int getColumnOffset(){
        return this.columnOffset;
    }

    public int getPackageOffset() {
        return packageOffset;
    }

    public int getPrivateteachOffset() {
        return privateteachOffset;
    }

    public int getServiceOffset() {
        return serviceOffset;
    }

    /**
     * 设置Context
     * @param context
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * 设置监听事件
     * @param listener
     */
    public void setOnItemClickListener(OnRVItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(NewLiveSalesShopBean salesShopBean) {
        // Rows read this bean's lists at bind time, so changing those lists without calling
        // setData again puts positions and indexes out of step.
        this.salesShopBean = salesShopBean;
        items.clear();

        // Offsets go back to 0 so categories missing from this bean get no tab and no title.
        packageOffset = 0;
        columnOffset = 0;
        privateteachOffset = 0;
        serviceOffset = 0;

        ShoppingCartTypeBean typeBean;
        // The coupon row is added even when salesShopBean is null, so the list never becomes
        // empty.
        typeBean = new ShoppingCartTypeBean();
        typeBean.setViewType(TYPE_COUPON);
        items.add(typeBean);

        if(salesShopBean != null) {
            // total tracks the position of the last row added so far, counting the coupon row as
            // 0; with a tab row total is 1 and the next title row lands at 2.
            int total = 0;
            if(tabMode > 1) {
                typeBean = new ShoppingCartTypeBean();
                typeBean.setViewType(TYPE_TAB);
                items.add(typeBean);
                total=1;
            }

            // A category is listed only if its list is non-null and non-empty; its title row takes
            // the first product's product type, which later picks the heading text.
            if(salesShopBean.getPacket() != null && salesShopBean.getPacket().size() > 0) {
                typeBean = new ShoppingCartTypeBean();
                typeBean.setViewType(TYPE_TITLE);
                typeBean.setProductType(salesShopBean.getPacket().get(0).getProduct_type());
                items.add(typeBean);
                // total is incremented before being stored, so the offset is the title row's own
                // position and the products start one past it.
                ++total;
                packageOffset=total;
                for (int i = 0; i < salesShopBean.getPacket().size(); ++i) {
                    typeBean = new ShoppingCartTypeBean();
                    typeBean.setViewType(TYPE_PACKAGE);
                    typeBean.setId(salesShopBean.getPacket().get(i).getId());
                    typeBean.setProductId(salesShopBean.getPacket().get(i).getProduct_id());
                    typeBean.setProductType(salesShopBean.getPacket().get(i).getProduct_type());
                    items.add(typeBean);
                    ++total;
                }
            }
            // Column, private-teach and service follow the same pattern after packages, so their
            // offsets grow in that order.
            if(salesShopBean.getColumn() != null && salesShopBean.getColumn().size() > 0) {
                typeBean = new ShoppingCartTypeBean();
                typeBean.setViewType(TYPE_TITLE);
                typeBean.setProductType(salesShopBean.getColumn().get(0).getProduct_type());
                items.add(typeBean);
                ++total;
                columnOffset=total;
                for (int i = 0; i < salesShopBean.getColumn().size(); ++i) {
                    typeBean = new ShoppingCartTypeBean();
                    typeBean.setViewType(TYPE_COLUMN);
                    typeBean.setId(salesShopBean.getColumn().get(i).getId());
                    typeBean.setProductId(salesShopBean.getColumn().get(i).getProduct_id());
                    typeBean.setProductType(salesShopBean.getColumn().get(i).getProduct_type());
                    items.add(typeBean);
                    ++total;
                }
            }
            if(salesShopBean.getPrivateteach() != null && salesShopBean.getPrivateteach().size() > 0) {
                typeBean = new ShoppingCartTypeBean();
                typeBean.setViewType(TYPE_TITLE);
                typeBean.setProductType(salesShopBean.getPrivateteach().get(0).getProduct_type());
                items.add(typeBean);
                ++total;
                privateteachOffset = total;
                for (int i = 0; i < salesShopBean.getPrivateteach().size(); ++i) {
                    typeBean = new ShoppingCartTypeBean();
                    typeBean.setViewType(TYPE_PRIVATETEACH);
                    typeBean.setId(salesShopBean.getPrivateteach().get(i).getId());
                    typeBean.setProductId(salesShopBean.getPrivateteach().get(i).getProduct_id());
                    typeBean.setProductType(salesShopBean.getPrivateteach().get(i).getProduct_type());
                    items.add(typeBean);
                    ++total;
                }
            }
            if(salesShopBean.getService() != null && salesShopBean.getService().size() > 0) {
                typeBean = new ShoppingCartTypeBean();
                typeBean.setViewType(TYPE_TITLE);
                typeBean.setProductType(salesShopBean.getService().get(0).getProduct_type());
                items.add(typeBean);
                ++total;
                serviceOffset = total;
                // The service loop does not advance total; nothing is added after services, so no
                // later offset depends on it.
                for (int i = 0; i < salesShopBean.getService().size(); ++i) {
                    typeBean = new ShoppingCartTypeBean();
                    typeBean.setViewType(TYPE_SERVICE);
                    typeBean.setId(salesShopBean.getService().get(i).getId());
                    typeBean.setProductId(salesShopBean.getService().get(i).getProduct_id());
                    typeBean.setProductType(salesShopBean.getService().get(i).getProduct_type());
                    items.add(typeBean);
                }
            }
        }

        // Rebinds the whole list, so the tab and title rows pick up the new offsets and counts.
        notifyDataSetChanged();
    }

    public void clear() {
        // Unlike setData, clear also resets tabMode, so a later setData shows no tab row until
        // setTabMode is called again.
        items.clear();

        salesShopBean = null;

        packageOffset = 0;
        columnOffset = 0;
        privateteachOffset = 0;
        serviceOffset = 0;
        tabMode = 0;

        ShoppingCartTypeBean typeBean;
        typeBean = new ShoppingCartTypeBean();
        typeBean.setViewType(TYPE_COUPON);
        // Leaves only the coupon row, matching setData with a null bean.
        items.add(typeBean);

        notifyDataSetChanged();
    }

    /**
     * Description 打开优惠券 ViewHolder
     */
    public class GoTOCouponViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_goto_coupon_dialog) LinearLayout llGotoCouponDialog;
        public GoTOCouponViewHolder(View view){
            super(view);
            // Fills the @BindView field from this row's view; binding throws if the id is missing
            // from the coupon layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the tab row; each category has a label, an indicator view and a container that
     * onBindViewHolder hides or wires to a click.
     */
    public class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab_package) TextView tvTabPackage;
        @BindView(R.id.tv_tab_column) TextView tvTabColumn;
        @BindView(R.id.tv_tab_privateteach) TextView tvTabPrivateteach;
        @BindView(R.id.tv_tab_service) TextView tvTabService;
        @BindView(R.id.v_tab_package_select) View vTabPackageSelect;
        @BindView(R.id.v_tab_column_select) View vTabColumnSelect;
        @BindView(R.id.v_tab_privateteach_select) View vTabPrivateteachSelect;
        @BindView(R.id.v_tab_service_select) View vTabServiceSelect;

        @BindView(R.id.ll_tab_package) LinearLayout llTabPackage;
        @BindView(R.id.ll_tab_column) LinearLayout llTabColumn;
        @BindView(R.id.ll_tab_privateteach) LinearLayout llTabPrivateteach;
        @BindView(R.id.ll_tab_service) LinearLayout llTabService;
        public TabViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name) TextView tvTitleName;

        public TitleViewHolder(View view){
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Description 套餐
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_liver_info_item) RelativeLayout rlLiverInfoItem;
        @BindView(R.id.tv_item_title_name) TextView tvItemTitleName;
        @BindView(R.id.tv_item_effective_time) TextView tvItemEffectiveTime;
        @BindView(R.id.tv_item_class_num) TextView tvItemClassNum;
        @BindView(R.id.tv_item_package_details) TextView tvItemPackageDetails;
        @BindView(R.id.tv_item_price) TextView tvItemPrice;
        @BindView(R.id.tv_info_item_binding) TextView tvInfoItemBinding;
        @BindView(R.id.iv_sales_shop_sort_up) ImageView ivSalesShopSortUp;
        @BindView(R.id.iv_sales_shop_sort_down) ImageView ivSalesShopSortDown;
        @BindView(R.id.ll_sales_shop_sort) LinearLayout llSalesShopSort;
        @BindView(R.id.tv_info_item_push) TextView tvInfoItemPush;
        @BindView(R.id.tv_info_item_remove) TextView tvInfoItemRemove;
        @BindView(R.id.ll_shopping_management) LinearLayout llShoppingManagement;
        @BindView(R.id.tv_info_item_buy) ImageView tvInfoItemBuy;

        public PackageViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Description 专栏，私教，服务商品
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.rl_liver_info_item) RelativeLayout rlLiverInfoItem;
        @BindView(R.id.iv_liver_info_item_background) SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.cv_background) CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name) TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_info_item_price) TextView tvInfoItemPrice;
        @BindView(R.id.tv_info_item_type) TextView tvInfoItemType;
        @BindView(R.id.tv_info_item_buy) ImageView tvInfoItemBuy;
        @BindView(R.id.ll_info_item_initial_price) LinearLayout llInfoItemInitialPrice;
        @BindView(R.id.tv_liver_info_item_initial_price) TextView tvInfoItemInitialPrice;
        @BindView(R.id.tv_liver_info_item_deadline) TextView tvInfoItemDeadline;

        /**
         * Per-holder countdown for a column row's offer; null until the first near-deadline bind,
         * and cancelled before reuse and when recycled.
         */
        CountDownTimer countDownTimer=null;

        public ContentViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One row descriptor: viewType selects the holder and binding branch, productType picks a
     * title row's heading, and id and productId copy the product's ids.
     */
    public class ShoppingCartTypeBean {
        private int viewType;
        private int id;
        private int productId;
        private String productType;

        public void setProductType(String productType) {this.productType = productType;}
        public void setViewType(int viewType) {
            this.viewType = viewType;
        }
        public void setId(int id) {
            this.id = id;
        }
        public void setProductId(int productId) {
            this.productId = productId;
        }
        public String getProductType() {
            return productType;
        }
        public int getId() {
            return id;
        }

        public int getViewType() {
            return viewType;
        }

        public int getProductId() {return productId;}
    }
}
