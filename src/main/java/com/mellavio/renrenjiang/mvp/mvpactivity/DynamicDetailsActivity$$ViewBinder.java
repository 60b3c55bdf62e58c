/*
 * Connects DynamicDetailsActivity's layout views to its fields and sends taps on the back button,
 * likes count and shared count to its onViewClicked method. bind finds each view by id in the
 * source, casts it into the target field, and stores the three clickable views in the
 * InnerUnbinder it returns. unbind on that object removes those listeners, nulls every bound field
 * and then drops the target, so a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class DynamicDetailsActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // createUnbinder is a protected hook, so a subclass can supply its own InnerUnbinder; the rest
    // of bind fills that object's view slots.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is not in the layout. The one
    // view reference then serves the field cast, the unbinder slot and the listener.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    // The debouncing listener forwards to doClick, which calls onViewClicked; all three views
    // share that handler, and it tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llContent = finder.castView((View) finder.findRequiredView(source, R.id.ll_content, "field 'llContent'"), R.id.ll_content, "field 'llContent'");
    target.etInput = finder.castView((View) finder.findRequiredView(source, R.id.et_input, "field 'etInput'"), R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.tv_likes_count, "field 'tvLikesCount' and method 'onViewClicked'");
    target.tvLikesCount = finder.castView(view, R.id.tv_likes_count, "field 'tvLikesCount'");
    unbinder.likesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_shared_count, "field 'tvSharedCount' and method 'onViewClicked'");
    target.tvSharedCount = finder.castView(view, R.id.tv_shared_count, "field 'tvSharedCount'");
    unbinder.sharedView = view;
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

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.DynamicDetailsActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View likesView;

    View sharedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are cleared through the views saved during bind, and every saved view is used
     * without a null check, so bind must have finished first.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.llContent = null;
      target.etInput = null;
      likesView.setOnClickListener(null);
      target.tvLikesCount = null;
      sharedView.setOnClickListener(null);
      target.tvSharedCount = null;
    }

    @Override
    public final void unbind() {
      // Copying target to a local and nulling the field afterwards makes unbind one-shot: a second
      // call sees null and throws IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
