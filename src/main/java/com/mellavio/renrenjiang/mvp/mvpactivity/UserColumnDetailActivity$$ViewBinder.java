/*
 * Connects the fields and click handling of UserColumnDetailActivity to the views of its inflated
 * layout, using ButterKnife's ViewBinder contract. bind looks up each view by resource id through
 * the supplied Finder, casts it to the type of the matching activity field, and assigns it. For
 * views that also react to taps, it installs a debouncing listener that forwards to the activity's
 * single onClick method. It records each of those views in an InnerUnbinder and returns it.
 * Calling unbind on that object later detaches every listener and nulls every field, and it can be
 * called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

/**
 * The type bound T is tied to UserColumnDetailActivity, so every target.x assignment below needs a
 * matching non-private field on that activity or a subclass. Renaming or removing a field there
 * must be mirrored here, in both bind and unbindFields.
 */
public class UserColumnDetailActivity$$ViewBinder<T extends UserColumnDetailActivity>
	 implements ViewBinder<T> {
		/**
		 * Fills every view field on target from source, which is usually the activity or a root
		 * view that Finder knows how to search. Any missing id or wrong view type aborts the whole
		 * bind with an exception, leaving earlier fields assigned and later ones untouched. The
		 * returned Unbinder is the only handle for undoing the work, so callers must keep it.
		 * target is final because each anonymous click listener below captures it.
		 */
		@Override public Unbinder bind(Finder finder, final T target, Object source) {
			// The unbinder is created before any lookup so each clickable view can be stored in it
			// right after it is found. unbindFields needs these stored views to remove the
			// listeners again.
			InnerUnbinder<T> unbinder = createUnbinder(target);
			// Reused scratch slot that holds only clickable views, so that the same found instance
			// gets the cast, the unbinder record and the listener. Plain fields skip this slot and
			// nest the lookup inside castView.
			View view;
			// findRequiredView throws rather than returning null when the id is absent from
			// source. The quoted description names both the field and the onClick method, so the
			// error message says which binding the layout failed to satisfy.
			view = finder.findRequiredView(source, R.id.iv_title_back_iv, "field 'ivTitleBackIv' and method 'onClick'");
			// castView casts to the declared field type, inferred from the assignment. The shorter
			// description here only names the field, because a type mismatch concerns the field
			// and not the click method.
			target.ivTitleBackIv = finder.castView(view, R.id.iv_title_back_iv, "field 'ivTitleBackIv'");
			// The unbinder keeps its own reference to the view, so clearing the listener later
			// does not depend on the activity's field still pointing at this view.
			unbinder.titleBackView = view;
			// DebouncingOnClickListener is ButterKnife's listener that drops a click arriving
			// while an earlier one is still pending re-enable. Its flag is shared by all such
			// listeners, so a fast double tap, or taps on two of these views at once, yields one
			// onClick call.
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					// All twenty clickable views in this method forward here with the tapped view
					// as argument. The activity's onClick has to tell them apart itself, for
					// example by checking the view's id. Tapping the share icon bound just below
					// arrives as onClick(view whose id is R.id.iv_title_share).
					target.onClick(clicked);
				}
			});
			// Non-clickable pattern: lookup and cast in one expression, nothing stored in the
			// unbinder, no listener. Every line of this form is matched by a single null
			// assignment in unbindFields.
			target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
			view = finder.findRequiredView(source, R.id.iv_title_share, "field 'ivTitleShare' and method 'onClick'");
			target.ivTitleShare = finder.castView(view, R.id.iv_title_share, "field 'ivTitleShare'");
			unbinder.titleShareView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			// From here through the video and smart-column rows, each required id must exist in
			// the layout that was set for the activity before bind runs. A layout variant lacking
			// any of them makes bind throw at that line.
			target.ivBackground = finder.castView(finder.findRequiredView(source, R.id.iv_background, "field 'ivBackground'"), R.id.iv_background, "field 'ivBackground'");
			target.ivBackgroundIconFlagFlag = finder.castView(finder.findRequiredView(source, R.id.iv_backgroud_icon_flag, "field 'ivBackgroundIconFlagFlag'"), R.id.iv_backgroud_icon_flag, "field 'ivBackgroundIconFlagFlag'");
			target.tvColumnTitle = finder.castView(finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
			target.tvSubscribeCount = finder.castView(finder.findRequiredView(source, R.id.tv_subscribe_count, "field 'tvSubscribeCount'"), R.id.tv_subscribe_count, "field 'tvSubscribeCount'");
			target.tvPeriod = finder.castView(finder.findRequiredView(source, R.id.tv_period, "field 'tvPeriod'"), R.id.tv_period, "field 'tvPeriod'");
			target.tvColumnPrice = finder.castView(finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'");
			target.tvColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
			target.tvSuitableCrowds = finder.castView(finder.findRequiredView(source, R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'"), R.id.tv_suitable_crowds, "field 'tvSuitableCrowds'");
			target.tvPurchaseNote = finder.castView(finder.findRequiredView(source, R.id.tv_purchase_note, "field 'tvPurchaseNote'"), R.id.tv_purchase_note, "field 'tvPurchaseNote'");
			target.lvUserInfoCourseFuture = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'"), R.id.lv_user_info_course_future, "field 'lvUserInfoCourseFuture'");
			target.llUserInfoCourseFutureList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'"), R.id.ll_user_info_course_future_list, "field 'llUserInfoCourseFutureList'");
			target.lvUserInfoCourseHistory = finder.castView(finder.findRequiredView(source, R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'"), R.id.lv_user_info_course_history, "field 'lvUserInfoCourseHistory'");
			target.llUserInfoCourseHistoryList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'"), R.id.ll_user_info_course_history_list, "field 'llUserInfoCourseHistoryList'");
			target.tvAllHistoryCourse = finder.castView(finder.findRequiredView(source, R.id.tv_all_history_course, "field 'tvAllHistoryCourse'"), R.id.tv_all_history_course, "field 'tvAllHistoryCourse'");
			target.llUserInfoCourseList = finder.castView(finder.findRequiredView(source, R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'"), R.id.ll_user_info_course_list, "field 'llUserInfoCourseList'");
			// This container, not the text views inside it, carries the click handler. Its
			// unbinder slot is courseListBtnView.
			view = finder.findRequiredView(source, R.id.ll_column_detail_course_list_btn, "field 'llColumnDetailCourseListBtn' and method 'onClick'");
			target.llColumnDetailCourseListBtn = finder.castView(view, R.id.ll_column_detail_course_list_btn, "field 'llColumnDetailCourseListBtn'");
			unbinder.courseListBtnView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			// tvColumnDetailPurchaseBtn is bound as a plain field with no listener. The tap for
			// that area is installed on rlColumnDetaiPurchaseBtn further down, so moving the
			// handler means editing both places.
			target.tvColumnDetailPurchaseBtn = finder.castView(finder.findRequiredView(source, R.id.tv_column_detail_purchase_btn, "field 'tvColumnDetailPurchaseBtn'"), R.id.tv_column_detail_purchase_btn, "field 'tvColumnDetailPurchaseBtn'");
			target.llColumnBottomBtn = finder.castView(finder.findRequiredView(source, R.id.ll_column_bottom_btn, "field 'llColumnBottomBtn'"), R.id.ll_column_bottom_btn, "field 'llColumnBottomBtn'");
			target.svColumnDetail = finder.castView(finder.findRequiredView(source, R.id.sv_column_detail, "field 'svColumnDetail'"), R.id.sv_column_detail, "field 'svColumnDetail'");
			target.llSuitableCrowd = finder.castView(finder.findRequiredView(source, R.id.ll_suitable_crowd, "field 'llSuitableCrowd'"), R.id.ll_suitable_crowd, "field 'llSuitableCrowd'");
			target.llGotoAllCourse = finder.castView(finder.findRequiredView(source, R.id.ll_goto_all_course, "field 'llGotoAllCourse'"), R.id.ll_goto_all_course, "field 'llGotoAllCourse'");
			target.llRvFooterLoading = finder.castView(finder.findRequiredView(source, R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'"), R.id.ll_rv_footer_loading, "field 'llRvFooterLoading'");
			target.rvFooter = finder.castView(finder.findRequiredView(source, R.id.rv_footer, "field 'rvFooter'"), R.id.rv_footer, "field 'rvFooter'");
			target.rvFooterPullTip = finder.castView(finder.findRequiredView(source, R.id.rv_footer_pull_tip, "field 'rvFooterPullTip'"), R.id.rv_footer_pull_tip, "field 'rvFooterPullTip'");
			target.rvFooterNoMoreData = finder.castView(finder.findRequiredView(source, R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'"), R.id.rv_footer_no_more_data, "field 'rvFooterNoMoreData'");
			// The field name wxColumnIntroduction does not repeat the id
			// wx_triler_column_introduction. Search by id as well as by field when tracing where
			// this view comes from.
			target.wxColumnIntroduction = finder.castView(finder.findRequiredView(source, R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'"), R.id.wx_triler_column_introduction, "field 'wxColumnIntroduction'");
			target.rlBackgroudVideoplayer = finder.castView(finder.findRequiredView(source, R.id.rl_backgroud_videoplayer, "field 'rlBackgroudVideoplayer'"), R.id.rl_backgroud_videoplayer, "field 'rlBackgroudVideoplayer'");
			// The three taps on ivColumnExperience, ivColumnReplay and ivColumnEnroll each get a
			// separate listener instance but land in the same onClick. The ordering relative to
			// the non-clickable fields matters only for which error is reported first when the
			// layout is incomplete.
			view = finder.findRequiredView(source, R.id.iv_column_experience, "field 'ivColumnExperience' and method 'onClick'");
			target.ivColumnExperience = finder.castView(view, R.id.iv_column_experience, "field 'ivColumnExperience'");
			unbinder.columnExperienceView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.ivIjkplyerBackgroud = finder.castView(finder.findRequiredView(source, R.id.iv_ijkplyer_backgroud, "field 'ivIjkplyerBackgroud'"), R.id.iv_ijkplyer_backgroud, "field 'ivIjkplyerBackgroud'");
			view = finder.findRequiredView(source, R.id.iv_column_replay, "field 'ivColumnReplay' and method 'onClick'");
			target.ivColumnReplay = finder.castView(view, R.id.iv_column_replay, "field 'ivColumnReplay'");
			unbinder.columnReplayView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.iv_column_enroll, "field 'ivColumnEnroll' and method 'onClick'");
			target.ivColumnEnroll = finder.castView(view, R.id.iv_column_enroll, "field 'ivColumnEnroll'");
			unbinder.columnEnrollView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			// Plain bindings continue. Any of these fields is non-null after a successful bind and
			// null again after unbind, so activity code that runs after unbind must not touch
			// them.
			target.llVideoplayerFinish = finder.castView(finder.findRequiredView(source, R.id.ll_videoplayer_finish, "field 'llVideoplayerFinish'"), R.id.ll_videoplayer_finish, "field 'llVideoplayerFinish'");
			target.ksyTextureview = finder.castView(finder.findRequiredView(source, R.id.ksy_textureview, "field 'ksyTextureview'"), R.id.ksy_textureview, "field 'ksyTextureview'");
			target.llColumnContent = finder.castView(finder.findRequiredView(source, R.id.ll_column_content, "field 'llColumnContent'"), R.id.ll_column_content, "field 'llColumnContent'");
			target.tvSmartColumnFlag = finder.castView(finder.findRequiredView(source, R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'"), R.id.tv_smart_column_flag, "field 'tvSmartColumnFlag'");
			target.tvSmartMax = finder.castView(finder.findRequiredView(source, R.id.tv_smart_max, "field 'tvSmartMax'"), R.id.tv_smart_max, "field 'tvSmartMax'");
			target.tvOnlyNum = finder.castView(finder.findRequiredView(source, R.id.tv_only_num, "field 'tvOnlyNum'"), R.id.tv_only_num, "field 'tvOnlyNum'");
			target.llSmartColumn = finder.castView(finder.findRequiredView(source, R.id.ll_smart_column, "field 'llSmartColumn'"), R.id.ll_smart_column, "field 'llSmartColumn'");
			target.tvSubSmartOnlyNum = finder.castView(finder.findRequiredView(source, R.id.tv_sub_smart_only_num, "field 'tvSubSmartOnlyNum'"), R.id.tv_sub_smart_only_num, "field 'tvSubSmartOnlyNum'");
			// The field name lacks the letter present in the id (rlColumnDetaiPurchaseBtn vs
			// rl_column_detail_purchase_btn). The unbinder slot detailPurchaseBtnView is what
			// unbindFields uses to detach the listener.
			view = finder.findRequiredView(source, R.id.rl_column_detail_purchase_btn, "field 'rlColumnDetaiPurchaseBtn' and method 'onClick'");
			target.rlColumnDetaiPurchaseBtn = finder.castView(view, R.id.rl_column_detail_purchase_btn, "field 'rlColumnDetaiPurchaseBtn'");
			unbinder.detailPurchaseBtnView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.ivLiverInfoItemBackground = finder.castView(finder.findRequiredView(source, R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'"), R.id.iv_liver_info_item_background, "field 'ivLiverInfoItemBackground'");
			target.ivLiverInfoItemLivingStatus = finder.castView(finder.findRequiredView(source, R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'"), R.id.iv_liver_info_item_living_status, "field 'ivLiverInfoItemLivingStatus'");
			target.cvBackground = finder.castView(finder.findRequiredView(source, R.id.cv_background, "field 'cvBackground'"), R.id.cv_background, "field 'cvBackground'");
			target.tvLiverInfoItemTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'"), R.id.tv_liver_info_item_title_name, "field 'tvLiverInfoItemTitleName'");
			target.tvColumnDescription = finder.castView(finder.findRequiredView(source, R.id.tv_column_description, "field 'tvColumnDescription'"), R.id.tv_column_description, "field 'tvColumnDescription'");
			target.tvLiverInfoSubscribeCount = finder.castView(finder.findRequiredView(source, R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'"), R.id.tv_liver_info_subscribe_count, "field 'tvLiverInfoSubscribeCount'");
			target.tvLiverInfoStartTime = finder.castView(finder.findRequiredView(source, R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'"), R.id.tv_liver_info_start_time, "field 'tvLiverInfoStartTime'");
			target.llSubscribe = finder.castView(finder.findRequiredView(source, R.id.ll_subscribe, "field 'llSubscribe'"), R.id.ll_subscribe, "field 'llSubscribe'");
			target.tvLiverInfoPrice = finder.castView(finder.findRequiredView(source, R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'"), R.id.tv_liver_info_price, "field 'tvLiverInfoPrice'");
			target.ivTrailerLock = finder.castView(finder.findRequiredView(source, R.id.iv_trailer_lock, "field 'ivTrailerLock'"), R.id.iv_trailer_lock, "field 'ivTrailerLock'");
			// rlLiverInfoItem is clickable as a whole row, while the image and text fields bound
			// just above it are plain. A tap on any of those children reaches this listener only
			// if they themselves do not consume the touch.
			view = finder.findRequiredView(source, R.id.rl_liver_info_item, "field 'rlLiverInfoItem' and method 'onClick'");
			target.rlLiverInfoItem = finder.castView(view, R.id.rl_liver_info_item, "field 'rlLiverInfoItem'");
			unbinder.liverInfoItemView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.tvSmartColumn = finder.castView(finder.findRequiredView(source, R.id.tv_smart_column, "field 'tvSmartColumn'"), R.id.tv_smart_column, "field 'tvSmartColumn'");
			target.tvColumnFlag = finder.castView(finder.findRequiredView(source, R.id.tv_column_flag, "field 'tvColumnFlag'"), R.id.tv_column_flag, "field 'tvColumnFlag'");
			target.tvTessPlayer = finder.castView(finder.findRequiredView(source, R.id.tv_tess_player, "field 'tvTessPlayer'"), R.id.tv_tess_player, "field 'tvTessPlayer'");
			// Only the llSort container is clickable. tvSort and ivColumnSort are bound as plain
			// fields just after it, so onClick sees the container view, never the inner text or
			// icon.
			view = finder.findRequiredView(source, R.id.ll_sort, "field 'llSort' and method 'onClick'");
			target.llSort = finder.castView(view, R.id.ll_sort, "field 'llSort'");
			unbinder.sortView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.tvSort = finder.castView(finder.findRequiredView(source, R.id.tv_sort, "field 'tvSort'"), R.id.tv_sort, "field 'tvSort'");
			target.rlColumnDetialNo = finder.castView(finder.findRequiredView(source, R.id.rl_column_detial_no, "field 'rlColumnDetialNo'"), R.id.rl_column_detial_no, "field 'rlColumnDetialNo'");
			target.tvColumnIntroductionTitle = finder.castView(finder.findRequiredView(source, R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'"), R.id.tv_column_introduction_title, "field 'tvColumnIntroductionTitle'");
			target.tvPurchaseNoteTitle = finder.castView(finder.findRequiredView(source, R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'"), R.id.tv_purchase_note_title, "field 'tvPurchaseNoteTitle'");
			target.ivColumnSort = finder.castView(finder.findRequiredView(source, R.id.iv_column_sort, "field 'ivColumnSort'"), R.id.iv_column_sort, "field 'ivColumnSort'");
			target.llColumn = finder.castView(finder.findRequiredView(source, R.id.ll_column, "field 'llColumn'"), R.id.ll_column, "field 'llColumn'");
			target.tvTrainingTitle = finder.castView(finder.findRequiredView(source, R.id.tv_training_title, "field 'tvTrainingTitle'"), R.id.tv_training_title, "field 'tvTrainingTitle'");
			target.tvTrainingSubscribeCount = finder.castView(finder.findRequiredView(source, R.id.tv_training_subscribe_count, "field 'tvTrainingSubscribeCount'"), R.id.tv_training_subscribe_count, "field 'tvTrainingSubscribeCount'");
			target.tvTrainingPeriod = finder.castView(finder.findRequiredView(source, R.id.tv_training_period, "field 'tvTrainingPeriod'"), R.id.tv_training_period, "field 'tvTrainingPeriod'");
			target.tvTrainingPrice = finder.castView(finder.findRequiredView(source, R.id.tv_training_price, "field 'tvTrainingPrice'"), R.id.tv_training_price, "field 'tvTrainingPrice'");
			target.llTrainingHead = finder.castView(finder.findRequiredView(source, R.id.ll_training_head, "field 'llTrainingHead'"), R.id.ll_training_head, "field 'llTrainingHead'");
			target.ivBackgroudIconFlag = finder.castView(finder.findRequiredView(source, R.id.iv_backgroud_icon_other_flag, "field 'ivBackgroudIconFlag'"), R.id.iv_backgroud_icon_other_flag, "field 'ivBackgroudIconFlag'");
			// Clickable container whose id carries a tv_ prefix while the field does not. Its
			// unbinder slot is teacherMainView.
			view = finder.findRequiredView(source, R.id.ll_tv_training_teacher_main, "field 'llTrainingTeacherMain' and method 'onClick'");
			target.llTrainingTeacherMain = finder.castView(view, R.id.ll_tv_training_teacher_main, "field 'llTrainingTeacherMain'");
			unbinder.teacherMainView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.ivTrainingAvatar = finder.castView(finder.findRequiredView(source, R.id.iv_training_avatar, "field 'ivTrainingAvatar'"), R.id.iv_training_avatar, "field 'ivTrainingAvatar'");
			target.tvTrainingTeacherName = finder.castView(finder.findRequiredView(source, R.id.tv_training_teacher_name, "field 'tvTrainingTeacherName'"), R.id.tv_training_teacher_name, "field 'tvTrainingTeacherName'");
			target.ivGotoTeacherMain = finder.castView(finder.findRequiredView(source, R.id.iv_goto_teacher_main, "field 'ivGotoTeacherMain'"), R.id.iv_goto_teacher_main, "field 'ivGotoTeacherMain'");
			target.tvCreateCourse = finder.castView(finder.findRequiredView(source, R.id.tv_create_course, "field 'tvCreateCourse'"), R.id.tv_create_course, "field 'tvCreateCourse'");
			// Four consecutive clickable rows (catalog, edit, setting, share) each store their
			// view in the unbinder before the listener is set. If a row is removed here, its slot
			// and its two lines in unbindFields must go too, or unbindFields will dereference a
			// null slot.
			view = finder.findRequiredView(source, R.id.rl_train_catalog, "field 'rlTrainCatalog' and method 'onClick'");
			target.rlTrainCatalog = finder.castView(view, R.id.rl_train_catalog, "field 'rlTrainCatalog'");
			unbinder.trainCatalogView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_train_edit, "field 'rlTrainEdit' and method 'onClick'");
			target.rlTrainEdit = finder.castView(view, R.id.rl_train_edit, "field 'rlTrainEdit'");
			unbinder.trainEditView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_train_setting, "field 'rlTrainSetting' and method 'onClick'");
			target.rlTrainSetting = finder.castView(view, R.id.rl_train_setting, "field 'rlTrainSetting'");
			unbinder.trainSettingView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_train_share, "field 'rlTrainShare' and method 'onClick'");
			target.rlTrainShare = finder.castView(view, R.id.rl_train_share, "field 'rlTrainShare'");
			unbinder.trainShareView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.tvTrainDetail = finder.castView(finder.findRequiredView(source, R.id.tv_train_detail, "field 'tvTrainDetail'"), R.id.tv_train_detail, "field 'tvTrainDetail'");
			// Second purchase button, separate from rlColumnDetaiPurchaseBtn. Both forward to the
			// same onClick, which must branch on the view to decide which purchase path applies.
			view = finder.findRequiredView(source, R.id.rl_train_purchase_btn, "field 'rlTrainPurchaseBtn' and method 'onClick'");
			target.rlTrainPurchaseBtn = finder.castView(view, R.id.rl_train_purchase_btn, "field 'rlTrainPurchaseBtn'");
			unbinder.trainPurchaseBtnView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.llTrainingBottom = finder.castView(finder.findRequiredView(source, R.id.ll_training_bottom, "field 'llTrainingBottom'"), R.id.ll_training_bottom, "field 'llTrainingBottom'");
			target.rlBottom = finder.castView(finder.findRequiredView(source, R.id.rl_bottom, "field 'rlBottom'"), R.id.rl_bottom, "field 'rlBottom'");
			target.rlTraingFlag = finder.castView(finder.findRequiredView(source, R.id.rl_traing_flag, "field 'rlTraingFlag'"), R.id.rl_traing_flag, "field 'rlTraingFlag'");
			target.tvTeachingStatus = finder.castView(finder.findRequiredView(source, R.id.tv_teaching_status, "field 'tvTeachingStatus'"), R.id.tv_teaching_status, "field 'tvTeachingStatus'");
			target.ivTrainingFlag = finder.castView(finder.findRequiredView(source, R.id.iv_training_flag, "field 'ivTrainingFlag'"), R.id.iv_training_flag, "field 'ivTrainingFlag'");
			target.tvTrainingOpteNum = finder.castView(finder.findRequiredView(source, R.id.tv_training_opte_num, "field 'tvTrainingOpteNum'"), R.id.tv_training_opte_num, "field 'tvTrainingOpteNum'");
			target.tvTrainingSurplus = finder.castView(finder.findRequiredView(source, R.id.tv_training_surplus, "field 'tvTrainingSurplus'"), R.id.tv_training_surplus, "field 'tvTrainingSurplus'");
			// rlColumnEdite keeps the id's spelling in both field and slot name (columnEditeView).
			// Keep all three consistent when renaming.
			view = finder.findRequiredView(source, R.id.rl_column_edite, "field 'rlColumnEdite' and method 'onClick'");
			target.rlColumnEdite = finder.castView(view, R.id.rl_column_edite, "field 'rlColumnEdite'");
			unbinder.columnEditeView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.llColumnBottomteach = finder.castView(finder.findRequiredView(source, R.id.ll_column_bottomteach, "field 'llColumnBottomteach'"), R.id.ll_column_bottomteach, "field 'llColumnBottomteach'");
			target.tvPreferentialTime = finder.castView(finder.findRequiredView(source, R.id.tv_preferential_time, "field 'tvPreferentialTime'"), R.id.tv_preferential_time, "field 'tvPreferentialTime'");
			target.tvOriginalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_original_price, "field 'tvOriginalPrice'"), R.id.tv_original_price, "field 'tvOriginalPrice'");
			target.tvPreferentialPrice = finder.castView(finder.findRequiredView(source, R.id.tv_preferential_price, "field 'tvPreferentialPrice'"), R.id.tv_preferential_price, "field 'tvPreferentialPrice'");
			target.rlBackgroudIconFlag = finder.castView(finder.findRequiredView(source, R.id.rl_backgroud_icon_flag, "field 'rlBackgroudIconFlag'"), R.id.rl_backgroud_icon_flag, "field 'rlBackgroudIconFlag'");
			target.ivBackgroudIconFlagColumn = finder.castView(finder.findRequiredView(source, R.id.iv_backgroud_icon_column_flag, "field 'ivBackgroudIconFlagColumn'"), R.id.iv_backgroud_icon_column_flag, "field 'ivBackgroudIconFlagColumn'");
			target.tvPreferentialTimeColumn = finder.castView(finder.findRequiredView(source, R.id.tv_preferential_time_column, "field 'tvPreferentialTimeColumn'"), R.id.tv_preferential_time_column, "field 'tvPreferentialTimeColumn'");
			target.tvOriginalPriceColumn = finder.castView(finder.findRequiredView(source, R.id.tv_original_price_column, "field 'tvOriginalPriceColumn'"), R.id.tv_original_price_column, "field 'tvOriginalPriceColumn'");
			target.tvPreferentialPriceColumn = finder.castView(finder.findRequiredView(source, R.id.tv_preferential_price_column, "field 'tvPreferentialPriceColumn'"), R.id.tv_preferential_price_column, "field 'tvPreferentialPriceColumn'");
			target.rlBackgroudIconFlagColumn = finder.castView(finder.findRequiredView(source, R.id.rl_backgroud_icon_flag_column, "field 'rlBackgroudIconFlagColumn'"), R.id.rl_backgroud_icon_flag_column, "field 'rlBackgroudIconFlagColumn'");
			target.llLiverInfoItemTitleName = finder.castView(finder.findRequiredView(source, R.id.ll_liver_info_item_title_name, "field 'llLiverInfoItemTitleName'"), R.id.ll_liver_info_item_title_name, "field 'llLiverInfoItemTitleName'");
			// The two column management rows follow the same four-step clickable pattern: find,
			// cast, record, listen.
			view = finder.findRequiredView(source, R.id.rl_column_classmanager, "field 'rlColumnClassmanager' and method 'onClick'");
			target.rlColumnClassmanager = finder.castView(view, R.id.rl_column_classmanager, "field 'rlColumnClassmanager'");
			unbinder.columnClassmanagerView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.rl_column_setting, "field 'rlColumnSetting' and method 'onClick'");
			target.rlColumnSetting = finder.castView(view, R.id.rl_column_setting, "field 'rlColumnSetting'");
			unbinder.columnSettingView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			// sdvSendLiwu is cast to whatever type its field declares. If the layout's view at
			// that id is not assignable to it, castView throws here.
			view = finder.findRequiredView(source, R.id.sdv_send_liwu, "field 'sdvSendLiwu' and method 'onClick'");
			target.sdvSendLiwu = finder.castView(view, R.id.sdv_send_liwu, "field 'sdvSendLiwu'");
			unbinder.sendLiwuView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			view = finder.findRequiredView(source, R.id.red_close, "field 'redClose' and method 'onClick'");
			target.redClose = finder.castView(view, R.id.red_close, "field 'redClose'");
			unbinder.redCloseView = view;
			view.setOnClickListener(new DebouncingOnClickListener() {
				@Override public void doClick(View clicked) {
					target.onClick(clicked);
				}
			});
			target.llRed = finder.castView(finder.findRequiredView(source, R.id.ll_red, "field 'llRed'"), R.id.ll_red, "field 'llRed'");
			target.tvRedPrice = finder.castView(finder.findRequiredView(source, R.id.tv_red_price, "field 'tvRedPrice'"), R.id.tv_red_price, "field 'tvRedPrice'");
			// Returned only after every lookup succeeded, so a caller that holds this object has a
			// fully bound target with all twenty slots set.
			return unbinder;
		}

		/**
		 * Protected hook that lets a binder for a subclass of the activity return its own
		 * InnerUnbinder subclass, which can extend unbindFields. bind calls it once, with the same
		 * target it then fills.
		 */
		protected InnerUnbinder<T> createUnbinder(T target) {
			return new InnerUnbinder<T>(target);
		}

		/**
		 * Static nested class, so it holds no hidden reference to the binder. It keeps only the
		 * target and the clickable views. Its lifecycle is one bind followed by at most one
		 * successful unbind.
		 */
		protected static class InnerUnbinder<T extends UserColumnDetailActivity> implements Unbinder {
			/**
			 * Doubles as the bound or unbound flag: non-null from construction until unbind
			 * finishes, null afterwards.
			 */
			private T target;

			/**
			 * Package-private slots written by bind, one per view that got a listener. They are
			 * never cleared, but unbind runs only once, so they are not read again after that.
			 */
			View titleBackView;
			View titleShareView;
			View courseListBtnView;
			View columnExperienceView;
			View columnReplayView;
			View columnEnrollView;
			View detailPurchaseBtnView;
			View liverInfoItemView;
			View sortView;
			View teacherMainView;
			View trainCatalogView;
			View trainEditView;
			View trainSettingView;
			View trainShareView;
			View trainPurchaseBtnView;
			View columnEditeView;
			View columnClassmanagerView;
			View columnSettingView;
			View sendLiwuView;
			View redCloseView;

			/**
			 * Stores the target only. The view slots stay null until bind fills them, so calling
			 * unbind on an instance whose bind did not finish would hit a null slot in
			 * unbindFields.
			 */
			protected InnerUnbinder(T target) {
				this.target = target;
			}

			/**
			 * Walks the bindings in the same order as bind. For each clickable view it first
			 * removes the listener through the stored slot, then nulls the activity field.
			 * Removing the listener drops the view's path back to target through the captured
			 * reference. The target parameter is used instead of the field so a subclass override
			 * can call this with the same object unbind passes.
			 */
			protected void unbindFields(T target) {
				// Setting a null listener is the standard way to detach a View.OnClickListener.
				// After this, a tap on the back icon no longer reaches onClick.
				titleBackView.setOnClickListener(null);
				target.ivTitleBackIv = null;
				target.tvTitleName = null;
				titleShareView.setOnClickListener(null);
				target.ivTitleShare = null;
				target.ivBackground = null;
				target.ivBackgroundIconFlagFlag = null;
				target.tvColumnTitle = null;
				target.tvSubscribeCount = null;
				target.tvPeriod = null;
				target.tvColumnPrice = null;
				target.tvColumnIntroduction = null;
				target.tvSuitableCrowds = null;
				target.tvPurchaseNote = null;
				target.lvUserInfoCourseFuture = null;
				target.llUserInfoCourseFutureList = null;
				target.lvUserInfoCourseHistory = null;
				target.llUserInfoCourseHistoryList = null;
				target.tvAllHistoryCourse = null;
				target.llUserInfoCourseList = null;
				// Only views that were recorded in bind have a slot. Plain fields such as
				// llUserInfoCourseList above are just nulled.
				courseListBtnView.setOnClickListener(null);
				target.llColumnDetailCourseListBtn = null;
				target.tvColumnDetailPurchaseBtn = null;
				target.llColumnBottomBtn = null;
				target.svColumnDetail = null;
				target.llSuitableCrowd = null;
				target.llGotoAllCourse = null;
				target.llRvFooterLoading = null;
				target.rvFooter = null;
				target.rvFooterPullTip = null;
				target.rvFooterNoMoreData = null;
				target.wxColumnIntroduction = null;
				target.rlBackgroudVideoplayer = null;
				columnExperienceView.setOnClickListener(null);
				target.ivColumnExperience = null;
				target.ivIjkplyerBackgroud = null;
				columnReplayView.setOnClickListener(null);
				target.ivColumnReplay = null;
				columnEnrollView.setOnClickListener(null);
				target.ivColumnEnroll = null;
				target.llVideoplayerFinish = null;
				target.ksyTextureview = null;
				target.llColumnContent = null;
				target.tvSmartColumnFlag = null;
				target.tvSmartMax = null;
				target.tvOnlyNum = null;
				target.llSmartColumn = null;
				target.tvSubSmartOnlyNum = null;
				// Detaches via detailPurchaseBtnView, the slot filled in bind, so the listener is
				// removed even if activity code has replaced rlColumnDetaiPurchaseBtn by then.
				detailPurchaseBtnView.setOnClickListener(null);
				target.rlColumnDetaiPurchaseBtn = null;
				target.ivLiverInfoItemBackground = null;
				target.ivLiverInfoItemLivingStatus = null;
				target.cvBackground = null;
				target.tvLiverInfoItemTitleName = null;
				target.tvColumnDescription = null;
				target.tvLiverInfoSubscribeCount = null;
				target.tvLiverInfoStartTime = null;
				target.llSubscribe = null;
				target.tvLiverInfoPrice = null;
				target.ivTrailerLock = null;
				liverInfoItemView.setOnClickListener(null);
				target.rlLiverInfoItem = null;
				target.tvSmartColumn = null;
				target.tvColumnFlag = null;
				target.tvTessPlayer = null;
				// The sort container's listener is cleared here. tvSort on the next lines is plain
				// and only nulled.
				sortView.setOnClickListener(null);
				target.llSort = null;
				target.tvSort = null;
				target.rlColumnDetialNo = null;
				target.tvColumnIntroductionTitle = null;
				target.tvPurchaseNoteTitle = null;
				target.ivColumnSort = null;
				target.llColumn = null;
				target.tvTrainingTitle = null;
				target.tvTrainingSubscribeCount = null;
				target.tvTrainingPeriod = null;
				target.tvTrainingPrice = null;
				target.llTrainingHead = null;
				target.ivBackgroudIconFlag = null;
				teacherMainView.setOnClickListener(null);
				target.llTrainingTeacherMain = null;
				target.ivTrainingAvatar = null;
				target.tvTrainingTeacherName = null;
				target.ivGotoTeacherMain = null;
				target.tvCreateCourse = null;
				// Mirrors the four training rows bound together in bind. Each slot is
				// dereferenced, so each must have been set.
				trainCatalogView.setOnClickListener(null);
				target.rlTrainCatalog = null;
				trainEditView.setOnClickListener(null);
				target.rlTrainEdit = null;
				trainSettingView.setOnClickListener(null);
				target.rlTrainSetting = null;
				trainShareView.setOnClickListener(null);
				target.rlTrainShare = null;
				target.tvTrainDetail = null;
				trainPurchaseBtnView.setOnClickListener(null);
				target.rlTrainPurchaseBtn = null;
				target.llTrainingBottom = null;
				target.rlBottom = null;
				target.rlTraingFlag = null;
				target.tvTeachingStatus = null;
				target.ivTrainingFlag = null;
				target.tvTrainingOpteNum = null;
				target.tvTrainingSurplus = null;
				columnEditeView.setOnClickListener(null);
				target.rlColumnEdite = null;
				target.llColumnBottomteach = null;
				target.tvPreferentialTime = null;
				target.tvOriginalPrice = null;
				target.tvPreferentialPrice = null;
				target.rlBackgroudIconFlag = null;
				target.ivBackgroudIconFlagColumn = null;
				target.tvPreferentialTimeColumn = null;
				target.tvOriginalPriceColumn = null;
				target.tvPreferentialPriceColumn = null;
				target.rlBackgroudIconFlagColumn = null;
				target.llLiverInfoItemTitleName = null;
				// The last listener views are cleared through their slots before their fields are
				// nulled, matching the order in bind.
				columnClassmanagerView.setOnClickListener(null);
				target.rlColumnClassmanager = null;
				columnSettingView.setOnClickListener(null);
				target.rlColumnSetting = null;
				sendLiwuView.setOnClickListener(null);
				target.sdvSendLiwu = null;
				redCloseView.setOnClickListener(null);
				target.redClose = null;
				target.llRed = null;
				// After this line every field bind assigned is null. The activity must not use any
				// of them until a new bind supplies fresh views.
				target.tvRedPrice = null;
			}

			/**
			 * final so subclasses cannot bypass the once-only check. They customise cleanup by
			 * overriding unbindFields instead.
			 */
			@Override public final void unbind() {
				T target = this.target;
				// A second call fails loudly rather than doing nothing. The first unbind sets
				// target to null, so the next call reaches this throw.
				if (target == null) throw new IllegalStateException("Bindings already cleared.");
				// Runs before target is cleared. If cleanup throws partway, target is still set,
				// which leaves the state check unchanged for a retry.
				unbindFields(target);
				// Marks this unbinder as spent and releases its own reference to the activity.
				this.target = null;
			}
		}
	}
