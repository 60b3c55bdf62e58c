/*
 * Screen for editing one attribute of a service: either a single text field, or a price with a
 * time unit, depending on the type passed to configureForType. initViews sets the layout. initData
 * then lets the presenter read the launch intent and installs a two-decimal filter on the price
 * field. Leaving by the back key or the title back button sends the entered text to
 * presenter.returnResult. Price entries are joined as price@unit, the same form that
 * fillPriceFields splits again.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.iview.ServiceEditProgressView;
import com.mellavio.renrenjiang.mvp.model.ServiceModelImpl;
import com.mellavio.renrenjiang.mvp.presenter.ServiceEditPresenter;
import com.mellavio.renrenjiang.utils.Toastor;

public class ServiceEditActivity extends BaseMvpActivity<ServiceEditPresenter> implements ServiceEditProgressView<ServiceModelImpl> {


    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.rl_juchang_title_layout_normal)
    RelativeLayout rlJuchangTitleLayoutNormal;
    @BindView(R.id.et_info_edit)
    EditText etInfoEdit;
    @BindView(R.id.et_service_time_unit)
    EditText etServiceTimeUnit;
    @BindView(R.id.ll_service_price_setting)
    LinearLayout llServicePriceSetting;
    @BindView(R.id.cv_service_info_edit)
    CardView cvServiceInfoEdit;
    @BindView(R.id.et_service_price)
    EditText etServicePrice;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_service_edit);
    }

    @Override
    protected ServiceEditPresenter createPresenter() {
        return new ServiceEditPresenter(this);
    }

    @Override
    protected void initData() {
        presenter.initFromIntent(getIntent());
        // The filter's return value decides the edit: null accepts the typed text as is, a string
        // replaces it, and an empty string rejects it.
        etServicePrice.setFilters(new InputFilter[]{new InputFilter() {
            int maxDecimalDigits = 2;

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                String src = source.toString();
                String dst = dest.toString();
                // An empty source is a deletion, and returning empty lets the deletion stand.
                if (TextUtils.isEmpty(src)) {
                    return "";
                }
                //以"."开头时自动补全为"0."
                if (src.equals(".") && dst.length() == 0) {
                    return "0.";
                }
                //以"0"开头时自动补全为"0."，避免出现多个0开头
                if (src.equals("0") && dst.length() == 0) {
                    return "0.";
                }
                //检测控制两位小数
                if (dst.contains(".") && (dend - dst.indexOf(".")) >= maxDecimalDigits + 1) {//已经存在小数点的情况下，只能输入小数点之后两位数字
                    return "";
                }

                return null;
            }
        }});

    }

    @Override
    public void onBackPressed() {
        // The title text decides the mode. The price title sends price and unit joined by @, and
        // any other title sends the trimmed info text. super is not called, so the default back
        // action that finishes the activity does not run here.
        if (tvTitleName.getText().toString().equals("服务价格")) {
            presenter.returnResult(etServicePrice.getText().toString().trim()
                    + "@" + etServiceTimeUnit.getText().toString().trim());
        } else {
            presenter.returnResult(etInfoEdit.getText().toString().trim());
        }
    }

    @OnClick(R.id.iv_title_signup_back_button)
    public void onClick() {
        // This builds the same result as onBackPressed, so both exits report identical text.
        presenter.returnResult(tvTitleName.getText().toString().equals("服务价格")
                ?
                etServicePrice.getText().toString().trim()
                        + "@" + etServiceTimeUnit.getText().toString().trim()
                :
                etInfoEdit.getText().toString().trim());
    }

    @Override
    public void setTitleText(String titleString) {
        tvTitleName.setText(titleString);
        tvTitleName.setTextColor(getResources().getColor(R.color.text_color_deep_red));
    }

    @Override
    public void setInfoText(String inputString) {
        etInfoEdit.setText(inputString);
    }

    /**
     * All filters on the given field are replaced by a single length limit, so any earlier filter
     * on it is dropped.
     */
    public void setMaxInputLength(EditText editText, int maxLen) {
        InputFilter[] inputFilters = {new InputFilter.LengthFilter(maxLen)};
        editText.setFilters(inputFilters);
    }

    @Override
    public void applyInfoMaxLength(int maxLength) {
        setMaxInputLength(etInfoEdit, maxLength);
    }


    @Override
    public void configureForType(String type) {
        // A type that matches none of these strings leaves visibility and hint unchanged. A null
        // type throws here. The price type is the only one that hides the info card and shows the
        // price layout.
        if (type.equals("服务名称")) {
            llServicePriceSetting.setVisibility(View.GONE);
            etInfoEdit.setHint(getResources().getString(R.string.user_service_edit_hint_name));
        } else if (type.equals("服务详情")) {
            llServicePriceSetting.setVisibility(View.GONE);
            etInfoEdit.setHint(getResources().getString(R.string.user_service_edit_hint_detail));
        } else if (type.equals("服务价格")) {
            cvServiceInfoEdit.setVisibility(View.GONE);
            llServicePriceSetting.setVisibility(View.VISIBLE);
        } else if (type.equals("服务时间")) {
            llServicePriceSetting.setVisibility(View.GONE);
            etInfoEdit.setHint(getResources().getString(R.string.user_service_edit_hint_time));
        } else if (type.equals("服务地点")) {
            llServicePriceSetting.setVisibility(View.GONE);
            etInfoEdit.setHint(getResources().getString(R.string.user_service_edit_hint_place));
        } else if (type.equals("注意事项")) {
            llServicePriceSetting.setVisibility(View.GONE);
            etInfoEdit.setHint(getResources().getString(R.string.user_service_edit_hint_attention));
        }
    }

    @Override
    public void fillPriceFields(String priceText) {
        // The text is split at the first @, so "12.50@h" fills price "12.50" and unit "h". Text
        // without @ goes wholly into the price field, and the unit field keeps its content.
        if (priceText.contains("@")) {
            String priceNum = priceText.substring(0, priceText.indexOf("@"));
            String timeUnit = priceText.substring(priceText.indexOf("@") + 1);
            etServicePrice.setText(priceNum);
            etServiceTimeUnit.setText(timeUnit);
        } else {
            etServicePrice.setText(priceText);
        }
    }

    @Override
    public void showInputError() {
        Toastor.showShort("您输入的内容有误，请重试");
    }

    @Override
    public void showEmptyInputError() {
        Toastor.showShort("您输入的内容为空");
    }

    @Override
    public void finishWithResult(android.content.Intent data) {
        // RESULT_OK and the given data are handed to the caller before this screen closes.
        setResult(RESULT_OK, data);
        finish();
    }
}
