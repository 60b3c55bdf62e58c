/*
 * Shows ServiceBean entries as rows with a background image, title, description, price and
 * optional unit. addBeans and setBeans copy entries into the held list, first creating an
 * ArrayList when none is held, then call notifyDataSetChanged. getView reuses rows through a
 * ViewHolder kept in the view tag. It resets every field on each call, because a recycled row
 * still carries the previous item's values.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;

import java.util.ArrayList;
import java.util.List;

public class UserServiceListAdapter extends BaseAdapter {

    private Context context;
    private List<ServiceBean> beans;

    public UserServiceListAdapter(Context context) {
        this.context = context;
    }

    public UserServiceListAdapter(Context context, List<ServiceBean> beans) {
        this.context = context;
        // This list is kept as given, so later addBeans and setBeans calls add to it and clear it
        // in place.
        this.beans = beans;
    }

    public void addBeans(List<ServiceBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        }
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    /**
     * Replaces the contents: a held list is cleared and refilled rather than swapped, so the
     * adapter keeps the same list object.
     */
    public void setBeans(List<ServiceBean> beans) {
        if (this.beans == null) {
            this.beans = new ArrayList<>();
        } else {
            this.beans.clear();
        }
        this.beans.addAll(beans);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        if (beans == null) return 0;
        return beans.size();
    }

    @Override
    public Object getItem(int position) {
        return beans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable across changes to the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_user_service_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ServiceBean serviceBean = beans.get(position);
        holder.tvUserServiceItemTitle.setText(serviceBean.getTitle());
        holder.tvUserServiceItemDescription.setText(serviceBean.getDescription());
        // Only the exact strings "0", "0.0" and "0.00" get the fixed free label; for example
        // "12.5" is shown as the currency sign followed by 12.5.
        if(!serviceBean.getPrice().equals("0")&&!serviceBean.getPrice().equals("0.0")&&!serviceBean.getPrice().equals("0.00")){
            holder.tvUserServiceItemMoney.setText("￥"+serviceBean.getPrice());
        }else {
            holder.tvUserServiceItemMoney.setText("免费");
        }
        // Both branches set text and visibility, so a recycled row that showed a unit does not
        // keep it for an item without one.
        if(!TextUtils.isEmpty(serviceBean.getUnit())){
            holder.tvUnit.setVisibility(View.VISIBLE);
            holder.tvUnit.setText(" / "+serviceBean.getUnit());
        }else {
            holder.tvUnit.setText("");
            holder.tvUnit.setVisibility(View.GONE);
        }

        // If parsing or setting the background throws, the image is set to a null Uri so the row
        // does not keep a previous item's picture.
        try {
            holder.ivUserServiceItemBg.setImageURI(Uri.parse(serviceBean.getBackground()));
        }catch (Exception e){
            e.printStackTrace();
            holder.ivUserServiceItemBg.setImageURI((Uri) null);
        }

        return convertView;
    }

    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
