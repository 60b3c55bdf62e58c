/*
 * Shows orders as rows with background image, title, quantity, amount, counterparty nickname, paid
 * date, a status label and an action button. The orderType fixed at construction decides whose
 * nickname appears and how status and button are shown. Rows are recycled through a ViewHolder in
 * the view's tag, and each getView refills the views and re-attaches click listeners that pass the
 * order to the OrderPresenter from setPresenter: confirm completion, open evaluation or open
 * details. replaceOrders and appendOrders change the list and notify the widget.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.OrderBean;
import com.mellavio.renrenjiang.mvp.presenter.OrderPresenter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OrderListAdapter extends BaseAdapter {

    /**
     * Null until a list is given; getCount reports 0 in that case.
     */
    private List<OrderBean> orders;
    /**
     * Read both as a substring ("buyer") for the nickname choice and as an exact key in the status
     * switch.
     */
    private String orderType;

    public OrderListAdapter(String orderType, List<OrderBean> ll) {
        this.orders = ll;
        this.orderType = orderType;
    }

    /**
     * Copies into the held list instead of swapping references, so a list passed to the
     * constructor is emptied and refilled in place; a null argument leaves the data untouched but
     * still notifies.
     */
    public void replaceOrders(List<OrderBean> orders) {
        if (orders != null) {
            if (this.orders == null) {
                this.orders = orders;
            } else {
                this.orders.clear();
                this.orders.addAll(orders);
            }
        }
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int i) {
        return orders.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View result;
        ViewHolder holder;

        if (view == null) {
            // The inflater comes from the parent's context, so the adapter needs no Context of its
            // own.
            result = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_center_order, null);
            holder = new ViewHolder(result);
            result.setTag(holder);
        } else {
            result = view;
            holder = (ViewHolder) result.getTag();
        }

        final OrderBean order = orders.get(i);
        // Exceptions while filling these views are printed and swallowed; the row may then be
        // partly filled, and the date and button code below still runs.
        try {
            if (order.getTarget_background() != null) {
                holder.ivCenterOrderBg.setImageURI(Uri.parse(order.getTarget_background()));
            } else {
                holder.ivCenterOrderBg.setImageURI((Uri) null);
            }
            holder.tvCenterOrderTitle.setText(order.getTarget_title());
            holder.tvCenterOrderNum.setText("数量：" + order.getNumber());
            holder.tvCenterOrderMoney.setText("金额：￥" + order.getAmount());
            // An orderType containing "buyer" shows the vendor's nickname, any other shows the
            // buyer's.
            if (orderType.contains("buyer")) {
                holder.tvOrderUserName.setText(order.getVender_nickname());
            } else {
                holder.tvOrderUserName.setText(order.getBuyer_nickname());

            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // paid_at is taken as seconds and multiplied by 1000L to get milliseconds; for example
        // 86400 becomes 86,400,000 ms, one day after the epoch, formatted as yyyy-MM-dd in the
        // device time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = "日期：" + dateFormat.format(new Date(order.getPaid_at() * 1000L));
        holder.tvCenterOrderDate.setText(date);

        // Reset to visible because a recycled row may have it hidden; the all and refund cases
        // below hide it again.
        holder.tvCenterOrderConfirm.setVisibility(View.VISIBLE);

        switch (orderType) {
            case "fragment_order_type_all_buyer":
                holder.tvCenterOrderConfirm.setVisibility(View.INVISIBLE);
                // Status codes map to labels: -3, -2 and -1 are refund states, 1 shows the
                // confirm-service button, 2 shows the evaluate button, 3 marks the order finished;
                // other codes leave the label as the recycled row had it.
                switch (order.getStatus()) {
                    case -3:
                        holder.tvCenterOrderToast.setText("退款成功");
                        break;
                    case -2:
                        holder.tvCenterOrderToast.setText("退款失败");
                        break;
                    case -1:
                        holder.tvCenterOrderToast.setText("退款中");
                        break;
                    case 1:
                        holder.tvCenterOrderToast.setText("支付完成");
                        holder.tvCenterOrderConfirm.setText("确认服务完成");
                        holder.tvCenterOrderConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.tvCenterOrderToast.setText("待评价");
                        holder.tvCenterOrderConfirm.setText("去评价");
                        holder.tvCenterOrderConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.tvCenterOrderToast.setText("订单结束");
                        break;

                }
                break;
            // The in-progress tab sets fixed labels without checking the status, and the button
            // stays visible from the reset above.
            case "fragment_order_type_ing_buyer":
                holder.tvCenterOrderToast.setText("支付完成");
                holder.tvCenterOrderConfirm.setText("确认服务完成");
                break;

            case "fragment_order_type_unevaluated_buyer":
                holder.tvCenterOrderToast.setText("待评价");
                holder.tvCenterOrderConfirm.setText("去评价");
                break;

            // Refund tab: only the three refund codes set a label, and the button stays hidden.
            case "fragment_order_type_refund_buyer":
                holder.tvCenterOrderConfirm.setVisibility(View.INVISIBLE);
                switch (order.getStatus()) {
                    case -3:
                        holder.tvCenterOrderToast.setText("退款成功");
                        break;
                    case -2:
                        holder.tvCenterOrderToast.setText("退款失败");
                        break;
                    case -1:
                        holder.tvCenterOrderToast.setText("退款中");
                        break;
                }
                break;

            // Vendor side uses the same status mapping as the buyer's all tab.
            case "fragment_order_type_all_vender":
                holder.tvCenterOrderConfirm.setVisibility(View.INVISIBLE);
                switch (order.getStatus()) {
                    case -3:
                        holder.tvCenterOrderToast.setText("退款成功");
                        break;
                    case -2:
                        holder.tvCenterOrderToast.setText("退款失败");
                        break;
                    case -1:
                        holder.tvCenterOrderToast.setText("退款中");
                        break;
                    case 1:
                        holder.tvCenterOrderToast.setText("支付完成");
                        holder.tvCenterOrderConfirm.setText("确认服务完成");
                        holder.tvCenterOrderConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        holder.tvCenterOrderToast.setText("待评价");
                        holder.tvCenterOrderConfirm.setText("去评价");
                        holder.tvCenterOrderConfirm.setVisibility(View.VISIBLE);
                        break;
                    case 3:
                        holder.tvCenterOrderToast.setText("订单结束");
                        break;

                }
                break;
            // Same fixed labels as the buyer's in-progress tab.
            case "fragment_order_type_ing_vender":
                holder.tvCenterOrderToast.setText("支付完成");
                holder.tvCenterOrderConfirm.setText("确认服务完成");
                break;

            case "fragment_order_type_unevaluated_vender":
                holder.tvCenterOrderToast.setText("待评价");
                holder.tvCenterOrderConfirm.setText("去评价");
                break;

            // Same refund-only mapping as the buyer's refund tab.
            case "fragment_order_type_refund_vender":
                holder.tvCenterOrderConfirm.setVisibility(View.INVISIBLE);
                switch (order.getStatus()) {
                    case -3:
                        holder.tvCenterOrderToast.setText("退款成功");
                        break;
                    case -2:
                        holder.tvCenterOrderToast.setText("退款失败");
                        break;
                    case -1:
                        holder.tvCenterOrderToast.setText("退款中");
                        break;
                }
                break;
        }

        // The status is read at tap time: 1 confirms completion, 2 opens evaluation, any other
        // code does nothing, so a button shown under a fixed label only acts when the status
        // matches.
        holder.tvCenterOrderConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (order.getStatus() == 1) {
                    presenter.confirmComplete(order);
                } else if (order.getStatus() == 2) {
                    presenter.openEvaluate(order);
                }
            }
        });

        // The whole row opens the order's details.
        holder.centerOrderRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.openDetail(order);
            }
        });
        return result;
    }


    /**
     * Used only inside the click listeners, so it must be set before the first tap.
     */
    private OrderPresenter presenter;

    public void setPresenter(OrderPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Adds to the held list in place; when none is held the first non-null batch is adopted by
     * reference, so later appends grow that caller's list.
     */
    public void appendOrders(List<OrderBean> sub_orders) {
        if (sub_orders != null) {
            if (this.orders == null) {
                this.orders = sub_orders;
            } else {
                this.orders.addAll(sub_orders);
            }
        }
        notifyDataSetChanged();

    }

    /**
     * Fields are filled by the matching ViewBinder when the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {

        @BindView(R.id.iv_center_order_bg)
        SimpleDraweeView ivCenterOrderBg;

        @BindView(R.id.tv_order_user_name)
        TextView tvOrderUserName;

        @BindView(R.id.tv_center_order_title)
        TextView tvCenterOrderTitle;

        @BindView(R.id.tv_center_order_num)
        TextView tvCenterOrderNum;

        @BindView(R.id.tv_center_order_money)
        TextView tvCenterOrderMoney;

        @BindView(R.id.tv_center_order_date)
        TextView tvCenterOrderDate;

        @BindView(R.id.tv_center_order_toast)
        TextView tvCenterOrderToast;

        @BindView(R.id.tv_center_order_confirm)
        TextView tvCenterOrderConfirm;

        @BindView(R.id.rl_center_order)
        RelativeLayout centerOrderRL;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
