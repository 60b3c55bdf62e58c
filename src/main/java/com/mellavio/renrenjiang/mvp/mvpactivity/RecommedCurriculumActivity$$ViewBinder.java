/*
 * Connects a RecommedCurriculumActivity to the views of its layout and later undoes that link.
 * bind looks up each view by id, casts it into the matching field, and hooks the back button to
 * onViewClicked through a debouncing click listener. The InnerUnbinder it returns keeps the back
 * button view, so unbind can drop that listener and null all five bound fields.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class RecommedCurriculumActivity$$ViewBinder<T extends RecommedCurriculumActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept separately because clearFields nulls the target field but still needs this view to
    // detach its click listener.
    unbinder.targetView = view;
    // Debounced so that a burst of taps does not call onViewClicked, and so finish, once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rv_list, "field 'rvList'");
    target.rvList = finder.castView(view, R.id.rv_list, "field 'rvList'");
    view = finder.findRequiredView(source, R.id.rf_info_column, "field 'rfInfoColumn'");
    target.rfInfoColumn = finder.castView(view, R.id.rf_info_column, "field 'rfInfoColumn'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends RecommedCurriculumActivity> implements Unbinder {
    private T target;

    View targetView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call fails here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      this.target = null;
    }

    /**
     * Called only from unbind after its null check, so target is non-null here; targetView was set
     * in bind.
     */
    protected void clearFields(T target) {
      targetView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.rvList = null;
      target.rfInfoColumn = null;
    }
  }
}
