/*
 * Abstract binding for the item_no_data layout, exposing its single text view and no bindable
 * variables. Each short inflate or bind overload fills in DataBindingUtil's default component. The
 * component overloads then inflate or bind R.layout.item_no_data through ViewDataBinding.
 */
package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mellavio.renrenjiang.R;

public abstract class ItemNoDataBinding extends ViewDataBinding {
   @NonNull
  public final TextView noDataText;

  /**
   * _localFieldCount is passed to the base class for registering observable objects.
   */
  protected ItemNoDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView noDataText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataText = noDataText;
  }

   @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the view is not added to
    // it.
    return ViewDataBinding.<ItemNoDataBinding>inflateInternal(inflater,  R.layout.item_no_data, root, attachToRoot, component);
  }
   @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemNoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so no parent layout parameters apply.
    return ViewDataBinding.<ItemNoDataBinding>inflateInternal(inflater,  R.layout.item_no_data, null, false, component);
  }
  public static ItemNoDataBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemNoDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for a view of R.layout.item_no_data.
    return (ItemNoDataBinding)bind(component, view, R.layout.item_no_data);
  }
}
