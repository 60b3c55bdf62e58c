/*
 * Connects a ChooseLiveToSellDialog to its inflated layout. bind looks up each required view by id
 * and casts it into the matching field of the dialog. For eight of those views it also attaches a
 * debounced click listener that forwards to the dialog's single onClick. The same eight views are
 * kept on the returned InnerUnbinder, so unbind can later detach their listeners and null every
 * bound field. bind must run before the dialog touches any bound field, and unbind may run only
 * once per bind.
 */
package com.mellavio.renrenjiang.mvp.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChooseLiveToSellDialog$$ViewBinder<T extends ChooseLiveToSellDialog> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be recorded on it as soon as its
    // listener is attached.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws, naming the description string, when the id is not found under
    // source, so binding stops at the first missing view; castView then checks the view against
    // the field's declared type.
    target.tabTitle = finder.castView(finder.findRequiredView(source, R.id.tab_title, "field 'tabTitle'"), R.id.tab_title, "field 'tabTitle'");
    // One local is reused for every view that needs both a field and a listener, because the same
    // reference goes into the field, the unbinder and setOnClickListener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_cancel_dialog, "field 'ivCancelDialog' and method 'onClick'");
    target.ivCancelDialog = finder.castView(view, R.id.iv_cancel_dialog, "field 'ivCancelDialog'");
    unbinder.cancelDialogView = view;
    // Clicks from all eight clickable views go to the same onClick on the dialog, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vpViewPager = finder.castView(finder.findRequiredView(source, R.id.vp_view_pager, "field 'vpViewPager'"), R.id.vp_view_pager, "field 'vpViewPager'");
    view = finder.findRequiredView(source, R.id.ll_tab_title, "field 'llTabTitle' and method 'onClick'");
    target.llTabTitle = finder.castView(view, R.id.ll_tab_title, "field 'llTabTitle'");
    unbinder.tabTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_sell_dialog, "field 'rlSellDialog' and method 'onClick'");
    target.rlSellDialog = finder.castView(view, R.id.rl_sell_dialog, "field 'rlSellDialog'");
    unbinder.sellDialogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_push_success_ok, "field 'tvPushSuccessOk' and method 'onClick'");
    target.tvPushSuccessOk = finder.castView(view, R.id.tv_push_success_ok, "field 'tvPushSuccessOk'");
    unbinder.pushSuccessOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_push_promp, "field 'llPushPromp' and method 'onClick'");
    target.llPushPromp = finder.castView(view, R.id.ll_push_promp, "field 'llPushPromp'");
    unbinder.pushPromptLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_push_promp, "field 'rlPushPromp' and method 'onClick'");
    target.rlPushPromp = finder.castView(view, R.id.rl_push_promp, "field 'rlPushPromp'");
    unbinder.pushPromptView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sort_cencel, "field 'ivSortCencel' and method 'onClick'");
    target.ivSortCencel = finder.castView(view, R.id.iv_sort_cencel, "field 'ivSortCencel'");
    unbinder.sortCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_sort_ok, "field 'ivSortOk' and method 'onClick'");
    target.ivSortOk = finder.castView(view, R.id.iv_sort_ok, "field 'ivSortOk'");
    unbinder.sortOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rlSortPromp and rlLoading get no listener, so the unbinder does not hold them and only their
    // fields are cleared on unbind.
    target.rlSortPromp = finder.castView(finder.findRequiredView(source, R.id.rl_sort_promp, "field 'rlSortPromp'"), R.id.rl_sort_promp, "field 'rlSortPromp'");
    target.rlLoading = finder.castView(finder.findRequiredView(source, R.id.rl_loading, "field 'rlLoading'"), R.id.rl_loading, "field 'rlLoading'");
    return unbinder;
  }

  /**
   * Kept apart from bind so that a subclass of this binder can return its own InnerUnbinder
   * subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the dialog and its own references to the eight clickable views until unbind, so their
   * listeners can be removed without reading them back from the dialog's fields.
   */
  protected static class InnerUnbinder<T extends ChooseLiveToSellDialog> implements Unbinder {
    private T target;

    View cancelDialogView;

    View tabTitleView;

    View sellDialogView;

    View pushSuccessOkView;

    View pushPromptLayoutView;

    View pushPromptView;

    View sortCancelView;

    View sortOkView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each click listener is removed before the matching field is nulled, so the detached views no
     * longer call into the dialog; all twelve bound fields end up null, which later callbacks in
     * the dialog must allow for.
     */
    protected void releaseViews(T target) {
      target.tabTitle = null;
      cancelDialogView.setOnClickListener(null);
      target.ivCancelDialog = null;
      target.vpViewPager = null;
      tabTitleView.setOnClickListener(null);
      target.llTabTitle = null;
      sellDialogView.setOnClickListener(null);
      target.rlSellDialog = null;
      pushSuccessOkView.setOnClickListener(null);
      target.tvPushSuccessOk = null;
      pushPromptLayoutView.setOnClickListener(null);
      target.llPushPromp = null;
      pushPromptView.setOnClickListener(null);
      target.rlPushPromp = null;
      sortCancelView.setOnClickListener(null);
      target.ivSortCencel = null;
      sortOkView.setOnClickListener(null);
      target.ivSortOk = null;
      target.rlSortPromp = null;
      target.rlLoading = null;
    }

    @Override
    public final void unbind() {
      // Reading target into a local and nulling the field after release makes a second unbind
      // detectable: it finds null and throws instead of releasing again.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      this.target = null;
    }
  }
}
