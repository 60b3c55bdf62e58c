/*
 * Runs a bottom dialog for editing which items are attached for sale to one live room. The first
 * tab lists the room's currently bound items, and a second, optional tab lists the user's columns,
 * services, private-teach items and packages that can be added. Page fragments report user actions
 * through onSalesShopEvent as numeric codes, and the dialog turns each code into a request on
 * LiveSalesShopMgr, UserInfoModelImpl or SmartCouserModelimp. Replies flow back into the
 * fragments, and every content list is first marked against the bound items held by
 * bindingSaleFragment. The flag setters must be called before the view is bound, because initData
 * reads them once from bindView.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.application.MellavioApplication;
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.model.bean.NewLiveSalesShopBean;
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.imodel.LiveSalesShopMgr;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.mvp.model.SmartCouserModelimp;
import com.mellavio.renrenjiang.mvp.model.UserInfoModelImpl;
import com.mellavio.renrenjiang.mvp.mvpfragment.BindingSaleFragment;
import com.mellavio.renrenjiang.mvp.mvpfragment.SalesShopFragment;
import com.mellavio.renrenjiang.ui.widget.BaseBottomDialog;
import com.mellavio.renrenjiang.utils.RequestCallbackable;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 类描述：编辑直播间里的带货列表 page
 */
public class ChooseLiveToSellDialog extends BaseBottomDialog implements OnSalesShopEventListener {

