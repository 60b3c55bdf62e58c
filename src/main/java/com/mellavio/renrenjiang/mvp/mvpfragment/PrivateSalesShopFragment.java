/*
 * Shows private-teacher entries in an XListView inside a swipe-refresh layout and forwards each
 * user action as a numeric event code to the OnSalesShopEventListener set by the host.
 * onCreateView binds the fields and runs initView, which wires the swipe gesture to event 41 and
 * list load-more to event 42, then fires event 41 at once for the first load. The host replaces
 * rows with showItems or appends with setItems, then calls hideLoading.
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

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyPrivateTeaBean;
import com.mellavio.renrenjiang.mvp.adapter.SalesShopTypeAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class PrivateSalesShopFragment extends Fragment implements XListView.IXListViewListener, OnRVItemClickListener<MyPrivateTeaBean.ListBean> {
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
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    /**
     * Must be set through setSalesShopListener before the view is created, because initView and
     * every gesture call it without a null check.
     */
    OnSalesShopEventListener salesShopListener;
    /**
     * Null until onCreateView runs; getItems and refreshAdapter tolerate that, while setItems and
     * showItems need the view to exist.
     */
    SalesShopTypeAdapter adapter = null;

    private void initView() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(xlvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                salesShopListener.onSalesShopEvent(41, 0);
            }
        });

        // The list's own pull-to-refresh is off, so refresh comes only from the swipe layout; the
        // bottom load-more stays on and reaches onLoadMore.
        xlvColumn.setPullRefreshEnable(false);
        xlvColumn.setPullLoadEnable(true);
        xlvColumn.setXListViewListener(this);
        adapter = new SalesShopTypeAdapter(3469);
        adapter.setContext(getContext());
        adapter.setItemClickListener(this);
        xlvColumn.setAdapter(adapter);
        tvBindingSaleClomun.setText("您没有可以绑定的私教");
        salesShopListener.onSalesShopEvent(41, 0);
    }

    /**
     * Resets the loading panel, the swipe spinner and both list footers in one call, so it fits
     * the end of any kind of load.
     */
    public void hideLoading() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
        xlvColumn.stopRefresh();
        xlvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }


    public List<MyPrivateTeaBean.ListBean> getItems() {
        return adapter == null ? null : adapter.getPrivateTeas();
    }

    public void refreshAdapter() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadMore() {
        salesShopListener.onSalesShopEvent(42, 0);
    }

    /**
     * Stays empty because pull-to-refresh on the list is disabled in initView.
     */
    @Override
    public void onRefresh() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sales_shop_fragment, null);
        ButterKnife.bind(this, view);
        initView();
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

    public void setItems(List<MyPrivateTeaBean.ListBean> privateList) {
        adapter.addPrivateTeas(privateList);
    }

    /**
     * A null or empty list shows the empty-state layout and any other hides it; for example, an
     * empty first page shows it and three entries hide it.
     */
    public void showItems(List<MyPrivateTeaBean.ListBean> privateTeas) {
        adapter.setPrivateTeas(privateTeas);
        if (privateTeas == null || privateTeas.size() == 0)
            rlShoppingCartDefault.setVisibility(View.VISIBLE);
        else
            rlShoppingCartDefault.setVisibility(View.GONE);
    }

    /** The screen that hosts this page's sheet (DialogAddShop hands it in). */
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setSalesShopListener(OnSalesShopEventListener salesShopListener) {
        this.salesShopListener = salesShopListener;
    }

    /**
     * Position 0 sends event 44 and any other position sends 43, both with the tapped entry's id.
     */
    @Override
    public void onItemClick(View view, MyPrivateTeaBean.ListBean entity, int position) {
        if (position == 0)
            salesShopListener.onSalesShopEvent(44, entity.getId());
        else
            salesShopListener.onSalesShopEvent(43, entity.getId());
    }

    @Override
    public void onItemLongClick(View view, MyPrivateTeaBean.ListBean entity, int position) {

    }
}
