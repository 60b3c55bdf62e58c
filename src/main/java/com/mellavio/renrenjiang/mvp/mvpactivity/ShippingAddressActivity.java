/*
 * Shows a form for a consignee name, phone, region and detail address, and returns the edited
 * address to the caller. When an "addressinfo" ShippingAddressBean extra is present, the form is
 * filled from it. Views are bound in onCreate, and clicks arrive at onViewClicked. The back arrow
 * finishes. The region field opens SelectorAddressDialog, seeded with the current region split
 * into province, city and area. Save validates the fields, passes the split region and the other
 * values to AddressPresenter.saveAddress, sets RESULT_OK with the bean under the same
 * "addressinfo" key, and finishes. Touches that reach the activity itself hide the soft keyboard.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.record.common.utils.TCUtils;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ShippingAddressBean;
import com.mellavio.renrenjiang.mvp.dialog.SelectorAddressDialog;
import com.mellavio.renrenjiang.mvp.presenter.AddressPresenter;
import com.mellavio.renrenjiang.ui.activity.BaseActivity;
import com.mellavio.renrenjiang.utils.ToastUtil;

public class ShippingAddressActivity extends BaseActivity {

    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_layout_user4statusbar)
    RelativeLayout rlLayoutUser4statusbar;
    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_phone)
    EditText etPhone;
    /**
     * Holds the region as whitespace-separated province, city and area text, which both the picker
     * seeding and the save path split apart.
     */
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.et_address_details)
    EditText etAddressDetails;
    @BindView(R.id.ll_shipping_info)
    LinearLayout llShippingInfo;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * The remember switch's state only goes into the returned bean's remember flag; it is not
     * passed to saveAddress.
     */
    @BindView(R.id.switch_jizhu)
    SwitchCompat switchJizhu;

    @Override
    protected void initViews() {
        // Sets the layout whose ids the field bindings look up.
        setContentView(R.layout.activity_shipping_address);
    }

    @Override
    protected void initData() {
        tvTitle.setText("收货地址");
        // The extra may be absent, in which case the form starts empty.
        ShippingAddressBean shippingAddressBean = (ShippingAddressBean) getIntent().getSerializableExtra("addressinfo");
        if(shippingAddressBean!=null){
            etConsignee.setText(shippingAddressBean.getName());
            etPhone.setText(shippingAddressBean.getPhone());
            etAddressDetails.setText(shippingAddressBean.getAddress());
            etAddress.setText(shippingAddressBean.getCity());
        }

        // The switch is turned on every time the data is initialised, whatever the incoming bean
        // holds.
        switchJizhu.setChecked(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and attaches the click listeners; the fields stay null until
        // this runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.iv_title_back_button, R.id.et_address,R.id.tv_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back_button:
                finish();
                break;
            case R.id.et_address:
                // Splits on runs of whitespace: "A B C" gives three parts, while empty text gives
                // a single empty part, so the dialog receives three empty strings.
                String[] split = etAddress.getText().toString().split("\\s+");
                String province = split.length > 0 ? split[0] : "";
                String city = split.length > 1 ? split[1] : "";
                String area = split.length > 2 ? split[2] : "";
                SelectorAddressDialog selectorAddressDialog = new SelectorAddressDialog(province, city, area);
                selectorAddressDialog.setOnAddressResultListener(new SelectorAddressDialog.OnAddressResultListener() {
                    @Override
                    public void onResult(String content) {
                        // Removes every literal "null" substring from the picker's text, e.g. "P C
                        // null" becomes "P C "; the trailing space is harmless because the later
                        // split drops trailing empty parts.
                        String resultContent = content.replace("null","");
                        etAddress.setText(resultContent);
                    }
                });
                selectorAddressDialog.show(getSupportFragmentManager(), "");
                break;
            case R.id.tv_save:
                    // Checks run in order and stop at the first failure, showing one toast and
                    // leaving the screen open.
                    if(TextUtils.isEmpty(etConsignee.getText().toString())){
                        ToastUtil.showToast("请填写收货人!");
                        return;
                    }
                    // The phone must pass TCUtils.isPhoneNumValid, not merely be non-empty.
                    if(!TCUtils.isPhoneNumValid(etPhone.getText().toString())){
                        ToastUtil.showToast("请填写正确手机号!");
                        return;
                    }
                    if(TextUtils.isEmpty(etAddress.getText().toString())){
                        ToastUtil.showToast("请选择城市!");
                        return;
                    }
                    if(TextUtils.isEmpty(etAddressDetails.getText().toString())){
                        ToastUtil.showToast("请填写详细收货地址!");
                        return;
                    }

                    final ShippingAddressBean bean = new ShippingAddressBean();
                    bean.setName(etConsignee.getText().toString());
                    bean.setPhone(etPhone.getText().toString());
                    bean.setCity(etAddress.getText().toString());
                    bean.setAddress(etAddressDetails.getText().toString());
                    boolean isJizhu = switchJizhu.isChecked();
                    AddressPresenter addressPresenter = new AddressPresenter();
                    // The region is split the same way as for the picker; missing parts are sent
                    // as empty strings, e.g. "P C" sends area "".
                    String[] strings = bean.getCity().split("\\s+");
                    String pr = strings.length > 0 ? strings[0] : "";
                    String ci = strings.length > 1 ? strings[1] : "";
                    String ar = strings.length > 2 ? strings[2] : "";
                    // The result is set and the screen finishes right after this call returns.
                    addressPresenter.saveAddress(pr, ci, ar,bean.getName(),bean.getPhone(),bean.getAddress());
                    bean.setRemember(isJizhu);
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    // The result uses the same key as the incoming extra, so a caller can pass it
                    // back in to prefill the form next time.
                    bundle.putSerializable("addressinfo", bean);
                    intent.putExtras(bundle);
                    ShippingAddressActivity.this.setResult(Activity.RESULT_OK, intent);
                    finish();

                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        //隐藏键盘交互
        if (event.getAction() == MotionEvent.ACTION_DOWN && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            // Only touches that no view consumes reach Activity.onTouchEvent, so this fires for
            // taps on empty areas; the focus and token checks skip the call when no view holds
            // focus.
            hideKeyboard();
        }
        return super.onTouchEvent(event);
    }

    public void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever field in the
            // window has focus; flag 0 asks for no special hide behaviour.
            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
