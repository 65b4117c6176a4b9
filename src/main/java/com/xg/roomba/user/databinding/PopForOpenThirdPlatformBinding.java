/*
 * Holds non-null fields for five views of the pop_for_open_third_platform layout, plus the static
 * factories that create or attach the binding. inflate builds the views from the layout id. bind
 * wraps views that already exist. Overloads missing a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that take one. The concrete
 * subclass sets every field once in its constructor.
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
 * Abstract: view lookup and dirty-flag handling are in PopForOpenThirdPlatformBindingImpl.
 */
public abstract class PopForOpenThirdPlatformBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCancelBtnForOpenPlatform;

  @NonNull
  public final TextView tvOpenBtnForOpenPlatform;

  @NonNull
  public final TextView tvRemindForOpenPlatform;

  /**
   * This field and vPopBgForOpenPlatform are typed as plain View, not as a widget subclass.
   */
  @NonNull
  public final View vBtnDividerForOpenPlatform;

  @NonNull
  public final View vPopBgForOpenPlatform;

  /**
   * Receives views already looked up. _localFieldCount is the number of observed fields the base
   * class will watch.
   */
  protected PopForOpenThirdPlatformBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvCancelBtnForOpenPlatform,
      TextView tvOpenBtnForOpenPlatform, TextView tvRemindForOpenPlatform,
      View vBtnDividerForOpenPlatform, View vPopBgForOpenPlatform) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCancelBtnForOpenPlatform = tvCancelBtnForOpenPlatform;
    this.tvOpenBtnForOpenPlatform = tvOpenBtnForOpenPlatform;
    this.tvRemindForOpenPlatform = tvRemindForOpenPlatform;
    this.vBtnDividerForOpenPlatform = vBtnDividerForOpenPlatform;
    this.vPopBgForOpenPlatform = vPopBgForOpenPlatform;
  }

  @NonNull
  public static PopForOpenThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps LayoutInflater's attachToRoot rule. True adds the tree to root; false uses root only
    // for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopForOpenThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout id and a possibly null component to the base inflation.
    return ViewDataBinding.<PopForOpenThirdPlatformBinding>inflateInternal(inflater, R.layout.pop_for_open_third_platform, root, attachToRoot, component);
  }

  @NonNull
  public static PopForOpenThirdPlatformBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopForOpenThirdPlatformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false returns a detached root that the caller must attach.
    return ViewDataBinding.<PopForOpenThirdPlatformBinding>inflateInternal(inflater, R.layout.pop_for_open_third_platform, null, false, component);
  }

  public static PopForOpenThirdPlatformBinding bind(@NonNull View view) {
    // Wraps an already inflated tree instead of building a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PopForOpenThirdPlatformBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding registered for this layout id. The cast expects that binding type.
    return (PopForOpenThirdPlatformBinding)bind(component, view, R.layout.pop_for_open_third_platform);
  }
}
