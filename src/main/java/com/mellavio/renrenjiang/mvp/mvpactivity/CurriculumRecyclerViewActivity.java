/*
 * Shows a paged list of boutique items from the presenter, with swipe-to-refresh at the top and
 * pull-to-load-more at the bottom. initViews inflates the layout and sets up the list and its
 * listeners, and initData requests the current page. Results arrive in showBoutiqueList, which
 * changes the boutiqueList shared with the adapter and advances the page counter. Swipe refresh
 * always asks for page 1, while load-more asks for the current page. Both schedule finishRefresh,
 * which stops every progress indicator 1.5 seconds later, whether or not a response has come in.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.graphics.Color;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.ItemBean;
import com.mellavio.renrenjiang.model.bean.MainBoutiqueBean;
import com.mellavio.renrenjiang.model.bean.MainHotBean;
import com.mellavio.renrenjiang.mvp.adapter.MainBoutiquelistViewAdapter;
import com.mellavio.renrenjiang.mvp.iview.CurriculumActivityView;
import com.mellavio.renrenjiang.mvp.presenter.CurriculumRecyclerViewPresenter;

import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

public class CurriculumRecyclerViewActivity extends BaseMvpActivity<CurriculumRecyclerViewPresenter> implements CurriculumActivityView,XListView.IXListViewListener {


    @BindView(R.id.iv_title_back_button)
    ImageView ivTitleBackButton;
    @BindView(R.id.tv_title_name)
    TextView tvTitleName;
    @BindView(R.id.lv_curriculum)
    XListView lvCurriculum;
    @BindView(R.id.srl_channel)
    SwipeRefreshLayout srlChannel;
    @BindView(R.id.rl_no_data)
    RelativeLayout rlNoData;
    @BindView(R.id.ll_dialog_loading)
    LinearLayout llDialogLoading;
    /**
     * page holds the next page number to request, and it changes only when a result arrives.
     */
    private int page = 1;
    private int firstPage = 1;
    private int loadedCount = 0;
    private int selectedIndex = -1;
    @BindView(R.id.tv_title_finish)
    TextView tvTitleFinish;
    /**
     * The adapter is built with this same list instance, so changes to it, followed by
     * notifyDataSetChanged, show up in the list.
     */
    private List<MainBoutiqueBean.BoutiqueBean> boutiqueList = new ArrayList<>();
    private MainBoutiquelistViewAdapter boutiqueAdapter = new MainBoutiquelistViewAdapter(this, boutiqueList);

    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    private void initListViews() {
        // refreshRed is already filled in by the view binding when this runs.
        srlChannel.setColorSchemeColors(refreshRed);
        lvCurriculum.setPullLoadEnable(true);
        // The list's own pull-to-refresh is off, so refreshing comes only from the
        // SwipeRefreshLayout; load-more at the list footer reaches onLoadMore.
        lvCurriculum.setPullRefreshEnable(false);
        lvCurriculum.setXListViewListener(this);
        tvTitleName.setTextColor(Color.rgb(31, 31, 31));
        lvCurriculum.setAdapter(boutiqueAdapter);
        tvTitleFinish.setVisibility(View.GONE);
        srlChannel.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // finishRefresh runs before the request, so the spinner is cleared on a timer and
                // not by the response.
                finishRefresh();
                // Refresh always requests page 1; its result resets the page counter.
                presenter.loadBoutique(1);

            }
        });
        lvCurriculum.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // This is true once the last adapter item is at least partly on screen.
                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    View lastItemView = lvCurriculum.getChildAt(lvCurriculum.getChildCount() - 1);
                    if (lastItemView != null) {
                        if (lastItemView.getBottom() == lvCurriculum.getHeight()) {
                        }
                    }
                }
            }
        });

    }

    @Override
    protected CurriculumRecyclerViewPresenter createPresenter() {
        return new CurriculumRecyclerViewPresenter(this);
    }

    @Override
    public void showBoutiqueList(boolean loadFirstPage, List<MainBoutiqueBean.BoutiqueBean> resultBoutique) {
        // resultBoutique must not be null, or the size call throws.
        Log.e("resultBoutique", resultBoutique.size() + "");
        // The first result appends and moves page from 1 to 2. After that, a first-page result
        // replaces the list and resets page to 2, and any other result appends and bumps page.
        // For example: initial load to 2, load-more to 3, refresh back to 2.
        if (page == firstPage) {
            page = page + 1;
            boutiqueList.addAll(resultBoutique);
            boutiqueAdapter.setItems(boutiqueList);
            boutiqueAdapter.notifyDataSetChanged();
        } else {
            if (loadFirstPage) {
                page = firstPage + 1;
                boutiqueList.clear();
                // After clear, inserting at index 0 has the same effect as appending.
                boutiqueList.addAll(0, resultBoutique);
                boutiqueAdapter.setItems(boutiqueList);
                boutiqueAdapter.notifyDataSetChanged();
            } else {
                page = page + 1;
                boutiqueList.addAll(resultBoutique);
                boutiqueAdapter.setItems(boutiqueList);
                boutiqueAdapter.notifyDataSetChanged();
            }
        }
        // The loading overlay is hidden only on a successful result; showErrorMessage leaves it
        // visible.
        llDialogLoading.setVisibility(View.GONE);
    }


    @Override
    public void showErrorMessage(String message) {
        Log.e("xlistview", "onRequestError");
    }

    @Override
    public void finishRefresh() {
        Log.e("xlistview", "onLoadingFinished");
        // Handler() binds to the calling thread's looper, so this expects to be called on the UI
        // thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                srlChannel.setRefreshing(false);
                lvCurriculum.stopRefresh();
                lvCurriculum.stopLoadMore();
            }
        }, 1500);
    }

    @Override
    public void showEmpty() {
        Log.e("xlistview", "onLoading");
    }

    @Override
    public void showHotList(boolean loadFirstPage, List<MainHotBean.HotBean> resultBoutique) {
    }

    @Override
    protected void initData() {
        // page is still 1 here, so this is the first-page request that showBoutiqueList handles
        // through its page == firstPage branch.
        presenter.loadBoutique(page);
        tvTitleName.setText("本周推荐");
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_curriculum_recycler);
        initListViews();
    }

    @Override
    public void onRefresh() {
        Log.e("xlistview", "onRefreshList");
    }


    @Override
    public void onLoadMore() {
        Log.e("xlistview", "onLoadMoreList");
        // Because page grows only when a result arrives, a second load-more made before the first
        // returns asks for the same page again.
        presenter.loadBoutique(page);
        finishRefresh();

    }

    @Override
    public void showItems(List<? extends ItemBean> result) {
        Log.e("xlistview", "loadMoreData");
    }

    @Override
    public void appendItems(List<? extends ItemBean> result) {
        Log.e("xlistview", "refreshData");
    }

    @OnClick(R.id.iv_title_back_button)
    public void onClick() {
        // Closing the activity returns to the previous screen.
        finish();
    }
}
