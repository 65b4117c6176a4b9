/*
 * Gives callers typed, non-null fields for eleven views of the fragment_for_register_bind_account
 * layout, plus static ways to get a binding for it. The inflate overloads build a new view tree
 * from that layout id. The bind overloads wrap a tree that was inflated elsewhere. Overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * overloads that take one. Only those component-taking overloads use the layout id. Each path
 * returns a binding whose constructor has already set every field, so a caller never sees an unset
 * field.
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

/**
 * The class is abstract: the field set and factories are fixed here, while view lookup and
 * dirty-flag handling live in FragmentForRegisterBindAccountBindingImpl.
 */
public abstract class FragmentForRegisterBindAccountBinding extends ViewDataBinding {
  @NonNull
  public final InputLayoutView etInputAccountForRegisterBind;

  @NonNull
  public final InputLayoutView etInputPasswordForRegisterBind;

  @NonNull
  public final InputLayoutView etInputSmsCodeForRegisterBind;

  /**
   * A ConstraintLayout Guideline draws nothing at run time; other views use it only as a
   * constraint anchor.
   */
  @NonNull
  public final Guideline glLeftGuideForRegisterBind;

  @NonNull
  public final ImageView ivAgreementIconForRegisterBind;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final TextView tvAgreementText1ForRegisterBind;

  @NonNull
  public final TextView tvAgreementText2ForRegisterBind;

  @NonNull
  public final TextView tvGetSmsCodeForRegisterBind;

  @NonNull
  public final TextView tvPasswordIntroductionForRegisterBind;

  @NonNull
  public final TextView tvRegisterAndBindBtnForRegisterBind;

  /**
   * Each view arrives already resolved from the inflated tree, and the assignments below are the
   * only writes to these final fields. _localFieldCount tells the base class how many observable
   * fields it must track for this layout.
   */
  protected FragmentForRegisterBindAccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, InputLayoutView etInputAccountForRegisterBind,
      InputLayoutView etInputPasswordForRegisterBind,
      InputLayoutView etInputSmsCodeForRegisterBind, Guideline glLeftGuideForRegisterBind,
      ImageView ivAgreementIconForRegisterBind, ImageView ivUserLogo,
      TextView tvAgreementText1ForRegisterBind, TextView tvAgreementText2ForRegisterBind,
      TextView tvGetSmsCodeForRegisterBind, TextView tvPasswordIntroductionForRegisterBind,
      TextView tvRegisterAndBindBtnForRegisterBind) {
    // The base constructor must run before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputAccountForRegisterBind = etInputAccountForRegisterBind;
    this.etInputPasswordForRegisterBind = etInputPasswordForRegisterBind;
    this.etInputSmsCodeForRegisterBind = etInputSmsCodeForRegisterBind;
    this.glLeftGuideForRegisterBind = glLeftGuideForRegisterBind;
    this.ivAgreementIconForRegisterBind = ivAgreementIconForRegisterBind;
    this.ivUserLogo = ivUserLogo;
    this.tvAgreementText1ForRegisterBind = tvAgreementText1ForRegisterBind;
    this.tvAgreementText2ForRegisterBind = tvAgreementText2ForRegisterBind;
    this.tvGetSmsCodeForRegisterBind = tvGetSmsCodeForRegisterBind;
    this.tvPasswordIntroductionForRegisterBind = tvPasswordIntroductionForRegisterBind;
    this.tvRegisterAndBindBtnForRegisterBind = tvRegisterAndBindBtnForRegisterBind;
  }

  @NonNull
  public static FragmentForRegisterBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot keeps LayoutInflater's meaning. With true, the new tree is added under root.
    // With false, root only supplies layout parameters and the caller adds the view later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForRegisterBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id here decides which layout resource is inflated. component is passed on to the
    // binding and may be null.
    return ViewDataBinding.<FragmentForRegisterBindAccountBinding>inflateInternal(inflater, R.layout.fragment_for_register_bind_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForRegisterBindAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root's layout parameters are not resolved against any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForRegisterBindAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root view is detached, and the caller must put it
    // into a hierarchy.
    return ViewDataBinding.<FragmentForRegisterBindAccountBinding>inflateInternal(inflater, R.layout.fragment_for_register_bind_account, null, false, component);
  }

  public static FragmentForRegisterBindAccountBinding bind(@NonNull View view) {
    // Use this when the view tree already exists and only the binding object is needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForRegisterBindAccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind builds the binding registered for this layout id around view. The cast relies
    // on that binding coming from this layout.
    return (FragmentForRegisterBindAccountBinding)bind(component, view, R.layout.fragment_for_register_bind_account);
  }
}
