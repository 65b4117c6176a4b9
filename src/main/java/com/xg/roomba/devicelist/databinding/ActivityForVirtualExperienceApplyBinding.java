/*
 * Typed handle on the activity_for_virtual_experience_apply layout under AndroidX data binding. It
 * holds nine views with ids, five TextViews and four plain Views, as public final fields filled
 * once by the generated subclass's constructor, so callers reach them without findViewById. Each
 * inflate overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * its deprecated counterpart, which inflates R.layout.activity_for_virtual_experience_apply
 * through ViewDataBinding.inflateInternal. bind wraps a view of that layout that has already been
 * inflated.
 */
package com.xg.roomba.devicelist.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.xg.roomba.devicelist.R;

/**
 * The four pick rows (category, model, device, time slot) and the submit button of ActivityForVirtualExperienceApply.
 */
public abstract class ActivityForVirtualExperienceApplyBinding extends ViewDataBinding {
  /**
   * The view fields are final: each is assigned once in the constructor and never replaced for the
   * binding's lifetime.
   */
  @NonNull
  public final TextView tvBookDeviceValueForApply;

  @NonNull
  public final TextView tvBookTimeValueForApply;

  @NonNull
  public final TextView tvProductCategoryValueForApply;

  @NonNull
  public final TextView tvProductTypeValueForApply;

  @NonNull
  public final TextView tvSubmitBtnForApply;

  /**
   * The v-prefixed fields are typed as plain View, so only View methods such as click listeners
   * and visibility are available on them without a cast.
   */
  @NonNull
  public final View vBookDeviceBgForApply;

  @NonNull
  public final View vBookTimeBgForApply;

  @NonNull
  public final View vProductCategoryBgForApply;

  @NonNull
  public final View vProductTypeBgForApply;

  /**
   * The nine views are taken in alphabetical order of field name, the TextViews first and then the
   * Views; a subclass that passes them in another order would put views in the wrong fields, with
   * no error when both have the same type.
   */
  protected ActivityForVirtualExperienceApplyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBookDeviceValueForApply,
      TextView tvBookTimeValueForApply,
      TextView tvProductCategoryValueForApply,
      TextView tvProductTypeValueForApply,
      TextView tvSubmitBtnForApply,
      View vBookDeviceBgForApply,
      View vBookTimeBgForApply,
      View vProductCategoryBgForApply,
      View vProductTypeBgForApply) {
    // The local field count is passed to ViewDataBinding unchanged; the view fields are assigned
    // only after the parent is set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBookDeviceValueForApply = tvBookDeviceValueForApply;
    this.tvBookTimeValueForApply = tvBookTimeValueForApply;
    this.tvProductCategoryValueForApply = tvProductCategoryValueForApply;
    this.tvProductTypeValueForApply = tvProductTypeValueForApply;
    this.tvSubmitBtnForApply = tvSubmitBtnForApply;
    this.vBookDeviceBgForApply = vBookDeviceBgForApply;
    this.vBookTimeBgForApply = vBookTimeBgForApply;
    this.vProductCategoryBgForApply = vProductCategoryBgForApply;
    this.vProductTypeBgForApply = vProductTypeBgForApply;
  }

  @NonNull
  public static ActivityForVirtualExperienceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForVirtualExperienceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated view is not
    // added to it.
    return ViewDataBinding.<ActivityForVirtualExperienceApplyBinding>inflateInternal(inflater, R.layout.activity_for_virtual_experience_apply, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForVirtualExperienceApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForVirtualExperienceApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the layout is inflated standalone, without layout parameters
    // from a parent.
    return ViewDataBinding.<ActivityForVirtualExperienceApplyBinding>inflateInternal(inflater, R.layout.activity_for_virtual_experience_apply, null, false, component);
  }

  public static ActivityForVirtualExperienceApplyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForVirtualExperienceApplyBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_for_virtual_experience_apply for the
    // cast to this binding type to hold.
    return (ActivityForVirtualExperienceApplyBinding)bind(component, view, R.layout.activity_for_virtual_experience_apply);
  }
}
