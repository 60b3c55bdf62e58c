/*
 * Binds the seven child views of one online-user row into a view holder and returns an unbinder
 * that nulls them again. Each lookup is required, so a row layout without any of these ids fails
 * at bind time with the field name in the error. Binding and unbinding follow the fragment binder:
 * look up by id, cast to the field type, assign, and later clear once.
 */
package com.mellavio.renrenjiang.mvp.mvpfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class OnLineCountFragment$OnLineViewHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OnLineCountFragment.OnLineViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    OnLineCountFragment$OnLineViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The avatar, name and number fields are filled per row by the fragment's adapter. The status
    // icon, bubble and live container are shown or hidden there too.
    view = finder.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar'");
    target.sdvAvatar = finder.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'");
    target.tvUserName = finder.castView(view, R.id.tv_user_name, "field 'tvUserName'");
    // The id and field keep the spelling "nubmer". Renaming either side alone breaks the lookup or
    // the assignment.
    view = finder.findRequiredView(source, R.id.tv_user_nubmer, "field 'tvUserNubmer'");
    target.tvUserNubmer = finder.castView(view, R.id.tv_user_nubmer, "field 'tvUserNubmer'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'ivMenu'");
    target.ivMenu = finder.castView(view, R.id.iv_menu, "field 'ivMenu'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
    view = finder.findRequiredView(source, R.id.tv_bubble, "field 'tvBubble'");
    target.tvBubble = finder.castView(view, R.id.tv_bubble, "field 'tvBubble'");
    // llLive is cast to the holder's field type, so the view with this id must be compatible with
    // that type.
    view = finder.findRequiredView(source, R.id.ll_live, "field 'llLive'");
    target.llLive = finder.castView(view, R.id.ll_live, "field 'llLive'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpfragment.OnLineCountFragment.OnLineViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clears all seven fields. A field added to the holder must be nulled here too, or its view
     * stays referenced after unbind.
     */
    protected void clearBindings(T target) {
      target.sdvAvatar = null;
      target.tvUserName = null;
      target.tvUserNubmer = null;
      target.ivMenu = null;
      target.ivStatus = null;
      target.tvBubble = null;
      target.llLive = null;
    }

    /**
     * Throws on a second call because the first call nulls the stored target.
     */
    @Override public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearBindings(target);
      this.target = null;
    }
  }
}
