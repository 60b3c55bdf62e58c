/*
 * Shows a paged, threaded comment list for one dynamic post in a RecyclerView and keeps it in step
 * with replies, deletions and expand or collapse taps without reloading. Comment pages and reply
 * pages both arrive on the commentList LiveData of an activity-scoped view model. The view model's
 * type decides how a result is used: it is either laid out as submissions (grade 1 rows, their
 * preview replies, and a grade 0 toggle row once there are more than two replies) or spliced in as
 * replies above the tapped toggle row. Newly posted comments come back through a LiveDataBus
 * channel and are inserted by applyLiveDataReply, which runs on resume and from reply dialog
 * callbacks. A submission's rows are tied together by ids: the toggle row reuses the submission's
 * id, and the counters newAddCount, newremove and unExhibition track local changes against the
 * server's comment_count.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.databinding.FragmentPostCommentBinding;
import com.mellavio.renrenjiang.model.bean.DynamicListBean;
import com.mellavio.renrenjiang.model.bean.PostCommentBean;
import com.mellavio.renrenjiang.model.bean.PostCommentResult;
import com.mellavio.renrenjiang.model.bean.PostsDetailsBean;
import com.mellavio.renrenjiang.model.bean.PostsInfoModel;
import com.mellavio.renrenjiang.mvp.adapter.PostsCommentAdapter;
import com.mellavio.renrenjiang.mvp.dialog.DynamicReplyDialog;
import com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog;
import com.mellavio.renrenjiang.mvp.listener.OnclickListenner;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.LiveDataBus;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;
import com.mellavio.renrenjiang.utils.constant.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * setDynamicListBean and setAuthor must be called before onCreateView, because initView reads
 * their fields only once.
 */
public class PostCommentFragment extends Fragment {
    /**
     * Compared with viewModel.getType() in the list observer: SUBMISSION results build top-level
     * rows, and REPLY results expand one thread.
     */
    public static final int TYPE_REPLY = 0;
    public static final int TYPE_SUBMISSION = 1;
    FragmentPostCommentBinding binding;
    /**
     * Obtained from the activity's ViewModelProvider, so fragments in the same activity share this
     * instance and its commentList stream.
     */
    PostCommentResult viewModel;
    LinearLayoutManager layoutManager;
    private PostsCommentAdapter adapter;
    /**
     * Set from setDynamicListBean; if that setter was not called before onCreateView, -1 is what
     * gets sent to the view model.
     */
    private int dynamicId=-1;
    private int dynamicUserId =-1;
    /**
     * Reset to 1 by pull-to-refresh and raised by one per load-more; showSubmissions uses the
     * value 1 to choose between rebuilding and appending.
     */
    private int page=1;//评论页
    private int pageSize=10;
    /**
     * Recomputed on each expand tap from how many replies are already shown, so it is not a
     * running counter.
     */
    private int replyPage=1;//回复页
    /**
     * Rows built by showSubmissions; on page 1 this list is handed to adapter.setList, and later
     * pages append to it.
     */
    private List<PostCommentBean> itemList = new ArrayList<>();

