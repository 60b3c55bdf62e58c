/*
 * Shows a pay-security dialog whose description text can be set before it is displayed and whose
 * delete icon closes it. Its view fields are filled by the ButterKnife binder in bindView and
 * cleared again in onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class PaySecurityDialog extends BaseDialog {
    private Context context;
    Unbinder unbinder;
    @BindView(R.id.tv_text_introduction)
    TextView tvTextIntroduction;
    @BindView(R.id.ll_text_seccurity)
    LinearLayout llTextSeccurity;
    @BindView(R.id.iv_delete_view)
    ImageView ivDeleteView;
    String introduction = null;

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pay_security_dialog;
    }

    @Override
    public void bindView(View v) {
        // The introduction is applied only here, so setIntroduction must be called before the view
        // is bound; later calls do not change the shown text.
        unbinder = ButterKnife.bind(this, v);
        if (introduction != null) {
            tvTextIntroduction.setText(introduction);
        }
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on bindView having run, so that unbinder is set.
        unbinder.unbind();
    }

    @OnClick(R.id.iv_delete_view)
    public void onViewClicked() {
        dismiss();
    }
}
