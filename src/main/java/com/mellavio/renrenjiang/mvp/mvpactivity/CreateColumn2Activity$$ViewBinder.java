/*
 * Wires the views of CreateColumn2Activity's layout to its fields and routes clicks on the
 * tappable rows and buttons to its single onClick method, then returns an unbinder that undoes
 * both. bind looks up each required view by id in the source and casts it to the field's type
 * before storing it on the target. For each clickable view it also keeps the raw view in the
 * InnerUnbinder so the listener can be cleared later. InnerUnbinder holds the target until unbind,
 * which nulls the bound fields, detaches each listener and then drops the target, so a second
 * unbind fails. createUnbinder is the hook through which bind gets that holder.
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

/**
 * Generic over T so the same binder also serves subclasses of CreateColumn2Activity; it has no
 * fields of its own, so one instance carries no state between bind calls.
 */
public class CreateColumn2Activity$$ViewBinder<T extends CreateColumn2Activity>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A view with a click handler is fetched once into the local view and reused for the field
    // cast, the unbinder slot and the listener; the same local is reassigned for each such view
    // below.
    View view = (View)finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onClick'");
    target.ivTitleBackButton = ((ImageView)finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'"));
    unbinder.backButtonView = view;
    // The debouncing listener drops a second click that arrives before the main thread re-enables
    // it, so a quick double tap cannot start two actions; every listener here forwards the clicked
    // view to the target's onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Display-only views get no listener and no unbinder slot; releaseViews only nulls their
    // fields.
    target.tvTitleName = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'"));
    target.tvTitleCenterBtnLeft = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"));
    target.tvTitleCenterBtnRight = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"));
    target.llTitleCenterBtn = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"));
    view = (View)finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish' and method 'onClick'");
    target.tvTitleFinish = ((TextView)finder.castView(view, R.id.tv_title_finish, "field 'tvTitleFinish'"));
    unbinder.finishButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.rlLayoutUser4statusbar = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"), R.id.rl_layout_user4statusbar, "field 'rlLayoutUser4statusbar'"));
    target.rlJuchangTitleLayoutNormal = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"));
    target.tvUploadPoster = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_upload_poster, "field 'tvUploadPoster'"), R.id.tv_upload_poster, "field 'tvUploadPoster'"));
    target.ivColumnBackground = ((SimpleDraweeView)finder.castView((View)finder.findRequiredView(source, R.id.iv_column_background, "field 'ivColumnBackground'"), R.id.iv_column_background, "field 'ivColumnBackground'"));
    view = (View)finder.findRequiredView(source, R.id.rl_upload_background, "field 'rlUploadBackground' and method 'onClick'");
    target.rlUploadBackground = ((RelativeLayout)finder.castView(view, R.id.rl_upload_background, "field 'rlUploadBackground'"));
    unbinder.uploadBackgroundView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvColumnTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_column_title, "field 'tvColumnTitle'"), R.id.tv_column_title, "field 'tvColumnTitle'"));
    // The target declares this field as TextView, so the cast only requires a TextView; of the et
    // views, only etColumnPrice below is cast to EditText.
    target.etColumnTitle = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_column_title, "field 'etColumnTitle'"), R.id.et_column_title, "field 'etColumnTitle'"));
    target.ivGoto = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto, "field 'ivGoto'"), R.id.iv_goto, "field 'ivGoto'"));
    view = (View)finder.findRequiredView(source, R.id.rl_edit_column_title, "field 'rlEditColumnTitle' and method 'onClick'");
    target.rlEditColumnTitle = ((RelativeLayout)finder.castView(view, R.id.rl_edit_column_title, "field 'rlEditColumnTitle'"));
    unbinder.editTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvColumnIntroduction = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_column_introduction, "field 'tvColumnIntroduction'"), R.id.tv_column_introduction, "field 'tvColumnIntroduction'"));
    target.etColumnIntroduction = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_column_introduction, "field 'etColumnIntroduction'"), R.id.et_column_introduction, "field 'etColumnIntroduction'"));
    target.ivGoto2 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto_2, "field 'ivGoto2'"), R.id.iv_goto_2, "field 'ivGoto2'"));
    view = (View)finder.findRequiredView(source, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction' and method 'onClick'");
    target.rlEditColumnIntroduction = ((RelativeLayout)finder.castView(view, R.id.rl_edit_column_introduction, "field 'rlEditColumnIntroduction'"));
    unbinder.editIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvColumnSuitableCrowds = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_column_suitable_crowds, "field 'tvColumnSuitableCrowds'"), R.id.tv_column_suitable_crowds, "field 'tvColumnSuitableCrowds'"));
    target.etColumnSuitableCrowds = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_column_suitable_crowds, "field 'etColumnSuitableCrowds'"), R.id.et_column_suitable_crowds, "field 'etColumnSuitableCrowds'"));
    target.ivGoto3 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto_3, "field 'ivGoto3'"), R.id.iv_goto_3, "field 'ivGoto3'"));
    view = (View)finder.findRequiredView(source, R.id.rl_edit_column_suitable_crowds, "field 'rlEditColumnSuitableCrowds' and method 'onClick'");
    target.rlEditColumnSuitableCrowds = ((RelativeLayout)finder.castView(view, R.id.rl_edit_column_suitable_crowds, "field 'rlEditColumnSuitableCrowds'"));
    unbinder.editSuitableCrowdsView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    target.tvColumnPrice = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_column_price, "field 'tvColumnPrice'"), R.id.tv_column_price, "field 'tvColumnPrice'"));
    target.etColumnPrice = ((EditText)finder.castView((View)finder.findRequiredView(source, R.id.et_column_price, "field 'etColumnPrice'"), R.id.et_column_price, "field 'etColumnPrice'"));
    target.ivGoto5 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto_5, "field 'ivGoto5'"), R.id.iv_goto_5, "field 'ivGoto5'"));
    // The price row is bound as a field only and gets no click listener, unlike the neighbouring
    // edit rows, so tapping it does not reach onClick.
    target.rlEditColumnPrice = ((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_edit_column_price, "field 'rlEditColumnPrice'"), R.id.rl_edit_column_price, "field 'rlEditColumnPrice'"));
    target.tvColumnDistribution = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'"));
    target.etColumnDistribution = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution'"), R.id.et_column_distribution, "field 'etColumnDistribution'"));
    target.ivGoto6 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto_6, "field 'ivGoto6'"), R.id.iv_goto_6, "field 'ivGoto6'"));
    view = (View)finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onClick'");
    target.rlEditColumnDistributionRatio = ((RelativeLayout)finder.castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'"));
    unbinder.editDistributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Bound as a plain TextView; the activity writes an on or off label into it rather than
    // toggling it.
    target.switchColumnInviteTeacher = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.switch_column_invite_teacher, "field 'switchColumnInviteTeacher'"), R.id.switch_column_invite_teacher, "field 'switchColumnInviteTeacher'"));
    target.tvGoto8 = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goto8, "field 'tvGoto8'"), R.id.tv_goto8, "field 'tvGoto8'"));
    target.etColumnAddActivity = ((TextView)finder.castView((View)finder.findRequiredView(source, R.id.et_column_add_activity, "field 'etColumnAddActivity'"), R.id.et_column_add_activity, "field 'etColumnAddActivity'"));
    target.ivGoto4 = ((ImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goto_4, "field 'ivGoto4'"), R.id.iv_goto_4, "field 'ivGoto4'"));
    view = (View)finder.findRequiredView(source, R.id.rl_column_add_activity, "field 'rl_column_add_activity' and method 'onClick'");
    target.rl_column_add_activity = ((RelativeLayout)finder.castView(view, R.id.rl_column_add_activity, "field 'rl_column_add_activity'"));
    unbinder.addActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    view = (View)finder.findRequiredView(source, R.id.tv_add_course, "field 'tvAddCourse' and method 'onClick'");
    target.tvAddCourse = ((TextView)finder.castView(view, R.id.tv_add_course, "field 'tvAddCourse'"));
    unbinder.addCourseView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // Bound as SwipeMenuListView so the activity can attach a swipe menu creator and a menu-item
    // click listener to it.
    target.lvCreateColumnChosenList = ((SwipeMenuListView)finder.castView((View)finder.findRequiredView(source, R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'"), R.id.lv_create_column_chosen_list, "field 'lvCreateColumnChosenList'"));
    target.llCreateColumnChosenList = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'"), R.id.ll_create_column_chosen_list, "field 'llCreateColumnChosenList'"));
    target.llAddCourse = ((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_add_course, "field 'llAddCourse'"), R.id.ll_add_course, "field 'llAddCourse'"));
    target.svCreateColumn = ((CustomScrollView)finder.castView((View)finder.findRequiredView(source, R.id.sv_create_column, "field 'svCreateColumn'"), R.id.sv_create_column, "field 'svCreateColumn'"));
    view = (View)finder.findRequiredView(source, R.id.tv_upload_message, "field 'tvUploadMessage' and method 'onClick'");
    target.tvUploadMessage = ((TextView)finder.castView(view, R.id.tv_upload_message, "field 'tvUploadMessage'"));
    unbinder.uploadMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The invite-teacher row has a click handler but no field, so only the listener is attached
    // and the view is kept solely so unbind can detach it.
    view = (View)finder.findRequiredView(source, R.id.rl_column_invite_teacher, "method 'onClick'");
    unbinder.inviteTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.onClick(v);
      }
    });
    // The caller keeps this and calls unbind once, when the activity's views are no longer used.
    return unbinder;
  }
  
  /**
   * A subclass can override this to supply its own InnerUnbinder subclass, for example one whose
   * releaseViews also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  /**
   * Holds the target and each view that got a listener; bind fills the package-private view slots
   * directly, and target is cleared after the first successful unbind.
   */
  protected static class InnerUnbinder<T extends CreateColumn2Activity>
    implements Unbinder
  {
    View backButtonView;
    /**
     * Non-null until unbind completes; null serves as the already-unbound marker.
     */
    private T target;
    View finishButtonView;
    View uploadBackgroundView;
    View editTitleView;
    View editIntroductionView;
    View editSuitableCrowdsView;
    View editDistributionView;
    View addActivityView;
    View addCourseView;
    View uploadMessageView;
    View inviteTeacherView;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Detaching each listener drops the anonymous listener's reference to the target, and nulling
     * the fields drops the target's references to the views. Every view slot must have been set by
     * bind or this throws NullPointerException, so it only works on an unbinder that bind
     * returned.
     */
    protected void releaseViews(T target)
    {
      this.backButtonView.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      this.finishButtonView.setOnClickListener(null);
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.tvUploadPoster = null;
      target.ivColumnBackground = null;
      this.uploadBackgroundView.setOnClickListener(null);
      target.rlUploadBackground = null;
      target.tvColumnTitle = null;
      target.etColumnTitle = null;
      target.ivGoto = null;
      this.editTitleView.setOnClickListener(null);
      target.rlEditColumnTitle = null;
      target.tvColumnIntroduction = null;
      target.etColumnIntroduction = null;
      target.ivGoto2 = null;
      this.editIntroductionView.setOnClickListener(null);
      target.rlEditColumnIntroduction = null;
      target.tvColumnSuitableCrowds = null;
      target.etColumnSuitableCrowds = null;
      target.ivGoto3 = null;
      this.editSuitableCrowdsView.setOnClickListener(null);
      target.rlEditColumnSuitableCrowds = null;
      target.tvColumnPrice = null;
      target.etColumnPrice = null;
      target.ivGoto5 = null;
      target.rlEditColumnPrice = null;
      target.tvColumnDistribution = null;
      target.etColumnDistribution = null;
      target.ivGoto6 = null;
      this.editDistributionView.setOnClickListener(null);
      target.rlEditColumnDistributionRatio = null;
      target.switchColumnInviteTeacher = null;
      target.tvGoto8 = null;
      target.etColumnAddActivity = null;
      target.ivGoto4 = null;
      this.addActivityView.setOnClickListener(null);
      target.rl_column_add_activity = null;
      this.addCourseView.setOnClickListener(null);
      target.tvAddCourse = null;
      target.lvCreateColumnChosenList = null;
      target.llCreateColumnChosenList = null;
      target.llAddCourse = null;
      target.svCreateColumn = null;
      this.uploadMessageView.setOnClickListener(null);
      target.tvUploadMessage = null;
      // The invite-teacher row has no field on the target, so only its listener is removed.
      this.inviteTeacherView.setOnClickListener(null);
    }
    
    @Override
    public final void unbind()
    {
      T target = this.target;
      // A second call finds target null and throws instead of touching fields that were already
      // cleared.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      releaseViews(target);
      // Cleared only after releaseViews returns, so if releasing throws, the target is still held
      // and unbind can be retried.
      this.target = null;
    }
  }
}
