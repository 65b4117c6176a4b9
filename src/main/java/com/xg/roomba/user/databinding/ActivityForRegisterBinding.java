/*
 * Gives typed access to the seven views of the registration screen, three of them InputLayoutView
 * instances. It can inflate the layout or wrap an already inflated root. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated ones. Those give the layout
 * id to ViewDataBinding's inflateInternal or bind. A subclass assigns every final field once in
 * its constructor, so the references do not change afterwards.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_register: account, SMS code and password inputs, the get-code
 * button, the agreement tick with its text and the register button.
 */
public abstract class ActivityForRegisterBinding extends ViewDataBinding {
  @NonNull
  public final InputLayoutView etInputAccountForRegister;

  @NonNull
  public final InputLayoutView etInputPasswordForRegister;

  @NonNull
  public final InputLayoutView etInputSmsCodeForRegister;

  @NonNull
  public final ImageView ivAgreementIconForRegister;

  @NonNull
  public final TextView tvGetSmsCodeForRegister;

  @NonNull
  public final TextView tvPrivacyProtocol1;

  @NonNull
  public final TextView tvRegisterBtnForRegister;

  /**
   * Invoked only by a subclass holding the found views. Parameters are sorted by field name, so
   * the password input is second here though its slot is later than the code input's.
   */
  protected ActivityForRegisterBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      InputLayoutView etInputAccountForRegister,
      InputLayoutView etInputPasswordForRegister,
      InputLayoutView etInputSmsCodeForRegister,
      ImageView ivAgreementIconForRegister,
      TextView tvGetSmsCodeForRegister,
      TextView tvPrivacyProtocol1,
      TextView tvRegisterBtnForRegister) {
    // The superclass receives the component, root and observed-field count before the views are
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccountForRegister = etInputAccountForRegister;
    this.etInputPasswordForRegister = etInputPasswordForRegister;
    this.etInputSmsCodeForRegister = etInputSmsCodeForRegister;
    this.ivAgreementIconForRegister = ivAgreementIconForRegister;
    this.tvGetSmsCodeForRegister = tvGetSmsCodeForRegister;
    this.tvPrivacyProtocol1 = tvPrivacyProtocol1;
    this.tvRegisterBtnForRegister = tvRegisterBtnForRegister;
  }

  /**
   * The parent supplies layout parameters; attachToRoot true also adds the inflated view to it, as
   * LayoutInflater does.
   */
  @NonNull
  public static ActivityForRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one has been set globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects the binding class, so the generic cast to this type is consistent.
    return ViewDataBinding.<ActivityForRegisterBinding>inflateInternal(inflater, R.layout.activity_for_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attach false, the root comes back detached, for the caller to add, for
    // example with setContentView.
    return ViewDataBinding.<ActivityForRegisterBinding>inflateInternal(inflater, R.layout.activity_for_register, null, false, component);
  }

  /**
   * Binds to a view that is already the root of this layout, without inflating anything.
   */
  public static ActivityForRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForRegisterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the helper's general result to this type, which is valid because the layout id
    // determines the class.
    return (ActivityForRegisterBinding)bind(component, view, R.layout.activity_for_register);
  }
}
