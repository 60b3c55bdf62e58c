package com.mellavio.renrenjiang.mvp.listener;

import android.view.View;

import com.mellavio.renrenjiang.ui.widget.ShareBottomPopUpWindow;

/**
 * Tap on an entry of the share panel, reported by the entry's view id (for example
 * R.id.ll_share_wechat).
 */
public interface OnShareWindowItemClickListenner extends ShareBottomPopUpWindow.OnShareItemClickListener {
    void OnSharePosition(int position);

    @Override
    default void onItemClick(View v) {
        OnSharePosition(v.getId());
    }
}
