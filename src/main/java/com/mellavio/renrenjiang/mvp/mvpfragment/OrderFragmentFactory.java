/*
 * Shows one list of orders whose type comes from the fragment arguments, with data loaded and
 * paged by an OrderPresenter. Swipe refresh and each resume call presenter.refresh, and pulling up
 * the list calls presenter.loadMore. The presenter answers through setItems, appendItems or
 * showErrorMessage, each of which hides the loading overlay. initData must run before initViews
 * because it reads the type and creates the adapter that initViews attaches. A confirmation dialog
 * calls completeService on the presenter, and page numbers are passed to the host activity through
 * the state-change listener.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.adapter.OrderListAdapter;
import com.mellavio.renrenjiang.mvp.iview.OrderView;
import com.mellavio.renrenjiang.mvp.listener.OnStateChangeListener;
import com.mellavio.renrenjiang.mvp.mvpactivity.OrderActivity;
import com.mellavio.renrenjiang.mvp.presenter.OrderPresenter;

import java.util.List;

import me.maxwin.view.XListView;

public class OrderFragmentFactory extends BaseMvpFragment<OrderPresenter> implements XListView.IXListViewListener, OrderView {
    @BindView(R.id.lv_order_fragment)
    XListView lvOrderFragment;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    @BindView(R.id.swipe_order_refresh)
    SwipeRefreshLayout swipeOrderRefresh;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_list_toast)
    LinearLayout llListToast;
    private OrderListAdapter orderListAdapter;
    private String orderType;
    private AlertDialog dialog;
    private OnStateChangeListener stateChangeListener;

    /**
     * Stores the type under "fragment_order_type" in the arguments, which initData reads back.
     * Building the fragment any other way leaves orderType null.
     */
    public static OrderFragmentFactory newInstance(String type) {
        OrderFragmentFactory fragment = new OrderFragmentFactory();
        Bundle bundle = new Bundle();
        bundle.putString("fragment_order_type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setItems(List<? extends ItemBean> items) {
        llDialogLoading.setVisibility(View.GONE);
        swipeOrderRefresh.setRefreshing(false);
        // The adapter always gets the new list, null included, before the notice and paging are
        // adjusted.
        orderListAdapter.replaceOrders((List) items);
        if (items == null || items.size() == 0) {
            llListToast.setVisibility(View.VISIBLE);
        } else {
            llListToast.setVisibility(View.GONE);
        }
        // Pull-up loading is enabled only when more than 4 items arrived. For example, 5 items
        // enable it and 4 leave it off.
        if (items != null && items.size() > 4) {
            lvOrderFragment.setPullLoadEnable(true);
        } else {
            lvOrderFragment.setPullLoadEnable(false);
        }
    }

    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // The host is cast to OrderActivity, so this fragment can only be attached to that
        // activity; any other host throws ClassCastException.
        setStateChangeListener((OrderActivity) getActivity());
        if (getArguments() != null) {
            orderType = getArguments().getString("fragment_order_type");
        }
        //  设置请求类型
        presenter.setUserType(orderType);
        //  设置适配器
        orderListAdapter = new OrderListAdapter(orderType, null);
    }

    @Override
    protected void initViews() {
        super.initViews();
        llListToast.setVisibility(View.GONE);
        orderListAdapter.setPresenter(presenter);
        // Pull refresh on the list is turned off because the surrounding SwipeRefreshLayout
        // handles refresh. Pull-load starts off until setItems sees enough items.
        lvOrderFragment.setPullLoadEnable(false);
        lvOrderFragment.setPullRefreshEnable(false);
        lvOrderFragment.setAdapter(orderListAdapter);
        swipeOrderRefresh.setColorSchemeColors(refreshRed);
        lvOrderFragment.setXListViewListener(this);
        swipeOrderRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh();
            }
        });
    }

    @Override
    public void onLoadMore() {
        presenter.loadMore();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Revealing the fragment reloads data only for this one order type. Other types rely
            // on onResumed.
            if (orderType.equals("fragment_order_type_refund_vender")) {
                presenter.requestData();
            }
        }
    }

    /**
     * The overlay is shown and the list refreshed on every resume, not just the first.
     */
    @Override
    protected void onResumed() {
        super.onResumed();
        llDialogLoading.setVisibility(View.VISIBLE);
        presenter.refresh();
    }

    /**
     * Public entry for the host to force the same reload a resume performs.
     */
    public void reloadData() {
        llDialogLoading.setVisibility(View.VISIBLE);
        presenter.refresh();
    }

    @Override
    public void appendItems(List<? extends ItemBean> items) {
        llDialogLoading.setVisibility(View.GONE);
        // Only stopLoadMore is called here, because appending comes from a pull-up and the swipe
        // indicator is not involved.
        orderListAdapter.appendOrders((List) items);
        lvOrderFragment.stopLoadMore();
    }

    @Override
    protected OrderPresenter createPresenter() {
        return new OrderPresenter(this);
    }

    /**
     * The message is not displayed. The method only clears the overlay, the swipe spinner and the
     * load-more footer, so no gesture stays stuck.
     */
    @Override
    public void showErrorMessage(String errorMessage) {
        llDialogLoading.setVisibility(View.GONE);
        swipeOrderRefresh.setRefreshing(false);
        lvOrderFragment.stopLoadMore();
    }

    @Override
    public void showDialog(String title, String content) {
        // The dialog is built once and reused. Title and content are set only on the first build,
        // and later calls show the same dialog again.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_noline_hascontent, null);
            TextView tvNoticeTitle = (TextView) dialogView.findViewById(R.id.tv_notice_title);
            TextView tvNoticeContent = (TextView) dialogView.findViewById(R.id.tv_notice_content);
            TextView btnDialogNegative = (TextView) dialogView.findViewById(R.id.btn_dialog_negative);
            TextView btnDialogPositive = (TextView) dialogView.findViewById(R.id.btn_dialog_positive);

            tvNoticeTitle.setText(title);
            tvNoticeContent.setText(content);

            dialog = builder.create();
            dialog.setView(dialogView);
            dialog.setCanceledOnTouchOutside(false);

            btnDialogNegative.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            btnDialogPositive.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The dialog closes before completeService is called, so the service is
                    // completed only after the user confirms.
                    presenter.completeService();
                }
            });
        }
        dialog.show();
    }

    @Override
    public void notifyPageNum(int pageNum) {
        // Passes the page number to the host under the "order_page_num" key, with no object
        // payload.
        stateChangeListener.onStateChanged("order_page_num", null, pageNum);
    }

    private void setStateChangeListener(OnStateChangeListener stateChangeListener) {
        this.stateChangeListener = stateChangeListener;
    }

    /**
     * The presenter's load-progress and data-change callbacks take no action in this fragment.
     */
    @Override
    public void onLoadComplete() {
    }

    @Override
    public void onLoadStart() {
    }

    @Override
    public void onDataChanged() {
    }
}