    @BindView(R.id.tab_title)
    TabLayout tabTitle;
    @BindView(R.id.iv_cancel_dialog)
    ImageView ivCancelDialog;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.ll_tab_title)
    LinearLayout llTabTitle;
    @BindView(R.id.rl_sell_dialog)
    RelativeLayout rlSellDialog;
    @BindView(R.id.tv_push_success_ok)
    TextView tvPushSuccessOk;
    @BindView(R.id.ll_push_promp)
    LinearLayout llPushPromp;
    @BindView(R.id.rl_push_promp)
    RelativeLayout rlPushPromp;
    @BindView(R.id.iv_sort_cencel)
    ImageView ivSortCencel;
    @BindView(R.id.iv_sort_ok)
    ImageView ivSortOk;
    @BindView(R.id.rl_sort_promp)
    RelativeLayout rlSortPromp;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;

    /**
     * Defaults to -1 and is sent unchecked with every live-room request, so setLiveId has to be
     * called before any request fires.
     */
    private int liveId = -1;
    /**
     * Page index applied each time onStart runs. 0 is the bound-items page and 1 the content page,
     * which exists only when the content tab is not hidden.
     */
    private int selectedTab = 0;
    private String userId;
    /**
     * One page counter per content category. The x1 event resets it to 1, the x2 event increments
     * it, and the fetch callbacks compare it with 1 to choose which fragment list method to call.
     */
    private int columnPage = 1;
    private int servicePage = 1;
    private int privateTeachPage = 1;
    private int packetPage = 1;

    /**
     * Both flags are read only in initData, so changing them after the view is bound does not
     * alter the fragments or tabs already built.
     */
    private boolean sortable = true;
    private boolean hideContentTab = false;

    private BindingSaleFragment bindingSaleFragment = null;
    /**
     * Stays null when the content tab is hidden.
     */
    private SalesShopFragment salesShopFragment = null;

    private UserInfoModelImpl userInfoModel;
    private LiveSalesShopMgr salesShopMgr;

    /**
     * Set by bindView and released in onDestroyView, which nulls every bound view field; for that
     * reason the network callbacks null-check rlLoading and rlPushPromp before using them.
     */
    Unbinder unbinder;

    @Override
    public int getLayoutRes() {
        return R.layout.layout_choose_live_to_sell_dialog;
    }

    @Override
    public void bindView(View v) {
        // Binding must come before initData, which uses tabTitle, vpViewPager and rlLoading right
        // away.
        unbinder = ButterKnife.bind(this, v);
        initData();
    }

    private void initData() {
        // Held as a String because the fetch methods pass the user id to the models as text.
        userId = "" + AppContext.getUserId(MellavioApplication.getContext());
        //绑定的tab
        bindingSaleFragment = new BindingSaleFragment();
        bindingSaleFragment.setShowPrice(sortable);
        bindingSaleFragment.setSingleSelect(hideContentTab);
        // Registering the dialog as listener routes actions from the bound-items page into
        // onSalesShopEvent.
        bindingSaleFragment.setListener(this);
        List<Fragment> fragmentList = new ArrayList<>();

        fragmentList.add(bindingSaleFragment);


        // titleList and fragmentList are filled in step, index for index. The adapter counts pages
        // from titleList and serves them from fragmentList, so the two lists must stay the same
        // length.
        List titleList = new ArrayList();


        tabTitle.addTab(tabTitle.newTab().setText("直播购物"));
        titleList.add("直播购物");
        // With the content tab hidden only one page exists, so salesShopFragment stays null and
        // every branch below that needs it is skipped.
        if (!hideContentTab) {
            //内容仓库 tab
            salesShopFragment = new SalesShopFragment();
            salesShopFragment.setChooseDialog(this);
            fragmentList.add(salesShopFragment);
            tabTitle.addTab(tabTitle.newTab().setText("内容仓库"));
            titleList.add("内容仓库");
        }
        tabTitle.setupWithViewPager(vpViewPager);
        ChooseLiveToSellAdapter fragmentAdapter = new ChooseLiveToSellAdapter(getChildFragmentManager(),
                fragmentList, titleList);
        vpViewPager.setAdapter(fragmentAdapter);
        vpViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Returning to the bound page reloads it from the server, so items added or
                // revoked on the content page show up there.
                if (position == 0) {
                    loadSalesShop(true);
                } else {
                    if (bindingSaleFragment != null && bindingSaleFragment.hasItems()) {//有绑定对象才展示排序提示条
                        rlSortPromp.setVisibility(View.VISIBLE);
                    }
                    // Each cached content list is re-marked against the bound items before
                    // refreshAll, so binding flags follow any change made on the other page; lists
                    // never fetched are null and are skipped.
                    if (salesShopFragment != null) {

                        if (salesShopFragment.getColumnList() != null) {
                            List<ColumnBean.ColumnsBean> tempBeans = salesShopFragment.getColumnList();
                            markColumnsBinding(tempBeans);
                        }
                        if (salesShopFragment.getServiceList() != null) {
                            List<ServiceBean> tempBeans = salesShopFragment.getServiceList();
                            markServicesBinding(tempBeans);
                        }
                        if (salesShopFragment.getPrivateList() != null) {
                            List<MyPrivateTeaBean.ListBean> tempBeans = salesShopFragment.getPrivateList();
                            markPrivateTeachBinding(tempBeans);
                        }
                        if (salesShopFragment.getPackageList() != null) {
                            List<PromotionalPackageBean.ListBean> tempBeans = salesShopFragment.getPackageList();
                            markPackagesBinding(tempBeans);
                        }
                        salesShopFragment.refreshAll();
                    }
                }


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        userInfoModel = new UserInfoModelImpl();
        salesShopMgr = new LiveSalesShopMgr();
        // Nothing in initData hides this overlay. Only the callbacks of loadSalesShop,
        // pushBindings and removeBinding hide it.
        rlLoading.setVisibility(View.VISIBLE);
    }

    /**
     * 拉取最新的带货组信息
     */
    private void loadSalesShop(final boolean readyFetch) {
        // readyFetch is passed to the manager unchanged; every caller in this class passes true.
        salesShopMgr.loadNewLiveSalesShop(liveId, readyFetch, new Callback<NewLiveSalesShopBean>() {
            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
                if (response.body() != null) {
                    NewLiveSalesShopBean newLiveSalesShopBean = response.body();

                    // The result counts as non-empty when any one of the four categories has at
                    // least one item. For example, one bound service with no columns,
                    // private-teach items or packages still binds the bean and calls
                    // setCartDefaultVisible(false).
                    if (!(newLiveSalesShopBean.getColumn() == null || newLiveSalesShopBean.getColumn().size() <= 0) ||
                            !(newLiveSalesShopBean.getPrivateteach() == null || newLiveSalesShopBean.getPrivateteach().size() <= 0) ||
                            !(newLiveSalesShopBean.getService() == null || newLiveSalesShopBean.getService().size() <= 0) ||
                            !(newLiveSalesShopBean.getPacket() == null || newLiveSalesShopBean.getPacket().size() <= 0)) {
                        bindingSaleFragment.bindData(newLiveSalesShopBean);
                        bindingSaleFragment.setCartDefaultVisible(false);
                    } else {
                        // The mark methods and submitSortIds each treat a null selected bean as
                        // having every category empty.
                        bindingSaleFragment.bindData((NewLiveSalesShopBean) null);
                        bindingSaleFragment.setCartDefaultVisible(true);
                    }
                } else {
                    ToastUtil.showToast("请求出错");
                }
                // The refresh indicator and overlay are cleared on every reply, with or without a
                // body. rlLoading is null-checked because a reply can arrive after onDestroyView
                // has released the views.
                bindingSaleFragment.stopRefreshing();
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                bindingSaleFragment.stopRefreshing();
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 拉取专享的在售商品数据
     */
    public void fetchPrivateTeachers() {

        // A new model is created per call, unlike the shared userInfoModel and salesShopMgr.
        SmartCouserModelimp mySmartCouserModelimp = new SmartCouserModelimp();
        mySmartCouserModelimp.loadPrivateTeacher(String.valueOf(userId), privateTeachPage, new Callback<MyPrivateTeaBean>() {
            @Override
            public void onResponse(Call<MyPrivateTeaBean> call, Response<MyPrivateTeaBean> response) {
                if (response.body() != null) {
                    // Items are marked against the bound private-teach entries before they reach
                    // the fragment, so binding state is already set when the list is shown.
                    List<MyPrivateTeaBean.ListBean> tempBeans = response.body().getList();
                    markPrivateTeachBinding(tempBeans);
                    if (privateTeachPage == 1) {
                        salesShopFragment.setPrivateList(response.body().getList());
                    } else {
                        salesShopFragment.updatePrivateList(response.body().getList());
                    }
                } else {
                    ToastUtil.showToast("请求出错！");
                }
                // Called on every outcome, including a null body, so the fragment is told to
                // refresh whether or not data arrived.
                salesShopFragment.refreshPrivate();
            }

            @Override
            public void onFailure(Call<MyPrivateTeaBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                salesShopFragment.refreshPrivate();
            }
        });
    }

    /**
     * 拉取服务的在售商品数据
     */
    public void fetchServices() {

        // servicePage goes as the last argument. The reply is a raw string parsed by
        // ServiceBean.getListFromString, and only a parse result of null is reported as an error.
        userInfoModel.loadUserInfoByType(String.valueOf(userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {
                // An empty reply is not treated as an error: no toast appears, and the service
                // list is only refreshed.
                if (!TextUtils.isEmpty(s)) {
                    List<ServiceBean> beanList = ServiceBean.getListFromString(s);
                    if (beanList != null) {
                        List<ServiceBean> tempBeans = beanList;
                        markServicesBinding(tempBeans);
                        if (servicePage == 1) {
                            salesShopFragment.setServiceList(beanList);
                        } else {
                            salesShopFragment.updateServiceList(beanList);
                        }
                    } else {
                        ToastUtil.showToast("请求出错！");
                    }
                }
                salesShopFragment.refreshService();
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.showToast("网络出错！");
                salesShopFragment.refreshService();
            }
        }, servicePage);
    }

    /**
     * 拉取课程栏目
     */
    public void fetchColumns() {
        // Works like fetchServices. The string reply is parsed with
        // ColumnBean.parseColumnListFromJson and marked, then handed over with updateColumnList on
        // page 1 and setColumnList on later pages.
        userInfoModel.loadUserDetailPage(String.valueOf(userId), new RequestCallbackable<String>() {
            @Override
            public void onSuccess(String s) {

                //若请求成功的操作
                if (!TextUtils.isEmpty(s)) {
                    List<ColumnBean.ColumnsBean> columnsBeans = ColumnBean.parseColumnListFromJson(s);
                    if (columnsBeans != null) {
                        List<ColumnBean.ColumnsBean> tempBeans = columnsBeans;
                        markColumnsBinding(tempBeans);
                        if (columnPage == 1) {
                            salesShopFragment.updateColumnList(columnsBeans);
                        } else {
                            salesShopFragment.setColumnList(columnsBeans);
                        }
                    } else {
                        ToastUtil.showToast("请求出错！");
                    }
                }
                salesShopFragment.refreshColumn();
            }

            @Override
            public void onFailure(String s) {
                ToastUtil.showToast("网络出错！");
                salesShopFragment.refreshColumn();
            }
        }, columnPage);
    }

    /**
     * 提交当前页面已绑定商品的排序编号
     */
    public void submitSortIds() {
        // Sends one sort request per non-empty category, each with that category's ids joined by
        // commas in the order the bound fragment holds them; for column ids 5, 9 and 2 the string
        // is "5,9,2". Up to four requests can go out, and nothing is sent when the selected bean
        // is null.
        NewLiveSalesShopBean shopBean = bindingSaleFragment.getSelectedBean();

        // Reset at the start of each category block, so ids from one category never carry into the
        // next.
        String submitId = "";

        if (shopBean != null && shopBean.getColumn() != null && shopBean.getColumn().size() > 0) {
            // The first id opens the string and each later one is prefixed with a comma, so no
            // trailing separator is sent.
            submitId = shopBean.getColumn().get(0).getId() + "";
            for (int i = 1; i < shopBean.getColumn().size(); i++) {
                submitId = submitId + "," + shopBean.getColumn().get(i).getId();
            }
            sortBindings(submitId, "column");
        }
        if (shopBean != null && shopBean.getPrivateteach() != null && shopBean.getPrivateteach().size() > 0) {
            submitId = shopBean.getPrivateteach().get(0).getId() + "";
            for (int i = 1; i < shopBean.getPrivateteach().size(); i++) {
                submitId = submitId + "," + shopBean.getPrivateteach().get(i).getId();
            }
            sortBindings(submitId, "privateteach");
        }
        if (shopBean != null && shopBean.getPacket() != null && shopBean.getPacket().size() > 0) {
            submitId = shopBean.getPacket().get(0).getId() + "";
            for (int i = 1; i < shopBean.getPacket().size(); i++) {
                submitId = submitId + "," + shopBean.getPacket().get(i).getId();
            }
            sortBindings(submitId, "package");
        }
        if (shopBean != null && shopBean.getService() != null && shopBean.getService().size() > 0) {
            submitId = shopBean.getService().get(0).getId() + "";
            for (int i = 1; i < shopBean.getService().size(); i++) {
                submitId = submitId + "," + shopBean.getService().get(i).getId();
            }
            sortBindings(submitId, "service");
        }
    }

    /**
     * The two sort-bar buttons both clear the selection and hide the bar. Cancel sends code 36,
     * which only reloads the bound list, while confirm sends 31, which submits the new order
     * first.
     */
    @OnClick({R.id.iv_cancel_dialog, R.id.rl_sell_dialog, R.id.ll_tab_title, R.id.ll_push_promp, R.id.iv_sort_cencel, R.id.iv_sort_ok, R.id.tv_push_success_ok, R.id.rl_push_promp})
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping either the OK text or the prompt background just hides the push result panel
            // that pushBindings shows.
            case R.id.tv_push_success_ok://推送是否成功提示
            case R.id.rl_push_promp:

                rlPushPromp.setVisibility(View.GONE);
                break;

            case R.id.iv_sort_cencel://绑定数据排序退出

                bindingSaleFragment.clearSelection();
                onSalesShopEvent(36, 0);
                rlSortPromp.setVisibility(View.GONE);
                break;

            case R.id.iv_sort_ok://拖动排序后，点击确定，提交排序结果


                bindingSaleFragment.clearSelection();
                onSalesShopEvent(31, 0);
                rlSortPromp.setVisibility(View.GONE);
                break;

            case R.id.rl_sell_dialog:
            case R.id.iv_cancel_dialog://点击空白处或者叉叉退出

                dismiss();
                break;

        }
    }

    @Override
    public void onDestroyView() {
        // unbind nulls every bound view field, so any callback that arrives later must check a
        // view for null; a second unbind would throw.
        super.onDestroyView();
        unbinder.unbind();
    }

    public void setHideContentTab(boolean hideContentTab) {
        this.hideContentTab = hideContentTab;
    }

    @Override
    public void onStart() {
        super.onStart();
        // setSelectedTab takes effect only through this call, so it must be set before the dialog
        // starts; with the content tab hidden, ViewPager clamps index 1 to the single page.
        vpViewPager.setCurrentItem(selectedTab);
    }

    public void setLiveId(int liveId) {
        this.liveId = liveId;
    }

    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    @Override
    public void onSalesShopEvent(int type, int id) {
        switch (type) {
            case 11:
                columnPage = 1;
                // The bound list is reloaded first, so the page fetched afterwards is marked
                // against current bindings.
                loadSalesShopThenFetch(11);
                break;
            case 12:
                // The counter moves forward before the request is sent and keeps its new value
                // whatever the reply.
                columnPage++;
                fetchColumns();
                break;
            case 13:
                // Adding and revoking do not touch rlLoading or reload any list; only a toast
                // reports the outcome.
                addBinding(id, "column");
                break;
            case 14:
                revokeBinding(id, "column");
                break;
            case 21:
                servicePage = 1;
                loadSalesShopThenFetch(21);
                break;
            case 22:
                servicePage++;
                fetchServices();
                break;
            case 23:
                addBinding(id, "service");
                break;
            case 24:
                revokeBinding(id, "service");
                break;
            case 31:
                submitSortIds();

                break;
            case 32://column
                // For removals, the overlay is hidden by the reload that follows a successful
                // removal, or directly when the removal does not succeed.
                rlLoading.setVisibility(View.VISIBLE);
                removeBinding(id, "column");

                break;
            case 33://service

                rlLoading.setVisibility(View.VISIBLE);
                removeBinding(id, "service");
                break;
            case 34://column

                rlLoading.setVisibility(View.VISIBLE);
                // Every push code shows the overlay first; pushBindings hides it on every outcome
                // and shows the push result panel on an ok reply.
                pushBindings(id, "column");

                break;
            case 35://service

                rlLoading.setVisibility(View.VISIBLE);
                pushBindings(id, "service");
                break;
            case 36://此动作仅用于，bindFragment的列表控制，不用于排序

                rlLoading.setVisibility(View.VISIBLE);
                loadSalesShop(true);
                break;
            case 37://切换到内容仓库页

                // ViewPager clamps the index, so with only one page this stays on page 0.
                vpViewPager.setCurrentItem(1);
                break;
            case 41:
                privateTeachPage = 1;
                loadSalesShopThenFetch(41);
                break;
            case 42:
                privateTeachPage++;
                fetchPrivateTeachers();
                break;
            case 43:
                addBinding(id, "privateteach");
                break;
            case 44:
                revokeBinding(id, "privateteach");
                break;
            case 51:
                packetPage = 1;
                loadSalesShopThenFetch(51);
                break;
            case 52:
                packetPage++;
                fetchPromotionalPackages();
                break;
            case 53:
                addBinding(id, "packet");
                break;
            case 54:
                revokeBinding(id, "packet");
                break;
            case 61:
                rlLoading.setVisibility(View.VISIBLE);
                removeBinding(id, "packet");
                break;
            case 62:
                rlLoading.setVisibility(View.VISIBLE);
                removeBinding(id, "privateteach");
                break;
            case 63:
                rlLoading.setVisibility(View.VISIBLE);
                pushBindings(id, "packet");
                break;
            case 64:
                rlLoading.setVisibility(View.VISIBLE);
                pushBindings(id, "privateteach");
                break;
        }
    }


    private void addBinding(final int id, String type) {
        // Success means the reply body contains "ok" somewhere. Any other body shows nothing, and
        // only a transport failure shows the network toast.
        salesShopMgr.addShopItem(liveId, id, type, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {

                if (response.body() != null && response.body().contains("ok")) {
                    ToastUtil.showToast("添加成功");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    private void loadSalesShopThenFetch(final int action) {
        // Binds the reply the same way loadSalesShop does, but leaves the overlay and refresh
        // indicator alone and then starts the fetch that matches action. A null body still goes on
        // to the fetch, which then marks against whatever was bound before.
        salesShopMgr.loadNewLiveSalesShop(liveId, true, new Callback<NewLiveSalesShopBean>() {
            @Override
            public void onResponse(Call<NewLiveSalesShopBean> call, Response<NewLiveSalesShopBean> response) {
                if (response.body() != null) {
                    NewLiveSalesShopBean newLiveSalesShopBean = response.body();

                    if (!(newLiveSalesShopBean.getColumn() == null || newLiveSalesShopBean.getColumn().size() <= 0) ||
                            !(newLiveSalesShopBean.getPrivateteach() == null || newLiveSalesShopBean.getPrivateteach().size() <= 0) ||
                            !(newLiveSalesShopBean.getService() == null || newLiveSalesShopBean.getService().size() <= 0) ||
                            !(newLiveSalesShopBean.getPacket() == null || newLiveSalesShopBean.getPacket().size() <= 0)) {
                        bindingSaleFragment.bindData(newLiveSalesShopBean);
                        bindingSaleFragment.setCartDefaultVisible(false);
                    } else {
                        bindingSaleFragment.bindData((NewLiveSalesShopBean) null);
                        bindingSaleFragment.setCartDefaultVisible(true);
                    }
                }


                // action is one of 11, 21, 41 or 51; any other value fetches nothing.
                if (action == 51) {
                    fetchPromotionalPackages();
                } else if (action == 11) {
                    fetchColumns();
                } else if (action == 21) {
                    fetchServices();
                } else if (action == 41) {
                    fetchPrivateTeachers();
                }
            }

            @Override
            public void onFailure(Call<NewLiveSalesShopBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                // No fetch runs on failure, but the matching content page is still told to
                // refresh.
                if (action == 51) {
                    salesShopFragment.refreshPackage();
                } else if (action == 11) {
                    salesShopFragment.refreshColumn();
                } else if (action == 21) {
                    salesShopFragment.refreshService();
                } else if (action == 41) {
                    salesShopFragment.refreshPrivate();
                }
            }
        });
    }

    private void pushBindings(int id, String type) {
        // An ok reply shows the rlPushPromp panel, which stays until the user taps it or its OK
        // text; any other reply, including a null body, toasts a failure.
        salesShopMgr.updateShopItem(liveId, id, type, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (response.body().contains("ok")) {
                        if (rlPushPromp != null) {
                            rlPushPromp.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ToastUtil.showToast("推送失败");
                    }
                } else {
                    ToastUtil.showToast("推送失败");
                }
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    private void sortBindings(String submitId, String tabType) {
        // Each category's reply triggers its own reload, so sorting two categories reloads the
        // bound list twice.
        salesShopMgr.submitShopForm(liveId, submitId, tabType, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (response.body().contains("ok")) {
                        ToastUtil.showToast("排序成功");
                    } else {
                        ToastUtil.showToast("排序失败");
                    }

                } else {
                    ToastUtil.showToast("排序失败");
                }
                loadSalesShop(true);//不管如何。都应该刷新最新排序后的列表
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                loadSalesShop(true);
            }
        });
    }

    public void markPrivateTeachBinding(List<MyPrivateTeaBean.ListBean> local) {
        // Every local item is first reset to unbound, then flagged when some bound private-teach
        // entry has a product_id equal to its id. For bound product ids 3 and 7 and local ids 7
        // and 8, item 7 ends bound and item 8 unbound. The list is changed in place, and with no
        // bound entries every item is simply reset.
        NewLiveSalesShopBean serverData = bindingSaleFragment.getSelectedBean();
        if (serverData != null && serverData.getPrivateteach() != null && serverData.getPrivateteach().size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
                for (int j = 0; j < serverData.getPrivateteach().size(); j++) {
                    if (serverData.getPrivateteach().get(j).getProduct_id() == local.get(i).getId()) {
                        local.get(i).setBinding(true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
            }
        }
    }

    public void markPackagesBinding(List<PromotionalPackageBean.ListBean> local) {
        // Same reset-then-match pass as for private-teach items, against the bound packages
        // returned by getPacket.
        NewLiveSalesShopBean serverData = bindingSaleFragment.getSelectedBean();
        if (serverData != null && serverData.getPacket() != null && serverData.getPacket().size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
                for (int j = 0; j < serverData.getPacket().size(); j++) {
                    if (serverData.getPacket().get(j).getProduct_id() == local.get(i).getId()) {
                        local.get(i).setBinding(true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
            }
        }
    }

    /**
     * 将拉取下来的数据和当前已经绑定的数据进行对比，设置绑定状态
     */
    public void markColumnsBinding(List<ColumnBean.ColumnsBean> local) {
        // Matches on the bound column entries' product_id, with at most local size times bound
        // size comparisons.
        NewLiveSalesShopBean serverData = bindingSaleFragment.getSelectedBean();
        if (serverData != null && serverData.getColumn() != null && serverData.getColumn().size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
                for (int j = 0; j < serverData.getColumn().size(); j++) {
                    if (serverData.getColumn().get(j).getProduct_id() == local.get(i).getId()) {
                        local.get(i).setBinding(true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
            }
        }
    }

    /**
     * 将本地的列表数据和当前已经绑定的数据进行对比，设置绑定状态
     */
    public void markServicesBinding(List<ServiceBean> local) {
        // Same reset-then-match pass for services; every caller in this class checks that the
        // local list is non-null before calling.
        NewLiveSalesShopBean serverData = bindingSaleFragment.getSelectedBean();
        if (serverData != null && serverData.getService() != null && serverData.getService().size() > 0) {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
                for (int j = 0; j < serverData.getService().size(); j++) {
                    if (serverData.getService().get(j).getProduct_id() == local.get(i).getId()) {
                        local.get(i).setBinding(true);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < local.size(); i++) {
                local.get(i).setBinding(false);
            }
        }
    }

    private void revokeBinding(final int id, String type) {
        // Uses the same removeShopItem call as removeBinding but only toasts the outcome. It
        // neither reloads the bound list nor touches the overlay, and a null body shows nothing.
        salesShopMgr.removeShopItem(liveId, id, type, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (response.body().contains("ok")) {
                        ToastUtil.showToast("撤回成功");

                    } else {
                        ToastUtil.showToast("撤回失败");
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
            }
        });
    }

    private void fetchPromotionalPackages() {
        // Unlike the other fetches it sends no user id, and success also needs the body's result
        // to contain "ok". The list is marked against bound packages before updatePackageList on
        // page 1 or setPackageList on later pages.
        salesShopMgr.loadPromotionalPackage(packetPage, new Callback<PromotionalPackageBean>() {
            @Override
            public void onResponse(Call<PromotionalPackageBean> call, Response<PromotionalPackageBean> response) {
                if (response.body() != null && response.body().getResult().contains("ok")) {
                    //若请求成功的操作
                    markPackagesBinding(response.body().getList());
                    if (packetPage == 1) {
                        salesShopFragment.updatePackageList(response.body().getList());
                    } else {
                        salesShopFragment.setPackageList(response.body().getList());
                    }
                } else {
                    ToastUtil.showToast("请求出错");
                }
                salesShopFragment.refreshPackage();
            }

            @Override
            public void onFailure(Call<PromotionalPackageBean> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                salesShopFragment.refreshPackage();
            }
        });
    }

    /**
     * Only an "ok" response reloads the bound list, and that reload hides the overlay. Any other
     * outcome hides it here.
     */
    private void removeBinding(final int id, String type) {
        salesShopMgr.removeShopItem(liveId, id, type, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.body() != null) {
                    if (response.body().contains("ok")) {
                        ToastUtil.showToast("移除成功");
                        loadSalesShop(true);

                    } else {
                        ToastUtil.showToast("移除失败");
                        if (rlLoading != null) {
                            rlLoading.setVisibility(View.GONE);
                        }
                    }
                } else if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                ToastUtil.showToast("网络出错！");
                if (rlLoading != null) {
                    rlLoading.setVisibility(View.GONE);
                }
            }
        });
    }

    public void setSortable(boolean sortable) {
        // Reaches the bound-items fragment only through setShowPrice when initData runs.
        this.sortable = sortable;
    }

    /**
     * Pages are served by index from fragments and counted from titles. FragmentPagerAdapter keeps
     * the fragments it creates in the child manager and finds them again by getItemId, which here
     * is the position.
     */
    public class ChooseLiveToSellAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;
        private List<String> titles;

        public ChooseLiveToSellAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments != null ? fragments.get(i) : null;
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // toUpperCase changes only Latin letters, so the Chinese titles come back unchanged.
            return titles.get(position).toUpperCase();
        }
    }
}
