/*
 * Fills one column row in a RecyclerView list: background image, title, creator nickname, an
 * optional flag icon, a subscriber count, a lesson count, a price and a divider. The constructor
 * binds the views with ButterKnife and sends taps on llChannel to the listener, together with the
 * holder's current layout position. bindData writes a ColumnsBean into those views, and isEnd
 * decides whether the divider shows. formatCount converts large subscriber counts into units of
 * ten thousand.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnsBean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.Formatter;

public class ChannelColumnHolder extends RecyclerView.ViewHolder {
    private Context context;
    @BindView(R.id.sd_channel_head)
    SimpleDraweeView sdChannelHead;
    @BindView(R.id.iv_backgroud_icon_flag)
    SimpleDraweeView sdIconFlag;
    @BindView(R.id.tv_channel_column_tittle)
    TextView tvChannelColumnTittle;
    @BindView(R.id.tv_channel_column_name)
    TextView tvChannelColumnName;
    @BindView(R.id.tv_channel_column_popularity)
    TextView tvChannelColumnPopularity;
    @BindView(R.id.tv_channel_column_price)
    TextView tvChannelColumnPrice;
    @BindView(R.id.tv_channel_activitynum)
    TextView tvChannelActivityNum;
    @BindView(R.id.ll_channel)
    LinearLayout llChannel;
    @BindView(R.id.iv_channel_list_line)
    ImageView ivChannelLine;
    /**
     * Static, so one instance is shared by every holder. formatCount creates it on its first call.
     */
    private static DecimalFormat priceFormat;
    private final Formatter formatter ;

    public ChannelColumnHolder(View itemView, Context context, final OnclickListenner onclickListenner) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.context = context;
        llChannel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onclickListenner.onClickPosition(getLayoutPosition());
            }
        });
        formatter = new Formatter();

    }

    /**
     * Pass true for the last row so its divider is hidden. getCreator() must be non-null, because
     * it is dereferenced directly.
     */
    public void bindData(ColumnsBean channelColumns, boolean isEnd) {
        sdChannelHead.setImageURI(channelColumns.getBackground());
        tvChannelColumnTittle.setText(channelColumns.getTitle());
        tvChannelColumnName.setText(channelColumns.getCreator().getNickname());
        // When the flag is false the icon becomes GONE, so it takes no space. Its image is set
        // only when the icon is shown.
        if (channelColumns.isIcon_flag()) {
            sdIconFlag.setVisibility(View.VISIBLE);
            sdIconFlag.setImageURI(channelColumns.getIcon_flag_url());
        } else {
            sdIconFlag.setVisibility(View.GONE);
        }
        // The check is strictly greater, so exactly 10000 prints as 10000. Above that, the count
        // is shown in units of ten thousand with one decimal. For example, 12345 shows "1.2万".
        if (channelColumns.getSubscriptions() > 10000) {
            tvChannelColumnPopularity.setText("订阅人数:" + formatCount(channelColumns.getSubscriptions() / 10000d).toString() + "万");

        } else {
            tvChannelColumnPopularity.setText("订阅人数:" + channelColumns.getSubscriptions());
        }
        // Zero activities shows "即将开课". Otherwise the count is shown inside "已更新…节", so 12 shows
        // as "已更新12节".
        if (channelColumns.getActivities_count() == 0) {
            tvChannelActivityNum.setText("即将开课");
        } else {
            tvChannelActivityNum.setText("已更新" + channelColumns.getActivities_count() + "节");

        }
        // Unlike the activity row, there is no zero-price case, so a price of 0 is still shown
        // with "¥".
        tvChannelColumnPrice.setText("¥" + channelColumns.getPrice());
        if (isEnd) {

            ivChannelLine.setVisibility(View.GONE);
        } else {
            ivChannelLine.setVisibility(View.VISIBLE);

        }
    }
    /**
     * Formats with exactly one decimal digit and rounds half up. The rounding mode is set again on
     * every call. For example, 19960 subscribers become 1.996 and print as "2.0", and 12345
     * becomes 1.2345 and prints as "1.2".
     */
    public static String formatCount(double price) {
        if (priceFormat == null) {
            priceFormat = new DecimalFormat("0.0");
        }
        priceFormat.setRoundingMode(RoundingMode.HALF_UP);
        return priceFormat.format(price);
    }


}
