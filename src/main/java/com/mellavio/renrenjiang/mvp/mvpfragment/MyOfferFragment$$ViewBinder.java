package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MyOfferFragment$$ViewBinder<T extends MyOfferFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.lvOffer = finder.castView((View) finder.findRequiredView(source, R.id.RI, "field 'lvOffer'"), R.id.RI, "field 'lvOffer'");
    target.swipeOfferRefresh = finder.castView((View) finder.findRequiredView(source, R.id.p70, "field 'swipeOfferRefresh'"), R.id.p70, "field 'swipeOfferRefresh'");
    target.tvNoDataTitle = finder.castView((View) finder.findRequiredView(source, R.id.Em0, "field 'tvNoDataTitle'"), R.id.Em0, "field 'tvNoDataTitle'");
    target.tvNoDataTip = finder.castView((View) finder.findRequiredView(source, R.id.Dm0, "field 'tvNoDataTip'"), R.id.Dm0, "field 'tvNoDataTip'");
    target.rlNoData = finder.castView((View) finder.findRequiredView(source, R.id.cW, "field 'rlNoData'"), R.id.cW, "field 'rlNoData'");
    target.llDialogLoading = finder.castView((View) finder.findRequiredView(source, R.id.aB, "field 'llDialogLoading'"), R.id.aB, "field 'llDialogLoading'");
    Context context = finder.getContext(source);
    // Resolved against the current theme, so themed colour values apply.
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.ga);
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the fragment until unbind and then drops it.
   */
  protected static class InnerUnbinder<T extends MyOfferFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Only view fields are cleared, because refreshRed is an int and keeps its value. Afterwards
     * the fragment's null checks on llDialogLoading and rlNoData take effect.
     */
    protected void unbindViews(T target) {
      target.lvOffer = null;
      target.swipeOfferRefresh = null;
      target.tvNoDataTitle = null;
      target.tvNoDataTip = null;
      target.rlNoData = null;
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind is an error, not a no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }
  }
}
