/*
 * Shows a paged list for one of two page types, 0 or 1, taken from the "page" argument, with an
 * empty-state panel and a loading overlay. onCreateView inflates and binds the views; initData
 * stores the page index and passes it to the presenter; initViews then sets the empty hint, the
 * list and the swipe layout. A swipe-down and every onStart request the first page, while the
 * list's load-more asks for the next one. The presenter reports back through the view callbacks,
 * which toggle the empty panel and load-more and stop the spinners.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.mvp.adapter.MyCouponCreateItemAdapter;
import com.mellavio.renrenjiang.mvp.iview.MyCouponCreateView;
import com.mellavio.renrenjiang.mvp.presenter.MyCouponCreatePresenter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.SysUtil;
import com.mellavio.renrenjiang.utils.Toastor;

import me.maxwin.view.XListView;

/**
 * Registers itself as the list's load-more listener so paging requests reach the presenter.
 */
public class MyCouponCreateFragment
        extends BaseMvpFragment<MyCouponCreatePresenter>
        implements MyCouponCreateView, XListView.IXListViewListener {

    @BindView(R.id.lv_column)
    XListView lvColumn;
    @BindView(R.id.swipe_favorite_refresh)
    CustomSwipeRefreshLayout swipeFavoriteRefresh;
    @BindView(R.id.tv_no_data_title)
    TextView tvNoDataTitle;
    @BindView(R.id.tv_no_data_tip)
    TextView tvNoDataTip;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.pb_loading)
    ProgressBar pbLoading;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_favorite_fragment)
    RelativeLayout llFavoriteFragment;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Is 0 or 1 from the arguments, or stays 0 when no arguments are set; each load request and
     * the empty hint use it.
     */
    private int pageIndex;


    /**
     * Stores the type under "page" in the arguments, where initData reads it back, so it is kept
     * when the framework recreates the fragment.
     */
    public static MyCouponCreateFragment newInstance(int type){
        MyCouponCreateFragment fragment =new MyCouponCreateFragment();
        Bundle args=new Bundle();
        args.putInt("page",type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The list's own pull-to-refresh is off because the surrounding swipe layout handles refresh.
     * The list only offers load-more, which reaches onLoadMore through this listener.
     */
    private void setupListView() {
        lvColumn.setPullRefreshEnable(false);
        lvColumn.setPullLoadEnable(true);
        lvColumn.setXListViewListener(this);
        // Runs after the list is configured; the presenter is expected to exist by now, as it is
        // used without a null check.
        presenter.initAdapter();
    }

    // Page 0 lists courses, page 1 lists columns
    private void showEmptyHint() {
        // For any other index the empty texts keep whatever the layout sets.
        if (pageIndex == 0) {
            showCouponTip("没有课程");
            showCouponMessage("~赶快去创建新课程吧~");
        } else if (pageIndex == 1) {
            showCouponTip("没有专栏");
            showCouponMessage("~赶快去创建新专栏吧~");
        }
    }

    private void setupSwipeRefresh() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(lvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down always restarts from the first page of the current type.
                presenter.loadFirstPage(pageIndex);
            }
        });
    }

    @Override
    public void clearCouponForm() {
        // Shows the loading overlay; the null check covers calls made before the views are bound.
        if (llDialogLoading!=null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showCouponMessage(String message) {
        tvNoDataTip.setText(message);
    }

    @Override
    public void setCouponRefreshing(boolean refresh) {
    Activity activity = getActivity();
    // getActivity is null once the fragment is detached; runOnUiThread lets the presenter call
    // this from a background thread. The toast is shown whatever refresh holds.
    if (activity == null) return;
    activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
            Toastor.showShort("没有更多数据了");
        }
    });
    }


    @Override
    public void onPageReady() {}

    @Override
    public void setCouponValue(int position, int itemCount, String contentDescription) {}

    @Override
    public void showErrorMessage(String error) {}

    @Override
    protected void initData() {
        if (getArguments()!=null){
            // Without arguments, pageIndex stays 0 and the presenter's type is never set.
            pageIndex=getArguments().getInt("page");
            presenter.setCouponType(pageIndex);
        }
    }

    @Override
    protected void initViews() {
        // Uses pageIndex, so it depends on initData having run first.
        showEmptyHint();
        setupListView();
        setupSwipeRefresh();
    }

    @Override
    protected void release() {

    }

    @Override
    public void onLoadMore() {
        // Guards against a load-more arriving before the presenter exists.
        if (presenter != null) {
            presenter.loadNextPage(pageIndex);

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so the root gets no layout params from the container; bind must
        // come before any bound field is used.
        View v= LayoutInflater.from(getContext()).inflate(R.layout.layout_my_coupon_create_fragment,null);
        ButterKnife.bind(this,v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(presenter!=null){
            // Reloads the first page on every start, so coming back from another screen refreshes
            // the list.
            presenter.loadFirstPage(pageIndex);
        }
    }
    @Override
    public void setSubmitEnabled(boolean enabled) {
        if (rlNoData!=null) {
            // enabled means the list is empty: for example, true shows the empty panel and turns
            // load-more off, while false hides it and turns load-more back on.
            rlNoData.setVisibility(enabled?View.VISIBLE:View.GONE);
        }
        // No load-more while the empty view is shown
        if (enabled){
            lvColumn.setPullLoadEnable(false);
        }else {
            lvColumn.setPullLoadEnable(true);
        }

    }

    @Override
    public void dismissDialog() {
        if (llDialogLoading!=null) {
            llDialogLoading.setVisibility(View.GONE);
        }
        // Stops both list indicators and the swipe spinner, whichever one started the load.
        lvColumn.stopRefresh();
        lvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }

    @Override
    protected MyCouponCreatePresenter createPresenter() {
        // Hands this fragment to the presenter as its view.
        return MyCouponCreatePresenter.create(MyCouponCreateFragment.this);
    }

    @Override
    public void showCouponTip(String message) {
        tvNoDataTitle.setText(message);
    }

    @Override
    public void openPage(Class<?> pageClass) {

        // Starts the activity for pageClass from the hosting activity.
        SysUtil.startActivityOf(getActivity(),pageClass);
    }

    @Override
    public void setCouponAdapter(MyCouponCreateItemAdapter itemAdapter) {
        // The presenter supplies the adapter that fills the list.
        lvColumn.setAdapter(itemAdapter);
    }
}
