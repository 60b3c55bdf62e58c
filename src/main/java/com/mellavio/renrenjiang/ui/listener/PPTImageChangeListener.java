/*
 * Forwards ViewPager page events to a two-method OnItemSelectListener, which must be set before
 * the pager reports any event.
 */
package com.mellavio.renrenjiang.ui.listener;

import androidx.viewpager.widget.ViewPager;

public class PPTImageChangeListener implements ViewPager.OnPageChangeListener {

    private OnItemSelectListener selectListener;

    public void setOnItemSelectListener(OnItemSelectListener selectListener) {
        this.selectListener = selectListener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Any scroll progress is reported as the dragging state, whatever the offset.
        selectListener.onPageScrollStateChanged(ViewPager.SCROLL_STATE_DRAGGING);
    }

    @Override
    public void onPageSelected(int position) {
        // Positions are passed one-based, so page 0 is reported as 1.
        selectListener.onItemClick(position + 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        selectListener.onPageScrollStateChanged(state);
    }

    public interface OnItemSelectListener {
        void onPageScrollStateChanged(int state);

        void onItemClick(int position);
    }
}
