/*
 * Shows a user's coupons in a RecyclerView, one row per CouponsBean.ListBean, and sends a tap on a
 * row to a screen chosen by the coupon's target type. setCoupons hands the list over and
 * addCoupons extends it, and both redraw every row. onCreateViewHolder inflates the row, and the
 * ViewHolder binds its views with ButterKnife. onBindViewHolder formats the value as a discount or
 * a fixed amount, writes the validity dates and a title, then attaches a listener that starts an
 * activity through the context from setContext, so setContext has to be called before any row is
 * tapped.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewUserInfoMvpActivity;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.mellavio.renrenjiang.ui.activity.TrailerSubscribeWatchActivity;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.Date;
import java.util.List;

public class UserCoupoinListAdapter extends RecyclerView.Adapter<UserCoupoinListAdapter.ViewHolder> {
    /**
     * Null until setCoupons is called; the list is kept by reference, not copied, so addCoupons
     * appends into the caller's own list.
     */
    private List<CouponsBean.ListBean> coupons;
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public int getItemCount() {
        // Zero while no list has been set, so the adapter can be attached before data arrives.
        return coupons == null ? 0 : coupons.size();
    }

    /**
     * Appends to the list given to setCoupons, so setCoupons must come first; notifyDataSetChanged
     * rebinds all rows, not only the new ones.
     */
    public void addCoupons(List<CouponsBean.ListBean> couponsList) {
        coupons.addAll(couponsList);
        notifyDataSetChanged();
    }

    public void setCoupons(List<CouponsBean.ListBean> couponsList) {
        coupons = couponsList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_user_coupon_layout,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull UserCoupoinListAdapter.ViewHolder viewHolder, final int i) {
        // Skips a position beyond the list, which leaves that holder's earlier content in place.
        if(coupons.size()>i){
            //折扣比例不为0时为折扣券，否则为金额券
            if(coupons.get(i).getExemption_scale()!=0){
                // The number shown is computed as 10 minus ten times exemption_scale: a scale of
                // 0.2 gives 10 - 2 = 8 before formatting, shown as 8 followed by 折.
                StringBuilder stringBuilder = new StringBuilder(SysUtil.formatDoubleMax1Decimal(10 - coupons.get(i).getExemption_scale() * 10));
                String string = stringBuilder.toString()+"折";
                SpannableStringBuilder builder = new SpannableStringBuilder(string);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
                // The 18dip span covers only the last character, the 折 suffix.
                builder.setSpan(sizeSpan,string.length()-1,string.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvCouponCodeMoney.setText(builder);
                viewHolder.tvCouponCodeType.setText("折扣优惠券");
            }else{
                // An amount of 50 is shown as ¥ followed by the formatted 50; the span from index
                // 0 to 1 covers only the currency sign.
                String text = "¥"+ SysUtil.formatDoubleMax2Decimals(coupons.get(i).getAmount());
                SpannableStringBuilder builder = new SpannableStringBuilder(text);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(18,true);
                builder.setSpan(sizeSpan,0,1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                viewHolder.tvCouponCodeMoney.setText(builder);
                viewHolder.tvCouponCodeType.setText("金额优惠券");
            }
            //有效时间 时间戳格式的需要转化*1000
            viewHolder.tvCouponCodeTime.setText("有效期:"+SysUtil.formatDate(new Date(coupons.get(i).getStarted_at()*1000L))+"至"+SysUtil.formatDate(new Date(coupons.get(i).getDeadline()*1000L)));
            // Ctype 0 shows the target's title; any other value shows the coupon's own title.
            if(coupons.get(i).getCtype()==0){
                viewHolder.tvCouponCodeClass.setText(coupons.get(i).getTarget_title());
            }else{
                viewHolder.tvCouponCodeClass.setText(coupons.get(i).getTitle());
            }

            // Holders are reused, so the description is hidden and the click listener cleared
            // first. Only the User branch shows the description again.
            viewHolder.tvCouponDescription.setVisibility(View.GONE);
            viewHolder.llItemCouponCode.setOnClickListener(null);

            // 根据不同的标签设置不同的图标和跳转
            if(coupons.get(i).getTarget_type().contains("Activity")){
                viewHolder.tvCouponCodeFlag.setImageResource(R.drawable.coupon_code_class_flag);
                viewHolder.llItemCouponCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener reads coupons when it is clicked, using the position
                        // captured at bind time, so it opens whatever item is at that index by
                        // then.
                        Intent i1 = new Intent(v.getContext(), TrailerSubscribeWatchActivity.class);
                        i1.putExtra("activity_id", coupons.get(i).getTarget_id());
                        context.startActivity(i1);
                    }
                });
            }else if(coupons.get(i).getTarget_type().contains("User")){
                viewHolder.tvCouponCodeFlag.setImageResource(R.drawable.coupon_code_user_flag);
                // The minimum spend is twice the amount, cast to int so any fraction is dropped:
                // 12.5 gives 25, 12.3 gives 24.
                viewHolder.tvCouponDescription.setText("满"+(int)(coupons.get(i).getAmount()*2)+"元可用");
                viewHolder.tvCouponDescription.setVisibility(View.VISIBLE);
                viewHolder.llItemCouponCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UserItemBean userBean = new UserItemBean();
                        userBean.setUserId(coupons.get(i).getTarget_id());
                        // A target id of 0 gives no user to open, so the tap does nothing.
                        if (coupons.get(i).getTarget_id()!=0) {
                            Intent intent = new Intent(context, NewUserInfoMvpActivity.class);
                            intent.putExtra("userBean",userBean);
                            context.startActivity(intent);
                        }
                    }
                });
            }else if(coupons.get(i).getTarget_type().contains("Column")){
                viewHolder.tvCouponCodeFlag.setImageResource(R.drawable.coupon_code_column_flag);
                viewHolder.llItemCouponCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, UserColumnDetailActivity.class);
                        // The detail screen gets a ColumnsBean that holds only the column id and a
                        // creator carrying the coupon's user id.
                        ColumnBean.ColumnsBean columnsBean = new ColumnBean.ColumnsBean();
                        ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
                        creatorBean.setUser_id(coupons.get(i).getUser_id());
                        columnsBean.setId(coupons.get(i).getTarget_id());
                        columnsBean.setCreator(creatorBean);
                        intent.putExtra("columnBean",columnsBean);
                        context.startActivity(intent);
                    }
                });
            }

        }

    }

    /**
     * An inner (non-static) class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_code_money)
        TextView tvCouponCodeMoney;
        @BindView(R.id.tv_coupon_code_class)
        TextView tvCouponCodeClass;
        @BindView(R.id.tv_coupon_code_time)
        TextView tvCouponCodeTime;
        @BindView(R.id.tv_coupon_code_type)
        TextView tvCouponCodeType;
        @BindView(R.id.ll_item_coupon_code)
        LinearLayout llItemCouponCode;
        /**
         * Holds the icon that marks the target type; the view at this id must be an ImageView for
         * the cast to succeed.
         */
        @BindView(R.id.tv_coupon_code_flag)
        ImageView tvCouponCodeFlag;
        @BindView(R.id.tv_coupon_description)
        TextView tvCouponDescription;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView, so every annotated id must exist in
            // item_user_coupon_layout.
            ButterKnife.bind(this,itemView);
        }
    }


}
