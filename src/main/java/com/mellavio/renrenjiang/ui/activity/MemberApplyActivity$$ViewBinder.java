/*
 * Looks up the activity's views by resource id, assigns each one to the matching target field, and
 * gives four of them click listeners that forward to target.onClick. bind returns an InnerUnbinder
 * that keeps the target and those four clickable views. Its unbind later detaches the listeners
 * and nulls every field bound here. unbind may run only once per bind; a second call throws
 * because the stored target has already been cleared.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;

public class MemberApplyActivity$$ViewBinder<T extends MemberApplyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded in it as soon as
    // that view is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws, naming the description text, when the id is absent from the source.
    // Binding then stops at that view and later fields stay unset.
    view = finder.findRequiredView(source, R.id.iv_member_apply_background, "field 'ivMemberApplyBackground' and method 'onClick'");
    target.ivMemberApplyBackground = finder.castView(view, R.id.iv_member_apply_background, "field 'ivMemberApplyBackground'");
    // Kept so unbindViews can remove the listener set just below without reading the target field,
    // which it nulls in the same pass.
    unbinder.backgroundView = view;
    // A debouncing listener drops a click that follows another too quickly, so a double tap does
    // not start two actions. Every clickable view routes to the same target.onClick, which
    // switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_member_apply_back, "field 'ivMemberApplyBack' and method 'onClick'");
    target.ivMemberApplyBack = finder.castView(view, R.id.iv_member_apply_back, "field 'ivMemberApplyBack'");
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views from here on get no listener, so the unbinder keeps no reference to them.
    view = finder.findRequiredView(source, R.id.iv_member_apply_profile, "field 'ivMemberApplyProfile'");
    target.ivMemberApplyProfile = finder.castView(view, R.id.iv_member_apply_profile, "field 'ivMemberApplyProfile'");
    view = finder.findRequiredView(source, R.id.tv_member_apply_nickname, "field 'tvMemberApplyNickname'");
    target.tvMemberApplyNickname = finder.castView(view, R.id.tv_member_apply_nickname, "field 'tvMemberApplyNickname'");
    view = finder.findRequiredView(source, R.id.tv_member_apply_description, "field 'tvMemberApplyDescription'");
    target.tvMemberApplyDescription = finder.castView(view, R.id.tv_member_apply_description, "field 'tvMemberApplyDescription'");
    view = finder.findRequiredView(source, R.id.rl_member_apply_info, "field 'rlMemberApplyInfo'");
    target.rlMemberApplyInfo = finder.castView(view, R.id.rl_member_apply_info, "field 'rlMemberApplyInfo'");
    view = finder.findRequiredView(source, R.id.tv_memeber_description, "field 'tvMemeberDescription'");
    target.tvMemeberDescription = finder.castView(view, R.id.tv_memeber_description, "field 'tvMemeberDescription'");
    view = finder.findRequiredView(source, R.id.tv_member_rule, "field 'tvMemberRule'");
    target.tvMemberRule = finder.castView(view, R.id.tv_member_rule, "field 'tvMemberRule'");
    view = finder.findRequiredView(source, R.id.tv_member_apply, "field 'tvMemberApply' and method 'onClick'");
    target.tvMemberApply = finder.castView(view, R.id.tv_member_apply, "field 'tvMemberApply'");
    unbinder.memberApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_member_price, "field 'tvMemberPrice'");
    target.tvMemberPrice = finder.castView(view, R.id.tv_member_price, "field 'tvMemberPrice'");
    view = finder.findRequiredView(source, R.id.iv_share_home_page, "field 'ivShareHomePage' and method 'onClick'");
    target.ivShareHomePage = finder.castView(view, R.id.iv_share_home_page, "field 'ivShareHomePage'");
    unbinder.shareHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_member_pay, "field 'rlMemberPay'");
    target.rlMemberPay = finder.castView(view, R.id.rl_member_pay, "field 'rlMemberPay'");
    view = finder.findRequiredView(source, R.id.tv_member_price_suffix, "field 'tvMemberPriceSuffix'");
    target.tvMemberPriceSuffix = finder.castView(view, R.id.tv_member_price_suffix, "field 'tvMemberPriceSuffix'");
    return unbinder;
  }

  /**
   * Overridable hook; this version returns a plain InnerUnbinder holding the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MemberApplyActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; null marks bindings that are already cleared.
     */
    private T target;

    View backgroundView;

    View backView;

    View memberApplyView;

    View shareHomeView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Each listener is cleared through the stored view before the matching field is nulled. All
     * fourteen fields bound in bind are reset here.
     */
    protected void unbindViews(T target) {
      backgroundView.setOnClickListener(null);
      target.ivMemberApplyBackground = null;
      backView.setOnClickListener(null);
      target.ivMemberApplyBack = null;
      target.ivMemberApplyProfile = null;
      target.tvMemberApplyNickname = null;
      target.tvMemberApplyDescription = null;
      target.rlMemberApplyInfo = null;
      target.tvMemeberDescription = null;
      target.tvMemberRule = null;
      memberApplyView.setOnClickListener(null);
      target.tvMemberApply = null;
      target.tvMemberPrice = null;
      shareHomeView.setOnClickListener(null);
      target.ivShareHomePage = null;
      target.rlMemberPay = null;
      target.tvMemberPriceSuffix = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Blocks a second unbind, which would otherwise call setOnClickListener on views whose
      // target is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      // Dropping the target lets the activity be released, and it makes any later call fail at the
      // check above.
      this.target = null;
    }
  }
}
