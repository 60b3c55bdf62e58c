/*
 * Connects each of the fourteen fields of a PrivateClassBoughtAdapter row holder to the view with
 * the matching id inside the source view, and returns an unbinder that later sets all of those
 * fields back to null. bind looks up each view by id, checks its type and stores it on the target.
 * unbind may run only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

/**
 * Type parameter T lets a subclass of the holder reuse these bindings, because every assignment
 * goes through the shared ViewHolder field names.
 */
public class PrivateClassBoughtAdapter$ViewHolder$$ViewBinder<T extends PrivateClassBoughtAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and keeps a reference to the target, so the same
    // holder is later cleared by unbind.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: if the id is absent from the source, or the found view cannot be
    // cast to the field's type, binding stops with an error whose message includes the quoted
    // field description.
    target.tvFlage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_flage, "field 'tvFlage'"), R.id.tv_flage, "field 'tvFlage'");
    target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvUpdataNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_updata_num, "field 'tvUpdataNum'"), R.id.tv_updata_num, "field 'tvUpdataNum'");
    target.tvUpdataTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_updata_time, "field 'tvUpdataTime'"), R.id.tv_updata_time, "field 'tvUpdataTime'");
    target.tvClassName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class_name, "field 'tvClassName'"), R.id.tv_class_name, "field 'tvClassName'");
    target.tvCouserFlag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_couser_flag, "field 'tvCouserFlag'"), R.id.tv_couser_flag, "field 'tvCouserFlag'");
    target.ivClassBackgroud = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.iv_class_backgroud, "field 'ivClassBackgroud'"), R.id.iv_class_backgroud, "field 'ivClassBackgroud'");
    target.tcCreateCouser = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tc_create_couser, "field 'tcCreateCouser'"), R.id.tc_create_couser, "field 'tcCreateCouser'");
    target.tvDetail = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_detail, "field 'tvDetail'"), R.id.tv_detail, "field 'tvDetail'");
    target.rlMessage = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_message, "field 'rlMessage'"), R.id.rl_message, "field 'rlMessage'");
    target.rlClassName = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_class_name, "field 'rlClassName'"), R.id.rl_class_name, "field 'rlClassName'");
    target.tvMessage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
    target.IvMessage = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_message, "field 'IvMessage'"), R.id.iv_message, "field 'IvMessage'");
    target.tvClassNone = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class_none, "field 'tvClassNone'"), R.id.tv_class_none, "field 'tvClassNone'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can return its own InnerUnbinder subclass, for example one
   * that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PrivateClassBoughtAdapter.ViewHolder> implements Unbinder {
    /**
     * Set to null by unbind and used as the marker that bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind on the same instance fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name exactly the fields that bind assigns, so that no view reference outlives unbind;
     * adding a binding above means adding its null here too.
     */
    protected void clearFields(T target) {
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
      target.tvMessage = null;
      target.IvMessage = null;
      target.tvClassNone = null;
    }
  }
}
