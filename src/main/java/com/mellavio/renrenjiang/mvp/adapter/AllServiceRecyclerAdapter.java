/*
 * Lists services in a RecyclerView. Each row shows a title, a description, a price or a free
 * label, an optional unit and a background image. setServices supplies the list, and
 * onBindViewHolder reads it by position. getItemCount treats a null list as empty. Tapping a row's
 * image opens ServiceDetailActivity with the whole ServiceBean passed as an extra under
 * "intent_2service_detail".
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.ui.activity.ServiceDetailActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.List;

public class AllServiceRecyclerAdapter extends RecyclerView.Adapter<AllServiceRecyclerAdapter.ViewHolder> {
    private Context context;
    public AllServiceRecyclerAdapter(Context context) {
        this.context= context;
    }

    /**
     * Stays null until setServices is called. Only getItemCount guards against null, and it
     * returns 0 so no rows are bound.
     */
    List<ServiceBean> services;

    @Override
    public int getItemCount() {
        return services != null ? services.size() : 0;
    }

    public void setServices(List<ServiceBean> services) {
        this.services = services;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent so its layout params apply, with attachToRoot
        // false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_service_list, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ServiceBean bean = services.get(position);
        holder.tvUserServiceItemTitle.setText(bean.getTitle());
        holder.tvUserServiceItemDescription.setText(bean.getDescription());
        // Only the exact strings "0", "0.0" and "0.00" show the free label. A value such as
        // "0.000" shows "￥0.000".
        if (bean.getPrice().equals("0") || bean.getPrice().equals("0.0") || bean.getPrice().equals("0.00")) {
            holder.tvUserServiceItemMoney.setText("免费");
        } else {
            holder.tvUserServiceItemMoney.setText("￥" + bean.getPrice());
        }
        // TextUtils.isEmpty treats both null and "" as empty. For example, a unit of "次" shows " /
        // 次" after the price. An empty unit hides the view and clears its text, so a recycled row
        // shows no stale unit.
        if (!TextUtils.isEmpty(bean.getUnit())) {
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvUnit.setText(" / " + bean.getUnit());
        } else {
            holder.tvUnit.setText("");
            holder.tvUnit.setVisibility(View.GONE);
        }

        // Any exception from parsing or loading the image is caught and printed, so one bad
        // background does not stop the row from binding. For example, Uri.parse throws on a null
        // string.
        try {
            holder.ivUserServiceItemBg.setImageURI(Uri.parse(bean.getBackground()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    class  ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_user_service_item_bg)
        SimpleDraweeView ivUserServiceItemBg;
        @BindView(R.id.tv_user_service_item_title)
        TextView tvUserServiceItemTitle;
        @BindView(R.id.tv_user_service_item_description)
        TextView tvUserServiceItemDescription;
        @BindView(R.id.tv_user_service_item_money)
        TextView tvUserServiceItemMoney;
        @BindView(R.id.tv_user_service_item_unit)
        TextView tvUnit;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // Only the background image is clickable. getLayoutPosition is read at click time, so
            // the tap resolves to the row's current bean.
            ivUserServiceItemBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final ServiceBean bean= services.get(getLayoutPosition());
                    Intent intent=new Intent();
                    // The bean travels as an intent extra, so this putExtra overload compiles only
                    // if ServiceBean is Serializable or Parcelable.
                    intent.putExtra("intent_2service_detail",bean);
                    SysUtil.startActivityWithIntent(context,ServiceDetailActivity.class,intent);
                }
            });
        }
    }
}
