/*
 * Bottom dialog that inflates its layout, binds its fields with ButterKnife in bindView, and
 * dismisses itself when either the confirm or the close view is tapped. The unbinder saved in
 * bindView is released in onDestroyView, so bindView must have run before the view is destroyed.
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

public class ColumnXhsNumDialog extends BaseBottomDialog {


    @BindView(R.id.ll_step_one)
    LinearLayout llStepOne;
    @BindView(R.id.bt_sure)
    Button btSure;

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_column_xhs_num;
    }

    @Override
    public void bindView(View v) {
        unbinder=ButterKnife.bind(this, v);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after the parent teardown nulls the bound views and detaches both click
        // listeners.
        unbinder.unbind();
    }

    @Override
    public void show(FragmentManager manager) {

    }
    Unbinder unbinder;

    @OnClick({R.id.bt_sure, R.id.tv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Falls through, so both ids share the same dismiss path.
            case R.id.bt_sure:
            case R.id.tv_close:
                dismiss();
                break;
            default:
                break;
        }
    }


}
