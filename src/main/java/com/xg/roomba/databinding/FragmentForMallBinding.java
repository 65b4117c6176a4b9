/*
 * Gives typed access to the fragment_for_mall layout: the root ConstraintLayout exposed as layout,
 * plus an ImageView, a TextView and a plain View. Static inflate and bind methods resolve
 * R.layout.fragment_for_mall and cast the result to this type. The overloads that omit a component
 * supply DataBindingUtil's default one and forward to the deprecated variants.
 */
package com.xg.roomba.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.R;

public abstract class FragmentForMallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEmptyIconForMessage;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final TextView tvEmptyRemindForMessage;

  @NonNull
  public final View vTopPlaceHolderForMessage;

  protected FragmentForMallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEmptyIconForMessage, ConstraintLayout layout, TextView tvEmptyRemindForMessage,
      View vTopPlaceHolderForMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEmptyIconForMessage = ivEmptyIconForMessage;
    this.layout = layout;
    this.tvEmptyRemindForMessage = tvEmptyRemindForMessage;
    this.vTopPlaceHolderForMessage = vTopPlaceHolderForMessage;
  }

  @NonNull
  public static FragmentForMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component; the inflated root is added to root only when attachToRoot is
    // true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForMallBinding>inflateInternal(inflater, R.layout.fragment_for_mall, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForMallBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and attachToRoot false, so the caller attaches the returned root
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForMallBinding>inflateInternal(inflater, R.layout.fragment_for_mall, null, false, component);
  }

  public static FragmentForMallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForMallBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from fragment_for_mall, cast to this type.
    return (FragmentForMallBinding)bind(component, view, R.layout.fragment_for_mall);
  }
}
