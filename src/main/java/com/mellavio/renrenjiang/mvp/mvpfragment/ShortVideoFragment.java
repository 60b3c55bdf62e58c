/*
 * Runs the short-video screen as a two-tab pager with an underline under the selected tab.
 * initViews depends on the views bound in onCreateView; it applies the skin colours, builds the
 * two pages and selects page 0. After that, tab clicks, page changes and the fellow page's
 * onToRecommend callback each reset both tabs with resetTabStyles and then highlight one. Views
 * exist only between onCreateView and onDestroyView, where the unbinder nulls them. Hiding the
 * fragment pauses or releases the player held in VideoConstant.currentPlayer.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.mvp.adapter.FellowShortVideoAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DialogSmartCouserTips;
import com.mellavio.renrenjiang.mvp.iview.ShortVodeoView;
import com.mellavio.renrenjiang.mvp.mvpactivity.NewSelectiveCourseAreaActivity;
import com.mellavio.renrenjiang.mvp.presenter.ShortVodeoPresenter;
import com.mellavio.renrenjiang.ui.widget.NoScrollViewPager;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.VideoConstant;

import java.util.ArrayList;
import java.util.List;

/**
 * Host for two short-video pages: page 0 is RecommendedShortVideoFragment and page 1 is
 * FellowShortVideoFragment. Tab styling comes from AppContext.getSkinBean() when it is set, and
 * from fixed colors otherwise.
 */
public class ShortVideoFragment extends BaseMvpFragment<ShortVodeoPresenter> implements ShortVodeoView, FellowShortVideoAdapter.OnToRecommendedListener {


