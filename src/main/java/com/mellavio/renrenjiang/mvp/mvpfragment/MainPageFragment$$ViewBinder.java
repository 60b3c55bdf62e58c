/*
 * Binds the views of MainPageFragment's layout to the fragment's fields and wires their click
 * handlers, then returns an unbinder that undoes this. bind finds each view by id through the
 * Finder and casts it into the matching target field. For the search box and the two tab labels it
 * also records the view on the unbinder and attaches a debouncing click listener that calls the
 * fragment's handler. unbind may run only once: it clears those listeners and nulls every bound
 * field, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MainPageFragment$$ViewBinder<T extends MainPageFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as it is
    // found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source; the description string names the
    // field and method for that error message.
    view = finder.findRequiredView(source, R.id.main_pager_search, "field 'mainPagerSearch' and method 'onClick'");
    target.mainPagerSearch = finder.castView(view, R.id.main_pager_search, "field 'mainPagerSearch'");
    unbinder.searchView = view;
    // The debouncing listener drops a click that arrives right after another one, so a fast double
    // tap opens search only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.main_pager_viewpager, "field 'mainPagerViewpager'");
    target.mainPagerViewpager = finder.castView(view, R.id.main_pager_viewpager, "field 'mainPagerViewpager'");
    view = finder.findRequiredView(source, R.id.rl_main_pager_head, "field 'rlMainPagerHead'");
    target.rlMainPagerHead = finder.castView(view, R.id.rl_main_pager_head, "field 'rlMainPagerHead'");
    view = finder.findRequiredView(source, R.id.tv_mainfragment_recommend, "field 'tvMainfragmentRecommend' and method 'onViewClicked'");
    target.tvMainfragmentRecommend = finder.castView(view, R.id.tv_mainfragment_recommend, "field 'tvMainfragmentRecommend'");
    unbinder.recommendView = view;
    // Both tab labels share onViewClicked and pass the clicked view, so the handler can tell them
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_mainfragment_trailer, "field 'tvMainfragmentTrailer' and method 'onViewClicked'");
    target.tvMainfragmentTrailer = finder.castView(view, R.id.tv_mainfragment_trailer, "field 'tvMainfragmentTrailer'");
    unbinder.trailerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_mainfragment_line, "field 'ivMainfragmentLine'");
    target.ivMainfragmentLine = finder.castView(view, R.id.iv_mainfragment_line, "field 'ivMainfragmentLine'");
    view = finder.findRequiredView(source, R.id.main_pager_recommend_line, "field 'mainPagerRecommendLine'");
    target.mainPagerRecommendLine = finder.castView(view, R.id.main_pager_recommend_line, "field 'mainPagerRecommendLine'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply their own unbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MainPageFragment> implements Unbinder {
    private T target;

    /**
     * Kept only so unbindViews can detach the listener; the fragment field alone would not be
     * enough after it is nulled.
     */
    View searchView;

    View recommendView;

    View trailerView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Listeners are removed before references are dropped, so a detached view can no longer call
     * back into the fragment.
     */
    protected void unbindViews(T target) {
      searchView.setOnClickListener(null);
      searchView = null;
      target.mainPagerSearch = null;
      target.mainPagerViewpager = null;
      target.rlMainPagerHead = null;
      recommendView.setOnClickListener(null);
      recommendView = null;
      target.tvMainfragmentRecommend = null;
      trailerView.setOnClickListener(null);
      trailerView = null;
      target.tvMainfragmentTrailer = null;
      target.ivMainfragmentLine = null;
      target.mainPagerRecommendLine = null;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, which is how a repeated call is detected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }
  }
}
