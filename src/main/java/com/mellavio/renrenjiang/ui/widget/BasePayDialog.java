package com.mellavio.renrenjiang.ui.widget;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellavio.renrenjiang.R;

/**
 * Base for centered pay-style dialogs: full width, dim 0.2, centered.
 */
public abstract class BasePayDialog extends DialogFragment {

    private static final String TAG = "base_pay_dialog";
    private static final float DEFAULT_DIM = 0.2f;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BaseDialogStyle);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The default getHeight() is MATCH_PARENT (-1), so the window wraps its content unless a
        // subclass returns a positive pixel height.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }

    /**
     * Display the dialog, adding the fragment to the given FragmentManager.  This
     * is a convenience for explicitly creating a transaction, adding the
     * fragment to it with the given tag, and committing it.  This does
     * <em>not</em> add the transaction to the back stack.  When the fragment
     * is dismissed, a new transaction will be executed to remove it from
     * the activity.
     */
    public void show(FragmentManager manager) {
        // 如果已经添加了，则不需要再次添加
        Fragment dialogFlagment = manager.findFragmentByTag(getFragmentTag());
        // Both checks must pass. Every subclass that does not override getFragmentTag shares
        // "base_pay_dialog", so only one of them can be shown at a time.
        if (!isAdded() && dialogFlagment == null) {
            FragmentTransaction tx = manager.beginTransaction();
            // 需要调用这个方法，在代码中使fragment提交的事物成立
            manager.executePendingTransactions();
            tx.add(this, getFragmentTag());
            tx.show(this);
            tx.commitAllowingStateLoss();
        }
    }

    /*对话框指示器*/
    public String getFragmentTag() {
        return TAG;
    }

    /*对话框高度*/
    public int getHeight() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    /*对话框背景昏暗度*/
    public float getDimAmount() {
        return DEFAULT_DIM;
    }

    /*点击外部是否结束对话框*/
    public boolean getCancelOutside() {
        return true;
    }
}
