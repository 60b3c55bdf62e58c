/*
 * Binds the six view fields of a RecommendMoreActivity to views found by id in the given source,
 * and links the title back button to the activity's onViewClicked. bind fills the fields one at a
 * time in a fixed order and returns an InnerUnbinder. That unbinder removes the click listener,
 * nulls the same six fields and then drops its target, so calling unbind a second time throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class RecommendMoreActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so that the clicked view can be recorded on it while the bindings
    // are made.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, using the quoted description, when the id is not in the source, so
    // every id listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton' and method 'onViewClicked'");
    target.ivTitleSignupBackButton = finder.castView(view, R.id.iv_title_signup_back_button, "field 'ivTitleSignupBackButton'");
    // Kept so that unbind can clear this listener later; it is the only view in this binder that
    // gets a listener.
    unbinder.clickedView = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // handled, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rv_main_list_view, "field 'rvMainListView'");
    target.rvMainListView = finder.castView(view, R.id.rv_main_list_view, "field 'rvMainListView'");
    view = finder.findRequiredView(source, R.id.pb_loading, "field 'pbLoading'");
    target.pbLoading = finder.castView(view, R.id.pb_loading, "field 'pbLoading'");
    view = finder.findRequiredView(source, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    target.srlMainRefresh = finder.castView(view, R.id.srl_main_Refresh, "field 'srlMainRefresh'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      // Removing the listener drops the anonymous listener's hold on the target.
      this.clickedView.setOnClickListener(null);
      target.ivTitleSignupBackButton = null;
      target.tvTitle = null;
      target.rlTitle = null;
      target.rvMainListView = null;
      target.pbLoading = null;
      target.srlMainRefresh = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // passing without notice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
