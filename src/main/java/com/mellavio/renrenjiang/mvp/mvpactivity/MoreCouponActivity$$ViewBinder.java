/*
 * Looks up MoreCouponActivity's views by id, stores them in the activity's fields and makes the
 * back button call onClick. It returns an unbinder that later detaches the listener and nulls the
 * fields. Every lookup is required, so bind throws if the layout lacks any of the ids or a view
 * has an unexpected type. The unbinder may be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
@SuppressWarnings("ALL")
public class MoreCouponActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MoreCouponActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The view is kept so that unbindFields can remove the listener later; the unbinder has no
    // other reference to the button.
    unbinder.clickTarget = view;
    // The debouncing listener lets one tap out of a rapid burst through, so the screen is not
    // asked to finish several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // The description string is used only in the exception message when the id is missing or the
    // view cannot be cast.
    target.eventCouponList = finder.castView(finder.findRequiredView(source, R.id.event_coupon_list, "field 'eventCouponList'"), R.id.event_coupon_list, "field 'eventCouponList'");
    target.trlLayout = finder.castView(finder.findRequiredView(source, R.id.trl_layout, "field 'trlLayout'"), R.id.trl_layout, "field 'trlLayout'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.MoreCouponActivity> implements Unbinder {
    private T target;

    View clickTarget;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      // The listener is removed first because the anonymous listener captures target, so the
      // button would otherwise keep the activity reachable.
      this.clickTarget.setOnClickListener(null);
      target.btnBack = null;
      target.eventCouponList = null;
      target.trlLayout = null;
      target.tvTitle = null;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null below once the first call
      // finishes.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
