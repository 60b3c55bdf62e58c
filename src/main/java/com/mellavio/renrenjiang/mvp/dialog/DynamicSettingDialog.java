/*
 * Shows a bottom sheet with up to three action rows and a cancel row. Its text comes from strings
 * set before display, and row taps are reported through OnDynamicSettingDialogListener. Callers
 * set the listener and the firstItem, subtitle and title strings before the view is bound, because
 * bindView reads the strings only once. Taps on rows one to three call the matching listener
 * method and then dismiss; cancel only dismisses.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;

public class DynamicSettingDialog extends BaseBottomDialog {
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.ll_tv_1)
    LinearLayout llTv1;
    @BindView(R.id.tv_2)
    TextView tv2;
    @BindView(R.id.ll_tv_2)
    LinearLayout llTv2;
    @BindView(R.id.tv_3)
    TextView tv3;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.rl_view)
    RelativeLayout rlView;

    /**
     * Text for the third row. When it is empty or null, tv3 keeps its layout text and its
     * visibility is left unchanged.
     */
    private String title;
    private String subtitle;
    private String firstItem;
    Unbinder unbinder;

    private OnDynamicSettingDialogListener listener;

    public void setListener(OnDynamicSettingDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View v) {
        // Binding must come first, because the visibility and text calls below use the fields it
        // fills.
        unbinder = ButterKnife.bind(this, v);
        // An empty or null firstItem hides row 1. Its text comes from firstItem.
        if (TextUtils.isEmpty(firstItem)) {
            llTv1.setVisibility(View.GONE);
        } else {
            llTv1.setVisibility(View.VISIBLE);
            tv1.setText(firstItem);
        }
        // subtitle drives row 2 the same way, and an empty or null value hides llTv2.
        if (TextUtils.isEmpty(subtitle)) {
            llTv2.setVisibility(View.GONE);
        } else {
            llTv2.setVisibility(View.VISIBLE);
            tv2.setText(subtitle);
        }
        if (!TextUtils.isEmpty(title)) {
            tv3.setText(title);
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setFirstItem(String firstItem) {
        this.firstItem = firstItem;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in bindView. A second unbind on the same binder throws because the
        // binder refuses to release twice.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.rl_view,R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Each row calls the listener before dismissing, so the callback runs while the dialog is
        // still showing. With a null listener the row only dismisses.
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_1:
                if(listener!=null){
                    listener.onFirstItemClick();
                }
                dismiss();
                break;
            case R.id.tv_2:
                if(listener!=null){
                    listener.onSecondItemClick();
                }
                dismiss();
                break;
            case R.id.tv_3:
                if(listener!=null){
                    listener.onThirdItemClick();
                }
                dismiss();
                break;
            // rl_view has a click listener, so it takes the tap itself. This case does nothing,
            // which leaves the dialog open.
            case R.id.rl_view:
                break;
        }
    }

    @Override
    public float getDimAmount() {
        return 0.5F;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_dynamic_setting_dialog;
    }

    /**
     * Callbacks for the three action rows. tv_1, tv_2 and tv_3 map to first, second and third.
     */
    public interface OnDynamicSettingDialogListener {

        void onFirstItemClick();

        void  onThirdItemClick();

        void onSecondItemClick();
    }
}
