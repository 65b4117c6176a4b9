/*
 * Typed handle on the activity_for_share_with_qr_code layout under AndroidX data binding, exposing
 * its single image view as a public final field filled once by the generated subclass's
 * constructor. Each inflate overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() to its deprecated counterpart, which inflates
 * R.layout.activity_for_share_with_qr_code through ViewDataBinding.inflateInternal. bind wraps a
 * view of that layout that has already been inflated.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * The QR code image of ActivityForShareWithQrCode.
 */
public abstract class ActivityForShareWithQrCodeBinding extends ViewDataBinding {
  /**
   * Final: assigned once in the constructor and never replaced for the binding's lifetime.
   */
  @NonNull
  public final ImageView imageQrcode;

  protected ActivityForShareWithQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageQrcode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageQrcode = imageQrcode;
  }

  @NonNull
  public static ActivityForShareWithQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareWithQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForShareWithQrCodeBinding>inflateInternal(inflater, R.layout.activity_for_share_with_qr_code, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForShareWithQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForShareWithQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated standalone, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForShareWithQrCodeBinding>inflateInternal(inflater, R.layout.activity_for_share_with_qr_code, null, false, component);
  }

  public static ActivityForShareWithQrCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForShareWithQrCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_for_share_with_qr_code for the cast to
    // this binding type to hold.
    return (ActivityForShareWithQrCodeBinding)bind(component, view, R.layout.activity_for_share_with_qr_code);
  }
}
