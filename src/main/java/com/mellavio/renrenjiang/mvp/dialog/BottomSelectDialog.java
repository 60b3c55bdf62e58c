/*
 * Bottom dialog offering two choices, each with a check icon. setOkSelected, called before
 * showing, decides which icon bindView makes visible. Tapping the ok row reports 1 to the listener
 * and tapping the no row reports 0; either tap then flips the icons and dismisses. Tapping
 * rl_bottom_select_view dismisses without reporting, and onDestroyView releases the bindings made
 * in bindView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

/**
 * Description:
 * 底部弹出菜单dialog
 */

public class BottomSelectDialog extends BaseDialog {

    @BindView(R.id.iv_bottom_select_ok)
    ImageView ivBottomSelectOk;
    @BindView(R.id.tv_bottom_select_ok)
    TextView tvBottomSelectOk;
    @BindView(R.id.rl_bottom_select_ok)
    RelativeLayout rlBottomSelectOk;
    @BindView(R.id.iv_bottom_select_no)
    ImageView ivBottomSelectNo;
    @BindView(R.id.tv_bottom_select_no)
    TextView tvBottomSelectNo;
    @BindView(R.id.rl_bottom_select_no)
    RelativeLayout rlBottomSelectNo;
    @BindView(R.id.rl_bottom_select_view)
    RelativeLayout rlBottomSelectView;
    private Unbinder unbinder;
    /**
     * Read only in bindView. Row taps change the icons but not this flag, so a later bind shows
     * the value last given to setOkSelected.
     */
    private boolean okSelected;
    private OnclickListenner listener;

    /**
     * Must be set before a row can be tapped, because both row cases call the listener directly.
     */
    public void setListener(OnclickListenner listener) {
        this.listener = listener;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_bottom_select_dialog;
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        if (okSelected) {
            ivBottomSelectOk.setVisibility(View.VISIBLE);
            ivBottomSelectNo.setVisibility(View.GONE);
        } else {
            ivBottomSelectOk.setVisibility(View.GONE);
            ivBottomSelectNo.setVisibility(View.VISIBLE);
        }
    }

    public void setOkSelected(boolean okSelected) {
        this.okSelected = okSelected;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings from bindView; each bind allows exactly one unbind.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_bottom_select_view, R.id.rl_bottom_select_ok, R.id.rl_bottom_select_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_bottom_select_view:
                dismiss();
                break;
            case R.id.rl_bottom_select_ok:
                // Position 1 means ok and 0 means no; the icons are updated before dismissing.
                listener.onClickPosition(1);
                ivBottomSelectOk.setVisibility(View.VISIBLE);
                ivBottomSelectNo.setVisibility(View.GONE);
                dismiss();
                break;
            case R.id.rl_bottom_select_no:
                listener.onClickPosition(0);
                ivBottomSelectOk.setVisibility(View.GONE);
                ivBottomSelectNo.setVisibility(View.VISIBLE);
                dismiss();
                break;
        }
    }

}
