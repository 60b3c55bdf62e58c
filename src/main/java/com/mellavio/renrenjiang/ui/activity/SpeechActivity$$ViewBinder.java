/*
 * Wires a SpeechActivity's views to its fields and sends clicks on six of them to the activity's
 * single onClick. It then returns an Unbinder that can undo this once. bind finds each view by
 * resource id through the Finder, casts it to the field's type and stores it on the target. For
 * the six clickable views it also records the raw View in the InnerUnbinder, so clearFields can
 * later remove the listener. Every lookup is required, so the target's content view must already
 * contain every id; Butter Knife throws if one is missing. A second unbind throws instead of
 * clearing again.
 */
package com.mellavio.renrenjiang.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.utils.anim.SpeechLineView;

/**
 * The generic bound lets one binder fill these fields on a SpeechActivity or any subclass
 * instance.
 */
public class SpeechActivity$$ViewBinder<T extends SpeechActivity> implements ViewBinder<T> {
  /**
   * The unbinder is created before any lookup, so each clickable view can be stored in it as soon
   * as it is found. The quoted description strings matter only in the error message when a lookup
   * or cast fails.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The local view is reused for each clickable id: it keeps the uncast View so the listener can
    // be set on it and it can be saved for unbind, while the cast result goes to the field.
    view = (View) finder.findRequiredView(source, R.id.iv_trailer_publish, "field 'trailerPublishIV' and method 'onClick'");
    target.trailerPublishIV = (ImageView) finder.castView(view, R.id.iv_trailer_publish, "field 'trailerPublishIV'");
    // Saving the View here lets clearFields remove this listener, because nulling the activity
    // field alone would leave the listener attached.
    unbinder.trailerPublishView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_live_start, "field 'liveStartIV' and method 'onClick'");
    target.liveStartIV = (ImageView) finder.castView(view, R.id.iv_live_start, "field 'liveStartIV'");
    unbinder.liveStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_close_speech, "field 'closeIV' and method 'onClick'");
    target.closeIV = (ImageView) finder.castView(view, R.id.iv_close_speech, "field 'closeIV'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_my_channel, "field 'ivMyChannel' and method 'onClick'");
    target.ivMyChannel = (ImageView) finder.castView(view, R.id.iv_my_channel, "field 'ivMyChannel'");
    unbinder.channelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    unbinder.shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler are only found and cast; nothing about them is kept in the
    // unbinder, since clearing them needs only the target field.
    target.llDialogLoading = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_dialog_loading,
        "field 'llDialogLoading'"), R.id.ll_dialog_loading, "field 'llDialogLoading'");
    target.guideViewProductsListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.guide_view_products,
        "field 'guideViewProductsListView'"), R.id.guide_view_products, "field 'guideViewProductsListView'");
    target.guidePage2Layout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_page2_layout,
        "field 'guidePage2Layout'"), R.id.guide_page2_layout, "field 'guidePage2Layout'");
    target.guidePage3Banner = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_banner,
        "field 'guidePage3Banner'"), R.id.guide_page3_banner, "field 'guidePage3Banner'");
    target.guidePage3Logo1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_logo1,
        "field 'guidePage3Logo1'"), R.id.guide_page3_logo1, "field 'guidePage3Logo1'");
    target.guidePage3Logo2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_logo2,
        "field 'guidePage3Logo2'"), R.id.guide_page3_logo2, "field 'guidePage3Logo2'");
    target.guidePage3Logo3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_logo3,
        "field 'guidePage3Logo3'"), R.id.guide_page3_logo3, "field 'guidePage3Logo3'");
    target.guidePage3LogosLayout1 = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_logos_layout1,
        "field 'guidePage3LogosLayout1'"), R.id.guide_page3_logos_layout1, "field 'guidePage3LogosLayout1'");
    target.guidePage3Layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_page3_layout,
        "field 'guidePage3Layout'"), R.id.guide_page3_layout, "field 'guidePage3Layout'");
    target.guideAnimationLayout = (FrameLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_animation_layout,
        "field 'guideAnimationLayout'"), R.id.guide_animation_layout, "field 'guideAnimationLayout'");
    // The id and field names differ here: guide_view_pager fills vpSpeechAnimation.
    target.vpSpeechAnimation = (ViewPager) finder.castView((View) finder.findRequiredView(source, R.id.guide_view_pager,
        "field 'vpSpeechAnimation'"), R.id.guide_view_pager, "field 'vpSpeechAnimation'");
    target.guidePagerItem1 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.guide_pager_item1,
        "field 'guidePagerItem1'"), R.id.guide_pager_item1, "field 'guidePagerItem1'");
    target.guidePagerItem2 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.guide_pager_item2,
        "field 'guidePagerItem2'"), R.id.guide_pager_item2, "field 'guidePagerItem2'");
    target.guidePagerItem3 = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.guide_pager_item3,
        "field 'guidePagerItem3'"), R.id.guide_pager_item3, "field 'guidePagerItem3'");
    target.guidePagerItems = (RadioGroup) finder.castView((View) finder.findRequiredView(source, R.id.guide_pager_items,
        "field 'guidePagerItems'"), R.id.guide_pager_items, "field 'guidePagerItems'");
    target.guideLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_layout,
        "field 'guideLayout'"), R.id.guide_layout, "field 'guideLayout'");
    target.ivAnimTitleCourse = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_anim_title_course,
        "field 'ivAnimTitleCourse'"), R.id.iv_anim_title_course, "field 'ivAnimTitleCourse'");
    target.guidePage1Right1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_right1,
        "field 'guidePage1Right1'"), R.id.guide_page1_right1, "field 'guidePage1Right1'");
    target.guidePage1Center = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_center,
        "field 'guidePage1Center'"), R.id.guide_page1_center, "field 'guidePage1Center'");
    target.guidePage1Left3 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_left3,
        "field 'guidePage1Left3'"), R.id.guide_page1_left3, "field 'guidePage1Left3'");
    target.guidePage1Left2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_left2,
        "field 'guidePage1Left2'"), R.id.guide_page1_left2, "field 'guidePage1Left2'");
    target.guidePage1Left1 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_left1,
        "field 'guidePage1Left1'"), R.id.guide_page1_left1, "field 'guidePage1Left1'");
    target.guidePage1Right2 = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_right2,
        "field 'guidePage1Right2'"), R.id.guide_page1_right2, "field 'guidePage1Right2'");
    target.guidePage1Layout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.guide_page1_layout,
        "field 'guidePage1Layout'"), R.id.guide_page1_layout, "field 'guidePage1Layout'");
    // The promotion TextView is the only clickable view that is not an ImageView, but it follows
    // the same save-and-listen steps as the five image buttons.
    view = (View) finder.findRequiredView(source, R.id.tv_promotion, "field 'tvPromotion' and method 'onClick'");
    target.tvPromotion = (TextView) finder.castView(view, R.id.tv_promotion, "field 'tvPromotion'");
    unbinder.promotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // castView fails if the view at line_left is not a SpeechLineView, so a layout change to this
    // id must keep that type.
    target.lineLeft = (SpeechLineView) finder.castView((View) finder.findRequiredView(source, R.id.line_left,
        "field 'lineLeft'"), R.id.line_left, "field 'lineLeft'");
    target.lineCenter = (SpeechLineView) finder.castView((View) finder.findRequiredView(source, R.id.line_center,
        "field 'lineCenter'"), R.id.line_center, "field 'lineCenter'");
    target.lineRight = (SpeechLineView) finder.castView((View) finder.findRequiredView(source, R.id.line_right,
        "field 'lineRight'"), R.id.line_right, "field 'lineRight'");
    target.rlCanvas = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_canvas,
        "field 'rlCanvas'"), R.id.rl_canvas, "field 'rlCanvas'");
    // The unbinder keeps a reference to the target until unbind is called.
    return unbinder;
  }

  /**
   * A protected factory lets a subclass binder return an InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the six clickable Views. bind sets these package-visible fields directly.
   */
  protected static class InnerUnbinder<T extends SpeechActivity> implements Unbinder {
    /**
     * Set to null by unbind. This is how a second unbind is detected.
     */
    private T target;

