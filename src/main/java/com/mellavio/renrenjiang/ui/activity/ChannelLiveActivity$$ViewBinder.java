/*
 * Connects ChannelLiveActivity's fields to the views in its layout and wires the back button. bind
 * finds each required view by id through the Finder, casts it to the field's type and stores it on
 * the target. The back button also gets a click listener that calls onViewClicked. The returned
 * InnerUnbinder keeps the target and that button so unbind can remove the listener and clear every
 * field once.
 */
package com.mellavio.renrenjiang.ui.activity;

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

public class ChannelLiveActivity$$ViewBinder<T extends ChannelLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so releaseFields can detach the listener set just below; without it the back button
    // would keep a reference to the activity after unbinding.
    unbinder.clickedView = view;
    // ButterKnife's debouncing listener drops rapid repeat taps, so onViewClicked, which finishes
    // the activity, runs once per burst of clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.tvTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    // Unlike the other lookups, this one passes an empty description, so a failure for this id
    // names no field.
    target.rlLayoutUser4statusbar = finder.castView((View) finder.findRequiredView(source, R.id.rl_layout_user4statusbar, ""), R.id.rl_layout_user4statusbar, "");
    target.rvLiveList = finder.castView((View) finder.findRequiredView(source, R.id.rv_live_list, "field 'rvLiveList'"), R.id.rv_live_list, "field 'rvLiveList'");
    target.trlLayout = finder.castView((View) finder.findRequiredView(source, R.id.trl_layout, "field 'trlLayout'"), R.id.trl_layout, "field 'trlLayout'");
    return unbinder;
  }

   protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChannelLiveActivity> implements Unbinder {
    private T target;

    View clickedView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void releaseFields(T target) {
      clickedView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitle = null;
      target.rlLayoutUser4statusbar = null;
      target.rvLiveList = null;
      target.trlLayout = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call lands here, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseFields(target);
      // Clearing the reference ends the binding, so any later unbind fails fast.
      this.target = null;
    }
  }
}
