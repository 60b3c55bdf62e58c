/*
 * Fills a RecyclerView with comments, one avatar, nickname and text row per CommentBean, and also
 * acts as the trigger for paging. It holds the list by reference; setComments swaps that reference
 * and redraws every row. Binding the final row calls the load-more listener when one is set, so
 * the host decides when paging is armed.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.playerV1.comments;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.CommentBean;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Null until setOnLoadMoreListener is called; while it is null, reaching the end of the list
     * does nothing.
     */
    private OnLoadMoreListener loadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private Context context;
    private List<CommentBean> commentList;
    public CommentAdapter(Context context, List<CommentBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before any comments arrive.
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CommentViewHolder holder, int position) {
        CommentBean commentBean = commentList.get(position);
        // Any exception while filling the three views is swallowed. The row still binds, and the
        // load-more check below still runs.
        try {
            holder.avatarView.setImageURI(commentBean.getAvatar());
            holder.nicknameText.setText(commentBean.getNickname());
            holder.contentText.setText(commentBean.getComment());
        } catch (Exception ignored) {

        }


        // Fires every time the last row is bound, including rebinds after setComments. The
        // listener can therefore be called more than once for the same end of the list.
        if (position == commentList.size() - 1) {
            if (loadMoreListener != null) {
                loadMoreListener.onLoadMore();
            }
        }
    }

    @NonNull
    @Override
    public CommentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_player_comment, parent, false);
        return new CommentViewHolder(view);
    }

    public void setComments(List<CommentBean> commentList) {
        this.commentList = commentList;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    static class CommentViewHolder extends RecyclerView.ViewHolder {
        TextView headerText;
        SimpleDraweeView avatarView;
        TextView nicknameText;
        TextView contentText;

        public CommentViewHolder(@NonNull View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.tv_offer_time);
            avatarView = itemView.findViewById(R.id.sdv_comment_avatar);
            nicknameText = itemView.findViewById(R.id.tv_comment_nickname);
            contentText = itemView.findViewById(R.id.tv_comment_content_text);
        }
    }
}
