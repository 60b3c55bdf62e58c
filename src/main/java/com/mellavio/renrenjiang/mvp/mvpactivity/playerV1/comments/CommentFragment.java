/*
 * Hosts the player's comment list. The attached Activity must implement OnCallback, and it is
 * asked for the next page through onLoadMoreComments. The fragment and its CommentAdapter share
 * one List reference, so whatever setComments and addComment store is what the adapter renders.
 * Paging takes two steps. First, scrolling down until the fifth-from-last row is the last fully
 * visible one arms the adapter's load-more listener. Then the adapter fires that listener when it
 * binds the final row.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1.comments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentBean;

import java.util.List;

public class CommentFragment extends Fragment {
    private Context context;
    private OnCallback callback;
    /**
     * Shared with the adapter by reference. It may still be null when the view is first built,
     * which the adapter shows as an empty list.
     */
    private List<CommentBean> comments;

    @SuppressLint("NonConstantResourceId")
    @BindView(R.id.rv_player_comment)
    RecyclerView recyclerView;
    private CommentAdapter adapter;

    public interface OnCallback {
        /**
         * Receives the id of the last comment held when more comments are requested.
         */
        void onLoadMoreComments(int commentId);
    }

    private void initView() {
        adapter = new CommentAdapter(context, comments);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
                int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                // Example: with 20 items, the listener is armed only while scrolling down with row
                // 15 as the last fully visible one. The test is an exact match, so a scroll step
                // that jumps from row 14 to row 16 does not arm it on that step.
                if (lastPosition == itemCount - 5 && dy > 0) {
                    // Each match installs a new listener in place of the old one; once set, it is
                    // never removed.
                    adapter.setOnLoadMoreListener(new CommentAdapter.OnLoadMoreListener() {
                        @Override
                        public void onLoadMore() {
                            // The last comment is read from the list as it stands now.
                            CommentBean commentBean = comments.get(comments.size() - 1);
                            if (callback != null) {
                                callback.onLoadMoreComments(commentBean.getId());
                            }
                        }
                    });
                }
            }
        });
    }

    public void addComment(CommentBean commentBean) {
        // The newest comment goes to the front and the adapter redraws the whole list. Before the
        // view exists, only the list changes.
        comments.add(0, commentBean);
        if (adapter != null) {
            adapter.setComments(comments);
        }
    }

    public void setComments(List<CommentBean> comments) {
        this.comments = comments;
        if (adapter != null) {
            adapter.setComments(comments);
        }
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        try {
            // The cast happens at attach time, so a host without OnCallback fails right away with
            // a named message.
            this.callback = (OnCallback) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnCallback");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_comment, null);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, a load-more request reaches no Activity.
        callback = null;
    }
}
