/*
 * Home-page fragment that hosts a two-page ViewPager (recommend and preview) under a header
 * holding a search box and two tab labels, and restyles that header as content scrolls.
 * onScrollStateChanged takes a vertical scroll distance, maps the first 230dp of it to a progress
 * from 0 to 1, and stores that progress and headerAlpha. applyScrollProgress is driven by the
 * pager's onPageScrolled and blends from those stored values toward fixed end colors as the pager
 * moves to page 1. The fields scrollProgress, headerAlpha, headerAlphaRange and pageOffset carry
 * state between the two paths. initViews needs the views already bound, and it calls initSizes,
 * which sets dpPx and searchBackground for both paths.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.listener.MainPagerScrollListener;
import com.mellavio.renrenjiang.mvp.presenter.MainPagePresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.ui.activity.SearchActivity;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.LogUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MainPageFragment extends BaseMvpFragment<MainPagePresenter> implements MainPagerScrollListener {

    private Context context;

    /**
     * Whole pixels per dp; the header math multiplies it, so every dp size rounds to this step.
     */
    private int dpPx;  //像素密度单位（实际比例为3.0的手机上 1dp=3px）
    private float spPx;  //文字大小单位
    /**
     * Fraction, from 0 to 1, of the 230dp vertical scroll. applyScrollProgress has a parameter of
     * the same name, so it reads this field as this.scrollProgress.
     */
    private float scrollProgress;
    /**
     * The last positionOffset from the pager. Vertical-scroll styling runs only while it is 0,
     * meaning the pager is at rest.
     */
    private float pageOffset= 0.0F;  //viewpager滑动偏移量
    private float headerAlpha = 0.0F;

    private List<CharSequence> titles;
    private List<BaseMvpFragment> fragments;
    /**
     * Alpha still needed to reach opaque, 255 minus headerAlpha, so header alpha ends at exactly
     * 255 on page 1.
     */
    private float headerAlphaRange;

    //annotation butterKnifer
    @BindView(R.id.main_pager_search)
    LinearLayout mainPagerSearch;
    @BindView(R.id.main_pager_viewpager)
    ViewPager mainPagerViewpager;
    @BindView(R.id.rl_main_pager_head)
    RelativeLayout rlMainPagerHead;
    @BindView(R.id.iv_mainfragment_line)
    ImageView ivMainfragmentLine;
    @BindView(R.id.main_pager_recommend_line)
    ImageView mainPagerRecommendLine;
    @BindView(R.id.tv_mainfragment_recommend)
    TextView tvMainfragmentRecommend;
    @BindView(R.id.tv_mainfragment_trailer)
    TextView tvMainfragmentTrailer;

    private GradientDrawable searchBackground;

    /**
     * Must run before any header update, since both scroll paths read dpPx and searchBackground.
     * The corner radius is in pixels.
     */
    private void initSizes(){
        dpPx = DensityUtil.dpToPx(getActivity(),1.0F);
        spPx = DensityUtil.spToPx(getActivity(),1.0F);
        searchBackground = new GradientDrawable();
        searchBackground.setCornerRadius(8);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void initViews() {
        super.initViews();
        // List order fixes page 0 as recommend and page 1 as preview, which onViewClicked and both
        // scroll handlers assume.
        RecommendFragment recommendFragment = new RecommendFragment();
        MainForeshowFragment mainForeshowFragment = new MainForeshowFragment();

        fragments = new ArrayList<>();
        fragments.add(recommendFragment);
        fragments.add(mainForeshowFragment);
        titles = new ArrayList<>();
        titles.add("推荐");
        titles.add("预告");

        mainPagerViewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Returns 0 while the list is null, so the pager shows no pages instead of
                // failing.
                return fragments == null?0:fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });

        mainPagerViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Storing the offset here lets onScrollStateChanged skip its work mid-swipe.
                pageOffset = positionOffset;
                if(positionOffset != 0.0F){
                    // Recomputed only while a swipe is moving. For example, headerAlpha 100 gives
                    // a range of 155, so alpha runs from 100 at page 0 to 255 at page 1.
                    headerAlphaRange = 255.0F - headerAlpha;
                }
                // position + offset spans 0 to 1 across the two pages. Halfway from page 0 to page
                // 1 gives 0 + 0.5 = 0.5.
                applyScrollProgress(position + positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        initSizes();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;

    }

    /**
     * Opens SearchActivity for a global search with a fade transition. Needs the fragment
     * attached, because it uses getActivity().
     */
    @OnClick(R.id.main_pager_search)
    public void onClick() {
        Intent intent = new Intent();
        intent.setClass(getActivity(), SearchActivity.class);
        intent.putExtra("search_type", "global");
        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out_rapidly);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     *  Called when the view previously created by {@link #onCreateView} has been detached from the fragment.  The next time the fragment needs to be displayed, a new view will be created.  This is called after {@link #onStop()} and before {@link #onDestroy()}.  It is called regardless of whether {@link #onCreateView} returned a non-null view.  Internally it is called after the view's state has been saved but before it has been removed from its parent.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }



    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logDebugWithPrefix("onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.logDebugWithPrefix("onStart");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtil.logDebugWithPrefix("onStop");
    }

    @OnClick({R.id.tv_mainfragment_recommend, R.id.tv_mainfragment_trailer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mainfragment_recommend:
                // Each tab switches the page only when the other page is showing, so tapping the
                // current tab does nothing.
                if (mainPagerViewpager.getCurrentItem() == 1) {
                    mainPagerViewpager.setCurrentItem(0, true);
                }
                break;
            case R.id.tv_mainfragment_trailer:
                if (mainPagerViewpager.getCurrentItem() == 0) {
                    mainPagerViewpager.setCurrentItem(1, true);
                    // Logged only when the tap actually moves to the preview page.
                    MobclickAgent.onEvent(getContext(), "find_livetab"); //发现—预告事件
                }
                break;
        }

    }

    @Override
    protected MainPagePresenter createPresenter() {
        return new MainPagePresenter();
    }

    /**
     * Requires a context that is a MainActivity; any other context fails the cast.
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        DisplayMetrics metric = new DisplayMetrics();
        ((MainActivity) context).getWindowManager().getDefaultDisplay().getMetrics(metric);
        return metric;
    }

    /**
     * 每滑动1dp像素，相应的head的view透明度改变255/230 （粗略线性渐变）
     * @param scrollY
     */
    @Override
    public void onScrollStateChanged(int scrollY) {

        // Applies only on the recommend page with the pager at rest, so it does not fight
        // applyScrollProgress during a swipe.
        if(mainPagerViewpager.getCurrentItem() == 0 && pageOffset == 0.0F){
            if(scrollY <= 230*dpPx){   //移动距离超过230dp，headerImageview停留在最后的alpha值处
                // Example with dpPx 3 and scrollY 345: 345/690 = 0.5, headerAlpha 127.5, textGray
                // 255 - 90 = 165, searchBoxGray (int) 246.5 = 246.
                scrollProgress = (float)scrollY/(230*dpPx);
                headerAlpha = 255 * scrollProgress;
                int textGray = (int)(255 - scrollProgress*180);  //textview渐变灰度255-75
                int searchBoxGray = (int)(255 - scrollProgress*17);  //搜索框渐变灰度255-238
                ivMainfragmentLine.setBackgroundColor(Color.argb(255,textGray,textGray,textGray));   //推荐横线轴渐变灰度255-75
                tvMainfragmentRecommend.setTextColor(Color.argb(255,textGray,textGray,textGray));    //推荐文字颜色渐变灰度255-75
                tvMainfragmentTrailer.setTextColor(Color.argb(255,textGray,textGray,textGray));      //预告文字颜色渐变灰度255-75

                rlMainPagerHead.setBackgroundColor(Color.argb((int)headerAlpha,255,255,255)); //轮播图上方head部分透明度渐变255-0
                // The line's alpha and gray both follow progress: at 0.5, alpha 127 and gray 235.
                mainPagerRecommendLine.setBackgroundColor(Color.argb((int)(255*scrollProgress),(int)(255-scrollProgress*40),(int)(255-scrollProgress*40),(int)(255-scrollProgress*40)));  //轮播图下方head部分渐进显示渐变 255-215

                searchBackground.setColor(Color.argb(255,searchBoxGray,searchBoxGray,searchBoxGray));
                searchBackground.setStroke(1,Color.argb(255,searchBoxGray,searchBoxGray,searchBoxGray));
                mainPagerSearch.setBackground(searchBackground);

            }else{
                // Past 230dp the styling is fixed at full progress: text gray 75, search box gray
                // 238, header opaque white, line gray 215.
                scrollProgress = 1.0F;
                headerAlpha = 255 * scrollProgress;
                int textGray = (int)(255 - scrollProgress*180);  //textview渐变灰度255-75
                int searchBoxGray = (int)(255 - scrollProgress*17);  //搜索框渐变灰度255-238
                ivMainfragmentLine.setBackgroundColor(Color.argb(255,textGray,textGray,textGray));   //推荐横线轴渐变灰度255-75
                tvMainfragmentRecommend.setTextColor(Color.argb(255,textGray,textGray,textGray));    //推荐文字颜色渐变灰度255-75
                tvMainfragmentTrailer.setTextColor(Color.argb(255,textGray,textGray,textGray));      //预告文字颜色渐变灰度255-75

                rlMainPagerHead.setBackgroundColor(Color.argb((int)headerAlpha,255,255,255)); //轮播图上方head部分透明度渐变255-0
                mainPagerRecommendLine.setBackgroundColor(Color.argb((int)(255*scrollProgress),(int)(255-scrollProgress*40),(int)(255-scrollProgress*40),(int)(255-scrollProgress*40)));  //轮播图下方head部分渐进显示渐变 255-215

                searchBackground.setColor(Color.argb(255,searchBoxGray,searchBoxGray,searchBoxGray));
                searchBackground.setStroke(1,Color.argb(255,searchBoxGray,searchBoxGray,searchBoxGray));
                mainPagerSearch.setBackground(searchBackground);
            }
        }


    }

    /**
     * 推荐移动的线轴和推荐/预告移动。
     * 推荐线轴变长———恢复
     * 线轴改为正常白色——恢复
     * 推荐字体变大，灰度变正常——恢复
     * 预告字体变大，灰度变正常——恢复
     * 搜索框背景色和边框渐变——恢复
     * 上图下圆角空白部分渐变播——恢复
     * @param scrollProgress
     */

    private void applyScrollProgress(float scrollProgress) {

        //此处为线轴
        RelativeLayout.LayoutParams ivLineParam = (RelativeLayout.LayoutParams) ivMainfragmentLine.getLayoutParams();
        //线轴前半段变长
        if (scrollProgress <= 0.5) {
            // Width grows from 44dp at 0 to 87dp at 0.5. The other branch starts at 88dp at just
            // past 0.5 and returns to 44dp at 1.
            ivLineParam.width = (int) (dpPx * (44 + 86 * scrollProgress));
        } //后半段变短
        else if (scrollProgress > 0.5) {
            ivLineParam.width = (int) (dpPx * (44 + 88 * (1 - scrollProgress)));
        }
        ivLineParam.height = 2 * dpPx;
        //线轴左边距
        if (scrollProgress >= 0.5) {
            // The margin stays 0 until the midpoint, then slides to 44dp at 1; at 0.75 it is 22dp.
            ivLineParam.leftMargin = (int) (dpPx * 44 * (scrollProgress * 2 - 1));
        } else {
            ivLineParam.leftMargin = 0;
        }

        ivMainfragmentLine.setLayoutParams(ivLineParam);

        //此处为TextView的大小渐变,ImageView为灰色渐变
        int textGray;

        // Text sizes (sp) swap between 16 and 12, meeting at 14 when progress is 0.5.
        tvMainfragmentRecommend.setTextSize(16- 4 * scrollProgress);
        tvMainfragmentTrailer.setTextSize(12 + 4 * scrollProgress);

        // Linear blend from the vertical-scroll gray (255 - 180·this.scrollProgress) at page 0 to
        // 75 at page 1. With the page scrolled to the top and the swipe at 0.5: 255 - 0.5·180 =
        // 165.
        textGray = (int)(255f - this.scrollProgress * 180 - (255f - this.scrollProgress * 180 - 75) * scrollProgress);

        // Same blend toward 238; the next line blends toward 215.
        int searchBoxGray = (int)(255f - this.scrollProgress * 17 - (255f - this.scrollProgress * 17 - 238) * scrollProgress);   //搜索框渐变灰度
        int ivLineGray = (int)(255f - this.scrollProgress * 40 - (255f - this.scrollProgress * 40 - 215) * scrollProgress);     //Recommendline渐变灰度

        ivMainfragmentLine.setBackgroundColor(Color.argb(255, textGray, textGray, textGray));
        tvMainfragmentRecommend.setTextColor(Color.argb(255, textGray, textGray, textGray));
        tvMainfragmentTrailer.setTextColor(Color.argb(255, textGray, textGray, textGray));
        mainPagerSearch.setBackgroundColor(Color.argb(255, searchBoxGray, searchBoxGray, searchBoxGray));
        // Alpha runs from headerAlpha to 255. With headerAlpha 0, range 255 and progress 0.5, it
        // is 127.
        mainPagerRecommendLine.setBackgroundColor(Color.argb((int) (headerAlpha + headerAlphaRange * scrollProgress), ivLineGray, ivLineGray, ivLineGray));

        // Uses the same alpha as the line, so the header and the line under it fade together.
        rlMainPagerHead.setBackgroundColor(Color.argb((int) (headerAlpha + headerAlphaRange * scrollProgress), 255, 255, 255));
        searchBackground.setColor(Color.argb(255, searchBoxGray, searchBoxGray, searchBoxGray));
        searchBackground.setStroke(1,Color.argb(255,searchBoxGray,searchBoxGray,searchBoxGray));
        mainPagerSearch.setBackground(searchBackground);

    }
}
