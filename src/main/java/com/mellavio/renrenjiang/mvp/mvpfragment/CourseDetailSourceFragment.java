/*
 * Shows a paged list of documents for one column in a RecyclerView, with load-more paging at the
 * bottom. setColumnId picks the column and starts a first-page request once the views exist.
 * onCreateView binds the views, builds the adapter and also calls initData, so whichever of the
 * two runs second starts the load. initData asks TrailerSubscribeModel for a page, and its
 * callback replaces or extends the shared documents list. The callback then updates page and the
 * footer's no-more-data state, and switches between the list layout and the nested scroll view.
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
import com.mellavio.renrenjiang.mvp.model.TrailerSubscribeModel;
import com.mellavio.renrenjiang.mvp.mvpactivity.UserColumnDetailActivity;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseDetailSourceFragment extends Fragment {
    private static final String TAG = "CourseDetailSourceFragment";
    @BindView(R.id.rv_course)
    RecyclerView rvCourse;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout tl;
    @BindView(R.id.column_rl)
    RelativeLayout columnRl;
    @BindView(R.id.loading)
    LinearLayout loading;
    @BindView(R.id.column_nscl)
    NestedScrollView columnNscl;

    private View rootView;
    private FileListAdapter adapter;
    /**
     * The one list this fragment keeps; it is passed to the adapter after each response and
     * cleared only when a first-page answer arrives.
     */
    private final List<DocumentSourceBean.Document> documents = new ArrayList<>();

    private int page = 1;
    /**
     * True means the next request fetches page 1 and replaces the list. Only setColumnId sets it
     * back to true, so after the first load-more it stays false.
     */
    private boolean isRefresh = true;
    /**
     * -1 means no column has been chosen yet, and initData does nothing until one is.
     */
    private int columnId = -1;
    private boolean viewCreated = false;

    private void finishLoading() {
        // The footer's loading state is closed only in load-more mode; the loading overlay is
        // hidden in both modes.
        if (!isRefresh) tl.finishLoadMore();
        loading.setVisibility(View.GONE);
    }

    /**
     * Load-more listener: it switches to next-page mode, so with page 2 loaded the next request is
     * for page 3.
     */
    private void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        initData();
    }

    private void initData() {
        if (columnId == -1 || adapter == null) return;

        // A first load asks for page 1, and a load-more after page 2 asks for 3. page changes only
        // on a successful response, so after a failure the same page is requested again.
        int toLoad = isRefresh ? 1 : (page + 1);
        // Captured so that an answer for a column that has since been replaced is dropped in
        // onResponse.
        final int requestedColumnId = columnId;
        new TrailerSubscribeModel().getCourseDocuments(new Callback<DocumentSourceBean>() {
            @Override
            public void onFailure(Call<DocumentSourceBean> call, Throwable t) {
                Log.d(TAG, "");
                finishLoading();
            }

            @Override
            public void onResponse(Call<DocumentSourceBean> call, Response<DocumentSourceBean> response) {
                Log.d(TAG, "");
                if (requestedColumnId != columnId) return;
                // error responses carry no body
                if (response.body() == null) {
                    finishLoading();
                    return;
                }
                if (isRefresh) documents.clear();

                documents.addAll(response.body().getList());
                adapter.setDocuments(documents);

                page = toLoad;
                // The footer stops offering load-more when the response's total equals the page
                // just loaded, e.g. total 3 after page 3.
                tl.setNoMoreData(response.body().getTotal() == page);
                finishLoading();

                // An empty result shows the nested scroll view and hides the list's layout; any
                // documents reverse that.
                if (documents.isEmpty()) {
                    columnNscl.setVisibility(View.VISIBLE);
                    columnRl.setVisibility(View.GONE);
                } else {
                    columnNscl.setVisibility(View.GONE);
                    columnRl.setVisibility(View.VISIBLE);
                }
            }
        },columnId, toLoad);
    }

    public void setColumnId(int columnId) {
        if (columnId == this.columnId) return;

        this.columnId = columnId;
        this.isRefresh = true;

        // Before onCreateView has bound the views, only the id is stored; onCreateView's own
        // initData then loads it.
        if (loading == null) return;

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

        if (requestCode == 711
                && getActivity() instanceof UserColumnDetailActivity)
            ((UserColumnDetailActivity) getActivity()).refreshColumnDetail();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        // A second call returns the same view, so the adapter, listeners and first request are set
        // up only once.
        if (viewCreated) return rootView;

        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_course_detail_source, null);
        ButterKnife.bind(this, rootView);

        rvCourse.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvCourse.setItemAnimator(null);

        adapter = new FileListAdapter(getChildFragmentManager(), getContext());
        adapter.setNoPermissionMessage("订阅课程后才可预览资料哦");
        rvCourse.setAdapter(adapter);

        tl.setRefreshFooter(new ClassicsFooter(requireActivity()));

        // Pull-to-refresh is turned off, so load-more at the bottom is the only paging gesture.
        tl.setEnableRefresh(false);
        tl.setOnLoadMoreListener(this::onRefresh);

        loading.setVisibility(View.VISIBLE);

        initData();

        viewCreated = true;
        return rootView;
    }
}
