/*
 * Connects twelve view fields of a CreateCouserActivity to views found by resource id, and gives
 * five of them (back, free, paid, time and column) click listeners that all forward to the
 * activity's onViewClicked. Those five views are also kept on the returned InnerUnbinder, because
 * unbinding must remove their listeners as well as clear the fields. Every lookup uses
 * findRequiredView, so the layout must contain all the ids before bind is called.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class CreateCouserActivity$$ViewBinder<T extends CreateCouserActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for each view that needs both a field and a listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // Kept so unbindViews can detach this listener without going through the activity's field.
    unbinder.backButtonView = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling doClick, which passes
    // the clicked view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_create_couse_free, "field 'ivCreateCouseFree' and method 'onViewClicked'");
    target.ivCreateCouseFree = finder.castView(view, R.id.iv_create_couse_free, "field 'ivCreateCouseFree'");
    unbinder.freeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_create_couse_all, "field 'ivCreateCouseAll' and method 'onViewClicked'");
    target.ivCreateCouseAll = finder.castView(view, R.id.iv_create_couse_all, "field 'ivCreateCouseAll'");
    unbinder.allButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title view gets no listener, so it is only cast and stored.
    target.tvCreateCouseTittle = finder.castView((View) finder.findRequiredView(source, R.id.tv_create_couse_tittle, "field 'tvCreateCouseTittle'"), R.id.tv_create_couse_tittle, "field 'tvCreateCouseTittle'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime' and method 'onViewClicked'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    unbinder.createTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Despite the tv prefix the field is an EditText, and castView converts to that type.
    target.tvPrice = finder.castView((View) finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"), R.id.tv_price, "field 'tvPrice'");
    target.rbSelect1 = finder.castView((View) finder.findRequiredView(source, R.id.rb_select1, "field 'rbSelect1'"), R.id.rb_select1, "field 'rbSelect1'");
    target.rbSelect2 = finder.castView((View) finder.findRequiredView(source, R.id.rb_select2, "field 'rbSelect2'"), R.id.rb_select2, "field 'rbSelect2'");
    target.rbSelect3 = finder.castView((View) finder.findRequiredView(source, R.id.rb_select3, "field 'rbSelect3'"), R.id.rb_select3, "field 'rbSelect3'");
    target.rgSelect = finder.castView((View) finder.findRequiredView(source, R.id.rg_select, "field 'rgSelect'"), R.id.rg_select, "field 'rgSelect'");
    view = finder.findRequiredView(source, R.id.tv_create_couse_column, "field 'tvCreateCouseColumn' and method 'onViewClicked'");
    target.tvCreateCouseColumn = finder.castView(view, R.id.tv_create_couse_column, "field 'tvCreateCouseColumn'");
    unbinder.columnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPriceTitle = finder.castView((View) finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'"), R.id.tv_price_title, "field 'tvPriceTitle'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity plus the five views that carry listeners.
   */
  protected static class InnerUnbinder<T extends CreateCouserActivity> implements Unbinder {
    private T target;

    View backButtonView;

    View freeButtonView;

    View allButtonView;

    View createTimeView;

    View columnView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Calling unbind twice throws here rather than nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Each listener is removed with its field, so a view that outlives the activity stops calling
     * into it.
     */
    protected void unbindViews(T target) {
      backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      freeButtonView.setOnClickListener(null);
      target.ivCreateCouseFree = null;
      allButtonView.setOnClickListener(null);
      target.ivCreateCouseAll = null;
      target.tvCreateCouseTittle = null;
      createTimeView.setOnClickListener(null);
      target.tvCreateTime = null;
      target.tvPrice = null;
      target.rbSelect1 = null;
      target.rbSelect2 = null;
      target.rbSelect3 = null;
      target.rgSelect = null;
      columnView.setOnClickListener(null);
      target.tvCreateCouseColumn = null;
      target.tvPriceTitle = null;
    }
  }
}
