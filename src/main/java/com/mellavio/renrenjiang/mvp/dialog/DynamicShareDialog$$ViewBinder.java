/*
 * Binds the four views of a DynamicShareDialog to its fields and sends clicks on every one of them
 * to onViewClicked. bind looks up each view by id in source, casts it into the target field and
 * keeps the view on the returned InnerUnbinder. Calling unbind on that object once removes all
 * four listeners and nulls the fields.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicShareDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.DynamicShareDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder can return a subclass. The views are stored on it so unbind can still reach
    // them after the target fields are cleared.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A missing id makes findRequiredView throw, and its message names the field and method that
    // needed the view.
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_cencel, "field 'ivCencel' and method 'onViewClicked'");
    target.ivCencel = finder.castView(view, R.id.iv_cencel, "field 'ivCencel'");
    unbinder.ivCencelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // The container views llShareView and rlView also get listeners, so taps on them reach
    // onViewClicked, which decides whether the dialog closes.
    view = finder.findRequiredView(source, R.id.ll_share_view, "field 'llShareView' and method 'onViewClicked'");
    target.llShareView = finder.castView(view, R.id.ll_share_view, "field 'llShareView'");
    unbinder.llShareViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_view, "field 'rlView' and method 'onViewClicked'");
    target.rlView = finder.castView(view, R.id.rl_view, "field 'rlView'");
    unbinder.rlViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.DynamicShareDialog> implements Unbinder {
    private T target;

    View ivShareView;

    View ivCencelView;

    View llShareViewView;

    View rlViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as released, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    /**
     * Each listener is removed from the saved view before the matching field is nulled.
     */
    protected void unbindViews(T target) {
      ivShareView.setOnClickListener(null);
      target.ivShare = null;
      ivCencelView.setOnClickListener(null);
      target.ivCencel = null;
      llShareViewView.setOnClickListener(null);
      target.llShareView = null;
      rlViewView.setOnClickListener(null);
      target.rlView = null;
    }
  }
}
