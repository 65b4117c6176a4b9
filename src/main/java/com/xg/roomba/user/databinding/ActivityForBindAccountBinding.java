/*
 * Declares the typed view references for the activity_for_bind_account layout (an account input, a
 * password input, a left guideline, a logo and a login TextView), together with static inflate and
 * bind factories for that layout. The concrete subclass looks the views up and passes them to the
 * protected constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.views.InputLayoutView;
import com.xg.roomba.user.R;

public abstract class ActivityForBindAccountBinding extends ViewDataBinding {
  /**
   * Both inputs are typed as the common library's InputLayoutView, not EditText; the subclass
   * casts slots 3 and 4 to that type.
   */
  @NonNull
  public final InputLayoutView etInputAccountForBind;

  @NonNull
  public final InputLayoutView etInputPasswordForBind;

  @NonNull
  public final Guideline glLeftGuideForBindAccount;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvLoginBtnForBind;

  /**
   * Parameter order is alphabetical by field name (inputs, guideline, logo, login view) and must
   * match the subclass's call exactly.
   */
  protected ActivityForBindAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputLayoutView etInputAccountForBind,
      InputLayoutView etInputPasswordForBind, Guideline glLeftGuideForBindAccount,
      ImageView ivLogo, TextView tvLoginBtnForBind) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccountForBind = etInputAccountForBind;
    this.etInputPasswordForBind = etInputPasswordForBind;
    this.glLeftGuideForBindAccount = glLeftGuideForBindAccount;
    this.ivLogo = ivLogo;
    this.tvLoginBtnForBind = tvLoginBtnForBind;
  }

  @NonNull
  public static ActivityForBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_for_bind_account, attaching it to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityForBindAccountBinding>inflateInternal(inflater, R.layout.activity_for_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root stays detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForBindAccountBinding>inflateInternal(inflater, R.layout.activity_for_bind_account, null, false, component);
  }

  public static ActivityForBindAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForBindAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an already inflated activity_for_bind_account view; the cast assumes that layout
    // produced it.
    return (ActivityForBindAccountBinding)bind(component, view, R.layout.activity_for_bind_account);
  }
}
