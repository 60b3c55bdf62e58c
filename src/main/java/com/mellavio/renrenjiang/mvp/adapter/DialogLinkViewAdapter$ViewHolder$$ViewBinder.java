/*
 * Binds DialogLinkViewAdapter.ViewHolder: bind looks up five required views by id and assigns each
 * one to the holder field of the same name. The returned Unbinder sets those five fields back to
 * null, and it can do so only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class DialogLinkViewAdapter$ViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.sd_item_linkavatar, "field 'sdItemLinkavatar'"), R.id.sd_item_linkavatar, "field 'sdItemLinkavatar'");
    target.sdItemLinkavatar = (SimpleDraweeView)view;
    // ivLinkLine is the image that DialogLinkViewAdapter hides on the first row and shows on every
    // other row.
    view = finder.castView((View) finder.findRequiredView(source, R.id.iv_item_link_line, "field 'ivLinkLine'"), R.id.iv_item_link_line, "field 'ivLinkLine'");
    target.ivLinkLine = (ImageView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_linklist_username, "field 'tvLinklistUsername'"), R.id.tv_linklist_username, "field 'tvLinklistUsername'");
    target.tvLinklistUsername = (TextView)view;
    // Cast to ImageView to match the field's declared type, so the view at this id must be an
    // ImageView or this cast throws ClassCastException.
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_linklist_accept, "field 'tvLinklistAccept'"), R.id.tv_linklist_accept, "field 'tvLinklistAccept'");
    target.tvLinklistAccept = (ImageView)view;
    view = finder.castView((View) finder.findRequiredView(source, R.id.tv_link_type, "field 'tvLinkType'"), R.id.tv_link_type, "field 'tvLinkType'");
    target.tvLinkType = (TextView)view;
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.adapter.DialogLinkViewAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null every field that bind sets; a view added to bind needs a matching line here.
     */
    protected void unbindFields(T target) {
      target.sdItemLinkavatar = null;
      target.ivLinkLine = null;
      target.tvLinklistUsername = null;
      target.tvLinklistAccept = null;
      target.tvLinkType = null;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because target is set to null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }
  }
}
