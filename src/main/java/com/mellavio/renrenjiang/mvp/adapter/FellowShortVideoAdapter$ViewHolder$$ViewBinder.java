/*
 * Assigns twenty-nine view fields of the video row holder from views found by id in its layout,
 * and returns an unbinder that nulls the same fields. bind first wraps the target in the unbinder,
 * then sets each field through Finder.findRequiredView and castView, so a missing id or a wrong
 * view type stops binding at that field. The unbinder keeps the target until unbind runs once.
 * releaseViews clears exactly the fields bind sets, so the two lists must change together when a
 * view is added or removed.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

/**
 * The bound T accepts FellowShortVideoAdapter.ViewHolder or a subclass, so one binder serves both
 * the horizontal and vertical row layouts, and each of those layouts must contain all twenty-nine
 * ids.
 */
public class FellowShortVideoAdapter$ViewHolder$$ViewBinder<T extends FellowShortVideoAdapter.ViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup but is returned only after every field
        // succeeds; if a lookup throws, the fields already set stay assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each assignment passes the id twice: findRequiredView uses it to find the view, and
        // castView uses it with the quoted field name to report a view of the wrong type.
        target.ivHead = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_head,
                "field 'ivHead'"), R.id.iv_head, "field 'ivHead'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"),
                R.id.tv_name, "field 'tvName'");
        target.tvDescribed = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_described,
                "field 'tvDescribed'"), R.id.tv_described, "field 'tvDescribed'");
        // The player view must be a JCVideoPlayerStandard or a subclass, because the adapter later
        // uses its thumbImageView, tinyBackImageView and startButton.
        target.ktvVideoPlay = (JCVideoPlayerStandard) finder.castView((View) finder.findRequiredView(source, R.id.ktv_video_play,
                "field 'ktvVideoPlay'"), R.id.ktv_video_play, "field 'ktvVideoPlay'");
        target.tvFellowClock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_fellow_clock,
                "field 'tvFellowClock'"), R.id.tv_fellow_clock, "field 'tvFellowClock'");
        target.tvWatch = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_watch, "field 'tvWatch'"),
                R.id.tv_watch, "field 'tvWatch'");
        target.rlVideo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_video,
                "field 'rlVideo'"), R.id.rl_video, "field 'rlVideo'");
        target.tvTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'"),
                R.id.tv_time, "field 'tvTime'");
        target.ivShard = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_shard, "field 'ivShard'"),
                R.id.iv_shard, "field 'ivShard'");
        target.tvShard = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shard, "field 'tvShard'"),
                R.id.tv_shard, "field 'tvShard'");
        target.ivComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_comment,
                "field 'ivComment'"), R.id.iv_comment, "field 'ivComment'");
        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment,
                "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.ivLike = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"),
                R.id.iv_like, "field 'ivLike'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"),
                R.id.tv_like, "field 'tvLike'");
        target.tvLikeCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like_count,
                "field 'tvLikeCount'"), R.id.tv_like_count, "field 'tvLikeCount'");
        target.rvCommentList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_comment_list,
                "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
        target.tvCommentCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment_count,
                "field 'tvCommentCount'"), R.id.tv_comment_count, "field 'tvCommentCount'");
        // et_comment_input is bound as a TextView, so the cast also accepts an EditText or any
        // other TextView subclass in the layout.
        target.etCommentInput = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_comment_input,
                "field 'etCommentInput'"), R.id.et_comment_input, "field 'etCommentInput'");
        target.llCommentInput = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_input,
                "field 'llCommentInput'"), R.id.ll_comment_input, "field 'llCommentInput'");
        target.llComment = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment,
                "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
        target.tvBrowseCount = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_browse_count,
                "field 'tvBrowseCount'"), R.id.tv_browse_count, "field 'tvBrowseCount'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
                R.id.tv_title, "field 'tvTitle'");
        target.llColumn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_column,
                "field 'llColumn'"), R.id.ll_column, "field 'llColumn'");
        target.llShared = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_shared,
                "field 'llShared'"), R.id.ll_shared, "field 'llShared'");
        target.llCommentCount = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_comment_count,
                "field 'llCommentCount'"), R.id.ll_comment_count, "field 'llCommentCount'");
        target.llLike = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"),
                R.id.ll_like, "field 'llLike'");
        target.llFriend = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_friend,
                "field 'llFriend'"), R.id.ll_friend, "field 'llFriend'");
        target.llReplay = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_replay,
                "field 'llReplay'"), R.id.ll_replay, "field 'llReplay'");
        target.rlReplay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_replay,
                "field 'rlReplay'"), R.id.rl_replay, "field 'rlReplay'");
        // The caller keeps this unbinder to release the views later, and it holds the target
        // strongly until then.
        return unbinder;
    }

    /**
     * Protected, so a subclass binder can override it to return an InnerUnbinder subclass that
     * releases more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound target until unbind; being static, it keeps no reference to the binder that
     * created it.
     */
    protected static class InnerUnbinder<T extends FellowShortVideoAdapter.ViewHolder>
            implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // This null check makes unbind single-use: the first call clears the fields and drops
            // the target, and any later call throws IllegalStateException.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(this.target);
            // Dropping the target after releaseViews arms the check above and lets the holder be
            // collected regardless of this unbinder.
            this.target = null;
        }

        /**
         * Nulls the same twenty-nine fields that bind assigns, in the same order; a field added to
         * bind but not here would keep its view after unbind.
         */
        protected void releaseViews(T target) {
            target.ivHead = null;
            target.tvName = null;
            target.tvDescribed = null;
            target.ktvVideoPlay = null;
            target.tvFellowClock = null;
            target.tvWatch = null;
            target.rlVideo = null;
            target.tvTime = null;
            target.ivShard = null;
            target.tvShard = null;
            target.ivComment = null;
            target.tvComment = null;
            target.ivLike = null;
            target.tvLike = null;
            target.tvLikeCount = null;
            target.rvCommentList = null;
            target.tvCommentCount = null;
            target.etCommentInput = null;
            target.llCommentInput = null;
            target.llComment = null;
            target.tvBrowseCount = null;
            target.tvTitle = null;
            target.llColumn = null;
            target.llShared = null;
            target.llCommentCount = null;
            target.llLike = null;
            target.llFriend = null;
            target.llReplay = null;
            target.rlReplay = null;
        }
    }
}
