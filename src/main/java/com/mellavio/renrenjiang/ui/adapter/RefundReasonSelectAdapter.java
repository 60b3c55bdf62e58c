/*
 * Lists refund reasons, numbering each row from 1 and highlighting at most one chosen row. getView
 * reuses row views through a ViewHolder kept in the view's tag and fills in the number and text.
 * It then picks grey or red styling by comparing the row's position with selectedPosition.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;

/**
 * Shows a fixed array of refund reasons, one row each. selectedPosition starts at -1, so no row
 * counts as selected until setSelectedPosition is called.
 */
public class RefundReasonSelectAdapter extends BaseAdapter {
    private Context context;
    private String[] reasons;
    /**
     * Any value that matches no position, such as -1 or an index past the end, leaves every row
     * grey.
     */
    private int selectedPosition = -1;

    public RefundReasonSelectAdapter(Context context, String[] reasons) {
        this.context = context;
        this.reasons = reasons;
    }

    /**
     * Only stores the index; rows take the new styling the next time getView runs for them.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public int getCount() {
        // A null reasons array yields an empty list instead of failing.
        return (reasons != null) ? reasons.length : 0;
    }

    @Override
    public Object getItem(int position) {
        // Indexes the array directly, so it needs a non-null array and a position within it.
        return reasons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // The new holder is stored as the view's tag so a recycled convertView can hand it
            // back without binding again.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_refund_reason_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Numbers are one-based: position 0 shows "1" and position 4 shows "5".
        holder.tvItemRefundReasonNum.setText(String.valueOf(position + 1));
        holder.tvItemRefundReasonContent.setText(reasons[position]);
        // Non-selected rows are styled grey here, the selected row red.
        if (position != selectedPosition) {
            holder.ivItemRefundReason.setImageResource(R.drawable.bt_select_grey);
            // Colours are read through the application context, not the adapter's; both branches
            // set all three views, so a recycled row never keeps the previous row's styling.
            holder.tvItemRefundReasonNum.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
            holder.tvItemRefundReasonContent.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.juchang_text_gray));
        } else {
            holder.ivItemRefundReason.setImageResource(R.drawable.bt_select_red);
            holder.tvItemRefundReasonNum.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));
            holder.tvItemRefundReasonContent.setTextColor(MellavioApplication.getContext().getResources().getColor(R.color.setting_num_fa5d5c));
        }
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tv_item_refund_reason_num)
        TextView tvItemRefundReasonNum;
        @BindView(R.id.tv_item_refund_reason_content)
        TextView tvItemRefundReasonContent;
        @BindView(R.id.iv_item_refund_reason)
        ImageView ivItemRefundReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
