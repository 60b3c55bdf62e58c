/*
 * Connects the views in UserServiceActivity's layout to its fields and sends clicks on five of
 * them to its onClick. It then returns an unbinder that undoes this work. bind finds each view by
 * id in source, casts it to the field's type and assigns it to target. Each clickable view is also
 * kept on the unbinder so its listener can be removed later. unbind may run only once after bind;
 * a second call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class UserServiceActivity$$ViewBinder<T extends UserServiceActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup is required. If the layout has no view with this id, or the view is not of the
    // field's type, the Finder call throws with the quoted description in its message. Binding
    // then stops part way, and the fields set before that point stay set.
    view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
    target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
    unbinder.titleBackView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again
    // after the previous debounced click. It then forwards the view to the activity's single
    // onClick, which tells views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and cast in one expression and are not kept on the
    // unbinder, because they have no listener to clear.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
    target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
    unbinder.titleShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvUserService = finder.castView(finder.findRequiredView(source, R.id.lv_user_service, "field 'lvUserService'"), R.id.lv_user_service, "field 'lvUserService'");
    target.tvUserServiceMoreservice = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_moreservice, "field 'tvUserServiceMoreservice'"), R.id.tv_user_service_moreservice, "field 'tvUserServiceMoreservice'");
    target.lvUserServiceEvaluate = finder.castView(finder.findRequiredView(source, R.id.lv_user_service_evaluate, "field 'lvUserServiceEvaluate'"), R.id.lv_user_service_evaluate, "field 'lvUserServiceEvaluate'");
    target.cardServiceEvaluate = finder.castView(finder.findRequiredView(source, R.id.card_service_evaluate, "field 'cardServiceEvaluate'"), R.id.card_service_evaluate, "field 'cardServiceEvaluate'");
    target.tvUserServiceIntroduce = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_introduce, "field 'tvUserServiceIntroduce'"), R.id.tv_user_service_introduce, "field 'tvUserServiceIntroduce'");
    target.tvUserServiceLink = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_link, "field 'tvUserServiceLink'"), R.id.tv_user_service_link, "field 'tvUserServiceLink'");
    view = finder.findRequiredView(source, R.id.tv_user_service_buy, "field 'tvUserServiceBuy' and method 'onClick'");
    target.tvUserServiceBuy = finder.castView(view, R.id.tv_user_service_buy, "field 'tvUserServiceBuy'");
    unbinder.buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserServiceEvaluateAll = finder.castView(finder.findRequiredView(source, R.id.tv_user_service_evaluate_all, "field 'tvUserServiceEvaluateAll'"), R.id.tv_user_service_evaluate_all, "field 'tvUserServiceEvaluateAll'");
    target.rlContent = finder.castView(finder.findRequiredView(source, R.id.rl_user_service_top, "field 'rlContent'"), R.id.rl_user_service_top, "field 'rlContent'");
    target.llLoading = finder.castView(finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llLoading'"), R.id.ll_dialog_loading, "field 'llLoading'");
    view = finder.findRequiredView(source, R.id.rl_user_service_more, "field 'moreServiceRL' and method 'onClick'");
    target.moreServiceRL = finder.castView(view, R.id.rl_user_service_more, "field 'moreServiceRL'");
    unbinder.moreServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.introduceRL = finder.castView(finder.findRequiredView(source, R.id.ll_user_service_center_introduce, "field 'introduceRL'"), R.id.ll_user_service_center_introduce, "field 'introduceRL'");
    target.linkRL = finder.castView(finder.findRequiredView(source, R.id.ll_user_service_center_link, "field 'linkRL'"), R.id.ll_user_service_center_link, "field 'linkRL'");
    target.evaluateRL = finder.castView(finder.findRequiredView(source, R.id.ll_user_service_center_evaluate, "field 'evaluateRL'"), R.id.ll_user_service_center_evaluate, "field 'evaluateRL'");
    view = finder.findRequiredView(source, R.id.rl_user_service_evaluate_all, "field 'moreEvaluateRL' and method 'onClick'");
    target.moreEvaluateRL = finder.castView(view, R.id.rl_user_service_evaluate_all, "field 'moreEvaluateRL'");
    unbinder.moreEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The caller keeps this unbinder and calls unbind when the activity's views should be
    // released.
    return unbinder;
  }

  /**
   * This method is protected and overridable, so a subclass binder can return its own
   * InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target and the five views that received click listeners. A non-null target
   * means the bindings are still live.
   */
  protected static class InnerUnbinder<T extends UserServiceActivity> implements Unbinder {
    private T activity;

    /**
     * Kept only so unbindViews can detach this view's click listener; the other four View fields
     * exist for the same reason.
     */
    View titleBackView;

    View titleShareView;

    View buyView;

    View moreServiceView;

    View moreEvaluateView;

    protected InnerUnbinder(T activity) {
      this.activity = activity;
    }

    /**
     * Detaches each listener before nulling the matching fields, because the anonymous listeners
     * capture target. This needs a completed bind, since all five stored views are dereferenced.
     */
    protected void unbindViews(T target) {
      titleBackView.setOnClickListener(null);
      target.ivTitleBackIv = null;
      target.tvTitleName = null;
      titleShareView.setOnClickListener(null);
      target.ivTitleShare = null;
      target.lvUserService = null;
      target.tvUserServiceMoreservice = null;
      target.lvUserServiceEvaluate = null;
      target.cardServiceEvaluate = null;
      target.tvUserServiceIntroduce = null;
      target.tvUserServiceLink = null;
      buyView.setOnClickListener(null);
      target.tvUserServiceBuy = null;
      target.tvUserServiceEvaluateAll = null;
      target.rlContent = null;
      target.llLoading = null;
      moreServiceView.setOnClickListener(null);
      target.moreServiceRL = null;
      target.introduceRL = null;
      target.linkRL = null;
      target.evaluateRL = null;
      moreEvaluateView.setOnClickListener(null);
      target.moreEvaluateRL = null;
    }

    @Override
    public final void unbind() {
      T target = activity;
      // A null target means unbind already ran, so a repeated call throws instead of touching the
      // views a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // The target is cleared only after unbindViews returns. If that call throws, the bindings
      // still count as live.
      activity = null;
    }
  }
}
