/*
 * Finds the three required views of a DialogLinkListHolder row by id and stores them in the
 * holder's fields. bind returns an Unbinder that later sets those same fields back to null.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class DialogLinkListAdapter$DialogLinkListHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.DialogLinkListAdapter.DialogLinkListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails if the id is not in the row, and the quoted field name identifies the
    // field in that error.
    view = finder.castView((View) finder.findRequiredView(source, R.id.sd_item_linkavatar, "field 'sdItemLinkavatar'"), R.id.sd_item_linkavatar, "field 'sdItemLinkavatar'");
    target.sdItemLinkavatar = (SimpleDraweeView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_linklist_username, "field 'tvLinklistUsername'"), R.id.tv_linklist_username, "field 'tvLinklistUsername'");
    target.tvLinklistUsername = (TextView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_linklist_accept, "field 'tvLinklistAccept'"), R.id.tv_linklist_accept, "field 'tvLinklistAccept'");
    target.tvLinklistAccept = (TextView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.DialogLinkListAdapter.DialogLinkListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    protected void unbindFields(T target) {
      target.sdItemLinkavatar = null;
      target.tvLinklistUsername = null;
      target.tvLinklistAccept = null;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of doing nothing, because target is cleared after the first
      // call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
