/*
 * Declares the typed view holder for the activity_start_talk layout. Its public final fields
 * expose two PercentageLinearLayout containers, four icons, a divider, an avatar, two text views
 * and a loading view. Two bindable variables, a title string and a StartTalkViewModel, feed the
 * layout. Subclasses implement their setters, while the getters only return the stored fields. The
 * static inflate and bind methods either inflate the layout or attach to an existing view, using
 * the default binding component unless one is passed.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.mellavio.renrenjiang.mvp.model.StartTalkViewModel;
import com.mellavio.renrenjiang.ui.widget.PercentageLinearLayout;

public abstract class ActivityStartTalkBinding extends ViewDataBinding {
  @NonNull
  public final PercentageLinearLayout startLayout;

  @NonNull
  public final PercentageLinearLayout endLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView secondIcon;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  @NonNull
  public final View divider;

  @NonNull
  public final SimpleDraweeView avatar;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView descText;

  @NonNull
  public final View loadingView;

  /**
   * Holds whatever the last setTitle call stored; it is null until set.
   */
  @Bindable
  protected String mTitle;

  /**
   * Returned unchanged by getViewModel; it is null until setViewModel runs.
   */
  @Bindable
  protected StartTalkViewModel mViewModel;

  /**
   * Receives every view already resolved and in this parameter order. _localFieldCount sizes the
   * base class's table of observed fields.
   */
  protected ActivityStartTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PercentageLinearLayout startLayout, PercentageLinearLayout endLayout, ImageView firstIcon,
      ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, View divider,
      SimpleDraweeView avatar, TextView nameText, TextView descText, View loadingView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startLayout = startLayout;
    this.endLayout = endLayout;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.divider = divider;
    this.avatar = avatar;
    this.nameText = nameText;
    this.descText = descText;
    this.loadingView = loadingView;
  }

  /**
   * Abstract: storing the value and scheduling the view update are left to the subclass.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setViewModel(@Nullable StartTalkViewModel viewModel);

  @Nullable
  public StartTalkViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityStartTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil, which is null unless one was
    // registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ActivityStartTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params for the inflated root view.
    return ViewDataBinding.<ActivityStartTalkBinding>inflateInternal(inflater, com.mellavio.renrenjiang.R.layout.activity_start_talk, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStartTalkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ActivityStartTalkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view is detached and gets no parent layout params.
    return ViewDataBinding.<ActivityStartTalkBinding>inflateInternal(inflater, com.mellavio.renrenjiang.R.layout.activity_start_talk, null, false, component);
  }

  public static ActivityStartTalkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ActivityStartTalkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_start_talk, because bind picks
    // the binding class by that layout id.
    return (ActivityStartTalkBinding)bind(component, view, com.mellavio.renrenjiang.R.layout.activity_start_talk);
  }
}
