/*
 * Shows a payment-complete screen with the paid price taken from the intent and a list loaded
 * through EventCouponModel.getPayFinishList. initViews sets the layout, the title and price, and
 * the adapter; initData starts the list request and then attaches the click listeners. The back
 * and check buttons both close the screen, and tapping an item opens UserColumnDetailActivity for
 * that item's column. bindListeners uses the adapter created in initViews, so initViews has to run
 * before initData.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.PayFinishBean;
import com.mellavio.renrenjiang.mvp.adapter.PayFinishAdapter;
import com.mellavio.renrenjiang.mvp.model.EventCouponModel;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.SysUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FinishPayActivity extends BaseActivity {

    @BindView(R.id.iv_include_back)
    ImageView imgBack;
    @BindView(R.id.tv_include_title)
    TextView tvTitle;
    @BindView(R.id.tv_finish_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_finish_pay_check)
    ImageView imgCheck;
    @BindView(R.id.rv_finish_pay)
    RecyclerView rvPay;
    private PayFinishAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_finish_pay);

        tvTitle.setVisibility(View.GONE);
        // If the intent has no "price" extra, getStringExtra returns null and the text shows
        // "null" between the two labels.
        tvPayPrice.setText("支付金额：" + getIntent().getStringExtra("price") + "元");
        // Vertical scrolling of the list is turned off through its layout manager.
        LinearLayoutManager manager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rvPay.setLayoutManager(manager);
        adapter = new PayFinishAdapter(R.layout.item_pay_finish);
        rvPay.setAdapter(adapter);
    }

    private void closeActivity() {
        finish();
    }

    private void bindListeners() {
        // Back and check both lead to goBack, which ends in finish().
        imgBack.setOnClickListener(view -> onBackClicked(view));

        imgCheck.setOnClickListener(view -> onCheckClicked(view));
        // The lambda's adapter parameter is the one that raised the click, which hides the field
        // of the same name.
        adapter.setOnItemClickListener((adapter, view, i) -> onItemClicked(adapter, view, i));
    }

    private void onBackClicked(View view) {
        goBack();
    }

    private void onCheckClicked(View view) {
        goBack();
    }

    /**
     * item点击
     */
    private void onItemClicked(BaseQuickAdapter adapter, View view, int i) {
        // Only the column id and the creator's user id are filled in from the item; every other
        // field of the new beans keeps its default.
        PayFinishBean.ListBean item = (PayFinishBean.ListBean) adapter.getItem(i);
        ColumnBean.ColumnsBean columnBean = new ColumnBean.ColumnsBean();
        ColumnBean.ColumnsBean.CreatorBean creatorBean = new ColumnBean.ColumnsBean.CreatorBean();
        creatorBean.setUser_id(item.getUser_id());
        columnBean.setId(item.getTarget_id());
        columnBean.setCreator(creatorBean);

        // The bean is passed under the key "columnBean".
        SysUtil.startActivityWithExtra(FinishPayActivity.this, UserColumnDetailActivity.class,
                "columnBean", columnBean);
    }

    @Override
    protected void initData() {
        new EventCouponModel().getPayFinishList(new Callback<PayFinishBean>() {
            @Override
            public void onResponse(Call<PayFinishBean> call, Response<PayFinishBean> response) {
                // Without a body the list is left as it was.
                if (response != null && response.body() != null) {
                    PayFinishBean bean = response.body();
                    // setList swaps the adapter's items for this response's list.
                    adapter.setList(bean.getList());
                }
            }

            @Override
            public void onFailure(Call<PayFinishBean> call, Throwable t) {

            }
        });

        // Listeners are attached here, once the request call has been made, and need the views and
        // adapter set up in initViews.
        bindListeners();
    }

    /**
     * 关闭页面返回
     */
    private void goBack() {
        closeActivity();
    }
}
