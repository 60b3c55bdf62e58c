/*
 * Binds fifteen views of a LiveEndActivity by id. Five of them (the close image, the home text,
 * the share image, the left card and the right background image) get a DebouncingOnClickListener
 * that forwards to target.onClick. Each of those five views is also stored in the unbinder, so
 * clearFields can remove its listener before nulling the target's fields. The unbinder clears
 * once, and a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class LiveEndActivity$$ViewBinder<T extends LiveEndActivity> implements ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first because the click-bound views are stored in it as they are
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description names both the field and onClick, so a missing view is reported as needed by
    // both.
    view = finder.findRequiredView(source, R.id.liveErrorImgClose, "field 'liveErrorImgClose' and method 'onClick'");
    target.liveErrorImgClose = finder.castView(view, R.id.liveErrorImgClose, "field 'liveErrorImgClose'");
    // Kept in the unbinder so clearFields can remove this view's listener; the other four
    // clickable views follow the same pattern.
    unbinder.closeView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread runs
    // its reset, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // Field-only views get no listener and no unbinder reference.
    view = finder.findRequiredView(source, R.id.liveErrorDvHead, "field 'liveErrorDvHead'");
    target.liveErrorDvHead = finder.castView(view, R.id.liveErrorDvHead, "field 'liveErrorDvHead'");
    view = finder.findRequiredView(source, R.id.liveErrorTvHome, "field 'liveErrorTvHome' and method 'onClick'");
    target.liveErrorTvHome = finder.castView(view, R.id.liveErrorTvHome, "field 'liveErrorTvHome'");
    unbinder.homeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.liveErrorClassName, "field 'liveErrorClassName'");
    target.liveErrorClassName = finder.castView(view, R.id.liveErrorClassName, "field 'liveErrorClassName'");
    view = finder.findRequiredView(source, R.id.liveErrorImgShare, "field 'liveErrorImgShare' and method 'onClick'");
    target.liveErrorImgShare = finder.castView(view, R.id.liveErrorImgShare, "field 'liveErrorImgShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.liveErrorDvBgLeft, "field 'liveErrorDvBgLeft'");
    target.liveErrorDvBgLeft = finder.castView(view, R.id.liveErrorDvBgLeft, "field 'liveErrorDvBgLeft'");
    view = finder.findRequiredView(source, R.id.liveErrorCvLeft, "field 'liveErrorCvLeft' and method 'onClick'");
    target.liveErrorCvLeft = finder.castView(view, R.id.liveErrorCvLeft, "field 'liveErrorCvLeft'");
    unbinder.leftCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.liveErrorImgLeft, "field 'liveErrorImgLeft'");
    target.liveErrorImgLeft = finder.castView(view, R.id.liveErrorImgLeft, "field 'liveErrorImgLeft'");
    view = finder.findRequiredView(source, R.id.liveErrorTvCountLeft, "field 'liveErrorTvCountLeft'");
    target.liveErrorTvCountLeft = finder.castView(view, R.id.liveErrorTvCountLeft, "field 'liveErrorTvCountLeft'");
    view = finder.findRequiredView(source, R.id.liveErrorTvContentLeft, "field 'liveErrorTvContentLeft'");
    target.liveErrorTvContentLeft = finder.castView(view, R.id.liveErrorTvContentLeft, "field 'liveErrorTvContentLeft'");
    // On the right side the clickable view is the background image liveErrorDvBgRight, while on
    // the left it is the card liveErrorCvLeft.
    view = finder.findRequiredView(source, R.id.liveErrorDvBgRight, "field 'liveErrorDvBgRight' and method 'onClick'");
    target.liveErrorDvBgRight = finder.castView(view, R.id.liveErrorDvBgRight, "field 'liveErrorDvBgRight'");
    unbinder.rightCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // liveErrorCv is bound as a field only, so this binder forwards no clicks from it.
    view = finder.findRequiredView(source, R.id.liveErrorCv, "field 'liveErrorCv'");
    target.liveErrorCv = finder.castView(view, R.id.liveErrorCv, "field 'liveErrorCv'");
    view = finder.findRequiredView(source, R.id.liveErrorImgRight, "field 'liveErrorImgRight'");
    target.liveErrorImgRight = finder.castView(view, R.id.liveErrorImgRight, "field 'liveErrorImgRight'");
    view = finder.findRequiredView(source, R.id.liveErrorTvCountRight, "field 'liveErrorTvCountRight'");
    target.liveErrorTvCountRight = finder.castView(view, R.id.liveErrorTvCountRight, "field 'liveErrorTvCountRight'");
    view = finder.findRequiredView(source, R.id.liveErrorTvContentRight, "field 'liveErrorTvContentRight'");
    target.liveErrorTvContentRight = finder.castView(view, R.id.liveErrorTvContentRight, "field 'liveErrorTvContentRight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target and the five clickable views; the view references are set during bind and
   * clearFields does not null them.
   */
  protected static class InnerUnbinder<T extends LiveEndActivity> implements Unbinder {
    View closeView;
    View homeView;
    View shareView;
    View leftCardView;
    View rightCardView;
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Relies on bind having filled all five view references; each listener is removed before the
     * fields near it are nulled.
     */
    protected void clearFields(T target) {
      closeView.setOnClickListener(null);
        target.liveErrorImgClose = null;
        target.liveErrorDvHead = null;
      homeView.setOnClickListener(null);
        target.liveErrorTvHome = null;
        target.liveErrorClassName = null;
      shareView.setOnClickListener(null);
        target.liveErrorImgShare = null;
        target.liveErrorDvBgLeft = null;
      leftCardView.setOnClickListener(null);
        target.liveErrorCvLeft = null;
        target.liveErrorImgLeft = null;
        target.liveErrorTvCountLeft = null;
        target.liveErrorTvContentLeft = null;
      rightCardView.setOnClickListener(null);
        target.liveErrorDvBgRight = null;
        target.liveErrorCv = null;
        target.liveErrorImgRight = null;
        target.liveErrorTvCountRight = null;
        target.liveErrorTvContentRight = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // target becomes null after the first unbind, so a repeated call fails here instead of
      // touching the views again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }
  }
}
