/*
 * Dialog whose layout comes from getLayoutRes and whose two text views are bound in bindView,
 * keeping the Unbinder that onDestroyView releases. Tapping tvUrl copies a fixed address to the
 * clipboard and shows a toast, while tapping tvOk dismisses the dialog.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.ui.widget.BaseDialog;
import com.mellavio.renrenjiang.utils.ToastUtil;

public class PCLiveExplanationDialog extends BaseDialog {

    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    Unbinder unbinder;

    /**
     * Shows the dialog under the tag returned by getFragmentTag.
     */
    public void showDialog(FragmentManager frag) {
        this.show(frag, getFragmentTag());
    }

    @Override
    public void bindView(View v) {
        unbinder = ButterKnife.bind(this, v);
    }

    public void copyToClipboard(String url) {
        // A null or empty url changes nothing on the clipboard and shows no toast.
        if (TextUtils.isEmpty(url)) return;
        ClipboardManager cmb =
                (ClipboardManager) MellavioApplication.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("copy_pc_url", url));
        ToastUtil.showToast("已复制官网链接");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Relies on bindView having set unbinder first; a repeated unbind would throw because the
        // bindings are already cleared.
        unbinder.unbind();
    }

    @OnClick({R.id.tv_ok, R.id.tv_url})
    public void onViewClicked(View view) {
        // Clicks from any other id fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.tv_url:
                copyToClipboard("http://www.lecture-portal.example/");
                break;
            case R.id.tv_ok:
                dismiss();
                break;
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.layout_pc_live_exp_dialog;
    }
}
