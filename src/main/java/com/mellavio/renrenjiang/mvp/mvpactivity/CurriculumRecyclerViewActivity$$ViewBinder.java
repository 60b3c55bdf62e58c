/*
 * Fills the activity's view fields from the given source and sends back-button clicks, through a
 * debouncing listener, to the activity's onClick. It also reads the swipe-refresh colour from the
 * source's resources and theme. bind returns an InnerUnbinder that keeps the target and the
 * back-button view. Its unbind removes that click listener and sets each view field back to null.
 * A second unbind call throws IllegalStateException.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CurriculumRecyclerViewActivity$$ViewBinder<T extends CurriculumRecyclerViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes through a protected factory, so a subclass can return its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    Context context;
    // findRequiredView fails if the id is absent, and the description string names the field and
    // method in that failure message.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The view is kept on the unbinder so releaseViews can later detach its click listener.
    unbinder.backButtonView = view;
    // The debouncing listener drops extra clicks that arrive before the pending one is handled, so
    // a fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick();
      }
    });
    // Each of the remaining fields follows the same pattern: the required view is found, then cast
    // to the field's declared type.
    target.tvTitleName = finder.castView( finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"),R.id.tv_title_name, "field 'tvTitleName'");
    target.lvCurriculum = finder.castView( finder.findRequiredView(source, R.id.lv_curriculum, "field 'lvCurriculum'"),R.id.lv_curriculum, "field 'lvCurriculum'");
    target.srlChannel = finder.castView( finder.findRequiredView(source, R.id.srl_channel, "field 'srlChannel'"),R.id.srl_channel, "field 'srlChannel'");
    target.rlNoData = finder.castView( finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"),R.id.rl_no_data, "field 'rlNoData'");
    target.llDialogLoading = finder.castView( finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"),R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.tvTitleFinish = finder.castView( finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"),R.id.tv_title_finish, "field 'tvTitleFinish'");
    context = finder.getContext(source);
    // refreshRed is an int, so releaseViews leaves it in place.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CurriculumRecyclerViewActivity> implements Unbinder {
    private T target;
    View backButtonView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseViews(T target) {
      // backButtonView is set only in bind, so releasing before bind would throw a
      // NullPointerException here.
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.lvCurriculum = null;
      target.srlChannel = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
      target.tvTitleFinish = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing target makes any later unbind fail the null check above.
      this.target = null;
    }
  }
}
