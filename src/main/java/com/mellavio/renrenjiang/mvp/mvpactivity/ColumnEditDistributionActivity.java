/*
 * Editor for a column's distribution ratio, shown as a percentage. initData pre-fills the field
 * from the share_scale of a serialized ColumnsBean in the launching Intent, multiplied by 100, and
 * initViews sets the layout and the titles. On save, onClick parses and range-checks the text,
 * rounds it to two decimals and returns it under result code 278.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.ui.activity.CustomStatusBarActivity;
import com.mellavio.renrenjiang.utils.Toastor;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class ColumnEditDistributionActivity extends CustomStatusBarActivity {
    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    @BindView(R.id.et_column_edit_item)
    EditText etColumnEditItem;

    private void setTitles() {
        tvTitleName.setText("分销比例");
        tvTitleFinish.setText("保存");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            ColumnBean.ColumnsBean columnsBean=(ColumnBean.ColumnsBean) intent.getSerializableExtra("columnBean");
            if(columnsBean != null){
                // share_scale is held as a fraction, so 0.35 is shown as 35.00; zero or negative
                // values leave the field empty.
                double share_scale=columnsBean.getShare_scale();
                if(share_scale > 0){
                    DecimalFormat df=new DecimalFormat("0.00");
                    etColumnEditItem.setText(df.format(share_scale * 100));
                }
            }
        }
    }

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_edit_column_item_distribution_ratio);
        setTitles();
    }

    @OnClick({R.id.iv_title_back_button, R.id.tv_title_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.tv_title_finish:
                String etColumnEditItemString = etColumnEditItem.getText().toString();
                // Empty text is rejected before parsing; text made only of whitespace instead
                // fails the parse below.
                if (TextUtils.isEmpty(etColumnEditItemString)) {
                    Toastor.showShort("分销比例不能为空");
                    return;
                }
                double distributionValue;
                try {
                    distributionValue = Double.parseDouble(etColumnEditItemString);
                } catch (NumberFormatException e) {
                    Toastor.showShort("分销比例必须为0~99");
                    return;
                }
                // This first check uses the unrounded number, so 100 and 150 are refused here.
                if (distributionValue >= 100) {
                    Toastor.showShort("分销比例必须为0~99");
                    return;
                }
                String distributionString = etColumnEditItemString;
                try {
                    // The double passes through String.valueOf so BigDecimal gets its decimal text
                    // rather than its binary value: 12.345 becomes 12.35 with half-up rounding,
                    // and 5 becomes 5.00.
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(distributionValue));
                    distributionString = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                    // Rounding can lift a value that passed the first check up to the limit:
                    // 99.996 rounds to 100.00 and is refused here.
                    if (new BigDecimal(distributionString).compareTo(new BigDecimal(100)) >= 0) {
                        Toastor.showShort("分销比例必须为0~99");
                        return;
                    }
                } catch (Exception e) {
                    // If the conversion throws, the unrounded text the user typed is returned as
                    // it is.
                    e.printStackTrace();
                }
                Intent intent = new Intent();
                intent.putExtra("edit_distribution_ratio", distributionString);
                setResult(278, intent);
                finish();
                break;

        }
    }
}
