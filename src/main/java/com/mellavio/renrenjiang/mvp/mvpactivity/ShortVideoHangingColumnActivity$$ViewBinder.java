/*
 * Binds the hanging-column screen's views to the activity's fields and sends clicks on three of
 * them to onViewClicked, then returns an unbinder that undoes all of it. bind looks up each view
 * by id through the Finder and casts it to the field's type. For each clickable view it also
 * records the view in the unbinder and attaches a debouncing click listener. The unbinder later
 * removes those three listeners and nulls every bound field. It can be used once; a second unbind
 * throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class ShortVideoHangingColumnActivity$$ViewBinder<T extends ShortVideoHangingColumnActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Created first so each clickable view can be stored in it as soon as it is found, because
        // clearBindings needs those views to drop their listeners.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // The description string names the field and method in the error that findRequiredView
        // raises when source has no view with this id.
        View view = (View) finder.findRequiredView(source, R.id.back_ll, "field 'backLl' and method 'onViewClicked'");
        target.backLl = (LinearLayout) finder.castView(view, R.id.back_ll, "field 'backLl'");
        unbinder.backView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to onViewClicked,
        // which tells the three clickable views apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are cast straight into their fields and not kept in the
        // unbinder, since only the field needs clearing later.
        target.switchHangingColumn = (ToggleButton) finder.castView((View) finder.findRequiredView(source, R.id.switch_hanging_column, "field 'switchHangingColumn'"), R.id.switch_hanging_column, "field 'switchHangingColumn'");
        target.lvColumnPic = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.lv_column_pic, "field 'lvColumnPic'"), R.id.lv_column_pic, "field 'lvColumnPic'");
        target.tvColumnTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
        target.tvClassNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'"), R.id.tv_class_num, "field 'tvClassNum'");
        target.tvCloumnSubscription = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cloumn_subscription, "field 'tvCloumnSubscription'"), R.id.tv_cloumn_subscription, "field 'tvCloumnSubscription'");
        target.tvCloumnPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_cloumn_price, "field 'tvCloumnPrice'"), R.id.tv_cloumn_price, "field 'tvCloumnPrice'");
        // The view local is reused for the next clickable view; the previous one is already held
        // by the unbinder.
        view = (View) finder.findRequiredView(source, R.id.but_select_column, "field 'butSelectColumn' and method 'onViewClicked'");
        target.butSelectColumn = (Button) finder.castView(view, R.id.but_select_column, "field 'butSelectColumn'");
        unbinder.selectColumnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View) finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
        target.btnSave = (Button) finder.castView(view, R.id.btn_save, "field 'btnSave'");
        unbinder.saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHangingColumn = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_hanging_column, "field 'llHangingColumn'"), R.id.ll_hanging_column, "field 'llHangingColumn'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return an unbinder subclass that clears extra bindings.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target and the three clickable views from bind so that unbind can reverse the
     * binding.
     */
    protected static class InnerUnbinder<T extends ShortVideoHangingColumnActivity> implements Unbinder {
        View backView;
        View saveView;
        View selectColumnView;
        private T target;

        /**
         * Each listener is removed before its field is nulled, so a detached view can no longer
         * call into the target.
         */
        protected void clearBindings(T target) {
            this.backView.setOnClickListener(null);
            target.backLl = null;
            target.switchHangingColumn = null;
            target.lvColumnPic = null;
            target.tvColumnTitle = null;
            target.tvClassNum = null;
            target.tvCloumnSubscription = null;
            target.tvCloumnPrice = null;
            this.selectColumnView.setOnClickListener(null);
            target.butSelectColumn = null;
            this.saveView.setOnClickListener(null);
            target.btnSave = null;
            target.llHangingColumn = null;
        }

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call fails loudly instead of
            // clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(this.target);
            // Dropped after clearing so the unbinder no longer keeps the activity reachable.
            this.target = null;
        }
    }
}
