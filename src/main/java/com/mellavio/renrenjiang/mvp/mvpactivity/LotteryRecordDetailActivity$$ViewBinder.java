/*
 * Connects LotteryRecordDetailActivity to its layout. bind finds each required view by id in
 * source, casts it to the declared type and stores it in the matching field of the target. It also
 * wires the back button to onViewClicked through a debouncing listener. bind returns an
 * InnerUnbinder that holds the target and that clicked view. Calling its unbind once removes the
 * listener and nulls every bound field, and a second call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.myview.RefreshRecyclerView;

public class LotteryRecordDetailActivity$$ViewBinder<T extends LotteryRecordDetailActivity>  implements ViewBinder<T> {
   @Override
   public Unbinder bind(final Finder finder, final T target, Object source) {
        LotteryRecordDetailActivity$$ViewBinder.InnerUnbinder unbinder = this.createUnbinder(target);
        // The description string names both the field and the method, so the error raised for a
        // missing view says which binding needed it.
        View view = (View)finder.findRequiredView(source, R.id.ll_title_back, "field 'llTitleBack' and method 'onViewClicked'");
        target.llTitleBack = (LinearLayout)finder.castView(view, R.id.ll_title_back, "field 'llTitleBack'");
        // Kept on the unbinder because clearFields must remove this listener later; the other
        // views get no listener, so there is nothing else to undo.
        unbinder.clickedView = view;
        // DebouncingOnClickListener drops clicks that follow each other too quickly, so a fast
        // double tap does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.lotteryBackground = (SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.lottery_background, "field 'lotteryBackground'"), R.id.lottery_background, "field 'lotteryBackground'");
        target.lotteryName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lottery_name, "field 'lotteryName'"), R.id.lottery_name, "field 'lotteryName'");
        target.lotteryDetail = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.lottery_detail, "field 'lotteryDetail'"), R.id.lottery_detail, "field 'lotteryDetail'");
        target.rrvRecyclerView = (RefreshRecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rrv_recycler_view, "field 'rrvRecyclerView'"), R.id.rrv_recycler_view, "field 'rrvRecyclerView'");
        target.llDataDefault = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_data_default, "field 'llDataDefault'"), R.id.ll_data_default, "field 'llDataDefault'");
        return unbinder;
    }
   /**
    * A separate protected method, so a subclass can return its own InnerUnbinder subtype.
    */
   protected LotteryRecordDetailActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new LotteryRecordDetailActivity$$ViewBinder.InnerUnbinder(target);
    }
   protected static class InnerUnbinder<T extends LotteryRecordDetailActivity> implements Unbinder {
        private T target;
       View clickedView;
       protected InnerUnbinder(T target) {
            this.target = target;
        }
       protected void clearFields(T target) {
            this.clickedView.setOnClickListener(null);
            target.llTitleBack = null;
            target.lotteryBackground = null;
            target.lotteryName = null;
            target.lotteryDetail = null;
            target.rrvRecyclerView = null;
            target.llDataDefault = null;
        }
       @Override
       public final void unbind() {
            Object target = this.target;
            // A null target marks an unbinder that has already run, so a repeated unbind is an
            // error rather than a silent no-op.
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields((T) target);
                // Nulled only after clearFields has used it, so the unbinder stops referencing the
                // activity.
                this.target = null;
            }
        }
    }
}
