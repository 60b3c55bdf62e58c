/*
 * Copies each view of a short-video row into NewShortVideoPlayAdapter.ViewHolder and later clears
 * it again. bind looks up every view id in source through the Finder, casts it to the field's type
 * and stores it on the holder. It then returns an InnerUnbinder that keeps the holder. Calling
 * unbind nulls the same fields and drops the holder reference, so a second unbind throws. The
 * field lists in bind and clearFields must match the holder's @BindView fields one for one.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.record.common.widget.NumberProgressBar;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.player.NewVideoPlayer;
import com.mellavio.renrenjiang.ui.player.ShowChangeLayout;
import com.mellavio.renrenjiang.ui.player.VideoGestureRelativeLayout;
import com.mellavio.renrenjiang.ui.widget.LikeView;
import com.mellavio.renrenjiang.ui.widget.MyDrawerLayout;
import com.mellavio.renrenjiang.ui.widget.SeriesRecyclerView;

/**
 * T may be any subtype of ViewHolder, but only the fields declared on ViewHolder itself are set
 * here and cleared later.
 */
public class NewShortVideoPlayAdapter$ViewHolder$$ViewBinder<T extends NewShortVideoPlayAdapter.ViewHolder> implements ViewBinder<T> {
    /**
     * Each lookup uses findRequiredView, so a missing id throws with the quoted field name in its
     * message instead of leaving the field null. castView then checks the view's class and names
     * the field again if the view is of another type.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup and holds target from the start. If a lookup
        // throws, it is never returned to the caller.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        target.ksyTextureview = (NewVideoPlayer) finder.castView((View) finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'"), R.id.ksy_textureview, "field 'ksyTextureview'");
        target.imgThumb = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.img_thumb, "field 'imgThumb'"), R.id.img_thumb, "field 'imgThumb'");
        target.llImg = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_img, "field 'llImg'"), R.id.ll_img, "field 'llImg'");
        target.scl = (ShowChangeLayout) finder.castView((View) finder.findRequiredView(source, R.id.scl, "field 'scl'"), R.id.scl, "field 'scl'");
        target.changelayout = (VideoGestureRelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.changelayout, "field 'changelayout'"), R.id.changelayout, "field 'changelayout'");
        // bottomView is declared as a plain View, so it is the only assignment here without the
        // finder.castView wrapping and cast.
        target.bottomView = (View) finder.findRequiredView(source, R.id.bottom_view, "field 'bottomView'");
        target.avatar = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.avatar, "field 'avatar'"), R.id.avatar, "field 'avatar'");
        target.fellowStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.fellow_status, "field 'fellowStatus'"), R.id.fellow_status, "field 'fellowStatus'");
        target.ivLike = (LikeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
        target.tvLike = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
        target.sdComment = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sd_comment, "field 'sdComment'"), R.id.sd_comment, "field 'sdComment'");
        target.tvComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_comment, "field 'tvComment'"), R.id.tv_comment, "field 'tvComment'");
        target.sdWx = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.sd_wx, "field 'sdWx'"), R.id.sd_wx, "field 'sdWx'");
        target.tvShapeWx = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shape_wx, "field 'tvShapeWx'"), R.id.tv_shape_wx, "field 'tvShapeWx'");
        target.llMenu = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_menu, "field 'llMenu'"), R.id.ll_menu, "field 'llMenu'");
        target.ivCollection = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_collection, "field 'ivCollection'"), R.id.iv_collection, "field 'ivCollection'");
        target.llShortVideo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_short_video, "field 'llShortVideo'"), R.id.ll_short_video, "field 'llShortVideo'");
        target.rvSeries = (SeriesRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_series, "field 'rvSeries'"), R.id.rv_series, "field 'rvSeries'");
        target.drawerLayout = (MyDrawerLayout) finder.castView((View) finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'"), R.id.drawer_layout, "field 'drawerLayout'");
        target.ivFellow = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_fellow, "field 'ivFellow'"), R.id.iv_fellow, "field 'ivFellow'");
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llColumn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'"), R.id.ll_column, "field 'llColumn'");
        target.tvAuthor = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'"), R.id.tv_author, "field 'tvAuthor'");
        target.tvDescribe = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_describe, "field 'tvDescribe'"), R.id.tv_describe, "field 'tvDescribe'");
        target.punchClock = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.punch_clock, "field 'punchClock'"), R.id.punch_clock, "field 'punchClock'");
        target.ivPlay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_play, "field 'ivPlay'"), R.id.iv_play, "field 'ivPlay'");
        target.etShortInputComment = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.et_short_input_comment, "field 'etShortInputComment'"), R.id.et_short_input_comment, "field 'etShortInputComment'");
        target.pbPlay = (NumberProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.pb_play, "field 'pbPlay'"), R.id.pb_play, "field 'pbPlay'");
        target.ivReplayBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_replay_back, "field 'ivReplayBack'"), R.id.iv_replay_back, "field 'ivReplayBack'");
        target.ivFriend = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_friend, "field 'ivFriend'"), R.id.iv_friend, "field 'ivFriend'");
        target.tvShapeFriend = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_shape_friend, "field 'tvShapeFriend'"), R.id.tv_shape_friend, "field 'tvShapeFriend'");
        target.tvReplay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_replay, "field 'tvReplay'"), R.id.tv_replay, "field 'tvReplay'");
        target.tvUpSliding = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_up_sliding, "field 'tvUpSliding'"), R.id.tv_up_sliding, "field 'tvUpSliding'");
        target.rlReplay = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_replay, "field 'rlReplay'"), R.id.rl_replay, "field 'rlReplay'");
        target.ivBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        // The returned unbinder is the only handle for clearing these fields later.
        return unbinder;
    }

    /**
     * This factory is protected and overridable, so a subclass binder can return an InnerUnbinder
     * subclass that also clears its own extra fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the bound holder until unbind is called; the target field doubles as the "still bound"
     * flag.
     */
    protected static class InnerUnbinder<T extends NewShortVideoPlayAdapter.ViewHolder> implements Unbinder {
        /**
         * Non-null while bound and set to null by unbind, which is what makes a repeated unbind
         * fail.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Nulls every field that bind assigned, so the holder stops referencing the row's views.
         * It is protected so a subclass can clear more fields. It must list every field that bind
         * sets, or those views stay referenced after unbind.
         */
        protected void clearFields(T target) {
            target.ksyTextureview = null;
            target.imgThumb = null;
            target.llImg = null;
            target.scl = null;
            target.changelayout = null;
            target.bottomView = null;
            target.avatar = null;
            target.fellowStatus = null;
            target.ivLike = null;
            target.tvLike = null;
            target.sdComment = null;
            target.tvComment = null;
            target.sdWx = null;
            target.tvShapeWx = null;
            target.llMenu = null;
            target.ivCollection = null;
            target.llShortVideo = null;
            target.rvSeries = null;
            target.drawerLayout = null;
            target.ivFellow = null;
            target.tvTitle = null;
            target.llColumn = null;
            target.tvAuthor = null;
            target.tvDescribe = null;
            target.punchClock = null;
            target.ivPlay = null;
            target.etShortInputComment = null;
            target.pbPlay = null;
            target.ivReplayBack = null;
            target.ivFriend = null;
            target.tvShapeFriend = null;
            target.tvReplay = null;
            target.tvUpSliding = null;
            target.rlReplay = null;
            target.ivBack = null;
        }

        /**
         * unbind is final, so subclasses change what is cleared through clearFields and cannot
         * change the check-then-clear order.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind finds null here and throws, instead of silently doing nothing.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped. If clearFields throws, target
            // stays set and unbind can be called again.
            clearFields(target);
            this.target = null;
        }
    }
}
