/*
 * Abstract binding for the topic item layout. It holds four public view fields and two bindable
 * variables, an activity bean and a subtitle string, each with a getter. ItemTopicBindingImpl
 * implements the setters. Each short inflate or bind overload fills in DataBindingUtil's default
 * component, and the component overloads use R.layout.item_topic.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.R;
import com.mellavio.renrenjiang.model.bean.MyTrailerListBean;

public abstract class ItemTopicBinding extends ViewDataBinding {
   @NonNull
  public final SimpleDraweeView image;
   @NonNull
  public final TextView radioButton;
   @NonNull
  public final TextView titleText;
   @NonNull
  public final TextView subtitleText;

    /**
     * Written only through setActivity, and getActivity returns it as is, null until set.
     */
    @Bindable
   protected MyTrailerListBean.ActivitiesBean mActivity;
    /**
     * Independent of mActivity, so a subtitle can be shown without an activity and the other way
     * round.
     */
    @Bindable
   protected String mSubtitle;

  /**
   * The view arguments must come in field order. The subclass passes them out of slot order to
   * match it.
   */
  protected ItemTopicBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView image, TextView radioButton, TextView titleText, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.radioButton = radioButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public abstract void setActivity(@Nullable MyTrailerListBean.ActivitiesBean activity);

    @Nullable
  public MyTrailerListBean.ActivitiesBean getActivity() {
    return mActivity;
  }

  public abstract void setSubtitle(@Nullable String subtitle);

    @Nullable
  public String getSubtitle() {
    return mSubtitle;
  }

   @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater,  R.layout.item_topic, root, attachToRoot, component);
  }
   @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply.
    return ViewDataBinding.<ItemTopicBinding>inflateInternal(inflater,  R.layout.item_topic, null, false, component);
  }
  public static ItemTopicBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemTopicBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for a view of R.layout.item_topic.
    return (ItemTopicBinding)bind(component, view, R.layout.item_topic);
  }
}
