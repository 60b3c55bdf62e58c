/*
 * Shows a dialog with a title line, a URL line and a confirm row that only closes it. setTitle and
 * setUrl must be called before the view is bound, because bindView copies them into the text views
 * once. A null value leaves the layout's own text in place.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;

public class LectturerCenterDialog extends BaseDialog {
    @BindView(R.id.ll_ok)
    LinearLayout llOk;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    String title = null;
    String url = null;
    Unbinder unbinder;


    /**
     * Shows the dialog through the given manager under the tag that getFragmentTag returns.
     */
    public void showDialog(FragmentManager fragmentManager) {
        show(fragmentManager, getFragmentTag());
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_lectturer_center_dialog;
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
        if (title != null) {
            tvTitle.setText(title);
        }
        if (url != null) {
            tvUrl.setText(url);
        }
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @OnClick(R.id.ll_ok)
    public void onClick() {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in bindView, and it is released after the base teardown.
        unbinder.unbind();
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
