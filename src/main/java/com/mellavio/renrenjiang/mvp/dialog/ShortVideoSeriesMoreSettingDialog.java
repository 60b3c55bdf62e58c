/*
 * Menu dialog with four choices; each one dismisses the dialog and then reports a fixed pair of
 * numbers to the listener. The numbers are literals whose meaning is defined only by the listener.
 * Bindings from bindView are released in onDestroyView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.OnShortVideoClickListenner;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class ShortVideoSeriesMoreSettingDialog extends BaseDialog {
    @BindView(R.id.tv_short_video_series_setting)
    TextView tvShortVideoSeriesSetting;
    @BindView(R.id.tv_short_video_series_up)
    TextView tvShortVideoSeriesUp;
    @BindView(R.id.tv_short_video_series_cancel)
    TextView tvShortVideoSeriesCancel;
    @BindView(R.id.rl_short_video_more_series_setting)
    RelativeLayout rlShortVideoMoreSeriesSetting;
    Unbinder unbinder;
    /**
     * Must be set before any option is tapped, since every branch calls it without a null check.
     */
    private OnShortVideoClickListenner listener;

    public void setListener(OnShortVideoClickListenner listener) {
        this.listener = listener;
    }

    @Override
    public void bindView(View contentView) {
        unbinder= ButterKnife.bind(this, contentView);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_short_video_series_more_setting_dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @OnClick({R.id.tv_short_video_series_setting, R.id.tv_short_video_series_up, R.id.tv_short_video_series_cancel, R.id.rl_short_video_more_series_setting})
    public void onViewClicked(View view) {
        // Each branch asks for the dismiss first and then calls the listener. The cancel option is
        // the only one that passes a nonzero second argument.
        switch (view.getId()) {
            case R.id.tv_short_video_series_setting:
                dismiss();
                listener.onShortVideoClick(36,0,null);
                break;
            case R.id.tv_short_video_series_up:
                dismiss();
                listener.onShortVideoClick(37,0,null);
                break;
            case R.id.tv_short_video_series_cancel:
                dismiss();
                listener.onShortVideoClick(35,4,null);
                break;
            case R.id.rl_short_video_more_series_setting:
                dismiss();
                listener.onShortVideoClick(101,0,null);

                break;
        }
    }
}