    /**
     * Binding made in onCreateView; onDestroyView unbinds it, and each new view gets a fresh one.
     */
    Unbinder unbinder;
    @BindView(R.id.tab_recommended)
    TextView tabRecommended;
    @BindView(R.id.line1)
    View line1;
    @BindView(R.id.tab_focus)
    TextView tabFocus;
    @BindView(R.id.line2)
    View line2;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_artboard)
    ImageView tvArtboard;
    @BindView(R.id.iv_backgroud)
    SimpleDraweeView ivBackgroud;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.short_video_viewpager)
    NoScrollViewPager shortVideoViewpager;
    /**
     * Read live by the pager adapter; index 0 is the recommended page and index 1 the fellow page.
     */
    private List<Fragment> fragments;
    /**
     * Set in onAttach and used to inflate the layout in onCreateView.
     */
    private Context context;
    private SchedulePtTabFragment schedulePtTabFragment;
    /**
     * The fellow page created in initViews, which gets this fragment as its to-recommended
     * listener.
     */
    private FellowShortVideoFragment fellowFragment;
    private DialogSmartCouserTips smartTipsDialog;

    /**
     * Puts both tabs into the unselected look: size 14, both underlines hidden, and the skin's
     * unselected colour. That colour falls back to #ADADAD when the skin leaves it empty, and
     * #656565 is used when there is no skin at all. Every highlight path calls this first and then
     * styles one tab. A non-empty skin colour that Color.parseColor cannot read throws
     * IllegalArgumentException.
     */
    private void resetTabStyles() {
        tabRecommended.setTextSize(14);
        tabFocus.setTextSize(14);

        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
        if (AppContext.getSkinBean() != null) {

            String naviPagingTitleTextColorUnselected = AppContext.getSkinBean().getNaviPagingTitleTextColorUnselected();
            tabRecommended.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorUnselected) ? Color.parseColor("#ADADAD") : Color.parseColor(naviPagingTitleTextColorUnselected));
            tabFocus.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorUnselected) ? Color.parseColor("#ADADAD") : Color.parseColor(naviPagingTitleTextColorUnselected));
        } else {
            tabRecommended.setTextColor(Color.parseColor("#656565"));
            tabFocus.setTextColor(Color.parseColor("#656565"));
        }

    }

    /**
     * Called through the fellow page's listener; it highlights the recommended tab at size 20 in
     * black_202020 and moves to page 0. If page 1 was showing, setCurrentItem fires
     * onPageSelected(0), which restyles the tab at 16 with the skin colour. So size 20 remains
     * only when page 0 was already current.
     */
    @Override
    public void onToRecommend() {
        resetTabStyles();
        tabRecommended.setTextSize(20);
        tabRecommended.setTextColor(getResources().getColor(R.color.black_202020));
        line1.setVisibility(View.VISIBLE);
        shortVideoViewpager.setCurrentItem(0);
    }

    @Override
    protected void initViews() {
        super.initViews();

        if (AppContext.getSkinBean() != null) {

            // The same selected colour fills both underlines, #FA5D5C when the skin leaves it
            // empty; only visibility later decides which one shows.
            String naviPagingTitleBackgroundColorSelected = AppContext.getSkinBean().getNaviPagingTitleBackgroundColorSelected();

            line1.setBackgroundColor(TextUtils.isEmpty(naviPagingTitleBackgroundColorSelected) ? Color.parseColor("#FA5D5C") : Color.parseColor(naviPagingTitleBackgroundColorSelected));
            line2.setBackgroundColor(TextUtils.isEmpty(naviPagingTitleBackgroundColorSelected) ? Color.parseColor("#FA5D5C") : Color.parseColor(naviPagingTitleBackgroundColorSelected));
            ivBackgroud.setImageURI(AppContext.getSkinBean().getNaviBackgroundImage());
        }
        // A missing key reads as the empty string, so only a stored "1" takes the first branch.
        if (MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("home_tiny_course_show", "").equals("1")) {
            tvArtboard.setVisibility(View.GONE);
        } else {
            tvArtboard.setVisibility(View.GONE);
        }

        // A fresh list and fresh page fragments are built on each call.
        fragments = new ArrayList<>();
        fragments.add(new RecommendedShortVideoFragment());
        fellowFragment = new FellowShortVideoFragment();
        // Set before the page goes to the adapter so a new fellow page can call back
        // onToRecommend; a restored one gets it in onAttachFragment.
        fellowFragment.setToRecommendedListener(this);
        fragments.add(fellowFragment);
        tvArtboard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), NewSelectiveCourseAreaActivity.class);
                startActivity(intent);
            }
        });
        shortVideoViewpager.setNoScroll(false);
        // FragmentPagerAdapter calls getItem only for positions the child fragment manager does
        // not already hold, so after a restore the shown pages may not be the ones in fragments.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        shortVideoViewpager.setAdapter(adapter);
        shortVideoViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Runs on swipes and on setCurrentItem calls that change the page. Any index other
            // than 0 is styled as the fellow tab. The setCurrentItem inside names the page already
            // selected, so it fires no second callback.
            @Override
            public void onPageSelected(int i) {
                resetTabStyles();
                if (i == 0) {
                    tabRecommended.setTextSize(16f);
                    if (AppContext.getSkinBean() != null) {
                        String naviPagingTitleTextColorSelected = AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                        tabRecommended.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorSelected) ? Color.parseColor("#202020") : Color.parseColor(naviPagingTitleTextColorSelected));
                    } else {
                        tabRecommended.setTextColor(getResources().getColor(R.color.black_202020));
                    }
                    line1.setVisibility(View.VISIBLE);
                    shortVideoViewpager.setCurrentItem(0);
                } else {
                    // Logs the fellow-tab event on each switch to page 1, whether it comes from a
                    // swipe or a tab click.
                    MobclickAgent.onEvent(getContext(), "tab_shortvideo_fav", MellavioApplication.extraParams);
                    tabFocus.setTextSize(16f);
                    if (AppContext.getSkinBean() != null) {
                        String naviPagingTitleTextColorSelected = AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                        tabFocus.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorSelected) ? Color.parseColor("#202020") : Color.parseColor(naviPagingTitleTextColorSelected));
                    } else {
                        tabFocus.setTextColor(getResources().getColor(R.color.black_202020));
                    }
                    line2.setVisibility(View.VISIBLE);
                    shortVideoViewpager.setCurrentItem(1);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

        });
        // Start on the recommended tab
        resetTabStyles();
        tabRecommended.setTextSize(16f);
        if (AppContext.getSkinBean() != null) {
            String naviPagingTitleTextColorSelected = AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
            tabRecommended.setTextColor(Color.parseColor(TextUtils.isEmpty(naviPagingTitleTextColorSelected) ? "#202020" : naviPagingTitleTextColorSelected));
        } else {
            tabRecommended.setTextColor(getResources().getColor(R.color.black_202020));

        }

        line1.setVisibility(View.VISIBLE);
        // When the pager already sits on item 0 this fires no onPageSelected, which is why the
        // styling above is applied by hand.
        shortVideoViewpager.setCurrentItem(0);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
        // A fellow page that the child fragment manager restored, instead of the one built in
        // initViews, gets the listener here, before its views and adapter are made.
        if (childFragment instanceof FellowShortVideoFragment) {
            ((FellowShortVideoFragment) childFragment).setToRecommendedListener(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the context saved in onAttach rather than the given inflater, then binds
        // the fields; the returned Unbinder is kept for onDestroyView.
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_short_video, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this every bound field is null, so code that runs later must not touch the views.
        unbinder.unbind();
    }

    /**
     * Runs when a show or hide transaction changes this fragment's hidden state. On show, a stored
     * "1" under home_tiny_course_show starts the artboard frame animation; the cast assumes
     * animation_artboard inflates to an AnimationDrawable.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (MellavioApplication.getContext().getSharedPreferences("pref", Context.MODE_PRIVATE).getString("home_tiny_course_show", "").equals("1")) {
                tvArtboard.setVisibility(View.GONE);
                tvArtboard.setBackgroundResource(R.drawable.animation_artboard);
                AnimationDrawable background = (AnimationDrawable) tvArtboard.getBackground();
                background.start();
            } else {
                tvArtboard.setVisibility(View.GONE);
            }
        } else {
            // Pause or release the current video player when the fragment gets hidden
            JCVideoPlayer player = VideoConstant.currentPlayer;
            // Only the shared current player is handled: state 2 clicks its start button, state 1
            // releases all videos, and any other state is left as is.
            if (player != null) {
                int state = player.currentState;
                if (state == 2) {
                    player.startButton.performClick();
                } else if (state == 1) {
                    JCVideoPlayer.releaseAllVideos();
                }
            }
        }
    }

    /**
     * Reached through the binder's debouncing listeners for the two tab ids; any other id would
     * only reset the styles. Each case styles its tab and then calls setCurrentItem. When the page
     * changes, that call also fires onPageSelected, which repeats the styling.
     */
    @OnClick({R.id.tab_recommended, R.id.tab_focus})
    public void onViewClicked(View view) {
        resetTabStyles();
        switch (view.getId()) {
            case R.id.tab_recommended:
                tabRecommended.setTextSize(16f);
                if (AppContext.getSkinBean() != null) {
                    String naviPagingTitleTextColorSelected = AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                    tabRecommended.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorSelected) ? Color.parseColor("#202020") : Color.parseColor(naviPagingTitleTextColorSelected));
                } else {
                    tabRecommended.setTextColor(getResources().getColor(R.color.black_202020));
                }
                line1.setVisibility(View.VISIBLE);
                shortVideoViewpager.setCurrentItem(0);
                break;
            case R.id.tab_focus:
                // A page change logs in onPageSelected; log here only when already on page 1.
                if (shortVideoViewpager.getCurrentItem() == 1) {
                    MobclickAgent.onEvent(getContext(), "tab_shortvideo_fav", MellavioApplication.extraParams);
                }
                tabFocus.setTextSize(16f);
                if (AppContext.getSkinBean() != null) {
                    String naviPagingTitleTextColorSelected = AppContext.getSkinBean().getNaviPagingTitleTextColorSelected();
                    tabFocus.setTextColor(TextUtils.isEmpty(naviPagingTitleTextColorSelected) ? Color.parseColor("#202020") : Color.parseColor(naviPagingTitleTextColorSelected));
                } else {
                    tabFocus.setTextColor(getResources().getColor(R.color.black_202020));
                }
                line2.setVisibility(View.VISIBLE);
                shortVideoViewpager.setCurrentItem(1);
                break;
        }
    }

    @Override
    protected ShortVodeoPresenter createPresenter() {
        // The presenter receives this fragment as its ShortVodeoView.
        return new ShortVodeoPresenter(this);
    }
}
