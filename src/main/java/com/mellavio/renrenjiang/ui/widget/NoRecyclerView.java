/*
 * A RecyclerView that saves its StaggeredGridLayoutManager state when detached from the window,
 * and reapplies it when restoreSaveStateIfPossible is called. Other layout managers are neither
 * saved nor restored.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class NoRecyclerView extends RecyclerView {
    public NoRecyclerView(Context context) {
        super(context);
    }

    public NoRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NoRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    Parcelable saveStates;
    @Override
    protected void onDetachedFromWindow() {
        // isInstance is false for a null manager, so nothing is saved when no layout manager is
        // set.
        if (StaggeredGridLayoutManager.class.isInstance(getLayoutManager())) {
            saveStates = ((StaggeredGridLayoutManager) getLayoutManager()).onSaveInstanceState();
        }
        super.onDetachedFromWindow();
    }
    /**
     * Restores only when a state was saved and the manager is still staggered. The saved state is
     * never cleared, so each call reapplies the last detach's state.
     */
    public void  restoreSaveStateIfPossible() {
        if (saveStates != null && StaggeredGridLayoutManager.class.isInstance(getLayoutManager()) && saveStates != null) {
            ((StaggeredGridLayoutManager) getLayoutManager()).onRestoreInstanceState(saveStates);
        }
    }
}
