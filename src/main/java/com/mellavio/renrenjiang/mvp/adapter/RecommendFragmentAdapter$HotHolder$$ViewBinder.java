/*
 * Attaches a HotHolder to the nineteen views of one hot-list row and detaches it again. bind
 * resolves every view by resource id in the row layout, casts it to the field's declared type and
 * assigns it to the matching holder field. It then returns an InnerUnbinder that remembers the
 * holder. unbind hands that holder to releaseViews, which nulls the same nineteen fields, and then
 * forgets it, so bind must come first and unbind can run only once.
 */
package com.mellavio.renrenjiang.mvp.adapter;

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

/**
 * The type parameter lets the binder serve HotHolder or any subclass, so the same field
 * assignments reach fields a subclass inherits.
 */
public class RecommendFragmentAdapter$HotHolder$$ViewBinder<T extends RecommendFragmentAdapter.HotHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, so an overriding createUnbinder sees the holder
    // before its fields are filled.
    InnerUnbinder<T> viewBinding = createUnbinder(target);
    // The cover image field is a Fresco SimpleDraweeView, so the cast fails if the layout declares
    // a plain ImageView under this id; each line raises an error naming its field when the id is
    // absent or the type differs, and the first failure stops the remaining assignments.
    target.recommendType3ChildImage = (SimpleDraweeView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_image, "field 'recommendType3ChildImage'"), R.id.recommend_type3_child_image, "field 'recommendType3ChildImage'");
    target.ivRecommendType3ChildStatus = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_recommend_type3_child_status, "field 'ivRecommendType3ChildStatus'"), R.id.iv_recommend_type3_child_status, "field 'ivRecommendType3ChildStatus'");
    target.tvTryIt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_try_it, "field 'tvTryIt'"), R.id.tv_try_it, "field 'tvTryIt'");
    target.ivRecommendType3ChildVideoplay = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_recommend_type3_child_videoplay, "field 'ivRecommendType3ChildVideoplay'"), R.id.iv_recommend_type3_child_videoplay, "field 'ivRecommendType3ChildVideoplay'");
    target.recommendType3ChildActivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_activity, "field 'recommendType3ChildActivity'"), R.id.recommend_type3_child_activity, "field 'recommendType3ChildActivity'");
    // Despite its iv prefix this field is a TextView, and the cast follows the field's declared
    // type, not its name.
    target.ivRecommendRecording = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.iv_recommend_recording, "field 'ivRecommendRecording'"), R.id.iv_recommend_recording, "field 'ivRecommendRecording'");
    target.recommendType3ChildMessageStartAt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_message_start_at, "field 'recommendType3ChildMessageStartAt'"), R.id.recommend_type3_child_message_start_at, "field 'recommendType3ChildMessageStartAt'");
    target.recommendType3ChildSurpertime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_surpertime, "field 'recommendType3ChildSurpertime'"), R.id.recommend_type3_child_surpertime, "field 'recommendType3ChildSurpertime'");
    target.rlRecommendType3ChildTime = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_recommend_type3_child_time, "field 'rlRecommendType3ChildTime'"), R.id.rl_recommend_type3_child_time, "field 'rlRecommendType3ChildTime'");
    target.recommendType3ChildName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_name, "field 'recommendType3ChildName'"), R.id.recommend_type3_child_name, "field 'recommendType3ChildName'");
    target.recommendType3ChildUpdateactivity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_updateactivity, "field 'recommendType3ChildUpdateactivity'"), R.id.recommend_type3_child_updateactivity, "field 'recommendType3ChildUpdateactivity'");
    target.icRecommendType3ChildPopularity = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_recommend_type3_child_popularity, "field 'icRecommendType3ChildPopularity'"), R.id.ic_recommend_type3_child_popularity, "field 'icRecommendType3ChildPopularity'");
    target.recommendType3ChildPopularity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_popularity, "field 'recommendType3ChildPopularity'"), R.id.recommend_type3_child_popularity, "field 'recommendType3ChildPopularity'");
    target.icRecommendType3ChildLable = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.ic_recommend_type3_child_lable, "field 'icRecommendType3ChildLable'"), R.id.ic_recommend_type3_child_lable, "field 'icRecommendType3ChildLable'");
    target.recommendType3ChildLable = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_lable, "field 'recommendType3ChildLable'"), R.id.recommend_type3_child_lable, "field 'recommendType3ChildLable'");
    target.recommendType3ChildOriginalPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_original_price, "field 'recommendType3ChildOriginalPrice'"), R.id.recommend_type3_child_original_price, "field 'recommendType3ChildOriginalPrice'");
    target.recommendType3ChildPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child_price, "field 'recommendType3ChildPrice'"), R.id.recommend_type3_child_price, "field 'recommendType3ChildPrice'");
    target.ivItemRecommendListLine = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'"), R.id.iv_item_recommend_list_line, "field 'ivItemRecommendListLine'");
    // The row's root container is bound last; in the holder it receives the click listener that
    // opens the activity screen.
    target.recommendType3Child = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.recommend_type3_child, "field 'recommendType3Child'"), R.id.recommend_type3_child, "field 'recommendType3Child'");
    return viewBinding;
  }

  /**
   * Subclasses may override this to return their own InnerUnbinder subclass, for example one whose
   * releaseViews clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound holder between bind and unbind; a null target means the bindings have already
   * been released.
   */
  protected static class InnerUnbinder<T extends RecommendFragmentAdapter.HotHolder> implements Unbinder {
    private T target;


    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Must list the same fields that bind assigns; a field added to bind but not here stays
     * referenced after unbind.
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

    /**
     * Final so subclasses can change only what releaseViews clears, not the once-only check or the
     * ordering.
     */
    @Override public final void unbind() {
      // The check runs before releaseViews, so a repeated call never touches the holder, even if
      // its fields were set again since.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      // Cleared only after releaseViews returns, so the holder reference is dropped last.
      target = null;
    }
  }
}
