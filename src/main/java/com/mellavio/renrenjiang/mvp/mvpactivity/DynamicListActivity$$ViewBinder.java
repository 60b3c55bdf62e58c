/*
 * Connects DynamicListActivity's refresh layout, title views, recycler, send button and
 * empty-state view to its fields, and sends taps on the back and send buttons to onViewClicked.
 * bind keeps the two clickable views in the InnerUnbinder it returns. unbind can then remove their
 * listeners before nulling all six fields; it clears the target afterwards, so a second call
 * throws.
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

public class DynamicListActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.DynamicListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // found.
    InnerUnbinder unbinder = createUnbinder(target);
    target.trlRefresh = finder.castView((View) finder.findRequiredView(source, R.id.trl_refresh, "field 'trlRefresh'"), R.id.trl_refresh, "field 'trlRefresh'");
    View view;
    // If an id is missing, findRequiredView fails with the quoted description, so the layout must
    // contain every id bound here.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    unbinder.backButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitleName = finder.castView((View) finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.rvRecycler = finder.castView((View) finder.findRequiredView(source, R.id.rv_recycler, "field 'rvRecycler'"), R.id.rv_recycler, "field 'rvRecycler'");
    view = finder.findRequiredView(source, R.id.tv_send_dynamic, "field 'tvSendDynamic' and method 'onViewClicked'");
    target.tvSendDynamic = finder.castView(view, R.id.tv_send_dynamic, "field 'tvSendDynamic'");
    unbinder.sendDynamicView = view;
    // Both listeners debounce taps and call the same onViewClicked, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlNoData = finder.castView((View) finder.findRequiredView(source, R.id.rl_no_data, "field 'rlNoData'"), R.id.rl_no_data, "field 'rlNoData'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.DynamicListActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View sendDynamicView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The order follows bind. The saved views are used directly, so bind must have completed
     * before this runs.
     */
    protected void unbindViews(T target) {
      target.trlRefresh = null;
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rvRecycler = null;
      sendDynamicView.setOnClickListener(null);
      target.tvSendDynamic = null;
      target.rlNoData = null;
    }

    @Override
    public final void unbind() {
      // Nulling this.target after unbindViews turns any later call into an IllegalStateException.
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      this.target = null;
    }
  }
}
