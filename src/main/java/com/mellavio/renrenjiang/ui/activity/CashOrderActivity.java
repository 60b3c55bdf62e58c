/*
 * Lists the user's withdrawal records. onCreate inflates the layout, binds the views and installs
 * an empty MyCashOrderAdapter. Each onResume fetches the records as a string over HTTP, parses
 * them with fastjson into a CashOrderBean and hands the withdrawal list to the adapter, which
 * refreshes the ListView. Rows are reused through a ViewHolder kept in each row view's tag.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CashOrderBean;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.mellavio.renrenjiang.utils.RequestCallbackable;

import java.util.List;

public class CashOrderActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_cash_order)
    ListView lvCashOrder;

    private MyCashOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cash_order);
        ButterKnife.bind(this);
        // This must follow ButterKnife.bind because it uses the bound list and title views.
        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloading here refreshes the records every time the screen returns to the foreground,
        // not just on first creation.
        loadCashOrders();
    }

    private void loadCashOrders() {
        HttpUtils.enqueueStringGet(HttpUtils.recordWithdrawnUrl(), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String response) {
                // An empty response leaves the current list untouched. Failures are ignored too,
                // so the last shown data stays visible.
                if(!TextUtils.isEmpty(response)){
                    CashOrderBean orderBeanList = JSON.parseObject(response, CashOrderBean.class);
                    // adapter is created in onCreate, before onResume can start this request. The
                    // check also skips responses that parse to null.
                    if(adapter != null && orderBeanList != null) {
                        adapter.updateData(orderBeanList.getWithdran());
                    }
                }
            }

            @Override
            public void onFailure(String msg) {

            }
        }, new String[0]);
    }

    private void initListView() {
        adapter = new MyCashOrderAdapter();
        lvCashOrder.setAdapter(adapter);
        tvTitleName.setText("提现记录");
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onClick() {
        finish();
    }

    static class MyCashOrderAdapter extends BaseAdapter {
        private List<CashOrderBean.WithdranBean> cashOrders;

        public MyCashOrderAdapter() {
        }

        /**
         * A null list keeps the previous data but still notifies, so the view redraws the same
         * rows.
         */
        public void updateData(List<CashOrderBean.WithdranBean> withdranList) {
            if (withdranList != null) {
                this.cashOrders = withdranList;
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The count stays 0 until the first non-null list arrives, so the ListView requests no
            // rows while cashOrders is null.
            return cashOrders != null ? cashOrders.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return cashOrders != null ? cashOrders.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row already carries its holder in the tag, so the view lookups happen
            // once per row view rather than once per bind.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.item_cash_order, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            CashOrderBean.WithdranBean orderBean = cashOrders.get(position);
            // Status 2 is shown as a successful withdrawal. Any other status writes an empty
            // string, which also clears text left over in a recycled row.
            if (orderBean.getStatus() == 2) {
                holder.cashOrderDescription.setText("已成功提现");
            } else {
                holder.cashOrderDescription.setText("");
            }

            holder.cashOrderPrice.setText(orderBean.getCash_money());
            return convertView;
        }


        static class ViewHolder {
            @BindView(R.id.cash_order_description)
            TextView cashOrderDescription;
            @BindView(R.id.cash_order_time)
            TextView cashOrderTime;
            @BindView(R.id.cash_order_price)
            TextView cashOrderPrice;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }
}
