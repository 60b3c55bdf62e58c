/*
 * Shows a two-page swipeable introduction with a title bar, a back button that closes the
 * activity, and two indicator images that follow page changes. initViews sets the layout, then
 * bindViews looks up the views, inflates both pages once into a list, and attaches an adapter that
 * adds and removes those same page views in the pager. A page-selection listener calls
 * updateIndicators, which flips a shared boolean instead of reading the selected position.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class FunctionActivity extends CustomStatusBarActivity {

    private TextView titleText;
    private ImageView backButton;

    private ViewPager viewPager;
    private ImageView tab1Indicator;
    private ImageView tab2Indicator;

    private View page1;
    private View page2;

    private List<View> pages;

    /**
     * Starts true and is flipped on every page selection. While it is true, the next update gives
     * tab1 oval_2 and tab2 oval_1; for example, the first swipe to position 1 applies that pair
     * and leaves the flag false.
     */
    private boolean onFirstPage = true;

    @Override
    protected void initViews() {
        super.initViews();
        setContentView(R.layout.activity_function);
        bindViews();
    }

    private void bindViews() {
        View rlIndex = findViewById(R.id.rl_layout_user4statusbar);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlIndex.getLayoutParams();
        // Pushes the title bar below the status bar by making its top margin the status bar
        // height.
        layoutParams.setMargins(0, ScreenUtil.getStatusBarHeight(this), 0, 0);
        titleText = (TextView) findViewById(R.id.tv_title_name);
        backButton = (ImageView) findViewById(R.id.iv_title_signup_back_button);

        tab1Indicator = (ImageView) findViewById(R.id.iv_function_tab1);
        tab2Indicator = (ImageView) findViewById(R.id.iv_function_tab2);
        viewPager = (ViewPager) findViewById(R.id.vp_function);

        getLayoutInflater();
        LayoutInflater fromLayoutInflater = LayoutInflater.from(this);

        // Pages are inflated with a null parent, so they stay unattached until the adapter adds
        // them to the pager.
        page1 = fromLayoutInflater.inflate(R.layout.item_function_viewpage_1, null);
        page2 = fromLayoutInflater.inflate(R.layout.item_function_viewpage_2, null);

        pages = new ArrayList<>();
        pages.add(page1);
        pages.add(page2);

        titleText.setText("功能介绍");

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FunctionActivity.this.finish();
            }
        });

        MyPageAdapter myPageAdapter = new MyPageAdapter();
        viewPager.setAdapter(myPageAdapter);
        viewPager.setCurrentItem(0);
        // Only onPageSelected reacts; the other two callbacks are left empty.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateIndicators();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    private void updateIndicators() {
        if (onFirstPage) {
            tab1Indicator.setImageResource(R.drawable.iv_function_oval_2);
            tab2Indicator.setImageResource(R.drawable.iv_function_oval_1);
        }else {
            tab1Indicator.setImageResource(R.drawable.iv_function_oval_1);
            tab2Indicator.setImageResource(R.drawable.iv_function_oval_2);
        }
        onFirstPage = !onFirstPage;
    }

    /**
     * Serves the two prebuilt views from pages instead of inflating on demand. Each view is also
     * its own key object, which isViewFromObject compares by identity.
     */
    class MyPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removing the view detaches it, so instantiateItem can add the same instance again
            // later without it still having a parent.
            container.removeView(pages.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The view is inserted at index 0 of the container. The returned view is the key the
            // pager later passes to isViewFromObject and destroyItem.
            container.addView(pages.get(position), 0);
            return pages.get(position);
        }
    }


}
