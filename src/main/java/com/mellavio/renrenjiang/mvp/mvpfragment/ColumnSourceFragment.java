/*
 * Shows a paged list of documents for one column, loaded through UserColumnModelImpl into a
 * FileListAdapter inside a SmartRefreshLayout that offers only load-more. The view is inflated and
 * wired once, and later onCreateView calls return the same rootView. setColumnId and the first
 * onCreateView request page 1, while the load-more listener requests page + 1. The response
 * callback replaces or extends the shared documents list, advances page and switches between the
 * empty state and the content.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.DocumentSourceBean;
import com.mellavio.renrenjiang.mvp.adapter.FileListAdapter;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ColumnSourceFragment extends Fragment {
    private static final String TAG = "ColumnSourceFragment";
    private View rootView;


    @BindView(R.id.nscl_column_source_empty)
    NestedScrollView columnNscl;

    @BindView(R.id.rl_column_source_content)
    RelativeLayout columnRl;

    private FileListAdapter adapter;

    @BindView(R.id.rv_column_source)
    RecyclerView rvCourse;

    @BindView(R.id.srl_column_source)
    SmartRefreshLayout tl;

    @BindView(R.id.ll_column_source_loading)
    LinearLayout loading;

    /**
     * Set after the first full setup, so later onCreateView calls reuse the existing views and
     * adapter instead of inflating and binding again.
     */
    private boolean isInited = false;

    private final List<DocumentSourceBean.Document> documents = new ArrayList<>();

    /**
     * Last page that loaded successfully. It only advances in onResponse, so a failed load-more
     * retries the same next page.
     */
    private int page = 1;
    /**
     * True while the pending request should replace the list from page 1; false for a load-more
     * that appends.
     */
    private boolean isRefresh = true;
    /**
     * -1 means no column has been chosen yet.
     */
    private int columnId = -1;

    /**
     * The footer's load-more spinner is stopped only for an append request; the full-screen
     * loading view is hidden in both cases.
     */
    private void finishLoading() {
        if (!isRefresh) {
            tl.finishLoadMore();
        }
        loading.setVisibility(View.GONE);
    }

    /**
     * 加载下一页
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        // Switches to append mode, which stays in effect until setColumnId sets isRefresh back to
        // true.
        isRefresh = false;

        initData();
    }

    private void initData() {
        // Skips the load while no adapter exists, that is before the first onCreateView, and
        // while no column id is set.
        if (columnId == -1 || adapter == null) {
            return;
        }

        // A replace request always asks for page 1, while an append asks for one past the last
        // loaded page; for example, page 3 when page is 2.
        int nextPage = isRefresh ? 1 : page + 1;
        // Captured so the response can tell whether the column changed while the request was in
        // flight.
        final int requestedColumnId = columnId;
        UserColumnModelImpl model = new UserColumnModelImpl();
        model.getColumnDocuments(
                new Callback<DocumentSourceBean>() {
                    @Override
                    public void onFailure(Call<DocumentSourceBean> call, Throwable t) {
                        Log.d(TAG, "");

                        finishLoading();
                    }

                    @Override
                    public void onResponse(
                            Call<DocumentSourceBean> call,
                            Response<DocumentSourceBean> response) {
                        Log.d(TAG, "");
                        // A reply for a column that is no longer current is dropped, so its
                        // documents never enter the list. The loading indicators are left for the
                        // current request to close.
                        if (requestedColumnId != columnId) {
                            return;
                        }

                        if (response.body() == null) {
                            finishLoading();
                            return;
                        }
                        // On a replace request the old documents are removed first; on an append
                        // the new page is added after the existing ones.
                        if (isRefresh) {
                            documents.clear();
                        }
                        documents.addAll(response.body().getList());
                        adapter.setDocuments(documents);
                        page = nextPage;
                        // Marks the footer as having no more data when the body's total equals the
                        // page just stored, for example a total of 3 after loading page 3.
                        tl.setNoMoreData(response.body().getTotal() == page);

                        finishLoading();

                        if (documents.isEmpty()) {
                            columnNscl.setVisibility(View.VISIBLE);
                            columnRl.setVisibility(View.GONE);
                        } else {
                            columnNscl.setVisibility(View.GONE);
                            columnRl.setVisibility(View.VISIBLE);
                        }
                    }
                },
                columnId,
                nextPage);
    }

    public void setColumnId(int columnId) {
        // Setting the same id again does nothing, so no duplicate reload starts.
        if (columnId == this.columnId) {
            return;
        }
        this.columnId = columnId;
        isRefresh = true;

        // Before the view is bound, only the id and mode are stored, and the first onCreateView
        // then loads with them.
        if (loading == null) {
            return;
        }

        loading.setVisibility(View.VISIBLE);
        initData();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 711, while the fragment is hosted by UserColumnDetailActivity, makes
        // the activity reload its column details.
        if (requestCode == 711 && getActivity() instanceof UserColumnDetailActivity) {
            ((UserColumnDetailActivity) getActivity()).refreshColumnDetail();
        }
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {

        if (!isInited) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_column_source, null);
            ButterKnife.bind(this, rootView);

            rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
            rvCourse.setItemAnimator(null);
            adapter = new FileListAdapter(getChildFragmentManager(), getContext());
            adapter.setNoPermissionMessage("订阅专栏后才可以预览资料哦");
            rvCourse.setAdapter(adapter);

            tl.setRefreshFooter(new ClassicsFooter(requireActivity()));
            tl.setEnableRefresh(false);
            tl.setOnLoadMoreListener(
                    refreshLayout -> {
                        ColumnSourceFragment.this.onRefresh(refreshLayout);
                    });
            loading.setVisibility(View.VISIBLE);

            // Loads page 1 immediately if setColumnId ran before the view existed; otherwise
            // initData returns and the load waits for setColumnId.
            initData();

            isInited = true;
        }
        return rootView;
    }
}
