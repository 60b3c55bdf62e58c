/*
 * Binds the ranking screen's back button, title, list and refresh layout from the activity's
 * layout into the activity's fields, and routes back-button clicks to onViewClicked. Each view is
 * looked up by id as a required view and cast to its field's type. The returned unbinder keeps the
 * clicked view so it can later detach the listener and null every bound field. unbind works only
 * once, because it clears its target on the first call.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class PopularityRankingListActivity$$ViewBinder<T extends PopularityRankingListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so unbindViews can remove the listener, which captures the activity through target.
    unbinder.clickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.rvPopularitList = finder.castView(finder.findRequiredView(source, R.id.rv_popularit_list, "field 'rvPopularitList'"), R.id.rv_popularit_list, "field 'rvPopularitList'");
    target.trlLayout = finder.castView(finder.findRequiredView(source, R.id.trl_layout, "field 'trlLayout'"), R.id.trl_layout, "field 'trlLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PopularityRankingListActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      T target = this.target;
      // A second unbind finds target already null and fails here instead of nulling fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    protected void unbindViews(T target) {
      // clickedView is set only in bind, so unbindViews depends on bind having run first.
      clickedView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rvPopularitList = null;
      target.trlLayout = null;
    }
  }
}
