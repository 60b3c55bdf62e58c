/*
 * Shows a list of sales columns in an XListView inside a swipe-refresh layout, and forwards user
 * actions to an OnSalesShopEventListener as numeric codes with an id. The host supplies data
 * through setColumns, which appends, and refreshColumns, which replaces the list and toggles the
 * empty placeholder. The host then calls finishLoading to stop each indicator. setListener must be
 * called before the view is created, because initViews sends the first request through the
 * listener straight away.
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
import com.mellavio.renrenjiang.model.bean.ColumnBean;
import com.mellavio.renrenjiang.mvp.adapter.SalesShopTypeAdapter;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class ColumnSalesShopFragment extends Fragment implements XListView.IXListViewListener,OnRVItemClickListener<ColumnBean.ColumnsBean> {
    @BindView(R.id.xlv_column)
    XListView xlvColumn;
    @BindView(R.id.swipe_favorite_refresh)
    CustomSwipeRefreshLayout swipeFavoriteRefresh;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.tv_binding_sale_clomun)
    TextView tvBindingSaleClomun;
    @BindView(R.id.rl_shopping_cart_default)
    RelativeLayout rlShoppingCartDefault;

    SalesShopTypeAdapter adapter;
    OnSalesShopEventListener listener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding happens before initViews, which uses the bound views and refreshRed.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sales_shop_fragment, null);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    private void initViews() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(xlvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-down on the swipe layout sends code 11 with id 0, the same request
                // initViews sends first.
                listener.onSalesShopEvent(11, 0);
            }
        });
        // XListView's own pull-down is off, so refresh comes from the swipe layout, while
        // load-more comes from the list footer.
        xlvColumn.setPullRefreshEnable(false);
        xlvColumn.setPullLoadEnable(true);
        xlvColumn.setXListViewListener(this);
        adapter = new SalesShopTypeAdapter(4502);
        adapter.setContext(getContext());
        adapter.setItemClickListener(this);
        xlvColumn.setAdapter(adapter);
        // Requests the first load; this throws if no listener was set beforehand.
        listener.onSalesShopEvent(11, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    public void finishLoading() {
        // The loading view is null-checked, but xlvColumn and swipeFavoriteRefresh are not, so
        // this must only be called while the view is bound.
        if (null != llDialogLoading) llDialogLoading.setVisibility(View.GONE);
        xlvColumn.stopRefresh();
        xlvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }

    public void setColumns(List<ColumnBean.ColumnsBean> columns) {
        adapter.addColumns(columns);
    }

    public List<ColumnBean.ColumnsBean> getColumns() {
        // Returns null before the view is created, since adapter is set in initViews.
        return (adapter == null) ? null : adapter.getColumns();
    }

    public void refreshColumns(List<ColumnBean.ColumnsBean> columns) {
        adapter.setColumns(columns);
        // An empty list shows the placeholder; columns must not be null.
        if (columns.size()==0){
            rlShoppingCartDefault.setVisibility(View.VISIBLE);

        }else {
            rlShoppingCartDefault.setVisibility(View.GONE);

        }
    }


    public void refreshAdapter() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }


    /** The screen that hosts this page's sheet (DialogAddShop hands it in). */
    Activity activity;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnSalesShopEventListener listener) {
        this.listener = listener;
    }


    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // Footer load-more sends code 12 with id 0; finishLoading stops its indicator.
        listener.onSalesShopEvent(12, 0);
    }

    @Override
    public void onItemClick(View view, ColumnBean.ColumnsBean t, int pos) {
        // The first row sends code 14 and every other row sends 13, each with that row's id.
        if (pos == 0){
            listener.onSalesShopEvent(14, t.getId());
        }else {
            listener.onSalesShopEvent(13, t.getId());
        }

    }

    @Override
    public void onItemLongClick(View view, ColumnBean.ColumnsBean t, int pos) {

    }
}
