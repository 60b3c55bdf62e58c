/*
 * Payment screen for buying a column. initViews inflates the layout, and initData hands the
 * launching Intent to the presenter, which calls back through the show methods to fill the column
 * card and prefill the contact fields. Pressing the pay button gathers the contact fields and the
 * chosen pay channel and passes them to the presenter's submitOrder. The presenter can also toggle
 * the pay button, set the result code and close the page, and it receives activity results after
 * the base class has handled them.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Intent;
import android.net.Uri;
import android.text.Selection;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.iview.UserColumnPurchaseView;
import com.mellavio.renrenjiang.mvp.presenter.UserColumnPurchasePresenter;
import com.mellavio.renrenjiang.utils.Toastor;

public class UserColumnPurchaseActivity extends BaseMvpActivity<UserColumnPurchasePresenter> implements UserColumnPurchaseView {


    @BindView(R.id.iv_title_signup_back_button)
    ImageView ivTitleSignupBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;


    @BindView(R.id.iv_liver_info_item_background)
    SimpleDraweeView ivLiverInfoItemBackground;

    @BindView(R.id.iv_liver_info_item_living_status)
    ImageView ivLiverInfoItemLivingStatus;
    @BindView(R.id.cv_background)
    CardView cvBackground;
    @BindView(R.id.tv_liver_info_item_title_name)
    TextView tvLiverInfoItemTitleName;

    @BindView(R.id.tv_liver_info_subscribe_count)
    TextView tvLiverInfoSubscribeCount;
    @BindView(R.id.ll_subscribe)
    LinearLayout llSubscribe;
    @BindView(R.id.tv_liver_info_period)
    TextView tvLiverInfoPeriod;
    @BindView(R.id.tv_liver_info_price)
    TextView tvLiverInfoPrice;
    @BindView(R.id.rl_liver_info_item)
    RelativeLayout rlLiverInfoItem;


    @BindView(R.id.et_payment_name)
    EditText etPaymentName;
    @BindView(R.id.et_payment_phone)
    EditText etPaymentPhone;
    @BindView(R.id.et_payment_post)
    EditText etPaymentPost;
    @BindView(R.id.ll_confirm_payment_post)
    LinearLayout llConfirmPaymentPost;
    @BindView(R.id.et_payment_comment)
    EditText etPaymentComment;
    @BindView(R.id.cv_contact_info)
    CardView cvContactInfo;
    @BindView(R.id.rb_wexin)
    RadioButton rbWexin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.cv_pay_way)
    CardView cvPayWay;


    @BindView(R.id.tv_pay_way_description)
    TextView tvPayWayDescription;
    @BindView(R.id.tv_paid_note)
    TextView tvPaidNote;
    @BindView(R.id.tv_pay_or_apply_for)
    TextView tvPayOrApplyFor;
    @BindView(R.id.ll_confirm_pay_bottom)
    LinearLayout llConfirmPayBottom;

    @Override
    protected UserColumnPurchasePresenter createPresenter() {
        // The presenter is built through its factory with this screen as the view it calls back.
        return UserColumnPurchasePresenter.create(this);
    }

    @Override
    public void showPhone(String phone) {
        etPaymentPhone.setText(phone);
        // Moves the caret to the end of the prefilled text. For "abc", the length is 3, so the
        // caret sits after the last character.
        Selection.setSelection(etPaymentPhone.getText(), etPaymentPhone.getText().toString().length());
    }

    @Override
    public void showPost(String post) {
        etPaymentPost.setText(post);
        // Same caret rule as the phone field: after prefilling, the cursor goes to the end of the
        // text.
        Selection.setSelection(etPaymentPost.getText(), etPaymentPost.getText().toString().length());
    }

    @Override
    public void showName(String name) {
        etPaymentName.setText(name);
        // Same caret rule as the phone field: after prefilling, the cursor goes to the end of the
        // text.
        Selection.setSelection(etPaymentName.getText(), etPaymentName.getText().toString().length());

    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void showBackground(Uri uri) {
        // A null uri is ignored, so the image already shown stays in place.
        if (null != uri) {
            ivLiverInfoItemBackground.setImageURI(uri);
        }
    }

    @Override
    public void showTitle(String titleName) {
        // Null or empty text is skipped, so the previous title stays. The other show methods for
        // text use the same rule.
        if (!TextUtils.isEmpty(titleName))
            tvTitleName.setText(titleName);
    }

    @Override
    public void showPrice(String strPrice) {
        if (!TextUtils.isEmpty(strPrice))
            tvLiverInfoPrice.setText(strPrice);
    }

    @Override
    protected void initData() {
        presenter.loadFromIntent(getIntent());
    }

    @Override
    protected void initViews() {
        // Inflates the purchase layout whose ids the bound fields refer to.
        setContentView(R.layout.activity_user_column_purchase);
    }

    @Override
    public void showItemTitle(String columnTitle) {
        if (!TextUtils.isEmpty(columnTitle))
            tvLiverInfoItemTitleName.setText(columnTitle);
    }

    @Override
    public void showPaidNote(String paidNote) {
        if (!TextUtils.isEmpty(paidNote))
            tvPaidNote.setText(paidNote);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The presenter sees the result only after the superclass has handled it.
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * showLoading and hideLoading are empty, so loading state has no visible effect on this
     * screen.
     */
    @Override
    public void showLoading() {

    }

    /**
     * Left empty, so an item passed here changes nothing on screen.
     */
    @Override
    public void showItem2(ItemBean itemBean) {

    }

    @Override
    public void hideLoading() {

    }


    @OnClick({R.id.tv_pay_or_apply_for, R.id.iv_title_signup_back_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pay_or_apply_for:
                // With neither payment button checked, no order is sent and only a toast asks the
                // user to choose a payment method.
                if (rbWexin.isChecked() || rbAlipay.isChecked()) {
                    String contactName = etPaymentName.getText().toString();
                    String contactPhone = etPaymentPhone.getText().toString();
                    String contactPost = etPaymentPost.getText().toString();
                    String comment = etPaymentComment.getText().toString();
                    String payChannel = "";
                    // Alipay wins if it is checked. Otherwise the WeChat button must be the
                    // checked one, and the channel becomes "wx".
                    if (rbAlipay.isChecked()) {
                        payChannel = "alipay";
                    } else {
                        payChannel = "wx";
                    }
                    // Contact fields are passed as raw text, empty strings included, and no check
                    // on them happens here.
                    presenter.submitOrder(contactName, contactPhone, contactPost, comment, payChannel);
                } else {
                    Toastor.showShort("请选择支付方式！");
                }
                break;
            case R.id.iv_title_signup_back_button:
                finish();
                break;
        }
    }

    @Override
    public void setPayEnabled(boolean b) {
        // The presenter decides whether the pay button accepts clicks.
        tvPayOrApplyFor.setEnabled(b);
    }

    @Override
    public void showSubscribeCount(String totalCount) {
        if (!TextUtils.isEmpty(totalCount))
            tvLiverInfoSubscribeCount.setText(totalCount);
    }

    @Override
    public void showPeriod(String period) {
        if (!TextUtils.isEmpty(period))
            tvLiverInfoPeriod.setText(period);
    }

    @Override
    public void setResultCode(int resultCode) {
        // Sets the result code that the caller receives when this screen finishes.
        setResult(resultCode);
    }
}
