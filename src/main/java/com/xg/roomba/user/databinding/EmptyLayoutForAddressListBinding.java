/*
 * Gives typed access to the add-address button of R.layout.empty_layout_for_address_list. It
 * creates the binding by inflating that layout or by binding an already inflated root. Every
 * overload ends in ViewDataBinding's inflateInternal or bind, passing DataBindingUtil's default
 * component when the caller gives none. The subclass supplies the button through the protected
 * constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.empty_layout_for_address_list: the add-address button shown while
 * the list is empty.
 */
public abstract class EmptyLayoutForAddressListBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds under
   * R.id.tv_add_address_btn_for_address_list.
   */
  @NonNull
  public final TextView tvAddAddressBtnForAddressList;

  protected EmptyLayoutForAddressListBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvAddAddressBtnForAddressList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAddAddressBtnForAddressList = tvAddAddressBtnForAddressList;
  }

  @NonNull
  public static EmptyLayoutForAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutForAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With attachToRoot true, the inflated view
    // is added to root.
    return ViewDataBinding.<EmptyLayoutForAddressListBinding>inflateInternal(inflater, R.layout.empty_layout_for_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLayoutForAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, leaving the caller to attach the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLayoutForAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyLayoutForAddressListBinding>inflateInternal(inflater, R.layout.empty_layout_for_address_list, null, false, component);
  }

  public static EmptyLayoutForAddressListBinding bind(@NonNull View view) {
    // Returns the binding for a view that is the root of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLayoutForAddressListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this layout id to this type.
    return (EmptyLayoutForAddressListBinding)bind(component, view, R.layout.empty_layout_for_address_list);
  }
}
