/*
 * Feeds a RecyclerView list of a live sales shop's content products. The list has a header with
 * totals and sort controls, an optional tab strip, and, for each non-empty section (packages,
 * columns, private teaching, services), a title row followed by one row per product, with a
 * separator only after packages. setData flattens a NewLiveSalesShopBean into the items row list
 * and records the list position of each section's title row. Binding maps a product row back to
 * its entry in the bean by subtracting that position plus one, and swapItems reorders the bean
 * list and the row list together so they stay aligned. Clicks go to an OnRVItemClickListener with
 * an int code, so setOnItemClickListener, and setContext for sort mode and push, must be called
 * before rows are bound or tapped.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class BindingSaleAdapter  extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final String LOG_TAG = "BindingSaleAdapter";


    /**
     * getItemViewType returns these codes unchanged, so they also serve as RecyclerView view
     * types. Structural rows use 0 to 3 and product rows use 11 to 14, so the two groups never
     * collide.
     */
    public static final int TYPE_HEAD      = 0;    //顶部数据显示
    public static final int TYPE_TITLE     = 1;    //列表类型标题
    public static final int TYPE_SEPARATOR = 2;   //分割线
    public static final int TYPE_TAB       = 3;     //tab

    //各类型商品数据
    public static final int TYPE_PACKAGE     = 11;    //套餐数据
    public static final int TYPE_COLUMN      = 12;    //专栏
    public static final int TYPE_PRIVATETEACH= 13;   //私教
    public static final int TYPE_SERVICE     = 14;   //服务

    /**
     * Holds one descriptor per displayed row, in display order. After setData or clearData, row 0
     * is always the header; before either call the list is empty and nothing is shown.
     */
    private List<LiveSalesShopTypeBean> items = new ArrayList<>();

    /**
     * This is the bean last passed to setData. Binding reads its four lists, and swapItems
     * reorders them in place, so getSalesShopData returns the user's new order.
     */
    private NewLiveSalesShopBean salesShopData;
    private OnRVItemClickListener  itemClickListener;
    private Context            context;
    /**
     * Switches every product row between up/down arrows and the management buttons. setData and
     * clearData both reset it to false.
     */
    private boolean isSorting = false;//商品是否在排序状态
    /**
     * Read only when push is tapped; while false, push shows a dialog and the listener is not
     * told.
     */
    private boolean isLiving  = true; //是否在直播
    private boolean isRemoveHidden  = false;//用于隐藏【移除】按钮

    /**
     * Each of these holds the list position of its section's title row, or 0 when the section is
     * absent. Row 0 is always the header, so 0 can never be a real title position and safely means
     * "no section". Example: with a tab row, 2 packages and 3 columns, packageTabPosition is 2 and
     * columnTabPosition is 6.
     */
    private int packageTabPosition = 0;   //套餐tab的位置
    private int columnTabPosition = 0;   //专栏tab的位置
    private int privateteachTabPosition = 0;   //私教tab的位置
    private int serviceTabPosition = 0;   //服务tab的位置
    /**
     * setData adds the tab row only when this is above 1, so setTabCount has to be called before
     * setData. clearData resets it to 0.
     */
    private int tabCount = 0;   //选项卡的数量


    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The row's own stored type picks the holder in onCreateViewHolder and the branch in
        // onBindViewHolder.
        return items.get(position).getItem_type();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Ignores positions beyond the row list, which can happen if a bind request arrives after
        // the list has shrunk.
        if (position >= items.size()){
            return;
        }
        int viewType = items.get(position).getItem_type();
        switch (viewType){
            case TYPE_HEAD : {
                final HeadViewHolder headHolder = (HeadViewHolder) holder;
                // Totals the four product lists, counting a null list as 0. Example: 2 packages, 3
                // columns and no other lists give "共5内容商品".
                int classNumber = 0;
                if (salesShopData != null) {
                    if (salesShopData.getColumn() != null) {
                        classNumber = classNumber + salesShopData.getColumn().size();
                    }
                    if (salesShopData.getPrivateteach() != null) {
                        classNumber = classNumber + salesShopData.getPrivateteach().size();
                    }
                    if (salesShopData.getService() != null) {
                        classNumber = classNumber + salesShopData.getService().size();
                    }
                    if (salesShopData.getPacket() != null) {
                        classNumber = classNumber + salesShopData.getPacket().size();
                    }
                }

                headHolder.tvClassNum.setText("共" + classNumber + "内容商品");

                // Sort mode shows cancel and OK in place of the sort button.
                if (isSorting){
                    headHolder.tvClassSortCencl.setVisibility(View.VISIBLE);
                    headHolder.tvClassSort.setVisibility(View.GONE);
                    headHolder.tvClassSortOk.setVisibility(View.VISIBLE);
                }else {
                    headHolder.tvClassSortOk.setVisibility(View.GONE);
                    headHolder.tvClassSortCencl.setVisibility(View.GONE);
                    // A list of one row holds only the header, meaning no data or all sections
                    // empty, so there is nothing to sort and the sort button is hidden.
                    if (items.size() == 1){
                        headHolder.tvClassSort.setVisibility(View.GONE);
                    }else {
                        headHolder.tvClassSort.setVisibility(View.VISIBLE);
                    }
                }
                // OK reports code -1 and cancel reports -2, both with a null item. Each handler
                // resets only this header's buttons and clears isSorting without notifying, so
                // product rows pick up the change on their next bind.
                headHolder.tvClassSortOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,null,-1);
                        headHolder.tvClassSortCencl.setVisibility(View.GONE);
                        headHolder.tvClassSort.setVisibility(View.VISIBLE);
                        headHolder.tvClassSortOk.setVisibility(View.GONE);
                        isSorting = false;
                    }
                });
                headHolder.tvClassSortCencl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,null,-2);
                        headHolder.tvClassSortCencl.setVisibility(View.GONE);
                        headHolder.tvClassSort.setVisibility(View.VISIBLE);
                        headHolder.tvClassSortOk.setVisibility(View.GONE);
                        isSorting = false;
                    }
                });
                // Entering sort mode goes through setSortingAndNotify so that every product row
                // rebinds and shows its arrows.
                headHolder.tvClassSort.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        headHolder.tvClassSortCencl.setVisibility(View.VISIBLE);
                        headHolder.tvClassSort.setVisibility(View.GONE);
                        headHolder.tvClassSortOk.setVisibility(View.VISIBLE);
                         setSortingAndNotify(true);
                    }
                });
                headHolder.tvShoppingCartPrompt.setText("·学员看课时，可以看到购物车里上架的商品\n·点击推送后，学员将实时收到气泡形式的商品浮窗提醒");
                break;
            }case TYPE_TITLE :
                final TitleViewHolder titleHolder = (TitleViewHolder) holder;
                // setData copies product_type from the first product of the section into the title
                // row, so a substring test picks the label. The count comes from the matching bean
                // list, which exists because title rows are only added for a non-null bean.
                if(items.get(position).getProduct_type().contains("packet")){

                    titleHolder.tvTitleName.setText("套餐（" + salesShopData.getPacket().size() + "）");
                }else  if(items.get(position).getProduct_type().contains("column")){
                    titleHolder.tvTitleName.setText("专栏（" + salesShopData.getColumn().size() + "）");
                }else  if(items.get(position).getProduct_type().contains("privateteach")){
                    titleHolder.tvTitleName.setText("私教（" + salesShopData.getPrivateteach().size() + "）");
                }else  if(items.get(position).getProduct_type().contains("service")){
                    titleHolder.tvTitleName.setText("服务（" + salesShopData.getService().size() + "）");
                }
                break;
            // The separator row only needs its inflated layout; there is nothing to fill.
            case TYPE_SEPARATOR :
                break;
            case TYPE_TAB :
                // A tab is shown only when its section exists (its title position is non-zero).
                // Tapping a tab sends that title row position to the listener through
                // onItemLongClick, with a null item.
                final TabViewHolder tabHolder = (TabViewHolder) holder;
                if(packageTabPosition==0){
                    tabHolder.llTabPackage.setVisibility(View.GONE);
                }else {
                    tabHolder.llTabPackage.setVisibility(View.VISIBLE);
                    //设置tab切换
                    tabHolder.vTabPackageSelect.setVisibility(View.VISIBLE);

                    tabHolder.llTabPackage.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemLongClick(v,null, packageTabPosition);
                        }
                    });
                }

                if(columnTabPosition==0){
                    tabHolder.llTabColumn.setVisibility(View.GONE);
                }else {
                    tabHolder.llTabColumn.setVisibility(View.VISIBLE);
                    //设置tab切换
                    if(packageTabPosition==0){
                        tabHolder.vTabColumnSelect.setVisibility(View.VISIBLE);
                        tabHolder.tvTabColumn.setTextColor(Color.parseColor("#202020"));
                    }else {
                        tabHolder.vTabColumnSelect.setVisibility(View.GONE);
                        tabHolder.tvTabColumn.setTextColor(Color.parseColor("#656565"));
                    }

                    tabHolder.llTabColumn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemLongClick(v,null, columnTabPosition);
                        }
                    });
                }

                if(privateteachTabPosition==0){
                    tabHolder.llTabPrivateteach.setVisibility(View.GONE);
                }else {
                    tabHolder.llTabPrivateteach.setVisibility(View.VISIBLE);
                    //设置tab切换
                    if(packageTabPosition==0&&columnTabPosition==0){
                        tabHolder.vTabPrivateteachSelect.setVisibility(View.VISIBLE);
                        tabHolder.tvTabPrivateteach.setTextColor(Color.parseColor("#202020"));
                    }else {
                        tabHolder.vTabPrivateteachSelect.setVisibility(View.GONE);
                        tabHolder.tvTabPrivateteach.setTextColor(Color.parseColor("#656565"));
                    }

                    tabHolder.llTabPrivateteach.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemLongClick(v,null, privateteachTabPosition);
                        }
                    });
                }

                if(serviceTabPosition==0){
                    tabHolder.llTabService.setVisibility(View.GONE);
                }else {
                    tabHolder.llTabService.setVisibility(View.VISIBLE);
                    //设置tab切换
                    if(packageTabPosition==0&&columnTabPosition==0&&privateteachTabPosition==0){
                        tabHolder.vTabServiceSelect.setVisibility(View.VISIBLE);
                        tabHolder.tvTabService.setTextColor(Color.parseColor("#202020"));
                    }else {
                        tabHolder.vTabServiceSelect.setVisibility(View.GONE);
                        tabHolder.tvTabService.setTextColor(Color.parseColor("#656565"));
                    }

                    tabHolder.llTabService.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            itemClickListener.onItemLongClick(v,null, serviceTabPosition);
                        }
                    });
                }
                break;
            case TYPE_PACKAGE : {
                final PackageViewHolder packageHolder = (PackageViewHolder) holder;
                // The binding label is always hidden in this list.
                packageHolder.tvInfoItemBinding.setVisibility(View.GONE);
                // Converts the adapter position to an index in the packet list. Example: with the
                // title row at 2, the row at position 3 maps to packet index 0. Without a tab row
                // the title is at 1 and the first package row is at 2, which also maps to 0.
                final NewLiveSalesShopBean.ListBean item = salesShopData.getPacket().get(position-packageTabPosition-1);
                final int itemPosition = position-packageTabPosition-1;
                final int packageSize = salesShopData.getPacket().size();
                if(isRemoveHidden){
                    packageHolder.tvInfoItemRemove.setVisibility(View.GONE);
                }

                packageHolder.tvItemTitleName.setText(item.getTitle());
                packageHolder.tvItemPrice.setText("¥ " + String.valueOf(item.getPrice()));
                packageHolder.tvItemPrice.setText("¥ " + String.valueOf(item.getPrice()));
                // The deadline is multiplied by 1000 as a seconds value to give the milliseconds
                // Date expects; the L suffix keeps the multiplication in long arithmetic.
                packageHolder.tvItemEffectiveTime.setText("有效期: " + DateUtil.formatDateTime(new Date(item.getDeadline() * 1000L)));
                // Lists only the non-zero counts. Example: 2 columns, 0 courses and 1 service give
                // "专栏2套   服务1个".
                String classNum = "";
                if (item.getColumns_count() > 0){
                    classNum = "专栏" + item.getColumns_count() + "套   ";
                }
                if (item.getActivities_count() > 0){
                    classNum = classNum + "课程" + item.getActivities_count() + "套   ";
                }
                if (item.getServices_count() > 0){
                    classNum = classNum + "服务" + item.getServices_count() + "个" ;
                }
                packageHolder.tvItemClassNum.setText(classNum);

                // In sort mode the arrows replace both the management buttons and the details
                // link.
                if (isSorting) {
                    packageHolder.llSalesShopSort.setVisibility(View.VISIBLE);
                    packageHolder.llShoppingManagement.setVisibility(View.GONE);
                    packageHolder.tvItemPackageDetails.setVisibility(View.GONE);
                    //设置排序状态
                    if (itemPosition == 0) {
                        packageHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_up_hide));
                    } else {
                        packageHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_up));
                    }
                    if (itemPosition == packageSize - 1) {
                        packageHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_down_hide));
                    } else {
                        packageHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_down));
                    }
                } else {
                    packageHolder.llSalesShopSort.setVisibility(View.GONE);
                    packageHolder.llShoppingManagement.setVisibility(View.VISIBLE);
                    packageHolder.tvItemPackageDetails.setVisibility(View.VISIBLE);
                }
                packageHolder.tvInfoItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Listener codes for product rows: 0 means remove, 1 means push, 2 means
                        // details, each sent together with the product bean.
                        itemClickListener.onItemClick(v,item,0);
                    }
                });
                packageHolder.tvInfoItemPush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Push is only passed on while live; otherwise a dialog is shown, which
                        // needs the context set through setContext.
                        if (!isLiving){
                            DialogUtil.showDialog(context, "提示", "您只有在直播中才可以推送内容商品", null);
                            return;
                        }
                        itemClickListener.onItemClick(v,item,1);
                    }
                });
                packageHolder.ivSalesShopSortUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemPosition > 0){
                            // Swaps this row with the one above. The position used is the one
                            // captured when the row was bound; swapItems rebinds both rows
                            // afterwards, which refreshes the captured values.
                            swapItems(position-1,position);
                        }
                    }
                });
                packageHolder.ivSalesShopSortDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemPosition < packageSize-1){
                            swapItems(position,position+1);
                        }
                    }
                });
                packageHolder.tvItemPackageDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,item,2);
                    }
                });
                break;
            }case TYPE_COLUMN :
            case TYPE_PRIVATETEACH:
            case TYPE_SERVICE : {
                final ContentViewHolder contentHolder = (ContentViewHolder) holder;
                final NewLiveSalesShopBean.ListBean item ;
                final int itemPosition;
                final int dataSize ;
                contentHolder.tvInfoItemBinding.setVisibility(View.GONE);
                // Chooses the bean list by the row type and subtracts that section's title
                // position plus one, using the same mapping as package rows.
                if(items.get(position).getItem_type()==TYPE_COLUMN){
                    item = salesShopData.getColumn().get(position - columnTabPosition-1);
                    itemPosition = position-columnTabPosition-1;
                    dataSize = salesShopData.getColumn().size();
                }else if(items.get(position).getItem_type()==TYPE_PRIVATETEACH){
                    item = salesShopData.getPrivateteach().get(position - privateteachTabPosition-1);
                    itemPosition = position-privateteachTabPosition-1;
                    dataSize = salesShopData.getPrivateteach().size();
                }else if(items.get(position).getItem_type()==TYPE_SERVICE){
                    item = salesShopData.getService().get(position - serviceTabPosition-1);
                    itemPosition = position-serviceTabPosition-1;
                    dataSize = salesShopData.getService().size();
                }else{
                    return;
                }

                if(isRemoveHidden){
                    contentHolder.tvInfoItemRemove.setVisibility(View.GONE);
                }
                // Loads the product background image from the bean's value into the
                // SimpleDraweeView.
                contentHolder.ivLiverInfoItemBackground.setImageURI(item.getBackground());
                contentHolder.tvLiverInfoItemTitleName.setText(item.getTitle());

                contentHolder.tvInfoItemPrice.setText("¥" + String.valueOf(item.getPrice()));
                // Unlike package rows, content rows have no details link, so only the arrows and
                // the management buttons are toggled.
                if (isSorting){
                    contentHolder.llSalesShopSort.setVisibility(View.VISIBLE);
                    contentHolder.llShoppingManagement.setVisibility(View.GONE);
                    //设置排序状态
                    if (itemPosition == 0){
                        contentHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_up_hide));
                    }else {
                        contentHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_up));
                    }
                    if (itemPosition == dataSize - 1){
                        contentHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_down_hide));
                    }else {
                        contentHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.sales_shop_punch_down));
                    }
                }else {
                    contentHolder.llSalesShopSort.setVisibility(View.GONE);
                    contentHolder.llShoppingManagement.setVisibility(View.VISIBLE);
                }
                // Remove and push use the same codes and the same live check as package rows.
                contentHolder.tvInfoItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        itemClickListener.onItemClick(v,item,0);
                    }
                });
                contentHolder.tvInfoItemPush.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isLiving){
                            DialogUtil.showDialog(context, "提示", "您只有在直播中才可以推送内容商品", null);
                            return;
                        }
                        itemClickListener.onItemClick(v,item,1);
                    }
                });
                // The arrows reuse swapItems, which checks that both rows belong to the same
                // section before changing anything.
                contentHolder.ivSalesShopSortUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemPosition > 0){
                            swapItems(position-1,position);
                        }
                    }
                });
                final  int size = dataSize;
                contentHolder.ivSalesShopSortDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemPosition < size-1){
                            swapItems(position,position+1);
                        }
                    }
                });
                break;
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder;
        // The column, private teaching and service types share one layout and one holder class.
        // The separator uses the bare ViewHolder, and an unknown type yields null.
        switch (viewType){
            case TYPE_HEAD :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_head_item,parent,false);
                viewHolder = new HeadViewHolder(view);
                return viewHolder;
            case TYPE_TITLE :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_title_item,parent,false);
                viewHolder = new TitleViewHolder(view);
                return viewHolder;
            case TYPE_SEPARATOR :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_separate_item,parent,false);
                viewHolder = new ViewHolder(view);
                return viewHolder;
            case TYPE_TAB :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_binding_sales_tab_item,parent,false);
                viewHolder = new TabViewHolder(view);
                return viewHolder;
            case TYPE_PACKAGE :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_shop_package_adapter,parent,false);
                viewHolder = new PackageViewHolder(view);
                return viewHolder;
            case TYPE_COLUMN :
            case TYPE_PRIVATETEACH:
            case TYPE_SERVICE :
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_shop_type_adapter,parent,false);
                viewHolder = new ContentViewHolder(view);
                return viewHolder;
            default:
                return null;
        }
    }

    /**
     * This only changes the flag that the push handlers read; it does not rebind any rows.
     */
    public void setLiving(boolean living) {
        isLiving = living;
    }

    /**
     * These getters return the title row position recorded by the last setData, or 0 when that
     * section is absent.
     */
    public int getColumnTabPosition() {
        return columnTabPosition;
    }
    public int getPackageTabPosition() {
        return packageTabPosition;
    }

    public int getPrivateteachTabPosition() {
        return privateteachTabPosition;
    }

    public int getServiceTabPosition() {
        return serviceTabPosition;
    }

    public boolean isSorting() {
        return isSorting;
    }

    /**
     * This only takes effect at the next setData, which decides whether to add the tab row.
     */
    public void setTabCount(int tabCount) {
        this.tabCount = tabCount;
    }

    /**
     * 头部数据
     */
    public class HeadViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_class_num)
        TextView tvClassNum;
        @BindView(R.id.tv_class_sort_cencl)
        TextView tvClassSortCencl;
        @BindView(R.id.tv_class_sort_ok)
        TextView tvClassSortOk;
        @BindView(R.id.tv_class_sort)
        TextView tvClassSort;
        @BindView(R.id.tv_shopping_cart_prompt)
        TextView tvShoppingCartPrompt;

        public HeadViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills every @BindView field from itemView when the holder is
            // created and throws if an id is missing from the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 列表标题
     */
    public class TitleViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;
        public TitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 分割线
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * The separator holder has no fields, so it does not call ButterKnife.bind.
         */
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * tab
     */
    public class TabViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.ll_tab_package)
        LinearLayout llTabPackage;   //套餐
        @BindView(R.id.ll_tab_column)
        LinearLayout llTabColumn;
        @BindView(R.id.ll_tab_privateteach)
        LinearLayout llTabPrivateteach;
        @BindView(R.id.ll_tab_service)
        LinearLayout llTabService;
        @BindView(R.id.tv_tab_package)
        TextView     tvTabPackage;    //套餐
        @BindView(R.id.tv_tab_column)
        TextView tvTabColumn;
        @BindView(R.id.tv_tab_privateteach)
        TextView tvTabPrivateteach;
        @BindView(R.id.tv_tab_service)
        TextView tvTabService;
        @BindView(R.id.v_tab_package_select)
        View     vTabPackageSelect;  //套餐
        @BindView(R.id.v_tab_column_select)
        View vTabColumnSelect;
        @BindView(R.id.v_tab_privateteach_select)
        View vTabPrivateteachSelect;
        @BindView(R.id.v_tab_service_select)
        View vTabServiceSelect;


        public TabViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder, and onBindViewHolder later only changes visibility,
            // colors and click handlers on these views.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 专栏、私教、服务
     */
    public class ContentViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.cv_background)
        CardView         cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView         tvLiverInfoItemTitleName;
        @BindView(R.id.tv_info_item_type)
        TextView         tvInfoItemType;
        @BindView(R.id.tv_info_item_price)
        TextView         tvInfoItemPrice;
        @BindView(R.id.tv_info_item_binding)
        TextView         tvInfoItemBinding;
        @BindView(R.id.tv_info_item_remove)
        TextView         tvInfoItemRemove;
        @BindView(R.id.iv_sales_shop_sort_up)
        ImageView        ivSalesShopSortUp;
        @BindView(R.id.iv_sales_shop_sort_down)
        ImageView        ivSalesShopSortDown;
        @BindView(R.id.ll_sales_shop_sort)
        LinearLayout     llSalesShopSort;
        @BindView(R.id.tv_info_item_push)
        TextView         tvInfoItemPush;
        @BindView(R.id.ll_shopping_management)
        LinearLayout     llShoppingManagement;
        public ContentViewHolder(View itemView) {
            super(itemView);
            // This holder serves the column, private teaching and service rows alike; the row type
            // decides which bean list backs it.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 套餐
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_item_title_name)
        TextView     tvItemTitleName;
        @BindView(R.id.tv_item_effective_time)
        TextView     tvItemEffectiveTime;
        @BindView(R.id.tv_item_class_num)
        TextView     tvItemClassNum;
        @BindView(R.id.tv_item_package_details)
        TextView     tvItemPackageDetails;
        @BindView(R.id.tv_item_price)
        TextView     tvItemPrice;
        @BindView(R.id.tv_info_item_binding)
        TextView     tvInfoItemBinding;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        @BindView(R.id.iv_sales_shop_sort_up)
        ImageView    ivSalesShopSortUp;
        @BindView(R.id.iv_sales_shop_sort_down)
        ImageView    ivSalesShopSortDown;
        @BindView(R.id.ll_sales_shop_sort)
        LinearLayout llSalesShopSort;
        @BindView(R.id.tv_info_item_push)
        TextView     tvInfoItemPush;
        @BindView(R.id.tv_info_item_remove)
        TextView     tvInfoItemRemove;
        @BindView(R.id.ll_shopping_management)
        LinearLayout llShoppingManagement;
        public PackageViewHolder(View itemView) {
            super(itemView);
            // Binding happens once per holder; onBindViewHolder refills the text and handlers each
            // time the holder is reused.
            ButterKnife.bind(this, itemView);
        }
    }

    //数据结构
    public class LiveSalesShopTypeBean extends ItemBean{
        /**
         * setData copies id and product_id from the product beans for product rows only; header,
         * tab, title and separator rows keep 0.
         */
        private int id;                 // 商品条目ID
        private int item_type;          // 条目类型
        private int product_id;              // 商品id
        /**
         * Product and title rows copy this from a product bean, while header, tab and separator
         * rows leave it null.
         */
        private String product_type;    //商品类型名称

        public int getId() {
            return id;
        }

        public int getItem_type() {
            return item_type;
        }

        public int getProduct_id() {
            return product_id;
        }

        public String getProduct_type() {
            return product_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setItem_type(int item_type) {
            this.item_type = item_type;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public void setProduct_type(String product_type) {
            this.product_type = product_type;
        }
    }

    /**
     * Returns the same bean given to setData, including any order changes made by swapItems.
     */
    public NewLiveSalesShopBean getSalesShopData() {
        return salesShopData;
    }



    /**
     * Changes the mode without notifying, so the caller must refresh the list for rows to switch
     * controls.
     */
    public void setSorting(boolean sorting) {
        isSorting = sorting;
    }

    /**
     * Rebinds every row so the header buttons and all product rows switch mode together.
     */
    public void setSortingAndNotify(boolean sorting) {
        isSorting = sorting;
        notifyDataSetChanged();
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setOnItemClickListener(OnRVItemClickListener itemClickListener){
        this.itemClickListener = itemClickListener;
    }


    /**
     * Rebuilds the row list from scratch. It resets sort mode and the four title positions, adds
     * the header, optionally adds the tab row, then adds each non-empty section in the fixed order
     * package, column, private teaching, service.
     */
    public void setData(NewLiveSalesShopBean salesShopBeans) {
        isSorting = false;
        this.salesShopData = salesShopBeans;
        items.clear();
        packageTabPosition = 0;//默认套餐栏位置
        columnTabPosition = 0;
        privateteachTabPosition = 0;
        serviceTabPosition = 0;
        // The header is added even for a null bean, so the list never becomes empty after this
        // call.
        LiveSalesShopTypeBean item =new LiveSalesShopTypeBean();
        item.setItem_type(TYPE_HEAD);
        items.add(item);
        if(salesShopBeans==null){
            notifyDataSetChanged();
            return;
        }
        // index always equals the list position of the last row added, because the header already
        // sits at position 0. Example: with a tab row and 2 packages, index goes 1 (tab), 2
        // (title), 3 and 4 (packages), 5 (separator), so the column title lands at 6.
        int index=0;
        if(tabCount>1){
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_TAB);
            items.add(item);
            index=1;
        }
        //套餐数据
        if(salesShopBeans.getPacket()!=null&&salesShopBeans.getPacket().size()>0){
            //套餐标题栏
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_TITLE);
            item.setProduct_type(salesShopBeans.getPacket().get(0).getProduct_type());
            items.add(item);
            index+=1;
            // Recording index right after adding the title row stores the title's own position,
            // which binding and swapItems subtract to find bean indices.
            packageTabPosition = index;

            for(int i=0;i<salesShopBeans.getPacket().size();i++){
                item =new LiveSalesShopTypeBean();
                item.setItem_type(TYPE_PACKAGE);
                item.setId(salesShopBeans.getPacket().get(i).getId());
                item.setProduct_id(salesShopBeans.getPacket().get(i).getProduct_id());
                item.setProduct_type(salesShopBeans.getPacket().get(i).getProduct_type());
                items.add(item);
                index+=1;

            }
            // Only the package section is followed by a separator, and it is added even when no
            // other section follows.
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_SEPARATOR);
            items.add(item);
            index+=1;
        }
        //专栏数据
        if(salesShopBeans.getColumn()!=null&&salesShopBeans.getColumn().size()>0){
            //专栏标题栏
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_TITLE);
            item.setProduct_type(salesShopBeans.getColumn().get(0).getProduct_type());
            items.add(item);
            index+=1;
            columnTabPosition = index;

            for(int i=0;i<salesShopBeans.getColumn().size();i++){
                item =new LiveSalesShopTypeBean();
                item.setItem_type(TYPE_COLUMN);
                item.setId(salesShopBeans.getColumn().get(i).getId());
                item.setProduct_id(salesShopBeans.getColumn().get(i).getProduct_id());
                item.setProduct_type(salesShopBeans.getColumn().get(i).getProduct_type());
                items.add(item);
                index+=1;

            }
        }

        //私教数据
        if(salesShopBeans.getPrivateteach()!=null&&salesShopBeans.getPrivateteach().size()>0){
            //私教标题栏
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_TITLE);
            item.setProduct_type(salesShopBeans.getPrivateteach().get(0).getProduct_type());
            items.add(item);
            index+=1;
            privateteachTabPosition = index;

            for(int i=0;i<salesShopBeans.getPrivateteach().size();i++){
                item =new LiveSalesShopTypeBean();
                item.setItem_type(TYPE_PRIVATETEACH);
                item.setId(salesShopBeans.getPrivateteach().get(i).getId());
                item.setProduct_id(salesShopBeans.getPrivateteach().get(i).getProduct_id());
                item.setProduct_type(salesShopBeans.getPrivateteach().get(i).getProduct_type());
                items.add(item);
                index+=1;

            }
        }

        //服务数据
        if(salesShopBeans.getService()!=null&&salesShopBeans.getService().size()>0){
            //服务标题栏
            item =new LiveSalesShopTypeBean();
            item.setItem_type(TYPE_TITLE);
            item.setProduct_type(salesShopBeans.getService().get(0).getProduct_type());
            items.add(item);
            index+=1;
            serviceTabPosition = index;

            for(int i=0;i<salesShopBeans.getService().size();i++){
                item =new LiveSalesShopTypeBean();
                item.setItem_type(TYPE_SERVICE);
                item.setId(salesShopBeans.getService().get(i).getId());
                item.setProduct_id(salesShopBeans.getService().get(i).getProduct_id());
                item.setProduct_type(salesShopBeans.getService().get(i).getProduct_type());
                items.add(item);
                index+=1;

            }
        }
        // A single full notify is used because the row count and all positions may have changed.
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter to the header-only state. Unlike setData, it also resets tabCount, so
     * setTabCount must be called again before the next setData.
     */
    public void clearData() {
        isSorting = false;
        items.clear();
        salesShopData = null;
        packageTabPosition = 0;
        columnTabPosition = 0;
        privateteachTabPosition = 0;
        serviceTabPosition = 0;
        tabCount = 0;
        LiveSalesShopTypeBean item =new LiveSalesShopTypeBean();
        item.setItem_type(TYPE_HEAD);
        items.add(item);
        notifyDataSetChanged();
    }

    /**
     * While true, the bind code hides the remove button on package and content rows.
     */
    public void setRemoveHidden(boolean removeHidden) {
        isRemoveHidden = removeHidden;
    }


    /**
     * Moves a product one step within its section by swapping two adjacent rows.
     */
    public void swapItems(int fromPos, int toPos){
        // fromPos above 0 keeps the header out, and both rows must have the same type, so a swap
        // never crosses a title, separator or section boundary. Example: with the column title at
        // 6, swapItems(6, 7) is refused because a title and a column row differ in type.
        if(items!=null&&items.size()>toPos&&fromPos>0
                &&items.get(fromPos).getItem_type()==items.get(toPos).getItem_type()&&salesShopData!=null) {
            if (items.get(fromPos).getItem_type() == TYPE_PACKAGE) {
                int realFromPos = fromPos - packageTabPosition - 1;
                int realToPos = toPos - packageTabPosition - 1;
                // The bean indices are checked against the section list before swapping. Example:
                // with the column title at 6, swapItems(7, 8) swaps column[0] and column[1].
                if(salesShopData.getPacket()!=null&&realFromPos>=0&&realToPos<salesShopData.getPacket().size()){
                    Collections.swap(salesShopData.getPacket(), realFromPos, realToPos);
                    // The bean list and the row list are swapped together so that the position
                    // minus title position minus one mapping still points at the matching bean.
                    Collections.swap(items, fromPos, toPos);
                }
            } else if (items.get(fromPos).getItem_type() == TYPE_COLUMN) {
                int realFromPos = fromPos - columnTabPosition - 1;
                int realToPos = toPos - columnTabPosition - 1;
                if(salesShopData.getColumn()!=null&&realFromPos>=0&&realToPos<salesShopData.getColumn().size()){
                    Collections.swap(salesShopData.getColumn(), realFromPos, realToPos);
                    Collections.swap(items, fromPos, toPos);
                }
            } else if (items.get(fromPos).getItem_type() == TYPE_PRIVATETEACH) {
                int realFromPos = fromPos - privateteachTabPosition - 1;
                int realToPos = toPos - privateteachTabPosition - 1;
                if(salesShopData.getPrivateteach()!=null&&realFromPos>=0&&realToPos<salesShopData.getPrivateteach().size()){
                    Collections.swap(salesShopData.getPrivateteach(), realFromPos, realToPos);
                    Collections.swap(items, fromPos, toPos);
                }
            } else if (items.get(fromPos).getItem_type() == TYPE_SERVICE) {
                int realFromPos = fromPos - serviceTabPosition - 1;
                int realToPos = toPos - serviceTabPosition - 1;
                if(salesShopData.getService()!=null&&realFromPos>=0&&realToPos<salesShopData.getService().size()){
                    Collections.swap(salesShopData.getService(), realFromPos, realToPos);
                    Collections.swap(items, fromPos, toPos);
                }
            }
        }

            // Rebinds both rows so their contents, arrow icons and captured positions refresh. It
            // runs even when no swap happened, in which case it only redraws the same two rows.
            notifyItemRangeChanged(fromPos,2);
    }

}
