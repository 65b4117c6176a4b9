/*
 * Gives typed, final handles to the thirteen views of the login layout, plus the ways to create or
 * attach them. The inflate overloads all end in ViewDataBinding.inflateInternal with
 * R.layout.activity_for_login. The bind overloads end in the library's bind for the same layout.
 * The overloads without a component add DataBindingUtil.getDefaultComponent() and delegate. The
 * object returned is a subclass whose constructor sets every field once.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_login: account and password inputs, the login button, the
 * links to quick login, register and reset, the sign-in icons and the agreement tick with its text.
 */
public abstract class ActivityForLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbPolicy;

  /**
   * The account and password inputs are the project's InputLayoutView from lib.common.views, not
   * plain EditTexts. Reading their text goes through that class.
   */
  @NonNull
  public final InputLayoutView etInputAccountForLogin;

  @NonNull
  public final InputLayoutView etInputPasswordForLogin;

  /**
   * Four ImageViews make up the sign-in icon row. Field order is alphabetical, not the order they
   * appear on screen.
   */
  @NonNull
  public final ImageView ivFacebookLoginIconForLogin;

  @NonNull
  public final ImageView ivQqLoginIconForLogin;

  @NonNull
  public final ImageView ivTwitterLoginIconForLogin;

  @NonNull
  public final ImageView ivWechatLoginIconForLogin;

  @NonNull
  public final TextView textPolicy;

  @NonNull
  public final TextView tvForgetPasswordForLogin;

  @NonNull
  public final TextView tvLoginBtnForLogin;

  @NonNull
  public final TextView tvQuickLoginForLogin;

  @NonNull
  public final TextView tvRegisterNewAccountForLogin;

  @NonNull
  public final TextView tvTextLogin;

  /**
   * The thirteen view parameters follow the field order above. A subclass must match each view to
   * its slot, because a swap between two views of the same type would still compile.
   * _localFieldCount goes to ViewDataBinding for tracking observable fields.
   */
  protected ActivityForLoginBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      CheckBox cbPolicy,
      InputLayoutView etInputAccountForLogin,
      InputLayoutView etInputPasswordForLogin,
      ImageView ivFacebookLoginIconForLogin,
      ImageView ivQqLoginIconForLogin,
      ImageView ivTwitterLoginIconForLogin,
      ImageView ivWechatLoginIconForLogin,
      TextView textPolicy,
      TextView tvForgetPasswordForLogin,
      TextView tvLoginBtnForLogin,
      TextView tvQuickLoginForLogin,
      TextView tvRegisterNewAccountForLogin,
      TextView tvTextLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbPolicy = cbPolicy;
    this.etInputAccountForLogin = etInputAccountForLogin;
    this.etInputPasswordForLogin = etInputPasswordForLogin;
    this.ivFacebookLoginIconForLogin = ivFacebookLoginIconForLogin;
    this.ivQqLoginIconForLogin = ivQqLoginIconForLogin;
    this.ivTwitterLoginIconForLogin = ivTwitterLoginIconForLogin;
    this.ivWechatLoginIconForLogin = ivWechatLoginIconForLogin;
    this.textPolicy = textPolicy;
    this.tvForgetPasswordForLogin = tvForgetPasswordForLogin;
    this.tvLoginBtnForLogin = tvLoginBtnForLogin;
    this.tvQuickLoginForLogin = tvQuickLoginForLogin;
    this.tvRegisterNewAccountForLogin = tvRegisterNewAccountForLogin;
    this.tvTextLogin = tvTextLogin;
  }

  /**
   * With attachToRoot false, the caller adds getRoot() to the hierarchy, while root still shapes
   * the root's layout params.
   */
  @NonNull
  public static ActivityForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so callers cannot inflate a different layout into this type.
    return ViewDataBinding.<ActivityForLoginBinding>inflateInternal(inflater, R.layout.activity_for_login, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view gets no parent layout params until it is added.
   */
  @NonNull
  public static ActivityForLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForLoginBinding>inflateInternal(inflater, R.layout.activity_for_login, null, false, component);
  }

  /**
   * Attaches to a view already inflated from activity_for_login instead of inflating a new tree.
   */
  public static ActivityForLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForLoginBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityForLoginBinding)bind(component, view, R.layout.activity_for_login);
  }
}
