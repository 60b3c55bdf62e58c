/*
 * Lists charge records as rows with avatar, nickname, subject, amount and a date-or-description
 * column. The rows come from the list handed to the constructor, which must not be null because
 * getCount reads its size directly. mode picks the last column: the default -1 shows pay_date as
 * month-day, and any other value shows the record's body text. setMode does not redraw, so a
 * caller must trigger a refresh afterwards.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ChargeBean;
import com.mellavio.renrenjiang.model.images.ImageCacheManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class WalletManageListAdapter extends BaseAdapter {

    public WalletManageListAdapter(Context context, List<ChargeBean> chargeBeans) {
        this.context = context;
        this.charges = chargeBeans;
    }

    /**
     * Only stores the value; rows change on the next redraw.
     */
    public void setMode(int mode){
        this.mode = mode;
    }

    @Override
    public int getCount() {
        return charges.size();
    }

    @Override
    public Object getItem(int position) {
        return charges.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            // Inflates with the stored context and no parent, so the row's root layout params are
            // not applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_setting_manage_wallet_income, null);
            viewHolder.avatarView = (NetworkImageView) convertView.findViewById(R.id.iv_wallet_profile);
            viewHolder.nicknameView = (TextView) convertView.findViewById(R.id.tv_wallet_nickname);
            viewHolder.subjectView = (TextView) convertView.findViewById(R.id.tv_wallet_subject);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.tv_wallet_price);
            viewHolder.dateView = (TextView) convertView.findViewById(R.id.tv_wallet_date);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        ChargeBean chargeBean = charges.get(position);
        // A null avatar skips the image load and clears any earlier image.
        if (null != chargeBean.getAvatar()) {
            viewHolder.avatarView.setDefaultImageResId(R.drawable.ic_network_image_white);
            viewHolder.avatarView.setErrorImageResId(R.drawable.profile_for_network_image);

            viewHolder.avatarView.setImageUrl(chargeBean.getAvatar(),
                    ImageCacheManager.getInstance().getImageLoader());
        } else {
            // The default image is still set so the cleared avatar shows the white placeholder
            // instead of nothing.
            viewHolder.avatarView.setDefaultImageResId(R.drawable.ic_network_image_white);
            viewHolder.avatarView.setImageUrl(null,
                    ImageCacheManager.getInstance().getImageLoader());
        }
        viewHolder.subjectView.setText(chargeBean.getSubject());
        viewHolder.nicknameView.setText(chargeBean.getNickname());
        // Appends "元" (yuan) to the string form of the amount, for example 12.5 becomes "12.5元".
        viewHolder.priceView.setText(chargeBean.getAmount() + "元");
        // pay_date is taken as seconds and multiplied by 1000L to get milliseconds in long
        // arithmetic. For example, 1,500,000,000 seconds times 1000 is far above the int limit of
        // 2,147,483,647. The formatter uses the device's default time zone and is built anew for
        // each row.
        if (mode == -1) {
            SimpleDateFormat format = new SimpleDateFormat("MM-dd");
            Date date = new Date(chargeBean.getPay_date() * 1000L);
            String dateStr = format.format(date);
            viewHolder.dateView.setText(dateStr);
        } else {
            viewHolder.dateView.setText(chargeBean.getBody());
        }

        return convertView;
    }

    private List<ChargeBean> charges;
    private Context context;
    /**
     * -1 is the date mode; any other value switches the last column to the body text.
     */
    private int mode = -1;

    /**
     * Caches the five lookups per row so recycled rows skip findViewById.
     */
    private static class ViewHolder {
        NetworkImageView avatarView;
        TextView nicknameView;
        TextView subjectView;
        TextView priceView;
        TextView dateView;
    }


}
