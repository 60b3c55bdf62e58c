/*
 * Fragment that shows a paged list of blocks for one group id, loads more pages when scrolled to
 * the bottom, and opens an exercise page in a mini program when an item is clicked. onCreateView
 * inflates and binds the views. onActivityCreated then sets up the list, requests page 1 and wires
 * the load-more and click listeners. Each load-more raises page and sets refreshing. The
 * loadBlocks callback replaces or appends the results, steps page back when a load-more fails, and
 * switches between blockLl and blockNsl. Clicks act only when subscribed is true or the item
 * belongs to the current user.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.BlockList;
import com.mellavio.renrenjiang.mvp.model.UserColumnModelImpl;
import com.mellavio.renrenjiang.ui.adapter.BlockAdapter;
import com.mellavio.renrenjiang.utils.ShareUtils;
import com.mellavio.renrenjiang.utils.ToastUtil;
import com.mellavio.renrenjiang.utils.constant.AppContext;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FragmentColumnPushCard extends Fragment {
    @BindView(R.id.rv_clock)
    RecyclerView rvClock;
    @BindView(R.id.rl_data_default)
    RelativeLayout rlDataDefault;
    @BindView(R.id.layout_body)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.block_nsl)
    NestedScrollView blockNsl;
    @BindView(R.id.block_ll)
    LinearLayout blockLl;

    /**
     * Created in onActivityCreated, so it is null until then.
     */
    private BlockAdapter adapter;

    public int getColumnId() {
        return columnId;
    }

    public int getGid() {
        return gid;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setColumnId(int columnId) {
        this.columnId = columnId;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * columnId is only stored and read through its accessors; requests and links use gid instead.
     */
    private int columnId;
    private int gid;
    /**
     * One-based page number sent with each request; the value 1 makes a response replace the list
     * instead of appending to it.
     */
    private int page = 1;
    /**
     * Holds only the most recent response's items, not the whole list; the empty-state check reads
     * it.
     */
    private List<BlockList.ListBean> blocks;
    private View rootView;
    private boolean subscribed;
    /**
     * True from the start of a load-more until its callback runs; it lets a failure undo the page
     * increment and closes the footer.
     */
    boolean refreshing;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Depends on the views bound in onCreateView, which runs before this callback.
        rvClock.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new BlockAdapter(R.layout.adapter_block);
        rvClock.setAdapter(adapter);
        // gid is read at this point for the first request, so it must be set before the fragment
        // reaches this stage.
        loadBlocks();
        refreshLayout.setRefreshFooter(new ClassicsFooter(Objects.requireNonNull(getActivity())));
        // Pull-to-refresh is off, so paging only moves forward through load-more.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(refreshLayout -> reloadNextPage(refreshLayout));
        adapter.addChildClickViewIds(R.id.block_title_tv);
        adapter.addChildClickViewIds(R.id.cl_block);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                BlockList.ListBean item = (BlockList.ListBean) adapter.getItem(position);
                // Both registered child ids trigger the same action as a click on the whole item.
                if (id == R.id.block_title_tv || id == R.id.cl_block) {
                    if (subscribed || item.getUser_id() == AppContext.getUserId(getActivity())) {
                        ShareUtils shareUtils = new ShareUtils();
                        // For item id 42 and gid 7, the path is
                        // pages/homeworkpkg/homework?exerciseId=42&from=group&gid=7&type=exercise.
                        shareUtils.launchMiniProgram(getActivity(), AppContext.APP_ID,"MINI_PROGRAM_ID_PLACEHOLDER","pages/homeworkpkg/homework?exerciseId="+item.getId()+"&from=group&gid="+gid+"&type=exercise");
                    } else ToastUtil.showToast("暂未订阅训练营");
                }
            }
        });
        adapter.setOnItemClickListener((baseAdapter, clickedView, index) -> onBlockItemClick(baseAdapter, clickedView, index));
    }

    private void reloadNextPage(RefreshLayout refreshLayout) {
        refreshing = true;
        // Example: on page 2, page becomes 3; if that load fails it goes back to 2, so the next
        // load-more asks for 3 again.
        page++;
        loadBlocks();
    }

    /**
     * Applies the same ownership-or-subscription check as the child-click listener.
     */
    private void onBlockItemClick(BaseQuickAdapter adapter, View view, int position) {
        BlockList.ListBean item = (BlockList.ListBean) adapter.getItem(position);
        if (subscribed || item.getUser_id() == AppContext.getUserId(getActivity())) {
            ShareUtils shareUtils = new ShareUtils();
            shareUtils.launchMiniProgram(getActivity(), AppContext.APP_ID,"MINI_PROGRAM_ID_PLACEHOLDER","pages/homeworkpkg/homework?exerciseId="+item.getId()+"&from=group&gid="+gid+"&type=exercise");
        }
        else ToastUtil.showToast("暂未订阅训练营");

    }


    private void loadBlocks() {
        UserColumnModelImpl userColumnModel = new UserColumnModelImpl();
        userColumnModel.getBlockList(new Callback<BlockList>() {
            @Override
            public void onResponse(Call<BlockList> call, Response<BlockList> response) {
                // A missing body is handled like a failure: during a load-more, the page increment
                // is undone.
                if (response != null && response.body() != null) {
                    blocks = response.body().getList();
                    // Page 1 replaces the adapter contents; later pages are appended after the
                    // items already shown.
                    if (page == 1) {
                        adapter.setList(blocks);
                    } else {
                        adapter.addData(blocks);
                    }
                } else if (refreshing) {
                    page--;
                }
                updateEmptyState();
            }

            @Override
            public void onFailure(Call<BlockList> call, Throwable t) {
                if (refreshing) {
                    page--;
                }
                updateEmptyState();
            }

            private void updateEmptyState() {
                // An empty later page leaves the visibility unchanged, so earlier items stay on
                // screen; only an empty first page shows blockNsl.
                if (blocks == null || blocks.size() <= 0) {
                    if (page == 1) {
                        blockLl.setVisibility(View.GONE);
                        blockNsl.setVisibility(View.VISIBLE);
                    }
                } else {
                    blockLl.setVisibility(View.VISIBLE);
                    blockNsl.setVisibility(View.GONE);
                }
                // Only load-more requests stop the footer animation; the first load never started
                // one.
                if (refreshing) {
                    refreshing = false;
                    refreshLayout.finishLoadMore();
                }
            }
        }, gid, page);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so no layout params come from the container. The view is
        // returned as this fragment's root.
        rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_column_block, null);
        // Fills the @BindView fields that onActivityCreated uses right away.
        ButterKnife.bind(this, rootView);
        return rootView;
    }
}
