/*
 * Binds the view fields of HomePageLivingActivity from its layout and later releases them. bind
 * looks up each view id in the source, casts the view to the field's type and assigns it to the
 * target, then returns an InnerUnbinder that holds that target. Calling unbind on it sets the same
 * nine fields back to null. A view missing from the layout makes bind fail at that id instead of
 * leaving a null field.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.tabs.TabLayout;
import com.mellavio.renrenjiang.R;

public class HomePageLivingActivity$$ViewBinder<T extends HomePageLivingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and it refers to the same target whose fields are
    // filled below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names the field, so a failed lookup or cast reports which field could
    // not be bound.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    view = finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleName = finder.castView(view, R.id.tv_title_name, "field 'tvTitleName'");
    view = finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    target.rlLayoutUser4statusbar = finder.castView(view, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");
    view = finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.rlJuchangTitleLayoutNormal = finder.castView(view, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    view = finder.findRequiredView(source, R.id.tv_free, "field 'tvFree'");
    target.tvFree = finder.castView(view, R.id.tv_free, "field 'tvFree'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = finder.castView(view, R.id.tv_all, "field 'tvAll'");
    view = finder.findRequiredView(source, R.id.iv_mainfragment_line, "field 'ivMainfragmentLine'");
    target.ivMainfragmentLine = finder.castView(view, R.id.iv_mainfragment_line, "field 'ivMainfragmentLine'");
    view = finder.findRequiredView(source, R.id.vp_fragmen_page, "field 'vpFragmenPage'");
    target.vpFragmenPage = finder.castView(view, R.id.vp_fragmen_page, "field 'vpFragmenPage'");
    view = finder.findRequiredView(source, R.id.tb_tabla_view, "field 'tbTablaView'");
    target.tbTablaView = finder.castView(view, R.id.tb_tabla_view, "field 'tbTablaView'");
    return unbinder;
  }

  /**
   * Protected so that a subclass binder can supply its own InnerUnbinder, for example one whose
   * clearFields also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends HomePageLivingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must null exactly the fields that bind assigns; a field added to bind but not here would
     * keep its view after unbind.
     */
    protected void clearFields(T target) {
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvFree = null;
      target.tvAll = null;
      target.ivMainfragmentLine = null;
      target.vpFragmenPage = null;
      target.tbTablaView = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call throws instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable.
      this.target = null;
    }
  }
}
