/*
 * Binds the fragment's list, empty-state and no-data views from a layout source and returns an
 * unbinder that clears them again. bind looks up each required view by resource id, casts it to
 * its field's type and stores it on the target. The unbinder keeps the target until unbind is
 * called once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class SearchPrivateEducationFragemt$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchPrivateEducationFragemt>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first and keeps a reference to the target, so the same object can clear
    // these fields later.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    View view;
    // The quoted field name is the text used in the error raised when the view is missing or has
    // the wrong type.
    view = (View) finder.findRequiredView(source, R.id.rc_list, "field 'rcList'");
    target.rcList = (RecyclerView) finder.castView(view, R.id.rc_list, "field 'rcList'");
    view = (View) finder.findRequiredView(source, R.id.rl_data_none, "field 'rlDataNone'");
    target.rlDataNone = (RelativeLayout) finder.castView(view, R.id.rl_data_none, "field 'rlDataNone'");
    view = (View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'");
    target.rlNoData = (RelativeLayout) finder.castView(view, R.id.rl_no_data, "field 'rlNoData'");
    return viewBinding;
  }

  /**
   * This is a protected factory, so a subclass can override it to return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.SearchPrivateEducationFragemt> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling the three fields stops the fragment from holding onto views after its layout is
     * gone.
     */
    protected void unbind(T target) {
      target.rcList = null;
      target.rlDataNone = null;
      target.rlNoData = null;
    }

    @Override
    public final void unbind() {
      // The first call sets target to null, so a second call fails here instead of clearing the
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }
  }
}
