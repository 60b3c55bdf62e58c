/*
 * Binds the views of a MyClassManageAdapter row holder and clears them again. bind looks up twelve
 * views by resource id in the source, casts each to its field's type and stores it on the holder.
 * It returns an InnerUnbinder that keeps the holder until unbind is called. unbind nulls the same
 * twelve fields and then drops the holder.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyClassManageAdapter$ViewHolder$$ViewBinder<T extends MyClassManageAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that it holds the same target whose fields are filled
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an exception when the id is missing, and the quoted field
    // description is used in that message. A layout without any of these ids therefore cannot be
    // bound.
    view = finder.findRequiredView(source, R.id.tv_flage, "field 'tvFlage'");
    // castView converts the found View to the declared field type, so the id must point at a view
    // of a matching class.
    target.tvFlage = finder.castView(view, R.id.tv_flage, "field 'tvFlage'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_updata_num, "field 'tvUpdataNum'");
    target.tvUpdataNum = finder.castView(view, R.id.tv_updata_num, "field 'tvUpdataNum'");
    view = finder.findRequiredView(source, R.id.tv_updata_time, "field 'tvUpdataTime'");
    target.tvUpdataTime = finder.castView(view, R.id.tv_updata_time, "field 'tvUpdataTime'");
    view = finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'");
    target.tvClassName = finder.castView(view, R.id.tv_class_name, "field 'tvClassName'");
    view = finder.findRequiredView(source, R.id.tv_couser_flag, "field 'tvCouserFlag'");
    target.tvCouserFlag = finder.castView(view, R.id.tv_couser_flag, "field 'tvCouserFlag'");
    view = finder.findRequiredView(source, R.id.iv_class_backgroud, "field 'ivClassBackgroud'");
    target.ivClassBackgroud = finder.castView(view, R.id.iv_class_backgroud, "field 'ivClassBackgroud'");
    view = finder.findRequiredView(source, R.id.tc_create_couser, "field 'tcCreateCouser'");
    target.tcCreateCouser = finder.castView(view, R.id.tc_create_couser, "field 'tcCreateCouser'");
    view = finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'");
    target.tvDetail = finder.castView(view, R.id.tv_detail, "field 'tvDetail'");
    view = finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'");
    target.rlMessage = finder.castView(view, R.id.rl_message, "field 'rlMessage'");
    view = finder.findRequiredView(source, R.id.rl_class_name, "field 'rlClassName'");
    target.rlClassName = finder.castView(view, R.id.rl_class_name, "field 'rlClassName'");
    view = finder.findRequiredView(source, R.id.tv_class_none, "field 'tvClassNone'");
    target.tvClassNone = finder.castView(view, R.id.tv_class_none, "field 'tvClassNone'");
    return unbinder;
  }

  /**
   * Kept as a protected hook so that a subclass can return its own InnerUnbinder, for example one
   * that overrides clearViews.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyClassManageAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // unbind works only once, because the first call nulls target and any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      // Dropping the reference lets the holder be collected even if this unbinder is still held.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigns, so the two lists must change together.
     */
    protected void clearViews(T target) {
      target.tvFlage = null;
      target.tvTitle = null;
      target.tvUpdataNum = null;
      target.tvUpdataTime = null;
      target.tvClassName = null;
      target.tvCouserFlag = null;
      target.ivClassBackgroud = null;
      target.tcCreateCouser = null;
      target.tvDetail = null;
      target.rlMessage = null;
      target.rlClassName = null;
      target.tvClassNone = null;
    }
  }
}
