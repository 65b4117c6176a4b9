/*
 * Gives typed access to the six views of the rebind-phone screen. It builds an instance by
 * inflating that layout, with or without a parent, or by wrapping an existing root view. The
 * shorter factories add DataBindingUtil's default component and forward to the deprecated
 * overloads. Those supply the layout id to ViewDataBinding's inflateInternal or bind. The subclass
 * constructor assigns the final view fields exactly once.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_rebind_phone: current password with its visibility switch,
 * new phone, SMS code with the get-code button, and the confirm button.
 */
public abstract class ActivityForRebindPhoneBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputPasswordForRebindPhone;

  @NonNull
  public final EditText etInputPhoneForRebindPhone;

  @NonNull
  public final EditText etInputSmsCodeForRebindPhone;

  @NonNull
  public final ImageView ivPasswordSwitchIconForRebindPhone;

  @NonNull
  public final TextView tvGetSmsCodeForRebindPhone;

  @NonNull
  public final TextView tvSureBtnForRebindPhone;

  /**
   * Only subclasses call this, with the views already found. The parameters run in field-name
   * order, so the password input comes before the phone input even though the layout lists the
   * views differently.
   */
  protected ActivityForRebindPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etInputPasswordForRebindPhone,
      EditText etInputPhoneForRebindPhone,
      EditText etInputSmsCodeForRebindPhone,
      ImageView ivPasswordSwitchIconForRebindPhone,
      TextView tvGetSmsCodeForRebindPhone,
      TextView tvSureBtnForRebindPhone) {
    // The parent is set up before any field is assigned, receiving the component, the root view
    // and the count of watched observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputPasswordForRebindPhone = etInputPasswordForRebindPhone;
    this.etInputPhoneForRebindPhone = etInputPhoneForRebindPhone;
    this.etInputSmsCodeForRebindPhone = etInputSmsCodeForRebindPhone;
    this.ivPasswordSwitchIconForRebindPhone = ivPasswordSwitchIconForRebindPhone;
    this.tvGetSmsCodeForRebindPhone = tvGetSmsCodeForRebindPhone;
    this.tvSureBtnForRebindPhone = tvSureBtnForRebindPhone;
  }

  /**
   * Follows LayoutInflater semantics: the parent gives layout parameters, and attachToRoot chooses
   * whether the new view is also added to it.
   */
  @NonNull
  public static ActivityForRebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component can be null if none was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal picks the binding class from the layout id, which keeps the generic cast
    // consistent with this type.
    return ViewDataBinding.<ActivityForRebindPhoneBinding>inflateInternal(inflater, R.layout.activity_for_rebind_phone, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForRebindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRebindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false leaves the returned root detached and without parent layout
    // parameters, ready for setContentView or addView.
    return ViewDataBinding.<ActivityForRebindPhoneBinding>inflateInternal(inflater, R.layout.activity_for_rebind_phone, null, false, component);
  }

  /**
   * Use this for a view already inflated from this layout; no views are created.
   */
  public static ActivityForRebindPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForRebindPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper's ViewDataBinding result is narrowed to this type, which holds because the layout
    // id chooses the class.
    return (ActivityForRebindPhoneBinding)bind(component, view, R.layout.activity_for_rebind_phone);
  }
}
