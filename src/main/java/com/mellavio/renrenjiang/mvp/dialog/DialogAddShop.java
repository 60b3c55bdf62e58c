/*
 * Bottom-sheet dialog with four tabs, each backed by a sales-shop fragment, which the host
 * TrailerCreateAdvancedActivity fills with data and reads data back from. setTrailerActivity must
 * be called before the view is built. initView hands that activity to every fragment as both
 * activity and listener, and wires the close text to its closeShopDialog. The public set, append,
 * get and reset methods forward to whichever fragment instance is current; they do nothing, or
 * return null, while that fragment is absent. The pager adapter replaces the cached instances when
 * the fragment manager returns restored fragments.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.mvpactivity.TrailerCreateAdvancedActivity;
import com.mellavio.renrenjiang.mvp.mvpfragment.ColumnSalesShopFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.PackageSalesShopFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.PrivateSalesShopFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.ServiceSalesShopFragment;
import com.mellavio.renrenjiang.ui.custom.BaseBottomSheetDialogCloseFragment;
import com.mellavio.renrenjiang.ui.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class DialogAddShop extends BaseBottomSheetDialogCloseFragment {
    /**
     * These four references can be replaced in instantiateItem, so every forwarding method reaches
     * the fragment actually attached to the pager.
     */
    private ColumnSalesShopFragment columnFragment;
    private PrivateSalesShopFragment privateFragment;
    private ServiceSalesShopFragment serviceFragment;
    private PackageSalesShopFragment packageFragment;
    @BindView(R.id.tl_shop)
    TabLayout tl;
    @BindView(R.id.vp_shop)
    NoScrollViewPager vp;
    /**
     * Positions in tabTitles must match positions in fragments, because getPageTitle and getItem
     * index them with the same position.
     */
    private List<String> tabTitles;
    private List<Fragment> fragments;
    @BindView(R.id.tv_shop_close)
    TextView tvClose;
    @BindView(R.id.rl_loading)
    RelativeLayout loading;//加载布局
    @BindView(R.id.rl_bg)
    RelativeLayout rlBg;
    private TrailerCreateAdvancedActivity trailerActivity;
    private void initView() {
        setHeight(600);
        setShowHeight(true);
        fragments = new ArrayList<>();
        tabTitles = new ArrayList<>();

        // Titles are matched by position to the fragments added below: index 0 is the column
        // fragment, 1 private, 2 service and 3 package.
        tabTitles.add("专栏");
        tabTitles.add("私教");
        tabTitles.add("服务");
        tabTitles.add("套餐");

        columnFragment=new ColumnSalesShopFragment();
        privateFragment=new PrivateSalesShopFragment();
        serviceFragment=new ServiceSalesShopFragment();
        packageFragment=new PackageSalesShopFragment();

        // If setTrailerActivity was not called first, each fragment receives null here.
        columnFragment.setActivity(trailerActivity);
        privateFragment.setActivity(trailerActivity);
        serviceFragment.setActivity(trailerActivity);
        packageFragment.setActivity(trailerActivity);

        columnFragment.setListener(trailerActivity);
        privateFragment.setSalesShopListener(trailerActivity);
        serviceFragment.setEventListener(trailerActivity);
        packageFragment.setEventListener(trailerActivity);
        fragments.add(columnFragment);
        fragments.add(privateFragment);
        fragments.add(serviceFragment);
        fragments.add(packageFragment);

        // Restyles tabs as selection changes, using a custom view instead of the default label,
        // and copies the tab text into it each time.
        tl.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view is inflated only once per tab; setting it on every call would
                // inflate a fresh view each time.
                if(tab.getCustomView()==null){
                    tab.setCustomView(R.layout.item_shop_tab);
                }
                TextView textView= tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(Color.parseColor("#FA5D5C"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                textView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_shop_tab_selected));
                textView.setText(tab.getText());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if(tab.getCustomView()==null){
                    tab.setCustomView(R.layout.item_shop_tab);
                }
                TextView textView= tab.getCustomView().findViewById(R.id.tv_tab_title);
                textView.setTextColor(Color.parseColor("#8B8B8B"));
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setBackgroundColor(Color.TRANSPARENT);
                textView.setText(tab.getText());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        vp.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                // The null guard returns a count of zero if the adapter is queried before the list
                // exists.
                return fragments == null ? 0 : fragments.size();
            }

            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // FragmentPagerAdapter's super call returns a fragment already held by the
                // fragment manager under this page's tag, for example after a restore. That
                // fragment differs from the new one in the list, so it is swapped in and given the
                // activity and listener again. Without this, the fields would point at fragments
                // that are never shown.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                if (fragment != fragments.get(position)) {
                    fragments.set(position, fragment);
                    if (fragment instanceof ColumnSalesShopFragment) {
                        columnFragment = (ColumnSalesShopFragment) fragment;
                        columnFragment.setActivity(trailerActivity);
                        columnFragment.setListener(trailerActivity);
                    } else if (fragment instanceof PrivateSalesShopFragment) {
                        privateFragment = (PrivateSalesShopFragment) fragment;
                        privateFragment.setActivity(trailerActivity);
                        privateFragment.setSalesShopListener(trailerActivity);
                    } else if (fragment instanceof ServiceSalesShopFragment) {
                        serviceFragment = (ServiceSalesShopFragment) fragment;
                        serviceFragment.setActivity(trailerActivity);
                        serviceFragment.setEventListener(trailerActivity);
                    } else if (fragment instanceof PackageSalesShopFragment) {
                        packageFragment = (PackageSalesShopFragment) fragment;
                        packageFragment.setActivity(trailerActivity);
                        packageFragment.setEventListener(trailerActivity);
                    }
                }
                return fragment;
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                // Returns the title at the same position as the fragment; setupWithViewPager uses
                // these strings as the tab labels.
                return tabTitles.get(position);
            }
        });
        // This must come after setAdapter, because the tabs are created from the adapter's count
        // and titles.
        tl.setupWithViewPager(vp);
        // With four pages, a limit of 3 keeps every page alive: from page 0, pages 1 to 3 are in
        // range; from page 3, pages 0 to 2. So data pushed to a tab that is not on screen still
        // reaches a live fragment.
        vp.setOffscreenPageLimit(3);

        tvClose.setOnClickListener(view -> trailerActivity.closeShopDialog());
        // The flag is written into the host activity's intent, not the dialog's arguments, so it
        // stays on that intent after the dialog closes.
        getActivity().getIntent().putExtra("dialogSp",true);
    }
    /**
     * Each reset calls its own fragment's end-of-loading method, and each of these methods has a
     * different name.
     */
    public void resetColumnFragment(){
        if(columnFragment!=null)
            columnFragment.finishLoading();
    }
    public void resetPackageFragment(){
        if(packageFragment!=null)
            packageFragment.finishLoading();
    }
    public void resetPrivateFragment(){
        if(privateFragment!=null)
            privateFragment.hideLoading();
    }
    public void resetServiceFragment(){
        if(serviceFragment!=null)
            serviceFragment.onDataLoadFinished();
    }
    /**
     * The set methods and the matching append methods below call different methods on each
     * fragment, so each path must be kept paired with the right fragment call.
     */
    public void setColumnData(List<ColumnBean.ColumnsBean> activitiesBeanList){
        if(columnFragment!=null)
            columnFragment.refreshColumns(activitiesBeanList);
    }
    public void setPackageData(List<PromotionalPackageBean.ListBean> activitiesBeanList){
        if(packageFragment!=null)
            packageFragment.updatePackages(activitiesBeanList);
    }
    public void setPrivateData(List<MyPrivateTeaBean.ListBean> activitiesBeanList){
        if(privateFragment!=null)
            privateFragment.showItems(activitiesBeanList);
    }
    public void setServiceData(List<ServiceBean> activitiesBeanList){
        if(serviceFragment!=null)
            serviceFragment.setServices(activitiesBeanList);
    }

    /**
     * Returns null, not an empty list, while the column fragment has not been created.
     */
    public List<ColumnBean.ColumnsBean> getColumnData(){
        return columnFragment == null ? null : columnFragment.getColumns();
    }
    public List<PromotionalPackageBean.ListBean> getPackageData(){
        return packageFragment == null ? null : packageFragment.getPackages();
    }
    public List<MyPrivateTeaBean.ListBean> getPrivateData(){
        return privateFragment == null ? null : privateFragment.getItems();
    }
    public List<ServiceBean> getServiceData(){
        return serviceFragment == null ? null : serviceFragment.getServices();
    }

    /**
     * Uses the bound loading view directly, so it is valid only between binding in initView and
     * unbinding.
     */
    public void hideLoading(){
        loading.setVisibility(View.GONE);
    }

    public void appendColumnData(List<ColumnBean.ColumnsBean> activitiesBeanList){
        if(columnFragment!=null)
            columnFragment.setColumns(activitiesBeanList);//添加数据
    }

    public void setTrailerActivity(TrailerCreateAdvancedActivity mDialog) {
        this.trailerActivity=mDialog;
    }

    public void appendPackageData(List<PromotionalPackageBean.ListBean> activitiesBeanList) {
        if(packageFragment!=null)
            packageFragment.setPackages(activitiesBeanList);
    }

    public void appendPrivateData(List<MyPrivateTeaBean.ListBean> activitiesBeanList) {
        if(privateFragment!=null)
            privateFragment.setItems(activitiesBeanList);
    }

    public void appendServiceData(List<ServiceBean> activitiesBeanList) {
        if(serviceFragment!=null)
            serviceFragment.appendServices(activitiesBeanList);
    }

    /**
     * Refreshes the adapter of each fragment that exists and skips any that is still null.
     */
    public void refreshAllFragments() {
        if(columnFragment!=null)
            columnFragment.refreshAdapter();
        if(privateFragment!=null)
           privateFragment.refreshAdapter();
        if(packageFragment!=null)
           packageFragment.refreshAdapter();
        if(serviceFragment!=null)
           serviceFragment.refreshAdapter();
    }
    public void showLoading(){
        loading.setVisibility(View.VISIBLE);
    }
  

    @Override
    public void initView(Bundle savedInstanceState) {
        // Binding has to come first, because initView uses tl, vp and tvClose straight away.
        ButterKnife.bind(this,rootView);
        initView();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_add_shop;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
