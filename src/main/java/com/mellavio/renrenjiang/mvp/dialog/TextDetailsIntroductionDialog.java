/*
 * A BaseDialog that shows a scrollable introduction text with a close icon and a share row, and
 * either one dismisses it. Callers set the text with setIntroduction before showing it through
 * showDialog. bindView then binds the views, enables scrolling and copies the text in, and
 * onDestroyView releases the bindings.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.app.Activity;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class TextDetailsIntroductionDialog extends BaseDialog {

    @BindView(R.id.iv_text_close)
    ImageView ivTextClose;
    @BindView(R.id.tv_text_introduction)
    TextView tvTextIntroduction;
    @BindView(R.id.rl_short_video_share_pusher)
    RelativeLayout rlShortVideoSharePusher;
    Unbinder unbinder;

    /**
     * Stays null until setIntroduction is called, and in that case the layout's own text is left
     * as it is.
     */
    String introduction = null;
    private Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_text_details_lntroduction_dialog;
    }

    @Override
    public void bindView(View v) {
        // Stored so onDestroyView can release the bound views.
        unbinder = ButterKnife.bind(this, v);
        // Lets the text view scroll by touch when the text is taller than the view.
        tvTextIntroduction.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The text is read only here, so calling setIntroduction after the view exists does not
        // change what is shown.
        if (introduction != null){
            tvTextIntroduction.setText(introduction);
        }
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
      // Runs after the superclass teardown, so the fields are nulled once the view is gone.
      unbinder.unbind();
    }

    @OnClick({R.id.iv_text_close, R.id.rl_short_video_share_pusher})
    public void onViewClicked(View view) {
        // Both bound ids just dismiss; any other id is ignored.
        switch (view.getId()) {
            case R.id.iv_text_close:
                dismiss();
                break;
            case R.id.rl_short_video_share_pusher:
                dismiss();
                break;
            default:
        }
    }

    public void showDialog(FragmentManager fragmentManager) {
        // The tag comes from BaseDialog's getFragmentTag.
        this.show(fragmentManager, getFragmentTag());
    }
}
