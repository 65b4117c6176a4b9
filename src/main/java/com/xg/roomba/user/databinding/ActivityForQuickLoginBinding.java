/*
 * Gives typed, final handles to the six views of the quick-login layout, plus the ways to create
 * them. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.activity_for_quick_login, and the bind overloads end in the library's bind for that
 * layout. Overloads without a component use DataBindingUtil.getDefaultComponent(). The subclass
 * constructor sets each field once.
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
 * Views of R.layout.activity_for_quick_login: phone and SMS code inputs, the get-code button,
 * the agreement tick with its text and the login button.
 */
public abstract class ActivityForQuickLoginBinding extends ViewDataBinding {
  /**
   * Both inputs are the project's InputLayoutView, not plain EditTexts. Text and state are read
   * through that class.
   */
  @NonNull
  public final InputLayoutView etInputAccountForQuickLogin;

  @NonNull
  public final InputLayoutView etInputSmsCodeForQuickLogin;

  /**
   * The agreement tick here is an ImageView, not a CheckBox. Any checked state has to be kept
   * outside the view.
   */
  @NonNull
  public final ImageView ivAgreementIconForQuickLogin;

  @NonNull
  public final TextView tvGetSmsCodeForQuickLogin;

  @NonNull
  public final TextView tvLoginBtnForQuickLogin;

  @NonNull
  public final TextView tvPrivacyProtocol;

  /**
   * Parameters follow the alphabetical field order. A subclass must match each view to its slot,
   * since swapped TextViews would still compile. _localFieldCount goes to ViewDataBinding for
   * tracking observable fields.
   */
  protected ActivityForQuickLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      InputLayoutView etInputAccountForQuickLogin,
      InputLayoutView etInputSmsCodeForQuickLogin,
      ImageView ivAgreementIconForQuickLogin,
      TextView tvGetSmsCodeForQuickLogin,
      TextView tvLoginBtnForQuickLogin,
      TextView tvPrivacyProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccountForQuickLogin = etInputAccountForQuickLogin;
    this.etInputSmsCodeForQuickLogin = etInputSmsCodeForQuickLogin;
    this.ivAgreementIconForQuickLogin = ivAgreementIconForQuickLogin;
    this.tvGetSmsCodeForQuickLogin = tvGetSmsCodeForQuickLogin;
    this.tvLoginBtnForQuickLogin = tvLoginBtnForQuickLogin;
    this.tvPrivacyProtocol = tvPrivacyProtocol;
  }

  @NonNull
  public static ActivityForQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the caller adds getRoot() itself, but root still gives the layout
    // params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForQuickLoginBinding>inflateInternal(inflater, R.layout.activity_for_quick_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForQuickLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent layout params until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForQuickLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForQuickLoginBinding>inflateInternal(inflater, R.layout.activity_for_quick_login, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from this layout.
   */
  public static ActivityForQuickLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForQuickLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForQuickLoginBinding)bind(component, view, R.layout.activity_for_quick_login);
  }
}
