/*
 * Connects each view id in the course-editing layout to a field of CreateSmartCouser2Activity, and
 * forwards clicks on eight of those views to the activity's single onViewClicked method. bind
 * looks up every id in source, casts it to the field's type and assigns it to target. For the
 * eight clickable views it also keeps the raw view in the returned InnerUnbinder and attaches a
 * debouncing listener. Calling unbind on that object removes those listeners, nulls every bound
 * field and forgets the target, so it can be called only once.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.zcw.togglebutton.ToggleButton;

public class CreateSmartCouser2Activity$$ViewBinder<T extends CreateSmartCouser2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can record the clickable views as they are
    // bound; createUnbinder is protected so a subclass binder can supply its own unbinder
    // subclass.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // Reused holder for the views that need both a field and a click listener; each is looked up
    // once, then cast, stored and wired.
    View view;
    // findRequiredView fails with the given description when the id is absent from source, so
    // every id listed here must exist in the layout that is bound.
    view = finder.findRequiredView(source, R.id.iv_title_back_button, "field 'ivTitleBackButton' and method 'onViewClicked'");
    target.ivTitleBackButton = finder.castView(view, R.id.iv_title_back_button, "field 'ivTitleBackButton'");
    // The raw view is kept in the unbinder so unbind can remove its listener from it directly.
    unbinder.viewTitleBackButton = view;
    // ButterKnife's debouncing listener ignores clicks that arrive in quick succession, so a fast
    // double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners route to the same handler, which tells the views apart by their id.
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one expression, because nothing else needs a
    // reference to them.
    target.tvTitleName = finder.castView(finder.findRequiredView(source, R.id.tv_title_name, "field 'tvTitleName'"), R.id.tv_title_name, "field 'tvTitleName'");
    target.tvTitleCenterBtnLeft = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'"), R.id.tv_title_center_btn_left, "field 'tvTitleCenterBtnLeft'");
    target.tvTitleCenterBtnRight = finder.castView(finder.findRequiredView(source, R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'"), R.id.tv_title_center_btn_right, "field 'tvTitleCenterBtnRight'");
    target.llTitleCenterBtn = finder.castView(finder.findRequiredView(source, R.id.ll_title_center_btn, "field 'llTitleCenterBtn'"), R.id.ll_title_center_btn, "field 'llTitleCenterBtn'");
    target.tvTitleFinish = finder.castView(finder.findRequiredView(source, R.id.tv_title_finish, "field 'tvTitleFinish'"), R.id.tv_title_finish, "field 'tvTitleFinish'");
    target.rlLayoutUser4statusbar = finder.castView(finder.findRequiredView(source, R.id.rl_layout_user4statusbar, ""), R.id.rl_layout_user4statusbar, "");
    target.rlJuchangTitleLayoutNormal = finder.castView(finder.findRequiredView(source, R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'"), R.id.rl_juchang_title_layout_normal, "field 'rlJuchangTitleLayoutNormal'");
    target.etSmartCouserName = finder.castView(finder.findRequiredView(source, R.id.et_smart_couser_name, "field 'etSmartCouserName'"), R.id.et_smart_couser_name, "field 'etSmartCouserName'");
    target.ivGoto3 = finder.castView(finder.findRequiredView(source, R.id.iv_goto_3, "field 'ivGoto3'"), R.id.iv_goto_3, "field 'ivGoto3'");
    // The name row is clickable; its handler opens the title input dialog.
    view = finder.findRequiredView(source, R.id.rl_smart_couser_name, "field 'rlSmartCouserName' and method 'onViewClicked'");
    target.rlSmartCouserName = finder.castView(view, R.id.rl_smart_couser_name, "field 'rlSmartCouserName'");
    unbinder.viewSmartCouserName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPeopleNum = finder.castView(finder.findRequiredView(source, R.id.tv_people_num, "field 'tvPeopleNum'"), R.id.tv_people_num, "field 'tvPeopleNum'");
    target.etPeopleNum = finder.castView(finder.findRequiredView(source, R.id.et_people_num, "field 'etPeopleNum'"), R.id.et_people_num, "field 'etPeopleNum'");
    view = finder.findRequiredView(source, R.id.rl_people_num, "field 'rlPeopleNum' and method 'onViewClicked'");
    target.rlPeopleNum = finder.castView(view, R.id.rl_people_num, "field 'rlPeopleNum'");
    unbinder.viewPeopleNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvClassNum = finder.castView(finder.findRequiredView(source, R.id.tv_class_num, "field 'tvClassNum'"), R.id.tv_class_num, "field 'tvClassNum'");
    target.etClassNum = finder.castView(finder.findRequiredView(source, R.id.et_class_num, "field 'etClassNum'"), R.id.et_class_num, "field 'etClassNum'");
    view = finder.findRequiredView(source, R.id.rl_class_num, "field 'rlClassNum' and method 'onViewClicked'");
    target.rlClassNum = finder.castView(view, R.id.rl_class_num, "field 'rlClassNum'");
    unbinder.viewClassNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvActiveClasses = finder.castView(finder.findRequiredView(source, R.id.tv_active_classes, "field 'tvActiveClasses'"), R.id.tv_active_classes, "field 'tvActiveClasses'");
    target.etActiveClasses = finder.castView(finder.findRequiredView(source, R.id.et_active_classes, "field 'etActiveClasses'"), R.id.et_active_classes, "field 'etActiveClasses'");
    view = finder.findRequiredView(source, R.id.rl_active_classes, "field 'rlActiveClasses' and method 'onViewClicked'");
    target.rlActiveClasses = finder.castView(view, R.id.rl_active_classes, "field 'rlActiveClasses'");
    unbinder.viewActiveClasses = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchActiveClasses = finder.castView(finder.findRequiredView(source, R.id.switch_active_classes, "field 'switchActiveClasses'"), R.id.switch_active_classes, "field 'switchActiveClasses'");
    // The next or finish card runs the activity's validation and submit path when clicked.
    view = finder.findRequiredView(source, R.id.cd_create_next, "field 'cdCreateNext' and method 'onViewClicked'");
    target.cdCreateNext = finder.castView(view, R.id.cd_create_next, "field 'cdCreateNext'");
    unbinder.viewCreateNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSmartCouserPrice = finder.castView(finder.findRequiredView(source, R.id.tv_smart_couser_price, "field 'tvSmartCouserPrice'"), R.id.tv_smart_couser_price, "field 'tvSmartCouserPrice'");
    target.etSmartCouserPrice = finder.castView(finder.findRequiredView(source, R.id.et_smart_couser_price, "field 'etSmartCouserPrice'"), R.id.et_smart_couser_price, "field 'etSmartCouserPrice'");
    target.rlSmartCouserPrice = finder.castView(finder.findRequiredView(source, R.id.rl_smart_couser_price, "field 'rlSmartCouserPrice'"), R.id.rl_smart_couser_price, "field 'rlSmartCouserPrice'");
    target.tvCreateFinish = finder.castView(finder.findRequiredView(source, R.id.tv_create_finish, "field 'tvCreateFinish'"), R.id.tv_create_finish, "field 'tvCreateFinish'");
    target.tlTips = finder.castView(finder.findRequiredView(source, R.id.tl_tips, "field 'tlTips'"), R.id.tl_tips, "field 'tlTips'");
    target.tvColumnDistribution = finder.castView(finder.findRequiredView(source, R.id.tv_column_distribution, "field 'tvColumnDistribution'"), R.id.tv_column_distribution, "field 'tvColumnDistribution'");
    // The distribution text view is itself clickable, as well as the row bound just after it, and
    // both open the same ratio dialog.
    view = finder.findRequiredView(source, R.id.et_column_distribution, "field 'etColumnDistribution' and method 'onViewClicked'");
    target.etColumnDistribution = finder.castView(view, R.id.et_column_distribution, "field 'etColumnDistribution'");
    unbinder.viewColumnDistribution = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio' and method 'onViewClicked'");
    target.rlEditColumnDistributionRatio = finder.castView(view, R.id.rl_edit_column_distribution_ratio, "field 'rlEditColumnDistributionRatio'");
    unbinder.viewEditColumnDistributionRatio = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The caller keeps this unbinder; views stay bound to target until unbind is called.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the eight clickable views for the lifetime of one binding.
   */
  protected static class InnerUnbinder<T extends CreateSmartCouser2Activity> implements Unbinder {
    /**
     * Non-null from construction until unbind runs; it is also the flag that guards against a
     * second unbind.
     */
    private T target;

    /**
     * Package-private so bind, in the same outer class, can fill these in; each one has a click
     * listener that unbindViews must remove.
     */
    View viewTitleBackButton;

    View viewSmartCouserName;

    View viewPeopleNum;

    View viewClassNum;

    View viewActiveClasses;

    View viewCreateNext;

    View viewColumnDistribution;

    View viewEditColumnDistributionRatio;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is removed through the stored view rather than the target field, so the view
     * no longer refers to the activity after the field is set to null.
     */
    protected void unbindViews(T target) {
      // The listener is cleared before the matching field is nulled, in the same order the views
      // were bound.
      viewTitleBackButton.setOnClickListener(null);
      target.ivTitleBackButton = null;
      target.tvTitleName = null;
      target.tvTitleCenterBtnLeft = null;
      target.tvTitleCenterBtnRight = null;
      target.llTitleCenterBtn = null;
      target.tvTitleFinish = null;
      target.rlLayoutUser4statusbar = null;
      target.rlJuchangTitleLayoutNormal = null;
      target.etSmartCouserName = null;
      target.ivGoto3 = null;
      viewSmartCouserName.setOnClickListener(null);
      target.rlSmartCouserName = null;
      target.tvPeopleNum = null;
      target.etPeopleNum = null;
      viewPeopleNum.setOnClickListener(null);
      target.rlPeopleNum = null;
      target.tvClassNum = null;
      target.etClassNum = null;
      viewClassNum.setOnClickListener(null);
      target.rlClassNum = null;
      target.tvActiveClasses = null;
      target.etActiveClasses = null;
      viewActiveClasses.setOnClickListener(null);
      target.rlActiveClasses = null;
      target.switchActiveClasses = null;
      viewCreateNext.setOnClickListener(null);
      target.cdCreateNext = null;
      target.tvSmartCouserPrice = null;
      target.etSmartCouserPrice = null;
      target.rlSmartCouserPrice = null;
      target.tvCreateFinish = null;
      target.tlTips = null;
      target.tvColumnDistribution = null;
      viewColumnDistribution.setOnClickListener(null);
      target.etColumnDistribution = null;
      viewEditColumnDistributionRatio.setOnClickListener(null);
      target.rlEditColumnDistributionRatio = null;
    }

    /**
     * final, so subclasses can add cleanup only by overriding unbindViews, and the already-cleared
     * check cannot be skipped.
     */
    @Override
    public final void unbind() {
      // The field is read into a local so that unbindViews gets the target while this.target is
      // still set.
      T target = this.target;
      // A second unbind finds the target already null and throws instead of clearing views twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // The target is dropped only after every view has been cleared.
      this.target = null;
    }
  }
}
