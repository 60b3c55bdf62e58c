/*
 * Connects a punch-clock content row's views to the fields of a ContentViewHolder and later
 * releases them. bind looks up each of the ten ids in source, casts each view to the field's
 * declared type and stores it, then returns an InnerUnbinder holding the same holder. Calling
 * unbind on that object nulls the fields again. The ids assigned here and the fields nulled in
 * clearFields must stay in step with the holder's @BindView fields.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class PunchClockDisplayAdapter$ContentViewHolder$$ViewBinder<T extends PunchClockDisplayAdapter.ContentViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder exists before any lookup but is returned only after every view is found; a
    // missing id makes findRequiredView throw, leaving the holder partly filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.sdvHead = finder.castView(finder.findRequiredView(source, R.id.sdv_head, "field 'sdvHead'"), R.id.sdv_head, "field 'sdvHead'");
    target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
    target.tvData = finder.castView(finder.findRequiredView(source, R.id.tv_data, "field 'tvData'"), R.id.tv_data, "field 'tvData'");
    target.tvDelete = finder.castView(finder.findRequiredView(source, R.id.tv_delete, "field 'tvDelete'"), R.id.tv_delete, "field 'tvDelete'");
    target.contentTypeList = finder.castView(finder.findRequiredView(source, R.id.content_type_list, "field 'contentTypeList'"), R.id.content_type_list, "field 'contentTypeList'");
    target.ivLike = finder.castView(finder.findRequiredView(source, R.id.iv_like, "field 'ivLike'"), R.id.iv_like, "field 'ivLike'");
    target.tvLike = finder.castView(finder.findRequiredView(source, R.id.tv_like, "field 'tvLike'"), R.id.tv_like, "field 'tvLike'");
    target.llLike = finder.castView(finder.findRequiredView(source, R.id.ll_like, "field 'llLike'"), R.id.ll_like, "field 'llLike'");
    target.llComment = finder.castView(finder.findRequiredView(source, R.id.ll_comment, "field 'llComment'"), R.id.ll_comment, "field 'llComment'");
    target.rvCommentList = finder.castView(finder.findRequiredView(source, R.id.rv_comment_list, "field 'rvCommentList'"), R.id.rv_comment_list, "field 'rvCommentList'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PunchClockDisplayAdapter.ContentViewHolder> implements Unbinder {
    /**
     * Holds the bound holder until unbind; null afterwards marks the bindings as released.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.sdvHead = null;
      target.tvName = null;
      target.tvData = null;
      target.tvDelete = null;
      target.contentTypeList = null;
      target.ivLike = null;
      target.tvLike = null;
      target.llLike = null;
      target.llComment = null;
      target.rvCommentList = null;
    }

    @Override
    public final void unbind() {
      // A second call finds null here and throws, so each unbinder releases its holder once.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
