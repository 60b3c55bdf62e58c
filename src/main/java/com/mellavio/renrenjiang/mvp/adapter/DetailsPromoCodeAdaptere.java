/*
 * Lists promo codes in a RecyclerView, with one row per code showing the code, whether it has been
 * used, and a send button styled by its send status. Data comes either from the three-argument
 * constructor, which keeps the caller's list, or from setPromoCodes and addPromoCodes, which
 * create a list only when none is held. When the constructor supplied the list, these two methods
 * change that same list. A tap on send passes the code id and the button to the listener given to
 * the constructor.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DetailsPromoCodeBean;

import java.util.ArrayList;
import java.util.List;

public class DetailsPromoCodeAdaptere extends RecyclerView.Adapter<DetailsPromoCodeAdaptere.ViewHolder> {

    private DetailsPromoCodeAdapterItemClickLisatener itemClickListener;
    private List<DetailsPromoCodeBean.CouponCodesBean> promoCodes;
    private Context context;

    public DetailsPromoCodeAdaptere(Context context, List<DetailsPromoCodeBean.CouponCodesBean> promoCodes, DetailsPromoCodeAdapterItemClickLisatener itemClickLisatener) {
        this.context = context;
        this.promoCodes = promoCodes;
        this.itemClickListener = itemClickLisatener;

    }

    /**
     * Leaves the list and the listener null, so getItemCount returns 0 until data is added and
     * send taps are ignored.
     */
    public DetailsPromoCodeAdaptere(Context context) {
        this.context = context;


    }

    @Override
    public int getItemCount() {
        return promoCodes == null ? 0 : promoCodes.size();
    }

    public void addPromoCodes(List<DetailsPromoCodeBean.CouponCodesBean> list) {
        // A null or empty argument adds nothing but still refreshes.
        if (list != null && list.size() > 0) {
            if (promoCodes == null) {
                promoCodes = new ArrayList<>();
            }
            promoCodes.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setPromoCodes(List<DetailsPromoCodeBean.CouponCodesBean> list) {
        // An empty or null argument does not clear the existing rows; only a non-empty list
        // replaces them.
        if (list != null && list.size() > 0) {
            if (promoCodes != null && promoCodes.size() > 0) {
                promoCodes.clear();
            } else {
                promoCodes = new ArrayList<>();
            }
            promoCodes.addAll(list);
        }
        notifyDataSetChanged();
    }



    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_details_promocode, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
            // Concatenating with an empty string turns the code into text whatever type
            // getCoupon_code returns.
            holder.couponCode.setText("" + promoCodes.get(position).getCoupon_code());
           if (promoCodes.get(position).isUse_status()){
               holder.state.setText("已使用");
           }else {
               holder.state.setText("未使用");
           }

            // Statuses 0, 1 and 2 each pick a background; any other value leaves the background
            // from the holder's previous binding.
            if (promoCodes.get(position).getSend_status()==0){
                holder.send.setBackgroundResource(R.drawable.details_promo_code_type1);
            } else if (promoCodes.get(position).getSend_status()==1){
                holder.send.setBackgroundResource(R.drawable.details_promo_code_type2);
            }else if (promoCodes.get(position).getSend_status()==2){
                holder.send.setBackgroundResource(R.drawable.details_promo_code_type3);
            }
            // The click handler reads the status again at click time, using the position captured
            // at bind time.
            holder.send.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Status 2 makes the button do nothing. Other statuses pass the code id and
                    // the clicked view to the listener, if one is set.
                    if (promoCodes.get(position).getSend_status()==2){
                        return;
                    }
                    if (itemClickListener != null) {
                        itemClickListener.onSendClick(promoCodes.get(position).getId(),v);
                    }
                }
            });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView couponCode;
        private TextView state;
        private Button send;

        public ViewHolder(View itemView) {
            super(itemView);
            couponCode = itemView.findViewById(R.id.item_details_promocode_couponcode);
            state = itemView.findViewById(R.id.item_details_promocode_state);
            send = itemView.findViewById(R.id.item_details_promocode_send);
        }
    }

    /**
     * Receives the id of the promo code and the send button that was tapped.
     */
    public interface DetailsPromoCodeAdapterItemClickLisatener {
        void onSendClick(int id, View view);
    }
}
