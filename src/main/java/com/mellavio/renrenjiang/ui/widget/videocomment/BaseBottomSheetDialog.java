/*
 * A bottom-sheet dialog fragment that, on each start, sizes its sheet to getHeight(), opens it
 * fully expanded and non-hideable, and makes the window fullscreen unless setFullscreen(false) was
 * called. Subclasses change the sheet height by overriding getHeight. bottomSheet, coordinator and
 * behavior are only filled in by onStart, so they stay null until the dialog first starts.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.graphics.Color;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mellavio.renrenjiang.R;

public class BaseBottomSheetDialog extends BottomSheetDialogFragment {
    protected FrameLayout bottomSheet;
    protected CoordinatorLayout coordinator;
    public BottomSheetBehavior<FrameLayout> behavior;
    private boolean isFullscreen = true;

    @Override
    public int getTheme() {
        return R.style.TransBottomSheetDialogStyle;
    }

    // 设置BottomSheetDialog的高度

    protected int getHeight() {
        // The default height is the full display height in pixels.
        return getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is re-applied on every start, so a setFullscreen change takes effect the next
        // time the dialog starts.
        if (isFullscreen) {
            getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 全屏
        } else {
            getDialog().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN); // 非全屏
        }
        // 设置根布局的高度
        BottomSheetDialog dialog = (BottomSheetDialog) getDialog();
        // These ids belong to the material bottom-sheet dialog's own container layout.
        bottomSheet = (FrameLayout) dialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        coordinator = (CoordinatorLayout) dialog.getDelegate().findViewById(R.id.coordinator);
        bottomSheet.setBackgroundColor(Color.parseColor("#00000000")); // 修改背景色 -- 透明
        if (bottomSheet != null) {
            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) bottomSheet.getLayoutParams();
            layoutParams.height = getHeight();
            bottomSheet.setLayoutParams(layoutParams);

            behavior = BottomSheetBehavior.from(bottomSheet);
            // Peek height equals the full height, so the collapsed and expanded states show the
            // same sheet.
            behavior.setPeekHeight(getHeight());
            // 初始为展开状态
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            // Not hideable, so dragging down cannot hide the sheet.
            behavior.setHideable(false);
        }
    }

    /**
     * Takes effect only if called before onStart runs.
     */
    public void setFullscreen(boolean fullscreen) {
        isFullscreen = fullscreen;
    }
}
