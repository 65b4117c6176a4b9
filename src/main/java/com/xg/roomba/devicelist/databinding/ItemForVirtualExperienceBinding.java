/*
 * Exposes the views of one R.layout.item_for_virtual_experience row as public final fields, set
 * once by the constructor, and provides static factories for the binding. The inflate overloads
 * build the layout through ViewDataBinding.inflateInternal, attached to a parent, with its params
 * only, or with no parent at all. The bind overloads wrap a view already inflated from this
 * layout. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. ItemForVirtualExperienceBindingImpl fills the fields from
 * the views it maps.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.xg.roomba.devicelist.R;

/**
 * One booking row of the virtual experience list.
 */
public abstract class ItemForVirtualExperienceBinding extends ViewDataBinding {
  /**
   * Typed as a ConstraintLayout, so the matching view in the layout must be that class and the
   * constraintlayout library must be on the classpath.
   */
  @NonNull
  public final ConstraintLayout clContentContainerForVirtualExperience;

  @NonNull
  public final ImageView ivIconForVirtualExperience;

  @NonNull
  public final TextView tvBookTimeValueForVirtualExperience;

  /**
   * A TextView, not a Button, so clicks on it are handled through whatever listener callers attach
   * to the view.
   */
  @NonNull
  public final TextView tvDeleteBtnForVirtualExperience;

  @NonNull
  public final TextView tvDeviceCategoryValueForVirtualExperience;

  @NonNull
  public final TextView tvDeviceTypeValueForVirtualExperience;

  @NonNull
  public final TextView tvStatusTextForVirtualExperience;

  @NonNull
  public final TextView tvTimeForVirtualExperience;

  /**
   * The parameters follow the field order, and the subclass must pass its slots in that same
   * order, or views land in the wrong fields.
   */
  protected ItemForVirtualExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContentContainerForVirtualExperience,
      ImageView ivIconForVirtualExperience,
      TextView tvBookTimeValueForVirtualExperience,
      TextView tvDeleteBtnForVirtualExperience,
      TextView tvDeviceCategoryValueForVirtualExperience,
      TextView tvDeviceTypeValueForVirtualExperience,
      TextView tvStatusTextForVirtualExperience,
      TextView tvTimeForVirtualExperience) {
    // _localFieldCount tells the parent how many observable fields to track;
    // ItemForVirtualExperienceBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.clContentContainerForVirtualExperience = clContentContainerForVirtualExperience;
    this.ivIconForVirtualExperience = ivIconForVirtualExperience;
    this.tvBookTimeValueForVirtualExperience = tvBookTimeValueForVirtualExperience;
    this.tvDeleteBtnForVirtualExperience = tvDeleteBtnForVirtualExperience;
    this.tvDeviceCategoryValueForVirtualExperience = tvDeviceCategoryValueForVirtualExperience;
    this.tvDeviceTypeValueForVirtualExperience = tvDeviceTypeValueForVirtualExperience;
    this.tvStatusTextForVirtualExperience = tvStatusTextForVirtualExperience;
    this.tvTimeForVirtualExperience = tvTimeForVirtualExperience;
  }

  @NonNull
  public static ItemForVirtualExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which may be null, and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForVirtualExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the row is added to root. When false, root still provides the
    // layout params used to size the row.
    return ViewDataBinding.<ItemForVirtualExperienceBinding>inflateInternal(inflater, R.layout.item_for_virtual_experience, root, attachToRoot, component);
  }

  @NonNull
  public static ItemForVirtualExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemForVirtualExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the row takes its layout params from whatever container it is added
    // to later.
    return ViewDataBinding.<ItemForVirtualExperienceBinding>inflateInternal(inflater, R.layout.item_for_virtual_experience, null, false, component);
  }

  public static ItemForVirtualExperienceBinding bind(@NonNull View view) {
    // The view is expected to be the root of item_for_virtual_experience.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemForVirtualExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding registered for this layout id and casts it to this type.
    return (ItemForVirtualExperienceBinding)bind(component, view, R.layout.item_for_virtual_experience);
  }
}
