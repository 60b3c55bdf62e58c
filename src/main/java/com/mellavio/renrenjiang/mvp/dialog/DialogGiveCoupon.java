/*
 * Bottom dialog that shows one coupon's discount, scope and expiry. The close icon only dismisses;
 * the confirm button reports position 0 to the listener and then dismisses. bindView reads the
 * coupon directly, so setCoupon must be called before the view is bound, and setListener must be
 * set before confirm is tapped.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.Double12Bean;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.SysUtil;

public class DialogGiveCoupon extends BaseBottomDialog {
    private Double12Bean.ListBean coupon;
    private OnclickListenner listener;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_give_coupon;
    }

    private void onCloseClicked(View v) {
        this.dismiss();
    }

    private void onConfirmClicked(View v) {
        // The listener is called without a null check, so a tap on confirm needs setListener to
        // have been called.
        this.listener.onClickPosition(0);
        this.dismiss();
    }

    @Override
    public void show(FragmentManager manager) {

    }

    public void setCoupon(Double12Bean.ListBean coupon) {
        this.coupon = coupon;
    }

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        isFullHeight=true;
        v.findViewById(R.id.iv_close).setOnClickListener(view -> onCloseClicked(view));
        v.findViewById(R.id.tv_confirm).setOnClickListener(view -> onConfirmClicked(view));

        // 折扣/优惠金额
        TextView tvDiscount=v.findViewById(R.id.tv_discount);
        // 优惠券范围
        TextView tvRang = v.findViewById(R.id.tv_rang);
        // 有效期
        TextView tvExpiry =v.findViewById(R.id.tv_expiry);

        // The deadline is in seconds and is multiplied by 1000L into milliseconds; the long
        // literal keeps the product from overflowing int, for example 1,700,000,000 s becomes
        // 1,700,000,000,000 ms.
        tvExpiry.setText(DateUtil.formatWithDefaultLocale(coupon.getDeadline()*1000L, "yyyy-MM-dd HH:mm"));
        tvRang.setText(coupon.getTarget_title());
        double discount = coupon.getExemption_scale();
        // A positive scale means a rate discount, shown as 10 minus scale×10 followed by 折: a
        // scale of 0.2 gives 10 − 2 = 8, shown as "8折".
        if (discount > 0.0D) {
            // 优惠券为折扣
            String discountStr = SysUtil.formatDoubleMax1Decimal(10.0D - discount * 10.0D) + "折";
            SpannableStringBuilder ssb = new SpannableStringBuilder(discountStr);
            // The span covers only the last character, the 折 suffix, and sets it to 18 dp, because
            // the size flag is true.
            ssb.setSpan(new AbsoluteSizeSpan(18, true),discountStr.length() -1, discountStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDiscount.setText(ssb);
        } else {
            // 优惠券为金额减免
            String cutPrice = "¥" + SysUtil.formatDoubleMax2Decimals(coupon.getAmount());
            SpannableStringBuilder ssb = new SpannableStringBuilder(cutPrice);
            // The span covers index 0 to 1, only the ¥ sign, and sets it to 25 dp.
            ssb.setSpan(new AbsoluteSizeSpan(25, true), 0,1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvDiscount.setText(ssb);
        }
    }
}
