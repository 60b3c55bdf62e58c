/*
 * Shows a list of services as rows with background image, title, price, sales count and publish
 * state. Each row gets actions to toggle publishing, edit and share. getView reuses row views
 * through a ViewHolder stored in the view's tag, fills it from the ServiceBean at that position,
 * and attaches listeners that capture that bean. The hosting context must be a
 * ServiceListActivity, because the toggle and share handlers cast it to show loading and the share
 * panel.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.listener.OnServicePublishStatusListener;
import com.mellavio.renrenjiang.mvp.model.IServiceModel;
import com.mellavio.renrenjiang.mvp.model.ServiceModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.PublishAndEditServiceActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.ServiceListActivity;

import java.util.ArrayList;
import java.util.List;

public class CenterServiceListAdapter extends BaseAdapter {
    Context context;
    private List<ServiceBean> services;
    /**
     * Overwritten in every getView and after every successful toggle; rows take their displayed
     * state from the bean's status, read just before binding.
     */
    boolean published;
    IServiceModel serviceModel;
    public CenterServiceListAdapter(Context context) {
        this.context = context;
        serviceModel=new ServiceModelImpl();
    }

    @Override
    public int getCount() {
        return services != null ? services.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not guard against a null list, so it throws if no services
        // were set yet.
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // A recycled row already carries its holder in the tag, so the view lookups in ViewHolder
        // run only once per inflated row.
        if (convertView != null) {
            viewHolder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_center_service, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }
        final ServiceBean serviceBean = services.get(position);
        if (serviceBean != null) {
            // Any exception while setting the image is printed and swallowed, so the text fields
            // below are still filled.
            try {
                Uri uri;
                if (serviceBean.getBackground()!=null) {
                    uri = Uri.parse(serviceBean.getBackground());
                } else {
                    uri = Uri.parse("res://com.mellavio.renrenjiang/2131231045");
                }
                viewHolder.ivCenterServiceItemBg.setImageURI(uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Status 1 means published; any other value shows the unpublished state.
            published = serviceBean.getStatus()==1;
            bindPublishState(viewHolder,published);
            viewHolder.tvServiceTitle.setText(serviceBean.getTitle());
            // An empty or null unit gives a price text like "￥ 99"; with unit "hour" it becomes "￥
            // 99 / hour".
            if (TextUtils.isEmpty(serviceBean.getUnit())) {
                viewHolder.tvCenterServiceItemPrice.setText("￥ " + serviceBean.getPrice());

            } else {
                viewHolder.tvCenterServiceItemPrice.setText("￥ " + serviceBean.getPrice() + " / " + serviceBean.getUnit());
            }
            viewHolder.tvServiceDealCount.setText(String.valueOf(serviceBean.getSold_number()) + "购买");

            // Listeners are replaced on each bind, so a recycled row's clicks act on the bean it
            // now shows, not on its previous item.
            viewHolder.ivCenterServiceItemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startEditService(serviceBean);
                }
            });
            viewHolder.llChangeServiceStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ServiceListActivity)context).showLoading();
                    // Success stores the returned state in the bean and rebinds the list. On
                    // failure the row keeps its state and only the loading indicator is hidden.
                    serviceModel.updatePublishStatus(serviceBean.getId(), new OnServicePublishStatusListener() {
                        @Override
                        public void onPublishStatus(boolean success) {
                            ((ServiceListActivity)context).hideLoading();
                            // The callback's boolean becomes the new state: true stores status 1,
                            // false stores 0.
                            serviceBean.setStatus(success ? 1 : 0);
                            published = success;
                            // Refreshing the whole list makes getView read the new status and
                            // redraw this row's icon and labels.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onPublishFailed(String msg) {
                            ((ServiceListActivity)context).hideLoading();
                        }
                    });
                }
            });
            viewHolder.llEditService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startEditService(serviceBean);
                }
            });
            viewHolder.llShareService.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ServiceListActivity) context).showSharePanel(serviceBean);
                }
            });

        }
        return convertView;
    }

    public void setServices(List<ServiceBean> services) {
        // The first call adopts the caller's list object itself; later calls keep that list and
        // replace its contents in place.
        if (this.services != null) {
            this.services.clear();
            this.services.addAll(services);
        } else {
            this.services = services;
        }
        notifyDataSetChanged();
    }

    public void addServices(List<ServiceBean> services) {
        // Appends after the existing items, creating an empty list first if none has been set.
        if (this.services == null) {
            this.services = new ArrayList<>();
        }
        this.services.addAll(services);
        notifyDataSetChanged();
    }

    final void bindPublishState(ViewHolder viewHolder, boolean published) {
        // The icon and the button label always offer the opposite of the current state, while
        // tvServiceStatus shows the current one.
        viewHolder.ivServicePublish.setImageResource(published ? R.drawable.ic_service_pause : R.drawable.ic_service_play);
        viewHolder.tvServiceStatus.setText(published ? "已发布" : "已取消发布");
        viewHolder.tvServicePublish.setText(published ? "暂停服务" : "开放服务");
    }

    private void startEditService(ServiceBean bean) {
        Intent intent = new Intent(context, PublishAndEditServiceActivity.class);
        // The edit screen receives the bean under the key serviceBean, together with the title
        // string under centerServiceTitle.
        intent.putExtra("serviceBean", bean);
        intent.putExtra("centerServiceTitle", "编辑服务");
        context.startActivity(intent);
    }

    static class ViewHolder {
        @BindView(R.id.iv_center_service_item_bg)
        SimpleDraweeView ivCenterServiceItemBg;
        @BindView(R.id.tv_center_service_item_price)
        TextView tvCenterServiceItemPrice;
        @BindView(R.id.tv_service_deal_count)
        TextView tvServiceDealCount;
        @BindView(R.id.tv_service_title)
        TextView tvServiceTitle;
        @BindView(R.id.tv_service_status)
        TextView tvServiceStatus;
        @BindView(R.id.iv_service_publish)
        ImageView ivServicePublish;
        @BindView(R.id.tv_service_publish)
        TextView tvServicePublish;
        @BindView(R.id.ll_change_service_status)
        LinearLayout llChangeServiceStatus;
        @BindView(R.id.ll_edit_service)
        LinearLayout llEditService;
        @BindView(R.id.ll_share_service)
        LinearLayout llShareService;

        ViewHolder(View view) {
            // Fills all annotated fields from the inflated row at construction, so the holder is
            // ready as soon as it is stored in the tag.
            ButterKnife.bind(this, view);
        }
    }

}
