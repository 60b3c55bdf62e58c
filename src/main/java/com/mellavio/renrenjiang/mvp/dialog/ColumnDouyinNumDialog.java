/*
 * A bottom dialog showing two instruction steps: the next button swaps the first panel for the
 * second and replaces itself with the confirm button, while confirm or the close icon dismisses
 * the dialog. Views are bound in bindView and released in onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.FragmentManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

/**
 * 抖音号弹窗
 */

public class ColumnDouyinNumDialog extends BaseBottomDialog {

    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.ll_step_two)
    LinearLayout llStepTwo;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.bt_sure)
    Button btSure;
    Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_column_douyin_num;
    }

    @Override
    public void bindView(View parent) {
        unbinder = ButterKnife.bind(this, parent);
    }

    @OnClick({R.id.bt_next, R.id.bt_sure,R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The switch is one-way; no branch shows step one or the next button again.
            case R.id.bt_next:
                llStepOne.setVisibility(View.GONE);
                llStepTwo.setVisibility(View.VISIBLE);
                btNext.setVisibility(View.GONE);
                btSure.setVisibility(View.VISIBLE);
                break;
            case R.id.bt_sure:
                dismiss();
                break;
            case R.id.iv_close:
                this.dismiss();
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views and the three click listeners when the dialog's view is
        // destroyed.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager fragmentManager) {

    }
}
