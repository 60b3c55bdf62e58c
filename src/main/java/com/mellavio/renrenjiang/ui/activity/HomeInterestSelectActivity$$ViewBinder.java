/*
 * Binds the interest-selection screen's back button, grid and complete button onto the activity.
 * Clicks on both buttons are routed to onViewClicked. bind finds each required view, casts it and
 * records the two clickable views in the unbinder. unbind detaches those listeners and nulls all
 * three fields, and a second unbind throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class HomeInterestSelectActivity$$ViewBinder<T extends HomeInterestSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The lookup fails at bind time when tv_back is missing, with the message naming tvBack and
    // onViewClicked.
    view = (View) finder.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
    target.tvBack = (TextView) finder.castView(view, R.id.tv_back, "field 'tvBack'");
    // Stored so the listener can be removed after the target's field has been cleared.
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The grid has no click handler, so no view is stored for it.
    target.rvList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
    view = (View) finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    unbinder.completeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HomeInterestSelectActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View completeButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listener removal uses the stored views, and field clearing uses the target, so the order
     * between them does not matter.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.tvBack = null;
      target.rvList = null;
      completeButtonView.setOnClickListener(null);
      target.tvComplete = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means the bindings were already released; repeating unbind is an error.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
