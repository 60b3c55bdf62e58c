/*
 * Abstract binding for the hot gift item layout. It holds the four bound views as public fields
 * and the bindable HotGiftBean, whose setter a subclass implements. Each short inflate or bind
 * overload fills in DataBindingUtil's default component. The component overloads then inflate or
 * bind R.layout.item_hot_gift through ViewDataBinding.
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
import com.mellavio.renrenjiang.model.bean.HotGiftBean;

public abstract class ItemHotGiftBinding extends ViewDataBinding {
   @NonNull
  public final SimpleDraweeView icon;
   @NonNull
  public final TextView name;
   @NonNull
  public final TextView price;
   @NonNull
  public final TextView send;

    /**
     * Written only by the subclass's setHotGift, and getHotGift returns it as is, null until a
     * bean is set.
     */
    @Bindable
   protected HotGiftBean mHotGift;

  /**
   * The view arguments must come in field order. _localFieldCount tells the base class how many
   * observable objects the subclass may register.
   */
  protected ItemHotGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SimpleDraweeView icon, TextView name, TextView price, TextView send) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.name = name;
    this.price = price;
    this.send = send;
  }

  public abstract void setHotGift(@Nullable HotGiftBean hotGift);

    @Nullable
  public HotGiftBean getHotGift() {
    return mHotGift;
  }

   @NonNull
  public static ItemHotGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemHotGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root supplies only layout parameters and the row is not added to
    // it.
    return ViewDataBinding.<ItemHotGiftBinding>inflateInternal(inflater,  R.layout.item_hot_gift, root, attachToRoot, component);
  }
   @NonNull
  public static ItemHotGiftBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
   @Deprecated
   @NonNull
  public static ItemHotGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null parent means no parent layout parameters apply to the inflated root.
    return ViewDataBinding.<ItemHotGiftBinding>inflateInternal(inflater,  R.layout.item_hot_gift, null, false, component);
  }
  public static ItemHotGiftBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static ItemHotGiftBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding returns for a view of R.layout.item_hot_gift.
    return (ItemHotGiftBinding)bind(component, view, R.layout.item_hot_gift);
  }
}
