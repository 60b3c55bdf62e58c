/*
 * Shows a list of class activities, one row per SmartClassListBean.ActivitiesBean, each with a
 * background image, title, start time, a settings icon and a corner status badge. getView reads
 * the stored list by position; setItems, setSettingHidden and setClickListener only store values,
 * so the caller must call notifyDataSetChanged for rows to change. Row views are inflated once and
 * then reused, with the ViewHolder kept in the view's tag and its fields filled by ButterKnife.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.SmartClassListBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class SmartClassLIstAdapter extends BaseAdapter {

    private List<SmartClassListBean.ActivitiesBean> items;
    private OnclickListenner clickListener;
    /**
     * When true the settings icon is hidden on every row; checked again on each getView.
     */
    private boolean settingHidden = false;




    @Override
    public int getCount() {
        if(items!=null){
            return items.size();
        }else  {
            return 0;
        }
    }

    /**
     * Returns no item object; the data is reached through getItems.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = View.inflate(MellavioApplication.getContext(), R.layout.item_smart_class, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.sdBackegroud.setImageURI(items.get(position).getBackground());
        viewHolder.tvName.setText(items.get(position).getTitle());
        viewHolder.tvTime.setText(formatTime(items.get(position).getStarted_at()));
        // Both branches set visibility so a recycled row does not keep the state of its previous
        // position.
        if(settingHidden){
            viewHolder.ivCouserSetting.setVisibility(View.GONE);
        }else{
            viewHolder.ivCouserSetting.setVisibility(View.VISIBLE);
        }

        // Re-set on each bind so the callback reports this row's position rather than the one the
        // recycled view last showed; a tap does nothing while no listener is set.
        viewHolder.ivCouserSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(clickListener!=null){
                    clickListener.onClickPosition(position);
                }
            }
        });

        // The status text picks the badge: the first value shows the trailer badge and the second
        // the starting badge, but a video_status of 0 replaces either with the recording badge;
        // any other status hides the badge.
        if("预设".equals(items.get(position).getStatus())){
            viewHolder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_trailer);
            if(items.get(position).getVideo_status()==0){
                viewHolder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }
            viewHolder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
        }else if("进行中".equals(items.get(position).getStatus())){
            viewHolder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_starting);
            if(items.get(position).getVideo_status()==0){
                viewHolder.ivLiverInfoItemLivingStatus.setImageResource(R.drawable.ic_corner_recording);
            }
            viewHolder.ivLiverInfoItemLivingStatus.setVisibility(View.VISIBLE);
        }else{
            viewHolder.ivLiverInfoItemLivingStatus.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * started_at holds seconds, so it is multiplied by 1000L to get the milliseconds Date expects;
     * e.g. 90 becomes 90000. The result reads month.day hour:minute in the default time zone, with
     * a new formatter built on each call.
     */
    public String formatTime(long time){
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM.dd HH:mm");
        return dateFormat.format(new Date(time*1000L));
    }

    public List<SmartClassListBean.ActivitiesBean> getItems() {
        return items;
    }

    /**
     * Keeps the caller's list itself, so later changes to it show up after the next refresh.
     */
    public void setItems(List<SmartClassListBean.ActivitiesBean> items) {
        this.items = items;
    }

    public void setClickListener(OnclickListenner clickListener){
        this.clickListener = clickListener;
    }

    public void setSettingHidden(boolean settingHidden){
        this.settingHidden = settingHidden;
    }

    /**
     * Fields are package-private so the binder class can assign them directly.
     */
    class ViewHolder {
        @BindView(R.id.sd_backegroud)
        SimpleDraweeView sdBackegroud;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_couser_setting)
        ImageView ivCouserSetting;
        @BindView(R.id.iv_liver_info_item_living_status)
        ImageView ivLiverInfoItemLivingStatus;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
