/*
 * Wires the views of a DynamicSettingDialog to its fields and routes their clicks to its
 * onViewClicked method, using the Finder to look up each view by id in source. bind fills the
 * target fields in layout order, keeps every clickable view on an InnerUnbinder and returns it. A
 * later unbind call on that object detaches the listeners and nulls the fields. The row containers
 * llTv1 and llTv2 are looked up and cast but get no listener, so the unbinder holds no reference
 * to them.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicSettingDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as soon as it is
    // found. createUnbinder is the hook where a subclass can supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted text in its
    // message names what needed it. A layout missing any of these ids therefore fails at bind time
    // rather than later.
    view = finder.findRequiredView(source, R.id.tv_1, "field 'tv1' and method 'onViewClicked'");
    target.tv1 = finder.castView(view, R.id.tv_1, "field 'tv1'");
    unbinder.tv1View = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // A container is bound only to its field; bindView toggles its visibility.
    view = finder.findRequiredView(source, R.id.ll_tv_1, "field 'llTv1'");
    target.llTv1 = finder.castView(view, R.id.ll_tv_1, "field 'llTv1'");
    view = finder.findRequiredView(source, R.id.tv_2, "field 'tv2' and method 'onViewClicked'");
    target.tv2 = finder.castView(view, R.id.tv_2, "field 'tv2'");
    unbinder.tv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_tv_2, "field 'llTv2'");
    target.llTv2 = finder.castView(view, R.id.ll_tv_2, "field 'llTv2'");
    view = finder.findRequiredView(source, R.id.tv_3, "field 'tv3' and method 'onViewClicked'");
    target.tv3 = finder.castView(view, R.id.tv_3, "field 'tv3'");
    unbinder.tv3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    unbinder.tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onViewClicked(view);
      }
    });
    // rl_view gets a listener too, so taps on it go to onViewClicked like the rows do.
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

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.DynamicSettingDialog> implements Unbinder {
    private T target;

    View tv1View;

    View tv2View;

    View tv3View;

    View tvCancelView;

    View rlViewView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a released flag: it is null after the first unbind, so a second call
      // throws instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // Listeners are removed through the views saved on the unbinder, because the matching target
      // fields are nulled in this same pass.
      tv1View.setOnClickListener(null);
      target.tv1 = null;
      target.llTv1 = null;
      tv2View.setOnClickListener(null);
      target.tv2 = null;
      target.llTv2 = null;
      tv3View.setOnClickListener(null);
      target.tv3 = null;
      tvCancelView.setOnClickListener(null);
      target.tvCancel = null;
      rlViewView.setOnClickListener(null);
      target.rlView = null;
    }
  }
}
