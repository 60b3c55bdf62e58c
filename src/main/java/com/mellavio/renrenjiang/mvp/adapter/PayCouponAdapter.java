/*
 * Shows the payment screen's coupon choices as one RecyclerView list: a header, the usable coupon
 * cards, a second header, then the unusable coupon cards. The caller sets the context and the
 * coupon lists, then calls buildItems, which turns them into a flat list of item-type codes (0
 * usable header, 1 usable card, 2 unusable header, 3 unusable card, 4 placeholder). getItemCount,
 * getItemViewType and onBindViewHolder read that list, and each binding maps an adapter position
 * back to a coupon index. Tapping a usable card moves the highlight through selectedIndex, redraws
 * the list and reports the position to the registered listener.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CouponsBean;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能： 优惠券列表支付专用
 */

public class PayCouponAdapter extends RecyclerView.Adapter<PayCouponAdapter.ViewHolder> {

    /**
     * Must be set before any usable or unusable card of an "Activity" or "Column" target is bound,
     * because binding loads the title icon through its resources.
     */
    private Context context;
    //可用的优惠券
    private List<CouponsBean.ListBean> usableCoupons;
    //不可用的优惠券
    private List<CouponsBean.ListBean> unusableCoupons;
    //Item类型：，总共五中类型。
    private List<Integer> itemTypes;
    //不可用的优惠券的开始的索引位置。
    private int unusableStart=3;
    //选中的可用优惠券的索引位置
    private int selectedIndex =0;
    private double amount=0;

    private OnSelectItemClickListener onSelectItemClickListener;


    /**
     * Adding coupons does not refresh the list; buildItems must run afterwards. The first call
     * keeps the given list object itself, and later calls add their items into that same object,
     * so the caller's first list grows.
     */
    public void appendUnusableCoupons(List<CouponsBean.ListBean> couponList){
        if(unusableCoupons==null){
            unusableCoupons=couponList;
        }else {
            unusableCoupons.addAll(couponList);
        }
    }


    @Override
    public int getItemCount() {
        // Before the first buildItems call the list is empty, even if coupons were already set.
        return itemTypes==null?0:itemTypes.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the stored code 0 to 4 as the view type, which onCreateViewHolder and
        // onBindViewHolder both switch on.
        return itemTypes==null?0:itemTypes.get(position);
    }

    /**
     * The second ViewHolder argument selects which child views it looks up: 1 for headers (only
     * the description text), 0 for coupon cards (all views), 2 for the placeholder (none).
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root;
         switch (viewType){
             case 0://可用的优惠券描述头
             case 2: //不可用优惠券的描述头
                 root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_description_layout, parent, false);
                 return new ViewHolder(root,1);

             case 1://可用的优惠券项目
             case 3://不可用的优惠券项目
                 root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_coupon_layout, parent, false);
                 return new ViewHolder(root,0);

             case 4://占位的项目
                 root = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupon_default_layout, parent, false);
                 return new ViewHolder(root,2);

         }

        // Reached only for a view type outside 0 to 4, which buildItems never stores.
        return null;
    }

    /**
     * The value is an index into the usable coupon list, not an adapter position; the default 0
     * highlights the first usable coupon.
     */
    public void setSelectedIndex(int selectedIndex){
        this.selectedIndex =selectedIndex;
    }



    public void setOnSelectItemClickListener(OnSelectItemClickListener onSelectItemClickListener) {
        this.onSelectItemClickListener = onSelectItemClickListener;
    }

    //根据现有数据构建 填充到RecycleView的集合。
    public void buildItems(){
        // The list is rebuilt from scratch each time, so repeated calls do not duplicate rows.
        if(itemTypes==null){
            itemTypes=new ArrayList<Integer>();
        }else {
            itemTypes.clear();

        }

        itemTypes.add(0);

        // A null list gets one placeholder row, while an empty non-null list gets none, so the
        // header is followed directly by the next header.
        if(usableCoupons==null){
            itemTypes.add(4);
        }else {
            for(int i = 0; i< usableCoupons.size(); i++){
                itemTypes.add(1);
            }

        }


        itemTypes.add(2);

        if(unusableCoupons==null){
            itemTypes.add(4);
        }else {
            for(int i=0;i< unusableCoupons.size();i++){
                itemTypes.add(3);

            }
        }


        // Equals the position of the first unusable card: one header, the usable rows or one
        // placeholder, then the second header. For example, 2 usable coupons give types
        // [0,1,1,2,3,...] and 1+2+1 = 4. With an empty non-null usable list this gives 1+0+1 = 2.
        unusableStart=1+(usableCoupons==null?1:usableCoupons.size())+1;

        // Redraws every row, since positions and types may all have shifted.
        this.notifyDataSetChanged();

    }

