/*
 * Gives typed access to the five views of the reset-password screen, three of them InputLayoutView
 * instances. The shorter factories supply DataBindingUtil's default component and forward to
 * deprecated overloads. Those call ViewDataBinding's inflateInternal with the layout id, or its
 * bind helper for a root that already exists. The subclass constructor sets the final view fields
 * once, and they keep those references thereafter.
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

import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_reset_password: account, SMS code and new password inputs,
 * the get-code button and the confirm button.
 */
public abstract class ActivityForResetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final InputLayoutView etInputAccountForResetPassword;

  @NonNull
  public final InputLayoutView etInputPasswordForResetPassword;

  @NonNull
  public final InputLayoutView etInputSmsCodeForResetPassword;

  @NonNull
  public final TextView tvGetSmsCodeForResetPassword;

  @NonNull
  public final TextView tvSureBtnForResetPassword;

  /**
   * Only a subclass calls this, passing views it has already found, ordered by field name. The
   * password input is therefore second, although it sits after the code input in the layout's
   * slots.
   */
  protected ActivityForResetPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      InputLayoutView etInputAccountForResetPassword,
      InputLayoutView etInputPasswordForResetPassword,
      InputLayoutView etInputSmsCodeForResetPassword,
      TextView tvGetSmsCodeForResetPassword,
      TextView tvSureBtnForResetPassword) {
    // The parent is initialised first with the component, the root view and the number of
    // observable fields to watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccountForResetPassword = etInputAccountForResetPassword;
    this.etInputPasswordForResetPassword = etInputPasswordForResetPassword;
    this.etInputSmsCodeForResetPassword = etInputSmsCodeForResetPassword;
    this.tvGetSmsCodeForResetPassword = tvGetSmsCodeForResetPassword;
    this.tvSureBtnForResetPassword = tvSureBtnForResetPassword;
  }

  /**
   * As with LayoutInflater, the parent gives layout parameters and attachToRoot decides whether
   * the view is also added to it.
   */
  @NonNull
  public static ActivityForResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when none is registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal chooses the binding class by layout id, keeping this generic cast valid.
    return ViewDataBinding.<ActivityForResetPasswordBinding>inflateInternal(inflater, R.layout.activity_for_reset_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false: the caller gets a detached root to add itself.
    return ViewDataBinding.<ActivityForResetPasswordBinding>inflateInternal(inflater, R.layout.activity_for_reset_password, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of creating views.
   */
  public static ActivityForResetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForResetPasswordBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The helper returns a plain ViewDataBinding. The cast holds because the layout id selects
    // this class.
    return (ActivityForResetPasswordBinding)bind(component, view, R.layout.activity_for_reset_password);
  }
}
