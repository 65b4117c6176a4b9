/*
 * Holds the agreement text and the disagree and agree buttons of the privacy policy dialog. It
 * also offers static ways to create that binding. The inflate overloads load
 * privacy_policy_confirm_dialog through inflateInternal, with the short ones forwarding the
 * default DataBindingComponent. bind wraps a view that was already inflated. The subclass sets all
 * three fields once, from the slots mapBindings found.
 */
package com.velrivik.lib.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.common.R;

/**
 * Agreement text with its links and the disagree / agree buttons of PrivacyPolicyDialog.
 */
public abstract class PrivacyPolicyConfirmDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvPrivacyContent;

  /**
   * Per the class comment, tvRenameCancelBtn and tvRenameSureBtn are the disagree and agree
   * buttons of this dialog.
   */
  @NonNull
  public final TextView tvRenameCancelBtn;

  @NonNull
  public final TextView tvRenameSureBtn;

  /**
   * _localFieldCount is 0 from the subclass, because nothing observable is bound.
   */
  protected PrivacyPolicyConfirmDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvPrivacyContent,
      TextView tvRenameCancelBtn,
      TextView tvRenameSureBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvPrivacyContent = tvPrivacyContent;
    this.tvRenameCancelBtn = tvRenameCancelBtn;
    this.tvRenameSureBtn = tvRenameSureBtn;
  }

  @NonNull
  public static PrivacyPolicyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout parameters for the dialog's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PrivacyPolicyConfirmDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_confirm_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PrivacyPolicyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PrivacyPolicyConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the top view's layout size attributes are not resolved against
    // one.
    return ViewDataBinding.<PrivacyPolicyConfirmDialogBinding>inflateInternal(inflater, R.layout.privacy_policy_confirm_dialog, null, false, component);
  }

  public static PrivacyPolicyConfirmDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrivacyPolicyConfirmDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view coming from privacy_policy_confirm_dialog.
    return (PrivacyPolicyConfirmDialogBinding)bind(component, view, R.layout.privacy_policy_confirm_dialog);
  }
}
