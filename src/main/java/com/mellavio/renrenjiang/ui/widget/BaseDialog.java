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
 * Base for top-anchored dialogs: full width, 150 px below the top edge, dim 0.1.
 */
public abstract class BaseDialog extends DialogFragment {

    private static final String TAG = "base_dialog_fragment";
    private static final float DEFAULT_DIM = 0.1f;

    @LayoutRes
    public abstract int getLayoutRes();

    public abstract void bindView(View view);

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
        // The default getHeight() is MATCH_PARENT (-1), which fails this test. The else branch
        // then sets full height anyway, so only a positive pixel height from a subclass changes
        // the size.
        if (getHeight() > 0) {
            params.height = getHeight();
        } else {
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // With TOP gravity, y is a pixel offset down from the top edge.
        params.y = 150;
        params.gravity = Gravity.TOP;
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
        // Nothing is shown if this instance is already added or any fragment holds the same tag,
        // so repeated calls do not stack copies. Subclasses that keep the default tag block each
        // other.
        if (!isAdded() && manager.findFragmentByTag(getFragmentTag()) == null) {
            FragmentTransaction ft = manager.beginTransaction();
           // 需要调用这个方法，在代码中使fragment提交的事物成立
            manager.executePendingTransactions();
            ft.add(this, getFragmentTag());
            ft.show(this);
            ft.commitAllowingStateLoss();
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
