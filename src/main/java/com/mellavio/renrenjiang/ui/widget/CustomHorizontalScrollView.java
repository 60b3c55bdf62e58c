/*
 * A tab strip that scrolls sideways and keeps one title highlighted. initViews fills an inner
 * horizontal LinearLayout with one TextView per title and maps each view to its index. Taps and
 * ViewPager page selections both recolour the titles through setCurrentPosition and report the
 * index to the OnItemClickListener. When the pager comes to rest, the strip scrolls so the current
 * tab stays in view, using the width taken in onMeasure.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 自定义带有标题的水平滚动视图（google play那种顶部导航栏视图）
 *
 */
public class CustomHorizontalScrollView extends HorizontalScrollView implements View.OnClickListener {

    private Context mContext;
    private OnItemClickListener mClickListener;
    private LinearLayout mContainer;
    private int mScreenWidth;
    private int currentIndex;
    private int mViewCount;
    private ArrayList<String> channelItems;
    /**
     * One listener instance, registered on the pager by setViewPager.
     */
    private final CustomHorizontalScrollView.PageChangeListener pageListener = new CustomHorizontalScrollView.PageChangeListener();
    private ViewPager viewPager;
    /**
     * Lets onClick turn the tapped view back into its index.
     */
    private Map<TextView, Integer> mViewPosition = new HashMap<>();
    /**
     * Extra pixels subtracted from the scroll target for any tab after the first.
     */
    private int scrollOffset = 100;
    private int lastScrollX = 0; //记录上次滚动到的位置

    /**
     * HorizontalScrollView holds a single child, so every title goes into mContainer rather than
     * into this view.
     */
    public CustomHorizontalScrollView(Context context, AttributeSet attrs){
        super(context, attrs);
        mContext = context;
        mContainer = new LinearLayout(mContext);
        mContainer.setOrientation(LinearLayout.HORIZONTAL);
        mContainer.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        addView(mContainer);
    }

    /**
     * Call setOnItemClickListener first if the start selection should be reported, since the
     * listener is invoked here once. An empty or null list changes nothing.
     */
    public void initViews(ArrayList<String> channelItems){
        if(channelItems==null || channelItems.size()==0){
            return;
        }
        this.channelItems = channelItems;
        for (int i = 0; i < channelItems.size(); i++) {
            TextView txtTitle = new TextView(mContext);
            LinearLayout.LayoutParams layoutParams = null;
            // With four or fewer titles they share the screen width equally, for example 1080 px /
            // 3 = 360 px each. With more, each title wraps its text and the strip scrolls.
            if (channelItems.size() > 4) {
                layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
            } else {
                layoutParams = new LinearLayout.LayoutParams(ScreenUtil.getScreenWidth(mContext) / channelItems.size(), LayoutParams.MATCH_PARENT);
            }
            txtTitle.setGravity(Gravity.CENTER);
            txtTitle.setPadding(ScreenUtil.dpToPx(15, MellavioApplication.getContext()), 0, ScreenUtil.dpToPx(15, MellavioApplication.getContext()), 0);
            txtTitle.setText(channelItems.get(i));
            txtTitle.setTextColor(getResources().getColor(R.color.text_color_deep_red));
            txtTitle.setTextSize(14f);
            txtTitle.setLayoutParams(layoutParams);
            txtTitle.setOnClickListener(this);

            mContainer.addView(txtTitle);

            mViewPosition.put(txtTitle, i);
        }
        // The start selection is fixed at index 3, not at the first title.
        setCurrentPosition(3);
        if(mClickListener!=null){
            mClickListener.onItemClick(3);
        }
    }

    /**
     * 点击事件监听器
     */
    public interface OnItemClickListener{
        void onItemClick(int position);
    }

    @Override
    public void onClick(View v) {
        // Every view registered here comes from initViews, so the lookup finds an index for any
        // tapped title.
        currentIndex = mViewPosition.get(v);
        if (mClickListener != null) {
            mClickListener.onItemClick(currentIndex);
        }
        setCurrentPosition(currentIndex);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /* Get Screen width */
        mScreenWidth = getMeasuredWidth();
    }

    /**  设置当前位置 **/
    public void setCurrentPosition(int position) {
        // Child i of the container is the title for index i. This loop relies on initViews having
        // already stored channelItems.
        for(int i=0; i<channelItems.size(); i++){
            if(i == position){
                ((TextView) (mContainer.getChildAt(i))).setTextColor( getResources().getColor(R.color.global_search_red_stroke));
            }else
                ((TextView) (mContainer.getChildAt(i))).setTextColor(getResources().getColor(R.color.item_favorite_title));
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mClickListener = listener;
    }

    /**
     * The pager only drives the strip after this call. Titles are not linked to pages in any other
     * way.
     */
    public void setViewPager(ViewPager viewPager){
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(this.pageListener);
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        public void onPageScrollStateChanged(int state) {
            // Zero is the pager's idle state, so the strip scrolls only after a swipe or settle
            // ends.
            if (state == 0) {
                scrollCurrentPosition(viewPager.getCurrentItem(), 0);
            }
        }

        public void onPageScrolled(int curPosition, float currentPositionOffset, int pixelsOffset) {
        }

        /**
         * Updates the highlight and reports the page just like a tap, so the listener must
         * tolerate repeated reports.
         */
        public void onPageSelected(int position) {
            setCurrentPosition(position);
            if(mClickListener!=null) mClickListener.onItemClick(position);
        }
    }

    private void scrollCurrentPosition(int currPostion, int toPosition){
        if(mContainer.getChildCount() == 0){//没有添加item
            return;
        }
        int posLeft =  mContainer.getChildAt(currPostion).getLeft();
        int posWidth = mContainer.getChildAt(currPostion).getWidth();
        // Scrolling starts once the tab's right edge passes the middle of the view. For example,
        // at index 5 with the previous tab's left edge at 600, the target is 600 - 100 - 100 =
        // 400.
        if(posLeft+posWidth > mScreenWidth/2){
            int scrollWidth = mContainer.getChildAt(Math.max(currPostion-1, 0)).getLeft() - 100;
            if(currPostion>0 || toPosition>0){
                scrollWidth -= scrollOffset;
            }
            // Skips scrollTo when the target equals the last one requested; the reset branch below
            // also resets lastScrollX.
            if(scrollWidth != lastScrollX){
                lastScrollX = scrollWidth;
                scrollTo(scrollWidth, 0);
            }
        }else{
            // Tabs in the left half bring the strip back to its start, and lastScrollX is cleared
            // so a later scroll is not skipped.
            lastScrollX = 0;
            scrollTo(0, 0);
        }

    }
}