    public void setAmount(double amount){

        this.amount=amount;
    }

    public void setContext(Context context){
        this.context=context;
    }

    public void setUsableCoupons(List<CouponsBean.ListBean>list){
        this.usableCoupons=list;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Header rows only have descriptionText bound, so they set nothing else.
        if(itemTypes.get(position)==0){
            holder.descriptionText.setText("可用优惠券（"+(usableCoupons==null?0:usableCoupons.size())+"）");
        }else if(itemTypes.get(position)==1){
                // Usable cards begin right after the header at position 0, so position 1 maps to
                // coupon 0.
                int index=position-1;
                // Both branches set the background and icon, so a recycled holder never keeps the
                // previous row's highlight.
                if(index==selectedIndex){
                    holder.card.setBackgroundResource(R.drawable.pay_coupon_background_selected);
                    holder.selectIcon.setImageResource(R.drawable.iv_select_ok_status);
                }else {
                    holder.card.setBackgroundResource(R.drawable.pay_coupon_background_noselect);
                    holder.selectIcon.setImageResource(R.drawable.iv_coupon_no_select);
                }

                holder.titleText.setTextColor(Color.parseColor("#4A4A4A"));
                holder.timeText.setTextColor(Color.parseColor("#666666"));
                holder.priceText.setTextColor(Color.parseColor("#FA5D5C"));





                // The start and deadline values are multiplied by 1000L to turn seconds into
                // milliseconds. The long literal keeps the product from overflowing int.
                holder.timeText.setText("有效期:"+ DateUtil.formatDateOnly(usableCoupons.get(index).getStarted_at()*1000L)+"至"+DateUtil.formatDateOnly(usableCoupons.get(index).getDeadline()*1000L));

                // A ctype of 0 shows the target's title, and any other value shows the coupon's
                // own title.
                if(usableCoupons.get(index).getCtype()==0){
                    holder.titleText.setText(usableCoupons.get(index).getTarget_title());
                }else {
                    holder.titleText.setText(usableCoupons.get(index).getTitle());
                }

                // Hidden by default and shown again only for "User" targets, so a recycled holder
                // does not keep a stale threshold line.
                holder.descriptionText.setVisibility(View.GONE);

                if( usableCoupons.get(index).getTarget_type().contains("Activity")){
                    Drawable drawable= context.getResources().getDrawable(R.drawable.iv_class_title_select);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.titleText.setCompoundDrawables(drawable,null,null,null);
                }else if( usableCoupons.get(index).getTarget_type().contains("Column")){
                    Drawable drawable= context.getResources().getDrawable(R.drawable.iv_colunm_title_select);
                    drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                    holder.titleText.setCompoundDrawables(drawable,null,null,null);
                }else if(usableCoupons.get(index).getTarget_type().contains("User")){
                    holder.descriptionText.setVisibility(View.VISIBLE);
                    // Shows a threshold of twice the coupon amount, cut to an int: an amount of
                    // 5.5 gives 11 and "满11元可用".
                    holder.descriptionText.setText("满"+(int)(usableCoupons.get(index).getAmount() *2)+"元可用");
                    holder.titleText.setCompoundDrawables(null,null,null,null);
                }

                // A non-zero exemption scale is shown as a discount: a scale of 0.2 gives 10 -
                // 0.2*10 = 8 and then "8折". Otherwise the coupon shows a fixed amount after "¥".
                if(usableCoupons.get(index).getExemption_scale()!=0 ){
                    String string=  SysUtil.formatDoubleMax1Decimal(10-usableCoupons.get(index).getExemption_scale()*10).toString()+"折";
                    SpannableStringBuilder spannableString=new SpannableStringBuilder(string);
                    // Sets only the final character, "折", to 18dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(18,true),string.length()-1,string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.priceText.setText(spannableString);
                }else {
                    String string="¥"+ SysUtil.formatDoubleMax2Decimals(usableCoupons.get(index).getAmount());
                    SpannableStringBuilder spannableString=new SpannableStringBuilder(string);
                    // Sets only the leading "¥" sign, characters 0 to 1, to 18dp.
                    spannableString.setSpan(new AbsoluteSizeSpan(18,true),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    holder.priceText.setText(spannableString);
                }

                holder.background.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The click uses the position captured at bind time, minus 1 for the
                        // header, to get the coupon index. Then the whole list is redrawn so the
                        // old and new highlights both update.
                        selectedIndex=position-1;
                        notifyDataSetChanged();
                        if(onSelectItemClickListener!=null){
                            // The listener gets the adapter position, not the coupon index, so the
                            // coupon it means is at position - 1.
                            onSelectItemClickListener.onItemClick(position);
                        }
                    }
                });

        }else if(itemTypes.get(position)==2){
            // A null unusable list counts as 0, matching the single placeholder row that
            // buildItems adds for it.
            holder.descriptionText.setText("不可用券（"+(unusableCoupons==null?0:unusableCoupons.size())+"）");
        }else if(itemTypes.get(position)==3){
            // Subtracting unusableStart turns the position into an index into unusableCoupons;
            // buildItems must have set unusableStart for the current lists.
            if(unusableCoupons.get(position-unusableStart).getCtype()==0){
                holder.titleText.setText(unusableCoupons.get(position-unusableStart).getTarget_title());
            }else {
                holder.titleText.setText(unusableCoupons.get(position-unusableStart).getTitle());
            }

            holder.timeText.setText("有效期:"+ DateUtil.formatDateOnly(unusableCoupons.get(position-unusableStart).getStarted_at()*1000L)+"至"+DateUtil.formatDateOnly(unusableCoupons.get(position-unusableStart).getDeadline()*1000L));

            holder.descriptionText.setVisibility(View.GONE);
            // Unusable cards keep the grey description colour and get the "noselect" title icons
            // below. Unlike usable cards, they have no highlight or click handler.
            holder.descriptionText.setTextColor(Color.parseColor("#9B9B9B"));
            if( unusableCoupons.get(position-unusableStart).getTarget_type().contains("Activity")){
                Drawable drawable= context.getResources().getDrawable(R.drawable.iv_class_title_noselect);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.titleText.setCompoundDrawables(drawable,null,null,null);
            }else if( unusableCoupons.get(position-unusableStart).getTarget_type().contains("Column")){
                Drawable drawable= context.getResources().getDrawable(R.drawable.iv_colunm_title_noselect);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                holder.titleText.setCompoundDrawables(drawable,null,null,null);
            }else if(unusableCoupons.get(position-unusableStart).getTarget_type().contains("User")){
                holder.descriptionText.setVisibility(View.VISIBLE);
                holder.descriptionText.setText("满"+(int)(unusableCoupons.get(position-unusableStart).getAmount()*2)+"元可用");
                holder.titleText.setCompoundDrawables(null,null,null,null);
            }


            if( unusableCoupons.get(position-unusableStart).getExemption_scale()!=0 ){
                // Same discount rule as for usable cards: 10 minus the scale times 10, then the
                // enlarged "折".
                String string=  SysUtil.formatDoubleMax1Decimal(10- unusableCoupons.get(position-unusableStart).getExemption_scale()*10).toString()+"折";
                SpannableStringBuilder spannableString=new SpannableStringBuilder(string);
                spannableString.setSpan(new AbsoluteSizeSpan(18,true),string.length()-1,string.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(spannableString);
            }else {
                String string="¥"+ SysUtil.formatDoubleMax2Decimals( unusableCoupons.get(position-unusableStart).getAmount());
                SpannableStringBuilder spannableString=new SpannableStringBuilder(string);
                spannableString.setSpan(new AbsoluteSizeSpan(18,true),0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                holder.priceText.setText(spannableString);
            }

        }else if(itemTypes.get(position)==4){


        }



    }


    /**
     * Only the fields that match the type passed to the constructor are looked up; the others stay
     * null and must not be touched for that row kind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
         RelativeLayout card;
         LinearLayout background;
         TextView titleText;
         TextView priceText;
         TextView timeText;
         TextView descriptionText;
         ImageView selectIcon;

        /**
         * Type 0 is a coupon card, type 1 a header holding only the description text, and any
         * other type, such as the placeholder's 2, holds no view references.
         */
        public ViewHolder(View itemView,int type) {
            super(itemView);
            if(type==0){
                priceText=( TextView )itemView.findViewById(R.id.tv_pay_coupon_price);
                titleText=( TextView )itemView.findViewById(R.id.tv_pay_coupon_title);
                timeText=(TextView)itemView.findViewById(R.id.tv_pay_coupon_time);
                background=(LinearLayout)itemView.findViewById(R.id.ll_pay_coupon_background);
                card=(RelativeLayout)itemView.findViewById(R.id.cv_pay_coupon_card);
                selectIcon=(ImageView)itemView.findViewById(R.id.iv_select);
                descriptionText=(TextView)itemView.findViewById(R.id.tv_coupon_description);

            }else if(type==1){
                descriptionText=(TextView)itemView.findViewById(R.id.tv_coupon_description);
            }
        }
    }


    /**
     * Called after a usable card is tapped, once the adapter has already updated selectedIndex and
     * redrawn the list.
     */
    public interface OnSelectItemClickListener{
        public void onItemClick(int position);
    }
}
