/*
 * Declares the view references for the activity_ad layout (a skip button, two images and a
 * TimingView) and the static factories that inflate that layout or attach to an existing view; the
 * concrete subclass fills the fields from the mapped view tree.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;
import com.xg.roomba.user.views.TimingView;

public abstract class ActivityAdBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imageAd;

  @NonNull
  public final ImageView ivAdLogo;

  @NonNull
  public final TimingView viewTiming;

  /**
   * Takes the views in alphabetical field order, not layout order; the subclass passes them in
   * exactly this order, so renaming or adding a view changes both signatures.
   */
  protected ActivityAdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSkip, ImageView imageAd, ImageView ivAdLogo, TimingView viewTiming) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSkip = btnSkip;
    this.imageAd = imageAd;
    this.ivAdLogo = ivAdLogo;
    this.viewTiming = viewTiming;
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a hierarchy
    // itself, for example by passing it to setContentView.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAdBinding>inflateInternal(inflater, R.layout.activity_ad, null, false, component);
  }

  public static ActivityAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAdBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from activity_ad; the cast holds because the lookup is keyed
    // by that layout id.
    return (ActivityAdBinding)bind(component, view, R.layout.activity_ad);
  }
}
