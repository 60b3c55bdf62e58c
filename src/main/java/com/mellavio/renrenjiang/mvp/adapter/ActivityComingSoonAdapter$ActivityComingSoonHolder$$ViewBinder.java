/*
 * ButterKnife view binder for the coming-soon list row holder. bind looks up each required view by
 * its resource id in source, casts it to the field's declared type, and stores it on the holder.
 * It then returns an unbinder that holds the same holder and, on unbind, nulls each of those six
 * fields once, so the row's views are no longer referenced.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class ActivityComingSoonAdapter$ActivityComingSoonHolder$$ViewBinder<T extends ActivityComingSoonAdapter.ActivityComingSoonHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once all six views have
    // been found and cast.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // goes into that error message; the cast then checks that the view matches the field type.
    view = finder.findRequiredView(source, R.id.ll_activity_coming_soon_view, "field 'llActivityComingSoonView'");
    target.llActivityComingSoonView = (LinearLayout) finder.castView(view, R.id.ll_activity_coming_soon_view, "field 'llActivityComingSoonView'");
    view = finder.findRequiredView(source, R.id.iv_cover, "field 'ivCover'");
    target.ivCover = (SimpleDraweeView) finder.castView(view, R.id.iv_cover, "field 'ivCover'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_goto, "field 'tvGoto'");
    target.tvGoto = (TextView) finder.castView(view, R.id.tv_goto, "field 'tvGoto'");
    view = finder.findRequiredView(source, R.id.cv_view, "field 'cvView'");
    target.cvView = (CardView) finder.castView(view, R.id.cv_view, "field 'cvView'");
    return unbinder;
  }

  /**
   * A protected factory, so a subclass binder can return its own unbinder with extra fields to
   * clear.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ActivityComingSoonAdapter.ActivityComingSoonHolder>implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must clear exactly the fields bind assigned; a field added to bind but left out here keeps
     * its view after unbind.
     */
    protected void clearFields(T target) {
      target.llActivityComingSoonView = null;
      target.ivCover = null;
      target.tvName = null;
      target.tvTitle = null;
      target.tvGoto = null;
      target.cvView = null;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws here, because the first call sets target to null below.
      if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(this.target);
      this.target = null;
    }
  }
}
