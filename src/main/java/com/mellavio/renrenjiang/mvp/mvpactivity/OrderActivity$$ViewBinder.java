/*
 * Binds the seven views that OrderActivity declares with @BindView, and clears them again later.
 * bind resolves each id in source, casts the view to the field's type and assigns it directly.
 * That works because those fields are package-private and this class is in OrderActivity's
 * package. The returned InnerUnbinder keeps the activity until unbind, which nulls the same seven
 * fields and may run only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CustomHorizontalScrollView;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Created before the lookups, so a subclass's createUnbinder override decides what unbind will
    // clear.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id or a view of the wrong class throws an exception naming the field, and fields
    // bound before it stay set.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.horizonScrollview_viewpager_order, "field 'horizonScrollviewViewpagerOrder'");
    target.horizonScrollviewViewpagerOrder = finder.castView(view, R.id.horizonScrollview_viewpager_order, "field 'horizonScrollviewViewpagerOrder'");
    view = finder.findRequiredView(source, R.id.vp_order, "field 'vpOrder'");
    target.vpOrder = finder.castView(view, R.id.vp_order, "field 'vpOrder'");
    // These three labels are the badges whose visibility OrderActivity.loadBadgeCounts switches on
    // counts from the server.
    view = finder.findRequiredView(source, R.id.tv_message_order_processing, "field 'tvMessageOrderProcessing'");
    target.tvMessageOrderProcessing = finder.castView(view, R.id.tv_message_order_processing, "field 'tvMessageOrderProcessing'");
    view = finder.findRequiredView(source, R.id.tv_message_order_evaluating, "field 'tvMessageOrderEvaluating'");
    target.tvMessageOrderEvaluating = finder.castView(view, R.id.tv_message_order_evaluating, "field 'tvMessageOrderEvaluating'");
    view = finder.findRequiredView(source, R.id.tv_message_order_refund, "field 'tvMessageOrderRefund'");
    target.tvMessageOrderRefund = finder.castView(view, R.id.tv_message_order_refund, "field 'tvMessageOrderRefund'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends OrderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws because the first call nulled target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearViews(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind set; when a view is added to bind, it must be added here too.
     */
    protected void clearViews(T target) {
      target.ivTitleSignupBackButton = null;
      target.tvTitleName = null;
      target.horizonScrollviewViewpagerOrder = null;
      target.vpOrder = null;
      target.tvMessageOrderProcessing = null;
      target.tvMessageOrderEvaluating = null;
      target.tvMessageOrderRefund = null;
    }
  }
}
