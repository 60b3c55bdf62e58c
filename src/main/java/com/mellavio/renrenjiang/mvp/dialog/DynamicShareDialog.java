/*
 * Shows a bottom sheet with a share button that passes its click to a View.OnClickListener
 * supplied by the caller and then closes the sheet. The cancel icon and the llShareView area close
 * the sheet without calling the listener, and taps on rl_view do nothing. bindView only binds the
 * views, and onDestroyView releases them.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class DynamicShareDialog extends BaseBottomDialog {
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_cencel)
    ImageView ivCencel;
    @BindView(R.id.ll_share_view)
    LinearLayout llShareView;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    Unbinder unbinder;

    /**
     * It receives the iv_share view as its click argument. It may be null, and then share only
     * dismisses.
     */
    private View.OnClickListener listener;

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.iv_share, R.id.iv_cencel, R.id.ll_share_view, R.id.rl_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share:
                if (listener != null) {
                    listener.onClick(view);
                }
                dismiss();
                break;
            // Cancel and the share area fall through to the same dismiss, with no listener call.
            case R.id.iv_cencel:
            case R.id.ll_share_view:
                dismiss();
                break;
            // rl_view takes its own taps, and nothing happens, so the sheet stays open.
            case R.id.rl_view:
                break;
            default:
                break;
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dynamic_share_dialog;
    }

}
