/*
 * Gives typed access to the four views of the set-user-name screen, and builds an instance by
 * inflating that layout or by attaching to an existing root. The overloads without a component use
 * DataBindingUtil's default component and forward to deprecated overloads. Those call
 * ViewDataBinding's inflateInternal or bind with the layout id. The subclass fills the final
 * fields once in its constructor.
 */
package com.xg.roomba.user.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.user.R;

/**
 * Views of R.layout.activity_for_set_user_name: the new name, the password with its
 * visibility switch, and the save button.
 */
public abstract class ActivityForSetUserNameBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputNameForSetUserName;

  @NonNull
  public final EditText etInputPasswordForSetUserName;

  @NonNull
  public final ImageView ivPasswordSwitchIconForSetUserName;

  @NonNull
  public final TextView tvSureBtnForSetUserName;

  /**
   * Subclasses pass the views in field-name order, which here also matches their slot order.
   */
  protected ActivityForSetUserNameBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etInputNameForSetUserName,
      EditText etInputPasswordForSetUserName,
      ImageView ivPasswordSwitchIconForSetUserName,
      TextView tvSureBtnForSetUserName) {
    // The superclass receives the component, root and observed-field count before any view is
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputNameForSetUserName = etInputNameForSetUserName;
    this.etInputPasswordForSetUserName = etInputPasswordForSetUserName;
    this.ivPasswordSwitchIconForSetUserName = ivPasswordSwitchIconForSetUserName;
    this.tvSureBtnForSetUserName = tvSureBtnForSetUserName;
  }

  /**
   * LayoutInflater rules apply: the parent gives layout parameters, and attachToRoot also adds the
   * view to it.
   */
  @NonNull
  public static ActivityForSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id determines the binding class, so the generic cast fits this type.
    return ViewDataBinding.<ActivityForSetUserNameBinding>inflateInternal(inflater, R.layout.activity_for_set_user_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForSetUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the parentless overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForSetUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attach false return a detached root, for example for setContentView.
    return ViewDataBinding.<ActivityForSetUserNameBinding>inflateInternal(inflater, R.layout.activity_for_set_user_name, null, false, component);
  }

  /**
   * For a root view already inflated from this layout; nothing new is inflated.
   */
  public static ActivityForSetUserNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForSetUserNameBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Narrows the helper's general binding, which holds because the layout id picks this class.
    return (ActivityForSetUserNameBinding)bind(component, view, R.layout.activity_for_set_user_name);
  }
}
