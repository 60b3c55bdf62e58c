/*
 * A ViewPager whose finger swiping can be switched off. While the noScroll flag is set, both touch
 * callbacks return false without calling ViewPager, so the pager neither takes nor handles
 * gestures. Page changes made through setCurrentItem still reach ViewPager.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSlide extends ViewPager {

	/**
	 * Defaults to false, so the pager swipes normally until a setter turns this on.
	 */
	private boolean noScroll = false;


	public ViewPagerSlide(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ViewPagerSlide(Context context) {
		super(context);
	}

	public void scrollTo(int x, int y) {
		super.scrollTo(x, y);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if(noScroll){
			return false;
		}else {
			return super.onInterceptTouchEvent(ev);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if(noScroll){
			return false;
		}else {
			return super.onTouchEvent(ev);
		}
	}

	@Override
	public void setCurrentItem(int item) {
		super.setCurrentItem(item);
	}

	public void setNoScroll(boolean noScroll) {
		this.noScroll = noScroll;
	}

	public void setSlide(boolean slide){
		noScroll=slide;
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		super.setCurrentItem(item, smoothScroll);
	}
}
