/*
 * A banner carousel built on a FrameLayout: it inflates a layout holding a ViewPager, a title and
 * a row of indicator dots, builds one page view per Info item, and can advance the pages on a
 * timer. setData builds the page list, the dots and the adapter, then selects the start page. When
 * cycling, the list gets a copy of the last item in front and a copy of the first item at the end.
 * The runnable and the handler form a timer loop: each tick either advances a page or, if the user
 * released the pager recently, just re-arms the timer. onPageSelected maps the padded pager index
 * to a real item index, and onPageScrollStateChanged jumps without animation from a padding page
 * to its real twin once scrolling stops. setType, setCycle and the listener are read while setData
 * builds pages, so they must be set before it.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.Info;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 轮播控件
 */
public class CycleViewPager extends FrameLayout implements ViewPager.OnPageChangeListener {

	private static final String TAG = "CycleViewPager";
	/**
	 * Pages in pager order. When isCycle is on, index 0 copies the last item and the final index
	 * copies the first, so 3 items give 5 views.
	 */
	private List<View> mViews = new ArrayList<>();

	// 将小圆点的图片用数组表示
	private ImageView[] mIndicators;

	private int mIndicatorUnselected;
	private int mIndicatorSelected;

	// 当前轮播页
	private int mCurrentPosition;

	private LinearLayout mIndicatorLayout;

	private ViewPagerAdapter mAdapter;

	private ViewPager mViewPager;
	private RelativeLayout mCycleView;

	private TextView mTitle;
	private List<Info> infos;
	private ImageCycleViewListener mImageCycleViewListener;
	private Context mContext;
	private Handler handler;
	/**
	 * WHEEL means advance now; WHEEL_WAIT means the user touched the pager recently, so only
	 * restart the timer.
	 */
	private int WHEEL = 100;
	private int WHEEL_WAIT = 101;
	private boolean isScrolling = false;
	private boolean isCycle = true;// 是否循环切换轮播图片
	private boolean isWheel = true;// 是否轮播图片
	private boolean isShowTitle = false;//是否显示标题
	private int delay = 4000;// 默认轮播时间
	/**
	 * Time of the last auto-advance or of the pager settling to idle; the runnable compares it
	 * with delay to skip a tick that comes too soon after a swipe.
	 */
	private long releaseTime = 0;
	/**
	 * A value of 1 builds pages through the listener's getView; any other value uses the default
	 * banner image.
	 */
	private int type;

	public CycleViewPager(Context context, AttributeSet attrs) {
		this(context, attrs, 0);

	}

	public CycleViewPager(Context context) {
		this(context, null);
	}

	public CycleViewPager(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.mContext = context;
		initView();
	}

