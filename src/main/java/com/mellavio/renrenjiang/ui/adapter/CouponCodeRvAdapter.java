/*
 * ListView adapter over UserItemBean rows that use the coupon-row layout, backed by a global
 * ItemBeanCache. appendItems adds to both the list and the cache and notifies. updateItems empties
 * both on empty input; otherwise it asks the cache how many beans changed, and only then adopts
 * the new list and notifies. Row views live in a CouponCodeRVHolder bound through Butterknife and
 * stored in the view tag.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.utils.ItemBeanCache;

import java.util.ArrayList;
import java.util.List;

public class CouponCodeRvAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Null until the first add or replace; getCount treats null as zero.
     */
    private List<UserItemBean> items;






    public CouponCodeRvAdapter(Context context){
        this.context = context;
        itemCache = new ItemBeanCache(ItemBeanCache.CacheType.GLOBAL);
    }

    /**
     * Creates the list on first use and copies the beans in. It does not touch the cache or
     * notify, and itemList must be non-null.
     */
    public void addItems(List<UserItemBean> itemList) {
        if(this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.addAll(itemList);
    }
    /**
     * Set in the constructor, with the type whose keys are built from UserItemBean, since
     * appendItems and updateItems both call it without a check.
     */
    private ItemBeanCache itemCache;
    public void appendItems(List<UserItemBean> itemList) {
        this.addItems(itemList);
        itemCache.addBeans(itemList);
        notifyDataSetChanged();
    }

    /**
     * Clears the current list unless it is the one passed in, then adopts the caller's list by
     * reference. A different list passed in earlier gets emptied here, and the caller's later
     * changes show in the adapter. This does not notify.
     */
    public void replaceItems(List<UserItemBean> itemList) {
        if(this.items != null && this.items != itemList) {
            this.items.clear();
        }
        this.items = itemList;
    }

    /**
     * Empty input clears the cache and the list, and notifies even when nothing was held.
     * Non-empty input is adopted only when updateBeans returns a positive count. Example: a count
     * of 1 replaces the items and redraws, while a count of 0 leaves the old list and rows
     * unchanged.
     */
    public void updateItems(List<UserItemBean> itemList) {
        if(itemList.size() == 0) {
            if(this.items != null) {
                itemCache.clear();
                this.items.clear();
            }
            notifyDataSetChanged();
        } else {
            int updateCount = itemCache.updateBeans(itemList);
            if(updateCount > 0) {
                this.replaceItems(itemList);
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponCodeRvAdapter.CouponCodeRVHolder holder;
        if (convertView == null) {
            // Inflating against the parent without attaching gives the row the parent's layout
            // params while leaving the adding to the ListView.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_code_list, parent, false);
            // One holder per inflated row; its constructor binds the fields through Butterknife.
            holder = new CouponCodeRvAdapter.CouponCodeRVHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (CouponCodeRvAdapter.CouponCodeRVHolder) convertView.getTag();
        }

        bindHolder(holder, position);

        return convertView;
    }
    private void bindHolder(CouponCodeRvAdapter.CouponCodeRVHolder holder, int position) {
    }

    /**
     * A RecyclerView.ViewHolder subclass used in this BaseAdapter as the tag object that carries a
     * row's bound views.
     */
    public static class CouponCodeRVHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_code_money)
        TextView couponCodeMoneyTv;
        @BindView(R.id.tv_coupon_code_number)
        TextView couponCodeNumberTv;
        @BindView(R.id.tv_coupon_code_delete)
        TextView couponCodeDeleteTv;
        @BindView(R.id.tv_coupon_code_lookup_detail)
        TextView couponCodeLookupDetailTv;
        @BindView(R.id.tv_coupon_code_class)
        TextView couponCodeClassTv;
        @BindView(R.id.iv_coupon_code_more)
        ImageView couponCodeMoreIv;
        public CouponCodeRVHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
