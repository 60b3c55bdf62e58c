/*
 * Fills the eleven view fields of a video row holder from the row's view and returns an unbinder
 * that nulls all eleven. Every lookup is required, so a row layout missing any id makes bind throw
 * before the later fields are set. The adapter's onInitView then reads these fields to size the
 * cover and to fill the row's text and images.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.RCRelativeLayout;

public class SpecialAreaFragment$ViewHolder$$ViewBinder<T extends SpecialAreaFragment.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned if every lookup below
    // succeeds.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_show_content, "field 'ivShowContent'");
    target.ivShowContent = finder.castView(view, R.id.iv_show_content, "field 'ivShowContent'");
    view = finder.findRequiredView(source, R.id.sdv_portrait, "field 'sdvPortrait'");
    // castView checks the found view against the field's declared type. A mismatch, such as a
    // plain ImageView under this id, throws with the quoted field name in the message.
    target.sdvPortrait = finder.castView(view, R.id.sdv_portrait, "field 'sdvPortrait'");
    view = finder.findRequiredView(source, R.id.tv_author, "field 'tvAuthor'");
    target.tvAuthor = finder.castView(view, R.id.tv_author, "field 'tvAuthor'");
    view = finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'");
    target.ivLike = finder.castView(view, R.id.iv_like, "field 'ivLike'");
    view = finder.findRequiredView(source, R.id.tv_like_count, "field 'tvLikeCount'");
    target.tvLikeCount = finder.castView(view, R.id.tv_like_count, "field 'tvLikeCount'");
    view = finder.findRequiredView(source, R.id.rl_special, "field 'rlSpecial'");
    target.rlSpecial = finder.castView(view, R.id.rl_special, "field 'rlSpecial'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_formulation, "field 'tvFormulation'");
    target.tvFormulation = finder.castView(view, R.id.tv_formulation, "field 'tvFormulation'");
    view = finder.findRequiredView(source, R.id.tv_vocal_music, "field 'tvVocalMusic'");
    target.tvVocalMusic = finder.castView(view, R.id.tv_vocal_music, "field 'tvVocalMusic'");
    view = finder.findRequiredView(source, R.id.sdv_curriculum, "field 'sdvCurriculum'");
    target.sdvCurriculum = finder.castView(view, R.id.sdv_curriculum, "field 'sdvCurriculum'");
    view = finder.findRequiredView(source, R.id.rectangle, "field 'rectangle'");
    // rectangle is declared as a plain View, so the found view is assigned directly with no cast
    // step.
    target.rectangle = view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SpecialAreaFragment.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the same eleven fields that bind set, so the holder no longer holds references to its
     * row views.
     */
    protected void releaseFields(T target) {
      target.ivShowContent = null;
      target.sdvPortrait = null;
      target.tvAuthor = null;
      target.ivLike = null;
      target.tvLikeCount = null;
      target.rlSpecial = null;
      target.tvTitle = null;
      target.tvFormulation = null;
      target.tvVocalMusic = null;
      target.sdvCurriculum = null;
      target.rectangle = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target is nulled after the first release, so a second unbind throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      this.target = null;
    }
  }
}
