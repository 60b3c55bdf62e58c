/*
 * Lists the user's subscriptions for one of two page types, 0 or 1, read from the "page" argument,
 * with swipe-down reload, list load-more and an empty-state panel. onCreateView binds the views;
 * initData passes the page index to the presenter; initViews sets the empty texts, the list and
 * the swipe layout. The first page is requested on each onStart and each swipe, and the next page
 * on load-more. The presenter answers through the view callbacks, choosing one of two adapter
 * types, toggling the empty panel and stopping the loading indicators.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.mvp.dialog.MyTrailerListSharePanel;
import com.mellavio.renrenjiang.mvp.iview.IMySubscribeView;
import com.mellavio.renrenjiang.mvp.presenter.MySubscribePresenter;
import com.mellavio.renrenjiang.ui.adapter.MySubscribedListAdapter;
import com.mellavio.renrenjiang.ui.adapter.UserInfoColumnListViewAdapter;
import com.mellavio.renrenjiang.ui.myview.CustomSwipeRefreshLayout;
import com.mellavio.renrenjiang.utils.Toastor;

import me.maxwin.view.XListView;

public class MySubscribeListFragmentFactory extends BaseMvpFragment<MySubscribePresenter>
        implements IMySubscribeView, XListView.IXListViewListener {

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
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    @BindView(R.id.ll_favorite_fragment)
    RelativeLayout llFavoriteFragment;
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;
    /**
     * Is 0 or 1 from the arguments, or stays 0 without them; it goes into every load request.
     */
    private int pageIndex;
    /**
     * Dismissed and cleared in release if it is set.
     */
    private MyTrailerListSharePanel sharePanel;

    /**
     * The type is put under "page" in the arguments and read back in initData, so it survives
     * recreation of the fragment.
     */
    public static MySubscribeListFragmentFactory newInstance(int type) {
        MySubscribeListFragmentFactory fragment = new MySubscribeListFragmentFactory();
        Bundle args = new Bundle();
        args.putInt("page",type);
        fragment.setArguments(args);
        return fragment;
    }
    private void setupListView() {
        // Here the adapter is set up before the list's paging options and listener.
        presenter.initAdapter();
        lvColumn.setPullRefreshEnable(false);
        lvColumn.setPullLoadEnable(true);
        lvColumn.setXListViewListener(this);
    }

    // Page 0 lists courses, page 1 lists columns
    private void showEmptyHint() {
        // Any index other than 0 or 1 keeps the layout's own texts.
        if (pageIndex == 0) {
            showSubscribeTip("没有课程");
            showSubscribeTitle("~赶快去订阅课程吧~");
        } else if (pageIndex == 1) {
            showSubscribeTip("没有专栏");
            showSubscribeTitle("~赶快去订阅专栏吧~");
        }
    }


    private void setupSwipeRefresh() {
        swipeFavoriteRefresh.setColorSchemeColors(refreshRed);
        swipeFavoriteRefresh.setListView(lvColumn);
        swipeFavoriteRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-down restarts paging from the first page of the current type.
                presenter.loadFirstPage(pageIndex);
            }
        });
    }

    @Override
    public void showSubscribeEmpty() {
        // Shows the loading overlay, and is skipped when views are not bound yet.
        if (llDialogLoading!=null) {
            llDialogLoading.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSubscribeTitle(String message) {
        tvNoDataTip.setText(message);
    }

    @Override
    public void setSubscribeRefreshing(boolean refresh) {
        Activity activity = getActivity();
        // No activity once the fragment is detached; posting to the UI thread allows the presenter
        // to call from a background thread. The toast appears whatever refresh holds.
        if (activity == null) {
            return;
        }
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
    public void showSubscribeItem(ItemBean itemBeanData) {

    }

    @Override
    public void showErrorMessage(String error) {}

    @Override
    protected void initData() {
        if (getArguments()!=null){
            // Without arguments the presenter's type is not set and pageIndex stays 0.
            pageIndex=getArguments().getInt("page");
            presenter.setSubscribeType(pageIndex);
        }
    }

    @Override
    protected void initViews() {
        // Reads pageIndex, so initData must have run first.
        showEmptyHint();
        setupListView();
        setupSwipeRefresh();

    }

    @Override
    protected void release() {
        // Dismisses any open panel and drops the reference so it is not kept after release.
        if (sharePanel!=null){
            sharePanel.dismiss();
            sharePanel=null;
        }
    }

    @Override
    public void onLoadMore() {
        // Ignores load-more if the presenter does not exist yet.
        if (presenter != null) {
            presenter.loadNextPage(pageIndex);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so the root's layout params are not taken from the container;
        // binding must precede any use of the fields.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_subscribe_list, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (presenter != null) {
            // Runs on every start, so the list reloads when the user returns.
            presenter.loadFirstPage(pageIndex);
        }
    }

    @Override
    public void setSubscribeEnabled(boolean enabled) {
        if (rlNoData != null) {
            // true means there is no data: the empty panel shows and load-more is off; false hides
            // the panel and turns load-more on.
            rlNoData.setVisibility(enabled ? View.VISIBLE : View.GONE);
        }
        // No load-more while the empty view is shown
        if (enabled) {
            lvColumn.setPullLoadEnable(false);
        } else {
            lvColumn.setPullLoadEnable(true);
        }

    }

    @Override
    public void finishSubscribeRefresh() {
        if (llDialogLoading!=null) {
            llDialogLoading.setVisibility(View.GONE);
        }
        // Ends both list indicators and the swipe spinner, whichever one began the load.
        lvColumn.stopRefresh();
        lvColumn.stopLoadMore();
        swipeFavoriteRefresh.setRefreshing(false);
    }

    @Override
    protected MySubscribePresenter createPresenter() {
        // Gives the presenter this fragment as its view.
        return MySubscribePresenter.create(MySubscribeListFragmentFactory.this);
    }

    @Override
    public void showSubscribeTip(String message) {
        tvNoDataTitle.setText(message);
    }

    @Override
    public void setColumnAdapter(UserInfoColumnListViewAdapter adapter) {
        // The list holds either this column adapter or the subscribed-list adapter below;
        // whichever is set last replaces the other.
        lvColumn.setAdapter(adapter);
    }

    @Override
    public void setSubscribedAdapter(MySubscribedListAdapter adapter) {
        lvColumn.setAdapter(adapter);
    }
}
