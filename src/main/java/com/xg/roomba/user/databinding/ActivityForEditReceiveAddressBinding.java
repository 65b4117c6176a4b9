/*
 * Gives typed, final handles to the seven views of the edit-address layout, plus the entry points
 * that create or attach them. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_for_edit_receive_address. Both bind overloads end in the library's bind for
 * that layout. The shorter overloads only add DataBindingUtil.getDefaultComponent(). The object
 * handed back is a subclass whose constructor fills the fields, and the fields stay fixed after
 * that.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_edit_receive_address: receiver name with the contacts
 * button, phone, region, detail address, the default switch and the delete button.
 */
public abstract class ActivityForEditReceiveAddressBinding extends ViewDataBinding {
  /**
   * The view fields are final and set once in the constructor, so each view must exist in the
   * layout. None of them is ever swapped for another.
   */
  @NonNull
  public final EditText etInputDetailAddressForAddAddress;

  @NonNull
  public final EditText etInputNameForAddAddress;

  @NonNull
  public final EditText etInputPhoneNumberForAddAddress;

  @NonNull
  public final Switch sSetDefaultIconForAddAddress;

  @NonNull
  public final TextView tvAddressListBtnForAddAddress;

  @NonNull
  public final TextView tvAddressValueForAddAddress;

  @NonNull
  public final TextView tvDeleteAddressBtnForAddAddress;

  /**
   * Parameters follow the field order, not the order of the views in the layout. A subclass must
   * therefore pass each view into its matching slot. _localFieldCount goes to ViewDataBinding for
   * tracking observable fields.
   */
  protected ActivityForEditReceiveAddressBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etInputDetailAddressForAddAddress,
      EditText etInputNameForAddAddress,
      EditText etInputPhoneNumberForAddAddress,
      Switch sSetDefaultIconForAddAddress,
      TextView tvAddressListBtnForAddAddress,
      TextView tvAddressValueForAddAddress,
      TextView tvDeleteAddressBtnForAddAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputDetailAddressForAddAddress = etInputDetailAddressForAddAddress;
    this.etInputNameForAddAddress = etInputNameForAddAddress;
    this.etInputPhoneNumberForAddAddress = etInputPhoneNumberForAddAddress;
    this.sSetDefaultIconForAddAddress = sSetDefaultIconForAddAddress;
    this.tvAddressListBtnForAddAddress = tvAddressListBtnForAddAddress;
    this.tvAddressValueForAddAddress = tvAddressValueForAddAddress;
    this.tvDeleteAddressBtnForAddAddress = tvDeleteAddressBtnForAddAddress;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() itself, but root still supplies the layout
   * params for the inflated root.
   */
  @NonNull
  public static ActivityForEditReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForEditReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both paths that carry a component end here or in the matching two-argument variant, so the
    // layout id is fixed in one place per case.
    return ViewDataBinding.<ActivityForEditReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_for_edit_receive_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The root view has no parent layout params until something adds it.
   */
  @NonNull
  public static ActivityForEditReceiveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForEditReceiveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForEditReceiveAddressBinding>inflateInternal(inflater, R.layout.activity_for_edit_receive_address, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityForEditReceiveAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForEditReceiveAddressBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForEditReceiveAddressBinding)bind(component, view, R.layout.activity_for_edit_receive_address);
  }
}
