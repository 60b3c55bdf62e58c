/*
 * Lists salespeople in a ListView. appendSalers and replaceSalers fill the shared salers list and
 * call notifyDataSetChanged. getView reuses rows through the tagged ViewHolder and fills each one
 * with the nickname, two-decimal sales total, sale count, date and avatar image. getCount is zero
 * until the first non-empty list arrives.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DistributionBean;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DistributionManageAdapter extends BaseAdapter {

    private List<DistributionBean.SalersBean> salers;

    /**
     * Null and empty input are both ignored, though a refresh is still requested.
     */
    public void appendSalers(List<DistributionBean.SalersBean> salers) {
        if (salers != null && salers.size() > 0){
            if (this.salers == null) this.salers = new ArrayList<>();
            this.salers.addAll(salers);
        }
        notifyDataSetChanged();
    }

    /**
     * Because empty input is skipped, passing an empty list keeps the previous salers on screen.
     * Only a non-empty list clears the old rows and refills them.
     */
    public void replaceSalers(List<DistributionBean.SalersBean> salers) {
        if (salers != null && salers.size() > 0){
            if (this.salers == null) this.salers = new ArrayList<>();
            else this.salers.clear();
            this.salers.addAll(salers);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return salers == null ? 0 : salers.size();
    }

    @Override
    public Object getItem(int position) {
        return salers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows are found through the tag set when the row was first inflated, so
        // inflation and binding happen once per row view.
        ViewHolder viewHolder = null;
        if (convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_distribution_manage, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) convertView.getTag();
        }

        if (salers != null){
            DistributionBean.SalersBean saler = salers.get(position);
            viewHolder.distributionTitle.setText(saler.getUser_nickname());
            viewHolder.tvPrice.setText(SysUtil.formatTwoDecimals(saler.getSales()));
            // setText resets the text before append adds the suffix, so a recycled row never shows
            // it twice: a sale count of 3 shows as "3笔".
            viewHolder.tvBenefit.setText(String.valueOf(saler.getSale_rows()));
            viewHolder.tvBenefit.append("笔");
            // Converts seconds to milliseconds in long arithmetic, then formats the result in the
            // device's default time zone.
            String date = new SimpleDateFormat("yyyy-MM-dd")
                    .format(new Date(saler.getTime_at() * 1000L));
            viewHolder.tvTime.setText(date);
            // Hands the avatar address string to the SimpleDraweeView, which loads the image
            // itself.
            viewHolder.ivProfile.setImageURI(saler.getUser_avatar());
        }
        return convertView;
    }

    static class ViewHolder{
        @BindView(R.id.iv_profile)
        SimpleDraweeView ivProfile;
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
