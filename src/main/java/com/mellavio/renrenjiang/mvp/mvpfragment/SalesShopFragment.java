/*
 * Shows a four-page pager of sales-shop lists with a row of four tab labels above it, and relays
 * data between outside callers and the page fragments. onCreateView inflates the layout and binds
 * views, then initPages builds or reuses the page fragments, hands each the dialog stored by
 * setChooseDialog, and installs the pager adapter and page listener. Tab clicks move the pager,
 * and each page change recolours the tabs so the one for the current page is highlighted. The
 * public set, update, refresh and get methods forward to the matching page, doing nothing or
 * returning null while that page does not exist yet.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.dialog.ChooseLiveToSellDialog;

import java.util.ArrayList;
import java.util.List;

public class SalesShopFragment extends Fragment {
    /**
     * Held only to pass to the pages in initPages; each page receives the value current at that
     * moment, so setChooseDialog must run before the view is created for the pages to get a
     * non-null dialog.
     */
    private ChooseLiveToSellDialog chooseDialog;

    /**
     * Rebuilt on every initPages call; its order fixes the pager indices used by onClick and
     * onPageSelected: 0 column, 1 private, 2 service, 3 package.
     */
    private List<Fragment> fragments;
    private List<String> titles;

    /**
     * The four page fields are created on the first initPages and kept across view recreations;
     * they are null before that, which every forwarding method checks.
     */
    private ColumnSalesShopFragment columnFragment;
    private PrivateSalesShopFragment privateFragment;
    private ServiceSalesShopFragment serviceFragment;
    private PackageSalesShopFragment packageFragment;

    @BindView(R.id.tv_cloumn)
    TextView tvCloumn;
    @BindView(R.id.tv_private_education)
    TextView tvPrivateEducation;
    @BindView(R.id.tv_package)
    TextView tvPackage;
    @BindView(R.id.tv_servie)
    TextView tvServie;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    public void setPrivateList(List<MyPrivateTeaBean.ListBean> privateList) {
        if (privateFragment != null){
            privateFragment.showItems(privateList);
        }
    }

    public void setServiceList(List<ServiceBean> servicelist) {
        if (serviceFragment != null){
            serviceFragment.setServices(servicelist);
        }
    }

    /**
     * The refresh methods pass no data; each only calls the page's own end-of-load method, and the
     * data itself arrives through the set and update methods.
     */
    public void refreshColumn() {
        if (columnFragment != null){
            columnFragment.finishLoading();
        }
    }

    public void refreshPackage() {
        if (packageFragment != null){
            packageFragment.finishLoading();
        }
    }

    public void refreshPrivate() {
        if (privateFragment != null){
            privateFragment.hideLoading();
        }
    }

    public void refreshService() {
        if (serviceFragment != null){
            serviceFragment.onDataLoadFinished();
        }
    }

    /**
     * Returns null, not an empty list, before the first onCreateView, so callers must check for
     * null.
     */
    public List<ColumnBean.ColumnsBean> getColumnList() {
        if (columnFragment == null){
            return null;
        }
        return columnFragment.getColumns();
    }

    /**
     * The indices must match the fragments order in initPages: the package tab jumps to 3 and the
     * service tab to 2. For example, tapping tv_package calls setCurrentItem(3); if the page
     * changes, onPageSelected(3) then highlights tvPackage.
     */
    @OnClick({R.id.tv_cloumn, R.id.tv_private_education, R.id.tv_package, R.id.tv_servie})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cloumn:
                vpViewPager.setCurrentItem(0);
                break;
            case R.id.tv_private_education:
                vpViewPager.setCurrentItem(1);
                break;
            case R.id.tv_package:
                vpViewPager.setCurrentItem(3);
                break;
            case R.id.tv_servie:
                vpViewPager.setCurrentItem(2);
                break;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_ attributes from the XML are not
        // resolved against the container; the fragment manager attaches the returned view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_sales_shop_fragment, null);
        // Binding must come before initPages, which reads vpViewPager and the four tab fields.
        ButterKnife.bind(this, view);

        // This runs on every view creation. Existing page fields are kept, so a recreated view
        // still reaches the pages that the pager re-attaches.
        initPages();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public List<PromotionalPackageBean.ListBean> getPackageList() {
        if (packageFragment == null){
            return null;
        }
        return packageFragment.getPackages();
    }

    public List<MyPrivateTeaBean.ListBean> getPrivateList(){
        if (privateFragment == null){
            return null;
        }
        return privateFragment.getItems();
    }

    public void setColumnList(List<ColumnBean.ColumnsBean> columnsBeans) {
        if (columnFragment != null){
            columnFragment.setColumns(columnsBeans);
        }
    }

    /**
     * Public, but it uses vpViewPager, so it only works after ButterKnife.bind; each call installs
     * a new adapter and a new page listener.
     */
    public void initPages() {
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        titles.add("专栏");
        titles.add("服务");


        // The null checks keep the same page instances across calls, so data already handed to
        // them and the lists returned by the getters stay tied to the pages on screen.
        if (packageFragment == null) packageFragment = new PackageSalesShopFragment();
        if (columnFragment == null) columnFragment = new ColumnSalesShopFragment();
        if (privateFragment == null) privateFragment = new PrivateSalesShopFragment();
        if (serviceFragment == null) serviceFragment = new ServiceSalesShopFragment();

        // Re-run on every call, so a dialog stored between two view creations reaches the pages on
        // the next one; the pages get null if setChooseDialog was never called.
        packageFragment.setEventListener(chooseDialog);
        columnFragment.setListener(chooseDialog);
        privateFragment.setSalesShopListener(chooseDialog);
        serviceFragment.setEventListener(chooseDialog);

        fragments.add(columnFragment);
        fragments.add(privateFragment);
        fragments.add(serviceFragment);
        fragments.add(packageFragment);


        // The child fragment manager makes the pages belong to this fragment rather than to its
        // activity; FragmentPagerAdapter asks getItem only for positions whose fragment the
        // manager does not already hold.
        FragmentPagerAdapter adapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                if (fragments == null) {
                    return 0;
                }
                return fragments.size();
            }

            @Override
            public Fragment getItem(int i) {
                return fragments.get(i);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        vpViewPager.setAdapter(adapter);

        // setOnPageChangeListener replaces any earlier listener, so repeated initPages calls leave
        // one active listener; no page-selected call is made for the initial page, so the tab
        // styling at start comes from the layout.
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Each branch sets all four tabs: the selected one gets red text and the
                // red-bordered background, the other three grey text and the grey-bordered
                // background, so no earlier highlight is left behind; any index above 3 changes
                // nothing.
                if (i == 3){  //套餐包
                    tvCloumn.setTextColor(Color.parseColor("#808080"));
                    tvCloumn.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPrivateEducation.setTextColor(Color.parseColor("#808080"));
                    tvPrivateEducation.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvServie.setTextColor(Color.parseColor("#808080"));
                    tvServie.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPackage.setTextColor(Color.parseColor("#FA5D5C"));
                    tvPackage.setBackground(getResources().getDrawable(R.drawable.bg_border_fa5d5c_solid));
                }else if (i == 0){      //专栏
                    tvCloumn.setTextColor(Color.parseColor("#FA5D5C"));
                    tvCloumn.setBackground(getResources().getDrawable(R.drawable.bg_border_fa5d5c_solid));
                    tvPrivateEducation.setTextColor(Color.parseColor("#808080"));
                    tvPrivateEducation.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvServie.setTextColor(Color.parseColor("#808080"));
                    tvServie.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPackage.setTextColor(Color.parseColor("#808080"));
                    tvPackage.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                }else if (i == 1){      //私教
                    tvCloumn.setTextColor(Color.parseColor("#808080"));
                    tvCloumn.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPrivateEducation.setTextColor(Color.parseColor("#FA5D5C"));
                    tvPrivateEducation.setBackground(getResources().getDrawable(R.drawable.bg_border_fa5d5c_solid));
                    tvServie.setTextColor(Color.parseColor("#808080"));
                    tvServie.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPackage.setTextColor(Color.parseColor("#808080"));
                    tvPackage.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                }else if (i == 2){      //服务
                    tvCloumn.setTextColor(Color.parseColor("#808080"));
                    tvCloumn.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvPrivateEducation.setTextColor(Color.parseColor("#808080"));
                    tvPrivateEducation.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                    tvServie.setTextColor(Color.parseColor("#FA5D5C"));
                    tvServie.setBackground(getResources().getDrawable(R.drawable.bg_border_fa5d5c_solid));
                    tvPackage.setTextColor(Color.parseColor("#808080"));
                    tvPackage.setBackground(getResources().getDrawable(R.drawable.bg_border_dddee0_solid));
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Asks each existing page to redraw from the data its adapter already holds; pages not yet
     * created are skipped.
     */
    public void refreshAll() {
        if (columnFragment != null){
            columnFragment.refreshAdapter();
        }
        if (serviceFragment != null){
            serviceFragment.refreshAdapter();
        }
        if (packageFragment != null){
            packageFragment.refreshAdapter();
        }
        if (privateFragment != null){
            privateFragment.refreshAdapter();
        }
    }

    public void updatePrivateList(List<MyPrivateTeaBean.ListBean> privateList) {
        if (privateFragment != null){
            privateFragment.setItems(privateList);
        }
    }

    /**
     * Forwards to appendServices, whereas setServiceList forwards to setServices; which method a
     * caller picks decides what the service page does with the list.
     */
    public void updateServiceList(List<ServiceBean> servicelist) {
        if (serviceFragment != null){
            serviceFragment.appendServices(servicelist);
        }
    }

    public void updateColumnList(List<ColumnBean.ColumnsBean> columnsBeans) {
        if (columnFragment != null){
            columnFragment.refreshColumns(columnsBeans);
        }
    }

    public void updatePackageList(List<PromotionalPackageBean.ListBean> packages) {
        if (packageFragment!= null){
            packageFragment.updatePackages(packages);
        }
    }

    /**
     * Only stores the dialog; the pages receive it on the next initPages, which runs on the next
     * view creation.
     */
    public void setChooseDialog(ChooseLiveToSellDialog dialog) {
        this.chooseDialog = dialog;
    }

    /**
     * Like the other getters, yields null until the first initPages has created the service page.
     */
    public List<ServiceBean> getServiceList() {
        if (serviceFragment == null){
            return null;
        }
        return serviceFragment.getServices();
    }

    public void setPackageList(List<PromotionalPackageBean.ListBean> packageList) {
        if (packageFragment != null){
            packageFragment.setPackages(packageList);
        }
    }
}
