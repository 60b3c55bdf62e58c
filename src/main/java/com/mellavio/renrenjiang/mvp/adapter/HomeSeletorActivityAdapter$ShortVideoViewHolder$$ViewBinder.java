/*
 * Connects the nine view fields of a ShortVideoViewHolder to views in its item layout and hands
 * back an unbinder that releases them. bind runs one find-then-cast pair per field, each labelled
 * with the field name for error messages, and returns the unbinder it created before the lookups
 * began. The unbinder keeps the holder until unbind, which nulls every field through clearFields
 * and then forgets the holder, so a repeated call fails.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class HomeSeletorActivityAdapter$ShortVideoViewHolder$$ViewBinder<T extends HomeSeletorActivityAdapter.ShortVideoViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, so binding stops at the first
    // missing id and leaves the fields after it unset.
    view = finder.findRequiredView(source, R.id.sdv_cover, "field 'sdvCover'");
    target.sdvCover = finder.castView(view, R.id.sdv_cover, "field 'sdvCover'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_narration, "field 'tvNarration'");
    target.tvNarration = finder.castView(view, R.id.tv_narration, "field 'tvNarration'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_vocal_music, "field 'tvVocalMusic'");
    target.tvVocalMusic = finder.castView(view, R.id.tv_vocal_music, "field 'tvVocalMusic'");
    view = finder.findRequiredView(source, R.id.ll_lable, "field 'llLable'");
    target.llLable = finder.castView(view, R.id.ll_lable, "field 'llLable'");
    // Id and field names differ here: the view with id fl_textureview goes into ksyTextureview,
    // and the label passed in names the field.
    view = finder.findRequiredView(source, R.id.fl_textureview, "field 'ksyTextureview'");
    target.ksyTextureview = finder.castView(view, R.id.fl_textureview, "field 'ksyTextureview'");
    view = finder.findRequiredView(source, R.id.cv_background_yinying, "field 'cvBackgroundYinying'");
    target.cvBackgroundYinying = finder.castView(view, R.id.cv_background_yinying, "field 'cvBackgroundYinying'");
    view = finder.findRequiredView(source, R.id.ll_content, "field 'llContent'");
    target.llContent = finder.castView(view, R.id.ll_content, "field 'llContent'");
    return viewBinding;
  }

  /**
   * bind always uses whatever this returns, so a subclass may supply a different InnerUnbinder,
   * for example one whose clearFields releases more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeSeletorActivityAdapter.ShortVideoViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulls the same nine fields bind assigned, so the holder keeps no view references after
     * unbind.
     */
    protected void clearFields(T target) {
      target.sdvCover = null;
      target.ivStatus = null;
      target.tvNarration = null;
      target.tvTitle = null;
      target.tvVocalMusic = null;
      target.llLable = null;
      target.ksyTextureview = null;
      target.cvBackgroundYinying = null;
      target.llContent = null;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, because target is set to null only after clearFields has
      // run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
