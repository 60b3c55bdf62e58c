/*
 * Fills the nineteen view fields of a NewClassHolder from the given row view and returns an
 * InnerUnbinder that nulls the same nineteen fields. The lookups run in declaration order. They
 * stop at the first id that is missing from the view, because findRequiredView fails there, and
 * any field bound before that point stays set. No listeners are attached; NewClassHolder.bind puts
 * the click handler on recommendType3Child itself. unbind works only once, because it clears the
 * target and a repeat call throws.
 */
package com.mellavio.renrenjiang.mvp.mvpactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;

public class RecommendMoreActivity$RecommendMoreAdapter$NewClassHolder$$ViewBinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.NewClassHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first but not touched until it is returned; the lookups only write to the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup and cast pair uses a single id. Changing it means changing both calls and
    // keeping it equal to the @BindView id on the matching holder field.
    view = finder.findRequiredView(source, R.id.recommend_type3_child_image, "field 'recommendType3ChildImage'");
    target.recommendType3ChildImage = finder.castView(view, R.id.recommend_type3_child_image, "field 'recommendType3ChildImage'");
    // castView fails if the view found is not of the field's type, for example if this id named a
    // TextView in the row layout while the field is an ImageView.
    view = finder.findRequiredView(source, R.id.iv_recommend_type3_child_status, "field 'ivRecommendType3ChildStatus'");
    target.ivRecommendType3ChildStatus = finder.castView(view, R.id.iv_recommend_type3_child_status, "field 'ivRecommendType3ChildStatus'");
    view = finder.findRequiredView(source, R.id.tv_try_it, "field 'tvTryIt'");
    target.tvTryIt = finder.castView(view, R.id.tv_try_it, "field 'tvTryIt'");
    view = finder.findRequiredView(source, R.id.iv_recommend_type3_child_videoplay, "field 'ivRecommendType3ChildVideoplay'");
    target.ivRecommendType3ChildVideoplay = finder.castView(view, R.id.iv_recommend_type3_child_videoplay, "field 'ivRecommendType3ChildVideoplay'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_activity, "field 'recommendType3ChildActivity'");
    target.recommendType3ChildActivity = finder.castView(view, R.id.recommend_type3_child_activity, "field 'recommendType3ChildActivity'");
    // ivRecommendRecording is declared as a TextView on the holder, so despite its prefix this id
    // must name a text view in the layout.
    view = finder.findRequiredView(source, R.id.iv_recommend_recording, "field 'ivRecommendRecording'");
    target.ivRecommendRecording = finder.castView(view, R.id.iv_recommend_recording, "field 'ivRecommendRecording'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_message_start_at, "field 'recommendType3ChildMessageStartAt'");
    target.recommendType3ChildMessageStartAt = finder.castView(view, R.id.recommend_type3_child_message_start_at, "field 'recommendType3ChildMessageStartAt'");
    // The start-time views bound here and just above are shown or hidden by bind according to the
    // course status and start time.
    view = finder.findRequiredView(source, R.id.recommend_type3_child_surpertime, "field 'recommendType3ChildSurpertime'");
    target.recommendType3ChildSurpertime = finder.castView(view, R.id.recommend_type3_child_surpertime, "field 'recommendType3ChildSurpertime'");
    view = finder.findRequiredView(source, R.id.rl_recommend_type3_child_time, "field 'rlRecommendType3ChildTime'");
    target.rlRecommendType3ChildTime = finder.castView(view, R.id.rl_recommend_type3_child_time, "field 'rlRecommendType3ChildTime'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_name, "field 'recommendType3ChildName'");
    target.recommendType3ChildName = finder.castView(view, R.id.recommend_type3_child_name, "field 'recommendType3ChildName'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_updateactivity, "field 'recommendType3ChildUpdateactivity'");
    target.recommendType3ChildUpdateactivity = finder.castView(view, R.id.recommend_type3_child_updateactivity, "field 'recommendType3ChildUpdateactivity'");
    view = finder.findRequiredView(source, R.id.ic_recommend_type3_child_popularity, "field 'icRecommendType3ChildPopularity'");
    target.icRecommendType3ChildPopularity = finder.castView(view, R.id.ic_recommend_type3_child_popularity, "field 'icRecommendType3ChildPopularity'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_popularity, "field 'recommendType3ChildPopularity'");
    target.recommendType3ChildPopularity = finder.castView(view, R.id.recommend_type3_child_popularity, "field 'recommendType3ChildPopularity'");
    view = finder.findRequiredView(source, R.id.ic_recommend_type3_child_lable, "field 'icRecommendType3ChildLable'");
    target.icRecommendType3ChildLable = finder.castView(view, R.id.ic_recommend_type3_child_lable, "field 'icRecommendType3ChildLable'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_lable, "field 'recommendType3ChildLable'");
    target.recommendType3ChildLable = finder.castView(view, R.id.recommend_type3_child_lable, "field 'recommendType3ChildLable'");
    // The original-price view is bound here, but NewClassHolder.bind only writes to the price view
    // below.
    view = finder.findRequiredView(source, R.id.recommend_type3_child_original_price, "field 'recommendType3ChildOriginalPrice'");
    target.recommendType3ChildOriginalPrice = finder.castView(view, R.id.recommend_type3_child_original_price, "field 'recommendType3ChildOriginalPrice'");
    view = finder.findRequiredView(source, R.id.recommend_type3_child_price, "field 'recommendType3ChildPrice'");
    target.recommendType3ChildPrice = finder.castView(view, R.id.recommend_type3_child_price, "field 'recommendType3ChildPrice'");
    view = finder.findRequiredView(source, R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'");
    target.ivItemRecommendListLine = finder.castView(view, R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'");
    // Last lookup: recommendType3Child is the row container that NewClassHolder.bind makes
    // clickable.
    view = finder.findRequiredView(source, R.id.recommend_type3_child, "field 'recommendType3Child'");
    target.recommendType3Child = finder.castView(view, R.id.recommend_type3_child, "field 'recommendType3Child'");
    return unbinder;
  }

  /**
   * Protected hook so that a subclass binder can return a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.mellavio.renrenjiang.mvp.mvpactivity.RecommendMoreActivity.RecommendMoreAdapter.NewClassHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Follows the same order as bind and resets every field that bind assigned, so no field keeps
     * a view after unbind.
     */
    protected void releaseViews(T target) {
      target.recommendType3ChildImage = null;
      target.ivRecommendType3ChildStatus = null;
      target.tvTryIt = null;
      target.ivRecommendType3ChildVideoplay = null;
      target.recommendType3ChildActivity = null;
      target.ivRecommendRecording = null;
      target.recommendType3ChildMessageStartAt = null;
      target.recommendType3ChildSurpertime = null;
      target.rlRecommendType3ChildTime = null;
      target.recommendType3ChildName = null;
      target.recommendType3ChildUpdateactivity = null;
      target.icRecommendType3ChildPopularity = null;
      target.recommendType3ChildPopularity = null;
      target.icRecommendType3ChildLable = null;
      target.recommendType3ChildLable = null;
      target.recommendType3ChildOriginalPrice = null;
      target.recommendType3ChildPrice = null;
      target.ivItemRecommendListLine = null;
      target.recommendType3Child = null;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // Throws on a second call, because the first call already set the target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Clearing the target is what makes the check above fail the next time.
      this.target = null;
    }
  }
}
