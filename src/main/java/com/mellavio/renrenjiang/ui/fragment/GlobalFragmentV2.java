/*
 * Shows a paged list of users in an XListView inside a SwipeRefreshLayout, seeded from a JSON
 * string argument or scoped to a channel id argument. Swiping down refetches from page 1 and
 * replaces the adapter's list. Scrolling to the end fetches the page after currentPage and appends
 * it. Both run as AsyncTasks that call HttpUtils off the main thread and touch views in
 * onPostExecute. Failures post a delayed message to a weakly held handler that ends the loading
 * animations. Views are bound in onCreateView and the adapter is built in onViewCreated, so reload
 * must not run before the view exists.
 */
package com.mellavio.renrenjiang.ui.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.mellavio.renrenjiang.model.bean.UserItemBean;
import com.mellavio.renrenjiang.ui.adapter.GlobalListViewAdapterV2;
import com.mellavio.renrenjiang.utils.HttpUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import me.maxwin.view.XListView;

/**
 * Function:全部
 */
public class GlobalFragmentV2 extends BaseFragment implements
        XListView.IXListViewListener {
    @BindView(R.id.lv_global)
    XListView mGlobalListView;
    @BindView(R.id.swipe_global_refresh)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.ll_dialog_loading)
    LinearLayout loadingLL;
    @BindView(R.id.tv_loading_msg)
    TextView messageTV;
    @BindView(R.id.rl_no_content_notice)
    RelativeLayout noContentNotceRL;

    /**
     * An int resolved at bind time; unbinding does not clear it.
     */
    @BindColor(R.color.swipe_refresh_color)
    int refreshRed;

    private GlobalListViewAdapterV2 listAdapter;
    private WeakReference<Context> contextRef;
    private static final String TAG = GlobalFragmentV2.class.getSimpleName();

    /**
     * Highest 1-based page loaded so far; refresh tasks refetch pages 1 through this value.
     */
    private int currentPage = 1;
    /**
     * Set when a fetch starts and cleared only by the handler's delayed message.
     */
    private boolean loading = false;

    private final static int RETRY_WHAT = 1;
    private final static long RETRY_DELAY_MS = 3000;

    private RefreshGlobalTask refreshTask;
    private LoadMoreGlobalTask loadMoreTask;
    private LoadHandler handler = null;
    /**
     * Stays 0 when the fragment was built by newInstance, because Bundle.getInt returns 0 for a
     * missing key.
     */
    private int channelId = 0;

    /**
     * Resetting currentPage to 1 makes the refresh fetch only the first page. Cancelling
     * loadMoreTask first keeps a late load-more from bumping the counter after the reset.
     */
    private void refreshData() {
        currentPage = 1;
        loading = true;
        cancelTask(loadMoreTask);
        cancelTask(refreshTask);
        refreshTask = new RefreshGlobalTask();
        refreshTask.execute();
    }

    /**
     * Ends both the list's footer and header animations and the swipe spinner. The swipe layout is
     * bound together with the list, so the single null check covers both.
     */
    private void stopLoadingAnimation() {
        if (mGlobalListView != null) {
            mGlobalListView.stopLoadMore();
            mGlobalListView.stopRefresh();
            mGlobalListView.stopLoadMore();
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }

    private List<UserItemBean> beans;

    /**
     * The full-screen loading panel appears only when the list is empty, so existing rows are not
     * hidden. Unlike refreshData, currentPage is kept. For example, after two successful
     * load-mores it is 3, and pages 1, 2 and 3 are refetched.
     */
    private void startRefresh() {
        if (loadingLL != null && listAdapter.getCount() == 0)
            loadingLL.setVisibility(View.VISIBLE);
        cancelTask(refreshTask);
        refreshTask = new RefreshGlobalTask();
        refreshTask.execute();
    }

    public static GlobalFragmentV2 newInstance(String global) {
        GlobalFragmentV2 f = new GlobalFragmentV2();
        Bundle b = new Bundle();
        b.putString("global", global);
        f.setArguments(b);
        return f;
    }

    public void reload() {
        startRefresh();
    }

    /**
     * Left empty because pull-to-refresh on the list is disabled in onViewCreated; refreshes come
     * from the swipe layout instead.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // A load-more is refused while a swipe refresh runs, so the two tasks don't compete over
        // currentPage.
        if (mSwipeRefreshLayout.isRefreshing()) {
            mGlobalListView.stopLoadMore();
            return;
        }
        loading = true;
        // A cancelled AsyncTask skips onPostExecute, so a superseded task never appends rows.
        cancelTask(loadMoreTask);
        loadMoreTask = new LoadMoreGlobalTask();
        loadMoreTask.execute();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelID");

            String global = getArguments().getString("global");
            if (global != null) {
                // Parsed here but shown only once the adapter exists in onViewCreated.
                beans = UserItemBean.getBeansFromJsonString(global);
            }
        }
        handler = new LoadHandler(this);
        // The activity is held weakly and read once, to build the adapter.
        contextRef = new WeakReference<>(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.main_fragment_global, container,
                false);
        ButterKnife.bind(this, root);
        messageTV.setText("加载中...");
        mSwipeRefreshLayout.setColorSchemeColors(refreshRed);
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTask(refreshTask);
        cancelTask(loadMoreTask);
        // Drops pending delayed messages so none reaches the handler after destruction.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (loadingLL != null)
            loadingLL.setVisibility(View.GONE);
        listAdapter = new GlobalListViewAdapterV2(contextRef.get());
        mGlobalListView.setAdapterWithAnimation(listAdapter, true);
        mGlobalListView.setAnimationController(mGlobalListView);
        if (beans != null) {
            listAdapter.updateUsers(beans);
        }
        mGlobalListView.setPullRefreshEnable(false);
        mGlobalListView.setPullLoadEnable(true);
        mGlobalListView.setXListViewListener(this);
        mSwipeRefreshLayout
                .setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshData();
                    }
                });
    }

    public static GlobalFragmentV2 newInstanceForChannel(int channelId) {
        GlobalFragmentV2 f = new GlobalFragmentV2();
        Bundle b = new Bundle();
        b.putInt("channelID", channelId);
        f.setArguments(b);
        return f;
    }

    /**
     * Holds the fragment weakly so a pending delayed message does not keep a destroyed fragment
     * alive.
     */
    static class LoadHandler extends Handler {
        WeakReference<GlobalFragmentV2> fragmentRef;

        LoadHandler(GlobalFragmentV2 fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            GlobalFragmentV2 fragment = fragmentRef.get();
            switch (msg.what) {
                case RETRY_WHAT: {
                    // Despite the name, this case starts no new fetch; it only stops animations
                    // and clears the loading flag.
                    fragment.stopLoadingAnimation();
                    if (fragment.loading)
                        fragment.loading = false;
                }
                break;
                default:
                    break;
            }
        }
    }

    private void cancelTask(AsyncTask task) {
        if (task != null) {
            task.cancel(true);
        }
    }

    class LoadMoreGlobalTask extends AsyncTask<Void, Void, String> {

        @Override
        protected String doInBackground(Void... params) {

            // currentPage is advanced only in onPostExecute, and only when the page had rows. An
            // empty or failed page leaves it unchanged, so the next load-more asks for the same
            // page.
            return HttpUtils.fetchShowersPage(channelId, currentPage + 1);
        }

        @Override
        protected void onPostExecute(String result) {
            if (result != null) {
                List<UserItemBean> mUserItemBeans = UserItemBean
                        .getBeansFromJsonString(result);
                if (mUserItemBeans != null) {
                    if (mUserItemBeans.size() > 0) {
                        listAdapter.addUsersAndCache(mUserItemBeans);
                        currentPage++;
                    }

                    stopLoadingAnimation();
                } else {
                    handler.sendEmptyMessageDelayed(RETRY_WHAT, RETRY_DELAY_MS);
                }

            } else {
                handler.sendEmptyMessageDelayed(RETRY_WHAT, RETRY_DELAY_MS);
            }
        }
    }

    class RefreshGlobalTask extends AsyncTask<Void, Void, List<String>> {

        @Override
        protected List<String> doInBackground(Void... params) {
            String result = null;
            List<String> mGlobalList = new ArrayList<>();
            // Pages are fetched one after another. A single failed page nulls the whole result,
            // discarding the pages already fetched.
            for (int i = 1; i <= currentPage; i++) {
                result = HttpUtils.fetchShowersPage(channelId, i);
                if (result != null) {
                    mGlobalList.add(result);
                } else {
                    mGlobalList = null;
                    break;
                }
            }
            return mGlobalList;
        }

        @Override
        protected void onPostExecute(List<String> result) {

            if (loadingLL != null)
                loadingLL.setVisibility(View.GONE);

            if (result != null) {
                List<UserItemBean> listBeans = new ArrayList<>();
                List<UserItemBean> mUserItemBeans;
                for (String json : result) {
                    mUserItemBeans = UserItemBean.getBeansFromJsonString(json);
                    if (mUserItemBeans != null) {
                        listBeans.addAll(mUserItemBeans);
                    } else {
                        // A page that does not parse aborts the whole update and leaves the
                        // adapter's previous rows in place.
                        handler.sendEmptyMessageDelayed(RETRY_WHAT, RETRY_DELAY_MS);
                        return;
                    }
                }
                // Fewer than 3 rows in total turns off load-more. For example, 2 rows disable it
                // and 3 re-enable it.
                if (listBeans.size() < 3) {
                    if (mGlobalListView != null)
                        mGlobalListView.setPullLoadEnable(false);
                } else {
                    if (mGlobalListView != null)
                        mGlobalListView.setPullLoadEnable(true);
                }

                if (noContentNotceRL != null) {
                    noContentNotceRL.setVisibility(View.GONE);

                }

                if (listAdapter != null)
                    listAdapter.updateUsers(listBeans);
                stopLoadingAnimation();

            } else {
                // The whole fetch failed, so the no-content notice is shown over any rows that
                // were there.
                if (noContentNotceRL != null)
                    noContentNotceRL.setVisibility(View.VISIBLE);
                if (handler != null)
                    handler.sendEmptyMessageDelayed(RETRY_WHAT, RETRY_DELAY_MS);
            }
        }
    }

}
