/*
 * Implements ButterKnife's ViewBinder for ChildChannelFragment. bind looks up six views by id in
 * the source, casts each one to the type of the matching fragment field and assigns it. It then
 * resolves the refresh color against the source's theme. It returns an InnerUnbinder that holds
 * the fragment and, on unbind, nulls the six view fields; refreshRed is a primitive and keeps its
 * value.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.content.Context;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ChildChannelFragment$$ViewBinder<T extends ChildChannelFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    ChildChannelFragment$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    // findRequiredView throws an exception naming the field when the id is absent from the source,
    // so the fragment's layout must contain all six of these ids.
    target.childChannelRecyclerview = finder.castView((View) finder.findRequiredView(source, R.id.fragment_child_channel_recyclerview, "field 'childChannelRecyclerview'"), R.id.fragment_child_channel_recyclerview, "field 'childChannelRecyclerview'");
    target.childChannelRefresh = finder.castView((View) finder.findRequiredView(source, R.id.fragment_child_channel_refresh, "field 'childChannelRefresh'"), R.id.fragment_child_channel_refresh, "field 'childChannelRefresh'");
    target.childChannelLoading = finder.castView((View) finder.findRequiredView(source, R.id.fragment_child_channel_loading, "field 'childChannelLoading'"), R.id.fragment_child_channel_loading, "field 'childChannelLoading'");
    target.llRvFooterLoading = finder.castView((View) finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.rvFooterNoMoreData = finder.castView((View) finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.llDialogLoading = finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading, "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    // The color is read through the source's context and theme, so any theme-dependent resource
    // value applies.
    Context context = finder.getContext(source);
    target.refreshRed = Utils.getColor(context.getResources(), context.getTheme(), R.color.swipe_refresh_color);
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that also clears extra fields.
   */
  protected ChildChannelFragment$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new ChildChannelFragment$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ChildChannelFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.childChannelRecyclerview = null;
      target.childChannelRefresh = null;
      target.childChannelLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.llDialogLoading = null;
    }

    @Override
    public final void unbind() {
      // The target is copied to a local and then the field is nulled, so a second unbind throws
      // instead of clearing an already released fragment.
      T target = this.target;
      if(target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      } else {
        this.unbindFields(target);
        this.target = null;
      }
    }
  }
}
