/*
 * Hosts the home screen: a search bar, a history button, and a tab strip over a ViewPager2 whose
 * pages come from a tab list fetched over the network. initViews registers this fragment as the
 * presenter's tab listener, wires the clicks and queues the marketing dialog; initData asks for
 * the tabs. The reply reaches onTabsLoaded, which stores the list and calls setupViewPager to
 * build one page per tab and link the strip to the pager. tabData and fragments are filled in the
 * same order, so one position indexes both.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.homeV2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.mellavio.record.videoeditor.utils.DialogUtil;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.HomeV2TabBean;
import com.mellavio.renrenjiang.model.bean.HomeV2TabData;
import com.mellavio.renrenjiang.model.bean.MarketingContentBean;
import com.mellavio.renrenjiang.mvp.dialog.DialogShareCard;
import com.mellavio.renrenjiang.mvp.model.ActivityMoldeImp;
import com.mellavio.renrenjiang.mvp.model.MainRecommendModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.SearchPlatformShowActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.BaseMvpFragment;
import com.mellavio.renrenjiang.mvp.presenter.MainNewRecommendPresenter;
import com.mellavio.renrenjiang.ui.activity.MainActivity;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeViewFragment extends BaseMvpFragment<HomeV2Presenter> implements HomeV2Listener1 {
    /**
     * Saved in onAttach and used by onCreateView to inflate, which runs after attach.
     */
    private Context context;
    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.tabs)
    TabLayout tabLayout;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.home_viewpager)
    ViewPager2 homeViewpager;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.history_icon)
    ImageView history_icon;
    /**
     * Rebuilt for each tab list; the adapter returns these exact instances instead of making new
     * ones.
     */
    private List<Fragment> fragments;
    private FragmentStateAdapter pagerAdapter;
    private List<HomeV2TabData> tabData;

    /**
     * Once created it stays non-null, so the marketing dialog is built and shown at most once per
     * fragment instance.
     */
    private DialogShareCard shareDialog;

    public HomeViewFragment() {
    }

    /**
     * position comes from the mediator and matches the pager's, so it stays within tabData because
     * fragments has one entry per tabData item.
     */
    private void bindTabTitle(TabLayout.Tab tab, int position) {
        tab.setText(tabData.get(position).getName());
    }

    @Override
    public void onTabsLoaded(HomeV2TabBean tabBeans) {
        // A null bean, as from an empty reply body, leaves the pager with no pages.
        if (tabBeans == null) {
            return;
        }
        tabData = tabBeans.getData();
        setupViewPager();
    }

    /**
     * Left empty: a failed tab request leaves the pager without pages and starts no retry.
     */
    @Override
    public void onLoadError() {

    }

    @Override
    protected void initViews() {
        super.initViews();

        // requestTabs delivers its reply to this listener, so it has to be set before that reply
        // arrives.
        presenter.setTabListener(this);
        // Swiping the pager is off, so pages change only when a tab is tapped.
        homeViewpager.setUserInputEnabled(false);

        rl_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(getContext(), "find_search", MellavioApplication.extraParams);
                Intent intent = new Intent();
                intent.setClass(getActivity(), SearchPlatformShowActivity.class);
                intent.putExtra("search_type", "global");
                startActivity(intent);
                // The extra behaviour log is written only when page index 1 is showing and
                // tracking is on in AppContext.
                if (homeViewpager.getCurrentItem() == 1) {
                    if (AppContext.behaviorTrackingEnabled) {
                        ActivityMoldeImp activityMoldeImp = new ActivityMoldeImp();
                        activityMoldeImp.logUserBehavior("student_behavior_tracking", "sbt_find_search", "学员点击发现页搜索",
                                "", "", "", "");
                    }
                }
            }
        });
        history_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).selectTab(11);
            }
        });
        // Runs on each initViews call, but the shareDialog check stops a second dialog.
        loadMarketingDialog();
    }

    @Override
    protected HomeV2Presenter createPresenter() {
        return new HomeV2Presenter();
    }

    public void loadMarketingDialog() {
        MainRecommendModel recommendModel = new MainRecommendModel();
        recommendModel.getMarketingContent(new Callback<MarketingContentBean>() {

            @Override
            public void onResponse(final Call<MarketingContentBean> call, final Response<MarketingContentBean> response) {
                final MarketingContentBean marketingContentBean = response.body();

                // The reply may arrive after the activity is gone; returning here avoids showing a
                // dialog on a detached or finishing activity.
                if (getActivity() == null || getActivity().isFinishing()) {
                    return;
                }
                // A positive repeat count selects the marketing card; otherwise, including a null
                // body, the phone-binding prompt appears when no phone is stored.
                if (marketingContentBean != null && marketingContentBean.getRepeat() > 0) {

                    if (shareDialog == null) {
                        shareDialog = new DialogShareCard();
                        shareDialog.setImageUrl(marketingContentBean.getImage());
                        shareDialog.show(getActivity().getSupportFragmentManager());
                        // Tapping the card closes it and opens the target given by its type, id,
                        // link and title.
                        shareDialog.setListener(targetType -> {
                            shareDialog.dismiss();
                            MainNewRecommendPresenter.openTarget(getContext(), marketingContentBean.getTarget_type(), marketingContentBean.getTarget_id(), marketingContentBean.getLink(), marketingContentBean.getTitle());
                        });
                    }
                } else if (android.text.TextUtils.isEmpty(AppContext.getPhone())) {
                    DialogUtil.requestBindPhoneNumDialogShow(getActivity());

                }
            }

            @Override
            public void onFailure(Call<MarketingContentBean> call, Throwable t) {
            }
        });
    }

    /**
     * Does nothing when there are no tabs. Tab id 1 gets a HomeContentType1 page and any other id
     * gets HomeContentType2; for example, ids [1, 5, 7] give Type1, Type2, Type2.
     */
    void setupViewPager() {
        if (tabData == null || tabData.isEmpty())
            return;

        fragments = new ArrayList<>();

        for (int i = 0; i < tabData.size(); i++) {
            if (tabData.get(i).getId() == 1) {
                fragments.add(new HomeContentType1(tabData.get(i).getId())); // 使用真实数据
            } else {
                fragments.add(new HomeContentType2(tabData.get(i).getId())); // 使用真实数据
            }
            tabLayout.addTab(tabLayout.newTab());
        }

        // Built on this fragment, so the pages live in its child fragment manager and follow its
        // lifecycle.
        pagerAdapter = new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };

        homeViewpager.setAdapter(pagerAdapter);

        // Attaching labels each tab from tabData through bindTabTitle and keeps the selected tab
        // and the current page in step.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, homeViewpager,
                (tab, position) -> bindTabTitle(tab, position));
        mediator.attach();
        homeViewpager.setNestedScrollingEnabled(true);
        // 设置viewpager的缓存
        homeViewpager.setOffscreenPageLimit(1);
    }


    @Override
    protected void initData() {
        super.initData();

        // Starts the tab fetch; the pager stays empty until onTabsLoaded runs.
        presenter.requestTabs();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(context).inflate(R.layout.fragment_home_view, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
