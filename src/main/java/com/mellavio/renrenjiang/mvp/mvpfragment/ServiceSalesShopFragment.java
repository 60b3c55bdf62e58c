/*
 * Shows a list of services with swipe-to-refresh and load-more, and leaves all fetching to an
 * OnSalesShopEventListener. A swipe refresh and the first load send event 21, reaching the end of
 * the list sends 22, and tapping an item sends 24 for the first row or 23 for any other, together
 * with the service id. The host pushes results back through setServices or appendServices and then
 * calls onDataLoadFinished to stop the spinners. setEventListener must be called before
 * onCreateView, because initViews sends event 21 at once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ServiceBean;
import com.mellavio.renrenjiang.mvp.adapter.SalesShopTypeAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class ServiceSalesShopFragment extends Fragment implements XListView.IXListViewListener, OnRVItemClickListener<ServiceBean> {

    @BindView(R.id.xlv_column)
    XListView xlvColumn;
    @BindView(R.id.swipe_favorite_refresh)
    CustomSwipeRefreshLayout swipeFavoriteRefresh;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_binding_sale_clomun)
    TextView tvBindingSaleClomun;
    @BindView(R.id.rl_shopping_cart_default)
    RelativeLayout rlShoppingCartDefault;

    OnSalesShopEventListener listener;

    SalesShopTypeAdapter adapter = null;

    /**
     * Kept so onDestroyView can clear the view fields; afterwards those fields are null, which
     * onDataLoadFinished and setServices check for.
     */
    private Unbinder unbinder;

    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sales_shop_fragment, null);
        // Binding comes before initViews because initViews reads the bound views and refreshRed.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(xlvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                listener.onSalesShopEvent(21, 0);
            }
        });

        // The list's own pull-to-refresh is switched off so that refreshing goes only through the
        // swipe layout, while load-more at the bottom stays on and reaches onLoadMore through the
        // listener set next.
        xlvColumn.setPullRefreshEnable(false);
        xlvColumn.setPullLoadEnable(true);
        xlvColumn.setXListViewListener(this);

        adapter = new SalesShopTypeAdapter(1686);
        adapter.setContext(getContext());
        adapter.setItemClickListener(this);

        xlvColumn.setAdapter(adapter);
        tvBindingSaleClomun.setText("您没有可以绑定的服务");

        // The first load is requested while the view is being built; its results arrive later
        // through setServices.
        listener.onSalesShopEvent(21, 0);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The reference is cleared after unbinding, so a later onDestroyView skips unbind, which
        // would otherwise throw on a second call.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void onDataLoadFinished() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
        // The views are null after onDestroyView; the recreated view loads again by itself.
        if (xlvColumn == null) {
            return;
        }
        // Both list indicators are stopped along with the swipe spinner, because one method ends
        // refresh and load-more alike.
        xlvColumn.stopRefresh();
        xlvColumn.stopLoadMore();

        swipeFavoriteRefresh.setRefreshing(false);
    }

    /**
     * Returns null until onCreateView has built the adapter.
     */
    public List<ServiceBean> getServices() {
        if (adapter == null) return null;

        return adapter.getServices();
    }

    public void appendServices(List<ServiceBean> services) {
        // The adapter exists only after onCreateView, so appending has to come after it.
        adapter.addServices(services);
    }

    public void setServices(List<ServiceBean> services) {
        // The adapter gets the new list even when the view is gone; the empty-state layout is
        // toggled only while the views are bound, and it shows for an empty list.
        adapter.setServices(services);
        if (rlShoppingCartDefault == null) {
            return;
        }
        if (services.size() == 0) {
            rlShoppingCartDefault.setVisibility(View.VISIBLE);
        } else {
            rlShoppingCartDefault.setVisibility(View.GONE);
        }
    }

    public void refreshAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Left empty because pull-to-refresh on the list is disabled; refreshing goes through the
     * swipe layout's listener instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        listener.onSalesShopEvent(22, 0);
    }

    /** The screen that hosts this page's sheet (DialogAddShop hands it in). */
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setEventListener(OnSalesShopEventListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClick(View view, ServiceBean data, int position) {
        // The first row sends event 24 and any other row sends 23, both with the tapped service's
        // id.
        if (position == 0) {
            listener.onSalesShopEvent(24, data.getId());
        } else {
            listener.onSalesShopEvent(23, data.getId());
        }
    }

    @Override
    public void onItemLongClick(View view, ServiceBean data, int position) {

    }
}
