/*
 * Attaches the nine view fields of VirtualAgentAdapter.ViewHolder to views inside one row layout,
 * and later detaches them. bind looks up each resource id as a required view through the Finder,
 * casts it to the field's type and stores it on the holder. It then returns an InnerUnbinder that
 * keeps the holder. unbind sets the same nine fields to null and forgets the holder, so it works
 * only once.
 */
package com.mellavio.renrenjiang.mvp.adapter.virtualchannel;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class VirtualAgentAdapter$ViewHolder$$ViewBinder<T extends VirtualAgentAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Made before any lookup and keeps only the holder reference, while the views found below are
    // written straight onto the holder's fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // A required lookup fails instead of yielding null when the id is absent, and the quoted text
    // names the field in that failure. castView then checks the view against the declared type,
    // here SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.virtual_agent_image, "field 'virtualAgentImage'");
    target.virtualAgentImage = (SimpleDraweeView) finder.castView(view, R.id.virtual_agent_image, "field 'virtualAgentImage'");
    view = finder.findRequiredView(source, R.id.virtual_agent_title, "field 'virtualAgentTitle'");
    target.virtualAgentTitle = (TextView) finder.castView(view, R.id.virtual_agent_title, "field 'virtualAgentTitle'");
    view = finder.findRequiredView(source, R.id.virtual_agent_desc, "field 'virtualAgentDesc'");
    target.virtualAgentDesc = (TextView) finder.castView(view, R.id.virtual_agent_desc, "field 'virtualAgentDesc'");
    view = finder.findRequiredView(source, R.id.virtual_agent_sale, "field 'virtualAgentSale'");
    target.virtualAgentSale = (TextView) finder.castView(view, R.id.virtual_agent_sale, "field 'virtualAgentSale'");
    view = finder.findRequiredView(source, R.id.virtual_agent_extra, "field 'virtualAgentExtra'");
    target.virtualAgentExtra = (TextView) finder.castView(view, R.id.virtual_agent_extra, "field 'virtualAgentExtra'");
    view = finder.findRequiredView(source, R.id.virtual_agent_remove_chechbox, "field 'virtualAgentRemoveChechbox'");
    target.virtualAgentRemoveChechbox = (CheckBox) finder.castView(view, R.id.virtual_agent_remove_chechbox, "field 'virtualAgentRemoveChechbox'");
    view = finder.findRequiredView(source, R.id.virtual_agent_item, "field 'virtualAgentItem'");
    target.virtualAgentItem = (RelativeLayout) finder.castView(view, R.id.virtual_agent_item, "field 'virtualAgentItem'");
    view = finder.findRequiredView(source, R.id.virtual_agent_item_click, "field 'virtualAgentItemClick'");
    target.virtualAgentItemClick = (RelativeLayout) finder.castView(view, R.id.virtual_agent_item_click, "field 'virtualAgentItemClick'");
    // The field is named click although its id is virtual_agent_click, and both the lookup text
    // and clearFields use that field name.
    view = finder.findRequiredView(source, R.id.virtual_agent_click, "field 'click'");
    target.click = (ImageView) finder.castView(view, R.id.virtual_agent_click, "field 'click'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder subtype that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VirtualAgentAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is null after the first unbind, so a second call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      target = null;
    }

    /**
     * Must stay in step with bind: every field assigned there is set to null here, so the holder
     * keeps no references to its views.
     */
    protected void clearFields(T target) {
      target.virtualAgentImage = null;
      target.virtualAgentTitle = null;
      target.virtualAgentDesc = null;
      target.virtualAgentSale = null;
      target.virtualAgentExtra = null;
      target.virtualAgentRemoveChechbox = null;
      target.virtualAgentItem = null;
      target.virtualAgentItemClick = null;
      target.click = null;
    }
  }
}
