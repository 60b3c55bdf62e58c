/*
 * Connects the lecturer-picker activity's fields to the views in its layout and undoes that link
 * later. bind looks up eight views by id, stores each one in the matching field of the target and
 * hooks the back button's clicks to target.onClick. It returns an InnerUnbinder that remembers the
 * target and the back view. Calling unbind on it clears the listener and every field, and calling
 * it a second time fails.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualBannerLecturerActivity$$ViewBinder<T extends VirtualBannerLecturerActivity>
        implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so the back view can be stored in it as soon as
    // it is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and its description string
    // names the field in that error, so a layout missing any of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.virtual_banner_back, "field 'virtualBannerBack' and method 'onClick'");
    target.virtualBannerBack = finder.castView(view, R.id.virtual_banner_back, "field 'virtualBannerBack'");
    unbinder.backView = view;
    // The back view is both kept in a field and given a debounced click listener that forwards the
    // tapped view to target.onClick, where the switch on its id finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The remaining seven views get a field only, with no listener.
    view = finder.findRequiredView(source, R.id.virtual_banner_name, "field 'virtualBannerName'");
    target.virtualBannerName = finder.castView(view, R.id.virtual_banner_name, "field 'virtualBannerName'");
    view = finder.findRequiredView(source, R.id.virtual_banner_choose_name, "field 'virtualBannerChooseName'");
    target.virtualBannerChooseName = finder.castView(view, R.id.virtual_banner_choose_name, "field 'virtualBannerChooseName'");
    view = finder.findRequiredView(source, R.id.virtual_banner_choose_list, "field 'virtualBannerChooseList'");
    target.virtualBannerChooseList = finder.castView(view, R.id.virtual_banner_choose_list, "field 'virtualBannerChooseList'");
    view = finder.findRequiredView(source, R.id.virtual_banner_choose, "field 'virtualBannerChoose'");
    target.virtualBannerChoose = finder.castView(view, R.id.virtual_banner_choose, "field 'virtualBannerChoose'");
    view = finder.findRequiredView(source, R.id.virtual_banner_choose_list_loading, "field 'virtualBannerChooseListLoading'");
    target.virtualBannerChooseListLoading = finder.castView(view, R.id.virtual_banner_choose_list_loading, "field 'virtualBannerChooseListLoading'");
    view = finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    target.llRvFooterLoading = finder.castView(view, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
    view = finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    target.rvFooterNoMoreData = finder.castView(view, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return their own unbinder that also clears their extra
   * bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the target until unbind runs; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends VirtualBannerLecturerActivity> implements Unbinder {
    private T target;

    /**
     * Kept so clearBindings can detach the click listener set in bind.
     */
    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Removes the back button's listener and sets all eight bound fields to null, so the target no
     * longer refers to these views after unbinding.
     */
    protected void clearBindings(T target) {
      backView.setOnClickListener(null);
      target.virtualBannerBack = null;
      target.virtualBannerName = null;
      target.virtualBannerChooseName = null;
      target.virtualBannerChooseList = null;
      target.virtualBannerChoose = null;
      target.virtualBannerChooseListLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws, because the first call nulled it after
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
