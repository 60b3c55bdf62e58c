/*
 * Presents favorites as two pages in a ViewPager, switched by swiping or by tapping the left and
 * right titles. onCreateView builds both FavoriteFragments pages, the first with firstType and the
 * "favorite" argument, the second with secondType and no argument. onPageSelected records the page
 * in currentPage and restyles the titles; when the fragment is shown again, onHiddenChanged asks
 * the adapter for that page and refreshes it.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.adapter.FavoritePagerAdapter;

import java.util.ArrayList;

public class FavoriteFragmentV3 extends BaseFragment implements ViewPager.OnPageChangeListener{

    /**
     * Not assigned in this class, so it stays 0: the left page uses type 0 and the right page type
     * 1.
     */
    private static int firstType;
    private static int secondType = 1;
    /**
     * Read from the "favorite" argument in onCreate; stays null without arguments and goes only to
     * the first page.
     */
    private String favoriteType = null;


    private FavoritePagerAdapter pagerAdapter;
    private ViewPager viewPager ;
    private TextView leftTitle, rightTitle;
    /**
     * -1 until onPageSelected reports a page; while it is -1, onHiddenChanged refreshes nothing.
     */
    private int currentPage = -1;

    public FavoriteFragmentV3() {
        super();
    }


    @Nullable
    @Override
    public View getView() {
        return super.getView();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            favoriteType = getArguments().getString("favorite");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.main_fragment_favorite_v3, container, false);
        FavoriteFragments fragment_1 = FavoriteFragments.newInstance(firstType, favoriteType);
        FavoriteFragments fragment_2 = FavoriteFragments.newInstance(secondType, null);
        ArrayList<FavoriteFragments> pagers = new ArrayList<>();
        pagers.add(fragment_1);
        pagers.add(fragment_2);
        // The pages are new instances on every onCreateView, and the adapter works through the
        // activity's support FragmentManager.
        pagerAdapter = new FavoritePagerAdapter(getActivity().getSupportFragmentManager(), pagers);
        leftTitle = (TextView) rootView.findViewById(R.id.tv_title_left);
        rightTitle = (TextView) rootView.findViewById(R.id.tv_title_right);
        viewPager = (ViewPager)rootView.findViewById(R.id.vp_favorite_pager);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

        leftTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(0);
            }
        });

        rightTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(1);
            }
        });
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            if(pagerAdapter != null){
                if(currentPage >= 0){
                    // startUpdate and finishUpdate bracket instantiateItem as PagerAdapter
                    // expects; the object returned for currentPage is cast to FavoriteFragments,
                    // so the adapter must return those pages.
                    pagerAdapter.startUpdate(viewPager);
                    Object page = pagerAdapter.instantiateItem(viewPager, currentPage);
                    pagerAdapter.finishUpdate(viewPager);
                    ((FavoriteFragments)page).refresh();
                }
            }
        }
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        currentPage = position;
        // Page 0 gives the left title the pressed background and white text and the right title
        // the normal look; any other position reverses this.
        if(position == 0){
            leftTitle.setTextColor(getResources().getColor(R.color.material_light_white));
            leftTitle.setBackgroundResource(R.drawable.bg_title_pressed_left);
            rightTitle.setTextColor(getResources().getColor(R.color.text_535252));
            rightTitle.setBackgroundResource(R.drawable.bg_title_normal_right);
        }else{
            leftTitle.setTextColor(getResources().getColor(R.color.text_535252));
            leftTitle.setBackgroundResource(R.drawable.bg_title_normal_left);
            rightTitle.setTextColor(getResources().getColor(R.color.material_light_white));
            rightTitle.setBackgroundResource(R.drawable.bg_title_pressed_right);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
