/*
 * Wires a UserServiceEvaluateAdapter.ViewHolder to the views of one row through ButterKnife. bind
 * looks up five views by resource id in the source, casts each to its widget type and stores it in
 * the matching holder field. It then returns an InnerUnbinder that remembers the holder. Calling
 * unbind on that object nulls the same five fields and drops the holder, so a binding can be
 * undone only once.
 */
package com.mellavio.renrenjiang.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserServiceEvaluateAdapter$ViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.ui.adapter.UserServiceEvaluateAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup and holds the target, so a later unbind clears the
    // fields assigned below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Each lookup is required: the finder fails with the quoted field name if the id is missing
    // from the row or the view is not of the cast type, so the layout and these field types must
    // stay in step.
    target.tvUserServiceEvaluateContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_evaluate_content, "field 'tvUserServiceEvaluateContent'"), R.id.tv_user_service_evaluate_content, "field 'tvUserServiceEvaluateContent'");
    target.tvUserServiceEvaluateTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_evaluate_title, "field 'tvUserServiceEvaluateTitle'"), R.id.tv_user_service_evaluate_title, "field 'tvUserServiceEvaluateTitle'");
    target.ivUserServiceEvaluateProfile = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_user_service_evaluate_profile, "field 'ivUserServiceEvaluateProfile'"), R.id.iv_user_service_evaluate_profile, "field 'ivUserServiceEvaluateProfile'");
    target.tvUserServiceEvaluateNickname = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_evaluate_nickname, "field 'tvUserServiceEvaluateNickname'"), R.id.tv_user_service_evaluate_nickname, "field 'tvUserServiceEvaluateNickname'");
    target.tvUserServiceEvaluateDate = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_user_service_evaluate_date, "field 'tvUserServiceEvaluateDate'"), R.id.tv_user_service_evaluate_date, "field 'tvUserServiceEvaluateDate'");
    return unbinder;
  }

  /**
   * Kept as a separate overridable step; bind returns whatever unbinder this produces.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.ui.adapter.UserServiceEvaluateAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must name the same fields that bind assigns; a field left out here would keep its view after
     * unbind.
     */
    protected void clearFields(T target) {
      target.tvUserServiceEvaluateContent = null;
      target.tvUserServiceEvaluateTitle = null;
      target.ivUserServiceEvaluateProfile = null;
      target.tvUserServiceEvaluateNickname = null;
      target.tvUserServiceEvaluateDate = null;
    }
  }
}
