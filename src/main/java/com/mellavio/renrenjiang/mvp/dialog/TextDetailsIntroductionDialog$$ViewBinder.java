/*
 * Binds the close icon, the introduction text and the share layout of a
 * TextDetailsIntroductionDialog to its fields, looking each up by id in a source object through a
 * Finder. Clicks on the two clickable views go to the dialog's onViewClicked. bind must run before
 * the dialog touches these fields. It returns an unbinder that keeps the two clicked views, so
 * that unbind can drop their listeners and null the fields; a second unbind throws.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class TextDetailsIntroductionDialog$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.dialog.TextDetailsIntroductionDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field and method that need this view, for the error raised
    // when the id is not in the layout.
    view = finder.findRequiredView(source, R.id.iv_text_close, "field 'ivTextClose' and method 'onViewClicked'");
    target.ivTextClose = finder.castView(view, R.id.iv_text_close, "field 'ivTextClose'");
    // Kept on the unbinder so releaseFields can still reach the view and clear its listener after
    // the target field is nulled.
    unbinder.closeView = view;
    // A debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The text view has no click handler, so it is only cast and assigned, not stored on the
    // unbinder.
    target.tvTextIntroduction = finder.castView(finder.findRequiredView(source, R.id.tv_text_introduction, "field 'tvTextIntroduction'"), R.id.tv_text_introduction, "field 'tvTextIntroduction'");
    view = finder.findRequiredView(source, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher' and method 'onViewClicked'");
    target.rlShortVideoSharePusher = finder.castView(view, R.id.rl_short_video_share_pusher, "field 'rlShortVideoSharePusher'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.dialog.TextDetailsIntroductionDialog> implements Unbinder {
    private T target;

    View closeView;

    View shareView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears the listeners as well as the fields so the views no longer hold anonymous classes
     * that reference the target.
     */
    protected void releaseFields(T target) {
      closeView.setOnClickListener(null);
      target.ivTextClose = null;
      target.tvTextIntroduction = null;
      shareView.setOnClickListener(null);
      target.rlShortVideoSharePusher = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first release, so calling unbind twice fails here instead of
      // touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      target = null;
    }
  }
}
