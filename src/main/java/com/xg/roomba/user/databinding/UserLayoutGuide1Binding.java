/*
 * Gives typed access to the four views of the first guide screen that carry ids, and creates or
 * attaches the binding through static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.user_layout_guide_1. Every bind overload casts
 * what ViewDataBinding.bind returns for an existing view. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.user_layout_guide_1: the start button, the agreement area with its tick
 * and the protocol text.
 */
public abstract class UserLayoutGuide1Binding extends ViewDataBinding {
  @NonNull
  public final Button btnImmediateExperience;

  @NonNull
  public final ImageView ivAgreementIconForGuide;

  @NonNull
  public final TextView tvPrivacyProtocol1;

  @NonNull
  public final FrameLayout viewAgreement;

  protected UserLayoutGuide1Binding(Object _bindingComponent, View _root,
      int _localFieldCount,
      Button btnImmediateExperience,
      ImageView ivAgreementIconForGuide,
      TextView tvPrivacyProtocol1,
      FrameLayout viewAgreement) {
    // _localFieldCount goes to ViewDataBinding unchanged. The four views arrive already found by
    // the subclass and are fixed here, because the fields are final.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnImmediateExperience = btnImmediateExperience;
    this.ivAgreementIconForGuide = ivAgreementIconForGuide;
    this.tvPrivacyProtocol1 = tvPrivacyProtocol1;
    this.viewAgreement = viewAgreement;
  }

  @NonNull
  public static UserLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new tree is added to root, or whether root is only used to
    // build its layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserLayoutGuide1Binding>inflateInternal(inflater, R.layout.user_layout_guide_1, root, attachToRoot, component);
  }

  @NonNull
  public static UserLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserLayoutGuide1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the returned root detached and without layout parameters
    // made by a parent.
    return ViewDataBinding.<UserLayoutGuide1Binding>inflateInternal(inflater, R.layout.user_layout_guide_1, null, false, component);
  }

  public static UserLayoutGuide1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static UserLayoutGuide1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from user_layout_guide_1, since that layout id picks
    // the binding class.
    return (UserLayoutGuide1Binding)bind(component, view, R.layout.user_layout_guide_1);
  }
}
