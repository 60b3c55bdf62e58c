/*
 * Base for bottom sheet dialog fragments that back press and outside touch cannot dismiss, with
 * the sheet pinned to the bottom, expanded and transparent. Subclasses supply the layout id and
 * initView. onCreateView inflates the layout into rootView, and onActivityCreated then reaches the
 * sheet container as rootView's parent to detach its drag behavior. When showHeight is set, the
 * show listener fixes the sheet height to height in dp. This happens before any listener passed
 * through setOnShowListener runs.
 */
package com.mellavio.renrenjiang.ui.custom;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mellavio.renrenjiang.R;

public abstract class BaseBottomSheetDialogCloseFragment extends BottomSheetDialogFragment {

    protected Context context;
    protected View rootView;
    protected Dialog dialog;
    protected BottomSheetBehavior behavior;

    protected boolean showHeight = false;
    /**
     * Sheet height in dp, converted to pixels only when setupRatio applies it.
     */
    private int height = 385;

    private DialogInterface.OnShowListener showListener;

    public void setOnShowListener(DialogInterface.OnShowListener showListener) {
        this.showListener = showListener;
    }

    public boolean isDialogShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    /**
     * Runs from the dialog's show listener, once the sheet views exist. Without showHeight the
     * layout's own height is kept.
     */
    protected void applyRatioOnShow(DialogInterface dialog) {
        BottomSheetDialog d = (BottomSheetDialog) dialog;
        if (isShowHeight()) {
            setupRatio(d);
        }
    }

    public int dp2px(float value) {
        float scale = context.getResources().getDisplayMetrics().density;

        // Adding 0.5 before truncating rounds to the nearest pixel: 385 dp at density 2.75 gives
        // 1058.75 + 0.5, stored as 1059. This needs context, which onAttach sets.
        int valueDp = (int) (value * scale + 0.5f);

        return valueDp;
    }

    public int getHeight() {
        return height;
    }

    public boolean isShowHeight() {
        return showHeight;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Back-press cancel and outside-touch cancel are both turned off, so the sheet closes only
        // from code.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // rootView has the sheet FrameLayout as its parent only after the dialog has taken the
        // view, which is why this runs here rather than in onCreateView.
        FrameLayout bottomSheet = (FrameLayout) rootView.getParent();

        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        // remove behavior
        BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
        // The behavior is read before it is detached, so the sheet can no longer be dragged down,
        // yet the saved instance is still told to expand.
        params.setBehavior(null);
        // set gravity
        params.gravity = Gravity.BOTTOM;
        bottomSheet.setLayoutParams(params);
        // set behavior state
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        ((View) rootView.getParent()).setBackgroundColor(Color.TRANSPARENT);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.TransBottomSheetDialogStyle);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // The superclass builds the BottomSheetDialog, so the style set in onCreate still applies;
        // only a show listener is added here.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                applyRatioOnShow(dialog);
                if (showListener != null) {
                    showListener.onShow(dialog);
                }
            }
        });
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutResId(), container, false);
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onDestroy() {
        // After the superclass teardown, rootView is removed from its container, which expects
        // rootView to still have a parent at this point.
        super.onDestroy();
        ((ViewGroup) rootView.getParent()).removeView(rootView);
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setShowHeight(boolean showHeight) {
        this.showHeight = showHeight;
    }

    protected void setupRatio(BottomSheetDialog bottomSheetDialog) {
        // The cast expects the dialog to hold a FrameLayout with this id whose layout params are
        // CoordinatorLayout params.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.fl_bottom_sheet);
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
        layoutParams.height = dp2px(height);
        bottomSheet.setLayoutParams(layoutParams);
    }

    public abstract void initView(Bundle savedInstanceState);

    public abstract int getLayoutResId();
}
