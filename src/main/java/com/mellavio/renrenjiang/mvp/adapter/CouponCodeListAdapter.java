/*
 * Shows coupons in a RecyclerView followed by one trailing row that is visible only when there are
 * no coupons. setCoupons replaces the held entries and addCoupons appends to them, and each call
 * then refreshes the whole view. getItemCount and getItemViewType treat every position below the
 * list size as a coupon row (type 1) and the last position as the trailing row (type 0).
 * onCreateViewHolder inflates a layout for each type. onBindViewHolder fills coupon rows with the
 * discount text, title, count and expiry date, and sends delete and row taps to the
 * OnDeleteListener set beforehand.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CouponBean;
import com.mellavio.renrenjiang.mvp.listener.OnDeleteListener;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

public class CouponCodeListAdapter extends RecyclerView.Adapter<CouponCodeListAdapter.ViewHolder> {

    private Context context;

    /**
     * Entries are copied into this list by setCoupons and addCoupons, so the adapter never holds
     * the caller's list itself.
     */
    private List<CouponBean.CouponBean1> coupons;

    private String description;

    /**
     * Must be set before a coupon row's delete button or the row itself is tapped, because both
     * click handlers call it without a null check.
     */
    private OnDeleteListener onDeleteListener;


    public CouponCodeListAdapter(Context context) {
        this.context = context;
        coupons = new ArrayList<>();
    }

    /**
     * Replaces the current entries with the given ones; a null argument leaves them as they are
     * but still triggers a full refresh.
     */
    public void setCoupons(List<CouponBean.CouponBean1> coupons) {
        if (coupons != null) {
            if (this.coupons != null || this.coupons.size() > 0) {
                this.coupons.clear();
                this.coupons.addAll(coupons);
            } else {
                this.coupons = new ArrayList<>();
                this.coupons.addAll(coupons);
            }
        }
        notifyDataSetChanged();
    }


    /**
     * Appends the given entries; a null argument adds nothing but still refreshes.
     */
    public void addCoupons(List<CouponBean.CouponBean1> coupons) {
        if (coupons != null) {
            if (this.coupons == null || this.coupons.size() <= 0) {
                this.coupons = new ArrayList<>();
            }
            this.coupons.addAll(coupons);
        }
        notifyDataSetChanged();
    }

    // One extra row at the end for the description item
    @Override
    public int getItemCount() {
        // With three coupons this returns 4: positions 0 to 2 are coupon rows and position 3 is
        // the trailing row.
        if (coupons != null) {
            return 1 + coupons.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 marks a coupon row and type 0 the trailing row; onCreateViewHolder and ViewHolder
        // branch on these same two values.
        if (coupons == null) {
            return 0;
        } else if (position < coupons.size()) {
            return 1;
        } else {
            return 0;
        }
    }

    public void setOnDeleteListener(OnDeleteListener onDeleteListener) {
        this.onDeleteListener = onDeleteListener;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder vh;
        if (viewType == 0) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_code_list_description, parent, false);
            vh = new ViewHolder(v, 0);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_code_list, parent, false);
            vh = new ViewHolder(v, 1);
        }
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Checks the size again, so a position past the end of the list binds nothing.
        if (holder.getViewType() == 1 && (coupons != null && coupons.size() > position)) {
            final CouponBean.CouponBean1 couponBean = coupons.get(position);
            if (couponBean != null) {

                if (!TextUtils.isEmpty(couponBean.getExemption_scale())) {
                    // The scale string is parsed as a float and throws NumberFormatException if it
                    // is not numeric; a scale of 0.2 becomes 10 - 0.2 * 10 = 8, formatted by
                    // SysUtil and followed by 折.
                    double exemption_scale = Float.parseFloat(couponBean.getExemption_scale());
                    if (exemption_scale > 0) {

                        String exemption = SysUtil.formatDoubleMax1Decimal((10 - exemption_scale * 10)) + "折";
                        SpannableStringBuilder spanBuilder = new SpannableStringBuilder(exemption);
                        // Enlarges only the last character, the 折 suffix, to 18; the true argument
                        // makes that size density-independent.
                        spanBuilder.setSpan(new AbsoluteSizeSpan(18, true),
                                exemption.length() - 1, exemption.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.money.setText(spanBuilder);
                    } else if (!TextUtils.isEmpty(couponBean.getAmount())) {
                        String discount = "¥" + SysUtil.formatDoubleMax2Decimals(Double.parseDouble(couponBean.getAmount()));
                        SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(discount);
                        // Enlarges only the leading ¥ sign, which covers index 0 to 1 of the
                        // string.
                        spanBuilder2.setSpan(new AbsoluteSizeSpan(18, true),
                                0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        holder.money.setText(spanBuilder2);
                    }
                } else if (!TextUtils.isEmpty(couponBean.getAmount())) {
                    String discount = "¥" + SysUtil.formatDoubleMax2Decimals(Double.parseDouble(couponBean.getAmount()));
                    SpannableStringBuilder spanBuilder2 = new SpannableStringBuilder(discount);
                    spanBuilder2.setSpan(new AbsoluteSizeSpan(18, true),
                            0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.money.setText(spanBuilder2);
                }

                holder.classTitle.setText(couponBean.getTarget_title());
                // A count of zero sets empty text, so a recycled row does not keep another
                // coupon's count.
                if (couponBean.getNum() != 0) {
                    holder.number.setText("生成个数：" + couponBean.getNum());
                } else {
                    holder.number.setText("");
                }
                // The deadline is multiplied by 1000 before DateUtil formats it; the long literal
                // keeps that product in long arithmetic so it cannot overflow int.
                holder.lookupDetail.setText(DateUtil.formatDateOnly(couponBean.getDeadline()*1000L) + "到期");
                // The listener is replaced on every bind, so a click reports the id of the coupon
                // currently bound to this holder.
                holder.delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDeleteListener.onDelete(couponBean.getId());
                    }
                });

                holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the adapter position captured at bind time, not the coupon id.
                        onDeleteListener.onItemClick(position);
                    }
                });
            }
        } else if (holder.getViewType() == 0) {
            // The trailing row shows its content only when the list is empty, so it works as the
            // empty-state view.
            if (coupons == null || coupons.size() == 0) {
                holder.itemLayout.setVisibility(View.VISIBLE);
            } else {
                holder.itemLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Holds the views for either row type; for type 0 only itemLayout is looked up, so the other
     * fields stay null.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        int viewType = 0;
        TextView money;
        TextView classTitle;
        TextView number;
        TextView lookupDetail;
        TextView delete;
        LinearLayout itemLayout;

        public ViewHolder(View itemView, int type) {
            super(itemView);
            if (type == 1) {
                money = itemView.findViewById(R.id.tv_coupon_code_money);
                classTitle = itemView.findViewById(R.id.tv_coupon_code_class);
                number = itemView.findViewById(R.id.tv_coupon_code_number);
                delete = itemView.findViewById(R.id.tv_coupon_code_delete);
                itemLayout = itemView.findViewById(R.id.ll_item_coupon_code);
                lookupDetail = itemView.findViewById(R.id.tv_coupon_code_lookup_detail);
            } else {
                itemLayout = itemView.findViewById(R.id.ll_non_coupon_code);
            }
            this.viewType = type;
        }

        public int getViewType() {
            return viewType;
        }

    }


}
