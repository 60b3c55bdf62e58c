/*
 * Builds and binds a flat RecyclerView list of the products in a NewLiveSalesShopBean, grouped as
 * packet, column, private-teach and service entries. setData turns the bean into
 * LiveSalesShopTypeBean rows: a header, an optional spacer, then a title and product rows for each
 * non-empty group, plus a footer after packets. Each group's offset holds its title row's
 * position, so onBindViewHolder and moveItem map a position to a bean index as position - offset -
 * 1. In move mode, arrow clicks call moveItem, which swaps a product in both the bean list and the
 * row list.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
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
import com.hjq.shape.view.ShapeTextView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class LocaltionShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "LocaltionShopAdapter";
    /**
     * Rows in display order. Index 0 is the header once setData or reset has run; before that the
     * list is empty and getItemCount is 0.
     */
    private List<LiveSalesShopTypeBean> items = new ArrayList<>();
    /**
     * The bean the rows were built from. onBindViewHolder reads product details from its lists,
     * and moveItem reorders those lists in place.
     */
    private NewLiveSalesShopBean data;
    //销售商品虚拟布局标签
    public static final int TYPE_HEADER = 0;
    /**
     * These values are also the getItemViewType results. Values 0 to 3 are layout-only rows, while
     * 11 to 14 are product rows whose bean index comes from the matching offset.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_FOOTER = 2;
    public static final int TYPE_EMPTY = 3;
    public static final int TYPE_PACKAGE = 11;
    public static final int TYPE_COLUMN = 12;
    public static final int TYPE_PRIVATE_TEACH = 13;
    public static final int TYPE_SERVICE = 14;

    /**
     * 是否开启售卖
     */
    private boolean pushEnabled = true;
    /**
     * 是否展示商品排序
     */
    private boolean moveMode = false;
    /**
     * 是否可以邀请到直播间
     */
    private boolean inviteEnabled = false;

    private OnRVItemClickListener listener;
    private int activityId;
    private Context context;

    /**
     * 套餐的偏移
     */
    private int packetOffset = 0;
    /**
     * 专栏的偏移
     */
    private int columnOffset = 0;
    /**
     * 私教偏移
     */
    private int privateteachOffset = 0;
    /**
     * 服务偏移
     */
    private int serviceOffset = 0;
    /**
     * Read only by setData: a value above 1 adds an empty spacer row right after the header.
     * setData keeps this value; only reset clears it.
     */
    private int itemTypeCount = 0;


    /**
     * 交换同类型商品的位置并刷新
     *
     * @param begin 起始位置
     * @param end   停止位置
     */
    public void moveItem(int begin, int end) {
        // Swaps only when both rows exist, begin is past the header, both rows have the same
        // product type and a bean is set, so a move never crosses a title, a footer or another
        // group. Example: header at 0, packet title at 1 (packetOffset 1), packets at 2 and 3;
        // moveItem(2, 3) swaps packet indices 0 and 1.
        if (items != null && items.size() > end && begin > 0 &&
                items.get(begin).getItem_type() == items.get(end).getItem_type() && data != null) {
            if (items.get(begin).getItem_type() == TYPE_PACKAGE) {
                int begin_data_position = begin - packetOffset - 1;
                int end_data_position = end - packetOffset - 1;
                // The bean list is checked separately, and both swaps happen together or not at
                // all, so the row order and the bean order stay aligned.
                if (data.getPacket() != null && begin_data_position >= 0 && end_data_position < data.getPacket().size()) {
                    Collections.swap(data.getPacket(), begin_data_position, end_data_position);
                    Collections.swap(items, begin, end);
                }
            } else if (items.get(begin).getItem_type() == TYPE_COLUMN) {
                int begin_data_position = begin - columnOffset - 1;
                int end_data_position = end - columnOffset - 1;
                if (data.getColumn() != null && begin_data_position >= 0 && end_data_position < data.getColumn().size()) {
                    Collections.swap(data.getColumn(), begin_data_position, end_data_position);
                    Collections.swap(items, begin, end);
                }
            } else if (items.get(begin).getItem_type() == TYPE_PRIVATE_TEACH) {
                int begin_data_position = begin - privateteachOffset - 1;
                int end_data_position = end - privateteachOffset - 1;
                if (data.getPrivateteach() != null && begin_data_position >= 0 && end_data_position < data.getPrivateteach().size()) {
                    Collections.swap(data.getPrivateteach(), begin_data_position, end_data_position);
                    Collections.swap(items, begin, end);
                }
            } else if (items.get(begin).getItem_type() == TYPE_SERVICE) {
                int begin_data_position = begin - serviceOffset - 1;
                int end_data_position = end - serviceOffset - 1;
                if (data.getService() != null && begin_data_position >= 0 && end_data_position < data.getService().size()) {
                    Collections.swap(data.getService(), begin_data_position, end_data_position);
                    Collections.swap(items, begin, end);
                }
            }
        }
        // Runs even when nothing was swapped. It rebinds rows begin and begin+1, so their text,
        // arrow icons and captured click positions follow the new order.
        notifyItemRangeChanged(begin, 2);
    }

    /**
     * Unlike setMoveModeSilently, this refreshes every row, so all product rows show or hide their
     * sort arrows at once.
     */
    public void setMoveMode(boolean moveMode) {
        this.moveMode = moveMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A position outside the row list gives -1, which matches none of the TYPE_ constants.
        if (position >= 0 && position < items.size())
            return items.get(position).getItem_type();
        else
            return -1;
    }

    /**
     * Returns to the empty state: one header row, no bean, zero offsets, move mode off. Unlike
     * setData, it also clears itemTypeCount.
     */
    public void reset() {
        this.moveMode = false;
        items.clear();
        data = null;
        packetOffset = 0;
        columnOffset = 0;
        privateteachOffset = 0;
        serviceOffset = 0;
        itemTypeCount = 0;
        LiveSalesShopTypeBean bean = new LiveSalesShopTypeBean();
        bean.setItem_type(TYPE_HEADER);
        items.add(bean);
        notifyDataSetChanged();
    }

    public int getActivityId() {
        return activityId;
    }

    public NewLiveSalesShopBean getData() {
        return data;
    }

    /**
     * These offset getters expose each group's title-row position, so callers can use the same
     * position - offset - 1 mapping as the adapter.
     */
    public int getColumnOffset() {
        return columnOffset;
    }

    public int getPacketOffset() {
        return packetOffset;
    }

    public class HeadViewHolder extends RecyclerView.ViewHolder {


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

        public HeadViewHolder(final View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through the matching ViewBinder; the fields
            // are package-private so that binder can assign them.
            ButterKnife.bind(this, itemView);
        }
    }

    public class TabViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tab_package)
        TextView tvTabPackage;
        @BindView(R.id.tv_tab_column)
        TextView tvTabColumn;
        @BindView(R.id.tv_tab_privateteach)
        TextView tvTabPrivateteach;
        @BindView(R.id.tv_tab_service)
        TextView tvTabService;
        @BindView(R.id.v_tab_package_select)
        View vTabPackageSelect;
        @BindView(R.id.v_tab_column_select)
        View vTabColumnSelect;
        @BindView(R.id.v_tab_privateteach_select)
        View vTabPrivateteachSelect;
        @BindView(R.id.v_tab_service_select)
        View vTabServiceSelect;
        @BindView(R.id.ll_tab_package)
        LinearLayout llTabPackage;
        @BindView(R.id.ll_tab_column)
        LinearLayout llTabColumn;
        @BindView(R.id.ll_tab_privateteach)
        LinearLayout llTabPrivateteach;
        @BindView(R.id.ll_tab_service)
        LinearLayout llTabService;

        public TabViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * A holder with no bound views, used for footer rows, which show nothing from the bean.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(final View itemView) {
            super(itemView);
        }

    }

    public class EmptyViewHolder extends RecyclerView.ViewHolder {
        public EmptyViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public class TitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title_name)
        TextView tvTitleName;

        public TitleViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Views of a packet row. The sort and remove views share ids with ContentViewHolder, so both
     * layouts must define them.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;
        @BindView(R.id.tv_item_title_name)
        TextView tvItemTitleName;
        @BindView(R.id.tv_item_effective_time)
        TextView tvItemEffectiveTime;
        @BindView(R.id.tv_item_class_num)
        TextView tvItemClassNum;
        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;
        @BindView(R.id.iv_sales_shop_sort_up)
        ImageView ivSalesShopSortUp;
        @BindView(R.id.iv_sales_shop_sort_down)
        ImageView ivSalesShopSortDown;
        @BindView(R.id.ll_sales_shop_sort)
        LinearLayout llSalesShopSort;
        @BindView(R.id.tv_info_item_remove)
        ShapeTextView tvInfoItemRemove;

        public PackageViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }


    public class ContentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_info_item_price)
        TextView tvInfoItemPrice;
        @BindView(R.id.tv_info_item_remove)
        ShapeTextView tvInfoItemRemove;
        @BindView(R.id.iv_sales_shop_sort_up)
        ImageView ivSalesShopSortUp;
        @BindView(R.id.iv_sales_shop_sort_down)
        ImageView ivSalesShopSortDown;
        @BindView(R.id.ll_sales_shop_sort)
        LinearLayout llSalesShopSort;

        public ContentViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Rebuilds every row from the bean and turns move mode off. Call setItemTypeCount before this
     * if the spacer row is wanted, because its value is read here.
     */
    public void setData(NewLiveSalesShopBean data) {
        moveMode = false;
        this.data = data;
        items.clear();
        packetOffset = 0;
        columnOffset = 0;
        privateteachOffset = 0;
        serviceOffset = 0;
        //表头
        LiveSalesShopTypeBean bean = new LiveSalesShopTypeBean();
        bean.setItem_type(TYPE_HEADER);
        items.add(bean);
        //用于标记加载总数
        int item = 0;
        // item counts the rows added after the header. After a title is added, item equals that
        // title's position and becomes the group's offset; a null bean leaves only the header row.
        if (data != null) {
            if (itemTypeCount > 1) {
                LiveSalesShopTypeBean emptyBean = new LiveSalesShopTypeBean();
                emptyBean.setItem_type(TYPE_EMPTY);
                items.add(emptyBean);
                item++;
            }
            //套餐排序数据
            if (data.getPacket() != null && data.getPacket().size() > 0) {
                LiveSalesShopTypeBean titleBean = new LiveSalesShopTypeBean();
                titleBean.setItem_type(TYPE_TITLE);
                titleBean.setProduct_type(data.getPacket().get(0).getProduct_type());
                items.add(titleBean);
                item++;
                // Example: with a spacer, item is 2 here, so the title sits at 2 and the first
                // packet at 3, which maps to bean index 3 - 2 - 1 = 0.
                packetOffset = item;
                for (int i = 0; i < data.getPacket().size(); i++) {
                    LiveSalesShopTypeBean typeBean = new LiveSalesShopTypeBean();
                    typeBean.setItem_type(TYPE_PACKAGE);
                    typeBean.setId(data.getPacket().get(i).getId());
                    typeBean.setProduct_id(data.getPacket().get(i).getProduct_id());
                    typeBean.setProduct_type(data.getPacket().get(i).getProduct_type());
                    items.add(typeBean);
                    item++;
                }
                //占位
                LiveSalesShopTypeBean footerBean = new LiveSalesShopTypeBean();
                // Only the packet group gets a footer. It still counts in item, so the next offset
                // comes after it: with a spacer and two packets, the footer is at 5 and the column
                // title at 6.
                footerBean.setItem_type(TYPE_FOOTER);
                items.add(footerBean);
                item++;
            }
            //专栏排序数据
            if (data.getColumn() != null && data.getColumn().size() > 0) {
                LiveSalesShopTypeBean titleBean = new LiveSalesShopTypeBean();
                titleBean.setItem_type(TYPE_TITLE);
                titleBean.setProduct_type(data.getColumn().get(0).getProduct_type());
                items.add(titleBean);
                item++;
                columnOffset = item;
                for (int i = 0; i < data.getColumn().size(); i++) {
                    LiveSalesShopTypeBean typeBean = new LiveSalesShopTypeBean();
                    typeBean.setItem_type(TYPE_COLUMN);
                    typeBean.setId(data.getColumn().get(i).getId());
                    typeBean.setProduct_id(data.getColumn().get(i).getProduct_id());
                    typeBean.setProduct_type(data.getColumn().get(i).getProduct_type());
                    // Only column rows get the promotion deadline; rows in other groups keep time
                    // at 0.
                    typeBean.setTime(data.getColumn().get(i).getPromotion_deadline());
                    items.add(typeBean);
                    item++;
                }
            }

            //私教排序数据
            if (data.getPrivateteach() != null && data.getPrivateteach().size() > 0) {
                LiveSalesShopTypeBean titleBean = new LiveSalesShopTypeBean();
                titleBean.setItem_type(TYPE_TITLE);
                titleBean.setProduct_type(data.getPrivateteach().get(0).getProduct_type());
                items.add(titleBean);
                item++;
                privateteachOffset = item;
                for (int i = 0; i < data.getPrivateteach().size(); i++) {
                    LiveSalesShopTypeBean typeBean = new LiveSalesShopTypeBean();
                    typeBean.setItem_type(TYPE_PRIVATE_TEACH);
                    typeBean.setId(data.getPrivateteach().get(i).getId());
                    typeBean.setProduct_id(data.getPrivateteach().get(i).getProduct_id());
                    typeBean.setProduct_type(data.getPrivateteach().get(i).getProduct_type());
                    items.add(typeBean);
                    item++;
                }
            }

            //服务排序数据
            if (data.getService() != null && data.getService().size() > 0) {
                LiveSalesShopTypeBean titleBean = new LiveSalesShopTypeBean();
                titleBean.setItem_type(TYPE_TITLE);
                titleBean.setProduct_type(data.getService().get(0).getProduct_type());
                items.add(titleBean);
                item++;
                serviceOffset = item;
                for (int i = 0; i < data.getService().size(); i++) {
                    LiveSalesShopTypeBean typeBean = new LiveSalesShopTypeBean();
                    typeBean.setItem_type(TYPE_SERVICE);
                    typeBean.setId(data.getService().get(i).getId());
                    typeBean.setProduct_id(data.getService().get(i).getProduct_id());
                    typeBean.setProduct_type(data.getService().get(i).getProduct_type());
                    items.add(typeBean);
                    item++;
                }
            }

        }
        // A full refresh, because the number and order of rows may both differ from the previous
        // data.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Column, private-teach and service rows share one content layout. Header and spacer rows
        // share the empty layout and bind no views, and any type not listed falls through to null.
        switch (viewType) {
            case TYPE_PACKAGE:
                View view1 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_shop_package, parent, false);
                return new PackageViewHolder(view1);
            case TYPE_COLUMN:
            case TYPE_PRIVATE_TEACH:
            case TYPE_SERVICE:
                View view3 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_shop_content, parent, false);
                return new ContentViewHolder(view3);
            case TYPE_HEADER:
            case TYPE_EMPTY:
                View view4 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_shop_empty, parent, false);
                return new EmptyViewHolder(view4);
            case TYPE_TITLE:
                View view5 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_shop_title, parent, false);
                return new TitleViewHolder(view5);
            case TYPE_FOOTER:
                View view6 = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_sales_shop_footer, parent, false);
                return new ViewHolder(view6);
        }
        return null;
    }

    public int getPrivateteachOffset() {
        return privateteachOffset;
    }

    public int getServiceOffset() {
        return serviceOffset;
    }

    public boolean isMoveMode() {
        return moveMode;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Skips binding for any position past the end of the row list.
        if (position >= items.size()) return;
        switch (items.get(position).getItem_type()) {
            case TYPE_PACKAGE:
                PackageViewHolder packageViewHolder = (PackageViewHolder) holder;
                // The bean index is position - packetOffset - 1; getPacket() must still hold the
                // entry that setData or moveItem placed for this row.
                NewLiveSalesShopBean.ListBean packageBean = data.getPacket().get(position - packetOffset - 1);
                int packagePosition = (position - packetOffset - 1);
                int packageSize = data.getPacket().size();
                packageViewHolder.tvItemTitleName.setText(packageBean.getTitle());
                packageViewHolder.tvItemPrice.setText("¥ " + packageBean.getPrice());
                packageViewHolder.tvItemPrice.setText("¥ " + packageBean.getPrice());
                // The deadline is multiplied by 1000L, so the product is computed as a long in
                // milliseconds for Date rather than in int arithmetic.
                packageViewHolder.tvItemEffectiveTime.setText("有效期: " + DateUtil.formatDateTime(new Date(packageBean.getDeadline() * 1000L)));
                // Builds a summary from the non-zero counts only. For example, columns 2,
                // activities 0 and services 1 give '专栏2套   服务1个', and all-zero counts leave it
                // empty.
                String s = "";
                if (packageBean.getColumns_count() > 0) {
                    s = "专栏" + packageBean.getColumns_count() + "套   ";
                }
                if (packageBean.getActivities_count() > 0) {
                    s += "课程" + packageBean.getActivities_count() + "套   ";
                }

                if (packageBean.getServices_count() > 0) {
                    s += "服务" + packageBean.getServices_count() + "个";
                }
                packageViewHolder.tvItemClassNum.setText(s);
                if (moveMode) {
                    packageViewHolder.llSalesShopSort.setVisibility(View.VISIBLE);
                    // The first and last products of the group get the disabled arrow icons.
                    // context must be set before this runs, because the drawables are loaded from
                    // its resources.
                    if (packagePosition == 0)
                        packageViewHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_up_disabled));
                    else
                        packageViewHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_up));
                    if (packagePosition == packageSize - 1)
                        packageViewHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_down_disabled));
                    else
                        packageViewHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_down));

                } else {
                    packageViewHolder.llSalesShopSort.setVisibility(View.GONE);
                }
                packageViewHolder.tvInfoItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // Passes the product bean, not the row, to the listener with position 0;
                        // setOnItemClickListener must be called before any click.
                        listener.onItemClick(v, packageBean, 0);
                    }
                });
                packageViewHolder.ivSalesShopSortUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // position is the one captured at bind time; moveItem's refresh rebinds
                        // both swapped rows, so the captured values match again afterwards. A bean
                        // index above 0 means the row above is in the same group.
                        if (packagePosition > 0)
                            moveItem(position - 1, position);
                    }
                });
                packageViewHolder.ivSalesShopSortDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        // A bean index below the last means the row below belongs to the same
                        // group, so moveItem accepts the pair.
                        if (packagePosition < packageSize - 1)
                            moveItem(position, position + 1);
                    }
                });
                break;
            case TYPE_COLUMN:
            case TYPE_PRIVATE_TEACH:
            case TYPE_SERVICE:
                ContentViewHolder contentViewHolder = (ContentViewHolder) holder;
                NewLiveSalesShopBean.ListBean listBean = null;
                int positionData = -999;
                int size = 0;
                // Picks the bean list and offset by row type; the three groups share this branch
                // because they share one layout.
                if (items.get(position).getItem_type() == TYPE_COLUMN) {
                    listBean = data.getColumn().get(position - columnOffset - 1);
                    positionData = position - columnOffset - 1;
                    size = data.getColumn().size();
                } else if (items.get(position).getItem_type() == TYPE_PRIVATE_TEACH) {
                    listBean = data.getPrivateteach().get(position - privateteachOffset - 1);
                    positionData = position - privateteachOffset - 1;
                    size = data.getPrivateteach().size();
                } else if (items.get(position).getItem_type() == TYPE_SERVICE) {
                    listBean = data.getService().get(position - serviceOffset - 1);
                    positionData = position - serviceOffset - 1;
                    size = data.getService().size();
                } else {
                    return;
                }
                contentViewHolder.ivLiverInfoItemBackground.setImageURI(listBean.getBackground());
                contentViewHolder.tvLiverInfoItemTitleName.setText(listBean.getTitle());

                // The four listed promotion types show the promotion price with a ¥ prefix. Any
                // other non-null type shows the initial price with no prefix, and a null type
                // shows the plain price with ¥.
                if (listBean.getPromotion_type() != null) {
                    switch (listBean.getPromotion_type()) {
                        case "special":
                        case "timelimt":
                        case "groupon":
                        case "live_price":
                            contentViewHolder.tvInfoItemPrice.setText("¥" + listBean.getPromotion_price());
                            break;
                        default:
                            contentViewHolder.tvInfoItemPrice.setText(String.valueOf(listBean.getInitial_price()));
                            break;
                    }
                } else {
                    contentViewHolder.tvInfoItemPrice.setText("¥" + String.valueOf(listBean.getPrice()));
                }

                if (moveMode) {
                    contentViewHolder.llSalesShopSort.setVisibility(View.VISIBLE);
                    if (positionData == 0)
                        contentViewHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_up_disabled));
                    else
                        contentViewHolder.ivSalesShopSortUp.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_up));
                    if (positionData == size - 1)
                        contentViewHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_down_disabled));
                    else
                        contentViewHolder.ivSalesShopSortDown.setImageDrawable(context.getResources().getDrawable(R.drawable.ic_sales_shop_sort_down));
                } else {
                    contentViewHolder.llSalesShopSort.setVisibility(View.GONE);
                }

                // Copied into an effectively final local so the click listeners below can capture
                // it.
                NewLiveSalesShopBean.ListBean finalListBean = listBean;
                contentViewHolder.tvInfoItemRemove.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        listener.onItemClick(v, finalListBean, 0);
                    }
                });
                int finalPositionData = positionData;
                contentViewHolder.ivSalesShopSortUp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (finalPositionData > 0)
                            moveItem(position - 1, position);
                    }
                });
                int finalSize = size;
                contentViewHolder.ivSalesShopSortDown.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        if (finalPositionData < finalSize - 1)
                            moveItem(position, position + 1);
                    }
                });
                break;
            case TYPE_HEADER:
            case TYPE_EMPTY:
                break;
            case TYPE_TITLE:
                TitleViewHolder titleViewHolder = (TitleViewHolder) holder;
                // The group is chosen by a substring of the product type copied from the group's
                // first entry, checked in the order packet, column, privateteach, service. A type
                // containing none of these sets no text, and the count shown is the group list's
                // current size.
                if (items.get(position).getProduct_type().contains("packet")) {
                    titleViewHolder.tvTitleName.setText("套餐（" + data.getPacket().size() + "）");
                } else if (items.get(position).getProduct_type().contains("column")) {
                    titleViewHolder.tvTitleName.setText("专栏（" + data.getColumn().size() + "）");
                } else if (items.get(position).getProduct_type().contains("privateteach")) {
                    titleViewHolder.tvTitleName.setText("私教（" + data.getPrivateteach().size() + "）");
                } else if (items.get(position).getProduct_type().contains("service")) {
                    titleViewHolder.tvTitleName.setText("服务（" + data.getService().size() + "）");
                }
                break;
            case TYPE_FOOTER:
                break;
        }
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    public void setOnItemClickListener(OnRVItemClickListener listenner) {
        this.listener = listenner;
    }

    /**
     * Inner row record. item_type decides the view type, while id, product_id and product_type
     * copy the bean entry that the row stands for.
     */
    public class LiveSalesShopTypeBean extends ItemBean {
        private int id;
        private int product_id;
        private int item_type;
        //过期时间
        private long time;
        private String product_type;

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

        public long getTime() {
            return time;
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

        public void setTime(long time) {
            this.time = time;
        }
    }

    /**
     * 是否开启售卖
     */
    public void setPushEnabled(boolean openPush) {
        this.pushEnabled = openPush;
    }

    public void setInviteEnabled(boolean enabled) {
        this.inviteEnabled = enabled;
    }

    public void setContext(Context mContext) {
        this.context = mContext;
    }

    /**
     * Changes move mode without a refresh, so rows already on screen keep their current arrows
     * until they are rebound.
     */
    public void setMoveModeSilently(boolean moveMode) {
        this.moveMode = moveMode;
    }

    /**
     * Takes effect only on the next setData call, which reads this value to decide whether to add
     * the spacer row.
     */
    public void setItemTypeCount(int ItemTypeCount) {
        itemTypeCount = ItemTypeCount;
    }
}