    View trailerPublishView;

    View liveStartView;

    View closeView;

    View channelView;

    View shareView;

    View promotionView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * For each clickable view, the listener is removed and then the matching field is nulled;
     * every other bound field is only nulled. This needs all six View fields to have been set by
     * bind.
     */
    protected void clearFields(T target) {
      trailerPublishView.setOnClickListener(null);
      target.trailerPublishIV = null;

      liveStartView.setOnClickListener(null);
      target.liveStartIV = null;

      closeView.setOnClickListener(null);
      target.closeIV = null;

      channelView.setOnClickListener(null);
      target.ivMyChannel = null;

      shareView.setOnClickListener(null);
      target.ivShare = null;

      target.llDialogLoading = null;
      target.guideViewProductsListView = null;
      target.guidePage2Layout = null;
      target.guidePage3Banner = null;
      target.guidePage3Logo1 = null;
      target.guidePage3Logo2 = null;
      target.guidePage3Logo3 = null;
      target.guidePage3LogosLayout1 = null;
      target.guidePage3Layout = null;
      target.guideAnimationLayout = null;
      target.vpSpeechAnimation = null;
      target.guidePagerItem1 = null;
      target.guidePagerItem2 = null;
      target.guidePagerItem3 = null;
      target.guidePagerItems = null;
      target.guideLayout = null;
      target.ivAnimTitleCourse = null;
      target.guidePage1Right1 = null;
      target.guidePage1Center = null;
      target.guidePage1Left3 = null;
      target.guidePage1Left2 = null;
      target.guidePage1Left1 = null;
      target.guidePage1Right2 = null;
      target.guidePage1Layout = null;
      promotionView.setOnClickListener(null);
      target.tvPromotion = null;
      target.lineLeft = null;
      target.lineCenter = null;
      target.lineRight = null;
      target.rlCanvas = null;
    }

    /**
     * Copies the target to a local, clears it, then drops the stored reference. A second call
     * throws IllegalStateException because the reference is already null.
     */
    @Override
    public final void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      clearFields(target);
      // Dropping the reference stops this unbinder from keeping the activity reachable after
      // unbind.
      this.target = null;
    }
  }
}
