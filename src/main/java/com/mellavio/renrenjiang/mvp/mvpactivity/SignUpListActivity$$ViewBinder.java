/*
 * Fills the four view fields of a SignUpListActivity from a source by resource id and routes
 * clicks on the back view to onViewClicked. Each id is looked up as a required view, cast to the
 * field's type and stored on the target. The back view is also kept in the returned unbinder,
 * which later detaches its click listener and nulls every field; it can be used only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;

public class SignUpListActivity$$ViewBinder<T extends SignUpListActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and the method, so an error for a missing view reports
    // both uses of this id.
    view = finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
    target.llTitleBack = finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
    // The unbinder keeps its own reference because the target field is nulled during unbind, yet
    // the listener must still be removed from this view.
    unbinder.titleBackView = view;
    // The debouncing listener keeps a quick double tap from calling onViewClicked, and so finish,
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvSignUpNum = finder.castView(finder.findRequiredView(source, R.id.tv_sign_up_num, "field 'tvSignUpNum'"), R.id.tv_sign_up_num, "field 'tvSignUpNum'");
    target.rrvRecyclerView = finder.castView(finder.findRequiredView(source, R.id.rrv_recycler_view, "field 'rrvRecyclerView'"), R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
    target.llDataDefault = finder.castView(finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'"), R.id.ll_data_default, "field 'llDataDefault'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass can return an unbinder that clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SignUpListActivity> implements Unbinder {
    View titleBackView;

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the target makes a second unbind call hit the IllegalStateException above.
      target = null;
    }

    protected void unbind(T target) {
      titleBackView.setOnClickListener(null);
      target.llTitleBack = null;
      target.tvSignUpNum = null;
      target.rrvRecyclerView = null;
      target.llDataDefault = null;
    }
  }
}
