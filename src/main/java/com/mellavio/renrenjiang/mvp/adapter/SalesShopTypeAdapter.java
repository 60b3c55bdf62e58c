/*
 * Feeds a list widget rows of one item kind chosen when the adapter is built: services, columns,
 * promotional packages or private teas. Callers fill the matching list through a set method, which
 * replaces it, or an add method, which appends; each of these notifies the widget. getCount and
 * getView then read only the list for the fixed kind. Packages get their own row layout and
 * holder, and all other kinds share one. Each row's toggle flips the bean's binding flag, reports
 * the new state to the listener and restyles itself, so setContext and setItemClickListener must
 * be called before rows show.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.utils.DateUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SalesShopTypeAdapter extends BaseAdapter {
    /**
     * Fixed for the adapter's life: it is set only in a constructor and decides which list
     * getCount, getItem and getView read and which row layout is used.
     */
    private int viewType = TYPE_COLUMN;

    // Kinds of items this adapter can show; chosen once through the constructor
    public  final static int TYPE_SERVICE=0x0696;
    public  final static int TYPE_COLUMN=0x1196;
    public  final static int TYPE_PACKAGE=0x11E9;
    public  final static int TYPE_PRIVATE_TEA=0x0D8D;
    private Context context;

    /**
     * Only the list for viewType is ever read. Each list stays null until its first set or add
     * call with a non-null argument.
     */
    private List<ServiceBean> services;
    private List<ColumnBean.ColumnsBean> columns;
    private List<MyPrivateTeaBean.ListBean> privateTeas;
    private List<PromotionalPackageBean.ListBean> packages;

    /**
     * Getters return the internal list itself, so changes made through it show in the widget only
     * after the next notify.
     */
    public List<PromotionalPackageBean.ListBean> getPackages() {
        return packages;
    }

    public List<MyPrivateTeaBean.ListBean> getPrivateTeas() {
        return privateTeas;
    }

    public List<ServiceBean> getServices() {
        return services;
    }

    /**
     * Replaces the contents but keeps the same list object, copying from columnsList so later
     * changes to the caller's list do not reach the adapter. A null argument leaves the current
     * rows as they are, yet the widget is still notified.
     */
    public void setColumns(List<ColumnBean.ColumnsBean> columnsList) {
        if (columnsList != null) {
            if (columns != null) {
                columns.clear();
                columns.addAll(columnsList);
            } else {
                columns = new ArrayList<>();
                columns.addAll(columnsList);
            }
        }

        notifyDataSetChanged();

    }

    /**
     * Receives each toggle as onItemClick, with 1 for newly bound or 0 for unbound, and each
     * package-details tap as onItemLongClick. Rows call it without a null check, so it must be set
     * before the user taps.
     */
    private OnRVItemClickListener itemClickListener;

    /**
     * Defaults to column rows.
     */
    public SalesShopTypeAdapter() {
        this(TYPE_COLUMN);
    }

    public List<ColumnBean.ColumnsBean> getColumns() {
        return columns;
    }

    public SalesShopTypeAdapter(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Appends for paging: an existing list grows, and a missing one is created first. For example,
     * 10 packages plus a page of 10 gives a getCount of 20.
     */
    public void addPackages(List<PromotionalPackageBean.ListBean> packageList) {
        if (packageList != null) {
            if (packages == null) {
                packages = new ArrayList<>();
            }
            packages.addAll(packageList);
        }
        notifyDataSetChanged();
    }

    public void addPrivateTeas(List<MyPrivateTeaBean.ListBean> privateTeaList) {
        if (privateTeaList != null) {
            if (privateTeas == null) {
                privateTeas = new ArrayList<>();
            }
            privateTeas.addAll(privateTeaList);
        }
        notifyDataSetChanged();
    }
    public void setPackages(List<PromotionalPackageBean.ListBean> packageList) {
        if (packageList != null) {
            if (packages != null) {
                packages.clear();
                packages.addAll(packageList);
            } else {
                packages = new ArrayList<>();
                packages.addAll(packageList);
            }
        }

        notifyDataSetChanged();
    }
    public void setPrivateTeas(List<MyPrivateTeaBean.ListBean> privateTeaList) {
        if (privateTeaList != null) {
            if (privateTeas != null) {
                privateTeas.clear();
                privateTeas.addAll(privateTeaList);
            } else {
                privateTeas = new ArrayList<>();
                privateTeas.addAll(privateTeaList);
            }
        }

        notifyDataSetChanged();
    }
    public void addServices(List<ServiceBean> serviceList) {
        if (serviceList != null) {
            if (this.services == null) {
                this.services = new ArrayList<>();
            }
            this.services.addAll(serviceList);
        }
        notifyDataSetChanged();
    }
    public void setServices(List<ServiceBean> serviceList) {
        if (serviceList != null) {
            if (services != null) {
                services.clear();
                services.addAll(serviceList);
            } else {
                services = new ArrayList<>();
                services.addAll(serviceList);
            }
        }

        notifyDataSetChanged();
    }


    /**
     * Needed by updateButton and updatePackageButton to load the button background drawable, so it
     * must be set before any row is drawn in the unbound state.
     */
    public void setContext(Context context) {

        this.context = context;
    }

    public void addColumns(List<ColumnBean.ColumnsBean> columnsList) {
        if (columnsList != null) {
            if (columns == null) {
                columns = new ArrayList<>();

            }
            columns.addAll(columnsList);
        }
        notifyDataSetChanged();
    }
    public void setItemClickListener(OnRVItemClickListener itemClickListener) {

        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // A kind whose list is still null counts as zero rows, and an unknown viewType also gives
        // zero, so the widget shows nothing instead of failing.
        if (viewType == TYPE_SERVICE) {
            return services != null ? services.size() : 0;
        }else if (viewType == TYPE_COLUMN) {
            return columns != null ? columns.size() : 0;
        }else if (viewType == TYPE_PACKAGE) {
            return packages != null ? packages.size() : 0;
        }else if (viewType == TYPE_PRIVATE_TEA) {
            return privateTeas != null ? privateTeas.size() : 0;
        }

        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (viewType == SalesShopTypeAdapter.TYPE_SERVICE) {
            return services.get(position);
        }else if (viewType == SalesShopTypeAdapter.TYPE_COLUMN) {
            return columns.get(position);
        }else if (viewType == TYPE_PACKAGE) {
            return packages.get(position);
        }else if (viewType == TYPE_PRIVATE_TEA) {
            return privateTeas.get(position);
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // Position serves as the row id, so the same bean gets a new id whenever rows before it
        // are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Because viewType never changes, every recycled convertView was built by this same
        // branch, so the tag cast never meets the other holder class.
        if (viewType == SalesShopTypeAdapter.TYPE_PACKAGE) {

            PackageViewHolder holder;
            if (convertView == null) {
                // A new row is inflated only when nothing can be recycled. Its holder is stored as
                // the tag so the next reuse skips the view lookups.
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_shop_package_adapter, null);
                holder = new PackageViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (PackageViewHolder) convertView.getTag();
            }
            bindPackage(holder, position);

        } else {
            ViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sales_shop_type_adapter, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            bindItem(holder, position);

        }

        return convertView;

    }

    private void bindPackage(PackageViewHolder holder, int position) {
        // A null or empty list leaves the recycled row showing whatever it showed before, and a
        // null bean at the position does the same.
        if (packages != null && packages.size() > 0) {
            PromotionalPackageBean.ListBean item = packages.get(position);
            if (item != null) {
                // Builds the count line from only the non-zero counts. For columns 2, activities 0
                // and services 3 it yields 专栏2套   服务3个, and all three at zero give an empty line.
                String itemClassNum = "";
                if (item.getColumns_count() > 0) {
                    itemClassNum = itemClassNum + "专栏" + item.getColumns_count() + "套   ";
                }
                if (item.getActivities_count() > 0) {
                    itemClassNum = itemClassNum + "课程" + item.getActivities_count() + "套   ";
                }
                if (item.getServices_count() > 0) {
                    itemClassNum = itemClassNum + "服务" + item.getServices_count() + "个";
                }
                holder.tvItemClassNum.setText(itemClassNum);
                holder.tvItemTitleName.setText(item.getTitle());
                holder.tvItemPrice.setText("¥ " + String.valueOf(item.getPrice()));
                holder.tvItemPrice.setText("¥ " + String.valueOf(item.getPrice()));
                // The deadline is in seconds and Date expects milliseconds, so multiplying by
                // 1000L converts it in long arithmetic; for example, 1500 becomes 1500000 ms.
                holder.tvItemEffectiveTime.setText("有效期: " + DateUtil.formatDateTime(new Date(item.getDeadline() * 1000L)));
                // The listener is replaced on every bind, so a recycled row's button acts on its
                // current bean. The toggle is stored on the bean, not the view, so scrolling away
                // and back shows the same state.
                holder.tvInfoItemBinding.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setBinding(!item.getBinding());
                        if (item.getBinding()) {
                            itemClickListener.onItemClick(v, item, 1);
                        } else {
                            itemClickListener.onItemClick(v, item, 0);
                        }
                        updatePackageButton(holder, item.getBinding());
                    }
                });
                // Details taps reuse onItemLongClick with 0, which the listener must tell apart
                // from the toggle's onItemClick.
                holder.tvItemPackageDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        itemClickListener.onItemLongClick(v, item, 0);

                    }
                });
                // Styles the button from the bean's flag on each bind, since the recycled view may
                // still show the previous row's state.
                updatePackageButton(holder, item.getBinding());
            }
        }
    }

    private void bindItem(ViewHolder holder, int position) {
        // The three branches differ only in bean type and list. Each fills the title, background
        // image URI and price, then wires the same toggle as the package row.
        if (viewType == TYPE_SERVICE) {
            if (services != null && services.size() > 0) {
                ServiceBean item = services.get(position);
                if (item != null) {
                    holder.tvLiverInfoItemTitleName.setText(item.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(item.getBackground());
                    holder.tvInfoItemPrice.setText("¥ " + String.valueOf(item.getPrice()));

                    holder.tvInfoItemBinding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setBinding(!item.getBinding());
                            if (item.getBinding()) {
                                itemClickListener.onItemClick(v, item, 1);
                            } else {
                                itemClickListener.onItemClick(v, item, 0);
                            }
                            updateButton(holder, item.getBinding());
                        }
                    });
                    updateButton(holder, item.getBinding());
                }
            }
        }else if (viewType == TYPE_COLUMN) {
            if (columns != null && columns.size() > 0) {
                ColumnBean.ColumnsBean item = columns.get(position);
                if (item != null) {
                    holder.tvLiverInfoItemTitleName.setText(item.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(item.getBackground());
                    holder.tvInfoItemPrice.setText("¥ " + String.valueOf(item.getPrice()));

                    holder.tvInfoItemBinding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setBinding(!item.getBinding());
                            if (item.getBinding()) {
                                itemClickListener.onItemClick(v, item, 1);
                            } else {
                                itemClickListener.onItemClick(v, item, 0);
                            }
                            updateButton(holder, item.getBinding());
                        }
                    });
                    updateButton(holder, item.getBinding());
                }
            }
        }else if (viewType == TYPE_PRIVATE_TEA) {

            if (privateTeas != null && privateTeas.size() > 0) {
                MyPrivateTeaBean.ListBean item = privateTeas.get(position);
                if (item != null) {
                    holder.tvLiverInfoItemTitleName.setText(item.getTitle());
                    holder.ivLiverInfoItemBackground.setImageURI(item.getBackground());
                    holder.tvInfoItemPrice.setText("¥ " + String.valueOf(item.getPrice()));

                    holder.tvInfoItemBinding.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            item.setBinding(!item.getBinding());
                            if (item.getBinding()) {
                                itemClickListener.onItemClick(v, item, 1);
                            } else {
                                itemClickListener.onItemClick(v, item, 0);
                            }
                            updateButton(holder, item.getBinding());
                        }
                    });
                    updateButton(holder, item.getBinding());
                }
            }

        }
    }

    /**
     * Text, colour and background follow the flag. Bound shows one label in grey with no
     * background; unbound shows another label in white on the drawable loaded through context.
     */
    public void updateButton(ViewHolder holder, boolean getBinding) {
        if (getBinding) {
            holder.tvInfoItemBinding.setText("撤回仓库");
            holder.tvInfoItemBinding.setTextColor(Color.parseColor("#656565"));
            holder.tvInfoItemBinding.setBackground(null);
        } else {
            holder.tvInfoItemBinding.setText("加购物车");
            holder.tvInfoItemBinding.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvInfoItemBinding.setBackground(context.getResources().getDrawable(R.drawable.shape_fa5d5c_radius_solid_btn));
        }
    }
    /**
     * Same styling as updateButton, applied to the package row's holder; the two must stay in step
     * so both row kinds look alike.
     */
    public void updatePackageButton(PackageViewHolder holder, boolean getBinding) {
        if (getBinding) {
            holder.tvInfoItemBinding.setText("撤回仓库");
            holder.tvInfoItemBinding.setTextColor(Color.parseColor("#656565"));
            holder.tvInfoItemBinding.setBackground(null);
        } else {
            holder.tvInfoItemBinding.setText("加购物车");
            holder.tvInfoItemBinding.setTextColor(Color.parseColor("#FFFFFF"));
            holder.tvInfoItemBinding.setBackground(context.getResources().getDrawable(R.drawable.shape_fa5d5c_radius_solid_btn));
        }
    }
    /**
     * Caches the shared row's views. ButterKnife.bind fills each annotated field with the view of
     * that id inside the row.
     */
    class  ViewHolder {
        @BindView(R.id.iv_liver_info_item_background)
        SimpleDraweeView ivLiverInfoItemBackground;
        @BindView(R.id.cv_background)
        CardView cvBackground;
        @BindView(R.id.tv_liver_info_item_title_name)
        TextView tvLiverInfoItemTitleName;
        @BindView(R.id.tv_info_item_type)
        TextView tvInfoItemType;
        @BindView(R.id.tv_info_item_price)
        TextView tvInfoItemPrice;
        @BindView(R.id.tv_info_item_binding)
        TextView tvInfoItemBinding;
        @BindView(R.id.rl_liver_info_item)
        RelativeLayout rlLiverInfoItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
    /**
     * Caches the package row's views in the same way, sharing only the toggle button id with
     * ViewHolder.
     */
    class PackageViewHolder {
        @BindView(R.id.tv_item_title_name)
        TextView tvItemTitleName;
        @BindView(R.id.tv_item_effective_time)
        TextView tvItemEffectiveTime;
        @BindView(R.id.tv_item_class_num)
        TextView tvItemClassNum;
        @BindView(R.id.tv_item_package_details)
        TextView tvItemPackageDetails;
        @BindView(R.id.tv_item_price)
        TextView tvItemPrice;
        @BindView(R.id.tv_info_item_binding)
        TextView tvInfoItemBinding;
        PackageViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
