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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mellavio.renrenjiang.R;

/**
 * Base for dialogs that slide up from the bottom: full width, dim 0.4, wrapped height unless
 * getHeight() returns a positive size. Subclasses give the layout and wire it up in bindView.
 */
public abstract class BaseBottomDialog extends DialogFragment {

    private static final String TAG = "base_bottom_dialog";
    private static final float DEFAULT_DIM = 0.4f;

    /** Set by a subclass (in bindView) to open at full height instead of wrapping its content. */
    protected boolean isFullHeight;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialog);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        if (getDialog() != null) {
            getDialog().setCanceledOnTouchOutside(getCancelOutside());
        }
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null || getDialog().getWindow() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = isFullHeight ? ViewGroup.LayoutParams.MATCH_PARENT
                : getHeight() > 0 ? getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Adds the dialog to the manager under getFragmentTag(). State loss is allowed, so this can
     * run after the host saved its state.
     */
    public void show(FragmentManager manager) {
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, getFragmentTag());
        ft.commitAllowingStateLoss();
    }

    /**
     * Overload for a platform (android.app) manager, which can't hold this support dialog: subclasses
     * override it; callers with a support manager go through show(FragmentManager) above.
     */
    public void show(android.app.FragmentManager manager) {
    }

    /*对话框指示器*/
    public String getFragmentTag() {
        return TAG;
    }

    /*对话框高度*/
    public int getHeight() {
        return -1;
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
