/*
 * Typed handle on the activity_for_share_with_account layout under AndroidX data binding. It
 * exposes the layout's button and edit field as public final fields, filled once by the generated
 * subclass's constructor. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which inflates
 * R.layout.activity_for_share_with_account through ViewDataBinding.inflateInternal. bind wraps a
 * view of that layout that has already been inflated.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * Account field and confirm button of ActivityForShareWithAccount.
 */
public abstract class ActivityForShareWithAccountBinding extends ViewDataBinding {
  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editAccount;

  /**
   * btnConfirm comes before editAccount, following alphabetical field order; the subclass passes
   * slot 2 and then slot 1 to match.
   */
  protected ActivityForShareWithAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnConfirm,
      EditText editAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnConfirm = btnConfirm;
    this.editAccount = editAccount;
  }

  @NonNull
  public static ActivityForShareWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForShareWithAccountBinding>inflateInternal(inflater, R.layout.activity_for_share_with_account, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForShareWithAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareWithAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated standalone, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForShareWithAccountBinding>inflateInternal(inflater, R.layout.activity_for_share_with_account, null, false, component);
  }

  public static ActivityForShareWithAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForShareWithAccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_for_share_with_account for the cast to
    // this binding type to hold.
    return (ActivityForShareWithAccountBinding)bind(component, view, R.layout.activity_for_share_with_account);
  }
}
