/*
 * Gives typed access to the six views of the rebind-e-mail screen, and creates an instance either
 * by inflating that layout or by attaching to a root view that is already inflated. The overloads
 * without a component fetch DataBindingUtil's default component and pass it to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind. The
 * concrete subclass sets the final fields once in its constructor, so the references stay fixed
 * for the binding's life.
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
 * Views of R.layout.activity_for_rebind_email: current password with its visibility switch,
 * new e-mail, code with the get-code button, and the confirm button.
 */
public abstract class ActivityForRebindEmailBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInputEmailForRebindEmail;

  @NonNull
  public final EditText etInputPasswordForRebindEmail;

  @NonNull
  public final EditText etInputSmsCodeForRebindEmail;

  @NonNull
  public final ImageView ivPasswordSwitchIconForRebindEmail;

  @NonNull
  public final TextView tvGetSmsCodeForRebindEmail;

  @NonNull
  public final TextView tvSureBtnForRebindEmail;

  /**
   * Called only from a subclass that has already looked the views up. Parameters are ordered by
   * field name, not by position in the layout, so each argument has to line up with its field by
   * type and meaning.
   */
  protected ActivityForRebindEmailBinding(Object _bindingComponent, View _root,
      int _localFieldCount,
      EditText etInputEmailForRebindEmail,
      EditText etInputPasswordForRebindEmail,
      EditText etInputSmsCodeForRebindEmail,
      ImageView ivPasswordSwitchIconForRebindEmail,
      TextView tvGetSmsCodeForRebindEmail,
      TextView tvSureBtnForRebindEmail) {
    // The parent must be built first. The local field count it receives is the number of
    // observable fields the binding will watch.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInputEmailForRebindEmail = etInputEmailForRebindEmail;
    this.etInputPasswordForRebindEmail = etInputPasswordForRebindEmail;
    this.etInputSmsCodeForRebindEmail = etInputSmsCodeForRebindEmail;
    this.ivPasswordSwitchIconForRebindEmail = ivPasswordSwitchIconForRebindEmail;
    this.tvGetSmsCodeForRebindEmail = tvGetSmsCodeForRebindEmail;
    this.tvSureBtnForRebindEmail = tvSureBtnForRebindEmail;
  }

  /**
   * The root supplies layout parameters, and attachToRoot set to true also adds the new view to
   * it, just as with LayoutInflater.
   */
  @NonNull
  public static ActivityForRebindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // May pass null when no default component has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRebindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class inflateInternal builds, so the cast through the
    // type parameter matches this class.
    return ViewDataBinding.<ActivityForRebindEmailBinding>inflateInternal(inflater, R.layout.activity_for_rebind_email, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForRebindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the parentless overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForRebindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned root has no parent and takes no layout
    // parameters from one. The caller must add it, for example with setContentView.
    return ViewDataBinding.<ActivityForRebindEmailBinding>inflateInternal(inflater, R.layout.activity_for_rebind_email, null, false, component);
  }

  /**
   * Wraps a view that is already the root of this layout instead of inflating a new one.
   */
  public static ActivityForRebindEmailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForRebindEmailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The superclass helper returns a general ViewDataBinding. The cast narrows it, which holds
    // because the layout id selects this binding type.
    return (ActivityForRebindEmailBinding)bind(component, view, R.layout.activity_for_rebind_email);
  }
}
