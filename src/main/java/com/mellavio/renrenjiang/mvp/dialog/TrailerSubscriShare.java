/*
 * A BaseDialog that offers two share choices, whose click actions come from the caller. showShare
 * stores the two listeners and the activity, then shows the dialog. bindView binds the views and
 * calls setupViews, which attaches the stored listeners, so they must be passed before the view is
 * created. onDestroyView releases the bindings.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class TrailerSubscriShare extends BaseDialog {
    @BindView(R.id.ll_pengyouquan_share)
    LinearLayout llPengyouquanShare;
    @BindView(R.id.ll_wx_share)
    LinearLayout llWxShare;
    @BindView(R.id.rl_short_video_play_share)
    RelativeLayout rlShortVideoPlayShare;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.ll_platform)
    LinearLayout llPlatform;
    Unbinder unbinder;

    /**
     * Supplied through showShare; if it is null, the row is left with no click action.
     */
    private View.OnClickListener wxShareListener;
    private View.OnClickListener pengyouquanShareListener;
    private Activity activity;

    public void showShare(FragmentManager fragmentManager, View.OnClickListener wxShareListener, View.OnClickListener pengyouquanShareListener, Activity activity) {
        this.activity = activity;
        // The listeners are stored before show because setupViews reads them when the view is
        // bound.
        this.wxShareListener = wxShareListener;
        this.pengyouquanShareListener = pengyouquanShareListener;
        show(fragmentManager);
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        setupViews();
    }

    public void setupViews() {
        // Forces the title row visible each time the views are set up, whatever the layout
        // declares.
        llTitle.setVisibility(View.VISIBLE);
        llWxShare.setOnClickListener(wxShareListener);
        llPengyouquanShare.setOnClickListener(pengyouquanShareListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinds after the superclass teardown, nulling all six bound fields.
        unbinder.unbind();
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_trailer_subscribe_share;
    }
}
