package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavio.renrenjiang.R;

/**
 * Binding for one beauty effect cell (layout item_beauty): its icon and its name. It has no variables.
 */
public abstract class ItemBeautyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView photo;
  @NonNull
  public final TextView name;


  /**
   * Views come in the order of their ids: iv_photo, tv_name.
   */
  protected ItemBeautyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView photo,
      TextView name) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.name = name;
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBeautyBinding>inflateInternal(inflater, R.layout.item_beauty, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static ItemBeautyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBeautyBinding>inflateInternal(inflater, R.layout.item_beauty, null, false, component);
  }

  /**
   * The view must be the root of an item_beauty layout, or the cast to this type fails.
   */
  public static ItemBeautyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static ItemBeautyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemBeautyBinding)bind(component, view, R.layout.item_beauty);
  }
}
