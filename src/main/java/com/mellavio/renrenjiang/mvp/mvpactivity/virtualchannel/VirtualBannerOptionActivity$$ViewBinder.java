/*
 * Wires the views of a VirtualBannerOptionActivity to its fields once its layout is in place, and
 * undoes that wiring later. bind looks up ten required views by id, casts each into the matching
 * target field and attaches a click handler to the back button. It returns an InnerUnbinder that
 * remembers the target and the back button. Calling unbind on that object detaches the listener
 * and nulls every bound field, and it can succeed only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity.virtualchannel;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class VirtualBannerOptionActivity$$ViewBinder<T extends VirtualBannerOptionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so the back button can be stored in it during
    // binding.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws with a message naming the field when the id is absent from source,
    // so a layout missing any of these ids stops binding at that view.
    view = finder.findRequiredView(source, R.id.virtual_banner_back, "field 'virtualBannerBack' and method 'onClick'");
    target.virtualBannerBack = finder.castView(view, R.id.virtual_banner_back, "field 'virtualBannerBack'");
    // Kept so unbindViews can remove the click listener later; the other views need no such
    // handle.
    unbinder.backView = view;
    // The debouncing listener suppresses rapid repeat taps before forwarding to the activity's
    // onClick, which finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    view = finder.findRequiredView(source, R.id.virtual_banner_none, "field 'virtualBannerNone'");
    target.virtualBannerNone = finder.castView(view, R.id.virtual_banner_none, "field 'virtualBannerNone'");
    view = finder.findRequiredView(source, R.id.virtual_banner_none_text, "field 'virtualBannerNoneText'");
    target.virtualBannerNoneText = finder.castView(view, R.id.virtual_banner_none_text, "field 'virtualBannerNoneText'");
    return unbinder;
  }

  /**
   * Protected so a subclass can return its own InnerUnbinder variant.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind; a null target marks the bindings as cleared.
   */
  protected static class InnerUnbinder<T extends VirtualBannerOptionActivity> implements Unbinder {
    private T target;

    View backView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The listener is cleared while backView is still set, then each field that bind filled is
     * nulled so the activity no longer holds references to its views.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.virtualBannerBack = null;
      target.virtualBannerName = null;
      target.virtualBannerChooseName = null;
      target.virtualBannerChooseList = null;
      target.virtualBannerChoose = null;
      target.virtualBannerChooseListLoading = null;
      target.llRvFooterLoading = null;
      target.rvFooterNoMoreData = null;
      target.virtualBannerNone = null;
      target.virtualBannerNoneText = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind call throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Nulling the target after unbindViews is what makes the check above fire on a repeat call.
      this.target = null;
    }
  }
}
