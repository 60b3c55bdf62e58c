/*
 * Shows one video's comments in a bottom sheet with pull-to-refresh and load-more paging.
 * onCreateView binds the views, pushes the title below the status bar, builds the list and refresh
 * layout, then starts a refresh. The refresh listeners ask the presenter for comments by video id
 * and the lastId cursor. Results come back through getCommentSuccess, which replaces or appends
 * rows, advances lastId and stops the matching spinner. Rows are drawn by an inner adapter whose
 * holder is bound per item view.
 */
package com.mellavio.renrenjiang.ui.widget.videocomment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentBean;
import com.mellavio.renrenjiang.model.bean.HistoryBarrageBean;
import com.mellavio.renrenjiang.mvp.presenter.AudioCurriculumPresenter;
import com.mellavio.renrenjiang.ui.myview.RRJBottomView;
import com.mellavio.renrenjiang.ui.myview.RRJHeaderView;
import com.mellavio.renrenjiang.utils.DateUtil;
import com.mellavio.renrenjiang.utils.DensityUtil;
import com.mellavio.renrenjiang.utils.ScreenUtil;
import com.mellavio.renrenjiang.utils.adapter.BaseRecyclerAdapter;

import java.util.List;

public class AudioCurriculumDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rf_info_column)
    TwinklingRefreshLayout rfInfoColumn;
    @BindView(R.id.rv_comment_list)
    RecyclerView rvCommentList;
    /**
     * Set in onCreateView and released in onDestroyView. Afterwards the bound fields are null,
     * which is why getCommentSuccess checks rfInfoColumn for null.
     */
    Unbinder unbinder;

    private View mView;
    /**
     * Mirrors the rows shown, so the id of its last element can serve as the next cursor.
     */
    private List<CommentBean> commentBeanList;
    private AudioCurriculumAdapter audioCurriculumAdapter;
    private int videoId;
    // id of the last loaded comment, used as the paging cursor
    int lastId = 0;

    private AudioCurriculumPresenter mAudioCurriculumPresenter;

    /**
     * Pull-to-refresh resets lastId and reloads the first page; load-more requests the page after lastId. setVideoId and
     * setmAudioCurriculumPresenter must be called before any refresh runs, or the presenter call
     * throws NullPointerException.
     */
    private void initData() {
        // Both callbacks go through the same presenter call. Only the lastId value passed tells a
        // first-page request from a next-page one.
        rfInfoColumn.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting lastId also makes getCommentSuccess treat the reply as a fresh first
                // page rather than an append.
                lastId = 0;
                mAudioCurriculumPresenter.loadComments(videoId,lastId);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                mAudioCurriculumPresenter.loadComments(videoId,lastId);
            }
        });
        // Triggers onRefresh programmatically, so the first page loads as soon as the sheet is
        // created.
        rfInfoColumn.startRefresh();
    }

    private void initView() {
        // The adapter must exist before startRefresh in initData, since results are delivered into
        // it.
        audioCurriculumAdapter = new AudioCurriculumAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvCommentList.setLayoutManager(linearLayoutManager);
        rvCommentList.setAdapter(audioCurriculumAdapter);
        RRJHeaderView rrjHeaderView = new RRJHeaderView(getContext());
        RRJBottomView rrjBottomView = new RRJBottomView(getContext());
        rfInfoColumn.setHeaderView(rrjHeaderView);
        rfInfoColumn.setBottomView(rrjBottomView);
        rfInfoColumn.setFloatRefresh(false);
        rfInfoColumn.setOverScrollRefreshShow(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come before any use of rlTitle or the other fields below.
        mView = inflater.inflate(R.layout.dialog_audio_curriculum, null);
        unbinder = ButterKnife.bind(this, mView);
        // The cast assumes rlTitle's parent in the layout is a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlTitle.getLayoutParams();
        // The status-bar height is used as top margin so the title is not covered while the base
        // dialog runs fullscreen.
        layoutParams.topMargin = ScreenUtil.getStatusBarHeight(getContext());
        rlTitle.setLayoutParams(layoutParams);
        initView();
        initData();
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views. Late presenter replies then see rfInfoColumn as null.
        unbinder.unbind();
    }

    class AudioCurriculumAdapter extends BaseRecyclerAdapter<CommentBean> {

        public AudioCurriculumAdapter(Context context) {
            super(context);
        }

        @Override
        public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_audio_comment, parent, false);
            return new AudioCurriculumViewHolder(view);
        }

        @Override
        public void onInitView(BaseRecyclerViewHolder holder, CommentBean mode, int position) {
            AudioCurriculumViewHolder audioCurriculumViewHolder = (AudioCurriculumViewHolder) holder;
            // Avatar and comment text come straight from the CommentBean.
            audioCurriculumViewHolder.sdvCommentPortrait.setImageURI(mode.getAvatar());
            audioCurriculumViewHolder.tvCommentContent.setText(mode.getComment());
            audioCurriculumViewHolder.tvName.setText(mode.getNickname());
            // created_at is multiplied by 1000L as a long, so a seconds value such as
            // 1,600,000,000 becomes 1,600,000,000,000 milliseconds without int overflow.
            audioCurriculumViewHolder.tvTime.setText(DateUtil.formatTimeAgo( mode.getCreated_at() * 1000L));
        }
    }

    class AudioCurriculumViewHolder extends BaseRecyclerAdapter.BaseRecyclerViewHolder {
        @BindView(R.id.sdv_comment_portrait)
        SimpleDraweeView sdvCommentPortrait;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_comment_content)
        TextView tvCommentContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public AudioCurriculumViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    protected int getHeight() {
        // coordinator is set by the base class's onStart before it calls getHeight, so it is
        // available here.
        coordinator.setBackgroundColor(getResources().getColor(R.color.juchang_transparent_80));
        // For example, on a 1920-pixel screen where 60 dp is 180 px, the sheet is 1740 px tall,
        // leaving a strip at the top.
        return ScreenUtil.getScreenHeight(getContext()) - DensityUtil.dpToPx(getContext(), 60.0F);
    }

    public void getCommentSuccess(HistoryBarrageBean historyBarrageBean) {
        // An empty comment list is handled like no response: only the running spinner is stopped.
        if (historyBarrageBean != null && historyBarrageBean.getComment().size() > 0) {
            // lastId is 0 only after a refresh, so this branch replaces the list instead of
            // appending.
            if (lastId == 0) {
                commentBeanList = historyBarrageBean.getComment();
                audioCurriculumAdapter.setList(historyBarrageBean.getComment());
                // If the last comment has id 57, the next load-more asks for comments after 57.
                lastId = commentBeanList.get(commentBeanList.size() - 1).getId();
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishRefreshing();
                }
            } else {
                // Load-more replies are appended both to the local list and to the adapter,
                // keeping the two in step so the cursor matches the last row shown.
                commentBeanList.addAll(historyBarrageBean.getComment());
                audioCurriculumAdapter.addAll(historyBarrageBean.getComment());
                lastId = commentBeanList.get(commentBeanList.size() - 1).getId();
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishLoadmore();
                }
            }
        } else {
            // With no data, lastId still tells whether a refresh or a load-more is pending, so the
            // right spinner is stopped.
            if (lastId == 0) {
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishRefreshing();
                }
            } else {
                if (rfInfoColumn != null && rfInfoColumn.isNestedScrollingEnabled()) {
                    rfInfoColumn.finishLoadmore();
                }
            }
        }
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        // Reached from the close icon through the view binder's debounced listener.
        dismiss();
    }

    public void setmAudioCurriculumPresenter(AudioCurriculumPresenter mAudioCurriculumPresenter) {
        this.mAudioCurriculumPresenter = mAudioCurriculumPresenter;
    }
}
