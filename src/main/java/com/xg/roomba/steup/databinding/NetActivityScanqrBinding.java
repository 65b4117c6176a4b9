/*
 * Abstract data-binding class for net_activity_scanqr that exposes the back image, the album text
 * and the QR camera view as public fields. All static inflate and bind factories end in
 * ViewDataBinding with the net_activity_scanqr layout id, and the concrete
 * NetActivityScanqrBindingImpl supplies the three views to the protected constructor in the order
 * it declares.
 */
package com.xg.roomba.steup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velrivik.lib.qrcode.core.QRCodeView;

import com.xg.roomba.steup.R;

/**
 * Holds the camera view and the two buttons of net_activity_scanqr; the layout declares no
 * variables.
 */
public abstract class NetActivityScanqrBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView tvPhotoAlbum;

  @NonNull
  public final QRCodeView zxingview;

  /**
   * The parameter order here must match the casts in the concrete subclass, which passes slots 2,
   * 3 and 1 of its bindings array.
   */
  protected NetActivityScanqrBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageBack, TextView tvPhotoAlbum, QRCodeView zxingview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageBack = imageBack;
    this.tvPhotoAlbum = tvPhotoAlbum;
    this.zxingview = zxingview;
  }

  /**
   * Uses the default component; with attachToRoot false the parent only lends layout parameters.
   */
  @NonNull
  public static NetActivityScanqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NetActivityScanqrBinding>inflateInternal(inflater, R.layout.net_activity_scanqr, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root detached and without container layout parameters.
   */
  @NonNull
  public static NetActivityScanqrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NetActivityScanqrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<NetActivityScanqrBinding>inflateInternal(inflater, R.layout.net_activity_scanqr, null, false, component);
  }

  /**
   * Wraps a view already inflated from net_activity_scanqr rather than creating one.
   */
  public static NetActivityScanqrBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NetActivityScanqrBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from net_activity_scanqr.
    return (NetActivityScanqrBinding)bind(component, view, R.layout.net_activity_scanqr);
  }
}
