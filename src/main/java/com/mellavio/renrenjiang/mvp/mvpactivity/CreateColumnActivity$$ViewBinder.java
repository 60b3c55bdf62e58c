/*
 * Connects CreateColumnActivity's view fields to views in its layout and sends clicks on eleven of
 * those views to the activity's single onClick method. bind finds each required id through the
 * Finder, casts it to the field's declared type and assigns it on the target. For each clickable
 * view it also stores the uncast View in an InnerUnbinder, so the listener can be detached later.
 * The returned InnerUnbinder holds those references. Its unbind may run only once, and it sets
 * every field that bind assigned back to null.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.ui.widget.CustomScrollView;
import com.zcw.togglebutton.ToggleButton;

public class CreateColumnActivity$$ViewBinder<T extends CreateColumnActivity> implements ViewBinder<T> {
  /**
   * Every lookup goes through findRequiredView. A layout that lacks any of these ids therefore
   * fails at bind time with a message built from the description string, instead of leaving a null
   * field to surface later in the activity. The description also names onClick for clickable
   * views, so the failure says which listener could not be attached.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so each clickable view can be stored in it as
    // soon as it is found and given its listener.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Scratch variable reused for every view that receives a click listener. Views without a
    // listener are found and cast in one nested expression and never pass through it.
    View view;
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    // castView checks the found view against the field type. A layout that puts some other widget
    // under this id fails here, with the field named, rather than later with a plain cast error.
    target.ivTitleBackButton = finder.<ImageView>castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The uncast View is kept so unbindViews can still remove its listener after the activity's
    // field has been set to null.
    unbinder.titleBackView = view;
    // The anonymous listener captures target and forwards every click to target.onClick.
    // DebouncingOnClickListener filters out repeated clicks arriving in quick succession, so a
    // double tap does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A display-only view with no listener, so the unbinder keeps no reference to it.
    target.tvTitleName = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    // The finish button uses the same pattern: find, cast, store in the unbinder, then attach a
    // listener that calls the shared onClick.
    view = finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = finder.<TextView>castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'");
    unbinder.titleFinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivColumnBackground = finder.<SimpleDraweeView>castView(finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'"), R.id.iv_column_background, "field 'ivColumnBackground'");
    // The upload-background row is clickable as a RelativeLayout container. Taps on its children
    // reach this listener unless a child consumes them.
    view = finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onClick'");
    target.rlUploadBackground = finder.<RelativeLayout>castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'");
    unbinder.uploadBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnTitle = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'");
    // et_column_title is cast to TextView, the type the activity declares for this field, even
    // though its name suggests an edit field. A layout that uses an EditText here still passes the
    // cast, because EditText is a TextView.
    target.etColumnTitle = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'");
    target.ivGoto = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'");
    // Each of the six editable rows (title, introduction, audience, purchase note, price,
    // distribution) follows the same four steps. Each stores its row container in its own unbinder
    // field.
    view = finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onClick'");
    target.rlEditColumnTitle = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'");
    unbinder.editTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnIntroduction = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'");
    target.etColumnIntroduction = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'"), R.id.et_column_introduction, "field 'etColumnIntroduction'");
    target.ivGoto2 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_2, "field 'ivGoto2'"), R.id.iv_goto_2, "field 'ivGoto2'");
    view = finder.findRequiredView(source, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction' and method 'onClick'");
    target.rlEditColumnIntroduction = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction'");
    unbinder.editIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnSuitableCrowds = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_suitable_crowds, "field 'tvColumnSuitableCrowds'"), R.id.tv_column_suitable_crowds, "field 'tvColumnSuitableCrowds'");
    target.etColumnSuitableCrowds = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_suitable_crowds, "field 'etColumnSuitableCrowds'"), R.id.et_column_suitable_crowds, "field 'etColumnSuitableCrowds'");
    target.ivGoto3 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_3, "field 'ivGoto3'"), R.id.iv_goto_3, "field 'ivGoto3'");
    view = finder.findRequiredView(source, R.id.rl_edit_column_suitable_crowds, "field 'rlEditColumnSuitableCrowds' and method 'onClick'");
    target.rlEditColumnSuitableCrowds = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_suitable_crowds, "field 'rlEditColumnSuitableCrowds'");
    unbinder.editSuitableCrowdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnPurchaseNote = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_purchase_note, "field 'tvColumnPurchaseNote'"), R.id.tv_column_purchase_note, "field 'tvColumnPurchaseNote'");
    target.etColumnPurchaseNote = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_purchase_note, "field 'etColumnPurchaseNote'"), R.id.et_column_purchase_note, "field 'etColumnPurchaseNote'");
    target.ivGoto4 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_4, "field 'ivGoto4'"), R.id.iv_goto_4, "field 'ivGoto4'");
    view = finder.findRequiredView(source, R.id.rl_edit_column_purchase_note, "field 'rlEditColumnPurchaseNote' and method 'onClick'");
    target.rlEditColumnPurchaseNote = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_purchase_note, "field 'rlEditColumnPurchaseNote'");
    unbinder.editPurchaseNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'");
    target.etColumnPrice = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'"), R.id.et_column_price, "field 'etColumnPrice'");
    target.ivGoto5 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_5, "field 'ivGoto5'"), R.id.iv_goto_5, "field 'ivGoto5'");
    view = finder.findRequiredView(source, R.id.rl_edit_column_price, "field 'rlEditColumnPrice' and method 'onClick'");
    target.rlEditColumnPrice = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_price, "field 'rlEditColumnPrice'");
    unbinder.editPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvColumnDistribution = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'");
    target.etColumnDistribution = finder.<TextView>castView(finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution'"), R.id.et_column_distribution, "field 'etColumnDistribution'");
    target.ivGoto6 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_6, "field 'ivGoto6'"), R.id.iv_goto_6, "field 'ivGoto6'");
    // The id here ends in _ratio, while the unbinder field is named editDistributionView.
    // unbindViews clears this listener through that field.
    view = finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onClick'");
    target.rlEditColumnDistributionRatio = finder.<RelativeLayout>castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
    unbinder.editDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_add_course is both a bound field and a click source. Its listener is the tenth of the
    // eleven.
    view = finder.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onClick'");
    target.tvAddCourse = finder.<TextView>castView(view, R.id.tv_add_course, "field 'tvAddCourse'");
    unbinder.addCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The swipe list is bound like any other view. The activity later installs the menu creator,
    // adapter and menu-click listener on this same field.
    target.lvCreateColumnChosenList = finder.<SwipeMenuListView>castView(finder.findRequiredView(source, R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'"), R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'");
    target.llCreateColumnChosenList = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'"), R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'");
    target.llAddCourse = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.ll_add_course, "field 'llAddCourse'"), R.id.ll_add_course, "field 'llAddCourse'");
    target.switchColumnInviteTeacher = finder.<ToggleButton>castView(finder.findRequiredView(source, R.id.switch_column_invite_teacher, "field 'switchColumnInviteTeacher'"), R.id.switch_column_invite_teacher, "field 'switchColumnInviteTeacher'");
    // rl_select_tearch is the last clickable view, so it is the eleventh View kept in the
    // unbinder.
    view = finder.findRequiredView(source, R.id.rl_select_tearch, "field 'rlSelectTearch' and method 'onClick'");
    target.rlSelectTearch = finder.<RelativeLayout>castView(view, R.id.rl_select_tearch, "field 'rlSelectTearch'");
    unbinder.selectTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // etProportions is the one field bound as EditText. The activity attaches its numeric ratio
    // watcher to it, which requires this field to be non-null by then.
    target.etProportions = finder.<EditText>castView(finder.findRequiredView(source, R.id.et_proportions, "field 'etProportions'"), R.id.et_proportions, "field 'etProportions'");
    target.tvTeachername = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_teachername, "field 'tvTeachername'"), R.id.tv_teachername, "field 'tvTeachername'");
    target.rlProportions = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.rl_proportions, "field 'rlProportions'"), R.id.rl_proportions, "field 'rlProportions'");
    target.tvTitleCenterBtnLeft = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.<LinearLayout>castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.rlJuchangTitleLayoutNormal = finder.<RelativeLayout>castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.tvUploadPoster = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_upload_poster, "field 'tvUploadPoster'"), R.id.tv_upload_poster, "field 'tvUploadPoster'");
    target.ivUpload = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_upload, "field 'ivUpload'"), R.id.iv_upload, "field 'ivUpload'");
    target.tvSelectTearch = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_select_tearch, "field 'tvSelectTearch'"), R.id.tv_select_tearch, "field 'tvSelectTearch'");
    target.ivGoto7 = finder.<ImageView>castView(finder.findRequiredView(source, R.id.iv_goto_7, "field 'ivGoto7'"), R.id.iv_goto_7, "field 'ivGoto7'");
    target.tvProportions = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_proportions, "field 'tvProportions'"), R.id.tv_proportions, "field 'tvProportions'");
    target.tvGoto8 = finder.<TextView>castView(finder.findRequiredView(source, R.id.tv_goto8, "field 'tvGoto8'"), R.id.tv_goto8, "field 'tvGoto8'");
    // This is the final lookup. Once it succeeds, every field listed in unbindViews has been
    // assigned.
    target.svCreateColumn = finder.<CustomScrollView>castView(finder.findRequiredView(source, R.id.sv_create_column, "field 'svCreateColumn'"), R.id.sv_create_column, "field 'svCreateColumn'");
    // The caller owns this unbinder. Until unbind is called, the activity keeps its view
    // references and the captured listeners stay attached to their views.
    return unbinder;
  }

  /**
   * Protected factory hook that lets a subclass binder return its own InnerUnbinder subclass with
   * extra views to release. Here it always returns the base type.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Releases what bind created. A null target marks the bindings as already released. The eleven
   * package-private View fields are written only by bind, and only in the order the views were
   * found.
   */
  protected static class InnerUnbinder<T extends CreateColumnActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind, which is the only place it is cleared.
     */
    private T target;

    /**
     * This and each following View field holds one clickable view, kept so its listener can be
     * detached without going through the activity's fields.
     */
    View titleBackView;

    View titleFinishView;

    View uploadBackgroundView;

    View editTitleView;

    View editIntroductionView;

    View editSuitableCrowdsView;

    View editPurchaseNoteView;

    View editPriceView;

    View editDistributionView;

    View addCourseView;

    View selectTeacherView;

    /**
     * Only stores the target. The View fields stay null until bind fills them, so calling unbind
     * on an instance that bind never filled would fail on the first setOnClickListener.
     */
    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * final, so subclasses can extend the clearing through unbindViews but cannot skip the guard
     * or the nulling of target.
     */
    @Override
    public final void unbind() {
      // A second call throws, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // unbindViews runs before target is nulled, and it receives the target as an argument, so it
      // can still write the activity's fields.
      unbindViews(target);
      target = null;
    }

    /**
     * Detaches all eleven listeners from the stored views and resets every field that bind
     * assigned, in roughly the order bind set them. Subclasses that override this must call it to
     * keep those fields cleared.
     */
    protected void unbindViews(T target) {
      // Removing the listener drops the anonymous DebouncingOnClickListener. That listener
      // captures target and would otherwise keep the activity reachable from its views.
      titleBackView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      titleFinishView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.ivColumnBackground = null;
      uploadBackgroundView.setOnClickListener(null);
      target.rlUploadBackground = null;
      target.tvColumnTitle = null;
      target.etColumnTitle = null;
      target.ivGoto = null;
      editTitleView.setOnClickListener(null);
      target.rlEditColumnTitle = null;
      target.tvColumnIntroduction = null;
      target.etColumnIntroduction = null;
      target.ivGoto2 = null;
      editIntroductionView.setOnClickListener(null);
      target.rlEditColumnIntroduction = null;
      target.tvColumnSuitableCrowds = null;
      target.etColumnSuitableCrowds = null;
      target.ivGoto3 = null;
      editSuitableCrowdsView.setOnClickListener(null);
      target.rlEditColumnSuitableCrowds = null;
      target.tvColumnPurchaseNote = null;
      target.etColumnPurchaseNote = null;
      target.ivGoto4 = null;
      editPurchaseNoteView.setOnClickListener(null);
      target.rlEditColumnPurchaseNote = null;
      target.tvColumnPrice = null;
      target.etColumnPrice = null;
      target.ivGoto5 = null;
      editPriceView.setOnClickListener(null);
      target.rlEditColumnPrice = null;
      target.tvColumnDistribution = null;
      target.etColumnDistribution = null;
      target.ivGoto6 = null;
      editDistributionView.setOnClickListener(null);
      target.rlEditColumnDistributionRatio = null;
      addCourseView.setOnClickListener(null);
      target.tvAddCourse = null;
      target.lvCreateColumnChosenList = null;
      target.llCreateColumnChosenList = null;
      target.llAddCourse = null;
      target.switchColumnInviteTeacher = null;
      selectTeacherView.setOnClickListener(null);
      target.rlSelectTearch = null;
      target.etProportions = null;
      target.tvTeachername = null;
      target.rlProportions = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvUploadPoster = null;
      target.ivUpload = null;
      target.tvSelectTearch = null;
      target.ivGoto7 = null;
      target.tvProportions = null;
      target.tvGoto8 = null;
      // This is the last field bind assigned. After this line none of the activity's bound fields
      // refer to a view.
      target.svCreateColumn = null;
    }
  }
}
