/*
 * Binds the payment screen's views to the activity's fields by resource id and wires the pay and
 * close views to the activity's onClick. bind looks up each required view, casts it to the field's
 * declared type and assigns it. The two clickable views are also stored on the returned unbinder,
 * which later nulls every field and detaches both listeners. unbind may run only once; a second
 * call throws.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class ShoppingCardConfirmPaymentActivity$$ViewBinder<T extends ShoppingCardConfirmPaymentActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		// The unbinder is created before any lookup so each clickable view can be recorded on it
		// as soon as it is bound; createUnbinder is protected so a subclass can supply its own
		// InnerUnbinder.
		InnerUnbinder<T> unbinder = createUnbinder(target);
		target.tvLiverTrailerItemTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'"), R.id.tv_liver_trailer_item_title_name, "field 'tvLiverTrailerItemTitleName'");
		target.trailerPrice = finder.castView(finder.findRequiredView(source, R.id.trailer_price, "field 'trailerPrice'"), R.id.trailer_price, "field 'trailerPrice'");
		target.etPaymentName = finder.castView(finder.findRequiredView(source, R.id.et_payment_name, "field 'etPaymentName'"), R.id.et_payment_name, "field 'etPaymentName'");
		target.etPaymentPhone = finder.castView(finder.findRequiredView(source, R.id.et_payment_phone, "field 'etPaymentPhone'"), R.id.et_payment_phone, "field 'etPaymentPhone'");
		target.etPaymentWeixin = finder.castView(finder.findRequiredView(source, R.id.et_payment_weixin, "field 'etPaymentWeixin'"), R.id.et_payment_weixin, "field 'etPaymentWeixin'");
		target.etPaymentComment = finder.castView(finder.findRequiredView(source, R.id.et_payment_comment, "field 'etPaymentComment'"), R.id.et_payment_comment, "field 'etPaymentComment'");
		target.cvContactInfo = finder.castView(finder.findRequiredView(source, R.id.cv_contact_info, "field 'cvContactInfo'"), R.id.cv_contact_info, "field 'cvContactInfo'");
		target.rbWexin = finder.castView(finder.findRequiredView(source, R.id.rb_wexin, "field 'rbWexin'"), R.id.rb_wexin, "field 'rbWexin'");
		target.rbAlipay = finder.castView(finder.findRequiredView(source, R.id.rb_alipay, "field 'rbAlipay'"), R.id.rb_alipay, "field 'rbAlipay'");
		target.cvPayWay = finder.castView(finder.findRequiredView(source, R.id.cv_pay_way, "field 'cvPayWay'"), R.id.cv_pay_way, "field 'cvPayWay'");
		target.tvPayWayDescription = finder.castView(finder.findRequiredView(source, R.id.tv_pay_way_description, "field 'tvPayWayDescription'"), R.id.tv_pay_way_description, "field 'tvPayWayDescription'");
		View view;
		// One lookup serves both the field and the click listener, and the description names both,
		// so a missing view reports which field and which method required it.
		view = finder.findRequiredView(source, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor' and method 'onClick'");
		target.tvPayOrApplyFor = finder.castView(view, R.id.tv_pay_or_apply_for, "field 'tvPayOrApplyFor'");
		// Kept on the unbinder rather than read back from the target, so the listener can still be
		// detached during unbind.
		unbinder.payButtonView = view;
		// The debouncing wrapper drops repeated taps that arrive in quick succession before
		// forwarding one to target.onClick.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		view = finder.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
		target.ivClose = finder.castView(view, R.id.iv_close, "field 'ivClose'");
		unbinder.closeButtonView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View v) {
				target.onClick(v);
			}
		});
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	/**
	 * Holds the target until unbind and the two views whose listeners must be removed.
	 */
	protected static class InnerUnbinder<T extends ShoppingCardConfirmPaymentActivity> implements Unbinder {
		private T target;

		View payButtonView;

		View closeButtonView;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		protected void unbindFields(T target) {
			target.tvLiverTrailerItemTitleName = null;
			target.trailerPrice = null;
			target.etPaymentName = null;
			target.etPaymentPhone = null;
			target.etPaymentWeixin = null;
			target.etPaymentComment = null;
			target.cvContactInfo = null;
			target.rbWexin = null;
			target.rbAlipay = null;
			target.cvPayWay = null;
			target.tvPayWayDescription = null;
			// Clearing the listener breaks the reference from the view back to the target through
			// the anonymous listener.
			payButtonView.setOnClickListener(null);
			target.tvPayOrApplyFor = null;
			closeButtonView.setOnClickListener(null);
			target.ivClose = null;
		}

		@Override public final void unbind() {
			T target = this.target;
			// The target is nulled below after the fields are cleared, so this check makes unbind
			// one-shot.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbindFields(target);
			this.target = null;
		}
	}
}
