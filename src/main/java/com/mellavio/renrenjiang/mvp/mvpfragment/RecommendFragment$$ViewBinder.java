/*
 * Connects a RecommendFragment to the views of an inflated layout and later disconnects it. bind
 * looks up the loading view, the list and the refresh layout by id in the given source, casts each
 * to its field's type and stores it in the target. It then returns an unbinder that holds the
 * target until unbind nulls those same three fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before the lookups through an overridable hook, so a subclass can
    // supply one that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
    target.rvMainListView = finder.castView(finder.findRequiredView(source, R.id.rv_main_list_view, "field 'rvMainListView'"), R.id.rv_main_list_view, "field 'rvMainListView'");
    target.srlMainRefresh = finder.castView(finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'"), R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RecommendFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.loadingView = null;
      target.rvMainListView = null;
      target.srlMainRefresh = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds the target already dropped and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
