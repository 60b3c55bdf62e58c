/*
 * Dialog that lets the user choose between two charging options and type a price, then hands the
 * typed text to a listener. The caller must call setPrice before bindView runs for the price to
 * set the starting option. bindView then picks that option, and onViewClicked switches options,
 * dismisses, or reports the input. Bindings made in bindView are released in onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class ShortVideoSeriesChargingDialog extends BaseDialog {
    public void setListener(OnClickStringListenner listener) {
        this.listener = listener;
    }

    /**
     * Called on confirm with no null check, so it must be set before the confirm text can be
     * tapped.
     */
    OnClickStringListenner listener;
    @BindView(R.id.iv_charging_select_ok)
    ImageView ivChargingSelectOk;
    @BindView(R.id.rl_charging_select_ok)
    LinearLayout rlChargingSelectOk;
    @BindView(R.id.iv_charging_select_no)
    ImageView ivChargingSelectNo;
    @BindView(R.id.rl_charging_select_no)
    LinearLayout rlChargingSelectNo;
    @BindView(R.id.et_charging_input)
    EditText etChargingInput;
    @BindView(R.id.tv_charging_no)
    TextView tvChargingNo;
    @BindView(R.id.tv_charging_ok)
    TextView tvChargingOk;

    private Unbinder unbinder;
    /**
     * Price text from setPrice; read in bindView and again each time the second option is chosen.
     */
    String price;

    @Override
    public void bindView(View contentView) {
        unbinder = ButterKnife.bind(this, contentView);
        //设置单击选项，根据是否选中了单个付费显示UI
        if (TextUtils.isEmpty(price) || Double.parseDouble(price) == 0) {
            ivChargingSelectNo.setImageResource(R.drawable.ic_unchosen);
            ivChargingSelectOk.setImageResource(R.drawable.ic_chosen);
            etChargingInput.setText("");
        } else {
            ivChargingSelectNo.setImageResource(R.drawable.ic_chosen);
            ivChargingSelectOk.setImageResource(R.drawable.ic_unchosen);
            etChargingInput.setText(price);
        }
    }

    public void setPrice(String price) {
        this.price = price;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_series_charging_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_charging_select_no, R.id.rl_charging_select_ok, R.id.tv_charging_no, R.id.tv_charging_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_charging_select_no:
                ivChargingSelectNo.setImageResource(R.drawable.ic_chosen);
                ivChargingSelectOk.setImageResource(R.drawable.ic_unchosen);
                // Refills the input with the stored price, replacing whatever was typed while the
                // other option was active.
                etChargingInput.setText(price);
                break;
            case R.id.rl_charging_select_ok:
                ivChargingSelectNo.setImageResource(R.drawable.ic_unchosen);
                ivChargingSelectOk.setImageResource(R.drawable.ic_chosen);
                etChargingInput.setText("");
                break;
            case R.id.tv_charging_no:
                dismiss();
                break;
            case R.id.tv_charging_ok:
                // The raw input text is passed unchecked and may be empty; the listener is
                // notified before the dialog is dismissed.
                listener.onConfirm(etChargingInput.getText().toString());
                dismiss();
                break;
        }
    }

    public interface OnClickStringListenner {
        void onConfirm(String str);
    }
}
