/*
 * Connects SearchUserCloumnFragemt to its layout through ButterKnife. bind looks up the list and
 * the two empty-state containers by id in the given source and stores them in the fragment's
 * fields. It then returns an InnerUnbinder that nulls those same fields.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchUserCloumnFragemt$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserCloumnFragemt> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not of the field's type; the quoted field name goes into that error message.
    view = (View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = (RecyclerView) finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = (View) finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = (RelativeLayout) finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchUserCloumnFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, since the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }
  }
}
