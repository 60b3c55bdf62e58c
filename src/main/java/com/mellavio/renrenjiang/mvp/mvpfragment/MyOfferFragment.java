/*
 * Shows one tab of the user's offers, chosen by the "page" argument (-1, 0, 1 or 2), as a paged
 * list with a no-data panel, a loading overlay and swipe-to-refresh. The fragment is the view for
 * MyOfferPresenter: loadOffers and onLoadMore pass pageIndex to resetPage and incrementPage, and
 * the presenter answers through the MyOfferView methods. hideProgress stops every refresh
 * indicator and can push this tab's total to MyOfferActivity. initData reads pageIndex before the
 * first loadOffers call, and every later request reuses it.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.MyOfferItemAdapter;
import com.mellavio.renrenjiang.mvp.iview.MyOfferView;
import com.mellavio.renrenjiang.mvp.mvpactivity.MyOfferActivity;
import com.mellavio.renrenjiang.mvp.presenter.MyOfferPresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.Toastor;

import me.maxwin.view.XListView;

public class MyOfferFragment extends BaseMvpFragment<MyOfferPresenter> implements MyOfferView, XListView.IXListViewListener {

    @BindView(R.id.lv_offer)
    XListView lvOffer;
    @BindView(R.id.srl_offer_refresh)
    CustomSwipeRefreshLayout swipeOfferRefresh;
    @BindView(R.id.tv_offer_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_offer_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_offer_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_loading_dialog)
    LinearLayout llDialogLoading;

    @BindColor(R.color.refresh_red_fa5d5c)
    int refreshRed;
    /**
     * The tab index taken from the "page" argument. It stays 0 when no arguments were set.
     */
    private int pageIndex;

    @Override
    public void showErrorMessage(String msg) {

    }

    private void initListView() {
        // The list drives only load-more. Pull-to-refresh comes from the surrounding swipe layout
        // instead.
        lvOffer.setPullRefreshEnable(false);
        lvOffer.setPullLoadEnable(true);
        lvOffer.setXListViewListener(this);
        presenter.initAdapter();
    }

    /**
     * Fills the no-data panel's title and tip through showToast and showSuccessMessage, which here
     * only set text on the two TextViews.
     */
    private void showNoDataHint() {
        showToast("没有数据");
        showSuccessMessage("~赶快去创建限时特惠吧~");
    }

    private void initSwipeRefresh() {
        swipeOfferRefresh.setColorSchemeColors(refreshRed);
        swipeOfferRefresh.setListView(lvOffer);
        // A swipe refresh reloads this tab from the first page through loadOffers.
        swipeOfferRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadOffers();
            }
        });
    }

    /**
     * Stores the tab index under "page", where initData reads it back. A fragment built with the
     * plain constructor therefore defaults to tab 0.
     */
    public static MyOfferFragment newInstance(int index) {
        MyOfferFragment myOfferFragment = new MyOfferFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", index);
        myOfferFragment.setArguments(bundle);
        return myOfferFragment;
    }

    /**
     * Asks the host to refresh all its fragments. The cast throws ClassCastException if the host
     * is not a MyOfferActivity.
     */
    @Override
    public void showEmptyState() {
        ((MyOfferActivity) getActivity()).refreshFragments();
    }

    @Override
    public void setOfferAdapter(MyOfferItemAdapter adapter) {
        lvOffer.setAdapter(adapter);
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_offer, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews() {
        showNoDataHint();
        initListView();
        initSwipeRefresh();
    }

    @Override
    public void onLoadMore() {
        // Load-more is ignored while presenter is null. Otherwise the next page for this tab is
        // requested.
        if (presenter != null) {
            presenter.incrementPage(pageIndex);
        }
    }

    @Override
    protected MyOfferPresenter createPresenter() {
        return MyOfferPresenter.create(this);
    }

    public void loadOffers() {
        presenter.resetPage(pageIndex);
    }

    @Override
    public void showProgress() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (llDialogLoading != null) {
            llDialogLoading.setVisibility(View.GONE);
        }
        // All three indicators are stopped, whether the call ended a refresh or a load-more.
        lvOffer.stopRefresh();
        lvOffer.stopLoadMore();
        swipeOfferRefresh.setRefreshing(false);
        MyOfferActivity mainActivity = (MyOfferActivity) getActivity();
        // After the fragment is detached, getActivity returns null and the counts are skipped.
        if (mainActivity == null) {
            return;
        }
        // Counts are pushed only when the tab's page number equals 1. pageIndex -1, 0, 1 and 2 map
        // to count slots 0, 1, 2 and 3. For example, pageIndex 1 with getProcessingPageNum() == 1
        // calls updateCounts(2, getProcessingTotalNum()).
        if (pageIndex == -1) {
            if (presenter.getAllPageNum() == 1) {
                mainActivity.updateCounts(0, presenter.getAllTotalNum());
            }
        } else if (pageIndex == 0) {
            if (presenter.getNotStartPageNum() == 1) {
                mainActivity.updateCounts(1, presenter.getNotStartTotalNum());
            }
        } else if (pageIndex == 1) {
            if (presenter.getProcessingPageNum() == 1) {
                mainActivity.updateCounts(2, presenter.getProcessingTotalNum());
            }
        } else if (pageIndex == 2) {
            if (presenter.getInvalidPageNum() == 1) {
                mainActivity.updateCounts(3, presenter.getInvalidTotalNum());
            }
        }
    }

    @Override
    public void showToast(String msg) {
        tvNoDataTitle.setText(msg);
    }

    @Override
    public void showSuccessMessage(String msg) {
        tvNoDataTip.setText(msg);
    }

    @Override
    public void setRefreshing(boolean visible) {
        // true shows the no-data panel and turns off load-more, so an empty list cannot be paged.
        // false hides the panel and turns load-more back on.
        if (rlNoData != null) {
            rlNoData.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        if (visible) {
            lvOffer.setPullLoadEnable(false);
        } else {
            lvOffer.setPullLoadEnable(true);
        }
    }

    @Override
    public void setLoadMoreEnabled(boolean visible) {
        // The argument is not read. While the fragment is attached, each call posts a short
        // no-more-data toast to the UI thread, so a caller on another thread can use it.
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toastor.showShort("没有更多数据了");
            }
        });
    }

    @Override
    protected void initData() {
        // setCurrentType runs before the first loadOffers, so the presenter has this tab's type
        // when that request is made.
        if (getArguments() != null) {
            pageIndex = getArguments().getInt("page");
            presenter.setCurrentType(pageIndex);
        }
        if (presenter != null) {
            loadOffers();
        }
    }

    @Override
    public void onNetworkError() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes 666 and 777 both reload this tab from the first page. Any other code is
        // ignored.
        switch (requestCode) {
            case 666:
                if (presenter != null) {
                    loadOffers();
                }
                break;
            case 777:
                if (presenter != null) {
                    loadOffers();
                }
                break;
            default:
                break;
        }
    }
}
