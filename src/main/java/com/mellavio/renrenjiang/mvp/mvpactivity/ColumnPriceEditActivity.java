/*
 * Price editor offering two purchase types: 0 with a single price field, and 1 with a price plus a
 * time value. onCreate binds the views and sets the titles, then initData pre-fills from the
 * Intent and switches to type 1 when a positive period is passed. Tapping a type row updates
 * purchaseType and swaps which layout is visible. Save reads the fields that belong to the current
 * type, validates them and returns price, time and type under result code 277.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.Toastor;

public class ColumnPriceEditActivity extends CustomMvpStatusBarActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.et_column_edit_item)
    EditText etColumnEditItem;
    @BindView(R.id.et_column_edit_item_time)
    EditText etColumnEditItemTime;
    @BindView(R.id.et_column_edit_item_price)
    EditText etColumnEditItemPrice;
    @BindView(R.id.ll_price_fixed)
    LinearLayout llPriceFixed;
    @BindView(R.id.ll_price_on_time)
    LinearLayout llPriceOnTime;
    @BindView(R.id.ll_purchase_on_time_unpressed)
    LinearLayout llPurchaseOnTimeUnpressed;
    @BindView(R.id.ll_purchase_fixed_unpressed)
    LinearLayout llPurchaseFixedUnpressed;

    //收费 类型
    private int purchaseType = 0;
    private String purchasePrice;
    private String purchaseTime;


    private void setTitles() {

        tvTitleName.setText("价格");
        tvTitleFinish.setText("保存");
    }

    private void initData() {
        Intent intent = getIntent();
        // The same price is written to both price fields, so it is kept whichever type the user
        // picks.
        String priceStr = intent.getStringExtra("edit_price");
        int fixedPeriod = intent.getIntExtra("edit_period", 0);

        if (!TextUtils.isEmpty(priceStr)) {
            etColumnEditItemPrice.setText(priceStr);
            etColumnEditItem.setText(priceStr);
        }
        // A period of 0, which is also the default when the extra is absent, keeps the initial
        // type 0 layout.
        if (fixedPeriod > 0) {
            purchaseType = 1;
            llPriceOnTime.setVisibility(View.VISIBLE);
            llPriceFixed.setVisibility(View.GONE);
            etColumnEditItemTime.setText(String.valueOf(fixedPeriod));
        }
    }



    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish,R.id.ll_purchase_on_time_unpressed,R.id.ll_purchase_fixed_unpressed})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                // In type 0 the time field is not read and no time is required.
                if (purchaseType == 0) {
                    purchasePrice = etColumnEditItem.getText().toString();
                }else {
                    purchasePrice = etColumnEditItemPrice.getText().toString();
                    purchaseTime = etColumnEditItemTime.getText().toString();
                    if (TextUtils.isEmpty(purchaseTime)) {
                        Toastor.showShort("请填写时间");
                        return;
                    }
                }

                // This runs after the time check, so in type 1 with both fields empty the time
                // message is shown.
                if (TextUtils.isEmpty(purchasePrice)) {
                    Toastor.showShort("请填写价格");
                    return;
                }
                //限制价格最大值
                try {
                    // The limit is inclusive, so 999999 is accepted. Text that does not parse
                    // is rejected and the user is asked for the price again.
                    double pricedoub = Double.parseDouble(purchasePrice);
                    if (pricedoub > 999999) {
                        Toastor.showShort("价格最大不能超过999999");
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Toastor.showShort("请填写价格");
                    return;
                }

                // Price and time are returned as the entered text, not as the parsed number.
                Intent intent = new Intent();
                intent.putExtra("edit_price", purchasePrice);
                intent.putExtra("edit_time", purchaseTime);
                intent.putExtra("purchase_type", purchaseType);
                setResult(277, intent);
                finish();
                break;
            case R.id.ll_purchase_fixed_unpressed:
                // Each type row sets purchaseType before toggling, so the visible layout and the
                // fields read on save stay matched.
                purchaseType = 0;
                togglePriceLayout(true);
                break;
            case R.id.ll_purchase_on_time_unpressed:
                purchaseType = 1;
                togglePriceLayout(false);
                break;
        }
    }

    /**
     * true shows the fixed-price layout and hides the timed one; false does the reverse, so
     * exactly one of them is visible.
     */
    private void togglePriceLayout(boolean fixedShowing) {
        llPriceFixed.setVisibility(fixedShowing ? View.VISIBLE : View.GONE);
        llPriceOnTime.setVisibility(fixedShowing ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_column_price_item);
        ButterKnife.bind(this);
        setTitles();
        initData();
    }


}
