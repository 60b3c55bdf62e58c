/*
 * Two-step choice dialog for a short-video series punch mode. The first click on rl_punch_free or
 * rl_punch_pass records a type and swaps the selection panel for the confirm panel. Confirm then
 * reports the choice through the listener, and both cancel controls report a cancellation.
 * bindView must run before onDestroyView, because unbinding uses the unbinder it stores.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class ShortVideoSeriesPunchSelectDialog extends BaseDialog {
    private Unbinder unbinder;
    @BindView(R.id.rl_punch_free)
    RelativeLayout rlPunchFree;
    @BindView(R.id.rl_punch_pass)
    RelativeLayout rlPunchPass;
    @BindView(R.id.tv_punch_cence)
    TextView tvPunchCence;
    @BindView(R.id.ll_punch_select_dialog)
    LinearLayout llPunchSelectDialog;
    @BindView(R.id.cancel_action)
    TextView cancelAction;
    @BindView(R.id.tv_sure)
    TextView tvSure;
    @BindView(R.id.ll_sure_dialog)
    LinearLayout llSureDialog;
    /**
     * Stays 1 if confirm is pressed before either option is chosen. Choosing free sets it to 2,
     * and choosing pass sets it to 3.
     */
    private int punchType = 1;
    private OnShortVideoClickListenner clickListener=null;

    public void setOnShortVideoClickListener(OnShortVideoClickListenner listenner) {
        clickListener = listenner;
    }

    @Override
    public void bindView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_series_punch_select_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the fields and listeners that were set in bindView. Calling this a second time
        // throws.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_punch_free, R.id.rl_punch_pass, R.id.tv_punch_cence, R.id.cancel_action, R.id.tv_sure})
    public void onViewClicked(View view) {
        // One handler serves all five clickable ids that the binder wires to it.
        switch (view.getId()) {
            case R.id.rl_punch_free:
                // Switching panels here keeps the dialog open. Only the cancel and confirm paths
                // dismiss it.
                punchType = 2;
                llPunchSelectDialog.setVisibility(View.GONE);
                llSureDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_punch_pass:
                punchType = 3;
                llPunchSelectDialog.setVisibility(View.GONE);
                llSureDialog.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_punch_cence:
                dismiss();
                if (null!=clickListener){
                    // Code 101 with 0 means cancelled, and both tv_punch_cence and cancel_action
                    // send it. Nothing is sent when no listener was set.
                    clickListener.onShortVideoClick(101,0,null);
                }
                break;
            case R.id.cancel_action:
                dismiss();
                if (null!=clickListener){
                    clickListener.onShortVideoClick(101,0,null);
                }
                break;
            case R.id.tv_sure:
                dismiss();
                if (null!=clickListener){
                    // Code 102 carries the chosen type. For example, picking "pass" and then
                    // confirming sends (102, 3, null).
                    clickListener.onShortVideoClick(102,punchType,null);
                }
                break;
        }
    }


}