    private void initView() {

        viewModel = new ViewModelProvider(getActivity()).get(PostCommentResult.class);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.commentList.setLayoutManager(layoutManager);
        // dynamicUserId and isAuthor are read here once, so changing them after the view exists
        // has no effect on the adapter.
        adapter = new PostsCommentAdapter(getActivity(), dynamicUserId);
        adapter.setAutoPlay(isAuthor);

        adapter.setDynamicBean(dynamicListBean);
        binding.commentList.setAdapter(adapter);
        binding.commentList.setHasFixedSize(true);
        binding.commentList.setNestedScrollingEnabled(false);
        binding.commentList.setItemViewCacheSize(200);

        // The first comment page is requested as soon as the view is built; the result arrives
        // through the commentList observer below.
        viewModel.getPostCommentList(dynamicId, page, pageSize,"asc:0;time:0");

        RRJHeaderView header = new RRJHeaderView(getActivity());
        RRJBottomView foot = new RRJBottomView(getActivity());

        binding.refreshLayout.setBottomView(foot);
        binding.refreshLayout.setHeaderView(header);

        binding.refreshLayout.setFloatRefresh(false);
        // Load-more stays off until showSubmissions sees a full page of 10.
        binding.refreshLayout.setEnableLoadmore(false);
        binding.refreshLayout.setOverScrollRefreshShow(false);

        binding.refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // While this is true, expand taps are ignored, until the new page is handled by
                // showSubmissions or by the empty-page branch.
                isLoadingMore = true;
                page+=1;
                viewModel.getPostCommentList(dynamicId, page, pageSize,"asc:0;time:0");
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1, so showSubmissions rebuilds itemList instead of
                // appending.
                page = 1;
                viewModel.getPostCommentList(dynamicId, page, pageSize,"asc:0;time:0");
            }
        });
        // Observed with the view lifecycle so the observer goes away with the view; the same
        // LiveData carries comment pages and reply pages, told apart by the view model's type.
        viewModel.commentList.observe(getViewLifecycleOwner(), commentList -> {
            if (viewModel.getType() == TYPE_SUBMISSION) {
                if (commentList == null || commentList.size() == 0) {
                    // An empty first page still leaves a grade 5 lead row at index 0, followed by
                    // a grade 3 row.
                    if (page == 1) {
                        adapter.clear();
                        PostCommentBean tempBean = new PostCommentBean();
                        tempBean.setGrade(5);
                        adapter.add(tempBean);
                        PostCommentBean emptyBean = new PostCommentBean();
                        emptyBean.setGrade(3);
                        adapter.add(emptyBean);
                        binding.refreshLayout.setEnableLoadmore(false);
                        binding.refreshLayout.finishRefreshing();
                        // The pending reply dialog opens only here, on an empty first page, and
                        // the flag is cleared so a later refresh does not open it again.
                        if (openReplyOnLoad) {
                            DynamicReplyDialog dialog = new DynamicReplyDialog();
                            dialog.setReplyIndex(dynamicId);
                            dialog.setType(1);
                            dialog.setListener(new OnclickListenner() {
                                @Override
                                public void onClickPosition(int position) {
                                    applyLiveDataReply();
                                }
                            });
                            dialog.show(getActivity().getSupportFragmentManager());
                            openReplyOnLoad = false;
                        }
                    } else {
                        // An empty later page appends a grade 4 row and turns load-more off; only
                        // a full page handled by showSubmissions turns it back on.
                        PostCommentBean tempBean = new PostCommentBean();
                        tempBean.setGrade(4);
                        adapter.add(tempBean);
                        binding.refreshLayout.setEnableLoadmore(false);
                        binding.refreshLayout.finishLoadmore();
                        isLoadingMore = false;
                    }
                } else {

                    showSubmissions(commentList);
                }
            } else if (viewModel.getType() == TYPE_REPLY) {
                appendReplies(commentList);
            }
        });
        adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseRecyclerAdapter.BaseRecyclerViewHolder holder, int position) {
                // Stored for appendReplies and collapseReplies, which run later, when a reply page
                // arrives or when the thread is collapsed.
                clickedPosition = position;

                // Grades 1 and 2 are submission and reply rows; any other row is a toggle or
                // placeholder and is handled in the else branch.
                boolean isOperate = adapter.getItem(position).getGrade() == 1 |
                        adapter.getItem(position).getGrade() == 2;
                if (isOperate) {
                    // Only rows written by the signed-in user get the settings dialog with delete;
                    // other rows go straight to the reply dialog.
                    if (adapter.getItem(position).getUser_id() == AppContext.getUserId(getContext())) {
                        DynamicSettingDialog dialog = new DynamicSettingDialog();
                        dialog.setTitle("删除");
                        dialog.setSubtitle("回复");
                        dialog.setListener(new DynamicSettingDialog.OnDynamicSettingDialogListener() {
                            @Override
                            public void onFirstItemClick() {

                            }

                            @Override
                            public void onSecondItemClick() {
                                showReplyDialog(position);
                            }

                            @Override
                            public void onThirdItemClick() {

                                // Deleting a submission removes every row that shares its
                                // submission_id, which includes its replies and its toggle row.
                                if (adapter.getItem(position).getGrade() == 1) {//删除主评论

                                    viewModel.deleteSubmission(adapter.getItem(position).getId());
                                    removeBySubmission(adapter.getItem(position).getId());

                                } else {
                                    // Read before the removal, because afterwards position points
                                    // at the next row.
                                    int submissionID = adapter.getItem(position).getSubmission_id();
                                    viewModel.deleteComment(adapter.getItem(position).getId());
                                    adapter.remove(position);
                                    // After the reply is removed, the first later row with the
                                    // submission's id is its toggle row; 0 means none was found,
                                    // since index 0 holds the lead row.
                                    int index = indexOfIdFrom(position, submissionID);

                                    if (index != 0) {
                                        PostCommentBean tempBean = adapter.getItem(index);
                                        // Example: comment_count 3 with no local changes gives 3,
                                        // so newremove becomes 1; on the next deletion 3 - 1 = 2
                                        // and the toggle row is removed.
                                        if ((tempBean.getComment_count() - tempBean.getNewremove() + tempBean.getNewAddCount()) <= 2) {
                                            adapter.remove(index);
                                        } else {
                                            (adapter.getItem(index)).setNewremove((adapter.getItem(index)).getNewremove() + 1);
                                        }

                                    } else {
                                        // When there is no toggle row, the deletion is counted on
                                        // the submission row found at or before the deleted
                                        // position.
                                        index = indexOfIdBefore(position, submissionID);
                                        (adapter.getItem(index)).setNewremove((adapter.getItem(index)).getNewremove() + 1);
                                    }
                                    // If only the lead row is left, the list is empty, so a grade
                                    // 3 row is added back.
                                    if (adapter.getItemCount() <= 1) {
                                        PostCommentBean emptyBean = new PostCommentBean();
                                        emptyBean.setGrade(3);
                                        adapter.add(emptyBean);
                                        binding.refreshLayout.setEnableLoadmore(false);
                                    }

                                }
                            }
                        });

                        dialog.show(getChildFragmentManager());
                    } else {
                        showReplyDialog(position);
                    }

                } else if (adapter.getItem(position) != null) {
                    PostCommentBean bean = adapter.getItem(position);
                    // unExhibition above 0 means replies are still hidden, so the tap fetches
                    // more; at 0 the tap collapses the thread.
                    if (bean.getUnExhibition() > 0) {
                        // Ignored during a comment page load, since both kinds of result arrive on
                        // the same commentList.
                        if (isLoadingMore) return;

                        int commentPage = bean.getComment_count();
                        //当前面板可以展示的数目
                        int show = commentPage - adapter.getItem(position).getUnExhibition();
                        // Example: comment_count 25 and unExhibition 23 give show 2 and replyPage
                        // 1; after eight new replies unExhibition is 15, show is 10 and replyPage
                        // is 2.
                        replyPage = show / 10 + 1;
                        // The result comes back on commentList and reaches appendReplies only when
                        // the view model reports TYPE_REPLY.
                        viewModel.getPostCommentReplyList(adapter.getItem(position).getSubmission_id(), replyPage, pageSize, "asc:0;time:0");
                    } else {
                        collapseReplies();
                    }
                }
            }
        });
    }


    /**
     * Hides all but two replies of the thread whose toggle row is at clickedPosition. It passes
     * adapter.removed a start unExhibition rows above the toggle row, and that count, then folds
     * local adds and removals into comment_count. Example: comment_count 5, newAddCount 1 and
     * newremove 0 give unExhibition 4 and a start of clickedPosition - 4; comment_count becomes 6
     * and both counters reset.
     */
    private void collapseReplies() {
        PostCommentBean bean = adapter.getItem(clickedPosition);
        bean.setUnExhibition(bean.getComment_count() + bean.getNewAddCount() - bean.getNewremove() - 2);
        adapter.removed(clickedPosition - (bean.getUnExhibition()), bean.getUnExhibition());
        adapter.notifyItemRangeChanged(clickedPosition - (bean.getUnExhibition()), adapter.getItemCount() - (clickedPosition - (bean.getUnExhibition())));
        bean.setComment_count(bean.getComment_count() - bean.getNewremove() + bean.getNewAddCount());
        bean.setNewAddCount(0);
        bean.setNewremove(0);
    }

    /**
     * Splices a fetched reply page in above the toggle row at clickedPosition. Replies whose id is
     * already in the adapter are skipped, and the thread's hidden count drops by the number
     * actually inserted.
     */
    private void appendReplies(List<PostCommentBean> commentList) {
        PostCommentBean bean = adapter.getItem(clickedPosition);
        List<PostCommentBean> tempList = new ArrayList<>();
        if (commentList != null) {
            for (int j = 0; j < commentList.size(); j++) {
                if (!containsComment(commentList.get(j))) {
                    commentList.get(j).setGrade(2);
                    commentList.get(j).setSubmission_id(commentList.get(j).getSubmission_id());
                    tempList.add(commentList.get(j));
                }
            }
            int unExhibition = bean.getUnExhibition() - tempList.size();
            // Updates every row with the submission's id, which are the submission row and its
            // toggle row, so both keep the same hidden count.
            setUnExhibitionById(bean.getId(), unExhibition);

            // Inserting at clickedPosition pushes the toggle row down, which keeps the expanded
            // replies directly above it as collapseReplies expects.
            adapter.addAll(clickedPosition, tempList);
            adapter.notifyItemRangeChanged(clickedPosition + tempList.size(), adapter.getItemCount() - (clickedPosition + tempList.size()));

            // When this sum is at most 2, the toggle row found after clickedPosition is removed; a
            // search result of 0 means there is none.
            if (bean.getComment_count() - bean.getNewremove() + bean.getNewAddCount() + bean.getUnExhibition() <= 2) {
                int tempIndex = indexOfIdFrom(clickedPosition, bean.getId());
                if (tempIndex != 0) {
                    adapter.remove(tempIndex);
                }
            }

        }
        // Called even when the list is null, so a pending load-more indicator still ends.
        binding.refreshLayout.finishLoadmore();
    }


    /**
     * Lays out one page of submissions. Each becomes a grade 1 row whose submission_id is its own
     * id, followed by its refer_comment_list as grade 2 rows. When comment_count exceeds 2, a
     * grade 0 toggle row follows; it copies the submission's id and count and starts with
     * comment_count - 2 hidden. Example: comment_count 7 with two preview replies gives three rows
     * plus a toggle row with unExhibition 5.
     */
    private void showSubmissions(List<PostCommentBean> commentList) {

        if (page == 1) {

            itemList.clear();

            PostCommentBean tempBean = new PostCommentBean();
            tempBean.setGrade(5);
            itemList.add(tempBean);

            for (int i = 0; i < commentList.size(); i++) {
                PostCommentBean bean = commentList.get(i);
                bean.setGrade(1);
                bean.setSubmission_id(bean.getId());
                itemList.add(bean);
                addReferComments(bean);
                if (bean.getComment_count() > 2) {
                    PostCommentBean tempComment = new PostCommentBean();
                    tempComment.setId(bean.getId());
                    tempComment.setGrade(0);
                    tempComment.setSubmission_id(bean.getId());
                    tempComment.setComment_count(bean.getComment_count());
                    tempComment.setUnExhibition(bean.getComment_count() - 2);
                    tempComment.setRefer_comment_list(bean.getRefer_comment_list());

                    itemList.add(tempComment);
                }

            }

            adapter.setList(itemList);
            // A page shorter than 10 is taken as the last one, so load-more is turned off.
            if (commentList.size() < 10) {
                binding.refreshLayout.setEnableLoadmore(false);
            } else {
                binding.refreshLayout.setEnableLoadmore(true);
            }

            binding.refreshLayout.finishRefreshing();
        } else {
            // start marks where the appended rows begin, for the insert notification below.
            int start = itemList.size();
            for (int i = 0; i < commentList.size(); i++) {
                PostCommentBean bean = commentList.get(i);
                bean.setGrade(1);
                bean.setSubmission_id(bean.getId());
                itemList.add(bean);
                addReferComments(bean);
                if (bean.getComment_count() > 2) {
                    PostCommentBean tempComment = new PostCommentBean();
                    tempComment.setId(bean.getId());
                    tempComment.setGrade(0);
                    tempComment.setSubmission_id(bean.getId());
                    tempComment.setComment_count(bean.getComment_count());
                    tempComment.setUnExhibition(bean.getComment_count() - 2);
                    tempComment.setRefer_comment_list(bean.getRefer_comment_list());

                    itemList.add(tempComment);
                }
            }
            // itemList is the adapter's own list since page 1, so the new rows are only announced.
            adapter.notifyItemRangeInserted(start, itemList.size() - start);

            if (commentList.size() < 10) {
                binding.refreshLayout.setEnableLoadmore(false);
            } else {
                binding.refreshLayout.setEnableLoadmore(true);
            }
            binding.refreshLayout.finishLoadmore();
            // Clears the guard that blocks expand taps during a page load.
            isLoadingMore = false;

        }

    }

    /**
     * Releases the adapter's players; does nothing until onCreateView has built the adapter.
     */
    public void refreshAdapter() {
        if (adapter != null) {
            adapter.releasePlayers();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_post_comment, container, false);
        // initView runs after binding is set, since it configures views through it.
        initView();
        return binding.getRoot();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Picks up any comment left on the LiveDataBus channel while the fragment was not resumed;
        // applyLiveDataReply clears it after use, so it is inserted only once.
        applyLiveDataReply();

    }
    /**
     * Adds one to newAddCount on every row with this id, which are a submission row and its toggle
     * row; indices are collected first and updated in a second pass.
     */
    private void incrementNewAddCount(int id) {
        List<Integer> indexList=new ArrayList<>();
        for (int i=0;i<adapter.getItemCount();i++){
            if (adapter.getItem(i).getId()==id) {
                indexList.add(i);
            }
        }
        for (int i=0;i<indexList.size();i++){
            adapter.getItem(indexList.get(i)).setNewAddCount(adapter.getItem(indexList.get(i)).getNewAddCount()+1);
        }
    }

    /**
     * Opens the reply dialog for the tapped row, with type 2 for a submission row and type 3 for a
     * reply row; applyLiveDataReply treats channel types 2 and 3 alike as replies.
     */
    private void showReplyDialog(int position) {
        DynamicReplyDialog dialog;

        dialog = new DynamicReplyDialog();
        dialog.setPostComment(adapter.getItem(position));
        dialog.setPosition(position);

        if (adapter.getItem(position).getGrade() == 1) {
            dialog.setType(2);
        } else {
            dialog.setType(3);
        }
        dialog.setListener(new OnclickListenner() {
            @Override
            public void onClickPosition(int position) {
                applyLiveDataReply();
            }
        });
        dialog.show(getActivity().getSupportFragmentManager());
    }

    /**
     * Honoured only when the first comment page comes back empty.
     */
    public void setOpenReplyOnLoad(boolean openReplyOnLoad) {
        this.openReplyOnLoad = openReplyOnLoad;
    }

    /**
     * Takes the latest posted comment from the bus channel and inserts it locally. Type 1 becomes
     * a new submission at index 1; types 2 and 3 become a reply in the thread of the row at the
     * stored position. Uses adapter and layoutManager, so it must run after onCreateView.
     */
    public void applyLiveDataReply() {
        //从LiveDataBus取回新发的评论，然后添加到adapter列表里面去
        LiveData<PostsInfoModel> channel1 = LiveDataBus.getInstance().getChannel("CommentReplyActivity", PostsInfoModel.class);
        if (channel1 == null) return;
        PostsInfoModel cachedInfo = channel1.getValue();
        if (cachedInfo == null) return;
        PostCommentBean comment = new PostCommentBean();
        if (cachedInfo.type.getValue() == null) return;
        if (cachedInfo.mResult.getValue() == null) return;
        // A two-row list whose second row has view type 3 holds only the empty placeholder, which
        // is removed before inserting.
        if (adapter.getItemCount() == 2 && adapter.getItemViewType(1) == 3)
            adapter.remove(1);
        if (cachedInfo.type.getValue() == 1) {//主评论
            comment.setGrade(1);
            PostsDetailsBean detailsBean = cachedInfo.mResult.getValue().getData();
            comment.setContent(detailsBean.getContent());
            comment.setId(detailsBean.getId());
            comment.setSubmission_id(detailsBean.getId());
            comment.setCreated_at(detailsBean.getCreated_at());
            comment.setUser_id(AppContext.getUserId(getActivity()));
            comment.setNickname(AppContext.getNickName(getActivity()));
            comment.setAvatar(AppContext.getAvatar(getActivity()));
            // Index 1 puts the new submission just below the lead row at index 0.
            adapter.add(1, comment);
            layoutManager.scrollToPosition(1);
        } else if (cachedInfo.type.getValue() == 2 || cachedInfo.type.getValue() == 3) {
            comment.setGrade(2);
            PostsDetailsBean detailsBean = cachedInfo.mResult.getValue().getData();
            comment.setContent(detailsBean.getContent());
            comment.setId(detailsBean.getId());
            comment.setCreated_at(detailsBean.getCreated_at());
            comment.setUser_id(AppContext.getUserId(getActivity()));
            comment.setNickname(AppContext.getNickName(getActivity()));
            comment.setAvatar(AppContext.getAvatar(getActivity()));
            List<PostCommentBean> tempList = new ArrayList<>();
            // Unboxed from LiveData; it must be a valid adapter index, because getItem is called
            // on it next.
            int commentPosition = cachedInfo.position.getValue();//被评论的位置

            int subID = adapter.getItem(commentPosition).getSubmission_id();
            // The first row after the replied-to row that has the submission's id is that thread's
            // toggle row; 0 means the thread has none.
            int index = indexOfIdFrom(commentPosition + 1, subID);
            if (index != 0) {
                PostCommentBean neareatRefer = adapter.getItem(index);
                // Counts the reply on both the submission row and the toggle row, then inserts it
                // just above the toggle row.
                incrementNewAddCount(neareatRefer.getId());
                comment.setSubmission_id(neareatRefer.getId());
                tempList.add(comment);
                adapter.addAll(index, tempList);
                adapter.notifyItemRangeChanged(index, adapter.getItemCount() - index);
                layoutManager.scrollToPosition(index);

            } else {
                // With no toggle row, the reply goes after the submission's visible replies,
                // counted from the submission row at or before commentPosition.
                index = indexOfIdBefore(commentPosition, adapter.getItem(commentPosition).getSubmission_id());
                PostCommentBean tempRefer = adapter.getItem(index);
                comment.setSubmission_id(tempRefer.getId());
                tempList.add(comment);


                // If this reply makes more than two, a toggle row is added after it, carrying the
                // submission's id, count and hidden count, and a newAddCount that already includes
                // this reply.
                if ((tempRefer.getComment_count() + tempRefer.getNewAddCount() - tempRefer.getNewremove() + 1 > 2)) {
                    PostCommentBean tempComment = new PostCommentBean();
                    tempComment.setId(tempRefer.getId());
                    tempComment.setGrade(0);
                    tempComment.setSubmission_id(tempRefer.getId());
                    tempComment.setNewAddCount(tempRefer.getNewAddCount() + 1);
                    tempComment.setComment_count(tempRefer.getComment_count());
                    tempComment.setUnExhibition(tempRefer.getUnExhibition());
                    tempComment.setRefer_comment_list(tempRefer.getRefer_comment_list());
                    tempList.add(tempComment);

                }

                // Example: a submission at index 3 with comment_count 2 and no local changes gives
                // insertion index 6, the row after its two visible replies.
                adapter.addAll(index + tempRefer.getComment_count() + tempRefer.getNewAddCount() - tempRefer.getNewremove() + 1, tempList);
                adapter.notifyItemRangeChanged(index + tempRefer.getNewAddCount() + tempRefer.getComment_count() - tempRefer.getNewremove() + 1, adapter.getItemCount() - (index + tempRefer.getNewAddCount() + tempRefer.getComment_count() - tempRefer.getNewremove() + 1));
                // Incremented after the insertion, so the scroll target below uses the new count
                // and is one row past the insertion index: 7 in the example.
                tempRefer.setNewAddCount(tempRefer.getNewAddCount() + 1);
                layoutManager.scrollToPosition(index + tempRefer.getNewAddCount() + tempRefer.getComment_count() - tempRefer.getNewremove() + 1);
            }

        }
        // The result is cleared after use, so onResume and dialog callbacks do not insert the same
        // comment twice; LiveData.setValue must run on the main thread.
        cachedInfo.mResult.removeObservers(getActivity());
        cachedInfo.mResult.setValue(null);
    }

    /**
     * Linear scan of all adapter rows by id, used by appendReplies to skip replies that are
     * already shown.
     */
    private boolean containsComment(PostCommentBean bean) {
        boolean isContains=false;
        for (int i=0;i<adapter.getItemCount();i++){
            if (adapter.getItem(i).getId()==bean.getId()){
                isContains=true;
                break;
            }
        }
        return isContains;
    }
    /**
     * Returns the first index in 0..start inclusive whose row id matches, or 0 when none does;
     * callers read 0 as not found, since row 0 is the lead row.
     */
    private int indexOfIdBefore(int start,int id) {

        for (int i = 0; i <=start; i++) {
            PostCommentBean tempBean = adapter.getItem(i);
            if (tempBean.getId() == id) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Returns the first matching index at or after start, or 0 when there is none; a start past
     * the end returns 0 at once.
     */
    private int indexOfIdFrom(int start,int id) {

        for (int i = start; i < adapter.getItemCount(); i++) {
            PostCommentBean tempBean = adapter.getItem(i);
            if (tempBean.getId() == id) {
                return i;
            }
        }
        return 0;
    }
    /**
     * Removes every row whose submission_id matches, stepping i back after each removal so the row
     * shifted into i is checked too.
     */
    private void removeBySubmission(int id) {
        for (int i = 0; i < adapter.getItemCount(); i++) {

            if (adapter.getItem(i).getSubmission_id() == id) {
                adapter.remove(i);
                i -= 1;
            }
        }
        // If only the lead row remains, a grade 3 row is added and load-more is turned off.
        if (adapter.getItemCount() <= 1) {
            PostCommentBean emptyBean = new PostCommentBean();
            emptyBean.setGrade(3);
            adapter.add(emptyBean);
            binding.refreshLayout.setEnableLoadmore(false);
        }
    }

    /**
     * Index of the last tapped row; appendReplies and collapseReplies read it, so it must still
     * point at the toggle row when a reply page arrives.
     */
    private int clickedPosition;
    /**
     * Forwarded only once, to adapter.setAutoPlay in initView.
     */
    private boolean isAuthor=false;

    public void setAuthor(boolean author) {
        isAuthor = author;
    }

    /**
     * Set by onLoadMore and cleared when the following page is handled; while set, expand taps are
     * ignored.
     */
    private boolean isLoadingMore;
    private boolean openReplyOnLoad=false;
    private DynamicListBean dynamicListBean;
    /**
     * Sets unExhibition to num on every row whose id equals the first argument, which holds an id
     * even though it is named index.
     */
    private void setUnExhibitionById(int index,int num) {
        List<Integer> list =new ArrayList<>();
        for (int i=0;i<adapter.getItemCount();i++){

            if (adapter.getItem(i).getId() == index) {
                list.add(i);
            }
        }
        for (int i=0;i<list.size();i++){
            PostCommentBean bean=adapter.getItem(list.get(i));
            bean.setUnExhibition(num);
        }
    }

    /**
     * Appends the submission's preview replies to itemList right after it, as grade 2 rows; a null
     * list adds nothing.
     */
    private void addReferComments(PostCommentBean bean) {

        if (bean.getRefer_comment_list()!=null) {

            for (int i=0;i<bean.getRefer_comment_list().size();i++){

                bean.getRefer_comment_list().get(i).setGrade(2);
                bean.getRefer_comment_list().get(i).setSubmission_id(bean.getRefer_comment_list().get(i).getSubmission_id());
                itemList.add(bean.getRefer_comment_list().get(i));
            }
        }
    }

    /**
     * Must run before onCreateView, because initView reads the id, the owner's id and the bean to
     * build the adapter and request page 1.
     */
    public void setDynamicListBean(DynamicListBean detailsDatum) {
        this.dynamicListBean = detailsDatum;
        this.dynamicId = detailsDatum.getId();
        this.dynamicUserId = detailsDatum.getUser_id();
    }

    /**
     * Collects the adapter indices whose row id appears in bean's refer_comment_list, searching
     * that list once per row.
     */
    private List<Integer> findReferIndices(PostCommentBean bean) {
        List<Integer> tempList = new ArrayList<>();
        for (int i=0;i<adapter.getItemCount();i++){
            if (referListContains(adapter.getItem(i).getId(),bean)) {
                tempList.add(i);
            }
        }
        return tempList;
    }
    /**
     * Linear search by id; expects bean's refer_comment_list to be non-null.
     */
    private boolean referListContains(int id,PostCommentBean bean) {
        boolean isContain=false;
        for (int i=0;i<bean.getRefer_comment_list().size();i++){
            if (bean.getRefer_comment_list().get(i).getId() == id) {
                isContain=true;
                break;
            }
        }
        return isContain;
    }
}
