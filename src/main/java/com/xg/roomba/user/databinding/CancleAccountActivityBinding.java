/*
 * Gives typed access to the cancel-account button of R.layout.cancle_account_activity. It creates
 * the binding by inflating that layout or by binding its already inflated root. Every overload
 * goes through ViewDataBinding's inflateInternal or bind, with DataBindingUtil's default component
 * where the caller passes none. The subclass supplies the button through the protected
 * constructor.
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

import com.xg.roomba.user.R;

/**
 * Views of R.layout.cancle_account_activity: the cancel-account button, enabled after the
 * countdown.
 */
public abstract class CancleAccountActivityBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the subclass finds under R.id.tv_cancel_account.
   */
  @NonNull
  public final TextView tvCancelAccount;

  protected CancleAccountActivityBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      TextView tvCancelAccount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelAccount = tvCancelAccount;
  }

  @NonNull
  public static CancleAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancleAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With a parent and attachToRoot false, the
    // parent supplies layout params but the view is not added to it.
    return ViewDataBinding.<CancleAccountActivityBinding>inflateInternal(inflater, R.layout.cancle_account_activity, root, attachToRoot, component);
  }

  @NonNull
  public static CancleAccountActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CancleAccountActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<CancleAccountActivityBinding>inflateInternal(inflater, R.layout.cancle_account_activity, null, false, component);
  }

  public static CancleAccountActivityBinding bind(@NonNull View view) {
    // Returns the binding for a view that is the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CancleAccountActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this layout id to this type.
    return (CancleAccountActivityBinding)bind(component, view, R.layout.cancle_account_activity);
  }
}
