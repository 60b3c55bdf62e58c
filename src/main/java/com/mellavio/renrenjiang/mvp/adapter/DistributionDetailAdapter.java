/*
 * Shows distribution records in a ListView. appendRecords and replaceRecords fill the shared
 * records list and call notifyDataSetChanged. getView then inflates a row or reuses one, takes its
 * ViewHolder from the view tag, and writes the record's subject, price, commission label and date
 * into it. The list is created on the first non-null input, so until then getCount reports zero.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistributionDetailAdapter extends BaseAdapter {

    private List<DistributionBean.RecordsBean> records;

    /**
     * A null argument leaves the rows unchanged but still triggers a refresh; an empty list is
     * accepted and adds nothing.
     */
    public void appendRecords(List<DistributionBean.RecordsBean> records) {
        if (records != null){
            if (this.records == null) this.records = new ArrayList<>();
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    /**
     * Existing rows are cleared before the copy, so an empty list empties the adapter while null
     * keeps the old rows.
     */
    public void replaceRecords(List<DistributionBean.RecordsBean> records) {
        if (records != null) {
            if (this.records == null) this.records = new ArrayList<>();
            else this.records.clear();
            this.records.addAll(records);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return records == null ? 0 : records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Only a null convertView is inflated. A recycled row already carries its ViewHolder in
        // the tag set here, which skips the view lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_distribution_detail, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (records != null){
            DistributionBean.RecordsBean record = records.get(position);
            viewHolder.distributionTitle.setText(record.getSubject());
            viewHolder.tvPrice.setText(SysUtil.formatTwoDecimals(record.getPrice()));
            // Prefixes the commission value with the label, e.g. a share income of 12.5 shows as
            // "提成: 12.5".
            viewHolder.tvBenefit.setText(String.valueOf("提成: " + record.getShare_income()));
            // getTime_at is treated as seconds and scaled to milliseconds; the 1000L literal keeps
            // the product in long arithmetic. The date is formatted in the device's default time
            // zone.
            String date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(record.getTime_at() * 1000L));
            viewHolder.tvTime.setText(date);
        }
        
        return convertView;
    }

    /**
     * Holds one row's four TextViews; the constructor fills them through ButterKnife from the
     * inflated row.
     */
    static class ViewHolder{
        @BindView(R.id.distribution_title)
        TextView distributionTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_benefit)
        TextView tvBenefit;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        ViewHolder(View view){
            ButterKnife.bind(this, view);
        }
    }
}