	private void initView() {
		LayoutInflater.from(mContext).inflate(R.layout.layout_cycle_view, this, true);
		mViewPager = ((ViewPager) findViewById(R.id.cycle_view_pager));
		mTitle = ((TextView) findViewById(R.id.cycle_title));
		mIndicatorLayout = ((LinearLayout) findViewById(R.id.cycle_indicator));
		mCycleView = findViewById(R.id.rl_cycle_view);

		handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == WHEEL && mViews.size() > 0) {
					if (!isScrolling) {
						int max = mViews.size();
						// With cycling and 3 items (5 views), going from index 3 leads to 4, the
						// copy of the first item, and the idle callback then snaps to 1; the
						// modulo only wraps when the current index is the last one.
						int position = (mCurrentPosition+1) % max;
						mViewPager.setCurrentItem(position, true);
					}
					// The loop is re-armed even while dragging, so it never stops on its own;
					// removeCallbacks keeps only one runnable pending.
					releaseTime = System.currentTimeMillis();
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, delay);
					return;
				}
				// 重新计时
				if (msg.what == WHEEL_WAIT && mViews.size() > 0) {
					handler.removeCallbacks(runnable);
					handler.postDelayed(runnable, delay);
				}
			}
		};
	}

	/**
	 * 开始轮播(手动控制自动轮播与否，便于资源控制)
	 */
	public void setWheel(boolean isWheel) {
		this.isWheel = isWheel;
		if (isWheel) {
			isCycle = true;
			// Pending duplicates collapse on the next tick, because handleMessage removes them
			// before reposting. Passing false stops the loop lazily: the pending runnable still
			// runs but sends nothing, so it is not reposted.
			handler.postDelayed(runnable, delay);
		}
	}

	/**
	 * 是否自动轮播
	 */
	public boolean isWheel() {
		return isWheel;
	}

	/**
	 * 是否循环
	 */
	public boolean isCycle() {
		return isCycle;
	}

	/**
	 * 设置是否循环，无关开始与否
	 */
	public void setCycle(boolean isCycle) {
		this.isCycle = isCycle;
	}

	/**
	 * With delay 4000, a release 3000 ms ago (under 3500) sends WHEEL_WAIT, which re-arms the
	 * timer instead of advancing; the 500 ms margin absorbs posting jitter.
	 */
	final Runnable runnable = new Runnable() {

		@Override
		public void run() {
			if (mContext != null && isWheel) {
				if (System.currentTimeMillis() - releaseTime > delay - 500) {
					handler.sendEmptyMessage(WHEEL);
				} else {
					handler.sendEmptyMessage(WHEEL_WAIT);
				}
			}
		}
	};

	/**
	 * 刷新数据，当外部的数据发生变化时调用
	 */
	public void refreshData() {
		// Because getItemPosition returns POSITION_NONE, every page is rebuilt from the existing
		// mViews; new Info items still need setData.
		if (mAdapter != null) {
			mAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 设置轮播要显示的数据，最少要有一条数据
	 * @param infos 轮播的数据
	 * @param mImageCycleViewListener ImageCycle监听
	 */
	public void setData(List<Info> infos, ImageCycleViewListener mImageCycleViewListener) {
		setData(infos, mImageCycleViewListener, 0);
	}
	/**
	 * Values that MyTransform gives pages at least one full page away from the centre.
	 */
	private float MIN_SCALE_Y = 0.75f;
	private float MIN_SCALE_X = 0.95f;
	private float MIN_ALPHA = 0.7f;
	/**
	 * 设置指示器背景图片
	 * @param indicatorSelected
	 * @param indicatorUnselected
	 */
	public void setIndicators(int indicatorSelected, int indicatorUnselected) {
		// These are drawable ids applied as dot backgrounds in setIndicator, so they show only
		// from the next selection; call this before setData for the first page.
		mIndicatorSelected = indicatorSelected;
		mIndicatorUnselected = indicatorUnselected;
	}

	/**
	 * 设置是否显示指示器
	 */
	public void setIsIndicators(boolean isIndicator) {
		if (mIndicatorLayout != null) {
			mIndicatorLayout.setVisibility(isIndicator ? View.VISIBLE :
					View.GONE);
		}
	}

	/**
	 * 设置轮播要显示的数据，最少要有一条数据
	 * @param infos 轮播的数据
	 * @param mImageCycleViewListener 点击和初始化监听
	 */
	public void setData(List<Info> infos, ImageCycleViewListener mImageCycleViewListener,
						int defaultPosition) {
		this.mImageCycleViewListener = mImageCycleViewListener;
		// An empty list hides the whole widget and leaves the earlier pages and adapter in place.
		if (infos == null || infos.size() == 0) {// 判断广告数据不能为空
			setVisibility(View.GONE);
			return;// 为传入的广告数据进行校验
		}
		mViews.clear();// 先清空，重新开始添加
		this.infos = infos;
		if (isCycle) {
			// 循环播放时在首部多放一张最后一页的图片
			mViews.add(getImageView(mContext, infos.get(infos.size() - 1)));
		}
		for (int i = 0; i < this.infos.size(); i++) {// 循环要显示的真实内容
			mViews.add(getImageView(mContext, this.infos.get(i)));
		}
		if (isCycle) {
			mViews.add(getImageView(mContext, this.infos.get(0)));
		}
		if (mViews == null || mViews.size() == 0) {
			setVisibility(View.GONE);
			return;
		}
		int size = mViews.size();
		if (isCycle) {
			// One dot per real item, so the two padding copies are left out.
			mIndicators = new ImageView[size - 2];
		} else {
			mIndicators = new ImageView[size];
		}
		mIndicatorLayout.removeAllViews();
		for (int i = 0; i < mIndicators.length; i++) {// 添加指示器
			mIndicators[i] = new ImageView(mContext);

			// Each dot is a 5dp square with 2.5dp margins on each side.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ScreenUtil.dpToPx(5,
					getContext()), ScreenUtil.dpToPx(5, getContext()));
			params.setMargins(ScreenUtil.dpToPx(2.5f,getContext()), 0, ScreenUtil.dpToPx(2.5f,getContext()), 0);
			mIndicators[i].setLayoutParams(params);
			mIndicatorLayout.addView(mIndicators[i]);
		}
		mAdapter = new ViewPagerAdapter();
		mViewPager.setOffscreenPageLimit(3);
		mViewPager.setOnPageChangeListener(this);
		mViewPager.setAdapter(mAdapter);
		// An index out of range falls back to 0. For example, 2 with cycling lights dot 2 and
		// opens pager index 3.
		if ((defaultPosition < 0) || (defaultPosition >= this.infos.size())) {
			defaultPosition = 0;
		}
		// The dot is set before the increment because it uses the real item index, not the padded
		// pager index.
		setIndicator(defaultPosition);
		if (isCycle) {
			defaultPosition++;
		}
		mCurrentPosition = defaultPosition;
		mViewPager.setCurrentItem(defaultPosition);
		// Auto-advance starts here only when cycling; without cycling it starts only through an
		// explicit setWheel(true).
		if (isCycle && isWheel) {
			setWheel(true);
		}
	}

	/**
	 * Serves the prebuilt views in mViews. Each view is its own key, so isViewFromObject checks
	 * identity and destroyItem simply detaches the view.
	 */
	private class ViewPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return mViews.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup arg0, int arg1, Object arg2) {
			arg0.removeView((View) arg2);
		}

		@Override
		public int getItemPosition(Object object) {
			return POSITION_NONE;
		}

		@Override
		public View instantiateItem(ViewGroup arg0, int arg1) {
			View imageView = mViews.get(arg1);
			if (mImageCycleViewListener != null) {
				// The click reads mCurrentPosition at click time, not the index this page was
				// created at.
				imageView.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						int position = mCurrentPosition;// 这里需要冲新获取当前位置，否则position没变
						// With cycling and 3 items, mCurrentPosition 1..3 maps to 0..2. A single
						// cycled item skips the decrement, and index 1 >= size 1 resets to 0.
						if (infos.size() > 1 && isCycle) {
							position--;
						}
						if (position >= infos.size()) {
							position = 0;
						}
						mImageCycleViewListener.onImageClick(infos.get(position), position, v);
					}
				});
			}

			arg0.addView(imageView);
			return imageView;
		}
	}

	/**
	 * 将小圆点的图片设置在方格上面
	 * @param selectedIndex 当前页面
	 */
	private void setIndicator(int selectedIndex) {
		if (isShowTitle) {
			setText(mTitle,infos.get(selectedIndex).getTitle());
		}
		// A bad drawable id makes setBackgroundResource throw; the catch logs it, and the dots may
		// be left only partly updated.
		try {
			for (int i = 0; i < mIndicators.length; i++) {
				mIndicators[i].setBackgroundResource(mIndicatorUnselected);
			}
			// Ignores an index past the last dot instead of throwing.
			if (mIndicators.length > selectedIndex) {
				mIndicators[selectedIndex].setBackgroundResource(mIndicatorSelected);
			}
		} catch (Exception e) {
			Log.i(TAG, "指示器路径不正确");
		}
	}

	public static void setText(TextView textview, int contentId) {
		if (textview != null) {
			// Shows the number as decimal text; it is not treated as a string resource id.
			setText(textview, "" + contentId);
		}
	}

	public static void setText(TextView textview, String content) {
		if ((content != null) && (textview != null)) {
			textview.setText(content);
		}
	}

	/**
	 * 设置切换间隔时间
	 */
	public void setDelay(int delay) {
		this.delay = delay;
	}

	/**
	 * 获取要显示的图片
	 * @param context 上下文
	 * @param info    轮播的对象
	 * @return 显示的图片
	 */
	private View getImageView(Context context, Info info) {
		// Type 1 needs a non-null listener, which setData assigns before it builds any page.
		if (type == 1) {
			return mImageCycleViewListener.getView(info);
		} else {
			return  getDefaultImageView(context, info.getUrl());
		}
	}

	private View getDefaultImageView(Context context,String imageurl){

		View mDefaultView = View.inflate(context, R.layout.item_recommend_banner_view, null);
		SimpleDraweeView imageView = mDefaultView.findViewById(R.id.iv_banner);

		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();

		// Screen width minus 30dp, at a 2.653:1 ratio. For example, 1080 px at 3x density gives
		// 990 x 373. The cast needs iv_banner's parent to be a RelativeLayout.
		layoutParams.width = context.getResources().getDisplayMetrics().widthPixels - DensityUtil.dpToPx(context,30.0f);
		layoutParams.height = (int) (layoutParams.width / 2.653);
		imageView.setLayoutParams(layoutParams);

		imageView.setImageURI(imageurl);

		return mDefaultView;
	}
	/**
	 * At position 0.5 the page gets alpha 0.85, scaleX 0.975 and scaleY 0.875; at 0 it is full
	 * size and fully opaque.
	 */
	class MyTransform implements ViewPager.PageTransformer {

		@Override
		public void transformPage(@NonNull View page, float position) {
			if (position < -1) { // 左一位
				page.setAlpha(MIN_ALPHA);
				page.setScaleX(MIN_SCALE_X);
				page.setScaleY(MIN_SCALE_Y);
			} else if (position <= 1) { // 小于等于右一位（动画恢复）
				// position的取值-1~0~1   ->   0~1~0
				page.setAlpha(MIN_ALPHA + (1 - Math.abs(position)) * (1 - MIN_ALPHA));
				page.setScaleX(MIN_SCALE_X + (1 - MIN_SCALE_X) * (1 - Math.abs(position)));
				page.setScaleY(MIN_SCALE_Y + (1 - MIN_SCALE_Y) * (1 - Math.abs(position)));
			} else { // 大于右一位(往右一张中的右一张)
				page.setAlpha(MIN_ALPHA);
				page.setScaleX(MIN_SCALE_X);
				page.setScaleY(MIN_SCALE_Y);
			}
		}
	}
	public void setShowTitle(boolean show) {
		isShowTitle = show;
	}

	public void setPagerTransformerStatus(boolean isStatic) {

		// Both branches set a zero margin; the flag only switches child clipping on the pager and
		// its container, which lets nearby pages draw outside the pager's bounds.
		if (isStatic){
			mViewPager.setPageMargin(0);
			mViewPager.setClipChildren(false);
			mCycleView.setClipChildren(false );
		}else {
			mViewPager.setPageMargin(0);
			mViewPager.setClipChildren(true);
			mCycleView.setClipChildren(true);
		}

	}

	@Override
	public void onPageScrolled(int i, float v, int i1) {

	}

	@Override
	public void onPageSelected(int i) {
		// With 3 items and cycling (max 4): index 0 gives current 3 and dot 2, index 4 gives
		// current 1 and dot 0, and index 2 gives dot 1. The real jump waits for the idle state.
		int max = mViews.size()-1;
		// 判断是否是最后一页，若是则切换到第二页，如果是第一页则切换到倒数第二页（这是为了实现循环效果）
		// 也是因为这样设计，所以要实现循环的话至少要有三页
		mCurrentPosition = i;
		if (isCycle) {
			if (i == 0) {
				mCurrentPosition = max - 1;
			} else if (i == max) {//移动到右一位(到了第一个)
				mCurrentPosition = 1;
			}
			i = mCurrentPosition - 1;
		}
		setIndicator(i);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		// Dragging makes the handler skip advancing. At idle the release time is recorded and the
		// pager jumps to mCurrentPosition, which completes a wrap from a padding page. Settling
		// just clears the flag.
		if (state == ViewPager.SCROLL_STATE_DRAGGING) {
			isScrolling = true;
			return;
		} else if (state == ViewPager.SCROLL_STATE_IDLE) {
			releaseTime = System.currentTimeMillis();
			mViewPager.setCurrentItem(mCurrentPosition, false);
		}
		isScrolling = false;
	}

	/**
	 * 轮播控件的监听事件
	 *
	 */
	public interface ImageCycleViewListener {

		/**
		 * 单击图片事件
		 *
		 * @param info
		 * @param position
		 * @param imageView
		 */
		void onImageClick(Info info, int position, View imageView);

		/**
		 * Called once per page, padding copies included, so returning the same View object twice
		 * would give one view two pager parents.
		 */
		View getView(Info info);
	}

	public void setPagerTransformer(int mode){
		// Installs MyTransform with reverse drawing order turned off.
		mViewPager.setPageTransformer(false,new CycleViewPager.MyTransform());
	}

	public boolean isShowTitle() {
		return isShowTitle;
	}

	public void setType(int type) {
		// Read by getImageView while setData builds pages, so it must be set first.
		this.type = type;
	}
}
