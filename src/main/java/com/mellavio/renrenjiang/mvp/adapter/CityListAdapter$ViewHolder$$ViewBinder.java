/*
 * Fills a CityListAdapter row holder's city text, selection icon and row container from the
 * inflated row view. It returns an unbinder that sets those three fields to null when released.
 * The holder's constructor calls ButterKnife.bind with itself and its view. Unbind may run only
 * once per binding; a second call throws.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CityListAdapter$ViewHolder$$ViewBinder<T extends CityListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.tvCity = (TextView) finder.castView(
        (View) finder.findRequiredView(source, R.id.tv_city, "field 'tvCity'"), R.id.tv_city, "field 'tvCity'");
    // The selection indicator is cast as an ImageView, so the layout element must be an image view
    // for the cast to pass.
    target.rbChooseCity = (ImageView) finder.castView(
        (View) finder.findRequiredView(source, R.id.rb_choose_city, "field 'rbChooseCity'"), R.id.rb_choose_city, "field 'rbChooseCity'");
    target.rlServiceCity = (RelativeLayout) finder.castView(
        (View) finder.findRequiredView(source, R.id.rl_service_city, "field 'rlServiceCity'"), R.id.rl_service_city, "field 'rlServiceCity'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CityListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void clearFields(T target) {
      target.tvCity = null;
      target.rbChooseCity = null;
      target.rlServiceCity = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      // Fields are set to null before the target is dropped, so the null check above catches a
      // repeat call.
      clearFields(target);
      this.target = null;
    }
  }
}
