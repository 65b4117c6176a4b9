/*
 * Holds typed references to the repair application form's views, so code can read the form and
 * attach listeners without looking views up by id. The fields cover four editable fields (name,
 * phone number, detailed address, fault description), display texts for product category, product
 * model and region, an image for picking from the address list, a RecyclerView for the description
 * photos, and the submit text. The inflate overloads create activity_for_apply_to_maintain through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to a view that already exists.
 * Each overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * calls the deprecated overload that takes one. The fields are final, and this constructor alone
 * assigns them.
 */
package com.xg.roomba.maintain.databinding;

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
import androidx.recyclerview.widget.RecyclerView;

import com.xg.roomba.maintain.R;

/**
 * Views of the repair application form: product category and model, contact, region and
 * address, fault description, the photo grid and the submit button.
 */
public abstract class ActivityForApplyToMaintainBinding extends ViewDataBinding {
  @NonNull
  public final EditText etNameValueForApplyMaintain;

  @NonNull
  public final EditText etPhoneNumberValueForApplyMaintain;

  @NonNull
  public final EditText etQuestionDesContentForApplyMaintain;

  @NonNull
  public final EditText etRegionDetailValueForApplyMaintain;

  @NonNull
  public final ImageView ivFromAddressListForApplyMaintain;

  /**
   * Only the view is exposed here. Any adapter or layout manager for the photo grid has to be set
   * by the caller.
   */
  @NonNull
  public final RecyclerView rvDesImgForApplyMaintain;

  @NonNull
  public final TextView tvProductCategoryValueForApplyMaintain;

  @NonNull
  public final TextView tvProductTypeValueForApplyMaintain;

  @NonNull
  public final TextView tvRegionValueForApplyMaintain;

  @NonNull
  public final TextView tvSubmitBtnForApplyMaintain;

  /**
   * The ten views arrive in alphabetical order of their field names: EditTexts, then the image and
   * the RecyclerView, then the TextViews. A subclass must pass its slots in this same order.
   * _localFieldCount is the number of observable fields watched.
   */
  protected ActivityForApplyToMaintainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etNameValueForApplyMaintain,
      EditText etPhoneNumberValueForApplyMaintain,
      EditText etQuestionDesContentForApplyMaintain,
      EditText etRegionDetailValueForApplyMaintain,
      ImageView ivFromAddressListForApplyMaintain,
      RecyclerView rvDesImgForApplyMaintain,
      TextView tvProductCategoryValueForApplyMaintain,
      TextView tvProductTypeValueForApplyMaintain,
      TextView tvRegionValueForApplyMaintain,
      TextView tvSubmitBtnForApplyMaintain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etNameValueForApplyMaintain = etNameValueForApplyMaintain;
    this.etPhoneNumberValueForApplyMaintain = etPhoneNumberValueForApplyMaintain;
    this.etQuestionDesContentForApplyMaintain = etQuestionDesContentForApplyMaintain;
    this.etRegionDetailValueForApplyMaintain = etRegionDetailValueForApplyMaintain;
    this.ivFromAddressListForApplyMaintain = ivFromAddressListForApplyMaintain;
    this.rvDesImgForApplyMaintain = rvDesImgForApplyMaintain;
    this.tvProductCategoryValueForApplyMaintain = tvProductCategoryValueForApplyMaintain;
    this.tvProductTypeValueForApplyMaintain = tvProductTypeValueForApplyMaintain;
    this.tvRegionValueForApplyMaintain = tvRegionValueForApplyMaintain;
    this.tvSubmitBtnForApplyMaintain = tvSubmitBtnForApplyMaintain;
  }

  @NonNull
  public static ActivityForApplyToMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false uses root only for layout parameters; true adds the inflated form to root
    // at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForApplyToMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForApplyToMaintainBinding>inflateInternal(inflater, R.layout.activity_for_apply_to_maintain, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForApplyToMaintainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters are built from the root's XML attributes
    // until a caller adds the view to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityForApplyToMaintainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Both inflate paths end at inflateInternal with the same layout id. The paths differ only in
    // parent, attach flag and component.
    return ViewDataBinding.<ActivityForApplyToMaintainBinding>inflateInternal(inflater, R.layout.activity_for_apply_to_maintain, null, false, component);
  }

  public static ActivityForApplyToMaintainBinding bind(@NonNull View view) {
    // view must be the root of activity_for_apply_to_maintain, because the base bind result is
    // cast to this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForApplyToMaintainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForApplyToMaintainBinding)bind(component, view, R.layout.activity_for_apply_to_maintain);
  }
}
