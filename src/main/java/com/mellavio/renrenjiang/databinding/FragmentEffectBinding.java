package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;
import com.warkiz.widget.IndicatorSeekBar;

/**
 * Binding for the beauty panel layout (fragment_effect): the on/off switch, the strength bar and the effect
 * list. It has no variables; BeautyDialog fills the views itself.
 */
public abstract class FragmentEffectBinding extends ViewDataBinding {
  @NonNull
  public final IndicatorSeekBar effectSeekBar;
  @NonNull
  public final ImageView ivBeautySwitch;
  @NonNull
  public final LinearLayout effectContainer;
  @NonNull
  public final RecyclerView effectList;
  @NonNull
  public final TextView beautySwitchText;
  @NonNull
  public final TextView resetText;


  /**
   * Views come in the order of their ids: isb_effect, iv_beauty_switch, ll_effect_container, rv_effect_list, tv_beauty_switch, tv_reset.
   */
  protected FragmentEffectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndicatorSeekBar effectSeekBar,
      ImageView ivBeautySwitch,
      LinearLayout effectContainer,
      RecyclerView effectList,
      TextView beautySwitchText,
      TextView resetText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.effectSeekBar = effectSeekBar;
    this.ivBeautySwitch = ivBeautySwitch;
    this.effectContainer = effectContainer;
    this.effectList = effectList;
    this.beautySwitchText = beautySwitchText;
    this.resetText = resetText;
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEffectBinding>inflateInternal(inflater, R.layout.fragment_effect, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static FragmentEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEffectBinding>inflateInternal(inflater, R.layout.fragment_effect, null, false, component);
  }

  /**
   * The view must be the root of a fragment_effect layout, or the cast to this type fails.
   */
  public static FragmentEffectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static FragmentEffectBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEffectBinding)bind(component, view, R.layout.fragment_effect);
  }
}
