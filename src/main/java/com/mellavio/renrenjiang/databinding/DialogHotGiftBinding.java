package com.mellavio.renrenjiang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mellavio.renrenjiang.R;

/**
 * Binding for the dialog_hot_gift layout: the gift grid, the pay channel choice and the send
 * button. It has no variables.
 */
public abstract class DialogHotGiftBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup giftTypeGroup;
  @NonNull
  public final RecyclerView giftList;
  @NonNull
  public final TextView sendButton;


  /**
   * Views come in the order of their ids: rg_gift_type, rv_gift_list, tv_send.
   */
  protected DialogHotGiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup giftTypeGroup,
      RecyclerView giftList,
      TextView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.giftTypeGroup = giftTypeGroup;
    this.giftList = giftList;
    this.sendButton = sendButton;
  }

  @NonNull
  public static DialogHotGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}.
   */
  @Deprecated
  @NonNull
  public static DialogHotGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogHotGiftBinding>inflateInternal(inflater, R.layout.dialog_hot_gift, root, attachToRoot, component);
  }

  @NonNull
  public static DialogHotGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)}.
   */
  @Deprecated
  @NonNull
  public static DialogHotGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogHotGiftBinding>inflateInternal(inflater, R.layout.dialog_hot_gift, null, false, component);
  }

  /**
   * The view must be the root of a dialog_hot_gift layout, or the cast to this type fails.
   */
  public static DialogHotGiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)}.
   */
  @Deprecated
  public static DialogHotGiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogHotGiftBinding)bind(component, view, R.layout.dialog_hot_gift);
  }
}
