/*
 * Bottom dialog that offers two choices, shown as check marks, and reports the tapped one to an
 * OnclickListenner as position 0 or 1 before closing. The caller sets the initial mark with
 * setSelected and the listener with setListener before the view is bound. bindView reads selected
 * once to decide which image shows.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class CertificateTypeSelectDialog extends BaseDialog {

    private Unbinder unbinder;

    @BindView(R.id.iv_bottom_select_ok)
    ImageView ivBottomSelectOk;
    @BindView(R.id.rl_bottom_select_ok)
    RelativeLayout rlBottomSelectOk;
    @BindView(R.id.iv_bottom_select_no)
    ImageView ivBottomSelectNo;
    @BindView(R.id.rl_bottom_select_no)
    RelativeLayout rlBottomSelectNo;
    @BindView(R.id.rl_bottom_select_view)
    RelativeLayout rlBottomSelectView;
    /**
     * Read only in bindView, so calling setSelected on a dialog that is already shown does not
     * change its marks.
     */
    private boolean selected;

    private OnclickListenner listener;

    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_certificate_type_select_dialog;
    }

    @Override
    public void bindView(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Exactly one of the two marks is visible: true shows the ok image and false shows the no
        // image.
        if (selected) {
            ivBottomSelectOk.setVisibility(View.VISIBLE);
            ivBottomSelectNo.setVisibility(View.GONE);
        } else {
            ivBottomSelectOk.setVisibility(View.GONE);
            ivBottomSelectNo.setVisibility(View.VISIBLE);
        }
    }


    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.rl_bottom_select_ok, R.id.rl_bottom_select_no, R.id.rl_bottom_select_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_select_ok:
                ivBottomSelectOk.setVisibility(View.VISIBLE);
                ivBottomSelectNo.setVisibility(View.GONE);
                // Position 0 means the ok row and 1 the no row. The marks are updated first, then
                // the listener runs, and then the dialog closes.
                listener.onClickPosition(0);
                dismiss();
                break;
            case R.id.rl_bottom_select_no:
                ivBottomSelectOk.setVisibility(View.GONE);
                ivBottomSelectNo.setVisibility(View.VISIBLE);
                listener.onClickPosition(1);
                dismiss();
                break;
            // Taps on the surrounding container are taken with no effect, so they do not close the
            // dialog.
            case R.id.rl_bottom_select_view:
                break;
        }
}
}
