/*
 * Wires the views of PrivetaStuDetailActivity's layout into that activity's fields and routes nine
 * of them to its onViewClicked method. bind resolves each id in the source through the Finder,
 * casts the view to the field's declared type and assigns it on the target. Each clickable view
 * also gets a debouncing click listener and is recorded in an InnerUnbinder. unbind later removes
 * those listeners and nulls every field bind set, so the activity no longer holds its views. bind
 * has to run before unbind, and each unbinder can be unbound only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.MyListView;

/**
 * Bound to T rather than to the activity class itself, so the same binder also serves any subclass
 * of PrivetaStuDetailActivity; its fields are reached through the type parameter.
 */
public class PrivetaStuDetailActivity$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity>
				implements ViewBinder<T>
{
	/**
	 * An id missing from the layout makes findRequiredView fail at once, and the quoted
	 * description names the field or method involved. bind therefore either returns with every
	 * field set or stops partway with an exception and returns no unbinder.
	 */
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source)
	{
		// The unbinder is made before any lookup so each clickable view can be stored in it as
		// soon as it is found; createUnbinder is the overridable hook that supplies it.
		InnerUnbinder<T> unbinder = createUnbinder(target);

		// A view that is both a field and a click target is looked up once into the shared local.
		// That local is then reused for the field, the unbinder slot and the listener, so all
		// three refer to the same object.
		View view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onViewClicked'");
		target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
		unbinder.ivTitleBackView = view;
		// The debouncing listener collapses rapid repeated taps into one call. It forwards to the
		// target's single onViewClicked, which picks the action by view id. A new clickable view
		// therefore needs a block like this, a View slot in InnerUnbinder and a case in
		// onViewClicked.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});

		// Views without a click handler are found and cast in one expression. They are not kept in
		// the unbinder, because releasing them only means setting the field to null.
		target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name,
						"field 'tvTitleName'");
		// The share icon follows the same pattern as the back icon; both taps end in the same
		// onViewClicked, which tells them apart by id.
		view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onViewClicked'");
		target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
		unbinder.ivTitleShareView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		target.rlLayoutUser4statusbar = finder.castView(
						finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"),
						R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'");

		target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"),
						R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");

		// castView casts to the target field's declared type, here SimpleDraweeView. If the layout
		// uses another widget class for this id, the failure shows up in bind instead of at first
		// use.
		target.ivBackground = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'"),
						R.id.iv_background, "field 'ivBackground'");

		target.ivSmartFlag = finder.castView(finder.findRequiredView(source, R.id.iv_smart_flag, "field 'ivSmartFlag'"),
						R.id.iv_smart_flag, "field 'ivSmartFlag'");

		target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"),
						R.id.tv_title, "field 'tvTitle'");

		target.tvPrice = finder.castView(finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'"),
						R.id.tv_price, "field 'tvPrice'");

		target.tvPeoplenum = finder.castView(finder.findRequiredView(source, R.id.tv_peoplenum, "field 'tvPeoplenum'"),
						R.id.tv_peoplenum, "field 'tvPeoplenum'");

		target.ivHead1 = finder.castView(finder.findRequiredView(source, R.id.iv_head1, "field 'ivHead1'"),
						R.id.iv_head1, "field 'ivHead1'");

		target.ivHead2 = finder.castView(finder.findRequiredView(source, R.id.iv_head2, "field 'ivHead2'"),
						R.id.iv_head2, "field 'ivHead2'");

		target.ivHead3 = finder.castView(finder.findRequiredView(source, R.id.iv_head3, "field 'ivHead3'"),
						R.id.iv_head3, "field 'ivHead3'");

		target.ivHead4 = finder.castView(finder.findRequiredView(source, R.id.iv_head4, "field 'ivHead4'"),
						R.id.iv_head4, "field 'ivHead4'");

		target.tvLessonStudent = finder.castView(finder.findRequiredView(source, R.id.tv_lesson_student, "field 'tvLessonStudent'"),
						R.id.tv_lesson_student, "field 'tvLessonStudent'");

		target.tvStudentNum = finder.castView(finder.findRequiredView(source, R.id.tv_student_num, "field 'tvStudentNum'"),
						R.id.tv_student_num, "field 'tvStudentNum'");

		target.cvSmartCard = finder.castView(finder.findRequiredView(source, R.id.cv_smart_card, "field 'cvSmartCard'"),
						R.id.cv_smart_card, "field 'cvSmartCard'");

		// The web view field is bound like the others; the activity later loads the course
		// description into it and destroys it through a helper in onDestroy.
		target.wxIntroduction = finder.castView(finder.findRequiredView(source, R.id.wx_introduction, "field 'wxIntroduction'"),
						R.id.wx_introduction, "field 'wxIntroduction'");

		target.tvSyllabus = finder.castView(finder.findRequiredView(source, R.id.tv_syllabus, "field 'tvSyllabus'"),
						R.id.tv_syllabus, "field 'tvSyllabus'");

		target.trilerSubscribeWatchLecturer2Arrows = finder.castView(finder.findRequiredView(source, R.id.triler_subscribe_watch_lecturer2_arrows, "field 'trilerSubscribeWatchLecturer2Arrows'"),
						R.id.triler_subscribe_watch_lecturer2_arrows, "field 'trilerSubscribeWatchLecturer2Arrows'");

		view = finder.findRequiredView(source, R.id.rl_tea, "field 'rlTea' and method 'onViewClicked'");
		target.rlTea = finder.castView(view, R.id.rl_tea, "field 'rlTea'");
		unbinder.rlTeaView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		target.ivTeaHead = finder.castView(finder.findRequiredView(source, R.id.iv_tea_head, "field 'ivTeaHead'"),
						R.id.iv_tea_head, "field 'ivTeaHead'");

		target.tvTeaname = finder.castView(finder.findRequiredView(source, R.id.tv_teaname, "field 'tvTeaname'"),
						R.id.tv_teaname, "field 'tvTeaname'");

		view = finder.findRequiredView(source, R.id.iv_flow, "field 'ivFlow' and method 'onViewClicked'");
		target.ivFlow = finder.castView(view, R.id.iv_flow, "field 'ivFlow'");
		unbinder.ivFlowView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		target.tvTeaIntroduction = finder.castView(finder.findRequiredView(source, R.id.tv_tea_introduction, "field 'tvTeaIntroduction'"),
						R.id.tv_tea_introduction, "field 'tvTeaIntroduction'");

		target.tvFullClass = finder.castView(finder.findRequiredView(source, R.id.tv_full_class, "field 'tvFullClass'"),
						R.id.tv_full_class, "field 'tvFullClass'");

		target.lvListview = finder.castView(finder.findRequiredView(source, R.id.lv_listview, "field 'lvListview'"),
						R.id.lv_listview, "field 'lvListview'");

		target.svColumnDetail = finder.castView(finder.findRequiredView(source, R.id.sv_column_detail, "field 'svColumnDetail'"),
						R.id.sv_column_detail, "field 'svColumnDetail'");

		target.trRefresh = finder.castView(finder.findRequiredView(source, R.id.tr_refresh, "field 'trRefresh'"),
						R.id.tr_refresh, "field 'trRefresh'");

		target.tvClassTitle = finder.castView(finder.findRequiredView(source, R.id.tv_class_title, "field 'tvClassTitle'"),
						R.id.tv_class_title, "field 'tvClassTitle'");

		target.tvClassNum = finder.castView(finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'"),
						R.id.tv_class_num, "field 'tvClassNum'");

		target.tvMyClass = finder.castView(finder.findRequiredView(source, R.id.tv_my_class, "field 'tvMyClass'"),
						R.id.tv_my_class, "field 'tvMyClass'");

		target.tvCouserFlag = finder.castView(finder.findRequiredView(source, R.id.tv_couser_flag, "field 'tvCouserFlag'"),
						R.id.tv_couser_flag, "field 'tvCouserFlag'");

		target.rlCardPeople = finder.castView(finder.findRequiredView(source, R.id.rl_card_people, "field 'rlCardPeople'"),
						R.id.rl_card_people, "field 'rlCardPeople'");

		target.rlSyllabus = finder.castView(finder.findRequiredView(source, R.id.rl_syllabus, "field 'rlSyllabus'"),
						R.id.rl_syllabus, "field 'rlSyllabus'");

		target.llSubscribed = finder.castView(finder.findRequiredView(source, R.id.ll_subscribed, "field 'llSubscribed'"),
						R.id.ll_subscribed, "field 'llSubscribed'");

		view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
		target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
		unbinder.tvBuyView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_enter_class, "field 'tvEnterClass' and method 'onViewClicked'");
		target.tvEnterClass = finder.castView(view, R.id.tv_enter_class, "field 'tvEnterClass'");
		unbinder.tvEnterClassView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_send_message, "field 'rlSendMessage' and method 'onViewClicked'");
		target.rlSendMessage = finder.castView(view, R.id.rl_send_message, "field 'rlSendMessage'");
		unbinder.rlSendMessageView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_subscribe, "field 'tvSubscribe' and method 'onViewClicked'");
		target.tvSubscribe = finder.castView(view, R.id.tv_subscribe, "field 'tvSubscribe'");
		unbinder.tvSubscribeView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		target.tvRecruitFlag = finder.castView(finder.findRequiredView(source, R.id.tv_recruit_flag, "field 'tvRecruitFlag'"),
						R.id.tv_recruit_flag, "field 'tvRecruitFlag'");

		target.tvClassIndex = finder.castView(finder.findRequiredView(source, R.id.tv_class_index, "field 'tvClassIndex'"),
						R.id.tv_class_index, "field 'tvClassIndex'");

		target.tvSmartDetail = finder.castView(finder.findRequiredView(source, R.id.tv_smart_detail, "field 'tvSmartDetail'"),
						R.id.tv_smart_detail, "field 'tvSmartDetail'");

		target.tvUnsubscribed = finder.castView(finder.findRequiredView(source, R.id.tv_unsubscribed, "field 'tvUnsubscribed'"),
						R.id.tv_unsubscribed, "field 'tvUnsubscribed'");

		target.llSubscribedFlag = finder.castView(finder.findRequiredView(source, R.id.ll_subscribed_flag, "field 'llSubscribedFlag'"),
						R.id.ll_subscribed_flag, "field 'llSubscribedFlag'");

		target.tvButtomText = finder.castView(finder.findRequiredView(source, R.id.tv_buttom_text, "field 'tvButtomText'"),
						R.id.tv_buttom_text, "field 'tvButtomText'");

		target.tvPtFlag = finder.castView(finder.findRequiredView(source, R.id.tv_pt_flag, "field 'tvPtFlag'"),
						R.id.tv_pt_flag, "field 'tvPtFlag'");

		target.ivPtFlag = finder.castView(finder.findRequiredView(source, R.id.iv_pt_flag, "field 'ivPtFlag'"),
						R.id.iv_pt_flag, "field 'ivPtFlag'");

		target.rl_detail_delat = finder.castView(finder.findRequiredView(source, R.id.rl_detail_delat, "field 'rl_detail_delat'"),
						R.id.rl_detail_delat, "field 'rl_detail_delat'");

		target.rlTeaCard = finder.castView(finder.findRequiredView(source, R.id.rl_tea_card, "field 'rlTeaCard'"),
						R.id.rl_tea_card, "field 'rlTeaCard'");

		// This id has a click handler but no field in the activity, so nothing is assigned on the
		// target. The view is still stored in the unbinder so that unbindViews can remove its
		// listener.
		view = finder.findRequiredView(source, R.id.tv_card_join_class, "method 'onViewClicked'");
		unbinder.tvCardJoinClassView = view;
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p1)
			{
				target.onViewClicked(p1);
			}
		});
		// The caller keeps this object and calls unbind on it when the activity's views are
		// released.
		return unbinder;
	}

	/**
	 * Protected and non-final so a subclass binder can supply its own InnerUnbinder subclass
	 * without changing bind.
	 */
	protected InnerUnbinder<T> createUnbinder(T target)
	{
		return new InnerUnbinder<T>(target);
	}

	/**
	 * Holds the bound target plus the nine views that received click listeners. The view slots are
	 * package-private so bind in the enclosing class can fill them directly.
	 */
	protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.PrivetaStuDetailActivity> implements Unbinder
	{
		/**
		 * Non-null from construction until unbind succeeds; null marks this unbinder as already
		 * used.
		 */
		private T target;
		/**
		 * Each of these slots must have been filled by bind before unbindViews runs, because it
		 * calls setOnClickListener on them with no null check; a bind that returned normally has
		 * set all nine.
		 */
		View ivTitleBackView;
		View ivTitleShareView;
		View rlTeaView;
		View ivFlowView;
		View tvBuyView;
		View tvEnterClassView;
		View rlSendMessageView;
		View tvSubscribeView;
		View tvCardJoinClassView;

		protected InnerUnbinder(T target)
		{
			this.target = target;

		}

		/**
		 * The anonymous listeners capture target, so removing them here stops the views from
		 * keeping the activity reachable. The fields are then nulled in the same order bind
		 * assigned them, with each listener removed just before its view's field.
		 */
		protected void unbindViews(T target)
		{

			ivTitleBackView.setOnClickListener(null);
			target.ivTitleBackIv = null;
			target.tvTitleName = null;
			ivTitleShareView.setOnClickListener(null);
			target.ivTitleShare = null;
			target.rlLayoutUser4statusbar = null;
			target.rlJuchangTitleLayoutNormal = null;

			target.ivBackground = null;
			target.ivSmartFlag = null;
			target.tvTitle = null;
			target.tvPrice = null;
			target.tvPeoplenum = null;
			target.ivHead1 = null;
			target.ivHead2 = null;
			target.ivHead3 = null;
			target.ivHead4 = null;
			target.tvLessonStudent = null;
			target.tvStudentNum = null;
			target.cvSmartCard = null;
			target.wxIntroduction = null;
			target.tvSyllabus = null;
			target.trilerSubscribeWatchLecturer2Arrows = null;

			rlTeaView.setOnClickListener(null);
			target.rlTea = null;


			target.ivTeaHead = null;
			target.tvTeaname = null;

			ivFlowView.setOnClickListener(null);
			target.ivFlow = null;

			target.tvTeaIntroduction = null;
			target.tvFullClass = null;
			target.lvListview = null;
			target.svColumnDetail = null;
			target.trRefresh = null;
			target.tvClassTitle = null;
			target.tvClassNum = null;
			target.tvMyClass = null;
			target.tvCouserFlag = null;
			target.rlCardPeople = null;
			target.rlSyllabus = null;
			target.llSubscribed = null;

			tvBuyView.setOnClickListener(null);
			target.tvBuy = null;

			tvEnterClassView.setOnClickListener(null);
			target.tvEnterClass = null;

			rlSendMessageView.setOnClickListener(null);
			target.rlSendMessage = null;

			tvSubscribeView.setOnClickListener(null);
			target.tvSubscribe = null;
			target.tvRecruitFlag = null;
			target.tvClassIndex = null;
			target.tvSmartDetail = null;
			target.tvUnsubscribed = null;
			target.llSubscribedFlag = null;
			target.tvButtomText = null;
			target.tvPtFlag = null;
			target.ivPtFlag = null;
			target.rl_detail_delat = null;
			target.rlTeaCard = null;

			// tv_card_join_class has no field on the target, so only its listener is removed.
			tvCardJoinClassView.setOnClickListener(null);


		}

		/**
		 * Final so subclasses cannot skip the once-only check. A second call throws
		 * IllegalStateException instead of touching views that have already been released.
		 */
		@Override
		public final void unbind()
		{
			// The field is read into a local so the null check and unbindViews both work on the
			// same target.
			T target = this.target;
			if (target == null)
				throw new IllegalStateException("Bindings already cleared.");
			unbindViews(target);

			// Clearing the target only after unbindViews returns is what makes the next unbind
			// call fail the check above.
			this.target = null;
		}
	}
}
