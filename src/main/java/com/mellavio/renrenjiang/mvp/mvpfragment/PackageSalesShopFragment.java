/*
 * Shows a pageable list of promotional packages and sends user actions as numeric event codes to
 * an OnSalesShopEventListener. That listener must be set before the view is created, because
 * initView requests the first page at once. Results come back through setPackages, which appends,
 * or updatePackages, which replaces the list and toggles the empty-state layout; finishLoading
 * then stops every loading indicator. A tap sends the package id, and a long press opens a details
 * dialog.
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
import com.mellavio.renrenjiang.model.bean.PromotionalPackageBean;
import com.mellavio.renrenjiang.mvp.adapter.SalesShopTypeAdapter;
import com.mellavio.renrenjiang.mvp.dialog.PackageDetailsItemsDialog;
import com.mellavio.renrenjiang.mvp.listener.OnRVItemClickListener;
import com.mellavio.renrenjiang.mvp.listener.OnSalesShopEventListener;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;

import java.util.List;

import me.maxwin.view.XListView;

public class PackageSalesShopFragment extends Fragment implements XListView.IXListViewListener, OnRVItemClickListener<PromotionalPackageBean.ListBean> {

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
	SalesShopTypeAdapter adapter = null;
	OnSalesShopEventListener eventListener;

	/**
	 * Runs from onCreateView after binding and ends by sending code 51, the same code a swipe
	 * refresh sends, so the first load and a refresh share one path.
	 */
	private void initView(){
		swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
		swipeFavoriteRefresh.setListView(xlvColumn);
		swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				eventListener.onSalesShopEvent(51, 0);
			}
		});
		xlvColumn .setPullRefreshEnable(false);
		xlvColumn .setPullLoadEnable(true);
		xlvColumn .setXListViewListener(this);
		adapter = new SalesShopTypeAdapter(4585);
		adapter.setContext(getContext());
		adapter.setItemClickListener(this);
		xlvColumn.setAdapter(adapter);
		tvBindingSaleClomun.setText("\u60a8\u6ca1\u6709\u53ef\u4ee5\u7ed1\u5b9a\u7684\u5957\u9910");
		eventListener.onSalesShopEvent(51, 0);
	}


	/**
	 * Stops the swipe spinner and the list's refresh and load-more states together, so one call
	 * ends any kind of load; it needs the view to exist, since only the loading overlay is
	 * null-checked.
	 */
	public void finishLoading(){
		if (llDialogLoading != null){
			llDialogLoading.setVisibility(View.GONE);
		}
		xlvColumn.stopRefresh();
		xlvColumn.stopLoadMore();
		swipeFavoriteRefresh.setRefreshing(false);
	}

	public void refreshAdapter(){
		if (adapter != null){
			adapter.notifyDataSetChanged();
		}
	}

	/**
	 * Returns null until onCreateView has built the adapter, so callers must handle null.
	 */
	public List<PromotionalPackageBean.ListBean> getPackages(){
		return adapter == null ? null : adapter.getPackages();
	}

	//==============================================================================================
	//下拉刷新
	@Override
	public void onRefresh() {
		// pull-to-refresh is disabled on the list; the swipe layout handles refreshing
	}

	@Override
	public void onLoadMore() {
		// Code 52 is sent when the list reaches its end; setPackages then appends a page instead
		// of replacing the list.
		eventListener.onSalesShopEvent(52, 0);
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_type_sales_shop_fragment, null);
		// Binding must come before initView, which reads every bound field and the bound colour.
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

	//==============================================================================================
	//Setter、Getter

	public void setPackages(List<PromotionalPackageBean.ListBean> packages){
		// Appends a page without touching the empty-state layout; adapter is null before
		// onCreateView, so this must not run earlier.
		adapter.addPackages(packages);
	}

	public void updatePackages(List<PromotionalPackageBean.ListBean> packages){
		adapter.setPackages(packages);
		// Visibility is set in both branches, so an empty result shows the empty-state layout and
		// a later result with three packages hides it again.
		if (packages.size() == 0) {
			rlShoppingCartDefault.setVisibility(View.VISIBLE);
		}else {
			rlShoppingCartDefault.setVisibility(View.GONE);
		}
	}

	/** The screen that hosts this page's sheet (DialogAddShop hands it in). */
	Activity activity;

	public void setActivity(Activity activity) {
		this.activity = activity;
	}

	public void setEventListener(OnSalesShopEventListener eventListener) {
		this.eventListener = eventListener;
	}

	//==============================================================================================
	//回调
	@Override
	public void onItemClick(View v, PromotionalPackageBean.ListBean data, int position) {
		// Position 0 sends code 54 and any other position sends 53, both with the package id;
		// tapping the third row (position 2) sends 53.
		int fetchColumn = position != 0
				? 53
				: 54;
		eventListener.onSalesShopEvent(fetchColumn, data.getId());
	}

	@Override
	public void onItemLongClick(View v, PromotionalPackageBean.ListBean data, int position) {
		// The summary starts empty and gains one segment for each nonzero count, in the order
		// columns, activities, services. With counts 2, 0, 3 it holds the column and service
		// segments; with all counts zero the dialog gets an empty string.
		String packageDetails = "";
		if (data.getColumns_count() > 0){
			packageDetails += "\u4e13\u680f" + data.getColumns_count() + "\u5957   ";
		}
		if (data.getActivities_count() > 0){
			packageDetails += "\u8bfe\u7a0b" + data.getActivities_count() + "\u5957   ";
		}
		if (data.getServices_count() > 0){
			packageDetails += "\u670d\u52a1" + data.getServices_count() + "\u4e2a";
		}

		PackageDetailsItemsDialog detailsItemsDialog = new PackageDetailsItemsDialog();
		detailsItemsDialog.setOrderId(data.getId());
		detailsItemsDialog.setBuyHidden(true);
		detailsItemsDialog.setPackageInfo(data.getTitle(), packageDetails, data.getPrice());
		detailsItemsDialog.show(getChildFragmentManager());
	}
}
