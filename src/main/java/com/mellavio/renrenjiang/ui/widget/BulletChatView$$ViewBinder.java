/*
 * Binds a BulletChatView to its inflated layout. bind looks up three required child views by id,
 * casts them and stores them in the view's fields. It also routes clicks on the unread label to
 * onViewClicked. The returned unbinder keeps that label so that unbind can detach its listener and
 * null the three fields, and it can do this only once.
 */
package com.mellavio.renrenjiang.ui.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;

public class BulletChatView$$ViewBinder<T extends BulletChatView> implements ViewBinder<T> {

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    target.rvBulletChat = (TransparentRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_bullet_chat, "field \'rvBulletChat\'"), R.id.rv_bullet_chat, "field \'rvBulletChat\'");
    View view = (View) finder.findRequiredView(source, R.id.tv_not_read, "field \'tvNotRead\' and method \'onViewClicked\'");
    target.tvNotRead = (TextView) finder.castView(view, R.id.tv_not_read, "field \'tvNotRead\'");
    unbinder.tvNotReadView = view;
    // The debouncing listener filters rapid repeated taps, so one burst of clicks runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.srlMainRefresh = (TwinklingRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.srl_main_Refresh, "field \'srlMainRefresh\'"), R.id.srl_main_Refresh, "field \'srlMainRefresh\'");
    return unbinder;
  }

  protected static class InnerUnbinder<T extends BulletChatView> implements Unbinder {
    private T target;

    View tvNotReadView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // After the first unbind, target is null, so a second call lands here and throws.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      this.target = null;
    }

    protected void unbind(T target) {
      target.rvBulletChat = null;
      // The listener is cleared through the kept view because target.tvNotRead is nulled on the
      // next line.
      this.tvNotReadView.setOnClickListener(null);
      target.tvNotRead = null;
      target.srlMainRefresh = null;
    }
  }
}
