/*
 * Gives typed access to the views of R.layout.fragment_for_mine. It creates the binding by
 * inflating that layout or by binding an already inflated root. The views covered are two image
 * views, seven text views and one plain View. Every inflate and bind overload funnels into
 * ViewDataBinding's inflateInternal or bind, using DataBindingUtil's default component unless the
 * caller passes one. The concrete subclass looks up all ten views and hands them to the protected
 * constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.fragment_for_mine: the message icon, avatar, name and phone, and the rows
 * of the mine tab.
 */
public abstract class FragmentForMineBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMessageIconForMine;

  @NonNull
  public final ImageView ivUserHeaderIconForMine;

  @NonNull
  public final TextView tvAboutContainerForMine;

  @NonNull
  public final TextView tvDeviceShareContainerForMine;

  @NonNull
  public final TextView tvJoinUpVoiceContainerForMine;

  @NonNull
  public final TextView tvUseGuideContainerForMine;

  @NonNull
  public final TextView tvUserNameForMine;

  @NonNull
  public final TextView tvUserPhoneForMine;

  @NonNull
  public final TextView tvVirtualExperienceContainerForMine;

  /**
   * Typed as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View viewItemBg;

  /**
   * Parameters run in field-name order, which differs from the slot order the subclass uses. Each
   * argument must therefore be matched by name, not by position in the layout.
   */
  protected FragmentForMineBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      ImageView ivMessageIconForMine,
      ImageView ivUserHeaderIconForMine,
      TextView tvAboutContainerForMine,
      TextView tvDeviceShareContainerForMine,
      TextView tvJoinUpVoiceContainerForMine,
      TextView tvUseGuideContainerForMine,
      TextView tvUserNameForMine,
      TextView tvUserPhoneForMine,
      TextView tvVirtualExperienceContainerForMine,
      View viewItemBg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMessageIconForMine = ivMessageIconForMine;
    this.ivUserHeaderIconForMine = ivUserHeaderIconForMine;
    this.tvAboutContainerForMine = tvAboutContainerForMine;
    this.tvDeviceShareContainerForMine = tvDeviceShareContainerForMine;
    this.tvJoinUpVoiceContainerForMine = tvJoinUpVoiceContainerForMine;
    this.tvUseGuideContainerForMine = tvUseGuideContainerForMine;
    this.tvUserNameForMine = tvUserNameForMine;
    this.tvUserPhoneForMine = tvUserPhoneForMine;
    this.tvVirtualExperienceContainerForMine = tvVirtualExperienceContainerForMine;
    this.viewItemBg = viewItemBg;
  }

  @NonNull
  public static FragmentForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. With a parent and attachToRoot false, the
    // parent supplies layout params but the view is not added to it.
    return ViewDataBinding.<FragmentForMineBinding>inflateInternal(inflater, R.layout.fragment_for_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentForMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForMineBinding>inflateInternal(inflater, R.layout.fragment_for_mine, null, false, component);
  }

  public static FragmentForMineBinding bind(@NonNull View view) {
    // Returns the binding for a view that is the root of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the binding the library builds for this layout id to this type.
    return (FragmentForMineBinding)bind(component, view, R.layout.fragment_for_mine);
  }
}
